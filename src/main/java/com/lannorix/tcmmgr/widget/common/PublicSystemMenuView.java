/*
 * Builds a white, full-width row from the system_menu_item layout that shows a name and a link,
 * with a click hook on its copy view. Every constructor runs initView, which inflates the layout
 * into this view and then has ButterKnife fill the three text fields through the generated binding
 * class. Only the name/link constructor also sets the two texts. Callers attach the copy handler
 * afterwards with setCopyClickListener, which returns this so calls can be chained.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;

public class PublicSystemMenuView extends RelativeLayout {

    /**
     * Package-private rather than private, so the generated binding class can assign it.
     */
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_link)
    AppCompatTextView tvLink;
    @BindView(R.id.tv_copy)
    AppCompatTextView tvCopy;

    public PublicSystemMenuView(Context context, String name, String link) {
        super(context);
        initView(context);
        setNameText(name);
        setLinkText(link);
    }

    private void initView(Context context) {
        // Inflation must come before binding, because the binding looks up tv_name, tv_link and
        // tv_copy among the children this call adds.
        View.inflate(context, R.layout.system_menu_item, this);
        ButterKnife.bind(this);
        // These params apply when a parent adds the view without supplying its own: width fills
        // the parent and height wraps the content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    private PublicSystemMenuView setLinkText(String link) {
        tvLink.setText(link);
        return this;
    }

    private PublicSystemMenuView setNameText(String name) {
        tvName.setText(name);
        return this;
    }

    public PublicSystemMenuView setCopyClickListener(OnClickListener listener) {
        tvCopy.setOnClickListener(listener);
        return this;
    }

    /**
     * Constructors used from XML leave the name and link texts at whatever the layout defines.
     */
    public PublicSystemMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PublicSystemMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PublicSystemMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
