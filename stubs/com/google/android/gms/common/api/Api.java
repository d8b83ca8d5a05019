// Stand-in for play-services-base Api (not served): the options marker an API client takes.
package com.google.android.gms.common.api;

public final class Api {

    public interface ApiOptions {
    }
}
