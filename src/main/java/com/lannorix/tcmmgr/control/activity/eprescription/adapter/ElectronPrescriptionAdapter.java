/*
 * Fills a ListView of prescription medicines. Each row shows a sign badge, the medicine name, an
 * optional special-usage line, the amount with its unit, and a price. getView reuses the row and
 * its holder through the view tag, then bindMedicineItem chooses visibility and text from the
 * medicine's sign type and medicine type. The caller sets sign and prescriptionType on the adapter
 * before the list binds, and both are read on every row. buildSuffixSpan grays the part of a name
 * that follows the medicine name.
 */
package com.lannorix.tcmmgr.control.activity.eprescription.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PrescriptionInfo;
import com.lannorix.tcmmgr.constant.CommonConstants;
import com.lannorix.tcmmgr.control.activity.eprescription.SelfOwnedMedicineLoader;

import java.util.List;
import java.util.Locale;

/**
 * 电子处方药品列表Adapter
 */
public class ElectronPrescriptionAdapter extends BaseAdapter {
    private List<PrescriptionInfo.PrescriptionMedicinesBean> medicines;
    private Context context;
    /**
     * Only its first character is shown, on rows whose sign type is 3 to 9.
     */
    private String sign;
    /**
     * This is compared to 14 for every row, and a match hides the special-usage line in
     * bindMedicineItem.
     */
    private Integer prescriptionType;

    public ElectronPrescriptionAdapter(List<PrescriptionInfo.PrescriptionMedicinesBean> medicines, Context context) {
        this.medicines = medicines;
        this.context = context;

    }

    public void setSign(String sign) {
        this.sign = sign;
    }


    public void setPrescriptionType(Integer prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    @Override
    public int getCount() {
        return medicines.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed, so callers of getItem get null and must read the medicine
        // list they passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ItemViewHolder itemViewHolder;
        // A null convertView means a new row, so the layout is inflated and a holder is stored in
        // the tag. Otherwise the holder stored earlier is reused, and every view it holds must be
        // reset by the binding below.
        if (null == convertView) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.electron_prescription_item, viewGroup, false);
            itemViewHolder = new ItemViewHolder(convertView);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }
        PrescriptionInfo.PrescriptionMedicinesBean prescriptionMedicinesBean = medicines.get(i);

        bindMedicineItem(itemViewHolder, prescriptionMedicinesBean);
        // The amount and unit are joined with no space, so an amount of 10 with unit "g" shows
        // "10g".
        itemViewHolder.tvMeasure.setText(String.format(Locale.CHINA, "%d%s", prescriptionMedicinesBean.getMedicineAmount(), prescriptionMedicinesBean.getMedicineUnit()));
        // The price goes through SelfOwnedMedicineLoader.percentToDecimal before the yuan sign is
        // added.
        itemViewHolder.tvPrice.setText(String.format(Locale.CHINA, "¥%s", SelfOwnedMedicineLoader.percentToDecimal(prescriptionMedicinesBean.getMedicinePrice())));
        return convertView;
    }


    static class ItemViewHolder {
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_special_usage)
        TextView tvSpecialUsage;
        @BindView(R.id.tv_measure)
        TextView tvMeasure;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_all_name)
        TextView tvAllName;

        ItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Every path sets the visibility of tvSign, tvSpecialUsage, tvName and tvAllName. This matters
     * because rows are recycled and a view hidden for one medicine would otherwise stay hidden for
     * the next.
     */
    private void bindMedicineItem(ItemViewHolder holder, PrescriptionInfo.PrescriptionMedicinesBean bean) {
        // Sign types 3 through 9 show the badge. A null sign type or any other value hides it.
        if (bean.getMedicineSignType() != null &&
                (bean.getMedicineSignType().equals(4) || bean.getMedicineSignType().equals(3) ||
                        bean.getMedicineSignType().equals(6) || bean.getMedicineSignType().equals(5) ||
                        bean.getMedicineSignType().equals(7) || bean.getMedicineSignType().equals(8) ||
                        bean.getMedicineSignType().equals(9))) {
            holder.tvSign.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(sign)) {
                // The badge uses only the first character of sign. When sign is null or empty,
                // setText is skipped and tvSign keeps whatever text it already had.
                holder.tvSign.setText(sign.substring(0, 1));
            }
        } else {
            holder.tvSign.setVisibility(View.GONE);
        }
        holder.tvSpecialUsage.setVisibility(View.GONE);
        // str collects the special usage: the mapped name of the boil type followed by the boil
        // minutes. A boil time of 15 with no boil type gives "15分钟". Later branches test whether
        // str is empty to decide which name view to use.
        String str = "";
        StringBuilder sb = new StringBuilder();
        if (bean.getDecoctBoilType() != null) {
            sb.append(str).append(CommonConstants.FLAVOR_NAME_MAP.get(bean.getDecoctBoilType()));
        }
        if (bean.getDecoctBoilMin() != null) {
            sb.append(bean.getDecoctBoilMin()).append("分钟");
        }
        str = sb.toString();
        // prescriptionType is dereferenced here, so setPrescriptionType must have been called
        // before the first row binds.
        if (!TextUtils.isEmpty(str) && !prescriptionType.equals(14)) {
            //需要显示特殊用法
            holder.tvSpecialUsage.setVisibility(View.VISIBLE);
            holder.tvSpecialUsage.setText(str);
        } else {
            //不需要显示特殊用法
            holder.tvSpecialUsage.setVisibility(View.GONE);
        }
        // Types 3 and 5 override the line above. It shows the specification description instead,
        // and only when that is longer than two characters. The name is always shown in tvName in
        // this branch.
        if (bean.getMedicineType() == 5 || bean.getMedicineType() == 3) {
            // The visibility is forced on before the length check, so a description of two
            // characters or fewer still ends up GONE.
            holder.tvSpecialUsage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getMedicineSpecificationsDescription()) && bean.getMedicineSpecificationsDescription().length() > 2) {
                holder.tvSpecialUsage.setText(bean.getMedicineSpecificationsDescription());
            } else {
                holder.tvSpecialUsage.setVisibility(View.GONE);
            }
            holder.tvName.setText(bean.getMedicineName());
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvAllName.setVisibility(View.GONE);
        } else
            if (bean.getMedicineType() == 2 || bean.getMedicineType() == 4 || bean.getMedicineType() == 7 || bean.getMedicineType() == 9) {

                // desc is the grayed suffix. Type 4 adds "(精选)". The specification description is
                // added only when the unit differs from the commonly_prescription_unit string and
                // the trimmed description is longer than two characters.
                StringBuilder descBuilder = new StringBuilder();
                if (bean.getMedicineType() == 4) {
                    descBuilder.append("").append("(精选)");
                }
                if (bean.getMedicineUnit() != null &&
                        !bean.getMedicineUnit().equals(context.getString(R.string.commonly_prescription_unit)) &&
                        !TextUtils.isEmpty(bean.getMedicineSpecificationsDescription()) && bean.getMedicineSpecificationsDescription().trim().length() > 2) {
                    descBuilder.append(bean.getMedicineSpecificationsDescription());
                }
                final String desc = descBuilder.toString();
                // With no special usage, the name moves to tvAllName and tvName turns INVISIBLE,
                // so it keeps its space in the layout. With special usage, tvName carries the name
                // and tvAllName is removed.
                if (TextUtils.isEmpty(str)) {
                    holder.tvName.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(desc)) {
                        holder.tvAllName.setText(buildSuffixSpan(bean.getMedicineName(), desc));
                    } else {
                        holder.tvAllName.setText(bean.getMedicineName());
                    }
                    holder.tvAllName.setVisibility(View.VISIBLE);
                } else {
                    holder.tvName.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(desc)) {
                        holder.tvName.setText(buildSuffixSpan(bean.getMedicineName(), desc));
                    } else {
                        holder.tvName.setText(bean.getMedicineName());
                    }
                    holder.tvAllName.setVisibility(View.GONE);
                }
            } else if (bean.getMedicineType() == 6 || bean.getMedicineType() == 1) {
                // Types 6 and 1 use the untrimmed specification description as the suffix, and
                // only when it is longer than two characters. They have no unit check and no
                // "(精选)" prefix.
                if (TextUtils.isEmpty(str)) {
                    holder.tvName.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(bean.getMedicineSpecificationsDescription()) && bean.getMedicineSpecificationsDescription().length() > 2) {
                        holder.tvAllName.setText(buildSuffixSpan(bean.getMedicineName(), bean.getMedicineSpecificationsDescription()));
                    } else {
                        holder.tvAllName.setText(bean.getMedicineName());
                    }
                    holder.tvAllName.setVisibility(View.VISIBLE);
                } else {
                    holder.tvName.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(bean.getMedicineSpecificationsDescription()) && bean.getMedicineSpecificationsDescription().length() > 2) {
                        holder.tvName.setText(buildSuffixSpan(bean.getMedicineName(), bean.getMedicineSpecificationsDescription()));
                    } else {
                        holder.tvName.setText(bean.getMedicineName());
                    }
                    holder.tvAllName.setVisibility(View.GONE);
                }
            } else {
                // Every other medicine type shows the plain name, in the same view choice driven
                // by str.
                if (TextUtils.isEmpty(str)) {
                    holder.tvName.setVisibility(View.INVISIBLE);
                    holder.tvAllName.setText(bean.getMedicineName());
                    holder.tvAllName.setVisibility(View.VISIBLE);
                } else {
                    holder.tvName.setVisibility(View.VISIBLE);
                    holder.tvName.setText(bean.getMedicineName());
                    holder.tvAllName.setVisibility(View.GONE);
                }
            }
    }

    /**
     * The two strings are concatenated and the gray span covers only the suffix. For a name of
     * length 3 and a suffix of length 3, the span runs from index 3 to 6.
     */
    private SpannableStringBuilder buildSuffixSpan(String medicineName, String medicineSuffixName) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(medicineName + medicineSuffixName);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray));
        // EXCLUSIVE_INCLUSIVE means text inserted at the end of the string also becomes gray,
        // while text inserted before the suffix does not.
        spannableStringBuilder.setSpan(foregroundColorSpan, medicineName.length(), (medicineName + medicineSuffixName).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Wraps the description and unit in full-width parentheses as "（description/unit）" and then
     * grays that suffix in the same way as buildSuffixSpan.
     */
    private SpannableStringBuilder buildSpecSpan(String medicineName, String medicineSpecificationsDescription, String unit) {
        String medicineSuffixName = "（" + medicineSpecificationsDescription + "/" + unit + "）";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(medicineName + medicineSuffixName);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray));
        spannableStringBuilder.setSpan(foregroundColorSpan, medicineName.length(), (medicineName + medicineSuffixName).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }
}
