/*
 * A subclass of ExerciseRecord that adds nothing. Its constructor passes all fourteen values
 * through unchanged, in the same order.
 */
package unnamed;

public class WorkoutRecord extends ExerciseRecord {
    public WorkoutRecord(long date, long endTime, long workTime, long pauseTime, int category, int level, int day,
                         int levelId, int dayId, int index, int completedCount, int seconds, double calories,
                         double unitCalorie) {
        super(date, endTime, workTime, pauseTime, category, level, day, levelId, dayId, index, completedCount,
                seconds, calories, unitCalorie);
    }
}
