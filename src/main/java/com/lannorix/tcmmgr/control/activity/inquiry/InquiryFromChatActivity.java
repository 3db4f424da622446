/*
 * Shows the saved inquiry templates in a list and lets the user send the checked one to the
 * patient screen or share it as a WeChat link. It also lets the user set the inquiry fee, open a
 * template's detail, delete a template or create a new one. onCreate binds the views, registers on
 * EventBus, reads the transfer type from the intent and builds the adapter over inquiryList before
 * the first load. Each reload refills that same list object in place. The fee is kept in default
 * preferences under "inquiry_fee". A FluentTextHolder event reloads the list, and any
 * InquiryTemplateHolder event closes the screen.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.InquiryTemplateResultVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.adapter.inquiry.InquiryListFromChatAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.helpers.rxresult.RxActivityResult;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.database.UserInfoDao;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.util.ActivityTransferHelper;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.util.UrlUtil;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import greendao.UserInfo;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import callback.JsonObjectCallback;
import callback.RequestCallback;

import event.FluentTextHolder;
import event.InquiryTemplateHolder;

import app.data.PrefsHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listener.OnItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import umeng.share.library.ShareContentBean;
import umeng.share.library.ShareDispatcher;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

import de.greenrobot.event.EventBus;

import com.lannorix.tcmmgr.helpers.rxresult.ActivityResult;

/**
 * 从会话中选择问诊单，发送给患者或分享到微信
 */
public class InquiryFromChatActivity extends BaseActivity implements OnItemClickListener<InquiryTemplateResultVO> {

    /**
     * Transfer type value 1, which is also the value transferType starts with before initToolbar
     * overwrites it.
     */
    public static final int               TYPE_PERSONAL        = 1;

    /**
     * Cap on templates: the new-template menu item is refused once inquiryList holds this many,
     * which matches the 20 in that toast.
     */
    private static final int           MAX_INQUIRY_COUNT    = 20;

    /**
     * When transferType equals this value, the WeChat button only shows a toast and nothing is
     * shared.
     */
    public static final int               TYPE_GROUP           = 2;

    private InquiryListFromChatAdapter    adapter;

    /**
     * Created once in initListView and handed to the adapter, so later loads and deletes must
     * mutate this instance rather than replace it.
     */
    private List<InquiryTemplateResultVO> inquiryList;

    @BindView(R.id.toolbar)
    Toolbar                         toolbar;

    @BindView(R.id.lv_inquiry_list)
    ListView lvInquiryList;

    @BindView(R.id.tv_price)
    TextView                        tvPrice;

    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;

    @BindView(R.id.tv_send_wechat)
    TextView                        tvSendWechat;

    @BindView(R.id.tv_send_patient)
    TextView                        tvSendPatient;

    @BindView(R.id.iv_arrow)
    ImageView                       ivArrow;

    /**
     * Set from the intent extra in initToolbar and forwarded to the detail screen under
     * "activity_transfer".
     */
    private int transferType = 1;
    /**
     * 删除问诊单
     */
    private void deleteInquiry(final int position) {
        String token = CommonUtils.getToken(this);
        // Without a token no request is sent and the row stays in place.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The template is looked up by list position, and the callback removes that same position,
        // so the list must not change in between.
        InquiryTemplateResultVO inquiryTemplate = inquiryList.get(position);
        RequestParams params = new RequestParams();
        // The whole template is serialized with Gson and sent as one JSON string under this key.
        params.put("interrogationTemplateVO", GsonUtils.getGson().toJson(inquiryTemplate));
        params.setUseJsonStreamer(true);
        ApiRequestHelper.startJsonObjectRequest(this, true, params,
                UrlUtil.formatUrl(this, ApiUrls.DELETE_INTERROGATION_TEMPLATE_URL), new RequestCallback() {
                    @Override
                    public void onSuccess(JSONObject obj) throws JSONException {
                    }

                    @Override
                    public void onFailure() {
                        // Removes the row by index, refreshes the list and clears the checked
                        // state so no checked index points at a shifted row.
                        inquiryList.remove(position);
                        adapter.notifyDataSetChanged();
                        lvInquiryList.clearChoices();
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                    }
                });
    }

    private int getInquiryFee() {
        // The same stored integer feeds the price label and, multiplied by 100, the shared
        // template's minimum cost.
        return PrefsHelper.getDefaultInt(this, "inquiry_fee");
    }

    /**
     * 分享到微信
     */
    private void shareInquiry(InquiryTemplateResultVO inquiryTemplateResultVO) {
        if (inquiryTemplateResultVO == null) {
            return;
        }
        RequestParams params = new RequestParams();
        // This mutates the passed template itself: a stored fee of 15 sets minCost to 1500 before
        // serialization.
        inquiryTemplateResultVO.setMinCost(getInquiryFee() * 100);
        params.put("json", GsonUtils.getGson().toJson(inquiryTemplateResultVO));
        params.setUseJsonStreamer(true);
        ApiRequestHelper.startJsonObjectRequest(this, true, params,
                UrlUtil.formatUrl(this, ApiUrls.SHARE_INTERROGATION_URL), new JsonObjectCallback() {

                    @Override
                    public void onSuccess(JSONObject obj) throws JSONException {
                        if (obj == null) {
                            return;
                        }
                        // A response without shareLink shows the same toast as a request error.
                        if (obj.has("shareLink")) {
                            String shareLink = obj.getString("shareLink");
                            // The current user's name goes into the share title. If no user is
                            // found, shareToWechat returns without sharing.
                            UserInfo userInfo = UserInfoDao.getCurrentUserInfo(InquiryFromChatActivity.this);
                            shareToWechat(shareLink, userInfo);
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
     * 返回选中的问诊单
     */
    private InquiryTemplateResultVO getCheckedInquiry() {
        // Zero rendered rows counts as an empty list and shows the add-first toast.
        if (lvInquiryList.getChildCount() > 0) {
            int checkedPos = lvInquiryList.getCheckedItemPosition();
            // With no checked row, getCheckedItemPosition returns INVALID_POSITION, so the user is
            // asked to pick one and null is returned.
            if (ListView.INVALID_POSITION != checkedPos) {
                return inquiryList.get(checkedPos);
            } else {
                CommonUtils.showToast(this, "请选中一条问诊单");
            }
        } else {
            CommonUtils.showToast(this, "请先添加问诊单");
        }
        return null;
    }

    private void loadInquiries() {
        InquiryLoader.loadInquiryList(this, true, new JsonArrayCallback() {

            @Override
            public void onSuccess(JSONArray arr) {
                // The JSON array is parsed into a typed list through a TypeToken because a generic
                // List type cannot be passed as a plain class.
                List<InquiryTemplateResultVO> inquiryTemplateList = GsonUtils.getGson().fromJson(arr.toString(),
                        new TypeToken<List<InquiryTemplateResultVO>>() {
                        }.getType());
                // Sorting uses InquiryTemplateResultVO's natural ordering.
                Collections.sort(inquiryTemplateList);
                // Clear plus addAll keeps the same list instance that the adapter holds.
                inquiryList.clear();
                inquiryList.addAll(inquiryTemplateList);
                // Old checked positions may now point at different templates, so they are dropped.
                lvInquiryList.clearChoices();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initToolbar() {
        // The caller must supply an Integer extra, because it is unboxed straight into an int
        // here.
        transferType = (int) ActivityTransferHelper.getExtra(getIntent());
        toolbar.setTitle("问诊单");
        setSupportActionBar(toolbar);
    }

    private void initListView() {
        // A stored fee of 0 shows the free label, and any other fee shows with a ¥ prefix.
        setPriceText(tvPrice, String.valueOf(getInquiryFee()));
        inquiryList = new ArrayList<>();
        // This activity is passed in and implements OnItemClickListener, which is how row taps
        // reach onItemClick and onItemLongClick.
        adapter = new InquiryListFromChatAdapter(inquiryList, this, this);
        lvInquiryList.setAdapter(adapter);
        lvInquiryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public  void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView's own click only redraws the rows, so the adapter can show the new
                // checked state.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 发送问诊单到患者界面
     */
    private void sendToPatient() {
        InquiryTemplateResultVO inquiryTemplate = getCheckedInquiry();
        if (inquiryTemplate != null) {
            // This activity is registered too, so it also receives this event and its own handler
            // closes the screen.
            EventBus.getDefault().post(new InquiryTemplateHolder(inquiryTemplate));
            finish();
        }
    }

    /**
     * 发送问诊单到微信
     */
    private void sendToWechat() {
        InquiryTemplateResultVO inquiryTemplate = getCheckedInquiry();
        if (inquiryTemplate != null) {
            shareInquiry(inquiryTemplate);
        }
    }

    private void shareToWechat(String shareLink, UserInfo userInfo) {
        // An empty link or a missing user returns without sharing.
        if (TextUtils.isEmpty(shareLink) || userInfo == null) {
            return;
        }
        ShareContentBean shareContent = new ShareContentBean();
        UMWeb media = new UMWeb(shareLink);
        // The title is prefixed with the sender's name, and the thumbnail is the app's share logo.
        media.setTitle(userInfo.getName() + "给你发了一份问诊单");
        media.setDescription("为了让医生准确把握病情，请如实、详尽描述你的情况");
        media.setThumb(new UMImage(this, R.mipmap.logo_umeng_share));
        shareContent.setWeb(media);
        ShareDispatcher.shareToWeixin(this, shareContent);
    }

    private void showItemActions(final int position) {
        CharSequence[] items = { getString(R.string.delete) };
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The menu has a single entry, so any choice leads to the delete confirmation.
                confirmDelete(position);
            }
        }).create().show();
    }

    private void confirmDelete(final int position) {
        new AlertDialog.Builder(this).setMessage("确定要删除该问诊单吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Deletion starts only from the positive button, after that dialog is
                        // dismissed.
                        deleteInquiry(position);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    private void setPriceText(@NonNull TextView tv, String price) {
        // The check is an exact string match: "0" shows the free label, while "15" becomes "¥15".
        // onClick reverses this by mapping the free label to "0" and otherwise dropping the first
        // character.
        if (price.equals("0")) {
            tv.setText("免费");
        } else {
            tv.setText(String.format("¥%s", price));
        }
    }

    public  void openDetail(InquiryTemplateResultVO inquiry) {
        Intent intent = new Intent(this, InquiryTemplateDetailActivity.class);
        Bundle bundle = new Bundle();
        // The template travels as a Serializable inside a nested bundle stored under the "bundle"
        // key, together with transferType.
        bundle.putSerializable("inquiryTemplateResultVO", inquiry);
        bundle.putInt("activity_transfer", transferType);
        intent.putExtra("bundle", bundle);
        RxActivityResult.on(this).startIntent(intent)
                .subscribe(new Consumer<ActivityResult<InquiryFromChatActivity>>() {
                    @Override public void accept(@NonNull ActivityResult<InquiryFromChatActivity> onActivityResult)
                            throws Exception {
                        // If the detail screen returns RESULT_OK, this screen closes as well.
                        if (onActivityResult.getResultCode() == Activity.RESULT_OK) {
                            supportFinishAfterTransition();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(InquiryTemplateResultVO inquiry, int position) {
        openDetail(inquiry);
    }

    @Override
    public void onItemLongClick(InquiryTemplateResultVO inquiry, int position) {
       // A long press goes straight to the delete confirmation.
       confirmDelete(position);
    }

    @OnClick({R.id.tv_send_wechat, R.id.tv_send_patient, R.id.rl_price})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_send_patient:
            sendToPatient();
            break;

        case R.id.tv_send_wechat:
            if(transferType == TYPE_GROUP){
                ToastUtil.showShortToast("群发不支持发到微信");
            }else{
                sendToWechat();
            }

            break;
        case R.id.rl_price:
            // The arrow points up while the fee dialog is open, and onDismiss sets it back down.
            ivArrow.setImageResource(R.drawable.icon_inquiry_fee_top);
            String fee = tvPrice.getText().toString();
            // The label text is turned back into a number, so "¥15" passes "15" and the free label
            // passes "0".
            InquirySettingFeeDialog.newInstance(fee.equals("免费") ? "0" : fee.substring(1, fee.length()), new InquirySettingFeeDialog.FeeListener() {
                @Override
                public void onFeeConfirmed(String fee) {
                    // parseInt throws on anything but an integer string, so the dialog must return
                    // plain digits.
                    PrefsHelper.setDefaultInt(InquiryFromChatActivity.this, "inquiry_fee", Integer.parseInt(fee));
                    setPriceText(tvPrice, fee);
                }

                @Override
                public void onDismiss() {
                    ivArrow.setImageResource(R.drawable.icon_inquiry_fee_down);
                }
            }).show(getSupportFragmentManager(), "InquirySettingFeeDialog");
        // The rl_price case reaches here without its own break, and default only breaks, so
        // nothing more runs.
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_from_chat);
        // Views must be bound before initToolbar and initListView use them.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initToolbar();
        // The list and adapter must exist before loadInquiries, whose callback fills and refreshes
        // them.
        initListView();
        loadInquiries();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.inquiry_new, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public void onEventMainThread(FluentTextHolder holder) {
        loadInquiries();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.inquiry_new) {
            // The cap is checked against the currently loaded list size.
            if (inquiryList.size() < MAX_INQUIRY_COUNT) {
                InquiryEditActivity.start(this);
            } else {
                CommonUtils.showToast(this, "问诊单数量最多为20个");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void onEventMainThread(InquiryTemplateHolder holder) {
        // This fires for every InquiryTemplateHolder, including the one this screen posts in
        // sendToPatient.
        supportFinishAfterTransition();
    }
}
