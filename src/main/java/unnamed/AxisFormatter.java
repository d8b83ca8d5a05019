package unnamed;

/** Formats the tick and label values of a chart axis. */
public interface AxisFormatter {
}
