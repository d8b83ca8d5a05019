/*
 * Shows an alert holding a one-line text field prefilled with a name. On save, the trimmed text
 * goes to the callback only when it is not empty.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

/**
 * Asks for a plan's name; a blank name is not handed on.
 */
public class NameDialogHelper {

    public interface NameCallback {
        void onNameEntered(String name);
    }

    public static void show(Context context, String name, boolean cancelable, final NameCallback callback) {
        final EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setText(name);
        // Places the cursor after the prefilled text, so typing appends to it rather than starting
        // before it.
        input.setSelection(input.getText().length());
        new AlertDialog.Builder(context)
                .setTitle(R.string.cp_plan_name)
                .setView(input)
                .setCancelable(cancelable)
                .setNegativeButton(R.string.cp_cancel, null)
                .setPositiveButton(R.string.cp_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimming first makes a name of only spaces count as empty. In that case,
                        // or with a null callback, the dialog closes with nothing reported, just
                        // as the cancel button does.
                        String text = input.getText().toString().trim();
                        if (!TextUtils.isEmpty(text) && callback != null) {
                            callback.onNameEntered(text);
                        }
                    }
                })
                .show();
    }
}
