package unnamed;

public class KeyedData {
    public final String key;
    public final androidx.work.b data;

    public KeyedData(String key, androidx.work.b data) {
        this.key = key;
        this.data = data;
    }
}
