/*
 * Wraps a WebView with a thin horizontal progress bar at its top-left, driven by two inner clients
 * installed in the constructor. ProgressWebChromeClient moves the bar and caches the page title,
 * while ProgressWebViewClient shows the bar when a page starts and hides it when the page
 * finishes, then calls the page-finished listener. The scroll-to-top and go-back listeners are
 * optional and are null-checked before each call. The static helpers handle the back key and tear
 * down any WebView, not only this class.
 */
package com.lannorix.tcmmgr.widget.common;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView。页面加载完成、网页标题、滑到顶部、返回上一页都可以监听。
 */
public class ProgressBarWebView extends WebView {

    /**
     * Owned by this view; both inner clients show and hide it.
     */
    private final ProgressBar progressBar;
    /**
     * Set from onReceivedTitle; it stays null until a page reports a title.
     */
    private String webTitle;
    private PageFinishedListener pageFinishedListener;
    private ScrollToTopListener scrollToTopListener;
    private GoBackListener goBackListener;

    public ProgressBarWebView(Context context) {
        this(context, null);
    }

    public ProgressBarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // 3dp converted to pixels and truncated, e.g. density 2.0 gives a 6 px tall bar.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // These LayoutParams take width, height, x and y, so the bar sits at 0,0 and spans the
        // full width.
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The clients are inner classes so they can reach progressBar and the listeners; calling
        // setWebViewClient or setWebChromeClient later replaces them and the bar stops updating.
        setWebViewClient(new ProgressWebViewClient());
        setWebChromeClient(new ProgressWebChromeClient());
    }

    public String getWebTitle() {
        return webTitle;
    }

    public void setOnPageLoadFinished(PageFinishedListener pageFinishedListener) {
        this.pageFinishedListener = pageFinishedListener;
    }

    public void setOnScrollToTopListener(ScrollToTopListener scrollToTopListener) {
        this.scrollToTopListener = scrollToTopListener;
    }

    public void setOnWebViewGoBackListener(GoBackListener goBackListener) {
        this.goBackListener = goBackListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Fires only on the scroll step that reaches the top, when t becomes 0 from a non-zero
        // oldt, so further scroll events while already at 0 don't repeat the callback.
        if (t == 0 && oldt != 0 && scrollToTopListener != null) {
            scrollToTopListener.onScrollToTop();
        }
    }

    /**
     * 返回键：网页能后退就后退，否则关闭页面。其他按键不处理，返回 false。
     */
    public static boolean handleBackKey(WebView webView, Activity activity, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is acted on, so a single press, which delivers both a down and an up
        // event, goes back once; the up event returns false.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            // The listener runs after goBack has been requested, and only when the view is a
            // ProgressBarWebView; a plain WebView just goes back.
            if (webView instanceof ProgressBarWebView && ((ProgressBarWebView) webView).goBackListener != null) {
                ((ProgressBarWebView) webView).goBackListener.onGoBack();
            }
        } else {
            // With no history, or a null webView, the key closes the activity instead.
            activity.finish();
        }
        // Both branches report the back key as consumed.
        return true;
    }

    /**
     * 页面关闭时释放 WebView：先从父布局移除，再停止加载并销毁。
     */
    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        // Detaching first means the view is out of the hierarchy by the time destroy runs.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }

    public interface PageFinishedListener {
        void onPageFinished2();
    }

    public interface ScrollToTopListener {
        void onScrollToTop();
    }

    public interface GoBackListener {
        void onGoBack();
    }

    /**
     * 页面开始加载时显示进度条，加载完成后隐藏并通知 PageFinishedListener。
     */
    public class ProgressWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hidden here as well as in onProgressChanged, so whichever callback arrives first
            // removes the bar.
            progressBar.setVisibility(View.GONE);
            if (pageFinishedListener != null) {
                pageFinishedListener.onPageFinished2();
            }
        }
    }

    /**
     * 把加载进度显示到进度条上，并记下网页标题。
     */
    public class ProgressWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            // Visibility also follows the progress value, e.g. 40 shows the bar and 100 hides it.
            progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Kept for getWebTitle, so callers can read the title after it arrives without a
            // listener.
            webTitle = title;
            super.onReceivedTitle(view, title);
        }
    }
}
