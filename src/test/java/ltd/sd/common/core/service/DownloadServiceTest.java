/*
 * Runs DownloadService against an HttpServer on a free loopback port whose only route answers 404.
 * A stored list with one entry for that route is written through Prefs, and cacheAllFiles is
 * started. The stored value is then polled until it changes or ten seconds pass. Finally, no cache
 * file may exist for the URL, and the stored list must be an empty JSON array.
 */
package ltd.sd.common.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import unnamed.Prefs;
import unnamed.UrlFileNamer;

// The service's downloads from a server on this machine: an entry whose file cannot be fetched
// leaves no file behind and is dropped from the stored list.
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick any free port; the real port is read back below to build
        // base.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/missing.mp4", exchange -> {
            // A length of -1 sends the 404 with no response body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private File cached(String url) {
        return new File(Prefs.getCacheDirPath(context) + new UrlFileNamer().toFileName(url));
    }

    private void runDownloads() throws Exception {
        String listed = Prefs.getStoredIdentifier(context);
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        service.cacheAllFiles(context);
        long end = System.currentTimeMillis() + 10000;
        // The downloads run off the test thread, so this waits for the stored list to differ from
        // its value before the call. After 10 seconds it gives up, and the assertions check
        // whatever state remains.
        while (Prefs.getStoredIdentifier(context).equals(listed) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
    }

    @Test
    public void failedDownloadLeavesNoFileAndDropsTheEntry() throws Exception {
        String url = base + "/missing.mp4";
        Prefs.setStringIfPresent(context, new JSONArray().put(new org.json.JSONObject().put("", url)).toString());
        runDownloads();
        assertFalse(cached(url).exists());
        assertEquals("[]", Prefs.getStoredIdentifier(context));
    }
}
