/*
 * Tests the settings screen and the pages reached from it under Robolectric against the
 * BackendCase backend. Each test signs in through SettingScreens and reaches a page through a
 * tile, a tap, or a direct build. It then acts on views and checks the toasts, started activities
 * and services, WebView URLs, or the signed-in account's profile and the store. The helpers share
 * one pattern: tap clicks a view, waits until an activity start is queued, and builds that
 * activity with TestBackend.follow. startedService and cleanDialog find the started service intent
 * and the open dialog fragment.
 */
package com.lannorix.tcmmgr.control.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import backend.PublicHooks;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.auth.AuthActivity;
import com.lannorix.tcmmgr.control.activity.auth.LoginActivity;
import com.lannorix.tcmmgr.control.activity.me.MeScreens;
import com.lannorix.tcmmgr.control.activity.patient.PharmacyHomeHelpActivity;
import com.lannorix.tcmmgr.control.activity.patient.SettingsHelpListActivity;
import com.lannorix.update.UpdateDialog;
import com.lannorix.update.UpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest extends BackendCase {
    /**
     * Opens the settings tile and lets TestBackend settle, so the screen's first loads are done
     * before tests read its views.
     */
    private static SettingActivity openSettings() {
        SettingActivity settings = SettingScreens.openTile(56);
        TestBackend.settle();
        return settings;
    }

    /**
     * The generic return type is cast at the caller's assignment, so an unexpected screen fails
     * there with a ClassCastException.
     */
    private static <T extends Activity> T tap(Activity from, int id) {
        SettingScreens.click(from.findViewById(id));
        TestBackend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return TestBackend.follow(from);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String loadedUrl(Activity page) {
        // Takes the first WebView in the page's view tree; its shadow reports the last URL passed
        // to it.
        WebView web = TestBackend.first(page.getWindow().getDecorView(), WebView.class);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void newPatientsCanBeMadeToWaitForApproval() {
        Store.Account me = SettingScreens.signIn("13800001801");
        SettingActivity settings = openSettings();
        View toggle = settings.findViewById(R.id.set_need_agree).findViewById(R.id.switch_item_icon);
        SettingScreens.click(toggle);
        TestBackend.await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Turning on the switch makes the backend store 1 under patientAddAgree in the profile.
        assertEquals(1, me.profile.get("patientAddAgree"));
    }

    @Test
    public void withoutANetworkTheApprovalSwitchTurnsBack() {
        Store.Account me = SettingScreens.signIn("13800001821");
        SettingActivity settings = openSettings();
        ToggleButton toggle = settings.findViewById(R.id.set_need_agree).findViewById(R.id.switch_item_icon);
        ConnectivityManager network = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // The network is removed only for the click and restored right after, so just that request
        // sees no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        SettingScreens.click(toggle);
        shadowOf(network).setActiveNetworkInfo(online);
        // The switch turns back to unchecked, and the profile never gets the field.
        assertFalse(toggle.isChecked());
        assertNull(me.profile.get("patientAddAgree"));
    }

    @Test
    public void theAccountIsDeletedWithTheTextedCode() {
        Store.Account me = SettingScreens.signIn("13800001802");
        SettingActivity settings = openSettings();
        SettingScreens.click(settings.findViewById(R.id.set_item_account_clean));
        Dialog dialog = cleanDialog(settings).getDialog();
        SettingScreens.click(dialog.findViewById(R.id.tv_send_code));
        // The test waits until the backend has recorded a text code for this phone, then types
        // that code.
        TestBackend.await(() -> server.store.smsCodes.containsKey(me.phone));
        ((EditText) dialog.findViewById(R.id.et_code)).setText(server.store.smsCodes.get(me.phone));
        SettingScreens.click(dialog.findViewById(R.id.tv_clean));
        TestBackend.await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        // The account is gone from the store, and the login screen is started.
        assertFalse(server.store.accountsByPhone.containsKey(me.phone));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the first DialogFragment among the activity's fragments, or fails the test if none
     * is showing.
     */
    private static DialogFragment cleanDialog(SettingActivity settings) {
        TestBackend.await(() -> true);
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no dialog");
    }

    @Test
    public void theBindingsShowThePhoneAndOfferWeChat() {
        SettingScreens.signIn("13800001803");
        SettingAccountBindActivity bind = tap(openSettings(), R.id.set_item_account_bind);
        // The phone is shown masked, with its middle four digits replaced by asterisks.
        TestBackend.await(() -> text(bind, R.id.tv_bind_phone).equals("138****1803"));
        assertEquals(bind.getString(R.string.go_to_bind), text(bind, R.id.tv_bind_wx));
        SettingScreens.click(bind.findViewById(R.id.rl_bind_wx));
        // With no WeChat app installed under Robolectric, the bind row answers with the
        // install-WeChat toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePhoneBindingLeadsToChangingThePhone() {
        SettingScreens.signIn("13800001804");
        SettingAccountBindActivity bind = tap(openSettings(), R.id.set_item_account_bind);
        TestBackend.await(() -> text(bind, R.id.tv_bind_phone).equals("138****1804"));
        SettingPhoneBindActivity phone = tap(bind, R.id.rl_bind_phone);
        // The phone binding page shows the same masked number, and its change button leads to
        // AuthActivity.
        assertEquals("绑定手机号码：138****1804", text(phone, R.id.tv_hint));
        AuthActivity auth = tap(phone, R.id.btn_change);
        assertNotNull(auth);
    }

    @Test
    public void theWelcomeTextIsSaved() {
        Store.Account me = SettingScreens.signIn("13800001805");
        EditWelcomesActivity welcomes = tap(openSettings(), R.id.set_item_welcomes);
        TestBackend.settle();
        ((EditText) welcomes.findViewById(R.id.edit_welcomes)).setText("您好，我是您的医生");
        SettingScreens.click(welcomes.findViewById(R.id.tv_sure));
        // Saving finishes the screen, and the text is then stored as the profile's userAddMessage.
        TestBackend.await(welcomes::isFinishing);
        assertEquals("您好，我是您的医生", me.profile.get("userAddMessage"));
    }

    @Test
    public void aHelpItemOpensItsPage() {
        SettingScreens.signIn("13800001806");
        PublicHooks.addHelpItem(server, "处方", "如何开方", "/web/help/prescribe");
        SettingsHelpListActivity help = tap(openSettings(), R.id.set_item_help);
        ExpandableListView list = help.findViewById(R.id.listview);
        TestBackend.await(() -> list.getExpandableListAdapter() != null);
        // The last group is used because the test expects the newly added help item there.
        int group = list.getExpandableListAdapter().getGroupCount() - 1;
        list.expandGroup(group);
        // The child view is built through the adapter and passed straight to onChildClick, rather
        // than through a touch.
        View child = list.getExpandableListAdapter().getChildView(group, 0, true, null, list);
        help.onChildClick(list, child, group, 0, 0);
        PharmacyHomeHelpActivity page = TestBackend.follow(help);
        assertTrue(loadedUrl(page).endsWith("/web/help/prescribe"));
    }

    @Test
    public void feedbackOpensTheFormOfThisDoctor() {
        Store.Account me = SettingScreens.signIn("13800001807");
        FeedBackActivity feedback = SettingScreens.openTile(55);
        // The feedback form's URL carries the signed-in doctor's id.
        assertTrue(loadedUrl(feedback).endsWith("/web/feedback?doctorId=" + me.doctorId));
    }

    @Test
    public void aboutUsLeadsToTheOfficialSite() {
        SettingScreens.signIn("13800001808");
        SettingActivity settings = openSettings();
        assertEquals("版本1.0.0", text(settings, R.id.version_code));
        AboutUsActivity about = tap(settings, R.id.set_item_about);
        assertEquals("V1.0.0", text(about, R.id.tv_version));
        assertEquals("客服电话13800000000", text(about, R.id.tv_serve_phone));
        // Granting CALL_PHONE lets the tap on the service number start a tel: intent.
        shadowOf(about.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        SettingScreens.click(about.findViewById(R.id.tv_serve_phone));
        assertEquals("tel:13800000000", shadowOf(about).getNextStartedActivity().getDataString());
        OfficialWebSiteActivity site = tap(about, R.id.tv_official_website);
        assertEquals("http://mobile.company.example/privacy.html", loadedUrl(site));
    }

    @Test
    public void theHelpGuideShowsTheUsageGuide() {
        SettingScreens.signIn("13800001809");
        MeScreens.meTab();
        HelpGuideActivity guide = Robolectric.buildActivity(HelpGuideActivity.class).setup().get();
        assertTrue(loadedUrl(guide).endsWith("/web/get-use-guide"));
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() {
        SettingScreens.signIn("13800001810");
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("versionType", 2);
        // A versionCode of 999999 is meant to exceed the installed build, so the check offers this
        // version.
        version.put("versionCode", 999999);
        version.put("versionName", "9.9.9");
        version.put("versionEnforce", 2);
        version.put("versionContent", "修复若干问题");
        // The download URL points at the test server, so the service fetches the package from it.
        version.put("versionDownloadUrl", server.rootUrl() + "/common/app-download/tcmmgr.apk");
        synchronized (server.store) {
            server.store.list("appVersions").add(version);
        }
        try {
            SettingActivity settings = openSettings();
            UpdateDialog update = tap(settings, R.id.set_item_check_new_version);
            // The screen's own check at start and the main tabs' check answer too: the last one names the screen that asks.
            TestBackend.settle();
            assertEquals("更新日志：\n修复若干问题", text(update, R.id.update_changelog));
            SettingScreens.click(update.findViewById(R.id.update_button));
            // Tapping the update button must start UpdateService with the download URL as its
            // "downloadUrl" extra.
            Intent download = startedService(UpdateService.class);
            assertEquals(version.get("versionDownloadUrl"), download.getStringExtra("downloadUrl"));
            // Android runs the service: it downloads the package, then asks leave to install it.
            Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
            // getNextStartedActivity takes each queued start in turn until one asks to manage
            // unknown app sources.
            TestBackend.await(() -> {
                Intent next = shadowOf(settings).getNextStartedActivity();
                return next != null && Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(next.getAction());
            });
        } finally {
            synchronized (server.store) {
                server.store.list("appVersions").remove(version);
            }
        }
    }

    private static Intent startedService(Class<?> type) {
        Intent started;
        // Each getNextStartedService call consumes one queued intent, so services of other types
        // are skipped and dropped until a match is found.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (type.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        throw new AssertionError("not started: " + type);
    }

    @Test
    public void loggingOutReturnsToTheLoginScreen() {
        Store.Account me = SettingScreens.signIn("13800001811");
        SettingActivity settings = openSettings();
        SettingScreens.click(settings.findViewById(R.id.set_item_exit));
        // Exiting asks for confirmation; tapping the write_off button in the dialog logs out.
        MeScreens.tapInDialog(settings.getString(R.string.write_off));
        TestBackend.await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        // The old token no longer resolves to an account, and the login screen is started.
        assertNull(server.store.accountByToken(me.token));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWeChatServiceTileNeedsWeChat() {
        SettingScreens.signIn("13800001815");
        SettingScreens.tapTile(MeScreens.meTab(), 9527);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    // rules and error paths

    @Test
    public void withoutANewerVersionTheCheckSaysSoAndDropsOldPackages() throws java.io.IOException {
        SettingScreens.signIn("13800001812");
        SettingActivity settings = openSettings();
        // A stale package is planted in the update download folder under the external cache
        // directory.
        File downloads = new File(settings.getExternalCacheDir(), com.lannorix.update.UpdateHelper.appDirectory);
        downloads.mkdirs();
        File oldPackage = new File(downloads, "tcmmgr.apk");
        assertTrue(oldPackage.createNewFile());
        SettingScreens.click(settings.findViewById(R.id.set_item_check_new_version));
        // With no newer version, the check only shows the up-to-date toast, starts no screen, and
        // deletes the stale package.
        TestBackend.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(settings).peekNextStartedActivity());
        assertFalse(oldPackage.exists());
    }

    @Test
    public void deletingTheAccountNeedsTheCode() {
        Store.Account me = SettingScreens.signIn("13800001813");
        SettingActivity settings = openSettings();
        SettingScreens.click(settings.findViewById(R.id.set_item_account_clean));
        // Tapping delete without a code gives the code_empty_hint toast, and the account stays in
        // the store.
        SettingScreens.click(cleanDialog(settings).getDialog().findViewById(R.id.tv_clean));
        assertEquals(settings.getString(R.string.code_empty_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.accountsByPhone.containsKey(me.phone));
    }

    @Test
    public void anEmptyWelcomeTextIsRefused() {
        SettingScreens.signIn("13800001814");
        EditWelcomesActivity welcomes = tap(openSettings(), R.id.set_item_welcomes);
        TestBackend.settle();
        ((EditText) welcomes.findViewById(R.id.edit_welcomes)).setText("");
        SettingScreens.click(welcomes.findViewById(R.id.tv_sure));
        // An empty welcome text gives the enter-a-welcome toast, and the screen stays open.
        assertEquals("请输入欢迎语", ShadowToast.getTextOfLatestToast());
        assertFalse(welcomes.isFinishing());
    }
}
