/*
 * Shows a help screen with three parts: a list of help entries fetched from the server, an
 * assistant header read from the local cache, and buttons for phone and online consultation.
 * onCreate binds the views and then calls initViews, which must create mItemList and mAdapter
 * before loadHelpList runs, because the request callback appends into that same list and then
 * notifies the adapter. Tapping an entry opens PharmacyHomeHelpActivity with the HelpVo passed as
 * the "helpVo" extra. The phone button calls AuthUtil.callPhone, and onRequestPermissionsResult
 * repeats that call once every returned permission is granted.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.HelpVo;
import com.lannorix.tcmmgr.bean.UserInfoResultVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.adapter.patient.PharmacyHomeHelpAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.helpers.RxSchedulers;
import com.lannorix.tcmmgr.helpers.cache.CacheUtils;
import com.lannorix.tcmmgr.helpers.imageloader.ImageLoader;
import com.lannorix.tcmmgr.helpers.imageloader.ImageRequest;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.AuthUtil;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.util.WeChatServiceUtil;

import callback.JsonArrayCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import io.reactivex.functions.Consumer;

public class PharmacyHomeHelpListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_avater)
    AppCompatImageView ivAvater;
    @BindView(R.id.tv_assistant)
    AppCompatTextView tvAssistant;
    @BindView(R.id.tv_tel_counsel)
    AppCompatTextView tvTelCounsel;
    @BindView(R.id.tv_online_counsel)
    AppCompatTextView tvOnlineCounsel;
    /**
     * Adapter that renders mItemList; it holds that list, so the list is changed in place and the
     * adapter is told to refresh.
     */
    private PharmacyHomeHelpAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; loadHelpList appends to it.
     */
    private List<HelpVo> mItemList;
    /**
     * Last assistant info delivered by loadUserInfo.
     */
    private UserInfoResultVO userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_list);
        ButterKnife.bind(this);
        // initViews has to run first, because both loaders below write into the views and the list
        // it sets up.
        initViews();
        loadHelpList();
        loadUserInfo();
    }

    private void loadUserInfo() {
        // Reads the cached assistant info on an IO thread and delivers it on the main thread,
        // where the views may be touched; a null value leaves the header as laid out.
        CacheUtils.getObservable(this, CacheUtils.DOCTOR_ASSISTANT_USER_INFO_KEY, UserInfoResultVO.class)
                .compose(RxSchedulers.<UserInfoResultVO>ioToMainTransformer())
                .subscribe(new Consumer<UserInfoResultVO>() {
                    @Override
                    public void accept(UserInfoResultVO userInfoResultVO) throws Exception {
                        if (userInfoResultVO != null) {
                            userInfo = userInfoResultVO;
                            showUserInfo(userInfoResultVO);
                        }
                    }
                });
    }

    private void showUserInfo(UserInfoResultVO userInfoResultVO) {
        String userName;
        // Prefers the remark over the user name when the remark is non-empty; for example, remark
        // "A" with name "B" shows "A", and an empty remark shows "B".
        if (StringUtils.isNotEmpty(userInfoResultVO.getRemark())){
            userName = userInfoResultVO.getRemark();
        }else{
            userName = userInfoResultVO.getUserName();
        }
        // The chosen name fills the placeholder in the pharmacy_help_assistant format string.
        tvAssistant.setText(String.format(getString(R.string.pharmacy_help_assistant), userName));
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        // The avatar is cropped to a circle, and default_avater is set as its placeholder image.
        builder.setImageView(ivAvater).setUrl(userInfoResultVO.getAvatarUrl()).setCircleCrop(true).setPlaceholderResId(R.drawable.default_avater);
        ImageLoader.getInstance().load(this, builder.build());
    }

    private void loadHelpList() {
        // The request carries the token parameters; on success the JSON array is parsed into
        // HelpVo objects.
        ApiRequestHelper.requestJsonArray(this, true, new TokenRequestParams(this),
                ApiUrls.GET_HELP_LIST_URL, new JsonArrayCallback() {
                    @Override
                    public void onSuccess(JSONArray rs) {
                        // A TypeToken is needed so that Gson knows the element type of the generic
                        // List at runtime.
                        List<HelpVo> list = GsonUtils.getGson().fromJson(rs.toString(),
                                new TypeToken<List<HelpVo>>() {
                                }.getType());
                        // Each successful response is appended, not swapped in, so calling this
                        // twice would show the entries twice.
                        mItemList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    protected void initViews() {
        toolbar.setTitle(R.string.help);
        setSupportActionBar(toolbar);
        mItemList = new ArrayList<>();
        mAdapter = new PharmacyHomeHelpAdapter(mItemList);
        // Vertical scrolling is disabled on the list itself through its layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnHelpClickListener(new PharmacyHomeHelpAdapter.OnHelpClickListener() {
            @Override
            public void onHelpClick(HelpVo helpVo) {
                Intent intent = new Intent(PharmacyHomeHelpListActivity.this, PharmacyHomeHelpActivity.class);
                intent.putExtra("helpVo",helpVo);
                startActivity(intent);
            }
        });
        // The activity is the click listener for both buttons; onClick dispatches on the view id.
        tvTelCounsel.setOnClickListener(this);
        tvOnlineCounsel.setOnClickListener(this);
    }

    @Override
    public void onClick(View onClikView) {
        // The base class handling runs first, then the two consultation buttons are handled by id.
        super.onClick(onClikView);
        switch (onClikView.getId()){
            case R.id.tv_tel_counsel:
                AuthUtil.callPhone(this,getString(R.string.serve_phone_content));
                break;
            case R.id.tv_online_counsel:
                WeChatServiceUtil.openCustomerService(this);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array does nothing: no toast and no call.
        if(grantResults.length > 0){
            // A single denied permission shows a short toast and returns without dialing; dialing
            // happens only after every entry is granted.
            for (int i : grantResults){
                if(i != PackageManager.PERMISSION_GRANTED){
                    ToastUtil.showShortToast("没有拨号权限");
                    return;
                }
            }
            AuthUtil.callPhone(this,getString(R.string.serve_phone_content));
        }
    }
}
