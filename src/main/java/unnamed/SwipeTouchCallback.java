/*
 * Configures ItemTouchHelper for long-press drag reordering in a RecyclerView, passing each move
 * to a SwipeListener. While an item is held it is tinted light gray; when it is released, its
 * alpha and background are restored and an optional ClearViewListener is told. Swiping is turned
 * off both by isItemViewSwipeEnabled and by zero swipe flags.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeTouchCallback extends ItemTouchHelper.Callback {
    private ClearViewListener clearViewListener;
    /**
     * Background taken from the first item ever picked up; either this or originalBackgroundColor
     * is set, not both, and the same value is put back on every later item.
     */
    private Drawable defaultBackground = null;
    /**
     * -1 means not yet captured; it becomes Color.TRANSPARENT when the first picked item had no
     * background drawable.
     */
    private int originalBackgroundColor = -1;
    private SwipeListener swipeListener;

    public interface ClearViewListener {
        void onClear();
    }

    public interface SwipeListener {
        void onSwiped(int index);

        void onMove(int fromPosition, int toPosition);
    }

    public SwipeTouchCallback(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * Passes adapter positions to the listener and accepts every move; moving the data is left to
     * the listener.
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        //得到目标ViewHolder的position
        int toPosition = target.getAdapterPosition();
        //返回true表示执行拖动
        swipeListener.onMove(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        swipeListener.onSwiped(position);
    }

    public SwipeTouchCallback setClearViewListener(ClearViewListener l) {
        clearViewListener = l;
        return this;
    }

    /**
     * Undoes what onSelectedChanged and onChildDraw changed: full alpha and the captured
     * background.
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1.f);
        if (defaultBackground != null) {
            viewHolder.itemView.setBackgroundDrawable(defaultBackground);
        }
        if (originalBackgroundColor != -1) {
            viewHolder.itemView.setBackgroundColor(originalBackgroundColor);
        }

        if (clearViewListener != null) {
            clearViewListener.onClear();
        }
    }

    /**
     * For swipes, fades the item as it moves, e.g. 100 px of travel on a 400 px row gives alpha
     * 0.75; drags use the default drawing.
     */
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            float alpha = 1.f - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        }
    }


    /**
     * Grid layouts can drag in all four directions, other layouts only up and down.
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            //都允许拖拽
            final int dragFlags = ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            //不允许滑动
            final int swipeFlags = 0;
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
        } else {
            //都允许拖拽
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            //不允许滑动
            final int swipeFlags = 0;
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    /**
     * Captures the background on the first non-idle selection only, then tints the held item;
     * super is always called so the helper tracks the selection.
     */
    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (defaultBackground == null && originalBackgroundColor == -1) {
                Drawable drawable = viewHolder.itemView.getBackground();
                if (drawable == null) {
                    originalBackgroundColor = Color.TRANSPARENT;
                } else {
                    defaultBackground = drawable;
                }
            }
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
}
