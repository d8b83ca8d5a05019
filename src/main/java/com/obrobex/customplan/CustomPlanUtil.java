/*
 * Static helpers for the custom-plan screens. Plan details and saved plan names are read through
 * ShortcutStore. A PlanOptions bundle is copied field by field into the AppConfig singleton, so
 * later screens read one shared config. A naming dialog saves an exercise list under the name the
 * user confirms. Level ids 0 and -1 are the two built-in random levels in both getLevelTitle and
 * isDefaultLevel; any other id is looked up in the stored name map.
 */
package com.obrobex.customplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.ExerciseInfo;
import unnamed.ImageEntry;
import unnamed.InterstitialRequest;
import unnamed.PlanDetail;
import unnamed.PlanNameDialog;
import unnamed.ResultCallback;
import unnamed.ShortcutStore;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

public class CustomPlanUtil {

    /**
     * 通过计划的id获取计划具体的计划信息
     * call getDetailList which gets specific plan information by plan id.
     */
    public static PlanDetail getPlanData(Context context, int id) {
        return ShortcutStore.getDetailList(context, id);
    }

    /**
     * 获取对应计划的名字
     * call loadIdNameMap to get the specific name of a plan.
     */
    public static String getLevelTitle(Context context, int id) {
        // Ids 0 and -1 get a title built from two string resources joined by a space, with no
        // store lookup: id 0 gives the beginner text and -1 the advanced text.
        if (id == 0) {
            return context.getString(R.string.cp_random_workout) + " " +
                    context.getString(R.string.cp_beginner_text);
        } else {
            if (id == -1) {
                return context.getString(R.string.cp_random_workout) + " " +
                        context.getString(R.string.cp_advanced_text);
            } else {
                // Stored plan names are keyed by id plus 10000, so id 3 reads key 10003. A null
                // map gives an empty string, while a map without that key gives null.
                Map<Integer, String> idNameMap = ShortcutStore.loadIdNameMap(context);
                return idNameMap != null ? idNameMap.get(id + 10000) : "";
            }
        }
    }

    /**
     * 管理计划页面所需的相关信息
     * holds the information needed by the plan pages.
     */
    public static class PlanOptions {
        public String title;
        public String subtitle;
        public LevelSelectedListener levelSelector;
        public boolean isLocked;
        public boolean isShowDialog;
        public boolean isFinishOnSave;
        public ExerciseCounter exerciseCounter;
        public Intent launchIntent;
        public InterstitialRequest cacheProvider;
        public InterstitialRequest planProvider;
        public ActivityResultCallback activityCallback;
        public Map<Integer, ExerciseInfo> exerciseMap;
        public ExerciseLoader exerciseLoader;
        public boolean isReadOnly;
        public boolean isCustom;
        public Locale locale;
        public ActivityIntResolver levelResolver;
    }

    /**
     * Given an activity and an int request code, yields a level number; applyOptions stores it in
     * the config as levelResolver.
     */
    public static interface ActivityIntResolver {
        int resolveLevel(Activity activity, int requestCode);
    }

    public static interface ActivityResultCallback {
        void onResult(Activity activity, ResultCallback callback);
    }

    /**
     * Callback for count of exercises
     */
    public static interface ExerciseCounter {
        int countExercises(ArrayList<ImageEntry> list);
    }

    public static interface LevelSelectedListener {
        void onLevelSelected(Activity activity, int level, int exerciseCount);
    }

    /**
     *  Exercise list loading callback
     */
    public static interface ExerciseLoader {
        ArrayList<ImageEntry> loadExercises(int id);
    }

    /**
     *  Callback after the plan is saved
     */
    public static interface DoneCallback {
        void onDone();
    }

    /**
     *  Copies the options into the shared config
     */
    public static void applyOptions(PlanOptions options) {
        // Each assignment overwrites the singleton's field unconditionally, so null or default
        // values in the options replace whatever an earlier call set.
        AppConfig.getInstance().title = options.title;
        AppConfig.getInstance().exerciseMap = options.exerciseMap;
        AppConfig.getInstance().subtitle = options.subtitle;
        AppConfig.getInstance().isFinishOnSave = options.isFinishOnSave;
        AppConfig.getInstance().isShowDialog = options.isShowDialog;
        AppConfig.getInstance().launchIntent = options.launchIntent;
        AppConfig.getInstance().levelSelector = options.levelSelector;
        AppConfig.getInstance().isLocked = options.isLocked;
        AppConfig.getInstance().isReadOnly = options.isReadOnly;
        AppConfig.getInstance().isCustom = options.isCustom;
        AppConfig.getInstance().exerciseCounter = options.exerciseCounter;
        AppConfig.getInstance().cacheProvider = options.cacheProvider;
        AppConfig.getInstance().planProvider = options.planProvider;
        AppConfig.getInstance().exerciseLoader = options.exerciseLoader;
        AppConfig.getInstance().locale = options.locale;
        AppConfig.getInstance().activityCallback = options.activityCallback;
        AppConfig.getInstance().levelResolver = options.levelResolver;
    }

    /**
     * 选择保存计划的名字/自定义名字
     * Call save dialog
     */
    public static void showSaveDialog(final Context context, final List<ImageEntry> list, final DoneCallback listener) {
        // The dialog opens with an empty preset name, and the listener runs only once the user
        // confirms a name.
        PlanNameDialog.show(context, "", true, new PlanNameDialog.OnNameConfirmedListener() {
            @Override
            public void onNameConfirmed(String planName) {
                // An empty or null result from checkPlanName ends the flow: nothing is saved and
                // the done callback is not called.
                String idName = ShortcutStore.checkPlanName(context, planName);
                if (TextUtils.isEmpty(idName)) {
                    return;
                }
                // An empty plan name or a null list skips the save, yet the callback below still
                // fires, so onDone alone does not show that a record was written.
                if (!TextUtils.isEmpty(planName) && list != null) {
                    ShortcutStore.saveItemsForRecord(context, planName, list);
                }
                if (listener != null) {
                    listener.onDone();
                }
            }
        });
    }

    /**
     * 跳转到选培训计划的页面
     * Jump to select a page training plan
     */
    public static void startIntro(Context activity, int mode) {
        MyTrainingActionIntroActivity.launch(activity, mode);
    }

    /**
     * 判断是否为默认计划
     */
    public static boolean isDefaultLevel(int level) {
        // Matches exactly the two ids that getLevelTitle builds from string resources instead of
        // reading the stored name map.
        return level == -1 || level == 0;
    }
}
