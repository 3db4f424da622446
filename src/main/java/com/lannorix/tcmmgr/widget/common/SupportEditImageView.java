/*
 * Shows an image with a delete badge and passes taps on either one to a single
 * OnClickViewListener. initView inflates view_support_edit into this frame, keeps both image views
 * and makes this view their shared click handler; onClick then sorts taps by view id. Callers set
 * the listener, load content through the getters, and use setDefaultImageView and
 * setDeleteViewVisibility to return to the empty look.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.lannorix.tcmmgr.R;

/**  
 * 支持编辑的ImageView  
 */
public class SupportEditImageView extends FrameLayout implements View.OnClickListener {

    private AppCompatImageView imageView, deleteView;
    private OnClickViewListener clickListener;
    
    /**
     * Both shorter constructors delegate to the three-argument one, so initView runs once for
     * each.
     */
    public SupportEditImageView(Context context) {
        this(context, null);
    }
    
    public SupportEditImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public SupportEditImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    
    private void initView(Context context) {
        View view = inflate(context, R.layout.view_support_edit, this);
        imageView = (AppCompatImageView) view.findViewById(R.id.image);
        deleteView = (AppCompatImageView) view.findViewById(R.id.delete);
        imageView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
    }
    
    public AppCompatImageView getDeleteView() {
        return deleteView;
    }
    
    public AppCompatImageView getImageView() {
        return imageView;
    }
    
    @Override
    public void onClick(View v) {
        // Without a listener, neither tap does anything, and the delete badge is not hidden
        // either.
        switch (v.getId()) {
            case R.id.delete:
                if (clickListener != null) {
                    // The badge is hidden before onDeleteClick runs, so the listener can show it
                    // again if needed.
                    setDeleteViewVisibility(View.GONE);
                    clickListener.onDeleteClick();
                }
                break;
            case R.id.image:
                if (clickListener != null) {
                    clickListener.onClickImage(v);
                }
                break;
        }
    }
    
    /**  
     * 设置默认的ImageView
     */
    public void setDefaultImageView() {
        imageView.setImageResource(R.drawable.sky_take_photo);
    }
    
    /**  
     * 设置删除按钮可见性 
     */
    public void setDeleteViewVisibility(int visibility) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        deleteView.setVisibility(visibility);
    }
    
    public void setOnClickViewListener(OnClickViewListener listener) {
        this.clickListener = listener;
    }
    
    public interface OnClickViewListener {
        
        void onClickImage(View v);
        
        void onDeleteClick();
    }
}
