/*
 * Panel that pages a fixed emoji set across a ViewPager and shows a row of dots marking the
 * current page. The constructor inflates the layout and prepares page data, but nothing is shown
 * until setupEmojis stores the selection listener. That call then builds one EmojiFragment per
 * page, attaches the adapter and adds one dot per page. Swipes update the dots through
 * setPointIndicator, and dot taps move the pager through setFragmentCurrentPosition. The listener
 * reaches the fragments at creation and is set again on any EmojiFragment the fragment manager
 * restored.
 */
package com.lannorix.tcmmgr.widget.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.emoji.data.EmojiResources;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.widget.emoji.adapter.EmojiFragmentAdapter;
import com.lannorix.tcmmgr.widget.emoji.bean.EmojiBean;
import com.lannorix.tcmmgr.widget.emoji.fragment.EmojiFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情选择界面
 *
 */
public class EmojiView extends LinearLayout {

    /**
     * One fragment per page, filled by setupPages; each setupEmojis call appends to this list and
     * to the dot row.
     */
    private List<EmojiFragment> fragments = new ArrayList<>();

    /**
     * Each inner list is one page of emojis that ends with the delete entry.
     */
    private List<List<EmojiBean>> pageData = new ArrayList<>();

    private AppCompatActivity activity;

    private EmojiFragmentAdapter emojiPages;

    // 显示表情的viewpager
    private ViewPager viewPager;

    // 表情下标
    private LinearLayout indicatorLayout;

    private EmojiSelectionListener listener;

    /**
     * 构造函数
     *
     * @param context context
     * @param attrs   attrs
     */
    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The host context must be an AppCompatActivity, since the cast throws otherwise; its
        // fragment manager backs the pager.
        activity = (AppCompatActivity) context;
        LayoutInflater.from(context).inflate(R.layout.item_emoji_layout, this, true);
        viewPager = (ViewPager) findViewById(R.id.vp_emoji);
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicator);
        initPages();
    }

    /**
     * 构建每页数据
     *
     * @return List<EmojiBean>
     */
    private List<EmojiBean> buildPage(int begin, int end) {
        // Icons and key texts are read at the same index i, so both EmojiResources arrays need at
        // least end entries.
        List<EmojiBean> pageData = new ArrayList<>();
        for (int i = begin; i < end; i++) {
            EmojiBean emoji = new EmojiBean();
            emoji.setImageResId(EmojiResources.emojiIcons[i]);
            emoji.setImageStr(EmojiResources.emojiTexts[i]);

            pageData.add(emoji);
        }

        // 加最后一个删除按钮
        EmojiBean delete = new EmojiBean();
        // The delete entry is told apart downstream only by its key text "[删除]", which
        // EmojiAdapter compares against.
        delete.setImageResId(R.mipmap.emoji_delete);
        delete.setImageStr("[删除]");

        pageData.add(delete);

        return pageData;
    }

    /**
     * 准备表情数据
     */
    private void initPages() {
        // Fixed split of indices 0..59 into two pages of 23 emojis and one page of 14, each plus
        // the delete entry, giving 24, 24 and 15 cells.
        pageData.add(buildPage(0, 23));
        pageData.add(buildPage(23, 46));
        pageData.add(buildPage(46, 60));
    }

    /**
     * 设置各个Fragment
     *
     * @param emojis emojis
     */
    private void setupPages(List<List<EmojiBean>> emojis) {
        if (emojis == null || emojis.isEmpty()) {
            return;
        }

        for (int i = 0; i < emojis.size(); i++) {
            // The listener has to be stored before this point, since each fragment receives it
            // here.
            EmojiFragment fragment = EmojiFragment.newInstance(emojis.get(i), listener);

            fragments.add(fragment);
        }
        for (Fragment restored : activity.getSupportFragmentManager().getFragments()) {
            if (restored instanceof EmojiFragment) {
                // After recreation the pager shows the restored pages, not the ones built above.
                ((EmojiFragment) restored).setListener(listener);
            }
        }

        emojiPages = new EmojiFragmentAdapter(activity.getSupportFragmentManager());
        emojiPages.setFragments(fragments);

        viewPager.setAdapter(emojiPages);

        // Keeps the dots in step with swipes; each setupPages call adds another such listener.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setPointIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置表情下标
     *
     * @param size emojis size
     */
    private void setupIndicators(int size) {
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                final int position = i;

                AppCompatButton point = new AppCompatButton(activity);
                // Each dot is a 6dp square converted by CommonUtils.dipToPx, with an equal right
                // margin as spacing; its look follows the selected state through its background
                // resource.
                int sSize = CommonUtils.dipToPx(activity, 6.0F);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(sSize, sSize);
                param.rightMargin = sSize;
                point.setLayoutParams(param);
                point.setBackgroundResource(R.drawable.common_emoji_indicator_selector);
                indicatorLayout.addView(point);

                // 设置点击事件
                point.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The final copy captures position per loop pass, so each dot jumps to its
                        // own page.
                        setFragmentCurrentPosition(position);
                    }
                });
            }
        }

        // 默认选择第一个
        setPointIndicator(0);
    }

    /**
     * 点击下标，设置显示的位置
     *
     * @param position position
     */
    private void setFragmentCurrentPosition(int position) {
        // Bounds come from pageData, whose count matches the fragments and dots built from it.
        if (position >= pageData.size() || position < 0) {
            return;
        }

        viewPager.setCurrentItem(position);
    }

    /**
     * 设置表情
     */
    public void setupEmojis(EmojiSelectionListener listener) {
        this.listener = listener;

        // Pages are built first, then dots; the initial selection of dot 0 only takes effect once
        // the dots exist.
        setupPages(pageData);
        setupIndicators(pageData.size());
    }

    /**
     * 设置表情下标
     *
     * @param position 表情下标
     */
    public void setPointIndicator(int position) {
        // Positions with no dot, including any call before setupIndicators, are ignored; otherwise
        // every dot is cleared and exactly one is selected.
        if (indicatorLayout.getChildCount() <= position) {
            return;
        }
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            AppCompatButton ibtn = (AppCompatButton) indicatorLayout.getChildAt(i);
            ibtn.setSelected(false);
        }
        AppCompatButton ibtn = (AppCompatButton) indicatorLayout.getChildAt(position);
        ibtn.setSelected(true);
    }


    /**
     * 监听
     */
    public interface EmojiSelectionListener {

        /**
         * 删除
         */
        void onDeleteClick();

        /**
         * 选中表情
         *
         * @param emoji emoji
         */
        void onEmojiSelected(EmojiBean emoji);
    }
}
