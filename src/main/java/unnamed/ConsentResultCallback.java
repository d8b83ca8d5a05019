/*
 * Single callback that reports whether the user granted consent.
 */
package unnamed;

public interface ConsentResultCallback {
    void onConsent(boolean granted);
}
