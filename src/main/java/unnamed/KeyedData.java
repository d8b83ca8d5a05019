/*
 * Holds a string key paired with a WorkManager Data payload, both final.
 */
package unnamed;

public class KeyedData {
    public final String key;
    public final androidx.work.Data data;

    public KeyedData(String key, androidx.work.Data data) {
        this.key = key;
        this.data = data;
    }
}
