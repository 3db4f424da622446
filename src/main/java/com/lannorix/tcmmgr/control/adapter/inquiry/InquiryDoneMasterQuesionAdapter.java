/*
 * Shows a completed inquiry's answers one group per row. The constructor buckets the questions by
 * group string into a LinkedHashMap, and each row reads the group title, "：" and the joined
 * answers. getAnswer either takes the free reply or joins the chosen options through
 * joinSelectedItems, and joinAnswers strings a group's answers together. The static helpers hold
 * no state and are public, so other code can call them without an adapter.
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InquiryDoneMasterQuesionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Key order is the order in which each group string first appears in the input, which fixes
     * the row order; the map is built once, so later changes to the source list are not seen.
     */
    private Map<String, List<InquiryDoneDetailVO.InterrogationGroupVOSBean>> groups;

    public InquiryDoneMasterQuesionAdapter(Context context, List<InquiryDoneDetailVO.InterrogationGroupVOSBean> items) {
        this.context = context;
        groups = new LinkedHashMap<>();
        groupByType(items, groups);
    }

    /**
     * Question type 1 returns the reply text when it is non-empty, types 2 and 3 return the joined
     * chosen options, and any other type gives "".
     */
    public static String getAnswer(InquiryDoneDetailVO.InterrogationGroupVOSBean item) {
        List<InquiryDoneDetailVO.InterrogationGroupVOSBean.InterrogationQuestionItemVOBean> itemVOList = item.getInterrogationQuestionItemVO();
        String answer = "";
        if (item.getIriChocieQuestion() == 1) {
            if (!StringUtils.isEmpty(item.getIriReplyContent())) {
                answer = item.getIriReplyContent();
            }
        } else if (item.getIriChocieQuestion() == 2) {
            answer = joinSelectedItems(itemVOList);
        } else if (item.getIriChocieQuestion() == 3) {
            answer = joinSelectedItems(itemVOList);
        }
        return answer;
    }

    public static String joinAnswers(List<InquiryDoneDetailVO.InterrogationGroupVOSBean> questions) {
        String content = "";
        // Joins the non-empty answers with "，" and then drops the final character to remove the
        // trailing separator; answers "A", "" and "B" give "A，B", and a null or empty list gives
        // "".
        if (null != questions && !questions.isEmpty()) {
            for (int i = 0; i < questions.size(); i++) {
                String answer = getAnswer(questions.get(i));
                if (!StringUtils.isEmpty(answer)) {
                    content += answer + "，";
                }
            }
            if (!StringUtils.isEmpty(content)) {
                content = content.substring(0, content.length() - 1);
            }
        }
        return content;
    }

    public static void groupByType(List<InquiryDoneDetailVO.InterrogationGroupVOSBean> items,
                                   Map<String, List<InquiryDoneDetailVO.InterrogationGroupVOSBean>> groupedList) {
        // Fills the given map in place; a null or empty list leaves it unchanged, and every item
        // with an empty group string goes into the "补充问题" bucket.
        if (null == items || items.isEmpty()) return;
        for (int i = 0; i < items.size(); i++) {
            InquiryDoneDetailVO.InterrogationGroupVOSBean iItem = items.get(i);
            String key = iItem.getItqGroupString();
            if (!TextUtils.isEmpty(key)) {
                if (!groupedList.containsKey(key)) {
                    List<InquiryDoneDetailVO.InterrogationGroupVOSBean> group = new ArrayList<>();
                    group.add(iItem);
                    groupedList.put(key, group);
                } else {
                    groupedList.get(key).add(iItem);
                }
            } else {
                if (!groupedList.containsKey("补充问题")) {
                    List<InquiryDoneDetailVO.InterrogationGroupVOSBean> group = new ArrayList<>();
                    group.add(iItem);
                    groupedList.put("补充问题", group);
                } else {
                    groupedList.get("补充问题").add(iItem);
                }
            }
        }
    }

    private void bindGroup(ViewHolderMaster holder, List<InquiryDoneDetailVO.InterrogationGroupVOSBean> group) {
        // A null or empty group returns before any text is set.
        if (null == group || group.isEmpty()) return;
        // The title comes from the first item's group string, or "补充问题" when that string is empty.
        String title = (TextUtils.isEmpty(group.get(0).getItqGroupString()) ? "补充问题" : group.get(0).getItqGroupString()) + "：";
        String content = joinAnswers(group);
        if (!StringUtils.isEmpty(content)) {
            holder.tvContent.setText(title + content);
        } else {
            holder.tvContent.setText(title + "暂无");
        }
    }

    /**
     * An option counts as chosen when its reply content equals "1", and only non-empty show
     * content is kept, joined with ","; options A "1", B "0", C "1" give "A,C".
     */
    public static String joinSelectedItems(List<InquiryDoneDetailVO.InterrogationGroupVOSBean.InterrogationQuestionItemVOBean> interrogationQuestionItemVO) {
        String content = "";
        if (interrogationQuestionItemVO != null && !interrogationQuestionItemVO.isEmpty()) {

            for (int i = 0; i < interrogationQuestionItemVO.size(); i++) {
                if (interrogationQuestionItemVO.get(i).getIriReplyContent().equals("1")) {
                    if (!StringUtils.isEmpty(interrogationQuestionItemVO.get(i).getIqiShowContent())) {
                        content += interrogationQuestionItemVO.get(i).getIqiShowContent() + ",";
                    }
                }
            }
            if (!TextUtils.isEmpty(content)) {
                content = content.substring(0, content.length() - 1);
            }
        }
        return content;
    }

    @Override
    public int getItemCount() {
        // One row per group, not one per question.
        return groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Position i maps to the i-th key in insertion order; the key array is rebuilt on each
        // bind.
        Object[] keys = groups.keySet().toArray();
        List<InquiryDoneDetailVO.InterrogationGroupVOSBean> group = groups.get(keys[i]);
        bindGroup((ViewHolderMaster) holder, group);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_inquiry_quesion_done_master_detail, parent, false);
        return new ViewHolderMaster(view);
    }

    /**
     * ButterKnife.bind fills tvContent through the matching _ViewBinding class.
     */
    static class ViewHolderMaster extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolderMaster(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
