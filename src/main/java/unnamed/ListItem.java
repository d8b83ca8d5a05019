/*
 * Mutable row data with a type, id, title and subtitle; the type can be set, but this class offers
 * no getter for it.
 */
package unnamed;

public class ListItem {
    private int type;
    private int id;
    private String title;
    private String subtitle;

    public void setType(int type) { this.type = type; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
}
