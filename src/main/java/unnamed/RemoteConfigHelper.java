/*
 * Wraps Firebase Remote Config as a lazily built singleton: the first getInstance call starts a
 * fetch, and later calls return the same object and ignore their callback. fetchConfig allows one
 * fetch per 12 hours per process through the static lastFetchTime and refuses overlapping fetches
 * through fetching. It reports true to an optional callback only after fetchAndActivate succeeds.
 * getString reads the activated values and falls back to the caller's default.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

public class RemoteConfigHelper {
    private static RemoteConfigHelper instance;

    private com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    /**
     * -1 until the first success, so the first call always fetches; it goes back to -1 whenever
     * the window has expired, so after a failed fetch the next call tries again.
     */
    private static long lastFetchTime = -1;
    private static long cacheExpiry = 60 * 60 * 12 * 1000; // 12 hr
    private boolean fetching = false;

    private RemoteConfigHelper(@Nullable final RemoteConfigHelper.FetchCallback callback) {
        fetchConfig(callback);
    }

    public static synchronized RemoteConfigHelper getInstance(@Nullable final RemoteConfigHelper.FetchCallback callback) {
        if (instance == null) {
            instance = new RemoteConfigHelper(callback);
        }
        return instance;
    }

    public interface FetchCallback {
        void onResult(boolean fetchedFromServer);
    }

    /**
     * Returns defaultValue for an empty key, a missing or empty value, or any Throwable; the
     * Remote Config instance is obtained here if fetchConfig has not set it.
     */
    public String getString(String key, String defaultValue) {
        try {
            if (remoteConfig == null) remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
            if (!TextUtils.isEmpty(key)) {
                FirebaseRemoteConfigValue configValue = remoteConfig.getValue(key);
                if (configValue != null) {
                    String result = configValue.asString();
                    if (result == null || result.isEmpty()) {
                        result = defaultValue;
                    }
                    return result;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public synchronized void fetchConfig(@Nullable final RemoteConfigHelper.FetchCallback callback) {
        try {
            // e.g. a call 11 hours after the last success reports false without fetching.
            boolean shouldFetch = (System.currentTimeMillis() - lastFetchTime) > cacheExpiry;
            if (!shouldFetch) {
                if (callback != null) callback.onResult(false);
                return;
            } else {
                lastFetchTime = -1;
            }

            // fetching is cleared in both listeners and in the catch block, so a later call can
            // fetch again.
            if (fetching) {
                if (callback != null) callback.onResult(false);
                return;
            }

            fetching = true;
            OnSuccessListener<Boolean> successListener = new OnSuccessListener<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    lastFetchTime = System.currentTimeMillis();
                    if (callback != null) callback.onResult(true);
                    fetching = false;
                }
            };
            OnFailureListener failureListener = new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    if (callback != null) callback.onResult(false);
                    fetching = false;
                }
            };

            // Debug builds let Firebase fetch every 5 s and release builds every hour, both inside
            // the 12 hour local window.
            FirebaseRemoteConfigSettings configSettings;
            if (AppFlags.debug) {
                configSettings = new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(5)
                        .setFetchTimeoutInSeconds(60)
                        .build();
            } else {
                configSettings = new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(3600)
                        .setFetchTimeoutInSeconds(60)
                        .build();
            }

            remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
            // The settings are applied asynchronously, and the fetch starts straight after without
            // waiting for them.
            remoteConfig.setConfigSettingsAsync(configSettings);
            remoteConfig.fetchAndActivate().addOnSuccessListener(successListener).addOnFailureListener(failureListener);
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null) callback.onResult(false);
            fetching = false;
        }
    }
}
