/*
 * Plain holder for one task: a Long id, text fields and four Integer codes (typeCode, status,
 * priority, level). All are nullable, and the getters and setters store them without validation.
 */
package greendao;

public class TaskRecord {

  private Long id;
  private String name;
  private Integer typeCode;
  private String title;
  private String content;
  /**
   * status, priority and level are Integer codes with no range or ordering rule enforced here;
   * comparing them after unboxing throws NullPointerException if any is null.
   */
  private Integer status;
  private Integer priority;
  private Integer level;
  private String description;

  public TaskRecord() {
  }

  public TaskRecord(Long id) {
    this.id = id;
  }

  /**
   * Assigns all nine fields in declaration order. The Integer parameters status, priority and
   * level are consecutive, so swapping two of them compiles silently.
   */
  public TaskRecord(Long id, String name, Integer typeCode, String title, String content, Integer status, Integer priority, Integer level, String description) {
    this.id = id;
    this.name = name;
    this.typeCode = typeCode;
    this.title = title;
    this.content = content;
    this.status = status;
    this.priority = priority;
    this.level = level;
    this.description = description;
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

  public Integer getTypeCode() {
    return typeCode;
  }

  public void setTypeCode(Integer value) {
    this.typeCode = value;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String value) {
    this.title = value;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String value) {
    this.content = value;
  }

  public Integer getStatus() {
    return status;
  }

  public void setStatus(Integer value) {
    this.status = value;
  }

  public Integer getPriority() {
    return priority;
  }

  public void setPriority(Integer value) {
    this.priority = value;
  }

  public Integer getLevel() {
    return level;
  }

  public void setLevel(Integer value) {
    this.level = value;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    this.description = value;
  }
}
