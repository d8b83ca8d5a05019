/*
 * Opens the unit dialog for weight and height and acts as its listener, writing each answer to
 * Prefs. A unit change is stored as soon as it is reported. A weight and height pair is stored,
 * logged to the weight records at the current time, and announced with a SettingsEvent.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The measurements row: weight and height with their units, kept as the progress tab keeps them.
 */
public class MeasurementDialog implements UnitDialogFragment.OnUnitSetListener {
    private final Activity activity;

    public MeasurementDialog(Activity activity) {
        this.activity = activity;
    }

    public void display() {
        UnitDialogFragment dialog = new UnitDialogFragment();
        dialog.setListener(this);
        dialog.setMode(1);
        // The activity must be a FragmentActivity, or this cast throws.
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "measurements");
    }

    @Override
    public void onUnitSelected(int weightUnit) {
        Prefs.setWeightUnit(activity, weightUnit);
    }

    @Override
    public void onHeightUnitChanged(int heightUnit) {
        Prefs.setHeightUnit(activity, heightUnit);
    }

    @Override
    public void onWeightAndHeightSet(double weight, double height) {
        // Only a positive value replaces the stored one; zero or a negative value leaves it as it
        // was.
        if (Double.compare(weight, 0) > 0) {
            Prefs.setWeight(activity, (float) weight);
        }
        if (Double.compare(height, 0) > 0) {
            Prefs.setHeight(activity, (float) height);
        }
        // The record gets the values as passed in, even where they were not positive and so were
        // not stored above.
        WeightRecords.updateRecord(activity, System.currentTimeMillis(), weight, height);
        EventBus.getDefault().post(new SettingsEvent());
    }

    @Override
    public void onDone() {
    }
}
