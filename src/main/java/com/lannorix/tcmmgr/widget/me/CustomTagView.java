/*
 * Inflates view_custom_tag into this RelativeLayout and keeps two of its views: a radio button
 * that shows the tag text, and a delete icon that receives a click listener from the caller.
 */
package com.lannorix.tcmmgr.widget.me;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.lannorix.tcmmgr.R;

public class CustomTagView extends RelativeLayout {


    private Context context;
    private RadioButton tagRadioButton;
    private ImageView deleteIcon;

    private void initViews() {
        // With this as the root, the layout's children are attached to this view and the returned
        // view is this layout, so the lookups search its own children.
        View view = View.inflate(context, R.layout.view_custom_tag, this);
        tagRadioButton = view.findViewById(R.id.rb_custom_tag);
        deleteIcon = view.findViewById(R.id.iv_delete_custom_tag);
    }

    public void setDeleteListener(OnClickListener listener) {
        deleteIcon.setOnClickListener(listener);
    }

    public void setText(String text){
        tagRadioButton.setText(text);
    }

    /**
     * Delegates with null attrs, so code-created views also run initViews before setText or
     * setDeleteListener can touch the views.
     */
    public CustomTagView(Context context) {
        this(context, null);
    }

    public CustomTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }
}
