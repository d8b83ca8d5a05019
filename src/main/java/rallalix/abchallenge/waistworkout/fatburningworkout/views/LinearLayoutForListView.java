/*
 * LinearLayout that shows every item of a BaseAdapter as its own child view, with no recycling,
 * and reports clicks through OnItemClickListener. Children and the empty view are rebuilt each
 * time setAdapter is called.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class LinearLayoutForListView extends LinearLayout {

	private BaseAdapter adapter;
	private OnItemClickListener itemClickListener;
	private View emptyView;

	public LinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Set this before setAdapter, since its visibility is changed only during a rebuild.
	 */
	public void setEmptyView(View view){
		emptyView = view;
	}

	public void setAdapter(BaseAdapter adapter) {

		this.adapter = adapter;
		refreshItems();
	}

	/**
	 * A null adapter leaves children and the empty view untouched; otherwise all children are
	 * removed and a fresh view is built per position, with no convertView and no parent.
	 */
	private void refreshItems() {
		if(adapter == null)
			return;
		
		if(adapter.getCount() == 0) {
			if(emptyView != null) {
				emptyView.setVisibility(View.VISIBLE);
			}
		} else {
			if(emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
		}

		this.removeAllViews();
		for(int i = 0; i < adapter.getCount(); i ++) {
			View view = adapter.getView(i, null, null);
			Object item = adapter.getItem(i);
			// Item and position are captured per row, while the listener field is read at click
			// time, so a listener set after setAdapter still gets clicks.
			int position = i;
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(itemClickListener != null) {
						itemClickListener.onItemClick(v, item, position);
					}
				}
			});
			addView(view, i);
		}
	}

	public interface OnItemClickListener {
		public void onItemClick(View view, Object item, int position);
	}

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		return super.onTouchEvent(event);
	}
}
