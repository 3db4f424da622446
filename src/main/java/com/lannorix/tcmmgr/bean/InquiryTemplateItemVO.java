/*
 * Describes one question with its settings and option list, and defines the equality used to
 * compare questions. equals looks only at itqQuestionContent, itqType and the option contents.
 * Ids, sort, gender, age limits, and the required and status values are ignored, so two questions
 * that differ only there compare equal. InquiryTemplateVO.equals calls this method item by item
 * when it compares whole templates.
 */
package com.lannorix.tcmmgr.bean;

import com.lannorix.tcmmgr.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class InquiryTemplateItemVO implements Serializable {

    /**
     * Integer codes 1 to 3 for itqType. equals compares itqType by value and does not check it
     * against these codes.
     */
    public static final int TYPE_INQUIRY_TEMPLATE_FILL = 1;
    public static final int TYPE_INQUIRY_TEMPLATE_SINGLE = 2;
    public static final int TYPE_INQUIRY_TEMPLATE_CHECKBOX = 3;

    private String iteId;
    private String itqId;
    private String itqGroupString;
    private Integer itqGender;
    private String itqGenderString;
    private Integer itqGroup;
    private String itqQuestionContent;
    private Integer itqMaxAge;
    private Integer itqMaxAllow;
    private Integer itqMinAge;
    private Integer itqRequired;
    private Integer itqSort;
    private Integer itqStatus;
    private Integer itqType;
    private List<InterrogationQuestionItemBean> interrogationQuestionItem;

    @Override
    public boolean equals(Object obj) {
        // A null argument casts to null without error, so the null test below still returns false
        // for it.
        InquiryTemplateItemVO otherVO = (InquiryTemplateItemVO) obj;
        if (otherVO == null) {
            return false;
        } else {
            // Content check: one side empty while the other is not gives false. When both are
            // non-null they must match exactly, so "Pulse?" against "Pulse" fails the third test.
            // In any other case the content check passes.
            if (StringUtils.isEmpty(otherVO.getItqQuestionContent()) && !StringUtils.isEmpty(getItqQuestionContent())) {
                return false;
            } else if (StringUtils.isEmpty(getItqQuestionContent()) && !StringUtils.isEmpty(otherVO.getItqQuestionContent())) {
                return false;
            } else if (otherVO.getItqQuestionContent() != null && getItqQuestionContent() != null && !otherVO.getItqQuestionContent().equals(getItqQuestionContent())) {
                return false;
            }

            // Type check: both null passes and exactly one null fails. Two non-null values are
            // compared with Integer.equals, so two distinct Integer objects holding 2 still match.
            if (otherVO.getItqType() == null && getItqType() != null) {
                return false;
            } else if (getItqType() == null && otherVO.getItqType() != null) {
                return false;
            } else if (otherVO.getItqType() != null && getItqType() != null) {
                if (!otherVO.getItqType().equals(getItqType())) {
                    return false;
                }
            }

            // Options are compared only when both lists are non-null. If either list is null the
            // option check is skipped, and the result rests on content and type alone.
            if (otherVO.getInterrogationQuestionItem() != null && getInterrogationQuestionItem() != null) {
                if (otherVO.getInterrogationQuestionItem().size() != getInterrogationQuestionItem().size()) {
                    return false;
                } else {
                    // Options are compared by position, so the same options in a different order
                    // fail. An argument option whose content is null is skipped, which makes the
                    // test one-sided. Argument [null, "b"] against this [“a”, "b"] is equal, but
                    // swapping receiver and argument evaluates "a".equals(null), which is false.
                    for (int i = 0; i < otherVO.getInterrogationQuestionItem().size(); i++) {
                        String otheriqiItemContent = otherVO.getInterrogationQuestionItem().get(i).getIqiItemContent();
                        if (otheriqiItemContent != null) {
                            String itemContent = getInterrogationQuestionItem().get(i).getIqiItemContent();
                            if (!otheriqiItemContent.equals(itemContent)) {
                                return false;
                            }
                        }

                    }
                }
            }
            return true;
        }
    }

    public List<InterrogationQuestionItemBean> getInterrogationQuestionItem() {
        return interrogationQuestionItem;
    }

    public String getIteId() {
        return iteId;
    }

    public Integer getItqGender() {
        return itqGender;
    }

    public String getItqGenderString() {
        return itqGenderString;
    }

    public Integer getItqGroup() {
        return itqGroup;
    }

    public String getItqGroupString() {
        return itqGroupString;
    }

    public String getItqId() {
        return itqId;
    }

    public Integer getItqMaxAge() {
        return itqMaxAge;
    }

    public Integer getItqMaxAllow() {
        return itqMaxAllow;
    }

    public Integer getItqMinAge() {
        return itqMinAge;
    }

    public String getItqQuestionContent() {
        return itqQuestionContent;
    }

    public Integer getItqRequired() {
        return itqRequired;
    }

    public Integer getItqSort() {
        return itqSort;
    }

    public Integer getItqStatus() {
        return itqStatus;
    }

    public Integer getItqType() {
        return itqType;
    }

    public void setInterrogationQuestionItem(List<InterrogationQuestionItemBean> interrogationQuestionItem) {
        this.interrogationQuestionItem = interrogationQuestionItem;
    }

    public void setIteId(String iteId) {
        this.iteId = iteId;
    }

    public void setItqGender(Integer itqGender) {
        this.itqGender = itqGender;
    }

    public void setItqGenderString(String itqGenderString) {
        this.itqGenderString = itqGenderString;
    }

    public void setItqGroup(Integer itqGroup) {
        this.itqGroup = itqGroup;
    }

    public void setItqGroupString(String itqGroupString) {
        this.itqGroupString = itqGroupString;
    }

    public void setItqId(String itqId) {
        this.itqId = itqId;
    }

    public void setItqMaxAge(Integer itqMaxAge) {
        this.itqMaxAge = itqMaxAge;
    }

    public void setItqMaxAllow(Integer itqMaxAllow) {
        this.itqMaxAllow = itqMaxAllow;
    }

    public void setItqMinAge(Integer itqMinAge) {
        this.itqMinAge = itqMinAge;
    }

    public void setItqQuestionContent(String itqQuestionContent) {
        this.itqQuestionContent = itqQuestionContent;
    }

    public void setItqRequired(Integer itqRequired) {
        this.itqRequired = itqRequired;
    }

    public void setItqSort(Integer itqSort) {
        this.itqSort = itqSort;
    }

    public void setItqStatus(Integer itqStatus) {
        this.itqStatus = itqStatus;
    }

    public void setItqType(Integer itqType) {
        this.itqType = itqType;
    }

    /**
     * Option entry, and equals above reads only iqiItemContent from it.
     */
    public static class InterrogationQuestionItemBean implements Serializable {

        private String iqiId;
        private String iqiItemContent;
        private Integer iqiSort;
        private Integer iqiStatus;
        private String itqId;

        public String getIqiId() {
            return iqiId;
        }

        public String getIqiItemContent() {
            return iqiItemContent;
        }

        public Integer getIqiSort() {
            return iqiSort;
        }

        public Integer getIqiStatus() {
            return iqiStatus;
        }

        public String getItqId() {
            return itqId;
        }

        public void setIqiId(String iqiId) {
            this.iqiId = iqiId;
        }

        public void setIqiItemContent(String iqiItemContent) {
            this.iqiItemContent = iqiItemContent;
        }

        public void setIqiSort(Integer iqiSort) {
            this.iqiSort = iqiSort;
        }

        public void setIqiStatus(Integer iqiStatus) {
            this.iqiStatus = iqiStatus;
        }

        public void setItqId(String itqId) {
            this.itqId = itqId;
        }
    }
}
