/*
 * Shows the NameDialogHelper name dialog and passes each saved name on to the listener. Because
 * NameDialogHelper filters blanks, an empty or all-space name never reaches the listener.
 */
package unnamed;

import android.content.Context;

/**
 * NameDialogHelper under the name the result's "save as plan" calls.
 */
public class PlanNameDialog {

    public interface OnNameConfirmedListener {
        void onNameConfirmed(String name);
    }

    public static void show(Context context, String name, boolean cancelable, final OnNameConfirmedListener listener) {
        NameDialogHelper.show(context, name, cancelable, new NameDialogHelper.NameCallback() {
            @Override
            public void onNameEntered(String name) {
                listener.onNameConfirmed(name);
            }
        });
    }
}
