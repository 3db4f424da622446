/*
 * Carries one user's profile, health details and relationship flags as a plain bean. Each private
 * field has a matching getter and setter that store or return it directly, with no checks or
 * conversion. It adds its fields on top of BaseUserInfoResultVO and is serializable, so an
 * instance can be written out and read back as a whole. Integer fields read null until set, while
 * the int fields read 0. Since 0 is itself a listed code for several of those int fields, an unset
 * value cannot be told apart from a real 0.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息
 */
public class UserInfoResultVO extends BaseUserInfoResultVO implements Serializable{
    /**
     * Fixed version tag for Java serialization; changing it makes streams written with the old
     * value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -5168144254478153642L;
    /**
     * Shared codes read through the class name; "no" is 2 rather than 0, so a default int of 0
     * matches neither YES nor NO.
     */
    public static final int YES = 1;
    public static final int NO = 2;

    private String userId;
    /**
     * 真实姓名
     */
    private String userName;
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 年龄
     */
    private Integer age;

    /**
     * Kept apart from age, and both are nullable Integers, so either can be missing on its own.
     */
    private Integer ageMonth;
    /**
     * 性别： 1 男， 2 女
     */
    private Integer sex;
    /**
     * 住区城市
     */
    private String city;
    /**
     * 当前诊断
     */
    private String diagnose;
    /**
     * 当前服药用药
     */
    private String content;
    /**
     *头像地址
     */
    private String avatarUrl;
    /**
     * 其他说明
     */
    private String remark;
    /**
     * 舌象或脉象图片
     */
    private List<FileVO> fileVOList;
    /**
     * 药方
     */
    private List<PrescriptionVO> prescriptionVOList;

    /**
     * 是否关注， 0 关注 ， 1 取消关注
     */
    private Integer permission;

    /**
     * 粉丝 0 病人  1 粉丝
     */
    private Integer fansInd;
    /**
     * 粉丝 1 病人   0 粉丝
     */
    private Integer patientInd;


    //医馆查看申请订单、开方、咨询记录
    private Integer orderCount;

    /**
     * 护盾状态  0没护盾   1 剩余3天护盾  2 剩余2天护盾  3 剩余1天护盾   4 点护盾
     *
     */
    private int durShield;
    //ischeck  0 申请中  1 查看中  5 未向医生申请，未向医馆申请，不能查看
    private int userStatus;
    //别人的患者 ：1 别人患者  2 自己患者
    private int patient;


    //休息免问诊: 0默认、未预约-》提示预约，1 启动剩余时间 2 停止剩余时间
    private int durFreeConsultation;
    /**
     * 0  内部数据   1 微信   2 ios  3 QQ    4 电话   5 网站  6 微医   7seo 非自然流量'
     */
    private int userAppIdSourceType;
    /**
     * Paired with userAppIdSourceType, whose default 0 is the listed code for internal data even
     * when this name is null.
     */
    private String userAppIdName;

    public Integer getAge() {
        return age;
    }

    public Integer getAgeMonth() {
        return ageMonth;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    public String getDiagnose() {
        return diagnose;
    }

    /**
     * 0 is both the default and the "not booked" code, so a freshly built object leads to the
     * booking prompt.
     */
    public int getDurFreeConsultation() {
        return durFreeConsultation;
    }

    /**
     * Returns the raw shield code; 1 to 3 count down in reverse, so 1 means three days left and 3
     * means one, and a larger value up to 3 means less time left.
     */
    public int getDurShield() {
        return durShield;
    }

    /**
     * Per the field notes, fansInd and patientInd use opposite codes: a fan has fansInd 1 and
     * patientInd 0, and a patient has the reverse. Both are nullable and set separately.
     */
    public Integer getFansInd() {
        return fansInd;
    }

    /**
     * Returns the same List that was stored, not a copy, so a caller that adds or removes images
     * changes this object's list too; null until setFileVOList runs.
     */
    public List<FileVO> getFileVOList() {
        return fileVOList;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public int getPatient() {
        return patient;
    }

    public Integer getPatientInd() {
        return patientInd;
    }

    public Integer getPermission() {
        return permission;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Like getFileVOList, hands back the stored prescription list itself, so callers share it;
     * null if never set.
     */
    public List<PrescriptionVO> getPrescriptionVOList() {
        return prescriptionVOList;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSex() {
        return sex;
    }

    public String getUserAppIdName() {
        return userAppIdName;
    }

    public int getUserAppIdSourceType() {
        return userAppIdSourceType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * An unset field reads 0, which the listed codes treat as applying, not as 5 (cannot view).
     */
    public int getUserStatus() {
        return userStatus;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAgeMonth(Integer ageMonth) {
        this.ageMonth = ageMonth;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public void setDurFreeConsultation(int durFreeConsultation) {
        this.durFreeConsultation = durFreeConsultation;
    }

    public void setDurShield(int durShield) {
        this.durShield = durShield;
    }

    public void setFansInd(Integer fansInd) {
        this.fansInd = fansInd;
    }

    public void setFileVOList(List<FileVO> fileVOList) {
        this.fileVOList = fileVOList;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public void setPatient(int patient) {
        this.patient = patient;
    }

    public void setPatientInd(Integer patientInd) {
        this.patientInd = patientInd;
    }

    public void setPermission(Integer permission) {
        this.permission = permission;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrescriptionVOList(List<PrescriptionVO> prescriptionVOList) {
        this.prescriptionVOList = prescriptionVOList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setUserAppIdName(String userAppIdName) {
        this.userAppIdName = userAppIdName;
    }

    public void setUserAppIdSourceType(int userAppIdSourceType) {
        this.userAppIdSourceType = userAppIdSourceType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    @Override
    public String toString() {
        // Lists every field declared in this class in declaration order. Inherited fields do not
        // appear because super.toString is not called, and the two lists print through their
        // elements' own toString.
        return "UserInfoResultVO{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", phone='" + phone + '\'' +
                ", age=" + age +
                ", ageMonth=" + ageMonth +
                ", sex=" + sex +
                ", city='" + city + '\'' +
                ", diagnose='" + diagnose + '\'' +
                ", content='" + content + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", remark='" + remark + '\'' +
                ", fileVOList=" + fileVOList +
                ", prescriptionVOList=" + prescriptionVOList +
                ", permission=" + permission +
                ", fansInd=" + fansInd +
                ", patientInd=" + patientInd +
                ", orderCount=" + orderCount +
                ", durShield=" + durShield +
                ", userStatus=" + userStatus +
                ", patient=" + patient +
                ", durFreeConsultation=" + durFreeConsultation +
                ", userAppIdSourceType=" + userAppIdSourceType +
                ", userAppIdName='" + userAppIdName + '\'' +
                '}';
    }
}
