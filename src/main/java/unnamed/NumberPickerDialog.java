/*
 * A dialog fragment that shows a wheel picker beside a units label and reports the picked number
 * when OK is pressed. Callers pass title, units, range and start value through setup, set a
 * listener, then call display. onCreateDialog reads those fields, so setup must run before the
 * dialog is built.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

/**
 * Picks a whole number from min to max, shown with its units.
 */
public class NumberPickerDialog extends DialogFragment {
    public interface OnValueSelectedListener {
        void onValueSelected(int value);
    }

    private String title;
    private String units;
    private int min;
    private int max;
    private int value;
    private OnValueSelectedListener listener;

    public void setup(String title, String units, int min, int max, int value) {
        this.title = title;
        this.units = units;
        this.min = min;
        this.max = max;
        // Clamps the start value into the range so the picker never opens outside it. With min 30
        // and max 200, a value of 250 becomes 200 and a value of 10 becomes 30.
        this.value = Math.max(min, Math.min(max, value));
    }

    public void setListener(OnValueSelectedListener listener) {
        this.listener = listener;
    }

    public void display(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setGravity(Gravity.CENTER);
        final NumberPickerView picker = new NumberPickerView(getActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        layout.addView(picker);
        TextView unitsView = new TextView(getActivity());
        unitsView.setText(units);
        layout.addView(unitsView);
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The pick is also kept in the field, so a dialog built again from this
                        // instance starts at it.
                        value = picker.getValue();
                        // Without a listener the pick is kept but not reported. The cancel button
                        // closes the dialog without changing value.
                        if (listener != null) {
                            listener.onValueSelected(value);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
