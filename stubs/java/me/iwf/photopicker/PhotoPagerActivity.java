// Stand-in for PhotoPicker's PhotoPagerActivity (me.iwf.photopicker, the app's fork), which Maven Central
// doesn't serve: shows the photos of extra "photos", opening on extra "current_item".
package me.iwf.photopicker;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import me.iwf.photopicker.fragment.ImagePagerFragment;

public class PhotoPagerActivity extends FragmentActivity {

    public static final String EXTRA_PHOTOS = "photos";
    public static final String EXTRA_CURRENT_ITEM = "current_item";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        container.setBackgroundColor(0xFF000000);
        setContentView(container);

        ArrayList<String> photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        int currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        ImagePagerFragment pagerFragment = new ImagePagerFragment();
        getSupportFragmentManager().beginTransaction().add(container.getId(), pagerFragment).commitNow();
        pagerFragment.setPhotos(photos, currentItem);
    }
}
