/*
 * Shows a fixed fee explanation screen: after the views are bound, the toolbar's own title is
 * blanked and the heading goes into the centred title view, then the toolbar becomes the action
 * bar.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.base.BaseActivity;

/**
 * 问诊单费用说明（说明文字在布局中）
 */
public class InquiryFeeHelpActivity extends BaseActivity {
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_fee_help);
        // Must follow setContentView, because binding looks up the ids in the layout that was just
        // set.
        ButterKnife.bind(this);
        // 标题显示在工具栏中间的 title 上
        toolbar.setTitle("");
        title.setText("问诊费用说明");
        setSupportActionBar(toolbar);
    }
}
