package unnamed;

public class DayUtils {
    public static long getStartOfDay(long time) {
        return TimeUtils.getDayStart(time);
    }
}
