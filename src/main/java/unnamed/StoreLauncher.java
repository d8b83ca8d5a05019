package unnamed;

import android.app.Activity;
import android.view.View;

import com.rateus.lib.R;

/**
 * The rate row: the star rating dialog, which leads to the store for five stars and to feedback
 * for fewer.
 */
public class StoreLauncher {
    public static void open(Activity activity, String from) {
        RateConfig config = new RateConfig();
        config.isRtl = activity.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        config.tipText = activity.getString(R.string.lib_rate_tip);
        config.buttonTextRes = R.string.lib_rate_btn_rate;
        new RateDialog().show(activity, config, null);
    }
}
