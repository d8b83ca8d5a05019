package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class SignInLoader extends AsyncLoader implements SignInCallback {
    private Set<com.google.android.gms.common.api.d> clients;
    private Semaphore semaphore = new Semaphore(0);

    public SignInLoader(Context context, Set<com.google.android.gms.common.api.d> set) {
        super(context);
        this.clients = set;
    }

    @Override
    public final Void loadInBackground() {
        int i = 0;
        for (com.google.android.gms.common.api.d client : this.clients) {
            if (client.g(this)) {
                i++;
            }
        }
        // Wait up to 5 seconds for a permit from every client that started signing in.
        try {
            this.semaphore.tryAcquire(i, 5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    protected final void onStartLoading() {
        this.semaphore.drainPermits();
        forceLoad();
    }
}
