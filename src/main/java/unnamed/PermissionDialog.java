/*
 * Shows a message dialog with OK and cancel buttons and forwards the choice to a Listener. OK
 * calls onConfirm and cancel calls onCancel.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

/**
 * Explains why a permission is needed before it is asked for.
 */
public class PermissionDialog {

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    private final Context context;
    private final String message;
    private Listener listener;

    public PermissionDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is read at click time, so it may be set after show. With
                        // none set, the buttons only close the dialog.
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .setNegativeButton(R.string.cp_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }
}
