/*
 * Shows a full-screen, swipeable gallery of an order's photos, opened with a scale-up animation.
 * start packs the file list and starting index into the intent. onCreate reads them back, keeps
 * only files with a non-empty name as image paths, and hands those to the ImagePagerFragment
 * declared in the layout. A page listener then keeps the counter, title and date labels in step
 * with the page in view, reading dates from the same file list.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.OrderFileVO;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.DateUtils;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.fragment.ImagePagerFragment;

public class OrderDetailMakePrePhotoPagerActivity extends BaseActivity {
    /**
     * Intent keys shared by start and onCreate, so both sides must use these constants.
     */
    public static final String EXTRA_ORDER_FILE = "order_file";
    public static final String EXTRA_CURRENT_ITEM = "current_item";
    private ImagePagerFragment photoPagerFragment;
    private List<OrderFileVO> orderFiles;
    @BindView(R.id.top_title_name)
    AppCompatTextView topTitleName;
    @BindView(R.id.bottom_title_name)
    AppCompatTextView bottomTitleName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_current_item)
    AppCompatTextView tvCurrentItem;

    /**
     * Launches the preview photo activity
     *
     * @param context         The context
     * @param currentItem     The current item
     * @param orderFiles The order files
     */
    public static void start(
            Activity context,
            int currentItem,
            ArrayList<OrderFileVO> orderFiles,
            View view
    ) {
        Intent intent = new Intent(context, OrderDetailMakePrePhotoPagerActivity.class);
        intent.putExtra(EXTRA_ORDER_FILE, orderFiles);
        intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
        // The animation grows from the centre of the tapped view, starting at zero size. For a 200
        // by 100 view it starts at point (100, 50) inside it.
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.
                makeScaleUpAnimation(view,
                        view.getWidth() / 2,
                        view.getHeight() / 2, 0, 0);

        // The animation bundle is used only when CommonUtils reports SDK 16 or higher. Otherwise
        // the activity starts plainly, with no transition.
        if( CommonUtils.getSdkVersion() >= 16) {
            ContextCompat.startActivity(context,intent,optionsCompat.toBundle());
        }else{
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_photo_pager);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        int currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        // The list arrives as the Serializable ArrayList passed to start and is cast back to List.
        orderFiles = (List<OrderFileVO>) getIntent().getSerializableExtra(EXTRA_ORDER_FILE);
        List<String> paths = new ArrayList<>();
        for(OrderFileVO orderFileVO : orderFiles ) {
            // Files with an empty name get no page, so paths can be shorter than orderFiles.
            if(StringUtils.isNotEmpty(orderFileVO.getOfeName())) {
                paths.add(orderFileVO.getOfeName());
            }
        }
        // The fragment is declared in the layout, so it exists only after setContentView above.
        photoPagerFragment = (ImagePagerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.photoPagerFragment);
        photoPagerFragment.setPhotos(paths, currentItem);
        photoPagerFragment.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The labels are refreshed on every scroll callback for the reported position.
                updatePageTitle(position);
            }

            @Override
            public void onPageSelected(int position) {  }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    private void updatePageTitle(int position) {
        if (!orderFiles.isEmpty()) {
            OrderFileVO orderFileVO = orderFiles.get(position);
            // The counter is one-based over the pager's paths. Position 0 with 3 paths shows 1/3.
            tvCurrentItem.setText((position + 1) + "/" + photoPagerFragment.getPaths().size());
            topTitleName.setText(getString(R.string.order_detail_make_pre_pic));
            bottomTitleName.setText(DateUtils.formatDateTime(orderFileVO.getCreateDatetime()));
        }
    }
}
