package unnamed;

/**
 * The hidden-string helper: every string the code hides is written as a call to it. It decodes
 * nothing and gives its first argument back.
 */
public final class StringDecoder {
    public static String decode(String text, String key) {
        return text;
    }
}
