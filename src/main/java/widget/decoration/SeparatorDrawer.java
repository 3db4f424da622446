package widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import widget.margin.ChildMarginHelper;
import widget.direction.LayoutDirectionHelper;

/**
 * Draws a child view as a divider at the given bounds, clipped to the RecyclerView's padding when
 * that is enabled.
 */
public class SeparatorDrawer {
    private final LayoutDirectionHelper directionHelper;
    private final ChildMarginHelper marginHelper;

    public SeparatorDrawer(LayoutDirectionHelper directionHelper) {
        this(directionHelper, new ChildMarginHelper());
    }

    private SeparatorDrawer(LayoutDirectionHelper directionHelper, ChildMarginHelper marginHelper) {
        this.directionHelper = directionHelper;
        this.marginHelper = marginHelper;
    }


    /**
     * The area inside the parent's padding, reduced by the child's right margin in a vertical
     * list or its bottom margin otherwise. Example: width 1080, right padding 16 and right margin
     * 8 in a vertical list give a right edge of 1056.
     */
    private Rect computeClipRect(RecyclerView parent, View child) {
        Rect margins = marginHelper.getMargins(child);

        if (directionHelper.getLayoutDirection(parent) == LinearLayoutManager.VERTICAL) {
            return new Rect(
                    parent.getPaddingLeft(),
                    parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight() - margins.right,
                    parent.getHeight() - parent.getPaddingBottom());

        }
        return new Rect(
                parent.getPaddingLeft(),
                parent.getPaddingTop(),
                parent.getWidth() - parent.getPaddingRight(),
                parent.getHeight() - parent.getPaddingBottom() - margins.bottom);
    }

    /**
     * Draws the child translated to the given bounds, clipped to the parent's padding
     * when the layout manager clips to padding.
     */
    public void drawDivider(RecyclerView parent, Canvas canvas, View child, Rect childBounds) {
        // The paired restore keeps this clip and translate out of later drawing on the same
        // canvas.
        canvas.save();

        // The parent must have a layout manager attached, or this throws.
        final boolean clipToPadding = parent.getLayoutManager().getClipToPadding();
        if (clipToPadding) {
            canvas.clipRect(computeClipRect(parent, child));
        }
        // View.draw paints from the origin, so this moves it to childBounds' top-left corner.
        canvas.translate(childBounds.left, childBounds.top);
        child.draw(canvas);

        canvas.restore();
    }
}
