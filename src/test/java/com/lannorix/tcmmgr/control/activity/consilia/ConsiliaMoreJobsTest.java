/*
 * Drives case-record flows that begin on other screens against the test backend of BackendCase: a
 * case chosen on a course page becomes a published experience, and a case saved on the device is
 * uploaded by the sync service that the next app start launches. Each test seeds the server store
 * and walks the activities by following the intents they start. Results go back by hand with
 * receiveResult, since Robolectric does not deliver activity results on its own. Every check ends
 * on the server store, so it proves the data arrived and not only that a screen changed.
 */
package com.lannorix.tcmmgr.control.activity.consilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TabWidget;

import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import backend.Store;
import backend.WorkroomHooks;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.consilia.list.SelectedConsiliaActivity;
import com.lannorix.tcmmgr.control.activity.eprescription.EPrescriptions;
import com.lannorix.tcmmgr.control.activity.microcourse.MicroCourseDetailsActivity;
import com.lannorix.tcmmgr.control.activity.microcourse.MicroCourseListActivity;
import com.lannorix.tcmmgr.control.activity.microcourse.PublishExperienceActivity;
import com.lannorix.tcmmgr.control.activity.welcome.SplashActivity;
import com.lannorix.tcmmgr.control.activity.workroom.WorkroomScreens;
import com.lannorix.tcmmgr.model.sync.SyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Case-record jobs reached from the screens of other areas that open them. */
@RunWith(RobolectricTestRunner.class)
public class ConsiliaMoreJobsTest extends BackendCase {
    /**
     * Waits until from has queued a start intent, then lets TestBackend.follow build the started
     * activity; the wait matters where the start comes after background work rather than at once.
     * T is inferred from the assignment, so an unexpected activity class fails only at that cast.
     */
    private static <T extends Activity> T followStarted(Activity from) {
        TestBackend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return TestBackend.follow(from);
    }

    @Test
    public void aCasePickedOnACoursePageIsPublishedAsAnExperience() {
        // The course id is turned into a string because both the javascript bridge call and
        // courseExperiences below take it in that form.
        Map<String, Object> course = WorkroomHooks.addCourse(server, null, null, "伤寒医案M", null);
        String courseId = String.valueOf(course.get("courseId"));
        MainTabActivity main = EPrescriptions.home("13700000701", 6);
        // Map.of builds an immutable map that rejects nulls and duplicate keys, so it is copied
        // into a LinkedHashMap before going into the store; both ids come from nextId, so they
        // differ, and the group id is the one the published experience must point to. Times are in
        // seconds.
        Map<String, Object> record = new LinkedHashMap<>(Map.of("medicalRecordId", String.valueOf(server.store.nextId()),
                "medicalRecordGroupId", String.valueOf(server.store.nextId()), "userId", "701", "userName", "周七",
                "diagnosis", "太阳中风", "illness", "恶风汗出", "diagnosisDate", System.currentTimeMillis() / 1000,
                "createDate", System.currentTimeMillis() / 1000, "images", List.of(), "ownerId", EPrescriptions.doctor.doctorId));
        // Locks the store while adding, so the add does not interleave with the backend's own use
        // of the same lists.
        synchronized (server.store) {
            server.store.list("medicalRecords").add(record);
        }
        MicroCourseListActivity list = EPrescriptions.openTile(main, 6);
        // Waits for the seeded course title to show in the list before tapping its row.
        WorkroomScreens.tap(WorkroomScreens.await(list, "伤寒医案M"));
        MicroCourseDetailsActivity details = followStarted(list);
        TestBackend.settle();

        // the course page's "choose a case" action
        ((MicroCourseDetailsActivity.WKJavascriptInterface) shadowOf((WebView) details.findViewById(R.id.progressBarWebView))
                .getJavascriptInterface("android")).addCourse("4", courseId);
        // The bridge call above opened the case chooser for a result; the case list is polled
        // until the seeded patient's row appears.
        SelectedConsiliaActivity select = followStarted(details);
        RecyclerView cases = select.findViewById(R.id.recyclerView);
        WorkroomScreens.tap(WorkroomScreens.await(cases, "周七"));
        // Picking a case finishes the chooser at once, which is what makes its result code and
        // intent readable next.
        assertTrue(select.isFinishing());
        // Hands the chooser's result to the details page under the intent it was started with.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent,
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        // With a case returned, the details page goes on to start the publish screen.
        PublishExperienceActivity publish = followStarted(details);
        // The prefilled title is built from the app name string and the chosen case's diagnosis,
        // so waiting for it shows the case arrived.
        WorkroomScreens.await(publish, publish.getString(R.string.my_app_name) + "王医生之医案分析：太阳中风");
        shadowOf(publish).clickMenuItem(R.id.send);
        // Sending posts in the background, so the server's experiences for the course are polled
        // until one exists.
        TestBackend.await(() -> !WorkroomHooks.courseExperiences(server, courseId).isEmpty());
        Map<String, Object> experience = WorkroomHooks.courseExperiences(server, courseId).get(0);
        // The experience refers to the case group id, not the record id, and carries the same type
        // 4 that was passed to the bridge.
        assertEquals(record.get("medicalRecordGroupId"), experience.get("consiliaId"));
        assertEquals(4, ((Number) experience.get("type")).intValue());
    }
    /** Starts the app and opens main tab 2, the case records. */
    private static MainTabActivity openCasesTab() {
        // setup runs the splash through create, start and resume; the main screen is whatever the
        // splash then starts.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainTabActivity main = followStarted(splash);
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(2).performClick();
        // The take-picture button exists only once the case tab's content is shown, so its
        // presence marks the tab as ready.
        TestBackend.await(() -> main.findViewById(R.id.fb_take_picture) != null);
        return main;
    }

    @Test
    public void aCaseSavedOnTheDeviceIsUploadedByTheServiceTheAppStarts() {
        // doctorId of this account is a string while the stored ownerId is compared as an Integer,
        // hence Integer.valueOf in the final check.
        Store.Account me = TestBackend.signIn("13700000702", "赵医生");
        // cases sync over Wi-Fi only by default
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a connected Wi-Fi network so the sync condition holds when the app starts again.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainTabActivity main = openCasesTab();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.consilia_add, 0);
        // The add action starts the case editor, which is followed like any started activity.
        ConsiliaEditActivity edit = TestBackend.follow(main);
        ((EditText) edit.findViewById(R.id.et_disease)).setText("胸闷气短");
        ((EditText) edit.findViewById(R.id.et_diagnose)).setText("胸痹");
        // Saving finishes the editor at once; at this point the case is only on the device.
        shadowOf(edit).clickMenuItem(R.id.save);
        assertTrue(edit.isFinishing());
        TestBackend.settle();

        // the next start of the app finds the case waiting and starts the sync service
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        // Earlier service starts were cleared first, so any started service seen after this second
        // start comes from it.
        openCasesTab();
        // The service start is polled for because it follows the app's own start-up work.
        TestBackend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Only the service class is checked; the intent is reused below to build the service.
        assertEquals(SyncService.class.getName(), started.getComponent().getClassName());
        // Robolectric records the service intent but does not run the service, so it is built from
        // that intent and given one start command by hand, with flags 0 and startId 1.
        Robolectric.buildService(SyncService.class, started).create().startCommand(0, 1);
        // Passes once the server holds a case owned by this doctor with the diagnosis typed into
        // the editor.
        TestBackend.await(() -> server.store.list("medicalRecords").stream().anyMatch(r -> Integer.valueOf(me.doctorId).equals(r.get("ownerId"))
                && "胸痹".equals(r.get("diagnosis"))));
    }
}
