/*
 * Shows a doctor's weekly visiting schedule and the details of one selected visit item. onCreate
 * binds the views, reads an editable flag from the intent, starts fetching the item list with the
 * login token, wires seven weekday views with day numbers 1 to 7, and requests location
 * permissions. Fetched items are routed to the weekday view matching their weekType, and the first
 * item becomes selectedItem. Tapping a slot selects its item and highlights the text views whose
 * tag matches. The address icon, the phone icon and the send button all act on selectedItem or the
 * editable flag.
 */
package com.lannorix.tcmmgr.control.activity.me.diagnose;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DoctorVisitTimeItemRequestVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.ActivityTransferHelper;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.widget.me.DiagnoseTimeWeekDayView2;

import callback.JsonArrayCallback;

import de.greenrobot.event.EventBus;

import event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 坐诊地址详情Activity.
 */

public class DiagnoseAddressDetailActivity extends BaseActivity
        implements DiagnoseTimeWeekDayView2.OnTimeItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.monday)
    DiagnoseTimeWeekDayView2 monday;
    @BindView(R.id.tuesday)
    DiagnoseTimeWeekDayView2 tuesday;
    @BindView(R.id.wednesday)
    DiagnoseTimeWeekDayView2 wednesday;
    @BindView(R.id.thursday)
    DiagnoseTimeWeekDayView2 thursday;
    @BindView(R.id.friday)
    DiagnoseTimeWeekDayView2 friday;
    @BindView(R.id.saturday)
    DiagnoseTimeWeekDayView2 saturday;
    @BindView(R.id.sunday)
    DiagnoseTimeWeekDayView2 sunday;
    /**
     * Passed to every weekday view's setTimeData; onItemClick walks this list to update the
     * selected state by tag.
     */
    private List<TextView> weekDayTextViews = new ArrayList<>();
    @BindView(R.id.tv_diagnose_name)
    AppCompatTextView tvDiagnoseName;
    @BindView(R.id.tv_disease_address)
    AppCompatTextView tvDiseaseAddress;
    @BindView(R.id.v_diagnose_line)
    View vDiagnoseLine;
    @BindView(R.id.iv_diagnose_phone)
    AppCompatImageView ivDiagnosePhone;
    @BindView(R.id.btn_send)
    AppCompatButton btnSend;
    @BindView(R.id.iv_diagnose_address)
    AppCompatImageView ivDiagnoseAddress;

    /**
     * Starts as an empty list on each load and is replaced by the parsed server list.
     */
    private List<DoctorVisitTimeItemRequestVO> visitTimeList;
    /**
     * Null until an item is shown; the address and phone actions check it before use.
     */
    private DoctorVisitTimeItemRequestVO selectedItem;
    /**
     * Boxed, so a missing extra leaves it null, and null is treated as not editable.
     */
    private Boolean editable;

    /**
     * 重置星期View.
     */
    private void resetWeekDayViews() {
        // Clears all seven days before new data is applied, so items from an earlier load do not
        // remain.
        monday.reset();
        thursday.reset();
        tuesday.reset();
        wednesday.reset();
        friday.reset();
        saturday.reset();
        sunday.reset();
    }

    /**
     * 请求权限.
     */
    private void requestLocationPermissions() {
        // Collects only the permissions not yet granted. Request code 2 marks this request in
        // onRequestPermissionsResult.
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // If both permissions are already granted, no request is made.
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(
                    new String[permissionList.size()]), 2);
        }
    }

    /**
     * A null item is ignored, and the previous selection and text stay as they are.
     */
    private void showAddressDetail(DoctorVisitTimeItemRequestVO doctorVisitTimeItem) {
        if (doctorVisitTimeItem != null) {
            selectedItem = doctorVisitTimeItem;
            tvDiagnoseName.setText(doctorVisitTimeItem.getAddressName());
            String houseNumber = doctorVisitTimeItem.getHouseNumber();
            if (StringUtils.isEmpty(houseNumber)) {
                houseNumber = "";
            }
            tvDiseaseAddress.setText(doctorVisitTimeItem.getStreet() + houseNumber);
            // The divider and the phone icon are hidden together when the item has no phone
            // number.
            if (StringUtils.isEmpty(doctorVisitTimeItem.getPhone())) {
                vDiagnoseLine.setVisibility(View.GONE);
                ivDiagnosePhone.setVisibility(View.GONE);
            } else {
                vDiagnoseLine.setVisibility(View.VISIBLE);
                ivDiagnosePhone.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupWeekDayViews() {
        // The day numbers 1 to 7 match the weekType values that showVisitTimes uses to route
        // items.
        monday.setAddressVOList(1);
        monday.setDiagnoseTimeWeekDayViewClickListener(this);
        tuesday.setAddressVOList(2);
        tuesday.setDiagnoseTimeWeekDayViewClickListener(this);
        wednesday.setAddressVOList(3);
        wednesday.setDiagnoseTimeWeekDayViewClickListener(this);
        thursday.setAddressVOList(4);
        thursday.setDiagnoseTimeWeekDayViewClickListener(this);
        friday.setAddressVOList(5);
        friday.setDiagnoseTimeWeekDayViewClickListener(this);
        saturday.setAddressVOList(6);
        saturday.setDiagnoseTimeWeekDayViewClickListener(this);
        sunday.setAddressVOList(7);
        sunday.setDiagnoseTimeWeekDayViewClickListener(this);
    }

    private void loadVisitTimes() {
        visitTimeList = new ArrayList<>();
        // Without a token no request is made, so the weekday views stay unfilled.
        if (StringUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }
        ApiRequestHelper.requestJsonArray(
                this,
                true,
                new TokenRequestParams(this),
                ApiUrls.GET_DOCTOR_VISIT_TIME_ITEM_URL,
                new JsonArrayCallback() {
                    @Override
                    public void onSuccess(JSONArray jsonArray) {
                        // A TypeToken is used so that Gson can build the generic List of items.
                        visitTimeList = GsonUtils.getGson().fromJson(
                                jsonArray.toString(), new TypeToken<List<DoctorVisitTimeItemRequestVO>>() {
                                }.getType());
                        showVisitTimes(visitTimeList);
                    }
                });
    }

    private void showVisitTimes(List<DoctorVisitTimeItemRequestVO> doctorVisitTimes) {
        resetWeekDayViews();
        for (DoctorVisitTimeItemRequestVO doctorVisitTime : doctorVisitTimes) {
            // Items whose weekType is outside 1 to 7 match no branch and are skipped.
            Integer weekDay = doctorVisitTime.getWeekType();
            if (weekDay == 1) {
                monday.setTimeData(doctorVisitTime, weekDayTextViews);
            } else if (weekDay == 2) {
                tuesday.setTimeData(doctorVisitTime, weekDayTextViews);
            } else if (weekDay == 3) {
                wednesday.setTimeData(doctorVisitTime, weekDayTextViews);
            } else if (weekDay == 4) {
                thursday.setTimeData(doctorVisitTime, weekDayTextViews);
            } else if (weekDay == 5) {
                friday.setTimeData(doctorVisitTime, weekDayTextViews);
            } else if (weekDay == 6) {
                saturday.setTimeData(doctorVisitTime, weekDayTextViews);
            } else if (weekDay == 7) {
                sunday.setTimeData(doctorVisitTime, weekDayTextViews);
            }
        }
        // The first item in server order becomes the selection. An empty list hides the name
        // instead.
        if (!doctorVisitTimes.isEmpty()) {
            showAddressDetail(doctorVisitTimes.get(0));
        } else {
            tvDiagnoseName.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, DoctorVisitTimeItemRequestVO doctorVisitTimeItem, int dayOfWeek, int timeType) {
        showAddressDetail(doctorVisitTimeItem);
        // Tags are compared as strings. For example, a tapped view tagged 3 selects every text
        // view tagged "3" and deselects all the others.
        String tag = String.valueOf(view.getTag());
        for (TextView weekDayTextView : weekDayTextViews) {
            if (tag.equals(String.valueOf(weekDayTextView.getTag()))) {
                weekDayTextView.setSelected(true);
            } else {
                weekDayTextView.setSelected(false);
            }
        }
    }

    private void initToolbarAndActions() {
        toolbar.setTitle("坐诊信息");
        setSupportActionBar(toolbar);
        // The extra is cast to Boolean, so a non-Boolean extra would throw here.
        editable = (Boolean) ActivityTransferHelper.getExtra(getIntent());
        ivDiagnoseAddress.setOnClickListener(this);
        ivDiagnosePhone.setOnClickListener(this);
        // Only in editable mode is the send button shown and given a click listener.
        if (editable != null && editable) {
            btnSend.setVisibility(View.VISIBLE);
            btnSend.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int vId = view.getId();
        switch (vId) {
            case R.id.btn_send:
                // The RefreshEvent is posted before leaving, so subscribers can reload their data.
                EventBus.getDefault().post(new RefreshEvent());

                onBackPressed();
                break;
            case R.id.iv_diagnose_address:
                // The selected item is passed to the map screen as a Serializable under the key
                // "doctorVisitTimeItemRequest".
                if (selectedItem != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("doctorVisitTimeItemRequest", selectedItem);
                    CommonUtils.startActivityWithBundle(this, DiagnoseAddressMapActivity.class, bundle);
                } else {
                    ToastUtil.showShortToast("无地址信息！");
                }
                break;
            case R.id.iv_diagnose_phone:
                // The call dialog opens only when the selected item has a non-empty phone number.
                if (selectedItem != null && StringUtils.isNotEmpty(selectedItem.getPhone())) {
                    CommonUtils.showCallDialog(this, selectedItem.getPhone());
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagnose_address_detail);
        // Binding must happen before any bound view is used by the calls below.
        ButterKnife.bind(this);
        initToolbarAndActions();
        loadVisitTimes();
        setupWeekDayViews();
        requestLocationPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2 is the location request, and any denial only shows a warning. Other
        // request codes with results are treated as the dialing permission.
        if (requestCode == 2 && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showShortToast("没有定位权限可能不准确");
                    return;
                }
            }
        } else if (grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showShortToast("没有拨号权限");
                    return;
                }
            }
            // Reached only when every result was granted, after which the call dialog opens for
            // the selected item.
            CommonUtils.showCallDialog(this, selectedItem.getPhone());
        }
    }
}
