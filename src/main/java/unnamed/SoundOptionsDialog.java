/*
 * Builds a dialog with three switches for mute, voice and coach, loads them from the current
 * sound, speech and preference state, and writes each change straight back. Turning mute on saves
 * the voice and coach states and switches both off; turning it off restores them. Turning voice or
 * coach on clears mute without triggering that restore. Click handlers only record a timestamp and
 * log analytics. The state changes themselves run in the checked-change handler, which also
 * notifies the listener after each change.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

public class SoundOptionsDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public interface DismissListener{
        void onDismiss();
        void onChanged();
    }

    private Context context;
    private AlertDialog dialog;
    private DismissListener listener;
    private SwitchCompat soundSwitch;
    private SwitchCompat voiceSwitch;
    private SwitchCompat coachSwitch;

    /**
     * Preference keys that hold the voice and coach switch states saved when mute is turned on and
     * read back when it is turned off.
     */
    private final String voiceStatusBeforeMuteKey = "VOICE_STATUS_BEFORE_MUTE";
    private final String coachStatusBeforeMuteKey = "COACH_STATUS_BEFORE_MUTE";

    // When false, a change of the mute switch leaves the voice and coach switches as they are.
    private boolean suppressToggleCascade = true;

    public SoundOptionsDialog(Context context){
        this.context = context;

        AlertDialog.Builder _360DialogBuilder = new AppDialogBuilder(context);
        View _360View = LayoutInflater.from(context).inflate(R.layout.sound_options_360, null);
        soundSwitch = (SwitchCompat)_360View.findViewById(R.id.mute_switch);
        voiceSwitch = (SwitchCompat)_360View.findViewById(R.id.voice_switch);
        coachSwitch = (SwitchCompat)_360View.findViewById(R.id.coach_switch);
        LinearLayout newCourseLL = (LinearLayout)_360View.findViewById(R.id.new_course_ll);
        SettingsManager settingsManager = SettingsManager.getInstance(context);
        if (!settingsManager.isNewCourseEnabled()) {
            newCourseLL.setVisibility(View.GONE);
        }
        // The mute switch shows the muted state directly, so checked means muted. The voice switch
        // shows the inverse of the disabled flag, and coach defaults to on when no preference is
        // stored.
        boolean sound = TtsSpeaker.isSoundMuted(context);
        boolean voiceState = !TtsSpeaker.getInstance().isVoiceDisabled(context.getApplicationContext());
        boolean coachState  = Prefs.getBoolean(context, "enable_coach_tip", true);
        // Listeners are attached only after these initial setChecked calls, so loading the state
        // neither writes it back nor notifies anyone.
        soundSwitch.setChecked(sound);
        voiceSwitch.setChecked(voiceState);
        coachSwitch.setChecked(coachState);

        // Each switch gets a click listener for logging and a checked-change listener for state
        // changes. A user tap fires both, while a programmatic setChecked fires only the
        // checked-change one.
        soundSwitch.setOnClickListener(this);
        voiceSwitch.setOnClickListener(this);
        coachSwitch.setOnClickListener(this);

        soundSwitch.setOnCheckedChangeListener(this);
        voiceSwitch.setOnCheckedChangeListener(this);
        coachSwitch.setOnCheckedChangeListener(this);


        _360DialogBuilder.setView(_360View);
        // The positive button only closes the dialog, because changes are already saved as each
        // switch moves.
        _360DialogBuilder.setPositiveButton(R.string.sound_option_title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (SoundOptionsDialog.this.dialog != null && SoundOptionsDialog.this.dialog.isShowing()) {
                        SoundOptionsDialog.this.dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Runs however the dialog is closed, so the listener hears about every dismissal.
        _360DialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(SoundOptionsDialog.this.listener != null){
                    SoundOptionsDialog.this.listener.onDismiss();
                }
            }
        });
        dialog = _360DialogBuilder.create();
    }

    public void setDismissListener(DismissListener listener){
        this.listener = listener;
    }

    /**
     * Shows the dialog only if it is not already visible, but logs the display event on every
     * call. Exceptions are printed and swallowed.
     */
    public void show(){
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
            AnalyticsLogger.logEvent(context, "声音弹窗", "显示", "");
            AnalyticsLogger.log(context, "声音弹窗-显示");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The cast relies on only the three switches registering this listener.
        SwitchCompat swt = (SwitchCompat)v;
        boolean isChecked = swt.isChecked();
        // Every user tap on any switch stamps the last-modified time in milliseconds since the
        // epoch.
        Prefs.putLong(context, "sound_options_last_modified_time", System.currentTimeMillis());
        if(id == R.id.mute_switch){
            AnalyticsLogger.logEvent(context, "声音弹窗", "sound", "" + isChecked);
            AnalyticsLogger.log(context, "声音弹窗-sound");
            AnalyticsLogger.log(context, "action_sound", "sound:" + isChecked);
        }
        else if(id == R.id.coach_switch){
            AnalyticsLogger.logEvent(context, "声音弹窗", "coach", "" + isChecked);
            AnalyticsLogger.log(context, "声音弹窗-coach" + isChecked);
            AnalyticsLogger.log(context, "action_sound", "coach" + isChecked);
        }
        else if(id == R.id.voice_switch){
            AnalyticsLogger.logEvent(context, "声音弹窗", "voice", "" + isChecked);
            AnalyticsLogger.log(context, "action_sound", "voice" + isChecked);
            AnalyticsLogger.log(context, "声音弹窗-voice" + isChecked);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
        int id = switchView.getId();
        if(id == R.id.mute_switch){
            // Muting is applied to both the speech engine and the sound player before the cascade
            // below.
            TtsSpeaker.setSoundMuted(context, isChecked);
            SoundPlayer.getInstance(context).setMuted(isChecked);
            // On mute, voice and coach are saved to preferences and turned off. Each setChecked
            // re-enters this method for that switch. For example, with voice on and coach off,
            // turning mute on saves true and false and clears both; turning mute off sets voice on
            // and coach off again.
            if(suppressToggleCascade) {
                if (isChecked) {
                    Prefs.putBoolean(context, voiceStatusBeforeMuteKey, voiceSwitch.isChecked());
                    Prefs.putBoolean(context, coachStatusBeforeMuteKey, coachSwitch.isChecked());
                    voiceSwitch.setChecked(false);
                    coachSwitch.setChecked(false);
                } else {
                   // If nothing was saved, the switches' current states are the defaults, so they
                   // stay as they are.
                   boolean voicePrev = Prefs.getBoolean(context, voiceStatusBeforeMuteKey, voiceSwitch.isChecked());
                   boolean coachPrev = Prefs.getBoolean(context, coachStatusBeforeMuteKey, coachSwitch.isChecked());
                   voiceSwitch.setChecked(voicePrev);
                   coachSwitch.setChecked(coachPrev);
                }
            }
            // Reset after every mute change, so a lowered flag covers only the one nested change
            // it was lowered for.
            suppressToggleCascade = true;
        }
        else if(id == R.id.voice_switch){
            // Turning voice on while muted unmutes. The flag is lowered so the nested mute change
            // skips the restore and does not overwrite the switch the user just set.
            if(isChecked == true){
                suppressToggleCascade = false;
                soundSwitch.setChecked(false);
                suppressToggleCascade = true;
            }
            TtsSpeaker.getInstance().refreshVoiceState(context.getApplicationContext(), true);
        }
        else if(id == R.id.coach_switch){
            if(isChecked == true){
                suppressToggleCascade = false;
                soundSwitch.setChecked(false);
                suppressToggleCascade = true;
            }
            // Coach state is stored on every change, including changes made by the mute cascade.
            Prefs.putBoolean(context, "enable_coach_tip", isChecked);
        }

        // Runs for every checked change, including the nested ones from the cascade, so one tap on
        // mute can notify the listener up to three times.
        if(listener != null){
            listener.onChanged();
        }
    }
}
