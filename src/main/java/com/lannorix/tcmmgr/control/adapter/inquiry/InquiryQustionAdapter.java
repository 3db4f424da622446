/*
 * Shows a flat list of inquiry questions and picks a fill-in row or a choice row for each item
 * from its type code. getItemViewType decides the type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder repeats the type check to cast the holder and fill it. Fill rows
 * offer a long-press menu that hands the item to an optional copy listener. Choice rows host a
 * nested two-column grid fed by its own adapter. The item list is kept by reference, so callers
 * that change it must notify the adapter.
 */
package com.lannorix.tcmmgr.control.adapter.inquiry;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.InquiryTemplateItemVO;

import java.util.List;

public class InquiryQustionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_FILL = 1;
    public static final int TYPE_CHOICE = 2;

    private Context context;
    private List<InquiryTemplateItemVO> items;
    private QuestionCopyListener copyListener;

    public InquiryQustionAdapter(Context context, List<InquiryTemplateItemVO> items) {
        this.context = context;
        this.items = items;
    }

    public void setCopyListener(QuestionCopyListener copyListener) {
        this.copyListener = copyListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_FILL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inquiry_template_fill_content, parent, false);
            holder = new ViewHolderFill(view);

        } else if (viewType == TYPE_CHOICE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inquiry_temple_choice_content, parent, false);
            holder = new ViewHolderChoice(view);
        }

        return holder;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {


        // Type code 1 means a fill question; every other code, unknown ones included, is shown as
        // a choice question.
        if (items.get(position).getItqType() == 1) {
            return TYPE_FILL;
        }
        return TYPE_CHOICE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is derived again from the item, so each cast matches the holder that
        // onCreateViewHolder built for that type.
        if (getItemViewType(position) == TYPE_FILL) {
            bindFill((ViewHolderFill) holder, position);
        } else if (getItemViewType(position) == TYPE_CHOICE) {
            bindChoice((ViewHolderChoice) holder, position);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void bindFill(ViewHolderFill holder, int position) {

        final InquiryTemplateItemVO item = items.get(position);

        // Numbering is one-based: position 0 with content X shows as 1, then the full-width colon,
        // then X.
        holder.tvTitle.setText((position + 1) + "：" + item.getItqQuestionContent());
        holder.tvFillContent.setHint("");

        holder.tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing the title opens a one-entry menu. Choosing the entry passes this
                // row's item to the copy listener if one is set, and does nothing otherwise.
                new AlertDialog.Builder(context)
                        .setItems(new String[]{"复制"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Index 0 is the only entry in the menu.
                                if (which == 0) {
                                    if (copyListener != null) {
                                        copyListener.onCopy(item);
                                    }
                                }
                                return;
                            }
                        }).create().show();
                // Returning false reports the long press to the view as not consumed.
                return false;
            }
        });

    }

    private void bindChoice(ViewHolderChoice holder, int position) {
        holder.tvTitle.setText((position + 1) +"："+ items.get(position).getItqQuestionContent());

        // Two columns with vertical scrolling turned off, so the option grid does not scroll by
        // itself inside the outer list.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        holder.rcvView.setLayoutManager(layoutManager);

        // A new option adapter and layout manager are built on every bind, including each rebind
        // of a recycled row.
        holder.rcvView.setAdapter(new QuestionChoiceAdapter(context, items.get(position)));

    }



    /**
     * Caches the fill row's views. ButterKnife.bind sets these fields, so they must stay
     * non-private and their ids must match the layout.
     */
    static class ViewHolderFill extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_fill_content)
        TextView tvFillContent;
        @BindView(R.id.rl_edit)
        RelativeLayout rlEdit;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;

        ViewHolderFill(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderChoice extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rcv_view)
        RecyclerView rcvView;

        ViewHolderChoice(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the item whose title was long-pressed and whose copy entry was chosen.
     */
    public interface QuestionCopyListener {
        void onCopy(InquiryTemplateItemVO itemVO);
    }

}
