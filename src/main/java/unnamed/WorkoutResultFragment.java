/*
 * Inflates the result header and fills it from the newest saved workout, read from WorkoutHistory
 * with offset 0 and limit 1. The workout therefore has to be saved before this view is created.
 */
package unnamed;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

/**
 * The top of the result screen: the figures of the workout just saved.
 */
public class WorkoutResultFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workout_result, container, false);
        // With no saved workout, the text views keep whatever the layout gives them.
        ArrayList<ExerciseRecord> last = WorkoutHistory.getRecords(getActivity(), 0, 1);
        if (!last.isEmpty()) {
            // Work time is kept in milliseconds and divided by 1000 for formatElapsedTime; e.g.
            // 95000 ms shows as 01:35.
            ExerciseRecord record = last.get(0);
            ((TextView) view.findViewById(R.id.result_exercises)).setText(String.valueOf(record.completedCount));
            ((TextView) view.findViewById(R.id.result_duration)).setText(DateUtils.formatElapsedTime(record.workTime / 1000));
            ((TextView) view.findViewById(R.id.result_calories)).setText(UnitConverter.format(1, record.calories));
        }
        return view;
    }
}
