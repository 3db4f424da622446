/*
 * Mutable holder for the fields of a treatment summary being edited: diagnosis, dialectical
 * analysis, past history, pulse, tongue image, symptom, reason, solutions, the summary text, an
 * effect value, two ids and a list of question entries. The question entries reuse the Questions
 * type nested in AddSummaryBean, so any change to that type also changes what this class holds.
 * Every member is a plain getter or setter.
 */
package com.lannorix.tcmmgr.bean;

import java.util.List;

/**
 * 修改小结
 */

public class UpdateSummaryBean {
    private String diagnosis;
    private String dialectical;
    private Integer effect;
    private String pastHistory;
    private String preSumId;
    private Integer pspId;
    private String pulseCondition;
    private List<AddSummaryBean.Questions> questions;
    private String reason;
    private String solutions;
    private String summary;
    private String symptom;
    private String tongueImage;

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getDialectical() {
        return dialectical;
    }

    /**
     * effect and pspId are boxed Integers, so unlike an int they can stay null, which keeps an
     * unset value distinct from 0; unboxing a null one throws NullPointerException.
     */
    public Integer getEffect() {
        return effect;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public String getPreSumId() {
        return preSumId;
    }

    public Integer getPspId() {
        return pspId;
    }

    public String getPulseCondition() {
        return pulseCondition;
    }

    /**
     * Returns the stored list object, not a copy, so edits by the caller show up here; it is null
     * until setQuestions runs.
     */
    public List<AddSummaryBean.Questions> getQuestions() {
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

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setDialectical(String dialectical) {
        this.dialectical = dialectical;
    }

    public void setEffect(Integer effect) {
        this.effect = effect;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public void setPreSumId(String preSumId) {
        this.preSumId = preSumId;
    }

    public void setPspId(Integer pspId) {
        this.pspId = pspId;
    }

    public void setPulseCondition(String pulseCondition) {
        this.pulseCondition = pulseCondition;
    }

    public void setQuestions(List<AddSummaryBean.Questions> questions) {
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
}
