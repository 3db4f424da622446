// Stand-in for the Baidu map SDK's PoiIndoorResult (com.baidu.mapapi.search.poi), a map service SDK with native code
// that isn't on Maven Central. The stand-in search never produces one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
