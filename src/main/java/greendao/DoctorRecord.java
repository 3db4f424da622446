/*
 * Carries one doctor's profile as nullable fields keyed by a String doctorId, with no logic beyond
 * construction and plain getters and setters. Nothing validates or normalises values, so any field
 * may be null and each setter stores whatever it is given.
 */
package greendao;

public class DoctorRecord {

  /**
   * A String key, unlike the Long id used by the message and task records; the single-argument
   * constructor sets only this field.
   */
  private String doctorId;
  private String doctorName;
  private String hospital;
  /**
   * Integer codes such as sex and rank get no range check here, and null means unset.
   */
  private Integer sex;
  private Integer workYears;
  private String department;
  private String title;
  private Integer rank;
  /**
   * Both times are Long, so they hold 64-bit values. Nothing in this class sets or refreshes them,
   * so updateTime changes only through setUpdateTime or the full constructor.
   */
  private Long createTime;
  private Long updateTime;
  private String avatar;
  private String introduction;
  private String specialty;

  public DoctorRecord() {
  }

  public DoctorRecord(String doctorId) {
    this.doctorId = doctorId;
  }

  /**
   * Assigns all thirteen fields in declaration order. Several String parameters, such as hospital,
   * department and title, sit close together, so a misplaced argument compiles without error.
   */
  public DoctorRecord(String doctorId, String doctorName, String hospital, Integer sex, Integer workYears, String department, String title, Integer rank, Long createTime, Long updateTime, String avatar, String introduction, String specialty) {
    this.doctorId = doctorId;
    this.doctorName = doctorName;
    this.hospital = hospital;
    this.sex = sex;
    this.workYears = workYears;
    this.department = department;
    this.title = title;
    this.rank = rank;
    this.createTime = createTime;
    this.updateTime = updateTime;
    this.avatar = avatar;
    this.introduction = introduction;
    this.specialty = specialty;
  }

  public String getDoctorId() {
    return doctorId;
  }

  public void setDoctorId(String value) {
    this.doctorId = value;
  }

  public String getDoctorName() {
    return doctorName;
  }

  public void setDoctorName(String value) {
    this.doctorName = value;
  }

  public String getHospital() {
    return hospital;
  }

  public void setHospital(String value) {
    this.hospital = value;
  }

  public Integer getSex() {
    return sex;
  }

  public void setSex(Integer value) {
    this.sex = value;
  }

  public Integer getWorkYears() {
    return workYears;
  }

  public void setWorkYears(Integer value) {
    this.workYears = value;
  }

  public String getDepartment() {
    return department;
  }

  public void setDepartment(String value) {
    this.department = value;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String value) {
    this.title = value;
  }

  public Integer getRank() {
    return rank;
  }

  public void setRank(Integer value) {
    this.rank = value;
  }

  public Long getCreateTime() {
    return createTime;
  }

  public void setCreateTime(Long value) {
    this.createTime = value;
  }

  public Long getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(Long value) {
    this.updateTime = value;
  }

  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String value) {
    this.avatar = value;
  }

  public String getIntroduction() {
    return introduction;
  }

  public void setIntroduction(String value) {
    this.introduction = value;
  }

  public String getSpecialty() {
    return specialty;
  }

  public void setSpecialty(String value) {
    this.specialty = value;
  }
}
