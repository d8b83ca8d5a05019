/*
 * setEnabled takes a settings key and a flag and has an empty body.
 */
package unnamed;

public final class Preferences {
   public static void setEnabled(SettingsStore.Key key, boolean enabled) {
   }
}
