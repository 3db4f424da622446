package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.util.CircleTransform;

/**
 * 图片加载的工具类
 */

public class ImageLoader {

	public static void loadWithPlaceholder( Context context, int placeHolder, String url, ImageView imageView) {

		// A null context skips loading silently. The other methods call getApplicationContext on
		// the context without this check and throw on null.
		if(context!=null){
			b_2.D(context.getApplicationContext()).r(url).i().x(placeHolder).B0(placeHolder).n1(imageView);
		}
	}

	public static void loadImage(Context context,String url, ImageView imageView) {
		b_2.D(context.getApplicationContext()).r(url).i().n1(imageView);
	}

	public static void loadThumbnail(Context context, String path, ImageView imageView, int placeholder) {
		b_2.D(context.getApplicationContext()).r(path).
				i().
				F1(0.7f).
				A0(placeholder, placeholder).
				n1(imageView);
	}

	public static void loadAvatar(Context context, String url ,ImageView imageView){
		if(context!=null){
			// The default avatar drawable is used for both the placeholder and the error image.
			b_2.D(context.getApplicationContext()).r(url ).i().x(R.drawable.default_avater).B0(R.drawable.default_avater).O0(new CircleTransform(context)).n1(imageView);
		}
	}

}
