/*
 * Carries one tab number, fixed when the event is made.
 */
package unnamed;

public class TabChangedEvent {
    public final int tab;

    public TabChangedEvent(int tab) {
        this.tab = tab;
    }
}
