// Stand-in for a play-services-ads internal interface (not served): a remote ad object the ad service creates or takes.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface zzbkk extends IInterface {
}
