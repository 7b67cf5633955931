/*
 * Callback for binding a PlaceDetails item at a given position into a view holder.
 */
package unnamed;

public interface ViewHolderBinder {

    public abstract void bindViewHolder(PlaceDetails predictItem, int pos);
}
