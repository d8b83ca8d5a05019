package unnamed;

// The ad debug screen's groups (native cards, banners, full-screen ads): the adapters of each,
// the same arrays the app's ad requests read (AdRequestUtils), so a choice applies at once.
public class AdDebugConfig {
    public static String[] groupOneNames = AdRequestUtils.cardAdsKeys;
    public static String[] groupOneValues = AdRequestUtils.cardAdsKeys;
    public static boolean[] groupOneChecked = AdRequestUtils.cardAdsFlags;
    public static String groupOneSelection = AdRequestUtils.cardAdsConfig;

    public static String[] groupTwoNames = AdRequestUtils.bannerAdsKeys;
    public static String[] groupTwoValues = AdRequestUtils.bannerAdsKeys;
    public static boolean[] groupTwoChecked = AdRequestUtils.bannerAdsFlags;
    public static String groupTwoSelection = AdRequestUtils.bannerAdsConfig;

    public static String[] groupThreeNames = AdRequestUtils.fullAdsKeys;
    public static String[] groupThreeValues = AdRequestUtils.fullAdsKeys;
    public static boolean[] groupThreeChecked = AdRequestUtils.fullAdsFlags;
    public static String groupThreeSelection = AdRequestUtils.fullAdsConfig;
}
