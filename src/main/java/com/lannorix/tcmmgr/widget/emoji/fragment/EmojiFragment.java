/*
 * Shows one page of emojis in a grid. newInstance puts the emoji list in the arguments Bundle and
 * keeps the selection listener in a field. The first onCreateView inflates the layout, binds the
 * views, reads the list back from the arguments, and builds an EmojiAdapter from the context, the
 * list and the listener. The inflated root is cached in the inherited rootView, so later calls
 * reuse the same view and adapter instead of building them again.
 */
package com.lannorix.tcmmgr.widget.emoji.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.base.BaseFragment;
import com.lannorix.tcmmgr.widget.emoji.EmojiView;
import com.lannorix.tcmmgr.widget.emoji.adapter.EmojiAdapter;
import com.lannorix.tcmmgr.widget.emoji.bean.EmojiBean;

import java.io.Serializable;
import java.util.List;

public class EmojiFragment extends BaseFragment {

    public static final String extraEmojiData = "extra_emoji_data";
    @BindView(R.id.gv_emoji)
    GridView gvEmoji;
    private Context context;
    private List<EmojiBean> emojiList;
    private EmojiAdapter adapter;
    private EmojiView.EmojiSelectionListener listener;

    /**
     * The list must really be Serializable, or the cast below throws ClassCastException. The
     * listener is kept only in a field, not in the arguments, so only this instance receives it; a
     * page the framework recreates gets it from EmojiView.setupEmojis.
     */
    public static EmojiFragment newInstance(List<EmojiBean> list, EmojiView.EmojiSelectionListener listener) {
        Bundle args = new Bundle();
        args.putSerializable(extraEmojiData, (Serializable) list);
        EmojiFragment fragment = new EmojiFragment();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }


    private void setupAdapter() {
        adapter = new EmojiAdapter(context, emojiList, listener);
        gvEmoji.setAdapter(adapter);
    }

    /**
     * Without arguments emojiList stays null, and setupAdapter then hands that null list to the
     * adapter.
     */
    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        emojiList = (List<EmojiBean>) bundle.getSerializable(extraEmojiData);
    }

    public void setListener(EmojiView.EmojiSelectionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup runs only while rootView is null, so arguments and adapter are built once per
        // instance. A listener set after that point never reaches the existing adapter.
        if (rootView == null) {
            // With a null parent the inflater does not apply the layout params of the XML root.
            rootView = inflater.inflate(R.layout.item_emoji_grid_layout, null);
            ButterKnife.bind(this, rootView);
            context = getContext();
            loadArguments();
            setupAdapter();
        }
        // Runs on every call, including the first, where it repeats the bind above, so gvEmoji is
        // set again from the cached root.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
