/*
 * Fills the shared setting-row layout with a ListItem's title and subtitle, and hides the layout's
 * icon, value and action views.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

/**
 * Rows of a title with its value under it.
 */
public class ListItemAdapter extends ItemAdapter<ListItem> {
    public ListItemAdapter(Context context, ArrayList<ListItem> items) {
        super(context, items, R.layout.item_setting_row);
    }

    @Override
    public void bindView(ViewHolder holder, ListItem item, int position) {
        holder.setText(R.id.setting_title, item.getTitle());
        holder.setText(R.id.setting_summary, item.getSubtitle());
        // Hidden on every bind, not just once, so every row, whether new or reused, shows only the
        // two texts.
        holder.getView(R.id.setting_icon).setVisibility(android.view.View.GONE);
        holder.getView(R.id.setting_value).setVisibility(android.view.View.GONE);
        holder.getView(R.id.setting_action).setVisibility(android.view.View.GONE);
    }
}
