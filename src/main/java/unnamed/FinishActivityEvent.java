package unnamed;

/**
 * Closes the pages that led to the plan editor.
 */
public class FinishActivityEvent {
}
