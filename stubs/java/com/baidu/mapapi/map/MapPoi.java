// Stand-in for the Baidu map SDK's MapPoi (com.baidu.mapapi.map), a map service SDK with native code that
// isn't on Maven Central: a place tapped on the map (the stand-in map has none).
package com.baidu.mapapi.map;

public class MapPoi {
}
