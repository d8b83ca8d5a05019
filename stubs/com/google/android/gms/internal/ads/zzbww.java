// Stand-in for a play-services-ads internal remote callback (not served).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbww {
    void zze(int code) throws RemoteException;
}
