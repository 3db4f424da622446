/*
 * Shows a bottom sheet listing pay types with the current one passed to the adapter, and hands the
 * tapped entry to a listener before closing. newInstance stores the list and the current entry in
 * the bundle, and the listener in a field. onActivityCreated sizes the window, wires the cancel
 * text, then builds the RecyclerView from the bundle. Taps arrive through the adapter's item-click
 * callback, which this class implements.
 */
package com.lannorix.tcmmgr.control.activity.pay;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PayTypeVO;
import com.lannorix.tcmmgr.control.adapter.pay.PayMethodDialogAdapter;
import com.lannorix.tcmmgr.control.base.BaseFragment;

import java.io.Serializable;
import java.util.List;

import listener.OnItemClickListener;

public class PaymentMethodDialog extends BaseFragment implements View.OnClickListener, OnItemClickListener<PayTypeVO> {

    /**
     * Bundle keys shared by newInstance and readArguments.
     */
    private static final String EXTRA_PAY_TYPE = "extra_pay_type";
    private static final String EXTRA_PAY_CURRENT = "extra_pay_current";
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rlv_pay)
    RecyclerView rlvPay;

    private List<PayTypeVO> payTypes;
    private PayTypeVO currentPayType;
    /**
     * Kept only in a field, so notifySelected checks it for null.
     */
    private OnPayTypeChosenListener listener;
    private PayMethodDialogAdapter adapter;

    /**
     * 设置监听器
     */
    private void setClickListeners() {
        tvCancel.setOnClickListener(this);
    }

    /**
     * 读取参数 初始化视图
     */
    private void readArguments() {
        Bundle args = getArguments();
        // Without a bundle no adapter is set and the list stays empty.
        if (args == null) {
            return;
        }
        payTypes = (List<PayTypeVO>) args.getSerializable(EXTRA_PAY_TYPE);
        currentPayType = (PayTypeVO) args.getSerializable(EXTRA_PAY_CURRENT);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlvPay.setLayoutManager(layoutManager);
        // The adapter receives the current entry along with the list, and its clicks come back to
        // onItemClick.
        adapter = new PayMethodDialogAdapter(getContext(), payTypes, currentPayType);
        rlvPay.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    /**
     * 设置窗口
     */
    private void setupWindow() {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        // Height wraps the content here, unlike the two-thirds screen height of the delivery
        // dialog.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static PaymentMethodDialog newInstance(OnPayTypeChosenListener listener, List<PayTypeVO> payTypes, PayTypeVO currentPayType) {
        PaymentMethodDialog dialog = new PaymentMethodDialog();
        Bundle bundle = new Bundle();
        // payTypes must be Serializable at runtime, or this cast throws ClassCastException.
        bundle.putSerializable(EXTRA_PAY_TYPE, (Serializable) payTypes);
        bundle.putSerializable(EXTRA_PAY_CURRENT, currentPayType);
        dialog.setArguments(bundle);
        dialog.listener = listener;
        return dialog;
    }

    /**
     * 回调
     */
    private void notifySelected(PayTypeVO payWay) {
        // Dismisses even when no listener is set, so a tap always closes the sheet.
        if (listener != null) {
            this.listener.onPayTypeSelected(payWay);
        }
        dismiss();
    }

    @Override
    public void onItemClick(PayTypeVO data, int index) {
        // The index is not used; only the entry is passed on.
        notifySelected(data);
    }

    /**
     * Long presses are accepted from the adapter and ignored.
     */
    @Override
    public void onItemLongClick(PayTypeVO data, int position) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window is set up before the list is built; readArguments relies on the views bound
        // in onCreateView.
        setupWindow();
        setClickListeners();
        readArguments();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set in onCreate, ahead of the dialog being built.
        setStyle(STYLE_NORMAL, R.style.shareDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_payment_method, container, false);
        // Binds tvCancel and rlvPay and keeps the unbinder in the inherited field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public interface OnPayTypeChosenListener {

        /**
         * Called with the tapped entry just before the dialog dismisses.
         */
        void onPayTypeSelected(PayTypeVO payWay);
    }
}
