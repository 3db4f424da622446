/*
 * A one-child FrameLayout with a checked flag that feeds into its drawable state, so selectors on
 * the tag inside can style the selected look.
 */
package com.lannorix.tcmmgr.widget.common.flowLayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * TagFlowLayout 里包住每个标签的容器，记录选中状态；标签视图复制它的状态，
 * 所以标签的背景和文字颜色可以按选中状态变化。
 */
public class TagView extends FrameLayout implements Checkable {

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private boolean checked;

    public TagView(Context context) {
        super(context);
    }

    /**
     * The single child that setAdapter adds is the adapter's tag view.
     */
    public View getTagView() {
        return getChildAt(0);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room for the checked state.
        int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(states, CHECKED_STATE);
        }
        return states;
    }

    @Override
    public void setChecked(boolean checked) {
        // Skips redundant updates, so setting the same value doesn't refresh drawables.
        if (this.checked != checked) {
            this.checked = checked;
            // Also sets selected, so drawables keyed on state_selected change along with
            // state_checked.
            setSelected(checked);
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
