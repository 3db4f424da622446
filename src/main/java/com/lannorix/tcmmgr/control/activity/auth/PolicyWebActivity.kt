/*
 * Shows a web page whose URL arrives as the key_url intent extra, under a fixed toolbar title,
 * with a thin horizontal progress bar laid over the WebView. start builds the intent that onCreate
 * reads back. onCreate inflates the layout, configures the WebView to load without caching, and
 * installs a WebChromeClient that hides or advances the bar as loading progresses.
 */
package com.lannorix.tcmmgr.control.activity.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

import com.lannorix.tcmmgr.R
import com.lannorix.tcmmgr.control.base.BasePolicyActivity
import com.lannorix.tcmmgr.util.CommonUtils

class PolicyWebActivity : BasePolicyActivity() {
    lateinit var webView: WebView
    lateinit var progressbar: ProgressBar

    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent(context, PolicyWebActivity::class.java)
            intent.putExtra("key_url", url)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate because WebView needs it set before any WebView is
        // created, so that it draws the whole document and not only the visible part.
        WebView.enableSlowWholeDocumentDraw()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.policy_web_activity)

        val mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        mToolbar.title = "法律声明及隐私条款"
        setSupportActionBar(mToolbar)

        webView = findViewById(R.id.web_view)

        progressbar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal)
        // The bar spans the full width (-1 is MATCH_PARENT), is 2dp tall and is pinned at the
        // top-left. It uses AbsoluteLayout params because WebView is itself an AbsoluteLayout
        // subclass.
        progressbar.layoutParams = AbsoluteLayout.LayoutParams(-1, CommonUtils.dipToPx(this, 2f), 0, 0)
        progressbar.progressDrawable = resources.getDrawable(R.drawable.webview_progress)
        webView.addView(progressbar)

        val webSettings: WebSettings = webView.settings
        // 设置webview缓存模式为全部都不缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        // 启用js
        webSettings.javaScriptEnabled = true
        // 开启 DOM storage API 功能
        webSettings.domStorageEnabled = true
        // 开启 database storage API 功能
        webSettings.databaseEnabled = true
        // 允许WebView访问文件数据
        webSettings.allowFileAccess = true
        // 不允许通过file URL加载的页面访问其他文件
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        // 以概览模式加载页面，缩放至屏幕宽度
        webSettings.loadWithOverviewMode = true
        // 布局算法设为窄列
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // At 100 the bar is hidden. Any lower value shows it again, so a new navigation
                // after a finished load brings the bar back.
                if (newProgress == 100) {
                    progressbar.visibility = View.GONE
                } else {
                    if (progressbar.visibility == View.GONE)
                        progressbar.visibility = View.VISIBLE
                    progressbar.progress = newProgress
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        val url = intent.getStringExtra("key_url")
        // start always supplies this extra. If the activity is launched without it, the !! throws.
        webView.loadUrl(url!!)
    }
}
