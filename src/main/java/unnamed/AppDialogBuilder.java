/*
 * An AlertDialog.Builder on the given context that adds no behaviour of its own.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AppDialogBuilder extends AlertDialog.Builder {

    public AppDialogBuilder(Context context) {
        super(context);
    }
}
