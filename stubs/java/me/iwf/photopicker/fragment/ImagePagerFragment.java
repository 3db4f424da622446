// Stand-in for PhotoPicker's fragment.ImagePagerFragment (me.iwf.photopicker, the app's fork), which Maven
// Central doesn't serve: a ViewPager that shows one photo (a web address or a file path) per page.
package me.iwf.photopicker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.photoview.PhotoView;

public class ImagePagerFragment extends Fragment {

    private final ArrayList<String> paths = new ArrayList<>();
    private int currentItem;
    private ViewPager viewPager;

    private final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(container.getContext()).load(paths.get(position)).into(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewPager = new ViewPager(inflater.getContext());
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentItem);
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewPager = null;
    }

    /**
     * Shows these photos, opening on currentItem.
     */
    public void setPhotos(List<String> paths, int currentItem) {
        this.paths.clear();
        if (paths != null) {
            this.paths.addAll(paths);
        }
        this.currentItem = currentItem;
        if (viewPager != null) {
            pagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(currentItem);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public ArrayList<String> getPaths() {
        return paths;
    }
}
