/*
 * Turns a list of WorkoutAction items into rows that show an exercise's name, a time or count
 * text, and an animated thumbnail. getView inflates a row only when it is not given a recycled
 * view. It caches the row's child views in a ViewHolder stored as the view tag, and creates one
 * ImageSlideshow per inflated row, which it also adds to the shared players list. Exercise details
 * come from ExerciseRepository by action id, and thumbnail frames come from ActionDataLoader.
 * stopAll, resetAll and releaseAll let the host pause, restart or release every slideshow at once.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.mediation.facebook.R;

import java.util.ArrayList;
import java.util.List;

public class ExerciseListAdapter extends BaseAdapter implements View.OnClickListener{
	private Context context;
	private List<WorkoutAction> items;
	private boolean useShortTitle;
	private int thumbWidth;
	private int thumbHeight;
	private int selectedPosition = -1;
	/**
	 * Gains one entry per inflated row, not per item, so its size follows how many row views the
	 * list has created. Recycled rows reuse their holder's existing player.
	 */
	public ArrayList<ImageSlideshow> players = new ArrayList<ImageSlideshow>();

	public ExerciseListAdapter(Context context, List<WorkoutAction> datas, boolean useShortTitle) {
		this.context = context;
		items = datas;
		this.useShortTitle = useShortTitle;
	}
	
	@Override
	public WorkoutAction getItem(int position) {
		return items.get(position);
	}

	public void stopAll(){
		if(players  != null){
			for(ImageSlideshow player : players){
				if (player != null){
					player.pause(true);
				}
			}
		}
	}

	/**
	 * After the list is cleared, players created for rows that already exist can no longer be
	 * reached by stopAll or resetAll.
	 */
	public void releaseAll(){
		if(players != null){
			for(ImageSlideshow player : players){
				if (player != null) {
					player.release(false);
				}
			}
			players.clear();
		}
	}

	/**
	 * Runs start and then pause(false) on each player, the same sequence getView uses when it
	 * binds a row that has frames.
	 */
	public void resetAll(){
		if(players != null){
			for(ImageSlideshow player : players){
				if (player != null) {
					player.start();
					player.pause(false);
				}
			}
		}
	}


	@Override
	public int getCount() {
		return items.size();
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		WorkoutAction dataProvider = (WorkoutAction) items.get(position);
		View view = null;
		// Thumbnail sizes are computed only when a row is inflated: 30 dp converted to pixels for
		// the current screen density.
		if (convertView == null) {
			thumbWidth = DensityUtils.dpToPx(context, 30.0f);
			thumbHeight = DensityUtils.dpToPx(context, 30.0f);

			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(2131493028, null);
			holder = new ViewHolder();
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.titleView = (TextView) view.findViewById(R.id.title);
			holder.rowLayout = (LinearLayout) view.findViewById(R.id.list_exercise_row_layout);
			holder.timeView = (TextView) view.findViewById(R.id.time);
			holder.iconView = (ImageView) view.findViewById(R.id.list_exercise_item_iv);
			holder.detailLayout = (LinearLayout) view.findViewById(R.id.list_history_row_detail);
			holder.badgeView = (ImageView) view.findViewById(R.id.badge);
			holder.valueView = (TextView) view.findViewById(R.id.value);
			holder.divider = (View) view.findViewById(R.id.divider);
			holder.progressController = new ImageSlideshow(context, holder.iconView, thumbWidth, thumbHeight,
				StringDecoder.decode("", ""));

			players.add(holder.progressController);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		// The position tag is updated on every bind, before the early returns, so it stays current
		// even when the rest of the row is not rebound.
		holder.rowLayout.setTag(position);


		if (dataProvider == null){
			return view;
		}
		holder.badgeView.setImageResource(2131231156);
		holder.detailLayout.setVisibility(View.VISIBLE);
		holder.divider.setVisibility(View.GONE);

		// If no exercise matches the action id, the method returns before the row is made visible
		// and before its texts are set.
		ExerciseInfo data = ExerciseRepository.getInstance(context).exercises.get(dataProvider.actionId);
		if (data == null){
			return view;
		}

		holder.rowLayout.setVisibility(View.VISIBLE);

		ActionUtils.setText(holder.titleView, data.name);
		String timeValue;
		// Shows a formatted duration of time * 1000 when the exercise's unit matches the decoded
		// string or when short titles were requested. Otherwise it shows the raw time value after
		// a decoded prefix.
		if (TextUtils.equals(ExerciseRepository.getInstance(context).exercises.get(Integer.valueOf(dataProvider.actionId)).unit, StringDecoder.decode("", "")) || useShortTitle) {
			timeValue = ActionUtils.formatTime(dataProvider.time * 1000);
		}else {
			timeValue = StringDecoder.decode("", "") + dataProvider.time;
		}
		ActionUtils.setText(holder.timeView, timeValue);

		// A row with no frames is paused and its image is cleared, so a recycled view does not
		// keep showing the previous exercise's animation.
		ItemList state = ActionDataLoader.loadFrames(context, dataProvider.actionId);
		if(state!=null) {
			holder.progressController.setFrameSource(state);
			holder.progressController.start();
			holder.progressController.pause(false);
		} else {
			holder.progressController.pause(true);
			holder.iconView.setImageDrawable(null);
		}
		
       return view;
	}

	public void setSelectedPosition(int position){
		this.selectedPosition = position;
	}


	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they are not stable when the list changes.
		return position;
	}

	class ViewHolder {
        TextView nameView;
		TextView titleView;
		TextView timeView;
		LinearLayout rowLayout;
		ImageView iconView;
		LinearLayout detailLayout;
		ImageView badgeView;
		TextView valueView;
		View divider;
		ImageSlideshow progressController;
    }

	@Override
	public void onClick(View v) {
	}
}
