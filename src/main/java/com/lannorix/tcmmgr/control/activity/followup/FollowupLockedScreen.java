/*
 * Keeps each incoming message Intent in a list, newest first, and shows the list through an inner
 * BaseAdapter that reads the userName and time extras. The page can appear over the lock screen
 * and wake the display. Every item tap leads to SplashActivity, not to a particular conversation.
 */
package com.lannorix.tcmmgr.control.activity.followup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.lannorix.tcmmgr.control.activity.welcome.SplashActivity;
import com.lannorix.tcmmgr.databinding.ActivityLockedMsgBinding;
import com.lannorix.tcmmgr.databinding.LockedMsgItemBinding;
import com.lannorix.tcmmgr.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 锁屏时收到患者新消息的提醒页面（PushMessageDispatcher.showLockedScreen 打开），
 * 在锁屏之上显示每条提醒；点击提醒打开应用，点关闭按钮退出。
 * 页面未关闭时再来的提醒经 onNewIntent 追加到列表顶部。
 */
public class FollowupLockedScreen extends AppCompatActivity {
    private ActivityLockedMsgBinding binding;
    /**
     * Whole intents are stored; only those carrying a userName extra get in.
     */
    private final List<Intent> messages = new ArrayList<>();
    private LockedMsgAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this activity show above the lock screen and turn the display on.
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        binding = ActivityLockedMsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adapter = new LockedMsgAdapter();
        binding.lvLockedMsg.setAdapter(adapter);
        binding.lvLockedMsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FollowupLockedScreen.this, SplashActivity.class);
                // The clicked position is not used: every item starts the splash screen in a new
                // task and this page then closes.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        addMessage(intent);
    }

    private void addMessage(Intent intent) {
        // Intents without userName, such as a launch with no message, are dropped, so no row
        // renders a missing name.
        if (intent == null || !intent.hasExtra("userName")) {
            return;
        }
        // Index 0 puts the newest message at the top.
        messages.add(0, intent);
        adapter.notifyDataSetChanged();
    }

    private class LockedMsgAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LockedMsgItemBinding item;
            // The binding is stored as the row's tag and reused when the ListView recycles
            // convertView.
            if (convertView == null) {
                item = LockedMsgItemBinding.inflate(getLayoutInflater(), parent, false);
                item.getRoot().setTag(item);
            } else {
                item = (LockedMsgItemBinding) convertView.getTag();
            }
            Intent message = messages.get(position);
            item.msgItemText.setText(message.getStringExtra("userName") + "给您发来一条新消息");
            // The time extra is in milliseconds and is divided by 1000 before formatting, e.g.
            // 90500 becomes 90; a missing extra uses the current time.
            item.msgTimeText.setText(DateUtils.formatDateTime(message.getLongExtra("time", System.currentTimeMillis()) / 1000));
            return item.getRoot();
        }
    }
}
