/*
 * Holds a three-level record: flat fields for one entry, then a list of InterrogationGroupVOSBean
 * groups, then inside each group a list of InterrogationQuestionItemVOBean entries, each level
 * with plain getters and setters. Lists are stored and returned by reference, so a caller that
 * changes a returned list changes this object. Several number-like fields are typed Object or
 * boxed Integer, so they can be null or hold any runtime type, and readers must check before they
 * unbox or cast. All three classes implement Serializable, so any value put in an Object field
 * must also be serializable before the object is written.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

public class InquiryDoneDetailVO implements Serializable {

    private String drId;
    private String iteId;
    private String iteName;
    private int iteType;
    private int minAge;
    /**
     * This field is a boxed Integer, unlike the int minAge above, so it stays null until a setter
     * runs. getMinAgeMonth can then return null, and unboxing that into an int throws
     * NullPointerException.
     */
    private Integer minAgeMonth;
    /**
     * Typed Object, so setMinCost accepts any value and getMinCost returns it unchanged. Callers
     * must test the runtime type before treating it as a number, while InquiryDoneListVO holds
     * minCost as an int.
     */
    private Object minCost;
    private String minHabit;
    private int minId;
    private String minName;
    private String minPhone;
    /**
     * Boxed like minAgeMonth and set through either an int or an Integer overload, and only the
     * Integer one can store null. minSexString is a separate field that nothing here derives from
     * minSex, so both must be set together to stay consistent.
     */
    private Integer minSex;
    private String minSexString;
    private int minStatus;
    private String minSymptom;
    private int msgId;
    /**
     * Object like minCost, so any value, including null, is kept as given.
     */
    private Object usrAvatar;
    private String usrId;
    /**
     * Outer list of the nested structure, where each group carries its own list of option beans.
     */
    private List<InterrogationGroupVOSBean> interrogationGroupVOS;
    private List<String> minImageUrl;

    public String getDrId() {return drId;}

    public String getIteId() {
        return iteId;
    }

    public String getIteName() {
        return iteName;
    }

    public int getIteType() {
        return iteType;
    }

    public int getMinAge() {
        return minAge;
    }

    public Integer getMinAgeMonth() {
        return minAgeMonth;
    }

    public Object getMinCost() {
        return minCost;
    }

    public String getMinHabit() {
        return minHabit;
    }

    public int getMinId() {
        return minId;
    }

    public String getMinName() {
        return minName;
    }

    public String getMinPhone() {
        return minPhone;
    }

    public Integer getMinSex() {
        return minSex;
    }

    public String getMinSexString() {
        return minSexString;
    }

    public int getMinStatus() {
        return minStatus;
    }

    public String getMinSymptom() {
        return minSymptom;
    }

    public int getMsgId() {
        return msgId;
    }

    public Object getUsrAvatar() {
        return usrAvatar;
    }

    public String getUsrId() {
        return usrId;
    }

    public List<InterrogationGroupVOSBean> getInterrogationGroupVOS() {
        return interrogationGroupVOS;
    }

    public List<String> getMinImageUrl() {
        return minImageUrl;
    }

    public void setDrId(String drId) {this.drId = drId;}

    public void setIteId(String iteId) {
        this.iteId = iteId;
    }

    public void setIteName(String iteName) {
        this.iteName = iteName;
    }

    public void setIteType(int iteType) {
        this.iteType = iteType;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    /**
     * The int overload autoboxes into the Integer field, so it can never store null. A call with
     * an int literal picks this overload, and a call with an Integer argument picks the one
     * further down.
     */
    public void setMinAgeMonth(int minAgeMonth) {
        this.minAgeMonth = minAgeMonth;
    }

    public void setMinCost(Object minCost) {
        this.minCost = minCost;
    }

    public void setMinHabit(String minHabit) {
        this.minHabit = minHabit;
    }

    public void setMinId(int minId) {
        this.minId = minId;
    }

    public void setMinName(String minName) {
        this.minName = minName;
    }

    public void setMinPhone(String minPhone) {
        this.minPhone = minPhone;
    }

    public void setMinSex(int minSex) {
        this.minSex = minSex;
    }

    public void setMinSexString(String minSexString) {
        this.minSexString = minSexString;
    }

    public void setMinStatus(int minStatus) {
        this.minStatus = minStatus;
    }

    public void setMinSymptom(String minSymptom) {
        this.minSymptom = minSymptom;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setUsrAvatar(Object usrAvatar) {
        this.usrAvatar = usrAvatar;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public void setInterrogationGroupVOS(List<InterrogationGroupVOSBean> interrogationGroupVOS) {
        this.interrogationGroupVOS = interrogationGroupVOS;
    }

    public void setMinImageUrl(List<String> minImageUrl) {
        this.minImageUrl = minImageUrl;
    }

    /**
     * The Integer overload is the only path that can reset minAgeMonth to null.
     */
    public void setMinAgeMonth(Integer minAgeMonth) {
        this.minAgeMonth = minAgeMonth;
    }

    /**
     * Integer overload of setMinSex, so a null argument clears the field.
     */
    public void setMinSex(Integer minSex) {
        this.minSex = minSex;
    }

    /**
     * Middle level: one group entry whose interrogationQuestionItemVO list holds the option beans.
     * Its iriReplyContent is a separate field from the one on each option bean, and nothing here
     * keeps the two in step.
     */
    public static class InterrogationGroupVOSBean implements Serializable {

        private String itqGroupString;
        private String itqGroup;
        private int itqSort;
        /**
         * This itqId is a String while the option bean's itqId is Object, so comparing them with
         * equals matches only when the option's value is itself a String.
         */
        private String itqId;
        private String iriReplyContent;
        private String itqQuestionContent;
        private int iriChocieQuestion;
        private List<InterrogationQuestionItemVOBean> interrogationQuestionItemVO;

        public String getItqGroupString() {
            return itqGroupString;
        }

        public String getItqGroup() {
            return itqGroup;
        }

        /**
         * The int field is autoboxed to Integer on return, so the result is never null, but
         * callers must cast it back to read the number. The setter takes a plain int.
         */
        public Object getItqSort() {
            return itqSort;
        }

        public String getItqId() {
            return itqId;
        }

        public String getIriReplyContent() {
            return iriReplyContent;
        }

        public String getItqQuestionContent() {
            return itqQuestionContent;
        }

        public int getIriChocieQuestion() {
            return iriChocieQuestion;
        }

        public List<InterrogationQuestionItemVOBean> getInterrogationQuestionItemVO() {
            return interrogationQuestionItemVO;
        }

        public void setItqGroupString(String itqGroupString) {
            this.itqGroupString = itqGroupString;
        }

        public void setItqGroup(String itqGroup) {
            this.itqGroup = itqGroup;
        }

        public void setItqSort(int itqSort) {
            this.itqSort = itqSort;
        }

        public void setItqId(String itqId) {
            this.itqId = itqId;
        }

        public void setIriReplyContent(String iriReplyContent) {
            this.iriReplyContent = iriReplyContent;
        }

        public void setItqQuestionContent(String itqQuestionContent) {
            this.itqQuestionContent = itqQuestionContent;
        }

        public void setIriChocieQuestion(int iriChocieQuestion) {
            this.iriChocieQuestion = iriChocieQuestion;
        }

        public void setInterrogationQuestionItemVO(List<InterrogationQuestionItemVOBean> interrogationQuestionItemVO) {
            this.interrogationQuestionItemVO = interrogationQuestionItemVO;
        }

        /**
         * Innermost level: one option of a group. Sort, status and itqId are Object-typed, so they
         * accept any value and start as null.
         */
        public static class InterrogationQuestionItemVOBean implements Serializable {

            private String iriReplyContent;
            private Object iqiSort;
            private String iqiId;
            private String iqiItemContent;
            private Object itqId;
            private Object iqiStatus;
            private String iqiShowContent;

            public String getIriReplyContent() {
                return iriReplyContent;
            }

            public Object getIqiSort() {
                return iqiSort;
            }

            public String getIqiId() {
                return iqiId;
            }

            public String getIqiItemContent() {
                return iqiItemContent;
            }

            public Object getItqId() {
                return itqId;
            }

            public Object getIqiStatus() {
                return iqiStatus;
            }

            public String getIqiShowContent() {
                return iqiShowContent;
            }

            public void setIriReplyContent(String iriReplyContent) {
                this.iriReplyContent = iriReplyContent;
            }

            public void setIqiSort(Object iqiSort) {
                this.iqiSort = iqiSort;
            }

            public void setIqiId(String iqiId) {
                this.iqiId = iqiId;
            }

            public void setIqiItemContent(String iqiItemContent) {
                this.iqiItemContent = iqiItemContent;
            }

            public void setItqId(Object itqId) {
                this.itqId = itqId;
            }

            public void setIqiStatus(Object iqiStatus) {
                this.iqiStatus = iqiStatus;
            }

            public void setIqiShowContent(String iqiShowContent) {
                this.iqiShowContent = iqiShowContent;
            }
        }
    }
}
