/*
 * Declares callbacks for start, progress, pause, cancel, typed messages, errors and state-code
 * changes.
 */
package unnamed;

public interface RateDialogListener {
    public void onStart();

    public void onProgress(int progress);

    public void onPause();

    public void onCancel();

    public void onMessage(String type, String message, String detail);

    public void onError(Throwable error);

    public void onStateChanged(int code);
}
