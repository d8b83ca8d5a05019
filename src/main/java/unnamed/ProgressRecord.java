package unnamed;

/**
 * How far one day of a plan got: percent of its exercises passed (100 = done).
 */
public class ProgressRecord {
    public int percent;

    public ProgressRecord(int percent) {
        this.percent = percent;
    }
}
