// Stand-in for androidx.percentlayout's PercentRelativeLayout, which Maven Central doesn't serve: a plain
// RelativeLayout; the app only uses it as a layout container and reads no percent attributes.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
