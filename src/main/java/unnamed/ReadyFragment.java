/*
 * Runs the get-ready or rest countdown shown between exercises: initContent takes the length from
 * Prefs, builds the CountdownView, starts a one-second Timer that decrements remainingSeconds, and
 * wires the buttons. A Handler drives two self-rescheduling loops, a 30 ms progress redraw and the
 * exercise picture animation, while background threads queue spoken prompts through TtsSpeaker.
 * The fields stopped and state are shared by the Timer thread, the Handler and the click
 * listeners: stopped halts both loops and makes the Timer cancel itself, while statePaused only
 * freezes the count and the animation. skipRest ends the phase, adds the elapsed rest to
 * exerciseState.pauseTime and hands control to actionListener.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cylalor.thirtydaylib.activity.LWDoActionActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ReadyFragment extends BaseFragment {

    /**
     * Set while a prompt queued here is being spoken, and cleared from the speech callbacks once
     * that text is reported done.
     */
    private boolean speaking;
    private LinearLayout progressHolder;
    private ImageView previewImage, skipImage, videoButton;
    private LinearLayout contentLayout;
    private TextView titleText, subtitleText;
    private FloatingActionButton pauseButton, restButton;

    /**
     * Assigned in createProgressView but added to progressHolder only about 100 ms later; code
     * that uses it checks for null because it is unset before the first initContent.
     */
    private CountdownView progressView;

    /**
     * Message codes for tickHandler: msgTick drives the 30 ms progress redraw and msgVoice drives
     * the picture animation frames.
     */
    private final int msgTick = 0;
    private final int msgVoice = 1;
    /**
     * Seconds left in the phase, decremented once per second by the Timer thread; when it reaches
     * 0 the redraw loop ends the phase.
     */
    private int remainingSeconds = 10;
    private int imageIndex = 0;
    /**
     * When true, both Handler loops stop rescheduling and the Timer cancels itself on its next
     * run; set by pauseCountdown and skipRest, cleared by initContent and resumeCountdown.
     */
    private boolean stopped = false;
    private Timer countdownTimer;
    /**
     * Full length of the phase, used to turn remainingSeconds into elapsed progress, e.g. 30 in
     * total with 12 left gives progress 18.
     */
    private int restSeconds = 10;
    /**
     * Values for state; statePaused freezes the count and the animation frame without stopping the
     * Handler loops.
     */
    private final int stateRunning = 10;
    private final int statePaused = 11;
    private int state = stateRunning;
    private String exerciseName;
    private ImageView voiceButton, bottomTapArea;
    /**
     * Time in ms when the pause button last paused the count.
     */
    private long pauseStartTime = 0;
    /**
     * Set by setRemainingSeconds so the next initContent keeps the supplied time and skips the
     * spoken announcement.
     */
    private boolean timeOverridden = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ready;
    }

    @Override
    public void bindViews() {
        progressHolder = (LinearLayout) findView(R.id.progress_holder);
        previewImage = (ImageView) findView(R.id.img_preview);
        titleText = (TextView) findView(R.id.tv_title);
        subtitleText = (TextView) findView(R.id.tv_subtitle);
        restButton = (FloatingActionButton) findView(R.id.btn_rest);
        pauseButton = (FloatingActionButton) findView(R.id.btn_pause);
        skipImage = (ImageView) findView(R.id.img_skip);
        contentLayout = (LinearLayout) findView(R.id.content_holder);
        voiceButton = (ImageView) findView(R.id.voice_button);
        bottomTapArea = (ImageView) findView(R.id.iv_bottom_tap_area);
        videoButton = (ImageView) findView(R.id.iv_video);
    }

    /**
     * Also called from inside the Timer's own task, which stops any later runs of it.
     */
    private void cancelTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Halts every loop while the sound options dialog is open. On dismiss the loops restart only if
     * state is statePaused at that moment, and the count stays frozen if the user had paused it.
     */
    private void showVoicePrompt() {
        if (!isActive()) {
            return;
        }

        // Stop countdown
        final boolean pausedByUser = state == statePaused;
        // pausedByUser was read before this call and before state is changed below, so onDismiss
        // can put back a pause the user had made.
        pauseCountdown();

        SoundOptionsDialog mVoiceDialog = new SoundOptionsDialog(getActivity());
        mVoiceDialog.setDismissListener(new SoundOptionsDialog.DismissListener() {
            @Override
            public void onChanged() {
                try {
                    if (!isActive()) {

                    } else {
                        // A change made in the dialog clears speaking, so no prompt is taken to be
                        // still in progress.
                        speaking = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDismiss() {
                // Resume countdown
                if (state == statePaused) {
                    state = pausedByUser ? statePaused : stateRunning;
                    if (exerciseState.isSkippable()) {
                        tickHandler.removeMessages(msgVoice);
                        tickHandler.sendEmptyMessage(msgVoice);
                    }
                    resumeCountdown();
                }
            }
        });
        mVoiceDialog.show();

        // Runs after show, so a running count reads as paused while the dialog is open; onDismiss
        // needs statePaused to restart the loops.
        if (state == stateRunning) {
            state = statePaused;
        }
    }

    /**
     * Binds the view to remainingSeconds through the count listener, adds it to progressHolder,
     * sets its speed to the phase length and its progress to the seconds already elapsed.
     */
    private void setupProgressView(CountdownView progressView) {
        progressView.setProgressDirection(SettingsManager.getInstance(null).progressDirection);
        progressView.setCountChangeListener(new CountdownView.CountChangeListener() {
            @Override
            public int getCount() {
                return remainingSeconds;
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressView.setLayoutParams(params);
        progressHolder.addView(progressView);
        progressView.setSpeed(restSeconds);
        progressView.setProgress(restSeconds - remainingSeconds);
    }

    private void createProgressView() {
        if (!isAdded()) {
            return;
        }
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Starts at a third of the screen width, drawn in the dark primary colour.
        progressView = new CountdownView(getActivity(), (int) (screenWidth / 3f), getResources().getColor(R.color.colorPrimaryDark));
        try {
            // The delay lets layout give skipImage a height before resizeProgressView uses it; if
            // posting throws, the view is attached at its first size.
            new Handler(Looper.getMainLooper()).postDelayed(() -> resizeProgressView(), 100);
        } catch (Exception e) {
            e.printStackTrace();
            setupProgressView(progressView);
        }
    }

    private void resizeProgressView() {
        progressView.setWidth((int) (skipImage.getHeight() * 2f));
        setupProgressView(progressView);
    }

    /**
     * The run flags are reset first, so a fragment reused after skipRest or pauseCountdown counts
     * again even when it returns early as inactive.
     */
    @Override
    public void initContent() {
        super.initContent();
        stopped = false;
        state = stateRunning;
        if (!isActive()) {
            return;
        }

        // Ready time for the first or special exercise, rest time otherwise, unless
        // setRemainingSeconds already supplied the time.
        if (!timeOverridden) {
            if (exerciseState.isFirstOrSpecial()) {
                remainingSeconds = Prefs.getReadyTime(getActivity());
            } else {
                remainingSeconds = Prefs.getRestTime(getActivity());
            }
            announceRest();
        }

        // restSeconds is read from Prefs even when the time was overridden, so progress shows the
        // elapsed part of the full length.
        if (exerciseState.isFirstOrSpecial()) {
            restSeconds = Prefs.getReadyTime(getActivity());
        } else {
            restSeconds = Prefs.getRestTime(getActivity());
        }

        createProgressView();

        startCountdown();

        exerciseName = exerciseState.getCurrentInfo().name;
        if (exerciseState.isFirstOrSpecial()) {
            ActionUtils.setText(titleText, getString(R.string.start_time));
        } else {
            ActionUtils.setText(titleText, getString(R.string.rest_tips));
        }
        ActionUtils.setText(subtitleText, exerciseName);
        // Both the rest button and the skip image log the seconds still left, then end the phase
        // through skipRest.
        restButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded()) {
                    return;
                }
                AnalyticsLogger.logEvent(getActivity(), "DoActions页面", "点击休息界面按钮，剩余休息时间:" + remainingSeconds, "");
                AnalyticsLogger.log(getActivity(), "ReadyFragment-点击休息界面按钮");
                skipRest();
            }
        });
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded()) {
                    return;
                }
                // The pause button only flips state: the Handler keeps ticking and the Timer keeps
                // running but skips its decrement, so resuming continues from the same second.
                if (state == statePaused) {
                    state = stateRunning;
                    pauseButton.setImageResource(R.drawable.ic_fab_pause);
                    if (progressView != null) {
                        progressView.setProgress(restSeconds - remainingSeconds);
                    }
                    AnalyticsLogger.log(getActivity(), "action_rest_pause", ActionUtils.getCategoryKey(getActivity()) + "-" + exerciseState.getWorkout().dayId + "-" + exerciseState.getWorkout().levelId);
                } else {
                    state = statePaused;
                    pauseButton.setImageResource(R.drawable.ic_fab_play);
                    pauseStartTime = System.currentTimeMillis();
                }
                AnalyticsLogger.logEvent(getActivity(), "DoActions页面", "休息页面暂停", "");
                AnalyticsLogger.log(getActivity(), "ReadyFragment-休息页面暂停");
            }
        });
        skipImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded()) {
                    return;
                }
                AnalyticsLogger.logEvent(getActivity(), "DoActions页面", "点击休息界面skip按钮，剩余休息时间:" + remainingSeconds, "");
                AnalyticsLogger.log(getActivity(), "ReadyFragment-点击休息界面skip");
                skipRest();
            }
        });

        // The video button is shown only when the current exercise has a non-empty video URL.
        if (TextUtils.isEmpty(exerciseState.getCurrentVideoUrl(getActivity()))) {
            videoButton.setVisibility(View.GONE);
        } else {
            videoButton.setVisibility(View.VISIBLE);
        }

        // Opens the current exercise video by id and URL and logs it; exceptions are caught, so a
        // failed open leaves the countdown running.
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!isActive()) {
                        return;
                    }
                    String data = exerciseState.getCurrentVideoUrl(getActivity());
                    int id = exerciseState.getCurrentInfo().id;
                    ActionUtils.openVideo(getActivity(), id, data);
                    AnalyticsLogger.logEvent(getActivity(), "DoActionActivity", "准备界面点击看视频", id + "");
                    AnalyticsLogger.log(getActivity(), "DoActionActivity-准备界面点击看视频" + id);
                    AnalyticsLogger.log(getActivity(), "action_video", data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isActive()) {
                    return;
                }
                AnalyticsLogger.logEvent(getActivity(), "DoActionActivity", "准备界面点击声音", "");
                AnalyticsLogger.log(getActivity(), "DoActionActivity-准备界面点击声音");
                showVoicePrompt();
            }
        });

        bottomTapArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isActive()) {
                    return;
                } else {
                    AnalyticsLogger.logEvent(getActivity(), "pausefragment", "点击底部", "");
                    AnalyticsLogger.log(getActivity(), "准备界面-点击底部");
                }
                // Shows the pause screen and halts both loops; resumeAction restarts them.
                showPause();
                pauseCountdown();
            }
        });

        // Cleared here so only the initContent right after setRemainingSeconds keeps the supplied
        // time.
        timeOverridden = false;

        adjustProgressSize();

        // Back is passed to the host activity, which is cast to LWDoActionActivity.
        findView(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LWDoActionActivity) getActivity()).onBackPressed();
            }
        });
    }

    /**
     * Runs after layout, when both views have heights.
     */
    private void adjustProgressSize() {
        contentLayout.post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                int newSize = (int) progressView.getHeight();
                int maxSize = previewImage.getHeight();
                // e.g. progress height 200 and preview height 240 give 260 > 240, so the preview
                // height becomes 240 + 66 = 306 and the progress view width 90 dp.
                if (newSize * 1.3 > maxSize) {
                    ViewGroup.LayoutParams params = previewImage.getLayoutParams();
                    params.height = maxSize + newSize / 3;
                    progressView.setWidth(DensityUtils.dpToPx(getActivity(), 90));
                }
            }
        });
    }

    /**
     * Queues the next-exercise announcement: a lead-in, the exercise time, an extra line for timed
     * or skippable exercises, then the name; alternating-sides exercises add half the time (30
     * becomes 15) and the challenge line. The name and the challenge line both report to
     * mCoachCallback, which speaks the coach tip.
     */
    private void playCoachTips() {
        final SpeechCallback mCoachCallback = new SpeechCallback() {
            @Override
            public void onDone(String spokenText) {
                if (!isActive()) {
                    return;
                }
                if (spokenText == null) {
                    return;
                }
                if (!SettingsManager.getInstance(getActivity()).isVoiceTipEnabled()) {
                    return;
                }
                // Speak Coach tip once the exercise name (or the challenge line) has been spoken
                if ((!exerciseState.getCurrentInfo().alternateSides && TextUtils.equals(spokenText.toLowerCase(), toSpeechText(exerciseName)))
                        || (exerciseState.getCurrentInfo().alternateSides && TextUtils.equals(spokenText.toLowerCase(), toSpeechText(getString(R.string.lw_challenge))))) {
                    speaking = false;

                    // The tip, tipText, is spoken 1 s later only if coachTips is non-empty and the
                    // enable_coach_tip preference is on.
                    ArrayList<Exercise> exercises = exerciseState.coachTips;
                    if (exercises != null && exercises.size() > 0) {
                        try {
                            tickHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isActive()) {
                                        return;
                                    }
                                    if (!Prefs.getBoolean(getActivity(), "enable_coach_tip", true)) {
                                        return;
                                    }
                                    speakCoachTip(exerciseState.tipText, false, true);
                                }
                            }, 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Finishing the challenge line or the tip also clears speaking; after the tip a
                // single space is queued with no callback.
                if (TextUtils.equals(spokenText, toSpeechText(getString(R.string.lw_challenge)))) {
                    speaking = false;
                }
                if (TextUtils.equals(spokenText, toSpeechText(exerciseState.tipText))) {
                    speaking = false;
                    TtsSpeaker.getInstance().speakWithCallback(getActivity(), " ", false, null);
                }
            }
        };
        // Speech is queued from a new thread, so isActive is checked again inside it because the
        // fragment can detach before the thread runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isActive()) {
                        return;
                    }
                    if (!TtsSpeaker.getInstance().isMuted(getActivity())) {
                        // Set before queueing and cleared by mCoachCallback when the name or
                        // challenge line finishes.
                        speaking = true;
                        exerciseName = exerciseState.getCurrentInfo().name;
                        TtsSpeaker.getInstance().speak(getActivity(), toSpeechText(getString(R.string.next_action_tip)), false);
                        TtsSpeaker.getInstance().speak(getActivity(), toSpeechText("" + exerciseState.getCurrentExercise().time), false);
                        if (exerciseState.isCurrentTimed() || exerciseState.isSkippable()) {
                            TtsSpeaker.getInstance().speak(getActivity(), toSpeechText(getString(R.string.extra_action_tip)), false);
                        }
                        TtsSpeaker.getInstance().speakWithCallback(getActivity(), toSpeechText(exerciseState.getCurrentInfo().name), false, mCoachCallback);

                        if (exerciseState.getCurrentInfo().alternateSides) {
                            TtsSpeaker.getInstance().speak(getActivity(), toSpeechText("" + exerciseState.getCurrentExercise().time / 2), false);
                            TtsSpeaker.getInstance().speakWithCallback(getActivity(), toSpeechText(getString(R.string.lw_challenge)), false, mCoachCallback);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Speaks the same heading that initContent shows, from a background thread, and clears
     * speaking when that exact text is reported done.
     */
    private void announceRest() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isActive()) {
                        return;
                    }
                    if (!TtsSpeaker.getInstance().isMuted(getActivity())) {
                        String text;
                        if (exerciseState.isFirstOrSpecial()) {
                            text = getString(R.string.start_time);
                        } else {
                            text = getString(R.string.rest_tips);
                        }
                        speaking = true;
                        String finalText = text;
                        TtsSpeaker.getInstance().speakWithCallback(getActivity(), toSpeechText(text), true, new SpeechCallback() {
                            @Override
                            public void onDone(String spokenText) {
                                if (TextUtils.equals(toSpeechText(finalText), spokenText)) {
                                    speaking = false;
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. Both loops reschedule only
     * while stopped is false, so removing their messages and setting stopped halts them.
     */
    private Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isAdded()) {
                // The fragment is not attached, do nothing
                return;
            }
            if (msg.what == msgTick && !stopped) {
                if (state != statePaused && progressView != null) {
                    // Update the proressbar every 30ms
                    progressView.invalidate();
                }
                // The phase also ends here: once the Timer has brought the count to 0, the next
                // tick calls skipRest instead of rescheduling.
                if (remainingSeconds != 0) {
                    tickHandler.sendEmptyMessageDelayed(msgTick, 30);
                } else {
                    skipRest();
                }
            } else if (msg.what == msgVoice && !stopped) {
                try {
                    // Next animation frame
                    if (state != statePaused) {
                        // Wraps the frame index, e.g. with 4 pictures index 4 goes back to 0;
                        // while paused the index does not advance.
                        if (imageIndex > exerciseState.getCurrentImages(getActivity()).size() - 1) {
                            imageIndex = 0;
                        }
                        try {
                            // Set the bitmap
                            final Bitmap bitmap = exerciseState.getBitmap(getActivity(), imageIndex);
                            // A null or recycled bitmap is skipped, leaving the previous frame on
                            // screen.
                            if (bitmap != null && !bitmap.isRecycled()) {

                                previewImage.setImageBitmap(bitmap);
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        imageIndex++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The frame delay comes from ActionDataLoader for the exercise id and speed, and
                // is 2000 ms when the fragment is not active.
                int delay = 2000;
                if (isActive()) {
                    PlayerActionInfo info = exerciseState.getCurrentInfo();
                    delay = ActionDataLoader.getFrameDelay(info.id, info.speed);
                }
                tickHandler.sendEmptyMessageDelayed(msgVoice, delay);
            }

        }
    };

    /**
     * Skips empty tips and tips turned off by the enable_coach_tip preference.
     */
    protected void speakCoachTip(final String coachTip, boolean blockingMode, boolean refreshTv) {
        if (!isAdded()) {
            return;
        }
        if (TextUtils.isEmpty(coachTip)) {
            return;
        }

        if (!Prefs.getBoolean(getActivity(), "enable_coach_tip", true)) {
            return;
        }

        // Speak the Coach tip
        speaking = true;
        // speaking is cleared only when the callback reports exactly this tip text.
        SpeechRequest mCoachTipText = new SpeechRequest(coachTip, 1);
        TtsSpeaker.getInstance().speakRequest(getActivity(), mCoachTipText, blockingMode, new SpeechCallback() {
            @Override
            public void onDone(String spokenText) {
                if (TextUtils.equals(spokenText, coachTip)) {
                    speaking = false;
                }
            }
        });

    }

    /**
     * Sends one redraw tick after 30 ms and the first frame at once, in place of a frame already
     * queued. It then replaces the Timer, because a cancelled java.util.Timer cannot schedule
     * again. The first decrement comes after 1 s, then one every 1 s.
     */
    private void startCountdown() {
        tickHandler.sendEmptyMessageDelayed(msgTick, 30);
        tickHandler.removeMessages(msgVoice);
        tickHandler.sendEmptyMessage(msgVoice);

        if (countdownTimer == null) {
            countdownTimer = new Timer();
        } else {
            countdownTimer.cancel();
            countdownTimer = new Timer();
        }

        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // The task stops itself when the fragment goes inactive, the count has run out
                    // or stopped is set, so pauseCountdown never touches the Timer directly.
                    if (!isActive()) {
                        cancelTimer();
                        return;
                    }
                    if (remainingSeconds == 0 || stopped) {
                        cancelTimer();
                        return;
                    }

                    // Paused runs return before the decrement, so a paused second is never
                    // counted.
                    if (state == statePaused) {
                        return;
                    }

                    if (remainingSeconds != 0) {
                        remainingSeconds--;
                        onCountdown(remainingSeconds);
                    }

                    // Starts the next-exercise announcement when 8 seconds remain in a ready phase
                    // or 15 in a rest phase; since the first run already decrements, a ready phase
                    // of 8 seconds or less never reaches it.
                    if (remainingSeconds == (exerciseState.isFirstOrSpecial() ? 8 : 15)) {
                        playCoachTips();
                    }

                    // Speak the numbers
                    if (remainingSeconds <= 3 && remainingSeconds > 0) {
                        // At 3, 2 and 1 the number is spoken; when speech is muted a beep plays
                        // instead, if sound is enabled.
                        if (!TtsSpeaker.getInstance().isMuted(getActivity())) {
                            TtsSpeaker.getInstance().speak(getActivity(), toSpeechText("" + remainingSeconds), false);
                        } else {
                            if (exerciseState.isSoundEnabled()) {
                                SoundPlayer.getInstance(getActivity()).play(SoundPlayer.BEEP);
                            }
                        }
                    }
                    if (remainingSeconds > 3) {
                        if (speaking) {
                        }
                    }
                } catch (Exception e) {
                        e.printStackTrace();
                }

            }
        }, 1000, 1000);
    }

    /**
     * Called after the pause screen: returns to running and, for skippable exercises, shows the
     * next frame at once before restarting both loops.
     */
    @Override
    protected void resumeAction() {
        if (!isActive()) {
            return;
        }
        state = stateRunning;
        if (exerciseState.isSkippable()) {
            tickHandler.removeMessages(msgVoice);
            tickHandler.sendEmptyMessage(msgVoice);
        }
        resumeCountdown();
    }

    /**
     * Stops both Handler loops and the progress animation; the Timer cancels itself on its next
     * run because stopped is set.
     */
    @Override
    public void pauseCountdown() {
        stopped = true;
        tickHandler.removeMessages(msgTick);
        tickHandler.removeMessages(msgVoice);
        if (progressView != null) {
            progressView.running = false;
        }
    }

    /**
     * Realigns the progress view with the elapsed seconds, then startCountdown replaces the Timer,
     * because the old one has cancelled itself.
     */
    @Override
    public void resumeCountdown() {
        stopped = false;
        if (progressView != null) {
            progressView.running = true;
            progressView.setProgress(restSeconds - remainingSeconds);
        }
        startCountdown();
    }

    /**
     * Overrides the time left, e.g. 12 in a 30 s phase sets progress to 18, and marks it so the
     * next initContent keeps it.
     */
    public void setRemainingSeconds(int seconds) {
        state = stateRunning;
        timeOverridden = true;
        remainingSeconds = seconds;
        if (progressView != null) {
            progressView.running = true;
            progressView.setProgress(restSeconds - seconds);
        }
    }

    /**
     * Reached from the rest and skip buttons and when the count hits 0.
     */
    private void skipRest() {
        if (!isActive()) {
            return;
        }

        // Adds the elapsed rest in ms, e.g. a 30 s phase with 12 left adds 18000.
        exerciseState.pauseTime += (restSeconds - remainingSeconds) * 1000;

        stopped = true;
        tickHandler.removeMessages(msgTick);
        tickHandler.removeMessages(msgVoice);
        cancelTimer();
        if (actionListener != null) {
            actionListener.onAction(0);
        }
        // resting is cleared only after the listener has been told.
        exerciseState.resting = false;
    }
}
