package unnamed;

import java.util.ArrayList;

// A mediation request: the ad items, tried in order, and the listener that gets the result.
public class AdManager2 extends ArrayList<AdItem> {
    private AdapterListener listener;

    public AdManager2() {
    }

    public AdManager2(AdapterListener listener) {
        this.listener = listener;
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    public AdapterListener getListener() {
        return listener;
    }
}
