/*
 * Supplies a transformer for compose that moves the upstream subscription onto the io scheduler
 * and delivers items on the Android main thread.
 */
package com.lannorix.tcmmgr.helpers;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Set of Rx Schedulers.
 */
public class RxSchedulers {

    /**
     * 观察者调度器，主线程
     */
    public static <T> ObservableTransformer<T, T> ioToMainTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> upstream) {
                // subscribeOn picks where the subscription and upstream work run, while observeOn
                // switches only the downstream callbacks to the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
