/*
 * Item touch listener that feeds every event reaching the RecyclerView to a GestureDetector. It
 * turns single taps and long presses into callbacks with the view holder and the touch point
 * relative to the child's top-left corner.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GestureCallback implements RecyclerView.OnItemTouchListener {
    private final RecyclerView recyclerView;
    private final GestureDetector detector;

    public GestureCallback(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Null when the tap lands in a gap or padding, and then no callback is made.
                View child = GestureCallback.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // A tap at (120, 340) on a child with left 16 and top 300 reports (104, 40).
                    onItemClick(GestureCallback.this.recyclerView.getChildViewHolder(child), e.getX() - child.getLeft(), e.getY() - child.getTop());
                }
                // The return value only affects the detector; the RecyclerView still gets the
                // event.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = GestureCallback.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onItemLongPress(GestureCallback.this.recyclerView.getChildViewHolder(child), e.getX() - child.getLeft(), e.getY() - child.getTop());
                }
            }
        });
    }

    public abstract void onItemLongPress(RecyclerView.ViewHolder viewHolder, float x, float y);

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder, float x, float y);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        detector.onTouchEvent(e);
        // Never intercepts, so scrolling and child clicks work as usual and onTouchEvent is never
        // called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
