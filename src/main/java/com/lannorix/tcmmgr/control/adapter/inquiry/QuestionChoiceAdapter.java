/*
 * Shows a template's preset answer choices as a read-only list of check boxes, one row per choice.
 * The constructor takes the choice list from the template once. Each bind then sets a row's text,
 * turns off clicking, and picks a single- or multi-select button drawable from the template's
 * question type.
 */
package com.lannorix.tcmmgr.control.adapter.inquiry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.InquiryTemplateItemVO;
import com.lannorix.tcmmgr.bean.InquiryTemplateItemVO.InterrogationQuestionItemBean;

import java.util.List;

/**
 * 预问诊选择型问题 对应单选和多选（不可编辑）
 */
public class QuestionChoiceAdapter extends RecyclerView.Adapter<QuestionChoiceAdapter.ViewHolder> {
    private Context context;
    private List<InterrogationQuestionItemBean> questions;
    private InquiryTemplateItemVO template;

    public QuestionChoiceAdapter(Context context, InquiryTemplateItemVO template){
        this.context = context;
        this.template = template;
        // getItemCount and bindQuestion both index this list, so the template must supply a
        // non-null list.
        questions = template.getInterrogationQuestionItem();
    }

    private void bindQuestion(ViewHolder holder, int position){
        InterrogationQuestionItemBean question = questions.get(position);
        if (holder == null || question == null)
            return;
        holder.cbQuestion.setText(question.getIqiItemContent());
        // With clicks off, the box cannot be toggled, so the listed choices stay display-only.
        holder.cbQuestion.setClickable(false);
        // Type 2 gets radio_check and type 3 gets radio_check_multi. Any other type leaves
        // whatever drawable the inflated layout or the recycled row already had.
        if (template.getItqType() == 2) {
            holder.cbQuestion.setButtonDrawable(R.drawable.radio_check);
        } else if (template.getItqType() == 3) {
            holder.cbQuestion.setButtonDrawable(R.drawable.radio_check_multi);
        }
    }

    @Override
    public QuestionChoiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Single- and multi-choice rows share this one layout and differ only in the button
        // drawable set in bindQuestion.
        View view = LayoutInflater.from(context).inflate(R.layout.item_inquiry_choice_single, parent, false);
        return new QuestionChoiceAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(QuestionChoiceAdapter.ViewHolder holder, int position) {
        bindQuestion(holder, position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cb_question)
        AppCompatCheckBox cbQuestion;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
