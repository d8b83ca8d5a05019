/*
 * Lists SettingItem rows in a RecyclerView and uses each item's type as its view type. Types 5, 7,
 * 8 and 10 get their own layouts, and every other type gets the plain row layout. Binding fills
 * only the views the inflated layout actually has. Only rows of type 0 and 10 report clicks, by
 * list position, to the listener. The item list is held by reference, so callers change it and
 * then call refresh.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Activity activity;
    private final ArrayList<SettingItem> items;
    /**
     * May be null, in which case clicks are ignored. The click handler reads this field when the
     * click happens, so the listener can be set or replaced after rows are bound.
     */
    private OnItemClickListener listener;

    public SettingsAdapter(Activity activity, ArrayList<SettingItem> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case 5: layout = R.layout.item_setting_title; break;
            case 7: layout = R.layout.item_setting_section_end; break;
            case 8: layout = R.layout.item_setting_divider; break;
            case 10: layout = R.layout.item_setting_version; break;
            default: layout = R.layout.item_setting_row; break;
        }
        return new Holder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        SettingItem item = items.get(position);
        // Each field of the holder may be null because its layout lacks that view, so every view
        // is filled only when present.
        if (holder.title != null) {
            holder.title.setText(item.getTitle());
        }
        if (holder.icon != null) {
            // An icon id of 0 means no icon: the view is hidden and no image is set. The action
            // icon below follows the same rule, and a null or empty summary or value hides its
            // view.
            holder.icon.setVisibility(item.getIcon() != 0 ? View.VISIBLE : View.GONE);
            if (item.getIcon() != 0) holder.icon.setImageResource(item.getIcon());
        }
        if (holder.summary != null) {
            holder.summary.setVisibility(TextUtils.isEmpty(item.getSummary()) ? View.GONE : View.VISIBLE);
            holder.summary.setText(item.getSummary());
        }
        if (holder.value != null) {
            holder.value.setVisibility(TextUtils.isEmpty(item.getValue()) ? View.GONE : View.VISIBLE);
            holder.value.setText(item.getValue());
        }
        if (holder.action != null) {
            holder.action.setVisibility(item.getActionIcon() != 0 ? View.VISIBLE : View.GONE);
            if (item.getActionIcon() != 0) holder.action.setImageResource(item.getActionIcon());
        }
        // Other types get no click handler here. Holders are reused only within their own view
        // type, so a handler set on a type 0 or 10 row is never carried over to a row of another
        // type.
        if (item.getType() == 0 || item.getType() == 10) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays right after rows move. NO_POSITION means the row is on its way out,
                    // and the click is dropped.
                    if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Looks up all five views once per inflated layout. A field stays null where that layout has
     * no such view.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView summary;
        final TextView value;
        final ImageView icon;
        final ImageView action;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.setting_title);
            summary = view.findViewById(R.id.setting_summary);
            value = view.findViewById(R.id.setting_value);
            icon = view.findViewById(R.id.setting_icon);
            action = view.findViewById(R.id.setting_action);
        }
    }
}
