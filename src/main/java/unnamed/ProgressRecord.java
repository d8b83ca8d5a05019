package unnamed;

/**
 * How far one day of a plan got: percent of its exercises passed (100 = done).
 */
public class ProgressRecord {
    public int category;
    public int day;
    public int level;
    public int percent;

    public ProgressRecord(int category, int day, int level, int percent) {
        this.category = category;
        this.day = day;
        this.level = level;
        this.percent = percent;
    }
}
