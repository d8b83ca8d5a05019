package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The picker's display order as ShortcutStore keeps it: one entry per exercise, its id and its
 * place in the list. Without an order from the host (url), exercises are listed by id.
 */
public class IdMapBuilder {
    private static final String KEY_ID = StringDecoder.decode("", "");
    private static final String KEY_ORDER = StringDecoder.decode("", "");

    public static String build(Context context, String url) throws JSONException {
        JSONArray array = new JSONArray();
        for (Integer id : ShortcutRegistry.loadItemMap(context).keySet()) {
            JSONObject entry = new JSONObject();
            entry.put(KEY_ID, id);
            entry.put(KEY_ORDER, id);
            array.put(entry);
        }
        return array.toString();
    }
}
