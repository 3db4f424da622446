/*
 * Wraps blocking work and timers in RxJava 2 observables that work on the io scheduler and deliver
 * on the Android main thread. fromProvider calls a ValueProvider once per subscription, countdown
 * maps a one-second interval to a falling count, and SimpleCompletableObserver lets callers skip
 * onSubscribe and onError.
 */
package com.lannorix.tcmmgr.util.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Function;

public class RxHelper {

    /**
     * Emits the provider's value once, or completes if it is null.
     */
    public static <T> Observable<T> fromProvider(@NonNull final ValueProvider<T> provider) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<T> emitter) throws Exception {
                if (!emitter.isDisposed()) {
                    // Runs on an io thread because of subscribeOn below; a non-null value goes out
                    // through onNext only, and only a null leads to onComplete.
                    T value = provider.get();
                    if (value != null) {
                        emitter.onNext(value);
                    } else {
                        emitter.onComplete();
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * get is called on an io thread once per subscription; returning null ends the stream without
     * a value.
     */
    public interface ValueProvider<T> {

        T get();
    }

    /**
     * Raw Observer with no-op onSubscribe and onError, so subclasses supply only onNext and
     * onComplete.
     */
    public static abstract class SimpleCompletableObserver implements Observer {

        @Override
        public void onSubscribe(@NonNull Disposable disposable) {

        }

        @Override
        public void onError(@NonNull Throwable throwable) {

        }
    }

    /**
     * Counts down from {@code count} to 0, one value per second.
     */
    public static Observable<Integer> countdown(final int count) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long o) throws Exception {
                        // The first tick is 0 at once, so with count 3 the values are 3, 2, 1, 0,
                        // a second apart.
                        return count - o.intValue();
                    }
                })
                .take(count + 1);
    }
}
