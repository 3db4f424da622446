/*
 * Shows the list of quick-reply groups and lets the user open, add or delete them. initViews
 * attaches the adapter over the base class's items and calls onRefresh. loadShotcuts fetches the
 * groups, passes them to onDataReceived and switches between the list and the empty view. Adding
 * goes through ShotcutAddDialog and is refused once items holds 10 groups; on success it reloads
 * and opens the new group. Deleting needs a long-press menu and a confirmation, and on success
 * reloads and posts refresh action 5. The activity registers on EventBus in onCreate and reloads
 * on refresh actions 1, 2 or 3.
 */
package com.lannorix.tcmmgr.control.activity.followup.shotcut;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.ShotcutVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.adapter.followup.shotcut.ShotcutManagerAdapter;
import com.lannorix.tcmmgr.control.base.BaseListActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.ActivityTransferHelper;
import com.lannorix.tcmmgr.util.DialogUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.widget.common.EmptyView;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import callback.JsonObjectCallback;
import callback.JsonStringCallback;

import de.greenrobot.event.EventBus;

import event.RefreshEvent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShotcutManagerActivity extends BaseListActivity<ShotcutVO> implements ShotcutManagerAdapter.ManagerActionListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.xrv_view)
    XRecyclerView xrvView;
    @BindView(R.id.ll_shorcut)
    LinearLayout llShorcut;
    @BindView(R.id.ev_view)
    EmptyView evView;

    /**
     * Built over items, with this activity as its ManagerActionListener for clicks and long
     * presses.
     */
    private ShotcutManagerAdapter adapter;
    /**
     * A client-side cap that onClick checks against items.size() before opening the add dialog.
     */
    private static final int MAX_SHOTCUT_COUNT = 10;


    /**
     * Only the positive button leads to deleteShotcut.
     */
    private void confirmDeleteShotcut(ShotcutVO item) {
        DialogUtils.showConfirmDialog(this, R.string.warm_prompt, R.string.group_delete_title, R.string.confirm, R.string.cancel, new DialogUtils.DialogClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        if (DialogInterface.BUTTON_POSITIVE == which) {
                            deleteShotcut(item);
                        }
                    }
                });
    }

    /**
     * Sends only categoryId. With JsonStringCallback the result comes through onSuccess(String),
     * which reloads the list and posts refresh action 5.
     */
    private void deleteShotcut(ShotcutVO shotcut) {
        if(shotcut == null){
            return;
        }
        RequestParams params = new TokenRequestParams(this);
        params.put("categoryId",shotcut.getCategoryId());

        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, params, ApiUrls.DELETE_QUICK_REPLY_CATEGORY_URL,
                new JsonStringCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {

                    }

                    @Override
                    public void onSuccess(String s) throws JSONException {
                        loadShotcuts();
                        postRefreshEvent(5);
                    }
                });

    }

    /**
     * Always sends showAll=true. onError does nothing, so a failed request leaves the list and the
     * empty view as they were.
     */
    private void loadShotcuts() {
        RequestParams params = new TokenRequestParams(this);
        params.put("showAll","true");

        ApiRequestHelper.startJsonArrayRequest(this, true, params,
                ApiUrls.GET_QUICK_REPLY_CATEGORY_LIST_URL, new JsonArrayCallback() {

                    @Override
                    public void onSuccess(JSONArray jsonArray) {
                        // TypeToken keeps the List<ShotcutVO> element type, so Gson builds
                        // ShotcutVO objects rather than generic maps.
                        List<ShotcutVO> list = GsonUtils.getGson().fromJson(jsonArray.toString(),new TypeToken<List<ShotcutVO>>(){}.getType());
                        onDataReceived(list);
                        updateEmptyState();
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Runs after onDataReceived, so it sees the list just received. A null list and an empty list
     * both show the empty view and hide the recycler.
     */
    private void updateEmptyState() {
        if (items != null && items.size() > 0) {
            evView.setVisibility(View.GONE);
            xrvView.setVisibility(View.VISIBLE);
        } else {
            evView.setVisibility(View.VISIBLE);
            xrvView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends only the name. On success it starts the reload and then opens the returned group in
     * ShotcutTitleDetailActivity without waiting for the reload to finish.
     */
    private void addShotcut(ShotcutVO shotcut) {
        if(shotcut == null){
            return;
        }
        RequestParams params = new TokenRequestParams(this);
        params.put("name",shotcut.getName());

        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, params, ApiUrls.SAVE_QUICK_REPLY_CATEGORY_URL, new JsonObjectCallback(){

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                loadShotcuts();
                ShotcutVO title = GsonUtils.getGson().fromJson(jsonObject.toString(), ShotcutVO.class);
                Intent intent = ActivityTransferHelper.createIntent(getBaseContext(), ShotcutTitleDetailActivity.class, title);
                startActivity(intent);
            }
        });
    }

    private void postRefreshEvent(int action){
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.setAction(action);
        EventBus.getDefault().post(refreshEvent);
    }


    /**
     * The menu has a single entry at index 0, which leads to the delete confirmation; any other
     * index does nothing.
     */
    @Override public void onItemLongClick(final ShotcutVO item) {
        DialogUtils.showTextListDialog(this, new String[]{getString(R.string.delete)},
                new DialogUtils.DialogClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                confirmDeleteShotcut(item);
                                break;
                            default:
                                break;
                        }
                    }
                });

    }

    /**
     * Base-class callback that asks the server for the whole list again.
     */
    @Override
    public void onLoadComplete() {
        loadShotcuts();
    }

    @Override
    public void onItemClick(ShotcutVO item) {
        Intent intent = ActivityTransferHelper.createIntent(this, ShotcutTitleDetailActivity.class, item);
        startActivity(intent);
    }

    /**
     * The toolbar is made the action bar before its title is set. The adapter is attached and pull
     * loading turned off before onRefresh is called.
     */
    @Override
    protected void initViews() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getResources().getString(R.string.shotcut_manager_title));
        adapter = new ShotcutManagerAdapter(this, items, this);
        setRecyclerView(xrvView);
        setAdapter(adapter);
        disablePullLoad();
        onRefresh();

    }

    @OnClick(R.id.ll_shorcut)
    public void onClick() {
        // With 10 groups loaded, 10 >= 10, so only the toast appears; with 9, the add dialog
        // opens.
        if (items.size() >= MAX_SHOTCUT_COUNT) {
            ToastUtil.showShortToast("分组最多只能"+MAX_SHOTCUT_COUNT+"个");
        } else {
            // The dialog opens with no existing group, and onSave passes the entered group to
            // addShotcut.
            ShotcutAddDialog.newInstance(null,
                    new ShotcutAddDialog.ShotcutAddListener() {
                        @Override
                        public void onSave(ShotcutVO shotcut) {
                            addShotcut(shotcut);
                        }
                    }).show(getSupportFragmentManager(), "ShotcutAddDialog");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shotcut_manager);
        ButterKnife.bind(this);
        // Registration here is what lets onEventMainThread receive RefreshEvents.
        EventBus.getDefault().register(this);
        initViews();
    }

    /**
     * Delivered on the main thread. Only actions 1, 2 and 3 reload, so the action 5 this class
     * posts after a delete does not cause a second reload.
     */
    public void onEventMainThread(RefreshEvent event) {

        if(event.getAction() == 1 || event.getAction() == 2 || event.getAction() == 3){
            loadShotcuts();
        }
    }
}
