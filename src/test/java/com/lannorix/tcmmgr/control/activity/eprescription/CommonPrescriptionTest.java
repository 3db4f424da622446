/*
 * Opens CommonPrescriptionActivity on its own after EPrescriptions.home has signed in a doctor. It
 * then checks the common and classical tabs: deleting through a row's more menu, opening a
 * classical detail, creating a prescription past the editor's checks, saving a weight edited after
 * a rejected save, and loading a second page after a failed one. The tab helper switches the
 * pager, finds that tab's fragment and waits for the expected number of rows. Each test seeds the
 * store before the page is built, so the page's first load already sees the data.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.PrescriptionEndpoints;

import com.google.gson.Gson;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.model.database.SelfOwnedMedicineDbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The doctor's common and classical prescriptions page, opened on its own (its manifest entry). */
@RunWith(RobolectricTestRunner.class)
public class CommonPrescriptionTest extends BackendCase {
    /**
     * Selects the pager page, picks the first fragment of the given type and waits until its
     * adapter holds rows + 1 items, which is one item beyond the data rows; with rows 1 the wait
     * ends at 2 items.
     */
    private static RecyclerView tab(CommonPrescriptionActivity page, int index, Class<? extends Fragment> type, int rows) {
        ((ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(index);
        TestBackend.await(() -> true);
        View root = page.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElseThrow()
                .requireView();
        RecyclerView list = root.findViewById(R.id.iRecyclerView);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows + 1);
        // Without a measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null; the tall 4000-pixel box lets the
        // rows the tests touch be laid out.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    @Test
    public void aCommonPrescriptionIsDeletedFromItsMoreMenu() {
        MainTabActivity main = EPrescriptions.home("13800014601");
        // The prescription is saved through the app's own save endpoint, with the prescription as
        // JSON text under "commonlyPrescription", so it is stored the way the app stores one.
        EPrescriptions.post(EPrescriptions.doctor, "/common/save-commonly-prescription", Map.of("commonlyPrescription",
                new Gson().toJson(Map.of("prescriptionName", "感冒方", "prescriptionMedicines",
                        List.of(Map.of("medicineId", "101", "medicineName", "麻黄", "medicineAmount", "9"))))));
        CommonPrescriptionActivity page = Robolectric.buildActivity(CommonPrescriptionActivity.class).setup().get();
        RecyclerView list = tab(page, 0, CommonPrescriptionFragment.class, 1);

        // Row 0's more button opens a popup window. Its delete entry raises an AlertDialog, and
        // that dialog's positive button carries out the delete.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_more).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Reloading tab 0 with 0 rows waits until only the extra item is left. The store is then
        // checked to hold no common prescription owned by this doctor.
        tab(page, 0, CommonPrescriptionFragment.class, 0);
        assertTrue(TestBackend.get().store.list("commonPrescriptions").stream()
                .noneMatch(c -> c.get("ownerId").equals(EPrescriptions.doctor.doctorId)));
    }

    @Test
    public void aClassicalPrescriptionOpensItsDetail() {
        MainTabActivity main = EPrescriptions.home("13800014602");
        // The classical prescription carries two medicines, which is why the detail's count reads
        // "（2味药）".
        PrescriptionEndpoints.addCatalogueItem(TestBackend.get(), "classicalPrescriptions", Map.of("name", "麻黄汤", "source", "伤寒论",
                "effect", "发汗解表", "classicalPrescriptionMedicines", List.of(Map.of("medicineId", "101", "medicineName", "麻黄",
                        "medicineAmount", "9"), Map.of("medicineId", "103", "medicineName", "杏仁", "medicineAmount", "6")),
                "ownerId", EPrescriptions.doctor.doctorId));
        CommonPrescriptionActivity page = Robolectric.buildActivity(CommonPrescriptionActivity.class).setup().get();
        RecyclerView list = tab(page, 1, ClassicalPrescriptionFragment.class, 1);

        // A tap on the row starts ClassicalPrescriptionDetailActivity. The effect text is awaited
        // because it is filled only after the detail opens, while the name and count are read once
        // it shows.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemView).performClick();
        ClassicalPrescriptionDetailActivity detail = TestBackend.follow(page);
        TextView effect = detail.findViewById(R.id.tv_effect_desc);
        TestBackend.await(() -> "发汗解表".contentEquals(effect.getText()));
        assertEquals("麻黄汤", ((TextView) detail.findViewById(R.id.tv_prescription_name)).getText().toString());
        assertEquals("（2味药）", ((TextView) detail.findViewById(R.id.tv_medicine_count)).getText().toString());
    }

    @Test
    public void aNewCommonPrescriptionNeedsANameAndHerbsAndThenJoinsTheList() {
        MainTabActivity main = EPrescriptions.home("13800014603");
        // A medicine type for 黄芪 is seeded so the editor's herb search can find it once the local
        // medicine data holds it.
        PrescriptionEndpoints.addCatalogueItem(TestBackend.get(), "medicineTypes", Map.of("medicineTypeName", "黄芪",
                "medicineTypeNamePinyin", "huangqi", "medicineTypeCategory", 1, "medicineList", List.of(Map.of("medicineId", "m901", "medicineName", "黄芪",
                        "medicineTypeId", 901, "medicineType", 2, "phyId", 3, "status", 1,
                        "medicineUnit", "g", "medicineSpecifications", "统货"))));
        CommonPrescriptionActivity page = Robolectric.buildActivity(CommonPrescriptionActivity.class).setup().get();
        tab(page, 0, CommonPrescriptionFragment.class, 0);

        page.findViewById(R.id.fb_create_common).performClick();
        // The create button starts the editor for a result. The intent is kept because the result
        // has to be handed back to the page by hand at the end.
        Intent opened = shadowOf(page).peekNextStartedActivityForResult().intent;
        EditCommonPrescriptionActivity edit = TestBackend.follow(page);
        // Confirm is pressed three times. With an empty name it toasts, with a name but no herbs
        // it toasts again, and only with a herb added does the editor finish.
        shadowOf(edit).clickMenuItem(R.id.confirm);
        assertEquals("常用方名不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.et_prescription_name)).setText("补气方");
        shadowOf(edit).clickMenuItem(R.id.confirm);
        assertEquals("请先选择常用方药材", ShadowToast.getTextOfLatestToast());

        // A herb can be added only once the local medicine store knows its type, so the test waits
        // until searchUniqueTypes finds it.
        TestBackend.await(() -> !SelfOwnedMedicineDbManager.searchUniqueTypes("黄芪").isEmpty());
        FreshServerTest.addHerb(edit, "黄芪", "30");
        shadowOf(edit).clickMenuItem(R.id.confirm);
        TestBackend.await(edit::isFinishing);

        // Robolectric does not pass a finished activity's result back by itself. The editor's
        // result code and intent are delivered to the page here, after which the list shows one
        // row.
        shadowOf(page).receiveResult(opened, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        tab(page, 0, CommonPrescriptionFragment.class, 1);
    }

    @Test
    public void aHerbWhoseWeightWasZeroAtTheFirstSaveIsSavedWithItsNewWeight() {
        MainTabActivity main = EPrescriptions.home("13800014604");
        // Each pair gives an id and a name; the id is both the medicineId suffix ("m902") and the
        // medicineTypeId.
        for (String[] herb : new String[][] {{"902", "熟地"}, {"903", "当归"}}) {
            PrescriptionEndpoints.addCatalogueItem(TestBackend.get(), "medicineTypes", Map.of("medicineTypeName", herb[1],
                    "medicineTypeNamePinyin", "", "medicineTypeCategory", 1, "medicineList", List.of(Map.of("medicineId", "m" + herb[0],
                            "medicineName", herb[1], "medicineTypeId", Integer.valueOf(herb[0]), "medicineType", 2, "phyId", 3,
                            "status", 1, "medicineUnit", "g", "medicineSpecifications", "统货"))));
        }
        CommonPrescriptionActivity page = Robolectric.buildActivity(CommonPrescriptionActivity.class).setup().get();
        tab(page, 0, CommonPrescriptionFragment.class, 0);
        page.findViewById(R.id.fb_create_common).performClick();
        EditCommonPrescriptionActivity edit = TestBackend.follow(page);
        ((TextView) edit.findViewById(R.id.et_prescription_name)).setText("补血方");
        TestBackend.await(() -> !SelfOwnedMedicineDbManager.searchUniqueTypes("当归").isEmpty());
        FreshServerTest.addHerb(edit, "熟地", "30");
        FreshServerTest.addHerb(edit, "当归", "10");

        // the rows show the newest herb first: 当归, then 熟地
        RecyclerView rows = edit.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 4000);
        // Position 1 holds 熟地 because the newest herb is listed first. A weight of 0 must block
        // the save with a toast, and 15 must then be the value that is saved.
        TextView shudi = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_drug_weight);
        shudi.setText("0");
        shadowOf(edit).clickMenuItem(R.id.confirm);
        assertEquals("已选药材的量必须大于0", ShadowToast.getTextOfLatestToast());
        shudi.setText("15");
        shadowOf(edit).clickMenuItem(R.id.confirm);
        TestBackend.await(edit::isFinishing);

        Map<String, Object> saved = TestBackend.get().store.list("commonPrescriptions").stream()
                .filter(c -> "补血方".equals(c.get("prescriptionName"))).findFirst().orElseThrow();
        // The stored list is 熟地 then 当归, the order they were added rather than the newest-first
        // screen order. 熟地 carries the edited 15 rather than the first 30. Amounts are read
        // through Number because the stored type can differ from the String sent.
        assertEquals("[熟地 15, 当归 10]", ((List<Map<String, Object>>) saved.get("prescriptionMedicines")).stream()
                .map(m -> m.get("medicineName") + " " + ((Number) m.get("medicineAmount")).intValue())
                .collect(java.util.stream.Collectors.toList()).toString());
    }

    @Test
    public void aSecondPageThatFailedLoadsWhenTheListIsScrolledToTheEndAgain() {
        MainTabActivity main = EPrescriptions.home("13800014605");
        // 21 prescriptions against a first load of 20 rows leave exactly one for the second page.
        for (int i = 1; i <= 21; i++) {
            PrescriptionEndpoints.addCatalogueItem(TestBackend.get(), "commonPrescriptions", Map.of("prescriptionId", "c" + i,
                    "prescriptionName", "常用方" + i, "prescriptionMedicines", List.of(Map.of("medicineId", "101", "medicineName", "麻黄",
                            "medicineAmount", "9")), "ownerId", EPrescriptions.doctor.doctorId));
        }
        CommonPrescriptionActivity page = Robolectric.buildActivity(CommonPrescriptionActivity.class).setup().get();
        RecyclerView list = tab(page, 0, CommonPrescriptionFragment.class, 20);
        // An 800-pixel-high list is shorter than its 20 rows, so scrolling can reach the end.
        list.layout(0, 0, 480, 800);

        ConnectivityManager network = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, the scroll to the end makes the next-page request fail. The
        // network is restored and the list scrolled up and down again, and 22 items (21 rows plus
        // one) show that the second page was requested again and loaded.
        shadowOf(network).setActiveNetworkInfo(null);
        list.scrollBy(0, 100000);
        TestBackend.settle();
        shadowOf(network).setActiveNetworkInfo(online);
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 22);
    }
}
