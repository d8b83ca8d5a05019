/*
 * getData returns DataSourceDefaults.getDefault() instead of anything derived from initialData.
 */
package unnamed;

import android.content.Context;

public class ConfigurableSource extends DataSource {
    public ConfigurableSource(Context context, String initialData) {
        super(context, initialData);
    }


    @Override
    public String getData() {
        return DataSourceDefaults.getDefault();
    }

}
