/*
 * Fills a ListView previewing prescription medicines. Each row shows the name, an optional
 * specification description, the price and the amount with its unit. getView recycles rows through
 * the view tag and rebinds all four views for the medicine at that position.
 */
package com.lannorix.tcmmgr.control.activity.eprescription.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.EPrescriptionMedicineVO;
import com.lannorix.tcmmgr.control.activity.eprescription.SelfOwnedMedicineLoader;

import java.util.List;

/**
 * desc: 电子处方预览Adapter
 */

public class ElectronPreviewChinaAdapter extends BaseAdapter {

    private Context context;

    private List<EPrescriptionMedicineVO> medicines;

    public ElectronPreviewChinaAdapter(Context context, List<EPrescriptionMedicineVO> medicines) {
        this.medicines = medicines;
        this.context = context;
    }

    @Override
    public int getCount() {
        return medicines.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is returned, so callers must index the medicine list themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemViewHolder itemViewHolder;
        // New rows inflate the layout and store their holder in the tag, and recycled rows read it
        // back. This is why each view's text and visibility are set on every call.
        if (null == view) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.electron_preview_china_item, viewGroup, false);
            itemViewHolder = new ItemViewHolder(view);
            view.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) view.getTag();
        }
        EPrescriptionMedicineVO medicine = medicines.get(i);
        itemViewHolder.tvName.setText(medicine.getMedicineName());
        // The description view is GONE when the description is null or empty, so the row
        // collapses. Otherwise it is made visible again, in case a recycled row had hidden it.
        if (TextUtils.isEmpty(medicine.getMedicineSpecificationsDescription())) {
            itemViewHolder.tvDesc.setVisibility(View.GONE);
        } else {
            itemViewHolder.tvDesc.setVisibility(View.VISIBLE);
            itemViewHolder.tvDesc.setText(medicine.getMedicineSpecificationsDescription());
        }
        // The price is turned into a string and passed to SelfOwnedMedicineLoader.parsePercent
        // with 2 as the second argument, and the result is prefixed with a full-width yuan sign.
        itemViewHolder.tvMoney.setText("￥" + SelfOwnedMedicineLoader.parsePercent(String.valueOf(medicine.getMedicinePrice()), 2));
        // A quantity of 12 with unit "g" reads "x12g".
        itemViewHolder.tvWeight.setText("x" + medicine.getMedicineAmount() + medicine.getMedicineUnit());
        return view;
    }


    static class ItemViewHolder {
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_desc)
        AppCompatTextView tvDesc;
        @BindView(R.id.tv_weight)
        AppCompatTextView tvWeight;
        @BindView(R.id.tv_money)
        AppCompatTextView tvMoney;

        ItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
