/*
 * Holds one shared set of settings for the custom-plan screens: titles, the exercise map,
 * behaviour switches, the host's callbacks and providers, ad options and the locale. getInstance
 * creates the single instance on its first call, and other code then sets and reads the public
 * fields directly.
 */
package unnamed;

import android.content.Intent;

import com.obrobex.customplan.CustomPlanUtil;

import java.util.Locale;
import java.util.Map;

/**
 * The custom-plan module's settings, handed over by the host app through
 * CustomPlanUtil.applyOptions.
 */
public class AppConfig {
    private static AppConfig instance;

    public String title;
    public String subtitle;
    public Map<Integer, ExerciseInfo> exerciseMap;
    public boolean isFinishOnSave;
    public boolean isShowDialog;
    public boolean isLocked;
    public boolean isReadOnly;
    public boolean isCustom;
    public Intent launchIntent;
    public CustomPlanUtil.LevelSelectedListener levelSelector;
    public CustomPlanUtil.ExerciseCounter exerciseCounter;
    public InterstitialRequest cacheProvider;
    public InterstitialRequest planProvider;
    public CustomPlanUtil.ExerciseLoader exerciseLoader;
    /**
     * Taken from the default locale when the instance is built, so a later change to the default
     * does not reach it.
     */
    public Locale locale = Locale.getDefault();
    public CustomPlanUtil.ActivityResultCallback activityCallback;
    public CustomPlanUtil.ActivityIntResolver levelResolver;

    public boolean adsEnabled;
    public MediationRequest adManager;
    public boolean useYoutubeApp;
    public boolean showTabs = true;
    public boolean showPermissionPrompt;
    public boolean requestStoragePermission;
    public String idMapUrl;

    /**
     * Synchronized so that two threads making the first call at once still get the same instance.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }
}
