/*
 * Shows the questions of one template group, with a fill-in or choice row for each item chosen by
 * the item's type code. InquiryTemplateDetailAdapter creates one instance per group and passes its
 * copy listener on, so numbering restarts at 1 in each group. getItemViewType chooses the type,
 * onCreateViewHolder inflates the layout for it, and onBindViewHolder derives the type again to
 * cast and fill the holder. Long-pressing a fill row's title offers a copy entry that forwards the
 * item to the listener. Choice rows host a nested two-column option grid.
 */
package com.lannorix.tcmmgr.control.adapter.inquiry;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.InquiryTemplateItemVO;

import java.util.List;

public class InquiryQustionTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_FILL = 1;
    public static final int TYPE_CHOICE = 2;

    private Context context;
    private List<InquiryTemplateItemVO> items;
    private TemplateQuestionCopyListener copyListener;

    public InquiryQustionTemplateAdapter(Context context, List<InquiryTemplateItemVO> items) {
        this.context = context;
        this.items = items;
    }

    public void setCopyListener(TemplateQuestionCopyListener copyListener) {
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


        // Only type code 1 gives a fill row; every other code falls through to a choice row.
        if (items.get(position).getItqType() == 1) {
            return TYPE_FILL;
        }
        return TYPE_CHOICE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Deriving the type again from the item keeps each cast in line with the holder
        // onCreateViewHolder built.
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

        // Position is the index within the list given to this adapter: in a group of three, the
        // second item shows as 2, then a period, then its content.
        holder.tvTitle.setText((position + 1) + "."+item.getItqQuestionContent());
        holder.tvFillContent.setHint("");

        holder.tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The menu has one entry. Choosing it forwards this row's item to the copy
                // listener, or does nothing when no listener is set.
                new AlertDialog.Builder(context)
                        .setItems(new String[]{"复制"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    if (copyListener != null) {
                                        copyListener.onCopy(item);
                                    }
                                }
                                return;
                            }
                        }).create().show();
                // Returning false leaves the long press marked as not consumed.
                return false;
            }
        });

    }

    private void bindChoice(ViewHolderChoice holder, int position) {
        holder.tvTitle.setText((position + 1) +"."+ items.get(position).getItqQuestionContent());

        // Two columns and no vertical scrolling, so the option grid does not scroll on its own
        // inside the outer list.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        holder.rcvView.setLayoutManager(layoutManager);

        // A fresh option adapter for this item replaces the one a recycled row held.
        holder.rcvView.setAdapter(new QuestionChoiceAdapter(context, items.get(position)));

    }


    /**
     * Binds only the title and the fill-content view from the same layout whose edit and delete
     * containers InquiryQustionAdapter also binds.
     */
    static class ViewHolderFill extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_fill_content)
        TextView tvFillContent;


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
     * Called with the item whose copy entry was chosen. The detail adapter hands one listener to
     * every group's adapter.
     */
    public interface TemplateQuestionCopyListener {
        void onCopy(InquiryTemplateItemVO itemVO);
    }

}
