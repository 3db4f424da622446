// Stand-in for the Baidu map SDK's ReverseGeoCodeResult (com.baidu.mapapi.search.geocode), a map service SDK
// with native code that isn't on Maven Central: the address of a point, with places nearby.
package com.baidu.mapapi.search.geocode;

import android.location.Address;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
    }

    private AddressComponent addressDetail;
    private String address;
    private LatLng location;
    private List<PoiInfo> poiList;

    public ReverseGeoCodeResult(ERRORNO error) {
        super(error);
    }

    /**
     * What the stand-in GeoCoder found for the point: an address from Android's Geocoder.
     */
    ReverseGeoCodeResult(Address found, LatLng point) {
        super(ERRORNO.NO_ERROR);
        addressDetail = new AddressComponent();
        addressDetail.province = found.getAdminArea();
        addressDetail.city = found.getLocality();
        addressDetail.district = found.getSubLocality();
        addressDetail.street = found.getThoroughfare();
        address = found.getMaxAddressLineIndex() >= 0 ? found.getAddressLine(0) : null;
        location = point;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
