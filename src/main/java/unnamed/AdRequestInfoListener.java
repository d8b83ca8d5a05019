/*
 * Sends the load callback that carries a view on to an overload typed with the base AdRequestInfo,
 * which is empty until a subclass overrides it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class AdRequestInfoListener extends AdapterListener {

    @Override
    public void onAdLoaded(Context context, View view, AdInfo adInfo) {
        // The cast only picks the overload; the object stays the same AdInfo.
        onAdLoaded(context, view, (AdRequestInfo) adInfo);
    }

    public void onAdLoaded(Context context, View view, AdRequestInfo adRequestInfo) {
    }
}
