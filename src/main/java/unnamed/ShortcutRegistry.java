/*
 * Builds a map of exercise id to ShortcutItem the first time it is asked, pairing
 * ExerciseRepository's exercises with body-part types read from an asset. Every later call returns
 * that same map, unchanged by any later change to the asset or repository. getInfo forwards an
 * exercise id to the repository's image list.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The exercises the plan picker offers, from ExerciseRepository, with the body parts each one
 * trains (assets/cp_body_parts.json: exercise id to body-part types).
 */
public class ShortcutRegistry {
    public static final String ASSET_BODY_PARTS = "cp_body_parts.json";
    private static Map<Integer, ShortcutItem> itemMap;

    public static synchronized Map<Integer, ShortcutItem> loadItemMap(Context context) {
        if (itemMap == null) {
            // LinkedHashMap keeps the items in the order the repository's map gives them.
            Map<Integer, ShortcutItem> map = new LinkedHashMap<>();
            JSONObject bodyParts = new JSONObject();
            try {
                // If the asset cannot be read or parsed, the empty object stays and every item
                // keeps its empty types array.
                bodyParts = new JSONObject(ActionUtils.loadText(context, ASSET_BODY_PARTS));
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (ExerciseInfo info : ExerciseRepository.getExerciseMap(context).values()) {
                ShortcutItem item = new ShortcutItem();
                item.id = info.id;
                item.title = info.name;
                item.url = info.unit;
                JSONArray types = bodyParts.optJSONArray(String.valueOf(info.id));
                if (types != null) {
                    item.types = new int[types.length()];
                    // optInt gives 0 for an entry that is not a number, so such an entry becomes
                    // body-part type 0.
                    for (int i = 0; i < types.length(); i++) {
                        item.types[i] = types.optInt(i);
                    }
                }
                map.put(item.id, item);
            }
            itemMap = map;
        }
        return itemMap;
    }

    public static ItemList getInfo(Context context, int id) {
        return ExerciseRepository.getActionImages(context, id);
    }
}
