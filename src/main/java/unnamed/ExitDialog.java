/*
 * Dialog fragment with three buttons. Quit and snooze detach the listener before dismissing, so
 * onDismiss doesn't also report a plain dismissal, and then call their own callback. Continue only
 * dismisses, which reaches the listener's dismiss through onDismiss. The listener is not saved
 * with the fragment, so after recreation it stays null until set again.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

/**
 * Asked on back during a workout: quit, snooze (remind later) or go on.
 */
public class ExitDialog extends DialogFragment {
    public interface Listener {
        void onConfirm();

        void onSnooze();

        void dismiss();
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exit, container, false);
        view.findViewById(R.id.btn_exit_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is taken and cleared before dismiss, so only onConfirm fires, not
                // dismiss as well.
                Listener l = listener;
                listener = null;
                dismiss();
                if (l != null) {
                    l.onConfirm();
                }
            }
        });
        view.findViewById(R.id.btn_exit_snooze).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Listener l = listener;
                listener = null;
                dismiss();
                if (l != null) {
                    l.onSnooze();
                }
            }
        });
        view.findViewById(R.id.btn_exit_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is left in place, so onDismiss reports this as a plain dismissal.
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also runs when the dialog is cancelled with back or an outside touch.
        if (listener != null) {
            listener.dismiss();
        }
    }
}
