package unnamed;

/**
 * Types of consent. Available values: {@link ConsentType#AD_STORAGE}, {@link
 * ConsentType#ANALYTICS_STORAGE}
 */
public enum ConsentType {
  /**
   * Ad Storage
   */
  AD_STORAGE("ad_storage"),
  /**
   * Analytics Storage
   */
  ANALYTICS_STORAGE("analytics_storage");

  public static final ConsentType[] VALUES = {AD_STORAGE, ANALYTICS_STORAGE};

  /**
   * 常量值
   */
  public final String value;

  private ConsentType(String value) {
    this.value = value;
  }
}
