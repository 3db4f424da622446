// Stand-in for the Baidu map SDK's GeoCodeResult (com.baidu.mapapi.search.geocode), a map service SDK with
// native code that isn't on Maven Central.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    public GeoCodeResult(ERRORNO error) {
        super(error);
    }
}
