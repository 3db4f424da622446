/*
 * Renders a list of questions, one row per question, using each question's questionType as the
 * row's view type. Types 1 and 2 get a title above a nested two-column grid backed by
 * SummaryQuestionChoiceAdapter, type 4 gets a nested vertical list backed by
 * SummaryQuestionChoiceFillAdapter, and type 3 gets a title and an EditText whose text is saved to
 * replyContent. Nested lists cannot scroll, so the outer list does all scrolling. All answers are
 * written into the Questions and QuestionItem objects of the list passed in, so the caller reads
 * the answers from those same objects.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PreSummaryDetailBean;

import java.util.List;

/**
 * @description: 预问诊分类问题适配器
 */
public class SummaryQuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Questions shared with the caller; reply text and item flags are written into them in place.
     */
    private final List<PreSummaryDetailBean.Questions> questions;

    public SummaryQuestionsAdapter(List<PreSummaryDetailBean.Questions> questions) {
        this.questions = questions;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Types 1, 2 and 4 share the choice layout and holder; they differ only in which nested
        // adapter the bind installs.
        if (viewType == 1 || viewType == 2 || viewType == 4) { //单选、多选
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_summary_choice, parent, false);
            viewHolder = new ViewHolderChoice(view);
        } else if (viewType == 3) { //填空
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_summary_edit, parent, false);
            viewHolder = new ViewHolderFill(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The question type is the view type, which onCreateViewHolder and onBindViewHolder map to
        // layouts and binders.
        return this.questions.get(position).getQuestionType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PreSummaryDetailBean.Questions questions = this.questions.get(position);

        // These casts depend on onCreateViewHolder having built the matching holder class for the
        // same type.
        if (getItemViewType(position) == 1 || getItemViewType(position) == 2) { //单选 多选
            ViewHolderChoice viewHolder = (ViewHolderChoice) holder;
            bindGridChoice(viewHolder, questions);
        } else if (getItemViewType(position) == 3) { //填空
            ViewHolderFill viewHolder = (ViewHolderFill) holder;
            bindFill(viewHolder, questions);
        } else if (getItemViewType(position) == 4) { //多选 //填空
            ViewHolderChoice viewHolder = (ViewHolderChoice) holder;
            bindListChoice(viewHolder, questions);
        }

    }

    /**
     * Each bind installs a new layout manager and a new nested adapter over the question's own
     * item list, so checks and typed replies land in that question's items.
     */
    private void bindListChoice(ViewHolderChoice viewHolder, PreSummaryDetailBean.Questions questions) {
        viewHolder.tvTitle.setText(questions.getQuestionContent());

        RecyclerView rcv = viewHolder.rcvView;
        // Refusing vertical scroll keeps the inner list from scrolling on its own inside the outer
        // one.
        rcv.setLayoutManager(new LinearLayoutManager(rcv.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        SummaryQuestionChoiceFillAdapter adapter = new SummaryQuestionChoiceFillAdapter(questions.getQuestionItemList());
        viewHolder.rcvView.setAdapter(adapter);
    }

    /**
     * setText triggers the holder's TextWatcher, which writes the text back to replyContent; a
     * null reply shows as empty and is stored back as "".
     */
    private void bindFill(ViewHolderFill holder, PreSummaryDetailBean.Questions questions) {
        holder.tvTitle.setText(questions.getQuestionContent());

        // The box shows the question's reply; only the first item supplies the hint.
        if (questions.getQuestionItemList() != null && questions.getQuestionItemList().size() > 0) {
            //题目下面为填写框
            holder.editText.setText(questions.getReplyContent());
            holder.editText.setHint(questions.getQuestionItemList().get(0).getItemContentPrompt());
        } else {
            // With no items no hint is set, so a recycled holder keeps the hint from its previous
            // question.
            holder.editText.setText(questions.getReplyContent());
        }

    }

    /**
     * The question type is passed as choiceType, so type 1 makes the nested list single choice and
     * type 2 multiple choice.
     */
    private void bindGridChoice(ViewHolderChoice viewHolder, PreSummaryDetailBean.Questions questions) {

        viewHolder.tvTitle.setText(questions.getQuestionContent());

        RecyclerView rcv = viewHolder.rcvView;
        // Items are laid out two per row.
        rcv.setLayoutManager(new GridLayoutManager(rcv.getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        SummaryQuestionChoiceAdapter adapter = new SummaryQuestionChoiceAdapter(questions.getQuestionItemList(), questions.getQuestionType());
        viewHolder.rcvView.setAdapter(adapter);
    }

    /**
     * Static because it needs no adapter state, unlike ViewHolderFill, whose watcher reads the
     * questions field.
     */
    static class ViewHolderChoice extends RecyclerView.ViewHolder {

        @BindView(R.id.adp_summary_choice_title)
        TextView tvTitle;
        @BindView(R.id.adp_summary_choice_rv)
        RecyclerView rcvView;

        ViewHolderChoice(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Turns off nested scrolling so the inner grid or list never takes scroll gestures
            // from the outer list.
            rcvView.setNestedScrollingEnabled(false);
        }
    }

    class ViewHolderFill extends RecyclerView.ViewHolder {
        @BindView(R.id.adp_summary_edit_title)
        TextView tvTitle;
        @BindView(R.id.adp_summary_edit_content)
        EditText editText;

        ViewHolderFill(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Saves to the question at the holder's adapter position when the edit
                    // happens, including the programmatic setText in bindFill.
                    questions.get(getAdapterPosition()).setReplyContent(s.toString());

                }
            });
        }
    }

}
