/*
 * Plain holder for one rating entry: a Long id, several descriptive strings and a Float score.
 * Each field is nullable and is read or written through getters and setters without checks.
 */
package greendao;

public class RatingRecord {

  private Long id;
  private String name;
  private String code;
  private String title;
  private String content;
  private String label;
  private String remark;
  /**
   * Float, so the score keeps fractional values but only to single precision. A null score must be
   * checked before it is unboxed for arithmetic.
   */
  private Float score;

  public RatingRecord() {
  }

  public RatingRecord(Long id) {
    this.id = id;
  }

  /**
   * Parameter order is id, name, code, title, content, label, remark, score, which differs from
   * the order in which the accessors are declared below.
   */
  public RatingRecord(Long id, String name, String code, String title, String content, String label, String remark, Float score) {
    this.id = id;
    this.name = name;
    this.code = code;
    this.title = title;
    this.content = content;
    this.label = label;
    this.remark = remark;
    this.score = score;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long value) {
    this.id = value;
  }

  public String getName() {
    return name;
  }

  public void setName(String value) {
    this.name = value;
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

  public String getTitle() {
    return title;
  }

  public void setTitle(String value) {
    this.title = value;
  }

  public Float getScore() {
    return score;
  }

  public void setScore(Float value) {
    this.score = value;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String value) {
    this.content = value;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String value) {
    this.remark = value;
  }
}
