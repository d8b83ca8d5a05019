/*
 * Reports whether any network is currently connected by checking every network the
 * ConnectivityManager knows and stopping at the first connected one. Below API 21 it reads
 * getAllNetworkInfo; from API 21 it queries getNetworkInfo for each entry of getAllNetworks. A
 * missing manager, null arrays or any exception all give false.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        boolean isNetwork = false;
        try {
            // If the service returned is not a ConnectivityManager, the cast throws, the exception
            // is caught below, and the result is false.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode("", ""));
            if (cm != null) {
                // getAllNetworks exists only from API 21, hence the split.
                if (Build.VERSION.SDK_INT < 21) {
                    NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
                    if (networkInfos != null) {
                        for (int i = 0; i < networkInfos.length; i++) {
                            if (networkInfos[i] != null && networkInfos[i].isConnected()) {
                                isNetwork = true;
                                break;
                            }
                        }
                    }
                } else {
                    Network[] networks = cm.getAllNetworks();
                    if (networks != null) {
                        for (int i = 0; i < networks.length; i++) {
                            // getNetworkInfo returns null for a network it does not know, so the
                            // null check skips such entries.
                            NetworkInfo networkInfo = cm.getNetworkInfo(networks[i]);
                            if (networkInfo != null && networkInfo.isConnected()) {
                                isNetwork = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNetwork;
    }

}
