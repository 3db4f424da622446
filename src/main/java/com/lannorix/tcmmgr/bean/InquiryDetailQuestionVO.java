/*
 * Holds one inquiry question's item id, title, item type and operation type, set all at once
 * through the only constructor or one by one through setters.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class InquiryDetailQuestionVO implements Serializable {
    /**
     * The fields are package-private, so classes in this package can read and write them directly,
     * bypassing the setters. itemId is an Integer and may be null, unlike the int codes.
     */
    Integer itemId;
    String itemTitle;
    int itemType;
    int operationType;

    public InquiryDetailQuestionVO(Integer itemId, String itemTitle, int itemType, int operationType) {
        this.itemId = itemId;
        this.itemTitle = itemTitle;
        this.itemType = itemType;
        this.operationType = operationType;
    }

    public Integer getItemId() {
        return itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public int getItemType() {
        return itemType;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    @Override
    public String toString() {
        return "InquiryDetailQuestionVO{" +
                "itemId=" + itemId +
                ", itemTitle='" + itemTitle + '\'' +
                ", itemType=" + itemType +
                ", operationType=" + operationType +
                '}';
    }
}
