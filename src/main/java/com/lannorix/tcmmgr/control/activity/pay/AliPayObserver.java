package com.lannorix.tcmmgr.control.activity.pay;

import io.reactivex.observers.DisposableObserver;

/**
 * 支付结果回调Observer
 */

public abstract class AliPayObserver<T> extends DisposableObserver<T> {
    private PayCallback callback;

    /**
     * callback may be null; then onStart is skipped.
     */
    public AliPayObserver(PayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * Runs on both completion and error. An error never reaches the PayCallback.
     */
    public void onFinish() {

    }


    @Override
    public void onComplete() {
        onFinish();

    }

    @Override
    public void onError(Throwable e) {
        onFinish();
    }
}
