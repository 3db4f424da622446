/*
 * Tests the patient screens of the doctor app against the test server. Before each test a new
 * doctor signs in with one patient, 周九, and one pending request from 吴十; several tests check that
 * the requester stays off lists where patients are shown or chosen. Screens are reached from the
 * patient tab where a path exists, and otherwise are built directly with Robolectric from the
 * bundle extras they read. Each test ends on what the UI shows or on what the server stored. Every
 * read or edit of server.store here runs inside synchronized (server.store), so it cannot
 * interleave with server code that locks the same store.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.awaitText;
import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.clickTile;
import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.findText;
import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.openPatientTab;
import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.photoOrder;
import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.signIn;
import static com.lannorix.tcmmgr.control.activity.patient.PatientScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import backend.PatientEndpoints;
import backend.PatientHooks;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.followup.FollowupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** All patients, patient groups, honour banners and a patient's prescriptions. */
@RunWith(RobolectricTestRunner.class)
public class PatientListsTest extends BackendCase {
    /**
     * Set anew before each test by signInWithPatients; its doctorId goes to the server hooks as a
     * string.
     */
    Store.Account doctor;
    /**
     * The seeded patient as the server returned it; tests read its userId and durId.
     */
    Map<String, Object> zhou;

    @Before
    public void signInWithPatients() {
        // The phone number ends in the store's next id, so each test signs in with a number of its
        // own.
        doctor = signIn("139000004" + server.store.nextId());
        zhou = PatientEndpoints.addPatient(server, String.valueOf(doctor.doctorId), "周九");
        // 吴十 only sends a request, so tests can check that a pending requester is not listed as a
        // patient.
        PatientEndpoints.addFansRequest(server, String.valueOf(doctor.doctorId), "吴十", "请求添加");
    }

    @Test
    public void allPatientsTileListsAddedPatientsAndOpensTheChat() {
        MainTabActivity main = openPatientTab(9);
        clickTile(main, "全部病人");
        AllPatientActivity all = TestBackend.follow(main);
        // Tapping the patient starts the chat; the requester is absent from the same list.
        tap(all, "周九");
        assertNull(findText(all, "吴十"));
        Intent chat = shadowOf(all).getNextStartedActivity();
        assertEquals(FollowupActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen gets the patient's userId inside the "bundle" extra.
        assertEquals(zhou.get("userId"), chat.getBundleExtra("bundle").getString("userId"));
    }

    @Test
    public void aNewGroupNeedsANameAndIsSaved() {
        MainTabActivity main = openPatientTab(9);
        clickTile(main, "全部病人");
        AllPatientActivity all = TestBackend.follow(main);
        awaitText(all, "周九");
        all.findViewById(R.id.rl_group).performClick();
        PatientGroupListActivity groups = TestBackend.follow(all);
        shadowOf(groups).clickMenuItem(R.id.create_group);
        PatientGroupDetailActivity detail = TestBackend.follow(groups);
        TestBackend.await(() -> detail.findViewById(R.id.et_group_name) != null);
        // Saving with no name is refused with this toast, and the screen stays open.
        shadowOf(detail).clickMenuItem(R.id.done);
        assertEquals("请输入分组名称", ShadowToast.getTextOfLatestToast());

        ((EditText) detail.findViewById(R.id.et_group_name)).setText("慢性胃炎");
        // Once a name is set, saving finishes the screen after the server answers.
        shadowOf(detail).clickMenuItem(R.id.done);
        TestBackend.await(detail::isFinishing);
        synchronized (server.store) {
            // The doctor's first group in the store, with doctorId compared as a string; get
            // throws if the doctor has no group.
            Map<String, Object> group = server.store.list("patientGroups").stream()
                    .filter(g -> String.valueOf(doctor.doctorId).equals(g.get("doctorId"))).findFirst().get();
            assertEquals("慢性胃炎", group.get("dgpName"));
        }
    }

    @Test
    public void honourWallTileShowsTheBannersReceived() {
        PatientHooks.addBanner(server, doctor.doctorId, "周九", "妙手回春", "胃病");
        // 21 banners in all, and the first one added is the oldest.
        for (int i = 1; i <= 20; i++) {
            PatientHooks.addBanner(server, doctor.doctorId, "周九", "锦旗" + i, "胃病");
        }
        MainTabActivity main = openPatientTab(53);
        clickTile(main, "收到的锦旗");
        HonorWallActivity wall = TestBackend.follow(main);
        awaitText(wall, "锦旗20");
        TestBackend.settle();
        // Page 1 (the 20 newest) under the header, each once; scrolling to the end brings the oldest.
        RecyclerView list = TestBackend.first(wall.findViewById(R.id.ultimate_recycler_view), RecyclerView.class);
        // The 20 newest banners plus the header make 21 items.
        assertEquals(21, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        // The next scroll loads page 2 with the one banner left, the oldest, bringing the count to
        // 22.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 22);
        list.scrollBy(0, 100000);
        awaitText(wall, "妙手回春");
    }

    @Test
    public void archiveListsThePatientsPrescriptions() {
        // One photo prescription for 周九.
        photoOrder(doctor, (String) zhou.get("userId"));
        PatientArchiveActivity archive = openArchive();
        archive.findViewById(R.id.btn_more_prescription).performClick();
        ArchiveMorePrescriptionOrInfoActivity more = TestBackend.follow(archive);
        TestBackend.await(() -> more.findViewById(R.id.iv_prescription_pic) != null);
        // The prescription's row is labelled with the day it was made in MM.dd form, so today's
        // date in that form is tapped.
        tap(more, new java.text.SimpleDateFormat("MM.dd").format(new java.util.Date()));
        // Tapping the date opens the photo pager.
        assertNotNull(TestBackend.<PrescriptionPhotoPagerActivity>follow(more));
    }

    @Test
    public void prescriptionRecordsShowOnThePatientTabAndSearchPreOpensOne() {
        photoOrder(doctor, (String) zhou.get("userId"));
        MainTabActivity main = openPatientTab(75);
        // The record control exists only after the tab has loaded.
        TestBackend.await(() -> main.findViewById(R.id.tv_prescription_record) != null);
        main.findViewById(R.id.tv_prescription_record).performClick();
        awaitText(main, "周九");

        main.findViewById(R.id.ll_search).performClick();
        SearchPreActivity search = TestBackend.follow(main);
        EditText key = search.findViewById(R.id.edt_search);
        key.setText("周");
        // The search runs on the keyboard's search action; one character of the name is enough to
        // find the patient.
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        PatientScreens.clickRow(awaitText(search, "周九"));
        PrescriptionRecordPhotoActivity record = TestBackend.follow(search);
        awaitText(record, "周九");
    }

    @Test
    public void patientConsiliaListsTheirRecordsAndUnnamedOnesCanBeLinked() {
        // One record linked to 周九 and one with no patient and no name.
        PatientScreens.consilia(doctor, (String) zhou.get("userId"), "周九", "脾胃虚弱");
        PatientScreens.consilia(doctor, null, null, "失眠多梦");
        PatientArchiveActivity archive = openArchive();
        archive.findViewById(R.id.all_patient_consilia).performClick();
        // The started intent is kept for the resultVO extra that the bind screen is built with
        // below.
        Intent opened = shadowOf(archive).peekNextStartedActivity();
        PatientConsiliaActivity records = TestBackend.follow(archive);
        awaitText(records, "脾胃虚弱");
        // The unlinked record does not appear in the patient's list.
        assertNull(findText(records, "失眠多梦"));

        // the menu's bind screen, with the patient the records screen hands on
        Intent bindIntent = new Intent(RuntimeEnvironment.getApplication(), BindConsiliaActivity.class)
                .putExtra("resultVO", opened.getBundleExtra("bundle").getSerializable("resultVO"));
        BindConsiliaActivity bind = Robolectric.buildActivity(BindConsiliaActivity.class, bindIntent).setup().get();
        awaitText(bind, "周九");
        bind.findViewById(R.id.searchConsilia).performClick();
        android.view.ViewGroup search = bind.findViewById(R.id.search_view);
        TestBackend.await(() -> search.getVisibility() == android.view.View.VISIBLE);
        ((EditText) ((android.view.ViewGroup) search.getChildAt(0)).getChildAt(1)).setText("失眠");
        // The keyword field above is reached by position, as the second child of the search view's
        // first child; the unnamed record is then picked from the hits.
        PatientScreens.clickRow(awaitText(bind, "失眠多梦"));
        // Saving links the picked record to the patient.
        shadowOf(bind).clickMenuItem(R.id.save);
        TestBackend.await(bind::isFinishing);
        synchronized (server.store) {
            // Both records now carry 周九's userId.
            assertEquals(2, server.store.list("medicalRecords").stream().filter(m -> zhou.get("userId").equals(m.get("userId"))).count());
        }
    }

    @Test
    public void aRecordBelowADeletedOneOpensItself() {
        PatientScreens.consilia(doctor, (String) zhou.get("userId"), "周九", "脾胃虚弱");
        PatientScreens.consilia(doctor, (String) zhou.get("userId"), "周九", "肝郁气滞");
        PatientArchiveActivity archive = openArchive();
        archive.findViewById(R.id.all_patient_consilia).performClick();
        PatientConsiliaActivity records = TestBackend.follow(archive);
        awaitText(records, "脾胃虚弱");
        awaitText(records, "肝郁气滞");
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The record shown first is read from the screen, not assumed; the other record is the one
        // kept.
        String deleted = ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_disease)).getText().toString();
        String kept = "脾胃虚弱".equals(deleted) ? "肝郁气滞" : "脾胃虚弱";

        // the row above is deleted from its long-press menu; the row below moves up without a new bind
        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the long-press menu was picked above, and here the confirmation is accepted.
        PatientScreens.confirm();
        TestBackend.await(() -> findText(records, deleted) == null);
        // After the delete, the kept row sits where the deleted row was.
        PatientScreens.clickRow(findText(records, kept));
        Intent opened = shadowOf(records).getNextStartedActivity();
        synchronized (server.store) {
            // The screen that opens must get the kept record's medicalRecordGroupId, not the
            // deleted one's.
            assertEquals(server.store.list("medicalRecords").stream().filter(m -> kept.equals(m.get("diagnosis")))
                    .findFirst().get().get("medicalRecordGroupId"), opened.getBundleExtra("bundle").getString("medicalRecordGroupId"));
        }
    }

    PatientArchiveActivity openArchive() {
        // The patient tab is opened first; the archive is then built directly with the extras it
        // reads, isAgree set to true and a fixed formFlag.
        openPatientTab();
        Bundle bundle = new Bundle();
        bundle.putString("userId", (String) zhou.get("userId"));
        bundle.putBoolean("isAgree", true);
        bundle.putString("name", "周九");
        bundle.putString("formFlag", "from_patient_activity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientArchiveActivity.class).putExtra("bundle", bundle);
        PatientArchiveActivity archive = Robolectric.buildActivity(PatientArchiveActivity.class, intent).setup().get();
        // Returns once the archive shows the patient's nickname line.
        awaitText(archive, "昵称：周九");
        return archive;
    }

    @Test
    public void anUnlinkedPrescriptionRecordIsLinkedToAChosenPatient() {
        // A photo prescription with no patient.
        photoOrder(doctor, null);
        MainTabActivity main = openPatientTab(75);
        TestBackend.await(() -> main.findViewById(R.id.tv_prescription_record) != null);
        main.findViewById(R.id.tv_prescription_record).performClick();
        TestBackend.await(() -> main.findViewById(R.id.iv_presp) != null);
        PatientScreens.clickRow(main.findViewById(R.id.iv_presp));
        PrescriptionRecordPhotoActivity record = TestBackend.follow(main);

        record.findViewById(R.id.ll_relevance).performClick();
        AllPatientActivity chooser = TestBackend.follow(record);
        tap(chooser, "周九");
        // The chooser's answer is passed back against the request that record started for a
        // result.
        shadowOf(record).receiveResult(shadowOf(record).getNextStartedActivityForResult().intent,
                shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        TestBackend.await(() -> "关联病人成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.store) {
            // The doctor's prescription now holds 周九's userId under usrId; ownerId is compared as
            // a string.
            assertEquals(zhou.get("userId"), server.store.list("prescriptions").stream()
                    .filter(p -> String.valueOf(doctor.doctorId).equals(String.valueOf(p.get("ownerId")))).findFirst().get().get("usrId"));
        }
        // the records search finds the record by its patient's name
        main.findViewById(R.id.ll_search).performClick();
        SearchPreActivity search = TestBackend.follow(main);
        EditText key = search.findViewById(R.id.edt_search);
        key.setText("周");
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        awaitText(search, "周九");
    }

    @Test
    public void chatPrescriptionsListAndOpenTheirNote() {
        PatientScreens.chatPrescription(doctor, (String) zhou.get("userId"), "忌生冷");
        openPatientTab();
        // a screen nothing starts any more: opened with the extras its code reads
        Bundle bundle = new Bundle();
        bundle.putString("userId", (String) zhou.get("userId"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrescriptionHistoryActivity.class).putExtra("bundle", bundle);
        PrescriptionHistoryActivity history = Robolectric.buildActivity(PrescriptionHistoryActivity.class, intent).setup().get();
        tap(history, "周九");
        PrescriptionDetailActivity detail = TestBackend.follow(history);
        // The detail shows the note given when the chat prescription was made.
        awaitText(detail, "忌生冷");
        awaitText(detail, "36.0");
    }

    @Test
    public void patientsChosenForAGroupAreAddedToIt() {
        // An empty group named 高血压 is created for the doctor before the screens open.
        PatientScreens.group(doctor, "高血压");
        MainTabActivity main = openPatientTab(9);
        clickTile(main, "全部病人");
        AllPatientActivity all = TestBackend.follow(main);
        awaitText(all, "周九");
        all.findViewById(R.id.rl_group).performClick();
        PatientGroupListActivity groups = TestBackend.follow(all);
        tap(groups, "高血压");
        PatientGroupDetailActivity detail = TestBackend.follow(groups);
        TestBackend.await(() -> detail.findViewById(R.id.rl_add) != null);
        // the group's (empty) detail arrives first, as the doctor waits for the screen to load
        TestBackend.settle();
        detail.findViewById(R.id.rl_add).performClick();
        // The chooser starts after the click is handled, so the test waits for it.
        TestBackend.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ChooseForPatientGroupActivity choose = TestBackend.follow(detail);
        tap(choose, "周九");
        // 吴十 only asked to follow the doctor and was never accepted
        assertNull(findText(choose, "吴十"));
        shadowOf(choose).clickMenuItem(R.id.done);
        // Passes choose's result back to detail.
        PatientScreens.returnResult(detail, choose);
        TestBackend.await(() -> true);
        shadowOf(detail).clickMenuItem(R.id.done);
        TestBackend.await(detail::isFinishing);
        synchronized (server.store) {
            Map<String, Object> group = server.store.list("patientGroups").stream()
                    .filter(g -> String.valueOf(doctor.doctorId).equals(g.get("doctorId"))).findFirst().get();
            // durIds must equal a list holding only 周九's durId: the chosen patient once and nobody
            // else.
            assertEquals(java.util.List.of(zhou.get("durId")), group.get("durIds"));
        }
    }

    @Test
    public void prescriptionsArePickedFromThePatientsListForACaseRecord() {
        photoOrder(doctor, (String) zhou.get("userId"));
        openPatientTab();
        // opened as the case editor's prescription dialog opens it (that editor is not reached here)
        Bundle bundle = new Bundle();
        bundle.putString("name", "周九");
        bundle.putString("userId", (String) zhou.get("userId"));
        bundle.putInt("maxPicPresNum", 9);
        bundle.putInt("maxElePresNum", 9);
        // Both limits are 9, more than the single prescription seeded here.
        bundle.putSerializable("from_flag", "more_pres_from_consilia_edit");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MorePrescriptionOrInfoActivity.class).putExtra("bundle", bundle);
        MorePrescriptionOrInfoActivity more = Robolectric.buildActivity(MorePrescriptionOrInfoActivity.class, intent).setup().get();
        TestBackend.await(() -> more.findViewById(R.id.cb_sel_indicator) != null);
        // The first selection box is ticked; confirm returns the picked prescriptions under
        // selectedPrescription.
        more.findViewById(R.id.cb_sel_indicator).performClick();
        more.findViewById(R.id.btn_confirm).performClick();
        java.util.List<?> chosen = (java.util.List<?>) shadowOf(more).getResultIntent().getSerializableExtra("selectedPrescription");
        // One prescription was seeded, and one is returned.
        assertEquals(1, chosen.size());
    }

    @Test
    public void aGroupIsDeletedAfterConfirmation() {
        PatientScreens.group(doctor, "糖尿病");
        MainTabActivity main = openPatientTab(9);
        clickTile(main, "全部病人");
        AllPatientActivity all = TestBackend.follow(main);
        awaitText(all, "周九");
        all.findViewById(R.id.rl_group).performClick();
        PatientGroupListActivity groups = TestBackend.follow(all);
        android.view.View row = awaitText(groups, "糖尿病");
        // Climbs from the text to the child directly under the RecyclerView, the row view that
        // takes the long-press.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        row.performLongClick();
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Item 0 of the long-press menu, followed by the confirmation.
        menu.getListView().performItemClick(null, 0, 0);
        PatientScreens.confirm();
        TestBackend.await(() -> findText(groups, "糖尿病") == null);
        synchronized (server.store) {
            // The store holds no group for this doctor any more.
            assertEquals(0, server.store.list("patientGroups").stream()
                    .filter(g -> String.valueOf(doctor.doctorId).equals(g.get("doctorId"))).count());
        }
    }

    @Test
    public void aPatientTakenOutOfAGroupLeavesItsList() {
        PatientGroupDetailActivity detail = openGroup("高血压", java.util.List.of(zhou));
        View row = awaitText(detail, "周九");
        // Climbs to the nearest long-clickable ancestor, the view that handles the long-press.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Item 0 takes the patient out; the test accepts no confirmation here.
        menu.getListView().performItemClick(null, 0, 0);
        TestBackend.await(() -> findText(detail, "周九") == null);
    }

    @Test
    public void aGroupIsSavedWithItsListScrolledDown() {
        java.util.List<Map<String, Object>> members = new java.util.ArrayList<>();
        // 20 members, so the list is long enough to scroll.
        for (int i = 1; i <= 20; i++) {
            members.add(PatientEndpoints.addPatient(server, String.valueOf(doctor.doctorId), "病人" + i));
        }
        PatientGroupDetailActivity detail = openGroup("糖尿病", members);
        awaitText(detail, "病人1");
        android.widget.ListView list = detail.findViewById(R.id.lv_patient);
        // Scrolls to position 15; the wait makes sure the first visible row is no longer row 0
        // before saving.
        list.setSelection(15);
        TestBackend.await(() -> list.getFirstVisiblePosition() > 0);
        shadowOf(detail).clickMenuItem(R.id.done);
        // Saving while the list is scrolled must still finish the screen.
        TestBackend.await(detail::isFinishing);
    }

    /** The group's detail, opened from the groups list, with the given patients in the group. */
    PatientGroupDetailActivity openGroup(String name, java.util.List<Map<String, Object>> members) {
        // Creates the group, then adds each member's durId straight to the stored group's durIds,
        // which must be a mutable list; an empty members list leaves the group empty.
        PatientScreens.group(doctor, name);
        synchronized (server.store) {
            Map<String, Object> group = server.store.list("patientGroups").stream()
                    .filter(g -> String.valueOf(doctor.doctorId).equals(g.get("doctorId"))).findFirst().get();
            for (Map<String, Object> member : members) {
                ((java.util.List<Object>) group.get("durIds")).add(member.get("durId"));
            }
        }
        MainTabActivity main = openPatientTab(9);
        clickTile(main, "全部病人");
        AllPatientActivity all = TestBackend.follow(main);
        all.findViewById(R.id.rl_group).performClick();
        PatientGroupListActivity groups = TestBackend.follow(all);
        tap(groups, name);
        // Returns the detail screen started by tapping the group's name in the groups list.
        return TestBackend.follow(groups);
    }
}
