/*
 * Shows one inquiry template as a header row with its name, followed by one row per question
 * group. The constructor sorts the template's questions into groups once, keyed by each question's
 * group string in first-seen order. Questions with an empty or null group string share one fixed
 * fallback key. Each group row builds a nested InquiryQustionTemplateAdapter over that group's
 * list and hands it the copy listener held at bind time, so setCopyListener must run before rows
 * bind for them to receive it. Questions added to the template afterwards are not regrouped.
 */
package com.lannorix.tcmmgr.control.adapter.inquiry;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.InquiryTemplateItemVO;
import com.lannorix.tcmmgr.bean.InquiryTemplateVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InquiryTemplateDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEAD = 1;
    private static final int TYPE_QUESTION = 2;

    private LayoutInflater inflater;

    /**
     * Insertion-ordered, so group rows appear in the order in which each group's first question
     * occurs.
     */
    private Map<String, List<InquiryTemplateItemVO>> groups;

    private InquiryTemplateVO template;
    private Context context;
    private InquiryQustionTemplateAdapter.TemplateQuestionCopyListener copyListener;

    public InquiryTemplateDetailAdapter(Context context, InquiryTemplateVO template) {
        super();
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.template = template;

        groups = new LinkedHashMap<>();

        // A null or empty question list leaves no groups, so the list shows only the header.
        groupItems(template.getInterrogationTemplateQuestionVOS());
    }


    public void setCopyListener(InquiryQustionTemplateAdapter.TemplateQuestionCopyListener copyListener) {
        this.copyListener = copyListener;
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per group: three groups give four rows.
        return 1 + groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEAD) {

            ((ViewHolderHead) holder).tvTemplateTitle.setText(template.getIteName());


        } else {
            // Shifts past the header: adapter position 2 becomes group index 1.
            bindQuestion((ViewHolderQuestion) holder, position - 1);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEAD) {
            View view = inflater.inflate(R.layout.item_inquiry_template_detail_head, parent, false);
            holder = new ViewHolderHead(view);
        } else {
            View view = inflater.inflate(R.layout.item_inquiry_detail, parent, false);
            holder = new ViewHolderQuestion(view);
        }

        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }

        return TYPE_QUESTION;
    }

    private void bindQuestion(ViewHolderQuestion holder, int position) {

        // Vertical scrolling is off, so the nested question list does not scroll separately inside
        // this list.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // The keys are copied to an array on each bind because the map has no index access. Index
        // i is the i-th group in insertion order.
        Object[] keys = groups.keySet().toArray();

        List<InquiryTemplateItemVO> datas = groups.get(keys[position]);
        // Appending an empty string turns the key into display text.
        holder.tvSmallTile.setText(keys[position] + "");

        holder.rlvQustionView.setLayoutManager(manager);
        InquiryQustionTemplateAdapter questionAdapter = new InquiryQustionTemplateAdapter(context, datas);
        // The listener is read now, so a listener set after this row binds only reaches it after a
        // rebind.
        questionAdapter.setCopyListener(copyListener);
        holder.rlvQustionView.setAdapter(questionAdapter);
    }

    //按组分问题
    private void groupItems(List<InquiryTemplateItemVO> items) {

        if (items == null || items.isEmpty()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            InquiryTemplateItemVO item = items.get(i);
            String title = item.getItqGroupString();
            // TextUtils.isEmpty treats null and the empty string as no title. A title made only of
            // spaces still forms its own group.
            if (!TextUtils.isEmpty(title)) {
                if (!groups.containsKey(title)) {
                    List<InquiryTemplateItemVO> itemVOS = new ArrayList<>();
                    itemVOS.add(item);
                    groups.put(title, itemVOS);
                } else {
                    groups.get(title).add(item);
                }
            }else {
                // The fallback group takes its place at the first untitled question, so it is not
                // always the last group: titles A, blank, B give rows A, fallback, B.
                if (!groups.containsKey("补充问题")) {
                    List<InquiryTemplateItemVO> itemVOS = new ArrayList<>();
                    itemVOS.add(item);
                    groups.put("补充问题", itemVOS);
                } else {
                    groups.get("补充问题").add(item);
                }
            }
        }


    }


    static class ViewHolderHead extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_template_title)
        AppCompatTextView tvTemplateTitle;

        ViewHolderHead(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the group title and the nested list that an InquiryQustionTemplateAdapter fills for
     * that group.
     */
    static class ViewHolderQuestion extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_small_tile)
        TextView tvSmallTile;
        @BindView(R.id.rlv_qustion_view)
        RecyclerView rlvQustionView;

        ViewHolderQuestion(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
