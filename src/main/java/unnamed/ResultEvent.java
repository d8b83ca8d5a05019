/*
 * Carries one event kind, whose only value is a dismissed dialog.
 */
package unnamed;

public class ResultEvent {
    public enum Type {
        DIALOG_DISMISSED
    }

    public final Type type;

    public ResultEvent(Type type) {
        this.type = type;
    }
}
