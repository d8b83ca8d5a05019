/*
 * Builds and shows a non-cancelable debug settings dialog whose controls read and write shared app
 * state: static ConfigFlags and TimerConfig fields, the AppSettings and TtsConfig singletons, and
 * values kept through Prefs. Every control gets its starting state before its listener is
 * attached, so filling in the dialog writes nothing back. For the two rows paired with a switch, a
 * row click calls setChecked on the switch, which fires that switch's listener, so both paths
 * reach the same state. Other rows open exercise screens, a debug ad screen, or an action list
 * generated by scanning loaded text with a regular expression.
 */
package unnamed;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.DebugAdActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.cylalor.thirtydaylib.activity.AllExerciseActivity;
import com.cylalor.thirtydaylib.activity.LWDoActionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SettingsDialogHelper {
    public static void showSettingsDialog(final Activity activity) {
        View inflate;
        // The dialog is created first so the close button's listener can capture it and dismiss it
        // later.
        final AlertDialog create = new AlertDialog.Builder(activity).create();
        inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_setting, null);
        final LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_fast_workout);
        final SwitchCompat switchCompat = (SwitchCompat) inflate.findViewById(R.id.switch_fw);
        final SwitchCompat switchCompat2 = (SwitchCompat) inflate.findViewById(R.id.switch_b);
        LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.ll_all_exercise);
        LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(R.id.ll_workouts);
        LinearLayout linearLayout5 = (LinearLayout) inflate.findViewById(R.id.ll_ad);
        LinearLayout linearLayout6 = (LinearLayout) inflate.findViewById(R.id.ll_unlock);
        LinearLayout linearLayout7 = (LinearLayout) inflate.findViewById(R.id.ll_switch_b);
        RadioButton radioButton = (RadioButton) inflate.findViewById(R.id.rb_original);
        RadioButton radioButton2 = (RadioButton) inflate.findViewById(R.id.rb_full_screen);
        Button button = (Button) inflate.findViewById(R.id.button_close);
        final SwitchCompat switchCompat3 = (SwitchCompat) inflate.findViewById(R.id.switch_f);
        switchCompat.setChecked(ConfigFlags.fastWorkout);
        final boolean checked = Prefs.getBoolean(activity, StringDecoder.decode("", ""), false);
        final int selected = Prefs.getInt(activity, StringDecoder.decode("", ""), -1);
        switchCompat3.setChecked(checked);
        // The default of -1, or any stored value other than 0 or 1, leaves both radio buttons
        // unchecked.
        if (selected == 0) {
            radioButton.setChecked(true);
        } else if (selected == 1) {
            radioButton2.setChecked(true);
        }
        final CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.checkbox_start);
        final CheckBox checkBox2 = (CheckBox) inflate.findViewById(R.id.checkbox_rest);
        final CheckBox checkBox3 = (CheckBox) inflate.findViewById(R.id.checkbox_rest_end);
        checkBox.setChecked(AppSettings.getInstance().startEnabled);
        checkBox2.setChecked(AppSettings.getInstance().restEnabled);
        checkBox3.setChecked(AppSettings.getInstance().restEndEnabled);
        // The three checkboxes write straight into AppSettings fields in memory; nothing in this
        // dialog saves them through Prefs.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                AppSettings.getInstance().startEnabled = z;
            }
        });
        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                AppSettings.getInstance().restEnabled = z;
            }
        });
        checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                AppSettings.getInstance().restEndEnabled = z;
            }
        });
        switchCompat2.setChecked(Prefs.getBoolean(activity, StringDecoder.decode("", ""), false));
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping the flag and then calling setChecked fires the switch listener below
                // whenever the state changes, which also copies the value into TtsConfig.
                ConfigFlags.fastWorkout = !ConfigFlags.fastWorkout;
                switchCompat.setChecked(ConfigFlags.fastWorkout);
                // Only turning fast workout on touches the timers, setting both intervals to
                // 120000; turning it off keeps whatever values they already had.
                if (ConfigFlags.fastWorkout) {
                    TimerConfig.primaryInterval = 120000;
                    TimerConfig.secondaryInterval = 120000;
                }
            }
        });
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Runs both for direct taps on the switch and for the row click above, mirroring
                // the switch state into ConfigFlags and TtsConfig.loaded.
                ConfigFlags.fastWorkout = z;
                TtsConfig.getInstance().loaded = z;
                ConfigFlags.fastWorkout = z;
            }
        });
        linearLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the stored flag fresh on each click instead of trusting the switch,
                // inverts it and saves it; setChecked then fires the switch listener, which saves
                // the same value again.
                boolean z = !Prefs.getBoolean(activity, StringDecoder.decode("", ""), false);
                Prefs.putBoolean(activity, StringDecoder.decode("", ""), z);
                switchCompat2.setChecked(z);
            }
        });
        switchCompat2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                Prefs.putBoolean(activity, StringDecoder.decode("", ""), z);
            }
        });
        linearLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, AllExerciseActivity.class));
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses only while showing, so repeated taps do nothing; since the dialog is
                // not cancelable, this button is the control here that closes it.
                Dialog dialog = create;
                if (dialog != null && dialog.isShowing()) {
                    create.dismiss();
                }
            }
        });
        linearLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList arrayList = new ArrayList();
                HashMap hashMap = new HashMap();
                String content = ActionUtils.loadText(activity, StringDecoder.decode("", ""));
                try {
                    // Each match's first group, with spaces removed, must parse as an int; a
                    // failed parse or any other exception ends the scan, and ids collected before
                    // it are still used.
                    Matcher matcher = Pattern.compile(StringDecoder.decode("", "")).matcher(content);
                    while (matcher.find()) {
                        String group = matcher.group(1);
                        if (group != null) {
                            int parseInt = Integer.parseInt(group.replace(" ", ""));
                            // Keying the map by id drops duplicates, and the key set's iteration
                            // order, not the text order, sets the list order: text listing 12, 3,
                            // 12 yields two actions, for 3 and 12, in HashMap order.
                            hashMap.put(Integer.valueOf(parseInt), Integer.valueOf(parseInt));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (Integer id : (Set<Integer>) hashMap.keySet()) {
                    WorkoutAction action = new WorkoutAction();
                    action.actionId = id.intValue();
                    // Each generated action gets time 20 and no unit, so getUnitType reports 1 for
                    // it.
                    action.time = 20;
                    arrayList.add(action);
                }
                Intent intent = new Intent(activity, LWDoActionActivity.class);
                // The list travels as a Serializable extra, which works because ArrayList and
                // WorkoutAction are both Serializable.
                intent.putExtra(LWDoActionActivity.EXTRA_LIST, arrayList);
                intent.putExtra(LWDoActionActivity.EXTRA_IS_DEBUG, true);
                activity.startActivity(intent);
            }
        });
        linearLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, DebugAdActivity.class));
            }
        });
        linearLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlock only ever sets the AppSettings flag to true; nothing in this dialog sets
                // it back.
                AppSettings.getInstance().unlocked = true;
            }
        });
        switchCompat3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                Prefs.putBoolean(activity, StringDecoder.decode("", ""), z);
            }
        });
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Writing only when z is true means an uncheck event stores nothing; 0 and 1 are
                // the values matched at setup.
                if (z) {
                    Prefs.putInt(activity, StringDecoder.decode("", ""), 0);
                }
            }
        });
        radioButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                if (z) {
                    Prefs.putInt(activity, StringDecoder.decode("", ""), 1);
                }
            }
        });
        // Not cancelable blocks back-press and outside-touch dismissal, leaving the close button
        // as the way out.
        create.setCancelable(false);
        create.setView(inflate);
        create.show();
    }
}
