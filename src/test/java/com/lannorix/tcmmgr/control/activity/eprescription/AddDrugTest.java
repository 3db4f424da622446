/*
 * Checks how the drug picker pulls in classical prescriptions: the picker is opened with the
 * extras the prescription editor gives it, the common-prescription screen is followed from it,
 * rows are tapped on its second tab, and the confirm result is handed back by hand. One test
 * checks that the herbs of a chosen prescription join the drug list, the other that choosing stops
 * at five with a toast. Classical prescriptions are seeded straight into the backend catalogue for
 * the signed-in doctor.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.PrescriptionEndpoints;

import com.google.gson.Gson;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.bean.PharmacyVO;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddDrugTest extends BackendCase {
    /**
     * Adds a classical prescription owned by the current doctor, so EPrescriptions.home must have
     * signed in before this is called.
     */
    private static void classical(String name, Map<String, Object>... herbs) {
        PrescriptionEndpoints.addCatalogueItem(TestBackend.get(), "classicalPrescriptions", Map.of("name", name, "source", "伤寒论",
                "classicalPrescriptionMedicines", List.of(herbs), "ownerId", EPrescriptions.doctor.doctorId));
    }

    /**
     * One herb line, with the amount both as a string in medicineAmount and as a number in
     * medicineAmountSum; its type id 1 is the same value as the drugType extra the picker is
     * given.
     */
    private static Map<String, Object> line(String id, String name, int grams) {
        return Map.of("medicineId", id, "medicineName", name, "medicineAmount", String.valueOf(grams), "medicineTypeId", 1,
                "medicineAmountSum", grams);
    }

    /** The drug list as the prescription editor's "add drug" opens it (ElectronPrescriptionActivity#add_drug). */
    private static ElectNewAddDrug openAddDrug(MainTabActivity main) {
        // All extras travel inside one Bundle under the key bundle: an empty chosen list, drug
        // type 1 and a pharmacy that holds only phyId 3.
        Bundle bundle = new Bundle();
        bundle.putSerializable("chosenList", new ArrayList<>());
        bundle.putInt("drugType", 1);
        bundle.putSerializable("chosenPharmacyVO", new Gson().fromJson("{\"phyId\":3}", PharmacyVO.class));
        Intent intent = new Intent(main, ElectNewAddDrug.class).putExtra("bundle", bundle);
        // The picker is built directly, so the tests never pass through the editor screen itself.
        return Robolectric.buildActivity(ElectNewAddDrug.class, intent).setup().get();
    }

    /** Shows the classical tab with the given number of rows (and the list's load-more footer). */
    private static RecyclerView classicalTab(CommonPrescriptionActivity common, int rows) {
        ((ViewPager) common.findViewById(R.id.viewpager)).setCurrentItem(1);
        TestBackend.await(() -> true);
        View page = common.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ClassicalPrescriptionFragment).findFirst().orElseThrow().requireView();
        RecyclerView list = page.findViewById(R.id.iRecyclerView);
        // The adapter counts a load-more footer after the rows, so rows + 1 items means every
        // seeded row arrived; for six rows it waits for 7.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows + 1);
        // Measuring and laying out at a fixed tall size binds a view holder for each row, which
        // findViewHolderForAdapterPosition needs to return one.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Clicks go to the inner itemView of the row, not the holder's root view.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemView);
    }

    @Test
    public void chosenClassicalPrescriptionsAreMergedIntoTheDrugList() {
        MainTabActivity main = EPrescriptions.home("13800014501");
        classical("桂枝汤", line("101", "桂枝", 9), line("102", "芍药", 9));
        ElectNewAddDrug drugs = openAddDrug(main);

        drugs.findViewById(R.id.ll_choose_common).performClick();
        // The start intent is peeked and kept, because receiveResult must later be given the same
        // intent the picker used.
        Intent opened = shadowOf(drugs).peekNextStartedActivityForResult().intent;
        CommonPrescriptionActivity common = TestBackend.follow(drugs);
        RecyclerView list = classicalTab(common, 1);
        row(list, 0).performClick();
        // Menu item 1 confirms the choice; its result is then delivered to the picker by hand.
        shadowOf(common).clickMenuItem(1);
        shadowOf(drugs).receiveResult(opened, shadowOf(common).getResultCode(), shadowOf(common).getResultIntent());

        RecyclerView chosen = drugs.findViewById(R.id.lv_drug);
        // Two rows are expected, one for each herb of the single chosen prescription.
        TestBackend.await(() -> chosen.getAdapter() != null && chosen.getAdapter().getItemCount() == 2);
        // Compared as sets, so the order in which the herbs were merged does not matter.
        assertEquals(java.util.Set.of("桂枝", "芍药"), drugs.initialChosenDrugs.stream().map(d -> d.getMedicineName())
                .collect(java.util.stream.Collectors.toSet()));
    }

    @Test
    public void atMostFivePrescriptionsAreChosen() {
        MainTabActivity main = EPrescriptions.home("13800014502");
        // Six prescriptions, one more than the limit, each with its own herb.
        for (int i = 1; i <= 6; i++) {
            classical("方" + i, line("10" + i, "药" + i, 6));
        }
        ElectNewAddDrug drugs = openAddDrug(main);
        drugs.findViewById(R.id.ll_choose_common).performClick();
        CommonPrescriptionActivity common = TestBackend.follow(drugs);

        // Confirming with nothing chosen only shows a toast and opens nothing.
        shadowOf(common).clickMenuItem(1);
        assertEquals("请选择处方", ShadowToast.getTextOfLatestToast());
        RecyclerView list = classicalTab(common, 6);
        // The sixth tap is refused: it leaves the limit toast as the latest one and the chosen
        // count at five.
        for (int i = 0; i < 6; i++) {
            row(list, i).performClick();
        }
        assertEquals("最多选择5个常用方", ShadowToast.getTextOfLatestToast());
        assertEquals(5, common.chosenPrescriptions.size());
    }
}
