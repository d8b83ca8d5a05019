/*
 * A DataSource built from a context and an id, passed on unchanged.
 */
package unnamed;

import android.content.Context;

public class UrlSignal extends DataSource {

    public UrlSignal(Context context, String id) {
        super(context, id);
    }
}
