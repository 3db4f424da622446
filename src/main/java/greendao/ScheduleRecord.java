/*
 * Holds one schedule entry keyed by a String code, with a start time, an end time and descriptive
 * text. All fields are nullable, reached through plain accessors, and the class has no behaviour
 * of its own.
 */
package greendao;

public class ScheduleRecord {

  private String code;
  private String label;
  private String summary;
  /**
   * Start and end are independent Long values; nothing here requires endTime to be after
   * startTime, or either of them to be set.
   */
  private Long startTime;
  private Long endTime;
  private String note;
  /**
   * Integer rank is nullable and has no range enforced here.
   */
  private Integer rank;
  private String remark;

  public ScheduleRecord() {
  }

  public ScheduleRecord(String code) {
    this.code = code;
  }

  /**
   * Assigns all eight fields in declaration order; the single-argument constructor sets code alone
   * and leaves the rest null.
   */
  public ScheduleRecord(String code, String label, String summary, Long startTime, Long endTime, String note, Integer rank, String remark) {
    this.code = code;
    this.label = label;
    this.summary = summary;
    this.startTime = startTime;
    this.endTime = endTime;
    this.note = note;
    this.rank = rank;
    this.remark = remark;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String value) {
    this.code = value;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String value) {
    this.label = value;
  }

  public String getSummary() {
    return summary;
  }

  public void setSummary(String value) {
    this.summary = value;
  }

  public Long getStartTime() {
    return startTime;
  }

  public void setStartTime(Long value) {
    this.startTime = value;
  }

  public Long getEndTime() {
    return endTime;
  }

  public void setEndTime(Long value) {
    this.endTime = value;
  }

  public String getNote() {
    return note;
  }

  public void setNote(String value) {
    this.note = value;
  }

  public Integer getRank() {
    return rank;
  }

  public void setRank(Integer value) {
    this.rank = value;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String value) {
    this.remark = value;
  }
}
