/*
 * Holds one finished inquiry: a template id, user and doctor string ids, the visiting user's name,
 * sex, age in years and months and avatar, the inquiry id, and a list of ContentListBean entries.
 * Each entry holds an item id, title, description, type code and content string. The outer bean
 * and the entries are both Serializable, so the whole tree serializes together as long as the list
 * object itself does. Every member is a plain getter or setter with no checks.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

public class InquiryCompleteVO implements Serializable {

    private int inquiryTemplateId;
    private String usrId;
    private String drId;
    /**
     * visitUsrAge and visitUsrAgeMonth are separate ints, both 0 when unset; nothing here ties
     * them together or bounds them.
     */
    private int visitUsrAgeMonth;
    private int visitUsrSex;
    private int visitUsrAge;
    private String visitUsrName;
    private String usrAvatar;
    private String inquiryId;
    /**
     * Stored and returned as given, not copied, and null until setContentList is called, so
     * iterating it before then throws NullPointerException.
     */
    private List<ContentListBean> contentList;

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public String getDrId() {
        return drId;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public int getInquiryTemplateId() {
        return inquiryTemplateId;
    }

    public String getUsrAvatar() {
        return usrAvatar;
    }

    public String getUsrId() {
        return usrId;
    }

    public int getVisitUsrAge() {
        return visitUsrAge;
    }

    public int getVisitUsrAgeMonth() {
        return visitUsrAgeMonth;
    }

    public String getVisitUsrName() {
        return visitUsrName;
    }

    public int getVisitUsrSex() {
        return visitUsrSex;
    }

    public void setContentList(List<ContentListBean> contentList) {
        this.contentList = contentList;
    }

    public void setDrId(String drId) {
        this.drId = drId;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public void setInquiryTemplateId(int inquiryTemplateId) {
        this.inquiryTemplateId = inquiryTemplateId;
    }

    public void setUsrAvatar(String usrAvatar) {
        this.usrAvatar = usrAvatar;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public void setVisitUsrAge(int visitUsrAge) {
        this.visitUsrAge = visitUsrAge;
    }

    public void setVisitUsrAgeMonth(int visitUsrAgeMonth) {
        this.visitUsrAgeMonth = visitUsrAgeMonth;
    }

    public void setVisitUsrName(String visitUsrName) {
        this.visitUsrName = visitUsrName;
    }

    public void setVisitUsrSex(int visitUsrSex) {
        this.visitUsrSex = visitUsrSex;
    }

    /**
     * Static nested, so an entry holds no reference to an InquiryCompleteVO and serializes on its
     * own. It must stay Serializable, or serializing an outer object whose list holds entries
     * fails with NotSerializableException.
     */
    public static class ContentListBean implements Serializable {
        private int itemId;
        private String content;
        private String itemTitle;
        private String itemDescription;
        private int itemType;

        public String getContent() {
            return content;
        }

        public String getItemDescription() {
            return itemDescription;
        }

        public int getItemId() {
            return itemId;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public int getItemType() {
            return itemType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setItemDescription(String itemDescription) {
            this.itemDescription = itemDescription;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
