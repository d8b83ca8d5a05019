package unnamed;

/**
 * PlanDetail as ShortcutStore builds it.
 */
public class ShortcutGroup extends PlanDetail {
}
