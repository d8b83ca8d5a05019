/*
 * Callable that configures a WebView's WebSettings for ad content and returns Boolean.TRUE. It
 * points the database at the ads database file in app storage and enables database and DOM
 * storage. It also enables zoom without on-screen controls and turns off content access.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.zzbca;
import com.google.android.gms.internal.ads.zzbci;

import java.util.concurrent.Callable;

public final class WebSettingsInitializer implements Callable {

    public final WebSettings webSettings;

    public final Context context;

    public WebSettingsInitializer(WebSettings webSettings, Context context) {
        this.webSettings = webSettings;
        this.context = context;
    }

    @Override
    public final Object call() {
        String absolutePath = context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
        WebSettings settings = this.webSettings;
        settings.setDatabasePath(absolutePath);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        zzbca textZoomFlag = zzbci.zzaJ;
        // Text zoom is pinned to 100 percent only when the registry flag is on; otherwise the
        // current setting is left unchanged.
        if ((Boolean) FlagRegistry.getInstance().zzb(textZoomFlag)) {
            settings.setTextZoom(100);
        }
        settings.setAllowContentAccess(false);
        return Boolean.TRUE;
    }
}
