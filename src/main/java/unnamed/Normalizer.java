package unnamed;

public class Normalizer {

    // An ad id as written in a list: surrounding blanks and quotes dropped.
    public static String normalize(String id) {
        String value = id.trim();
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }
}
