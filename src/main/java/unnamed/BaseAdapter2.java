package unnamed;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

// A list adapter over items of one type.
public abstract class BaseAdapter2<T> extends BaseAdapter {
    protected final List<T> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
