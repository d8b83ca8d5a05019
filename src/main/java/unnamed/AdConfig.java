package unnamed;

import android.os.Bundle;

// One ad unit of a mediation list: its id and the extras its adapter reads.
public class AdConfig {
    private final String id;
    private final Bundle extras = new Bundle();

    public AdConfig(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getAdUnitId() {
        return id;
    }

    public String getUnitId() {
        return id;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Bundle getParams() {
        return extras;
    }
}
