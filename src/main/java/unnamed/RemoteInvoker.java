/*
 * When run, calls zze(1) on the target if it is non-null, and reports a RemoteException through
 * zzcat.zzl with a fixed message instead of rethrowing it.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbww;
import com.google.android.gms.internal.ads.zzcat;

public final class RemoteInvoker implements Runnable {
   public final zzbww target;

   @Override
   public final void run() {
      zzbww callback = this.target;
      if (callback != null) {
         try {
            callback.zze(1);
         } catch (RemoteException e) {
            zzcat.zzl("#007 Could not call remote method.", e);
         }
      }

   }

   public RemoteInvoker(zzbww target) {
      this.target = target;
   }
}
