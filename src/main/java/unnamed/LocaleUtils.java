/*
 * Reads a stored preference int, turns it into a Locale through LayoutUtils, and applies that
 * locale as the JVM default and to the resources of the given context and its application context.
 * On API 24 and above it also sets locale and layout direction on the configuration first. The
 * first-run check flips a stored boolean so that it reports true only once.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleUtils {
    public static final Context applyLocale(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));

        try {
            Locale locale = resolveLocale(context);
            Locale.setDefault(locale);
            Configuration config = context.getResources().getConfiguration();
            // setLocale and setLayoutDirection on the configuration are applied only from API 24
            // onward.
            if (Build.VERSION.SDK_INT >= 24) {
                config.setLayoutDirection(locale);
                config.setLocale(locale);
                Context appContext = context.getApplicationContext().createConfigurationContext(config);
                appContext.getResources().getConfiguration().setLocale(locale);
                appContext.getResources().getConfiguration().setLayoutDirection(locale);
                Context localizedContext = context.createConfigurationContext(config);
                localizedContext.getResources().getConfiguration().setLocale(locale);
                localizedContext.getResources().getConfiguration().setLayoutDirection(locale);
            }

            // The application resources are updated before the context's own resources, both with
            // the same configuration object.
            context.getApplicationContext().getResources().updateConfiguration(config, null);
            context.getResources().updateConfiguration(config, null);
        } catch (Exception e) {
            // Any failure is printed and swallowed, and the context is still returned.
            e.printStackTrace();
        }

        return context;
    }

    public static final Locale resolveLocale(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));
        // When no value is stored, -1 is passed to LayoutUtils.getLocale.
        Locale locale = LayoutUtils.getLocale(context, Prefs.getInt(context, StringDecoder.decode("", ""), -1));
        Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode("", ""));
        return locale;
    }

    // True on the first call only: the guide shows its welcome page once.
    public static final boolean isFirstRun(Context context) {
        boolean firstRun = Prefs.getBoolean(context, "first_run", true);
        if (firstRun) {
            Prefs.putBoolean(context, "first_run", false);
        }
        return firstRun;
    }
}
