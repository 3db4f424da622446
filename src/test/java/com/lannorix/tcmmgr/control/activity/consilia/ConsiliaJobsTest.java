/*
 * Drives the case-record screens through Robolectric against the server store that BackendCase
 * provides. seedRecord puts records straight into the store's medicalRecords list, and myRecords
 * reads them back by owner. The screens are reached from the main tabs, and screens started for a
 * result are answered by hand through receiveResult. Lists are checked by the text they display,
 * through shown and rowShowing. Every wait goes through waitFor, which adds the latest toast to a
 * timeout.
 */
package com.lannorix.tcmmgr.control.activity.consilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.bean.ConsiliaListVO;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.consilia.camera.CameraActivity;
import com.lannorix.tcmmgr.control.activity.consilia.list.SearchConsiliaActivity;
import com.lannorix.tcmmgr.control.activity.consilia.list.SelectedConsiliaActivity;
import com.lannorix.tcmmgr.control.activity.consilia.list.UnnamedConsiliaActivity;
import com.lannorix.tcmmgr.control.activity.welcome.SplashActivity;
import com.lannorix.tcmmgr.model.sync.SyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ConsiliaJobsTest extends BackendCase {
    // ---- helpers ----

    private static Store.Account signIn(String phone) {
        return TestBackend.signIn(phone, "赵医生");
    }

    /** One case record of the doctor at the stand-in; userId null = not linked to a patient. */
    private static Map<String, Object> seedRecord(Store.Account me, String userId, String userName, String diagnosis) {
        // The record is built and added while holding the store's lock, and the returned map is
        // the same object that sits in the list.
        synchronized (server.store) {
            Map<String, Object> record = new LinkedHashMap<>();
            // Both ids are strings made from nextId, while ownerId keeps doctorId as given, which
            // is the value myRecords matches on.
            record.put("medicalRecordId", String.valueOf(server.store.nextId()));
            record.put("medicalRecordGroupId", String.valueOf(server.store.nextId()));
            record.put("userId", userId);
            record.put("userName", userName);
            record.put("diagnosis", diagnosis);
            record.put("illness", "夜间难以入睡");
            // The dates are in seconds: a clock reading of 5000 ms is stored as 5.
            record.put("diagnosisDate", System.currentTimeMillis() / 1000);
            record.put("createDate", System.currentTimeMillis() / 1000);
            record.put("images", new ArrayList<>());
            record.put("ownerId", me.doctorId);
            server.store.list("medicalRecords").add(record);
            return record;
        }
    }

    /**
     * Copies the matches into a new list while holding the lock, so the caller can go on using
     * them after the lock is released even if the server changes the store.
     */
    private static List<Map<String, Object>> myRecords(Store.Account me) {
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (server.store) {
            for (Map<String, Object> item : server.store.list("medicalRecords")) {
                // Integer.valueOf boxes doctorId, so a record matches only when its ownerId is an
                // equal Integer.
                if (Integer.valueOf(me.doctorId).equals(item.get("ownerId"))) {
                    found.add(item);
                }
            }
        }
        return found;
    }

    /** Starts the app and opens main tab 2, the case records. */
    private static MainTabActivity openCasesTab() {
        // Every test signs in first, and follow is typed here as MainTabActivity, so the splash
        // screen has to lead straight to the main tabs.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainTabActivity main = TestBackend.follow(splash);
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        // The tab view at index 2 is clicked; the tab's camera button existing afterwards shows
        // that the tab's content has been created.
        tabs.getChildTabViewAt(2).performClick();
        waitFor(() -> main.findViewById(R.id.fb_take_picture) != null);
        return main;
    }

    /** The cases tab's search screen, the key typed in and a case that shows the text listed. */
    private static SearchConsiliaActivity search(String key, String text) {
        MainTabActivity main = openCasesTab();
        waitFor(() -> main.findViewById(R.id.search) != null);
        main.findViewById(R.id.search).performClick();
        SearchConsiliaActivity search = TestBackend.follow(main);
        ((EditText) search.findViewById(R.id.edt_search)).setText(key);
        // Setting the text is enough to search, with no submit step; the wait ends only when the
        // list shows the expected text.
        waitFor(() -> shown(search.findViewById(R.id.listview)).contains(text));
        return search;
    }

    /**
     * Keeps await's timing but replaces its failure with one that names the last toast, so a
     * timeout tells what the app last showed.
     */
    private static void waitFor(BooleanSupplier condition) {
        try {
            TestBackend.await(condition);
        } catch (AssertionError e) {
            throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** All text the user sees under the view. */
    private static String shown(View view) {
        // Walks the tree depth first: a row whose visible TextView reads A and whose hidden one
        // reads B gives "A\n". Buttons and edit fields count, because they are TextViews.
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** The on-screen row of a list that shows the given text. */
    private static View rowShowing(RecyclerView list, String text) {
        // Only rows that are laid out now are searched, because RecyclerView holds views just for
        // what is on screen; a match further down the list is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + shown(list));
    }

    /** Cases sync over Wi-Fi only by default; Robolectric's device is on mobile data. */
    private static void onWifi() {
        // Replaces the shadow ConnectivityManager's active network with a connected Wi-Fi one.
        android.net.ConnectivityManager network = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
    }

    /** The new-case screen, from tab 2's add button. */
    private static ConsiliaEditActivity openNewCase(MainTabActivity main) {
        androidx.appcompat.widget.Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Runs the menu action directly, without the menu having to be shown or opened.
        toolbar.getMenu().performIdentifierAction(R.id.consilia_add, 0);
        return TestBackend.follow(main);
    }

    /** Answers the photo picker the screen started with one picked picture. */
    private static void pickPhotos(Activity from) {
        waitFor(() -> true);
        ShadowActivity.IntentForResult picker = shadowOf(from).getNextStartedActivityForResult();
        ArrayList<String> photos = new ArrayList<>();
        // Only a path in the cache directory is passed under SELECTED_PHOTOS; this helper writes
        // no file there.
        photos.add(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg").getPath());
        shadowOf(from).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        waitFor(() -> true);
    }

    /**
     * started works as an out parameter that carries the request's intent to returnResult, while
     * the method returns the built screen. Building the screen from that intent gives it the
     * extras the caller set.
     */
    private static <T extends Activity> T openForResult(Activity from, Class<T> type, ShadowActivity.IntentForResult[] started) {
        waitFor(() -> true);
        started[0] = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started[0].intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0].intent).setup().get();
    }

    private static void returnResult(Activity from, ShadowActivity.IntentForResult started, Activity finished) {
        // The answering screen must already be finishing; its result code and intent are then
        // delivered to from as the answer to the original request.
        assertTrue("not finished; last toast: " + ShadowToast.getTextOfLatestToast(), finished.isFinishing());
        shadowOf(from).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        waitFor(() -> true);
    }

    private static void chooseDialogItem(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the latest list dialog's row at position item, passing item as the id too.
        dialog.getListView().performItemClick(null, item, item);
        waitFor(() -> true);
    }

    private static void confirmDialog() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Both the androidx and the platform AlertDialog are handled; any other dialog type fails
        // with a ClassCastException.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        waitFor(() -> true);
    }

    // ---- jobs ----

    @Test
    public void searchFindsACaseAndDeletesIt() {
        Store.Account me = signIn("13800001401");
        seedRecord(me, null, "", "失眠");
        seedRecord(me, null, "", "胃痛");
        // The key is the first character of the second diagnosis, so only that record should
        // match, and the next line checks that the other diagnosis is absent.
        SearchConsiliaActivity search = search("胃", "胃痛");
        RecyclerView list = search.findViewById(R.id.listview);
        assertTrue(!shown(list).contains("失眠"));

        rowShowing(list, "胃痛").performLongClick();
        // Item 1 of the long-press menu is the delete action, which then asks for confirmation.
        chooseDialogItem(1);
        confirmDialog();
        waitFor(() -> myRecords(me).size() == 1);
        assertEquals("失眠", myRecords(me).get(0).get("diagnosis"));
    }

    @Test
    public void searchLinksACaseToAPatient() {
        Store.Account me = signIn("13800001414");
        // addPatient creates a patient for this doctor in the store; its userId is the value the
        // picker's answer carries.
        Map<String, Object> patient = backend.InquiryHooks.addPatient(server, me.doctorId, "吴九");
        seedRecord(me, null, "", "咳嗽");
        SearchConsiliaActivity search = search("咳", "咳嗽");
        RecyclerView list = search.findViewById(R.id.listview);

        rowShowing(list, "咳嗽").performLongClick();
        // Item 0 of the long-press menu starts a patient picker for a result.
        chooseDialogItem(0);
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult picker = shadowOf(search).getNextStartedActivityForResult();
        greendao.UserResultDBVOV1 chosen = new greendao.UserResultDBVOV1();
        chosen.setUserId(String.valueOf(patient.get("userId")));
        // The picker is not built; its answer is delivered directly as a UserResultDBVOV1 with
        // only the userId set.
        shadowOf(search).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("UserResultDBVOV1", chosen));
        // The record in the store takes the patient's userId once the link request has been
        // served; the success toast is awaited after that.
        waitFor(() -> String.valueOf(patient.get("userId")).equals(myRecords(me).get(0).get("userId")));
        waitFor(() -> "医案关联病人成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unnamedCasesAreListedAndCanBeDeleted() {
        Store.Account me = signIn("13800001402");
        seedRecord(me, null, "", "失眠");
        MainTabActivity main = openCasesTab();
        waitFor(() -> main.findViewById(R.id.to_settle_consilia) != null);
        main.findViewById(R.id.to_settle_consilia).performClick();
        UnnamedConsiliaActivity unnamed = TestBackend.follow(main);

        RecyclerView list = unnamed.findViewById(R.id.iRecyclerView);
        waitFor(() -> shown(list).contains("失眠"));
        rowShowing(list, "失眠").performLongClick();
        chooseDialogItem(1);
        // The confirmation dialog's positive button label is checked before the button is pressed.
        assertEquals("删除", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirmDialog();
        waitFor(() -> myRecords(me).isEmpty());
        waitFor(() -> !shown(list).contains("失眠"));
    }

    @Test
    public void aCaseIsPickedForACourseExperience() {
        Store.Account me = signIn("13800001403");
        seedRecord(me, "501", "张三", "失眠");
        // The cases tab is opened before the selection screen is built on its own.
        openCasesTab();
        // Opened with the plain Intent its openers (MicroCourseDetails, PublishExperience) use.
        SelectedConsiliaActivity select = Robolectric.buildActivity(SelectedConsiliaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectedConsiliaActivity.class)).setup().get();
        RecyclerView list = select.findViewById(R.id.recyclerView);
        waitFor(() -> shown(list).contains("张三"));

        rowShowing(list, "张三").performClick();
        // Tapping a row ends the screen at once, with RESULT_OK and the chosen case as a
        // ConsiliaListVO extra.
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        ConsiliaListVO picked = (ConsiliaListVO) shadowOf(select).getResultIntent().getSerializableExtra("BriefUserConsiliaVO");
        assertEquals("失眠", picked.getDiagnosis());
    }

    /**
     * Opens the camera from tab 2 and takes the given number of tongue pictures (the switch's
     * default kind; Robolectric's camera stand-in hands back a picture), then taps Next, which
     * opens the new case with them.
     */
    private static ConsiliaEditActivity newCaseFromCamera(int pictures) {
        // Camera and storage permissions are granted before the camera screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainTabActivity main = openCasesTab();
        main.findViewById(R.id.fb_take_picture).performClick();
        CameraActivity camera = TestBackend.follow(main);
        ViewGroup previews = camera.findViewById(R.id.mLinearLayout);
        for (int i = 0; i < pictures; i++) {
            camera.findViewById(R.id.btn_shutter).performClick();
            // shown copies i + 1 into an effectively final local for the lambda: it is 1 after the
            // first shutter press and 2 after the second.
            int shown = i + 1;
            waitFor(() -> previews.getChildCount() == shown);
        }
        camera.findViewById(R.id.btn_next).performClick();
        // Next finishes the camera screen and starts the new-case screen, which follow returns.
        assertTrue(camera.isFinishing());
        return TestBackend.follow(camera);
    }

    @Test
    public void capturedPicturesGoToANewCase() {
        signIn("13800001404");
        ConsiliaEditActivity edit = newCaseFromCamera(2);
        RecyclerView pictures = edit.findViewById(R.id.rv_disease_pic);
        // Both pictures reach the new case's list, and the list shows the label of the default
        // kind.
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        waitFor(() -> shown(pictures).contains("舌苔照片"));
    }

    @Test
    public void theSyncServiceUploadsALocallyEditedCase() {
        Store.Account me = signIn("13800001405");
        onWifi();
        MainTabActivity main = openCasesTab();
        ConsiliaEditActivity edit = openNewCase(main);
        edit.findViewById(R.id.tv_patient_info).performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The patient-info screen is opened for a result, answered, and its result is passed back
        // to the edit screen.
        ConsiliaEditPatientInfo info = openForResult(edit, ConsiliaEditPatientInfo.class, started);
        ((EditText) info.findViewById(R.id.patient_name)).setText("王五");
        shadowOf(info).clickMenuItem(R.id.confirm);
        returnResult(edit, started[0], info);
        ((EditText) edit.findViewById(R.id.et_disease)).setText("夜间难以入睡");
        ((EditText) edit.findViewById(R.id.et_diagnose)).setText("不寐");
        shadowOf(edit).clickMenuItem(R.id.save);
        // Saving finishes the edit screen; the store is checked only after the sync service has
        // run.
        assertTrue(edit.isFinishing());

        // create and then startCommand with flags 0 and start id 1 runs the service as a start
        // request would; the upload ends later, so the store is awaited.
        Robolectric.buildService(SyncService.class).create().startCommand(0, 1);
        waitFor(() -> !myRecords(me).isEmpty());
        assertEquals("不寐", myRecords(me).get(0).get("diagnosis"));
        assertEquals("夜间难以入睡", myRecords(me).get(0).get("illness"));
        // the case of a typed-in patient (no linked patient) stays in the cases tab after a refresh
        com.jcodecraeer.xrecyclerview.XRecyclerView cases = main.findViewById(R.id.rv_list);
        // refresh reloads the cases list, and settle lets it finish; the assertion's message is
        // the shown text, so a failure prints what the list displayed.
        cases.refresh();
        TestBackend.settle();
        assertTrue(shown(cases), shown(cases).contains("王五"));
    }

    @Test
    public void thePhotoPagerDeletesAPictureOfTheCase() {
        signIn("13800001406");
        ConsiliaEditActivity edit = newCaseFromCamera(2);
        RecyclerView pictures = edit.findViewById(R.id.rv_disease_pic);
        // Waits for both pictures in the adapter and at least one laid-out row, whose picture is
        // tapped next.
        waitFor(() -> pictures.getAdapter().getItemCount() == 2 && pictures.getChildCount() > 0);
        pictures.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        ConsiliaEditPhotoPagerActivity pager = TestBackend.follow(edit);
        waitFor(() -> true);

        pager.findViewById(R.id.tv_delete).performClick();
        confirmDialog();
        waitFor(() -> pictures.getAdapter().getItemCount() == 1);
        // With one picture left, the pager stays open.
        assertTrue(!pager.isFinishing());
    }

    @Test
    public void thePatientOfANewCaseIsFilledIn() {
        signIn("13800001407");
        ConsiliaEditActivity edit = newCaseFromCamera(1);
        edit.findViewById(R.id.tv_patient_info).performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        ConsiliaEditPatientInfo info = openForResult(edit, ConsiliaEditPatientInfo.class, started);

        // An all-empty form is refused first; a name with month 13 is refused by the month limit;
        // clearing the month and giving age 35 passes and finishes the screen.
        shadowOf(info).clickMenuItem(R.id.confirm);
        assertEquals("患者信息不能全为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.patient_name)).setText("李四");
        ((EditText) info.findViewById(R.id.patient_month)).setText("13");
        shadowOf(info).clickMenuItem(R.id.confirm);
        assertEquals("就诊人的月数不能大于12", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.patient_month)).setText("");
        ((EditText) info.findViewById(R.id.patient_age)).setText("35");
        shadowOf(info).clickMenuItem(R.id.confirm);
        returnResult(edit, started[0], info);
        waitFor(() -> ((TextView) edit.findViewById(R.id.tv_patient_info)).getText().toString().contains("李四"));
    }

    @Test
    public void thePictureKindDialogAddsPickedPhotos() {
        signIn("13800001408");
        MainTabActivity main = openCasesTab();
        ConsiliaEditActivity edit = openNewCase(main);
        edit.findViewById(R.id.tv_disease_pic).performClick();
        waitFor(() -> true);
        // The dialog is a fragment, found by its tag in the edit screen's fragment manager.
        ConsiliaEditDiseasePicSelDialog dialog = (ConsiliaEditDiseasePicSelDialog)
                edit.getSupportFragmentManager().findFragmentByTag("ConsiliaEditDiseasePicSelDialog");
        dialog.getDialog().findViewById(R.id.rb_disease_pic).performClick();
        waitFor(() -> true);
        dialog.getDialog().findViewById(R.id.btn_picture).performClick();
        pickPhotos(edit);
        RecyclerView pictures = edit.findViewById(R.id.rv_disease_pic);
        waitFor(() -> shown(pictures).contains("病症照片"));
        // After the pick the dialog has closed, so either its Dialog is gone or it is no longer
        // showing.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void thePrescriptionDialogNeedsAPatientForTheArchiveAndTakesPhotos() {
        signIn("13800001409");
        MainTabActivity main = openCasesTab();
        ConsiliaEditActivity edit = openNewCase(main);
        edit.findViewById(R.id.tv_pic_prescription).performClick();
        waitFor(() -> true);
        ConsiliaEditPrescriptionSelDialog dialog = (ConsiliaEditPrescriptionSelDialog)
                edit.getSupportFragmentManager().findFragmentByTag("ConsiliaEditPrescriptionSelDialog");
        // The archive button is refused with a toast while the new case has no linked patient; the
        // same dialog's picture button still adds photos.
        dialog.getDialog().findViewById(R.id.btn_prescription).performClick();
        assertEquals("尚未关联病人", ShadowToast.getTextOfLatestToast());

        waitFor(() -> true);
        dialog.getDialog().findViewById(R.id.btn_picture).performClick();
        pickPhotos(edit);
        RecyclerView prescriptions = edit.findViewById(R.id.rv_pic_prescription);
        waitFor(() -> prescriptions.getAdapter().getItemCount() == 1);
    }

    @Test
    public void thePrescriptionPhotoPagerDeletesAPrescription() {
        signIn("13800001410");
        MainTabActivity main = openCasesTab();
        // Two prescriptions with URLs under the server's files path; the pager opens at index 1.
        ArrayList<com.lannorix.tcmmgr.bean.PrescriptionVO> list = new ArrayList<>();
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            com.lannorix.tcmmgr.bean.PrescriptionVO vo = new com.lannorix.tcmmgr.bean.PrescriptionVO();
            vo.setPrescriptionUrl(server.rootUrl() + "/files/" + name);
            list.add(vo);
        }
        // Nothing in the app starts this screen (jobs.md: DEAD); it is opened as its start() builds it.
        Intent intent = new Intent(main, ConsiliaPrescriptionPhotoPagerActivity.class)
                .putExtra(ConsiliaPrescriptionPhotoPagerActivity.EXTRA_PRESCRIPTION, list)
                .putExtra(ConsiliaPrescriptionPhotoPagerActivity.EXTRA_CURRENT_ITEM, 1);
        ConsiliaPrescriptionPhotoPagerActivity pager = Robolectric.buildActivity(ConsiliaPrescriptionPhotoPagerActivity.class, intent).setup().get();
        pager.findViewById(R.id.tv_delete).performClick();
        confirmDialog();
        waitFor(() -> true);
        // Each delete asks for confirmation; after the second one no prescription is left and the
        // pager finishes.
        pager.findViewById(R.id.tv_delete).performClick();
        confirmDialog();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void aCasesNoticeOpensTheExplanationPage() {
        Store.Account me = signIn("13800001411");
        seedRecord(me, "502", "王五", "咳嗽");
        MainTabActivity main = openCasesTab();
        RecyclerView cases = main.findViewById(R.id.rv_list);
        waitFor(() -> shown(cases).contains("咳嗽"));
        rowShowing(cases, "咳嗽").performClick();
        ConsiliaBrowseActivity browse = TestBackend.follow(main);
        waitFor(() -> shown(browse.findViewById(R.id.rv_browse_consilia)).contains("王五"));

        browse.findViewById(R.id.ll_notice).performClick();
        ConsilliaNoticeActivity notice = TestBackend.follow(browse);
        android.webkit.WebView page = notice.findViewById(R.id.mWebView);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The notice screen's web view loads the fixed explanation URL from ApiUrls.
        assertEquals(com.lannorix.tcmmgr.constant.ApiUrls.UPDATE_EXPLAIN_URL, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void anUnnamedCaseIsLinkedToAPatient() {
        Store.Account me = signIn("13800001412");
        Map<String, Object> patient = backend.InquiryHooks.addPatient(server, me.doctorId, "孙七");
        seedRecord(me, null, "", "头痛");
        MainTabActivity main = openCasesTab();
        waitFor(() -> main.findViewById(R.id.to_settle_consilia) != null);
        main.findViewById(R.id.to_settle_consilia).performClick();
        UnnamedConsiliaActivity unnamed = TestBackend.follow(main);
        RecyclerView list = unnamed.findViewById(R.id.iRecyclerView);
        waitFor(() -> shown(list).contains("头痛"));

        rowShowing(list, "头痛").performLongClick();
        chooseDialogItem(0);
        waitFor(() -> true);
        ShadowActivity.IntentForResult picker = shadowOf(unnamed).getNextStartedActivityForResult();
        // Item 0 starts AllPatientActivity for a result.
        assertEquals(com.lannorix.tcmmgr.control.activity.patient.AllPatientActivity.class.getName(),
                picker.intent.getComponent().getClassName());
        // The patient picker (patient area) answers with the chosen patient.
        greendao.UserResultDBVOV1 chosen = new greendao.UserResultDBVOV1();
        chosen.setUserId(String.valueOf(patient.get("userId")));
        shadowOf(unnamed).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("UserResultDBVOV1", chosen));
        waitFor(() -> String.valueOf(patient.get("userId")).equals(myRecords(me).get(0).get("userId")));
        // The server copies the patient's name into the record as well as the userId.
        assertEquals("孙七", myRecords(me).get(0).get("userName"));
        // A linked record leaves the unnamed list.
        waitFor(() -> !shown(list).contains("头痛"));
    }

    @Test
    public void theSyncServiceDeletesACaseDeletedOnTheDevice() {
        Store.Account me = signIn("13800001413");
        seedRecord(me, "503", "周八", "眩晕");
        onWifi();
        MainTabActivity main = openCasesTab();
        RecyclerView cases = main.findViewById(R.id.rv_list);
        waitFor(() -> shown(cases).contains("眩晕"));
        rowShowing(cases, "眩晕").performClick();
        ConsiliaBrowseActivity browse = TestBackend.follow(main);
        // The edit button is awaited until it exists and is shown, because the browse list fills
        // in later.
        waitFor(() -> browse.findViewById(R.id.item_tv_edit) != null && browse.findViewById(R.id.item_tv_edit).isShown());
        browse.findViewById(R.id.item_tv_edit).performClick();
        ConsiliaEditActivity edit = TestBackend.follow(browse);

        edit.findViewById(R.id.rl_delete_consilia).performClick();
        confirmDialog();
        assertTrue(edit.isFinishing());
        Robolectric.buildService(SyncService.class).create().startCommand(0, 1);
        // The record is awaited gone from the store only after the sync service has been run
        // following the delete on the device.
        waitFor(() -> myRecords(me).isEmpty());
    }
}
