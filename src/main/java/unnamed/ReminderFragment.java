/*
 * Shows the saved reminders in a list and lets the user add one, change its time or days, switch
 * it on or off, or delete it. The fragment works on its own copy of the reminders in alarms, which
 * it loads from ReminderStore when the view is created. Every edit changes that copy, and save()
 * then writes the whole list back, which also reschedules the reminder jobs, and redraws the rows.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

// The reminder list of SettingReminder: add, change time and days, switch on and off, delete.
public class ReminderFragment extends Fragment {
    public static final String TAG = "ReminderFragment";

    /**
     * The working copy the adapter reads. It is reloaded from the store on each onCreateView and
     * written back whole by save().
     */
    private final List<AlarmConfig> alarms = new ArrayList<>();
    private BaseAdapter adapter;

    // The activity itself handles the way back when opened from a notification.
    public static ReminderFragment newInstance(boolean openIndexOnExit) {
        return new ReminderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder, container, false);
        // Cleared first so a recreated view does not append the stored reminders a second time.
        alarms.clear();
        alarms.addAll(ReminderStore.getInstance().getAlarms(getActivity()));
        ListView listView = view.findViewById(R.id.reminder_list);
        // The empty view takes the list's place while alarms has no entries.
        listView.setEmptyView(view.findViewById(R.id.reminder_empty));
        adapter = new ReminderAdapter();
        listView.setAdapter(adapter);
        view.findViewById(R.id.reminder_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new reminder starts at hour 20 on every day, switched on, with the minute not
                // set here. It joins the list only once the user confirms a time.
                AlarmConfig alarm = new AlarmConfig();
                alarm.hour = 20;
                alarm.enabled = true;
                Arrays.fill(alarm.days, true);
                pickTime(alarm, true);
            }
        });
        return view;
    }

    /**
     * Persists the full list, where ReminderStore.setAlarms also reschedules the jobs, then
     * refreshes every row.
     */
    private void save() {
        ReminderStore.getInstance().setAlarms(getActivity(), alarms);
        adapter.notifyDataSetChanged();
    }

    /**
     * isNew decides whether a confirmed time appends the alarm; an existing alarm is changed in
     * place. Cancelling the picker saves nothing, so a new alarm is simply dropped.
     */
    private void pickTime(final AlarmConfig alarm, final boolean isNew) {
        new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                alarm.hour = hour;
                alarm.minute = minute;
                if (isNew) {
                    alarms.add(alarm);
                }
                save();
            }
        }, alarm.hour, alarm.minute, DateFormat.is24HourFormat(getActivity())).show();
    }

    private void pickDays(final AlarmConfig alarm) {
        // Ticks go to a clone, so cancelling leaves alarm.days untouched; OK swaps the clone in.
        final boolean[] days = alarm.days.clone();
        // getWeekdays() is indexed by Calendar.SUNDAY = 1 with an empty entry at 0, so the range 1
        // to 8 yields seven names, Sunday first, in line with days[0] to days[6].
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.reminder_repeat)
                .setMultiChoiceItems(Arrays.copyOfRange(DateFormatSymbols.getInstance().getWeekdays(), 1, 8), days,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                days[which] = isChecked;
                            }
                        })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alarm.days = days;
                        save();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private class ReminderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return alarms.size();
        }

        @Override
        public Object getItem(int position) {
            return alarms.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, so the ids shift when a reminder above is
            // deleted.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView keeps its old text and listeners, which is why each value and
            // listener below is set again for this row's alarm.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder, parent, false);
            final AlarmConfig alarm = alarms.get(position);
            // Only the hour and minute are set, on today's date, so that the user's time format
            // can render them.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, alarm.hour);
            calendar.set(Calendar.MINUTE, alarm.minute);
            TextView time = view.findViewById(R.id.reminder_time);
            time.setText(DateFormat.getTimeFormat(parent.getContext()).format(calendar.getTime()));
            time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickTime(alarm, false);
                }
            });
            StringBuilder days = new StringBuilder();
            String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
            for (int i = 0; i < alarm.days.length; i++) {
                if (alarm.days[i]) {
                    // The index shifts by one because getShortWeekdays() starts at 1 for Sunday;
                    // days[0] and days[6] set true give "Sun Sat" in an English locale.
                    days.append(names[i + 1]).append(' ');
                }
            }
            TextView daysView = view.findViewById(R.id.reminder_days);
            daysView.setText(days.toString().trim());
            daysView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickDays(alarm);
                }
            });
            SwitchCompat onOff = view.findViewById(R.id.reminder_switch);
            // The listener is removed before setChecked, so a recycled row's previous listener
            // cannot fire and save another alarm's state.
            onOff.setOnCheckedChangeListener(null);
            onOff.setChecked(alarm.enabled);
            onOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    alarm.enabled = isChecked;
                    save();
                }
            });
            view.findViewById(R.id.reminder_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alarms.remove(alarm);
                    save();
                }
            });
            return view;
        }
    }
}
