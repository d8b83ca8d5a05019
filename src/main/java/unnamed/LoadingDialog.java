/*
 * Shows a fixed, uncancelable text dialog that closes itself one second after show and then calls
 * its callback once.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

// A short "loading ad" notice shown before a full-screen ad; when it closes, the ad is shown.
public class LoadingDialog extends Dialog {
    private static final long SHOW_MILLIS = 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback callback;

    public interface Callback {
        void onFinished();
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(48, 48, 48, 48);
        setContentView(text);
        setCancelable(false);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Only sets the Callback; this is an overload and does not install a Dialog dismiss listener.
     */
    public void setOnDismissListener(Callback callback) {
        setCallback(callback);
    }

    @Override
    public void show() {
        super.show();
        handler.postDelayed(this::dismiss, SHOW_MILLIS);
    }

    @Override
    public void dismiss() {
        // Drops the pending timed dismiss so that a manual dismiss is not followed by a second
        // one.
        handler.removeCallbacksAndMessages(null);
        boolean wasShowing = isShowing();
        super.dismiss();
        Callback finished = callback;
        // The callback is cleared before the call and runs only if the dialog was showing, so
        // repeated dismisses call back at most once.
        callback = null;
        if (wasShowing && finished != null) {
            finished.onFinished();
        }
    }
}
