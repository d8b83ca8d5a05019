/*
 * A DataSource made from a context and an id, adding no behaviour of its own.
 */
package unnamed;

import android.content.Context;

public class InterstitialSignal extends DataSource {

    public InterstitialSignal(Context context, String id) {
        super(context, id);
    }
}
