package unnamed;

public class DataLogger extends AnalyticsLogger2 {
}
