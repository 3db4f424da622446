/*
 * Shows the order service agreement text on a scrollable screen with a close-icon toolbar.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.base.BaseActivity;

/**
 * Description: 服务协议
 */
public class OrderProtocalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_protocal);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The icon and title are set on the toolbar before it becomes the action bar.
        toolbar.setNavigationIcon(R.drawable.ic_close_black);
        toolbar.setTitle(R.string.protocal_title);
        setSupportActionBar(toolbar);
        TextView tvProtocal = (TextView) findViewById(R.id.protocal);
        tvProtocal.setText(getString(R.string.order_protocol_content));
        // ScrollingMovementMethod lets the long agreement text scroll inside the TextView itself.
        tvProtocal.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

}
