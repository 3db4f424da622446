/*
 * Lists feedback records in a RecyclerView: each row shows an image picked by feed type, patient
 * details, feedback entries written into two text views with a recommendation rating, and two
 * buttons. onBindViewHolder fills a MyViewHolder from the FeedbackBean at the position, switching
 * section visibility on the feedback status and on how many entries the bean carries. Clicks on
 * both buttons and on the row container go back through FeedbackActionListener with the bean at
 * the holder's current position, so the list from the constructor or setFeedbacks backs both
 * binding and click lookup.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.FeedbackBean;

import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.MyViewHolder> {
    private List<FeedbackBean> feedbacks;
    /**
     * Receives every click and is called without a null check, so it must be supplied.
     */
    private FeedbackActionListener listener;

    public FeedbackAdapter(List<FeedbackBean> feedbacks, FeedbackActionListener listener) {
        this.feedbacks = feedbacks;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_feedback, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * Maps a feel-effect code to a label: 1 cured, 2 clearly better, 3 partly better, 5 worse, 7
     * and 8 ineffective with and without further visits; 4, 6, 0 and any other code give the
     * none-yet label.
     */
    private String feelEffectLabel(int type){
        String label;
        switch (type){
            case 1:label = "痊愈";break;
            case 2:label = "明显好转";break;
            case 3:label = "部分好转";break;
            case 5:label = "病情加重";break;
            case 7:label = "无效,继续看诊";break;
            case 8:label = "无效,不再看诊";break;
            default:label = "暂无";break;
        }
        return label;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        FeedbackBean feedbackBean = feedbacks.get(i);
        if (feedbackBean.getFeedType() == 1){
            myViewHolder.feedbackImg.setImageResource(R.drawable.electron_prescription);
        }else {
            myViewHolder.feedbackImg.setImageResource(R.drawable.feedback_service);
        }
        // Status 1 hides the group, second entry title, rating, rating title and second button;
        // every branch sets visibility explicitly because holders are reused for other rows.
        if (feedbackBean.getFeedbackStatus() == 1) {//未反馈
            myViewHolder.group.setVisibility(View.GONE);
            myViewHolder.choiceTitleSecond.setVisibility(View.GONE);
            myViewHolder.ratingBar.setVisibility(View.GONE);
            myViewHolder.ratingTitle.setVisibility(View.GONE);
            myViewHolder.btn2.setVisibility(View.GONE);
        }else {
            myViewHolder.group.setVisibility(View.VISIBLE);
            if (feedbackBean.getFeedType() == 1){
                myViewHolder.btn2.setVisibility(View.VISIBLE);
            }else {
                myViewHolder.btn2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(feedbackBean.getFeedDate())) {
                myViewHolder.feedbackTime.setText(String.format("反馈时间:%s", feedbackBean.getFeedDate()));
            } else {
                myViewHolder.feedbackTime.setText("反馈时间:");
            }
            // With two or more entries both titles and the rating show; with one or none, the
            // second title and rating are hidden and the first title and rating are reset, though
            // the loop below may show the rating again.
            if(feedbackBean.getFeedBackList() != null && feedbackBean.getFeedBackList().size()>1){
                myViewHolder.choiceTitleSecond.setVisibility(View.VISIBLE);
                myViewHolder.ratingBar.setVisibility(View.VISIBLE);
                myViewHolder.ratingTitle.setVisibility(View.VISIBLE);
            }else {
                myViewHolder.choiceTitleSecond.setVisibility(View.GONE);
                myViewHolder.choiceTitle.setText("");
                myViewHolder.ratingBar.setRating(0f);
                myViewHolder.ratingBar.setVisibility(View.GONE);
                myViewHolder.ratingTitle.setVisibility(View.GONE);
            }
            for (int j = 0;feedbackBean.getFeedBackList() != null && j<feedbackBean.getFeedBackList().size();j++){
                FeedbackBean.FeedbackList feedbackList = feedbackBean.getFeedBackList().get(j);

                StringBuilder content = new StringBuilder();
                // Builds text like a numbered feedback heading, a line with the feel-effect label,
                // then the other description, which falls back to the none-yet label when empty.
                content.append("反馈").append(feedbackList.getFeedOrderType()).append("：\n");
                content.append("诊后身体感受：").append(feelEffectLabel(feedbackList.getFeelEffect())).append("\n");
                content.append("其他描述：");
                if (!TextUtils.isEmpty(feedbackList.getContent())) {
                    content.append(feedbackList.getContent());//描述
                } else {
                    content.append("暂无");
                }

                // With several entries the order-type-1 entry fills the first title and sets the
                // rating, any other entry fills the second title, and later entries overwrite
                // earlier ones in the same view. Example: entries of types 1 and 2 put the first
                // in choiceTitle with its recommendDegree and the second in choiceTitleSecond.
                if (feedbackBean.getFeedBackList().size() > 1) {
                    if (feedbackList.getFeedOrderType() == 1) {
                        myViewHolder.choiceTitle.setText(content.toString());
                        myViewHolder.ratingBar.setRating(feedbackList.getRecommendDegree());//推荐程度
                    } else {
                        myViewHolder.choiceTitleSecond.setText(content.toString());
                    }
                } else {
                    // A single entry always fills the first title; the rating shows with its
                    // degree only when that entry has order type 1.
                    myViewHolder.choiceTitle.setText(content.toString());
                    if (feedbackList.getFeedOrderType() == 1) {
                        myViewHolder.ratingBar.setVisibility(View.VISIBLE);
                        myViewHolder.ratingTitle.setVisibility(View.VISIBLE);
                        myViewHolder.ratingBar.setRating(feedbackList.getRecommendDegree());//推荐程度
                    } else {
                        myViewHolder.ratingBar.setVisibility(View.GONE);
                        myViewHolder.ratingTitle.setVisibility(View.GONE);
                    }
                }
            }
        }


        //设置就诊人详情
        myViewHolder.feedbackPerson.setText(String.format("就诊人:%s\n类型:%s\n就诊日期:%s",
                feedbackBean.getPatientName(), feedbackBean.getOrderTypeName(), feedbackBean.getRegisterDate()));

        //无用户id且无手机号时按钮不可点击
        if (TextUtils.isEmpty(feedbackBean.getUserId()) && TextUtils.isEmpty(feedbackBean.getMemberPhone())) {
            // With neither user id nor member phone, button 1 stops taking clicks and turns the
            // grey line colour; the else branch restores clickability and accent colour for a
            // reused holder.
            myViewHolder.btn1.setClickable(false);
            myViewHolder.btn1.setBackgroundColor(ContextCompat.getColor(myViewHolder.btn1.getContext(), R.color.line_color_d7));
        }else {
            myViewHolder.btn1.setClickable(true);
            myViewHolder.btn1.setBackgroundColor(ContextCompat.getColor(myViewHolder.btn1.getContext(), R.color.colorAccent));
        }
    }

    /**
     * One callback per click target, each given the bean of the clicked row.
     */
    public interface FeedbackActionListener {
        void onPrimaryAction(FeedbackBean bean);
        void onSecondaryAction(FeedbackBean bean);
        void onItemClick(FeedbackBean bean);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Found with findViewById in the constructor, like the rating and choice views, rather
         * than by ButterKnife.
         */
        View itemContainer;
        @BindView(R.id.adp_feedback_time)
        TextView feedbackTime;
        @BindView(R.id.adp_feedback_img)
        ImageView feedbackImg;
        @BindView(R.id.adp_feedback_person)
        TextView feedbackPerson;
        @BindView(R.id.adp_feedback_btn_1)
        TextView btn1;
        @BindView(R.id.adp_feedback_btn_2)
        TextView btn2;
        @BindView(R.id.adp_feedback_group)
        Group group;
        TextView choiceTitleSecond;
        TextView choiceTitle;
        RatingBar ratingBar;
        TextView ratingTitle;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.adp_feedback_item);
            ratingBar = itemView.findViewById(R.id.adp_feedback_rat);
            ratingTitle = itemView.findViewById(R.id.adp_feedback_rat_title);
            choiceTitleSecond = itemView.findViewById(R.id.adp_feedback_choose_title2);
            choiceTitle = itemView.findViewById(R.id.adp_feedback_choose_title);
            // Must finish before the listeners below are set, because btn1 and btn2 stay null
            // until ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            btn1.setOnClickListener(this);
            btn2.setOnClickListener(this);
            itemContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so the bean matches the row's current place in
            // the list; the view id picks the callback, and clicks on other views do nothing.
            FeedbackBean feedbackBean = feedbacks.get(getAdapterPosition());
            if (v.getId() == R.id.adp_feedback_btn_1) {
                listener.onPrimaryAction(feedbackBean);
            } else if (v.getId() == R.id.adp_feedback_btn_2) {
                listener.onSecondaryAction(feedbackBean);
            } else if (v.getId() == R.id.adp_feedback_item) {
                listener.onItemClick(feedbackBean);
            }
        }
    }

    /*setter/getter*/
    public void setFeedbacks(List<FeedbackBean> feedbacks) {
        this.feedbacks = feedbacks;
    }

    public List<FeedbackBean> getFeedbacks() {
        return feedbacks;
    }

    @Override
    public int getItemCount() {
        return feedbacks.size();
    }
}
