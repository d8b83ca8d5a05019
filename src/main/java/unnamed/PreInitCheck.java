package unnamed;

/**
 * PreSetupCheck under the name RandomExerciseActivity calls.
 */
public class PreInitCheck extends PreSetupCheck {
}
