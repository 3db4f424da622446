/*
 * A footer row with a progress spinner and a status text, whose content and visibility follow one
 * Status value. setStatus is the only place that changes the children, and the constructor calls
 * it with GONE, so the row starts collapsed. canLoadMore lets callers gate a new load on the
 * current status.
 */
package com.lannorix.tcmmgr.widget.common.MYRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表底部的加载更多视图：加载中显示进度条，到底或出错时显示一行文字，GONE 时不占位置。
 */
public class LoadMoreFooterView extends LinearLayout {

    public enum Status {
        GONE, LOADING, ERROR, THE_END
    }

    /**
     * Kept in step with the children by setStatus and read back through getStatus.
     */
    private Status status = Status.GONE;
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12dp of vertical padding. The text gets half of it as a left margin, which puts it 6dp
        // from the spinner.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size));
        textView = new TextView(context);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = padding / 2;
        addView(textView, textParams);
        setStatus(Status.GONE);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        // Each visible state sets the spinner visibility and the text. GONE only hides the whole
        // row and leaves the text and spinner as the previous state set them.
        switch (status) {
            case LOADING:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("正在加载...");
                break;
            case ERROR:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                textView.setText("加载失败");
                break;
            case THE_END:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                textView.setText("没有更多了");
                break;
            // Covers GONE, the only remaining value.
            default:
                setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 正在加载或已经到底时不能再加载。
     */
    public boolean canLoadMore() {
        // ERROR allows a retry, while LOADING blocks a duplicate request and THE_END stops further
        // loads.
        return status == Status.GONE || status == Status.ERROR;
    }
}
