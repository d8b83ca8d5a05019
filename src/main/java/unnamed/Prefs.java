/*
 * Wraps one private SharedPreferences file with typed readers and writers, then builds named app
 * settings on top of them. Those settings cover workout timing, sound, units and body data, plan
 * counts, region options and downloaded config values. Each reader falls back to its default when
 * the key is missing or holds another type. Each writer saves asynchronously with apply. Several
 * methods are aliases for the same key, so a value written under one name reads back under the
 * other.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The app's one preference store. Readers return the default where the value stored under a key
 * has another type.
 */
public class Prefs {
    private static final String FILE = "prefs";

    private static SharedPreferences prefs(Context context) {
        // Going through the application context, with a fixed file name and private mode, gives
        // every caller the same store without holding on to an activity.
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        try {
            // SharedPreferences throws ClassCastException when the key holds another type, such as
            // an int read as a String. In that case the default is returned instead.
            return prefs(context).getString(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background. A read
        // right after sees the new value, but a failed disk write is not reported.
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        try {
            return prefs(context).getInt(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static int getSettingInt(Context context, String key, int def) {
        return getInt(context, key, def);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void setInt(Context context, String key, int value) {
        // setInt and saveSelected both store through putInt, so all three write the same way.
        putInt(context, key, value);
    }

    public static void saveSelected(Context context, String key, int id) {
        putInt(context, key, id);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        try {
            return prefs(context).getBoolean(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static boolean getBooleanConfig(Context context, String key, boolean def) {
        return getBoolean(context, key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void setBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static long getLong(Context context, String key, long def) {
        try {
            return prefs(context).getLong(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static float getFloat(Context context, String key, float def) {
        try {
            return prefs(context).getFloat(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static void putFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    // Workout timing, in seconds
    public static int getRestTime(Context context) {
        // Returns 30 seconds when nothing is stored.
        return getInt(context, "rest_time", 30);
    }

    public static void setRestTime(Context context, int seconds) {
        putInt(context, "rest_time", seconds);
    }

    public static int getDefaultRestTime(Context context) {
        // Reads the same rest_time key, so it always equals getRestTime.
        return getRestTime(context);
    }

    public static int getCountdownTime(Context context) {
        // Defaults to 10 seconds; getReadyTime reads this same key.
        return getInt(context, "countdown_time", 10);
    }

    public static void setCountdownTime(Context context, int seconds) {
        putInt(context, "countdown_time", seconds);
    }

    public static int getReadyTime(Context context) {
        return getCountdownTime(context);
    }

    public static boolean isVoiceEnabled(Context context) {
        // The voice toggle lives under the enable_coach_tip key and is on unless it was stored as
        // false.
        return getBoolean(context, "enable_coach_tip", true);
    }

    public static boolean isSoundOn(Context context) {
        return getBoolean(context, "sound_on", true);
    }

    public static boolean isPlanTabEnabled(Context context) {
        return getBoolean(context, "plan_tab", false);
    }

    public static boolean isReverseOrder(Context context) {
        return getBoolean(context, "reverse_order", false);
    }

    public static boolean isFirstOpen(Context context) {
        // Stays true until setFirstOpen(false) is stored.
        return getBoolean(context, "first_open", true);
    }

    public static void setFirstOpen(Context context, boolean value) {
        putBoolean(context, "first_open", value);
    }

    // Body data and units: weights are kept in lb; weight unit 0 = lb, 1 = kg. getUnit (the weight
    // dialog) counts the same setting the other way round: 0 = kg, 1 = lb; setUnit (the profile)
    // takes 1 = kg, 2 = lb.
    public static int getWeightUnit(Context context) {
        return getInt(context, "weight_unit", 0);
    }

    public static void setWeightUnit(Context context, int unit) {
        putInt(context, "weight_unit", unit);
    }

    public static int getUnit(Context context) {
        // Flips the stored code: weight_unit 0 (lb) gives 1, and any other stored value, such as 1
        // (kg), gives 0.
        return getWeightUnit(context) == 0 ? 1 : 0;
    }

    public static void setUnit(Context context, int unit) {
        // Only 1 maps to kg and stores 1; 2 or any other value stores 0, which is lb.
        setWeightUnit(context, unit == 1 ? 1 : 0);
    }

    public static int getHeightUnit(Context context) {
        return getInt(context, "height_unit", 0);
    }

    public static void setHeightUnit(Context context, int unit) {
        putInt(context, "height_unit", unit);
    }

    public static int getDistanceUnit(Context context) {
        return getInt(context, "distance_unit", 0);
    }

    public static void setDistanceUnit(Context context, int unit) {
        putInt(context, "distance_unit", unit);
    }

    public static double getWeight(Context context) {
        // The stored float is widened to double, so 70.3 reads back as about 70.30000305. A result
        // of 0 means no weight has been stored.
        return getFloat(context, "weight", 0f);
    }

    public static void setWeight(Context context, float weight) {
        putFloat(context, "weight", weight);
    }

    public static double getHeight(Context context) {
        // Uses the same float storage as weight and returns 0 when no height is stored.
        return getFloat(context, "height", 0f);
    }

    public static void setHeight(Context context, float height) {
        putFloat(context, "height", height);
    }

    public static void setFat(Context context, float fat) {
        putFloat(context, "fat", fat);
    }

    public static void setPulse(Context context, int pulse) {
        putInt(context, "pulse", pulse);
    }

    public static void setSpo2(Context context, int spo2) {
        putInt(context, "spo2", spo2);
    }

    // The profile reads the date of birth under its hidden key.
    public static void setDate(Context context, long millis) {
        putLong(context, StringDecoder.decode("", ""), millis);
    }

    // Purchases are not part of this build: nothing stores an entitlement, so none is held.
    public static boolean isVip(Context context) {
        return false;
    }

    public static boolean isAdFree(Context context) {
        // This and the two aliases below all go through isVip, so each gives the same answer.
        return isVip(context);
    }

    public static boolean isAdRemoved(Context context) {
        return isVip(context);
    }

    public static boolean needsRefresh(Context context) {
        return isVip(context);
    }

    public static boolean isActivityInvalid(Activity activity) {
        // Null-safe: returns true for a missing activity or one that is finishing or already
        // destroyed. Callers can test this before touching its views or showing dialogs.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    // Custom plan
    public static int getCount(Context context) {
        // Returns -1 when no plan count has been saved, which tells it apart from a saved zero.
        return getInt(context, "plan_count", -1);
    }

    public static void saveCount(Context context, int count) {
        putInt(context, "plan_count", count);
    }

    public static void saveLastType(Context context, int type) {
        putInt(context, "plan_last_type", type);
    }

    // Region options
    public static void setPrimaryOption(Context context, int option) {
        putInt(context, "primary_option", option);
    }

    public static void setSecondaryOption(Context context, int option) {
        putInt(context, "secondary_option", option);
    }

    // Downloaded config
    public static void recordTimestamp(Context context) {
        // Stores wall-clock milliseconds since the epoch, so a change to the device clock shifts
        // the value.
        putLong(context, "config_time", System.currentTimeMillis());
    }

    public static int getStoredInt(Context context) {
        // getStoredInt and setCounterValue share the config_version key.
        return getInt(context, "config_version", 0);
    }

    public static void setCounterValue(Context context, int value) {
        putInt(context, "config_version", value);
    }

    public static void setQuotaValue(Context context, int value) {
        putInt(context, "config_quota", value);
    }

    public static int getStoredLevel(Context context) {
        return getInt(context, "app_level", 0);
    }

    public static void setStoredLevel(Context context, int level) {
        putInt(context, "app_level", level);
    }

    public static void setFallbackString(Context context, String value) {
        putString(context, "config_fallback", value);
    }

    public static void setExtraString(Context context, String value) {
        putString(context, "config_extra", value);
    }

    public static void setLabelString(Context context, String value) {
        putString(context, "config_label", value);
    }

    public static void setStringIfPresent(Context context, String value) {
        // Null or empty input is skipped, so the last stored config_files value survives it.
        if (!TextUtils.isEmpty(value)) {
            putString(context, "config_files", value);
        }
    }

    public static String getStoredIdentifier(Context context) {
        // Returns an empty string when nothing is stored, as do the two getters below.
        return getString(context, "config_files", "");
    }

    public static void setAuxString(Context context, String value) {
        // setAuxString pairs with getSecondaryString on config_images. setTertiaryString pairs
        // with getPrimaryString on config_groups.
        putString(context, "config_images", value);
    }

    public static String getSecondaryString(Context context) {
        return getString(context, "config_images", "");
    }

    public static void setTertiaryString(Context context, String value) {
        putString(context, "config_groups", value);
    }

    public static String getPrimaryString(Context context) {
        return getString(context, "config_groups", "");
    }

    public static String getCacheDirPath(Context context) {
        // Not a stored preference: it returns the absolute path of the app's cache directory.
        return context.getCacheDir().getAbsolutePath();
    }

    public static boolean isActiveFlag(Context context) {
        return getBoolean(context, "config_active", false);
    }

    public static boolean matchesBlockedTerm(Context context, String text) {
        if (text == null) {
            // Null text never matches.
            return false;
        }
        String lower = text.toLowerCase();
        // The stored list is comma separated. Each term is trimmed and matched case-insensitively
        // as a substring. With "spam, Ads" stored, "Free ADS here" matches through "ads". An empty
        // list splits into one blank term, which is skipped, so nothing matches.
        for (String term : getString(context, "config_blocked", "").split(",")) {
            if (term.trim().length() > 0 && lower.contains(term.trim().toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isFiltered(Context context, String text) {
        return matchesBlockedTerm(context, text);
    }
}
