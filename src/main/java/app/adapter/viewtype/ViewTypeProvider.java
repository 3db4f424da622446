/*
 * Maps a list position and its item to a view type, and reports how many view types exist.
 */
package app.adapter.viewtype;

public interface ViewTypeProvider<T> {
    int getItemViewType(int position, T object);

    int getViewTypeFor(int position, T object);

    int getViewTypeCount();
}
