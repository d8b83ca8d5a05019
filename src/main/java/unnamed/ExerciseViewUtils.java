package unnamed;

import android.content.Context;

/**
 * ActionUtils under the name the exercise dialog calls.
 */
public class ExerciseViewUtils extends ActionUtils {

    public static void openVideo(Context context, String url) {
        openVideo(context, 0, url);
    }
}
