/*
 * Shows a share sheet pinned to the bottom of the screen for a ShareInfo passed by start, and
 * sends the chosen share through ShareDispatcher. onCreate binds the views, then setupViews sizes
 * the window and wires the listeners. Then initShareInfo reads the extra, adjusts the link and
 * image for the share type, and shows only the destinations listed in the ShareInfo. Each button
 * click builds a ShareContentBean from the current ShareInfo. The share methods may edit that
 * ShareInfo in place, so the edits carry over to later clicks in the same dialog. After most
 * clicks, reportShareStats sends a stats request for two of the share types.
 */
package com.lannorix.tcmmgr.control.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannorix.tcmmgr.MyApplication;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.ShareInfo;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.me.dynamic.PasteLinkPreviewActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.database.UserInfoDao;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.util.LogUtil;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import callback.RequestCallback;

import de.greenrobot.event.EventBus;

import event.ShareEvent;

import greendao.UserInfo;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import umeng.share.library.ShareContentBean;
import umeng.share.library.ShareDispatcher;

public class UMShareActivityDialog extends Activity implements View.OnClickListener {
    /**
     * Key under which start stores the ShareInfo and initShareInfo reads it back as a Parcelable.
     */
    private static final String EXTRA_SHARE_INFO = "extra_share_info";

    /**
     * Share type codes, compared with ShareInfo.getShareType() in setupShareType, initShareInfo,
     * reportShareStats and the share methods; types 10 and 11 are handled alike when sending.
     */
    @Deprecated
    public static final int SHARE_TYPE_1 = 1;
    public static final int SHARE_TYPE_2 = 2;
    public static final int SHARE_TYPE_3 = 3;
    // 微课
    public static final int SHARE_TYPE_4 = 4;
    public static final int SHARE_TYPE_5 = 5;
    public static final int SHARE_TYPE_6 = 6;
    public static final int SHARE_TYPE_7 = 7;
    public static final int SHARE_TYPE_8 = 8;
    // 隐藏会诊
    public static final int SHARE_TYPE_9 = 9;
    // 义诊
    public static final int SHARE_TYPE_10 = 10;
    public static final int SHARE_TYPE_11 = 11;


    /**
     * Destination codes parsed from ShareInfo.getDestination() by showDestinations; each code
     * makes one button visible, and codes with no matching case are ignored.
     */
    public static final int DESTINATION_WEIXIN = 1;
    public static final int DESTINATION_CIRCLE = 2;
    public static final int DESTINATION_QQ = 3;
    public static final int DESTINATION_QZONE = 4;
    public static final int DESTINATION_SINA = 5;
    public static final int DESTINATION_DYNAMIC = 6;
    public static final int DESTINATION_QRCODE = 77;

    /**
     * Read from the intent in initShareInfo and then edited in place by the share methods, so
     * every click handler depends on it being set in onCreate.
     */
    private ShareInfo shareInfo;
    @BindView(R.id.has_hide_consilia_picture)
    CheckBox hasHideConsiliaPicture;
    @BindView(R.id.has_hide_consilia_picture_layout)
    LinearLayout hasHideConsiliaPictureLayout;

    @BindView(R.id.dynamic)
    AppCompatTextView dynamic;
    @BindView(R.id.qrcode)
    AppCompatTextView qrcode;
    /**
     * Link with two format placeholders, kept by setupHideConsilia for share type 9 so the
     * checkbox listener can fill it again; it stays null for other types.
     */
    private String urlTemplate;
    @BindView(R.id.weixin)
    AppCompatTextView weixin;
    @BindView(R.id.circle)
    AppCompatTextView circle;
    @BindView(R.id.qq)
    AppCompatTextView qq;
    @BindView(R.id.qzone)
    AppCompatTextView qzone;
    @BindView(R.id.sina)
    AppCompatTextView sina;
    /**
     * Current user record, loaded only when the ShareInfo has no image, so its avatar can serve as
     * the thumbnail.
     */
    private UserInfo userInfo;

    public static void start(FragmentActivity activity, ShareInfo shareInfo) {
        Intent intent = new Intent(activity, UMShareActivityDialog.class);
        intent.putExtra(EXTRA_SHARE_INFO, shareInfo);
        activity.startActivity(intent);
    }

    /**
     * 判断APP是否安装
     */
    public boolean isAppInstalled(String uri) {
        // Returns true only when the package manager finds the package; a NameNotFoundException
        // leaves installed false.
        PackageManager pm = MyApplication.getInstance().getPackageManager();
        boolean installed = false;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(uri, PackageManager.GET_GIDS);
            if (packageInfo != null) {
                installed = true;
            } else {
                installed = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installed;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareDispatcher.handleActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onClick(View v) {
        // Every case goes on to reportShareStats below, except the sina case when the app check
        // fails; the dynamic and qrcode cases finish the activity but still report.
        switch (v.getId()) {
            case R.id.dynamic:
                openPasteLink();
                break;
            case R.id.qrcode:
                sendQrCodeEvent();
                break;
            case R.id.weixin:
                shareToWeixin();
                break;
            case R.id.circle:
                shareToCircle();
                break;
            case R.id.qq:
                shareToQq();
                break;
            case R.id.qzone:
                // Exceptions from building or dispatching this share are discarded, so the click
                // still reaches reportShareStats.
                try {
                    shareToQzone();
                } catch (Exception e) {
                }
                break;
            case R.id.sina:
                // Checked before any share content is built; a missing app shows a toast and skips
                // the stats report.
                if (!isAppInstalled("com.sina.weibo")) {
                    ToastUtil.showShortToast("没有安装新浪微博");
                    return;
                }
                try {
                    shareToSina();
                } catch (Exception e) {
                }
                break;
        }

        // Runs as soon as the dispatch call returns; it does not wait for any share result.
        reportShareStats();
    }

    @OnClick(R.id.cancel)
    public void onClickCancel() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_dialog);
        // Fills the @BindView fields and the cancel click through
        // UMShareActivityDialog_ViewBinding; setupViews and initShareInfo read those fields, so
        // binding must come first.
        ButterKnife.bind(this);
        setupViews();
        // setupViews has already installed a checkbox listener that uses shareInfo and
        // urlTemplate; those are filled here, and the listener only runs on a later check change.
        initShareInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    /**
     * 上报分享统计
     */
    private void reportShareStats() {
        // Only types 4 and 10 send a report; every other type sends nothing.
        int shareType = shareInfo.getShareType();

        // 微课分享统计
        if (shareType == UMShareActivityDialog.SHARE_TYPE_4) {
            reportCourseShare();
        }
        // 义诊分享统计
        else if (shareType == UMShareActivityDialog.SHARE_TYPE_10) {
            reportDiagnosisShare();
        }
    }

    /**
     * 上报微课分享
     */
    private void reportCourseShare() {
        // Token params plus the course id from the ShareInfo; the response body is not read.
        RequestParams params = new TokenRequestParams(this);
        params.put("courseId", shareInfo.getcId());
        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, false, params, ApiUrls.COURSE_SHARE_URL, new RequestCallback() {
            @Override
            public void onFailure() {
                LogUtil.logDebug("微课分享统计成功");
            }

            @Override
            public void onSuccess(JSONObject result) throws JSONException {

            }
        });
    }

    /**
     * 上报义诊分享
     */
    private void reportDiagnosisShare() {
        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, false, new TokenRequestParams(this), ApiUrls.FREE_CLINIC_AUTO_INCREMENT_URL, new RequestCallback() {
            @Override
            public void onFailure() {
                LogUtil.logDebug("义诊分享统计成功");
            }

            @Override
            public void onSuccess(JSONObject result) throws JSONException {

            }
        });
    }

    private void showDestination(int destination) {
        // Each case only makes one button visible, and hideAllDestinations does the hiding
        // beforehand, so successive calls add up; unknown codes reach default and change nothing.
        switch (destination) {
            case DESTINATION_WEIXIN:
                weixin.setVisibility(View.VISIBLE);
                break;
            case DESTINATION_CIRCLE:
                circle.setVisibility(View.VISIBLE);
                break;
            case DESTINATION_QQ:
                qq.setVisibility(View.VISIBLE);
                break;
            case DESTINATION_QZONE:
                qzone.setVisibility(View.VISIBLE);
                break;
            case DESTINATION_SINA:
                sina.setVisibility(View.VISIBLE);
                break;
            case DESTINATION_DYNAMIC:
                dynamic.setVisibility(View.VISIBLE);
                break;
            case DESTINATION_QRCODE:
                qrcode.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    /**
     * 展示可分享的目的地
     *
     * @param shareInfo 分享信息
     */
    private void showDestinations(ShareInfo shareInfo) {

        // With no destination string, the method returns before hideAllDestinations, so the
        // buttons keep the visibility set by the layout and by initShareInfo.
        if (shareInfo == null || TextUtils.isEmpty(shareInfo.getDestination())) {
            return;
        }
        String destinations = shareInfo.getDestination();

        // Hides the buttons shown earlier, including qzone and any dynamic entry that
        // setupShareType turned on, so only the listed destinations remain.
        hideAllDestinations();
        if (destinations.contains(",")) {
            // For "1,3,77" this shows weixin, qq and qrcode; a piece that Integer.parseInt
            // rejects, such as " 2" with a space, is skipped by the catch.
            String[] destinationArray = destinations.split(",");

            for (int index = 0; index < destinationArray.length; index++) {

                try {
                    showDestination(Integer.parseInt(destinationArray[index]));
                } catch (Exception e) {
                }
            }

        } else {
            // Without a comma, only a one-character string is parsed; "4" shows the qzone button.
            if (destinations.length() == 1) {

                try {
                    showDestination(Integer.parseInt(destinations));
                } catch (Exception e) {
                }
            }
        }

    }

    private void showDynamicEntry() {
        dynamic.setVisibility(View.VISIBLE);
    }

    private void initShareInfo() {
        // The rest of this method and every click handler dereference this value.
        shareInfo = getIntent().getParcelableExtra(EXTRA_SHARE_INFO);

        // Hides qzone for types 10 and 11, though a non-empty destination list later resets every
        // button in showDestinations.
        if (shareInfo.getShareType() == UMShareActivityDialog.SHARE_TYPE_10
                || shareInfo.getShareType() == UMShareActivityDialog.SHARE_TYPE_11) {
            qzone.setVisibility(View.GONE);
        }
        // 设置默认的缩略图
        if (StringUtils.isEmpty(shareInfo.getShareImg())) {
            // The user's avatar is used only when the ShareInfo has no image; with no stored user
            // the image stays empty and buildShareContent falls back to the bundled logo.
            userInfo = UserInfoDao.getCurrentUserInfo(this);
            if (userInfo != null) {
                shareInfo.setShareImg(userInfo.getAvatarUrl());
            }
        }
        // Runs before showDestinations, whose call to hideAllDestinations hides the dynamic entry
        // again unless code 6 is listed.
        setupShareType();
        // 循环判断，然后显示
        showDestinations(shareInfo);
    }

    private void setupViews() {
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Anchors the window to the bottom edge at full width and content height, so the activity
        // sits like a bottom sheet.
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dynamic.setOnClickListener(this);
        qrcode.setOnClickListener(this);
        qq.setOnClickListener(this);
        qzone.setOnClickListener(this);
        sina.setOnClickListener(this);
        weixin.setOnClickListener(this);
        circle.setOnClickListener(this);

        // Rebuilds the link from urlTemplate on each toggle, passing "0" as the second argument
        // when checked and "1" when unchecked; urlTemplate is only set for type 9, where this row
        // is shown.
        hasHideConsiliaPicture.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // 按勾选状态重新填充链接
                String url = String.format(urlTemplate, shareInfo.getcId(), isChecked ? "0" : "1");
                shareInfo.setUrl(url);
            }
        });
    }

    private void setupShareType() {
        // Types 1 and 6 show the dynamic entry; type 9 also fills in the consilia link; other
        // types change nothing here.
        switch (shareInfo.getShareType()) {
            case SHARE_TYPE_1:
                showDynamicEntry();
                break;
            case SHARE_TYPE_6:
                showDynamicEntry();
                break;
            case SHARE_TYPE_9:
                setupHideConsilia();
                break;
            default:
                break;
        }
    }

    /**
     * 分享到微信圈
     */
    private void shareToCircle() {
        // For types 10 and 11 the content is cleared on the shared ShareInfo itself, so later
        // shares in this dialog also see empty content.
        if (shareInfo.getShareType() == SHARE_TYPE_10 || shareInfo.getShareType() == SHARE_TYPE_11) {
            shareInfo.setContent("");
        }
        ShareDispatcher.shareToWeixinCircle(this, buildShareContent(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getShareImg()));
    }

    /**
     * 打开链接预览页分享
     */
    private void openPasteLink() {
        // Passes the title and link to the preview screen and closes this dialog; onClick still
        // runs reportShareStats afterwards.
        Intent intent = new Intent(this, PasteLinkPreviewActivity.class);
        intent.putExtra("title", shareInfo.getTitle());
        intent.putExtra("url", shareInfo.getUrl());
        // 标记分享
        intent.putExtra("isShare", true);
        startActivity(intent);
        // 关闭分享
        finish();
    }

    /**
     * 分享到QQ好友
     */
    private void shareToQq() {
        if (shareInfo.getShareType() == SHARE_TYPE_10 || shareInfo.getShareType() == SHARE_TYPE_11) {
            shareInfo.setContent("");
        }
        ShareDispatcher.shareToQq(this, buildShareContent(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getShareImg()));
    }

    private void shareToQzone() {
        ShareDispatcher.shareToQzone(this, buildShareContent(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getShareImg()));
    }

    /**
     * 发送二维码事件给目标activity
     */
    private void sendQrCodeEvent() {
        // Closes the dialog and then posts a ShareEvent carrying getImgTextType for a subscriber
        // in the screen underneath.
        finish();
        EventBus.getDefault().post(new ShareEvent(shareInfo.getImgTextType()));
    }

    private void shareToSina() {
        // 新浪使用内容作为标题
        if (shareInfo.getShareType() == SHARE_TYPE_10 || shareInfo.getShareType() == SHARE_TYPE_11) {
            // For types 10 and 11 the title becomes the content; if a weixin, circle or qq share
            // in this dialog already cleared the content, the title is empty too.
            shareInfo.setTitle(shareInfo.getContent());
        }

        ShareDispatcher.shareToSina(this, buildShareContent(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getShareImg()));
    }

    /**
     * 分享到微信
     */
    private void shareToWeixin() {
        if (shareInfo.getShareType() == SHARE_TYPE_10 || shareInfo.getShareType() == SHARE_TYPE_11) {
            shareInfo.setContent("");
        }
        ShareDispatcher.shareToWeixin(this, buildShareContent(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getShareImg()));
    }

    /**
     * Called at the start of showDestinations so that only the listed codes end up visible.
     */
    private void hideAllDestinations() {
        weixin.setVisibility(View.GONE);
        circle.setVisibility(View.GONE);
        qq.setVisibility(View.GONE);
        qzone.setVisibility(View.GONE);
        sina.setVisibility(View.GONE);
        dynamic.setVisibility(View.GONE);
        qrcode.setVisibility(View.GONE);
    }

    /**
     * 构建分享数据结构
     *
     * @param title   分享标题
     * @param content 分享内容描述
     * @param url     分享目标链接
     * @param image   分享封面图
     * @return ShareContentBean
     */
    private ShareContentBean buildShareContent(String title, String content, String url, String image) {
        ShareContentBean shareContentBean = new ShareContentBean();

        // A non-empty url makes a web card with the title, the description and a thumbnail taken
        // from image, or the bundled logo when image is empty.
        if (!TextUtils.isEmpty(url)) {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            web.setDescription(content);
            UMImage umImage = new UMImage(this, R.mipmap.logo_umeng_share);
            UMImage umImage1 = StringUtils.isNotEmpty(image) ? new UMImage(this, image) : umImage;

            web.setThumb(umImage1);
            shareContentBean.setWeb(web);
        } else {
            UMImage umImage;
            // 网络图片或本地图片文件
            if (StringUtils.isEmpty(image)) {
                umImage = new UMImage(this, R.mipmap.logo_umeng_share);
            } else if (image.contains("http")) {
                umImage = new UMImage(this, image);
            } else {
                File file = new File(image);
                umImage = new UMImage(this, file);
            }

            umImage.setDescription(content);
            umImage.setTitle(title);
            // The image also serves as its own thumbnail.
            umImage.setThumb(umImage);

            shareContentBean.setUmImage(umImage);
        }
        return shareContentBean;
    }

    // ======================================================================
    // 处理隐藏会诊
    // ======================================================================
    private void setupHideConsilia() {
        // For type 9 this shows the dynamic entry and the checkbox row. A template "x/%s/%s" with
        // cId 42 becomes "x/42/1", which matches the unchecked box; ticking the box gives
        // "x/42/0".
        showDynamicEntry();
        hasHideConsiliaPictureLayout.setVisibility(View.VISIBLE);

        // 记录链接模板
        urlTemplate = shareInfo.getUrl();

        // 填充链接参数
        String url = String.format(shareInfo.getUrl(), shareInfo.getcId(), "1");
        shareInfo.setUrl(url);
    }
}
