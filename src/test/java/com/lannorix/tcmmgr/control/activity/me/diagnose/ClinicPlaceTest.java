/*
 * Tests adding a clinic address through the place search and the map picker, and opening the visit
 * card's map. Helpers switch the GPS on, build fixes, and use reflection to plant an Address in
 * the Robolectric geocoder that sits behind a GeoCoder. newClinicForm walks from sign-in through
 * the schedule tile to the address list and then the new-clinic form. Results move back by hand:
 * returnResult hands a finishing activity's result code and intent to the activity that started
 * it. The static addresses field is set by newClinicForm, so it must be called before the field is
 * read.
 */
package com.lannorix.tcmmgr.control.activity.me.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.MeHooks;
import backend.Store;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.me.MeScreens;
import com.lannorix.tcmmgr.util.ActivityTransferHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowGeocoder;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClinicPlaceTest extends BackendCase {
    /**
     * Set by newClinicForm. It lets the first test return the editor's result to the list and
     * check that the list shows the new clinic.
     */
    private static DiagnoseAddressList2Activity addresses;

    /** Location permission granted and the device's GPS on; returns the device's location service. */
    private static LocationManager gpsOn() {
        // Enables the GPS provider but sets no fix. Callers either add a last-known fix or
        // simulate one; searchingWithoutAFixSaysSo adds neither.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return locations;
    }

    private static Location fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Every fix gets an accuracy of 10 m and a current timestamp.
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    /** The device's geocoder (behind the screen's GeoCoder) knows this address for any point. */
    private static void geocoderKnows(GeoCoder geoCoder, String province, String city, String district, String street)
            throws Exception {
        // Reads GeoCoder's private field "geocoder". If the field is missing, NoSuchFieldException
        // propagates through the throws clause and fails the test.
        Field field = GeoCoder.class.getDeclaredField("geocoder");
        field.setAccessible(true);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        address.setSubLocality(district);
        address.setThoroughfare(street);
        // The address line joins the four parts with no separator, e.g. 四川省 + 成都市 + 武侯区 + 武侯祠大街
        // gives 四川省成都市武侯区武侯祠大街. setFromLocation then returns this single address for any
        // coordinates.
        address.setAddressLine(0, province + city + district + street);
        ((ShadowGeocoder) Shadow.extract((Geocoder) field.get(geoCoder))).setFromLocation(List.of(address));
    }

    /**
     * A doctor with one clinic: schedule tile (funcId 13), Monday morning → the address list → "add", the
     * new-clinic form.
     */
    private static DiagnoseAddressEditActivity newClinicForm(String phone) {
        Store.Account me = MeScreens.signIn(phone);
        // One clinic and one visit time make the schedule's Monday morning show a clinic, and
        // tapping it opens the address list.
        Map<String, Object> clinic = MeHooks.addVisitAddress(server, me.doctorId, "仁心诊所", "和平路1号");
        MeHooks.addVisitTime(server, me.doctorId, (String) clinic.get("addressId"), 1, 1);
        DiagnoseEditActivity schedule = MeScreens.openTile(MeScreens.meTab(), 13);
        TextView am = schedule.findViewById(R.id.monday).findViewById(R.id.am);
        // The schedule loads asynchronously, so the slot is tapped only after it shows the seeded
        // clinic.
        TestBackend.await(() -> "仁心诊所".equals(am.getText().toString()));
        am.performClick();
        // The started intent is recorded first, and follow then builds that activity.
        TestBackend.await(() -> shadowOf(schedule).peekNextStartedActivity() != null);
        // Stored in the static field for later use by the first test.
        addresses = TestBackend.follow(schedule);
        TestBackend.await(() -> MeScreens.row(addresses.findViewById(R.id.rv_diagnose_address), "仁心诊所") != null);
        addresses.findViewById(R.id.v_add).performClick();
        TestBackend.await(() -> shadowOf(addresses).peekNextStartedActivity() != null);
        return TestBackend.follow(addresses);
    }

    /** Taps the form's address field: the place search opens. */
    private static DiagnoseAddressSearchActivity placeSearch(DiagnoseAddressEditActivity form) {
        form.findViewById(R.id.et_clinic_address).performClick();
        TestBackend.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        return TestBackend.follow(form);
    }

    private static void returnResult(Activity from, Activity to) {
        // Delivers from's result to "to" as though "to" had started from's intent. Callers use it
        // only after from is finishing.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        TestBackend.await(() -> true);
    }

    @Test
    public void aNewClinicIsPlacedOnTheMapSavedAndListed() throws Exception {
        // The last-known fix is set before the form opens, so the map later opens at this point.
        shadowOf(gpsOn()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(30.6415, 104.0431));
        DiagnoseAddressEditActivity editor = newClinicForm("13800018801");
        ((EditText) editor.findViewById(R.id.et_clinic)).setText("康宁堂");
        DiagnoseAddressSearchActivity search = placeSearch(editor);

        // The place search finds nothing here; its "not found" row opens the map at the device's fix.
        TestBackend.await(() -> MeScreens.toasted("未找到结果"));
        ListView places = search.findViewById(R.id.listview);
        // Row 0 is the "not found" row, built as a view and tapped directly.
        places.getAdapter().getView(0, null, places).performClick();
        DiagnoseAddressChooseActivity map = TestBackend.follow(search);
        assertEquals("康宁堂", ((TextView) map.findViewById(R.id.name)).getText().toString());
        // Planted after the map opens and before confirm, so the reverse lookup on confirm gets
        // this address.
        geocoderKnows(map.geoCoder, "四川省", "成都市", "武侯区", "武侯祠大街");
        map.findViewById(R.id.confirm).performClick();
        // The test waits for the search screen, not the map, to finish, and then passes the
        // search's result to the editor.
        TestBackend.await(() -> search.isFinishing());
        returnResult(search, editor);
        // Here the field holds province, city and district followed by the typed clinic name
        // instead of the street: 四川省成都市武侯区 + 康宁堂.
        assertEquals("四川省成都市武侯区康宁堂", ((TextView) editor.findViewById(R.id.et_clinic_address)).getText().toString());

        editor.findViewById(R.id.btn_confirm).performClick();
        TestBackend.await(editor::isFinishing);
        // Matches the saved record on name and county. get() throws NoSuchElementException when
        // nothing matches, which fails the test.
        Map<String, Object> saved = server.store.list("visitAddresses").stream()
                .filter(a -> "康宁堂".equals(a.get("name")) && "武侯区".equals(a.get("county"))).findFirst().get();
        assertEquals("成都市", saved.get("city"));
        // The stored latitude is read through String.valueOf and parsed, and must equal the device
        // fix 30.6415 within 1e-6.
        assertEquals(30.6415, Double.parseDouble(String.valueOf(saved.get("latitude"))), 1e-6);
        // Passes the editor's result to the list opened in newClinicForm, which must then show the
        // new clinic row.
        returnResult(editor, addresses);
        TestBackend.await(() -> MeScreens.row(addresses.findViewById(R.id.rv_diagnose_address), "康宁堂") != null);
    }

    @Test
    public void theCurrentPlaceIsPickedFromTheNearbyList() throws Exception {
        LocationManager locations = gpsOn();
        DiagnoseAddressEditActivity editor = newClinicForm("13800018802");
        DiagnoseAddressSearchActivity search = placeSearch(editor);

        // With no name typed, the search lists the place at the device's next fix.
        Field geoCoder = DiagnoseAddressSearchActivity.class.getDeclaredField("geoCoder");
        geoCoder.setAccessible(true);
        geocoderKnows((GeoCoder) geoCoder.get(search), "四川省", "成都市", "武侯区", "武侯祠大街");
        // simulateLocation delivers a new fix to listeners, whereas the first test relied only on
        // the last-known fix.
        shadowOf(locations).simulateLocation(fix(30.6415, 104.0431));
        ListView places = search.findViewById(R.id.listview);
        TestBackend.await(() -> places.getAdapter().getCount() == 1);
        View current = places.getAdapter().getView(0, null, places);
        // The label is a fixed prefix followed by the thoroughfare of the planted address.
        assertEquals("[当前位置] 武侯祠大街", ((TextView) current.findViewById(R.id.name)).getText().toString());
        current.performClick();
        TestBackend.await(() -> search.isFinishing());
        returnResult(search, editor);
        // Unlike the first test, the address field ends with the street: 四川省成都市武侯区 + 武侯祠大街.
        assertEquals("四川省成都市武侯区武侯祠大街", ((TextView) editor.findViewById(R.id.et_clinic_address)).getText().toString());
    }

    @Test
    public void searchingWithoutAFixSaysSo() {
        // GPS is on, but no fix is ever set or simulated.
        gpsOn();
        DiagnoseAddressEditActivity editor = newClinicForm("13800018804");
        ((EditText) editor.findViewById(R.id.et_clinic)).setText("康宁堂");
        DiagnoseAddressSearchActivity search = placeSearch(editor);
        ((TextView) search.findViewById(R.id.searchkey)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(MeScreens.toasted("定位失败"));
    }

    @Test
    public void theVisitCardOpensTheClinicOnTheMap() {
        Store.Account me = MeScreens.signIn("13800018803");
        Map<String, Object> clinic = MeHooks.addVisitAddress(server, me.doctorId, "仁心诊所", "和平路1号");
        MeHooks.addVisitTime(server, me.doctorId, (String) clinic.get("addressId"), 1, 1);
        MeScreens.meTab();
        // The card is built straight from an intent made by ActivityTransferHelper instead of
        // being reached through the UI. meTab is called first.
        Activity card = Robolectric.buildActivity(DiagnoseAddressDetailActivity.class, ActivityTransferHelper
                .createIntent(RuntimeEnvironment.getApplication(), DiagnoseAddressDetailActivity.class, true)).setup().get();
        TextView name = card.findViewById(R.id.tv_diagnose_name);
        TestBackend.await(() -> "仁心诊所".equals(name.getText().toString()));
        card.findViewById(R.id.iv_diagnose_address).performClick();
        DiagnoseAddressMapActivity map = TestBackend.follow(card);
        BaiduMap shown = ((MapView) map.findViewById(R.id.mapView)).getMap();
        // Waits until centre reads a non-null target, then checks both coordinates within 1e-6.
        TestBackend.await(() -> centre(shown) != null);
        assertEquals(39.9, centre(shown).latitude, 1e-6);
        assertEquals(116.4, centre(shown).longitude, 1e-6);
    }

    /** Where the stand-in map was last moved to, or null. */
    private static LatLng centre(BaiduMap map) {
        try {
            // Reads BaiduMap's private mapStatus, then the target field of that object's runtime
            // class. Any reflection failure is rethrown as AssertionError.
            Field status = BaiduMap.class.getDeclaredField("mapStatus");
            status.setAccessible(true);
            Object update = status.get(map);
            Field target = update.getClass().getDeclaredField("target");
            target.setAccessible(true);
            return (LatLng) target.get(update);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
