/*
 * Wraps one shared TextToSpeech engine and adds static helpers that open system screens. init
 * creates the engine, and its onInit callback marks it ready, applies the saved language and then
 * notifies initListener; speak and the language list work only after that. Picking a language
 * saves its code in Prefs and calls reinit, which builds a new engine so the next onInit applies
 * the choice.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

/**
 * The voice settings: the engine, its language (kept as "en" or "en-US"; empty for the
 * engine's default), a test voice and the system's text-to-speech screens.
 */
public class TtsHelper implements TextToSpeech.OnInitListener {
    /**
     * Called only after a successful init, once the saved language is set.
     */
    public interface OnInitListener {
        void onInit();
    }

    private static final String KEY_LANGUAGE = "tts_language";
    private static TtsHelper instance;

    public OnInitListener initListener;
    private TextToSpeech tts;
    private boolean ready;
    private Context appContext;

    public static synchronized TtsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TtsHelper();
        }
        return instance;
    }

    public static String getLanguage(Context context) {
        return Prefs.getString(context, KEY_LANGUAGE, "");
    }

    /**
     * "en-US" becomes Locale("en", "US") and "en" becomes Locale("en"); parts after the second are
     * ignored.
     */
    static Locale toLocale(String language) {
        String[] parts = language.split("-");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    /**
     * Empty before init; otherwise the label of the default engine's app, falling back to its
     * package name, or empty when that is null.
     */
    public static String getEngineName(Context context) {
        TtsHelper helper = getInstance(context);
        if (helper.tts == null) {
            return "";
        }
        String engine = helper.tts.getDefaultEngine();
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(engine, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (Exception e) {
            return engine == null ? "" : engine;
        }
    }

    private static void start(Context context, Intent intent) {
        try {
            // NEW_TASK lets a non-activity context start the screen; a device with no matching
            // screen only logs the failure.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void downloadEngine(Context context) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=text to speech")));
    }

    public static void installVoiceData(Context context) {
        start(context, new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA));
    }

    public static void openSystemSettings(Context context) {
        start(context, new Intent("com.android.settings.TTS_SETTINGS"));
    }

    /**
     * Clearing tts and ready makes the next init build a fresh engine and stops speak until it
     * reports back.
     */
    public static synchronized void shutdown(Context context) {
        if (instance != null && instance.tts != null) {
            instance.tts.shutdown();
            instance.tts = null;
            instance.ready = false;
        }
    }

    /**
     * Keeps the app context for applyLanguage; a second call while an engine exists creates
     * nothing.
     */
    public synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        if (tts == null) {
            ready = false;
            tts = new TextToSpeech(context.getApplicationContext(), this);
        }
    }

    public void reinit(Context context) {
        shutdown(context);
        init(context);
    }

    @Override
    public void onInit(int status) {
        // An engine shut down before this callback leaves tts null, so it does not count as ready.
        ready = status == TextToSpeech.SUCCESS && tts != null;
        if (!ready) {
            return;
        }
        applyLanguage();
        if (initListener != null) {
            initListener.onInit();
        }
    }

    private void applyLanguage() {
        if (appContext != null) {
            String language = getLanguage(appContext);
            // An empty saved code means the device locale.
            tts.setLanguage(language.isEmpty() ? Locale.getDefault() : toLocale(language));
        }
    }

    public void speak(String text) {
        if (tts != null && ready) {
            // QUEUE_FLUSH cuts off any test still speaking; before the engine is ready the request
            // is dropped.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "test");
        }
    }

    /** The engine's languages, the default first; the one picked is kept and the engine restarted. */
    public void showLanguageDialog(final Activity activity, final DialogInterface.OnClickListener listener) {
        appContext = activity.getApplicationContext();
        final List<String> codes = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        // Entry 0 is the engine default, stored as an empty code.
        codes.add("");
        names.add(activity.getString(R.string.default_language_suffix));
        Set<Locale> locales = tts != null && ready ? tts.getAvailableLanguages() : null;
        if (locales != null) {
            for (Locale l : locales) {
                // Codes follow toLocale's form, e.g. Locale US gives "en-US"; with no ready engine
                // only the default entry is listed.
                codes.add(l.getCountry().isEmpty() ? l.getLanguage() : l.getLanguage() + "-" + l.getCountry());
                names.add(l.getDisplayName());
            }
        }
        // A saved code not in the list gives -1, so the default entry is checked.
        int checked = Math.max(0, codes.indexOf(getLanguage(activity)));
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(names.toArray(new CharSequence[0]), checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The code is saved before reinit so the new engine's onInit reads it.
                        Prefs.putString(activity, KEY_LANGUAGE, codes.get(which));
                        dialog.dismiss();
                        listener.onClick(dialog, which);
                        reinit(activity);
                    }
                })
                .show();
    }
}
