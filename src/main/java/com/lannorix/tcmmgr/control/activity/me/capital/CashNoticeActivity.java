/*
 * Shows the withdrawal notice screen: a toolbar title, an image stretched to full screen width at
 * a fixed aspect ratio, and a contact-service text. Tapping that text opens an action sheet with
 * an online-service option and a phone option. The activity itself is the click listener and
 * passes each click to the base class before handling its own view.
 */
package com.lannorix.tcmmgr.control.activity.me.capital;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.BankListResultVO;
import com.lannorix.tcmmgr.bean.SmsResultVO;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.AuthUtil;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.WeChatServiceUtil;
import com.lannorix.tcmmgr.widget.dialog.ActionSheetDialog;

import greendao.UserInfo;

import java.util.List;

public class CashNoticeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_call_service)
    AppCompatTextView tv_call_service;

    @BindView(R.id.iv_notice)
    AppCompatImageView iv_notice;

    private int noticeType;
    private SmsResultVO smsResult;
    private BankListResultVO bankInfo;
    private List<BankListResultVO> bankList;
    private UserInfo userInfo;
    private String pendingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_notice);
        ButterKnife.bind(this);

        toolbar.setTitle("提现须知");
        setSupportActionBar(toolbar);
        // The activity is registered as the listener, so clicks arrive in the onClick override
        // below.
        tv_call_service.setOnClickListener(this);

        int screenWidth = CommonUtils.getScreenWidthPixels(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_notice.getLayoutParams();
        params.width = screenWidth;
        // Height keeps a 621:1104 width-to-height ratio. The value is computed in float and
        // truncated by the cast, so a 1080-pixel screen gives 1080 × 1104 / 621 = 1920.
        params.height = (int) (1.0f * screenWidth * 1104 / 621);
        iv_notice.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; only tv_call_service is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_call_service:
                // Read once and captured as final, so the sheet label and the dial action use the
                // same number.
                final String phone = getString(R.string.serve_phone_content);
                ActionSheetDialog dialog = new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true);
                // Both sheet items share one listener; the clicked position decides the action
                ActionSheetDialog.OnSheetItemClickListener listener = new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Position 1 opens online service and position 2 places the call; any
                        // other position does nothing.
                        if (which == 1){
                            WeChatServiceUtil.openCustomerService(CashNoticeActivity.this);
                        } else if (which == 2) {
                            AuthUtil.callPhone(CashNoticeActivity.this,phone);
                        }
                    }
                };
                dialog.addSheetItem("在线联系客服", ActionSheetDialog.SheetItemColor.Blue, listener);
                dialog.addSheetItem("电话：" + phone, ActionSheetDialog.SheetItemColor.Blue, listener);
                dialog.show();
                break;
        }
    }
}
