/*
 * An unchangeable record of an ad's network, format, unit id and one extra object. toString joins
 * the first three with spaces and leaves out extra, e.g. "admob banner unit1".
 */
package unnamed;

public class AdRequestInfo {
    private final String network;
    private final String format;
    private final String unitId;
    private final Object extra;

    public AdRequestInfo(String network, String format, String unitId, Object extra) {
        this.network = network;
        this.format = format;
        this.unitId = unitId;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return network + " " + format + " " + unitId;
    }
}
