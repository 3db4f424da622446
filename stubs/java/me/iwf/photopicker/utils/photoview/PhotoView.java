// Stand-in for PhotoPicker's utils.photoview.PhotoView (me.iwf.photopicker, the app's fork), which Maven
// Central doesn't serve: the image view of the photo pages (here a plain ImageView, without zoom).
package me.iwf.photopicker.utils.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
