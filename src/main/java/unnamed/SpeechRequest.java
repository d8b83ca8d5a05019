/*
 * Pairs a text with an integer type. Both fields stay mutable.
 */
package unnamed;

public class SpeechRequest {
    public String text;
    public int type;

    public SpeechRequest(String text, int type) {
        this.text = text;
        this.type = type;
    }
}
