/*
 * Plain holder for a plan row: a count, a percent text, a remaining text and a level, all public
 * fields.
 */
package unnamed;

public class PlanItem {
    public int count;
    public String percentText;
    public String remainingText;
    public int level;

    public PlanItem(int count, String percentText, String remainingText, int level) {
        this.count = count;
        this.percentText = percentText;
        this.remainingText = remainingText;
        this.level = level;
    }
}
