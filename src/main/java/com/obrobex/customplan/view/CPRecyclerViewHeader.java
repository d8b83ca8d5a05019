/*
 * Keeps a header in step with the RecyclerView it overlays. attachTo reserves the header's height
 * above adapter position 0 through an item decoration, and moves the header up by the list's
 * scroll offset. It also re-runs the decorations whenever the header's height changes, so the gap
 * follows it.
 */
package com.obrobex.customplan.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A header laid over the top of a RecyclerView: the list keeps room for it above its first row
 * and it scrolls away with the list.
 */
public class CPRecyclerViewHeader extends RelativeLayout {

    public CPRecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachTo(final RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    // getHeight() is 0 before the header is laid out, so the gap starts empty
                    // until the layout listener below invalidates the decorations.
                    outRect.top = getHeight();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Uses the total offset, not dy, so an offset of 120px places the header 120px up
                // however the list got there.
                setTranslationY(-rv.computeVerticalScrollOffset());
            }
        });
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom - top != oldBottom - oldTop) {
                    recyclerView.invalidateItemDecorations();
                }
            }
        });
    }
}
