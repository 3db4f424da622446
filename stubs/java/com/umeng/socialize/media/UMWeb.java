// Stand-in for Umeng share's UMWeb (com.umeng.socialize.media), a share service SDK that isn't on Maven
// Central: a web link to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
