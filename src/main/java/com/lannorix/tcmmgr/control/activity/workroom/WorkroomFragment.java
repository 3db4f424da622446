/*
 * Drives the home workroom tab: on view creation it shows the cached banners, headline items,
 * doctor profile and home statistics first, then asks the server for fresh copies and writes each
 * reply back under the same AppPrefs key before redrawing. Banner display is handed to a
 * WorkroomHomeController, which calls back through onRefreshRequested, while the headline list is
 * shared in place with a RecyclerView adapter. A floating micro-course player is rebuilt from a
 * show flag plus a JSON cache entry and follows the state of MicroPlayManager's service. EventBus
 * onEventMainThread handlers, live from onAttach to onDestroy, let other screens zero counters,
 * rebind the profile or restore the player.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.MyApplication;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.ActivityVO;
import com.lannorix.tcmmgr.bean.DoctorInfoResultVO;
import com.lannorix.tcmmgr.bean.HeadlineNewsMixResultVO;
import com.lannorix.tcmmgr.bean.HomePageDataVO;
import com.lannorix.tcmmgr.bean.MicroPlayVO;
import com.lannorix.tcmmgr.bean.RollAdVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.constant.AppConstants;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.eprescription.SelfOwnedMedicineLoader;
import com.lannorix.tcmmgr.control.activity.me.ActivityApi;
import com.lannorix.tcmmgr.control.activity.me.DoctorAuthActivity;
import com.lannorix.tcmmgr.control.activity.me.DoctorInfoApi;
import com.lannorix.tcmmgr.control.activity.me.MeActivity;
import com.lannorix.tcmmgr.control.activity.me.capital.CapitalManagerDetailActivity;
import com.lannorix.tcmmgr.control.activity.microcourse.MicroCourseDetailsActivity;
import com.lannorix.tcmmgr.control.activity.patient.AllPatientActivity;
import com.lannorix.tcmmgr.control.activity.patient.NewFansRequestActivity;
import com.lannorix.tcmmgr.control.activity.workroom.adapter.WorkroomNewestAdapter;
import com.lannorix.tcmmgr.control.base.BaseFragment;
import com.lannorix.tcmmgr.control.service.MicroPlayService;
import com.lannorix.tcmmgr.helpers.cache.CacheUtils;
import com.lannorix.tcmmgr.helpers.imageloader.ImageRequest;
import com.lannorix.tcmmgr.helpers.rxresult.ActivityResult;
import com.lannorix.tcmmgr.helpers.rxresult.RxActivityResult;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.database.UserInfoDao;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.BooleanCallback;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.HomeFuncPrefs;
import com.lannorix.tcmmgr.util.MicroPlayManager;
import com.lannorix.tcmmgr.util.NetworkConnectChangedReceiver;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.WeChatServiceUtil;
import com.lannorix.tcmmgr.util.rx.RxHelper;

import app.data.PrefsHelper;
import prefs.AppPrefs;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import callback.JsonObjectCallback;

import event.ClearEvent;
import event.DismissEvent;
import event.EmptyEvent;
import event.MicroPlayEvent;
import event.NamedEntry;
import event.RefreshEvent2;
import event.StatusHolder;
import event.UserInfoChangedEvent;

import image.ImageLoader;

import greendao.UserInfo;


import io.reactivex.functions.Consumer;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页tab页（工作台）
 */

public class WorkroomFragment extends BaseFragment implements WorkroomHomeController.WorkroomRefreshListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * AppPrefs key for the last HomePageDataVO; loadHomePageData writes it, and the two
     * counter-clearing event handlers read it.
     */
    public static final String TOP_DATA_KEY = "top_data";
    /**
     * AppPrefs key for the last banner list; loadRollAds writes it and loadRollAdsAndActivities
     * shows it before any request is made.
     */
    private static final String ROLL_AD_CACHE_KEY = "roll_ad_cache";
    /**
     * AppPrefs key for the doctor profile; refreshDoctorInfo writes it after each successful
     * server fetch, and loadCachedDoctorInfo reads it at startup.
     */
    private static final String DR_INFO_CACHE_KEY = "dr_info_cache";
    private View rootView;
    private WorkroomHomeController presenter;
    /**
     * Created once in initViews and only cleared and refilled after that, so the controller is
     * always handed the same list instance.
     */
    private List<RollAdVO> rollAds;
    /**
     * The same instance is given to newestAdapter, so showHeadlines must change it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<HeadlineNewsMixResultVO> headlines;
    private WorkroomNewestAdapter newestAdapter;
    private NetworkConnectChangedReceiver networkReceiver;
    /**
     * Filled from UserInfoDao when refreshDoctorInfo starts, then changed field by field when the
     * server reply arrives.
     */
    private UserInfo doctorInfo;
    /**
     * Course shown in the floating player, or null when restoreMicroPlay found nothing; the click
     * and MicroPlayEvent handlers act on this value.
     */
    private MicroPlayVO microPlay;

    @BindView(R.id.sr_layout)
    SwipeRefreshLayout srl;
    @BindView(R.id.rl_float_course)
    ConstraintLayout rlFloatCourse;
    @BindView(R.id.iv_float_play)
    AppCompatImageView ivFloatPlay;
    @BindView(R.id.iv_view)
    AppCompatImageView ivView;
    @BindView(R.id.tv_course)
    AppCompatTextView tvCourse;
    @BindView(R.id.iv_delete)
    AppCompatImageView ivDelete;
    @BindView(R.id.v_delete)
    View vDelete;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.auth_status_img)
    ImageView authStatusImg;
    @BindView(R.id.tv_dr_name)
    TextView tvDrName;
    @BindView(R.id.tv_dr_level)
    TextView tvDrLevel;
    @BindView(R.id.tv_new_income)
    TextView tvNewIncome;
    @BindView(R.id.tv_new_patient)
    TextView tvNewPatient;
    @BindView(R.id.tv_all_patient)
    TextView tvAllPatient;
    @BindView(R.id.tv_check_all)
    TextView tvCheckAll;
    @BindView(R.id.tv_call_service)
    TextView tv_call_service;
    @BindView(R.id.rv_newest)
    RecyclerView rvNewest;
    @BindView(R.id.tv_auth_hint)
    TextView tvAuthHint;
    @BindView(R.id.ll_auth_hint)
    LinearLayout llAuthHint;
    @BindView(R.id.tv_go_auth)
    TextView tvGoAuth;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDestroy, so the onEventMainThread handlers receive
        // events for as long as the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.workroom_fix, null);
        // Fills every @BindView field, so it has to run before initViews and anything else that
        // touches a view.
        ButterKnife.bind(this, rootView);

        // initViews creates rollAds, headlines and newestAdapter, which the later show methods
        // fill.
        initViews(rootView);
        // Must come before loadRollAdsAndActivities, because showRollAds passes presenter to
        // bindRollAdsToPresenter, which calls methods on it; a null presenter would fail on the
        // first cached banner list.
        initPresenter();
        loadRollAdsAndActivities();
        loadHeadlineNews();

        loadCachedDoctorInfo();
        refreshDoctorInfo();// 先加载本地信息，再请求服务端更新

        // Shows cached statistics at once; the spinner is stopped when the request succeeds or
        // fails.
        loadHomePageData();

        // Restores the floating player from the cache before the playback manager is started, so
        // the float can appear without waiting for the service.
        restoreMicroPlay();
        initMicroPlayManager();

        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        try {
            // The receiver is created and registered in initViews, so it is only unregistered when
            // that step ran.
            if (networkReceiver != null) {
                getActivity().unregisterReceiver(networkReceiver);
            }
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    //-----------------------------OnClick Methods------------------------//

    /**
     * 去认证
     */
    private void goAuthActivity() {
        Intent intent = new Intent(getActivity(), DoctorAuthActivity.class);
        // Starts the auth screen through RxActivityResult; only a RESULT_OK reply triggers a
        // profile reload, so the auth badge and hint pick up the new status.
        RxActivityResult.on(this)
                .startIntent(intent)
                .subscribe(new Consumer<ActivityResult<WorkroomFragment>>() {
                    @Override
                    public void accept(@NonNull ActivityResult<WorkroomFragment> activityResult) throws Exception {
                        if (activityResult.getResultCode() == Activity.RESULT_OK) {
                            refreshDoctorInfo();
                        }
                    }
                });
    }

    /**
     * 联系客服
     */
    private void callService() {
        WeChatServiceUtil.openCustomerService(getContext());
    }

    /**
     * 点击播放toolbar
     */
    private void openMicroCourseDetail() {
        // Clicks on the float do nothing when no course was restored.
        if (microPlay != null) {
            // 跳转到微课详情
            Intent intent = new Intent(getActivity(), MicroCourseDetailsActivity.class);
            Bundle bundle = new Bundle();
            // The detail screen receives these values inside a nested Bundle stored under the
            // extra key "bundle", not as top-level extras.
            bundle.putString("courseId", microPlay.getCourseId());
            bundle.putString("courseTitle", microPlay.getCourseTitle());
            bundle.putString("coverImageUrl", microPlay.getCoverImageUrl());
            intent.putExtra("bundle", bundle);
            RxActivityResult.on(this)
                    .startIntent(intent)
                    .subscribe(new Consumer<ActivityResult<WorkroomFragment>>() {
                        @Override
                        public void accept(@NonNull ActivityResult<WorkroomFragment> activityResult) throws Exception {
                            // Runs whatever the result code, re-reading the cached play state
                            // because playback may have changed on the detail screen.
                            restoreMicroPlay();
                        }
                    });
        }
    }

    /**
     * 检查首页状态，并通知主界面更新首个选项卡
     */
    private void checkPermissionAndSwitchTab() {
        // The callback result picks the state passed to switchToTab: -1 when it reports true, 0
        // otherwise.
        HomeFuncPrefs.checkHomeRedPoint(getActivity(), new BooleanCallback() {
            @Override
            public void onResult(boolean succ) {
                if(succ) {
                    switchToTab(-1);
                } else {
                    switchToTab(0);
                }
            }
        });
    }

    /**
     * 关闭浮动播放界面
     */
    private void dismissFloatCourse() {
        rlFloatCourse.setVisibility(View.GONE);
        // Clearing this flag stops restoreMicroPlay from showing the float again, even if a
        // StatusHolder event arrives later.
        PrefsHelper.setDefaultBoolean(getContext(), "cache_key_micro_show", false);
        MicroPlayService service = MicroPlayManager.service;
        if (service != null) {
            // The service can be null when it has not been bound yet; in that case only the cached
            // state is cleared.
            service.stopAndRewind();
        }
        // Removes the stored course JSON too, so flag and cache both say that no course is shown.
        CacheUtils.remove(getContext(), CacheUtils.MICRO_PLAY_KEY);
    }

    //-----------------------------OnClick Methods------------------------//

    private void loadRollAdsAndActivities() {
        // 读取本地活动banner缓存数据
        List<RollAdVO> cachedBaners = AppPrefs.get(ROLL_AD_CACHE_KEY, null);
        // Shows cached banners at once; showRollAds ignores a null or empty list, so a first
        // launch shows nothing until the request returns.
        showRollAds(cachedBaners);
        // 获取活动列表数据
        ActivityApi.fetchActivities(getContext(), false, new ActivityApi.ActivityListCallback() {
            @Override
            public void onActivitiesLoaded(List<ActivityVO> activitiyies) {
                // 缓存活动信息
                AppPrefs.put("activityList", activitiyies);
                // 加载轮播图
                if (getActivity() != null) {
                    loadRollAds();
                }
            }
        }, "");
    }

    private void restoreMicroPlay() {
        // 读取是否显示
        boolean show = PrefsHelper.getDefaultBoolean(getContext(), "cache_key_micro_show");
        if (show) {
            // 读取最后的状态
            MicroPlayVO cachedVO = null;
            String newestPlay = CacheUtils.getString(getActivity(), CacheUtils.MICRO_PLAY_KEY);
            // With an empty cache entry cachedVO stays null, so microPlay is reset and
            // showMicroPlayFloat hides the float.
            if (!StringUtils.isEmpty(newestPlay)) {
                cachedVO = new Gson().fromJson(newestPlay, MicroPlayVO.class);
            }
            this.microPlay = cachedVO;// 更新当前的播放课程对象

            // 显示浮动课堂
            showMicroPlayFloat(cachedVO);// 显示微课堂浮动视图
        }
    }

    private void initPresenter() {
        presenter = new WorkroomHomeController(getActivity());
        // The controller finds its own views in the same inflated root that ButterKnife bound.
        presenter.initViews(rootView);// 初始化页面控件
    }

    /**
     * 加载头条快讯和推荐图文
     */
    private void loadHeadlineNews() {
        // Cached headlines under "head_line_three" are shown first; the request below asks for
        // page 1 with 3 items, matching what this key holds.
        List<HeadlineNewsMixResultVO> cachedVO = AppPrefs.get("head_line_three", null);
        showHeadlines(cachedVO);// 显示图文信息

        RequestParams params = new TokenRequestParams(getActivity());
        params.put("pageIndex", 1);
        params.put("pageSize", 3);
        ApiRequestHelper.requestJsonArray(getActivity(), false, params, ApiUrls.COURSE_GET_MIX_LIST_URL, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray juArray) {
                List<HeadlineNewsMixResultVO> mixVOList = GsonUtils.getGson().fromJson(juArray.toString(), new TypeToken<List<HeadlineNewsMixResultVO>>() {
                }.getType());
                // The reply is cached before display so the next launch starts with it; errors are
                // ignored, and the cached list stays on screen.
                AppPrefs.put("head_line_three", mixVOList);
                showHeadlines(mixVOList);
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {

            }
        });
    }

    private void initMicroPlayManager() {
        // 初始化微课播放控制器
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MicroPlayManager.startAndBind(getActivity());
            }
        });
    }

    private void initViews(View rootView) {
        rollAds = new ArrayList<>();
        headlines = new ArrayList<>();
        // The adapter shares the headlines list, which is why showHeadlines only calls
        // notifyDataSetChanged after refilling it.
        newestAdapter = new WorkroomNewestAdapter(headlines, getActivity());
        // 注册网络状态变化监听器
        networkReceiver = new NetworkConnectChangedReceiver();
        registerNetworkReceiver();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNewest.setLayoutManager(layoutManager);
        rvNewest.setAdapter(newestAdapter);

        // Pull-to-refresh reloads only the home statistics (see onRefresh); banners, headlines and
        // profile are not reloaded.
        srl.setOnRefreshListener(this);
        srl.setColorSchemeResources(R.color.colorAccent);
    }

    private void registerNetworkReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            // The filter covers general connectivity changes plus Wi-Fi on/off state and Wi-Fi
            // network state.
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            getActivity().registerReceiver(networkReceiver, filter);
        } catch (Exception e) {

        }
    }

    private void loadRollAds() {
        // 如果未登录，则不发送请求
        String accessToken = CommonUtils.getToken(getContext());
        // Without an access token no banner request is sent, and whatever cached banners were
        // shown stay in place.
        if (StringUtils.isEmpty(accessToken)) {
            return;
        }

        // 加载首页轮播图数据
        TokenRequestParams params = new TokenRequestParams(getContext());
        ApiRequestHelper.requestJsonArray(getContext(), false, params, ApiUrls.LIST_INDEX_BANNER_URL, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray juArray) {
                List<RollAdVO> ads = GsonUtils.getGson().fromJson(juArray.toString(), new TypeToken<List<RollAdVO>>() {
                }.getType());
                // Cached before display, so the next launch shows this set before its own request
                // finishes.
                AppPrefs.put(ROLL_AD_CACHE_KEY, ads);
                showRollAds(ads);
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {

            }
        });
    }

    /**
     * 将轮播图数据交给控制器显示
     */
    private void bindRollAdsToPresenter(@NonNull WorkroomHomeController presenter) {
        // Runs each time a non-empty banner list arrives: it sets the listener, re-applies the
        // adapters, then passes the shared rollAds list.
        presenter.setRefreshListener(this);// 刷新界面的监听器
        presenter.applyAdapters();
        if (rollAds != null) {
            presenter.updateAds(rollAds);// 更新轮播图数据
        }
    }

    private void showRollAds(List<RollAdVO> ads) {
        // An empty reply does not clear the screen; for example, if the server returns [] after
        // the cache showed 4 banners, rollAds keeps those 4.
        if (ads != null && ads.size() > 0) {
            rollAds.clear();
            rollAds.addAll(ads);
            bindRollAdsToPresenter(presenter);
        }
    }

    private void loadHomePageData() {
        // 加载本地缓存
        HomePageDataVO cachedHomePageData = AppPrefs.get(TOP_DATA_KEY, null);
        // showHomePageStats ignores null, so a first launch keeps the layout defaults until the
        // request below succeeds.
        showHomePageStats(cachedHomePageData);

        TokenRequestParams params = new TokenRequestParams(getContext());
        ApiRequestHelper.requestJsonObject(getContext(), false, params, ApiUrls.GET_INDEX_HEAD_INFO_URL, new JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject juObject) throws JSONException {
                // The spinner is stopped here and in onError, so a pull-to-refresh always ends
                // whatever the request outcome.
                srl.setRefreshing(false);
                HomePageDataVO vo = GsonUtils.getGson().fromJson(juObject.toString(), HomePageDataVO.class);
                // 显示到界面
                AppPrefs.put(TOP_DATA_KEY, vo);
                showHomePageStats(vo);
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {
                srl.setRefreshing(false);
            }
        });
    }

    private void loadCachedDoctorInfo() {
        // Only a cached profile is bound; with no entry the header keeps its layout defaults until
        // refreshDoctorInfo completes.
        UserInfo cachedUserInfo = AppPrefs.get(DR_INFO_CACHE_KEY, null);
        if (cachedUserInfo != null) {
            bindDoctorInfo(cachedUserInfo);
        }
    }

    private void bindDoctorInfo(UserInfo doctorInfo) {
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        // The avatar is cropped to a circle; the default doctor drawable is shown while loading
        // and when the load fails.
        builder.setUrl(doctorInfo.getAvatarUrl())
                .setImageView(ivHead)
                .setCircleCrop(true)
                .setPlaceholderResId(R.drawable.icon_default_docter)
                .setErrorResId(R.drawable.icon_default_docter);
        com.lannorix.tcmmgr.helpers.imageloader.ImageLoader.getInstance().load(getActivity(), builder.build());
        tvDrName.setText(doctorInfo.getName());
        // 判断用户认证状态
        int status = doctorInfo.getStatus();
        // Status 3 or 4 shows the hint row and makes it clickable; clicks go to onClick and open
        // the auth screen. Status 2 shows a different hint with no click and no go-auth button.
        // Status 1 shows the auth icon and title and hides the hint. Any other value leaves all
        // these views as they were.
        if (status == 3 || status == 4) {
            authStatusImg.setImageResource(R.drawable.un_auth);
            tvDrLevel.setText("");
            llAuthHint.setVisibility(View.VISIBLE);
            // Re-attaches the click that the other branches remove with setOnClickListener(null),
            // overriding the binding ButterKnife made for this id.
            llAuthHint.setOnClickListener(this);
            tvAuthHint.setText("成功认证可使用工作室等高级功能");
            tvGoAuth.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            authStatusImg.setImageResource(R.drawable.un_auth);
            tvDrLevel.setText("");
            llAuthHint.setVisibility(View.VISIBLE);
            llAuthHint.setOnClickListener(null);
            tvAuthHint.setText("认证资料已提交，我们会在2个工作日内认证完成");
            tvGoAuth.setVisibility(View.GONE);
        } else if(status == 1) {
            authStatusImg.setImageResource(R.drawable.auth);
            tvDrLevel.setText(doctorInfo.getTitle());
            llAuthHint.setVisibility(View.GONE);
            llAuthHint.setOnClickListener(null);
        }
    }

    /**
     * 显示微课堂浮动视图，并按播放状态切换按钮
     *
     * @param vo 当前播放的课程，为空时隐藏
     */
    private void showMicroPlayFloat(MicroPlayVO vo) {
        // The button icon follows the service state, and the delete controls are shown and
        // clickable only while playback is paused; with no service yet the icon and delete
        // controls are not changed.
        if (vo != null) {
            rlFloatCourse.setVisibility(View.VISIBLE);
            ImageLoader.loadThumbnail(getActivity(), vo.getCoverImageUrl(), ivView, 150);
            tvCourse.setText(vo.getCourseTitle());
            if (MicroPlayManager.service != null) {
                if (MicroPlayManager.service.isPlaying()) {
                    ivFloatPlay.setImageResource(R.drawable.icon_media_stop);
                    ivDelete.setVisibility(View.GONE);
                    ivDelete.setOnClickListener(null);
                    vDelete.setOnClickListener(null);
                } else {
                    ivFloatPlay.setImageResource(R.drawable.icon_media_start);
                    ivDelete.setVisibility(View.VISIBLE);
                    ivDelete.setOnClickListener(this);
                    vDelete.setOnClickListener(this);
                }
            }
        } else {
            rlFloatCourse.setVisibility(View.GONE);
        }
    }

    private void switchToTab(int state) {
        // Only updates the badge when hosted by MainTabActivity; the count argument is always 0
        // for the first tab, and only the state varies.
        if (getActivity() != null && getActivity() instanceof MainTabActivity) {
            ((MainTabActivity) getActivity()).setBadgeCount(0, state);
        }
    }

    /**
     * 显示头条图文
     *
     * @param ads 图文信息
     */
    private void showHeadlines(List<HeadlineNewsMixResultVO> ads) {
        // Null or empty lists keep the current items, matching showRollAds.
        if (ads != null && ads.size() > 0) {
            headlines.clear();
            headlines.addAll(ads);
            newestAdapter.notifyDataSetChanged();
        }
    }

    private void showHomePageStats(HomePageDataVO vo) {
        if (vo != null) {
            // The income value goes through its string form into parseDouble before
            // percentToDecimal converts it; the text is only set when a result comes back and the
            // view is bound.
            BigDecimal myIncome = SelfOwnedMedicineLoader.percentToDecimal(Double.parseDouble(String.valueOf(vo.getAdditionalIncome())));
            if (myIncome != null && tvNewIncome != null) {
                tvNewIncome.setText(myIncome + "");
            }
            tvNewPatient.setText(vo.getAdditionalPatient() + "");
            tvAllPatient.setText(vo.getTotalPatient() + "");
        }
    }

    /**
     * 刷新医师信息
     */
    public void refreshDoctorInfo() {
        // The provider loads the stored user into the doctorInfo field, and the subscriber then
        // asks the server for the latest profile, so the server callback changes that same object.
        RxHelper.fromProvider(new RxHelper.ValueProvider<UserInfo>() {
            @Override
            public UserInfo get() {
                doctorInfo = UserInfoDao.getCurrentUserInfo(getActivity());
                return doctorInfo;
            }
        }).subscribe(new Consumer<UserInfo>() {
            @Override
            public void accept(@NonNull UserInfo userInfo) throws Exception {
                DoctorInfoApi.fetchDoctorInfo(getActivity(), new DoctorInfoApi.DoctorInfoCallback() {
                    @Override
                    public void onDoctorInfo(DoctorInfoResultVO doctorInfoVO) {
                        // Marks the profile as fetched, so onHiddenChanged stops calling this
                        // method again when the tab is shown.
                        dataReady = true;

                        // A blank server name is replaced with the visitor string resource, so the
                        // header never shows an empty name.
                        if (StringUtils.isEmpty(doctorInfoVO.getName())) {
                            doctorInfo.setName(MyApplication.getInstance().getString(R.string.visitor));
                        } else {
                            doctorInfo.setName(doctorInfoVO.getName());
                        }
                        doctorInfo.setAvatarUrl(doctorInfoVO.getAvatarUrl());
                        doctorInfo.setStatus(doctorInfoVO.getStatus()); // 认证状态
                        doctorInfo.setTitle(doctorInfoVO.getTitle());
                        doctorInfo.setQrcodeUrl(doctorInfoVO.getQrcodeUrl());
                        // The DAO save, the cache write and the rebind only happen while the
                        // fragment is attached; a reply arriving after detach only changes the
                        // in-memory object.
                        if (getActivity() != null) {
                            UserInfoDao.saveUserInfo(getActivity(), doctorInfo);
                            AppPrefs.put(DR_INFO_CACHE_KEY, doctorInfo);// 更新缓存
                            bindDoctorInfo(doctorInfo);//绑定医师信息到界面
                        }
                    }
                }, false);
            }
        });
    }

    /**
     * 控制器通知刷新界面
     */
    @Override
    public void onRefreshRequested() {
        // The controller's refresh request only re-checks the home red point and updates the first
        // tab's badge; no data is reloaded.
        checkPermissionAndSwitchTab();
    }

    @Override
    @OnClick({R.id.ll_dr_info, R.id.tv_check_all, R.id.ll_all_patient, R.id.ll_new_income, R.id.ll_new_patient, R.id.tv_call_service, R.id.ll_auth_hint, R.id.rl_float_course, R.id.iv_float_play, R.id.iv_delete, R.id.v_delete})
    public void onClick(View v) {
        // Each listed id opens a screen or calls one of the private helpers above; ids with no
        // case do nothing.
        switch (v.getId()) {
            case R.id.ll_dr_info:
                CommonUtils.startActivity(getContext(), MeActivity.class);
                break;
            case R.id.tv_check_all:
                CommonUtils.startActivity(getActivity(), HeadListActivity.class);
                break;
            case R.id.ll_all_patient:
                CommonUtils.startActivity(getContext(), AllPatientActivity.class);
                break;
            case R.id.ll_new_income:
                CommonUtils.startActivity(getContext(), CapitalManagerDetailActivity.class);
                break;
            case R.id.ll_new_patient:
                CommonUtils.startActivity(getContext(), NewFansRequestActivity.class);
                break;
            case R.id.tv_call_service:
                callService();
                break;
            case R.id.rl_float_course:
                openMicroCourseDetail();
                break;
            case R.id.iv_float_play:
                // Toggles playback of the restored course, and the manager updates the play/stop
                // icon it is given.
                MicroPlayManager.togglePlay(getActivity(), microPlay, ivFloatPlay);
                break;
            case R.id.iv_delete:
            case R.id.v_delete:
                dismissFloatCourse();
                break;
            case R.id.ll_auth_hint:
                goAuthActivity();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the statistics only; loadHomePageData stops the spinner when the
        // request ends.
        loadHomePageData();
    }

    /**
     * 清零新增收益
     *
     * @param refreshEvent2
     */
    public void onEventMainThread(RefreshEvent2 refreshEvent2) {
        HomePageDataVO cachedHomePageData = AppPrefs.get(TOP_DATA_KEY, null);
        if (cachedHomePageData != null) {
            // The object read from AppPrefs is changed but not written back here; only the
            // on-screen value is reset to "0.00".
            cachedHomePageData.setAdditionalIncome(0);
        }
        tvNewIncome.setText("0.00");
    }

    /**
     * 清零新增患者
     *
     * @param clearEvent
     */
    public void onEventMainThread(ClearEvent clearEvent) {
        HomePageDataVO cachedHomePageData = AppPrefs.get(TOP_DATA_KEY, null);
        if (cachedHomePageData != null) {
            // As with income, the object from AppPrefs is zeroed but not written back here, and
            // the view shows 0.
            cachedHomePageData.setAdditionalPatient(0);
        }
        tvNewPatient.setText("" + 0);
    }

    /**
     * 按消息来源刷新页面视图
     *
     * @param entry 消息对象
     */
    public void onEventMainThread(NamedEntry entry) {
        String name = entry.getName();
        // Any of these source names triggers the badge check and re-applies the controller
        // adapters; names not listed here and not "5" are ignored.
        if (name.equals("from_new_banner") ||
                name.equals("from_new_appoint") || name.equals("12")
                || name.equals("from_order_list") || name.equals("3") ||
                entry.getName().equals("from_capital_detail") || name.equals("16") ||
                name.equals("_from_micro_course") || name.equals(AppConstants.MICRO_COURSE_FROM) ||
                name.equals("_from_dynamic")) {
            checkPermissionAndSwitchTab();
            if (presenter != null) {
                presenter.applyAdapters();
            }
        }

        else if(name.equals("5")) {
            // For "5" the title must be a numeric string; a non-numeric title throws
            // NumberFormatException.
            int authStatus = Integer.valueOf(entry.getTitle());
            // Only statuses 1 and 4 reload the stored user and rebind the header.
            if(authStatus == 1 || authStatus == 4) {
                UserInfo doctorInfo = UserInfoDao.getCurrentUserInfo(getActivity());
                bindDoctorInfo(doctorInfo);
            }
        }
    }

    /**
     * 更新用户信息
     *
     * @param eventMainThread
     */
    public void onEventMainThread(UserInfoChangedEvent eventMainThread) {
        // Rebinds from the local DAO copy only; no server request is made.
        UserInfo doctorInfo = UserInfoDao.getCurrentUserInfo(getActivity());
        bindDoctorInfo(doctorInfo);
    }

    /**
     * 自定义事件
     *
     * @param emptyEvent
     */
    public void onEventMainThread(EmptyEvent emptyEvent) {

    }

    /**
     * 开始播放课程
     *
     * @param event
     */
    public void onEventMainThread(MicroPlayEvent event) {
        // Ignored while the host activity is finishing; otherwise a listener is added for the
        // current course and button before playback starts.
        if (!getActivity().isFinishing()) {
            // 添加播放监听器
            MicroPlayManager.addListener(new MicroPlayManager.PlaybackListener(getActivity(), microPlay, ivFloatPlay));
            // 开始播放
            MicroPlayManager.startPlayback(microPlay, ivFloatPlay);
        }
    }

    public void onEventMainThread(StatusHolder event) {
        // 恢复界面
        int status = event.getStatus();
        // Any of these three statuses rebuilds the float from the show flag and cache; other
        // statuses leave it unchanged.
        if (status == StatusHolder.STATUS_STOPPED
                || status == StatusHolder.STATUS_PLAYING
                || status == StatusHolder.STATUS_SAVED) {
            restoreMicroPlay();
        }
    }

    /**
     * 隐藏浮动窗口
     *
     * @param eventMainThread
     */
    public void onEventMainThread(DismissEvent eventMainThread) {
        // Only hides the view and leaves the show flag and cache untouched, so a later
        // restoreMicroPlay can show the float again.
        rlFloatCourse.setVisibility(View.GONE);
    }

    /**
     * 点击选项卡刷新界面的情形
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab becomes visible the statistics are reloaded, while the profile is
        // fetched again only until one server fetch has succeeded.
        if (!hidden) {
            if (!dataReady) {
                refreshDoctorInfo();// 刷新用户信息
            }
            loadHomePageData();// 刷新首页统计数据
        }
    }
}
