// Stand-in for a play-services-ads internal parcelable (not served): the options of a native ad manager.
package com.google.android.gms.internal.ads;

public final class zzbkh {
}
