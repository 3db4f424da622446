/*
 * Runs the check-in record screen against the test backend. clinicTile signs a doctor in through
 * the e-prescription home, seeds a clinic store and a schedule for today, grants location
 * permissions and places a GPS fix beside the store. It then opens the clinic tile and returns
 * once the store spinner has loaded. One test checks in and expects exactly one record row for
 * today. The other checks that the date-range filter refuses incomplete input.
 */
package com.lannorix.tcmmgr.control.activity.me.capital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import backend.WorkroomHooks;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.eprescription.EPrescriptions;
import com.lannorix.tcmmgr.control.activity.me.MeScreens;
import com.lannorix.tcmmgr.control.activity.workroom.StoreManageActivity;
import com.lannorix.tcmmgr.control.activity.workroom.WorkroomScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CheckInRecordTest extends BackendCase {
    /**
     * Computed once, when the class loads. The seeded schedule date and the expected row text both
     * use this value, so within a run they always match.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

    /** The clinic tile (funcId 76) of a doctor scheduled this morning at the store, the device's GPS next to it. */
    private static StoreManageActivity clinicTile(String phone, String storeName) {
        MainTabActivity main = EPrescriptions.home(phone, 76);
        // Needs EPrescriptions.home to have run first, because the store is seeded for the
        // doctorId it leaves in EPrescriptions.doctor.
        Map<String, Object> store = WorkroomHooks.addClinicStore(server, String.valueOf(EPrescriptions.doctor.doctorId),
                storeName, "30.6415", "104.0431");
        // Keyed by the storeId that the store hook returns and dated TODAY. Its session label
        // reappears later in the expected record row.
        WorkroomHooks.addClinicSchedule(server, (String) store.get("storeId"), TODAY, 32, "上午门诊", 1500);
        // Permissions and the GPS fix are in place before the tile opens, so they already exist
        // whenever the screen asks for the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // The fix is 0.0001 degree off the store on each axis. That is about 11 m north and about
        // 9.6 m east at this latitude, roughly 15 m in all.
        fix.setLatitude(30.6416);
        fix.setLongitude(104.0432);
        // A current timestamp is set so the last-known fix is not old.
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        StoreManageActivity screen = EPrescriptions.openTile(main, 76);
        Spinner stores = screen.findViewById(R.id.sp_store);
        // Waits until the first spinner item equals the seeded store name, which shows the store
        // list has come back.
        TestBackend.await(() -> stores.getAdapter() != null && storeName.equals(stores.getAdapter().getItem(0)));
        return screen;
    }

    @Test
    public void theDoctorsCheckInIsListed() {
        StoreManageActivity store = clinicTile("13800018821", "仁和医馆C1");
        store.findViewById(R.id.bt_check_in).performClick();
        // The check-in button opens a dialog, and its tv_check_in view confirms. settle then lets
        // that request finish before the records screen is opened.
        WorkroomScreens.dialogWith(R.id.tv_check_in).findViewById(R.id.tv_check_in).performClick();
        TestBackend.settle();

        store.findViewById(R.id.v_check_in_bg).performClick();
        CheckInRecordActivity records = TestBackend.follow(store);
        RecyclerView list = records.findViewById(R.id.rv_check_in);
        // The row text joins today's date, the session label given to addClinicSchedule, two
        // spaces and the store name.
        TestBackend.await(() -> MeScreens.row(list, TODAY + " 上午门诊  仁和医馆C1") != null);
        // Exactly one item: the single check-in made above.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aDateRangeNeedsBothDates() {
        StoreManageActivity store = clinicTile("13800018822", "仁和医馆C2");
        store.findViewById(R.id.v_check_in_bg).performClick();
        CheckInRecordActivity records = TestBackend.follow(store);
        // Picking an end date before any start date must show a toast.
        records.findViewById(R.id.end_date).performClick();
        assertTrue(MeScreens.toasted("请先选择开始日期"));
        // Confirming with neither date chosen shows a different toast.
        records.findViewById(R.id.tv_confirm).performClick();
        assertTrue(MeScreens.toasted("请选择开始日期和结束日期"));
    }
}
