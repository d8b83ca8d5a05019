package unnamed;

/**
 * FontHelper under the name the plan editor calls.
 */
public class ToolbarStyler extends FontHelper {
}
