/*
 * List adapter that shows DebugAdItem rows in the platform two-line layout, with the title on the
 * first line and the summary on the second. It reads the caller's list directly, so later changes
 * to that list appear only after the adapter is told that its data changed.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class DebugAdAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<DebugAdItem> items;

    public DebugAdAdapter(Context context, ArrayList<DebugAdItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position is used as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row uses the same layout, so any recycled view can be reused as it is.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        DebugAdItem item = items.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.getTitle());
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.getSummary());
        return view;
    }
}
