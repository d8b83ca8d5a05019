package unnamed;

/**
 * PostSetupCheck under the name RandomExerciseActivity calls.
 */
public class PostInitCheck extends PostSetupCheck {
}
