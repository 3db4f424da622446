/*
 * Shows one template in a RecyclerView, fetched from the server by template id or message id, and
 * lets the user set a fee, edit, delete, share the template to WeChat or send it to a patient.
 * onCreate binds views and reads the launch bundle, which runs initView and then
 * loadTemplateDetail. The loaded templateVo is what edit, delete and send-to-patient act on, while
 * sharing and the return-to-caller path use the resultVo passed in. The fee is kept as a whole
 * number in the shared preference "inquiry_fee", shown as a free label for 0 or with a ¥ prefix,
 * and sent as that number times 100. An EventBus event carrying a template id makes the screen
 * reload.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.InquiryTemplateItemVO;
import com.lannorix.tcmmgr.bean.InquiryTemplateResultVO;
import com.lannorix.tcmmgr.bean.InquiryTemplateVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.patient.AllPatientActivity;
import com.lannorix.tcmmgr.control.adapter.inquiry.InquiryQustionTemplateAdapter;
import com.lannorix.tcmmgr.control.adapter.inquiry.InquiryTemplateDetailAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.helpers.StatEvents;
import com.lannorix.tcmmgr.helpers.rxresult.ActivityResult;
import com.lannorix.tcmmgr.helpers.rxresult.RxActivityResult;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.database.UserInfoDao;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.ActivityTransferHelper;
import com.lannorix.tcmmgr.util.ClipboardUtils;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.util.UrlUtil;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.data.PrefsHelper;

import callback.ErrorCallback;
import callback.JsonObjectCallback;
import callback.JsonStringCallback;
import callback.RequestCallback;

import de.greenrobot.event.EventBus;

import event.FluentTextHolder;
import event.InquiryTemplateHolder;

import greendao.UserInfo;
import greendao.UserResultDBVOV1;

import org.json.JSONException;
import org.json.JSONObject;

import umeng.share.library.ShareContentBean;
import umeng.share.library.ShareDispatcher;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Consumer;

public class InquiryTemplateDetailActivity extends BaseActivity {

    /**
     * Bundle key for a boolean that hides the bottom action bar when false; a missing key counts
     * as true.
     */
    public static final String SHOW_BOTTOM_KEY ="is_show_bottom";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottomDivider)
    View bottomDivider;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    @BindView(R.id.ev_view)
    EmptyView evView;

    @BindView(R.id.ll_inquiry_bottom)
    LinearLayout llInquiryBottom;

    /**
     * One handler for the five views wired in the ViewBinding class, each behind a debouncing
     * listener; it tells them apart by view id.
     */
    @Override
    @OnClick({R.id.rl_price, R.id.rl_delete, R.id.rl_edit, R.id.tv_send_wechat, R.id.tv_send_patient})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_patient:
                // transferType 1 or 2 means the screen was opened to pick a template, so the
                // passed-in resultVo goes back to the caller over EventBus and the screen closes.
                // Any other value, including -1 when no bundle was given, lets the user choose a
                // patient instead.
                if (transferType == 2 || transferType == 1) {
                    EventBus.getDefault().post(new InquiryTemplateHolder(resultVo));
                    onBackPressed();
                } else {
                    selectPatient();
                }
                break;
            case R.id.rl_price:
                // The arrow points up while the fee dialog is open and is turned back down in
                // onDismiss.
                ivArrow.setImageResource(R.drawable.icon_inquiry_fee_top);
                String feeStr = tvPrice.getText().toString();
                // Reverses setPriceText to recover the number: the free label becomes "0", and
                // "¥30" loses its first character to give "30".
                InquirySettingFeeDialog dialog = InquirySettingFeeDialog.newInstance(
                        feeStr.equals("免费") ? "0" : feeStr.substring(1, feeStr.length()),
                        new InquirySettingFeeDialog.FeeListener() {
                            @Override
                            public void onFeeConfirmed(String fee) {
                                // Stores the confirmed fee as an int, so the dialog's string must
                                // parse as a whole number; later shares and sends read this stored
                                // value.
                                PrefsHelper.setDefaultInt(InquiryTemplateDetailActivity.this, "inquiry_fee",
                                        Integer.parseInt(fee));
                                setPriceText(tvPrice, fee);
                            }

                            @Override
                            public void onDismiss() {
                                ivArrow.setImageResource(R.drawable.icon_inquiry_fee_down);
                            }
                        });
                dialog.show(getSupportFragmentManager(), "InquirySettingFeeDialog");
                break;
            case R.id.rl_edit:
                // templateVo stays null until loadTemplateDetail has parsed a response.
                InquiryEditActivity.start(this,templateVo);
                break;
            case R.id.rl_delete:
                showDeleteConfirmDialog();
                break;
            case R.id.tv_send_wechat:
                // transferType 2 gets a toast and no share; other types share resultVo, which may
                // be null here.
                if (transferType == 2) {
                    ToastUtil.showShortToast("群发不支持发到微信");
                } else {
                    shareTemplate(resultVo);
                }
                break;

        }
    }

    /**
     * Asks for confirmation before deleteTemplate runs; the negative button only closes the
     * dialog.
     */
    private void showDeleteConfirmDialog() {
        new AlertDialog.Builder(this)
                .setMessage("确定要删除该问诊单模版吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteTemplate(templateVo);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Sends the whole template, serialized with Gson, as a JSON body. Null input stops with a
     * toast and no request. Only the onFailure callback acts: it posts an empty FluentTextHolder
     * and closes the screen with its exit transition, while onSuccess and onError do nothing.
     */
    private  void deleteTemplate(InquiryTemplateResultVO vo){
        if (vo == null) {
            ToastUtil.showShortToast("数据不能为空");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("interrogationTemplateVO", GsonUtils.getGson().toJson(vo));
        params.setUseJsonStreamer(true);
        ApiRequestHelper.startJsonObjectRequest(this, true, params,
                UrlUtil.formatUrl(this, ApiUrls.DELETE_INTERROGATION_TEMPLATE_URL),
                new RequestCallback() {
                    @Override
                    public void onFailure() {
                        EventBus.getDefault().post(new FluentTextHolder());
                        supportFinishAfterTransition();
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {

                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {

                    }
                });
    }

    /**
     * Template detail parsed from the server, replaced on each reload. It is passed to methods
     * that take an InquiryTemplateResultVO, so its type is assignable to that one.
     */
    InquiryTemplateVO templateVo;
    @BindView(R.id.tv_send_wechat)
    TextView tvSendWechat;
    @BindView(R.id.tv_send_patient)
    TextView tvSendPatient;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.rl_tool_right)
    LinearLayout rlToolRight;

    private InquiryTemplateDetailAdapter adapter;
    /**
     * Template summary from the launch bundle, or created by onEventMainThread. It supplies iteId
     * for loading and is the object shared or returned to the caller.
     */
    private InquiryTemplateResultVO resultVo;
    /**
     * Message id from the bundle; it is sent only when greater than 0.
     */
    private int msgId;
    /**
     * Read from the bundle, where a missing entry gives 0; it stays -1 when no bundle was passed.
     * The values 1 and 2 change what the send buttons do.
     */
    private int transferType = -1;
    private boolean showBottom =true;

    private int getInquiryFee() {
        return PrefsHelper.getDefaultInt(this, "inquiry_fee");
    }


    /**
     * Without a token nothing is requested and the list stays as it was. Both ids are optional:
     * iteId is sent when resultVo exists and msgId when it is positive, so both can go in one
     * request.
     */
    private void loadTemplateDetail() {
        if (TextUtils.isEmpty(CommonUtils.getToken(this)))
            return;
        TokenRequestParams params = new TokenRequestParams(this);
        if (resultVo != null) {
           params.put("iteId","" + resultVo.getIteId());
        }
        if (msgId > 0) {
            params.put("msgId", "" + msgId);
        }
        ApiRequestHelper.requestJsonObject(this, true, params,
                ApiUrls.GET_INTERROGATION_TEMPLATE_DETAIL_URL, new JsonStringCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {

                    }

                    @Override
                    public void onSuccess(String s) throws JSONException {
                        if (!TextUtils.isEmpty(s)&& !s.equals("null")){
                            templateVo = GsonUtils.getGson().fromJson(s,InquiryTemplateVO.class);
                            // A new adapter is built on every load, so the copy listener has to be
                            // set on it each time for question copying to work.
                            adapter = new InquiryTemplateDetailAdapter(InquiryTemplateDetailActivity.this,templateVo);
                            adapter.setCopyListener(new InquiryQustionTemplateAdapter.TemplateQuestionCopyListener() {
                                @Override
                                public void onCopy(InquiryTemplateItemVO itemVO) {
                                    copyQuestionContent(itemVO);
                                }
                            });
                            rvDetail.setAdapter(adapter);
                            // Scrolling after the adapter is set makes a reload start at the first
                            // item.
                            scrollToTop();
                        }else {
                            evView.setVisibility(View.VISIBLE);
                            rlContent.setVisibility(View.GONE);
                        }
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {

                    }
                });
    }

    /**
     * Writes the stored fee times 100 into vo, so when resultVo is passed its minCost is changed
     * in place; for example, a stored fee of 30 sends 3000. The response must contain shareLink,
     * and a missing link or an error shows the same failure toast.
     */
    private void shareTemplate(InquiryTemplateResultVO vo) {
        if (vo == null) {
            vo = new InquiryTemplateResultVO();
        }
        RequestParams params = new RequestParams();
        vo.setMinCost(getInquiryFee() * 100);
        params.put("json", GsonUtils.getGson().toJson(vo));
        params.setUseJsonStreamer(true);
        ApiRequestHelper.startJsonObjectRequest(this, true, params,
                UrlUtil.formatUrl(this, ApiUrls.SHARE_INTERROGATION_URL), new JsonObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject result) throws JSONException {
                        if (result == null) {
                            return;
                        }
                        if (result.has("shareLink")) {
                            String url = result.getString("shareLink");
                           // The current user's name goes into the share title.
                           UserInfo userInfo = UserInfoDao.getCurrentUserInfo(InquiryTemplateDetailActivity.this);
                            shareWebLink(url, userInfo);
                        } else {
                            ToastUtil.showShortToast("获取分享数据失败");
                        }
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        ToastUtil.showShortToast("获取分享数据失败");
                    }
                });
    }

    /**
     * Runs only when the intent has a "bundle" extra. Without it, initView never runs, so the list
     * gets no layout manager and nothing is loaded.
     */
    private void readIntentExtras() {
        if (getIntent() != null && getIntent().hasExtra("bundle")) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            transferType = bundle.getInt("activity_transfer", 0);
            showBottom = bundle.getBoolean(SHOW_BOTTOM_KEY,true);
            resultVo = (InquiryTemplateResultVO)bundle.getSerializable("inquiryTemplateResultVO");
            msgId = bundle.getInt("msgId");
            initView();
        }
    }

    private void initToolbar(){
        toolbar.setTitle("问诊单详情");
        setSupportActionBar(toolbar);
    }

    /**
     * The right toolbar group is shown when resultVo exists and its type is anything but 1;
     * nothing here hides it again.
     */
    private void initView() {
        if (resultVo!=null &&(resultVo.getIteType() != 1)){
           rlToolRight.setVisibility(View.VISIBLE);
        }
        if (!showBottom){
           llInquiryBottom.setVisibility(View.GONE);
        }
        setPriceText(tvPrice, String.valueOf(getInquiryFee()));
        // The layout manager is set before loadTemplateDetail so the adapter attached in its
        // callback has one to lay out with.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvDetail.setLayoutManager(layoutManager);
        loadTemplateDetail();
    }

    /**
     * The scroll is posted to the view's queue, so it runs after the adapter set just before it is
     * in place.
     */
    private void scrollToTop() {
        rvDetail.post(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvDetail.getLayoutManager();
                rvDetail.scrollToPosition(0);
            }
        });
    }

    /**
     * Opens the patient list with extra_type "2" and waits for its result through
     * RxActivityResult. A returned UserResultDBVOV1 extra triggers sendToPatient with templateVo;
     * if no patient comes back, nothing is sent.
     */
    private void selectPatient() {
        Intent intent = new Intent(this, AllPatientActivity.class);
        intent.putExtra("extra_type", "2");
       RxActivityResult.on(this).startIntent(intent).subscribe(new Consumer<ActivityResult<InquiryTemplateDetailActivity>>() {
            @Override
            public void accept(@NonNull ActivityResult<InquiryTemplateDetailActivity> activityResult) throws Exception {
                UserResultDBVOV1 userInfo = (UserResultDBVOV1) ActivityTransferHelper.getResultExtra(activityResult,"UserResultDBVOV1");
                if (userInfo != null) {
                    sendToPatient(templateVo, userInfo);
                }
            }
        });
    }

    /**
     * Builds the body by hand, sending only minCost (the stored fee times 100), the patient's user
     * id and the template's id, name and type. It reports a stat event before sending. Null input
     * stops with a toast.
     */
    private void sendToPatient(InquiryTemplateResultVO vo, UserResultDBVOV1 dbvo) {
        if (vo == null || dbvo == null) {
            ToastUtil.showShortToast("数据不能为空");
            return;
        }
        StatEvents.reportEvent(this, "wenzhendan");
        RequestParams params = new RequestParams();
        JSONObject object = new JSONObject();
        int min = PrefsHelper.getDefaultInt(this, "inquiry_fee") * 100;
        try {
            object.put("minCost", min);
            object.put("usrId", dbvo.getUserId());
            object.put("iteId", vo.getIteId());
            object.put("iteName", vo.getIteName());
            object.put("iteType", vo.getIteType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("json", object.toString());
        params.setUseJsonStreamer(true);
        ApiRequestHelper.startJsonObjectRequest(this, false, params,
                UrlUtil.formatUrl(this, ApiUrls.SEND_INTERROGATION_URL), new JsonStringCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {

                    }

                    @Override
                    public void onSuccess(String s) throws JSONException {
                        ToastUtil.showShortToast("发送成功");
                        // Posts an InquiryTemplateHolder with no template after a successful send;
                        // this screen stays open.
                        EventBus.getDefault().post(new InquiryTemplateHolder(null));
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        ToastUtil.showShortToast("发送失败");
                    }
                });
    }

    /**
     * Needs a non-empty URL and a user, otherwise nothing is shared. Builds a web-link share with
     * the user's name in the title and the app logo as thumbnail, then hands it to ShareDispatcher
     * for WeChat.
     */
    private void shareWebLink(String url, UserInfo userResultDBVOV1) {
        if (TextUtils.isEmpty(url) || userResultDBVOV1 == null) {
            return;
        }
        ShareContentBean c = new ShareContentBean();
        UMWeb web = new UMWeb(url);
        web.setTitle(userResultDBVOV1.getName() + "给你发了一份问诊单");
        web.setDescription("为了让医生准确把握病情，请如实、详尽描述你的情况");
        web.setThumb(new UMImage(this, R.mipmap.logo_umeng_share));
        c.setWeb(web);
        ShareDispatcher.shareToWeixin(this, c);
    }

    /**
     * Exactly "0" shows the free label; anything else shows the yen sign plus the number, so "30"
     * shows "¥30". The rl_price branch of onClick strips this format back off, so the two must
     * stay in step. fee must not be null.
     */
    private void setPriceText(@NonNull TextView tvPrice, String fee) {
        if (fee.equals("0")) {
            tvPrice.setText("免费");
        } else {
            tvPrice.setText("¥" + fee);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, and readIntentExtras must follow bind,
        // because initView and the load callbacks use the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_template_detail);
        ButterKnife.bind(this);
        // Registering lets onEventMainThread receive FluentTextHolder events, including the one
        // deleteTemplate posts.
        EventBus.getDefault().register(this);
        initToolbar();
        readIntentExtras();
    }

    /**
     * Called from the adapter's copy listener; missing or empty question text copies nothing.
     */
    public void copyQuestionContent(InquiryTemplateItemVO itemVO) {
        if (itemVO != null && !TextUtils.isEmpty(itemVO.getItqQuestionContent())) {
            ClipboardUtils.copyText(this, itemVO.getItqQuestionContent());
        }
    }
    /**
     * greenrobot EventBus delivers this on the main thread. A holder with text sets that text as
     * resultVo's iteId, creating resultVo if needed, and reloads the detail.
     */
    public void onEventMainThread(FluentTextHolder holder){
        if (holder!= null && holder.getText() != null){
            if (resultVo == null){
                resultVo = new InquiryTemplateResultVO();
            }
            resultVo.setIteId(holder.getText());
            loadTemplateDetail();
        }
    }
}
