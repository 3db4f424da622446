/*
 * setAdapter rebuilds every child: each adapter view is wrapped in a TagView that takes over the
 * item's margins, and each wrapper gets a click handler that toggles selection and then notifies
 * the listener. selectedPositions keeps the chosen positions and relies on child index equal to
 * adapter position, which holds because the children are cleared and then added in adapter order.
 * At most one position is ever in the set.
 */
package com.lannorix.tcmmgr.widget.common.flowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * 单选标签流：标签由 TagAdapter 生成并自动换行。点一个标签选中它（原先选中的取消），
 * 再点一次取消选中；每次点击都回调 OnTagClickListener。
 */
public class TagFlowLayout extends FlowLayout {

    /**
     * Holds at most one entry; cleared on every setAdapter.
     */
    private final Set<Integer> selectedPositions = new HashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        // Clears selection before the children go, so no stale position points at a new child.
        selectedPositions.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.createView(this, i, adapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            // The tag copies the wrapper's drawable state, so its selectors react when TagView is
            // checked.
            tag.setDuplicateParentStateEnabled(true);
            MarginLayoutParams lp;
            if (tag.getLayoutParams() instanceof MarginLayoutParams) {
                // The tag's own margins move to the wrapper, which is the direct child of the flow
                // layout and the one that layout spaces out.
                lp = new MarginLayoutParams((MarginLayoutParams) tag.getLayoutParams());
            } else {
                lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            tagView.setLayoutParams(lp);
            // The tag keeps plain wrap-content params inside the wrapper, so its margins aren't
            // applied twice.
            tag.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tagView.addView(tag);
            addView(tagView);
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection changes before the listener runs, so the callback sees the new
                    // state; the listener's return value is not used here.
                    selectTag(tagView, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    /**
     * 切换 position 处标签的选中状态；选中时取消其他标签。
     */
    public void selectTag(TagView tagView, int position) {
        // Clicking the already checked tag unchecks it and leaves nothing selected.
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            selectedPositions.remove(position);
            return;
        }
        for (Integer selected : selectedPositions) {
            ((TagView) getChildAt(selected)).setChecked(false);
        }
        selectedPositions.clear();
        tagView.setChecked(true);
        selectedPositions.add(position);
    }

    /**
     * 选中标签的位置，返回副本。
     */
    public Set<Integer> getSelectedList() {
        // Callers can change the copy without touching the layout's selection.
        return new HashSet<>(selectedPositions);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
