// Stand-in for the play-services-ads internal client registry (not served): the request configuration in force.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.RequestConfiguration;

public final class g1 {
    private static final g1 INSTANCE = new g1();
    private final RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static g1 g() {
        return INSTANCE;
    }

    public RequestConfiguration d() {
        return requestConfiguration;
    }
}
