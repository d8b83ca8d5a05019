package unnamed;

/**
 * A row of the settings list. Types: 0 a row, 5 a section title, 7 the end of a section, 8 a thin
 * divider, 10 the version line.
 */
public class SettingItem {
    private int type;
    private int id;
    private String title;
    private int icon;
    private String summary;
    private int actionIcon;
    private boolean showDivider = true;
    private String value;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
    public int getActionIcon() { return actionIcon; }
    public void setActionIcon(int actionIcon) { this.actionIcon = actionIcon; }
    public void setShowDivider(boolean showDivider) { this.showDivider = showDivider; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
