/*
 * Lists a plan's days under a header row. Each day's score is read through
 * ActionDataLoader.getDayScore, keyed by (planType + 1) * 100 and the day id, and cached in scores
 * in step with items whenever the item list is set. The header shows completed days out of all day
 * rows, with a progress bar. Each day row gets a done, locked, rest or open icon, and a click
 * reports the row's position to the listener. The code takes position 0 to be the header.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

public class ActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final int planType;
    private final OnItemClickListener listener;
    private ArrayList<WorkoutDay> items;
    private final ArrayList<Integer> scores = new ArrayList<>();

    public ActionAdapter(Context context, int planType, OnItemClickListener listener, ArrayList<WorkoutDay> items) {
        this.context = context;
        this.planType = planType;
        this.listener = listener;
        this.items = items;
        loadScores();
    }

    private void loadScores() {
        scores.clear();
        for (WorkoutDay item : items) {
            // Header rows get score 0 and never count as completed; planType 1 with day 5 reads
            // the stored entry 200_5.
            scores.add(item.type == WorkoutDay.TYPE_HEADER ? 0 : ActionDataLoader.getDayScore(context, (planType + 1) * 100, item.dayId));
        }
    }

    // The header's position (0) when no day is complete yet.
    public int getLastCompletedPosition() {
        // Stops before index 0, the header's place, and returns the highest completed index found.
        for (int i = items.size() - 1; i > 0; i--) {
            if (scores.get(i) >= 100) {
                return i;
            }
        }
        return 0;
    }

    public void updateItems(ArrayList<WorkoutDay> items) {
        this.items = items;
        loadScores();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type == WorkoutDay.TYPE_HEADER ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_day_header : R.layout.item_day;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        View view = holder.itemView;
        if (getItemViewType(position) == 1) {
            int done = 0;
            for (int score : scores) {
                if (score >= 100) {
                    done++;
                }
            }
            // Every row except the header counts, rest days included.
            int total = items.size() - 1;
            ((TextView) view.findViewById(R.id.tv_title)).setText(ActionDataLoader.getTitle(context, planType));
            ((TextView) view.findViewById(R.id.tv_percent)).setText(done + "/" + total);
            ProgressBar progressBar = view.findViewById(R.id.progress_bar);
            // At least 1, so an empty plan does not give a zero max.
            progressBar.setMax(Math.max(total, 1));
            progressBar.setProgress(done);
            return;
        }
        WorkoutDay item = items.get(position);
        // Recomputed for every bound row by scanning all the scores.
        int lastCompleted = getLastCompletedPosition();
        ((TextView) view.findViewById(R.id.tv_day)).setText(item.title);
        ImageView state = view.findViewById(R.id.iv_state);
        if (scores.get(position) >= 100) {
            state.setImageResource(R.drawable.ic_day_done);
        } else if (position - 1 > lastCompleted) {
            state.setImageResource(R.drawable.ic_day_lock);
        } else if (item.type == WorkoutDay.TYPE_REST) {
            state.setImageResource(R.drawable.ic_day_rest);
        } else {
            state.setImageResource(R.drawable.ic_day_open);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }
}
