/*
 * Prepares process-wide state when the application is created. onCreate first copies three stored
 * ad configuration strings into static fields of AdRequestUtils and derives one boolean flag per
 * key from each. It then applies the saved language as the app locale, stores activity classes and
 * a start tab on the SettingsManager instance, and installs a handler for uncaught exceptions.
 * After that it loads text-to-speech, creates notification channels, loads AdSettings.config and
 * applies the theme, calling AppStarter.start last.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.base;

import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.LWActionIntroActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.SettingReminder;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import java.util.Locale;

import unnamed.AdSettings;
import unnamed.AdRequestUtils;
import unnamed.AdType;
import unnamed.AppStarter;
import unnamed.TtsSpeaker;
import unnamed.AppFlags;
import unnamed.ConfigLoader;
import unnamed.CrashHandler;
import unnamed.LayoutUtils;
import unnamed.NotificationHelper;
import unnamed.Prefs;
import unnamed.SettingsManager;
import unnamed.ThemeInitializer;

public class BaseApp extends Application {
    public static boolean isReady = false;
    public static boolean isInitialized = false;

    /**
     * Gives one flag per key, set when the key appears anywhere in config as a plain substring; a
     * null config gives all false. Example: keys {"a", "b"} against "[a]" yield {true, false}.
     */
    private boolean[] matchEach(String[] keys, String config) {
        boolean[] result = new boolean[keys.length];
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            result[i] = config != null && config.contains(key);
        }
        return result;
    }

    /**
     * Each flag array is derived from the string loaded just before it, so it matches the stored
     * config and has the same length as its key array.
     */
    private void loadAdsConfig() {
        AdRequestUtils.cardAdsConfig = Prefs.getString(this, "CardAds Config", "[]");
        AdRequestUtils.bannerAdsConfig = Prefs.getString(this, "BannerAds Config", "[]");
        AdRequestUtils.fullAdsConfig = Prefs.getString(this, "FullAds Config", "[]");

        AdRequestUtils.cardAdsFlags = matchEach(AdRequestUtils.cardAdsKeys, AdRequestUtils.cardAdsConfig);
        AdRequestUtils.bannerAdsFlags = matchEach(AdRequestUtils.bannerAdsKeys, AdRequestUtils.bannerAdsConfig);
        AdRequestUtils.fullAdsFlags = matchEach(AdRequestUtils.fullAdsKeys, AdRequestUtils.fullAdsConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadAdsConfig();
        AppFlags.init(this);
        // -1 is passed when no language index has been saved.
        Locale locale = LayoutUtils.getLocale(BaseApp.this, Prefs.getInt(this, "langage_index", -1));
        Log.e("--language--", locale.getLanguage() + "---" + locale.getCountry());
        SettingsManager.getInstance(this).applyLocale(this, LayoutUtils.createConfiguration(BaseApp.this, locale), true);
        SettingsManager.getInstance(this).reminderClass = SettingReminder.class;
        SettingsManager.getInstance(this).introClass = LWActionIntroActivity.class;
        SettingsManager.getInstance(this).indexClass = LWIndexActivity.class;
        SettingsManager.getInstance(this).startTab = 0;
        // Replaces the default uncaught-exception handler for every thread in the process.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        Intent intent = new Intent(this, LWIndexActivity.class);
        intent.putExtra("TAG_TAB", 3);

        TtsSpeaker.getInstance().load(AdType.FULL);
        NotificationHelper.createChannels(this);
        AdSettings.config = ConfigLoader.load(this);
        ThemeInitializer.apply(getApplicationContext());

        AppStarter.start(getApplicationContext());
    }
}
