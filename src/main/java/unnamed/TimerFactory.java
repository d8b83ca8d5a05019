/*
 * Supplies a HandlerWrapper for a looper plus monotonic and wall-clock readings; DEFAULT holds a
 * shared DefaultTimerFactory.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.util.HandlerWrapper;

@Deprecated
public interface TimerFactory {
   TimerFactory DEFAULT = new DefaultTimerFactory();

   HandlerWrapper createHandler(Looper looper, Handler.Callback callback);

   long getMonotonicTime();

   long getWallTime();

   void shutdown();
}
