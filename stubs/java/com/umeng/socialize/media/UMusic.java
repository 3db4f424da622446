// Stand-in for Umeng share's UMusic (com.umeng.socialize.media), a share service SDK that isn't on Maven
// Central. The app only carries it; it never makes one.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
}
