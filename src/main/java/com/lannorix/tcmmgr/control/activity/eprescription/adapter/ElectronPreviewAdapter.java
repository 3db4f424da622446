/*
 * RecyclerView adapter for a prescription preview. Each row shows a medicine name and a line that
 * combines the specification, the amount and the unit. onCreateViewHolder inflates the row with
 * the stored context, and onBindViewHolder formats the line according to medicine type.
 */
package com.lannorix.tcmmgr.control.activity.eprescription.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.EPrescriptionMedicineVO;

import java.util.List;
import java.util.Locale;

public class ElectronPreviewAdapter extends RecyclerView.Adapter<ElectronPreviewAdapter.ViewHolder> {

    private Context context;
    private List<EPrescriptionMedicineVO> vos;

    public ElectronPreviewAdapter(Context context, List<EPrescriptionMedicineVO> vos) {
        this.context = context;
        this.vos = vos;
    }


    @Override
    public int getItemCount() {
        return vos.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EPrescriptionMedicineVO vo = vos.get(position);
        holder.medicineName.setText(vo.getMedicineName());
        // Types 3 and 6 put the raw specification description directly before the amount and unit.
        // A description S, amount 2 and unit U give "S2U", and the text size is left unchanged.
        if (vo.getMedicineType() == 3 || vo.getMedicineType() == 6) {
            holder.medicineUnit.setText(String.format(Locale.CHINA, "%s%d%s", vo.getMedicineSpecificationsDescription(), vo.getMedicineAmount(), vo.getMedicineUnit()));
        } else {
            // Other types set both views to 14, in the TextView default unit.
            holder.medicineName.setTextSize(14);
            holder.medicineUnit.setTextSize(14);
            StringBuilder unit = new StringBuilder();
            if (vo.getMedicineType() == 4) {
                unit.append("").append("(精选)");
            }
            // The specification appears in full-width parentheses only when the unit differs from
            // the commonly_prescription_unit string and the trimmed description is longer than two
            // characters.
            if (vo.getMedicineUnit() != null &&
                    !vo.getMedicineUnit().equals(context.getString(R.string.commonly_prescription_unit))
                    && !TextUtils.isEmpty(vo.getMedicineSpecificationsDescription()) && vo.getMedicineSpecificationsDescription().trim().length() > 2) {
                unit.append("（").append(vo.getMedicineSpecificationsDescription()).append("）");
            }
            // For type 4 with an accepted description D, amount 2 and unit U, the line reads
            // "(精选)（D）2U".
            holder.medicineUnit.setText(String.format(Locale.CHINA, "%s%d%s", unit.toString(), vo.getMedicineAmount(), vo.getMedicineUnit()));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_electron_preview, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_medicineName)
        AppCompatTextView medicineName;
        @BindView(R.id.tv_medicineUnit)
        AppCompatTextView medicineUnit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
