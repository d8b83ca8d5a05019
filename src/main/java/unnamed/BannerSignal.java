/*
 * A DataSource built from a context and an id that adds nothing of its own.
 */
package unnamed;

import android.content.Context;

public class BannerSignal extends DataSource {

    public BannerSignal(Context context, String id) {
        super(context, id);
    }
}
