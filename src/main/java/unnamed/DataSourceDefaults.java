package unnamed;

/** The data a DataSource gives when none is set for it. */
final class DataSourceDefaults {

    static String getDefault() {
        return "";
    }
}
