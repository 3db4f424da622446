/*
 * Shows a registration summary: a total count with one row per pharmacy, a pager of two month
 * calendars, and a list of registrations for the chosen day. initViews builds the adapters, the
 * calendar pages and the list, then sends two requests: one for the counts, which builds the
 * pharmacy rows, and one for today's registrations, which refills the list shared with the list
 * adapter. Picking a date in a calendar page calls back onDateSelected, which posts the choice on
 * EventBus so every page marks the same day, updates the date label and reloads that day's list.
 * Tapping a pharmacy row or a day's registration opens RegistrationListActivity with the cached
 * count object plus the tapped item.
 */
package com.lannorix.tcmmgr.control.activity.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.RegisteredCalendarVO;
import com.lannorix.tcmmgr.bean.RegistrationCountVO;
import com.lannorix.tcmmgr.bean.RegistrationOnDayVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.adapter.registration.FragmentRegistrationAdapter;
import com.lannorix.tcmmgr.control.adapter.registration.RegistrationPeopleAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DateUtils;
import com.lannorix.tcmmgr.util.LogUtil;
import com.lannorix.tcmmgr.widget.ViewPagerCustom;

import callback.JsonArrayCallback;
import callback.JsonObjectCallback;

import de.greenrobot.event.EventBus;

import listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives taps on the day's registration rows from peopleAdapter and date picks from each month
 * calendar page.
 */
public class RegistrationBriefActivity extends BaseActivity implements OnItemClickListener<RegistrationOnDayVO>, RegistrationCalenderFragment.OnDateSelectedListener {

    /**
     * Used to roll December over to January of the next year when building the second month page.
     */
    private static final int MONTHS_IN_YEAR = 12;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_total_people)
    TextView tvTotalPeople;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tab_choose_month)
    TabLayout tabChooseMonth;
    @BindView(R.id.vp_pager)
    ViewPagerCustom vpPager;
    @BindView(R.id.tv_current_choose)
    TextView tvCurrentChoose;
    @BindView(R.id.rcv_choose)
    RecyclerView rcvChoose;
    @BindView(R.id.tv_reg_default)
    TextView tvRegDefault;
    private RegistrationPeopleAdapter peopleAdapter;
    private FragmentRegistrationAdapter fragmentAdapter;
    /**
     * Handed to peopleAdapter at construction, so later loads clear and refill this same list
     * instead of replacing it.
     */
    private List<RegistrationOnDayVO> registrationDays;
    /**
     * Index-aligned with monthTitles: title i labels fragment i in the pager.
     */
    private List<Fragment> monthFragments;
    private List<String> monthTitles;
    /**
     * Set only when the count request succeeds; until then the bundles built on taps carry null
     * for it.
     */
    private RegistrationCountVO registrationCount;

    @Override
    protected void initViews() {
        toolbar.setTitle(getString(R.string.registration_title));
        setSupportActionBar(toolbar);
        registrationDays = new ArrayList<>();
        monthFragments = new ArrayList<>();
        monthTitles = new ArrayList<>();
        fragmentAdapter = new FragmentRegistrationAdapter(getSupportFragmentManager());
        peopleAdapter = new RegistrationPeopleAdapter(registrationDays, this);
        peopleAdapter.setOnItemClickListener(this);
        // Today as yyyy-MM-dd with zero-padded month and day; the same string labels the screen
        // and is the date sent for the first day load.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        tvCurrentChoose.setText(DateUtils.toChineseDate(date) + "  " + DateUtils.getChineseWeekday(date));
        // The pager and the list are set up before either request goes out, so the callbacks
        // always find their adapters ready.
        setupCalendarPager();
        setupRecyclerView();
        loadRegistrationCount();
        loadDayRegistrations(date);
    }

    /**
     * Init the registration month tabs
     */
    private void initMonthTabs() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        monthTitles.add(year + "年" + month + "月");
        // The month key has no zero padding, for example year Y and month 3 give "Y-3".
        monthFragments.add(RegistrationCalenderFragment.newInstance(this, year + "-" + month, vpPager, 0));
        // Example: in month 12 of year Y the second page becomes month 1 of year Y+1; in any other
        // month only the month moves on by one.
        if (month == MONTHS_IN_YEAR) {
            month = 1;
            year += 1;
        } else {
            month += 1;
        }
        monthTitles.add(year + "年" + month + "月");
        monthFragments.add(RegistrationCalenderFragment.newInstance(this, year + "-" + month, vpPager, 0));
        LogUtil.logInfo("月份：" + monthTitles.toString());
    }

    /**
     * Load the registrations of certain day
     *
     * @param date the date to load
     */
    private void loadDayRegistrations(final String date) {
        RequestParams params = new TokenRequestParams(this);
        params.put("registrationDateStr", date);
        // The response is a JSON array of that day's registrations.
        ApiRequestHelper.requestJsonArray(this, true, params, ApiUrls.THIRD_GET_STORE_REGISTRATION_URL, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                // A TypeToken is needed because Gson cannot recover the element type of a generic
                // List at runtime.
                List<RegistrationOnDayVO> list = GsonUtils.getGson().fromJson(jsonArray.toString(), new TypeToken<List<RegistrationOnDayVO>>() {
                }.getType());
                // Clearing and refilling keeps the list instance the adapter holds, so
                // notifyDataSetChanged shows the new rows.
                registrationDays.clear();
                registrationDays.addAll(list);
                // The adapter is told which day the rows belong to before it redraws.
                peopleAdapter.setDate(date);
                peopleAdapter.notifyDataSetChanged();
                updateEmptyState(list);
            }
        });
    }

    /**
     * Load the registration total number
     */
    private void loadRegistrationCount() {
        RequestParams params = new TokenRequestParams(this);
        ApiRequestHelper.requestJsonObject(this, true, params, ApiUrls.THIRD_STORE_BOOK_SUCCESS_NUMBER_URL, new JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // The parsed counts are kept in registrationCount so later taps can pass them on.
                registrationCount = GsonUtils.getGson().fromJson(jsonObject.toString(), RegistrationCountVO.class);
                showAddresses(registrationCount);
            }
        });
    }

    /**
     * A null or empty list shows the placeholder text and hides the list; any rows reverse that.
     */
    private void updateEmptyState(List<RegistrationOnDayVO> list) {
        if (list != null && list.size() > 0) {
            tvRegDefault.setVisibility(View.GONE);
            rcvChoose.setVisibility(View.VISIBLE);
        } else {
            tvRegDefault.setVisibility(View.VISIBLE);
            rcvChoose.setVisibility(View.GONE);
        }
    }

    /**
     * Initialize the calendars and the tabs
     */
    private void setupCalendarPager() {
        initMonthTabs();
        // Unpadded yyyy-M-d, unlike the zero-padded string built in initViews.
        String date = DateUtils.formatEpoch(DateUtils.toSeconds(new Date()), "yyyy-M-d");
        RegisteredCalendarVO calendar = new RegisteredCalendarVO();
        calendar.setDate(date);
        fragmentAdapter.setTitles(monthTitles);
        fragmentAdapter.setFragments(monthFragments);
        fragmentAdapter.setCalendar(calendar);
        vpPager.setAdapter(fragmentAdapter);
        tabChooseMonth.setupWithViewPager(vpPager);
        // Choosing a tab moves the pager to the same index.
        tabChooseMonth.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager is asked to update its height for each page that becomes current.
                vpPager.updateHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Called once for page 0, because onPageSelected does not fire for the page shown first.
        vpPager.updateHeight(0);
    }

    /**
     * Setup the recycler view
     */
    private void setupRecyclerView() {
        // With nested scrolling off and a layout manager that refuses vertical scrolling, the list
        // itself never scrolls.
        rcvChoose.setNestedScrollingEnabled(false);
        rcvChoose.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        rcvChoose.setAdapter(peopleAdapter);
    }

    /**
     * Appends one inflated row per pharmacy to llAddress; each row's tag holds its pharmacy
     * object, which the click listener reads back from the clicked view.
     */
    private void showAddresses(RegistrationCountVO data) {
        // Appending "" makes a String, so a number is shown as text instead of reaching the
        // setText overload that takes a resource id.
        tvTotalPeople.setText(data.getTotalNumber() + "");
        for (int i = 0; i < data.getPharmacyList().size(); i++) {
            RegistrationCountVO.RegistrationPharmacyVO registrationStore = data.getPharmacyList().get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_registered_address_people, null, false);
            TextView tvPeople = view.findViewById(R.id.tv_people);
            TextView tvAddress = view.findViewById(R.id.tv_address);
            tvPeople.setText(registrationStore.getTotalNumber() + "");
            tvAddress.setText(registrationStore.getPharmacyName() + "");
            view.setTag(registrationStore);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RegistrationCountVO.RegistrationPharmacyVO data = (RegistrationCountVO.RegistrationPharmacyVO) v.getTag();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("registrationCountVO", registrationCount);
                    bundle.putSerializable("regPharmacyVO", data);
                    CommonUtils.startActivityWithBundle(RegistrationBriefActivity.this, RegistrationListActivity.class, bundle);
                }
            });
            llAddress.addView(view);
        }
    }

    /**
     * Passes the tapped day entry together with the cached counts to the list screen.
     */
    @Override
    public void onItemClick(RegistrationOnDayVO item, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("registrationCountVO", registrationCount);
        bundle.putSerializable("registrationOnDayVO", item);
        CommonUtils.startActivityWithBundle(this, RegistrationListActivity.class, bundle);
    }

    @Override
    public void onItemLongClick(RegistrationOnDayVO item, int position) {

    }

    @Override
    public void onDateSelected(RegisteredCalendarVO registeredCalendar) {
        // Posting first lets every calendar page mark the new choice before the label and list
        // change.
        EventBus.getDefault().post(registeredCalendar);
        tvCurrentChoose.setText(DateUtils.toChineseDate(registeredCalendar.getDate()) + "  " + DateUtils.getChineseWeekday(registeredCalendar.getDate()));
        // The day load replaces the list contents and updates the placeholder state.
        loadDayRegistrations(registeredCalendar.getDate());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_brief);
        // Binding must come before initViews, which uses the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

}
