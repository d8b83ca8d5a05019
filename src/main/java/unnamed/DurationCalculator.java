package unnamed;

import android.text.TextUtils;

import java.util.List;

public class DurationCalculator {

    /**
     * A plan's length in seconds, estimated as the workout player does: timed exercises ("s")
     * count their seconds, the others four seconds a rep, with 30 s between exercises and 10 s
     * at the end.
     */
    public static int totalSeconds(List<ImageEntry> entries) {
        if (entries == null || entries.isEmpty()) {
            return 0;
        }
        int total = 0;
        for (ImageEntry entry : entries) {
            if (entry != null) {
                total += TextUtils.equals("s", entry.url) ? entry.width : entry.width * 4;
            }
        }
        return total + (entries.size() - 1) * 30 + 10;
    }
}
