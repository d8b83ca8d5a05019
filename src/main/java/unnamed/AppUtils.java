package unnamed;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

public class AppUtils {
    // The voice guide can only start where a text-to-speech engine is installed.
    public static boolean isFeatureEnabled(Context context) {
        Intent intent = new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        return !context.getPackageManager().queryIntentServices(intent, 0).isEmpty();
    }
}
