/*
 * A one-value enum naming the full-screen ad type.
 */
package unnamed;

public enum AdType {
    FULL
}
