package unnamed;

/** Thrown where an ad WebView cannot be taken out for an overlay. */
public class OverlayException extends Exception {
    public OverlayException(String message) {
        super(message);
    }
}
