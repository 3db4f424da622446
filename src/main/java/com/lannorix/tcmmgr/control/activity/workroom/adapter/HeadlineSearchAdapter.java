/*
 * Shows a mixed list of headline articles and micro courses from HeadlineNewsMixResultVO items on
 * an easyRegularAdapter, which takes the row layout and holder factory from the two overrides
 * here. withBindHolder fills cover, title, author or course tag, action count and comment count
 * for each row, then attaches a click that opens the article detail screen or, through
 * openMicroCourse, the micro-course screen. The item's source type, compared with newsType,
 * decides which path applies.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.quickAdapter.easyRegularAdapter;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.HeadlineNewsMixResultVO;
import com.lannorix.tcmmgr.control.activity.microcourse.MicroCourseDetailsActivity;
import com.lannorix.tcmmgr.control.activity.workroom.HeadLineDetailActivity;
import com.lannorix.tcmmgr.helpers.StatEvents;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;

import image.ImageLoader;

import java.util.List;

/**
 * 头条精选
 */
public class HeadlineSearchAdapter extends easyRegularAdapter<HeadlineNewsMixResultVO, HeadlineSearchAdapter.HeadlineViewHolder> {

    private Context context;
    /**
     * Source type 1 marks an article; any other value is handled as a micro course when binding
     * and on click.
     */
    private final int newsType = 1;//图文课程
    private final int microCourseType = 2;//微课堂

    public HeadlineSearchAdapter(List<HeadlineNewsMixResultVO> items, Context context) {
        super(items);
        this.context = context;
    }

    @Override
    protected int getNormalLayoutResId() {
        return R.layout.workroom_headline_item;
    }

    @Override
    protected HeadlineViewHolder newViewHolder(View view) {
        return new HeadlineViewHolder(view);
    }

    @Override
    protected void withBindHolder(HeadlineViewHolder holder, HeadlineNewsMixResultVO item, int position) {
        //封面
        if (StringUtils.isNotEmpty(item.getCoverImageUrl())) {
            // With a cover URL the image box shows and loads the image over the default course
            // picture as placeholder; without one the box is hidden.
            holder.rlImg.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(context,R.drawable.course_pic_default, item.getCoverImageUrl(), holder.ivImg);
        } else {
            holder.rlImg.setVisibility(View.GONE);
        }
        //标题
        if (StringUtils.isNotEmpty(item.getTitle())) {
            holder.tvTitle.setText(item.getTitle());
        }

        // Reset first because holders are reused, so a micro-course tag background and visibility
        // never carry over to an article row.
        holder.tvCourseType.setBackground(null);
        holder.tvCourseType.setVisibility(View.GONE);
        String unitString = "";
        //图文
        if (newsType == item.getSourceType()) {
            // Without an author the count text starts with the public-course prefix; with one, the
            // author shows in the tag view and a bullet separates the prefix.
            if (TextUtils.isEmpty(item.getAuthor())) {
                unitString = context.getString(R.string.public_course_action_prefix);
            } else {
                holder.tvCourseType.setVisibility(View.VISIBLE);
                holder.tvCourseType.setText(String.format("%s", item.getAuthor()));
                unitString = "•  " + context.getString(R.string.public_course_action_prefix);
            }
            holder.ivPlay.setVisibility(View.GONE);
        } else {
            holder.tvCourseType.setVisibility(View.VISIBLE);
            holder.tvCourseType.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_course_type_tag));
            holder.tvCourseType.setText(R.string.course_type_micro);
            unitString = "  " + context.getString(R.string.micro_course_action_prefix);
            holder.ivPlay.setVisibility(View.VISIBLE);
        }
        // Example: an article with an author and actionCount 12 shows a bullet, the prefix and 12;
        // a micro course shows two spaces, its own prefix and the count.
        holder.tvActionCount.setText(unitString + " " + item.getActionCount());
        //评论数
        holder.tvActionComment.setText("");
        if(item.getCommentCount() > 0){
            holder.tvActionComment.setText("•  评论 " + item.getCommentCount());
        }
        // A new listener is made on each bind and captures this item, so the click acts on the
        // item last bound to the holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsType == item.getSourceType()) {
                    HeadLineDetailActivity.start(context, item.getSourceId());
                } else {
                    openMicroCourse(item);
                }
            }
        });
    }

    /**
     * 跳转微课
     *
     * @param item
     */
    private void openMicroCourse(HeadlineNewsMixResultVO item) {
        //事件上报：点击微课列表
        StatEvents.reportEvent(context, "weike_list");
        //进入微课堂
        Bundle bundle = new Bundle();
        // The micro-course screen receives id, title and cover URL under these keys, after the
        // click event has been reported.
        bundle.putString("courseId", item.getSourceId());
        bundle.putString("courseTitle", item.getTitle());
        bundle.putString("coverImageUrl", item.getCoverImageUrl());
        CommonUtils.startActivityWithBundle(context, MicroCourseDetailsActivity.class, bundle);
    }

    public static class HeadlineViewHolder extends UltimateRecyclerviewViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.rl_img)
        RelativeLayout rlImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_course_type)
        TextView tvCourseType;
        @BindView(R.id.tv_action_count)
        TextView tvActionCount;
        @BindView(R.id.tv_action_comment)
        TextView tvActionComment;
        @BindView(R.id.item_view)
        FrameLayout itemView;

        public HeadlineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
