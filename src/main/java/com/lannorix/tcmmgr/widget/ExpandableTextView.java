/*
 * Shows text in a vertical container that, once the text has more lines than maxCollapsedLines,
 * ellipsizes it and switches on tap between that height and the full height with a height
 * animation. setText marks the view for remeasuring; the next onMeasure measures the text both
 * unlimited and clamped, storing fullHeight and collapsedHeight. onClick then animates the
 * container's layout height between them through ExpandAnimation. The overload taking a
 * SparseBooleanArray keeps one state per list position, so recycled ListView rows restore their
 * own state, and touches are intercepted while an animation runs.
 */
package com.lannorix.tcmmgr.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.util.CommonUtils;

/**
 * 可展开/收缩的文本框
 * <ul>
 * <li>支持伸缩动画</li>
 * <li>支持在ListView,GridView中使用</li>
 * <li>支持展开收缩状态持久化</li>
 * </ul>
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    /** 最大显示行数,默认8行 */
    private static final int DEFAULT_MAX_LINES = 8;
    /** 默认的伸缩动画持续时间,300毫秒 */
    private static final int DEFAULT_ANIMATION_DURATION = 300;

    /** 文本默认的字体大小,13 */
    private static final float DEFAULT_TEXT_SIZE = 13;

    /** 默认行距,1倍行距 */
    private static final float DEFAULT_LINE_SPACING_MULTIPLIER = 1.0f;

    private static final int MODE_NONE = 0;
    private static final int MODE_FIRST = 1;
    private static final int MODE_SECOND = 2;

    private static boolean isApiLevel21OrAbove() {
        return true;
    }

    @TargetApi(21)
    private static Drawable getDrawableCompat(@NonNull Context context,
                                              @DrawableRes int id) {
        final Resources res = context.getResources();
        if (isApiLevel21OrAbove()) {
            return res.getDrawable(id, context.getTheme());
        } else {
            return res.getDrawable(id);
        }
    }

    private static int getTextHeight(@NonNull TextView textView) {
        final Layout layout = textView.getLayout();
        int text_height = layout.getLineTop(textView.getLineCount());
        int padding = textView.getCompoundPaddingTop()
                + textView.getCompoundPaddingBottom();
        return text_height + padding;
    }

    /** 收起时的高度 */
    private int collapsedHeight;
    /** 展开时全文显示的高度 */
    private int fullHeight;
    /** 行数不超过此值时文本框不具备伸缩功能 */
    private int maxCollapsedLines;

    /** 伸缩动画持续时间 */
    private int animationDuration;
    /** 文本框的初始字号 */
    private float textSize;
    /** 文本框的行距 */
    private float lineSpacingMultiplier;
    /** 文本框的文本颜色 */
    private int textColor;

    /**
     * 是否需要重新计算展开后的高度,在{@link #setText(CharSequence)}中置{@code true}。
     */
    private boolean needsMeasure;

    /** if ExpandableTextView can be toggled */
    private boolean expandable = false;
    /** if expanding or collapsing, we should not handle click event at this time */
    private boolean animating;
    /** 为{@code true}时文本框处于收起状态 */
    private boolean expanded = true;

    /** 用来保存文本框的展开和收缩状态, 一般在{@link android.widget.ListView}中使用 */
    private SparseBooleanArray checkedStates;
    /**
     * Key under which this row's state is stored in checkedStates.
     */
    private int position;

    /**
     * Posted after measuring so both heights come from the finished layout; the difference is the
     * space the container holds besides the text.
     */
    private Runnable updateOffsetRunnable = new Runnable() {
        @Override
        public void run() {
            // fix offset
            textPaddingOffset = getHeight() - textView.getHeight();
        }
    };
    /**
     * Subtracted from the animated container height to give the text view's max height in
     * ExpandAnimation.
     */
    private int textPaddingOffset;
    private OnExpandStateChangeListener expandListener;

    protected TextView textView;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
        init(context, paramAttributeSet);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context paramContext,
                              AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        init(paramContext, paramAttributeSet);
    }

    private void findViews() {
        // Needs a TextView with id expandable_text in the inflated layout; taps on it, not on the
        // container, toggle the state.
        this.textView = (TextView) findViewById(R.id.expandable_text);

        textView.setTextColor(this.textColor);
        // textSize holds pixels from getDimension, while setTextSize(float) takes sp, hence the
        // conversion.
        textView.setTextSize(CommonUtils.pxToSp(getContext(), textSize));
        textView.setLineSpacing(0, this.lineSpacingMultiplier);

        textView.setOnClickListener(this);
    }

    @Nullable
    public CharSequence getText() {
        // Before onFinishInflate has found the text view this returns an empty string.
        if (textView == null) {
            return "";
        }
        return textView.getText();
    }

    public void onClick(View view) {
        // Text that fits in maxCollapsedLines never toggles, since onMeasure leaves expandable
        // false.
        if (!this.expandable) {
            return;
        }
        // After this flip, true sends the animation to collapsedHeight and false to the full
        // height.
        this.expanded = !this.expanded;

        if (this.checkedStates != null) {
            this.checkedStates.put(this.position, this.expanded);
        }
        this.animating = true;

        Animation animation;
        if (this.expanded) {
            animation = new ExpandAnimation(this, getHeight(),
                    this.collapsedHeight);
        } else {
            // Target is the full text height plus the container's non-text space: container 200,
            // text 180 and fullHeight 400 give 420.
            animation = new ExpandAnimation(this, getHeight(),
                    this.fullHeight + getHeight() - textView.getHeight());
        }

        // Keeps the final height after the animation instead of snapping back.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();

                ExpandableTextView.this.animating = false;
                if (ExpandableTextView.this.expandListener != null) {
                    // The listener gets the negated flag, so true means the full text is now
                    // shown.
                    ExpandableTextView.this.expandListener
                            .onExpandStateChanged(textView, !ExpandableTextView.this.expanded);
                }

                // Restores the ellipsis and line limit after collapsing, or lifts the limit after
                // expanding, to match the height just reached.
                if (ExpandableTextView.this.expanded) {
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setMaxLines(ExpandableTextView.this.maxCollapsedLines);
                } else {
                    textView.setMaxLines(Integer.MAX_VALUE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        // Cancels a running animation so the new one starts from the current height.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    protected void onFinishInflate() {
        findViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent) {
        // Consumes every touch while animating, so a tap cannot start a second toggle
        // mid-animation.
        return this.animating;
    }

    /**
     * 测定动画执行后最终的全文本内容。<br>
     * 解{@link android.widget.ListView}错位的关键点。<br>
     * {@inheritDoc}
     */
    @Override
    protected void onMeasure(int paramInt1, int paramInt2) {
        // Full measurement runs only after setText and only while not GONE; a GONE view keeps
        // needsMeasure set until it is shown.
        if ((!this.needsMeasure) || (getVisibility() == View.GONE)) {
            super.onMeasure(paramInt1, paramInt2);
            return;
        }
        this.needsMeasure = false;
        this.expandable = false;
        // First pass with no line limit counts the lines and gives the full height.
        this.textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(paramInt1, paramInt2);
        // With maxCollapsedLines 8, text of 8 lines or fewer stops here and stays non-expandable;
        // 12 lines go on.
        if (this.textView.getLineCount() <= this.maxCollapsedLines) {
            return;
        }
        this.fullHeight = getTextHeight(this.textView);
        this.textView.setMaxLines(this.maxCollapsedLines);
        this.textView.setEllipsize(TextUtils.TruncateAt.END);
        this.expandable = true;

        // Second pass with the line limit gives the collapsed size.
        super.onMeasure(paramInt1, paramInt2);
        // fix offset
        this.textView.post(updateOffsetRunnable);
        // 将收缩后的大小保存下来
        this.collapsedHeight = getMeasuredHeight();
        // For the state showing all lines, a third pass lifts the limit so the view measures at
        // full size.
        if (!this.expanded) {
            this.textView.setMaxLines(Integer.MAX_VALUE);
            super.onMeasure(paramInt1, paramInt2);
        }
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        this.expandListener = listener;
    }

    @Override
    public void setOrientation(int orientation) {
        if (orientation == LinearLayout.HORIZONTAL) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    public void setText(@Nullable CharSequence text) {
        needsMeasure = true;
        textView.setText(text);
        // Empty or null text hides the whole view.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflates the text layout into this view, which stays GONE until setText is given text.
        LayoutInflater.from(context).inflate(R.layout.expandabletextview, this, true);
        setOrientation(VERTICAL);
        setVisibility(View.GONE);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);

        // Attributes are read by position in R.styleable.ExpandableTextView, so each index must
        // match that array's order; absent ones fall back to the defaults above.
        this.maxCollapsedLines = typedArray.getInt(10,
                DEFAULT_MAX_LINES);
        this.animationDuration = typedArray.getInt(1,
                DEFAULT_ANIMATION_DURATION);
        this.textSize = typedArray.getDimension(6,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE,
                        getResources().getDisplayMetrics()));
        this.lineSpacingMultiplier = typedArray.getFloat(4,
                DEFAULT_LINE_SPACING_MULTIPLIER);
        this.textColor = typedArray.getColor(5, Color.BLACK);

        typedArray.recycle();
    }

    public void setText(@Nullable CharSequence text, @NonNull SparseBooleanArray states,
                        int position) {
        this.checkedStates = states;
        this.position = position;
        // Positions not stored yet default to true, which onClick treats as the collapsed state.
        boolean isExpanded = states.get(position, true);

        // A recycled row may still run an animation or keep the fixed height one left; both are
        // reset here, -2 being WRAP_CONTENT, before the new text is measured.
        clearAnimation();
        this.expanded = isExpanded;
        setText(text);
        // getLayoutParams is used unchecked, so the view must already have a parent.
        getLayoutParams().height = -2;
        requestLayout();
    }

    public interface OnExpandStateChangeListener {

        /**
         * 内容展开状态回调
         *
         * @param textView 展开/收缩的文本
         * @param isExpanded {@code true}-展开,{@code false}-收缩
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Moves targetView's layout height linearly from startHeight to endHeight over
     * animationDuration, keeping the text view's max height in step.
     */
    class ExpandAnimation extends Animation {

        private final int startHeight;
        private final int endHeight;
        private final View targetView;

        public ExpandAnimation(View v, int s, int e) {
            this.targetView = v;
            this.startHeight = s;
            this.endHeight = e;
            setDuration(ExpandableTextView.this.animationDuration);
        }

        protected void applyTransformation(float paramFloat, Transformation paramTransformation) {
            // Interpolated height: from 200 to 420, progress 0.5 gives 310, and the text may be at
            // most 310 minus textPaddingOffset tall.
            int i = (int) (this.startHeight + (this.endHeight - this.startHeight) * paramFloat);
            ExpandableTextView.this.textView.setMaxHeight(i
                    - ExpandableTextView.this.textPaddingOffset);
            ViewGroup.LayoutParams localLayoutParams = this.targetView.getLayoutParams();
            localLayoutParams.height = i;
            this.targetView.requestLayout();
        }

        public void initialize(int paramInt1, int paramInt2, int paramInt3,
                               int paramInt4) {
            super.initialize(paramInt1, paramInt2, paramInt3, paramInt4);
        }

        /**
         * Tells the framework this animation changes the view's bounds.
         */
        public boolean willChangeBounds() {
            return true;
        }
    }
}
