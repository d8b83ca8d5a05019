/*
 * Shows workout actions, each row with the exercise name, a time or rep count and an
 * ImageSlideshow playing its frames. Every player made in onCreateViewHolder is kept in players,
 * so pause, resume and release act on all rows at once, and a newly bound row takes the current
 * paused state. Edit mode only toggles each row's drag handle. moveItem swaps two entries in the
 * list the caller passed in and reports the move.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

public class ActionIntroAdapter extends RecyclerView.Adapter<ActionIntroAdapter.ActionViewHolder> {
    private final Context context;
    private ArrayList<WorkoutAction> actions;
    private Map<Integer, ExerciseInfo> actionInfos;
    /**
     * Grows with each created holder and is emptied only by release.
     */
    private final ArrayList<ImageSlideshow> players = new ArrayList<>();
    private boolean editMode;
    private boolean paused;

    public ActionIntroAdapter(Context context, ArrayList<WorkoutAction> actions, Map<Integer, ExerciseInfo> actionInfos) {
        this.context = context;
        this.actions = actions;
        this.actionInfos = actionInfos;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setActions(ArrayList<WorkoutAction> actions) {
        this.actions = actions;
        notifyDataSetChanged();
    }

    public ArrayList<WorkoutAction> getActions() {
        return actions;
    }

    public void setActionInfos(Map<Integer, ExerciseInfo> actionInfos) {
        // Nothing is refreshed here; new names appear as rows are bound again.
        this.actionInfos = actionInfos;
    }

    public void moveItem(int from, int to) {
        if (from < 0 || to < 0 || from >= actions.size() || to >= actions.size()) {
            return;
        }
        // Out-of-range indices are ignored; moving 2 to 3 exchanges those two actions.
        Collections.swap(actions, from, to);
        notifyItemMoved(from, to);
    }

    public void pause() {
        paused = true;
        for (ImageSlideshow player : players) {
            player.pause(true);
        }
    }

    public void resume() {
        paused = false;
        for (ImageSlideshow player : players) {
            player.pause(false);
        }
    }

    public void release() {
        for (ImageSlideshow player : players) {
            // After release the adapter holds no players, so later pause or resume calls reach
            // only holders created afterwards.
            player.release(false);
        }
        players.clear();
    }

    @Override
    public int getItemCount() {
        return actions == null ? 0 : actions.size();
    }

    @Override
    public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ActionViewHolder holder = new ActionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_action_intro, parent, false));
        players.add(holder.player);
        return holder;
    }

    @Override
    public void onBindViewHolder(ActionViewHolder holder, int position) {
        WorkoutAction action = actions.get(position);
        holder.itemView.setTag(position);
        holder.dragHandle.setVisibility(editMode ? View.VISIBLE : View.GONE);
        ExerciseInfo info = actionInfos == null ? null : actionInfos.get(action.actionId);
        holder.nameText.setText(info == null ? "" : info.name);
        // For timed actions, the seconds times 1000 go to formatTime; counted ones show, e.g., x
        // 12.
        holder.countText.setText(action.isSkipUnit() ? ActionUtils.formatTime(action.time * 1000) : "x " + action.time);
        holder.player.setFrameSource(ActionDataLoader.loadFrames(context, action.actionId));
        holder.player.start();
        // Starts and then applies the paused flag, so a row bound while the list is paused stays
        // still.
        holder.player.pause(paused);
    }

    public class ActionViewHolder extends RecyclerView.ViewHolder {
        public View dragHandle;
        public View itemContent;
        public View actionImageLayout;
        TextView nameText;
        TextView countText;
        ImageSlideshow player;

        public ActionViewHolder(View itemView) {
            super(itemView);
            dragHandle = itemView.findViewById(R.id.drag_handle);
            itemContent = itemView.findViewById(R.id.item_content);
            actionImageLayout = itemView.findViewById(R.id.action_image_layout);
            nameText = itemView.findViewById(R.id.tv_action_name);
            countText = itemView.findViewById(R.id.tv_action_count);
            // Each player uses a 64dp square, converted to pixels for this context.
            int size = DensityUtils.dpToPx(context, 64);
            player = new ImageSlideshow(context, (ImageView) itemView.findViewById(R.id.iv_action), size, size, "");
        }
    }
}
