/*
 * Builds a new alert with a text field on each call to show. The positive button sends the typed
 * text in a plain-text ACTION_SEND intent through a chooser; cancel just closes the alert.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.rateus.lib.R;

/**
 * Asks what could be better after a low rating, and sends the text on through the share sheet.
 */
public class FeedbackDialog {
    public void show(final Context context, RateConfig config, final RateDialogListener listener) {
        final EditText input = new EditText(context);
        new AlertDialog.Builder(context)
                .setTitle(R.string.lib_rate_leave_feedback)
                .setView(input)
                .setPositiveButton(R.string.lib_rate_btn_rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty text is sent as it is.
                        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, input.getText().toString());
                        try {
                            // NEW_TASK lets the chooser start from a context that is not an
                            // activity.
                            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } catch (ActivityNotFoundException e) {
                            // Only a missing target activity is reported, and only when a listener
                            // was given.
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
