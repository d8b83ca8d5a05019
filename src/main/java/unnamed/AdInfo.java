/*
 * Adds a changeable label, empty by default, to an ad's request info.
 */
package unnamed;

public class AdInfo extends AdRequestInfo {
    private String label = "";

    public AdInfo(String network, String format, String unitId, Object extra) {
        super(network, format, unitId, extra);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
