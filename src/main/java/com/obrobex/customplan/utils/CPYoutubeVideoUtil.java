/*
 * Shows the exercise video for one index in a WebView placed inside a caller's layout. The source
 * URL comes from a JSON map in preferences when it has an entry for that index, and otherwise from
 * the caller. The constructor settles which URL to use. loadVideo builds the page address from
 * that URL, loads it with a JavaScript bridge attached and reports through LoadCallback. pause and
 * release send javascript: URLs through the bridge, and release tears the WebView down. A
 * main-frame load error sets loadFailed, after which isAvailable is false for this instance, and
 * openInYoutube hands the video id to an external activity instead.
 */
package com.obrobex.customplan.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.StringDecoder;
import unnamed.AnalyticsLogger;
import unnamed.Prefs;

public class CPYoutubeVideoUtil {
    private WebView webView;
    private Activity activity;
    /**
     * True only when the constructor took the URL from the preference cache. It adds an extra
     * suffix in buildUrl and lets shouldOverrideUrlLoading forward clicked links to another app.
     */
    private boolean fromCache = false;
    /**
     * Set only by a main-frame load error. Apart from the constructor nothing clears it, so one
     * failure disables this instance for good.
     */
    private boolean loadFailed = false;
    /**
     * Last segment of the activity's local class name. It is sent in the page URL and is also the
     * name the bridge is exposed under to page scripts.
     */
    private String activityName;
    private String videoUrl;
    private String packageName;
    public int videoIndex;
    private JsBridge jsBridge;
    private LoadCallback listener;

    /**
     * onLoaded fires as soon as loading starts, not when the page finishes. onFailed can still
     * arrive later from a main-frame error, so one load may get both calls.
     */
    public interface LoadCallback {
        void onFailed();

        void onLoaded();
    }

    /**
     * Preference key whose value is a JSON object mapping decimal index strings to video URLs.
     */
    private static final String CACHE_KEY = StringDecoder.decode("", "");
    private static final String REPORT_EVENT_KEY = StringDecoder.decode("", "");
    private static final String PLAYER_TAG = StringDecoder.decode("", "");

    /**
     * The cached entry wins over the url argument. For index 3, a cached object with a "3" entry
     * supplies the URL and sets fromCache, and url is ignored.
     */
    public CPYoutubeVideoUtil(Activity activity, int index, String url) {
        this.activity = activity;
        activityName = getLastPathSegment(activity.getLocalClassName());
        packageName = activity.getPackageName();
        this.videoIndex = index;
        loadFailed = false;
        String cacheVideoUrl = readCachedUrl(activity, index);
        if (!TextUtils.isEmpty(cacheVideoUrl)) {
            videoUrl = cacheVideoUrl;
            fromCache = true;
        } else {
            videoUrl = url;
        }
    }

    /**
     * Sends a down event and, 90 ms of event time later, an up event at the same point. They go
     * straight to onTouchEvent, not through dispatchTouchEvent. A null view or a coordinate of
     * zero or less sends nothing, so a view not yet laid out gets no tap. Both events are recycled
     * only after both have been handled.
     */
    private static void simulateTap(View view, float x, float y) {
        if (view == null) {
            return;
        }
        if (x <= 0) {
            return;
        }
        if (y <= 0) {
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_DOWN, x, y, 0);
        view.onTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(uptimeMillis, uptimeMillis + 90, MotionEvent.ACTION_UP, x, y, 0);
        view.onTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /**
     * Returns "" when the preference is missing, the index key is absent or the JSON does not
     * parse, so callers test only for emptiness.
     */
    public static String readCachedUrl(Context context, int index) {
        String videoUrlsJson = Prefs.getString(context, CACHE_KEY, "");
        if (TextUtils.isEmpty(videoUrlsJson)) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(videoUrlsJson);
            // Keys are plain decimal strings, such as "0" or "12".
            String jsonKey = index + "";
            if (jsonObject.has(jsonKey)) {
                return jsonObject.getString(jsonKey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Appends each decoded separator followed by its value, in a fixed order: video id, activity
     * name, start seconds, package name. A further marker is added only for cached URLs.
     */
    private String buildUrl(String baseUrl) {
        StringBuilder builder = new StringBuilder();
        builder.append(baseUrl).append(StringDecoder.decode("", "") + extractVideoId(videoUrl)).append(StringDecoder.decode("", "") + activityName).append(StringDecoder.decode("", "") + parseTimeToSeconds(videoUrl)).append(StringDecoder.decode("", "") + packageName);
        if (fromCache) {
            builder.append(StringDecoder.decode("", ""));
        }
        return builder.toString();
    }

    /**
     * Uses the same precedence as the constructor but needs no instance, for callers that only
     * want the URL.
     */
    public static String getCachedUrlOrDefault(Context context, int index, String defaultUrl){
        String cacheUrl = readCachedUrl(context, index);
        if (!TextUtils.isEmpty(cacheUrl)) {
            return cacheUrl;
        } else {
            return defaultUrl;
        }
    }

    /**
     * String.split treats the separator as a regular expression and drops trailing empty pieces.
     * Input made only of separators gives an empty array and so returns "".
     */
    private String getLastPathSegment(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String separator = StringDecoder.decode("", "");
        String[] split = str.split(separator);
        if (split != null && split.length != 0) {
            return split[split.length - 1];
        }
        return "";
    }

    /**
     * 获取视频ID
     */
    private String extractVideoId(String ytUrl) {
        // Null or blank input returns null, while a URL the pattern does not match returns "".
        // Callers concatenate the result, so both cases end up in the built strings. The match
        // ignores case.
        String idPattern = StringDecoder.decode("", "");
        if (ytUrl == null || ytUrl.trim().length() <= 0) {
            return null;

        }
        Pattern pattern = Pattern.compile(idPattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(ytUrl);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }

    /**
     * Tries three markers in order and uses the last occurrence of the first one found. The rest
     * of the URL after it is read as a start time. A missing marker, a null URL or any parse
     * failure gives 0.
     */
    private int parseTimeToSeconds(String url) {
        try {
            String[] tArray = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
            for (String key : tArray) {
                int index = url.lastIndexOf(key);
                if (index != -1) {
                    // The tail runs to the end of the URL, so anything after the time value makes
                    // parseInt throw, and the result falls to 0.
                    String t = url.substring(index + key.length());

                    int m = 0;
                    int s = 0;
                    // Both unit markers present: minutes run up to the first marker and seconds
                    // lie between the two. For example, 2 minutes and 5 seconds give 2*60+5 = 125.
                    if (t.contains(StringDecoder.decode("", "")) && t.contains(StringDecoder.decode("", ""))) {
                        m = Integer.parseInt(t.substring(0, t.indexOf(StringDecoder.decode("", ""))));
                        s = Integer.parseInt(t.substring(t.indexOf(StringDecoder.decode("", "")) + StringDecoder.decode("", "").length(), t.indexOf(StringDecoder.decode("", ""))));
                    } else if (t.indexOf(StringDecoder.decode("", "")) == t.length() - 1) {
                        s = Integer.parseInt(t.substring(0, t.indexOf(StringDecoder.decode("", ""))));
                    } else if (TextUtils.isDigitsOnly(t)) {
                        s = Integer.parseInt(t);
                    }

                    // Returns for the first marker found, even when the result is 0, so later
                    // markers are never tried.
                    return m * 60 + s;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Clears the listener first so no callback reaches a released caller. The bridge scripts run
     * before JavaScript is disabled because javascript: URLs need it enabled. Both clients are
     * then detached before destroy. The null check makes a second call do nothing.
     */
    public void release() {
        this.listener = null;
        if (webView != null) {
            if (jsBridge != null) {
                jsBridge.destroyView(webView);
                jsBridge = null;
            }

            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            webView = null;
        }
    }

    /**
     * Does nothing without a callback, activity or layout. It removes the layout's existing
     * children and fills it with a new WebView. onLoaded is called synchronously once the load and
     * client are set up, and any Throwable during setup becomes onFailed.
     */
    public void loadVideo(ViewGroup layout, LoadCallback callback) {
        if (callback == null || activity == null || layout == null) {
            return;
        }
        listener = callback;
        if (!isAvailable()) {
            listener.onFailed();
            return;
        }

        // Captured so onPageFinished can log elapsed whole seconds. Integer division turns 2500 ms
        // into 2.
        final long startTime = System.currentTimeMillis();
        AnalyticsLogger.logEvent(activity, REPORT_EVENT_KEY, StringDecoder.decode("", ""));


        try {
            webView = new WebView(activity);
            webView.setBackgroundColor(activity.getResources().getColor(R.color.cp_md_black_87));
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layout.removeAllViews();
            layout.addView(webView, layoutParams);

            webView.getSettings().setJavaScriptEnabled(true);
            jsBridge = new JsBridge();
            // Page scripts reach analogPlayVideo and gareport through this name. JavaScript is
            // enabled just above so the page can call them.
            webView.addJavascriptInterface(jsBridge, activityName);
            webView.getSettings().setDefaultTextEncodingName(StringDecoder.decode("", ""));
            webView.loadUrl(buildUrl(StringDecoder.decode("", "") + File.separator + StringDecoder.decode("", "") + File.separator + StringDecoder.decode("", "")));
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    AnalyticsLogger.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", "") + (System.currentTimeMillis() - startTime) / 1000L + StringDecoder.decode("", ""));
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    int sdkVersion = Build.VERSION.SDK_INT;
                    // getErrorCode and getDescription on WebResourceError need API 23, so older
                    // versions log the error's toString instead.
                    if (sdkVersion >= Build.VERSION_CODES.M) {
                        AnalyticsLogger.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("",
                                "") + sdkVersion + StringDecoder.decode("", "") + error.getErrorCode() + StringDecoder.decode(
                                "", "") + error.getDescription().toString());
                    } else {
                        AnalyticsLogger.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("",
                                "") + sdkVersion + StringDecoder.decode("", "") + error.toString());
                    }
                    // Only a failed main document marks the instance failed. Errors on
                    // sub-resources are logged and otherwise ignored.
                    if (request.isForMainFrame()) {
                        loadFailed = true;
                        listener.onFailed();
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Always returns true, so the WebView itself never navigates. Only
                    // cached-source instances forward the URL, first to one package and then to
                    // any handler. Both failures are swallowed.
                    if (fromCache && activity != null) {
                        Intent intent = new Intent(StringDecoder.decode("", ""), Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage(StringDecoder.decode("", ""));
                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            try {
                                intent.setPackage(null);
                                activity.startActivity(intent);
                            } catch (Exception e2) {
                            }
                        }
                    }
                    return true;
                }
            });

            listener.onLoaded();
        } catch (Throwable e) {
            e.printStackTrace();
            listener.onFailed();
        }
    }

    public boolean isAvailable() {
        // Requires API 21 or later and no earlier main-frame failure.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !loadFailed;
    }

    public boolean shouldOpenInfoPage() {
        return isAvailable() && !AppConfig.getInstance().useYoutubeApp;
    }

    /**
     * Plays by leaving the app rather than through the WebView.
     */
    public void play() {
        openInYoutube();
    }

    public void pause() {
        if (jsBridge != null && webView != null) {
            jsBridge.pauseVideo(webView);
        }
    }

    public void openInYoutube() {
        if (activity == null) {
            return;
        }
        // The app intent is tried first, and the web intent is used only when no activity handles
        // the first. If neither resolves, the exception is only printed.
        String vId = extractVideoId(videoUrl);
        Intent intent = new Intent(StringDecoder.decode("", ""), Uri.parse(StringDecoder.decode("", "") + vId));
        Intent webIntent = new Intent(StringDecoder.decode("", ""), Uri.parse(StringDecoder.decode("", "") + vId));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            try {
                activity.startActivity(webIntent);
            } catch (ActivityNotFoundException ex2) {
                ex2.printStackTrace();
            }
        }
    }

    /**
     * Inner class, so it reads the outer webView and activity. Only the two annotated methods are
     * callable from the page, and the others inject scripts from Java.
     */
    private class JsBridge {

        private void stopVideo(WebView webView) {
            if (webView != null) {
                String javascript = StringDecoder.decode("", "");
                webView.loadUrl(javascript);
            }
        }

        public void destroyView(WebView webView) {
            if (webView != null) {
                // Both scripts are queued as separate javascript: loads, with stopVideo's sent
                // first.
                stopVideo(webView);
                String javascript = StringDecoder.decode("", "");
                webView.loadUrl(javascript);
            }
        }

        public void pauseVideo(WebView webView) {
            if (webView != null) {
                String javascript = StringDecoder.decode("", "");
                webView.loadUrl(javascript);
            }
        }

        /**
         * JavascriptInterface methods run on a WebView background thread, so the tap is posted to
         * the view's thread after 800 ms. webView is checked again inside run because release may
         * have cleared it meanwhile. The tap lands at the center with integer halves, for example
         * (540, 304) for a 1080 by 608 view.
         */
        @JavascriptInterface
        public void analogPlayVideo() {
            if (webView != null) {
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (webView != null) {
                                simulateTap(webView, webView.getWidth() / 2, webView.getHeight() / 2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 800);

            }
        }

        @JavascriptInterface
        public void gareport(String label, String period, String duration, String size) {
            if (activity != null) {
                // Keys and values pair by position, so period, duration and size go under the
                // first, second and third decoded keys.
                String[] keys = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
                String[] values = {period, duration, size};
                AnalyticsLogger.logEventWithParams(activity, StringDecoder.decode("", ""), keys, values);
            }
        }
    }
}
