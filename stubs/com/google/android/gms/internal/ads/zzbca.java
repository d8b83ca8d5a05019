// Stand-in for a play-services-ads internal flag (not served): a flag and its default value.
package com.google.android.gms.internal.ads;

public final class zzbca {
    private final Object defaultValue;

    public zzbca(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object zzm() {
        return defaultValue;
    }
}
