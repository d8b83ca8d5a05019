/*
 * Shows weight and height fields filled from the stored pounds and centimetres, converted into the
 * units the radio groups select. Changing a unit reads the field in the old unit, converts it to
 * pounds or centimetres and redisplays it in the new unit, so the value survives the switch. Save
 * reads both fields back into pounds and centimetres and reports units and values to the listener.
 * setMode must come before the dialog is created, since onCreateDialog reads it once.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

/**
 * Weight and height with their units. Its arguments are the weight unit (0 lb, 1 kg), the weight
 * in pounds, the height unit (3 ft and in, else cm), the height in cm and the title; mode 0 asks
 * for the height only. Saving hands the units, then the weight in pounds and the height in cm, to
 * the listener.
 */
public class UnitDialogFragment extends DialogFragment {
    /**
     * Save calls these in order: weight unit, height unit, values, then onDone.
     */
    public interface OnUnitSetListener {
        void onUnitSelected(int weightUnit);

        void onHeightUnitChanged(int heightUnit);

        void onWeightAndHeightSet(double weight, double height);

        void onDone();
    }

    // The callers' argument keys are hidden strings.
    private static final String ARG = "";

    private OnUnitSetListener listener;
    /**
     * 0, the default, hides the weight row.
     */
    private int mode;
    private int weightUnit;
    private int heightUnit;
    private EditText weightInput;
    private EditText heightInput;
    private EditText inchInput;

    public void setListener(OnUnitSetListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Blank or non-numeric text reads as 0.
     */
    private static double parse(EditText input) {
        try {
            return Double.parseDouble(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private double readWeight() {
        double value = parse(weightInput);
        // Unit 1 is kilograms: 70 kg gives about 154.32 lb; any other unit is taken as pounds.
        return weightUnit == 1 ? value * UnitConverter.LB_PER_KG : value;
    }

    private double readHeight() {
        if (heightUnit == 3) {
            // 5 ft 10 in gives (60 + 10) × 2.54 = 177.8 cm; other units are read as centimetres.
            return (parse(heightInput) * 12 + parse(inchInput)) * 2.54;
        }
        return parse(heightInput);
    }

    private void showWeight(double pounds) {
        // Zero or less leaves the field empty rather than showing 0.
        weightInput.setText(pounds > 0 ? UnitConverter.format(1, WeightUnits.convert(pounds, weightUnit)) : "");
    }

    private void showHeight(double cm) {
        // The inch field shows only for feet and inches.
        inchInput.setVisibility(heightUnit == 3 ? View.VISIBLE : View.GONE);
        if (cm <= 0) {
            heightInput.setText("");
            inchInput.setText("");
        } else if (heightUnit == 3) {
            // 177.8 cm is 70 in, split into "5" and "10.0".
            IntDoublePair ftIn = UnitConverter.split(UnitConverter.convert(cm, 3));
            heightInput.setText(String.valueOf(ftIn.first));
            inchInput.setText(String.valueOf(ftIn.second));
        } else {
            heightInput.setText(UnitConverter.format(1, cm));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments every value defaults to 0.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        weightUnit = args.getInt(ARG, 0);
        double weight = args.getDouble(ARG, 0);
        heightUnit = args.getInt(ARG, 0);
        double height = args.getDouble(ARG, 0);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_weight_height, null);
        weightInput = view.findViewById(R.id.weight_input);
        heightInput = view.findViewById(R.id.height_input);
        inchInput = view.findViewById(R.id.height_inch_input);
        view.findViewById(R.id.weight_row).setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        RadioGroup weightUnits = view.findViewById(R.id.weight_unit_group);
        RadioGroup heightUnits = view.findViewById(R.id.height_unit_group);
        weightUnits.check(weightUnit == 1 ? R.id.rb_unit_kg : R.id.rb_unit_lb);
        heightUnits.check(heightUnit == 3 ? R.id.rb_unit_ft : R.id.rb_unit_cm);
        showWeight(weight);
        showHeight(height);
        weightUnits.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The value is read before the unit changes, so it is parsed in the unit it was
                // typed in.
                double pounds = readWeight();
                weightUnit = checkedId == R.id.rb_unit_kg ? 1 : 0;
                showWeight(pounds);
            }
        });
        heightUnits.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same order as for weight: read in the old unit, then switch.
                double cm = readHeight();
                heightUnit = checkedId == R.id.rb_unit_ft ? 3 : 0;
                showHeight(cm);
            }
        });

        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(ARG))
                .setView(view)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener Save just closes the dialog.
                        if (listener != null) {
                            listener.onUnitSelected(weightUnit);
                            listener.onHeightUnitChanged(heightUnit);
                            // In mode 0 the hidden weight field is still read, so it reports
                            // whatever that field holds.
                            listener.onWeightAndHeightSet(readWeight(), readHeight());
                            listener.onDone();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
