/*
 * Feeds every touch event that reaches the RecyclerView through a GestureDetector. Down events
 * become onItemPressed calls and single-tap-up events become onItemClick calls, each for the row
 * found under the touch point.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and presses on a RecyclerView's rows with the row's ViewHolder (null where no row
 * is under the finger) and the touch point in the list's coordinates.
 */
public abstract class ItemGestureListener implements RecyclerView.OnItemTouchListener {
    private final RecyclerView recyclerView;
    private final GestureDetector gestureDetector;

    public ItemGestureListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Fires on every down, including when the finger lands between or below rows, so
                // implementations must accept a null holder.
                onItemPressed(findHolder(e), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                RecyclerView.ViewHolder holder = findHolder(e);
                // A tap outside any row is dropped, so onItemClick is only ever given a holder.
                if (holder != null) {
                    onItemClick(holder);
                }
                return true;
            }
        });
    }

    private RecyclerView.ViewHolder findHolder(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }

    public abstract void onItemClick(RecyclerView.ViewHolder holder);

    public abstract void onItemPressed(RecyclerView.ViewHolder holder, float x, float y);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
