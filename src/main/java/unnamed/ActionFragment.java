/*
 * Runs one exercise screen: it shows the current exercise's name, animated image frames and
 * progress, and moves to the next step when the time runs out or the user skips. Two
 * java.util.Timer threads, a one-second exercise tick and a lead-in countdown, hand UI work to one
 * Handler as four message codes: progress redraw, a self-rescheduling frame animation, finishing,
 * and a countdown tick. bindData resets the per-exercise counters. Timed or skippable exercises
 * then get the 3-2-1 countdown, which ends by calling startTimer; the others call startTimer
 * directly. The shared state and stopped flags gate every tick and frame, and stopExercise cancels
 * both timers and drops queued messages. Voice cues for halfway, the last three seconds and coach
 * tips go through TtsSpeaker.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylalor.thirtydaylib.activity.LWDoActionActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ActionFragment extends BaseFragment {
    private ImageView actionImage;
    private TextView nameText;
    private ProgressBar progressBar;
    private TextView countText;
    private ImageView videoButton, soundButton;
    private ImageView bottomButton;
    private ImageView bottomButtonAlt;
    private ImageView previousButton, nextButton;
    private RelativeLayout countLayout, timeLayout;
    private View skipButton;
    private ImageView nextLabel, previousLabel;
    private LinearLayout countdownLayout;
    private TextView countdownText;
    /**
     * Fires once per second to advance elapsedSeconds and progress; it is replaced rather than
     * reused because a cancelled java.util.Timer cannot accept new tasks.
     */
    private Timer actionTimer;
    /**
     * Posts a countdown tick every second starting immediately; set to null once the countdown
     * reaches zero.
     */
    private Timer countdownTimer;
    // Handler message codes
    private final int msgTick = 0; // update progress UI
    private final int msgVoice = 1; // image animation frame
    private final int msgCountdown = 2; // exercise finished, move on to the next one
    private final int msgFinish = 3; // lead-in countdown tick
    /**
     * Frame paths for the current exercise, reloaded by bindData; its size bounds imageIndex in
     * the animation loop.
     */
    private ArrayList<String> actionImages = new ArrayList<String>();
    /**
     * Whether this is a time-based exercise (vs. rep-based/counted).
     */
    private boolean timeBased;
    /**
     * Set to paused only while the sound dialog is open; the timer task and the handler both skip
     * their work while paused, separately from the stopped flag.
     */
    private final int STATE_ACTIVE = 10; // not paused
    private final int STATE_PAUSED = 11;
    private int state = STATE_ACTIVE;
    /**
     * Seconds done for timed or skippable exercises, where reaching time + 1 ends the exercise;
     * counted exercises still increment it once per tick.
     */
    private int progress;
    private int imageIndex = 0;
    /**
     * Set by stopExercise and pauseCountdown, cleared by resumeCountdown and initContent; while
     * true the timer task skips ticks and the frame loop stops rescheduling itself.
     */
    private boolean stopped;
    /**
     * Cached by bindData; gates the coach tip on the counted-exercise path of the timer.
     */
    private boolean isMember = false;
    /**
     * True from a speech request until its onDone callback reports the same text.
     */
    private boolean voiceBusy;
    private Runnable pendingVoiceTask;
    private int savedElapsed;
    /**
     * Incremented on each unpaused tick and copied into exerciseState.stepStartTime; seekTo can
     * set it directly.
     */
    public int elapsedSeconds;
    private long lastTime = 0;
    /**
     * When true, resetState() won't zero the counters (used for seeking).
     */
    private boolean skipReset = false;
    /**
     * Runs on the thread that created the fragment, so the timer threads pass view updates to it
     * as message codes instead of touching views themselves.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isActive()) {
                return;
            }
            if (msg.what == msgTick) {
                // update progress bar and time display
                if (state == STATE_PAUSED) {
                    // A paused tick leaves the bar and text as they are; the next timer tick posts
                    // again.
                    return;
                }
                if (!isActive()) {
                    return;
                }
                progressBar.setProgress(progress);

                // Secondary progress is a percentage of the exercise time, e.g. progress 15 of
                // time 30 gives 15 * 100 / 30 = 50.
                if (timeBased || exerciseState.isSkippable()) {
                    ((LWDoActionActivity) getActivity()).updateSecondaryProgress(progress * 100 / exerciseState.getCurrentExercise().time);
                }

                if (exerciseState.getCurrentExercise() != null) {
                    updateCountText();
                }
            } else if (msg.what == msgVoice) {
                // cycle through exercise image frames as animation
                if (stopped) {
                    // Returning without rescheduling ends the frame loop; resumeAction, startTimer
                    // and the sound dialog's dismiss restart it by sending msgVoice again.
                    return;
                }

                if (state == STATE_PAUSED) {
                    return;
                }
                if (!stopped) {
                    // Wrapped before reading, so an index left past the end of a shorter frame
                    // list starts over at 0.
                    if (imageIndex > actionImages.size() - 1) {
                        imageIndex = 0;
                    }
                    // A null or recycled bitmap keeps the previous frame; OutOfMemoryError is
                    // caught as well, so a failed decode only skips this frame.
                    try {
                        Bitmap bitmap = exerciseState.getBitmap(getActivity(), imageIndex);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            actionImage.setImageBitmap(bitmap);
                        }
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Advanced even when no bitmap was shown, so the loop moves past an unreadable
                // frame.
                imageIndex++;

                if (isActive()) {
                    // The delay between frames comes from ActionDataLoader and depends on the
                    // exercise id and speed.
                    handler.sendEmptyMessageDelayed(msgVoice,
                            ActionDataLoader.getFrameDelay(exerciseState.currentInfo.id, exerciseState.currentInfo.speed));
                }
            } else if (msg.what == msgCountdown) {
                // Posted by the timer task once progress passes the exercise time, so moving to
                // the next step runs on the handler's thread.
                skipAction();
            } else if (msg.what == msgFinish) {
                try {
                    // countdownSeconds starts at 3 and ticks arrive 1 s apart from time 0, so the
                    // screen shows 3, 2, 1. The fourth tick (value 0) starts the exercise timer,
                    // speaks the start cue once and hides the overlay.
                    if (countdownSeconds <= 0) {
                        startTimer();
                        if (!countdownShown) {
                            TtsSpeaker.getInstance().speak(getActivity(), toSpeechText(getString(R.string.let_me_go)), true);
                            countdownShown = true;
                        }

                        countdownLayout.setVisibility(View.GONE);
                        // Stops further ticks; startCountdown builds a new Timer when it finds
                        // null.
                        countdownTimer.cancel();
                        countdownTimer = null;
                    } else {
                        countdownText.setText("" + countdownSeconds);
                        // The countdown animation uses a quarter of the screen height as its top
                        // padding.
                        int topPadding = getActivity().getResources().getDisplayMetrics().heightPixels / 4;
                        AnimUtils.createCountdownAnim(countdownText, countdownText.getTextSize(), topPadding).start();
                    }
                    countdownSeconds--;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Remaining lead-in seconds before the exercise starts (3,2,1 countdown).
     */
    private int countdownSeconds = 3;
    /**
     * Whether the start cue has already been spoken for this exercise.
     */
    private boolean countdownShown = false;
    int mode = 0;

    /**
     * Zeroes the per-exercise counters before a new exercise binds. If seekTo just set skipReset,
     * the seeked values survive this one call and the flag is cleared instead.
     */
    private void resetState() {
        if (!skipReset) {
            elapsedSeconds = 0;
            imageIndex = 0;
            progress = 0;
            finished = false;

            exerciseState.stepStartTime = 0;
            countdownSeconds = 3;
            countdownShown = false;
        } else {
            skipReset = false;
        }
    }

    /**
     * Loads the current exercise and starts it: frame list and frames, counter reset, first frame,
     * then countdown or timer, title and count text. Does nothing once the fragment is inactive.
     */
    private void bindData() {
        if (!isActive()) {
            return;
        }
        // Check membership and time-based mode for the current exercise
        isMember = SettingsManager.getInstance(getActivity()).isMember();
        timeBased = exerciseState.isCurrentTimed();

        // The video button shows only when the exercise has a video URL.
        if (TextUtils.isEmpty(exerciseState.getCurrentVideoUrl(getActivity()))) {
            videoButton.setVisibility(View.GONE);
        } else {
            videoButton.setVisibility(View.VISIBLE);
        }

        // Clears the previous exercise's frame before the new bitmap is drawn.
        actionImage.setImageResource(android.R.color.transparent);

        actionImages = exerciseState.getCurrentImages(getActivity());
        PlayerActionInfo info = exerciseState.getCurrentInfo();
        WorkoutAction exerciseRef = exerciseState.getCurrentExercise();
        ActionDataLoader.loadFrames(getActivity(), info.id);
        // Runs after the frames load but before frame imageIndex is drawn, so a normal bind shows
        // frame 0 and a seek shows its computed frame.
        resetState();

        try {
            Bitmap bitmap = exerciseState.getBitmap(getActivity(), imageIndex);
            if (bitmap != null && !bitmap.isRecycled()) {
                actionImage.setImageBitmap(bitmap);
                // Steps past the frame just shown, so the first animation message shows the next
                // one.
                imageIndex++;
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts only after the counters are reset, because startTimer pushes progress to the bar
        // at once.
        startExerciseOrCountdown();
        // The exercise's time field is passed as the rep text; counted exercises show it as "x N".
        setTitle(exerciseState.getCurrentInfo().name, "" + exerciseRef.time);
        updateCountText();
        if (LayoutUtils.isRtl(getActivity())) {
            nameText.setGravity(Gravity.RIGHT);
        }
    }

    /**
     * Hides the previous controls on the first exercise and wires the next, previous and skip
     * controls. initContent calls it after setting its own nextButton listener, so the listener
     * set here replaces that one.
     */
    private void setupClickListeners() {
        if (!isActive()) {
            return;
        }
        previousButton.setVisibility(View.VISIBLE);
        previousLabel.setVisibility(View.VISIBLE);
        if (exerciseState.index == 0) {
            previousButton.setVisibility(View.GONE);
            previousLabel.setVisibility(View.GONE);
        } else {
            exerciseState.exercises.size();
        }

        nextButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                onNextClicked();
            }
        });
        previousButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPreviousClicked();
            }
        });
        nextLabel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextClicked();
            }
        });
        previousLabel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPreviousClicked();
            }
        });
        skipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAction();
            }
        });
    }

    /**
     * Shows the current progress over the total (e.g. 12"/30").
     */
    private void updateCountText() {
        // Styles the two parts separately. With progress 12 of 30 the text is 12"/30" and blueEnd
        // = 3, so 12" is blue at 40 dp and /30" is dark at 24 dp.
        try {
            int s1 = DensityUtils.dpToPx(getActivity(), 40);
            int s2 = DensityUtils.dpToPx(getActivity(), 24);
            String s = progress + "\"" + "/" + exerciseState.getCurrentExercise().time + "\"";
            SpannableString ss = new SpannableString(s);
            int blueEnd = (progress + "\"").length();
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bg_blue)), 0, blueEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#de0a1833")), blueEnd, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(s1), 0, blueEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(s2), blueEnd, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            countText.setText(ss);
        } catch (Exception e1) {
            e1.printStackTrace();
            // If the span styling throws, an HTML string gives the same two colours, with the
            // total in small text.
            String s = "<font color= '#4285F4'> " + progress + "\"</font><font color= '#de0a1833'><small>/" + exerciseState.getCurrentExercise().time + "\"</small></font>";
            countText.setText(Html.fromHtml(s));
        }
    }

    /**
     * Speaks text as a coach cue only when voice is enabled in Prefs and coach tips are on.
     * voiceBusy stays true until the speaker reports finishing the same text, compared
     * case-insensitively.
     */
    private void speakText(final String text, boolean force, boolean fromSettings) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!isActive()) {
            return;
        }
        boolean allowTips = Prefs.isVoiceEnabled(getActivity());
        if (!allowTips) {
            return;
        }

        if (exerciseState.isCoachTipEnabled()) {
            voiceBusy = true;
            TtsSpeaker.getInstance().speakRequest(getActivity(), new SpeechRequest(text, 1), force, new SpeechCallback() {
                @Override
                public void onDone(String textUtt) {
                    if (!(text == null || textUtt == null)) {
                        if (TextUtils.equals(textUtt.toLowerCase(), text.toLowerCase())) {
                            voiceBusy = false;
                        }
                    }
                }
            }, true);
        }

    }

    /**
     * True only when the timer ran out rather than the user skipping; passed to nextStep and
     * cleared by resetState.
     */
    private boolean finished = false;

    /**
     * Restarts the lead-in countdown on a fresh Timer that ticks first at once and then every
     * second, each tick posting msgFinish. Does nothing if the fragment is not attached.
     */
    private void startCountdown() {
        if (!isAdded()) {
            return;
        }
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        } else {
            countdownTimer.cancel();
            countdownTimer = new Timer();
        }
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = msgFinish;
                message.obj = countdownSeconds;
                handler.sendMessage(message);
            }
        }, 0, 1000);
    }

    /**
     * Timed or skippable exercises get the 3-2-1 lead-in countdown first;
     * the others start right away.
     */
    private void startExerciseOrCountdown() {
        if ((timeBased) || exerciseState.isSkippable()) {
            startCountdown();
        } else {
            startTimer();
            // The start cue is spoken at most once per exercise; resetState re-arms it.
            if (!countdownShown) {
                TtsSpeaker.getInstance().speak(getActivity(), toSpeechText(getString(R.string.let_me_go)), true);
                countdownShown = true;
            }
        }
    }

    /**
     * Posts the current coach tip to the handler for speech. This happens only for members, and
     * only while coach tips are on and a tip exists; forceInterrupt becomes speakText's force
     * flag.
     */
    private void postVoiceCue(final boolean forceInterrupt) {
        if (!isActive()) {
            return;
        }
        boolean isMember = SettingsManager.getInstance(getActivity()).isMember();
        if (!isMember) {
            return;
        }
        savedElapsed = elapsedSeconds;
        pendingVoiceTask = new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isActive()) {
                        return;
                    }

                    if (!exerciseState.isCoachTipEnabled()) {
                        return;
                    }
                    if (!TextUtils.isEmpty(exerciseState.currentTip)) {
                        speakText(exerciseState.currentTip, forceInterrupt, false);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        };
        handler.post(pendingVoiceTask);
    }

    /**
     * Timed exercises show the count text and the bare name. Counted ones hide the count text and
     * append a blue " x reps" through HTML.
     */
    private void setTitle(final String exerciseName, final String reps) {
        String showName = exerciseName;
        if (exerciseState.isCurrentTimed()) {

            countText.setVisibility(View.VISIBLE);
        } else {

            countText.setVisibility(View.GONE);
            showName += "<font color= '#4285F4'>&nbsp;x " + reps + "</font>";
        }
        nameText.setText(Html.fromHtml(showName));
        // The line count is known only after layout, so the check is posted. If the styled title
        // wraps past two lines, it is replaced by the plain name capped at two lines.
        nameText.post(new Runnable() {
            @Override
            public void run() {
                if (nameText.getLineCount() > 2) {
                    nameText.setText(exerciseName);
                    nameText.setMaxLines(2);
                }
            }
        });
    }

    /**
     * Cancels both timers but keeps the references; startTimer and startCountdown replace
     * cancelled ones with new Timer objects.
     */
    private void cancelTimers() {
        if (actionTimer != null) {
            actionTimer.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Pauses the exercise while the sound options dialog is open and resumes it on dismiss;
     * onChanged clears voiceBusy.
     */
    private void showVoiceDialog() {
        if (!isActive()) {
            return;
        }
        SoundOptionsDialog soundDialog = new SoundOptionsDialog(getActivity());
        soundDialog.setDismissListener(new SoundOptionsDialog.DismissListener() {
            @Override
            public void onChanged() {
                try {
                    if (!isActive()) {
                        return;
                    }
                    voiceBusy = false;

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onDismiss() {
                if (state == STATE_PAUSED) {
                    state = STATE_ACTIVE;
                    // Clearing queued frame messages before sending one keeps a single animation
                    // loop running.
                    handler.removeMessages(msgVoice);
                    handler.sendEmptyMessage(msgVoice);
                }
            }
        });
        soundDialog.show();
        // Only an active exercise becomes paused, and this is the only place state is set to
        // paused.
        if (state == STATE_ACTIVE) {
            state = STATE_PAUSED;
        }

    }

    /**
     * Gives the second at which the coach tip is posted: 7 for exercises of 14 s or more,
     * otherwise a third of the time, e.g. 9 gives 3. Below 3 s it is 0, which progress never
     * equals because it is at least 1 after its increment.
     */
    private int voiceInterval(int totalTime) {
        int interval;
        if (totalTime >= 14) {
            interval = 7;
        } else {
            interval = totalTime / 3;
        }
        return interval;
    }

    /**
     * Logs the tap, then skips through skipAction; failures are only printed.
     */
    private void onNextClicked() {
        if (!isActive()) {
            return;
        }
        AnalyticsLogger.logEvent(getActivity(), "运动页面", "点击next", "");
        AnalyticsLogger.log(getActivity(), "运动页面-点击next");
        try {
            skipAction();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Logs the tap, calls the activity's advanceStep(false, false), then stops this exercise's
     * timers and animation.
     */
    private void onPreviousClicked() {
        if (!isActive()) {
            return;
        }
        AnalyticsLogger.logEvent(getActivity(), "运动页面", "点击previous", "");
        AnalyticsLogger.log(getActivity(), "运动页面-点击previous");

        try {
            ((LWDoActionActivity) getActivity()).advanceStep(false, false);
            restartAction();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Halts the current exercise: it clears the bar and the activity's progress indicators,
     * cancels both timers, drops queued progress and frame messages, and calls actionListener with
     * 1. stopped is set even if one of these steps throws.
     */
    private void stopExercise() {
        try {
            progressBar.setProgress(0);
            if (getActivity() instanceof LWDoActionActivity) {
                ((LWDoActionActivity) getActivity()).resetSecondaryProgress();
                ((LWDoActionActivity) getActivity()).buildProgressIndicators();
            }

            cancelTimers();
            handler.removeMessages(msgTick);
            handler.removeMessages(msgVoice);
            if (actionListener != null) {
                actionListener.onAction(1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        stopped = true;
    }

    /**
     * Clears any pause before stopping, so the next bound exercise starts active.
     */
    public void restartAction() {
        state = STATE_ACTIVE;
        stopExercise();
    }

    /**
     * Seeks to the given elapsed second, recalculating image index and progress.
     */
    public void seekTo(int seconds) {
        state = STATE_ACTIVE;
        // Makes the next resetState keep the values set here.
        skipReset = true;
        elapsedSeconds = seconds;
        // The frame index is seconds / 2 rounded up, then wrapped by the frame count: 7 s with 4
        // frames gives 3, then 4, then 0. imagePaths must be non-empty because its size is the
        // divisor.
        imageIndex = seconds / 2;
        if (seconds % 2 >= 1) {
            imageIndex++;
        }
        imageIndex = imageIndex % exerciseState.imagePaths.size();
        if (exerciseState.isCurrentTimed() || exerciseState.isSkippable()) {
            progress = seconds;
        } else {
            // For counted exercises progress is seconds / 4 rounded up: 7 s gives 1, then 2.
            progress = seconds / 4;
            if (seconds % 4 >= 1) {
                progress++;
            }
        }
    }

    @Override
    protected void resumeAction() {
        if (!isActive()) {
            return;
        }
        state = STATE_ACTIVE;
        // Removing queued frame messages first keeps a single animation loop; resumeCountdown then
        // restarts the timer.
        handler.removeMessages(msgVoice);
        handler.sendEmptyMessage(msgVoice);
        resumeCountdown();
    }

    @Override
    public void pauseCountdown() {
        try {
            // The timer keeps running. Elapsed time and progress stop advancing because the tick
            // checks stopped, and queued UI messages are dropped.
            stopped = true;
            handler.removeMessages(msgTick);
            handler.removeMessages(msgVoice);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    @Override
    public void resumeCountdown() {
        // startTimer makes a new timer, so elapsed time and progress continue from their current
        // values.
        stopped = false;
        startTimer();
    }

    /**
     * Pushes the current progress to the bar and restarts the frame loop. It then schedules a
     * one-second tick on a new Timer, first firing one second from now; both the end of the
     * countdown and direct starts come through here.
     */
    public void startTimer() {

        if (!isActive()) {
            return;
        }

        handler.sendEmptyMessage(msgTick);
        progressBar.setMax(exerciseState.getCurrentExercise().time);
        progressBar.setProgress(progress);
        handler.removeMessages(msgVoice);
        handler.sendEmptyMessage(msgVoice);
        if (actionTimer == null) {
            actionTimer = new Timer();
        } else {
            actionTimer.cancel();
            actionTimer = new Timer();
        }
        actionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // A detached fragment stops both timers from inside the task.
                    if (!isActive()) {
                        cancelTimers();
                        return;
                    }
                    if (state == STATE_PAUSED || stopped) {
                        return;
                    }
                    int totalTime = exerciseState.getCurrentExercise().time;
                    elapsedSeconds++;
                    onCountdown(elapsedSeconds);
                    exerciseState.stepStartTime = elapsedSeconds;
                    if (progress <= totalTime && !stopped) {

                        if (!isActive()) {
                            return;
                        }
                        if (state == STATE_PAUSED) {
                            return;
                        }

                        // Timed or skippable: progress counts seconds and the exercise ends when
                        // it reaches time + 1, e.g. time 30 ends on the 31st tick.
                        if (timeBased || exerciseState.isSkippable()) {
                            if (progress <= totalTime) {
                                progress++;
                                if (progress == (totalTime + 1)) {
                                    cancelTimers();
                                    finished = true;
                                    // Timers are cancelled here on the timer thread; the move to
                                    // the next step is left to the handler.
                                    handler.sendEmptyMessage(msgCountdown);
                                    return;
                                } else {
                                    handler.sendEmptyMessage(msgTick);
                                }
                            }

                            // The halfway cue plays only for exercises over 15 s and when sound is
                            // not muted; time 30 speaks it at progress 15.
                            if (progress == totalTime / 2 && totalTime > 15 && exerciseState.isCoachTipEnabled() && !TtsSpeaker.getInstance().isMuted(getActivity())) {
                                voiceBusy = true;
                                TtsSpeaker.getInstance().speakWithCallback(getActivity(), toSpeechText(getString(R.string.haif_way)), false, new SpeechCallback() {
                                    @Override
                                    public void onDone(String text) {
                                        if (TextUtils.equals(text, toSpeechText(getString(R.string.haif_way)))) {
                                            voiceBusy = false;
                                        }
                                    }
                                });
                            }

                            if (progress == voiceInterval(totalTime)) {
                                postVoiceCue(true);
                            }

                            // Counts down the last three seconds for exercises over 15 s: time 30
                            // speaks 3, 2, 1 at progress 28, 29 and 30. When muted, a beep plays
                            // instead.
                            if (progress > totalTime - 3 && progress <= totalTime && totalTime > 15) {
                                if (!TtsSpeaker.getInstance().isMuted(getActivity())) {
                                    TtsSpeaker.getInstance().speak(getActivity(), toSpeechText((totalTime - progress + 1) + ""), false);
                                } else {
                                    SoundPlayer.getInstance(getActivity()).play(SoundPlayer.BEEP);
                                }
                            }

                        } else {
                            // Counted exercises do not end from the timer; here progress only
                            // triggers the coach tip at voiceInterval.
                            progress++;
                            if (isMember) {
                                if (progress == voiceInterval(totalTime)) {
                                    if (exerciseState.isCoachTipEnabled()) {
                                        postVoiceCue(true);
                                    }
                                }
                            }
                        }

                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }, 1000, 1000);
    }

    @Override
    public void bindViews() {
        actionImage = (ImageView) findView(R.id.action_image);
        nameText = (TextView) findView(R.id.action_name);
        progressBar = (ProgressBar) findView(R.id.progressBar);
        countText = (TextView) findView(R.id.count_text);
        soundButton = (ImageView) findView(R.id.sound_button);
        bottomButton = (ImageView) findView(R.id.bottom_button);
        videoButton = (ImageView) findView(R.id.video_button);
        bottomButtonAlt = (ImageView) findView(R.id.next_button_holder);
        previousButton = (ImageView) findView(R.id.previous_button);
        nextButton = (ImageView) findView(R.id.next_button);
        countLayout = (RelativeLayout) findView(R.id.count_layout);
        timeLayout = (RelativeLayout) findView(R.id.time_layout);
        skipButton = findView(R.id.go_text_holder);
        nextLabel = (ImageView) findView(R.id.next_text);
        previousLabel = (ImageView) findView(R.id.previous_text);
        countdownLayout = (LinearLayout) findView(R.id.down_counting_layout);
        countdownText = (TextView) findView(R.id.down_counting_text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_do_action;
    }

    /**
     * Asks the activity for the next step, passing whether the timer finished the exercise, then
     * stops this one. Without an activity, only the stop runs.
     */
    public void skipAction() {
        if (getActivity() != null) {
            ((LWDoActionActivity) getActivity()).nextStep(finished);
        }
        restartAction();
    }

    @Override
    public void initContent() {
        super.initContent();
        stopped = false;
        if (!isActive()) {
            return;
        }
        TtsSpeaker.getInstance().speak(getActivity(), "", true);
        bindData();
        // setupClickListeners, called later in this method, replaces this listener.
        nextButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                skipAction();
            }
        });

        videoButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (!isActive()) {
                        return;
                    }
                    String name = exerciseState.getCurrentVideoUrl(getActivity());
                    int id = exerciseState.getCurrentInfo().id;
                    ActionUtils.openVideo(getActivity(), id, name);
                    AnalyticsLogger.logEvent(getActivity(), "DoActionActivity",
                            "运动界面点击看视频", "" + id);
                    AnalyticsLogger.log(getActivity(), "DoActionActivity-运动界面点击看视频" + id);
                    AnalyticsLogger.log(getActivity(), "action_video", name);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        });

        soundButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isActive()) {
                    return;
                }
                AnalyticsLogger.logEvent(getActivity(), "DoActionActivity", "运动界面点击声音", "");
                AnalyticsLogger.log(getActivity(), "DoActionActivity-运动界面点击声音");
                showVoiceDialog();
            }
        });

        bottomButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!isActive()) {
                    return;
                }
                AnalyticsLogger.logEvent(getActivity(), "pausefragment", "点击底部", "");
                AnalyticsLogger.log(getActivity(), "准备界面-点击底部");
                showPause();
                // pauseCountdown sets only stopped and leaves state active, so resumeCountdown
                // alone restarts ticking.
                ActionFragment.this.pauseCountdown();
            }
        });
        bottomButtonAlt.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!isActive()) {
                    return;
                }
                AnalyticsLogger.logEvent(getActivity(), "pausefragment", "点击底部", "");
                AnalyticsLogger.log(getActivity(), "准备界面-点击底部");
                showPause();
                ActionFragment.this.pauseCountdown();
            }
        });

        setupClickListeners();
        findView(R.id.back_button).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ((LWDoActionActivity) getActivity()).onBackPressed();
            }
        });

        if (exerciseState.isCurrentTimed()) {

            timeLayout.setVisibility(View.VISIBLE);
            countLayout.setVisibility(View.GONE);
        } else {
            timeLayout.setVisibility(View.GONE);
            countLayout.setVisibility(View.VISIBLE);
        }
    }
}
