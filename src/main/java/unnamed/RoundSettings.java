/*
 * Stores the workout round count in preferences under one key. A count that was never saved reads
 * as 1.
 */
package unnamed;

import android.content.Context;

public class RoundSettings {
    private static final String KEY_ROUNDS = "workout_rounds";

    public static int getRounds(Context context) {
        return Prefs.getInt(context, KEY_ROUNDS, 1);
    }

    public static void setRounds(Context context, int rounds) {
        Prefs.putInt(context, KEY_ROUNDS, rounds);
    }
}
