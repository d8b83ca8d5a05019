/*
 * Plays short tones through one process-wide ToneGenerator on the music stream, built lazily at
 * volume 80 and freed by release. The muted flag starts from TtsSpeaker's setting and setMuted
 * changes it later. While muted, play makes no tone at all and does not build the generator.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The workout's sound player: the countdown beep and the result chime, played as tones.
 */
public class SoundPlayer {
    public static final int BEEP = ToneGenerator.TONE_PROP_BEEP;
    public static final int PLACE_RESULT = ToneGenerator.TONE_PROP_ACK;
    private static SoundPlayer instance;

    private ToneGenerator toneGenerator;
    private boolean muted;

    private SoundPlayer(Context context) {
        muted = TtsSpeaker.isSoundMuted(context);
    }

    public static synchronized SoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPlayer(context.getApplicationContext());
        }
        return instance;
    }

    public static void load(Context context) {
        getInstance(context).prepare();
    }

    /**
     * If the generator cannot be built, null is returned and the field stays null, so each later
     * play tries again.
     */
    private synchronized ToneGenerator prepare() {
        if (toneGenerator == null) {
            try {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return toneGenerator;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void play(int sound) {
        if (muted) {
            return;
        }
        ToneGenerator generator = prepare();
        if (generator != null) {
            // A beep lasts 200 ms, and any other tone plays for 600 ms.
            generator.startTone(sound, sound == BEEP ? 200 : 600);
        }
    }

    /**
     * After release, the next unmuted play builds a new generator.
     */
    public synchronized void release() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
