/*
 * Shows doctor notices as rows with a date range, the notice text and a delete control, on top of
 * a wrapped adapter. Row positions start at 1, and each one reads notices[position - 1]. Only the
 * row at position 1 can look valid, and only when its status is 1; every other row is styled as
 * expired. A long press on the text offers a copy dialog, and the delete control asks for
 * confirmation first. Both actions report the row position to the listener, which makes any real
 * change to the data.
 */
package com.lannorix.tcmmgr.control.adapter.me;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.adapter.UltimateAdapterWrapper;

import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DoctorNoticeResultVO;
import com.lannorix.tcmmgr.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementAdapter extends UltimateAdapterWrapper<AnnouncementAdapter.AnnouncementViewHolder> {

    private List<DoctorNoticeResultVO> notices;
    private AnnouncementActionListener listener;

    public AnnouncementAdapter(UltimateDifferentViewTypeAdapter wrappedAdapter,
                               List<DoctorNoticeResultVO> notices,
                               AnnouncementActionListener listener) {
        super(wrappedAdapter);
        this.notices = notices;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Returns a fixed count of one, whatever the size of notices.
        return 1;
    }

    /**
     * Holds strings added through addStrings; the binding below reads only notices.
     */
    private List<String> strings = new ArrayList<>();

    /**
     * Appends rather than replaces, so calling it twice with the same list stores those strings
     * twice; then calls refreshAll.
     */
    public void addStrings(List<String> strings) {
        this.strings.addAll(strings);
        refreshAll();
    }

    @Override
    public void onBindViewHolder(final AnnouncementViewHolder holder, final int position) {

        // Positions are offset by one: position 1 reads notices[0] and position 2 reads
        // notices[1].
        DoctorNoticeResultVO vo = notices.get(position - 1);
        String startDate = DateUtils.formatShortDate(vo.getStartDate());

        String endDate = DateUtils.formatShortDate(vo.getEndDate());

        int textColor = 0;
        Drawable drawable = null;
        // If position is 1 and status is 1, the row gets black text and the valid icon. Any other
        // status at position 1, and every later position, gets gray text, the invalid icon and the
        // " ( 失效 )" suffix.
        if (position == 1) {
            if (vo.getStatus() == 1) {
                textColor = ContextCompat.getColor(holder.content.getContext(), R.color.black);
                holder.date.setText(startDate + " 至 " + endDate);
                drawable = ContextCompat.getDrawable(holder.date.getContext(), R.drawable.announcement_valid);
            } else {
                holder.date.setText(startDate + " 至 " + endDate + " ( 失效 )");
                textColor = ContextCompat.getColor(holder.content.getContext(), R.color.gray);
                drawable = ContextCompat.getDrawable(holder.date.getContext(), R.drawable.announcement_invalid);
            }
        } else {
            drawable = ContextCompat.getDrawable(holder.date.getContext(), R.drawable.announcement_invalid);
            holder.date.setText(startDate + " 至 " + endDate + " ( 失效 )");
            textColor = ContextCompat.getColor(holder.content.getContext(), R.color.gray);
        }
        // setCompoundDrawables draws only a drawable that already has bounds, so they are set to
        // its minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.date.setCompoundDrawables(drawable, null, null, null);
        holder.content.setTextColor(textColor);
        holder.date.setTextColor(textColor);
        holder.content.setText(vo.getContent());

        // The handler keeps the position from bind time; "复制" is the only item, so which == 0
        // means it was chosen.
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new AlertDialog.Builder(holder.content.getContext())
                        .setItems(new String[]{"复制"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    listener.onCopy(position);
                                }
                            }
                        }).create().show();
                // Reports the long press as not consumed.
                return false;
            }
        });

        // Only the positive button calls onDelete, with the bind-time position; the negative
        // button just lets the dialog close.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.deleteButton.getContext());
                builder.setTitle("删除");
                builder.setMessage("您确定要删除？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDelete(position);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * The positions passed here are row positions, which are one greater than the notices index
     * used when binding.
     */
    public interface AnnouncementActionListener {
        void onDelete(int itemPosition);
        void onCopy(int itemPosition);
    }

    @Override
    public AnnouncementViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.announcement_list_item, parent, false);
        return new AnnouncementViewHolder(view);
    }

    /**
     * Looks up the date, content and delete views once, when the holder is created.
     */
    static class AnnouncementViewHolder extends UltimateRecyclerviewViewHolder {
        TextView date;
        TextView content;
        TextView deleteButton;

        public AnnouncementViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            content = itemView.findViewById(R.id.content);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
