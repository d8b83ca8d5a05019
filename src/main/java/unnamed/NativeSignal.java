/*
 * A DataSource built from a context and an id, adding nothing of its own.
 */
package unnamed;

import android.content.Context;

public class NativeSignal extends DataSource {

    public NativeSignal(Context context, String id) {
        super(context, id);
    }
}
