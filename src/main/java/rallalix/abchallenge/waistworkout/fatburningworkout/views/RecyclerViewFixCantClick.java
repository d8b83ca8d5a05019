/*
 * RecyclerView that lets a press stop a fling at a list edge instead of swallowing it. A down
 * event that arrives while the list is settling and can no longer scroll one way stops the scroll
 * and returns false, so the child under the finger gets the touch.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewFixCantClick extends RecyclerView {
    public RecyclerViewFixCantClick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewFixCantClick(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        //记录按下时滑动状态（2：惯性滑动中）
        boolean touchScrolling = (getScrollState() == SCROLL_STATE_SETTLING);
        // Settling state is read before this call so it reflects the list at the moment of the
        // press.
        boolean intercept = super.onInterceptTouchEvent(event);
        if (action == MotionEvent.ACTION_DOWN && touchScrolling) {
            getParent().requestDisallowInterceptTouchEvent(false);
            //已到达上或下边缘时，清除滑动状态
            if (!canScrollVertically(-1) || !canScrollVertically(1)) {
                stopScroll();
                return false;
            }
        }
        return intercept;
    }
}
