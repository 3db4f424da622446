/*
 * RecyclerView adapter for saved favorites, with one row per item showing a title, a type label
 * and a play or read count. Click and long-click are passed to an optional listener. The handlers
 * look up the row's position at the moment of the click, not at bind time, so they report the
 * item's current index. Clicks at NO_POSITION are dropped.
 */
package com.lannorix.tcmmgr.control.adapter.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.FavoritesVO;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IViewHolder;

import java.util.List;

public class FavoritesAdapter extends RecyclerView.Adapter<IViewHolder> {

    private List<FavoritesVO> items;
    private FavoritesItemListener listener;

    /**
     * No listener is set until setListener is called, and until then clicks do nothing.
     */
    public FavoritesAdapter(List<FavoritesVO> items) {
        this.items = items;
    }

    public interface FavoritesItemListener {
        void onItemClick(FavoritesVO item, int position);

        void onItemLongClick(FavoritesVO item, int position);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorites, parent, false);
        return new FavoritesViewHolder(view);
    }

    public void setListener(FavoritesItemListener listener) {
        this.listener = listener;
    }

    /**
     * The handlers are attached again on every bind, replacing the earlier ones on a recycled row.
     */
    private void bindClickListeners(final FavoritesViewHolder holder, FavoritesVO item, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(items.get(pos), pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemLongClick(items.get(pos), pos);
                }
                // Reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FavoritesViewHolder.
        FavoritesViewHolder favoritesViewHolder = (FavoritesViewHolder) holder;

        FavoritesVO favoritesVO = items.get(position);
        favoritesViewHolder.title.setText(favoritesVO.getWebFavoritesTitle());
        // Type 1 is labeled 微课 with a 播放 count; any other value is labeled 文章 with a 阅读 count.
        if (favoritesVO.getWebFavoritesType() == 1) {
            favoritesViewHolder.type.setText("微课");
            favoritesViewHolder.actionCount.setText("播放" + favoritesVO.getPlayOrReadCount());
        } else {
            favoritesViewHolder.type.setText("文章");
            favoritesViewHolder.actionCount.setText("阅读" + favoritesVO.getPlayOrReadCount());
        }
        bindClickListeners(favoritesViewHolder, favoritesVO, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class FavoritesViewHolder extends IViewHolder {

        AppCompatTextView title;
        AppCompatTextView type;
        AppCompatTextView actionCount;

        public FavoritesViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_favorites_title);
            type = itemView.findViewById(R.id.tv_favorites_type);
            actionCount = itemView.findViewById(R.id.tv_favorites_action_count);
        }
    }
}
