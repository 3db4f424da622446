/*
 * Supplies the base web page with a title and URL from a serialized RollAdVO. initData sets the
 * toolbar title when the extra is present, and getUrl then returns that ad's address, or null when
 * no extra was given.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.content.Intent;

import com.lannorix.tcmmgr.bean.RollAdVO;
import com.lannorix.tcmmgr.control.base.BaseWebViewActivity;

/**
 * 广告/规则网页：标题和地址来自 "rollAdVO"（aibTitle、aibLocationPoint）
 */
public class AdH5Activity extends BaseWebViewActivity {
    private RollAdVO rollAdVO;

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("rollAdVO")) {
            rollAdVO = (RollAdVO) intent.getSerializableExtra("rollAdVO");
            toolbar.setTitle(rollAdVO.getAibTitle());
            setSupportActionBar(toolbar);
        }
    }

    @Override
    public String getUrl() {
        return rollAdVO == null ? null : rollAdVO.getAibLocationPoint();
    }
}
