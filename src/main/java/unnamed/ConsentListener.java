/*
 * Callbacks for a consent form: loaded, failed, about to show, status changed.
 */
package unnamed;

public interface ConsentListener {
    void onFormLoaded();

    void onError(String message);

    void onBeforeShow();

    void onStatusChanged(int consentStatus);
}
