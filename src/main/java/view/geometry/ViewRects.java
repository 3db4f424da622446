package view.geometry;

import android.graphics.Rect;
import android.view.View;

/**
 * Utilities for determining where views fall on the screen.
 */
public class ViewRects {
    /**
     * Returns a {@code Rect} placed at the on-screen location of the {@code view},
     * sized by the view's width and height.
     */
    public static Rect getScreenBounds(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];

        Rect bounds = new Rect();
        bounds.left = x;
        bounds.top = y;
        // Uses the full width and height, so any part that is clipped or off screen is still
        // counted.
        bounds.right = bounds.left + view.getWidth();
        bounds.bottom = bounds.top + view.getHeight();

        return bounds;
    }

    /**
     * Returns a {@code Rect} placed at the on-screen location of the {@code view},
     * sized by the view's globally visible rectangle. If no part of the view is
     * visible, the rect is empty.
     */
    public static Rect getVisibleScreenBounds(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];

        Rect visibleRect = new Rect();
        boolean visible = view.getGlobalVisibleRect(visibleRect);

        Rect bounds = new Rect();
        bounds.left = x;
        bounds.top = y;
        if (visible) {
            // Only the size comes from the visible rect. The origin stays at the view's on-screen
            // location, so a view clipped at its top or left gets a rect offset from its actual
            // visible area.
            bounds.right = bounds.left + visibleRect.width();
            bounds.bottom = bounds.top + visibleRect.height();
        } else {
            // Nothing is visible, so this is a zero-size rect at the view's location.
            bounds.right = bounds.left;
            bounds.bottom = bounds.top;
        }

        return bounds;
    }
}
