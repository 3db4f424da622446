/*
 * Shows a medicine-taking feedback screen with a button that forwards the record to the patient.
 * initData reads a Boolean extra that decides whether the button is hidden. Pressing the button
 * posts a FeedbackRequestEvent on the default EventBus and then closes the screen.
 */
package com.lannorix.tcmmgr.control.activity.followup.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.ActivityTransferHelper;

import de.greenrobot.event.EventBus;

import event.FeedbackRequestEvent;

public class TakeMedicineFeedbackSendActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_send_patient) // 把服药情况转发给患者
            Button btnSendPatient;

    /**
     * initData always overwrites this with the intent extra, so the false default never decides
     * visibility.
     */
    private boolean hideSendButton = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_medicine_feedback_send);
        ButterKnife.bind(this);
        initToolbar();
        initData();
    }

    private void initToolbar() {
        // 设置标题
        toolbar.setTitle(getResources().getString(R.string.takeing_feedback));
        setSupportActionBar(toolbar);
    }

    protected void initData() {
        // 获取intent参数 确定本页面  是否显示转发消息的按钮
        hideSendButton = (Boolean) ActivityTransferHelper.getExtra(getIntent());
        if (hideSendButton) {
            btnSendPatient.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_send_patient)
    public void onClick() {
        // 向患者端发送本条用药消息
        FeedbackRequestEvent send = new FeedbackRequestEvent();
        EventBus.getDefault().post(send);
        // The event is posted before leaving, so the screen closes right after the request is
        // handed to the bus.
        onBackPressed();
    }
}
