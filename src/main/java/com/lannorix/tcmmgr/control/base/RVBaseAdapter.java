package com.lannorix.tcmmgr.control.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lannorix.tcmmgr.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的RecyclerView的适配器
 */
public abstract class RVBaseAdapter<T> extends RecyclerView.Adapter<BaseHolder> {

    /**
     * 列表项类型 - 头部
     */
    public static final int TYPE_HEADER = 0;
    /**
     * 列表项类型 - 普通
     */
    public static final int TYPE_NORMAL = 1;

    /**
     * 列表项目布局标识
     */
    protected int layoutId;
    /**
     * 列表数据
     */
    protected List<T> items = new ArrayList<T>();
    /**
     * 空白视图
     */
    protected View emptyView;
    /**
     * 错误视图
     */
    protected View errorView;
    /**
     * 头部视图
     */
    protected View headerView;

    /**
     * @param layoutId 列表项目布局标识
     */
    public RVBaseAdapter(@LayoutRes int layoutId) {
        // The layout is inflated for every non-header row; the header row never uses it.
        this.layoutId = layoutId;
    }

    /**
     * 添加指定列表数据（通过标识确定是否要先移除现有列表数据）
     *
     * @param models 列表数据
     * @param clear  是否先移除现有列表数据
     */
    public void setItems(List<T> models, boolean clear) {
        // 移除现有列表数据并刷新界面
        if (clear) {
            // Clearing notifies at once, so old rows are dropped before addItems reports the new
            // ones; with clear false, models are appended after the existing data.
            items.clear();
            notifyDataSetChanged();
        }
        // 添加列表数据
        addItems(models);
    }

    /**
     * 添加列表数据
     *
     * @param models 列表数据
     */
    public void addItems(List<T> models) {
        // A null or empty list changes nothing and triggers no refresh.
        if (models != null && models.size() > 0) {
            // 记录之前列表数据大小
            int preItemCount = items.size();
            // 添加列表数据
            items.addAll(models);

            // When the list was empty, a full refresh is used; otherwise the new rows are reported
            // as inserted after the old ones (and after the header, when there is one).
            if (preItemCount == 0) {
                // 无数据，增加首条，直接刷新界面
                notifyDataSetChanged();
            } else {
                // 有数据，插入范围刷新界面
                notifyItemRangeInserted(getItemCount() - models.size(), models.size());
            }
        }
    }

    /**
     * 移除所有列表数据
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * 移除指定列表数据
     *
     * @param position 列表项目坐标
     */
    public void removeItem(int position) {
        // position is an index into items, not an adapter position; with a header view its row is
        // one further down. The rows below move up by one, so they are rebound with their new index.
        int row = headerView == null ? position : position + 1;
        items.remove(position);
        notifyItemRemoved(row);
        notifyItemRangeChanged(row, items.size() - position);
    }

    /**
     * 是否没有列表数据
     */
    public boolean isEmpty() {
        return items == null || items.size() == 0;
    }

    /**
     * 添加列表数据
     *
     * @param model 列表数据
     */
    public void add(T model) {
        items.add(model);
        notifyDataSetChanged();
    }

    /**
     * 填充数据
     *
     * @param holder   封装
     * @param position 列表项目坐标
     * @param model    列表数据
     */
    public abstract void convert(BaseHolder holder, int position, T model);

    /**
     * 获取指定列表数据
     *
     * @param position 列表项目坐标
     * @return 列表数据
     */
    public T getItem(int position) {
        return items.get(position);
    }


    /**
     * 列表项点击回调
     *
     * @param model 列表数据
     */
    protected void onItemClick(T model) {
    }

    /**
     * 获取列表项目坐标
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Layout position counts the header as row 0, so with a header, layout position 3 maps to
        // items index 2.
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header every row is a normal row, position 0 included.
        if (headerView == null) return TYPE_NORMAL;
        if (position == 0) return TYPE_HEADER;
        return TYPE_NORMAL;
    }


    @Override
    public int getItemCount() {
        // The header takes one extra adapter row: 5 items plus a header gives a count of 6.
        return (headerView == null) ? items.size() : items.size() + 1;
    }

    /**
     * 获得头视图
     */
    public View getHeaderView() {
        return headerView;
    }

    /**
     * 设置头视图
     */
    public void setHeaderView(View headerView) {
        View oldHeader = this.headerView;
        this.headerView = headerView;
        // Row 0 is reported removed when an old header leaves and inserted when a new one comes, so
        // the reports match what getItemCount adds or drops; the same view again changes nothing.
        if (oldHeader != null && oldHeader != headerView) this.notifyItemRemoved(0);
        if (headerView != null && headerView != oldHeader) this.notifyItemInserted(0);
    }

    /**
     * 设置空视图
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * 设置错误视图
     */
    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    /**
     * 更新空视图
     */
    public void updateEmptyViews() {
        // 判断错误视图是否被设置
        if (this.errorView != null) {
            // 判断当前网络是否连接
            boolean isNetConnected = NetworkUtils.isNetworkAvailable(errorView.getContext());

            // 同步错误视图
            errorView.setVisibility(!isNetConnected && isEmpty() ? View.VISIBLE : View.GONE);
        }

        // 判断空白视图是否需要显示
        if (this.emptyView != null) {
            // 存在错误视图的情况
            if (this.errorView != null && this.errorView.getVisibility() == View.VISIBLE) {
                // The error view wins: while it is visible the empty view stays hidden, so at most
                // one of them shows. The adapter's own data methods never call updateEmptyViews;
                // callers must.
                emptyView.setVisibility(View.GONE);
            }
            // 不存在错误视图的情况
            else {
                // 同步空白视图
                emptyView.setVisibility(isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 创建封装
     */
    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The header holder wraps the same headerView instance and gets no click listener, so
        // header taps never reach onItemClick.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new BaseHolder(headerView);
        }
        // 获取列表项目布局视图
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // 创建列表项目封装
        BaseHolder holder = new BaseHolder(view);
        // 设置列表项目点击事件监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the items index written in onBindViewHolder; an unbound view has no
                // tag, and the click is ignored.
                Object obj = v.getTag();
                if (obj == null)
                    return;
                if (obj instanceof Integer) {
                    onItemClick(items.get(Integer.valueOf(obj.toString())));
                }
            }
        });
        return holder;
    }


    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Header rows carry no data; they show whatever headerView already holds.
        if (getItemViewType(position) == TYPE_HEADER)
            return;
        // The data index comes from the holder's layout position, shifted for the header.
        int realPosition = getRealPosition(holder);
        // 设置列表项目标签
        holder.itemView.setTag(realPosition);
        // 填充列表项目数据
        convert(holder, realPosition, items.get(realPosition));
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // The header spans the full grid width and each data row takes one column. This only
            // applies if the grid layout manager is set before the adapter is attached.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == TYPE_HEADER) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so the header row is made full-span through its
        // layout params when it is attached.
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams
                && getItemViewType(holder.getLayoutPosition()) == TYPE_HEADER) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }
}
