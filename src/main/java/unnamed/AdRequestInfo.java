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

    public String getNetwork() {
        return network;
    }

    public String getFormat() {
        return format;
    }

    public String getUnitId() {
        return unitId;
    }

    public Object getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return network + " " + format + " " + unitId;
    }
}
