/*
 * Fills list rows with difference-order charges for a BaseAdapter-driven list. getView inflates a
 * row only when no recycled view is passed in; otherwise it takes the holder back from the view's
 * tag. bindView then fills the description and amount from the item at that index.
 */
package com.lannorix.tcmmgr.control.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DifferenceOrderVO;
import com.lannorix.tcmmgr.constant.CommonConstants;
import com.lannorix.tcmmgr.control.activity.eprescription.SelfOwnedMedicineLoader;

import java.util.List;

public class DifferenceOrderAdapter extends BaseAdapter {

    private List<DifferenceOrderVO> items;
    private Context context;

    public DifferenceOrderAdapter(List<DifferenceOrderVO> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the index, so ids are not stable once the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        DifferenceOrderViewHolder viewHolder;
        // A new view gets a holder stored in its tag; a recycled view returns that same holder, so
        // findViewById runs once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.capital_detail_diff_price_item, parent, false);
            viewHolder = new DifferenceOrderViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DifferenceOrderViewHolder) convertView.getTag();
        }

        bindView(viewHolder, i);
        return convertView;
    }

    private void bindView(final DifferenceOrderViewHolder holder, final int i) {
        DifferenceOrderVO differenceOrderVO = items.get(i);
        // With no diff type, both text views are cleared in this call.
        if (differenceOrderVO.getDiffType() != null) {
            // The description string resource gets the payment type name, looked up by the int
            // value of diffType in PAYMENT_TYPE_NAMES.
            holder.description.setText(String.format(context.getString(R.string.capital_detail_diff_price_desc), CommonConstants.PAYMENT_TYPE_NAMES.get(differenceOrderVO.getDiffType().intValue())));
            // The price goes through String.valueOf and parseDouble before percentToDecimal, and
            // the result is prefixed with ¥. A null price would become the text "null", which
            // parseDouble does not accept.
            holder.amount.setText("¥" + SelfOwnedMedicineLoader.percentToDecimal(Double.parseDouble(String.valueOf(differenceOrderVO.getDorDiffPrice()))).doubleValue());
        } else {
            holder.description.setText("");
            holder.amount.setText("");
        }
    }

    /**
     * Keeps the two text views of a row so that recycled rows skip the lookup.
     */
    public static class DifferenceOrderViewHolder {

        private AppCompatTextView description;
        private AppCompatTextView amount;

        public DifferenceOrderViewHolder(View convertView) {
            description = convertView.findViewById(R.id.tv_desc);
            amount = convertView.findViewById(R.id.tv_money);
        }
    }
}
