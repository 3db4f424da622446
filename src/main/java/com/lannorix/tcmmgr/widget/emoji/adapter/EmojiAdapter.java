/*
 * Adapter for one page of emojis: each cell shows an EmojiBean icon and turns a tap into an emoji
 * selection or a delete request on the shared EmojiView listener. getView recycles cells through a
 * ViewHolder stored as the view tag and bound with ButterKnife. bindView reattaches the click
 * handlers on every call, so a recycled cell reports its current item.
 */
package com.lannorix.tcmmgr.widget.emoji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.emoji.EmojiView;
import com.lannorix.tcmmgr.widget.emoji.bean.EmojiBean;

import java.util.List;

/**
 * 表情Adapter
 *
 */
public class EmojiAdapter extends BaseAdapter {

    private Context context;

    private EmojiView.EmojiSelectionListener listener;

    /**
     * The caller's list is kept as given, not copied, so its order decides the cell order.
     */
    private List<EmojiBean> emojis;

    /**
     * 构造函数
     *
     * @param context  context
     * @param emojis   emojis
     * @param listener listener
     */
    public EmojiAdapter(Context context, List<EmojiBean> emojis,
                        EmojiView.EmojiSelectionListener listener) {
        this.emojis = emojis;
        this.context = context;
        this.listener = listener;
    }

    private void bindView(ViewHolder viewHolder, int position) {

        // The null check covers a null element only, because get has already rejected an
        // out-of-range position.
        final EmojiBean emoji = emojis.get(position);

        if (emoji == null || viewHolder == null) {
            return;

        }

        viewHolder.ivEmoji.setImageResource(emoji.getImageResId());

        // The icon and its container run the same logic, so a tap anywhere in the cell counts.
        viewHolder.ivEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (isEmojiKey(emoji.getImageStr())) {
                        listener.onEmojiSelected(emoji);
                    } else {
                        listener.onDeleteClick();
                    }
                }
            }
        });
        viewHolder.llEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (isEmojiKey(emoji.getImageStr())) {
                        listener.onEmojiSelected(emoji);
                    } else {
                        listener.onDeleteClick();
                    }
                }
            }
        });
    }

    /**
     * Every key text except "[删除]" counts as an emoji, and a null key text throws here.
     */
    private boolean isEmojiKey(String imageStr) {
        return !imageStr.equals("[删除]");
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public Object getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id follows a cell's place on the page, not its item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the root's layout params from the layout file are
            // not applied; the holder is kept as the tag for later reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_single_emoji, null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bindView(viewHolder, position);

        return convertView;
    }

    /**
     * view holder
     */
    static class ViewHolder {
        @BindView(R.id.iv_emoji)
        AppCompatImageView ivEmoji;
        @BindView(R.id.ll_emoji)
        RelativeLayout llEmoji;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
