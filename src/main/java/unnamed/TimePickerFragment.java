/*
 * Shows an hour and minute picker. On save, it overwrites the stored alarm list with one daily
 * alarm at the picked time, sets a boolean preference, records the time, schedules through
 * ReminderScheduler and navigates on. A boolean passed via newInstance arguments decides whether
 * the cancel button is visible. bindViews looks up the views, and initContent, which dereferences
 * them, wires the clicks, sets the 0–23 and 0–59 ranges and defaults to 20:00. All three buttons
 * go through onClick, which casts the host activity to GuideActivity for navigation.
 */
package unnamed;

import rallalix.abchallenge.waistworkout.fatburningworkout.activity.GuideActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import org.json.JSONArray;

public class TimePickerFragment extends BaseFragment implements View.OnClickListener  {

    /**
     * Argument key shared by newInstance and onCreate, so the flag written in one is read under
     * the same key in the other.
     */
    private static final String argumentKey = StringDecoder.decode("", "");

    private NumberPickerView hourPicker;

    private NumberPickerView minutePicker;

    private View cancelButton;
    private View skipButton;
    private TextView saveButton;

    private boolean showCancelButton;

    public static TimePickerFragment newInstance(boolean showCancelButton) {
        TimePickerFragment fragment = new TimePickerFragment();
        Bundle args = new Bundle();
        args.putBoolean(argumentKey, showCancelButton);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks that arrive after the fragment is detached, when there is no activity for
        // the preference calls or the GuideActivity cast.
        if (!isAdded() || getActivity() == null){
            return;
        }

        switch (v.getId()) {
            case R.id.btnSave:

                AlarmConfig newAlarm = new AlarmConfig();
                newAlarm.hour = hourPicker.getValue();
                newAlarm.minute = minutePicker.getValue();
                newAlarm.enabled = true;
                // Enabled on all seven days.
                newAlarm.days = new boolean[]{true, true, true, true, true, true, true};

                // The stored list is rebuilt with only this alarm, so any previously saved alarms
                // are replaced.
                JSONArray lists = new JSONArray();
                lists.put(newAlarm.toJson());
                Prefs.putString(getActivity(), StringDecoder.decode("", ""), lists.toString());

                // The flag is written only when it is not already true.
                boolean isAlarmOn = Prefs.getBoolean(getActivity(), StringDecoder.decode("", ""), false);
                if (!isAlarmOn){
                    Prefs.putBoolean(getActivity(), StringDecoder.decode("", ""), true);
                }
                Prefs.putLong(getActivity(), StringDecoder.decode("", ""), System.currentTimeMillis());
                ReminderScheduler.getInstance().schedule(getActivity());

                ((GuideActivity) getActivity()).goToIndex();

                break;
            case R.id.btnCancel:
                ((GuideActivity) getActivity()).popFragment();
                break;
            case R.id.btnJump:
                ((GuideActivity) getActivity()).goToIndex();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to true only when arguments exist but lack the key; with no arguments at
            // all, the field stays false and the cancel button is hidden.
            showCancelButton = getArguments().getBoolean(argumentKey, true);
            Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + showCancelButton);
        }
    }

    @Override
    public void bindViews() {
        // 获取视图
        hourPicker = (NumberPickerView) findView(R.id.hourPicker);
        minutePicker = (NumberPickerView) findView(R.id.minutePicker);
        saveButton = (TextView) findView(R.id.btnSave);
        cancelButton = findView(R.id.btnCancel);
        skipButton = findView(R.id.btnJump);
    }

    @Override
    public void initContent() {
        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);

        hourPicker.setContentTextTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        minutePicker.setContentTextTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));

        // 设置小时选择器范围
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);

        // 设置分钟选择器范围
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);

        // 设置初始值为 20:00
        hourPicker.setValue(20);
        minutePicker.setValue(0);

        // INVISIBLE rather than GONE keeps the button's layout space when it is hidden.
        if (showCancelButton) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_time_picker;
    }
}
