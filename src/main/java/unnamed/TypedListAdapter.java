package unnamed;

import android.widget.BaseAdapter;

// A list adapter over items of one type.
public abstract class TypedListAdapter<T> extends BaseAdapter {
}
