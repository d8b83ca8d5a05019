package unnamed;

/**
 * OrientationHelper under the name the plan editor calls.
 */
public class WindowStyler extends OrientationHelper {
}
