package unnamed;

import com.google.android.gms.internal.ads.zzbca;

/** Gives the value of an ad SDK flag. */
public final class FlagRegistry {
    private static final FlagRegistry INSTANCE = new FlagRegistry();

    public static FlagRegistry getInstance() {
        return INSTANCE;
    }

    public Object zzb(zzbca flag) {
        return flag.zzm();
    }
}
