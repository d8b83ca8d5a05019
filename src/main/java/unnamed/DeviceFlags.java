package unnamed;

import android.content.Context;

public class DeviceFlags {
    // The screen's size and layout-direction flags.
    public static int get(Context context) {
        return context.getResources().getConfiguration().screenLayout;
    }
}
