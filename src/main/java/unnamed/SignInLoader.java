/*
 * Loader that asks each GoogleApiClient in the set to sign in, then blocks its background thread
 * until every client that started signing in has reported back or five seconds pass. Each finished
 * client calls onComplete, which releases one semaphore permit.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.loader.content.AsyncTaskLoader;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.SignInConnectionListener;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class SignInLoader extends AsyncTaskLoader<Void> implements SignInConnectionListener {
    private Set<GoogleApiClient> clients;
    private Semaphore semaphore = new Semaphore(0);

    public SignInLoader(Context context, Set<GoogleApiClient> set) {
        super(context);
        this.clients = set;
    }

    @Override
    public final Void loadInBackground() {
        int i = 0;
        for (GoogleApiClient client : this.clients) {
            // A true return means a completion callback is expected, so only those clients are
            // counted; with none, acquiring zero permits returns at once.
            if (client.maybeSignIn(this)) {
                i++;
            }
        }
        // Wait up to 5 seconds for a permit from every client that started signing in.
        try {
            // The tryAcquire result is ignored, so a timeout still returns null just as success
            // does.
            this.semaphore.tryAcquire(i, 5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public final void onComplete() {
        this.semaphore.release();
    }

    @Override
    protected final void onStartLoading() {
        // Draining permits left over from an earlier run keeps late callbacks from satisfying the
        // next wait.
        this.semaphore.drainPermits();
        forceLoad();
    }
}
