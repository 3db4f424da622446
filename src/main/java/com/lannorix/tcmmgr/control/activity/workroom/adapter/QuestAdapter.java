/*
 * Shows a list of QuestionBean rows. Each row has a creation time, a patient line, the question
 * text, a reply-state label with buttons, and an optional three-column grid of pictures backed by
 * a nested QuestPicAdapter. The mode fixed at construction (viewMode) decides two things: which
 * buttons and labels onBindViewHolder shows, and which buttons MyViewHolder's constructor wires to
 * the shared listener. Row and button taps all reach itemClickListener.onItemClick with the row's
 * adapter position, and the caller tells them apart by the view passed in.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.RecyclerItemClickListener;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.QuestionBean;
import com.lannorix.tcmmgr.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestAdapter extends RecyclerView.Adapter<QuestAdapter.MyViewHolder> {

    //1 when not in reply, 2 when in reply, 3 by default (replied)
    private int viewMode = 3;

    /**
     * Held by reference. getQuestions returns this same list, and getItemCount and
     * onBindViewHolder read it directly, so it must be non-null. setQuestions only swaps the
     * reference, so the caller notifies the adapter afterwards.
     */
    private List<QuestionBean> questions;

    private RecyclerItemClickListener.OnItemClickListener itemClickListener;

    public List<QuestionBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionBean> questions) {
        this.questions = questions;
    }

    /**
     * Leaves viewMode at 3, the replied mode, in which no buttons are shown or given listeners.
     */
    public QuestAdapter(List<QuestionBean> questions, RecyclerItemClickListener.OnItemClickListener itemClickListener) {
        this.questions = questions;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Picks mode 1 when isInReply is false and mode 2 when it is true. Nothing changes viewMode
     * afterwards, which matters because each holder reads it once, when created.
     */
    public QuestAdapter(boolean isInReply, List<QuestionBean> questions, RecyclerItemClickListener.OnItemClickListener itemClickListener) {
        this.questions = questions;
        this.itemClickListener = itemClickListener;
        if(!isInReply) {
            viewMode = 1;
        }else{
            viewMode = 2;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself. The
        // holder built here wires its buttons according to the current viewMode.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_question, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        // Every text and visibility below is set on each bind because holders are recycled between
        // questions. The creation time is divided by 1000 before formatting, with integer
        // division, so 1999 becomes 1.
        QuestionBean question=this.questions.get(position);

        //set quest create time
        holder.questTime.setHint(DateUtils.formatEpoch(Long.valueOf(question.getCreateDatetime()) / 1000, "yyyy/MM/dd HH:mm"));

        //set quest person info
        StringBuilder sb=new StringBuilder();
        // Builds one line from the label, name, sex text and age with the years unit. For example,
        // sex 1 and age 40 end the line with "  男  40岁".
        sb.append("就诊人信息：");
        sb.append(question.getPatientName());
        // Only a value of exactly 1 selects the first text; 0, 2 or any other number falls to the
        // else branch.
        if(question.getPatientSex()==1){
            sb.append("  男  ");
        }else{
            sb.append("  女  ");
        }
        sb.append(question.getPatientAge()).append("岁");
        holder.personInfo.setText(sb.toString());

        //set button
        if(viewMode==1){
            // Mode 1 first hides the button and hint, so a recycled holder starts clean, then
            // shows the one matching replyStatus. Status 1 shows the accept button, 2 or 3 show
            // the hint, and any other status leaves both hidden with an empty status hint.
            holder.questBtn.setVisibility(View.GONE);
            holder.questHint.setVisibility(View.GONE);
            String status="";
            switch (question.getReplyStatus()) {
                case 1:
                    status="待接诊";
                    holder.questBtn.setVisibility(View.VISIBLE);
                    holder.questBtn.setText("接诊");
                    break;
                case 2:
                case 3:
                    holder.questHint.setVisibility(View.VISIBLE);
                    status="已接诊";
                    break;
                default:
                    break;
            }
            holder.questStatus.setHint(status);
        }else if (viewMode==2){
            // Mode 2 shows both the reply and cancel buttons on every row, whatever the question's
            // own reply status.
            holder.questBtn.setText("回复");
            holder.questBtn.setVisibility(View.VISIBLE);
            holder.cancelBtn.setVisibility(View.VISIBLE);

            holder.questStatus.setHint("待回复");
        }else if(viewMode==3){
            // Mode 3 hides both buttons; in this mode the holder's constructor gave them no click
            // listeners.
            holder.questBtn.setVisibility(View.GONE);
            holder.cancelBtn.setVisibility(View.GONE);
            holder.questStatus.setHint("已回复");
        }

        holder.questTv.setText(question.getQuestionContent());

        //picture part
        if(holder.picAdapter==null) {
            //text click event
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses getAdapterPosition at tap time rather than the bound position, so the
                    // index stays correct after inserts or removals. It is
                    // RecyclerView.NO_POSITION (-1) if the row has been removed.
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }

        // A null or empty image list clears the nested adapter and hides the grid, so a recycled
        // holder does not keep the previous question's pictures.
        if(question.getQuestionImages()==null||question.getQuestionImages().size()<=0){
            holder.recyclerView.setAdapter(null);
            holder.recyclerView.setVisibility(View.GONE);
        }else{
            holder.recyclerView.setVisibility(View.VISIBLE);
            // The nested adapter is created once per holder and then reused. Later binds swap its
            // list and refresh it instead of building a new one.
            if(holder.picAdapter==null){
                holder.picAdapter=new QuestPicAdapter((ArrayList<String>) question.getQuestionImages());
                // Three columns, so five pictures take two rows of three and two. Nested scrolling
                // is turned off so the grid does not scroll on its own inside the outer list.
                GridLayoutManager layoutManager = new GridLayoutManager(holder.recyclerView.getContext(), 3);
                holder.recyclerView.setNestedScrollingEnabled(false);
                holder.recyclerView.setLayoutManager(layoutManager);

                //forward taps on the picture grid to the item
                if(itemClickListener!=null){
                    holder.recyclerView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            //judge ACTION UP
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                // Touches that reach the grid view itself become a row click when
                                // the finger lifts. Returning false leaves the event to normal
                                // handling, so the grid still processes it.
                                holder.itemView.performClick();
                            }
                            return false;
                        }
                    });
                }
            }else{
                holder.picAdapter.setPicUrls((ArrayList<String>) question.getQuestionImages());
                holder.picAdapter.notifyDataSetChanged();
            }
            // The adapter is set again on every non-empty bind because the empty branch may have
            // set it to null on an earlier bind of this holder.
            holder.recyclerView.setAdapter(holder.picAdapter);
        }

    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.adp_quest_time)
        TextView questTime;
        @BindView(R.id.adp_quest_status)
        TextView questStatus;
        @BindView(R.id.adp_quest_info)
        TextView personInfo;
        @BindView(R.id.adp_quest_tv)
        TextView questTv;

        @BindView(R.id.adp_quest_btn)
        Button questBtn;
        @BindView(R.id.adp_quest_cancel_btn)
        Button cancelBtn;
        @BindView(R.id.adp_quest_status_hint)
        TextView questHint;

        @BindView(R.id.adp_quest_list)
        RecyclerView recyclerView;
        QuestPicAdapter picAdapter;

        /**
         * viewMode is read here, at creation, so listeners follow the mode the adapter had when
         * this holder was built. Cancel is wired only in mode 2, and the main button in modes 1
         * and 2.
         */
        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            if(viewMode == 2){
                cancelBtn.setOnClickListener(this);
            }
            if(viewMode != 3){
                questBtn.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Both buttons share this handler, and the listener tells them apart by v.
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
