package unnamed;

import java.util.ArrayList;

public class ItemFactory {

    // The item of source whose entry starts with "key:" (with an empty key, the first item), with
    // the unit id after the key, loaded by the adapter class the key names when that class is of
    // the format, else by the format's default adapter.
    public static AdItem create(Preloader format, String key, ArrayList<AdItem> source) {
        for (AdItem item : source) {
            String from = item.getFrom() != null ? item.getFrom() : "";
            if (key.isEmpty()) {
                return new AdItem(format.defaultAdapter.getName(), from, item.getConfig());
            }
            if (from.startsWith(key + ":")) {
                AdConfig config = new AdConfig(from.substring(key.length() + 1));
                config.getExtras().putAll(item.getConfig().getExtras());
                return new AdItem(adapterFor(format, key), from, config);
            }
        }
        return null;
    }

    private static String adapterFor(Preloader format, String key) {
        try {
            Class<?> named = Class.forName(AdItem.class.getPackage().getName() + "." + key);
            if (format.base.isAssignableFrom(named)) {
                return named.getName();
            }
        } catch (ClassNotFoundException e) {
            // not an adapter's name
        }
        return format.defaultAdapter.getName();
    }
}
