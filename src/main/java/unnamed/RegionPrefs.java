package unnamed;

/**
 * Another name of the one preference store, Prefs.
 */
public class RegionPrefs extends Prefs {
}
