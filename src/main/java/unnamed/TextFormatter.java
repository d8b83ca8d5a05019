package unnamed;

import android.content.Context;
import android.widget.TextView;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

public class TextFormatter {

    /** Seconds as mm:ss. */
    public static String formatDuration(int seconds) {
        return ActionUtils.formatTime(seconds * 1000);
    }

    public static void setTextSafe(TextView textView, String text) {
        ActionUtils.setText(textView, text);
    }

    /** Milliseconds as whole minutes, rounded up, with the minutes unit. */
    public static String formatTotalTime(Context context, long millis) {
        long minutes = (millis + 59999) / 60000;
        return minutes + " " + context.getString(R.string.cp_mins);
    }
}
