/*
 * Walks a new user from the policy dialog to a tile in the main tabs using only dispatched touch
 * events, on a layout of native graphics at xxhdpi. touch finds the view's place in its window,
 * asserts it has a size and lies inside the window, and then presses and releases at its centre.
 * It also asserts that the press reached that exact view, so a covering view fails the walk. The
 * account is stored first; the walk then agrees, logs in by password, visits every tab and touches
 * the row that shows the tile.
 */
package com.lannorix.tcmmgr.control.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TabWidget;

import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.welcome.SplashActivity;
import com.lannorix.tcmmgr.widget.common.FragmentTabHost;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new user's way in on a phone of 360 by 740 dp, by touches at the places the screens draw their
 * controls: a control that is 0 px, off the screen or covered stops the walk.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class ScreenWalkTest extends BackendCase {
    /**
     * The account is stored under this phone before the splash screen opens, so the password login
     * that the walk types succeeds.
     */
    private static final String PHONE = "13900000037";

    @Test
    public void aNewUserAgreesSignsInOpensTheFourTabsAndATileByTouch() {
        // The class has no @Before, so this test resets statics itself and calls
        // TestBackend.bindServices before any screen is built.
        TestBackend.resetStatics();
        TestBackend.bindServices();
        AuthJobsTest.account(PHONE, "secret1", "张医生");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        TestBackend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity login = TestBackend.follow(splash);

        // rl_pwd_title selects the password form, so the phone and password fields touched next
        // are the ones that the login button reads.
        touch(login.findViewById(R.id.rl_pwd_title));
        type(login.findViewById(R.id.edt_phone), PHONE);
        type(login.findViewById(R.id.edt_password), "secret1");
        touch(login.findViewById(R.id.login_cb));
        touch(login.findViewById(R.id.btn_login));
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainTabActivity main = TestBackend.follow(login);
        TestBackend.settle();

        FragmentTabHost tabs = main.findViewById(R.id.tabhost);
        TabWidget widget = tabs.getTabWidget();
        // Going from the last index down ends on tab 0, and each step asserts that the touched
        // index became current; with four tabs the order is 3, 2, 1, 0.
        for (int i = widget.getTabCount() - 1; i >= 0; i--) {
            touch(widget.getChildTabViewAt(i));
            TestBackend.settle();
            assertEquals(i, tabs.getCurrentTab());
        }
        View tile = TestBackend.find(main.getWindow().getDecorView(), "全部病人");
        // Climbs from the view holding the tile's text to the list's direct child, because
        // AbsListView marks the row, not a view inside it, as pressed, and touch checks isPressed
        // on the view it is given.
        while (!(tile.getParent() instanceof AbsListView)) {
            tile = (View) tile.getParent();
        }
        touch(tile);
        TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
    }

    private static void type(View field, String text) {
        // Touching first proves the field is reachable on screen before its text is set directly.
        touch(field);
        ((EditText) field).setText(text);
    }

    /** A finger's tap at the middle of the view, given to the window that shows it. */
    private static void touch(View view) {
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String name = view.getId() == View.NO_ID ? String.valueOf(view) : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        // At xxhdpi one dp is 3 px, so 360 dp is 1080 px across; a view at x 900 that is 200 px
        // wide ends at 1100 and fails this check.
        assertTrue(name + " lies off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        // The tap lands at the view's centre: a view at (60, 1500) that is 960 by 144 px is
        // touched at (540, 1572).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // A view inside a scrolling parent turns pressed only after the tap timeout, so the clock
        // is advanced by that much; without it, a list row would fail the isPressed check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
        assertTrue(name + " is not reached by a touch", view.isPressed());
        // The up event keeps the down time and the same point, which completes the click; the
        // final idle runs the click that the view posts.
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
