/*
 * Shows a full-screen dialog that asks for an SMS verification code before an account clean is
 * confirmed, then hands the phone and the code to a CleanConfirmListener. onCreateDialog builds
 * the dialog once, binds its views and loads the user's phone into a masked label. Tapping send
 * requests a code through AuthHelper; when the callback arrives, a countdown starts and hides the
 * send button until it completes. Confirming dismisses the dialog and passes the unmasked phone
 * and the trimmed code to the listener. The countdown lives in a CompositeDisposable that is
 * released when the view is destroyed.
 */
package com.lannorix.tcmmgr.control.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.SmsResultVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.auth.AuthHelper;
import com.lannorix.tcmmgr.control.base.BaseFragment;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.rx.RxHelper;

import greendao.UserInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Objects;


import io.reactivex.functions.Consumer;

public class AccountCleanDialog extends BaseFragment {

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    @BindView(R.id.bottom)
    View bottom;

    /**
     * Built once and reused, so later onCreateDialog calls return the same instance.
     */
    private Dialog dialog;
    private CleanConfirmListener listener;
    private SmsResultVO smsResult;
    /**
     * Raw phone from the user record. The label shows only the masked form, and this value is the
     * one sent for the code and reported on confirm.
     */
    private String phone;

    /**
     * Holds the countdown subscription. It is created only when the window exists and is nulled on
     * release.
     */
    private CompositeDisposable disposable;
    DisposableObserver<Integer> countdownObserver;

    /**
     * The listener is stored on the instance rather than in arguments, so it exists only on the
     * object returned here.
     */
    public static AccountCleanDialog newInstance(CleanConfirmListener listener) {
        AccountCleanDialog fragment = new AccountCleanDialog();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The null check on dialog makes this setup run once. Binding must come before
        // loadUserPhone, because that method writes to tv_phone.
        if (dialog == null && getActivity() != null) {
            dialog = new Dialog(getActivity(), R.style.feedback_dialog);
            dialog.setContentView(R.layout.account_clean_dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                unbinder = ButterKnife.bind(this, window.getDecorView());
                disposable = new CompositeDisposable();
            }
            loadUserPhone();
        }
        return dialog;
    }

    /**
     * Swaps the send button for the timer label, then subscribes to RxHelper.countdown(60). Each
     * emitted value is shown with a seconds suffix, and completion swaps the labels back, so a new
     * code can be requested only after the countdown finishes.
     */
    private void startCountdown() {
        tv_send_code.setVisibility(View.GONE);
        tv_send_time.setVisibility(View.VISIBLE);
        countdownObserver = new DisposableObserver<Integer>() {

            @Override
            public void onNext(Integer value) {
                tv_send_time.setText(value + "秒");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                tv_send_time.setVisibility(View.GONE);
                tv_send_code.setVisibility(View.VISIBLE);
                // Disposes itself on completion, so releaseResources later finds it already
                // disposed.
                if (!isDisposed()) {
                    dispose();
                }
            }
        };
        // Adding it to disposable ties the countdown's lifetime to the fragment's view.
        disposable.add(RxHelper.countdown(60).subscribeWith(countdownObserver));
    }

    /**
     * Reads the stored user through CommonUtils.observeUserInfo, keeps the raw phone in phone and
     * shows it through StringUtils.maskPhone. A missing context makes requireNonNull throw; the
     * catch logs it and phone stays unset. The lint suppression covers the unused result of
     * subscribe.
     */
    @SuppressLint("CheckResult")
    private void loadUserPhone() {
        try {
            Objects.requireNonNull(getContext());
            CommonUtils.observeUserInfo(getContext()).subscribe(new Consumer<UserInfo>() {
                @Override
                public void accept(@NonNull UserInfo userInfo) throws Exception {
                    phone = userInfo.getPhone();
                    tv_phone.setText(StringUtils.maskPhone(userInfo.getPhone()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no phone loaded, shows a toast and stops. Otherwise every whitespace run is stripped
     * before sending, so "12 34 56" becomes "123456", and the other arguments go to
     * AuthHelper.sendSmsCode unchanged. The countdown starts only when the callback reports a
     * result, so a request that never calls back leaves the send button visible.
     */
    private void sendCode() {
        if (TextUtils.isEmpty(phone)) {
            Objects.requireNonNull(getContext());
            CommonUtils.showToast(getContext(), "手机号不能位空");
            return;
        }
        AuthHelper.sendSmsCode(getContext(), phone.replaceAll("\\s*", ""), 13, ApiUrls.SEND_SMS_URL,
                new AuthHelper.SmsCallback() {
                    @Override
                    public void onSmsResult(SmsResultVO vo) {
                        smsResult = vo;
                        startCountdown();
                    }
                });
    }

    /**
     * Handles the four bound clicks: send requests a code, cancel and the bottom area dismiss, and
     * clean checks the entered code.
     */
    @Override
    @OnClick({R.id.tv_cancel, R.id.tv_clean, R.id.tv_send_code, R.id.bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                sendCode();
                break;
            case R.id.tv_cancel:
            case R.id.bottom:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_clean:
                // Whitespace-only input such as "  " trims to empty and gets the hint toast
                // instead of a confirm.
                if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    Objects.requireNonNull(getContext());
                    CommonUtils.showToastById(getContext(), R.string.code_empty_hint);
                } else {
                    // Dismisses before notifying, so the listener runs while the dialog is
                    // closing. With no listener the tap does nothing and the dialog stays open.
                    if (listener != null) {
                        dismissAllowingStateLoss();
                        listener.onConfirm(phone, et_code.getText().toString().trim());
                    }
                }
                break;
        }
    }

    /**
     * Disposing the composite also disposes countdownObserver, because it was added there, so the
     * second block usually finds it already disposed. The composite is nulled so a repeated call
     * skips it, and any exception is logged rather than thrown.
     */
    protected void releaseResources() {
        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
                disposable.clear();
                disposable = null;
            }
            if (countdownObserver != null && !countdownObserver.isDisposed()) {
                countdownObserver.dispose();
                countdownObserver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are released first, then the base class's own view teardown runs.
        releaseResources();
        super.onDestroyView();
    }

    /**
     * Receives the unmasked phone and the trimmed code once the dialog has been dismissed.
     */
    public interface CleanConfirmListener {
        void onConfirm(String phone, String code);
    }
}
