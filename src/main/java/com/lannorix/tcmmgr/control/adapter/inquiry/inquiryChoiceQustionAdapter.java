/*
 * Lists editable choice entries, each shown as an edit box with a delete area. Binding fills the
 * edit box from the entry's content, or clears it when that content is empty. It also attaches a
 * click handler to the delete area that passes the entry and its current adapter position to the
 * listener given at construction. The list is kept by reference and is not changed in this class.
 */
package com.lannorix.tcmmgr.control.adapter.inquiry;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.InquiryTemplateItemVO;

import java.util.List;

import listener.OnItemClickListener;

public class inquiryChoiceQustionAdapter extends RecyclerView.Adapter<inquiryChoiceQustionAdapter.ViewHolder> {

    private Context context;
    private List<InquiryTemplateItemVO.InterrogationQuestionItemBean> items;//内容列表
    /**
     * Receives delete-area clicks; when it is null, those clicks do nothing.
     */
    private OnItemClickListener<InquiryTemplateItemVO.InterrogationQuestionItemBean> listener;

    /**
     * The listener arrives as a raw OnItemClickListener and is stored in the typed field without a
     * check.
     */
    public inquiryChoiceQustionAdapter(Context context, List<InquiryTemplateItemVO.InterrogationQuestionItemBean> items,
                                       OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_inquiry_choice_content_add, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InquiryTemplateItemVO.InterrogationQuestionItemBean question;
        question = items.get(position);
        // The else branch sets empty text so a recycled row does not keep the content of the entry
        // it showed before.
        if (!TextUtils.isEmpty(question.getIqiItemContent())) {
            holder.etContent.setText("" + question.getIqiItemContent());
        } else {
            holder.etContent.setText("");
        }
        holder.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind time, so it follows
                // moves made after binding.
                if (listener != null)
                    listener.onItemClick(items.get(holder.getAdapterPosition()),
                            holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.et_content)
        AppCompatEditText etContent;  //内容
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;//删除条目

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
