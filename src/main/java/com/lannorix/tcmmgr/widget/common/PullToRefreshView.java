/*
 * Places one scrollable child, an AdapterView or a ScrollView, between a pull-down header and a
 * pull-up footer, and turns vertical drags at the content's edges into refresh requests. The
 * header is added in the constructor and the footer in onFinishInflate, so the XML children sit
 * between them. Both are revealed only by changing the header's negative top margin, which shifts
 * everything below it. onInterceptTouchEvent asks isReadyToPull whether a drag belongs to this
 * layout; onTouchEvent then moves the header and, on release, starts a refresh and calls the
 * listener or snaps back. New pulls are refused until refreshComplete, resetHeader or resetFooter
 * clears the refreshing state.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lannorix.tcmmgr.R;

public class PullToRefreshView extends LinearLayout
{
    private static final String TAG = "PullToRefreshView";

    // refresh states
    private static final int STATUS_PULL_TO_REFRESH = 2;
    private static final int STATUS_RELEASE_TO_REFRESH = 3;
    private static final int STATUS_REFRESHING = 4;

    // pull state
    private static final int PULL_FROM_START = 0;
    /**
     * pullDirection holds one of these. END (1) is set for a downward drag at the top and drives
     * the header; START (0) is set for an upward drag at the bottom and drives the footer.
     */
    private static final int PULL_FROM_END = 1;

    private View headerView;
    private View footerView;

    private ProgressBar headerProgress;
    private ProgressBar footerProgress;

    private TextView headerText;
    private TextView footerText;

    private TextView headerUpdatedAt;

    private ImageView headerImage;
    private ImageView footerImage;

    private LayoutInflater inflater;

    private RotateAnimation rotateAnimation;
    private RotateAnimation reverseFlipAnimation;
    private RotateAnimation flipAnimation;

    /**
     * Both start at 0, which matches no status constant, so the first pull is accepted; only
     * STATUS_REFRESHING blocks later pulls.
     */
    private int headerState;
    private int footerState;
    /**
     * Raw screen coordinates from the last DOWN and, during a header drag, from the last MOVE.
     */
    private int lastMotionY;
    private int lastMotionX;
    private int pullDirection;

    private int footerHeight;
    private int headerHeight;
    private AdapterView<?> adapterView;
    private ScrollView scrollView;

    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;

    /**
     * Set when the last intercepted drag was horizontal; onTouchEvent then ignores events. Only a
     * vertical intercept clears it again.
     */
    private boolean handled;

    public PullToRefreshView(Context context) {
        super(context);
        init();
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void initFooter() {
        // Inflated with this as the parent but not attached, so the XML layout params are kept. It
        // is added last, so it follows the XML children.
        footerView = this.inflater.inflate(R.layout.refresh_footer, this, false);

        this.footerImage = (ImageView) footerView.findViewById(R.id.pull_to_load_image);

        footerText = (TextView) footerView.findViewById(R.id.pull_to_load_text);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_load_progress);

        // The height is measured before layout, because it sizes the footer and defines how far
        // the header margin must move to reveal it.
        measureView(footerView);
        footerHeight = footerView.getMeasuredHeight();

        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, footerHeight);
        addView(footerView, params);
    }

    private void initHeader() {
        headerView = inflater.inflate(R.layout.refresh_header, this, false);

        headerImage = (ImageView) headerView.findViewById(R.id.pull_to_refresh_image);

        headerText = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
        headerUpdatedAt = (TextView) headerView.findViewById(R.id.pull_to_refresh_updated_at);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.pull_to_refresh_progress);

        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();

        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, headerHeight);

        // A negative top margin equal to the header's height hides it above the top edge. With a
        // 100 px header, -100 is hidden and 0 is fully shown.
        params.topMargin = -headerHeight;
        addView(headerView, params);
    }

    /**
     * Moves the header margin by 30% of the finger travel and returns the resulting margin; for
     * example, top -100 with deltaY +50 gives -85. The guards leave the margin unchanged in two
     * cases: a footer pull moving down while |margin| ≤ headerHeight, and a header pull moving up
     * while |margin| ≥ headerHeight (for example, -100 with deltaY -20 stays -100).
     */
    private int pullHeader(int deltaY) {
        LayoutParams params = (LayoutParams)headerView.getLayoutParams();
        int top = params.topMargin;
        float newTop = top + deltaY * 0.3F;

        if ((deltaY > 0) && (this.pullDirection == 0)) {
            if (Math.abs(top) <= this.headerHeight) {
                return params.topMargin;
            }
        }

        if ((deltaY < 0) && (this.pullDirection == 1)) {
            if (Math.abs(params.topMargin) >= this.headerHeight) {
                return params.topMargin;
            }
        }

        // The float is truncated toward zero, so -100 + 3 × 0.3 = -99.1 becomes -99.
        params.topMargin = (int)newTop;

        // Reassigning the params makes the next layout pass apply the new margin.
        this.headerView.setLayoutParams(params);

        invalidate();

        return params.topMargin;
    }

    private void updateFooterState(int deltaY) {
        int top = pullHeader(deltaY);

        if ((Math.abs(top) >= this.headerHeight + this.footerHeight) && (this.footerState != STATUS_RELEASE_TO_REFRESH)) {
            this.footerText.setText(R.string.pull_to_refresh_from_bottom_release_label);
            this.footerImage.clearAnimation();
            this.footerImage.startAnimation(this.flipAnimation);
            this.footerState = STATUS_RELEASE_TO_REFRESH;

        } else if (Math.abs(top) < this.headerHeight + this.footerHeight) {
            this.footerImage.clearAnimation();
            this.footerImage.startAnimation(this.flipAnimation);
            this.footerText.setText(R.string.pull_to_refresh_from_bottom_pull_label);
            this.footerState = STATUS_PULL_TO_REFRESH;
        }

    }

    /**
     * Sets the header margin to -(headerHeight + footerHeight), which lifts the content by the
     * footer's height so the footer shows; for example, -(100 + 80) = -180. The state is set
     * first, so isReadyToPull refuses pulls during the listener call and until resetFooter runs.
     */
    private void showFooterRefreshing() {
        this.footerState = STATUS_REFRESHING;

        setHeaderTopMargin(-(this.headerHeight + this.footerHeight));

        this.footerImage.setVisibility(View.VISIBLE);
        this.footerImage.setImageResource(R.drawable.indicate_rotate);
        this.footerImage.clearAnimation();

        this.footerProgress.setVisibility(View.GONE);
        this.footerText.setText(R.string.pull_to_refresh_refreshing_label);

        if (this.footerListener != null)
            this.footerListener.onFooterRefresh(this);

    }

    /**
     * Applies one move to the header and updates its label. A margin of 0 or more means the header
     * is fully shown and a release will refresh. A margin between -headerHeight and 0 means it is
     * partly shown. A margin at or below -headerHeight changes nothing here.
     */
    private void updateHeaderState(int deltaY) {

        int top = pullHeader(deltaY);

        // The state check keeps the release label and flip from being reapplied on every move past
        // the threshold.
        if ((top >= 0) && (this.headerState != STATUS_RELEASE_TO_REFRESH)) {

            this.headerText.setText(R.string.pull_to_refresh_release_label);
            this.headerUpdatedAt.setVisibility(View.GONE);

            this.headerImage.clearAnimation();
            this.headerImage.startAnimation(this.flipAnimation);
            this.headerState = STATUS_RELEASE_TO_REFRESH;
        } else if ((top < 0) && (top > -this.headerHeight)) {
            this.headerImage.clearAnimation();
            this.headerImage.startAnimation(this.flipAnimation);
            this.headerText.setText(R.string.pull_to_refresh_pull_label);
            this.headerState = STATUS_PULL_TO_REFRESH;
        }

    }

    private int getHeaderTopMargin() {
        LayoutParams params = (LayoutParams)this.headerView.getLayoutParams();
        return params.topMargin;
    }

    /**
     * Shows the header fully at margin 0, starts the endless spin and calls the listener. The
     * state is set first, so pulls are refused until resetHeader or refreshComplete runs.
     */
    private void showHeaderRefreshing() {
        this.headerState = STATUS_REFRESHING;

        setHeaderTopMargin(0);

        this.headerImage.setVisibility(View.VISIBLE);
        this.headerImage.setImageResource(R.drawable.indicate_rotate);
        this.headerImage.startAnimation(this.rotateAnimation);
        this.headerProgress.setVisibility(View.GONE);
        this.headerText.setText(R.string.pull_to_refresh_refreshing_label);

        if (this.headerListener != null)
            this.headerListener.onHeaderRefresh(this);
    }

    private void init() {
        // The 1 arguments are Animation.RELATIVE_TO_SELF with 0.5 pivots, so the image turns
        // around its centre. A repeat count of -1 is INFINITE, so this spin runs until it is
        // cleared.
        this.rotateAnimation = new RotateAnimation(0, 360, 1, 0.5F, 1, 0.5F);
        this.rotateAnimation.setDuration(1000L);
        this.rotateAnimation.setRepeatCount(-1);
        this.rotateAnimation.setInterpolator(new LinearInterpolator());
        this.rotateAnimation.setFillAfter(true);

        this.flipAnimation = new RotateAnimation(0, -180, 1, 0.5F, 1, 0.5F);
        this.flipAnimation.setInterpolator(new LinearInterpolator());
        this.flipAnimation.setDuration(250L);
        this.flipAnimation.setFillAfter(true);

        this.reverseFlipAnimation = new RotateAnimation(-180, 0, 1, 0.5F, 1, 0.5F);
        this.reverseFlipAnimation.setInterpolator(new LinearInterpolator());
        this.reverseFlipAnimation.setDuration(250L);
        this.reverseFlipAnimation.setFillAfter(true);

        this.inflater = LayoutInflater.from(getContext());

        // Only the header is added here; the footer waits for onFinishInflate so that it lands
        // after the XML children.
        initHeader();
    }

    /**
     * Requires at least three children, header and footer included, and scans all but the last one
     * (the footer) for the content. If both an AdapterView and a ScrollView are found, both are
     * stored; isReadyToPull tries the AdapterView first and falls back to the ScrollView.
     */
    private void findScrollableChild() {
        int cCount = getChildCount();

        if (cCount < 3) {
            throw new IllegalArgumentException("this layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
        }

        View view = null;

        for (int i = 0; i < cCount - 1; i++) {
            view = getChildAt(i);

            if ((view instanceof AdapterView<?>)) {
                this.adapterView = ((AdapterView<?>)view);
            }

            if ((view instanceof ScrollView)) {
                this.scrollView = ((ScrollView)view);
            }

        }

        if ((this.adapterView == null) && (this.scrollView == null))
            throw new IllegalArgumentException("must contain a AdapterView or ScrollView in this layout!");
    }

    /**
     * Decides whether a vertical drag should start a pull and records the direction in
     * pullDirection; a positive deltaY means the finger moves down. A running refresh of either
     * the header or the footer refuses both directions.
     */
    private boolean isReadyToPull(int deltaY) {
        if (this.headerState == STATUS_REFRESHING) {
            return false;
        }

        if (this.footerState == STATUS_REFRESHING) {
            return false;
        }
        if (this.adapterView != null) {
            if (deltaY > 0) {
                View child = this.adapterView.getChildAt(0);

                // An AdapterView with no visible children counts as being at its top, so a
                // downward drag pulls the header.
                if (child == null) {
                    this.pullDirection = PULL_FROM_END;
                    return true;
                }

                if ((this.adapterView.getFirstVisiblePosition() == 0) && (child.getTop() == 0)) {
                    this.pullDirection = PULL_FROM_END;
                    return true;
                }
                int top = child.getTop();
                int padding = this.adapterView.getPaddingTop();

                // Allows up to 8 px between the first child's top and the list's top padding; for
                // example, padding 10 with top 16 still counts.
                if ((this.adapterView.getFirstVisiblePosition() == 0) && (Math.abs(top - padding) <= 8)) {
                    this.pullDirection = PULL_FROM_END;
                    return true;
                }
            }
            else if (deltaY < 0) {
                View lastChild = this.adapterView.getChildAt(this.adapterView.getChildCount() - 1);

                // A list with no visible children never starts a footer pull.
                if (lastChild == null) {
                    return false;
                }

                // A footer pull needs the last visible item to be the last adapter position, with
                // its bottom inside this layout's height.
                if ((lastChild.getBottom() <= getHeight()) && (this.adapterView.getLastVisiblePosition() == this.adapterView.getCount() - 1)) {
                    this.pullDirection = PULL_FROM_START;
                    return true;
                }
            }
        }

        if (this.scrollView != null) {
            View child = this.scrollView.getChildAt(0);

            // For a ScrollView, a downward drag pulls the header at scrollY 0. An upward drag
            // pulls the footer once the content height is no more than height plus scrollY; for
            // example, content 1500, height 800 and scrollY 700 qualify.
            if ((deltaY > 0) && (this.scrollView.getScrollY() == 0)) {
                this.pullDirection = PULL_FROM_END;
                return true;
            }

            if ((deltaY < 0) && (child.getMeasuredHeight() <= getHeight() + this.scrollView.getScrollY())) {
                this.pullDirection = PULL_FROM_START;
                return true;
            }
        }

        return false;
    }

    /**
     * Measures a view before layout so that its natural height is known. Width uses
     * getChildMeasureSpec with a zero-size parent. A positive height in the params is taken
     * exactly (1073741824 is MeasureSpec.EXACTLY); otherwise mode 0, UNSPECIFIED, lets the view
     * choose its own height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0)
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, 1073741824);
        else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        }

        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Every reveal, hide and refresh position goes through this one margin.
     */
    private void setHeaderTopMargin(int top) {
        LayoutParams params = (LayoutParams)this.headerView.getLayoutParams();
        params.topMargin = top;
        this.headerView.setLayoutParams(params);
        invalidate();
    }

    /**
     * Starts a header refresh from code without a pull; the listener is called directly within
     * this call.
     */
    public void startHeaderRefresh() {
        showHeaderRefreshing();
    }

    public int getmLastMotionX() {
        return this.lastMotionX;
    }

    /**
     * Ends a footer refresh: restoring the margin to -headerHeight hides the footer again, and the
     * footer views and state are reset so pulls are accepted once more.
     */
    public void resetFooter() {
        setHeaderTopMargin(-this.headerHeight);
        this.footerImage.setVisibility(View.VISIBLE);
        this.footerImage.setImageResource(R.drawable.ic_pulltorefresh_arrow_up);
        this.footerText.setText(R.string.pull_to_refresh_from_bottom_pull_label);
        this.footerProgress.setVisibility(View.GONE);
        this.footerState = STATUS_PULL_TO_REFRESH;
    }

    /**
     * Hides the header and restores its arrow, label and state. It does not stop the spin;
     * refreshComplete clears that first.
     */
    public void resetHeader() {
        setHeaderTopMargin(-this.headerHeight);
        this.headerImage.setVisibility(View.VISIBLE);
        this.headerImage.setImageResource(R.drawable.ic_pulltorefresh_arrow);
        this.headerText.setText(R.string.pull_to_refresh_pull_label);
        this.headerProgress.setVisibility(View.GONE);
        this.headerState = STATUS_PULL_TO_REFRESH;
    }

    /**
     * Clearing the animation is needed because the refresh spin repeats without end.
     */
    public void refreshComplete(CharSequence lastUpdated) {
        this.headerImage.clearAnimation();
        setLastUpdated(lastUpdated);
        resetHeader();
    }

    /**
     * Runs after the XML children are added. The footer is appended behind them, and only then can
     * the child-count check pass.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        initFooter();

        findScrollableChild();
    }

    /**
     * Measures from the DOWN point in raw coordinates and tests vertical movement first. A
     * vertical move of at least 25 px that isReadyToPull accepts is taken over for pulling. A
     * horizontal move of at least 59 px is also taken over but flagged as handled, so onTouchEvent
     * drops it. Everything else stays with the children.
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int y = (int)ev.getRawY();
        int x = (int)ev.getRawX();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                this.lastMotionY = y;
                this.lastMotionX = x;
                break;
            case MotionEvent.ACTION_MOVE:

                int deltaX = x - this.lastMotionX;
                int deltaY = y - this.lastMotionY;

                if (((deltaY >= 25) || (deltaY <= -25)) && (isReadyToPull(deltaY))) {
                    this.handled = false;
                    return true;
                }

                if ((deltaX >= 59) || (deltaX <= -59)) {
                    this.handled = true;
                    return true;
                }
            case MotionEvent.ACTION_UP:

        }

        return false;
    }

    /**
     * The label stays GONE in both branches; a non-null value only replaces its text.
     */
    public void setLastUpdated(CharSequence lastUpdated) {
        if (lastUpdated != null) {
            this.headerUpdatedAt.setVisibility(View.GONE);
            this.headerUpdatedAt.setText(lastUpdated);
        } else {
            this.headerUpdatedAt.setVisibility(View.GONE);
        }
    }

    /**
     * Consumes every event unless the last intercept was horizontal.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (this.handled) {
            return false;
        }

        int y = (int)event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:

                // Measured from the previous MOVE, because lastMotionY advances below, so each
                // call moves the header by 30% of one step.
                int deltaY = y - this.lastMotionY;

                // Only a header pull moves the margin during MOVE events.
                if (this.pullDirection == 1)
                    updateHeaderState(deltaY);
                this.lastMotionY = y;

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release or cancel, the final margin decides the outcome. A header pull
                // refreshes at 0 or above and otherwise snaps back to -headerHeight. A footer pull
                // refreshes once |margin| reaches headerHeight + footerHeight, for example 180 for
                // 100 + 80.
                int top = getHeaderTopMargin();
                if (this.pullDirection == 1) {
                    if (top >= 0)
                        showHeaderRefreshing();
                    else
                        setHeaderTopMargin(-this.headerHeight);
                }
                else if (this.pullDirection == 0) {
                    if (Math.abs(top) >= this.headerHeight + this.footerHeight) {
                        showFooterRefreshing();
                    } else {
                        setHeaderTopMargin(-this.headerHeight);
                    }
                }

                break;
        }

        return true;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener footerListener) {
        this.footerListener = footerListener;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerListener) {
        this.headerListener = headerListener;
    }

    public void setmLastMotionX(int mLastMotionX) {
        this.lastMotionX = mLastMotionX;
    }

    /**
     * Called for each footer refresh; pulls stay blocked until resetFooter is called.
     */
    public static abstract interface OnFooterRefreshListener
    {
        public abstract void onFooterRefresh(PullToRefreshView paramPullToRefreshView);
    }

    /**
     * Called for each header refresh, from a release or from startHeaderRefresh; pulls stay
     * blocked until refreshComplete or resetHeader is called.
     */
    public static abstract interface OnHeaderRefreshListener
    {
        public abstract void onHeaderRefresh(PullToRefreshView paramPullToRefreshView);
    }
}
