package unnamed;

import android.content.Context;

// Start-up configuration: the remote ad lists are fetched and kept for the next start, and the ad
// settings in force are returned.
public class ConfigLoader {
    static final String[][] AD_LISTS = {
            {"card_ads_config", "CardAds Config"},
            {"banner_ads_config", "BannerAds Config"},
            {"full_ads_config", "FullAds Config"}};

    public static AdSettings load(Context context) {
        final Context app = context.getApplicationContext();
        RemoteConfigHelper remote = RemoteConfigHelper.getInstance(fetched -> {
            if (fetched) {
                keepAdLists(app);
            }
        });
        return new AdSettings(!"false".equals(remote.getString("ads_enabled", "true")));
    }

    static void keepAdLists(Context context) {
        RemoteConfigHelper remote = RemoteConfigHelper.getInstance(null);
        for (String[] list : AD_LISTS) {
            String value = remote.getString(list[0], "");
            if (!value.isEmpty()) {
                Prefs.putString(context, list[1], value);
            }
        }
    }
}
