/*
 * Before a mediation load, checks the ad settings; when they turn ads off, the request's listener
 * is failed at once and nothing loads. Pause and resume reach the current adapter only when it is
 * a view-based AdAdapter.
 */
package unnamed;

import android.app.Activity;

// Loads a banner through the mediation waterfall and passes the screen's pause and resume to it.
public class AdController extends AdLoaderController {

    public void load(Activity activity, MediationRequest request, AdSettings settings) {
        // Null settings count as allowing ads.
        if (settings != null && !settings.allowsAds()) {
            if (request != null && request.getListener() != null) {
                request.getListener().onAdFailed(new AdError("ads are off"));
            }
            return;
        }
        load(activity, request);
    }

    public void pause() {
        // Adapters of other kinds, such as full-screen ones, get no pause or resume.
        if (currentAdapter instanceof AdAdapter) {
            ((AdAdapter) currentAdapter).pause();
        }
    }

    public void resume() {
        if (currentAdapter instanceof AdAdapter) {
            ((AdAdapter) currentAdapter).resume();
        }
    }

    public void destroy(Activity activity) {
        detachActivity(activity);
    }
}
