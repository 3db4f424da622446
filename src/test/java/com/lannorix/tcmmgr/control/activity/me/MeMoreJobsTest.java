/*
 * Drives the app's Me-area screens under Robolectric against one backend server kept for the whole
 * class. Each test seeds that server's store with accounts, banners, clinics, incomes and
 * messages. It then taps through the real activities and checks views, toasts, dialogs, started
 * intents and what the store holds afterwards. Each test signs in its own phone number, so seeded
 * rows are told apart by that account's doctor id while the store itself outlives each test.
 * TestBackend.follow turns the activity a screen has just started into the next screen under test,
 * and TestBackend.await waits on a condition while the app's answers arrive. The share helpers
 * expect the screen to have started its share sheet already.
 */
package com.lannorix.tcmmgr.control.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.FollowupHooks;
import backend.MeHooks;
import backend.PublicHooks;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.bean.ShareInfo;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.appoint.AppointActivity;
import com.lannorix.tcmmgr.control.activity.appoint.AppointDetailActivity;
import com.lannorix.tcmmgr.control.activity.followup.FollowupActivity;
import com.lannorix.tcmmgr.control.activity.invite.InviteActivity;
import com.lannorix.tcmmgr.control.activity.invite.InviteXiaoAnActivity;
import com.lannorix.tcmmgr.control.activity.me.capital.CapitalManagerActivity;
import com.lannorix.tcmmgr.control.activity.me.capital.CapitalManagerDetailActivity;
import com.lannorix.tcmmgr.control.activity.me.capital.CapitalManagerServeItemDetailActivity;
import com.lannorix.tcmmgr.control.activity.me.capital.CashNoticeActivity;
import com.lannorix.tcmmgr.control.activity.me.diagnose.DiagnoseAddressDetailActivity;
import com.lannorix.tcmmgr.control.activity.me.diagnose.DiagnoseEditActivity;
import com.lannorix.tcmmgr.control.activity.patient.ActivityDetailActivity;
import com.lannorix.tcmmgr.control.activity.welcome.SplashActivity;
import com.lannorix.tcmmgr.control.base.UMShareActivityDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parts of the Me-area jobs that no other test reaches: the campaign page from its workroom banner, the visit
 * card from a chat, the shares, announcements to public accounts, avatar, own specialties, price differences
 * and the calls to the service and to a booked patient.
 */
@RunWith(RobolectricTestRunner.class)
public class MeMoreJobsTest {
    /**
     * Obtained once for the class and used by every test, so data a test adds stays in its store
     * unless it is taken out again.
     */
    private static BackendServer server;
    /**
     * Set only by the banner test; JUnit builds a new instance per test, so it is null after every
     * other test and the removal is skipped.
     */
    private Map<String, Object> banner;

    @BeforeClass
    public static void backend() {
        server = TestBackend.get();
    }

    @After
    public void settle() {
        // Runs TestBackend.settle first, then removes the added banner by equality so later tests
        // don't see it in the banner list.
        TestBackend.settle();
        if (banner != null) {
            // Store edits here and in the tests are made while holding the store's lock.
            synchronized (server.store) {
                server.store.list("indexBanners").remove(banner);
            }
        }
    }

    /**
     * Builds and sets up the splash screen, waits until it has started its next activity, and
     * returns that activity as the main tab screen.
     */
    private static MainTabActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestBackend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return TestBackend.follow(splash);
    }

    /** Taps the screen's share menu entry and opens the share sheet the answer brings up. */
    private static UMShareActivityDialog shareFromMenu(Activity screen) {
        // The menu and its share entry may exist only after the screen's data arrives, so both are
        // awaited before the click.
        TestBackend.await(() -> shadowOf(screen).getOptionsMenu() != null
                && shadowOf(screen).getOptionsMenu().findItem(R.id.share) != null);
        shadowOf(screen).clickMenuItem(R.id.share);
        return openedShare(screen);
    }

    private static UMShareActivityDialog openedShare(Activity screen) {
        // The share sheet is an activity started by the screen; it is awaited and then followed
        // into.
        TestBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return TestBackend.follow(screen);
    }

    private static String sharedUrl(UMShareActivityDialog share) {
        // Reads the ShareInfo the screen put on the sheet's intent under "extra_share_info"; if
        // that extra were missing, getUrl would throw a NullPointerException.
        return ((ShareInfo) share.getIntent().getParcelableExtra("extra_share_info")).getUrl();
    }

    /** No share app is installed here: WeChat reports that the share failed. */
    /** The own-specialty editor, opened from the profile editor, once its (empty) list is loaded. */
    private static GoodAtActivity openSpecialties() {
        // Tile index 52 of the Me tab opens the profile editor, and its specialty row leads to the
        // specialty editor.
        DoctorEditActivity edit = MeScreens.openTile(MeScreens.meTab(), 52);
        edit.findViewById(R.id.rl_good_at).performClick();
        GoodAtActivity goodAt = TestBackend.follow(edit);
        Toolbar title = goodAt.findViewById(R.id.toolbar);
        // The toolbar title carries the count of chosen specialties out of 10; waiting for a count
        // of 0 marks the empty list as loaded.
        TestBackend.await(() -> "编辑擅长（0 / 10）".contentEquals(title.getTitle()));
        return goodAt;
    }

    private static void weChatFails(UMShareActivityDialog share) {
        // The WeChat entry must be visible before it is tapped; the toast is matched by its
        // ending, so any text before that is accepted.
        assertEquals(View.VISIBLE, share.findViewById(R.id.weixin).getVisibility());
        share.findViewById(R.id.weixin).performClick();
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().endsWith("分享失败啦"));
    }

    @Test
    public void theInviteBannerOpensTheCampaignPageWhichShares() {
        // Adds one invited member for this doctor, which the page's grid is later expected to list
        // as its only entry.
        Store.Account me = MeScreens.signIn("13600000201");
        MeHooks.addInviteMember(server, me.doctorId, "冯患者", "13900000211");
        synchronized (server.store) {
            // Map.of is immutable, so the banner is copied into a LinkedHashMap; the entry with
            // location type 8 is the one the test expects to open InviteXiaoAnActivity, and settle
            // removes this same map again.
            banner = new LinkedHashMap<>(Map.of("aibId", server.store.nextId(), "aibTitle", "邀请有礼",
                    "aibBackgroundImageUrl", "", "aibLocationType", 8, "aibLocationPoint", ""));
            server.store.list("indexBanners").add(banner);
        }
        MainTabActivity main = start();
        RecyclerView ads = main.findViewById(R.id.rv_ad);
        TestBackend.await(() -> ads.getAdapter() != null && ads.getAdapter().getItemCount() > 0);
        // The banner was appended to the store's list, so it is taken to be the last row of the ad
        // strip.
        MeScreens.rowAt(ads, ads.getAdapter().getItemCount() - 1).findViewById(R.id.ll_item).performClick();
        InviteXiaoAnActivity page = TestBackend.follow(main);
        assertEquals("邀请有礼", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
        GridView invited = page.findViewById(R.id.gv_invited);
        TestBackend.await(() -> invited.getAdapter().getCount() == 1);
        page.findViewById(R.id.bt_invite).performClick();
        UMShareActivityDialog share = openedShare(page);
        // The shared link must carry this doctor's id as referrerId; the URL also serves as the
        // message of a failing assertion.
        assertTrue(sharedUrl(share), sharedUrl(share).contains("referrerId=" + me.doctorId));
        weChatFails(share);
    }

    @Test
    public void theVisitCardInAChatShowsTheClinicAndCallsIt() {
        Store.Account me = MeScreens.signIn("13600000202");
        // Seeds one clinic for this doctor and a visit time at it, which the visit card screen
        // later names.
        Map<String, Object> clinic = MeHooks.addVisitAddress(server, me.doctorId, "仁心诊所", "和平路1号");
        MeHooks.addVisitTime(server, me.doctorId, (String) clinic.get("addressId"), 1, 1);
        Map<String, Object> patient = FollowupHooks.addPatient(server, me.doctorId, "褚七");
        // A patient message at offset 0 and a doctor message with empty text at offset 10; the
        // test treats the later doctor message, the chat's last row, as the visit card.
        FollowupHooks.addPatientMessage(server, me.doctorId, patient, 0, "在哪里看诊");
        FollowupHooks.addDoctorMessage(server, me.doctorId, patient, 10, "");
        MainTabActivity main = start();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
        TestBackend.await(() -> main.findViewById(R.id.xrv_view) != null
                && MeScreens.row(main.findViewById(R.id.xrv_view), "褚七") != null);
        MeScreens.row(main.findViewById(R.id.xrv_view), "褚七").performClick();
        FollowupActivity chat = TestBackend.follow(main);
        ListView messages = chat.findViewById(R.id.listview);
        TestBackend.await(() -> messages.getChildCount() >= 2);
        // Taps the content of the last list row, which must open the clinic detail screen.
        messages.getChildAt(messages.getChildCount() - 1).findViewById(R.id.tv_content).performClick();
        DiagnoseAddressDetailActivity card = TestBackend.follow(chat);
        TextView name = card.findViewById(R.id.tv_diagnose_name);
        TestBackend.await(() -> "仁心诊所".equals(name.getText().toString()));
        card.findViewById(R.id.iv_diagnose_phone).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        // The number is not passed in by this test; the dialog must be showing and must contain
        // it.
        assertTrue(call.isShowing() && TestBackend.find(call.getWindow().getDecorView(), "010-1234567") != null);
    }

    @Test
    public void thePublishedScheduleIsShared() {
        Store.Account me = MeScreens.signIn("13600000203");
        Map<String, Object> clinic = MeHooks.addVisitAddress(server, me.doctorId, "仁心诊所", "和平路1号");
        // The visit time added with arguments 1 and 1 is expected to appear in the Monday morning
        // cell of the schedule.
        MeHooks.addVisitTime(server, me.doctorId, (String) clinic.get("addressId"), 1, 1);
        // Tile index 13 opens the visit schedule editor.
        DiagnoseEditActivity schedule = MeScreens.openTile(MeScreens.meTab(), 13);
        TextView am = schedule.findViewById(R.id.monday).findViewById(R.id.am);
        TestBackend.await(() -> "仁心诊所".equals(am.getText().toString()));
        UMShareActivityDialog share = shareFromMenu(schedule);
        // The schedule's share link must point at the doctor visit-info web page for this doctor
        // id.
        assertTrue(sharedUrl(share), sharedUrl(share).endsWith("/web/get-doctor-visit-info?doctorId=" + me.doctorId));
        weChatFails(share);
    }

    @Test
    public void aWelfareActivityIsShared() {
        MeScreens.signIn("13600000204");
        Map<String, Object> activity = MeHooks.addActivity(server, "1", "膏方节", "");
        synchronized (server.store) {
            // The share flag and URL are set on the stored activity so its detail screen offers a
            // share menu; the URL is built from the server's root.
            activity.put("shareInd", 1);
            activity.put("shareUrl", server.rootUrl() + "/web/get-activity-detail?activityId=" + activity.get("activityId"));
        }
        ActivityListActivity list = MeScreens.openTile(MeScreens.meTab(), 4);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Counts every welfare activity in the store, including those seeded by other tests, so
        // the new one sits at the last index.
        int total = server.store.list("welfareActivities").size();
        TestBackend.await(() -> rows.getAdapter().getItemCount() == total);
        // Scrolling first lays out the last row before it is looked up and tapped.
        rows.scrollToPosition(total - 1);
        MeScreens.rowAt(rows, total - 1).performClick();
        ActivityDetailActivity detail = TestBackend.follow(list);
        UMShareActivityDialog share = shareFromMenu(detail);
        assertTrue(sharedUrl(share), sharedUrl(share).contains("activityId=" + activity.get("activityId")));
        weChatFails(share);
    }

    @Test
    public void theInviteShareOffersMyQrCard() {
        MeScreens.signIn("13600000205");
        InviteActivity invite = MeScreens.openTile(MeScreens.meTab(), 3);
        // The condition is already true, so this call waits on no state of its own.
        TestBackend.await(() -> true);
        invite.findViewById(R.id.bt_invite).performClick();
        UMShareActivityDialog share = openedShare(invite);
        // Picking the QR card must close the share sheet and show a dialog with the doctor's name
        // in tv_name.
        share.findViewById(R.id.qrcode).performClick();
        assertTrue(share.isFinishing());
        assertEquals("周医生", ((TextView) TestBackend.dialogWith(R.id.tv_name).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void anAnnouncementGoesToMyPublicAccountAndIsCopied() {
        Store.Account me = MeScreens.signIn("13600000206");
        // Authorizes a public account for this doctor and keeps its app id, to check later that
        // the saved notice is addressed to it.
        Object appId = PublicHooks.authorizePublicAccount(server, me.doctorId, "仁和堂").get("weixinAuthorizerAppId");
        AnnouncementActivity screen = MeScreens.openTile(MeScreens.meTab(), 12);
        // The recycler sits inside ultimate_recycler_view; row 0 is the header that holds the
        // account switches and the editor.
        RecyclerView list = TestBackend.first(screen.findViewById(R.id.ultimate_recycler_view), RecyclerView.class);
        TestBackend.await(() -> TestBackend.find(MeScreens.rowAt(list, 0), "仁和堂") != null);
        // After the account name appears, the backend is settled once more before the header's
        // views are used.
        TestBackend.settle();
        View header = MeScreens.rowAt(list, 0);
        View account = TestBackend.find(header, "仁和堂");
        // Climbs from the view showing the account's name to the first ancestor that contains a
        // switch icon, which is taken as that account's row.
        while (account.findViewById(R.id.switch_item_icon) == null) {
            account = (View) account.getParent();
        }
        account.findViewById(R.id.switch_item_icon).performClick();
        // Setting an end date opens a dialog that must be confirmed before the content is typed.
        header.findViewById(R.id.end_date).performClick();
        MeScreens.confirmDialog();
        EditText content = header.findViewById(R.id.content);
        content.requestFocus();
        content.setText("周三下午加诊");
        header.findViewById(R.id.announcement_add).performClick();
        // A count of 2 means the header plus the one new notice.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        // The notice stored for this doctor must carry the authorized account's app id in _appIds.
        assertEquals(appId, server.store.list("doctorNotices").stream().filter(n -> n.get("ownerId").equals(me.doctorId))
                .findFirst().get().get("_appIds"));

        // A long press on the notice text opens a dialog whose first item copies the text to the
        // clipboard.
        MeScreens.rowAt(list, 1).findViewById(R.id.content).performLongClick();
        MeScreens.tapItemInDialog(0);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("周三下午加诊", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aServiceFeeEntryListsItsPriceDifferences() {
        Store.Account me = MeScreens.signIn("13600000207");
        // Adds a type 4 income tied to an order id; the difference order below uses the same id,
        // so it is listed under this entry.
        MeHooks.addIncome(server, me.doctorId, 4, "处方服务费", 20, "o13600000207", "赵六");
        synchronized (server.store) {
            // The difference price 500 is expected to show as ¥5.0, so the stored amount is
            // divided by 100; the diffType 1 entry is expected to carry the label checked below.
            server.store.list("diffOrders").add(new LinkedHashMap<>(Map.of("odrId", "o13600000207", "diffType", 1,
                    "dorDiffPrice", 500, "dorComment", "", "payType", 0, "payDatetime", 1L)));
        }
        CapitalManagerActivity wallet = MeScreens.openTile(MeScreens.meTab(), 5);
        // The detail link gets its listener only once the wallet's data is in, so the click waits
        // for it.
        TestBackend.await(() -> wallet.findViewById(R.id.tv_check_detail).hasOnClickListeners());
        wallet.findViewById(R.id.tv_check_detail).performClick();
        CapitalManagerDetailActivity month = TestBackend.follow(wallet);
        RecyclerView entries = month.findViewById(R.id.recyclerView);
        TestBackend.await(() -> entries.getAdapter() != null && MeScreens.row(entries, "+20.0") != null);
        MeScreens.row(entries, "+20.0").performClick();
        CapitalManagerServeItemDetailActivity detail = TestBackend.follow(month);
        ListView differences = detail.findViewById(R.id.lv_diff_price);
        TestBackend.await(() -> differences.getVisibility() == View.VISIBLE && differences.getAdapter().getCount() == 1);
        // The entry's title is the income title and the patient name joined by a hyphen.
        assertEquals("处方服务费-赵六", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        // The row is built straight from the adapter rather than taken from the laid-out list.
        View difference = differences.getAdapter().getView(0, null, differences);
        assertTrue(TestBackend.find(difference, "药品金额差价") != null && TestBackend.find(difference, "¥5.0") != null);
    }

    /** Opens the profile editor with the media permissions granted and taps the avatar row. */
    private static DoctorEditActivity openAvatarChoice() {
        DoctorEditActivity edit = MeScreens.openTile(MeScreens.meTab(), 52);
        // The camera and media permissions are granted before the tap, so the avatar row goes on
        // to its choice dialog.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The condition is already true, so no state is waited for here.
        TestBackend.await(() -> true);
        edit.findViewById(R.id.rl_avatar_modify).performClick();
        return edit;
    }

    @Test
    public void aNewAvatarIsPickedCroppedAndSaved() throws Exception {
        Store.Account me = MeScreens.signIn("13600000208");
        DoctorEditActivity edit = openAvatarChoice();
        MeScreens.tapInDialog("相册");
        // Choosing the album starts a picker; its intent is needed to deliver the result.
        Intent picker = shadowOf(edit).getNextStartedActivity();
        // A real 40 by 40 PNG is written to the cache so the returned file URI points at readable
        // image data.
        File photo = new File(edit.getCacheDir(), "portrait.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning a file URI from the picker must start an intent with the camera crop action.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(edit).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The app reads the cropped image from its cropFile, so a JPEG is written there before the
        // crop result, which carries no data, is returned.
        try (FileOutputStream out = new FileOutputStream(edit.cropFile)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);
        // The avatar counts as saved once the signed-in account in the store has a non-empty
        // avatar URL.
        TestBackend.await(() -> me.avatarUrl != null && !me.avatarUrl.isEmpty());
    }

    @Test
    public void aPickedPhotoWithNoFilePathOpensNoCrop() {
        MeScreens.signIn("13600000220");
        DoctorEditActivity edit = openAvatarChoice();
        MeScreens.tapInDialog("相册");
        Intent picker = shadowOf(edit).getNextStartedActivity();
        // A documents-provider content URI, which has no file path, is returned from the picker.
        Uri document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3APictures%2Fportrait.jpg");
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        // No crop may be started for that URI.
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void aPhotoTakenWhileTheProfileWasRecreatedIsCropped() {
        MeScreens.signIn("13600000219");
        DoctorEditActivity edit = openAvatarChoice();
        MeScreens.tapInDialog("照相");
        Intent camera = shadowOf(edit).getNextStartedActivity();
        // Saves the editor's state after the camera was started, then builds a fresh editor from
        // the same intent and that state.
        android.os.Bundle state = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(edit, state);
        DoctorEditActivity again = Robolectric.buildActivity(DoctorEditActivity.class, edit.getIntent()).setup(state).get();
        // The camera result, with no data, goes to the new instance, which must still start the
        // crop, so everything the crop needs comes from the saved state.
        shadowOf(again).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals("com.android.camera.action.CROP", shadowOf(again).getNextStartedActivity().getAction());
    }

    @Test
    public void theWithdrawalNoticeCallsTheService() {
        MeScreens.signIn("13600000209");
        // Tile index 5 opens the wallet.
        CapitalManagerActivity wallet = MeScreens.openTile(MeScreens.meTab(), 5);
        TestBackend.await(() -> true);
        wallet.findViewById(R.id.ll_notice).performClick();
        CashNoticeActivity notice = TestBackend.follow(wallet);
        // The call permission is granted so that tapping the number starts the call directly.
        shadowOf(notice.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        notice.findViewById(R.id.tv_call_service).performClick();
        String phone = notice.getString(R.string.serve_phone_content);
        // The service dialog lists the serve_phone_content number behind a prefix; tapping that
        // entry must start ACTION_CALL to tel: plus the number.
        MeScreens.tapInDialog("电话：" + phone);
        Intent call = shadowOf(notice).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }

    @Test
    public void myOwnSpecialtiesAreSavedUpToTheLimit() {
        Store.Account me = MeScreens.signIn("13600000210");
        GoodAtActivity goodAt = openSpecialties();
        EditText custom = goodAt.findViewById(R.id.edit_custom_tag);
        // Eleven entries against a limit of 10: the first ten are added and the eleventh is
        // refused with a toast.
        for (int i = 1; i <= 11; i++) {
            custom.setText("专长" + i);
            custom.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        assertTrue(MeScreens.toasted("最多选择10个"));
        // Next leads to the sorting screen, whose save writes the list to the account's profile as
        // diseaseNameList.
        shadowOf(goodAt).clickMenuItem(R.id.next);
        GoodAtDragSortActivity sort = TestBackend.follow(goodAt);
        shadowOf(sort).clickMenuItem(R.id.save);
        TestBackend.await(() -> me.profile.get("diseaseNameList") != null);
        List<?> saved = (List<?>) me.profile.get("diseaseNameList");
        // Exactly ten are saved: the first entry is kept and the eleventh is left out.
        assertEquals(10, saved.size());
        assertTrue(saved.contains("专长1") && !saved.contains("专长11"));
    }

    @Test
    public void leavingAfterAddingAnOwnSpecialtyAsksFirst() {
        MeScreens.signIn("13600000218");
        GoodAtActivity goodAt = openSpecialties();
        EditText custom = goodAt.findViewById(R.id.edit_custom_tag);
        custom.setText("专长1");
        custom.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Pressing home with an unsaved tag must keep the screen open and show the edit_no_save
        // dialog.
        shadowOf(goodAt).clickMenuItem(android.R.id.home);
        TestBackend.await(() -> true);
        assertTrue(!goodAt.isFinishing() && TestBackend.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                goodAt.getString(R.string.edit_no_save)) != null);
    }

    @Test
    public void aBookedPatientIsCalledFromTheBooking() {
        Store.Account me = MeScreens.signIn("13600000211");
        me.profile.put("level", 2);
        Map<String, Object> clinic = MeHooks.addVisitAddress(server, me.doctorId, "仁心诊所", "和平路1号");
        // Epoch seconds of 20:00 today in the device's zone, used as the start of the opened
        // booking time.
        long evening = LocalDate.now().atTime(20, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        Map<String, Object> slots = MeHooks.openBookingTime(server, me.doctorId, clinic, evening, 2, 30, 5000);
        // Books the first slot id returned; the phone checked below is not passed here, so it
        // comes from the backend's booking.
        MeHooks.bookAppointment(server, (String) ((List<?>) slots.get("bookingIds")).get(0), "卫八");
        DiagnoseEditActivity schedule = MeScreens.openTile(MeScreens.meTab(), 13);
        TestBackend.await(() -> true);
        schedule.findViewById(R.id.rl_appoint_result).performClick();
        TestBackend.await(() -> shadowOf(schedule).peekNextStartedActivity() != null);
        AppointActivity booked = TestBackend.follow(schedule);
        ExpandableListView list = booked.findViewById(R.id.appoint_list);
        TestBackend.await(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0
                && list.getExpandableListAdapter().getChildrenCount(0) > 0);
        // Builds the first child of the first group straight from the adapter and taps its row to
        // open the booking detail.
        list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.rl_item).performClick();
        AppointDetailActivity detail = TestBackend.follow(booked);
        TextView phone = detail.findViewById(R.id.tv_phone);
        // The detail loads the phone number, so it is awaited before the row is tapped.
        TestBackend.await(() -> "13900000000".equals(phone.getText().toString()));
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.ll_phone).performClick();
        // With the permission granted, tapping the phone row must start ACTION_CALL to the shown
        // number.
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000000", call.getDataString());
    }
}
