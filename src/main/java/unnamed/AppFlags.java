/*
 * Static flags and helpers read across the app. A Builder holds the title, level, flags and the
 * enabled switch. init with a builder replaces the current one and stores its level, while init
 * without one reloads only the level from storage into the current builder. isEnabled and
 * isLimited are opposite readings of that one switch, and the connectivity and activity checks do
 * not depend on the builder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/**
 * App-wide flags: the debug switches, and the app settings the main screen hands over at start
 * (its level is kept so that the splash can tell whether the main screen was ever reached).
 */
public class AppFlags {
    public static boolean DEBUG = false;
    public static boolean debug = false;
    public static boolean logEnabled = false;
    /**
     * Starts as a default builder that is enabled with level 0, so the checks give answers before
     * any init.
     */
    private static Builder config = new Builder();

    public static class Builder {
        public String title = "";
        public int level;
        public int flags;
        public boolean enabled = true;
    }

    public static void init(Context context) {
        config.level = Prefs.getStoredLevel(context);
    }

    public static void init(Context context, Builder builder) {
        config = builder;
        Prefs.setStoredLevel(context, builder.level);
    }

    public static boolean isEnabled(Context context) {
        return config.enabled;
    }

    public static boolean isLimited(Context context) {
        return !config.enabled;
    }

    public static boolean isTestDevice(Context context) {
        return DEBUG;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity manager counts as offline rather than failing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isOnline(context);
    }

    public static boolean isRestricted(Activity activity) {
        // A null or finishing activity counts as restricted, so callers can skip work on it.
        return activity == null || activity.isFinishing();
    }

    public static void openFeedback(Activity activity, String subject, int color, String address) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            activity.startActivity(Intent.createChooser(intent, subject));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
