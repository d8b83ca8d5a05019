/*
 * Turns optional ad-related source objects into AdItem entries and appends them to a list the
 * caller owns. Each call adds at most one entry, tagged with a fixed AdHelper event kind and the
 * module id. Every builder returns without adding anything when the source is null or its id is
 * empty. Otherwise it creates an AdConfig keyed by that id and, when a ReaderState is supplied,
 * copies selected fields of it into the config's extras. The list is changed in place without
 * synchronization.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

public class EventBuilder {
    /**
     * Adds an IMPRESSION item for a banner. From the page state it copies the count only when
     * positive and the text only when non-null and non-empty, so a count of 0 or an empty text
     * leaves those extras unset.
     */
    public static void addBannerSignal(ArrayList<AdItem> eventList, BannerSignal locationConfig, String from_module_id, ReaderState pageConfig){
        // TextUtils.isEmpty treats both null and "" as empty, so a source without a usable id adds
        // nothing to the list.
        if(locationConfig == null || TextUtils.isEmpty(locationConfig.getId())){
            return;
        }

        // The config is keyed by the source id, which the guard above has ensured is non-empty.
        AdConfig config = new AdConfig(locationConfig.getId());
        if(pageConfig != null){
            pageConfig.getTag();
            pageConfig.getLabel();
            if(pageConfig.getCount() > 0) {
                config.getExtras().putInt(StringDecoder.decode("", ""), pageConfig.getCount());
            }
            if(pageConfig.getText() != null && !pageConfig.getText().equals("")) {
                config.getExtras().putString(StringDecoder.decode("", ""), pageConfig.getText());
            }
        }
        AdItem item = new AdItem(AdHelper.IMPRESSION, from_module_id, config);
        eventList.add(item);
    }

    /**
     * Adds a CLICK item. The refer value is stored whenever refer itself is non-null, without
     * checking the value, while the page text is stored only when non-empty.
     */
    public static void addConfigurableSource(ArrayList<AdItem> eventList, ConfigurableSource adPlacement, String from_module_id, OptionsHolder refer, ReaderState pageConfig){
        if(adPlacement == null || TextUtils.isEmpty(adPlacement.getId())){
            return;
        }

        AdConfig config = new AdConfig(adPlacement.getId());
        if(refer != null) {
            config.getExtras().putString(StringDecoder.decode("", ""), refer.getValue());
        }
        if(pageConfig != null){
            pageConfig.getLabel();
            pageConfig.getTag();
            if(pageConfig.getText() != null && !pageConfig.getText().equals("")) {
                config.getExtras().putString(StringDecoder.decode("", ""), pageConfig.getText());
            }
        }
        AdItem item = new AdItem(AdHelper.CLICK, from_module_id, config);
        eventList.add(item);
    }

    /**
     * Adds a VIDEO item. Width is copied when non-zero, negatives included, and scale only when
     * positive. The mapped connection type and the enabled flag are stored whenever page state is
     * given.
     */
    public static void addUrlSignal(ArrayList<AdItem> eventList, UrlSignal configTemplate, String from_module_id, ReaderState pageConfig){

        if(configTemplate == null || TextUtils.isEmpty(configTemplate.getId())){
            return;
        }

        AdConfig config = new AdConfig(configTemplate.getId());
        if(pageConfig != null){
            if(pageConfig.getWidth() != 0) {
                config.getExtras().putInt(StringDecoder.decode("", ""), pageConfig.getWidth());
            }
            if(pageConfig.getScale() > 0) {
                if(pageConfig.getScale() > 0.0f) {
                    config.getExtras().putFloat(StringDecoder.decode("", ""), pageConfig.getScale());
                }
            }
            pageConfig.getLabel();
            pageConfig.getTag();
            if(pageConfig.getText() != null && !pageConfig.getText().equals("")) {
                config.getExtras().putString(StringDecoder.decode("", ""), pageConfig.getText());
            }
            // Mode goes through mapConnectionType, so a mode of 7 or -1, for example, is stored as
            // 1.
            config.getExtras().putInt(StringDecoder.decode("", ""), mapConnectionType(pageConfig.getMode()));
            config.getExtras().putBoolean(StringDecoder.decode("", ""), pageConfig.isEnabled());
        }

        AdItem item = new AdItem(AdHelper.VIDEO, from_module_id, config);
        eventList.add(item);

    }

    /**
     * Adds a COMPLETE item from a UrlSignal. It handles width, text and mode like addUrlSignal,
     * but copies a non-zero height instead of scale and stores no enabled flag.
     */
    public static void addSecondaryUrlSignal(ArrayList<AdItem> eventList, UrlSignal adConfiguration, String from_module_id, ReaderState pageConfig){
        if(adConfiguration == null || TextUtils.isEmpty(adConfiguration.getId())){
            return;
        }
        AdConfig config = new AdConfig(adConfiguration.getId());
        if(pageConfig != null){
            if(pageConfig.getWidth() != 0) {
                config.getExtras().putInt(StringDecoder.decode("", ""), pageConfig.getWidth());
            }
            if(pageConfig.getHeight() != 0) {
                config.getExtras().putInt(StringDecoder.decode("", ""), pageConfig.getHeight());
            }

            pageConfig.getTag();
            pageConfig.getLabel();

            if(pageConfig.getText() != null && !pageConfig.getText().equals("")) {
                config.getExtras().putString(StringDecoder.decode("", ""), pageConfig.getText());
            }

            config.getExtras().putInt(StringDecoder.decode("", ""), mapConnectionType(pageConfig.getMode()));

        }
        AdItem item = new AdItem(AdHelper.COMPLETE, from_module_id, config);
        eventList.add(item);
    }

    /**
     * Adds a CLOSE item that carries only the id and, if non-empty, the page text.
     */
    public static void addInterstitialSignal(ArrayList<AdItem> eventList, InterstitialSignal configTemplate, String from_module_id, ReaderState pageConfig){

        if(configTemplate == null || TextUtils.isEmpty(configTemplate.getId())){
            return;
        }

        AdConfig config = new AdConfig(configTemplate.getId());
        if(pageConfig != null){
            pageConfig.getLabel();
            pageConfig.getTag();
            if(pageConfig.getText() != null && !pageConfig.getText().equals("")) {
                config.getExtras().putString(StringDecoder.decode("", ""), pageConfig.getText());
            }
        }

        AdItem item = new AdItem(AdHelper.CLOSE, from_module_id, config);
        eventList.add(item);

    }

    /**
     * Adds an OPEN item for a native signal, with the same id and text handling as
     * addInterstitialSignal.
     */
    public static void addNativeSignal(ArrayList<AdItem> eventList, NativeSignal locationConfig, String from_module_id, ReaderState pageConfig){
        if(locationConfig == null || TextUtils.isEmpty(locationConfig.getId())){
            return;
        }

        AdConfig config = new AdConfig(locationConfig.getId());
        if(pageConfig != null){
            pageConfig.getTag();
            pageConfig.getLabel();
            if(pageConfig.getText() != null && !pageConfig.getText().equals("")) {
                config.getExtras().putString(StringDecoder.decode("", ""), pageConfig.getText());
            }
        }
        AdItem item = new AdItem(AdHelper.OPEN, from_module_id, config);
        eventList.add(item);
    }

    // 0, 2 and 3 are kept as they are; any other value becomes 1.
    private static int mapConnectionType(int androidConnectionType){
        if(androidConnectionType == 0){
            return 0;
        }else if(androidConnectionType == 2){
            return 2;
        }
        else if(androidConnectionType == 3){
            return 3;
        }
        else{
            return 1;
        }
    }
}
