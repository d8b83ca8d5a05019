package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Holds text-to-speech state and checks whether TTS is available.
 */
public class TtsConfig {
    private static TtsConfig instance;

    /**
     * Gets the singleton instance of this class
     *
     * @return single instance of this class
     */
    public static TtsConfig getInstance() {
        if (instance == null) {
            instance = new TtsConfig();
        }
        return instance;
    }

    public int version;
    public JSONArray voices;
    public boolean enabled;
    public String voiceName;
    public boolean loaded = false;
    public List<TextToSpeech.EngineInfo> engines = new ArrayList<TextToSpeech.EngineInfo>();

    /**
     * Gets whether or not TTS is available for use.
     *
     * @param context current application context
     * @return {@code true} if TTS is available, otherwise {@code false}
     */
    public boolean isAvailable(Context context) {
        boolean available = !TtsSpeaker.getInstance().isVoiceDisabled(context);
        if (available) {
            available = engines != null;
        }

        return available;
    }

    public void setEnabled(Context context, boolean enable) {
        TtsSpeaker.getInstance().setEnabled(context, enable);
    }
}
