/*
 * Describes itself as a fixed label, an at sign and its detail passed through the inherited format
 * method. It also exposes three tag constants and a factory object with no members of its own.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SignalInfo extends BaseInfo {
  public static final Factory FACTORY = new Factory((DefaultConstructorMarker)null);
  public static final String TYPE_TAG = StringDecoder.decode("", "");
  public static final String SOURCE_TAG = StringDecoder.decode("", "");
  public static final String VERSION_TAG = StringDecoder.decode("", "");
  private final String label = StringDecoder.decode("", "");
  /**
   * Starts empty and no code in this class changes it, so describe formats an empty detail.
   */
  private String detail = "";

  @Override
  public String describe() {
    return this.label + '@' + this.format(this.detail);
  }

  public static final class Factory {
    private Factory() {
    }

    /**
     * Takes Kotlin's DefaultConstructorMarker, ignores it and runs the private constructor.
     */
    public Factory(DefaultConstructorMarker marker) {
      this();
    }
  }
}
