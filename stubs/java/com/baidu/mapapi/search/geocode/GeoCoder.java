// Stand-in for the Baidu map SDK's GeoCoder (com.baidu.mapapi.search.geocode), a map service SDK with native
// code that isn't on Maven Central. A reverse lookup hands on to Android's own Geocoder (made with the
// context given to SDKInitializer.initialize) and answers, on the main thread, with the first address it
// finds for the point: region, city, district and street, the address line, and the point itself, with no
// places nearby. When it finds none, fails, or the SDK was not initialized, the answer is that nothing
// was found.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.List;

public class GeoCoder {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Geocoder geocoder;
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
        geocoder = SDKInitializer.getContext() == null ? null : new Geocoder(SDKInitializer.getContext());
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        if (destroyed) {
            return false;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(lookUp(option));
                }
            }
        });
        return true;
    }

    private ReverseGeoCodeResult lookUp(ReverseGeoCodeOption option) {
        if (geocoder != null && option.location != null) {
            try {
                List<Address> found = geocoder.getFromLocation(option.location.latitude, option.location.longitude, 1);
                if (found != null && !found.isEmpty()) {
                    return new ReverseGeoCodeResult(found.get(0), option.location);
                }
            } catch (IOException e) {
                // no geocoding service: nothing found
            }
        }
        return new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND);
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
