// Stand-in for a play-services-ads internal executor type (not served).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface zzfps extends Executor {
}
