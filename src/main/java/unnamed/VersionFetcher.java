/*
 * Reads an address from preferences and downloads the body found there as a UTF-8 string, in one
 * blocking call on the caller's thread. Each way of failing (no address, a status other than 200,
 * or any exception) returns an empty string, never null. Callers therefore only need an isEmpty
 * check. Once a connection is opened, the finally block disconnects it.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Fetches the download list's JSON from the address set under "download_config_url"; "" when unset or unreachable.
public class VersionFetcher {
    public static final String KEY_URL = "download_config_url";
    private final Context context;

    public VersionFetcher(Context context) {
        this.context = context;
    }

    public String fetch() {
        // A null or empty setting means nothing is configured, so no request is made at all.
        String address = Prefs.getString(context, KEY_URL, "");
        if (address == null || address.isEmpty()) {
            return "";
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(address).openConnection();
            // Thirty seconds each for connecting and for reading; a timeout throws, lands in the
            // catch and yields "".
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8 * 1024];
            int n;
            // Copies in 8 KB chunks until read returns -1 at end of stream, so the whole body is
            // held in memory before decoding.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
