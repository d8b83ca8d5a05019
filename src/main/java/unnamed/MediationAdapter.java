/*
 * Gives each ad adapter load and destroy steps to implement, plus log calls. The log calls tag ad
 * lifecycle events with the adapter's id through AdLogHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

// Base of every mediation adapter: created by class name from an AdItem, it loads one ad.
public abstract class MediationAdapter {

    public abstract void load(Activity activity, AdItem adItem, AdEvents.Listener listener);

    public abstract void destroy(Activity activity);

    public abstract String getId();

    public String formatId(String id) {
        // The runtime subclass name is used, so an adapter class FooAdapter with id 123 gives
        // FooAdapter@123.
        return getClass().getSimpleName() + "@" + id;
    }

    public void notifyRequested(Context context) {
        AdLogHelper.logEvent(context, "ad_request", getId());
    }

    public void notifyLoaded(Context context) {
        AdLogHelper.logEvent(context, "ad_loaded", getId());
    }

    public void notifyFailed(Context context, String error) {
        // The error text follows the id after one space in the logged value.
        AdLogHelper.logEvent(context, "ad_failed", getId() + " " + error);
    }

    public void notifyClicked(Context context) {
        AdLogHelper.logEvent(context, "ad_click", getId());
    }

    public void notifyClosed(Context context) {
        AdLogHelper.logEvent(context, "ad_closed", getId());
    }
}
