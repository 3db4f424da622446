/*
 * Collects a fee amount in a dialog. The initial fee comes from the arguments and, after editing,
 * a confirmed value is reported through FeeListener.onFeeConfirmed before the dialog closes.
 * newInstance and newInstanceWithTitle put the fee, and optionally a title, into the arguments and
 * attach the listener. onCreateView reads the arguments back, fills the field and brings up the
 * keyboard. Every dismissal, including after confirm or cancel, ends in listener.onDismiss.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.base.BaseFragment;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.ActivityTransferHelper;
import com.lannorix.tcmmgr.util.StringUtils;

public class InquirySettingFeeDialog extends BaseFragment {
    /**
     * Arguments key for the initial fee string.
     */
    public static final String ARG_PRICE = "InquirySettingFeeDialog";
    @BindView(R.id.tv_fee_question)
    TextView tvFeeQuestion;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private FeeListener listener;
    /**
     * Holds the initial fee from the arguments until Sure is pressed, and then holds the entered
     * text.
     */
    private String feeValue;

    public static InquirySettingFeeDialog newInstance(String fee, InquirySettingFeeDialog.FeeListener listener) {
        InquirySettingFeeDialog dialog = new InquirySettingFeeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(InquirySettingFeeDialog.ARG_PRICE, fee);
        dialog.setArguments(bundle);
        dialog.setListener(listener);
        return dialog;
    }

    public static InquirySettingFeeDialog newInstanceWithTitle(String fee, String title, InquirySettingFeeDialog.FeeListener listener) {
        InquirySettingFeeDialog dialog = new InquirySettingFeeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(InquirySettingFeeDialog.ARG_PRICE, fee);
        bundle.putString("title", title);
        dialog.setArguments(bundle);
        dialog.setListener(listener);
        return dialog;
    }

    public void initViews() {
        // An empty fee or "0" leaves the field blank, so the user types a new value instead of
        // editing a zero.
        if (!TextUtils.isEmpty(feeValue) && !feeValue.equals("0")) {
            etMoney.setText(String.format("%s", feeValue));
            etMoney.setSelection(etMoney.length());
        }
        // Toggles the soft keyboard 100 ms after the views are set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtils.toggleKeyboard(getContext());
            }
        }, 100);


        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Strip a leading zero from multi-digit input
                if (editable.length() > 1) {
                    if (editable.charAt(0) == '0') {
                        // Example: typing "05" becomes "5". setText runs this watcher again, so
                        // "007" goes to "07" and then "7", stopping once the first digit is not
                        // zero.
                        etMoney.setText(etMoney.getText().toString().substring(1));
                        // Moves the cursor to the end, because setText resets the selection.
                        etMoney.setSelection(etMoney.length());
                    }
                }
            }
        });
    }


    public void setListener(InquirySettingFeeDialog.FeeListener listener) {
        this.listener = listener;
    }

    @Override
    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.tv_fee_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // When no listener is set, pressing Sure does nothing and the dialog stays open.
                if (listener != null) {
                    feeValue = etMoney.getText().toString();
                    if (!StringUtils.isEmpty(feeValue)) {
                        String feeValueFirst = feeValue.substring(0, 1);
                        // A lone "0" is accepted; "05" is rejected, although the watcher normally
                        // strips it first.
                        if (feeValue.length() > 1 && feeValueFirst.equals("0")) {
                            ToastUtil.showShortToast("首位不能为零");
                            return;
                        }
                        // The accepted range is 0 to 1000 inclusive: "1000" passes and "1001"
                        // shows a toast and keeps the dialog open.
                        if (Integer.parseInt(feeValue) < 0 || Integer.parseInt(feeValue) > 1000) {
                            ToastUtil.showShortToast("设置的价格不合理！");
                            return;
                        }
                        listener.onFeeConfirmed(feeValue);
                        dismiss();
                    } else {
                        ToastUtil.showShortToast("价格不能为空");
                    }
                }
                break;
            case R.id.tv_fee_question:
                // The help screen opens on top of the dialog, which stays showing.
                Intent intent = ActivityTransferHelper.createIntent(getActivity(), InquiryFeeHelpActivity.class, null);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the dialog's title bar and makes its window background transparent, so only the
        // inflated layout is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_inquiry_setting_fee, container, false);
        ButterKnife.bind(this, view);
        // Read before initViews, which uses feeValue to prefill the field.
        feeValue = getArguments().getString(ARG_PRICE);
        initViews();
        String title = getArguments().getString("title");
        // A custom title replaces the help text and removes its drawables and clickability, so it
        // no longer opens the help screen.
        if (!TextUtils.isEmpty(title)) {
            tvFeeQuestion.setText(title);
            tvFeeQuestion.setCompoundDrawables(null, null, null, null);
            tvFeeQuestion.setClickable(false);
        }
        return view;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether from cancel, a successful confirm or outside dismissal.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Callback set by the creator: onFeeConfirmed receives the validated fee string, and onDismiss
     * is called whenever the dialog closes.
     */
    public interface FeeListener {

        void onFeeConfirmed(String fee);

        void onDismiss();

    }

}
