/*
 * Callback for a click on a list item, identified by its position.
 */
package unnamed;

public interface OnItemClickListener {
    void onItemClick(int position);
}
