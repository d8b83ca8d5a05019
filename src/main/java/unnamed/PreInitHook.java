package unnamed;

/**
 * PreSetupHook under the name RandomExerciseActivity calls.
 */
public class PreInitHook extends PreSetupHook {
}
