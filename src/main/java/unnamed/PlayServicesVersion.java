/*
 * Exposes a fixed version number as a decimal string constant.
 */
package unnamed;

public final class PlayServicesVersion {
    public static final String VERSION = Integer.toString(5020000);
}
