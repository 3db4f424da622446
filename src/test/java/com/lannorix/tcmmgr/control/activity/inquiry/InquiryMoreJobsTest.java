/*
 * Drives the inquiry-form screens end to end against the test backend: sending a template to a
 * patient, renaming it, copying a question, deleting filled forms and templates, setting the form
 * fee from a chat, and starting an e-prescription from a filled form. Each test seeds the shared
 * server store directly, usually through seedTemplate and the InquiryHooks helpers, and then walks
 * the UI from the workroom tile, the splash screen or the chat tab. It checks the outcome in the
 * store's lists or in the intent a screen starts. Most tests sign in with their own phone number,
 * so their seeded rows belong to a separate doctor.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.FollowupHooks;
import backend.InquiryHooks;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.bean.InquiryTemplateResultVO;
import com.lannorix.tcmmgr.bean.UserInfoResultVO;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.eprescription.EPrescriptions;
import com.lannorix.tcmmgr.control.activity.followup.FollowupActivity;
import com.lannorix.tcmmgr.control.activity.eprescription.ElectronPrescriptionActivity;
import com.lannorix.tcmmgr.control.activity.eprescription.SelfOwnedMedicineLoader;
import com.lannorix.tcmmgr.control.activity.patient.AllPatientActivity;
import com.lannorix.tcmmgr.control.activity.welcome.SplashActivity;
import com.lannorix.tcmmgr.control.activity.workroom.WorkroomScreens;
import com.lannorix.tcmmgr.util.ClipboardUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Inquiry-form jobs whose other actions no test drove yet: send a template to a patient, edit it, delete a filled form. */
@RunWith(RobolectricTestRunner.class)
public class InquiryMoreJobsTest extends BackendCase {
    /** The doctor's own template with one fill-in question. */
    private static Map<String, Object> seedTemplate(Store.Account me, String name) {
        // The store is locked so the two nextId calls and the append to inquiryTemplates happen as
        // one step for any other code that locks the same store.
        synchronized (server.store) {
            // Map.of is immutable, so both maps and the question list are copied into mutable
            // collections. The rename test later reads iteName from this same map object, and the
            // store keeps that object.
            Map<String, Object> fill = new LinkedHashMap<>(Map.of("itqId", String.valueOf(server.store.nextId()), "itqType", 1,
                    "itqSort", 1, "itqQuestionContent", "饮食如何"));
            // iteType 2 and ownerId tie the template to the given doctor. The single fill-in
            // question, 饮食如何, is the text the detail screen is later awaited on.
            Map<String, Object> template = new LinkedHashMap<>(Map.of("iteId", String.valueOf(server.store.nextId()), "iteName", name,
                    "iteType", 2, "interrogationTemplateQuestionVOS", new ArrayList<>(List.of(fill)), "ownerId", me.doctorId));
            server.store.list("inquiryTemplates").add(template);
            return template;
        }
    }

    /** Workroom's inquiry-form tile (funcId 10) → my templates. */
    private static InquiryFromHomeActivity openHome(MainTabActivity main, int rows) {
        // Callers pass 3 rows with one template seeded, so the home list's adapter counts more
        // items than templates alone. Waiting on the exact count keeps the tests from reading a
        // half-loaded list.
        InquiryFromHomeActivity home = EPrescriptions.openTile(main, 10);
        ListView list = home.findViewById(R.id.lv_inquiry_list);
        TestBackend.await(() -> list.getAdapter().getCount() == rows);
        return home;
    }

    private static InquiryTemplateDetailActivity openTemplate(InquiryFromHomeActivity home, String name) {
        ListView list = home.findViewById(R.id.lv_inquiry_list);
        // Scans every adapter item, skips those that are not templates, and clicks the row whose
        // template name matches. The row view is built with getView so performItemClick has a view
        // to pass to the listener.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof InquiryTemplateResultVO && name.equals(((InquiryTemplateResultVO) item).getIteName())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        // The detail activity is only taken from the started intent once the click has produced
        // one. The wait on the 饮食如何 question then confirms that the template's content has loaded.
        TestBackend.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        InquiryTemplateDetailActivity detail = TestBackend.follow(home);
        WorkroomScreens.await(detail.findViewById(R.id.rv_detail), "饮食如何");
        return detail;
    }

    @Test
    public void aTemplateIsSentToAPatientChosenFromAllPatients() {
        MainTabActivity main = EPrescriptions.home("13700000601", 10);
        Map<String, Object> template = seedTemplate(EPrescriptions.doctor, "脾胃问诊");
        Map<String, Object> patient = InquiryHooks.addPatient(server, EPrescriptions.doctor.doctorId, "鲁四");
        InquiryTemplateDetailActivity detail = openTemplate(openHome(main, 3), "脾胃问诊");

        // Sending opens the all-patients chooser for a result, and the chooser's choice comes back
        // through the detail screen.
        detail.findViewById(R.id.tv_send_patient).performClick();
        TestBackend.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        AllPatientActivity chooser = TestBackend.follow(detail);
        WorkroomScreens.tap(WorkroomScreens.await(chooser, "鲁四"));
        // Robolectric does not hand results between activities by itself. The chooser's result
        // code and intent are passed back to the detail screen against the intent it started for a
        // result.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Passes once the store holds a message addressed to the chosen patient, with category 12
        // and content containing the template's iteId.
        TestBackend.await(() -> server.store.list("messages").stream().anyMatch(m -> patient.get("userId").equals(m.get("userId"))
                && Integer.valueOf(12).equals(m.get("category")) && String.valueOf(m.get("msgContent")).contains((String) template.get("iteId"))));
    }

    @Test
    public void aTemplateIsRenamedFromItsDetail() {
        MainTabActivity main = EPrescriptions.home("13700000602", 10);
        Map<String, Object> template = seedTemplate(EPrescriptions.doctor, "初诊问诊");
        InquiryTemplateDetailActivity detail = openTemplate(openHome(main, 3), "初诊问诊");

        detail.findViewById(R.id.rl_edit).performClick();
        InquiryEditActivity edit = TestBackend.follow(detail);
        RecyclerView questions = edit.findViewById(R.id.rv_inquiry_question_list);
        // The first edit field in the question list shows the template's current name, so it is
        // found by that text and retyped.
        EditText title = (EditText) WorkroomScreens.await(questions, "初诊问诊");
        title.setText("复诊问诊");
        edit.findViewById(R.id.tv_sure).performClick();
        TestBackend.await(() -> "复诊问诊".equals(template.get("iteName")));
        // The rename must leave the template's one question in place.
        assertEquals(1, ((List<?>) template.get("interrogationTemplateQuestionVOS")).size());
    }

    @Test
    public void aFilledFormIsDeletedFromTheList() throws Exception {
        MainTabActivity main = EPrescriptions.home("13700000603", 10);
        Map<String, Object> template = seedTemplate(EPrescriptions.doctor, "失眠问诊");
        Map<String, Object> patient = InquiryHooks.addPatient(server, EPrescriptions.doctor.doctorId, "苗五");
        // Seeds a filled form for 苗五 on the new template. The returned map is the object later
        // checked for removal from inquiryForms.
        Map<String, Object> form = InquiryHooks.fillInquiry(server, EPrescriptions.doctor.doctorId, (String) template.get("iteId"),
                String.valueOf(patient.get("userId")), "苗五", 2, 30, "心烦不寐", Map.of());
        InquiryFromHomeActivity home = openHome(main, 3);
        home.findViewById(R.id.cv_done_inquiry).performClick();
        InquiryDoneActivity done = TestBackend.follow(home);
        RecyclerView forms = done.findViewById(R.id.rv_done_inquiry);
        View row = WorkroomScreens.await(forms, "苗五");
        // The matching text sits somewhere inside a row. The loop climbs to the view that is a
        // direct child of the RecyclerView, and the long-press is performed on that row.
        while (row.getParent() != forms) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        TestBackend.await(() -> !server.store.list("inquiryForms").contains(form));
        // Both the store and the on-screen list must lose the form. The second wait covers the
        // adapter being refreshed after deletion.
        TestBackend.await(() -> WorkroomScreens.find(forms, "苗五") == null);
    }
    @Test
    public void aFilledFormStartsAnEPrescriptionForItsPatient() throws Exception {
        // a certified doctor: prescribing asks for it
        Store.Account me = TestBackend.signIn("13700000604", "王医生");
        me.status = 1;
        Map<String, Object> template = seedTemplate(me, "咳嗽问诊");
        Map<String, Object> patient = InquiryHooks.addPatient(server, me.doctorId, "翟八");
        InquiryHooks.fillInquiry(server, me.doctorId, (String) template.get("iteId"),
                String.valueOf(patient.get("userId")), "翟八", 1, 52, "咳嗽痰多", Map.of());
        // The app is started from the splash screen after signIn, so it opens with the account
        // whose status was just changed. The test then follows splash into the main tab.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestBackend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainTabActivity main = TestBackend.follow(splash);
        InquiryFromHomeActivity home = openHome(main, 3);
        home.findViewById(R.id.cv_done_inquiry).performClick();
        InquiryDoneActivity done = TestBackend.follow(home);
        WorkroomScreens.tap(WorkroomScreens.await(done.findViewById(R.id.rv_done_inquiry), "翟八"));
        TestBackend.await(() -> shadowOf(done).peekNextStartedActivity() != null);
        InquiryDetailActivity detail = TestBackend.follow(done);
        TestBackend.await(() -> ((RecyclerView) detail.findViewById(R.id.rv_detail)).getAdapter() != null);
        TestBackend.awaitStatus(1);

        detail.findViewById(R.id.tv_bottom_four).performClick();
        // The medicine-type dialog is a DialogFragment looked up by its tag. Its RecyclerView is
        // reached through the fragment's view.
        TestBackend.await(() -> detail.getSupportFragmentManager().findFragmentByTag("ElecMedicineTypeChooseDialog") != null);
        RecyclerView types = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ElecMedicineTypeChooseDialog"))
                .requireView().findViewById(R.id.xrv_view);
        // row 0 is the list's refresh header; the stand-in's two types follow, 饮片 first
        TestBackend.await(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 3);
        // RecyclerView only creates view holders during layout. Without measure and layout,
        // findViewHolderForAdapterPosition would have no holder to return for position 1.
        types.measure(0, 0);
        types.layout(0, 0, 480, 1600);
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_item).performClick();
        Intent editor = shadowOf(detail).getNextStartedActivity();
        assertEquals(ElectronPrescriptionActivity.class.getName(), editor.getComponent().getClassName());
        // Position 1, the first type after the header, must reach the prescription editor as
        // medicine type 1, with the filled form's patient passed as patientInfo.
        assertEquals(1, editor.getIntExtra(SelfOwnedMedicineLoader.KEY_CHOSEN_MEDICINE_TYPE, 0));
        UserInfoResultVO chosen = (UserInfoResultVO) editor.getSerializableExtra("patientInfo");
        assertEquals("翟八", chosen.getUserName());
        assertEquals(patient.get("userId"), chosen.getUserId());
    }
    @Test
    public void fromTheChatTheFormsFeeIsSetAndAFormDeleted() {
        Store.Account me = TestBackend.signIn("13700000605", "王医生");
        Map<String, Object> template = seedTemplate(me, "随访问诊");
        Map<String, Object> patient = InquiryHooks.addPatient(server, me.doctorId, "包九");
        FollowupHooks.addPatientMessage(server, me.doctorId, patient, 0, "复诊前要填吗");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestBackend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainTabActivity main = TestBackend.follow(splash);
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
        TestBackend.await(() -> main.findViewById(R.id.xrv_view) != null);
        View threads = main.findViewById(R.id.xrv_view);
        // A one-element array lets the waiting lambda hand the found view back, since a lambda
        // cannot assign a local variable.
        TextView[] thread = new TextView[1];
        TestBackend.await(() -> {
            // laid out tall: the tiles the server enables fill the list's header
            threads.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            threads.layout(0, 0, 1080, 20000);
            thread[0] = TestBackend.find(threads, "包九");
            return thread[0] != null;
        });
        // Tapping the patient's thread opens the chat. From there the inquiry entry lists the
        // doctor's templates, and only the one seeded template is expected.
        WorkroomScreens.tap(thread[0]);
        FollowupActivity chat = TestBackend.follow(main);
        chat.findViewById(R.id.ll_inquiry).performClick();
        InquiryFromChatActivity forms = TestBackend.follow(chat);
        ListView list = forms.findViewById(R.id.lv_inquiry_list);
        TestBackend.await(() -> list.getAdapter().getCount() == 1);

        forms.findViewById(R.id.rl_price).performClick();
        // The fee dialog is a DialogFragment whose Dialog is created after the fragment is added.
        // Both are awaited before its fields are touched.
        TestBackend.await(() -> forms.getSupportFragmentManager().findFragmentByTag("InquirySettingFeeDialog") != null);
        DialogFragment fee = (DialogFragment) forms.getSupportFragmentManager().findFragmentByTag("InquirySettingFeeDialog");
        TestBackend.await(() -> fee.getDialog() != null);
        // the doctor takes a moment to read and type
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ((EditText) fee.getDialog().findViewById(R.id.et_money)).setText("15");
        fee.getDialog().findViewById(R.id.tv_sure).performClick();
        // A fee of 15 shows as ¥15 in the price label once the save has gone through.
        TestBackend.await(() -> "¥15".equals(((TextView) forms.findViewById(R.id.tv_price)).getText().toString()));

        WorkroomScreens.find(list, "随访问诊");
        // The long-press goes to the type label of the first visible row, the only template. The
        // confirm dialog's positive button then deletes it.
        list.getChildAt(0).findViewById(R.id.tv_inquiry_type).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting in this list removes the template itself from inquiryTemplates, not a filled
        // form.
        TestBackend.await(() -> !server.store.list("inquiryTemplates").contains(template));
        TestBackend.await(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void aQuestionIsCopiedFromTheTemplatesDetail() {
        MainTabActivity main = EPrescriptions.home("13700000606", 10);
        seedTemplate(EPrescriptions.doctor, "舌象问诊");
        InquiryTemplateDetailActivity detail = openTemplate(openHome(main, 3), "舌象问诊");

        WorkroomScreens.find(detail.findViewById(R.id.rv_detail), "饮食如何").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("饮食如何", ClipboardUtils.getClipboardText(detail));
    }
}
