/*
 * Launches an Activity for a result and turns the answer into an RxJava Observable. on() builds a
 * Builder that holds the caller and its FragmentActivity host. Each subscription to startIntent
 * adds a fresh ResultFragment to the host; the fragment launches the intent from onCreate and,
 * when the result arrives, removes itself and feeds the emitter. Because a configuration change
 * can destroy the caller in the meantime, register(Application) has to run once at startup. Its
 * lifecycle callbacks map each Activity class to its newest created instance, and liveTarget puts
 * that instance in place of a destroyed Activity.
 */
package com.lannorix.tcmmgr.helpers.rxresult;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Starts an Activity for a result and emits that result once:
 * {@code RxActivityResult.on(this).startIntent(intent).subscribe(result -> ...)}.
 * The request goes through a headless fragment kept across configuration changes, so the result
 * still arrives when the asking Activity was recreated meanwhile; it is then handed the new
 * instance, which register(Application) keeps track of.
 */
public final class RxActivityResult {
    /**
     * Keyed by class, so only one instance per Activity class is tracked; a second instance of the
     * same class overwrites the first.
     */
    private static final Map<Class<?>, Activity> liveActivities = new HashMap<Class<?>, Activity>();

    private RxActivityResult() {
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Runs for every created Activity, a recreated one included, so after a rotation
                // the entry points at the new instance.
                liveActivities.put(activity.getClass(), activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes the entry only while it still points at this instance; if the
                // replacement was already created, its entry survives the old one's destruction.
                if (liveActivities.get(activity.getClass()) == activity) {
                    liveActivities.remove(activity.getClass());
                }
            }
        });
    }

    public static <T extends FragmentActivity> Builder<T> on(T activity) {
        return new Builder<T>(activity, activity);
    }

    public static <T extends Fragment> Builder<T> on(T fragment) {
        // requireActivity throws when the fragment is not attached, so on() must be called while
        // it is; results then go through that Activity's fragment manager.
        return new Builder<T>(fragment, fragment.requireActivity());
    }

    public static class Builder<T> {
        private final T target;
        private final FragmentActivity host;

        private Builder(T target, FragmentActivity host) {
            this.target = target;
            this.host = host;
        }

        public Observable<ActivityResult<T>> startIntent(final Intent intent) {
            // Nothing happens until subscribe, and each subscription starts the intent again with
            // its own fragment, so subscribing twice launches two Activities.
            return Observable.create(new ObservableOnSubscribe<ActivityResult<T>>() {
                @Override
                public void subscribe(final ObservableEmitter<ActivityResult<T>> emitter) {
                    ResultFragment fragment = new ResultFragment();
                    fragment.request(intent, new ResultFragment.Receiver() {
                        @Override
                        public void onResult(int resultCode, Intent data) {
                            // The target is resolved when the result arrives, not at subscribe
                            // time, so a recreated Activity receives it.
                            emitter.onNext(new ActivityResult<T>(liveTarget(), resultCode, data));
                            emitter.onComplete();
                        }
                    });
                    // commitAllowingStateLoss lets the add go through even after the host saved
                    // its state, instead of throwing.
                    host.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
                }
            });
        }

        /**
         * An Activity target destroyed while waiting (recreated after a configuration change) is
         * replaced by the newest instance of its class.
         */
        @SuppressWarnings("unchecked")
        private T liveTarget() {
            // Fragment targets come back unchanged, and so does a destroyed Activity with no
            // registered instance of its class.
            if (target instanceof Activity && ((Activity) target).isDestroyed()) {
                Activity live = liveActivities.get(target.getClass());
                if (live != null) {
                    return (T) live;
                }
            }
            return target;
        }
    }

    /**
     * Starts the intent when added and removes itself when the result is in.
     */
    public static class ResultFragment extends Fragment {
        /**
         * Each fragment runs a single request, so a fixed code is enough to tell its result apart
         * from others routed to it.
         */
        private static final int REQUEST_CODE = 1;

        interface Receiver {
            void onResult(int resultCode, Intent data);
        }

        private Intent intent;
        private Receiver receiver;

        /**
         * Must be called before the fragment is added, because onCreate reads the intent.
         */
        void request(Intent intent, Receiver receiver) {
            this.intent = intent;
            this.receiver = receiver;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A retained fragment outlives the host's recreation, so it keeps the receiver and
            // through it the emitter.
            setRetainInstance(true);
            // Launching only when the fragment is not being restored keeps a restored fragment
            // from starting the intent a second time.
            if (savedInstanceState == null && intent != null) {
                startActivityForResult(intent, REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // The fragment is removed before the receiver runs, so it is gone even if the
            // subscriber throws; with a null receiver the result is dropped.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (receiver != null) {
                receiver.onResult(resultCode, data);
            }
        }
    }
}
