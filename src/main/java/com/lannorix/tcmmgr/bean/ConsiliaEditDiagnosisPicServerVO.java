/*
 * Describes one image of an edited diagnosis by name and Integer type;
 * ConsiliaEditDiagnosisServerVO keeps a list of these. The fields have package access, so classes
 * in this package can read or write them without going through the accessors.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class ConsiliaEditDiagnosisPicServerVO implements Serializable {
    String imageName;
    Integer imageType;

    public String getImageName() {
        return imageName;
    }

    public Integer getImageType() {
        return imageType;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageType(Integer imageType) {
        this.imageType = imageType;
    }

    @Override
    public String toString() {
        return "ConsiliaEditDiagnosisPicServerVO{" +
                "imageName='" + imageName + '\'' +
                ", imageType='" + imageType + '\'' +
                '}';
    }
}
