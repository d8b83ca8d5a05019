/*
 * Returns fresh copies of one plan day's actions with the same id, time and unit, or an empty list
 * when the day index is outside the plan.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class ActionBuilder {

    public static ArrayList<WorkoutAction> buildActions(Context context, int day, int planType) {
        ArrayList<WorkoutAction> actions = new ArrayList<>();
        ArrayList<WorkoutDay> days = ActionDataLoader.loadActions(context, planType);
        if (day >= 0 && day < days.size()) {
            for (WorkoutAction action : days.get(day).actions) {
                actions.add(new WorkoutAction(action.actionId, action.time, action.unit));
            }
        }
        return actions;
    }
}
