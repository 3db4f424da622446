/*
 * Exercises the prescription screens' dialogs and the material picker against the backend. Most
 * tests first build an ElectronPrescriptionActivity from a seeded common prescription through
 * CommonDetailTest.editorFromCommon; the others open a screen the way the app reaches it. The
 * dialog helper waits for a DialogFragment by tag. Tests then click inside it, check the toast for
 * a missing choice, and check that a valid choice changes the editor's medicines, texts or the
 * value picked. Each test uses its own phone number, so it runs as a separate doctor.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import static com.lannorix.tcmmgr.control.activity.eprescription.CommonDetailTest.editorFromCommon;
import static com.lannorix.tcmmgr.control.activity.eprescription.CommonDetailTest.herb;
import static com.lannorix.tcmmgr.control.activity.eprescription.CommonDetailTest.herbInStock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import backend.PrescriptionEndpoints;

import com.google.gson.Gson;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.bean.RegisterBean;
import com.lannorix.tcmmgr.constant.CommonConstants;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.widget.common.Electron.MaterialChooseItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The dialogs and the material picker of the prescription screens, opened where the screens open them. */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionDialogsTest extends BackendCase {
    /**
     * Dialogs are added to the fragment manager on a later main-thread step, so the helper waits
     * for the tag before casting.
     */
    static DialogFragment dialog(androidx.fragment.app.FragmentActivity screen, String tag) {
        TestBackend.await(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void aCarefullyChosenHerbTakesThePlaceOfTheOrdinaryOne() {
        // Stocking 黄芪 with a carefully chosen variant is what makes the editor show the hint, and
        // the hint turns visible only after loading.
        herbInStock(9601, "黄芪", "精选黄芪");
        ElectronPrescriptionActivity editor = editorFromCommon("13800019601", 1, "饮片", herb("m9601", "黄芪", 30, 9601));
        View hint = editor.findViewById(R.id.ll_carefully_choose_hint);
        TestBackend.await(() -> hint.getVisibility() == View.VISIBLE);

        editor.findViewById(R.id.tv_carefully_choose_bt).performClick();
        DialogFragment choose = dialog(editor, "CarefullyChooseDialog");
        // Confirming with nothing chosen only toasts. Picking row 0 and confirming swaps the
        // herb's medicineId from m9601 to c9601.
        choose.requireView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("未选精选药材", ShadowToast.getTextOfLatestToast());
        ListView items = choose.requireView().findViewById(R.id.lv_list);
        // performItemClick is given a view built from the adapter for position 0, as a real tap
        // would supply one.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        choose.requireView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("c9601", editor.medicines.get(0).getMedicineId());
    }

    @Test
    public void theCarefullyChosenListClosesWhenTheScreenTurnsAndOpensAgain() {
        herbInStock(9608, "党参", "精选党参");
        ElectronPrescriptionActivity editor = editorFromCommon("13800019608", 1, "饮片", herb("m9608", "党参", 15, 9608));
        View hint = editor.findViewById(R.id.ll_carefully_choose_hint);
        TestBackend.await(() -> hint.getVisibility() == View.VISIBLE);
        editor.findViewById(R.id.tv_carefully_choose_bt).performClick();
        dialog(editor, "CarefullyChooseDialog");

        // recreate makes a new activity instance and the old reference goes stale, so the resumed
        // ElectronPrescriptionActivity is looked up through the lifecycle monitor.
        editor.recreate();
        TestBackend.await(() -> true);
        ElectronPrescriptionActivity turned = (ElectronPrescriptionActivity) ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED).stream().filter(a -> a instanceof ElectronPrescriptionActivity).findFirst().get();
        // After the turn the dialog must be gone. Reopened, it must list exactly one variant, the
        // single one stocked for 党参.
        TestBackend.await(() -> turned.getSupportFragmentManager().findFragmentByTag("CarefullyChooseDialog") == null);
        View turnedHint = turned.findViewById(R.id.ll_carefully_choose_hint);
        TestBackend.await(() -> turnedHint.getVisibility() == View.VISIBLE);
        turned.findViewById(R.id.tv_carefully_choose_bt).performClick();
        ListView items = dialog(turned, "CarefullyChooseDialog").requireView().findViewById(R.id.lv_list);
        assertEquals(1, items.getAdapter().getCount());
    }

    @Test
    public void theFirstPowderPrescriptionExplainsHowPowderIsMadeOnce() {
        herbInStock(9602, "山药", null);
        ElectronPrescriptionActivity editor = editorFromCommon("13800019602", 3, "粉剂", herb("m9602", "山药", 30, 9602));

        // The editor is opened for the powder form, and on this first such opening the explanation
        // dialog appears without any tap.
        DialogFragment guide = dialog(editor, "ElectronMedicineTypeDialog");
        assertEquals("粉剂制作说明", ((TextView) guide.requireView().findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) guide.requireView().findViewById(R.id.tv_desc)).getText().toString().startsWith("粉剂由药房"));
        // Closing the dialog with tv_known marks it as read. A second editor built from the same
        // intent waits for its one herb and must then show no such dialog.
        guide.requireView().findViewById(R.id.tv_known).performClick();
        TestBackend.await(() -> editor.getSupportFragmentManager().findFragmentByTag("ElectronMedicineTypeDialog") == null);
        // Taking a prescription as powder again shows no explanation.
        ElectronPrescriptionActivity again = Robolectric.buildActivity(ElectronPrescriptionActivity.class, editor.getIntent()).setup().get();
        TestBackend.await(() -> again.medicines.size() == 1);
        assertEquals(null, again.getSupportFragmentManager().findFragmentByTag("ElectronMedicineTypeDialog"));
    }

    @Test
    public void materialsAreChosenWithTheirWeightForTheDecoction() {
        material(9603, "黄酒", 2);
        herbInStock(9603, "当归", null);
        Map<String, Object> angelica = new java.util.HashMap<>(herb("m9603", "当归", 10, 9603));
        // With medicineAmountSum 10 and 7 doses entered, the total reads 共计1味，70g: one herb and 10
        // × 7 = 70 g.
        angelica.put("medicineAmountSum", 10);
        ElectronPrescriptionActivity editor = editorFromCommon("13800019603", 1, "饮片", angelica);
        TextView total = editor.findViewById(R.id.tv_class_count);
        ((TextView) editor.findViewById(R.id.et_count)).setText("7");
        TestBackend.await(() -> "共计1味，70g".contentEquals(total.getText()));

        editor.findViewById(R.id.tv_medicine_material).performClick();
        TestBackend.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        // The picker is started for a result, and its intent is kept so the result can be handed
        // back once the picker finishes.
        Intent opened = shadowOf(editor).peekNextStartedActivityForResult().intent;
        ElectronMaterialChooseActivity choose = TestBackend.follow(editor);
        MaterialChooseItem wine = material(choose, "黄酒");
        wine.getCbItem().performClick();
        wine.getMaterWeightEdit().setText("");
        // Menu item 1 confirms the picker. With the material checked but its weight empty it
        // toasts, and with 1000 entered the picker finishes.
        shadowOf(choose).clickMenuItem(1);
        assertEquals("请输入黄酒的重量", ShadowToast.getTextOfLatestToast());
        wine.getMaterWeightEdit().setText("1000");
        shadowOf(choose).clickMenuItem(1);
        assertEquals(true, choose.isFinishing());

        shadowOf(editor).receiveResult(opened, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        TextView chosen = editor.findViewById(R.id.tv_medicine_material);
        TestBackend.await(() -> "黄酒1000g".contentEquals(chosen.getText()));
        // The seeded material has medicinePrice 100 and medicineAmount 500; with 1000 g chosen,
        // the screen shows ￥2.00.
        assertEquals("￥2.00", ((TextView) editor.findViewById(R.id.tv_material_cost)).getText().toString());
    }

    /**
     * Finds the picker row whose checkbox text equals the name, and fails the test if no row
     * matches.
     */
    private static MaterialChooseItem material(ElectronMaterialChooseActivity choose, String name) {
        android.view.ViewGroup rows = choose.findViewById(R.id.ll_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            MaterialChooseItem row = (MaterialChooseItem) rows.getChildAt(i);
            if (name.contentEquals(row.getCbItem().getText())) {
                return row;
            }
        }
        throw new AssertionError("no material " + name);
    }

    @Test
    public void aHerbMissingAtThePharmacyIsReplacedByASuggestedOne() {
        MainTabActivity main = EPrescriptions.home("13800019604", 75);
        // The earlier prescription had the carefully chosen piece, which the pharmacy no longer has.
        herbInStock(9604, "白芍", null);
        // The earlier prescription used c9604, a chosen piece that is not stocked; only the
        // ordinary 白芍 is. Reopening the prescription therefore shows the replace button on that
        // row.
        Map<String, Object> chosenPiece = new java.util.LinkedHashMap<>(EPrescriptions.herb("c9604", "精选白芍", 12, 0.8));
        chosenPiece.put("medicineTypeId", 9604);
        chosenPiece.put("medicineType", 4);
        EPrescriptions.submit(EPrescriptions.doctor, "钱九", "血虚", List.of(chosenPiece));
        ElectronPreviewActivity preview = ElectronPreviewTest.openFromRecords(main);
        TextView diagnosis = preview.findViewById(R.id.tv_clinical_diagnosis);
        TestBackend.await(() -> diagnosis.getText().toString().contains("血虚"));
        preview.findViewById(R.id.tv_bottom_four).performClick();
        // Prescribing again from the preview goes through the type chooser, and 饮片 opens the
        // editor with the earlier herb.
        CommonDetailTest.chooseType(preview, "饮片");
        ElectronPrescriptionActivity editor = TestBackend.follow(preview);
        TestBackend.await(() -> editor.medicines.size() == 1);
        androidx.recyclerview.widget.RecyclerView drugs = editor.findViewById(R.id.lv_drug);
        drugs.measure(0, 0);
        drugs.layout(0, 0, 480, 2000);
        View replace = drugs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_replace);
        assertEquals(View.VISIBLE, replace.getVisibility());
        replace.performClick();
        DialogFragment offer = dialog(editor, "MedicineReplaceDialog");
        offer.requireView().findViewById(R.id.tv_confirm).performClick();
        // Confirming with no selection toasts. After picking row 0, the herb becomes m9604, the
        // ordinary piece in stock.
        assertEquals("请选中要替换的药材", ShadowToast.getTextOfLatestToast());
        ListView items = offer.requireView().findViewById(R.id.lv_list);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        offer.requireView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("m9604", editor.medicines.get(0).getMedicineId());
    }

    @Test
    public void aRegistrationsDeliveryMustSuitItsPayWay() {
        MainTabActivity main = EPrescriptions.home("13800019605");
        // The store's pay way is 取药付款, and the only seeded express supports paying in store. These
        // two settings are what the delivery check compares.
        PrescriptionEndpoints.addCatalogueItem(TestBackend.get(), "prescriptionSettings", Map.of("storeId", "s9605", "phyId", 3,
                "phyName", "同仁药房", "payWayId", 8, "payWayName", "取药付款", "provinceId", "1", "cityId", "2",
                "ownerId", EPrescriptions.doctor.doctorId));
        PrescriptionEndpoints.addCatalogueItem(TestBackend.get(), "expresses", Map.of("expName", "到店自取", "expSupportPayInStore", 1,
                "ownerId", EPrescriptions.doctor.doctorId));
        // as a tap on a registration of the clinic's register list opens it (RegisterManageActivity)
        RegisterBean registration = new Gson().fromJson("{\"patientName\":\"吴十\",\"patientSex\":2,\"patientAge\":33,"
                + "\"patientPhone\":\"13900009605\",\"registerOrderId\":\"r9605\",\"storeId\":\"s9605\",\"registerStat\":2}",
                RegisterBean.class);
        // The registration's storeId s9605 ties it to the setting seeded above, and it is passed
        // under the "bean" extra.
        RegisterPrescriptionActivity screen = Robolectric.buildActivity(RegisterPrescriptionActivity.class,
                new Intent(main, RegisterPrescriptionActivity.class).putExtra("bean", registration)).setup().get();
        TextView express = screen.findViewById(R.id.sp_rg_pre_express);
        android.widget.Spinner types = screen.findViewById(R.id.sp_rg_pre_type);
        // Waits for both the default express text and the type spinner's adapter, so the screen
        // has loaded before the dialog opens.
        TestBackend.await(() -> "顺丰".contentEquals(express.getText()) && types.getAdapter() != null);

        express.performClick();
        DialogFragment ways = dialog(screen, "PaymentMethodDialog");
        ways.requireView().findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择支付配送方式", ShadowToast.getTextOfLatestToast());
        ListView deliveries = ways.requireView().findViewById(R.id.lv_delivery);
        // Position 0 is refused with a toast about the pay way. Position 1 is accepted, and on
        // confirm its name replaces the default express text.
        deliveries.performItemClick(null, 0, 0);
        assertEquals("不支持取药付款", ShadowToast.getTextOfLatestToast());
        deliveries.performItemClick(null, 1, 1);
        ways.requireView().findViewById(R.id.tv_sure).performClick();
        assertEquals("到店自取", express.getText().toString());
    }

    /** A material of the medicine-material list (get-medicine-material) for a formula type. */
    private static void material(int sommId, String name, int medicineType) {
        // The material is added under the store lock. Map.of is immutable, so a mutable
        // LinkedHashMap copy is stored; medicineType is 2 in the decoction test and 4 in the
        // ointment test.
        synchronized (TestBackend.get().store) {
            TestBackend.get().store.list("medicineMaterials").add(new java.util.LinkedHashMap<>(Map.of("sommId", sommId,
                    "medicineName", name, "medicineUnit", "g", "medicinePrice", 100, "medicineAmount", 500, "medicineType", medicineType,
                    "materialTypeId", CommonConstants.CONSULT_CODE_SIX, "medicineSort", 1)));
        }
    }

    @Test
    public void anOintmentExcipientIsChosenWithItsDose() {
        material(9606, "蜂蜜", 4);
        herbInStock(9606, "枸杞", null);
        ElectronPrescriptionActivity editor = editorFromCommon("13800019606", 1, "饮片", herb("m9606", "枸杞", 20, 9606));
        // Nothing in the app opens this sheet any more; it is shown on the prescription screen.
        greendao.SelfOwnedMedicineMaterialVO[] chosen = new greendao.SelfOwnedMedicineMaterialVO[1];
        // The listener writes the picked material into a one-slot array because a lambda can
        // capture only effectively final locals.
        OintmentMaterialDialog.newInstance(null, m -> chosen[0] = m, 4).show(editor.getSupportFragmentManager(), "OintmentMaterialDialog");
        DialogFragment sheet = dialog(editor, "OintmentMaterialDialog");
        TestBackend.await(() -> true);
        View root = sheet.requireView();

        root.findViewById(R.id.iv_confirm).performClick();
        assertEquals("请选择辅料", ShadowToast.getTextOfLatestToast());
        android.view.ViewGroup excipients = root.findViewById(R.id.id_usagelayout);
        // honey stays -1 if no row reads 蜂蜜. getChildAt(-1) then returns null, and the click below
        // fails the test.
        int honey = -1;
        for (int i = 0; i < excipients.getChildCount(); i++) {
            if (((TextView) ((android.view.ViewGroup) excipients.getChildAt(i)).getChildAt(0)).getText().toString().equals("蜂蜜")) {
                honey = i;
            }
        }
        excipients.getChildAt(honey).performClick();
        root.findViewById(R.id.iv_confirm).performClick();
        assertEquals("请选择剂量", ShadowToast.getTextOfLatestToast());
        android.view.ViewGroup doses = root.findViewById(R.id.id_timelayout);
        // Dose row 1 reads 1000g, and picking it gives weight 1000 and package amount 2 on the
        // chosen material.
        assertEquals("1000g", ((TextView) ((android.view.ViewGroup) doses.getChildAt(1)).getChildAt(0)).getText().toString());
        doses.getChildAt(1).performClick();
        root.findViewById(R.id.iv_confirm).performClick();
        assertEquals("蜂蜜", chosen[0].getMedicineName());
        assertEquals(Integer.valueOf(1000), chosen[0].getMedicineWeight());
        assertEquals(Integer.valueOf(2), chosen[0].getPackageAmount());
    }

    @Test
    public void theChangeNoticeClosesOnceRead() {
        herbInStock(9607, "陈皮", null);
        ElectronPrescriptionActivity editor = editorFromCommon("13800019607", 1, "饮片", herb("m9607", "陈皮", 6, 9607));
        // Nothing in the app opens this notice any more; it is shown on the prescription screen.
        ElectronNewChangeDialog.newInstance().show(editor.getSupportFragmentManager(), "ElectronNewChangeDialog");
        DialogFragment notice = dialog(editor, "ElectronNewChangeDialog");
        // The dialog builds its view on a later step, so the test waits for it before searching
        // it.
        TestBackend.await(() -> notice.getView() != null);

        // The notice text is the elec_new_change_notice string, found anywhere inside the dialog's
        // view.
        assertNotNull(TestBackend.find(notice.requireView(), editor.getString(R.string.elec_new_change_notice)));
        TextView known = notice.requireView().findViewById(R.id.tv_known);
        assertEquals("我知道了", known.getText().toString());
        known.performClick();
        TestBackend.await(() -> editor.getSupportFragmentManager().findFragmentByTag("ElectronNewChangeDialog") == null);
    }
}
