/*
 * Extends the template result bean with a question list and an equals that compares name and
 * questions. Inherited fields other than iteName, such as id, type and status, play no part in
 * equality. toString prints only the question list.
 */
package com.lannorix.tcmmgr.bean;

import com.lannorix.tcmmgr.util.StringUtils;

import java.util.List;

public class InquiryTemplateVO extends InquiryTemplateResultVO {

    private static final long serialVersionUID = 5421652204492321280L;

    private List<InquiryTemplateItemVO> interrogationTemplateQuestionVOS;

    @Override
    public boolean equals(Object obj) {
        boolean equal=false;
        // Any argument that is not an InquiryTemplateVO, including null, skips this block and
        // returns the initial false.
        if(obj!=null&&obj instanceof InquiryTemplateVO) {
            InquiryTemplateVO otherVo = (InquiryTemplateVO) obj;
            // The name check mirrors the question-content check in InquiryTemplateItemVO: one
            // empty side fails, and two non-null names must match exactly.
            if(!StringUtils.isEmpty(getIteName())&&StringUtils.isEmpty(otherVo.getIteName())){
                return false;
            }else if(!StringUtils.isEmpty(otherVo.getIteName())&&StringUtils.isEmpty(getIteName())){
                return false;
            }else if(getIteName()!=null&&otherVo.getIteName()!=null&&!getIteName().equals(otherVo.getIteName())){
                return false;
            }

            // List check: one null list fails and both null ends as equal. Otherwise the sizes
            // must match, and then the items must match by position.
            if (getInterrogationTemplateQuestionVOS() == null && otherVo.getInterrogationTemplateQuestionVOS() != null) {
                return false;
            } else if (otherVo.getInterrogationTemplateQuestionVOS() == null && getInterrogationTemplateQuestionVOS() != null) {
                return false;
            } else if (otherVo.getInterrogationTemplateQuestionVOS() == null) {
                // neither template has questions
                return true;
            } else {
                if (otherVo.getInterrogationTemplateQuestionVOS().size() != getInterrogationTemplateQuestionVOS().size()) {
                    return false;
                } else {
                    for (int i = 0; i < otherVo.getInterrogationTemplateQuestionVOS().size(); i++) {
                        InquiryTemplateItemVO otherItemVO = otherVo.getInterrogationTemplateQuestionVOS().get(i);
                        InquiryTemplateItemVO itemVO = getInterrogationTemplateQuestionVOS().get(i);
                        // The argument template's item is the receiver. As a result, the one-sided
                        // option rule in InquiryTemplateItemVO skips options whose content is null
                        // in this template's items.
                        if (!otherItemVO.equals(itemVO)) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return equal;
    }

    public List<InquiryTemplateItemVO> getInterrogationTemplateQuestionVOS() {
        return interrogationTemplateQuestionVOS;
    }

    public void setInterrogationTemplateQuestionVOS(List<InquiryTemplateItemVO> interrogationTemplateQuestionVOS) {
        this.interrogationTemplateQuestionVOS = interrogationTemplateQuestionVOS;
    }

    @Override
    public String toString() {
        return "InquiryTemplateVO{" +
                "interrogationTemplateQuestionVOS=" + interrogationTemplateQuestionVOS +
                '}';
    }

    /**
     * Static accessor for the serialization version constant above.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
