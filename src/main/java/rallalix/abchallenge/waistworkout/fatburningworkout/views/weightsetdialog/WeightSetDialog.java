/*
 * Shows a dialog for entering a body weight for a chosen day, with a unit toggle and a horizontal
 * date picker. The overridden hooks do the setup: addButtons wires save, cancel and keyboard
 * handling, and setupViews fills the input from stored data and builds the date picker. The
 * listeners share the fields unit, selectedDate, weightValue and lastText. The unit toggles
 * rewrite the text, the text watcher checks each edit against a unit-dependent range and enables
 * or disables the save button, and save parses the text again before handing a WeightEntry to the
 * callback. Date changes reload the weight stored for the newly selected day.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.views.weightsetdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import unnamed.NumberFormatter;
import unnamed.TimeUtils;
import unnamed.WeightRecords;
import unnamed.WeightEntry;
import unnamed.EntryTimestamp;
import unnamed.WeightChangedEvent;
import unnamed.AnalyticsLogger;
import unnamed.StringDecoder;
import unnamed.Prefs;
import unnamed.WeightConverter;
import unnamed.UnitConverter;

public class WeightSetDialog extends BaseDialog {

    /**
     * Receives save, date, unit and cancel notifications; every use is null-checked, so the dialog
     * also runs without one.
     */
    private WeightSetCallback callback;
    /**
     * Notified only from the positive button, after save runs, whether or not save accepted the
     * input.
     */
    private DialogCloseListener closeListener;

    // Views
    private TextView closeButton;

    // Edit text for the weight input
    private EditText weightInput;

    private TextInputLayout inputLayout;

    // Buttons to switch between units
    private TextView kgText;
    private RelativeLayout kgLayout;
    private TextView lbText;
    private RelativeLayout lbLayout;

    // Date picker views
    private HorizontalDatePicker datePicker;
    private TextView dateLabel;
    private ImageView prevMonthButton;
    private ImageView nextMonthButton;

    // Keep track of currently selected unit, to update weight
    // value if unit is changed
    private int unit;
    private Context context;
    /**
     * Starts as the current moment and is changed by setDate, the month buttons and the picker
     * listener; save and updateWeightField read it.
     */
    private Date selectedDate;
    /**
     * Null until initDatePicker assigns it; the previous-month button compares against it.
     */
    private Date minDate;
    /**
     * Null until initDatePicker assigns it; the next-month button compares against it.
     */
    private Date maxDate;
    /**
     * Value written by the last unit switch, in the newly selected unit; readValue reuses it while
     * the text still equals lastText.
     */
    private double weightValue;

    /**
     * Field initializers run after super(context) returns, so getContext() is already usable here;
     * the pattern comes from StringDecoder and the locale from the current resource configuration.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("", ""), getContext().getResources().getConfiguration().locale);

    // Positive button, enabled only while the input is valid
    private Button saveButton;

    public interface WeightSetCallback
    {
        /**
         * Receives the range-checked value together with the selected date's exact time and its
         * day start.
         */
        void onSave(WeightEntry entry);
        /**
         * Called by the close button after dismissing, with the date selected at that moment.
         */
        void onDateSelected(Date date);
        /**
         * Called only when a toggle actually changes the unit, after the new unit is stored in
         * Prefs.
         */
        void onUnitChanged(int unit);
        /**
         * Called from both the negative button and the cancel listener.
         */
        void cancel();
    }

    public interface DialogCloseListener
    {
        void onClose();
    }

    /**
     * Both public paths go through here, so context is set before the unit lookup and any view
     * setup read it.
     */
    private WeightSetDialog(Context context) {
        super(context);
        this.context = context;
    }

    public WeightSetDialog(Context context, WeightSetCallback callback) {
        this(context);

        // Read from Prefs once per dialog; isMetric treats 0 as metric, and the lb toggle sets 1.
        unit = Prefs.getUnit(context);

        this.callback = callback;

        this.selectedDate = Calendar.getInstance().getTime();
    }

    public void setDate(Date date) {
        // Only the field changes; the picker and label read it when initDatePicker or
        // updateDateLabel next run.
        selectedDate = date;
    }

    public void setCloseListener(DialogCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Sets up button details and button listeners
     */
    @Override
    void addButtons() {
        setButton(BUTTON_POSITIVE, getContext().getString(R.string.save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Runs in this order: save reads weightInput and may dismiss the dialog, then
                // closeListener is told even if save returned early on invalid input.
                applyTypedValue();
                hideKeyboard();
                save();
                if(closeListener!=null) {
                    closeListener.onClose();
                }
            }
        });

        setButton(BUTTON_NEGATIVE, getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                hideKeyboard();
                if (callback != null) {
                    callback.cancel();
                }
            }
        });

        // Show and hide the keyboard explicitly
        final Context c = this.getContext();
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The positive button can be fetched once the dialog is shown, so it is captured
                // here; until then the text watcher's null checks skip toggling it.
                saveButton = getButton(BUTTON_POSITIVE);

                // Force keyboard open
                Handler handler = new Handler();
                // Posting defers focusing, selecting and opening the keyboard until the current
                // show handling has returned; any exception, such as a null service, is swallowed.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            weightInput.requestFocus();
                            Selection.selectAll(weightInput.getText());
                            InputMethodManager mgr = (InputMethodManager) c.getSystemService(StringDecoder.decode("", ""));
                            mgr.showSoftInput(weightInput, 0);
                        } catch (Exception e) {
                            // Ignore errors
                        }
                    }
                });
            }
        });

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                hideKeyboard();
                // The cancel callback is posted, so it runs after hideKeyboard and after this
                // cancel handler has returned.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.cancel();
                        }
                    }
                });
            }
        });
    }

    @Override
    int getLayoutResId() {
        return R.layout.dialog_weight_set;
    }

    @Override
    void setupViews() {
        // Views are wired before the date picker, so the weight field is filled for whatever
        // selectedDate holds at this moment.
        initViews();
        initDatePicker();
    }

    private void initViews() {
        lbLayout = findViewById(R.id.id_ll_lb);

        lbText = findViewById(R.id.id_tv_lb);

        kgLayout = findViewById(R.id.id_ll_kg);

        kgText = findViewById(R.id.id_tv_kg);

        inputLayout = findViewById(R.id.id_input_layout);
        weightInput = inputLayout.getEditText();

        closeButton = findViewById(R.id.closeButton);

        // Load weight value from preferences
        double savedWeight = Double.valueOf(Prefs.getWeight(context));

        weightInput.setText(NumberFormatter.format("" + savedWeight));

        // Setup on touch listener for edit text to automatically pop up keyboard
        weightInput.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    weightInput.requestFocus();
                    // Every touch clears the field so a fresh value is typed; returning false lets
                    // the EditText still handle the touch itself.
                    weightInput.setText("");
                    InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(StringDecoder.decode("", ""));
                    mgr.showSoftInput(weightInput, 0);
                } catch (Exception e) {
                    // Ignore errors
                }
                return false;
            }
        });

        // Runs before the text watcher is attached at the end of this method, so this initial fill
        // is not validated.
        updateWeightField();

        updateUnitButtons();

        lbLayout.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                // Clicking the unit that is already active changes nothing, but the analytics
                // event below is still logged.
                if (unit == 1) {
                    // Nothing to do, already imperial
                } else {

                    // Read before unit changes, so readValue converts with the unit the text was
                    // entered in.
                    double value = readValue();

                    // Update the current unit
                    unit = 1;
                    Prefs.setUnit(context, unit);

                    if (callback != null) {
                        callback.onUnitChanged(unit);
                    }

                    // Update the displayed value
                    weightValue = UnitConverter.fromBaseUnit(value, unit);
                    // lastText keeps the exact string written, so a later readValue on an unedited
                    // field reuses weightValue instead of parsing this text.
                    String strValue = NumberFormatter.format("" + weightValue);
                    weightInput.setText(strValue);
                    weightInput.selectAll();
                    lastText = strValue;

                    updateUnitButtons();

                    // Posted on EventBus's default bus so subscribers elsewhere can react to the
                    // unit change.
                    EventBus.getDefault().post(new WeightChangedEvent());
                }

                AnalyticsLogger.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            }
        });

        kgLayout.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {

                if (unit == 0) {
                    // Nothing to do, already metric
                } else {

                    // Mirrors the lb toggle: the value is read under the old unit before unit
                    // becomes 0.
                    double value = readValue();

                    // Update the current unit
                    unit = 0;
                    Prefs.setUnit(context, unit);

                    if (callback != null) {
                        callback.onUnitChanged(unit);
                    }

                    // Update the displayed value
                    weightValue = UnitConverter.fromBaseUnit(value, unit);
                    String strValue = NumberFormatter.format("" + weightValue);
                    weightInput.setText(strValue);
                    lastText = strValue;
                    weightInput.selectAll();

                    updateUnitButtons();

                    EventBus.getDefault().post(new WeightChangedEvent());
                }

                AnalyticsLogger.logEvent(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            }
        });

        // Setup close button
        closeButton.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                // Closes without saving: the typed value is not stored, and the callback only
                // receives the selected date.
                applyTypedValue();
                WeightSetDialog.this.dismiss();
                if(callback!=null) {
                    callback.onDateSelected(selectedDate);
                }
            }
        });

        TextWatcher watcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Cleared first so an error left by an earlier keystroke disappears once the new
                // text passes.
                inputLayout.setError("");
                // Blank text or the decoded placeholder disables save and stops here; otherwise
                // save is enabled now, and validate below may disable it again.
                if (s.toString().trim().equals("") || s.toString().trim().equals(StringDecoder.decode("", "")))
                {
                    inputLayout.setError(getContext().getString(R.string.weight_edit_field_error));
                    if(saveButton!=null) {
                        saveButton.setEnabled(false);
                    }
                    return;
                } else {
                    if(saveButton!=null) {
                        saveButton.setEnabled(true);
                    }
                }

                String input = s.toString().trim();
                if (input.equals(""))
                    return;

                // A decoded marker at either end of the text is removed everywhere in it before
                // parsing; if nothing remains, the enabled state set above stands.
                if (input.indexOf(StringDecoder.decode("", "")) != -1 && (input.endsWith(StringDecoder.decode("", "")) || input.startsWith(StringDecoder.decode("", "")))) {
                    input = input.replace(StringDecoder.decode("", ""), "");
                    if (input.equals("")) {
                        return;
                    }
                }

                double value = 0.0;
                // Unparseable text is validated as 0.0, which is below both lower limits, so the
                // error shows and save is disabled.
                try {
                    value = Double.valueOf(input);

                }
                catch (Exception e) {
                    validate(0.0);
                    return;
                }

                // In metric mode the value goes through WeightConverter.convert before the range
                // check, so the metric limits in isOutOfRange apply to that converted number.
                if (isMetric()) {
                    value = WeightConverter.convert(value);
                }

                validate(value);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        weightInput.addTextChangedListener(watcher);
    }

    /**
     * Shows or clears the field error and toggles the save button from isOutOfRange, returning
     * true when the value is accepted.
     */
    private boolean validate(double value) {
        if (isOutOfRange(value)) {
            inputLayout.setError(getContext().getString(R.string.weight_edit_field_error));
            weightInput.requestFocus();
            saveButton.setEnabled(false);
            return false;
        } else {
            inputLayout.setError("");
            saveButton.setEnabled(true);
            return true;
        }
    }

    private boolean isOutOfRange(double value) {
        // With isMetric the converted value must lie from 44.09 to 2200.0, otherwise the raw value
        // from 20.0 to 997.9, both ends allowed. Example: 15 typed in the non-metric mode is below
        // 20.0, so it is rejected.
        return (isMetric() ? (value > 2200.0) || (value < 44.09) : (value > 997.9) || (value < 20.0));
    }

    private double readValue() {
        String input = weightInput.getText().toString().trim();
        // If the text is unchanged since the last unit switch, the stored double is converted
        // instead of parsing the shown string. Before any switch lastText is empty, so only an
        // empty field takes this branch and yields toBaseUnit(0.0, unit).
        if (lastText.compareTo(input) == 0) {
            return UnitConverter.toBaseUnit(weightValue, unit);
        } else {
            return parseText(input);
        }
    }

    private double parseText(String input) {
        double value = 0.0;
        try {
            // The kg and lb label strings are stripped so text carrying a unit label still parses;
            // blank text or the decoded placeholder is replaced by a decoded default.
            input = input.replace(context.getString(R.string.unit_kg), "");
            input = input.replace(context.getString(R.string.unit_lb), "");

            input = input.trim();
            if (input.equals("") || input.equals(StringDecoder.decode("", ""))) {
                input = StringDecoder.decode("", "");
            }
            // If parsing throws, value stays 0.0 and is returned unconverted, because both
            // assignments come after the parse.
            value = Double.parseDouble(input);
            value = UnitConverter.toBaseUnit(value, unit);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    private void applyTypedValue() {
        String input = weightInput.getText().toString().trim();
        if (input.equals("")) {
            return;
        }

        if (input.indexOf(StringDecoder.decode("", "")) != -1 && (input.endsWith(StringDecoder.decode("", "")) || input.startsWith(StringDecoder.decode("", "")))) {
            input = input.replace(StringDecoder.decode("", ""), "");
            if (input.equals("")) {
                return;
            }
        }

        double value = 0.0;
        try {
            value = Double.valueOf(input);

        }
        catch (Exception e) {
            return;
        }

        if (isMetric()) {
            value = WeightConverter.convert(value);
        }

        if (!isOutOfRange(value)) {
            return;
        }
    }

    private void save()
    {
        // Blank input gets a toast instead of the field error, and nothing is saved.
        String input = weightInput.getText().toString().trim();
        if (input.equals(""))
        {
            Toast.makeText(getContext().getApplicationContext(), getContext().getString(R.string.no_weight_entered), Toast.LENGTH_SHORT).show();
            return ;
        }

        if (input.indexOf(StringDecoder.decode("", "")) != -1 && (input.endsWith(StringDecoder.decode("", "")) || input.startsWith(StringDecoder.decode("", "")))) {
            input = input.replace(StringDecoder.decode("", ""), "");
            if (input.equals("")) {
                inputLayout.setError(getContext().getString(R.string.weight_edit_field_error));
                weightInput.requestFocus();
                return;
            }
        }

        double value = 0.0;
        try {
            value = Double.valueOf(input);
        }
        catch (Exception e) {
            // A parse failure sets the field error and refocuses the input but does not touch the
            // save button.
            inputLayout.setError(getContext().getString(R.string.weight_edit_field_error));
            weightInput.requestFocus();
            return;
        }

        if (isMetric()) {
            value = WeightConverter.convert(value);
        }

        // validate checks the range again and updates the error and button state, so an
        // out-of-range value stops the save here.
        boolean result = validate(value);
        if (!result) {
            return;
        }

        // The dialog is dismissed before onSave; the entry gets a leading 0, the checked value,
        // the selected date's exact time and its day start from TimeUtils.getDayStart.
        dismiss();
        if(callback!=null) {
            long date = TimeUtils.getDayStart(selectedDate.getTime());
            callback.onSave(new WeightEntry(0, value,
                    selectedDate.getTime(), date));
        }

        // Set after every accepted save, even when there is no callback.
        EntryTimestamp.lastEntryMillis = System.currentTimeMillis();
    }

    private boolean isMetric() {
        // Only 0 counts as metric; any other unit value, including 1, takes the non-metric limits.
        return unit == 0;
    }

    /**
     * Updates the unit buttons in the dialog
     */
    private void updateUnitButtons() {
        // Only units 0 and 1 are styled; any other value leaves both toggles unchanged. Colours
        // are parsed from decoded strings by Color.parseColor.
        switch (unit) {
            case 0:
                kgText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                kgText.setBackgroundResource(R.drawable.dialog_unit_selected);
                lbText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                lbText.setBackgroundResource(R.drawable.dialog_unit_unselected);
                break;

            case 1:
                lbText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                lbText.setBackgroundResource(R.drawable.dialog_unit_selected);
                kgText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                kgText.setBackgroundResource(R.drawable.dialog_unit_unselected);
                break;
        }
    }


    private boolean ready = true;
    /**
     * Empty until the first unit switch; readValue compares it with the trimmed field text.
     */
    private String lastText = "";

    private void initDatePicker() {

        LinearLayout datePickerWrapper = findViewById(R.id.date_picker_wrapper);
        datePicker = findViewById(R.id.date_picker_horizontal);

        datePickerWrapper.setVisibility(View.VISIBLE);
        datePicker.setVisibility(View.VISIBLE);

        prevMonthButton = findViewById(R.id.button_previous);
        nextMonthButton = findViewById(R.id.button_next);
        dateLabel = findViewById(R.id.calendar_month_label);



        prevMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(selectedDate);
                    // Calendar.add clamps the day of month, so stepping back from March 31 in a
                    // non-leap year gives February 28.
                    calendar.add(Calendar.MONTH, -1);

                // A step that would land before minDate, two years before the picker was built, is
                // ignored.
                if(calendar.getTime().before(minDate)) {
                    return;
                }
                selectedDate = calendar.getTime();
                datePicker.setSelectedDate(selectedDate);
                updateDateLabel();
            }
        });

        nextMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(selectedDate);
                calendar.add(Calendar.MONTH, 1);

                // A step past maxDate, four days after the picker was built, is ignored;
                // updateDateLabel also disables this button while selectedDate is later than now.
                if(calendar.getTime().after(maxDate)) {
                    return;
                }
                selectedDate = calendar.getTime();
                datePicker.setSelectedDate(selectedDate);
                updateDateLabel();
            }
        });

        datePicker.setSelectedDateChangeListener(new DateSelector.DateChangeListener() {
            @Override
            public void onDateChanged(Date previousDate, Date date) {

                if(selectedDate != date) {
                    selectedDate = date;
                    // A newly picked day relabels the month and reloads the weight stored for that
                    // day through refresh.
                    updateDateLabel();
                    refresh();
                }
            }
        });

        // Runs before minDate and maxDate are set; updateDateLabel reads only selectedDate and the
        // current time, so it does not need them.
        updateDateLabel();

        // The range runs from two years back to four days ahead, while setMaxDate then limits the
        // picker to the present moment.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -2);
        minDate = c.getTime();

        Calendar c2 = Calendar.getInstance();
        c2.add(Calendar.DATE, 4);
        maxDate = c2.getTime();

        datePicker.setDateRange(minDate, maxDate);
        datePicker.setMaxDate(Calendar.getInstance().getTime());
        datePicker.setSelectedDate(selectedDate);
    }

    private void updateDateLabel() {
        // The month label uses dateFormat with the configuration locale.
        String currentMonth = dateFormat.format(selectedDate);
        dateLabel.setText(currentMonth);

        // Next is disabled while the selected date lies after the current time and enabled again
        // once it does not.
        if(selectedDate.after(Calendar.getInstance().getTime())){
            nextMonthButton.setEnabled(false);
        }else{
            nextMonthButton.setEnabled(true);
        }
    }

    private void updateWeightField() {
        // Looks up the weight stored under the selected day's start; in metric mode it passes
        // through fromBaseUnit, otherwise it is shown as returned.
        long selectedDateTimeStamp = TimeUtils.getDayStart(selectedDate.getTime());
        double lastWeight = WeightRecords.getWeight(context, selectedDateTimeStamp);

        if(isMetric()) {
            lastWeight = UnitConverter.fromBaseUnit(lastWeight, unit);
        }


        weightInput.setText(NumberFormatter.format(Double.toString(lastWeight)));
        // The whole text is selected so typing replaces it instead of appending.
        Selection.selectAll(weightInput.getText());
    }

    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(StringDecoder.decode("", ""));
            // getCurrentFocus can return null, and that exception is swallowed like any other
            // here; HIDE_IMPLICIT_ONLY hides only a keyboard that was not forced open.
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {

        }
    }

    /**
     * Called by the picker listener after initViews has attached the text watcher, so the refilled
     * text is validated as it is set.
     */
    public void refresh() {
        updateWeightField();
    }
}
