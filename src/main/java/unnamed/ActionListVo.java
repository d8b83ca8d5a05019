/*
 * A plain holder for one exercise's id, name, info text and video link.
 */
package unnamed;

public class ActionListVo {
    public int actionId;
    public String name;
    public String info;
    public String videoUrl;
}
