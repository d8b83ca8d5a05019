// Stand-in for play-services-base SignInConnectionListener (not served): told when a sign-in has finished.
package com.google.android.gms.common.api.internal;

public interface SignInConnectionListener {
    void onComplete();
}
