/*
 * Lists payment methods in a RecyclerView, one row per PayTypeVO, and ticks the row whose pay way
 * id matches the method chosen when the adapter was built. Rows are inflated in onCreateViewHolder
 * and filled in onBindViewHolder. A tap on a row goes to the listener set through
 * setOnItemClickListener, which receives the item and its position.
 */
package com.lannorix.tcmmgr.control.adapter.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PayTypeVO;

import java.util.List;

import listener.OnItemClickListener;

public class PayMethodDialogAdapter extends RecyclerView.Adapter<PayMethodDialogAdapter.ViewHolder> {

    private List<PayTypeVO> payTypes;
    /**
     * Set only in the constructor and never changed here, so a new choice shows only through the
     * ticks set on tap.
     */
    private PayTypeVO selectedPayType;
    private Context context;

    private OnItemClickListener listener;

    public PayMethodDialogAdapter(Context context, List<PayTypeVO> payTypes, PayTypeVO selectedPayType) {
        this.context = context;
        this.payTypes = payTypes;
        this.selectedPayType = selectedPayType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.payment_method_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final PayTypeVO payType = payTypes.get(position);
        // Appending an empty string turns the name into a String for setText, and a null name
        // shows as the text null.
        holder.tvPayMethod.setText(payType.getPayWayName() + "");

        markSelected(holder, payType, selectedPayType);

        holder.llPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing. With one, the checkbox is ticked only
                // after the listener has been told.
                if (listener != null) {
                    listener.onItemClick(payType, position);
                    holder.checkbox.setChecked(true);
                }
            }
        });
    }


    private void markSelected(ViewHolder holder, PayTypeVO target, PayTypeVO selected) {
        // A null holder, item or selection skips marking. This method only ever ticks a checkbox
        // and never clears one.
        if (holder != null && target != null && selected != null) {
            if (target.getPayWayId() == selected.getPayWayId()) {
                holder.checkbox.setChecked(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return payTypes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox)
        AppCompatCheckBox checkbox;
        @BindView(R.id.tv_pay_method)
        AppCompatTextView tvPayMethod;
        @BindView(R.id.ll_pay)
        LinearLayout llPay;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }
}
