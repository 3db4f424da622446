/*
 * Lets the doctor pick patient groups and turns the patients in them into the recipient list for a
 * group message. onCreate binds views, builds the adapter over the base class's items with
 * selectedGroups as its selection list, and starts the load. onLoadComplete fetches the doctor's
 * groups and hands them to the base list. Taps toggle single groups and the all-check row toggles
 * every group. The next button merges the chosen groups' patients and opens
 * GroupSendMessageActivity when the merged count is between 2 and 300.
 */
package com.lannorix.tcmmgr.control.activity.followup.group;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PatientGroupItemVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.adapter.patient.GroupChooseGroupAdapter;
import com.lannorix.tcmmgr.control.base.BaseListActivity;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.ActivityTransferHelper;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.widget.common.EmptyView;

import callback.ErrorCallback;
import callback.JsonArrayCallback;

import greendao.UserResultDBVOV1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import listener.OnItemClickListener;

import org.json.JSONArray;

/**
 * 按分组选择病人界面
 */
public class GroupChooseGroupActivity extends BaseListActivity<PatientGroupItemVO> implements OnItemClickListener<PatientGroupItemVO> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.xrv_view)
    XRecyclerView xrvView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.bottomDivider)
    View bottomDivider;
    @BindView(R.id.titlebar)
    FrameLayout titlebar;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.ll_allcheck)
    LinearLayout llAllcheck;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    private GroupChooseGroupAdapter groupAdapter;
    /**
     * The same list object is given to the adapter, so adding or removing here changes what the
     * adapter shows as selected after notifyDataSetChanged.
     */
    private List<PatientGroupItemVO> selectedGroups = new ArrayList<>();
    /**
     * Tracks whether every loaded group is selected; toggleSelectAll reads it, and
     * updateSelectionState recomputes it after each single toggle.
     */
    private boolean allChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_choose_group);
        ButterKnife.bind(this);
        initViews();
        loadDataAndComplete();
    }

    protected void initViews() {
        toolbar.setTitle("分组病人");
        setSupportActionBar(toolbar);
        groupAdapter = new GroupChooseGroupAdapter(items, this);
        groupAdapter.setSelectedItems(selectedGroups);
        setRecyclerView(xrvView);
        setAdapter(groupAdapter);
    }

    @Override
    public void onLoadComplete() {
        // Without a stored token the method returns without sending a request.
        if (StringUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }
        JsonArrayCallback jsonArrayCallback = new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray response) {
                // The TypeToken supplies the generic List<PatientGroupItemVO> type, which Gson
                // cannot read from a plain class literal.
                List<PatientGroupItemVO> groups = GsonUtils.getGson().fromJson(response.toString(), new TypeToken<List<PatientGroupItemVO>>() {
                }.getType());
                onDataReceived(groups);
                updateEmptyState(groups);
            }
        };

        // On failure only the refresh indicator is stopped; the list and empty view keep their
        // previous state.
        ErrorCallback errorCallback = new ErrorCallback() {
            @Override
            public void onError() {
                stopRefreshing();
            }
        };
        ApiRequestHelper.requestJsonArray(this, true, new TokenRequestParams(this), ApiUrls.LIST_DOCTOR_GROUP_URL, jsonArrayCallback, errorCallback);
    }

    /**
     * A null or empty result shows the empty view in place of the list.
     */
    private void updateEmptyState(List<PatientGroupItemVO> groups) {
        if (groups != null && groups.size() > 0) {
            emptyView.setVisibility(View.GONE);
            xrvView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            xrvView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(PatientGroupItemVO item, int position) {
        toggleItem(item);
    }

    private void updateSelectionState() {
        // Compares counts, not contents. For example, 4 loaded groups with 4 selected shows the
        // checked icon, and the button then reads 下一步(4).
        if (selectedGroups.size() == items.size()) {
            allChecked = true;
            ivCheck.setImageResource(R.drawable.icon_common_check);
        } else {
            allChecked = false;
            ivCheck.setImageResource(R.drawable.icon_common_unchecked);
        }
        if (selectedGroups != null && selectedGroups.size() > 0) {
            tvNext.setText("下一步(" + selectedGroups.size() + ")");
        } else {
            tvNext.setText("下一步");
        }
    }

    @Override
    public void onItemLongClick(PatientGroupItemVO item, int position) {

    }

    private void toggleItem(PatientGroupItemVO item) {
        if (item == null) {
            return;
        }
        // Membership uses PatientGroupItemVO.equals, so a second tap on an equal item removes it.
        if (selectedGroups.contains(item)) {
            selectedGroups.remove(item);
        } else {
            selectedGroups.add(item);
        }
        groupAdapter.notifyDataSetChanged();
        updateSelectionState();
    }

    private void toggleSelectAll() {
        // Because the list is cleared first, the all-check selects everything from any partial
        // state and clears everything when all are selected. With 5 groups and 2 picked, one tap
        // gives 5 picked and the next tap gives none.
        selectedGroups.clear();
        if (!allChecked) {
            selectedGroups.addAll(items);
            allChecked = true;
            ivCheck.setImageResource(R.drawable.icon_common_check);
        } else {
            allChecked = false;
            ivCheck.setImageResource(R.drawable.icon_common_unchecked);
        }
        if (selectedGroups != null && selectedGroups.size() > 0) {
            tvNext.setText("下一步(" + selectedGroups.size() + ")");
        } else {
            tvNext.setText("下一步");
        }
        groupAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.ll_allcheck, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_allcheck:
                toggleSelectAll();
                break;
            case R.id.tv_next:
                goToSendMessage();
                break;
        }
    }

    private void goToSendMessage() {
        // A set, so a patient in several selected groups counts once, as far as UserInfosBean's
        // equals and hashCode treat the two entries as equal.
        Set<PatientGroupItemVO.UserInfosBean> userInfosBeanList = new HashSet<>();
        if (selectedGroups != null && !selectedGroups.isEmpty()) {
            for (PatientGroupItemVO selectedItem : selectedGroups) {
                userInfosBeanList.addAll(selectedItem.getUserInfos());
            }
        }
        // The limits apply to the merged count. Groups {A, B} and {B, C} give 3 distinct patients
        // and pass, while 1 patient or 301 patients show a toast and stay on this screen.
        if (userInfosBeanList.size() < 2) {
            ToastUtil.showShortToast(getResources().getString(R.string.group_two_people));
            return;
        } else if (userInfosBeanList.size() > 300) {
            ToastUtil.showShortToast(getResources().getString(R.string.group_three_hundred_people));
            return;
        }

        // Each patient is copied into a UserResultDBVOV1 with only id, name and remark set, and
        // the list travels in the intent built by ActivityTransferHelper.
        ArrayList<UserResultDBVOV1> list = new ArrayList<>();
        for (PatientGroupItemVO.UserInfosBean userInfosBean : userInfosBeanList) {
            UserResultDBVOV1 userResultDBVOV1 = new UserResultDBVOV1();
            userResultDBVOV1.setUserId(userInfosBean.getUsrId());
            userResultDBVOV1.setUserName(userInfosBean.getUsrName());
            userResultDBVOV1.setUserRemark(userInfosBean.getDurRemark());
            list.add(userResultDBVOV1);
        }
        startActivity(ActivityTransferHelper.createIntent(this, GroupSendMessageActivity.class, list));
    }
}
