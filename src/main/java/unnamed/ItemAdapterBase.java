/*
 * Abstract TypedListAdapter fixed to Item elements that adds no members of its own.
 */
package unnamed;

public abstract class ItemAdapterBase extends TypedListAdapter<Item> {
}
