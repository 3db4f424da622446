// Stand-in for the Baidu map SDK's MapStatus (com.baidu.mapapi.map), a map service SDK with native code that
// isn't on Maven Central: the camera state passed to status-change callbacks.
package com.baidu.mapapi.map;

public class MapStatus {
}
