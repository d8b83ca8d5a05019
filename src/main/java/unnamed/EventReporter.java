package unnamed;

public class EventReporter extends AnalyticsLogger2 {
}
