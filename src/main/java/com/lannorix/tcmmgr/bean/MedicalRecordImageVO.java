/*
 * Describes one image by name, numeric type and address, and is the element type of the images
 * list in MedicalRecordInfoVO.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class MedicalRecordImageVO implements Serializable {
    /**
     * Declared explicitly so the stream identifier does not change when members are edited; the
     * static getSerialVersionUID at the end only returns this value.
     */
    private static final long serialVersionUID = -5264095045620504736L;
    /**
     * 图片名称
     */
    private String imageName;
    /**
     * 图片类型
     */
    private Integer imageType;
    /**
     * 图片地址
     */
    private String imageUrl;

    public String getImageName() {
        return imageName;
    }

    /**
     * Integer rather than int, so a type that was never supplied stays null instead of reading 0.
     */
    public Integer getImageType() {
        return imageType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageType(Integer imageType) {
        this.imageType = imageType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        return "MedicalRecordImageVO{" +
                "imageName='" + imageName + '\'' +
                ", imageType=" + imageType +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
