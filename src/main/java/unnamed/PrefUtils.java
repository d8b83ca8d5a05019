package unnamed;

/**
 * Another name of the one preference store, Prefs.
 */
public class PrefUtils extends Prefs {
}
