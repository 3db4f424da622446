/*
 * Drives the prescription editor under Robolectric against TestBackend: each test gets an editor
 * (from a record, a common prescription or a chat), fills its patient page, previews it and acts
 * on the button tapped there, then checks toasts, started screens and what the backend store
 * holds. A child screen is reached with TestBackend.follow, and its result is handed back with
 * receiveResult against the intent the parent started, which the helpers read with a peek before
 * following. Store reads hold the store's lock. The list helpers lay a list out tall enough to
 * find a row by its text.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import static com.lannorix.tcmmgr.control.activity.eprescription.CommonDetailTest.editorFromCommon;
import static com.lannorix.tcmmgr.control.activity.eprescription.CommonDetailTest.herb;
import static com.lannorix.tcmmgr.control.activity.eprescription.CommonDetailTest.herbInStock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import backend.FollowupHooks;
import backend.PatientEndpoints;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.bean.ShareInfo;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.followup.FollowMakePrescriptionActivity;
import com.lannorix.tcmmgr.control.activity.followup.FollowupActivity;
import com.lannorix.tcmmgr.control.activity.patient.PharmacyHome2Activity;
import com.lannorix.tcmmgr.control.activity.patient.TakePictureActivity;
import com.lannorix.tcmmgr.control.base.UMShareActivityDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The prescription editor's main job: write, preview and send a prescription to the patient or to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ElectronSendTest extends BackendCase {
    /** A herb line of the pharmacy's stock piece m{typeId} (see CommonDetailTest.herbInStock). */
    private static Map<String, Object> stocked(int typeId, String name, int grams) {
        // Copied into a LinkedHashMap, which takes the two stock keys below and keeps the key
        // order. The typeId becomes both the herb id ("m" + typeId, so 13401 gives "m13401") and
        // medicineTypeId, which ties the line to the stock piece made by herbInStock with the same
        // number.
        Map<String, Object> line = new java.util.LinkedHashMap<>(EPrescriptions.herb("m" + typeId, name, grams, 0.5));
        line.put("medicineTypeId", typeId);
        line.put("medicineType", 2);
        return line;
    }

    /** A herb line of a common prescription as the app's common-prescription editor saves it (with its sum). */
    private static Map<String, Object> commonHerb(String id, String name, int grams, int typeId) {
        // Same copy-then-add pattern as stocked: medicineAmountSum is set equal to the grams, so a
        // 9 g line carries a sum of 9.
        Map<String, Object> line = new java.util.LinkedHashMap<>(herb(id, name, grams, typeId));
        line.put("medicineAmountSum", grams);
        return line;
    }

    /** Enters the patient, diagnosis and fee on the editor's patient page and brings them back. */
    static void enterPatient(ElectronPrescriptionActivity editor, String name, String diagnosis) {
        // The click starts the patient page for a result. The request intent is peeked, not
        // consumed, so it can be matched with the page's answer below.
        editor.findViewById(R.id.rl_patient_info).performClick();
        Intent asked = shadowOf(editor).peekNextStartedActivityForResult().intent;
        ElecPatientInfoActivity page = TestBackend.follow(editor);
        ((TextView) page.findViewById(R.id.patient_name)).setText(name);
        ((CompoundButton) page.findViewById(R.id.patient_man)).setChecked(true);
        ((TextView) page.findViewById(R.id.patient_age)).setText("35");
        ((TextView) page.findViewById(R.id.et_diagnose)).setText(diagnosis);
        ((TextView) page.findViewById(R.id.et_diagnose_fee)).setText("20");
        // Confirming should close the page. The assertion fails early if the page stayed open, for
        // example when a field failed its check.
        shadowOf(page).clickMenuItem(R.id.confirm);
        assertTrue(page.isFinishing());
        // Delivers the page's result code and data to the editor as if the page had returned
        // normally. This is what fills tv_diagnose in the calling test.
        shadowOf(editor).receiveResult(asked, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    /** Previews the prescription and taps the preview's button; the preview hands its choice back to the editor. */
    private static void previewAndTap(ElectronPrescriptionActivity editor, int button) {
        // tv_bottom_four is the editor's preview button. It either starts the preview or shows a
        // toast when a check fails.
        editor.findViewById(R.id.tv_bottom_four).performClick();
        // Waits for whichever comes first. A toast here means the editor refused to preview, and
        // the next line turns that into a failure with the toast text.
        TestBackend.await(() -> shadowOf(editor).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The editor's request intent is kept so the preview's choice can be returned to it on the
        // last line.
        Intent opened = shadowOf(editor).peekNextStartedActivityForResult().intent;
        ElectronPreviewActivity preview = TestBackend.follow(editor);
        // Lets the preview finish loading before the button is tapped.
        TestBackend.settle();
        preview.findViewById(button).performClick();
        assertTrue(preview.isFinishing());
        shadowOf(editor).receiveResult(opened, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
    }

    /**
     * The records tile's only prescription (of the given diagnosis and number of herbs), written again as
     * 饮片 at the pharmacy 同仁药房: the editor with the herbs of the record.
     */
    private static ElectronPrescriptionActivity editorFromRecord(MainTabActivity main, String diagnosis, int herbs) {
        // Opens the only record from the records tile. This assumes the doctor has exactly one
        // prescription, which each test makes with EPrescriptions.submit.
        ElectronPreviewActivity record = ElectronPreviewTest.openFromRecords(main);
        TextView shown = record.findViewById(R.id.tv_clinical_diagnosis);
        // Waits until the record shows the expected diagnosis. Tapping earlier could write again
        // from a record that has not loaded yet.
        TestBackend.await(() -> shown.getText().toString().contains(diagnosis));
        record.findViewById(R.id.tv_bottom_four).performClick();
        CommonDetailTest.chooseType(record, "饮片");
        ElectronPrescriptionActivity editor = TestBackend.follow(record);
        // The editor gets its herbs asynchronously. Waiting for the exact count (2 for 柴胡 and 黄芩)
        // guards against checking a half-filled list.
        TestBackend.await(() -> editor.medicines.size() == herbs);
        return editor;
    }

    /** The signed-in doctor's prescription stored last at the stand-in. */
    private static Map<String, Object> lastPrescription() {
        // The store's lock is held while its list is streamed. reduce((a, b) -> b) keeps the last
        // of the doctor's prescriptions in store order, and orElseThrow fails the test if the
        // doctor has none.
        synchronized (TestBackend.get().store) {
            return TestBackend.get().store.list("prescriptions").stream()
                    .filter(p -> p.get("ownerId").equals(EPrescriptions.doctor.doctorId)).reduce((a, b) -> b).orElseThrow();
        }
    }

    /**
     * Happy path: the record is linked to a patient through /common/relevant-e-prescription, so
     * tapping tv_bottom_three in the preview sends the prescription, closes the editor and leaves
     * a message for that patient.
     */
    @Test
    public void aPrescriptionWrittenAgainFromTheRecordsIsSentToItsPatient() {
        // Signs in the doctor. Both herbs are then put in stock so that the record's lines can be
        // written again from it.
        MainTabActivity main = EPrescriptions.home("13400001101", 75);
        herbInStock(13401, "柴胡", null);
        herbInStock(13402, "黄芩", null);
        // The userId comes from the patient the backend creates, and later assertions compare the
        // sent prescription's usrId and the message's userId against it.
        String userId = (String) PatientEndpoints.addPatient(TestBackend.get(), String.valueOf(EPrescriptions.doctor.doctorId), "赵六")
                .get("userId");
        String earlier = EPrescriptions.submit(EPrescriptions.doctor, "赵六", "少阳证",
                List.of(stocked(13401, "柴胡", 12), stocked(13402, "黄芩", 9)));
        // This link is the only difference from the next test, and it is what lets the send reach
        // the patient.
        EPrescriptions.post(EPrescriptions.doctor, "/common/relevant-e-prescription", Map.of("prescriptionId", earlier, "userId", userId));
        ElectronPrescriptionActivity editor = editorFromRecord(main, "少阳证", 2);

        // The diagnosis entered here (往来寒热) replaces the record's 少阳证, and the stored prescription
        // must carry the new one.
        enterPatient(editor, "赵六", "往来寒热");
        assertEquals("往来寒热", ((TextView) editor.findViewById(R.id.tv_diagnose)).getText().toString());
        previewAndTap(editor, R.id.tv_bottom_three);
        TestBackend.await(editor::isFinishing);
        assertEquals("处方已发送", ShadowToast.getTextOfLatestToast());

        // The last stored prescription must keep the edited diagnosis, the linked patient's id and
        // both herb lines.
        Map<String, Object> sent = lastPrescription();
        assertEquals("往来寒热", sent.get("clinicalDiagnosis"));
        assertEquals(userId, sent.get("usrId"));
        assertEquals(2, ((List<?>) sent.get("prescriptionMedicines")).size());
        synchronized (TestBackend.get().store) {
            // A message with category 9 must exist for the patient, naming the sent
            // prescriptionId.
            assertTrue(TestBackend.get().store.list("messages").stream().anyMatch(m -> userId.equals(m.get("userId"))
                    && Integer.valueOf(9).equals(m.get("category")) && sent.get("prescriptionId").equals(m.get("electronicPrescriptionId"))));
        }
        // The chat shows the prescription sent.
        FollowupActivity chat = openChat(main, "赵六");
        // The patient's chat must list the sent prescription as a row with the text "查看处方".
        TestBackend.await(() -> shown(chat.findViewById(R.id.listview), "查看处方") != null);
    }

    /**
     * Counter-case to the first test: the record is never linked to a patient.
     */
    @Test
    public void aPrescriptionGoesOnlyToALinkedPatient() {
        MainTabActivity main = EPrescriptions.home("13400001106", 75);
        herbInStock(13406, "葛根", null);
        EPrescriptions.submit(EPrescriptions.doctor, "周十", "项背强", List.of(stocked(13406, "葛根", 15)));
        ElectronPrescriptionActivity editor = editorFromRecord(main, "项背强", 1);
        enterPatient(editor, "周十", "项背强");

        // The record has no patient of the doctor's linked to it: the prescription is kept but not sent.
        previewAndTap(editor, R.id.tv_bottom_three);
        // Sending must fail with the toast "请先关联患者", and the editor must stay open.
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先关联患者", ShadowToast.getTextOfLatestToast());
        assertEquals(false, editor.isFinishing());
        // The prescription is still stored; the assertion below checks that no message refers to
        // its id.
        Object kept = lastPrescription().get("prescriptionId");
        synchronized (TestBackend.get().store) {
            assertTrue(TestBackend.get().store.list("messages").stream().noneMatch(m -> kept.equals(m.get("electronicPrescriptionId"))));
        }
    }

    /**
     * A common prescription goes through the editor's dose-count check and is then shared. Sharing
     * stores the prescription and opens UMShareActivityDialog with a link to it.
     */
    @Test
    public void aPrescriptionTakenFromACommonOneIsSharedToWeChat() {
        herbInStock(13403, "麻黄", null);
        // editorFromCommon (in CommonDetailTest) gives an editor with the single 麻黄 line. The dose
        // count is not filled in yet.
        ElectronPrescriptionActivity editor = editorFromCommon("13400001102", 1, "饮片", commonHerb("m13403", "麻黄", 9, 13403));
        enterPatient(editor, "钱七", "风寒表实");
        editor.findViewById(R.id.tv_bottom_four).performClick();
        // With no dose count, the preview is refused with the toast "副数必须大于0", and no screen is
        // started.
        assertEquals("副数必须大于0", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
        ((TextView) editor.findViewById(R.id.et_count)).setText("5");
        // Clears the toast so previewAndTap's check that no toast was shown does not trip over the
        // earlier one.
        ShadowToast.reset();

        // ll_bottom_two is the preview's share choice. The editor then stores the prescription and
        // starts the share dialog.
        previewAndTap(editor, R.id.ll_bottom_two);
        TestBackend.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Map<String, Object> saved = lastPrescription();
        assertEquals("钱七", saved.get("usrName"));
        assertEquals("风寒表实", saved.get("clinicalDiagnosis"));
        // The 5 typed into et_count is stored as packageAmount.
        assertEquals(5, ((Number) saved.get("packageAmount")).intValue());
        assertEquals("麻黄", ((Map<?, ?>) ((List<?>) saved.get("prescriptionMedicines")).get(0)).get("medicineName"));
        UMShareActivityDialog share = TestBackend.follow(editor);
        // The share link must carry the stored prescriptionId as a query parameter.
        ShareInfo info = share.getIntent().getParcelableExtra("extra_share_info");
        assertTrue(info.getUrl(), info.getUrl().contains("prescriptionId=" + saved.get("prescriptionId")));
        // No share app is installed here: WeChat reports that the share failed.
        share.findViewById(R.id.weixin).performClick();
        // Only the end of the toast is compared, because the failure text may start with a
        // platform-specific prefix.
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().endsWith("分享失败啦"));
    }

    /** Types into a suggestion field and picks the first suggestion the server sent. */
    private static void pickSuggestion(AutoCompleteTextView field, String typed, String expected) {
        // Settles pending work first, so the field's adapter is in place before typing.
        TestBackend.settle();
        field.requestFocus();
        field.setText(typed);
        // The popup shows only after the server's suggestions arrive, so the test waits for it to
        // be showing with at least one entry.
        TestBackend.await(() -> field.isPopupShowing() && field.getAdapter() != null && field.getAdapter().getCount() > 0);
        assertEquals(expected, field.getAdapter().getItem(0));
        // AutoCompleteTextView keeps its popup in the private field mPopup. Reading it by
        // reflection gives the ListView that a real tap would hit.
        ListView list = ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).getListView();
        // Clicks row 0 with the view the adapter builds for it, which fills the field with that
        // suggestion.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(expected, field.getText().toString());
    }

    @Test
    public void theAdviceAndRemarkFieldsSuggestWhatTheDoctorWroteBefore() {
        herbInStock(13404, "桂枝", null);
        // The editor is opened first, then an earlier prescription is submitted for the same
        // doctor straight to the backend. Its advice and odrContent are what the two fields should
        // suggest.
        ElectronPrescriptionActivity editor = editorFromCommon("13400001103", 1, "饮片", herb("m13404", "桂枝", 9, 13404));
        Map<String, Object> earlier = new java.util.LinkedHashMap<>(Map.of("usrName", "孙八", "clinicalDiagnosis", "感冒",
                "packageAmount", 3, "advice", "忌食生冷油腻", "odrContent", "饭后温服", "prescriptionMedicineType", 1,
                "prescriptionMedicines", List.of(stocked(13404, "桂枝", 9))));
        EPrescriptions.post(EPrescriptions.doctor, "/common/submit-prescription",
                Map.of("ePrescriptionVO", new com.google.gson.Gson().toJson(earlier)));

        // Typing a substring ("生冷") must bring up the whole earlier advice as the first
        // suggestion, and the same holds for the remark field with "温服".
        pickSuggestion(editor.findViewById(R.id.et_exhort), "生冷", "忌食生冷油腻");
        pickSuggestion(editor.findViewById(R.id.et_remark), "温服", "饭后温服");
    }

    /**
     * Taps the opener and waits for the dialog tagged ElectronMedicineTypeDialog and for its view.
     * It then checks the title and taps tv_known, and passes only once the fragment has left the
     * manager, meaning the dialog was dismissed.
     */
    private static void carefullyChosenExplained(FragmentActivity screen, View opener) {
        opener.performClick();
        TestBackend.await(() -> screen.getSupportFragmentManager().findFragmentByTag("ElectronMedicineTypeDialog") != null);
        DialogFragment about = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ElectronMedicineTypeDialog");
        TestBackend.await(() -> about.getView() != null);
        assertEquals("关于精选药材", ((TextView) about.requireView().findViewById(R.id.tv_title)).getText().toString());
        about.requireView().findViewById(R.id.tv_known).performClick();
        TestBackend.await(() -> screen.getSupportFragmentManager().findFragmentByTag("ElectronMedicineTypeDialog") == null);
    }

    @Test
    public void thePhotoOrderExplainsCarefullyChosenHerbs() throws IOException {
        EPrescriptions.home("13400001104");
        // Writes a real 20×20 PNG into the cache dir so the photo screen has an existing file to
        // show. The try-with-resources closes the stream before the path is used.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rx13400001104.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // as the pharmacy home forwards the photo picker's answer (PharmacyHome2Activity.startPhotoPicker)
        Intent picked = new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(List.of(photo.getAbsolutePath())));
        // Builds TakePictureActivity directly, with the picker's answer nested as an Intent extra
        // under PharmacyHome2Activity.selectedPhotosKey.
        TakePictureActivity take = Robolectric.buildActivity(TakePictureActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TakePictureActivity.class).putExtra(PharmacyHome2Activity.selectedPhotosKey, picked)).setup().get();
        TestBackend.settle();

        carefullyChosenExplained(take, take.findViewById(R.id.tv_what_carefully));
    }

    @Test
    public void theChatsPhotoPrescriptionExplainsCarefullyChosenHerbs() {
        // The chat needs a certified doctor (certification(1)) and a patient who has written a
        // message before the prescribe button is tapped.
        MainTabActivity main = EPrescriptions.home("13400001105");
        CommonDetailTest.certification(1);
        Map<String, Object> patient = FollowupHooks.addPatient(TestBackend.get(), EPrescriptions.doctor.doctorId, "李九");
        FollowupHooks.addPatientMessage(TestBackend.get(), EPrescriptions.doctor.doctorId, patient, 0, "请开方");
        FollowupActivity chat = openChat(main, "李九");
        // awaitStatus(1) is called before the prescribe button is tapped; the chat's prescribe
        // path follows from it.
        TestBackend.awaitStatus(1);
        chat.findViewById(R.id.ll_take_prescribe).performClick();
        FollowMakePrescriptionActivity make = TestBackend.follow(chat);
        TestBackend.settle();

        carefullyChosenExplained(make, make.findViewById(R.id.tv_what_carefully));
    }

    /** The patient tab's row of the named patient opens the chat. */
    private static FollowupActivity openChat(MainTabActivity main, String name) {
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
        // The patient tab's list fills in asynchronously, so the test waits until the named row
        // exists.
        TestBackend.await(() -> main.findViewById(R.id.xrv_view) != null && row(main.findViewById(R.id.xrv_view), name) != null);
        row(main.findViewById(R.id.xrv_view), name).performClick();
        return TestBackend.follow(main);
    }

    /**
     * Climbs from the matching label to the nearest ancestor whose parent is the RecyclerView,
     * which is the row the list clicks. It returns null when no label matches or no RecyclerView
     * is above it.
     */
    private static View row(View list, String text) {
        View label = shown(list, text);
        View row = label;
        while (row != null && row.getParent() instanceof View && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row != null && row.getParent() instanceof androidx.recyclerview.widget.RecyclerView ? row : null;
    }

    /** The view of the list showing the given text, once the list is laid out tall enough for all its rows. */
    private static View shown(View list, String text) {
        // A fixed 1080×20000 px exact size makes the list lay out and bind every row. At a normal
        // height, rows below the fold would have no views to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return find(list, text);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text exactly
     * and which is shown. Hidden or detached views are skipped, so a label in a GONE branch does
     * not match.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
