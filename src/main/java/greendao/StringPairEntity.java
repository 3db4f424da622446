/*
 * Holds two nullable strings, primary and secondary, set through constructors or setters and
 * returned unchanged; no rule links the two.
 */
package greendao;

public class StringPairEntity {

  private String primary;
  private String secondary;

  public StringPairEntity() {
  }

  public StringPairEntity(String primary) {
    this.primary = primary;
  }

  public StringPairEntity(String primary, String secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  public String getPrimary() {
    return primary;
  }

  public String getSecondary() {
    return secondary;
  }

  /**
   * The parameter is named key but it sets primary.
   */
  public void setPrimary(String key) {
    this.primary = key;
  }

  public void setSecondary(String value) {
    this.secondary = value;
  }
}
