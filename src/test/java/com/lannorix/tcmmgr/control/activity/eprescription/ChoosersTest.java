/*
 * Opens two pickers directly with Robolectric, with no screen leading to them, and checks what
 * each returns as its activity result: a common prescription picked from a list, and an agreed
 * medicine picked with an amount. Data is seeded through the backend for the doctor that
 * EPrescriptions.home signs in, so that call comes first in each test. Results are read from the
 * activity's shadow rather than delivered to a caller.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.PrescriptionEndpoints;

import com.google.gson.Gson;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.bean.CommonlyPrescriptionVO;
import com.lannorix.tcmmgr.control.activity.common.IntentCode;

import greendao.SelfOwnedMedicineVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The pickers nothing in the app starts any more, opened on their own (their manifest entries). */
@RunWith(RobolectricTestRunner.class)
public class ChoosersTest extends BackendCase {
    /**
     * Waits until the adapter holds at least count items, then lays the list out at a fixed size
     * so holders exist for the first rows; it is a minimum because a list may hold more items than
     * seeded rows, as the agreed-medicine list waited on for 2 with one medicine seeded.
     */
    private static RecyclerView rows(RecyclerView list, int count) {
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    @Test
    public void aCommonPrescriptionIsPicked() {
        EPrescriptions.home("13800014801");
        EPrescriptions.post(EPrescriptions.doctor, "/common/save-commonly-prescription", Map.of("commonlyPrescription",
                new Gson().toJson(Map.of("prescriptionName", "四君子汤", "prescriptionMedicines",
                        List.of(Map.of("medicineId", "201", "medicineName", "人参", "medicineAmount", "9", "medicineAmountSum", 9))))));
        // Built straight away; the list then loads from the server.
        ChooseCommonPrescriptionActivity choose = Robolectric.buildActivity(ChooseCommonPrescriptionActivity.class).setup().get();

        View row = rows(choose.findViewById(R.id.recyclerView), 1).findViewHolderForAdapterPosition(0).itemView;
        // The row text joins herb name, amount and the unit g with no spaces.
        assertEquals("人参9g", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        row.performClick();
        // The result code is the value IntentCode gives for this flow, not RESULT_OK.
        assertEquals(IntentCode.ElectCommonPrescriptionActivity.getValue(), shadowOf(choose).getResultCode());
        // The picked prescription comes back as a Serializable extra.
        CommonlyPrescriptionVO picked = (CommonlyPrescriptionVO) shadowOf(choose).getResultIntent().getSerializableExtra("commonlyPrescription");
        assertEquals("四君子汤", picked.getPrescriptionName());
    }

    @Test
    public void agreedMedicinesArePickedWithAnAmount() {
        EPrescriptions.home("13800014802");
        PrescriptionEndpoints.addCatalogueItem(TestBackend.get(), "agreementMedicines", Map.of("medicineId", "x1", "medicineName",
                "协定一号", "medicinePrice", 30, "medicineUnit", "盒", "ownerId", EPrescriptions.doctor.doctorId));
        ChooseXieDingActivity choose = Robolectric.buildActivity(ChooseXieDingActivity.class).setup().get();
        View row = rows(choose.findViewById(R.id.rv_patient), 2).findViewHolderForAdapterPosition(0).itemView;

        // Tapping the row selects it with no amount, so saving is refused with a toast.
        row.performClick();
        shadowOf(choose).clickMenuItem(R.id.save);
        assertEquals("请填写有效的药材数量", ShadowToast.getTextOfLatestToast());
        // The plus button raises the amount to 1, after which saving returns the chosen list.
        row.findViewById(R.id.adp_xieding_iv_plus).performClick();
        shadowOf(choose).clickMenuItem(R.id.save);
        assertEquals(IntentCode.ChooseXieDingActivity.getValue(), shadowOf(choose).getResultCode());
        List<?> drugs = (List<?>) shadowOf(choose).getResultIntent().getSerializableExtra("chosenDrugs");
        // The amount comes back as the string weight of the first chosen medicine.
        assertEquals("1", ((SelfOwnedMedicineVO) drugs.get(0)).getMedicineWeight());
    }
}
