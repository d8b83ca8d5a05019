// Stand-in for a play-services-ads internal parcelable (not served): two ints, a string and a long.
package com.google.android.gms.ads.internal.client;

public final class zzs {
    public final int zza;
    public final int zzb;
    public final String zzc;
    public final long zzd;

    public zzs(int zza, int zzb, String zzc, long zzd) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
        this.zzd = zzd;
    }
}
