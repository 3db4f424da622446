/*
 * Carries one edit of a doctor list item: its position, an action code (EDIT_ROLE, EDIT_SHOW or
 * EDIT_DELETE) and, optionally, the PublicDoctorVO. The two-argument constructor leaves doctorVO
 * null, so readers of getDoctorVO must handle null.
 */
package com.lannorix.tcmmgr.event;

import com.lannorix.tcmmgr.bean.PublicDoctorVO;

import java.io.Serializable;

/**
 * 如果更改了医生的type，通过该事件来修改医生的身份
 */
public class PublicDoctorEditEvent implements Serializable {
    public static final int EDIT_ROLE = 0x1;
    public static final int EDIT_SHOW = 0x2;
    /**
     * The codes are 1, 2 and 3, matching the type field's comment. They are plain values, not bit
     * flags: 0x3 equals EDIT_ROLE | EDIT_SHOW, so compare them with ==.
     */
    public static final int EDIT_DELETE = 0x3;
    private PublicDoctorVO doctorVO;
    private int position;
    /**
     * 1表示修改身份，2表示修改是否显示，3表示删除
     */
    private int type;

    public PublicDoctorEditEvent(int position, int type) {
        this.position = position;
        this.type = type;
    }

    public PublicDoctorEditEvent(int position, int type, PublicDoctorVO doctorVO) {
        this.position = position;
        this.type = type;
        this.doctorVO = doctorVO;
    }

    public PublicDoctorVO getDoctorVO() {
        return doctorVO;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public void setDoctorVO(PublicDoctorVO doctorVO) {
        this.doctorVO = doctorVO;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "PublicDoctorEditEvent{" +
                "position=" + position +
                ", type=" + type +
                ", doctorVO=" + doctorVO +
                '}';
    }
}
