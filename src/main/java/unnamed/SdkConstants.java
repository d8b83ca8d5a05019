package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.internal.ads.zzfps;

/** Shared parts of the ad SDK: the executor its background work runs on. */
public final class SdkConstants {
    public static final zzfps service = AsyncTask.THREAD_POOL_EXECUTOR::execute;
}
