package unnamed;

/**
 * One day's weight record: the weight in pounds, a second measure saved beside it, when it was
 * taken and the start of that day.
 */
public class WeightEntry {
    public double extra;
    public double weight;
    public long time;
    public long day;

    public WeightEntry(double extra, double weight, long time, long day) {
        this.extra = extra;
        this.weight = weight;
        this.time = time;
        this.day = day;
    }
}
