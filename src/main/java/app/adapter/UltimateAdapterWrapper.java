/*
 * Abstract binder for one section of a multi-view-type list. Subclasses create and bind their own
 * view holders and report their item count. Every notify method forwards the change to the shared
 * UltimateDifferentViewTypeAdapter, passing this wrapper along with positions counted within this
 * binder.
 */
package app.adapter;

import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

public abstract class UltimateAdapterWrapper<T extends UltimateRecyclerviewViewHolder> {

    /**
     * Owning adapter that receives every change notification, so it must be non-null before any
     * notify method runs.
     */
    private UltimateDifferentViewTypeAdapter adapter;

    public UltimateAdapterWrapper(UltimateDifferentViewTypeAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract T onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(T holder, int position);

    public abstract int getItemCount();

    /** 刷新全部 */
    public final void refreshAll() {
        // Marks each item of this binder changed, as a range from 0 over getItemCount() items;
        // with zero items the range is empty.
        notifyItemRangeChanged(0, getItemCount());
    }

    public final void notifyItemInserted(int position) {
        adapter.notifyBinderItemInserted(this, position);
    }

    public final void notifyItemRemoved(int position) {
        adapter.notifyBinderItemRemoved(this, position);
    }

    public final void notifyItemRangeInserted(int position, int itemCount) {
        adapter.notifyBinderItemRangeInserted(this, position, itemCount);
    }

    public final void notifyItemRangeChanged(int position, int itemCount) {
        adapter.notifyBinderItemRangeChanged(this, position, itemCount);
    }

    public final void notifyItemRangeRemoved(int position, int itemCount) {
        adapter.notifyBinderItemRangeRemoved(this, position, itemCount);
    }

    public final void notifyItemMoved(int fromPosition, int toPosition) {
        adapter.notifyBinderItemMoved(this, fromPosition, toPosition);
    }

    public final void notifyItemChanged(int position) {
        adapter.notifyBinderItemChanged(this, position);
    }

    public final void refreshData() {
        // Unlike the other notify methods, this refreshes the whole adapter rather than only this
        // binder's items.
        adapter.notifyDataSetChanged();
    }


}
