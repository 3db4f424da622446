/*
 * Holds one inquiry template's id, name, int type and question list, with getters, setters, a
 * toString that prints all four fields, and a copy constructor. The name starts as an empty
 * string, the id and list start as null, and type starts at 0.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class InquiryDetailVO implements Serializable {

    /**
     * 问诊单Id
     */
    Integer inquiryTemplateId;
    String inquiryTemplateName="";
    int type;
    /**
     * 问诊题目
     */
    ArrayList<InquiryDetailQuestionVO> itemList;

    public InquiryDetailVO() {
    }

    public Integer getInquiryTemplateId() {
        return inquiryTemplateId;
    }

    public String getInquiryTemplateName() {
        return inquiryTemplateName;
    }

    public ArrayList<InquiryDetailQuestionVO> getItemList() {
        return itemList;
    }

    public int getType() {
        return type;
    }

    public void setInquiryTemplateId(Integer inquiryTemplateId) {
        this.inquiryTemplateId = inquiryTemplateId;
    }

    public void setInquiryTemplateName(String inquiryTemplateName) {
        this.inquiryTemplateName = inquiryTemplateName;
    }

    public void setItemList(ArrayList<InquiryDetailQuestionVO> itemList) {
        this.itemList = itemList;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "InquiryDetailVO{" +
                "inquiryTemplateId=" + inquiryTemplateId +
                ", inquiryTemplateName='" + inquiryTemplateName + '\'' +
                ", type=" + type +
                ", itemList=" + itemList +
                '}';
    }

    /**
     * The copy takes each field in turn, so the new object shares the same itemList instance.
     * Adding or removing questions through either object changes both, but a later setItemList
     * call on one leaves the other unchanged.
     */
    public InquiryDetailVO(InquiryDetailVO vo){
        this.inquiryTemplateId=vo.inquiryTemplateId;
        this.inquiryTemplateName=vo.inquiryTemplateName;
        this.type=vo.type;
        this.itemList=vo.itemList;//浅复制
    }
}
