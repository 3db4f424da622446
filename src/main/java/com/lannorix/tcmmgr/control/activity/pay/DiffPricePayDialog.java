/*
 * Shows the amount of a price-difference payment in the hulu pay dialog layout, and on confirm
 * hands the same PayInfo to an OnDetailPayListener. newInstance stores the data in fields.
 * onCreateView binds the views, wires close and confirm, and then calls bindData to fill the
 * texts.
 */
package com.lannorix.tcmmgr.control.activity.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PayInfo;
import com.lannorix.tcmmgr.control.base.BaseFragment;

/**
 * 差价支付 dialog
 */
public class DiffPricePayDialog extends BaseFragment {

    private AppCompatImageView ivClose;
    private AppCompatTextView tvMoney;
    private AppCompatTextView tvBalance;
    private AppCompatTextView tvConfirm;
    private AppCompatTextView tvPayTitle;

    private PayInfo payInfo;
    private OnDetailPayListener listener;

    /**
     * payInfo must be non-null, because bindData reads it as soon as the view is created.
     */
    public static DiffPricePayDialog newInstance(PayInfo payInfo, OnDetailPayListener listener) {
        DiffPricePayDialog dialog = new DiffPricePayDialog();
        dialog.payInfo = payInfo;
        dialog.listener = listener;
        return dialog;
    }

    /**
     * Hides the balance line the layout shows and replaces its title. The amount is the order
     * price prefixed with ¥, so 12.5 shows as ¥12.5.
     */
    private void bindData() {
        tvBalance.setVisibility(View.GONE);
        tvPayTitle.setText("差价支付明细");
        tvMoney.setText("¥" + payInfo.getOrderPrice());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.hulu_pay_dialog, container, false);
        ivClose = (AppCompatImageView) view.findViewById(R.id.iv_close);
        tvMoney = (AppCompatTextView) view.findViewById(R.id.tv_money);
        tvBalance = (AppCompatTextView) view.findViewById(R.id.tv_balance);
        tvConfirm = (AppCompatTextView) view.findViewById(R.id.tv_confirm);
        tvPayTitle = (AppCompatTextView) view.findViewById(R.id.tv_pay_title);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses, and the listener is never told.
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, confirm does nothing and the dialog stays open. Otherwise the
                // dialog is dismissed before the same payInfo is passed back.
                if (listener != null) {
                    dismiss();
                    listener.onPayClick(payInfo);
                }
            }
        });

        bindData();

        return view;
    }

    public interface OnDetailPayListener {
        void onPayClick(PayInfo info);
    }
}
