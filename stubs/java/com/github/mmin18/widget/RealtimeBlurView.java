// Stand-in for RealtimeBlurView (com.github.mmin18.widget), which Maven Central doesn't serve and which
// blurs through RenderScript (native code): here a plain View, so nothing behind it is blurred.
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

    public RealtimeBlurView(Context context) {
        super(context);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
