/*
 * Holds the fields sent when a prescription message is created: the target user, an image, text
 * content, price, order content and source type, a reminder type with its delay, a physician id
 * and a choiceness flag. It is a plain Serializable holder whose setters and getters pass values
 * through unchanged. toString lists every field.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * @类名:MessagePrescriptionRequestVO
 * @描述:处方消息操作Vo
 *
 */
public class MessagePrescriptionRequestVO implements Serializable {
    /**
     * The serialization id is pinned, so serialized instances can be read back after compatible
     * field changes; altering it breaks reading older ones.
     */
    private static final long serialVersionUID = -892652436203662401L;

    private int choicenessEnable;

    private String content;
    private String image;
    private String orderContent;
    private int    orderSourceType;
    private int    phyId;
    /**
     * price is the only Integer here, so it alone can be null. The other numeric fields read 0
     * when never set, so 0 cannot be told apart from missing.
     */
    private Integer    price;
    /**
     * Stored as text. This class does no parsing or range check on the delay.
     */
    private String remainDelayDays;
    private int remainType;
    private String userId;


    public int getChoicenessEnable() {
        return choicenessEnable;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getOrderContent() {
        return orderContent;
    }

    public int getOrderSourceType() {
        return orderSourceType;
    }

    public int getPhyId() {
        return phyId;
    }

    public Integer getPrice() {
        return price;
    }

    public String getRemainDelayDays() {
        return remainDelayDays;
    }

    public int getRemainType() {
        return remainType;
    }

    public String getUserId() {
        return userId;
    }

    public void setChoicenessEnable(int choicenessEnable) {
        this.choicenessEnable = choicenessEnable;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOrderContent(String orderContent) {
        this.orderContent = orderContent;
    }

    public void setOrderSourceType(int orderSourceType) {
        this.orderSourceType = orderSourceType;
    }

    public void setPhyId(int phyId) {
        this.phyId = phyId;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setRemainDelayDays(String remainDelayDays) {
        this.remainDelayDays = remainDelayDays;
    }

    public void setRemainType(int remainType) {
        this.remainType = remainType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints userId first and phyId last. Strings are quoted and null shows as null.
        return "MessagePrescriptionRequestVO{" +
                "userId='" + userId + '\'' +
                ", image='" + image + '\'' +
                ", content='" + content + '\'' +
                ", price=" + price +
                ", remainDelayDays='" + remainDelayDays + '\'' +
                ", orderSourceType=" + orderSourceType +
                ", orderContent='" + orderContent + '\'' +
                ", choicenessEnable=" + choicenessEnable +
                ", remainType=" + remainType +
                ", phyId=" + phyId +
                '}';
    }
}
