/*
 * Shows the phone number bound to the account with its middle four digits masked, and opens
 * AuthActivity when the change button is tapped. launch packs the number into a Bundle under
 * "phone", and setupViews reads it back from the Intent's "bundle" extra.
 */
package com.lannorix.tcmmgr.control.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.activity.auth.AuthActivity;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.CommonUtils;

public class SettingPhoneBindActivity extends BaseActivity {

    public static void launch(Context context, String bindPhone) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", bindPhone);
        CommonUtils.startActivityWithBundle(context, SettingPhoneBindActivity.class, bundle);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottomDivider)
    View bottomDivider;
    @BindView(R.id.toolbarLayout)
    FrameLayout toolbarLayout;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_change)
    Button btnChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_phone_bind);
        // Must follow setContentView, because the bound views are looked up in that layout.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        toolbar.setTitle("手机绑定");
        setSupportActionBar(toolbar);

        // show bind phone number
        if (getIntent() != null && getIntent().hasExtra("bundle")) {
            Bundle b = getIntent().getBundleExtra("bundle");
            String bindPhone = b.getString("phone", null);
            // Matches three digit groups of 3, 4 and 4. replaceAll keeps the first and last groups
            // and masks the middle, so "12345678901" becomes "123****8901". A value with no such
            // run is shown unchanged.
            String phoneRegEx = "([0-9]{3})([0-9]{4})([0-9]{4})";
            bindPhone = bindPhone.replaceAll(phoneRegEx, "$1****$3");
            tvHint.setText("绑定手机号码：" + bindPhone);
        }
    }

    @OnClick(R.id.btn_change)
    public void onClick() {
        CommonUtils.startActivity(this, AuthActivity.class);
    }

}
