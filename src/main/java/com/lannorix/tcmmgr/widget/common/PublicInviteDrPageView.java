/*
 * Builds one vertical invite page from a WechatDatasBean: a 56dp account head image, the account
 * name, the doctor's name in grey, a 180dp QR slot and a full-width invite button. Unlike the
 * avatar, the QR image is not read from the bean; the caller supplies it later through
 * setQrBitmap. Click handling for the button also comes from outside through
 * setInviteClickListener.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannorix.tcmmgr.bean.PublicInviteDrVO;

/**
 * 邀请医生加入公众号的一页：公众号头像和名称、医生姓名、邀请二维码和邀请按钮。
 */
public class PublicInviteDrPageView extends LinearLayout {

    /**
     * Starts empty; only setQrBitmap fills it.
     */
    private final ImageView qrView;
    /**
     * Kept as a field so setInviteClickListener can attach to the button itself rather than the
     * whole page.
     */
    private final TextView inviteView;

    public PublicInviteDrPageView(Context context, PublicInviteDrVO.WechatDatasBean item) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        setPadding(padding, padding, padding, padding);

        ImageView headView = new ImageView(context);
        int headSize = (int) (56 * density);
        addView(headView, new LayoutParams(headSize, headSize));
        // A null head image URL skips the Glide load and leaves a blank 56dp square.
        if (item.getWeixinHeadImg() != null) {
            Glide.with(context.getApplicationContext()).load(item.getWeixinHeadImg()).into(headView);
        }
        TextView appNameView = new TextView(context);
        appNameView.setText(item.getWeixinAppName());
        appNameView.setTextColor(Color.parseColor("#333333"));
        appNameView.setTextSize(16);
        addView(appNameView);
        TextView doctorView = new TextView(context);
        doctorView.setText(item.getDoctornName());
        doctorView.setTextColor(Color.parseColor("#999999"));
        addView(doctorView);

        // Sized 180dp with the same top gap as the padding, e.g. 360 px square and 32 px gap at
        // density 2.0.
        qrView = new ImageView(context);
        int qrSize = (int) (180 * density);
        LayoutParams qrParams = new LayoutParams(qrSize, qrSize);
        qrParams.topMargin = padding;
        addView(qrView, qrParams);

        inviteView = new TextView(context);
        inviteView.setText("邀请医生");
        inviteView.setGravity(Gravity.CENTER);
        inviteView.setTextColor(Color.WHITE);
        inviteView.setBackgroundColor(Color.parseColor("#037BFF"));
        // Vertical padding is half the horizontal, e.g. 32 by 16 px at density 2.0, which makes
        // the button wider than it is tall.
        inviteView.setPadding(padding, padding / 2, padding, padding / 2);
        LayoutParams inviteParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        inviteParams.topMargin = padding;
        addView(inviteView, inviteParams);
    }

    public void setInviteClickListener(OnClickListener listener) {
        inviteView.setOnClickListener(listener);
    }

    public void setQrBitmap(Bitmap bitmap) {
        qrView.setImageBitmap(bitmap);
    }
}
