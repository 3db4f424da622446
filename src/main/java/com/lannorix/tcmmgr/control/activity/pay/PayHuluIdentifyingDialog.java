/*
 * Shows a captcha image fetched as raw bytes in a centered, 290dp-wide dialog-style fragment, and
 * passes the typed code to the listener given to newInstance. The text watcher submits the field
 * as soon as it holds four or more characters, then empties it for the next try. The fragment
 * stays registered on the default EventBus from onActivityCreated until onDestroy. A
 * PaymentCodeError posted elsewhere shows the error hint, fetches a fresh captcha and clears the
 * input. The refresh button fetches a new image and the close button dismisses the dialog.
 */
package com.lannorix.tcmmgr.control.activity.pay;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PaymentCodeError;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.base.BaseFragment;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;

import callback.BytesCallback;
import callback.ErrorCallback;

import de.greenrobot.event.EventBus;

public class PayHuluIdentifyingDialog extends BaseFragment {

    private AppCompatImageView identifyingImage;
    private AppCompatEditText codeInput;
    private AppCompatImageView refreshButton;
    private AppCompatImageView closeButton;
    private AppCompatTextView errorHint;

    /**
     * Set only by newInstance. When it is null, a complete code is never submitted and the field
     * is not cleared.
     */
    private OnCodeSubmitListener codeListener;

    public interface OnCodeSubmitListener {
        void onCodeSubmitted(String code);
    }

    public static PayHuluIdentifyingDialog newInstance(OnCodeSubmitListener codeListener) {
        PayHuluIdentifyingDialog dialog = new PayHuluIdentifyingDialog();
        dialog.codeListener = codeListener;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after the dialog window exists, so the size and gravity are
        // reapplied each time the dialog becomes visible.
        applyDialogLayout();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.shareDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is attached, which
        // is why it is set here. The soft keyboard is asked to show as soon as the dialog opens.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        View view = inflater.inflate(R.layout.hulu_pay_identifying_code_dialog, container, false);
        bindViews(view);
        addCodeWatcher();
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCaptcha();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayHuluIdentifyingDialog.this.dismiss();
            }
        });
        // The first captcha is requested as soon as the view exists, and each refresh replaces the
        // image in place.
        loadCaptcha();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(PaymentCodeError error) {
        errorHint.setText("验证码错误，请重新输入");
        errorHint.setVisibility(View.VISIBLE);
        resetInput();
    }

    private void applyDialogLayout() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        // 290dp is converted to pixels for the current screen density; for example, 870px at a
        // density of 3.
        windowParams.width = CommonUtils.dpToPx(getContext(), 290.0F);
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
    }

    private void bindViews(View view) {
        errorHint = view.findViewById(R.id.tv_error_hint);
        closeButton = view.findViewById(R.id.iv_close);
        identifyingImage = view.findViewById(R.id.iv_identifying);
        refreshButton = view.findViewById(R.id.iv_refresh);
        codeInput = view.findViewById(R.id.et_one);
    }

    private void addCodeWatcher() {
        codeInput.addTextChangedListener(new IdentifyingCodeWatcher());
    }

    private boolean isCodeComplete() {
        // Four characters is the submission threshold. A pasted longer string also passes and is
        // submitted whole.
        return codeInput.getText().length() >= 4;
    }

    private void loadCaptcha() {
        TokenRequestParams params = new TokenRequestParams(getContext());
        ApiRequestHelper.requestBytes(getContext(), false, params, ApiUrls.CAPTCHA_URL,
                new BytesCallback() {
                    @Override
                    public void onSuccess(byte[] responseStream) {
                        // BitmapFactory returns null for bytes it cannot decode, which leaves the
                        // image view empty.
                        identifyingImage.setImageBitmap(
                                BitmapFactory.decodeByteArray(responseStream, 0, responseStream.length)
                        );
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {

                    }
                });
    }

    private void resetInput() {
        loadCaptcha();
        // Clearing the field fires the watcher with empty text, which neither submits nor blanks
        // the error hint, so the message set just before stays readable.
        codeInput.setText("");
        codeInput.requestFocus();
    }

    private class IdentifyingCodeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any typed character blanks the error text, but the hint view itself stays visible
            // with no text.
            if (s.length() >= 1) {
                errorHint.setText("");
            }
            if (isCodeComplete() && codeListener != null) {
                String code = codeInput.getText().toString();
                codeListener.onCodeSubmitted(code);
                // Emptying the field here calls this watcher again with length zero, which fails
                // the length check, so the submit does not repeat. For example, typing a, b, c, d
                // submits "abcd" on the fourth key and leaves the field empty.
                codeInput.setText("");
            }
        }
    }
}
