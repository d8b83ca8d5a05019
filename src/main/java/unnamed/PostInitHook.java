package unnamed;

/**
 * PostSetupHook under the name RandomExerciseActivity calls.
 */
public class PostInitHook extends PostSetupHook {
}
