/*
 * Animates a RecyclerView with the recyclerview-animators library in two ways. TypeAnimator
 * supplies an item animator for add and remove changes. TypeAdapter wraps an existing adapter in
 * an AnimationAdapter that animates items as they are bound. The apply methods install either one
 * with 500 ms defaults, and appendItems adds data and notifies the adapter.
 */
package com.lannorix.tcmmgr.util;

import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;
import jp.wasabeef.recyclerview.animators.BaseItemAnimator;
import jp.wasabeef.recyclerview.animators.FadeInAnimator;
import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;
import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;
import jp.wasabeef.recyclerview.animators.FadeInRightAnimator;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;
import jp.wasabeef.recyclerview.animators.FlipInBottomXAnimator;
import jp.wasabeef.recyclerview.animators.FlipInLeftYAnimator;
import jp.wasabeef.recyclerview.animators.FlipInRightYAnimator;
import jp.wasabeef.recyclerview.animators.FlipInTopXAnimator;
import jp.wasabeef.recyclerview.animators.LandingAnimator;
import jp.wasabeef.recyclerview.animators.OvershootInLeftAnimator;
import jp.wasabeef.recyclerview.animators.OvershootInRightAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInBottomAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInLeftAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInRightAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInTopAnimator;
import jp.wasabeef.recyclerview.animators.SlideInDownAnimator;
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class RecycleViewAnimatorUtil {

    /**
     * Each constant holds one animator instance, created when the enum is initialised. Every
     * RecyclerView given the same constant therefore shares that instance. The duration setters in
     * applyItemAnimator change it for all of them.
     */
    public enum TypeAnimator {
        FadeIn(new FadeInAnimator()),
        FadeInDown(new FadeInDownAnimator()),
        FadeInUp(new FadeInUpAnimator()),
        FadeInLeft(new FadeInLeftAnimator()),
        FadeInRight(new FadeInRightAnimator()),

        Landing(new LandingAnimator()),

        ScaleIn(new ScaleInAnimator()),
        ScaleInTop(new ScaleInTopAnimator()),
        ScaleInBottom(new ScaleInBottomAnimator()),
        ScaleInLeft(new ScaleInLeftAnimator()),
        ScaleInRight(new ScaleInRightAnimator()),

        FlipInTopX(new FlipInTopXAnimator()),
        FlipInBottomX(new FlipInBottomXAnimator()),
        FlipInLeftY(new FlipInLeftYAnimator()),
        FlipInRightY(new FlipInRightYAnimator()),

        SlideInLeft(new SlideInLeftAnimator()),
        SlideInRight(new SlideInRightAnimator()),
        SlideInDown(new SlideInDownAnimator()),
        SlideInUp(new SlideInUpAnimator()),


        OvershootInRight(new OvershootInRightAnimator(1.0f)),
        OvershootInLeft(new OvershootInLeftAnimator(1.0f));


        /**
         * Set once in the constructor and returned as is by getAnimator.
         */
        private BaseItemAnimator mAnimator;

        TypeAnimator(BaseItemAnimator animator) {
            mAnimator = animator;
        }

        public BaseItemAnimator getAnimator() {
            return mAnimator;
        }
    }

    /**
     * Unlike TypeAnimator, each get call builds a new wrapper around the adapter passed in. That
     * wrapper is what applyAnimationAdapter installs.
     */
    public enum TypeAdapter {
        AlphaIn {
            @Override
            public AnimationAdapter get(@NonNull RecyclerView.Adapter adapter) {
                return new AlphaInAnimationAdapter(adapter);
            }
        },
        ScaleIn {
            @Override
            public AnimationAdapter get(@NonNull RecyclerView.Adapter adapter) {
                return new ScaleInAnimationAdapter(adapter);
            }
        },
        SlideInBottom {
            @Override
            public AnimationAdapter get(@NonNull RecyclerView.Adapter adapter) {
                return new SlideInBottomAnimationAdapter(adapter);
            }
        },
        SlideInLeft {
            @Override
            public AnimationAdapter get(@NonNull RecyclerView.Adapter adapter) {
                return new SlideInLeftAnimationAdapter(adapter);
            }
        },
        SlideInRight {
            @Override
            public AnimationAdapter get(@NonNull RecyclerView.Adapter adapter) {
                return new SlideInRightAnimationAdapter(adapter);
            }
        };

        /**
         * Every constant overrides this with its own AnimationAdapter subclass.
         */
        public abstract AnimationAdapter get(@NonNull RecyclerView.Adapter adapter);
    }

    /**
     * Any null argument makes this a no-op.
     */
    public static <T extends Serializable> void appendItems(@NonNull final RecyclerView.Adapter adapter,
                                                            @NonNull final List<T> dataList,
                                                            @NonNull final List<T> newItems) {
        if (adapter != null && dataList != null && newItems != null) {
            // The list size before appending is the position of the first new item. For example,
            // with 3 existing items, adding 2 notifies positions 3 and 4.
            int startIndex = dataList.size();
            for (int i = 0; i < newItems.size(); i++) {
                dataList.add(newItems.get(i));
                // Notified one position at a time as each item is added, so the adapter's count
                // and the notified position stay in step.
                adapter.notifyItemChanged(startIndex + i);
            }
        }
    }

    public static void applyItemAnimator(@NonNull RecyclerView recyclerView, @NonNull final RecycleViewAnimatorUtil.TypeAnimator animator) {
        recyclerView.setItemAnimator(animator.getAnimator());
        // getItemAnimator returns the animator just set. Add and remove animations take 500 ms;
        // move and change keep their defaults.
        recyclerView.getItemAnimator().setAddDuration(500);
        recyclerView.getItemAnimator().setRemoveDuration(500);
    }

    /**
     * Installs the same shared animator with the same 500 ms add and remove durations as
     * applyItemAnimator.
     */
    public static void applyItemAnimatorWithIndex(final @NonNull RecyclerView recyclerView, final @NonNull RecycleViewAnimatorUtil.TypeAnimator animator, int index) {
        recyclerView.setItemAnimator(animator.getAnimator());
        recyclerView.getItemAnimator().setAddDuration(500);
        recyclerView.getItemAnimator().setRemoveDuration(500);
    }

    public static void applyAnimationAdapter(@NonNull RecyclerView recyclerView, @NonNull AnimationAdapter animAdapter) {
        // Does nothing when either argument is null.
        if (recyclerView != null && animAdapter != null) {
            // Items animate only the first time they appear, not each time they scroll back into
            // view.
            animAdapter.setFirstOnly(true);
            animAdapter.setDuration(500);
            // Tension 0.5 gives a milder overshoot than OvershootInterpolator's default of 2.0.
            animAdapter.setInterpolator(new OvershootInterpolator(.5f));

            // The wrapper, not the inner adapter, becomes the RecyclerView's adapter.
            recyclerView.setAdapter(animAdapter);
        }
    }

    public static void applyAnimationAdapterWithDuration(@NonNull RecyclerView recyclerView, @NonNull AnimationAdapter animAdapter, int duration) {
        if (recyclerView != null && animAdapter != null) {
            animAdapter.setFirstOnly(true);
            // Same setup as applyAnimationAdapter, except the per-item animation length is the
            // caller's value in milliseconds.
            animAdapter.setDuration(duration);
            animAdapter.setInterpolator(new OvershootInterpolator(.5f));

            recyclerView.setAdapter(animAdapter);
        }
    }
}
