/*
 * Shows one month of the registration calendar inside the summary screen's pager. newInstance
 * keeps the listener and pager on the instance and puts the month key in the arguments.
 * onCreateView inflates the page once and reuses it; each call runs setupView, which reapplies the
 * last chosen day, gives the root view to the pager for its position, forwards day taps to the
 * listener and requests the calendar counts. Choices posted on EventBus come back through
 * onEventMainThread, so each page marks the same day.
 */
package com.lannorix.tcmmgr.control.activity.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.RegisteredCalendarVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.base.BaseFragment;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.widget.RegisteredCalendarView;
import com.lannorix.tcmmgr.widget.ViewPagerCustom;

import callback.JsonArrayCallback;

import de.greenrobot.event.EventBus;

import listener.OnItemClickListener;

import java.util.List;

import org.json.JSONArray;

public class RegistrationCalenderFragment extends BaseFragment {

    /**
     * Argument key for the month string built as year-month.
     */
    public static final String ARG_CALENDAR_DATE =  "registration_calender_date";
    public static final String KEY_LAST_CHOSEN_INFO = "last_chosen_calendar_info";
    @BindView(R.id.regisger_view)
    RegisteredCalendarView regisgerView;
    private OnDateSelectedListener listener;
    private String selectedDate;
    private RegisteredCalendarVO lastChosen;
    private ViewPagerCustom pager;
    private int pagerPosition;

    /**
     * Only the month key goes into the arguments; the listener, pager and position are set on the
     * instance.
     */
    public static RegistrationCalenderFragment newInstance(OnDateSelectedListener listener, String date,
                                                           ViewPagerCustom pager, int position) {
        RegistrationCalenderFragment fragment = new RegistrationCalenderFragment();
        fragment.setListener(listener);
        fragment.setPager(pager, position);
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CALENDAR_DATE, date);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The request carries only the token parameters; the month key travels with the result to the
     * calendar view.
     */
    private void loadCalendarData(final String date) {
        TokenRequestParams params = new TokenRequestParams(getContext());
        ApiRequestHelper.requestJsonArray(getContext(), true, params, ApiUrls.THIRD_LIST_REGISTRATION_NUMBER_URL, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                List<RegisteredCalendarVO> registeredCalendars = GsonUtils.getGson().fromJson(jsonArray.toString(), new TypeToken<List<RegisteredCalendarVO>>() {
                }.getType());
                regisgerView.setDataCalendar(date, registeredCalendars);
            }
        });
    }

    private void setupView() {
        selectedDate = getArguments().getString(ARG_CALENDAR_DATE);
        // lastChosen may have been set through setLastChosen before the view existed, so it is
        // applied here.
        if (lastChosen != null) {
            regisgerView.setLastChosenCalenderVO(lastChosen);
        }
        if (pager != null) {
            // The pager is handed this page's root view for its position.
            pager.setObjectForPosition(rootView, pagerPosition);
        }
        regisgerView.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                if (listener != null) {
                    listener.onDateSelected((RegisteredCalendarVO) item);
                }
            }

            @Override
            public void onItemLongClick(Object item, int position) {
            }
        });
        loadCalendarData(selectedDate);
    }

    /**
     * Works whether or not the view exists yet: the value is stored and, if the view is bound,
     * applied at once.
     */
    public void setLastChosen(RegisteredCalendarVO lastChosen) {
        this.lastChosen = lastChosen;
        if (regisgerView != null) {
            regisgerView.setLastChosenCalenderVO(lastChosen);
        }
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setPager(ViewPagerCustom pager, int position) {
        this.pager = pager;
        pagerPosition = position;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating, binding and EventBus registration happen only once per instance, because
        // registering the same subscriber twice makes EventBus throw.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_reigstered_calendar, container, false);
            ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
        }
        setupView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering a fragment whose view was never created.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Called on the main thread by EventBus for each posted RegisteredCalendarVO; the view may
     * already be gone, hence the null check.
     */
    public void onEventMainThread(RegisteredCalendarVO calendar) {
        if (regisgerView != null) {
            regisgerView.setLastChosenCalenderVO(calendar);
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(RegisteredCalendarVO registeredCalendar);
    }
}
