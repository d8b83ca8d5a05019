// Stand-in for Firebase Remote Config: fetch and activate, with no Firebase server behind them. A
// fetch reads the template named by the system property "remoteconfig.template" (a JSON file's
// path, or a URL such as one served on this machine), in the form of Remote Config's template:
// {"parameters": {"key": {"defaultValue": {"value": "..."}}}}. With none named it brings an empty
// template, so the callers hold their defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    static final String TEMPLATE_PROPERTY = "remoteconfig.template";
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long lastFetchMillis = -1;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Task.forResult(null);
    }

    // A fetch outside the throttle window reads the template anew.
    public synchronized Task<Void> fetch() {
        long now = System.currentTimeMillis();
        if (lastFetchMillis < 0 || now - lastFetchMillis >= settings.getMinimumFetchIntervalInSeconds() * 1000L) {
            String source = System.getProperty(TEMPLATE_PROPERTY, "");
            Map<String, String> values = new HashMap<>();
            if (!source.isEmpty()) {
                try (InputStream in = source.contains("://") ? new URL(source).openStream() : new FileInputStream(source)) {
                    JSONObject parameters = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("parameters");
                    for (Iterator<String> keys = parameters.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        values.put(key, parameters.getJSONObject(key).getJSONObject("defaultValue").getString("value"));
                    }
                } catch (Exception e) {
                    return Task.forException(e);
                }
            }
            fetched.clear();
            fetched.putAll(values);
            lastFetchMillis = now;
        }
        return Task.forResult(null);
    }

    public synchronized Task<Boolean> activate() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Task.forResult(changed);
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        Task<Void> fetch = fetch();
        return fetch.isSuccessful() ? activate() : Task.forException(fetch.getException());
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        final String value = active.containsKey(key) ? active.get(key) : "";
        return () -> value;
    }
}
