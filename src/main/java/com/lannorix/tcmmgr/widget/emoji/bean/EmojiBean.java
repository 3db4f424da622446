/*
 * Holds one emoji entry as an int resource id and a string, both plain mutable fields; it is
 * Serializable so EmojiFragment can pass lists of these through its arguments Bundle.
 */
package com.lannorix.tcmmgr.widget.emoji.bean;

import java.io.Serializable;

public class EmojiBean implements Serializable {
    private int imageResId;
    private String imageStr;


    public int getImageResId() {
        return imageResId;
    }

    public String getImageStr() {
        return imageStr;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setImageStr(String imageStr) {
        this.imageStr = imageStr;
    }

}
