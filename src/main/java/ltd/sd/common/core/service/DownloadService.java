/*
 * A background service that checks a remote version JSON, saves its fields to preferences, and
 * then downloads the media URLs listed in three stored JSON structures into a cache directory.
 * onStartCommand calls checkForUpdate, whose worker thread either stops early or hands off to
 * cacheAllFiles, which runs cacheFileList, cacheImageFiles and cacheGroupedFiles in that order.
 * Each cache step rewrites its JSON with local file paths through a Prefs setter. All downloads go
 * through downloadToFile. Every end path posts resultCode to the shared handler, and the handler
 * then stops the service.
 */
package ltd.sd.common.core.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConnectivityProvider;
import unnamed.NetworkUtils;
import unnamed.StringDecoder;
import unnamed.UrlFileNamer;
import unnamed.Prefs;
import unnamed.VersionFetcher;

/**
 * The service does no binding; all of its work is started from onStartCommand.
 */
public class DownloadService extends Service {

    /**
     * Worker threads never stop the service directly; they post to this handler, which calls
     * stopSelf on its own thread.
     */
    private Handler handler;
    /**
     * Message code that means the work is over, whether it succeeded or failed; it is compared
     * with msg.what in the handler.
     */
    private final int resultCode = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the service, which for
     * an Android service is the main thread.
     */
    public DownloadService() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Any message with what equal to 0 ends the service, so sending it more than once
                // does no harm beyond repeated stopSelf calls.
                if (msg.what == resultCode) {
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    stopSelf();
                }
            }
        };
    }

    /**
     * The lock covers only starting the thread; the network and preference work runs outside it,
     * so two start commands can run two checks at the same time.
     */
    public synchronized void checkForUpdate(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Without a connection nothing is fetched and the service is stopped at once.
                    if (NetworkUtils.isNetworkConnected(context)) {
                        // The timestamp is recorded before the fetch, so it is updated even when
                        // the fetch later fails.
                        Prefs.recordTimestamp(context);
                        String vjson = new VersionFetcher(context).fetch();
                        // An empty response or one equal to the decoded sentinel string counts as
                        // no update.
                        if (vjson.equals("") || vjson.equals(StringDecoder.decode("", ""))) {
                            handler.sendEmptyMessage(resultCode);
                            return;
                        }
                        JSONObject jsonObject = new JSONObject(vjson);
                        // optInt returns 0 for a missing key, so a response without this field
                        // stops here unless the stored value is 0 or less; with remote 3 and
                        // stored 4 the check stops, and with 4 and 4 it goes on.
                        if (jsonObject.optInt(StringDecoder.decode("", "")) < Prefs.getStoredInt(context)) {
                            handler.sendEmptyMessage(resultCode);
                            return;
                        }
                        Prefs.setCounterValue(context, jsonObject.optInt(StringDecoder.decode("", "")));
                        // Missing int fields become 0 for the counter and 5 for the quota, and
                        // missing string fields become empty strings.
                        Prefs.setQuotaValue(context, jsonObject.optInt(StringDecoder.decode("", ""), 5));
                        Prefs.setFallbackString(context, jsonObject.optString(StringDecoder.decode("", ""), ""));
                        Prefs.setExtraString(context, jsonObject.optString(StringDecoder.decode("", ""), ""));
                        Prefs.setStringIfPresent(context, jsonObject.optString(StringDecoder.decode("", ""), ""));
                        Prefs.setAuxString(context, jsonObject.optString(StringDecoder.decode("", ""), ""));
                        Prefs.setTertiaryString(context, jsonObject.optString(StringDecoder.decode("", ""), ""));
                        Prefs.setLabelString(context, jsonObject.optString(StringDecoder.decode("", ""), ""));
                        String cacheDirPath = Prefs.getCacheDirPath(context);
                        // Downloads start only if a cache directory is set and its free space is
                        // above 20 in the unit getFreeSpace reports; otherwise the service stops
                        // without caching.
                        if (!TextUtils.isEmpty(cacheDirPath) && ConnectivityProvider.getInstance().getFreeSpace(cacheDirPath) > 20) {
                            // From here the stop message is owed by cacheAllFiles, which sends it
                            // when it finishes.
                            cacheAllFiles(context);
                        } else {
                            handler.sendEmptyMessage(resultCode);
                        }
                    } else {
                        handler.sendEmptyMessage(resultCode);
                    }
                } catch (final Exception e) {
                    handler.sendEmptyMessage(resultCode);
                    e.printStackTrace();
                } catch (final Error error) {
                    handler.sendEmptyMessage(resultCode);
                    error.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Runs the three cache steps one after another on a new thread; a thrown exception skips the
     * steps still left.
     */
    public void cacheAllFiles(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    cacheFileList(context);
                    cacheImageFiles(context);
                    cacheGroupedFiles(context);
                } catch (final Exception e) {
                    e.printStackTrace();
                } finally {
                    // Sent in finally so the service stops whether the steps finish or throw.
                    handler.sendEmptyMessage(resultCode);
                }
            }
        }).start();
    }

    /**
     * Entries whose file is neither present nor downloaded are dropped from the list that is saved
     * back.
     */
    private void cacheFileList(final Context context) {
        try {
            String sharedPreferencesString = Prefs.getStoredIdentifier(context);
            // Nothing is stored, so there is nothing to cache and the saved value is left as it
            // is.
            if (sharedPreferencesString == null || sharedPreferencesString.equals("")) return;
            JSONArray fileListArray = new JSONArray(sharedPreferencesString);
            JSONArray newFileListArray = new JSONArray();
            for (int j = 0; j < fileListArray.length(); j++) {
                JSONObject jsonObject = fileListArray.getJSONObject(j);
                try {
                    String videoFileUrl = jsonObject.getString(StringDecoder.decode("", ""));
                    String fileName = new UrlFileNamer().toFileName(videoFileUrl);
                    // The local path is the cache directory, a decoded separator string and a file
                    // name made from the URL.
                    File file = new File(Prefs.getCacheDirPath(context) + StringDecoder.decode("", "") + fileName);
                    boolean exists = file.exists();
                    boolean success = false;
                    // A file that already exists is reused without a new download, whatever its
                    // size.
                    if (exists || downloadToFile(videoFileUrl, file) != null)
                        success = true;
                    if (success) {
                        jsonObject.put(StringDecoder.decode("", ""), file.getAbsolutePath());
                        newFileListArray.put(jsonObject);
                    }
                } catch (final Exception e) {
                    // A bad entry, for example one without the URL key, is skipped and the loop
                    // goes on to the next.
                    e.printStackTrace();
                }
            }
            // The filtered list replaces the stored one through the same setter checkForUpdate
            // uses for one of the version fields.
            Prefs.setStringIfPresent(context, newFileListArray.toString());
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both image URLs of an entry are cached only when its third URL field is not empty; every
     * entry is kept in the saved array, and only the successful ones gain a local path.
     */
    private void cacheImageFiles(final Context context) {
        try {
            String sharedPreferencesString = Prefs.getSecondaryString(context);
            if (sharedPreferencesString == null || sharedPreferencesString.equals("")) return;
            JSONArray contentListArray = new JSONArray(sharedPreferencesString);

            for (int j = 0; j < contentListArray.length(); j++) {
                JSONObject jsonObject = contentListArray.getJSONObject(j);
                String defaultImageUrl = jsonObject.optString(StringDecoder.decode("", ""), "");
                String suggestedImageUrl = jsonObject.optString(StringDecoder.decode("", ""), "");
                String adUrl = jsonObject.optString(StringDecoder.decode("", ""), "");

                try {
                    // Each image has its own try block, so a failure on the first image does not
                    // stop the second.
                    if (!adUrl.equals("") && !defaultImageUrl.equals("")) {
                        String fileName = new UrlFileNamer().toFileName(defaultImageUrl);
                        File file = new File(Prefs.getCacheDirPath(context) + StringDecoder.decode("", "") + fileName);
                        boolean success = false;
                        if (file.exists() || downloadToFile(defaultImageUrl, file) != null)
                            success = true;
                        if (success)
                            jsonObject.put(StringDecoder.decode("", ""), file.getAbsolutePath());
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!adUrl.equals("") && !suggestedImageUrl.equals("")) {
                        String fileName = new UrlFileNamer().toFileName(suggestedImageUrl);
                        File file = new File(Prefs.getCacheDirPath(context) + StringDecoder.decode("", "") + fileName);
                        boolean success = false;
                        if (file.exists() || downloadToFile(suggestedImageUrl, file) != null)
                            success = true;
                        if (success)
                            jsonObject.put(StringDecoder.decode("", ""), file.getAbsolutePath());
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
            // A JSONException from parsing or from getJSONObject ends the method before this save,
            // leaving the stored value unchanged.
            Prefs.setAuxString(context, contentListArray.toString());
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分组内所有文件都会下载
     */
    private void cacheGroupedFiles(final Context context) {
        // Unlike cacheFileList, entries whose download fails stay in their group; they just get no
        // local path.
        try {
            String groupedFilesJson = Prefs.getPrimaryString(context);
            if (groupedFilesJson == null || groupedFilesJson.equals("")) return;
            JSONObject groupedJsonObject = new JSONObject(groupedFilesJson);
            // Replacing the value of a key that already exists adds no keys, so this key iterator
            // keeps working while the groups are rewritten.
            Iterator<String> iterator = groupedJsonObject.keys();
            while (iterator.hasNext()) {
                String groupKey = iterator.next();
                JSONArray groupFileListArray = groupedJsonObject.getJSONArray(groupKey);
                JSONArray newGroupFileListArray = new JSONArray();

                for (int j = 0; j < groupFileListArray.length(); j++) {
                    try {
                        JSONObject jsonObject = groupFileListArray.getJSONObject(j);
                        String videoFileUrl = jsonObject.getString(StringDecoder.decode("", ""));
                        String fileName = new UrlFileNamer().toFileName(videoFileUrl);
                        File file = new File(Prefs.getCacheDirPath(context) + StringDecoder.decode("", "") + fileName);
                        boolean exists = file.exists();
                        boolean success = false;
                        if (exists || downloadToFile(videoFileUrl, file) != null)
                            success = true;
                        if (success) {
                            jsonObject.put(StringDecoder.decode("", ""), file.getAbsolutePath());
                        }
                        // An exception earlier in the try, such as a missing URL key, skips this
                        // put, so only malformed entries are removed.
                        newGroupFileListArray.put(jsonObject);
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
                // If getJSONArray fails for any group, nothing at all is saved, because the
                // JSONException leaves the whole method.
                groupedJsonObject.put(groupKey, newGroupFileListArray);
            }
            Prefs.setTertiaryString(context, groupedJsonObject.toString());
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the file's absolute path on success, or null on a non-200 response or on any
     * failure. On failure it deletes the file, and the callers only call it when the file was
     * absent beforehand.
     */
    private String downloadToFile(String url, File file) {
        int responseCode;
        HttpURLConnection conn = null;
        InputStream inStream = null;
        FileOutputStream outStream = null;
        try {
            final URL mURL = new URL(url);
            conn = (HttpURLConnection) mURL.openConnection();
            // 30 * 1000 gives 30000 ms for both the connect timeout and the read timeout.
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setRequestMethod(StringDecoder.decode("", ""));
            responseCode = conn.getResponseCode();
            Log.e(StringDecoder.decode("", ""), responseCode + StringDecoder.decode("", "") + url);
            // Any status other than 200 returns before the file is touched, so no empty file is
            // left behind.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // FileOutputStream then opens the file and truncates any earlier content, so the
            // download always starts from an empty file.
            if (!file.exists() || file.length() == 0) {
                file.createNewFile();
            }
            inStream = conn.getInputStream();
            outStream = new FileOutputStream(file);
            // Copies the response body in chunks of 8 * 1024 = 8192 bytes until read returns -1.
            byte[] buffer = new byte[8 * 1024];
            int readLength = 0;
            while ((readLength = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, readLength);
            }
            outStream.flush();
            return file.getAbsolutePath();
        } catch (final Error error) {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            // Removes the partly written file so a later run does not take it as a finished
            // download in its exists check.
            if (file.exists()) file.delete();
            error.printStackTrace();
        } catch (final Exception e) {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (file.exists()) file.delete();// 下载失败，得擦屁股
            e.printStackTrace();
        } finally {
            try {
                // Streams that a catch block already closed are closed again here; closing a
                // closed FileOutputStream does nothing.
                if (outStream != null) outStream.close();
                if (inStream != null) inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (conn != null) conn.disconnect();
        }
        // Reached only after one of the catch blocks, so callers see null for every failure.
        return null;// 总之不是返回成功
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        checkForUpdate(this);
        // Each start command begins a new check, and the method returns the default result of
        // Service.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers must use startService.
        return null;
    }
}
