/*
 * Builds the result form's views and wires their clicks to abstract hooks, leaving the data work
 * to subclasses. onCreateView inflates the layout and then calls loadSettings, initViews,
 * initHeader, setupExtras and updateViews in that order. This order loads lastWeight and
 * weightUnit before initViews shows the weight. showWeight converts the stored weight into the
 * chosen unit for display, and getInputWeight converts the typed text back. Switching the unit
 * reads the current entry in the old unit before changing it, so the number shown is converted
 * rather than reinterpreted.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

/**
 * The lower half of the result screen: weight and body fat, how the workout felt, the reminder,
 * saving as a plan, and the save button. Weights are entered in the user's unit and kept in pounds.
 */
public abstract class BaseResultFragment extends Fragment {
    protected Activity activity;
    protected View rootView;
    protected View headerView;
    protected TextView reminderText;
    protected View reminderIcon;
    protected LinearLayout bannerLayout;
    protected FrameLayout bannerContainer;
    protected View customPlanView;
    protected RadioGroup optionGroup;
    protected EditText weightInput;
    protected EditText fatInput;
    protected TextView kgButton;
    protected TextView lbButton;
    protected double lastWeight;
    /**
     * 0 selects kilograms and 1 pounds, matching the kg and lb buttons.
     */
    protected int weightUnit;
    protected double height;
    protected int heightUnit;
    protected int savedLevel;
    protected long savedTime;

    protected abstract String getPageName();

    protected abstract void onReminderClick();

    protected abstract void setupExtras();

    protected abstract void onSecondaryClick();

    protected abstract void initHeader();

    protected abstract void loadSettings();

    protected abstract void updateViews();

    protected abstract void onEditCancel();

    protected abstract void onEditConfirm();

    public abstract void onSavePlanClick();

    public abstract void onSaveClick();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_result, container, false);
        // Must run before initViews, because initViews shows lastWeight in weightUnit.
        loadSettings();
        initViews();
        initHeader();
        setupExtras();
        updateViews();
        return rootView;
    }

    protected void initViews() {
        headerView = rootView.findViewById(R.id.result_header);
        reminderText = rootView.findViewById(R.id.result_reminder_text);
        reminderIcon = rootView.findViewById(R.id.result_reminder_icon);
        bannerLayout = rootView.findViewById(R.id.result_banner_layout);
        bannerContainer = rootView.findViewById(R.id.result_banner_container);
        customPlanView = rootView.findViewById(R.id.result_save_plan);
        optionGroup = rootView.findViewById(R.id.result_feel);
        weightInput = rootView.findViewById(R.id.result_weight);
        fatInput = rootView.findViewById(R.id.result_fat);
        kgButton = rootView.findViewById(R.id.result_unit_kg);
        lbButton = rootView.findViewById(R.id.result_unit_lb);
        showWeight(lastWeight);
        rootView.findViewById(R.id.result_reminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReminderClick();
            }
        });
        customPlanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSavePlanClick();
            }
        });
        rootView.findViewById(R.id.result_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClick();
            }
        });
        kgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUnitChanged(0);
            }
        });
        lbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUnitChanged(1);
            }
        });
        weightInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done key confirms. Returning false lets the keyboard's default Done
                // handling, such as closing, still happen.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onEditConfirm();
                }
                return false;
            }
        });
    }

    private void showWeight(double pounds) {
        kgButton.setSelected(weightUnit == 0);
        lbButton.setSelected(weightUnit == 1);
        // Only a positive weight is shown; 0 or below leaves the field empty.
        weightInput.setText(Double.compare(pounds, 0) > 0
                ? UnitConverter.format(1, UnitConverter.fromBaseUnit(pounds, weightUnit)) : "");
    }

    /** The weight entered, in pounds; 0 when none is. */
    protected double getInputWeight() {
        // The text is read in the current weightUnit, so a unit change must happen only after
        // reading; see onUnitChanged.
        return UnitConverter.toBaseUnit(parse(weightInput), weightUnit);
    }

    protected double getInputFat() {
        return parse(fatInput);
    }

    private static double parse(EditText input) {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            // A comma decimal separator is accepted, so "72,5" reads as 72.5.
            return Double.parseDouble(text.replace(',', '.'));
        } catch (NumberFormatException e) {
            // Text that is still not a number counts as no entry.
            return 0;
        }
    }

    /** The place of the checked answer in the group, or -1 when none is checked. */
    protected int getSelection(int checkedId) {
        // An id not in the group, including -1 when nothing is checked, finds no view and gives
        // -1.
        View checked = optionGroup.findViewById(checkedId);
        // The position counts every child of the group, not only the radio buttons.
        return checked == null ? -1 : optionGroup.indexOfChild(checked);
    }

    protected String getEventCategory() {
        // Defaults to the page name; subclasses may give another category.
        return getPageName();
    }

    public void onUnitChanged(int unit) {
        // The value is read in the old unit first. Example: 80 typed with kg selected is read as
        // its pound equivalent and then shown again in pounds, rather than being taken as 80 lb.
        double weight = getInputWeight();
        weightUnit = unit;
        showWeight(weight);
    }

    public void onWeightChanged(double weight, double fat) {
        // Remembers the new weight and refreshes the field; the fat value is not shown here.
        lastWeight = weight;
        showWeight(weight);
    }

    /**
     * Does nothing by default; subclasses that show a pulse override it.
     */
    public void onPulseChanged(int pulse, long measureTime) {
    }

    /**
     * Does nothing by default; subclasses that show SpO2 override it.
     */
    public void onSpo2Changed(int spo2) {
    }
}
