package unnamed;

/**
 * ActivityInitializer under the name CPBaseActivity calls.
 */
public class ActivityInitializer2 extends ActivityInitializer {
}
