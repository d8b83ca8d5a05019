/*
 * Reads workout plans from the plans.json asset, caching the text on first use but parsing it
 * again on each request. It turns a plan's days into WorkoutDay lists whose actions take their
 * units from ExerciseRepository. Edited action lists and day scores are stored in Prefs as JSON
 * strings, keyed by level and day. Most methods log parse failures and fall back to empty lists, 0
 * or null instead of throwing.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

public class ActionDataLoader {
    public static final String ASSET_PLANS = "plans.json";
    public static final int DAY_COUNT = 30;

    /**
     * Filled by the first getPlan call and kept for the life of the process; getPlan's class lock
     * guards it.
     */
    private static String plansJson;

    public static void load(Context context) {
        ExerciseRepository.getInstance(context);
        getPlan(context, 0);
    }

    private static synchronized JSONObject getPlan(Context context, int planType) {
        try {
            if (plansJson == null) {
                plansJson = ActionUtils.loadText(context, ASSET_PLANS);
            }
            // Parses the whole cached text again on each call. The first plan whose type equals
            // planType is returned, and null when none matches or reading fails.
            JSONArray plans = new JSONArray(plansJson);
            for (int i = 0; i < plans.length(); i++) {
                if (plans.getJSONObject(i).getInt("type") == planType) {
                    return plans.getJSONObject(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ArrayList<WorkoutDay> loadActions(Context context, int planType) {
        ArrayList<WorkoutDay> list = new ArrayList<>();
        JSONObject plan = getPlan(context, planType);
        if (plan == null) {
            return list;
        }
        Map<Integer, ExerciseInfo> exercises = ExerciseRepository.getInstance(context).exercises;
        try {
            JSONArray days = plan.getJSONArray("days");
            for (int i = 0; i < days.length(); i++) {
                JSONArray day = days.getJSONArray(i);
                WorkoutDay item = new WorkoutDay();
                // An empty day array marks a rest day. Entries are [actionId, time] pairs, so [[3,
                // 20]] gives one action 3 of 20 with that exercise's unit, or an empty unit if the
                // exercise is unknown.
                item.type = day.length() == 0 ? WorkoutDay.TYPE_REST : WorkoutDay.TYPE_WORKOUT;
                item.dayId = i;
                item.extra = i;
                item.levelId = planType;
                item.title = String.valueOf(i + 1);
                for (int k = 0; k < day.length(); k++) {
                    JSONArray entry = day.getJSONArray(k);
                    ExerciseInfo info = exercises.get(entry.getInt(0));
                    item.actions.add(new WorkoutAction(entry.getInt(0), entry.getInt(1), info == null ? "" : info.unit));
                }
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static ArrayList<WorkoutDay> getWorkouts(Context context) {
        return loadActions(context, ActionUtils.getPlanType(context));
    }

    private static String getActionsKey(Context context) {
        // One key per level and day, e.g. day_actions_1_4 for level 1, day 4.
        return "day_actions_" + ActionUtils.getLevel(context) + "_" + ActionUtils.getDay(context);
    }

    public static ArrayList<WorkoutAction> getSavedActions(Context context) {
        ArrayList<WorkoutAction> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(Prefs.getString(context, getActionsKey(context), "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(new WorkoutAction(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void saveActions(Context context, ArrayList<WorkoutAction> actions) {
        JSONArray array = new JSONArray();
        for (WorkoutAction action : actions) {
            array.put(action.toJson());
        }
        Prefs.putString(context, getActionsKey(context), array.toString());
    }

    public static ArrayList<WorkoutAction> loadWorkout(Context context) {
        // A non-empty saved list for the current level and day takes the place of the plan's own
        // actions.
        ArrayList<WorkoutAction> saved = getSavedActions(context);
        if (saved.size() > 0) {
            return saved;
        }
        ArrayList<WorkoutDay> days = getWorkouts(context);
        int day = ActionUtils.getDay(context);
        // Otherwise returns that day's actions list from a freshly loaded plan, or an empty list
        // for an out-of-range day.
        return day >= 0 && day < days.size() ? days.get(day).actions : new ArrayList<WorkoutAction>();
    }

    public static boolean isInvalid(int day) {
        return day < 0 || day >= DAY_COUNT;
    }

    public static int getDuration(Context context, ArrayList<WorkoutAction> actions) {
        if (actions == null || actions.size() == 0) {
            return 0;
        }
        int total = 0;
        for (WorkoutAction action : actions) {
            // Timed actions count their time and the rest four per rep, then 30 is added per gap
            // between actions plus 10. A timed 20 and 10 reps give 20 + 40 + 30 + 10 = 100.
            total += action.isSkipUnit() ? action.time : action.time * 4;
        }
        return total + (actions.size() - 1) * 30 + 10;
    }

    public static int getDayScore(Context context, int level, int day) {
        try {
            // All scores sit in one JSON object under KEY_PROGRESS, keyed level_day; a missing key
            // reads as 0.
            return new JSONObject(Prefs.getString(context, ActionUtils.KEY_PROGRESS, "{}")).optInt(level + "_" + day, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static ProgressRecord getProgress(Context context, int level, int day, int levelId) {
        return new ProgressRecord(getDayScore(context, level, day));
    }

    public static Map<Integer, ExerciseInfo> getActionInfos(Context context, ArrayList<WorkoutAction> actions) {
        Map<Integer, ExerciseInfo> infos = new HashMap<>();
        Map<Integer, ExerciseInfo> exercises = ExerciseRepository.getInstance(context).exercises;
        for (WorkoutAction action : actions) {
            // Actions whose id the repository lacks are left out, and repeated ids collapse to one
            // entry.
            if (exercises.containsKey(action.actionId)) {
                infos.put(action.actionId, exercises.get(action.actionId));
            }
        }
        return infos;
    }

    public static ItemList loadFrames(Context context, int actionId) {
        return ExerciseRepository.getInstance(context).getFrames(actionId);
    }

    public static int getFrameDelay(int actionId, int speed) {
        // A positive speed is taken as the delay itself; 0 or less falls back to the repository
        // default.
        return speed > 0 ? speed : ExerciseRepository.DEFAULT_FRAME_DELAY;
    }

    public static DataInfo getInfo(Context context, int planType) {
        JSONObject plan = getPlan(context, planType);
        // A missing calorie field reads as 0; null is returned when the plan is not found.
        return plan == null ? null : new DataInfo(plan.optDouble("calorie", 0));
    }

    public static String getTitle(Context context, int planType) {
        // Plan type 1 selects one title string, and every other type selects the other.
        return context.getString(planType == 1 ? R.string.tab_women_30_day : R.string.tab_men_30_day);
    }

    public static String getTitle(Context context, int planType, int day) {
        return getTitle(context, planType) + " " + ActionUtils.getDayTitle(context, day);
    }

    public static int getIconRes(Context context, int planType, int variant) {
        return planType == 1 ? R.drawable.img_plan_women : R.drawable.img_plan_men;
    }

    public static ArrayList<PlanExercise> getPlanItems(Context context, int day) {
        Map<Integer, PlanExercise> items = new LinkedHashMap<>();
        for (WorkoutDay item : getWorkouts(context)) {
            for (WorkoutAction action : item.actions) {
                // Merges all days of the current plan by action id, keeping first-seen order and
                // widening min and max; times 10, 20 and 15 for one action give 10..20.
                PlanExercise range = items.get(action.actionId);
                if (range == null) {
                    items.put(action.actionId, new PlanExercise(action.actionId, action.time, action.time));
                } else {
                    range.minValue = Math.min(range.minValue, action.time);
                    range.maxValue = Math.max(range.maxValue, action.time);
                }
            }
        }
        return new ArrayList<>(items.values());
    }
}
