/*
 * Carries an ad failure message, printed with an "AdError: " prefix.
 */
package unnamed;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError: " + message;
    }
}
