/*
 * Holds one process-wide settings object whose public fields other code reads and sets: screen
 * classes, flags and coach-tip maps. load copies exercise descriptions and coach tips from
 * ExerciseRepository and restores each exercise's tip position from preferences. save writes those
 * positions back under the same key, so load runs before tips are read and save runs after they
 * advance. Until getInstance has been given a non-null context, load and save do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's shared settings: the screen classes the library parts open, language, the workout
 * options, and the coach tips and exercise descriptions the workout player reads.
 */
public class SettingsManager {
    private static SettingsManager instance;
    public static boolean splashAdSkipped;
    public static boolean hasStarted;

    private Context context;
    public Class<?> reminderClass;
    public Class<?> introClass;
    public Class<?> indexClass;
    public int startTab;
    public boolean adEnabled = true;
    public boolean interstitialEnabled = true;
    public int progressDirection;
    public boolean needsReload = true;
    public Map<Integer, List<Exercise>> coachMap = new HashMap<>();
    public Map<Integer, Integer> tipIndex = new HashMap<>();
    private HashMap<Integer, PlayerActionInfo> infoMap = new HashMap<>();
    private boolean ready;

    public static synchronized SettingsManager getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsManager();
        }
        // Only the first non-null context is kept, as the application context when there is one,
        // so later calls cannot replace it with a short-lived activity.
        if (instance.context == null && context != null) {
            instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return instance;
    }

    public static SettingsManager getInstance() {
        return getInstance(null);
    }

    public void applyLocale(Context context, Configuration config, boolean setDefault) {
        if (setDefault) {
            Locale.setDefault(config.locale);
        }
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    public boolean isReady() {
        return ready;
    }

    // Loads the exercise descriptions and, for each exercise, its coach tips; restores the tip positions.
    public void load() {
        if (context == null) {
            return;
        }
        ExerciseRepository repository = ExerciseRepository.getInstance(context);
        // infoMap takes the repository's map object itself, while coachMap keeps its own map and
        // receives the repository's entries, including the same list objects.
        infoMap = repository.infoMap;
        coachMap.clear();
        coachMap.putAll(repository.coachMap);
        tipIndex.clear();
        try {
            // The value is a JSON object of exercise id to tip index, for example {"12":3}. A key
            // that is not a number stops the restore, but entries read before it stay.
            JSONObject saved = new JSONObject(Prefs.getString(context, "coach_tip_index", "{}"));
            Iterator<String> keys = saved.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                tipIndex.put(Integer.valueOf(key), saved.getInt(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        needsReload = true;
        ready = true;
    }

    // Keeps the tip positions, so the next workout goes on with the next tip of each exercise.
    public void save() {
        if (context == null) {
            return;
        }
        JSONObject saved = new JSONObject();
        try {
            for (Map.Entry<Integer, Integer> e : tipIndex.entrySet()) {
                saved.put(String.valueOf(e.getKey()), e.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Prefs.putString(context, "coach_tip_index", saved.toString());
    }

    public HashMap<Integer, PlayerActionInfo> getInfoMap() {
        return infoMap;
    }

    // Coach tips are a member feature.
    public boolean isMember() {
        return Prefs.isVip(context);
    }

    public boolean isVoiceTipEnabled() {
        // With no context yet, voice tips count as enabled.
        return context == null || Prefs.isVoiceEnabled(context);
    }

    public boolean isNewCourseEnabled() {
        return false;
    }

    public boolean isMetric(Context context) {
        return Prefs.getWeightUnit(context) == 0;
    }
}
