/*
 * Holds one pre-consultation summary as a three-level tree: the summary's own text fields and ids,
 * a list of Questions, and under each question a list of QuestionItem options. Each list may be
 * null if it was never set. Lists are stored and returned by reference, so a caller's later
 * changes show through the bean. None of the three classes implements Serializable or Parcelable.
 */
package com.lannorix.tcmmgr.bean;

import java.util.List;

/**
 * 预问诊总结详情，对应 PreSummaryListBean 中的一项
 */
public class PreSummaryDetailBean {
    private String diagnosis;
    private String dialectical;
    /**
     * effect and visit are ints, so an unset value reads as 0 rather than null.
     */
    private int effect;
    private String pastHistory;
    private String preSumId;
    /**
     * An int id, while preSumId next to it is a String, so the two cannot be compared or swapped
     * directly.
     */
    private int pspId;
    private String pspName;
    private String pulseCondition;
    private String reason;
    private String solutions;
    private String summary;
    private String symptom;
    private String tongueImage;
    private int visit;


    //问诊单元集合
    private List<Questions> questions;

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getDialectical() {
        return dialectical;
    }

    public int getEffect() {
        return effect;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public String getPreSumId() {
        return preSumId;
    }

    public int getPspId() {
        return pspId;
    }

    public String getPspName() {
        return pspName;
    }

    public String getPulseCondition() {
        return pulseCondition;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so callers need a null check
     * before iterating.
     */
    public List<Questions> getQuestions() {
        return questions;
    }

    public String getReason() {
        return reason;
    }

    public String getSolutions() {
        return solutions;
    }

    public String getSummary() {
        return summary;
    }

    public String getSymptom() {
        return symptom;
    }

    public String getTongueImage() {
        return tongueImage;
    }

    public int getVisit() {
        return visit;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setDialectical(String dialectical) {
        this.dialectical = dialectical;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public void setPreSumId(String preSumId) {
        this.preSumId = preSumId;
    }

    public void setPspId(int pspId) {
        this.pspId = pspId;
    }

    public void setPspName(String pspName) {
        this.pspName = pspName;
    }

    public void setPulseCondition(String pulseCondition) {
        this.pulseCondition = pulseCondition;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list are seen through
     * this bean.
     */
    public void setQuestions(List<Questions> questions) {
        this.questions = questions;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSolutions(String solutions) {
        this.solutions = solutions;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public void setTongueImage(String tongueImage) {
        this.tongueImage = tongueImage;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }

    /**
     * Static nested, so an instance needs no enclosing PreSummaryDetailBean and holds no reference
     * to one.
     */
    public static class Questions {
        private int psqId;
        private String questionContent;
        private String questionDescribe;
        /**
         * An int, so an unset question type reads as 0.
         */
        private int questionType;
        /**
         * A field of this question alone, separate from the replyContent of each QuestionItem
         * under it; setting one does not change the other.
         */
        private String replyContent;


        //问诊选项集合
        private List<QuestionItem> questionItemList;

        public int getPsqId() {
            return psqId;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getQuestionDescribe() {
            return questionDescribe;
        }

        /**
         * May return null when no options were set, and otherwise returns the stored list itself.
         */
        public List<QuestionItem> getQuestionItemList() {
            return questionItemList;
        }

        public int getQuestionType() {
            return questionType;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setPsqId(int psqId) {
            this.psqId = psqId;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public void setQuestionDescribe(String questionDescribe) {
            this.questionDescribe = questionDescribe;
        }

        public void setQuestionItemList(List<QuestionItem> questionItemList) {
            this.questionItemList = questionItemList;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        /**
         * Nested two levels deep and static, so it can be created on its own and is referred to as
         * Questions.QuestionItem from the outer class.
         */
        public static class QuestionItem {
            private String describeReply;
            /**
             * An int rather than a boolean, so selection is held as a numeric code that this class
             * does not interpret; an unset item reads 0.
             */
            private int isSelected;
            private String itemContent;
            private String itemContentPrompt;
            private int psqiId;
            /**
             * Separate from the enclosing question's replyContent.
             */
            private String replyContent;

            public String getDescribeReply() {
                return describeReply;
            }

            public int getIsSelected() {
                return isSelected;
            }

            public String getItemContent() {
                return itemContent;
            }

            public String getItemContentPrompt() {
                return itemContentPrompt;
            }

            public int getPsqiId() {
                return psqiId;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setDescribeReply(String describeReply) {
                this.describeReply = describeReply;
            }

            public void setIsSelected(int isSelected) {
                this.isSelected = isSelected;
            }

            public void setItemContent(String itemContent) {
                this.itemContent = itemContent;
            }

            public void setItemContentPrompt(String itemContentPrompt) {
                this.itemContentPrompt = itemContentPrompt;
            }

            public void setPsqiId(int psqiId) {
                this.psqiId = psqiId;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }
        }
    }
}
