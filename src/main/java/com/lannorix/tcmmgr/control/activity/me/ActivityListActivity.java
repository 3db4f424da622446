/*
 * Shows the user's welfare activities in a vertical list and opens a detail screen for a tapped
 * entry. onCreate inflates the layout and binds views, then calls initViews before loadData,
 * because loadData's display path writes into the list and adapter that initViews creates.
 * loadData first shows any list cached under "activityList", then asks ActivityApi for fresh data.
 * When that fetch returns a non-empty list, it overwrites both the cache and the display. Taps
 * come back through the adapter's listener, and the tapped item travels to the detail screen as a
 * serializable bundle extra.
 */
package com.lannorix.tcmmgr.control.activity.me;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.ActivityVO;
import com.lannorix.tcmmgr.control.activity.patient.ActivityDetailActivity;
import com.lannorix.tcmmgr.control.adapter.me.ActivityListAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.CommonUtils;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的福利 - 活动列表
 */
public class ActivityListActivity extends BaseActivity implements ActivityListAdapter.OnActivityClickListener {
	
	private static final String EXTRA_ACTIVITY_ID = "activityId";

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.rv_list)
	RecyclerView rvList;

	/**
	 * This one list instance is handed to the adapter. showActivities replaces its contents in
	 * place rather than reassigning it, so the adapter keeps seeing the same object.
	 */
	private List<ActivityVO> activityList;

	private ActivityListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		
		ButterKnife.bind(this);
		
		initViews();
		loadData();
	}

	protected void initViews() {
		toolbar.setTitle(R.string.my_welfare);
		setSupportActionBar(toolbar);
		
		activityList = new ArrayList<>();
		adapter = new ActivityListAdapter(activityList, this, this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rvList.setLayoutManager(layoutManager);
		rvList.setAdapter(adapter);
	}

	@Override
	public void loadData() {
		//缓存
		List<ActivityVO> preActivityList = AppPrefs.get("activityList", null);
		// With no cached list, or an empty one, the screen stays empty until the network callback
		// delivers data.
		if (preActivityList != null && preActivityList.size() > 0) {
			showActivities(preActivityList);
		}
		
		ActivityApi.fetchActivities(this, true, new ActivityApi.ActivityListCallback() {
			
			@Override
			public void onActivitiesLoaded(List<ActivityVO> activities) {
				// A null or empty response leaves the cached list on screen and the cache
				// untouched.
				if (activities != null && activities.size() > 0) {
					AppPrefs.put("activityList", activities);
					
					showActivities(activities);
				}
			}
		}, "");
	}
	
	private void showActivities(List<ActivityVO> preActivityList) {
		activityList.clear();
		activityList.addAll(preActivityList);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityClick(ActivityVO activity) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("activityVO", activity);
		CommonUtils.startActivityWithBundle(ActivityListActivity.this, ActivityDetailActivity.class, bundle);
	}

}
