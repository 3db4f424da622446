/*
 * Covers the doctor's delivery addresses: listing and editing one in my addresses, the receiver
 * name check on a new one, and filling an order's address either from a saved address or from
 * pasted text. Addresses and orders are created through the same backend calls the app makes, then
 * the screens are walked by following started activities and returning their results by hand.
 * takeSavedAddress, package-visible, performs the whole round trip from an order to my addresses
 * and back.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddressTest extends BackendCase {
    /**
     * Waits until the adapter holds exactly count rows, then builds the row view straight from the
     * adapter, so the list never needs to be laid out.
     */
    private static View row(ListView list, int count, int position) {
        TestBackend.await(() -> list.getAdapter().getCount() == count);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void myAddressesListsAndEditsAStandbyAddress() {
        MainTabActivity main = EPrescriptions.home("13800014101", 77);
        // Posts the address as the app's add call does, a JSON string under addressItemVO, with
        // only a province and a street, so the shown address is those two joined.
        EPrescriptions.post(EPrescriptions.doctor, "/common/add-delivery-address", Map.of("addressItemVO", new Gson().toJson(Map.of(
                "name", "张三", "phone", "13900000001", "provinceId", "1", "provinceName", "北京市", "street", "长安街1号"))));
        MyAddressListActivity list = EPrescriptions.openTile(main, 77);
        ListView rows = list.findViewById(R.id.lv_address_list);
        View first = row(rows, 1, 0);
        // The info line puts two spaces between name and phone.
        assertEquals("张三  13900000001", ((TextView) first.findViewById(R.id.tv_info)).getText().toString());
        assertEquals("北京市长安街1号", ((TextView) first.findViewById(R.id.tv_address)).getText().toString());

        // The row's edit icon opens the edit screen prefilled with the saved values.
        first.findViewById(R.id.iv_edit).performClick();
        EditStandbyAddressActivity edit = TestBackend.follow(list);
        EditText name = edit.findViewById(R.id.edit_name);
        assertEquals("张三", name.getText().toString());
        name.setText("张三丰");
        edit.findViewById(R.id.tv_sure).performClick();
        // Confirming saves in the background and finishes the screen; the wait below then polls
        // the list for the new name.
        TestBackend.await(edit::isFinishing);
        // A fresh row view is built on every poll, so each check sees the adapter's current data.
        TestBackend.await(() -> ((TextView) row(rows, 1, 0).findViewById(R.id.tv_info)).getText().toString().startsWith("张三丰"));
    }

    @Test
    public void aNewAddressNeedsTheReceiversName() {
        MainTabActivity main = EPrescriptions.home("13800014102", 77);
        MyAddressListActivity list = EPrescriptions.openTile(main, 77);
        // The empty view showing marks the list load as done with no addresses.
        TestBackend.await(() -> list.findViewById(R.id.empty).getVisibility() == View.VISIBLE);

        list.findViewById(R.id.tv_new_add).performClick();
        EditStandbyAddressActivity edit = TestBackend.follow(list);
        ((EditText) edit.findViewById(R.id.edit_phone)).setText("13900000002");
        // Only the phone is filled, so confirming must stop at the missing receiver name with a
        // toast and leave the screen open.
        edit.findViewById(R.id.tv_sure).performClick();
        assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void theOrdersAddressIsTakenFromMyAddresses() {
        MainTabActivity main = EPrescriptions.home("13800014103");
        EPrescriptions.post(EPrescriptions.doctor, "/common/add-delivery-address", Map.of("addressItemVO", new Gson().toJson(Map.of(
                "name", "钱九", "phone", "13900000009", "provinceId", "1", "provinceName", "北京市", "cityId", "2",
                "cityName", "东城区", "street", "王府井9号"))));
        // submit creates an order with one herb; its id is what opens the order detail.
        String id = EPrescriptions.submit(EPrescriptions.doctor, "钱九", "咽痛", List.of(EPrescriptions.herb("106", "桔梗", 6, 0.3)));
        ElectronOrderDetailActivity order = OrderDetailTest.open(main, id, null);
        // The region is the province and city names run together; the street is expected in the
        // detail field.
        takeSavedAddress(order, "北京市东城区", "王府井9号");
    }

    @Test
    public void aPastedLandlineFillsThePhoneWhole() {
        MainTabActivity main = EPrescriptions.home("13800014104");
        String id = EPrescriptions.submit(EPrescriptions.doctor, "孙十", "咽痛", List.of(EPrescriptions.herb("106", "桔梗", 6, 0.3)));
        ElectronOrderDetailActivity order = OrderDetailTest.open(main, id, null);
        order.findViewById(R.id.rl_add_address).performClick();
        EditAddressActivity edit = TestBackend.follow(order);
        ((EditText) edit.findViewById(R.id.ac_edt_info)).setText("孙十 010-12345678 北京市东城区王府井9号");
        // The identify button parses the pasted line into the fields, so the wait is for the phone
        // field to be filled.
        edit.findViewById(R.id.ac_btn_identify).performClick();
        EditText phone = edit.findViewById(R.id.edit_phone);
        TestBackend.await(() -> phone.length() > 0);
        // The landline keeps its area code and dash in one piece.
        assertEquals("010-12345678", phone.getText().toString());
    }

    /**
     * Takes the doctor's only saved address (of the region and street given) for the order: the order's
     * address page, its choice from my addresses, and back.
     */
    static void takeSavedAddress(ElectronOrderDetailActivity order, String region, String street) {
        // The edit screen is opened for a result, so its start intent is peeked before follow and
        // kept for receiveResult.
        order.findViewById(R.id.rl_add_address).performClick();
        Intent editOpened = shadowOf(order).peekNextStartedActivityForResult().intent;
        EditAddressActivity edit = TestBackend.follow(order);

        edit.findViewById(R.id.tv_choose).performClick();
        // Waits until the edit screen has queued the list's start, then keeps that intent for the
        // result as well.
        TestBackend.await(() -> shadowOf(edit).peekNextStartedActivity() != null);
        Intent listOpened = shadowOf(edit).peekNextStartedActivityForResult().intent;
        MyAddressListActivity list = TestBackend.follow(edit);
        ListView rows = list.findViewById(R.id.lv_address_list);
        // Called only to wait for exactly one row; the view it returns is not needed.
        row(rows, 1, 0);
        // The item click is sent with no row view, position 0 and id 0.
        rows.performItemClick(null, 0, 0);
        // The chosen address goes back to the edit screen, which is expected to fill its region
        // and street from it.
        shadowOf(edit).receiveResult(listOpened, shadowOf(list).getResultCode(),
                shadowOf(list).getResultIntent());
        // contentEquals compares with the view's CharSequence directly, without first making a
        // String.
        TestBackend.await(() -> region.contentEquals(((TextView) edit.findViewById(R.id.tv_address)).getText()));
        assertEquals(street, ((TextView) edit.findViewById(R.id.edit_detail_address)).getText().toString());

        // Confirming the edit screen finishes it with the address as its result for the order.
        edit.findViewById(R.id.tv_sure).performClick();
        TestBackend.await(edit::isFinishing);
        shadowOf(order).receiveResult(editOpened, shadowOf(edit).getResultCode(),
                shadowOf(edit).getResultIntent());
        // The order shows its address block only once an address has been set.
        TestBackend.await(() -> order.findViewById(R.id.rl_address).getVisibility() == View.VISIBLE);
    }
}
