package unnamed;

import android.content.Context;

/** An ad placement read from config: its id and its data. */
public class DataSource {
    protected final Context context;
    private final String id;

    public DataSource(Context context, String id) {
        this.context = context;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getData() {
        return id;
    }
}
