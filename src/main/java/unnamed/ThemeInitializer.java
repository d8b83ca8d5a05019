package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The app has a light theme only.
 */
public class ThemeInitializer {
    public static void apply(Context context) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
