/*
 * Caches the child views of one row view in a SparseArray keyed by id, so findViewById runs once
 * per id. The holder also stores itself as the row's tag, so code holding only the row can get it
 * back.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView(int id) {
        View view = views.get(id);
        // A lookup that found nothing stores null, which reads the same as absent, so that id is
        // searched again next time.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }
}
