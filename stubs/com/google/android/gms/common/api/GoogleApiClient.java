// Stand-in for play-services-base GoogleApiClient (not served): a client starts no sign-in unless a subclass does.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.SignInConnectionListener;

public abstract class GoogleApiClient {

    // Returns whether a sign-in was started; the listener is told when it is over.
    public boolean maybeSignIn(SignInConnectionListener listener) {
        return false;
    }
}
