/*
 * Decides which encodings the device can output by checking the global surround setting first and
 * the last HDMI plug broadcast second. If the surround setting is on, the result is PCM 16-bit,
 * AC-3 and E-AC-3 with 8 channels. An absent or unplugged HDMI state gives PCM 16-bit with 8
 * channels, and otherwise the broadcast's own encodings and channel count are used. The
 * constructor copies and sorts the encodings so that equals and hashCode compare them regardless
 * of order, and getSettingsUri lets callers watch the surround setting.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.Arrays;

/** The audio encodings and the channel count that the device's audio output can play. */
public final class AudioCapabilitySet {
    private static final String SURROUND_SETTING = "external_surround_sound_enabled";
    private static final int DEFAULT_MAX_CHANNEL_COUNT = 8;
    private static final AudioCapabilitySet DEFAULT =
            new AudioCapabilitySet(new int[] {AudioFormat.ENCODING_PCM_16BIT}, DEFAULT_MAX_CHANNEL_COUNT);

    private final int[] encodings;
    private final int maxChannelCount;

    AudioCapabilitySet(int[] encodings, int maxChannelCount) {
        // A null array becomes empty. The copy keeps later changes to the caller's array from
        // reaching this set.
        this.encodings = encodings == null ? new int[0] : encodings.clone();
        // Sorting makes [AC3, PCM] and [PCM, AC3] compare equal.
        Arrays.sort(this.encodings);
        this.maxChannelCount = maxChannelCount;
    }

    public static AudioCapabilitySet fromContext(Context context) {
        // registerReceiver with a null receiver returns the last sticky HDMI plug broadcast, or
        // null if none was sent, and registers nothing.
        return fromIntent(context, context.registerReceiver(null, new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG)));
    }

    public static AudioCapabilitySet fromIntent(Context context, Intent intent) {
        // A surround setting switched on wins over whatever HDMI reports.
        if (Settings.Global.getInt(context.getContentResolver(), SURROUND_SETTING, 0) == 1) {
            return new AudioCapabilitySet(new int[] {AudioFormat.ENCODING_PCM_16BIT, AudioFormat.ENCODING_AC3,
                    AudioFormat.ENCODING_E_AC3}, DEFAULT_MAX_CHANNEL_COUNT);
        }
        // No broadcast, or a plug state of 0 (unplugged), falls back to the default set.
        if (intent == null || intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 0) {
            return DEFAULT;
        }
        return new AudioCapabilitySet(intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS),
                intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, DEFAULT_MAX_CHANNEL_COUNT));
    }

    public static Uri getSettingsUri() {
        return Settings.Global.getUriFor(SURROUND_SETTING);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AudioCapabilitySet)) {
            return false;
        }
        AudioCapabilitySet other = (AudioCapabilitySet) obj;
        return maxChannelCount == other.maxChannelCount && Arrays.equals(encodings, other.encodings);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: the same sorted encodings and channel count give the same hash.
        return 31 * Arrays.hashCode(encodings) + maxChannelCount;
    }
}
