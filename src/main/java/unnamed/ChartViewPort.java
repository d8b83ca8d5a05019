package unnamed;

/** The content area a chart axis is drawn in. */
public class ChartViewPort {
}
