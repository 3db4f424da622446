/*
 * Shows a three-page swipeable image guide with a row of indicator dots. When it is done, it sends
 * the user to the main tab screen if a stored user has a non-blank token, or to the login screen
 * otherwise. onCreate reads an entry type from the "bundle" extra, builds one page view per image
 * and hands them to the adapter, then attaches a page listener and a touch listener to the pager.
 * The page listener keeps currentPage up to date, restyles the dots and toggles the close button.
 * The touch handler reads currentPage to detect a leftward swipe on the last page. Entry type 0 is
 * the path that records the guide as seen before leaving, while type 1 only closes the screen.
 */
package com.lannorix.tcmmgr.control.activity.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.auth.LoginActivity;
import com.lannorix.tcmmgr.control.adapter.welcome.GuidePageAdapter;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.NetworkHelper;
import com.lannorix.tcmmgr.util.StringUtils;

import greendao.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页面引导界面
 */
public class GuideActivity extends AppCompatActivity implements View.OnTouchListener {

    // 幻灯片
    private ViewPager viewPager;
    // 列表
    private int[] guideImages = {
            R.drawable.guide1,
            R.drawable.guide2,
            R.drawable.guide3};

    /**
     * Holds one inflated page per entry of guideImages, in the same order. initViews fills it and
     * onCreate passes it to the adapter, so initViews must run first.
     */
    private List<View> pageViews;

    // 关闭
    private TextView btnClose;
    // 轮播点
    private LinearLayout indicatorLayout;
    // 当前页码
    private int currentPage;
    // 起始坐标
    private float touchStartX;
    // 进入类型
    private int entryType = 0;

    /**
     * Sets the content view and looks up the close button, pager and indicator container, so it
     * must run before any of those fields are used.
     */
    private void initViews() {
        setContentView(R.layout.guide);

        pageViews = new ArrayList<View>();
        for (int imgId : guideImages) {
            // Inflated with no parent so that the adapter can attach each page to the pager
            // itself.
            View view = View.inflate(this, R.layout.guide_page, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            imageView.setImageResource(imgId);
            pageViews.add(view);
        }

        btnClose = (TextView) findViewById(R.id.btn_close);
        viewPager = (ViewPager) findViewById(R.id.guide_pages);
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicators);
    }

    /**
     * 已登录则进入主页，否则进入登录页
     */
    private void navigateNext() {
        

        Intent intent = new Intent();
        UserInfo userInfo = CommonUtils.getUserInfo(GuideActivity.this);

        // A stored user with a non-blank token counts as logged in; a null user or a blank token
        // goes to login.
        if (userInfo != null && !StringUtils.isBlank(userInfo.getToken())) {
            intent.setClass(GuideActivity.this, MainTabActivity.class);
        } else {
            Bundle bundle = new Bundle();
            // Login is started with type 2 inside a nested "bundle" extra, the same shape this
            // activity reads its own entry type from.
            bundle.putInt("type", 2);
            intent.putExtra("bundle", bundle);
            intent.setClass(this, LoginActivity.class);
        }

        startActivity(intent);
        // The guide finishes itself so that pressing back on the next screen does not return here.
        supportFinishAfterTransition();
        // 淡入淡出效果
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * 轮播点样式
     */
    private void styleIndicator(View view, boolean selected) {
        // The selected dot is 15 x 5 dp on the green background and every other dot is 8 x 3 dp,
        // each converted to pixels for the current screen density.
        int background = selected ? R.drawable.bg_green_round : R.drawable.bg_guide_round;
        view.setBackgroundResource(background);

        int width = CommonUtils.dpToPx(GuideActivity.this, 8);
        int height = CommonUtils.dpToPx(GuideActivity.this, 3);
        if (selected) {
            width = CommonUtils.dpToPx(GuideActivity.this, 15);
            height = CommonUtils.dpToPx(GuideActivity.this, 5);
        }
        // The cast holds because every view styled here is a child of the LinearLayout indicator
        // container; setting the params back makes the new size take effect.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * 轮播点刷新
     */
    private void refreshIndicators() {

        // Styles whatever children the indicator container holds. With three dots and currentPage
        // 1, dot 1 becomes large and green while dots 0 and 2 stay small.
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            View vi = indicatorLayout.getChildAt(i);
            if (i == currentPage) {
                styleIndicator(vi, true);
            } else {
                styleIndicator(vi, false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Without a "bundle" extra, entryType keeps its default of 0.
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            entryType = bundle.getInt("type");
        }

        initViews();

        // init adapter
        GuidePageAdapter guidePageAdapter = new GuidePageAdapter(pageViews);
        viewPager.setAdapter(guidePageAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        viewPager.setOnTouchListener(this);
        // currentPage is still 0 here, so the first dot is highlighted before any page change is
        // reported.
        refreshIndicators();

        // Only entry type 0 (no bundle, or type 0) reaches this check. When shouldShowGuide returns
        // false, the guide is skipped at once. Type 1 gets no close listener and no skip.
        if(entryType == 0){
            boolean shouldShowGuide = NetworkHelper.shouldShowGuide(this);
            if (shouldShowGuide) {
                // 点击关闭按钮跳转的点击事件
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 标记已读引导页面
                        NetworkHelper.markGuideShown(GuideActivity.this);
                        navigateNext();
                    }
                });
            }
            else{
                navigateNext();
            }
        }


    }

    /**
     * 页面滑动监听类
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // onTouch reads currentPage, so it must be updated here before the swipe check can see
            // the last page.
            currentPage = position;
            refreshIndicators();

            // With three images the last position is 2. The close button appears only there and
            // only for entry type 0, and is hidden on every other page.
            if (position == guideImages.length - 1 && entryType == 0) {
                btnClose.setVisibility(View.VISIBLE);
            } else {
                btnClose.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrolled(int position, float offset, int offsetPixel) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The press position is the reference point for the drag distance measured on each
                // move event.
                touchStartX = (int) (event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                // A leftward drag of more than 100 px on the last page leaves the guide, once: the
                // later move events of the same drag find it finishing. Type 0 marks the guide and
                // navigates, type 1 just closes, and other types do nothing.
                float offset = touchStartX - event.getX();
                if (offset > 100 && currentPage == guideImages.length - 1 && !isFinishing()) {
                    switch (entryType) {
                        case 0:
                            NetworkHelper.markGuideShown(GuideActivity.this);
                            navigateNext();
                            break;
                        case 1:
                            supportFinishAfterTransition();
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        // Returning false leaves the event for the pager, so normal page swiping keeps working
        // alongside this check.
        return false;
    }

}
