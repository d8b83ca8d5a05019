/*
 * Returns the device's first preferred locale, from LocaleList on API 24 and later and from
 * Locale.getDefault() before that.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class SystemLocale {

    public static final SystemLocale INSTANCE = new SystemLocale();

    private SystemLocale() {
    }

    public static final Locale getDefaultLocale() {
        Locale locale;
        // LocaleList exists only from API 24.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        return locale;
    }

}
