/*
 * Tests the common prescription detail screen, reached from the common list or the prescription
 * search, and what it leads to: deleting, renaming, sharing and taking the prescription into the
 * editor. Package-visible static helpers seed the backend with common prescriptions, formula
 * types, herb stock and the certification status, and walk the screens; editorFromCommon chains
 * them into the full path to the editor. The helpers read EPrescriptions.doctor, so a sign-in
 * through EPrescriptions.home must come before them. Where data changes, the tests check the
 * server store as well as the screen.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.PrescriptionEndpoints;

import com.google.gson.Gson;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.model.database.UserInfoDao;

import greendao.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** A common prescription's detail (from the common list or the prescription search) and what it starts. */
@RunWith(RobolectricTestRunner.class)
public class CommonDetailTest extends BackendCase {
    /** Saves a common prescription of the signed-in doctor as the app's editor sends it. */
    static void saveCommon(String name, String effect, Map<String, Object>... herbs) {
        // The prescription goes as a JSON string under commonlyPrescription, with the herb maps as
        // its medicine list; effect may be empty.
        EPrescriptions.post(EPrescriptions.doctor, "/common/save-commonly-prescription", Map.of("commonlyPrescription",
                new Gson().toJson(Map.of("prescriptionName", name, "effect", effect, "prescriptionMedicines", List.of(herbs)))));
    }

    /**
     * A herb made with id m followed by a typeId, and that same typeId, lines up with the ordinary
     * piece herbInStock seeds for it.
     */
    static Map<String, Object> herb(String id, String name, int grams, int typeId) {
        return Map.of("medicineId", id, "medicineName", name, "medicineAmount", String.valueOf(grams), "medicineUnit", "g",
                "medicineTypeId", typeId);
    }

    /** The common list's only row (tab 0 of CommonPrescriptionActivity) with the given number of rows. */
    static RecyclerView commonList(CommonPrescriptionActivity page, int rows) {
        ((ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(0);
        TestBackend.await(() -> true);
        View root = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CommonPrescriptionFragment)
                .findFirst().orElseThrow().requireView();
        RecyclerView list = root.findViewById(R.id.iRecyclerView);
        // The adapter holds one extra item after the rows, so rows + 1 means every row arrived;
        // with rows 0 it waits for that extra item alone.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows + 1);
        // A fixed tall layout binds a holder for every row, which findViewHolderForAdapterPosition
        // needs.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** Taps the first common prescription of the list and opens its detail once the server's copy shows. */
    static CommonlyPrescriptionDetailActivity openDetail(CommonPrescriptionActivity page) {
        // Waits for exactly one row, so the list must hold only this doctor's single prescription.
        commonList(page, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemView).performClick();
        // Waits until the page has queued the detail's start before following it.
        TestBackend.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        CommonlyPrescriptionDetailActivity detail = TestBackend.follow(page);
        TestBackend.settle();
        return detail;
    }

    /** The server gives the doctor's certification status (1 certified, 2 being certified), and the device keeps it. */
    static void certification(int status) {
        TestBackend.settle();
        // The status is set on both the server's doctor and the device's stored user info, so the
        // two agree.
        EPrescriptions.doctor.status = status;
        UserInfo user = UserInfoDao.getCurrentUserInfo(RuntimeEnvironment.getApplication());
        user.setStatus(status);
        UserInfoDao.saveUserInfo(RuntimeEnvironment.getApplication(), user);
    }

    /** A formula type the server offers (get-prescription-type): type id, its prescription type id and name. */
    static void formulaType(int typeId, int prescriptionTypeId, String name) {
        // The prescription type id is given apart from the type id; editorFromCommon passes 10
        // plus the type id, so type 1 gets 11.
        PrescriptionEndpoints.addCatalogueItem(TestBackend.get(), "prescriptionTypes", Map.of("typeId", typeId, "prescriptionTypeId",
                prescriptionTypeId, "typeName", name, "display", 1, "ownerId", EPrescriptions.doctor.doctorId));
    }

    /** Taps "take" on the detail and picks the formula type of the given name; returns the editor's intent. */
    static Intent take(CommonlyPrescriptionDetailActivity detail, String typeName) {
        detail.findViewById(R.id.tv_take).performClick();
        return chooseType(detail, typeName);
    }

    /** Picks the formula type of the given name in the type chooser the screen shows; returns the editor's intent. */
    static Intent chooseType(FragmentActivity screen, String typeName) {
        // The chooser is a dialog fragment found by its tag; it appears after the tap, so the
        // lookup is polled.
        TestBackend.await(() -> screen.getSupportFragmentManager().findFragmentByTag("ElecMedicineTypeChooseDialog") != null);
        DialogFragment types = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ElecMedicineTypeChooseDialog");
        RecyclerView typeList = types.requireView().findViewById(R.id.xrv_view);
        // Row 0 is the list's refresh header; the types follow.
        TestBackend.await(() -> typeList.getAdapter() != null && typeList.getAdapter().getItemCount() > 1);
        // Laid out tall enough to bind every type row the loop visits.
        typeList.measure(0, 0);
        typeList.layout(0, 0, 480, 1600);
        // Starts at 1 to skip the header row; names are compared with contentEquals and the click
        // goes to rl_item inside the matching row.
        for (int i = 1; i < typeList.getAdapter().getItemCount(); i++) {
            View row = typeList.findViewHolderForAdapterPosition(i).itemView;
            if (typeName.contentEquals(((TextView) row.findViewById(R.id.tv_type_name)).getText())) {
                row.findViewById(R.id.rl_item).performClick();
                // The editor's intent is peeked, not taken, so the caller can still follow it.
                return shadowOf(screen).peekNextStartedActivity();
            }
        }
        // Reached only when no row carried the given name.
        throw new AssertionError("no formula type " + typeName);
    }

    /**
     * A herb of a pharmacy's self-owned medicine list (get-self-owned-medicine/zip): its ordinary piece
     * (medicine type 2) and, given a second name, the carefully chosen piece (type 4) of the same herb.
     */
    static void herbInStock(int typeId, String name, String chosenName) {
        // The list is mutable because the chosen piece may be added; ids are m or c followed by
        // the type id, and both pieces belong to pharmacy 3.
        List<Map<String, Object>> pieces = new java.util.ArrayList<>(List.of(Map.of("medicineId", "m" + typeId, "medicineName", name,
                "medicineTypeId", typeId, "medicineType", 2, "phyId", 3, "status", 1, "medicinePrice", 0.5, "medicineUnit", "g",
                "medicineSpecifications", "统货")));
        // Without a chosen name only the ordinary piece is seeded.
        if (chosenName != null) {
            pieces.add(Map.of("medicineId", "c" + typeId, "medicineName", chosenName, "medicineTypeId", typeId, "medicineType", 4,
                    "phyId", 3, "status", 1, "medicinePrice", 0.8, "medicineUnit", "g", "medicineSpecifications", "精选"));
        }
        // Pieces are grouped under the herb name with an empty pinyin.
        PrescriptionEndpoints.addCatalogueItem(TestBackend.get(), "medicineTypes", Map.of("medicineTypeName", name,
                "medicineTypeNamePinyin", "", "medicineList", pieces));
    }

    /**
     * Opens the prescription editor as a certified doctor does from a common prescription: the common
     * list, its detail, "take" and the formula type (typeId, name); the stand-in's first pharmacy,
     * 同仁药房, recommends itself. Waits until the herbs of the common prescription stand in the editor's list.
     */
    static ElectronPrescriptionActivity editorFromCommon(String phone, int typeId, String typeName, Map<String, Object>... herbs) {
        // Signs in first, since every helper after it reads the signed-in doctor.
        EPrescriptions.home(phone);
        certification(1);
        formulaType(typeId, 10 + typeId, typeName);
        // The name ends with the phone's last two digits, so a phone ending 02 gives a name ending
        // 02 and names differ between tests.
        saveCommon("常用方" + phone.substring(phone.length() - 2), "", herbs);
        // A fresh common list is built and its only row opened, so the list must hold just this
        // prescription.
        CommonlyPrescriptionDetailActivity detail = openDetail(
                Robolectric.buildActivity(CommonPrescriptionActivity.class).setup().get());
        take(detail, typeName);
        ElectronPrescriptionActivity editor = TestBackend.follow(detail);
        // Returns only after the editor's medicines hold one entry per given herb.
        TestBackend.await(() -> editor.medicines.size() == herbs.length);
        return editor;
    }

    @Test
    public void aCommonPrescriptionShowsItsDetailAndIsDeletedThere() {
        EPrescriptions.home("13800019501");
        // Two herbs, shown below both as a count and as name, amount and unit pairs joined by a
        // full-width comma.
        saveCommon("感冒方", "发汗解表", herb("101", "麻黄", 9, 1), herb("102", "桂枝", 6, 2));
        CommonPrescriptionActivity page = Robolectric.buildActivity(CommonPrescriptionActivity.class).setup().get();
        RecyclerView list = commonList(page, 1);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemView).performClick();
        TestBackend.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        // Kept so the detail's result can be handed back to the list after the delete.
        Intent opened = shadowOf(page).peekNextStartedActivityForResult().intent;
        CommonlyPrescriptionDetailActivity detail = TestBackend.follow(page);

        TextView effect = detail.findViewById(R.id.tv_effect_desc);
        // The effect text arrives with the server's detail, so it is polled before the other
        // fields are read.
        TestBackend.await(() -> "发汗解表".contentEquals(effect.getText()));
        assertEquals("感冒方", ((TextView) detail.findViewById(R.id.tv_prescription_name)).getText().toString());
        assertEquals("（2味药）", ((TextView) detail.findViewById(R.id.tv_medicine_count)).getText().toString());
        assertEquals("麻黄9g，桂枝6g", ((TextView) detail.findViewById(R.id.tv_medicines)).getText().toString());

        // Menu item 2 asks to delete; the positive button of the confirmation dialog carries it
        // out.
        shadowOf(detail).clickMenuItem(2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(detail::isFinishing);
        // No common prescription of this doctor may remain on the server.
        assertTrue(TestBackend.get().store.list("commonPrescriptions").stream()
                .noneMatch(c -> c.get("ownerId").equals(EPrescriptions.doctor.doctorId)));
        // Returning the detail's result makes the list reload, which must then show no rows.
        shadowOf(page).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        commonList(page, 0);
    }

    @Test
    public void takingACommonPrescriptionAsksForTheFormulaTypeAndOpensTheEditorWithItsHerbs() {
        // Stock for both herbs is seeded under the same ids the herb lines use, before the editor
        // opens.
        herbInStock(9201, "人参", null);
        herbInStock(9202, "白术", null);
        ElectronPrescriptionActivity editor = editorFromCommon("13800019502", 1, "饮片", herb("m9201", "人参", 9, 9201),
                herb("m9202", "白术", 9, 9202));

        // editorFromCommon registered type 1 with prescription type id 10 + 1 = 11, and that id
        // reaches the editor as an extra.
        assertEquals(11, editor.getIntent().getIntExtra("prescriptionTypeId", 0));
        assertEquals(java.util.Set.of("人参", "白术"), editor.medicines.stream().map(m -> m.getMedicineName())
                .collect(java.util.stream.Collectors.toSet()));
        assertEquals("同仁药房", ((TextView) editor.findViewById(R.id.tv_pharmacy_name)).getText().toString());
    }

    @Test
    public void anUncertifiedDoctorCannotTakeACommonPrescription() {
        EPrescriptions.home("13800019503");
        // With status 2, taking only shows a toast and adds no type chooser.
        certification(2);
        saveCommon("六味地黄丸", "滋阴补肾", herb("301", "熟地黄", 24, 301));
        CommonlyPrescriptionDetailActivity detail = openDetail(
                Robolectric.buildActivity(CommonPrescriptionActivity.class).setup().get());

        detail.findViewById(R.id.tv_take).performClick();
        assertEquals("认证中，认证通过后才可以使用该功能", ShadowToast.getTextOfLatestToast());
        assertEquals(null, detail.getSupportFragmentManager().findFragmentByTag("ElecMedicineTypeChooseDialog"));
    }

    @Test
    public void theSearchFindsCommonAndClassicalPrescriptionsAndOpensTheirDetail() {
        EPrescriptions.home("13800019504");
        saveCommon("四物汤", "补血调血", herb("401", "当归", 10, 401));
        // A classical prescription whose name, like the common one, contains the search key typed
        // below.
        PrescriptionEndpoints.addCatalogueItem(TestBackend.get(), "classicalPrescriptions", Map.of("name", "四逆汤", "source", "伤寒论",
                "effect", "回阳救逆", "classicalPrescriptionMedicines", List.of(Map.of("medicineId", "402", "medicineName", "附子",
                        "medicineAmount", "15")), "ownerId", EPrescriptions.doctor.doctorId));
        CommonPrescriptionSearchActivity search = Robolectric.buildActivity(CommonPrescriptionSearchActivity.class).setup().get();

        ((TextView) search.findViewById(R.id.et_search_key)).setText("四");
        RecyclerView results = search.findViewById(R.id.i_recycler_view);
        // Typing the key runs the search; the test relies on the common result at position 0 and
        // the classical one at 1.
        TestBackend.await(() -> results.getAdapter().getItemCount() == 2);
        results.measure(0, 0);
        results.layout(0, 0, 480, 2000);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemView).performClick();
        CommonlyPrescriptionDetailActivity common = TestBackend.follow(search);
        // The result brings the name and effect; the herbs come with the server's detail.
        TextView herbs = common.findViewById(R.id.tv_medicines);
        TestBackend.await(() -> "当归10g".contentEquals(herbs.getText()));
        assertEquals("补血调血", ((TextView) common.findViewById(R.id.tv_effect_desc)).getText().toString());

        results.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemView).performClick();
        // The classical result opens its own detail activity, not the common one.
        ClassicalPrescriptionDetailActivity classical = TestBackend.follow(search);
        TextView classicalEffect = classical.findViewById(R.id.tv_effect_desc);
        TestBackend.await(() -> "回阳救逆".contentEquals(classicalEffect.getText()));
        assertEquals("四逆汤", ((TextView) classical.findViewById(R.id.tv_prescription_name)).getText().toString());
    }

    @Test
    public void aCommonPrescriptionRenamedFromItsDetailIsRenamedInTheList() {
        EPrescriptions.home("13800019506");
        saveCommon("旧名方", "理气", herb("501", "陈皮", 6, 501));
        CommonPrescriptionActivity page = Robolectric.buildActivity(CommonPrescriptionActivity.class).setup().get();
        commonList(page, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemView).performClick();
        TestBackend.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        // Kept so the detail's result can go back to the list after the rename.
        Intent opened = shadowOf(page).peekNextStartedActivityForResult().intent;
        CommonlyPrescriptionDetailActivity detail = TestBackend.follow(page);
        TestBackend.settle();

        // Menu item 1 opens the name editor for a result.
        shadowOf(detail).clickMenuItem(1);
        Intent editing = shadowOf(detail).peekNextStartedActivityForResult().intent;
        EditCommonPrescriptionActivity edit = TestBackend.follow(detail);
        TextView name = edit.findViewById(R.id.et_prescription_name);
        TestBackend.await(() -> "旧名方".contentEquals(name.getText()));
        name.setText("新名方");
        shadowOf(edit).clickMenuItem(R.id.confirm);
        TestBackend.await(edit::isFinishing);
        // The editor's result updates the name on the detail at once, before anything reloads.
        shadowOf(detail).receiveResult(editing, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("新名方", ((TextView) detail.findViewById(R.id.tv_prescription_name)).getText().toString());

        // Going back sets the detail's result, which the list needs in order to reload with the
        // new name.
        detail.onBackPressed();
        shadowOf(page).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        View row = commonList(page, 1).findViewHolderForAdapterPosition(0).itemView;
        // The row shows the name followed by the herb count in brackets.
        assertEquals("新名方 (1味药)", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The new name also reached the server, still owned by this doctor.
        assertTrue(TestBackend.get().store.list("commonPrescriptions").stream().anyMatch(c -> "新名方".equals(c.get("prescriptionName"))
                && c.get("ownerId").equals(EPrescriptions.doctor.doctorId)));
    }

    @Test
    public void sharingACommonPrescriptionBringsItsHerbsToTheSharePage() {
        EPrescriptions.home("13800019507");
        // Stock for both herbs is seeded under the ids the herb lines use.
        herbInStock(9507, "甘草", null);
        herbInStock(9508, "大枣", null);
        saveCommon("甘麦大枣汤", "养心安神", herb("m9507", "甘草", 9, 9507), herb("m9508", "大枣", 10, 9508));
        CommonlyPrescriptionDetailActivity detail = openDetail(
                Robolectric.buildActivity(CommonPrescriptionActivity.class).setup().get());

        detail.findViewById(R.id.tv_share).performClick();
        SharePrescriptionActivity share = TestBackend.follow(detail);
        // The share page fills its medicines in the background, so their count is polled.
        TestBackend.await(() -> share.medicines.size() == 2);
        assertEquals(java.util.Set.of("甘草", "大枣"), share.medicines.stream().map(m -> m.getMedicineName())
                .collect(java.util.stream.Collectors.toSet()));
    }
}
