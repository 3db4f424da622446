/*
 * Binds each invited doctor to one row: the avatar through ImageLoader, the name with a fixed
 * fallback text when empty, and the title code turned into a string resource. The list passed in
 * is read directly on every count and bind, so its contents at bind time decide what is shown. No
 * row has a click handler.
 */
package com.lannorix.tcmmgr.control.activity.publicAccount.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PublicInviteDrItemVO;
import com.lannorix.tcmmgr.databinding.PublicInviteIlstItemBinding;

import image.ImageLoader;

import java.util.List;

/**
 * 我邀请的医生：头像、姓名、职称。行没有点击处理。
 */
public class PublicInviteListAdapter extends RecyclerView.Adapter<PublicInviteListAdapter.ViewHolder> {

    private List<PublicInviteDrItemVO> doctors;
    private Context context;

    /**
     * The list is kept as passed, not copied; callers must notify the adapter after changing it.
     */
    public PublicInviteListAdapter(List<PublicInviteDrItemVO> doctors, Context context) {
        this.doctors = doctors;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(PublicInviteIlstItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PublicInviteDrItemVO doctor = doctors.get(position);
        ImageLoader.loadAvatar(context, doctor.getDoctorAvatar(), holder.binding.ivHead);
        // A null or empty name shows a fixed placeholder string instead.
        holder.binding.tvName.setText(TextUtils.isEmpty(doctor.getDoctorName()) ? "\u6682\u65e0" : doctor.getDoctorName());
        holder.binding.tvLevel.setText(getTitleName(doctor.getDoctorTitle()));
    }

    /**
     * 职称编号与 DoctorEditActivity 提交的一致：1 执业医师，2 主治医师，3 副主任医师，4 主任医师，5 教授，6 副教授
     */
    private String getTitleName(int title) {
        switch (title) {
            case 1:
                return context.getString(R.string.medical_practitioner);
            case 2:
                return context.getString(R.string.visiting_staff);
            case 3:
                return context.getString(R.string.associate_chief_physician);
            case 4:
                return context.getString(R.string.chief_physician);
            case 5:
                return context.getString(R.string.professor);
            case 6:
                return context.getString(R.string.associate_professor);
            default:
                return "";
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so each bind reaches the row's views without looking them up again.
         */
        final PublicInviteIlstItemBinding binding;

        ViewHolder(PublicInviteIlstItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
