/*
 * Shows the signed-in doctor's card with avatar, name, title, authentication status and QR code,
 * and lets the doctor share it. loadUserInfo first displays the locally stored UserInfo, then
 * fetches fresh data, saves it and redisplays through showUserInfo, which draws the avatar and
 * calls refreshAuthViews. The share menu item asks ShareApi for share data and passes it on. A
 * ShareEvent of type 101 and a NamedEntry named "5" arrive through EventBus, registered in
 * onCreate. The userInfo field is the state the display and share paths read.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DoctorInfoResultVO;
import com.lannorix.tcmmgr.bean.ShareInforNetVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.me.DoctorInfoApi;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.helpers.imageloader.ImageRequest;
import com.lannorix.tcmmgr.model.database.UserInfoDao;
import com.lannorix.tcmmgr.model.request.ShareApi;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.ScreenshotUtils;
import com.lannorix.tcmmgr.util.PrefsUtil;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.widget.TopRoundImageView;

import greendao.UserInfo;

import app.data.PrefsHelper;
import event.NamedEntry;
import event.ShareEvent;
import image.ImageLoader;

import de.greenrobot.event.EventBus;

public class PatientAddActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.tv_spred_self_guide)
    TextView spredSelfGuide;
    @BindView(R.id.two_dimension_code)
    ImageView twoDimensionCode;
    @BindView(R.id.tv_auth_status_info)
    TextView tvAuthStatusInfo;
    @BindView(R.id.toolbarLayout)
    FrameLayout toolbarLayout;
    /**
     * Set in loadUserInfo and changed in place by the fetch callback; shareDoctorCard returns
     * early while it is null.
     */
    private UserInfo userInfo;

    /**
     * Returns the stored shareDoctorDesc app constant, or the share_text string when that is
     * empty.
     */
    private String getShareDescription() {
        final String shareDescription = PrefsUtil.getAppConstant("shareDoctorDesc", this);
        if (StringUtils.isEmpty(shareDescription)) {
            return getString(R.string.share_text);
        } else {
            return shareDescription;
        }
    }

    /**
     * Builds a title from the literal prefix, the doctor's name and the share_title string. When a
     * shareDoctorTitle constant is stored, it is used instead, joined with a comma. Saves userInfo
     * as a side effect before returning.
     */
    private String buildShareContent() {
        String title = "我是" + userInfo.getName() + getString(R.string.share_title);
        String doctorShareTitle = PrefsUtil.getAppConstant("shareDoctorTitle",
                PatientAddActivity.this);
        if (!StringUtils.isEmpty(doctorShareTitle)) {
            title = "我是" + userInfo.getName() + "," + doctorShareTitle;
        }
        UserInfoDao.saveUserInfo(this, userInfo); // 更新userInfo
        return title;
    }

    private String getShareUrl() {
        return ApiUrls.WEB_DOCTOR_SHARE_INFO_URL;
    }

    /**
     * Does no view work once the activity is finishing, because the fetch callback can return
     * after the screen closes. The avatar comes from the argument, while refreshAuthViews reads
     * the userInfo field.
     */
    private void showUserInfo(UserInfo userInfo) {
        if (isFinishing()) {
            return;
        }
        loadAvatar(userInfo);
        refreshAuthViews();
    }

    private void loadUserInfo() {
        PrefsHelper.showHintIfUnseen(this, spredSelfGuide, PrefsHelper.spredSelfIsFirstShow);
        userInfo = CommonUtils.getUserInfo(this);
        // The stored info is shown before the request, so the screen is filled even when the fetch
        // is slow or fails.
        showUserInfo(userInfo);
        DoctorInfoApi.fetchDoctorInfo(this, new DoctorInfoApi.DoctorInfoCallback() {
            @Override
            public void onDoctorInfo(DoctorInfoResultVO data) {
                if (null == data) { // 数据获取失败，显示本地信息
                    return;
                }
                // An empty name from the server becomes the visitor string, so a fetch never
                // leaves the name blank.
                if (StringUtils.isEmpty(data.getName())) {
                    userInfo.setName(getString(R.string.visitor));
                } else {
                    userInfo.setName(data.getName());
                }
                userInfo.setAvatarUrl(data.getAvatarUrl());
                userInfo.setStatus(data.getStatus());
                userInfo.setTitle(data.getTitle());
                userInfo.setQrcodeUrl(data.getQrcodeUrl());
                // Saved before redisplay, so later reads of the stored user, as in the event
                // handlers, see the fetched values.
                UserInfoDao.saveUserInfo(PatientAddActivity.this, userInfo);
                showUserInfo(userInfo);
            }
        }, true);
    }

    /**
     * Requests share data, adjusts it and hands it to ShareApi.share with the doctor share page
     * URL. A non-empty destination gets ",77" appended; an empty one is left as is. The image-text
     * type is set to 101 and the title's placeholder is filled with the doctor's name.
     */
    private void shareDoctorCard() {
        if (null == userInfo) {
            return;
        }
        ShareApi.getShareInfo(this, 9, userInfo.getDoctorId(), new ShareApi.ShareInfoCallback() {
            @Override
            public void onShareInfo(ShareInforNetVO data) {
                String destination = data.getDestination();
                if (!TextUtils.isEmpty(destination)) {
                    data.setDestination(destination + ",77");
                }
                data.setImgTextType(101);
                String title = data.getTitle();
                data.setTitle(ShareApi.fillPlaceholder(title, userInfo.getName()));
                ShareApi.share(PatientAddActivity.this, data, getShareUrl());
            }
        });
    }

    /**
     * Status is applied only when a name is present. Status 1 puts the auth drawable after the
     * name and hides the label. Statuses 3, 2 and 4 show the label with the unauth, in-progress or
     * failure text and matching color and background. Any other status leaves the label as it was.
     */
    private void refreshAuthViews() {
        if (StringUtils.isNotEmpty(userInfo.getName())) {
            name.setText(userInfo.getName());
            if (userInfo.getStatus() == 1) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.auth); //自己的图片资源
                // setCompoundDrawables draws nothing for a drawable without bounds, so its natural
                // size is set here.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //构造一个区域
                name.setCompoundDrawables(null, null, drawable, null);
                tvAuthStatusInfo.setVisibility(View.GONE);
            } else if (userInfo.getStatus() == 3) {
                tvAuthStatusInfo.setVisibility(View.VISIBLE);
                tvAuthStatusInfo.setText(R.string.unauth);
                tvAuthStatusInfo.setTextColor(ContextCompat.getColor(this, R.color.no_authenticate_text_color));
                tvAuthStatusInfo.setBackgroundResource(R.drawable.bg_no_authenticate);
            } else if (userInfo.getStatus() == 2) {
                tvAuthStatusInfo.setVisibility(View.VISIBLE);
                tvAuthStatusInfo.setText(R.string.auth_doing_ellipsis);
                tvAuthStatusInfo.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tvAuthStatusInfo.setBackgroundResource(R.drawable.bg_authenticating);
            } else if (userInfo.getStatus() == 4) {
                tvAuthStatusInfo.setVisibility(View.VISIBLE);
                tvAuthStatusInfo.setText(R.string.auth_failure);
                tvAuthStatusInfo.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvAuthStatusInfo.setBackgroundResource(R.drawable.bg_authenticate_failed);
            }
        }
        // An empty title leaves the level view's visibility unchanged.
        if (StringUtils.isNotEmpty(userInfo.getTitle())) {
            level.setText(userInfo.getTitle());
            level.setVisibility(View.VISIBLE);
        }
        // The QR view keeps the placeholder drawable until, or instead of, the loaded image.
        ImageLoader.loadWithPlaceholder(this, R.drawable.two_dimension_code,
                userInfo.getQrcodeUrl(), twoDimensionCode);
    }

    /**
     * Loads the avatar cropped to a circle, with the default avatar both while loading and on
     * failure.
     */
    private void loadAvatar(UserInfo userInfo) {
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.setUrl(userInfo.getAvatarUrl())
                .setImageView(avatar)
                .setCircleCrop(true)
                .setPlaceholderResId(R.drawable.default_avater)
                .setErrorResId(R.drawable.default_avater);
        com.lannorix.tcmmgr.helpers.imageloader.ImageLoader.getInstance().load(this, builder.build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_patient);
        // Fills the @BindView fields through PatientAddActivity_ViewBinding; it must run before
        // the toolbar or any bound view is used.
        ButterKnife.bind(this);
        toolbar.setTitle(R.string.patient_add_title);
        setSupportActionBar(toolbar);
        EventBus.getDefault().register(this);
        loadUserInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * A NamedEntry named "5" rereads the stored user and redisplays it; a missing stored user is
     * ignored.
     */
    public void onEventMainThread(NamedEntry namedEntry) {
        if (namedEntry.getName().equals("5")) {
            UserInfo userInfo = UserInfoDao.getCurrentUserInfo(this);
            if (userInfo != null) {
                showUserInfo(userInfo);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            // The first-use hint is dismissed as soon as the share item is chosen.
            PrefsHelper.dismissHint(this, spredSelfGuide, PrefsHelper.spredSelfIsFirstShow);
            shareDoctorCard();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * For type 101, the value shareDoctorCard sets as its image-text type, builds a dialog showing
     * the doctor's card from the stored user. The delete icon closes it, and a long press saves
     * the card as an image. Nothing happens when no stored user exists.
     */
    public void onEventMainThread(ShareEvent event) {
        if (event.getType() == 101) {
            final UserInfo userInfo = UserInfoDao.getCurrentUserInfo(this);
            if (userInfo == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.auth_dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.img_text_qrcode, null, false);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.show();
            TopRoundImageView iv_top = view.findViewById(R.id.iv_top);
            ImageView iv_head = view.findViewById(R.id.iv_head);
            ImageView iv_small = view.findViewById(R.id.iv_small);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_level = view.findViewById(R.id.tv_level);
            TextView tv_content = view.findViewById(R.id.tv_content);
            ImageView iv_qrcode = view.findViewById(R.id.iv_qrcode);
            TextView tv_one = view.findViewById(R.id.tv_one);
            TextView tv_two = view.findViewById(R.id.tv_two);
            TextView tv_three = view.findViewById(R.id.tv_three);
            TextView tv_four = view.findViewById(R.id.tv_four);
            View ll_content = view.findViewById(R.id.ll_content);
            view.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ll_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Here view is the long-pressed ll_content, not the dialog root, so only the
                    // card area is drawn, at its laid-out size, into an ARGB_8888 bitmap. The
                    // bitmap is saved as a JPEG and its path shown in a toast.
                    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    view.draw(canvas);
                    String path = ScreenshotUtils.saveBitmapAsJpeg(PatientAddActivity.this, bitmap);
                    Toast.makeText(PatientAddActivity.this, "图片已保存至：" + path, Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
            iv_top.setImageResource(R.drawable.my_add_patient_top);
            //加载头像、认证信息和二维码
            if (TextUtils.isEmpty(userInfo.getAvatarUrl())) {
                // Without an avatar URL the bundled default avatar is shown; otherwise the URL
                // goes through ImageLoader.loadAvatar.
                Glide.with(this).load(R.drawable.default_avater).into(iv_head);
            } else {
                ImageLoader.loadAvatar(this, userInfo.getAvatarUrl(), iv_head);
            }
            if (userInfo.getStatus() == 1) {
                iv_small.setVisibility(View.VISIBLE);
                iv_small.setImageResource(R.drawable.auth);
            } else {
                iv_small.setVisibility(View.GONE);
            }
            tv_name.setText(userInfo.getName());
            tv_level.setText(userInfo.getTitle());
            String tempContent = getString(R.string.add_patient_img_text);
            // The template is filled with three arguments: the doctor's name, then the app name
            // twice.
            tv_content.setText(String.format(tempContent, userInfo.getName(), getString(R.string.app_name), getString(R.string.app_name)));
            if (TextUtils.isEmpty(userInfo.getQrcodeUrl())) {
                // Without a QR URL the bundled QR drawable is shown instead.
                Glide.with(this).load(R.drawable.two_dimension_code).into(iv_qrcode);
            } else {
                ImageLoader.loadImage(this, userInfo.getQrcodeUrl(), iv_qrcode);
            }
            // The four feature labels are fixed text set here rather than taken from resources.
            tv_one.setText("在线复诊");
            tv_two.setText("坐诊信息");
            tv_three.setText("送药上门");
            tv_four.setText("养生知识");
        }
    }
}
