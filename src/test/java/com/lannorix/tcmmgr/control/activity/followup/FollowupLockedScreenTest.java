/*
 * Sends a push message through the app's receiver while the screen is off and checks the
 * lock-screen notice that results. The receiver starts FollowupLockedScreen. The test rebuilds
 * that activity from the started intent, reads the patient's name from the push content, and taps
 * the notice to reach the splash screen.
 */
package com.lannorix.tcmmgr.control.activity.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.PowerManager;
import android.widget.ListView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.welcome.SplashActivity;
import com.lannorix.tcmmgr.receiver.MYPushReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FollowupLockedScreenTest extends BackendCase {
    @Test
    public void theLockScreenNoticeNamesThePatientAndOpensTheApp() {
        FollowupScreens.signIn("13900000133", "王医生");
        FollowupScreens.start();
        Application app = RuntimeEnvironment.getApplication();
        // The receiver decides between a lock-screen notice and other handling by the screen
        // state, so it must be switched off before the push arrives.
        shadowOf((PowerManager) app.getSystemService(Application.POWER_SERVICE)).setIsScreenOn(false);
        // Clears activities started during sign-in and start-up, so the next started activity is
        // the one the receiver launched.
        shadowOf(app).clearNextStartedActivities();
        Intent push = new Intent(MessageReceiver.ACTION_MESSAGE);
        push.putExtra(MessageReceiver.EXTRA_TITLE, "青禾");
        // The content is JSON. Only userName is asserted on; it becomes the notice text
        // "…给您发来一条新消息".
        push.putExtra(MessageReceiver.EXTRA_CONTENT, "{\"type\":\"6\",\"value\":\"1\",\"userId\":\"u1\",\"userName\":\"李大娘\"}");
        new MYPushReceiver().onReceive(app, push);
        TestBackend.await(() -> true);

        // The activity is built from the receiver's own intent, so any extras it packed reach the
        // screen.
        FollowupLockedScreen lock = Robolectric.buildActivity(FollowupLockedScreen.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ListView list = lock.findViewById(R.id.lv_locked_msg);
        assertEquals("李大娘给您发来一条新消息", FollowupScreens.text(lock, R.id.tv_locked_msg_item));
        // Item clicks on a ListView need the row view; getChildAt(0) is the first visible row,
        // which here is the only one.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(SplashActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        // Opening the app also closes the notice screen.
        assertTrue(lock.isFinishing());
    }
}
