/*
 * Lists each question of a completed inquiry in the given order, with a numbered title and its
 * answer beneath. Answers follow the same question-type rules as the grouped adapter, but chosen
 * options are joined from their item content with "，".
 */
package com.lannorix.tcmmgr.control.adapter.inquiry;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.InquiryDoneDetailVO;
import com.lannorix.tcmmgr.util.StringUtils;

import java.util.List;

public class InquiryDoneQuesionAdapter extends RecyclerView.Adapter<InquiryDoneQuesionAdapter.ViewHolder> {

    private Context context;
    private List<InquiryDoneDetailVO.InterrogationGroupVOSBean> items;

    public InquiryDoneQuesionAdapter(Context context, List<InquiryDoneDetailVO.InterrogationGroupVOSBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Type 1 returns the stored reply text, types 2 and 3 join the chosen options, and any other
     * type gives "".
     */
    public static String getAnswer(InquiryDoneDetailVO.InterrogationGroupVOSBean item) {
        List<InquiryDoneDetailVO.InterrogationGroupVOSBean.InterrogationQuestionItemVOBean> itemVOList = item.getInterrogationQuestionItemVO();
        String answer = "";
        if (item.getIriChocieQuestion() == 1) {
            answer = item.getIriReplyContent();
        } else if (item.getIriChocieQuestion() == 2) {
            answer = joinSelectedItems(itemVOList);
        } else if (item.getIriChocieQuestion() == 3) {
            answer = joinSelectedItems(itemVOList);
        }
        return answer;
    }

    /**
     * Keeps options whose reply content equals "1", joining their item content with "，" and
     * cutting the trailing separator; A "1", B "0", C "1" give "A，C", and a null or empty list
     * gives "".
     */
    private static String joinSelectedItems(List<InquiryDoneDetailVO.InterrogationGroupVOSBean.InterrogationQuestionItemVOBean> itemVOList) {
        String content = "";
        if (itemVOList != null && !itemVOList.isEmpty()) {

            for (int i = 0; i < itemVOList.size(); i++) {
                if (itemVOList.get(i).getIriReplyContent().equals("1")) {
                    content += itemVOList.get(i).getIqiItemContent() + "，";
                }
            }
            if (!TextUtils.isEmpty(content)) {
                content = content.substring(0, content.length() - 1);
            }
        }
        return content;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final InquiryDoneDetailVO.InterrogationGroupVOSBean item = items.get(i);

        // Numbering starts at 1, so position 0 shows "1." before the question text.
        viewHolder.tvTitle.setText((i + 1) + "." + item.getItqQuestionContent());

        String answer = getAnswer(item);
        // An empty answer shows "[空]" instead of a blank line.
        if (!StringUtils.isEmpty(answer)) {
            viewHolder.tvContent.setText("" + answer);
        } else {
            viewHolder.tvContent.setText("[空]");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_inquiry_quesion_done_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ButterKnife.bind fills both fields through the matching _ViewBinding class, which throws if
     * either view is missing.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
