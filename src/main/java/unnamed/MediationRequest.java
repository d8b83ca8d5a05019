package unnamed;

import java.util.ArrayList;

// A mediation request: the ad items, tried in order, and the listener that gets the result.
public class MediationRequest extends ArrayList<AdItem> {
    private AdapterListener listener;

    public MediationRequest() {
    }

    public MediationRequest(AdapterListener listener) {
        this.listener = listener;
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    public AdapterListener getListener() {
        return listener;
    }
}
