/*
 * Shows the items of a multi-choice question in which each row pairs a checkbox with a text box.
 * Checking a row sets its flag to 1 and reveals the EditText filled with the item's stored
 * describeReply; unchecking sets 2 and hides it. Text typed into the box is saved to describeReply
 * of the item at the holder's current position. Binding sets only the label, hint and checked
 * state, while the box's visibility and text change only through the check listener.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PreSummaryDetailBean;

import java.util.List;

/**
 * @description: 多选+填空
 */
public class SummaryQuestionChoiceFillAdapter extends RecyclerView.Adapter<SummaryQuestionChoiceFillAdapter.ViewHolder> {

    /**
     * Items shared with the caller; flags and replies are written into them directly.
     */
    private final List<PreSummaryDetailBean.Questions.QuestionItem> items;

    public SummaryQuestionChoiceFillAdapter(List<PreSummaryDetailBean.Questions.QuestionItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_summary_choice_box, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PreSummaryDetailBean.Questions.QuestionItem questionItem = items.get(position);

        holder.cbQuestion.setText(questionItem.getItemContent());
        holder.editText.setHint(questionItem.getItemContentPrompt());
        // The check listener, which alone sets the EditText's visibility and text, is run by
        // setChecked only when the box's state actually changes.
        holder.cbQuestion.setChecked(questionItem.getIsSelected() == 1);

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adp_summary_choice_box_cb)
        CheckBox cbQuestion;

        @BindView(R.id.adp_summary_choice_box_edt)
        EditText editText;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Every row uses the multi-choice drawable, whatever the question's type.
            cbQuestion.setButtonDrawable(R.drawable.radio_check_multi);
            cbQuestion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    PreSummaryDetailBean.Questions.QuestionItem questionItem = items.get(getAdapterPosition());

                    if (isChecked) {
                        // setText triggers the TextWatcher below, which writes the text back, so a
                        // null describeReply is stored as "" once the row is checked.
                        editText.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(questionItem.getDescribeReply())) {
                            editText.setText(questionItem.getDescribeReply());
                        } else {
                            editText.setText("");
                        }
                        questionItem.setIsSelected(1);
                    } else {
                        // The typed reply stays stored in the item after the box is hidden.
                        editText.setVisibility(View.GONE);
                        questionItem.setIsSelected(2);
                    }

                }
            });
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs for every change, including the programmatic setText in the check
                    // listener, and always writes to the item at the holder's current adapter
                    // position.
                    items.get(getAdapterPosition()).setDescribeReply(s.toString());
                }
            });
        }

    }

}
