/*
 * Shows patient registrations, one row per RegistrationPatientVO, and opens
 * RegistrationDetailActivity for the tapped row. bindItem builds the patient line and the status
 * label, and bindRegistrationInfo builds the visit line. The row's id is kept in the row view's
 * tag, and the click handler reads it back from there.
 */
package com.lannorix.tcmmgr.control.adapter.registration;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.RegistrationPatientVO;
import com.lannorix.tcmmgr.control.activity.registration.RegistrationDetailActivity;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DateUtils;

import java.util.List;

public class RegistrationListAdapter extends RecyclerView.Adapter<RegistrationListAdapter.ViewHolder> {

    private Context context;
    private List<RegistrationPatientVO> registrations;

    public RegistrationListAdapter(Context context,List<RegistrationPatientVO> registrations) {
        this.context = context;
        this.registrations = registrations;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_item_root)
        ConstraintLayout cvItemRoot;
        @BindView(R.id.tv_person_info)
        TextView personInfo;
        @BindView(R.id.tv_status)
        TextView tvItemStatus;
        @BindView(R.id.tv_registration_info)
        TextView registrationInfo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void bindItem(@NonNull RegistrationListAdapter.ViewHolder holder, int position) {
        final RegistrationPatientVO registration = registrations.get(position);

        // The patient line is the name, two spaces, the sex, two spaces and the age, and a missing
        // part keeps its separators. With an empty name, sex code 1 and age 30, the text is two
        // spaces, the literal for code 1, two spaces and 30.
        StringBuilder name = new StringBuilder();
        if (!TextUtils.isEmpty(registration.getThPatientName())) {
            name.append(registration.getThPatientName());
        }
        name.append("  ");
        if (registration.getThPatientSex() == 1) {
            name.append("男");
        } else if (registration.getThPatientSex() == 2) {
            name.append("女");
        }

        name.append("  ");
        if (registration.getThPatientAge() > 0) {
            name.append(registration.getThPatientAge());
        }
        holder.personInfo.setText(name.toString());

        // Status codes 1 to 4 each have a label, and any other code sets no text on the status
        // view.
        if (registration.getRegistrationStatus() == 1) {
            holder.tvItemStatus.setText("预约成功");
        } else if (registration.getRegistrationStatus() == 2) {
            holder.tvItemStatus.setText("已开单");
        } else if (registration.getRegistrationStatus() == 3) {
            holder.tvItemStatus.setText("已取消");
        } else if (registration.getRegistrationStatus() == 4) {
            holder.tvItemStatus.setText("已失效");
        }

        bindRegistrationInfo(holder, registration);

        // The click handler reads this id back from the tag and passes it as a string under the
        // key id in the Bundle for RegistrationDetailActivity.
        holder.cvItemRoot.setTag(registration.getThDoId());
        holder.cvItemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", v.getTag().toString());
                CommonUtils.startActivityWithBundle(context, RegistrationDetailActivity.class, bundle);
            }
        });
    }

    private void bindRegistrationInfo(ViewHolder holder, RegistrationPatientVO registration) {
        // The visit line is the store name and a bar, then the registration date, a dot and the
        // result of DateUtils.getChineseWeekdayOf for that date with pattern yyyy-MM-dd. After
        // that come a dot and the day type name, and for an index above zero a dot, the index and
        // the number suffix. With store S, date D, day type T and index 5 the text is S|D·(weekday
        // value)·T·5 followed by the suffix.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(registration.getThStoreName())) {
            sb.append(registration.getThStoreName());
            sb.append("|");
        }
        if (!TextUtils.isEmpty(registration.getRegistrationStr())) {
            sb.append(registration.getRegistrationStr());
            sb.append("·");
            sb.append(DateUtils.getChineseWeekdayOf(registration.getRegistrationStr(), "yyyy-MM-dd"));
        }
        // This dot and the day type name are always appended, so when the store and date are both
        // absent the line starts with the dot.
        sb.append("·");
        sb.append(registration.getThDayTypeName());
        if (registration.getThDoIndex() > 0) {
            sb.append("·");
            sb.append(registration.getThDoIndex());
            sb.append("号");
        }
        holder.registrationInfo.setText(sb.toString());
    }

    @Override
    public void onBindViewHolder(@NonNull RegistrationListAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public RegistrationListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.registration_item, parent, false);
        return new RegistrationListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return registrations.size();
    }

}
