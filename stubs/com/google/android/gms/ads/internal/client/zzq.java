// Stand-in for a play-services-ads internal parcelable (not served): the ad size a banner manager is made for.
package com.google.android.gms.ads.internal.client;

public final class zzq {
}
