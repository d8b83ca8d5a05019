/*
 * RecyclerView that spots horizontal swipes within each touch gesture, reports them through its
 * OnSwipeListener, and passes raw events to optional OnTouchListeners at the dispatch, intercept
 * and touch stages. All three stages run the same detector over shared gesture state, the down
 * position and two axis flags, which ACTION_DOWN resets. Whenever a swipe is seen, the stage
 * returns true regardless of the superclass. The OnSwipeListener interface declared here is also
 * used by MyCardView.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    private OnTouchListener touchListener;
    private OnTouchListener interceptTouchListener;
    private OnTouchListener dispatchTouchListener;
    private OnSwipeListener leftAndRightListener;
    /**
     * Last result of the superclass intercept check.
     */
    private boolean intercepted = false;
    /**
     * Where the current gesture went down; the 20-pixel thresholds are measured from here.
     */
    float downX;
    float downY;
    /**
     * Once set, these stay set until the next ACTION_DOWN.
     */
    boolean horizontalMoved = false;
    boolean verticalMoved = false;

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Gives 0 when the finger has moved right by more than 20, 1 when it has moved left, else -1.
     * Example: down at (200, 10), then a move to (175, 30) has dx -25 and returns 1; from then on
     * y is forced back to 10 for this gesture.
     */
    private int detectSwipeDirection(MotionEvent event) {
        // Pinning happens before the switch and changes the event itself, which every later
        // handler then receives.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (horizontalMoved) {
                event.setLocation(event.getX(), downY);
            }

            if (verticalMoved) {
                event.setLocation(downX, event.getY());
            }
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                horizontalMoved = false;
                verticalMoved = false;
                downX = event.getX();
                downY = event.getY();
                return -1;
            }
            case MotionEvent.ACTION_MOVE: {
                float x = event.getX();
                float y = event.getY();
                // A move that passes both thresholds counts only as horizontal.
                if (Math.abs(x - downX) > 20) {
                    horizontalMoved = true;
                    if (x - downX > 0) {
                        return 0;
                    } else {
                        return 1;
                    }
                } else if (Math.abs(y - downY) > 20) {
                    verticalMoved = true;
                }
                break;
            }
            default:
                break;
        }
        return -1;
    }

    /**
     * Returns false when offsetInWindow exists with both entries 0, meaning the window did not
     * shift; other cases keep the superclass result.
     */
    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        boolean result = super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
        if(offsetInWindow != null && offsetInWindow.length >= 2 && offsetInWindow[0] == 0 && offsetInWindow[1] == 0) {
            return false;
        } else{
            return result;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean left_right = false;
        // 0 maps to onSwipe(false) and 1 to onSwipe(true); the callback can fire on several moves
        // and in more than one stage for the same event.
        int direction = detectSwipeDirection(ev);
        if (direction >= 0) {
            left_right = true;
            if (direction == 0) {
                if (this.leftAndRightListener != null) {
                    this.leftAndRightListener.onSwipe(false);
                }
            } else if (direction == 1) {
                if (this.leftAndRightListener != null) {
                    this.leftAndRightListener.onSwipe(true);
                }
            }
        }

        // This listener sees the possibly pinned event before the superclass dispatch.
        if (this.dispatchTouchListener != null) {
            this.dispatchTouchListener.onTouch(this, ev);
        }

        boolean result = super.dispatchTouchEvent(ev);

        return left_right ? true : result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean left_right = false;
        int direction = detectSwipeDirection(ev);
        if (direction >= 0) {
            left_right = true;
            if (direction == 0) {
                if (this.leftAndRightListener != null) {
                    this.leftAndRightListener.onSwipe(false);
                }
            } else if (direction == 1) {
                if (this.leftAndRightListener != null) {
                    this.leftAndRightListener.onSwipe(true);
                }
            }
        }

        if (this.interceptTouchListener != null) {
            this.interceptTouchListener.onTouch(this, ev);
        }

        // A swipe makes this return true, so later events of the gesture go to this view's
        // onTouchEvent instead of its children.
        boolean result = intercepted = super.onInterceptTouchEvent(ev);
        return left_right ? true : result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean left_right = false;
        int direction = detectSwipeDirection(ev);
        if (direction >= 0) {
            left_right = true;
            if (direction == 0) {
                if (this.leftAndRightListener != null) {
                    this.leftAndRightListener.onSwipe(false);
                }
            } else if (direction == 1) {
                if (this.leftAndRightListener != null) {
                    this.leftAndRightListener.onSwipe(true);
                }
            }
        }

        if (this.touchListener != null) {
            this.touchListener.onTouch(this, ev);
        }

        boolean result = super.onTouchEvent(ev);
        // Claims the event on a swipe even if the superclass ignored it.
        return left_right ? true : result;
    }

    public void setOnTouchExentListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setOnTouchExentInterceptListener(OnTouchListener interceptTouchListener) {
        this.interceptTouchListener = interceptTouchListener;
    }

    public void setOnTouchdispatchTouchListener(OnTouchListener dispatchTouchListener) {
        this.dispatchTouchListener = dispatchTouchListener;
    }

    public void setOnLeftAndRightListener(OnSwipeListener leftAndRightListener) {
        this.leftAndRightListener = leftAndRightListener;
    }

    /**
     * is_left is true for a leftward move (direction 1) and false for a rightward one (direction
     * 0).
     */
    public interface OnSwipeListener {
        public void onSwipe(boolean is_left);
    }

    private void init() {
    }
}
