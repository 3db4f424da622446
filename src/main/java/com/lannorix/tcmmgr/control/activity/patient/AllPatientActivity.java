/*
 * Loads the doctor's full patient list from the server and gives each patient a sort letter, taken
 * from the remark or else from the name. It sorts the list with "#" entries last, then fills the
 * patient list and the letter bar from the shared patients and letters lists. Touching a letter on
 * the bar scrolls the list to the first patient with that letter. When type is set, tapping a
 * patient, or picking one on the search page, ends this page with that patient as the result.
 * Otherwise a tap opens the follow-up chat, passing the patient's details in a bundle.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.followup.FollowupActivity;
import com.lannorix.tcmmgr.control.adapter.patient.PatientBarAdapter;
import com.lannorix.tcmmgr.control.adapter.patient.PatientListAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.databinding.ActivityPatientAllBinding;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.widget.patientmanager.TouchListView;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import greendao.UserResultDBVOV1;

/**
 * 全部患者：按首字母排列，右侧字母条快速定位，顶部有搜索和分组入口。
 * 带 extra_type 打开时作为患者选择页：点选的患者以 "UserResultDBVOV1" 返回（RESULT_OK）；
 * 否则点选患者进入随访聊天。
 */
public class AllPatientActivity extends BaseActivity implements PatientListAdapter.OnPatientClickListener,
        PatientListAdapter.OnPatientLongClickListener, PatientListAdapter.HeaderClickListener,
        TouchListView.OnActionUpListener, TouchListView.OnTouchingLetterChangedListener {

    /**
     * Intent key for the mode string; the same key and value are forwarded to
     * SearchPatientActivity, so search runs in the same mode as this page.
     */
    private static final String EXTRA_TYPE = "extra_type";
    /**
     * 以选择模式打开时使用的请求码，结果在调用方的 onActivityResult 中读取
     */
    public static final int REQUEST_CHOOSE_PATIENT = 1;
    /**
     * Request code for the search page; only its RESULT_OK is handled, and only in choose mode.
     */
    private static final int REQUEST_SEARCH = 2;

    private ActivityPatientAllBinding binding;
    /**
     * Sorted patients read by the list adapter; showPatients replaces the whole content and never
     * appends.
     */
    private final List<UserResultDBVOV1> patients = new ArrayList<>();
    /**
     * Distinct sort letters in the order they first appear in the sorted patients, so bar index i
     * maps to letters.get(i) and the bar follows the list's order.
     */
    private final List<String> letters = new ArrayList<>();
    private PatientListAdapter patientAdapter;
    private PatientBarAdapter letterAdapter;
    /**
     * Null or empty means browse mode; any non-empty value means choose mode.
     */
    private String type;

    /**
     * 以选择模式打开（type 见 SearchPatientActivity.TYPE_RELATE / TYPE_CHOOSE）
     */
    public static void startForPatientChoose(Activity activity, String type) {
        Intent intent = new Intent(activity, AllPatientActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivityForResult(intent, REQUEST_CHOOSE_PATIENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_all);
        binding = ActivityPatientAllBinding.bind(contentLayout.getChildAt(0));
        type = getIntent().getStringExtra(EXTRA_TYPE);

        // 选择模式不显示分组入口
        patientAdapter = new PatientListAdapter(this, patients, this, !isChooseMode());
        patientAdapter.setPatientClickListener(this);
        patientAdapter.setHeaderClickListener(this);
        binding.patientList.setAdapter(patientAdapter);
        letterAdapter = new PatientBarAdapter(this, letters);
        binding.touchBar.setAdapter(letterAdapter);
        binding.touchBar.setOnActionUpListener(this);
        binding.touchBar.setOnTouchingLetterChangedListener(this);
        loadData();
    }

    private boolean isChooseMode() {
        return StringUtils.isNotEmpty(type);
    }

    @Override
    public void loadData() {
        // With no token no request is sent, and the list and empty view stay as they were.
        if (StringUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }
        RequestParams params = new TokenRequestParams(this);
        params.put("allPatient", 2);
        ApiRequestHelper.requestJsonArray(this, true, params, ApiUrls.GET_USER_LIST_URL, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray response) {
                // A null parse result becomes an empty list, so showPatients shows the empty view
                // instead of failing.
                List<UserResultDBVOV1> list = GsonUtils.getGson().fromJson(response.toString(),
                        new TypeToken<List<UserResultDBVOV1>>() {
                        }.getType());
                showPatients(list == null ? new ArrayList<UserResultDBVOV1>() : list);
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {
                // A failed request is shown like an empty result and clears any patients shown
                // before.
                showPatients(new ArrayList<UserResultDBVOV1>());
            }
        });
    }

    /**
     * 按备注（无备注用姓名）首字母排序，“#”排在最后
     */
    private void showPatients(List<UserResultDBVOV1> list) {
        for (UserResultDBVOV1 patient : list) {
            // A non-empty remark wins over the name, so a patient with a remark is filed under the
            // remark's initial.
            String name = StringUtils.isNotEmpty(patient.getUserRemark()) ? patient.getUserRemark() : patient.getUserName();
            patient.setLetter(StringUtils.isEmpty(name) ? "#" : StringUtils.pinyinInitial(name));
        }
        Collections.sort(list, new Comparator<UserResultDBVOV1>() {
            @Override
            public int compare(UserResultDBVOV1 a, UserResultDBVOV1 b) {
                boolean aOther = "#".equals(a.getLetter());
                boolean bOther = "#".equals(b.getLetter());
                // Without this branch, plain compareTo would put "#" ahead of letters; with it,
                // letters "#","B","A" sort to "A","B","#". Collections.sort is stable, so patients
                // sharing a letter keep the server's order.
                if (aOther != bOther) {
                    return aOther ? 1 : -1;
                }
                return a.getLetter().compareTo(b.getLetter());
            }
        });
        patients.clear();
        patients.addAll(list);
        letters.clear();
        // Built after sorting, so letters A,A,C,# on the patients give the bar A,C,#.
        for (UserResultDBVOV1 patient : patients) {
            if (!letters.contains(patient.getLetter())) {
                letters.add(patient.getLetter());
            }
        }
        // An empty list shows the empty view and hides folderLayout; a non-empty list does the
        // reverse.
        binding.emptyView.setVisibility(patients.isEmpty() ? View.VISIBLE : View.GONE);
        binding.folderLayout.setVisibility(patients.isEmpty() ? View.GONE : View.VISIBLE);
        patientAdapter.notifyDataSetChanged();
        letterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPatientClick(UserResultDBVOV1 patient) {
        // In choose mode the patient goes back under the key "UserResultDBVOV1" with RESULT_OK,
        // for the caller to read under REQUEST_CHOOSE_PATIENT.
        if (isChooseMode()) {
            Intent intent = new Intent();
            intent.putExtra("UserResultDBVOV1", patient);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("userId", patient.getUserId());
        bundle.putString("name", patient.getUserName());
        // An empty remark or avatar is sent as "" rather than null.
        bundle.putString("remark", StringUtils.isEmpty(patient.getUserRemark()) ? "" : patient.getUserRemark());
        bundle.putString("avatarUrl", StringUtils.isEmpty(patient.getAvatarUrl()) ? "" : patient.getAvatarUrl());
        bundle.putBoolean("isAgree", true);
        bundle.putString("type", "AllPatientActivity");
        bundle.putInt("durShield", patient.getDurShield());
        bundle.putInt("userStatus", patient.getUserStatus());
        bundle.putInt("patient", patient.getPatient());
        CommonUtils.startActivityWithBundle(this, FollowupActivity.class, bundle);
    }

    @Override
    public void onPatientLongClick(int position) {
        // 长按没有操作
    }

    @Override
    public void onSearchClick() {
        Intent intent = new Intent(this, SearchPatientActivity.class);
        // Passes the current mode on, so a choose-mode search can return a patient through
        // onActivityResult.
        intent.putExtra(EXTRA_TYPE, type);
        startActivityForResult(intent, REQUEST_SEARCH);
    }

    @Override
    public void onGroupClick() {
        startActivity(new Intent(this, PatientGroupListActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 搜索页选中的患者直接作为本页的结果返回
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && isChooseMode()) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onActionUp() {
        // Hides the floating letter bubble when the finger leaves the bar.
        binding.letterDialog.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTouchingLetterChanged(int index) {
        // Indexes outside the letter list, such as a touch past the last letter, change neither
        // the list nor the bubble.
        if (index >= 0 && index < letters.size()) {
            String letter = letters.get(index);
            // Linear scan for the first patient with the touched letter; letters is built from
            // patients, so a match exists whenever the two lists are in step.
            for (int i = 0; i < patients.size(); i++) {
                if (letter.equals(patients.get(i).getLetter())) {
                    // 第 0 行是搜索头
                    binding.patientList.setSelection(i + 1);
                    break;
                }
            }
            binding.letterDialog.setVisibility(View.VISIBLE);
            binding.letterDialog.setText(letter);
        }
    }
}
