package unnamed;

/**
 * ActivityTracker2 under the name CPAllExerciseActivity calls.
 */
public class ActivityTracker extends ActivityTracker2 {
}
