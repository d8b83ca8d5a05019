/*
 * Shows the workout history in a RecyclerView as a summary row, week titles and single workouts.
 * Each HistoryItem's view type picks the row layout when a holder is created. Binding then fills
 * the same four text views in whichever layout was inflated. The summary row reads fresh totals
 * from WorkoutHistory on every bind rather than from the list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
    private final Context context;
    private final List<HistoryItem> items;

    public HistoryAdapter(Context context, List<HistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;
        final TextView duration;
        final TextView calories;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.history_title);
            subtitle = view.findViewById(R.id.history_subtitle);
            duration = view.findViewById(R.id.history_duration);
            calories = view.findViewById(R.id.history_calories);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 takes the summary layout and 1 the week layout; every other value, 2 included,
        // takes the workout layout.
        int layout = viewType == 0 ? R.layout.item_history_summary
                : viewType == 1 ? R.layout.item_history_week : R.layout.item_history_workout;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HistoryItem item = items.get(position);
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        // Only the summary is chosen by view type; week rows are recognised by their FooterItem
        // class instead.
        if (item.getViewType() == 0) {
            TimingSample summary = WorkoutHistory.getSummary(context);
            holder.title.setText(context.getString(R.string.lw_history_workouts, summary.count));
            // The stored time is in milliseconds and formatElapsedTime takes seconds, so 3,725,000
            // becomes 3725 and shows as 1:02:05.
            holder.duration.setText(android.text.format.DateUtils.formatElapsedTime(summary.timestamp / 1000));
            holder.calories.setText(context.getString(R.string.lw_history_kcal, summary.ratio));
        } else if (item instanceof FooterItem) {
            FooterItem week = (FooterItem) item;
            // The range ends six days after the week start, 6 × 24 × 3600 × 1000 = 518,400,000 ms,
            // and the long factor keeps the product in long arithmetic.
            holder.title.setText(dateFormat.format(new Date(week.weekStart)) + " - "
                    + dateFormat.format(new Date(week.weekStart + 6 * 24 * 3600 * 1000L)));
            holder.subtitle.setText(context.getString(R.string.lw_history_workouts, week.count));
        } else {
            ExerciseRecord record = item.record;
            // The stored day is shown one higher, so day 0 reads as 1.
            holder.title.setText(context.getString(R.string.lw_history_day, record.day + 1));
            holder.subtitle.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                    .format(new Date(record.endTime)));
            holder.duration.setText(android.text.format.DateUtils.formatElapsedTime(record.workTime / 1000));
            holder.calories.setText(context.getString(R.string.lw_history_kcal, record.calories));
        }
    }
}
