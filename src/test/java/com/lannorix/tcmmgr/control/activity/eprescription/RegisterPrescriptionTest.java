/*
 * Drives the prescription screen opened for a clinic registration under Robolectric against the
 * test backend: it shows the registered patient, picks a return-visit date, refuses an empty
 * prescription and submits a full one. Each test signs in with its own phone number through
 * EPrescriptions.home and seeds rows owned by that doctor with PrescriptionEndpoints. It then
 * builds the screen with open. Loading happens in the background, so each check on loaded data
 * first waits through TestBackend.await.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.PrescriptionEndpoints;

import com.google.gson.Gson;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.bean.RegisterBean;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.common.IntentCode;
import com.lannorix.tcmmgr.control.activity.workroom.RegisterManageActivity;

import greendao.SelfOwnedMedicineVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RegisterPrescriptionTest extends BackendCase {
    /** The prescription screen as a tap on a registration of the clinic's register list opens it (RegisterManageActivity). */
    private static RegisterPrescriptionActivity open(MainTabActivity main) {
        // The registration carries order id r1 and store id s1. The submit test seeds its settings
        // under s1 and looks for r1 in the stored order, so these values must stay in step.
        RegisterBean registration = new Gson().fromJson("{\"patientName\":\"周八\",\"patientSex\":1,\"patientAge\":45,"
                + "\"patientPhone\":\"13900000008\",\"registerOrderId\":\"r1\",\"storeId\":\"s1\",\"registerStat\":2}", RegisterBean.class);
        Intent intent = new Intent(main, RegisterPrescriptionActivity.class).putExtra("bean", registration);
        // setup() takes the activity through create, start and resume, so its views exist when it
        // is returned.
        RegisterPrescriptionActivity screen = Robolectric.buildActivity(RegisterPrescriptionActivity.class, intent).setup().get();
        TestBackend.await(() -> true);
        return screen;
    }

    @Test
    public void theRegisteredPatientIsShownAndAReturnVisitDateIsPicked() {
        MainTabActivity main = EPrescriptions.home("13800014901");
        // A scheduling row owned by the signed-in doctor, expected as the date dialog's first
        // entry.
        PrescriptionEndpoints.addCatalogueItem(TestBackend.get(), "doctorSchedulings", Map.of("schedulingDate", "2026-12-20",
                "dayTypeName", "上午", "storeName", "东城医馆", "ownerId", EPrescriptions.doctor.doctorId));
        RegisterPrescriptionActivity screen = open(main);
        // Built from the registration: the name, patientSex 1 shown as 男, age 45 followed by 岁,
        // then the phone, joined by two spaces.
        assertEquals("周八  男  45岁  13900000008", ((TextView) screen.findViewById(R.id.tv_rg_pre_info)).getText().toString());

        screen.findViewById(R.id.sp_rg_pre_re).performClick();
        TestBackend.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof DoctorDateDialog));
        Dialog dates = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DoctorDateDialog).findFirst().orElseThrow();
        RecyclerView list = dates.findViewById(R.id.dialog_doctor_rv);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
        // A RecyclerView creates no row views until it is measured and laid out. Without these two
        // calls, findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.adp_doctor_date_tv).performClick();
        // The picked row's schedulingDate, dayTypeName and storeName, joined by single spaces,
        // become the field's text.
        assertEquals("2026-12-20 上午 东城医馆", ((TextView) screen.findViewById(R.id.sp_rg_pre_re)).getText().toString());
    }

    @Test
    public void aRegistrationPrescriptionNeedsMedicines() {
        MainTabActivity main = EPrescriptions.home("13800014902");
        RegisterPrescriptionActivity screen = open(main);

        // Submitting before any medicine is added must produce this toast.
        screen.findViewById(R.id.btn_submit).performClick();
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您没有添加任何药", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSubmittedRegistrationPrescriptionGoesBackToTheOpenRegisterList() {
        MainTabActivity main = EPrescriptions.home("13800014903");
        // Settings for s1, the registration's storeId, owned by the signed-in doctor.
        PrescriptionEndpoints.addCatalogueItem(TestBackend.get(), "prescriptionSettings", Map.of("storeId", "s1", "phyId", 3,
                "phyName", "同仁药房", "payWayId", 1, "payWayName", "患者线上支付", "provinceId", "1", "cityId", "2",
                "ownerId", EPrescriptions.doctor.doctorId));
        RegisterPrescriptionActivity screen = open(main);
        TextView express = screen.findViewById(R.id.sp_rg_pre_express);
        TextView type = screen.findViewById(R.id.drug_type);
        // The delivery default and the prescription type (read on a background thread) have both arrived.
        TestBackend.await(() -> "顺丰".contentEquals(express.getText()) && type.getTag() != null);
        // One herb as the drug list (ElectNewAddDrug) returns it.
        SelfOwnedMedicineVO herb = new Gson().fromJson("{\"medicineId\":\"m4903\",\"medicineName\":\"黄芪\",\"medicineTypeId\":4903,"
                + "\"medicineType\":2,\"phyId\":3,\"status\":1,\"medicinePrice\":0.5,\"medicineUnit\":\"g\",\"medicineWeight\":\"10\",\"medicineMoney\":5}",
                SelfOwnedMedicineVO.class);
        screen.findViewById(R.id.add_drug).performClick();
        // add_drug starts the drug list for a result. The test answers that request itself with
        // the ElectNewAddDrug code and a chosenDrugs list holding the one herb.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, IntentCode.ElectNewAddDrug.getValue(),
                new Intent().putExtra("chosenDrugs", new ArrayList<>(List.of(herb))));
        ((TextView) screen.findViewById(R.id.et_count)).setText("7");
        ((TextView) screen.findViewById(R.id.tv_expense)).setText("20");
        screen.findViewById(R.id.rb_decocting_no).performClick();

        screen.findViewById(R.id.btn_submit).performClick();
        // The screen finishes after a successful submit, so isFinishing marks the moment the order
        // can be checked.
        TestBackend.await(screen::isFinishing);
        // The stored order's _submit map must carry registerOrderId r1, which ties the
        // prescription to its registration.
        assertEquals(true, TestBackend.get().store.list("orders").stream().anyMatch(o -> o.get("_submit") instanceof Map
                && "r1".equals(((Map<?, ?>) o.get("_submit")).get("registerOrderId"))));
        // The register list the row was tapped in is brought back, not made anew without its stores.
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegisterManageActivity.class.getName(), back.getComponent().getClassName());
        // Only these two flags are masked out and compared, so other flags on the intent do not
        // fail the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
                back.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
