/*
 * Holds one message row as plain nullable fields, with no behaviour beyond accessors and a
 * debugging string. Every field is a boxed type, so null stands for an unset value instead of a
 * default such as 0 or false, and nothing checks a value when it is set. An object is built empty,
 * with only the Long id, or with every field at once; it is then read or changed through paired
 * getters and setters, and toString renders its current state.
 */
package greendao;

public class DbMessageListVO {

  /**
   * Long rather than long, so an object built with the no-argument constructor reports null for id
   * until one is set.
   */
  private Long id;
  private Integer msgId;
  private String msgSenderName;
  private String msgSenderRemark;
  private String msgSenderAvatar;
  private String msgContent;
  private String msgImages;
  private Integer msgType;
  private Integer msgStatus;
  /**
   * Integer, so this time value is limited to the signed 32-bit range (at most 2147483647), unlike
   * the Long time fields in DoctorRecord.
   */
  private Integer createDatetime;
  private Integer category;
  private Integer sendStatus;
  /**
   * Boolean rather than boolean, so getIsShowTime and getIsShowHint can return null; auto-unboxing
   * an unset value in a condition throws NullPointerException.
   */
  private Boolean isShowTime;
  private Boolean isShowHint;
  private String hintContent;
  private String doctorId;
  private Integer viewType;
  private Integer prescriptionStatus;
  /**
   * Integer, so the stored price has no fractional part.
   */
  private Integer msgPrescriptionPrice;

  public DbMessageListVO() {
  }

  /**
   * Sets only id; every other field stays null.
   */
  public DbMessageListVO(Long id) {
    this.id = id;
  }

  /**
   * Assigns all nineteen fields in declaration order. Many neighbouring parameters share a type,
   * for example msgSenderName and msgSenderRemark, or msgType and msgStatus, so swapping two
   * arguments compiles without error and only shows up as wrong data.
   */
  public DbMessageListVO(Long id, Integer msgId, String msgSenderName, String msgSenderRemark, String msgSenderAvatar, String msgContent, String msgImages, Integer msgType, Integer msgStatus, Integer createDatetime, Integer category, Integer sendStatus, Boolean isShowTime, Boolean isShowHint, String hintContent, String doctorId, Integer viewType, Integer prescriptionStatus, Integer msgPrescriptionPrice) {
    this.id = id;
    this.msgId = msgId;
    this.msgSenderName = msgSenderName;
    this.msgSenderRemark = msgSenderRemark;
    this.msgSenderAvatar = msgSenderAvatar;
    this.msgContent = msgContent;
    this.msgImages = msgImages;
    this.msgType = msgType;
    this.msgStatus = msgStatus;
    this.createDatetime = createDatetime;
    this.category = category;
    this.sendStatus = sendStatus;
    this.isShowTime = isShowTime;
    this.isShowHint = isShowHint;
    this.hintContent = hintContent;
    this.doctorId = doctorId;
    this.viewType = viewType;
    this.prescriptionStatus = prescriptionStatus;
    this.msgPrescriptionPrice = msgPrescriptionPrice;
  }

  public Long getId() {
    return id;
  }

  /**
   * Setters store the given value as is, including null, with no validation.
   */
  public void setId(Long value) {
    this.id = value;
  }

  public Integer getMsgId() {
    return msgId;
  }

  public void setMsgId(Integer value) {
    this.msgId = value;
  }

  public String getMsgSenderName() {
    return msgSenderName;
  }

  public void setMsgSenderName(String value) {
    this.msgSenderName = value;
  }

  public String getMsgSenderRemark() {
    return msgSenderRemark;
  }

  public void setMsgSenderRemark(String value) {
    this.msgSenderRemark = value;
  }

  public String getMsgSenderAvatar() {
    return msgSenderAvatar;
  }

  public void setMsgSenderAvatar(String value) {
    this.msgSenderAvatar = value;
  }

  public String getMsgContent() {
    return msgContent;
  }

  public void setMsgContent(String value) {
    this.msgContent = value;
  }

  public String getMsgImages() {
    return msgImages;
  }

  public void setMsgImages(String value) {
    this.msgImages = value;
  }

  public Integer getMsgType() {
    return msgType;
  }

  public void setMsgType(Integer value) {
    this.msgType = value;
  }

  public Integer getMsgStatus() {
    return msgStatus;
  }

  public void setMsgStatus(Integer value) {
    this.msgStatus = value;
  }

  public Integer getCreateDatetime() {
    return createDatetime;
  }

  public void setCreateDatetime(Integer value) {
    this.createDatetime = value;
  }

  public Integer getCategory() {
    return category;
  }

  public void setCategory(Integer value) {
    this.category = value;
  }

  public Integer getSendStatus() {
    return sendStatus;
  }

  public void setSendStatus(Integer value) {
    this.sendStatus = value;
  }

  public Boolean getIsShowTime() {
    return isShowTime;
  }

  public void setIsShowTime(Boolean value) {
    this.isShowTime = value;
  }

  public Boolean getIsShowHint() {
    return isShowHint;
  }

  public void setIsShowHint(Boolean value) {
    this.isShowHint = value;
  }

  public String getHintContent() {
    return hintContent;
  }

  public void setHintContent(String value) {
    this.hintContent = value;
  }

  public String getDoctorId() {
    return doctorId;
  }

  public void setDoctorId(String value) {
    this.doctorId = value;
  }

  public Integer getViewType() {
    return viewType;
  }

  public void setViewType(Integer value) {
    this.viewType = value;
  }

  public Integer getPrescriptionStatus() {
    return prescriptionStatus;
  }

  public void setPrescriptionStatus(Integer value) {
    this.prescriptionStatus = value;
  }

  public Integer getMsgPrescriptionPrice() {
    return msgPrescriptionPrice;
  }

  public void setMsgPrescriptionPrice(Integer value) {
    this.msgPrescriptionPrice = value;
  }

  @Override
  public String toString() {
    // String-typed fields are wrapped in single quotes and the others are not, so a null
    // msgContent prints as msgContent='null' while a null msgType prints as msgType=null. For an
    // object with only id 7 set, the output starts DBMessageListVO{id=7, msgId=null,
    // msgSenderName='null'.
    return
      "DBMessageListVO{" +
      "id=" + id +
      ", msgId=" + msgId +
      ", msgSenderName='" + msgSenderName + '\'' +
      ", msgSenderRemark='" + msgSenderRemark + '\'' +
      ", msgSenderAvatar='" + msgSenderAvatar + '\'' +
      ", msgContent='" + msgContent + '\'' +
      ", msgImages='" + msgImages + '\'' +
      ", msgType=" + msgType +
      ", msgStatus=" + msgStatus +
      ", createDatetime=" + createDatetime +
      ", category=" + category +
      ", sendStatus=" + sendStatus +
      ", isShowTime=" + isShowTime +
      ", isShowHint=" + isShowHint +
      ", hintContent='" + hintContent + '\'' +
      ", doctorId='" + doctorId + '\'' +
      ", viewType=" + viewType +
      ", prescriptionStatus=" + prescriptionStatus +
      ", msgPrescriptionPrice=" + msgPrescriptionPrice +
      '}';
  }
}
