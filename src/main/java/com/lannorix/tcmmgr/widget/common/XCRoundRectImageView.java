/*
 * Draws its image clipped to a rounded rectangle the size of the view, with 4 px corners. onDraw
 * builds the path on each draw, clips the canvas, then lets ImageView draw inside the clip.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class XCRoundRectImageView extends ImageView {  
    
    
    public XCRoundRectImageView(Context context) {
        super(context);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }   
    
    protected void onDraw(Canvas canvas) {
        
        Path clipPath = new Path();
        
        int w = this.getWidth();
        int h = this.getHeight();
        
        // The radius is 4 pixels and is not scaled by screen density.
        clipPath.addRoundRect(new RectF(0, 0, w, h), 4.0f, 4.0f, Path.Direction.CW);
        
        canvas.clipPath(clipPath);   
        super.onDraw(canvas);   
        
    }
}
