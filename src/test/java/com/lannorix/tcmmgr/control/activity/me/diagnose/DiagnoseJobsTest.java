/*
 * Tests the weekly visit schedule and its clinic addresses: publishing, choosing a clinic for a
 * slot, the publish prompt on back, editing and deleting a clinic, validation, and the visit card.
 * Each test signs in with its own account and seeds visit addresses and a visit time through
 * MeHooks. It then drives the screens and checks toasts, view text, or the server store.
 * openSchedule and openAddresses wait for backend data before returning. Results travel from the
 * address list to the schedule by hand through receiveResult. mine narrows a store list to the
 * signed-in doctor's records.
 */
package com.lannorix.tcmmgr.control.activity.me.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.MeHooks;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.me.MeScreens;
import com.lannorix.tcmmgr.util.ActivityTransferHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DiagnoseJobsTest extends BackendCase {
    /** The schedule tile (funcId 13), its Monday morning showing the given clinic. */
    private static DiagnoseEditActivity openSchedule(String mondayMorning) {
        DiagnoseEditActivity schedule = MeScreens.openTile(MeScreens.meTab(), 13);
        TextView am = schedule.findViewById(R.id.monday).findViewById(R.id.am);
        // The schedule fills asynchronously; this waits until the Monday-morning slot shows the
        // expected clinic.
        TestBackend.await(() -> mondayMorning.equals(am.getText().toString()));
        return schedule;
    }

    /** Monday morning → the address list (started for a result, as the schedule does). */
    private static DiagnoseAddressList2Activity openAddresses(DiagnoseEditActivity schedule, String shown) {
        schedule.findViewById(R.id.monday).findViewById(R.id.am).performClick();
        // A non-null started intent means the tap launched the list, and follow then builds it.
        TestBackend.await(() -> shadowOf(schedule).peekNextStartedActivity() != null);
        DiagnoseAddressList2Activity addresses = TestBackend.follow(schedule);
        RecyclerView list = addresses.findViewById(R.id.rv_diagnose_address);
        // The list is fetched from the backend, so this waits for the given row to appear.
        TestBackend.await(() -> MeScreens.row(list, shown) != null);
        return addresses;
    }

    private static List<Map<String, Object>> mine(String list, Store.Account me) {
        // Keeps the records whose ownerId equals the doctor's id. equals is called on the stored
        // value, so every record in the list must carry ownerId. toList returns an unmodifiable
        // list.
        return server.store.list(list).stream().filter(a -> a.get("ownerId").equals(me.doctorId)).toList();
    }

    @Test
    public void theWeeklyScheduleIsPublished() {
        Store.Account me = MeScreens.signIn("13800001550");
        Map<String, Object> clinic = MeHooks.addVisitAddress(server, me.doctorId, "仁心诊所", "和平路1号");
        MeHooks.addVisitTime(server, me.doctorId, (String) clinic.get("addressId"), 1, 1);
        DiagnoseEditActivity schedule = openSchedule("仁心诊所");
        // Publishing the seeded slot must show the success toast and leave exactly one visit time
        // for this doctor.
        schedule.findViewById(R.id.btn_publish).performClick();
        TestBackend.await(() -> MeScreens.toasted("发布成功！你可以点击【分享】通知你的所有病人"));
        assertEquals(1, mine("visitTimes", me).size());
    }

    @Test
    public void anEmptyScheduleIsNotPublished() {
        MeScreens.signIn("13800001551");
        // No clinic is seeded, so the schedule has nothing to publish and the refusal toast is
        // expected.
        DiagnoseEditActivity schedule = MeScreens.openTile(MeScreens.meTab(), 13);
        TestBackend.await(() -> true);
        schedule.findViewById(R.id.btn_publish).performClick();
        assertTrue(MeScreens.toasted("请先编辑坐诊信息"));
    }

    @Test
    public void aClinicIsChosenForASlot() {
        Store.Account me = MeScreens.signIn("13800001552");
        Map<String, Object> first = MeHooks.addVisitAddress(server, me.doctorId, "仁心诊所", "和平路1号");
        // Only the first clinic is scheduled. The second is the one chosen in the list.
        MeHooks.addVisitAddress(server, me.doctorId, "康宁堂", "建设路2号");
        MeHooks.addVisitTime(server, me.doctorId, (String) first.get("addressId"), 1, 1);
        DiagnoseEditActivity schedule = openSchedule("仁心诊所");
        DiagnoseAddressList2Activity addresses = openAddresses(schedule, "康宁堂");
        MeScreens.row(addresses.findViewById(R.id.rv_diagnose_address), "康宁堂").performClick();
        // Tapping a row finishes the list at once; this is checked without waiting.
        assertTrue(addresses.isFinishing());
        shadowOf(schedule).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(),
                shadowOf(addresses).getResultIntent());
        TestBackend.await(() -> true);
        // After the result arrives, the Monday-morning slot shows the chosen clinic.
        assertEquals("康宁堂", ((TextView) schedule.findViewById(R.id.monday).findViewById(R.id.am)).getText().toString());
    }

    @Test
    public void backWithAChangedSlotOffersToPublishIt() {
        Store.Account me = MeScreens.signIn("13800001557");
        Map<String, Object> first = MeHooks.addVisitAddress(server, me.doctorId, "仁心诊所", "和平路1号");
        Map<String, Object> second = MeHooks.addVisitAddress(server, me.doctorId, "康宁堂", "建设路2号");
        MeHooks.addVisitTime(server, me.doctorId, (String) first.get("addressId"), 1, 1);
        DiagnoseEditActivity schedule = openSchedule("仁心诊所");
        DiagnoseAddressList2Activity addresses = openAddresses(schedule, "康宁堂");
        MeScreens.row(addresses.findViewById(R.id.rv_diagnose_address), "康宁堂").performClick();
        shadowOf(schedule).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(),
                shadowOf(addresses).getResultIntent());
        TestBackend.await(() -> true);
        // A full back press is sent as a down event followed by an up event.
        schedule.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        schedule.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The screen stays open because the slot changed, and a dialog asks to publish instead.
        assertFalse(schedule.isFinishing());
        MeScreens.confirmDialog();
        // Confirming publishes. The doctor's single visit time must now point at the second
        // clinic's addressId.
        TestBackend.await(() -> mine("visitTimes", me).size() == 1
                && second.get("addressId").equals(mine("visitTimes", me).get(0).get("addressId")));
    }

    @Test
    public void aClinicIsRenamedAndDeleted() {
        Store.Account me = MeScreens.signIn("13800001553");
        Map<String, Object> clinic = MeHooks.addVisitAddress(server, me.doctorId, "仁心诊所", "和平路1号");
        MeHooks.addVisitTime(server, me.doctorId, (String) clinic.get("addressId"), 1, 1);
        DiagnoseAddressList2Activity addresses = openAddresses(openSchedule("仁心诊所"), "仁心诊所");
        // The edit icon inside the row opens the editor for that clinic.
        MeScreens.row(addresses.findViewById(R.id.rv_diagnose_address), "仁心诊所").findViewById(R.id.iv_diagnose_edit)
                .performClick();
        TestBackend.await(() -> shadowOf(addresses).peekNextStartedActivity() != null);
        DiagnoseAddressEditActivity editor = TestBackend.follow(addresses);
        ((EditText) editor.findViewById(R.id.et_clinic)).setText("仁心中医诊所");
        editor.findViewById(R.id.btn_confirm).performClick();
        // Reads the map that MeHooks returned, so it passes only if that map is the stored record
        // the rename updates.
        TestBackend.await(() -> "仁心中医诊所".equals(clinic.get("name")));

        // A fresh editor is built from the same intent to reach the delete menu item.
        DiagnoseAddressEditActivity again = Robolectric.buildActivity(DiagnoseAddressEditActivity.class, editor.getIntent())
                .setup().get();
        shadowOf(again).clickMenuItem(R.id.delete);
        MeScreens.confirmDialog();
        // Deleting the clinic must also remove its visit time, leaving both of the doctor's lists
        // empty.
        TestBackend.await(() -> mine("visitAddresses", me).isEmpty() && mine("visitTimes", me).isEmpty());
    }

    @Test
    public void aClinicWithoutANameIsRefused() {
        Store.Account me = MeScreens.signIn("13800001554");
        Map<String, Object> clinic = MeHooks.addVisitAddress(server, me.doctorId, "仁心诊所", "和平路1号");
        MeHooks.addVisitTime(server, me.doctorId, (String) clinic.get("addressId"), 1, 1);
        DiagnoseAddressList2Activity addresses = openAddresses(openSchedule("仁心诊所"), "仁心诊所");
        MeScreens.row(addresses.findViewById(R.id.rv_diagnose_address), "仁心诊所").findViewById(R.id.iv_diagnose_edit)
                .performClick();
        TestBackend.await(() -> shadowOf(addresses).peekNextStartedActivity() != null);
        DiagnoseAddressEditActivity editor = TestBackend.follow(addresses);
        ((EditText) editor.findViewById(R.id.et_clinic)).setText("");
        editor.findViewById(R.id.btn_confirm).performClick();
        // An empty name is refused with a toast, and the stored name stays unchanged.
        assertTrue(MeScreens.toasted("请输入诊所名称"));
        assertEquals("仁心诊所", clinic.get("name"));
    }

    @Test
    public void theVisitCardShowsMyClinic() {
        Store.Account me = MeScreens.signIn("13800001555");
        Map<String, Object> clinic = MeHooks.addVisitAddress(server, me.doctorId, "仁心诊所", "和平路1号");
        MeHooks.addVisitTime(server, me.doctorId, (String) clinic.get("addressId"), 1, 1);
        MeScreens.meTab();
        // Built directly from a createIntent intent after meTab has loaded. The card must show the
        // seeded clinic's name.
        Activity card = Robolectric.buildActivity(DiagnoseAddressDetailActivity.class, ActivityTransferHelper
                .createIntent(org.robolectric.RuntimeEnvironment.getApplication(), DiagnoseAddressDetailActivity.class, true))
                .setup().get();
        TextView name = card.findViewById(R.id.tv_diagnose_name);
        TestBackend.await(() -> "仁心诊所".equals(name.getText().toString()));
    }

    @Test
    public void aNewClinicNeedsAPlaceFromTheSearch() {
        Store.Account me = MeScreens.signIn("13800001556");
        Map<String, Object> clinic = MeHooks.addVisitAddress(server, me.doctorId, "仁心诊所", "和平路1号");
        MeHooks.addVisitTime(server, me.doctorId, (String) clinic.get("addressId"), 1, 1);
        DiagnoseAddressList2Activity addresses = openAddresses(openSchedule("仁心诊所"), "仁心诊所");
        addresses.findViewById(R.id.v_add).performClick();
        TestBackend.await(() -> shadowOf(addresses).peekNextStartedActivity() != null);
        DiagnoseAddressEditActivity editor = TestBackend.follow(addresses);
        ((EditText) editor.findViewById(R.id.et_clinic)).setText("康宁堂");
        editor.findViewById(R.id.btn_confirm).performClick();
        // A typed name with no place picked is refused with a toast.
        assertTrue(MeScreens.toasted("请选择地址"));

        // Permissions are granted before tapping the address field, which then opens the place
        // search.
        shadowOf(editor.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        editor.findViewById(R.id.et_clinic_address).performClick();
        TestBackend.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        DiagnoseAddressSearchActivity search = TestBackend.follow(editor);
        // The search key is filled from the typed clinic name.
        assertEquals("康宁堂", ((TextView) search.findViewById(R.id.searchkey)).getText().toString());
        // The refused confirm saved nothing, so only the seeded clinic remains.
        assertEquals(1, mine("visitAddresses", me).size());
    }
}
