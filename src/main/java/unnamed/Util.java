package unnamed;

/** Bundle keys and null-safe equality for the Bundleable pieces (Version, TrackGroupArray, TrackGroup). */
final class Util {

    static String intToKey(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
