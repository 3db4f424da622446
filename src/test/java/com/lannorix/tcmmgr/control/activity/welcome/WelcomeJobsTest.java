/*
 * Drives the splash, policy dialog, profile-completion and guide screens in Robolectric against
 * the test backend from BackendCase, checking what the screens show and what ends up on the server
 * and in local prefs. Each test starts from reset statics, builds the screen under test, then
 * reads the next started intent or follows it with TestBackend.follow. Seeded server data is
 * removed again, and the shared store is changed under its lock, because the backend answers on
 * its own thread.
 */
package com.lannorix.tcmmgr.control.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.auth.AuthJobsTest;
import com.lannorix.tcmmgr.control.activity.auth.LoginActivity;
import com.lannorix.tcmmgr.control.activity.auth.PolicyWebActivity;
import com.lannorix.tcmmgr.control.activity.auth.ServiceProtocalActivity;
import com.lannorix.tcmmgr.helpers.cache.CacheUtils;
import com.lannorix.tcmmgr.model.database.ServerFunctionDao;
import com.lannorix.tcmmgr.util.ApsUtil;
import com.lannorix.tcmmgr.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPrefs;

import java.security.Permission;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WelcomeJobsTest extends BackendCase {
    @Before
    public void freshStatics() {
        TestBackend.resetStatics();
    }

    /**
     * Waits until the given screen has started some activity and returns that activity's class
     * name. Peeking leaves the intent queued, so a test can still call TestBackend.follow on the
     * same screen afterwards.
     */
    private static String nextScreen(Activity from) {
        TestBackend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void agreeingRunsTheStartUpCallsAgainstTheServer() {
        // The ad's end time is in seconds, one hour from now, so the ad is still current when the
        // second start checks it.
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("apsId", "ad-1");
        ad.put("apsTitle", "春季义诊");
        ad.put("apsImage", server.rootUrl() + "/web/ad.png");
        ad.put("apsEnd", System.currentTimeMillis() / 1000 + 3600);
        server.store.list("ads").add(ad);
        SplashActivity again;
        // The first start agrees to the policy and runs the start-up calls. Waiting for the cached
        // ad list ensures the ad was fetched before a second splash is built to show it.
        try {
            AuthJobsTest.firstStart();
            TestBackend.await(() -> ApsUtil.getApsList(RuntimeEnvironment.getApplication()) != null);
            again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        } finally {
            server.store.list("ads").remove(ad);
        }
        // The salt, the function list and the server time are each stored only after their
        // start-up call has answered, so these checks show the calls reached the server.
        assertEquals(server.store.digestSalt, AppPrefs.get("salt_value"));
        assertTrue(ServerFunctionDao.hasFunction(59));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(CacheUtils.PREFS_NAME, 0)
                .contains(CacheUtils.SERVER_TIME_KEY));
        assertEquals("春季义诊", ApsUtil.getApsList(RuntimeEnvironment.getApplication()).get(0).getApsTitle());

        // The next start shows the ad, counting down; skipping it goes on at once.
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_ads).getVisibility());
        // Waiting for this countdown text shows the timer ticks down before skip is pressed.
        TestBackend.await(() -> "跳过  1".contentEquals(((TextView) again.findViewById(R.id.tv_time)).getText()));
        again.findViewById(R.id.fl_skip).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(again));
    }

    @Test
    public void refusingThePolicyLeavesTheApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The replacement manager allows every permission, so putting the old manager back still
        // works. It turns each exit call into a counted SecurityException, so the test JVM keeps
        // running, and the finally block restores the previous manager for later tests.
        SecurityManager before = System.getSecurityManager();
        int[] exits = {0};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits[0]++;
                throw new SecurityException("the app exits");
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_not_agree).performClick();
        } finally {
            System.setSecurityManager(before);
        }
        // There is exactly one exit attempt, and the agreement flag stays unset.
        assertEquals(1, exits[0]);
        assertFalse(AppPrefs.getBoolean("KET_AGREE_POLICY", false));
    }

    @Test
    public void thePolicyDialogLinksOpenTheAgreementAndThePrivacyPage() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The test relies on span order: the first span opens the service agreement and the second
        // opens the privacy web page.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);

        links[0].onClick(content);
        Activity agreement = TestBackend.follow(splash);
        assertTrue(agreement instanceof ServiceProtocalActivity);
        assertEquals(agreement.getString(R.string.service_protocol_content),
                ((TextView) agreement.findViewById(R.id.protocal)).getText().toString());
        links[1].onClick(content);
        PolicyWebActivity privacy = TestBackend.follow(splash);
        assertEquals("http://mobile.vendor.example/privacy.html",
                shadowOf(privacy.webView).getLastLoadedUrl());
    }

    @Test
    public void aStoredLoginWithoutANameCompletesTheProfileFromTheSplash() {
        // With an empty name the stored login is incomplete, so the splash routes to profile
        // completion instead of the main tabs.
        Store.Account account = TestBackend.signIn("13900000021", "");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(ImproveInfoActivity.class.getName(), nextScreen(splash));
        ImproveInfoActivity improve = TestBackend.follow(splash);

        // Submitting with no name is refused with a toast. The test then fills in a name and picks
        // the list dialog's second entry (position 1) before submitting again.
        improve.findViewById(R.id.btn_submit).performClick();
        assertEquals(improve.getString(R.string.name_null_hint), ShadowToast.getTextOfLatestToast());
        ((TextView) improve.findViewById(R.id.edt_name)).setText("孙医生");
        improve.findViewById(R.id.edit_identity).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        improve.findViewById(R.id.btn_submit).performClick();

        assertEquals(MainTabActivity.class.getName(), nextScreen(improve));
        // The name reaches both the server account and the locally cached user info.
        assertEquals("孙医生", account.name);
        assertEquals("孙医生", CommonUtils.getUserInfo(improve).getName());
    }

    @Test
    public void aTokenTheServerNoLongerAcceptsReturnsToLogin() {
        Store.Account account = TestBackend.signIn("13900000022", "周医生");
        synchronized (server.store) {
            server.store.signOut(account);
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash still opens the main tabs here. The main screen's server call is then
        // refused, which sends it to login and clears the stored token.
        assertEquals(MainTabActivity.class.getName(), nextScreen(splash));
        MainTabActivity main = TestBackend.follow(splash);

        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        assertEquals("", CommonUtils.getUserInfo(main).getToken());
    }

    @Test
    public void theGuideLeadsToLoginFromItsLastPage() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View close = guide.findViewById(R.id.btn_close);
        ((ViewPager) guide.findViewById(R.id.guide_pages)).setCurrentItem(2);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aLongDragOnTheLastGuidePageLeavesOnce() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pages = guide.findViewById(R.id.guide_pages);
        pages.setCurrentItem(2);
        // A leftward drag from x 400 to x 100, in two moves 10 ms apart, pushes past the last
        // page.
        pages.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 400, 100, 0));
        pages.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 250, 100, 0));
        pages.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_MOVE, 100, 100, 0));
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Because getNextStartedActivity consumes each intent, a null second read proves the drag
        // started login only once, not once per move.
        assertEquals(null, shadowOf(guide).getNextStartedActivity());
    }
}
