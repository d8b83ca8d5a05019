package unnamed;

/**
 * StatusBarHelper under the name the plan editor calls.
 */
public class StatusBarStyler extends StatusBarHelper {
}
