/*
 * A single-method callback that receives a text string through onDone.
 */
package unnamed;

public interface SpeechCallback {
    void onDone(String text);
}
