/*
 * Runs the rest countdown shown between the exercises held in exerciseState. initContent chooses
 * totalTime, and startCountdown then drives two loops: a Handler that redraws the CountdownView
 * every 30 ms and cycles the action's image frames, and a java.util.Timer that takes one second
 * off remainingTime on each tick and voices the halfway announcement and the 3-2-1 count. Both
 * loops share remainingTime, totalTime, paused and state, and both stop once paused is set. When
 * remainingTime reaches zero, the redraw loop calls skipRest, which books the elapsed rest, stops
 * everything and reports onAction(2). setRemainingTime, called before initContent, keeps a given
 * remaining time and skips the opening announcement.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import java.util.Timer;
import java.util.TimerTask;

public class RestFragment extends BaseFragment {
    private ImageView actionImage;
    private Button skipButton;
    private LinearLayout contentLayout;
    private CardView adContainer;
    private ProgressBar progressBar;
    private LinearLayout progressLayout;
    private TextView actionNameText;
    private LinearLayout bottomLayout;
    private TextView addTimeText;
    private TextView actionCountText;
    private TextView progressText;
    private LinearLayout countdownContainer;
    /**
     * Created by initCountdownView and null before that, so pause, resume, setRemainingTime and
     * the redraw loop check it for null before use.
     */
    private CountdownView countdownView;
    private final int refreshMessage;
    private final int nextImageMessage;
    /**
     * Seconds left. The Timer thread and the add-time click change it under the fragment's lock;
     * the Handler, the view's count listener and the Timer read it.
     */
    private int remainingTime;
    private int imageIndex;
    private boolean paused;
    /**
     * Full rest length in seconds. The view's progress is set to totalTime minus remainingTime, so
     * 30 and 12 give 18 seconds elapsed.
     */
    private int totalTime;
    // 10: counting down normally, 11: bottom area opened, countdown held
    private final int stateNormal;
    /**
     * Replaced rather than reused on each startCountdown: cancelTimer leaves this field pointing
     * at a cancelled Timer, and a cancelled java.util.Timer rejects new tasks.
     */
    private Timer timer;
    private final int stateDetail;
    private int state;
    /**
     * Set by setRemainingTime so that the next initContent keeps remainingTime and skips the start
     * announcement; initContent clears it afterwards.
     */
    private boolean remainingPreset;
    private String actionName;
    private long timestamp;
    /**
     * Limits speakHalfway to one announcement per rest; skipRest clears it for the next rest.
     */
    private boolean halfwaySpoken;
    /**
     * True while an announcement started here is playing. The TTS callbacks clear it, and the
     * Timer reads it at 3 s left to decide whether to count aloud.
     */
    private boolean speaking;
    /**
     * Whether 3-2-1 is voiced this rest. initContent resets it to true, the Timer decides it again
     * at 3 s left, and the skip button clears it.
     */
    private boolean countdownVoice;
    private Handler handler;

    public RestFragment() {
        this.refreshMessage = 0;
        this.nextImageMessage = 1;
        this.remainingTime = 10;
        this.imageIndex = 0;
        this.paused = false;
        this.totalTime = 10;
        this.stateNormal = 10;
        this.stateDetail = 11;
        this.state = 10;
        this.remainingPreset = false;
        this.timestamp = 0L;
        this.halfwaySpoken = false;
        this.speaking = false;
        this.countdownVoice = true;
        // The no-argument Handler runs on the looper of the thread that builds the fragment;
        // messages 0 and 1 are queued by startCountdown.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // Messages still queued after the fragment is detached are dropped here, which
                // also ends both loops because nothing is queued again.
                if (!RestFragment.this.isAdded()) {
                    return;
                }
                // message 0 redraws the countdown, message 1 shows the next action image
                if (message.what == 0 && !RestFragment.this.paused) {
                    if (RestFragment.this.state != 11 && RestFragment.this.countdownView != null) {
                        RestFragment.this.countdownView.invalidate();
                    }
                    // Queues itself again every 30 ms while time remains; at zero it ends the rest
                    // instead, so the rest finishes on this thread rather than on the Timer's.
                    if (RestFragment.this.remainingTime != 0) {
                        RestFragment.this.handler.sendEmptyMessageDelayed(0, 30L);
                    } else {
                        RestFragment.this.skipRest();
                    }
                } else if (message.what == 1 && !RestFragment.this.paused) {
                    try {
                        // While the bottom area is open (state 11), frames are not advanced, but
                        // the loop below still queues the next message.
                        if (RestFragment.this.state != 11) {
                            // Wraps the frame index: with 3 images the last index is 2, so an
                            // index of 3 resets to 0.
                            if (RestFragment.this.imageIndex > RestFragment.this.exerciseState.getCurrentImages(RestFragment.this.getActivity()).size() - 1) {
                                RestFragment.this.imageIndex = 0;
                            }
                            try {
                                Bitmap bitmap = RestFragment.this.exerciseState.getBitmap(RestFragment.this.getActivity(), RestFragment.this.imageIndex);
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    RestFragment.this.actionImage.setImageBitmap(bitmap);
                                }
                            } catch (OutOfMemoryError outOfMemoryError) {
                                outOfMemoryError.printStackTrace();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            RestFragment.this.imageIndex++;
                        }
                    } catch (Exception exception2) {
                        exception2.printStackTrace();
                    }
                    // Uses 2000 ms between frames when the fragment is not active; otherwise the
                    // delay comes from the current action's id and speed.
                    int delay = 2000;
                    if (RestFragment.this.isActive()) {
                        PlayerActionInfo actionInfo2 = RestFragment.this.exerciseState.getCurrentInfo();
                        delay = ActionDataLoader.getFrameDelay(actionInfo2.id, actionInfo2.speed);
                    }
                    RestFragment.this.handler.sendEmptyMessageDelayed(1, delay);
                }
            }
        };
    }

    /**
     * Reports the ad as shown. Once the stored flag is set, onAdShown fires only when adShown is true.
     * Until then it is reported only if the bottom area is on screen, and the flag is stored so
     * this happens once.
     */
    private void checkAdShown(final boolean adShown) {
        if (!isAdded()) {
            return;
        }
        if (DensityUtils.isAdReported(getActivity())) {
            if (adShown) {
                WorkoutAdManager.getInstance().onAdShown();
                return;
            }
            return;
        }
        // Posted so the check runs later on the UI thread, which is why isAdded is tested again
        // inside before the flag is stored.
        this.bottomLayout.post(new Runnable() {
            @Override
            public void run() {
                if (RestFragment.this.isAdded() && DensityUtils.isVisibleOnScreen(RestFragment.this.bottomLayout)) {
                    DensityUtils.setAdReported(RestFragment.this.getActivity(), true);
                    WorkoutAdManager.getInstance().onAdShown();
                }
            }
        });
    }

    private void cancelTimer() {
        // Reads the field once, so the null check and the cancel act on the same Timer even when
        // this is called from the Timer's own thread.
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
    }

    private void setupAddTimeButton() {
        // Picks one of two background drawables depending on whether the API level is at least 21.
        int i = Build.VERSION.SDK_INT;
        if (i >= 21) {
            this.addTimeText.setBackgroundResource(2131230835);
        } else {
            this.addTimeText.setBackgroundResource(2131230834);
        }
        // The button is visible only until time has been added once; the stored flag keeps it
        // hidden on later setups.
        if (!Prefs.getBoolean(getActivity(), "has_add_rest_time_curr_exercise", false)) {
            this.addTimeText.setVisibility(View.VISIBLE);
        } else {
            this.addTimeText.setVisibility(View.INVISIBLE);
        }
        this.addTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!RestFragment.this.isAdded()) {
                    return;
                }
                // Locked on the same monitor as the Timer's decrement, so a tick and the +20 do
                // not interleave on remainingTime.
                synchronized (RestFragment.this) {
                    RestFragment.this.remainingTime += 20;
                }
                RestFragment.this.addTimeText.setVisibility(View.INVISIBLE);
                // Example: total 30 and remaining 12 become total 50 and remaining 32; the view
                // gets 50 and progress 18, so elapsed time is kept.
                RestFragment.this.totalTime += 20;
                RestFragment.this.countdownView.setSpeed(RestFragment.this.totalTime);
                RestFragment.this.countdownView.setProgress(RestFragment.this.totalTime - RestFragment.this.remainingTime);
                int count = Prefs.getInt(RestFragment.this.getActivity(), "cache_add_rest_time_count", 0);
                // The count is read before this press is added, so the toast appears from the
                // fourth press on (stored count 3 or more).
                if (count >= 3) {
                    Toast.makeText(RestFragment.this.getActivity(), RestFragment.this.getString(2131755673), 0).show();
                }
                int newCount = count + 1;
                Prefs.putInt(RestFragment.this.getActivity(), "cache_add_rest_time_count", newCount);
                Prefs.putBoolean(RestFragment.this.getActivity(), "has_add_rest_time_curr_exercise", true);
            }
        });
    }

    private void speakHalfway() {
        // Runs at most once per rest; the flag is set only after the phrases have been queued on
        // the speaker.
        if (this.halfwaySpoken) {
            return;
        }
        // Speech runs on a new thread so that the Timer tick calling this is not held up.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!RestFragment.this.isActive()) {
                        return;
                    }
                    if (!TtsSpeaker.getInstance().isMuted(RestFragment.this.getActivity())) {
                        final String string = RestFragment.this.getString(2131755650);
                        SpeechCallback speechCallback = new SpeechCallback() {
                            @Override
                            public void onDone(String str) {
                                RestFragment.this.speaking = false;
                            }
                        };
                        // Set before queuing so the Timer sees speech in progress; only the
                        // callback on the last phrase, the action name, clears it.
                        RestFragment.this.speaking = true;
                        RestFragment restFragment = RestFragment.this;
                        restFragment.actionName = restFragment.exerciseState.getCurrentInfo().name;
                        TtsSpeaker.getInstance().speak(RestFragment.this.getActivity(), RestFragment.this.toSpeechText(string), false);
                        // Queues in order: the intro string, the exercise's time or count, an
                        // extra phrase for timed or skippable exercises, and then the action name.
                        TtsSpeaker.getInstance().speak(RestFragment.this.getActivity(), RestFragment.this.toSpeechText("" + RestFragment.this.exerciseState.getCurrentExercise().time), false);
                        if (RestFragment.this.exerciseState.isCurrentTimed() || RestFragment.this.exerciseState.isSkippable()) {
                            TtsSpeaker.getInstance().speak(RestFragment.this.getActivity(), RestFragment.this.toSpeechText(RestFragment.this.getString(2131755640)), false);
                        }
                        TtsSpeaker.getInstance().speakWithCallback(RestFragment.this.getActivity(), RestFragment.this.toSpeechText(RestFragment.this.exerciseState.getCurrentInfo().name), false, speechCallback);
                        // A coach tip is spoken after the name only when coachTips has entries;
                        // showCoachTip itself skips an empty tipText.
                        if (RestFragment.this.exerciseState.coachTips != null && RestFragment.this.exerciseState.coachTips.size() > 0) {
                            RestFragment.this.showCoachTip(RestFragment.this.exerciseState.tipText, false, true);
                        }
                        RestFragment.this.halfwaySpoken = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void speakRestStart() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!RestFragment.this.isActive()) {
                        return;
                    }
                    if (TtsSpeaker.getInstance().isMuted(RestFragment.this.getActivity())) {
                        return;
                    }
                    // Default rests and other rests get different opening strings.
                    final String string = RestFragment.this.exerciseState.isDefaultRest() ? RestFragment.this.getString(2131755633) : RestFragment.this.getString(2131755615);
                    RestFragment.this.speaking = true;
                    TtsSpeaker.getInstance().speakWithCallback(RestFragment.this.getActivity(), RestFragment.this.toSpeechText(string), true, new SpeechCallback() {
                        @Override
                        public void onDone(String str2) {
                            // Only the completion of this exact text clears speaking, so another
                            // utterance finishing does not.
                            if (TextUtils.equals(RestFragment.this.toSpeechText(string), str2)) {
                                RestFragment.this.speaking = false;
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Restarts both handler loops, the image loop in place of an image already queued, and replaces
     * the timer. The first tick comes after 1 s, then one every second.
     */
    private void startCountdown() {
        this.handler.sendEmptyMessageDelayed(0, 30L);
        this.handler.removeMessages(1);
        this.handler.sendEmptyMessage(1);
        if (this.timer == null) {
            this.timer = new Timer();
        } else {
            this.timer.cancel();
            this.timer = new Timer();
        }
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // Cancels its own Timer once the fragment is no longer active, because this
                    // task runs on the Timer thread and would otherwise keep ticking.
                    if (!RestFragment.this.isActive()) {
                        RestFragment.this.cancelTimer();
                        return;
                    }
                    // When paused or finished, the task cancels its Timer and resuming builds a
                    // new one; state 11 alone only skips ticks.
                    if (RestFragment.this.remainingTime != 0 && !RestFragment.this.paused) {
                        if (RestFragment.this.state == 11) {
                            return;
                        }
                        if (RestFragment.this.remainingTime != 0) {
                            synchronized (RestFragment.this) {
                                RestFragment.this.remainingTime--;
                            }
                            RestFragment restFragment = RestFragment.this;
                            restFragment.onCountdown(restFragment.remainingTime);
                        }
                        // announce the next action after one second of short rests, else at half time
                        if (RestFragment.this.remainingTime == (RestFragment.this.totalTime <= 15 ? RestFragment.this.totalTime - 1 : RestFragment.this.totalTime / 2)) {
                            RestFragment.this.speakHalfway();
                        }
                        if (RestFragment.this.remainingTime == 3) {
                            // If an announcement is still playing at 3 s left, the 3-2-1 is
                            // dropped for this rest so the voices do not overlap.
                            RestFragment.this.countdownVoice = !RestFragment.this.speaking;
                        }
                        // Voices only 3, 2 and 1, since at zero the Handler's redraw loop ends the
                        // rest. When muted, a beep replaces the number if sound is enabled.
                        if (RestFragment.this.countdownVoice && RestFragment.this.remainingTime <= 3 && RestFragment.this.remainingTime > 0) {
                            if (!TtsSpeaker.getInstance().isMuted(RestFragment.this.getActivity())) {
                                TtsSpeaker.getInstance().speak(RestFragment.this.getActivity(), RestFragment.this.toSpeechText("" + RestFragment.this.remainingTime), false);
                            } else if (RestFragment.this.exerciseState.isSoundEnabled()) {
                                SoundPlayer.getInstance(RestFragment.this.getActivity()).play(SoundPlayer.BEEP);
                            }
                        }
                    } else {
                        RestFragment.this.cancelTimer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000L, 1000L);
    }

    @Override
    protected void resumeAction() {
        // Clears the bottom-area state before resuming; otherwise Timer ticks would keep returning
        // early.
        this.state = 10;
        resumeCountdown();
        if (!isActive()) {
            return;
        }
        WorkoutAdManager.getInstance().showAd(getActivity(), this.adContainer);
    }

    private void skipRest() {
        if (!isActive()) {
            return;
        }
        this.halfwaySpoken = false;
        // Books the elapsed rest in ms: a total of 30 with 12 left adds 18000 to pauseTime, and
        // the same elapsed seconds end the logged label.
        this.exerciseState.pauseTime += (this.totalTime - this.remainingTime) * 1000;
        AnalyticsLogger.log(getActivity(), "action_rest_skip", ActionUtils.getCategoryKey(getActivity()) + "-" + this.exerciseState.index + "-" + this.exerciseState.getWorkout().levelId + "-" + (this.totalTime - this.remainingTime));
        // paused is set before the messages are removed, so any tick or message already running
        // stops instead of queuing again.
        this.paused = true;
        this.handler.removeMessages(0);
        this.handler.removeMessages(1);
        cancelTimer();
        ActionListener actionListener = this.actionListener;
        if (actionListener != null) {
            actionListener.onAction(2);
        }
        this.exerciseState.resting = false;
    }

    @Override
    public void bindViews() {
        // initContent, initCountdownView and setupAddTimeButton dereference these fields, so
        // binding has to happen first.
        this.countdownContainer = (LinearLayout) findView(2131296768);
        this.actionImage = (ImageView) findView(2131296662);
        this.skipButton = (Button) findView(2131296448);
        this.contentLayout = (LinearLayout) findView(2131296817);
        this.adContainer = (CardView) findView(2131296801);
        this.progressBar = (ProgressBar) findView(2131297066);
        this.progressLayout = (LinearLayout) findView(2131297067);
        this.actionNameText = (TextView) findView(2131297198);
        this.bottomLayout = (LinearLayout) findView(2131296759);
        this.addTimeText = (TextView) findView(2131297148);
        this.actionCountText = (TextView) findView(2131297199);
        this.progressText = (TextView) findView(2131297242);
    }

    @Override
    public int getLayoutId() {
        return 2131493162;
    }

    @Override
    public void initContent() {
        super.initContent();
        // Resets the per-rest flags so a reused fragment starts in the normal, counting, voiced
        // state.
        this.countdownVoice = true;
        this.paused = false;
        this.state = 10;
        if (!isActive()) {
            return;
        }
        // Default rests take the stored rest-time preference; every other branch reads
        // exerciseState.getRestTime().
        if (this.exerciseState.isDefaultRest()) {
            this.totalTime = Prefs.getRestTime(getActivity());
        } else if (this.exerciseState.hasRestTime()) {
            this.totalTime = this.exerciseState.getRestTime();
        } else if (this.exerciseState.hasCustomRest()) {
            this.totalTime = this.exerciseState.getRestTime();
        } else {
            this.totalTime = this.exerciseState.getRestTime();
        }
        if (!this.remainingPreset) {
            this.remainingTime = this.totalTime;
            speakRestStart();
        }
        // The view is built after totalTime and remainingTime are settled, because it reads both
        // for its starting speed and progress.
        initCountdownView();
        startCountdown();
        this.actionName = this.exerciseState.getCurrentInfo().name;
        this.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!RestFragment.this.isAdded()) {
                    return;
                }
                RestFragment.this.countdownVoice = false;
                AnalyticsLogger.logEvent(RestFragment.this.getActivity(), "DoActions页面", "点击休息界面skip按钮，剩余休息时间:" + RestFragment.this.remainingTime, "");
                AnalyticsLogger.log(RestFragment.this.getActivity(), "restfragment-点击休息界面skip");
                RestFragment.this.skipRest();
            }
        });
        // Cleared after use so that the next rest starts from the full time.
        this.remainingPreset = false;
        int size = this.exerciseState.exercises.size();
        this.actionNameText.setText(this.exerciseState.getCurrentInfo().name);
        // Timed or skippable exercises show their time multiplied by 1000 and passed to
        // formatTime; other exercises show a count such as x 12.
        String str = (this.exerciseState.isCurrentTimed() || this.exerciseState.isSkippable()) ? ActionUtils.formatTime(this.exerciseState.getCurrentExercise().time * 1000) : "x " + this.exerciseState.getCurrentExercise().time;
        this.actionCountText.setText(str);
        // Shows the 1-based position after the label: index 2 of 10 exercises reads 3/10.
        this.progressText.setText(getString(2131755618) + " " + (this.exerciseState.index + 1) + "/" + String.valueOf(size));
        // If an ad is ready now, it is shown and reported; otherwise the listener below shows it
        // once it loads.
        if (WorkoutAdManager.getInstance().showAd(getActivity(), this.adContainer)) {
            this.adContainer.setVisibility(View.VISIBLE);
            checkAdShown(true);
        }
        WorkoutAdManager.getInstance().setListener(new WorkoutAdManager.Listener() {
            @Override
            public void onAdLoaded() {
                try {
                    if (!RestFragment.this.isAdded()) {
                        return;
                    }
                    RestFragment.this.adContainer.setVisibility(View.VISIBLE);
                    WorkoutAdManager.getInstance().showAd(RestFragment.this.getActivity(), RestFragment.this.adContainer);
                    RestFragment.this.checkAdShown(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsLogger.logEvent(RestFragment.this.getActivity(), "restfragment", "点击底部", "");
                AnalyticsLogger.log(RestFragment.this.getActivity(), "restfragment-点击底部");
                // State 11 stops the handler from redrawing or changing frames, and pauseCountdown
                // then ends the loops.
                RestFragment.this.state = 11;
                RestFragment.this.showPause();
                RestFragment.this.pauseCountdown();
            }
        });
        // The first-time report happens only if the bottom area is actually on screen.
        checkAdShown(false);
        setupAddTimeButton();
    }

    @Override
    public void pauseCountdown() {
        // Removing the queued messages ends both handler loops; the Timer sees paused on its next
        // tick and cancels itself.
        this.paused = true;
        this.handler.removeMessages(0);
        this.handler.removeMessages(1);
        CountdownView countdownView = this.countdownView;
        if (countdownView != null) {
            countdownView.running = false;
        }
    }

    @Override
    public void resumeCountdown() {
        this.paused = false;
        CountdownView countdownView = this.countdownView;
        if (countdownView != null) {
            countdownView.running = true;
            // Brings the view back in line with the elapsed time before restarting, because
            // remainingTime may have changed while paused.
            countdownView.setProgress(this.totalTime - this.remainingTime);
        }
        startCountdown();
    }

    /**
     * May run before the view exists, in which case only the fields change and initCountdownView
     * applies them later. Example: totalTime 30 and remaining 20 set progress 10.
     */
    public void setRemainingTime(int remaining) {
        this.state = 10;
        this.remainingPreset = true;
        this.remainingTime = remaining;
        CountdownView countdownView = this.countdownView;
        if (countdownView != null) {
            countdownView.running = true;
            countdownView.setProgress(this.totalTime - remaining);
        }
    }

    protected void showCoachTip(final String str, boolean flush, boolean fromRest) {
        if (!isAdded()) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Coach tips are spoken unless the enable_coach_tip preference is false; it defaults to
        // true.
        if (Prefs.getBoolean(getActivity(), "enable_coach_tip", true)) {
            this.speaking = true;
            TtsSpeaker.getInstance().speakRequest(getActivity(), new SpeechRequest(str, 1), flush, new SpeechCallback() {
                @Override
                public void onDone(String str2) {
                    // Compares the finished text with the tip case-insensitively before clearing
                    // speaking.
                    if (str != null && str2 != null && TextUtils.equals(str2.toLowerCase(), str.toLowerCase())) {
                        RestFragment.this.speaking = false;
                    }
                }
            });
        }
    }

    private void initCountdownView() {
        // The size argument is the screen width divided by 3.3 and truncated, so 1080 px gives
        // 327.27 and then 327.
        this.countdownView = new CountdownView(getActivity(), (int) (getResources().getDisplayMetrics().widthPixels / 3.3f), getResources().getColor(2131100013));
        this.countdownView.setProgressDirection(SettingsManager.getInstance(getActivity()).progressDirection);
        this.countdownView.setCountChangeListener(new CountdownView.CountChangeListener() {
            @Override
            public int getCount() {
                // The view asks for the live remainingTime on each query, so the Timer's
                // decrements show on the next redraw.
                return RestFragment.this.remainingTime;
            }
        });
        this.countdownView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.countdownContainer.addView(this.countdownView);
        this.countdownView.setSpeed(this.totalTime);
        this.countdownView.setProgress(this.totalTime - this.remainingTime);
    }
}
