/*
 * Runs the whole prescription flow on a backend with no seeded lists, through the real screens.
 * The doctor is certified and gets an address, then writes a 饮片 prescription at the second
 * pharmacy with two herbs and seven doses. The preview prices it, the order dialog offers pay and
 * delivery ways, and sending to WeChat stores it. Each child screen is followed and its result
 * returned to the parent against the intent the parent started. addHerb is shared with the other
 * editor tests.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.bean.ExpressVO;
import com.lannorix.tcmmgr.bean.PayTypeVO;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.patient.PharmacyHome2Activity;
import com.lannorix.tcmmgr.control.activity.patient.PharmacyHomeHelpListActivity;
import com.lannorix.tcmmgr.control.base.UMShareActivityDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** What a fresh stand-in holds is enough to write, price, send and order a prescription (nothing of its lists seeded). */
@RunWith(RobolectricTestRunner.class)
public class FreshServerTest extends BackendCase {
    /** In a page that adds herbs (the add-drug page, the common prescription's editor): finds the herb by its name, gives its grams and adds it. */
    static void addHerb(Activity drugs, String name, String grams) {
        ((TextView) drugs.findViewById(R.id.et_drug_name)).setText(name);
        // The search runs asynchronously. Waiting for exactly one result makes the name unique, so
        // row 0 is the herb wanted.
        ListView found = drugs.findViewById(R.id.lv_search_result);
        TestBackend.await(() -> found.getAdapter().getCount() == 1);
        // Clicks the row's own item view, which is where the adapter's click handler sits, rather
        // than the ListView row.
        found.getAdapter().getView(0, null, found).findViewById(R.id.ll_search_result_item).performClick();
        ((TextView) drugs.findViewById(R.id.et_drug_weight)).setText(grams);
        // The grams must be typed after the herb is picked, and iv_add then adds the pair as a
        // line.
        drugs.findViewById(R.id.iv_add).performClick();
    }

    /**
     * End-to-end flow on an unseeded backend, from certification through pricing, ordering and
     * sharing, to the help page.
     */
    @Test
    public void aCertifiedDoctorWritesPricesSendsAndOrdersAPrescription() {
        MainTabActivity main = EPrescriptions.home("13400001301");
        CommonDetailTest.certification(1);
        // Saves a delivery address up front. The order screen later picks it up through
        // AddressTest.takeSavedAddress.
        EPrescriptions.post(EPrescriptions.doctor, "/common/add-delivery-address", Map.of("addressItemVO", new Gson().toJson(Map.of(
                "name", "吴十一", "phone", "13900000011", "provinceId", "1", "provinceName", "北京市", "cityId", "2",
                "cityName", "东城区", "street", "东四11号"))));
        PharmacyHome2Activity home = EPrescriptions.openTile(main, 7);
        TestBackend.awaitStatus(1);

        // 开电子处方: the type, then the pharmacy (the second of the two), two herbs and the doses
        home.findViewById(R.id.electronic_prescription).performClick();
        CommonDetailTest.chooseType(home, "饮片");
        ElectronPrescriptionActivity editor = TestBackend.follow(home);
        TextView pharmacy = editor.findViewById(R.id.tv_pharmacy_name);
        // The editor first shows 同仁药房 as its pharmacy. The test waits for that default before
        // changing it.
        TestBackend.await(() -> "同仁药房".contentEquals(pharmacy.getText()));
        editor.findViewById(R.id.rl_pharmacy_choice).performClick();
        TestBackend.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent choiceOpened = shadowOf(editor).peekNextStartedActivityForResult().intent;
        PharmacyChoiceActivity choice = TestBackend.follow(editor);
        ((ListView) choice.findViewById(R.id.lv_choice_list)).performItemClick(null, 1, 1);
        shadowOf(editor).receiveResult(choiceOpened, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        TestBackend.await(() -> "康泰药房".contentEquals(pharmacy.getText()));

        editor.findViewById(R.id.add_drug).performClick();
        Intent drugsOpened = shadowOf(editor).peekNextStartedActivityForResult().intent;
        ElectNewAddDrug drugs = TestBackend.follow(editor);
        addHerb(drugs, "党参", "10");
        addHerb(drugs, "茯苓", "15");
        // Saving the add-drug page returns both lines at once. The editor's medicines list must
        // reach 2.
        shadowOf(drugs).clickMenuItem(R.id.save);
        shadowOf(editor).receiveResult(drugsOpened, shadowOf(drugs).getResultCode(), shadowOf(drugs).getResultIntent());
        TestBackend.await(() -> editor.medicines.size() == 2);
        ((TextView) editor.findViewById(R.id.et_count)).setText("7");
        ElectronSendTest.enterPatient(editor, "吴十一", "脾虚");

        // The preview prices the herbs at 康泰药房: (10 g × 9 fen + 15 g × 5 fen) × 7 doses.
        editor.findViewById(R.id.tv_bottom_four).performClick();
        TestBackend.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent previewOpened = shadowOf(editor).peekNextStartedActivityForResult().intent;
        ElectronPreviewActivity preview = TestBackend.follow(editor);
        TestBackend.settle();
        // Worked example: 10 g × 9 fen = 90 and 15 g × 5 fen = 75, so 165 fen per dose. Then 165 ×
        // 7 = 1155 fen, shown as ¥11.55.
        assertEquals("¥11.55", ((TextView) preview.findViewById(R.id.tv_medicine_total_price)).getText().toString());

        // 立即抓药: the order offers the pay ways and, to the address, a delivery.
        preview.findViewById(R.id.tv_bottom_four).performClick();
        ElectronOrderDetailActivity order = TestBackend.follow(preview);
        TestBackend.settle();
        AddressTest.takeSavedAddress(order, "北京市东城区", "东四11号");
        DialogFragment ways = OrderDetailTest.payDialog(order);
        ListView payTypes = ways.requireView().findViewById(R.id.lv_pay_type);
        // The first pay way offered is "患者线上支付" and the first delivery is "顺丰".
        assertEquals("患者线上支付", ((PayTypeVO) payTypes.getAdapter().getItem(0)).getPayWayName());
        ListView deliveries = ways.requireView().findViewById(R.id.lv_delivery);
        assertEquals("顺丰", ((ExpressVO) deliveries.getAdapter().getItem(0)).getExpName());

        // Sent (to WeChat): the prescription is kept with its pharmacy, herbs and doses.
        preview.findViewById(R.id.ll_bottom_two).performClick();
        assertTrue(preview.isFinishing());
        shadowOf(editor).receiveResult(previewOpened, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        TestBackend.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals(UMShareActivityDialog.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        synchronized (TestBackend.get().store) {
            // Reads the doctor's last stored prescription under the store's lock. It must carry
            // the patient name, phyId 6 for the pharmacy chosen above, 7 doses and both herbs.
            Map<String, Object> sent = TestBackend.get().store.list("prescriptions").stream()
                    .filter(p -> p.get("ownerId").equals(EPrescriptions.doctor.doctorId)).reduce((a, b) -> b).orElseThrow();
            assertEquals("吴十一", sent.get("usrName"));
            assertEquals(6, ((Number) sent.get("phyId")).intValue());
            assertEquals(7, ((Number) sent.get("packageAmount")).intValue());
            assertEquals(2, ((List<?>) sent.get("prescriptionMedicines")).size());
        }

        // The pharmacy's help page names the doctor's assistant.
        shadowOf(home).clickMenuItem(R.id.help);
        PharmacyHomeHelpListActivity help = TestBackend.follow(home);
        TextView assistant = help.findViewById(R.id.tv_assistant);
        // The help page loads the assistant's name asynchronously, hence the wait.
        TestBackend.await(() -> "小安的助手".contentEquals(assistant.getText()));
    }
}
