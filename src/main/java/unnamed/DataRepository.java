package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * ExerciseRepository under the names the exercise info page calls.
 */
public class DataRepository {

    public static Map<Integer, ExerciseInfo> getExerciseDataMap(Context context) {
        return ExerciseRepository.getExerciseMap(context);
    }

    public static ItemList getItemList(Context context, int id) {
        return ExerciseRepository.getActionImages(context, id);
    }
}
