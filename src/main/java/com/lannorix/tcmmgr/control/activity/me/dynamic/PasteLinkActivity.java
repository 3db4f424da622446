/*
 * Collects a pasted article link and passes only the URL on to PasteLinkPreviewActivity. The help
 * row opens PasteLinkHelpActivity. The Next menu item trims the text, cuts the URL out of it and
 * starts the preview, then finishes this screen, so back from the preview skips it.
 */
package com.lannorix.tcmmgr.control.activity.me.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.databinding.ActivityPasteLinkBinding;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;

/**
 * 粘贴文章链接，下一步预览并发布为链接动态
 */
public class PasteLinkActivity extends BaseActivity {
    private ActivityPasteLinkBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paste_link);
        binding = ActivityPasteLinkBinding.bind(contentLayout.getChildAt(0));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        binding.helpLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.rl_help) {
            CommonUtils.startActivity(this, PasteLinkHelpActivity.class);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.next, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.next) {
            String url = binding.linkEdit.getText().toString().trim();
            if (StringUtils.isEmpty(url)) {
                showToast("请粘贴文章链接");
                return true;
            }
            // 链接文字中可能带有标题，取其中的网址
            int start = url.indexOf("http");
            // Text with no "http" anywhere is rejected; nothing after that prefix is validated.
            if (start < 0) {
                showToast("链接格式不正确");
                return true;
            }
            // Keeps the text from the first "http" up to the first whitespace, so "https" links
            // match too. For example, "Tip httpABC def" becomes "httpABC".
            url = url.substring(start).split("\\s")[0];
            Intent intent = new Intent(this, PasteLinkPreviewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
