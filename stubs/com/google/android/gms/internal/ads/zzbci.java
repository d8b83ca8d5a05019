// Stand-in for the play-services-ads internal flag list (not served): the flag that fixes the WebView text zoom.
package com.google.android.gms.internal.ads;

public final class zzbci {
    public static final zzbca zzaJ = new zzbca(Boolean.TRUE);
}
