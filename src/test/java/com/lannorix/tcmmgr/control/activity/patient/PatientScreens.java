package com.lannorix.tcmmgr.control.activity.patient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.PatientEndpoints;
import backend.Store;

import com.lannorix.tcmmgr.MyApplication;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.welcome.SplashActivity;
import com.lannorix.tcmmgr.widget.common.FragmentTabHost;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/** What the patient-area tests share: starting the app as a signed-in doctor, finding and tapping what shows. */
final class PatientScreens {
    private PatientScreens() {
    }

    /** A doctor signed in on this device (the token the app keeps in memory is forgotten first: it outlives a test). */
    static Store.Account signIn(String phone) {
        MyApplication.processName = null;
        return TestBackend.signIn(phone, "王医生");
    }

    /** Lets the functions with the given ids show as tiles, starts the app and opens the main tabs. */
    static MainTabActivity startApp(int... functionIds) {
        BackendServer server = TestBackend.get();
        synchronized (server.store) {
            server.store.list("functions").clear();
            for (int id : functionIds) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("functionId", id);
                f.put("groupId", 3);
                f.put("functionName", "f" + id);
                server.store.list("functions").add(f);
            }
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestBackend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return TestBackend.follow(splash);
    }

    /** As startApp, then taps the patient tab. */
    static MainTabActivity openPatientTab(int... functionIds) {
        MainTabActivity main = startApp(functionIds);
        FragmentTabHost tabs = main.findViewById(R.id.tabhost);
        TabWidget widget = tabs.getTabWidget();
        widget.getChildTabViewAt(1).performClick();
        TestBackend.await(() -> true);
        return main;
    }

    static Map<String, Object> patientWithMessage(Store.Account doctor, String name, String text) {
        BackendServer server = TestBackend.get();
        Map<String, Object> p = PatientEndpoints.addPatient(server, String.valueOf(doctor.doctorId), name);
        synchronized (server.store) {
            PatientEndpoints.addMessage(server.store, String.valueOf(doctor.doctorId), (String) p.get("userId"), 1, 1, text, null);
        }
        return p;
    }

    /** The first shown TextView under root whose text contains the given text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the text shows on the screen. */
    static TextView awaitText(Activity activity, String text) {
        try {
            TestBackend.await(() -> findText(activity, text) != null);
        } catch (AssertionError e) {
            dump(activity.getWindow().getDecorView(), "");
            throw new AssertionError("\"" + text + "\" not shown on " + activity, e);
        }
        return findText(activity, text);
    }

    /** Prints the view tree (on a failure). */
    static void dump(View v, String indent) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x"
                + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    /** Taps the list row that shows the given view. */
    static void clickRow(View inRow) {
        View v = inRow;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Taps the server-driven tile with the given name. */
    static void clickTile(Activity activity, String name) {
        View v = awaitText(activity, name);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** A photo-prescription order the doctor placed for a patient of theirs (as TakePictureActivity sends it). */
    static String photoOrder(Store.Account doctor, String userId) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                    TestBackend.get().rootUrl() + "/common/doctor-order-create").openConnection();
            c.setDoOutput(true);
            String form = "token=" + doctor.token + "&userId=" + userId + "&file=p.png&payType=1&content=x&choicenessEnable=2";
            c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            String body = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            return com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("data").getAsString();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Presses the confirm button of the dialog shown last. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
