/*
 * Shows the items of one choice question as checkboxes and writes each check change back into the
 * item's isSelected flag, 1 for selected and 2 for not selected. With choiceType 1 the list acts
 * as single choice: lastPosition tracks the checked row, and checking another row sets the old
 * item to 2 and calls notifyItemChanged with a payload, which the payload bind answers by
 * unchecking that box with its listener detached. With choiceType 2 rows are independent and only
 * the button drawable differs.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PreSummaryDetailBean;

import java.util.List;

/**
 * @description: 单选多选
 */
public class SummaryQuestionChoiceAdapter extends RecyclerView.Adapter<SummaryQuestionChoiceAdapter.ViewHolder> {


    /**
     * Items of the question, shared with the caller and changed in place as boxes are toggled.
     */
    List<PreSummaryDetailBean.Questions.QuestionItem> items;
    int choiceType;
    /**
     * Index of the selected row in single-choice mode, or null when none is known.
     */
    private Integer lastPosition;

    public SummaryQuestionChoiceAdapter(List<PreSummaryDetailBean.Questions.QuestionItem> items, int choiceType) {
        this.items = items;
        this.choiceType = choiceType;

        // Takes the first item flagged 1; flags [2, 1, 1] give lastPosition 1, and the later
        // selected item is not tracked.
        if (choiceType == 1) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIsSelected() == 1) {
                    lastPosition = i;
                    break;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PreSummaryDetailBean.Questions.QuestionItem questionItem = items.get(position);

        holder.cbQuestion.setText(questionItem.getItemContent());
        if (choiceType == 1) {
            holder.cbQuestion.setButtonDrawable(R.drawable.radio_check);
        } else if (choiceType == 2) {
            holder.cbQuestion.setButtonDrawable(R.drawable.radio_check_multi);
        }

        // The listener stays attached, so when this changes the box's state it runs
        // onCheckedChanged, which writes the same flag back and, for choiceType 1, does the same
        // lastPosition handling as a tap.
        holder.cbQuestion.setChecked(questionItem.getIsSelected() == 1);

    }

    /**
     * Any non-empty payload means "uncheck only"; the listener is detached first because otherwise
     * unchecking would set lastPosition to null after it had just been moved to the newly checked
     * row.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.size() > 0) {
            holder.cbQuestion.setOnCheckedChangeListener(null);
            holder.cbQuestion.setChecked(false);
            holder.cbQuestion.setOnCheckedChangeListener(holder);
        } else {
            // With no payload this falls through to the two-argument bind for a full rebind.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_summary_choice_only, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static so the listener can reach items, choiceType, lastPosition and notifyItemChanged.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        @BindView(R.id.adp_summary_choice_only_cb)
        CheckBox cbQuestion;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cbQuestion.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            PreSummaryDetailBean.Questions.QuestionItem questionItem = items.get(getAdapterPosition());

            if (isChecked) {
                questionItem.setIsSelected(1);
                //单选
                if (choiceType == 1) {
                    // The Integer is unboxed here, so positions are compared by value; with
                    // lastPosition 0 and a tap on row 3, item 0 gets 2, row 0 is unchecked through
                    // payload 1, and lastPosition becomes 3.
                    if (lastPosition != null && lastPosition != getAdapterPosition()) {
                        items.get(lastPosition).setIsSelected(2);
                        notifyItemChanged(lastPosition, 1);
                    }
                    lastPosition = getAdapterPosition();
                }
            } else {
                // Unchecking any row clears lastPosition in both modes.
                questionItem.setIsSelected(2);
                lastPosition = null;
            }


        }

    }
}
