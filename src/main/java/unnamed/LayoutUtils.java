/*
 * Each language is stored as an index into a fixed code table, and that same index picks both the
 * locale and the settings label. Any index outside the table, including -1 when nothing is saved,
 * falls back to the system default locale. apply changes the activity's resources in place, while
 * wrapContext returns a new context and leaves the base one untouched.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * The app languages: the list offered in settings, the saved choice and its locale.
 */
public class LayoutUtils {
    /**
     * The saved choice is read and written under this exact key string.
     */
    private static final String KEY_LANGUAGE = "langage_index";
    private static final String[] LANGUAGES = {"en", "de", "es", "fr", "it", "pt", "ru", "tr", "ar", "ja", "ko", "zh"};
    public static final String[] options = new String[LANGUAGES.length];

    static {
        for (int i = 0; i < LANGUAGES.length; i++) {
            Locale locale = new Locale(LANGUAGES[i]);
            String name = locale.getDisplayLanguage(locale);
            // Each label is the language's name in that language, with the first letter raised in
            // its own locale, so fr gives Français.
            options[i] = name.substring(0, 1).toUpperCase(locale) + name.substring(1);
        }
    }

    public static Locale getLocale(Context context, int index) {
        if (index < 0 || index >= LANGUAGES.length) {
            return SystemLocale.getDefaultLocale();
        }
        return new Locale(LANGUAGES[index]);
    }

    public static int getSelected(Context context) {
        return Prefs.getInt(context, KEY_LANGUAGE, -1);
    }

    public static void setSelected(Context context, int index) {
        Prefs.putInt(context, KEY_LANGUAGE, index);
    }

    public static String getSelectedName(Context context) {
        int index = getSelected(context);
        if (index < 0 || index >= options.length) {
            // Unlike the options, this fallback name is not capitalised.
            Locale locale = SystemLocale.getDefaultLocale();
            return locale.getDisplayLanguage(locale);
        }
        return options[index];
    }

    public static Configuration createConfiguration(Context context, Locale locale) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        // Layout direction follows the locale, so ar switches the screen to right to left.
        config.setLayoutDirection(locale);
        return config;
    }

    public static Context wrapContext(Context base, int index) {
        return base.createConfigurationContext(createConfiguration(base, getLocale(base, index)));
    }

    public static void apply(Activity activity, int index) {
        Locale locale = getLocale(activity, index);
        Configuration config = createConfiguration(activity, locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }

    public static boolean isRtl(Context context) {
        return TextUtils.getLayoutDirectionFromLocale(context.getResources().getConfiguration().locale)
                == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Both large and extra-large screens pass, since the size values rise with screen size.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isAlternateLayout(Context context) {
        return isLargeScreen(context);
    }
}
