package unnamed;

/**
 * Posted when the plan editor is left; subscribers of FinishActivityEvent receive it.
 */
public class PlanExitEvent extends FinishActivityEvent {
}
