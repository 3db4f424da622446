/*
 * A RecyclerView that wraps the caller's adapter so that one extra last item holds a single shared
 * LoadMoreFooterView. It calls OnLoadMoreListener when a downward scroll reaches the bottom.
 * FooterAdapter forwards item counts, types, creation and binding to the wrapped adapter for every
 * position before the footer, and it relays the wrapped adapter's change notifications, so data
 * positions stay the same as list positions. The caller drives the footer's look through
 * getLoadMoreFooterView, and this class never changes its status.
 */
package com.lannorix.tcmmgr.widget.common.MYRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 带加载更多的 RecyclerView。setIAdapter 会在数据项之后加上 LoadMoreFooterView；
 * 向上滑到底部时回调 OnLoadMoreListener。
 */
public class IRecyclerView extends RecyclerView {

    /**
     * The view type reserved for the footer. The wrapped adapter must not return this value
     * itself.
     */
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 1;

    /**
     * One instance serves the whole list; it is created here and handed to the footer holder
     * whenever one is made.
     */
    private final LoadMoreFooterView loadMoreFooterView;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Records whether the last scroll ended at the bottom, which turns the end check into an edge
     * so the listener fires once per arrival.
     */
    private boolean reachedEnd;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadMoreFooterView = new LoadMoreFooterView(context);
        loadMoreFooterView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    /**
     * 设置数据 Adapter，列表末尾加上加载更多的底部视图。
     */
    public void setIAdapter(Adapter adapter) {
        // Wraps the given adapter. With a GridLayoutManager, set the layout manager before calling
        // this, because the span rule is installed when the adapter is attached.
        setAdapter(new FooterAdapter(adapter));
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // A false result from canScrollVertically(1) means there is nothing more below.
        boolean atEnd = !canScrollVertically(1);
        // Fires only on the scroll that newly reaches the end while moving down, and further
        // scrolls at the bottom do nothing until the list leaves the end. Nothing here checks the
        // footer status, so the listener decides whether to load.
        if (atEnd && !reachedEnd && dy > 0 && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        reachedEnd = atEnd;
    }

    /**
     * 把数据 Adapter 的项原样转交，最后多出一项放 loadMoreFooterView。
     */
    private class FooterAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        FooterAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Relays each change on the wrapped adapter. Data positions need no shift, since the
            // footer comes after them.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // Moves are sent as a full refresh.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // One more than the data count, so an empty data set still has the footer at position
            // 0.
            return adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The footer sits at the index equal to the data count; for example, 10 items put it
            // at position 10.
            if (position == adapter.getItemCount()) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return adapter.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_LOAD_MORE_FOOTER) {
                // A view can have only one parent, so the shared footer is detached from wherever
                // it was before a new holder wraps it.
                if (loadMoreFooterView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) loadMoreFooterView.getParent()).removeView(loadMoreFooterView);
                }
                // An anonymous subclass is used because ViewHolder is abstract.
                return new ViewHolder(loadMoreFooterView) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The footer position is not forwarded, since the wrapped adapter has no item there.
            if (position < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, position);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (position < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                // The existing lookup is kept, so data items keep their own span sizes.
                final GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (position == adapter.getItemCount()) {
                            // The footer spans the full row; for example, it takes all 3 columns
                            // of a 3-span grid.
                            return gridLayoutManager.getSpanCount();
                        }
                        return lookup.getSpanSize(position);
                    }
                });
            }
        }
    }
}
