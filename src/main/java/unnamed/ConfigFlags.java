package unnamed;

/**
 * Switches of the debug panel, and the action ids the all-exercises check looks for.
 */
public class ConfigFlags {
    public static boolean fastWorkout;
    public static int[] actionIds = new int[0];
}
