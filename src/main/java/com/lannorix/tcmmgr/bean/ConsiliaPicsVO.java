/*
 * Names one image in ConsiliaVO's image list and is serializable along with it; only the name has
 * accessors.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class ConsiliaPicsVO implements Serializable {
    String imageName;
    String imageType;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
