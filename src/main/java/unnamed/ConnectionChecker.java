/*
 * Reports whether the device has a connected active network. It takes no context: it reaches the
 * running application through reflection on the framework's ActivityThread and asks its
 * ConnectivityManager.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionChecker {

    // Callers pass no context: the running application is looked up instead.
    public static boolean isConnected() {
        try {
            // currentApplication is a static method, so it is invoked with a null target. If the
            // class or method is missing, or the lookup yields null and the next line throws, the
            // catch prints the error and the method returns false.
            Context context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing service or no active network both give null, which the next line turns
            // into false.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
