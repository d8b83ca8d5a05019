/*
 * Forwards each of the six AdListener callbacks to a delegate that can be replaced at any time,
 * dropping the event when none is set. A single lock guards both setDelegate and every forward, so
 * a callback never runs at the same time as a delegate swap. Four callbacks are final, while
 * onAdFailedToLoad and onAdLoaded can be overridden.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class DelegatingAdListener extends AdListener {
    /**
     * Read and written only while holding lock.
     */
    private AdListener delegate;
    private final Object lock = new Object();

    public final void setDelegate(AdListener adEventListener) {
        synchronized (this.lock) {
            this.delegate = adEventListener;
        }
    }

    @Override
    public final void onAdClicked() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdClicked();
            }
        }
    }

    @Override
    public final void onAdClosed() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdClosed();
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adLoadError) {
        // Not final; a subclass that overrides this skips the forwarding unless it calls super.
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdFailedToLoad(adLoadError);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdImpression();
            }
        }
    }

    @Override
    public void onAdLoaded() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdLoaded();
            }
        }
    }

    @Override
    public final void onAdOpened() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdOpened();
            }
        }
    }
}
