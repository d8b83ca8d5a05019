/*
 * A ScrollView that passes the new vertical offset to one optional listener whenever its scroll
 * position changes, after the base class has handled the change.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewWithChangeListener extends ScrollView {
    private OnScrollListener onScrollListener;

    public ScrollViewWithChangeListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; null stops reporting.
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
