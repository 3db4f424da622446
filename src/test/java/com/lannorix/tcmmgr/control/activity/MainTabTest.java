/*
 * Drives the app from SplashActivity into MainTabActivity against the test backend, and each test
 * signs in its own doctor by phone number. The tests cover the four tabs and their fragments,
 * quick tab switching while requests are still pending, and a recreate while a profile answer is
 * held back. They also cover a screen opened cold, which has to route back through the splash.
 */
package com.lannorix.tcmmgr.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TabWidget;
import android.widget.TextView;

import backend.PatientEndpoints;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.consilia.list.ConsiliaFragment;
import com.lannorix.tcmmgr.control.activity.me.MeFragment;
import com.lannorix.tcmmgr.control.activity.patient.PatientManageFragment;
import com.lannorix.tcmmgr.control.activity.setting.AboutUsActivity;
import com.lannorix.tcmmgr.control.activity.welcome.SplashActivity;
import com.lannorix.tcmmgr.control.activity.workroom.WorkroomFragment;
import com.lannorix.tcmmgr.helpers.TabSelectionHolder;
import com.lannorix.tcmmgr.widget.common.FragmentTabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabTest extends BackendCase {
    @Test
    public void aStoredLoginGoesStraightToTheFourMainTabs() {
        TestBackend.signIn("13800000001", "李医生");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // follow needs an activity to have been started, so the test waits until the splash has
        // started its next one.
        TestBackend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainTabActivity main = TestBackend.follow(splash);

        FragmentTabHost tabs = main.findViewById(R.id.tabhost);
        TabWidget widget = tabs.getTabWidget();
        assertEquals(4, widget.getTabCount());
        Class<?>[] shown = {WorkroomFragment.class, PatientManageFragment.class, ConsiliaFragment.class, MeFragment.class};
        // Each tab is clicked in turn. Its label must equal the current tab tag, and the fragment
        // under that tag must be the expected class, in the order workroom, patients, consilia,
        // me.
        for (int i = 0; i < 4; i++) {
            widget.getChildTabViewAt(i).performClick();
            TestBackend.settle();
            TextView title = widget.getChildTabViewAt(i).findViewById(R.id.textview);
            assertEquals(tabs.getCurrentTabTag(), title.getText().toString());
            assertTrue(shown[i].isInstance(main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag())));
        }
    }

    @Test
    public void tabsSwitchedBeforeTheMeTabsAnswersComeStayWholeAndTheWorkroomReloadsItsFigures() {
        Store.Account account = TestBackend.signIn("13800000002", "王医生");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestBackend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainTabActivity main = TestBackend.follow(splash);
        TextView allPatients = main.findViewById(R.id.tv_all_patient);
        // Waiting for "0" ensures the workroom's first load has finished, so a later "1" can only
        // come from a fresh load.
        TestBackend.await(() -> "0".contentEquals(allPatients.getText()));
        TestBackend.settle();

        TabWidget widget = ((FragmentTabHost) main.findViewById(R.id.tabhost)).getTabWidget();
        // Clicks are made back to back with no settle between them, so tabs change while earlier
        // tabs' answers are still arriving.
        widget.getChildTabViewAt(3).performClick();
        widget.getChildTabViewAt(0).performClick();
        TestBackend.settle();
        widget.getChildTabViewAt(2).performClick();
        widget.getChildTabViewAt(3).performClick();
        TestBackend.settle();
        // The patient is added on the server only after the switching. Reaching "1" therefore
        // proves the workroom loaded its figures again when it was selected once more.
        PatientEndpoints.addPatient(server, String.valueOf(account.doctorId), "患者甲");
        widget.getChildTabViewAt(0).performClick();
        TestBackend.await(() -> "1".contentEquals(allPatients.getText()));
    }

    @Test
    public void aNamelessDoctorsProfileArrivingAfterTheScreenTurnedLeavesTheAppRunning() {
        Store.Account account = TestBackend.signIn("13800000003", "赵医生");
        // the server's profile holds no name: the workroom shows the visitor name
        synchronized (server.store) {
            account.name = "";
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestBackend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // While this lock is held, backend code that synchronizes on the store has to wait. The
        // profile request is therefore still open when recreate runs, and its answer lands only
        // after the lock is released.
        synchronized (server.store) {
            MainTabActivity main = TestBackend.follow(splash);
            // the workroom reads the stored doctor in the background, then asks for the profile
            long asked = System.currentTimeMillis() + 500;
            // The half-second gap gives the workroom time to read the stored doctor and send the
            // profile request before the screen is recreated.
            TestBackend.await(() -> System.currentTimeMillis() > asked);
            main.recreate();
        }
        // This lets the held answer through; the test passes as long as nothing throws.
        TestBackend.settle();
    }

    @Test
    public void aScreenReopenedInAFreshProcessGoesBackThroughTheSplashToTheMainTabs() {
        TestBackend.signIn("13800000004", "钱医生");
        // Android reopens the screen in a new process: nothing has passed the splash yet
        TabSelectionHolder.instance = null;
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).create().get();
        // AboutUsActivity finishes at once and starts MainTabActivity, which also finishes and
        // starts the splash. Only the main screen that the splash then starts stays open.
        assertTrue(about.isFinishing());
        MainTabActivity restarted = Robolectric.buildActivity(MainTabActivity.class,
                shadowOf(about).getNextStartedActivity()).create().get();
        assertTrue(restarted.isFinishing());
        SplashActivity splash = TestBackend.follow(restarted);
        TestBackend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainTabActivity main = TestBackend.follow(splash);
        assertFalse(main.isFinishing());
    }
}
