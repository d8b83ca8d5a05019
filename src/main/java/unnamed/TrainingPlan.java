package unnamed;

/**
 * The plan open in the editor: its display name and its storage tag in ShortcutStore.
 */
public class TrainingPlan {
    public String name;
    public String tag;
}
