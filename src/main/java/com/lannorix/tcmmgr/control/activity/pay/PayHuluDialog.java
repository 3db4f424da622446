/*
 * Shows the order price and the user's balance before a hulu payment, and tells an OnPayListener
 * when the user confirms. newInstance stores payInfo, doctorMoney and the listener in fields.
 * onCreateView binds the views, wires close and confirm, and then bindData fills the texts. Unlike
 * DiffPricePayDialog, which uses the same layout, it keeps the balance line and passes nothing
 * back.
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
import com.lannorix.tcmmgr.bean.DoctorMoneyVO;
import com.lannorix.tcmmgr.bean.PayInfo;
import com.lannorix.tcmmgr.control.base.BaseFragment;
import com.lannorix.tcmmgr.util.CommonUtils;

public class PayHuluDialog extends BaseFragment {

    private AppCompatImageView ivClose;
    private AppCompatTextView tvMoney;
    private AppCompatTextView tvBalance;
    private AppCompatTextView tvConfirm;

    private PayInfo payInfo;
    private DoctorMoneyVO doctorMoney;
    private OnPayListener listener;

    /**
     * payInfo and doctorMoney must both be non-null, because bindData reads them as soon as the
     * view is created.
     */
    public static PayHuluDialog newInstance(PayInfo payInfo,
                                            DoctorMoneyVO doctorMoney,
                                            OnPayListener listener) {
        PayHuluDialog dialog = new PayHuluDialog();
        dialog.payInfo = payInfo;
        dialog.doctorMoney = doctorMoney;
        dialog.listener = listener;
        return dialog;
    }

    private void bindData() {
        // The price is shown as returned, prefixed with ¥, so 30 shows as ¥30.
        tvMoney.setText("¥" + payInfo.getOrderPrice());
        // The balance is taken from getMyMoneyOriginal, formatted by CommonUtils.formatDecimal and
        // inserted into the hulu_pay_dialog_balance template.
        tvBalance.setText(
                String.format(
                        getString(R.string.hulu_pay_dialog_balance),
                        CommonUtils.formatDecimal(doctorMoney.getMyMoneyOriginal())
                )
        );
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

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, confirm does nothing and the dialog stays open. With one,
                // the dialog is dismissed before onPayClick runs.
                if (listener != null) {
                    dismiss();
                    listener.onPayClick();
                }
            }
        });

        bindData();

        return view;
    }

    public interface OnPayListener {
        void onPayClick();
    }
}
