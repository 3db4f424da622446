/*
 * Helpers that take a test from a signed-in account to the follow-up screens and act on their
 * views. start() runs the splash screen and follows it to the main tabs. openChat builds on
 * start() through the patient tab and a thread row. row, clickText, longClickText and chooseItem
 * locate and trigger views by the text they show. Every lookup goes through TestBackend.find, and
 * every screen change through TestBackend.follow, which returns the activity just started.
 */
package com.lannorix.tcmmgr.control.activity.followup;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewParent;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.welcome.SplashActivity;

import org.robolectric.Robolectric;

/** Reaches the follow-up screens from the app's start, as a doctor would. */
final class FollowupScreens {
    private FollowupScreens() {
    }

    /**
     * Returns the account so tests can seed data under its doctorId.
     */
    static backend.Store.Account signIn(String phone, String name) {
        return TestBackend.signIn(phone, name);
    }

    /**
     * The splash screen moves on only after it has talked to the server, so the started activity
     * is awaited before follow() builds it.
     */
    static MainTabActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestBackend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return TestBackend.follow(splash);
    }

    /** Patient tab → the thread row of the named patient → the chat. */
    static FollowupActivity openChat(String patientName) {
        MainTabActivity main = start();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        // Tab 1 is the patient tab; its thread list loads from the server, so the row is awaited.
        tabs.getChildTabViewAt(1).performClick();
        TestBackend.await(() -> row(main.findViewById(R.id.xrv_view), patientName) != null);
        row(main.findViewById(R.id.xrv_view), patientName).performClick();
        return TestBackend.follow(main);
    }

    /**
     * The list row showing the given text, or null. The list is laid out tall first: the tiles the
     * server enables fill its header, and a RecyclerView binds only the rows that fit.
     */
    static View row(View list, String text) {
        // A fresh layout on every call also picks up rows bound since the last search.
        if (list != null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
        }
        View label = TestBackend.find(list, text);
        if (label == null) {
            return null;
        }
        View row = label;
        ViewParent parent = row.getParent();
        while (parent != null && !(parent instanceof RecyclerView) && !(parent instanceof android.widget.AdapterView)) {
            row = (View) parent;
            parent = row.getParent();
        }
        // Reaching the root without meeting a list means the text lies outside any list row.
        return parent == null ? null : row;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the nearest clickable view around the text shown under root. */
    static void clickText(View root, String text) {
        View v = TestBackend.find(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing clickable shows " + text);
        }
        v.performClick();
    }

    /** Picks an item of the list dialog shown last. */
    static void chooseItem(int position) {
        // Assumes the latest dialog is an androidx AlertDialog with a list. getChildAt takes the
        // visible index, which equals the position only while the list is not scrolled.
        android.widget.ListView items = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getListView();
        items.performItemClick(items.getChildAt(position), position, position);
    }

    /** Long-presses the nearest long-clickable view around the text shown under root. */
    static void longClickText(View root, String text) {
        View v = TestBackend.find(root, text);
        while (v != null && !v.isLongClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing long-clickable shows " + text);
        }
        v.performLongClick();
    }
}
