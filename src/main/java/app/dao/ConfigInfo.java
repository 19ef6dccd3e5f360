/*
 * Holds one configuration entry as a nullable Long id plus a string key and value. It is filled
 * either through setters or through one of three constructors.
 */
package app.dao;

public class ConfigInfo {

  private Long id;

  private String key;

  private String value;

  public ConfigInfo() {
  }

  public Long getId() {
    return this.id;
  }

  public String getKey() {
    return this.key;
  }

  public String getValue() {
    return this.value;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public ConfigInfo(Long id) {
    this.id = id;
  }

  public ConfigInfo(Long id, String key, String value) {
    this.id = id;
    this.key = key;
    this.value = value;
  }
}
