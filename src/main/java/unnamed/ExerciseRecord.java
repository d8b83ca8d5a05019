/*
 * Plain record of one workout session with public fields. The constructor sets every field except
 * id, which it leaves at 0.
 */
package unnamed;

/**
 * One finished (or left) workout as saved in the history.
 */
public class ExerciseRecord {
    public long id;
    public long date;
    public long endTime;
    public long workTime;
    public long pauseTime;
    public int category;
    public int level;
    public int day;
    public int levelId;
    public int dayId;
    public int index;
    public int completedCount;
    public int seconds;
    public double calories;
    public double unitCalorie;

    /**
     * Many neighbouring parameters share a type (for example level, day, levelId and dayId), so
     * swapped arguments still compile; keep the order.
     */
    public ExerciseRecord(long date, long endTime, long workTime, long pauseTime, int category, int level, int day,
                          int levelId, int dayId, int index, int completedCount, int seconds, double calories,
                          double unitCalorie) {
        this.date = date;
        this.endTime = endTime;
        this.workTime = workTime;
        this.pauseTime = pauseTime;
        this.category = category;
        this.level = level;
        this.day = day;
        this.levelId = levelId;
        this.dayId = dayId;
        this.index = index;
        this.completedCount = completedCount;
        this.seconds = seconds;
        this.calories = calories;
        this.unitCalorie = unitCalorie;
    }
}
