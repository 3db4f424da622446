/*
 * Finds the two views of an emoji cell by id and assigns them to the fields of
 * EmojiAdapter.ViewHolder when ButterKnife.bind runs for that holder; unbind clears them again.
 */
package com.lannorix.tcmmgr.widget.emoji.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class EmojiAdapter$ViewHolder_ViewBinding implements Unbinder {

    private EmojiAdapter.ViewHolder holder;

    @UiThread

    public EmojiAdapter$ViewHolder_ViewBinding(EmojiAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in its message.
        holder.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'",
                AppCompatImageView.class);
        holder.llEmoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'llEmoji'",
                RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmojiAdapter.ViewHolder holder = this.holder;
        // A second unbind throws, because the first one nulled holder.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;

        holder.ivEmoji = null;
        holder.llEmoji = null;
    }
}
