/*
 * The Discard button calls the listener's onDiscard and the Save button calls its onSave, both on
 * the dialog's click thread, and the dialog closes either way.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

/**
 * Asks whether to keep the changes made to a plan before leaving it.
 */
public class SaveConfirmHelper {

    public interface SaveConfirmListener {
        void onDiscard();

        void onSave();
    }

    /**
     * No cancel listener is set, so closing the dialog with back or an outside tap calls neither
     * method. Callers must not count on hearing one of the two.
     */
    public static void show(Activity activity, final SaveConfirmListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.cp_save_changes)
                .setNegativeButton(R.string.cp_discard, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDiscard();
                    }
                })
                .setPositiveButton(R.string.cp_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSave();
                    }
                })
                .show();
    }
}
