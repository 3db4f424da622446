// Stand-in for Umeng share's media base (com.umeng.socialize.media), a share service SDK that isn't on Maven
// Central: the title, description and thumbnail of shared content.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    protected String title;
    protected String description;
    protected UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
