/*
 * Builds, entirely in code, one vertical white page from a WechatDataListBean: a 56dp avatar, the
 * doctor's name, and a 200dp QR image below it. Both images load through Glide with the
 * application context, so the requests follow the application's lifecycle rather than the hosting
 * screen's.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannorix.tcmmgr.bean.PublicPatientAddVO;

/**
 * 公众号添加患者的一页：医生头像和姓名，以及患者扫码关注用的邀请二维码。
 */
public class PublicAddPatientPageView extends LinearLayout {

    public PublicAddPatientPageView(Context context, PublicPatientAddVO.WechatDataListBean bean) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 16dp in pixels, used for the page padding and for the gap above the QR code, e.g. 32 px
        // at density 2.0.
        int padding = (int) (16 * density);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        setPadding(padding, padding, padding, padding);

        ImageView avatarView = new ImageView(context);
        int avatarSize = (int) (56 * density);
        addView(avatarView, new LayoutParams(avatarSize, avatarSize));
        // A null avatar URL skips the load and leaves the square blank while keeping its size.
        if (bean.getDoctorAvatar() != null) {
            Glide.with(context.getApplicationContext()).load(bean.getDoctorAvatar()).into(avatarView);
        }
        TextView nameView = new TextView(context);
        nameView.setText(bean.getDoctorName());
        nameView.setTextColor(Color.parseColor("#333333"));
        nameView.setTextSize(16);
        addView(nameView);

        ImageView qrView = new ImageView(context);
        int qrSize = (int) (200 * density);
        LayoutParams qrParams = new LayoutParams(qrSize, qrSize);
        qrParams.topMargin = padding;
        addView(qrView, qrParams);
        // As with the avatar, a null QR URL leaves an empty 200dp square.
        if (bean.getWeixinInvitationQrcode() != null) {
            Glide.with(context.getApplicationContext()).load(bean.getWeixinInvitationQrcode()).into(qrView);
        }
    }
}
