/*
 * Forwards a record to RecordSaver.save and returns the value it gives.
 */
package unnamed;

import android.content.Context;

public class WorkoutLogger {
    public static long insert(Context context, ExerciseRecord record) {
        return RecordSaver.save(context, record);
    }
}
