/*
 * Turns a View's clicks into an Observable. clicks installs a listener when subscribed and emits
 * the clicked View, and the debounced variants let through only the first click in each time
 * window. Each subscription calls setOnClickListener, which replaces any listener already on the
 * view, so only the latest subscriber receives clicks.
 */
package com.lannorix.tcmmgr.helpers;

import android.view.View;
import android.widget.EditText;

import com.lannorix.tcmmgr.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.TimeUnit;

/**
 * Convenience methods for Rx + ui
 */
public class RxViews {

    /**
     * 把控件的点击转换为 Observable
     */
    public static Observable<View> clicks(final View view) {
        // 倘若向控件添加监听后，当控件被移除后，应该向此监听控件添加取消监听(只需要在activity/fragment销毁的时候取消订阅)
        return Observable.create(new ObservableOnSubscribe<View>() {
            @Override
            public void subscribe(final ObservableEmitter<View> emitter) throws Exception {
                LogUtil.logDebug("指定点击0");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtil.logDebug("指定点击1");
                        // Disposing does not remove the listener from the view. This check only
                        // stops emission, so clicks after disposal are dropped.
                        if (emitter.isDisposed()) {
                            LogUtil.logDebug("指定点击2");
                            return;
                        }
                        LogUtil.logDebug("指定点击3");
                        emitter.onNext(view);
                    }
                });
            }
        });
    }

    /**
     * 倘若向控件添加监听后，当控件被移除后，应该向此监听控件添加取消监听(只需要在activity/fragment销毁的时候取消订阅)
     *
     * @param view 指定控件
     * @return 点击防抖 Observable
     */
    public static Observable<View> debouncedClicks(final View view) {
        // With a 500 ms window, clicks at 0, 200 and 600 ms emit at 0 and 600, because the 200 ms
        // click falls inside the first window.
        return clicks(view).throttleFirst(500L, TimeUnit.MILLISECONDS);
    }

    /**
     * 倘若向控件添加监听后，当控件被移除后，应该向此监听控件添加取消监听(只需要在activity/fragment销毁的时候取消订阅)
     *
     * @param view     指定控件
     * @param interval 给定间隔，单位毫秒
     * @return 点击防抖 Observable
     */
    public static Observable<View> debouncedClicksWithInterval(final View view, final int interval) {
        // Same as debouncedClicks, but the window length is interval in milliseconds.
        // debouncedClicks is this call with 500.
        return clicks(view).throttleFirst(interval, TimeUnit.MILLISECONDS);
    }

    public static Observable<String> textChanges(EditText editText) {
        return null;
    }
}
