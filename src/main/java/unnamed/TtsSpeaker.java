/*
 * Keeps one shared engine per application context. init builds it and registers a progress
 * listener; onInit marks it ready, sets the locale and speaks the queued texts. speakWithCallback
 * gives each text an id "utt0", "utt1" and so on, records the text and callback under it, and
 * speaks at once or queues; when the engine reports that id done or failed, finishUtterance hands
 * the text to the callback. stop and release drop the queue and every waiting callback without
 * calling them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The workout's voice: speaks the cues through android.speech.tts.TextToSpeech. Texts asked for
 * before the engine is ready wait in a queue and are spoken once it reports success.
 */
public class TtsSpeaker implements TextToSpeech.OnInitListener {
    public interface EventListener {
        void onEvent(String event, String value);
    }

    private static final String KEY_SOUND_ON = "sound_on";
    private static final String KEY_VOICE_DISABLED = "voice_disabled";
    private static TtsSpeaker instance;

    private Context context;
    private TextToSpeech tts;
    private boolean ready;
    private Locale locale;
    private EventListener eventListener;
    /**
     * Each entry is {text, utterance id}, kept in request order.
     */
    private final List<String[]> pending = new ArrayList<>();
    /**
     * Both maps are keyed by utterance id; texts lets the callback receive what was spoken.
     */
    private final Map<String, SpeechCallback> callbacks = new HashMap<>();
    private final Map<String, String> texts = new HashMap<>();
    private int nextId;
    /**
     * Set by load and consumed by the next attach, so one request loads at most one ad.
     */
    private boolean fullAdWanted;

    public static synchronized TtsSpeaker getInstance() {
        if (instance == null) {
            instance = new TtsSpeaker();
        }
        return instance;
    }

    public static boolean isSoundMuted(Context context) {
        return !Prefs.isSoundOn(context);
    }

    public static void setSoundMuted(Context context, boolean muted) {
        Prefs.putBoolean(context, KEY_SOUND_ON, !muted);
    }

    public void attach(Activity activity) {
        this.context = activity.getApplicationContext();
        if (fullAdWanted) {
            fullAdWanted = false;
            FullScreenAdManager.getInstance().loadAd(activity);
        }
    }

    public void start(Context context, Locale locale, Class<?> owner, EventListener listener) {
        init(context, locale, owner, listener);
    }

    public synchronized void init(Context context, Locale locale, Class<?> owner, EventListener listener) {
        // A null listener keeps the one given earlier.
        if (listener != null) {
            this.eventListener = listener;
        }
        Context app = context.getApplicationContext();
        // Same live engine and app context: only switch the language, and only when ready;
        // otherwise onInit applies the stored locale.
        if (tts != null && app == this.context) {
            if (ready && locale != null && !locale.equals(this.locale)) {
                tts.setLanguage(locale);
            }
            this.locale = locale;
            return;
        }
        // Any other case shuts the old engine down, dropping its queue and callbacks, and builds a
        // new one.
        release(this.context);
        this.context = app;
        this.locale = locale;
        tts = new TextToSpeech(app, this);
        // Done and error both end the utterance, so a callback fires even when speech fails.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                finishUtterance(utteranceId);
            }

            @Override
            public void onError(String utteranceId) {
                finishUtterance(utteranceId);
            }
        });
    }

    @Override
    public void onInit(int status) {
        List<String[]> queued;
        synchronized (this) {
            if (tts == null) {
                return;
            }
            ready = status == TextToSpeech.SUCCESS;
            if (ready && locale != null) {
                tts.setLanguage(locale);
            }
            // The queue is copied and cleared under the lock, then spoken outside it, in request
            // order with QUEUE_ADD.
            queued = new ArrayList<>(pending);
            pending.clear();
        }
        if (eventListener != null) {
            eventListener.onEvent("tts_init", ready ? "success" : "fail");
        }
        // On failure the queued texts are dropped unspoken.
        if (ready) {
            for (String[] item : queued) {
                tts.speak(item[0], TextToSpeech.QUEUE_ADD, null, item[1]);
            }
        }
    }

    private void finishUtterance(String utteranceId) {
        SpeechCallback callback;
        String text;
        synchronized (this) {
            // Removing the entries means each callback runs at most once.
            callback = callbacks.remove(utteranceId);
            text = texts.remove(utteranceId);
        }
        if (callback != null) {
            callback.onDone(text);
        }
    }

    public boolean isVoiceDisabled(Context context) {
        return Prefs.getBoolean(context, KEY_VOICE_DISABLED, false);
    }

    public boolean isMuted(Context context) {
        // Either the global sound switch or the voice switch being off mutes speech.
        return isSoundMuted(context) || isVoiceDisabled(context);
    }

    /** A tap on the voice switch: flips whether the voice speaks. */
    public void refreshVoiceState(Context context, boolean toggle) {
        // Without toggle nothing changes; with it, a disabled voice is enabled and an enabled one
        // disabled.
        if (toggle) {
            setEnabled(context, isVoiceDisabled(context));
        }
    }

    public void setEnabled(Context context, boolean enabled) {
        Prefs.putBoolean(context, KEY_VOICE_DISABLED, !enabled);
        // Disabling also cuts off current speech and drops the queue.
        if (!enabled) {
            stop();
        }
    }

    public void speak(Context context, String text, boolean flush) {
        speakWithCallback(context, text, flush, null);
    }

    public void speakRequest(Context context, SpeechRequest request, boolean flush, SpeechCallback callback) {
        speakRequest(context, request, flush, callback, true);
    }

    /** waitForEngine: a text asked for before the engine is ready waits for it; else it is dropped. */
    public void speakRequest(Context context, SpeechRequest request, boolean flush, SpeechCallback callback, boolean waitForEngine) {
        // With waitForEngine false and no ready engine, the text is dropped and its callback never
        // called.
        if (waitForEngine || ready) {
            speakWithCallback(context, request.text, flush, callback);
        }
    }

    public synchronized void speakWithCallback(Context context, String text, boolean flush, SpeechCallback callback) {
        if (context == null) {
            return;
        }
        if (tts == null) {
            // The first request with no engine builds one with the last locale or the device
            // default; this text then waits in the queue.
            init(context, this.locale != null ? this.locale : Locale.getDefault(), null, null);
        }
        if (flush) {
            // Flushing comes before the empty and mute checks, so a flush with empty text just
            // silences.
            stop();
        }
        // An empty or muted request registers no callback, so that callback is never called.
        if (TextUtils.isEmpty(text) || isMuted(context)) {
            return;
        }
        String utteranceId = "utt" + (nextId++);
        texts.put(utteranceId, text);
        if (callback != null) {
            callbacks.put(utteranceId, callback);
        }
        if (ready) {
            tts.speak(text, flush ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, utteranceId);
        } else {
            pending.add(new String[]{text, utteranceId});
        }
    }

    public synchronized void stop() {
        pending.clear();
        callbacks.clear();
        texts.clear();
        if (tts != null && ready) {
            tts.stop();
        }
    }

    // The full-screen ad asked for at start loads with the first activity attached.
    public void load(AdType type) {
        // Any type other than FULL withdraws an earlier request.
        fullAdWanted = type == AdType.FULL;
    }

    public synchronized void release(Context context) {
        if (tts != null) {
            tts.shutdown();
        }
        tts = null;
        ready = false;
        pending.clear();
        callbacks.clear();
        texts.clear();
    }

    public void destroy(Context context) {
        release(context);
    }
}
