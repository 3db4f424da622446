/*
 * Previews a web page and publishes it as a link dynamic through DynamicPublisher. onCreate needs
 * a non-empty "url" extra and finishes at once without it. It loads the page with JavaScript
 * enabled and keeps the optional "title" extra, falling back to the title the WebView reports.
 * Send builds the request from the url, title, remark and notify switch, and disables the send
 * item while the save runs. The item is re-enabled only on failure; on success DynamicPublisher
 * finishes this screen.
 */
package com.lannorix.tcmmgr.control.activity.me.dynamic;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DoctorDynamicsRequestVO;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.databinding.ActivityPasteLinkPreviewBinding;
import com.lannorix.tcmmgr.util.StringUtils;

/**
 * 链接动态预览：显示网页，可写一段说明，发送后保存为链接动态（type 2，content 为链接）。
 * 参数："url"，可选 "title"；"isShare" 为 true 时来自分享面板。
 */
public class PasteLinkPreviewActivity extends BaseActivity {
    private ActivityPasteLinkPreviewBinding binding;
    private String url;
    private String title;
    private MenuItem sendItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paste_link_preview);
        binding = ActivityPasteLinkPreviewBinding.bind(contentLayout.getChildAt(0));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        if (StringUtils.isEmpty(url)) {
            finish();
            // Returning skips loadUrl, but binding is already set, so onDestroy still destroys the
            // WebView.
            return;
        }
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // 没有传入标题时用网页标题
                if (StringUtils.isEmpty(title)) {
                    // Once title is non-empty it keeps that value, so the first non-empty page
                    // title sticks and later ones are ignored.
                    title = pageTitle;
                }
            }
        });
        binding.webView.loadUrl(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.send, menu);
        sendItem = menu.findItem(R.id.send);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.send) {
            // Disabled first, so repeated taps cannot start a second save while the first is
            // running.
            sendItem.setEnabled(false);
            DoctorDynamicsRequestVO requestVO = new DoctorDynamicsRequestVO();
            requestVO.setType(2);
            requestVO.setContent(url);
            // May still be null or empty if no title was passed and the page has not reported one
            // yet.
            requestVO.setTitle(title);
            requestVO.setRemark(binding.contentEdit.getText().toString().trim());
            requestVO.setNotice(binding.notifySwitch.getChecked() ? 1 : 0);
            DynamicPublisher.publish(this, requestVO, new DynamicPublisher.OnFailListener() {
                @Override
                public void onFail() {
                    sendItem.setEnabled(true);
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            // Guarded because onDestroy can also run when binding was never assigned.
            binding.webView.destroy();
        }
        super.onDestroy();
    }
}
