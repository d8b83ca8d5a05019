/*
 * Lazily built singleton that parses the exercise asset once and fills lookup maps keyed by
 * exercise id: base info, list records, player info, animation frames and coach tips. add derives
 * all five entries from one JSON object, so the maps stay aligned. A failure while parsing stops
 * loading at that entry: earlier entries stay, later ones are skipped, and the error is only
 * printed. getFrames returns null for an unknown id, while getExercises returns an empty list.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExerciseRepository {
    public static final String ASSET_EXERCISES = "exercises.json";
    public static final int DEFAULT_FRAME_DELAY = 1000;

    private static ExerciseRepository instance;

    /**
     * LinkedHashMap keeps the asset's order when iterating.
     */
    public final Map<Integer, ExerciseInfo> exercises = new LinkedHashMap<>();
    public final Map<Integer, ActionListVo> actionMap = new LinkedHashMap<>();
    public final HashMap<Integer, PlayerActionInfo> infoMap = new HashMap<>();
    public final Map<Integer, List<Exercise>> coachMap = new HashMap<>();
    private final Map<Integer, ItemList> frames = new HashMap<>();

    /**
     * A missing asset or bad JSON leaves the maps empty or partly filled instead of failing.
     */
    private ExerciseRepository(Context context) {
        try {
            JSONArray array = new JSONArray(ActionUtils.loadText(context, ASSET_EXERCISES));
            for (int i = 0; i < array.length(); i++) {
                add(array.getJSONObject(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized ExerciseRepository getInstance(Context context) {
        if (instance == null) {
            // Using the application context keeps an activity from being held for the life of the
            // process.
            instance = new ExerciseRepository(context.getApplicationContext());
        }
        return instance;
    }

    private void add(JSONObject json) throws Exception {
        ExerciseInfo info = new ExerciseInfo();
        // id and name are required and throw if absent; the optional fields default, and optString
        // gives an empty string.
        info.id = json.getInt("id");
        info.name = json.getString("name");
        info.unit = json.optString("unit");
        info.eachSide = json.optBoolean("eachSide");
        info.introduce = json.optString("introduce");
        info.videoUrl = json.optString("videoUrl");
        JSONArray related = json.optJSONArray("relatedIds");
        for (int i = 0; related != null && i < related.length(); i++) {
            info.relatedIds.add(related.getInt(i));
        }
        // A duplicate id overwrites the earlier entry in each map.
        exercises.put(info.id, info);

        ActionListVo vo = new ActionListVo();
        vo.actionId = info.id;
        vo.name = info.name;
        vo.info = info.introduce;
        vo.videoUrl = info.videoUrl;
        actionMap.put(info.id, vo);

        PlayerActionInfo playerInfo = new PlayerActionInfo();
        playerInfo.id = info.id;
        playerInfo.name = info.name;
        playerInfo.type = info.unit;
        // Defaults to 1000 and becomes the value given to every frame Item below.
        playerInfo.speed = json.optInt("speed", DEFAULT_FRAME_DELAY);
        infoMap.put(info.id, playerInfo);

        List<Item> items = new ArrayList<>();
        // The frame count defaults to 2; id 12 with 3 frames gives frames/12_0.png,
        // frames/12_1.png and frames/12_2.png.
        for (int i = 0; i < json.optInt("frames", 2); i++) {
            items.add(new Item("frames/" + info.id + "_" + i + ".png", playerInfo.speed));
        }
        frames.put(info.id, new ItemList(items));

        List<Exercise> tips = new ArrayList<>();
        JSONArray tipArray = json.optJSONArray("tips");
        for (int i = 0; tipArray != null && i < tipArray.length(); i++) {
            JSONObject tip = tipArray.getJSONObject(i);
            tips.add(new Exercise(tip.getInt("id"), tip.getString("tip")));
        }
        // Every exercise gets a tip list, possibly an empty one.
        coachMap.put(info.id, tips);
    }

    public ArrayList<Exercise> getExercises(int actionId) {
        List<Exercise> tips = coachMap.get(actionId);
        // Returns a copy, so callers can change it without touching the cache.
        return tips == null ? new ArrayList<Exercise>() : new ArrayList<>(tips);
    }

    public ItemList getFrames(int actionId) {
        return frames.get(actionId);
    }

    public static Map<Integer, ExerciseInfo> getExerciseMap(Context context) {
        return getInstance(context).exercises;
    }

    public static ItemList getActionImages(Context context, int actionId) {
        return getInstance(context).getFrames(actionId);
    }
}
