/*
 * Lets rows of an ActionIntroAdapter be dragged up and down to reorder them, with no swiping, and
 * tells an optional listener when a drag ends.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final ActionIntroAdapter adapter;
    private ItemTouchListener listener;

    public ItemTouchHelperCallback(ActionIntroAdapter adapter) {
        this.adapter = adapter;
    }

    public ItemTouchHelperCallback setListener(ItemTouchListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The swipe flags are 0, so no swipe is ever started.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /**
     * A long press does not start a drag, so a drag begins only where ItemTouchHelper.startDrag is
     * called.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    /**
     * Each step moves the item from the dragged row's position to the target's, and returning true
     * accepts the move.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        adapter.moveItem(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * Runs when the dragged row settles, so the listener hears once per finished drag rather than
     * once per step.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (listener != null) {
            listener.onItemMoved();
        }
    }

    public interface ItemTouchListener {
        void onItemMoved();
    }
}
