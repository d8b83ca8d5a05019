package unnamed;

public class Analytics extends AnalyticsLogger2 {
}
