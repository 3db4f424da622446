/*
 * Lets the user edit a patient's name, age, sex and phone, then returns them to the calling screen
 * as a result bundle. The fields start from the launching intent's extras. They can be overwritten
 * by picking a patient in ChoosePatientActivity, or by tapping a hint in the dropdown under the
 * name field. Each name edit hides the dropdown, bumps a sequence counter and, if the text is
 * non-empty, queries the patient list endpoint. A reply is shown only if its sequence still
 * matches and the name field still has focus. Filling the fields from code detaches the name
 * watcher first, so the fill does not start a new search.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.JsonArrayCallback;

import com.google.gson.reflect.TypeToken;
import com.marshalchen.ultimaterecyclerview.RecyclerItemClickListener;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.RegisterPatientBean;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.common.IntentCode;
import com.lannorix.tcmmgr.control.activity.workroom.adapter.TextInputHintAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.KeyboardUtils;
import com.lannorix.tcmmgr.util.ToastUtil;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;

public class RegisterEditPersonActivity
    extends BaseActivity
    implements RecyclerItemClickListener.OnItemClickListener, TextWatcher {
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tv_new_rg_year) EditText tvAge;
  @BindView(R.id.edt_new_rg_name) EditText edtName;
  @BindView(R.id.rg_sex_group) RadioGroup sexGroup;
  @BindView(R.id.edt_new_rg_phone) EditText edtPhone;
  @BindView(R.id.cdv_view) CardView cardView;
  @BindView(R.id.rv_auto_info) RecyclerView hintRv;
  private TextInputHintAdapter hintAdapter;
  private List<RegisterPatientBean> patientList;
  /**
   * Incremented on every name edit; each search captures it, so only the latest text's reply is
   * shown. For example, typing "Li" then "Lin" makes the "Li" reply (seq 1) stale once the counter
   * is 2.
   */
  private int searchSeq;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register_edit_person);
    ButterKnife.bind(this);
    // 初始化页面控件
    initViews();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 1 from the chooser is applied; any other code leaves the form untouched.
    if (requestCode == IntentCode.RegisterEditPersonActivity.getValue()
        && resultCode == 1) {
      if (data != null) {
        RegisterPatientBean bean = data.getParcelableExtra("bean");
        if (bean != null) {
          // The watcher is detached so setting the name does not launch a search. clearFocus then
          // fires the focus listener, which hides the dropdown before the watcher is reattached.
          edtName.removeTextChangedListener(this);
          fillPatientInfo(bean);
          edtName.clearFocus();
          edtName.addTextChangedListener(this);
        }
      }
    }
  }

  protected void initViews() {
    //设置标题栏
    setupToolbar();
    // 获取Intent携带参数
    loadIntentExtras();

    // 弹出界面的recyclerView适配器
    patientList = new LinkedList<>();
    // The adapter is given the same list that searches fill, so adding to patientList and
    // notifying is how the dropdown content changes.
    hintAdapter = new TextInputHintAdapter(patientList, this);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    hintRv.setLayoutManager(manager);
    hintRv.setAdapter(hintAdapter);
    // 年龄不能以0开头
    tvAge.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Any age starting with '0' is wiped entirely; typing "0" or pasting "05" leaves an empty
        // field. The setText("") call re-enters this method, and the length check ends it there.
        if (s.length() > 0 && s.charAt(0) == '0') {
          tvAge.setText("");
          return;
        }
      }
    });
    // 根据输入搜索已存储的就诊人
    edtName.addTextChangedListener(this);
    // 名称自动提示获得焦点状态改变监听
    edtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus hides and empties the dropdown; onSuccess also checks focus, so a late
        // reply cannot reopen it.
        if (!hasFocus) {
          cardView.setVisibility(View.GONE);
          patientList.clear();
        }
      }
    });
    edtName.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Tapping the name while hints are shown only hides them; the list contents stay.
        if (cardView.getVisibility() == View.VISIBLE) {
          cardView.setVisibility(View.GONE);
          return;
        }
      }
    });
  }

  /**
   * 获得Intent携带过来的参数
   */
  private void loadIntentExtras() {
    Intent intent = getIntent();
    if (intent == null) {
      finish();
      return;
    }
    Bundle bundle = intent.getExtras();
    // With no extras the fields stay empty.
    if (bundle == null) return;
    // This runs from initViews before the name watcher is attached, so the preset name does not
    // trigger a search.
    edtName.setText(bundle.getString("name"));
    edtPhone.setText(bundle.getString("phone"));
    // Any value other than 1 selects woman, including a missing key, which getInt reads as 0.
    if (bundle.getInt("sex") == 1) {
      sexGroup.check(R.id.edit_p_sex_man);
    } else {
      sexGroup.check(R.id.edit_p_sex_woman);
    }
    // A missing age key yields "0". The leading-zero watcher is attached after this call, so that
    // "0" is not cleared here.
    tvAge.setText(String.valueOf(bundle.getInt("age")));
  }

  @OnClick({ R.id.btn_prescription, R.id.tv_new_rg_year, R.id.tv_new_rg_choose_patient })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // 选择已有就诊人
      case R.id.tv_new_rg_choose_patient:
        // The chosen patient comes back through onActivityResult under this same request code.
        startActivityForResult(new Intent(this, ChoosePatientActivity.class),
                IntentCode.RegisterEditPersonActivity.getValue());
        break;
      // 确定按钮，完成注册，返回已填写的基本信息
      case R.id.btn_prescription:
        // Stops at the first empty field, after its toast.
        if (!isFormComplete()) return;
        // 基本信息保存
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("name", edtName.getText().toString());
        bundle.putString("phone", edtPhone.getText().toString());
        // The completeness check guarantees the age text is non-empty; the age watcher keeps it
        // from starting with 0.
        bundle.putInt("age", Integer.parseInt(tvAge.getText().toString()));
        // Outgoing sex is 1 for man and 2 otherwise, while incoming values other than 1 all map to
        // woman.
        bundle.putInt("sex", sexGroup.getCheckedRadioButtonId() == R.id.edit_p_sex_man ? 1 : 2);
        intent.putExtras(bundle);
        // The result code is the IntentCode value itself, which the caller must match.
        setResult(IntentCode.RegisterEditPersonActivity.getValue(), intent);
        finish();
        break;
    }
  }

  private void setupToolbar() {
    toolbar.setTitle("就诊人信息");
    setSupportActionBar(toolbar);
  }

  // 基本信息输入检测
  private boolean isEmptyCheck(TextView panel) {
    // Only an empty string counts as empty; spaces count as filled.
    return TextUtils.isEmpty(panel.getText().toString());
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // The old hints are dropped before any new search, so stale matches never stay visible while
    // the text differs.
    cardView.setVisibility(View.GONE);
    patientList.clear();
    searchSeq++;
    if (!TextUtils.isEmpty(s)) {
      searchPatients(s.toString());
    }
  }

  // 根据姓名匹配就诊人
  private void searchPatients(String text) {
    String token = CommonUtils.getToken(this);
    // Without a token no request is made, and the dropdown stays hidden from the step above.
    if (TextUtils.isEmpty(token)) {
      return;
    }
    RequestParams params = new TokenRequestParams(this);
    // Only the first page of up to 100 matches is requested.
    params.put("pageSize", 100);
    params.put("pageIndex", 1);
    params.put("patientName", text);
    final int seq = searchSeq;
    ApiRequestHelper.requestJsonArray(this, false, params, ApiUrls.HOSPITAL_GET_PATIENT_LIST_URL,
        new JsonArrayCallback() {
          @Override
          public void onSuccess(final JSONArray result) {
            // Replies for an older text, or after the name field lost focus, are dropped.
            if (seq != searchSeq || !edtName.hasFocus()) {
              return;
            }
            List<RegisterPatientBean> list =
                GsonUtils.getGson().fromJson(result.toString(), new TypeToken<List<RegisterPatientBean>>() {
                }.getType());
            // An empty or null reply leaves the dropdown hidden.
            if (list == null || list.size() == 0) {
              return;
            } else {
              patientList.addAll(list);
              hintAdapter.notifyDataSetChanged();
              cardView.setVisibility(View.VISIBLE);
            }
          }
        });
  }

  private void fillPatientInfo(RegisterPatientBean bean) {
    edtName.setText(bean.getPatientName());
    edtPhone.setText(bean.getPatientPhone());
    if (bean.getPatientSex() == 1) {
      sexGroup.check(R.id.edit_p_sex_man);
    } else {
      sexGroup.check(R.id.edit_p_sex_woman);
    }
    tvAge.setText(String.valueOf(bean.getPatientAge()));
  }

  /**
   * Fields are checked in the order name, age, phone, and only the first empty one is reported.
   */
  private boolean isFormComplete() {
    if (isEmptyCheck(edtName)) {
      ToastUtil.showShortToast("请填写就诊人姓名");
      return false;
    } else if (isEmptyCheck(tvAge)) {
      ToastUtil.showShortToast("请输入就诊人年龄");
      return false;
    } else if (isEmptyCheck(edtPhone)) {
      ToastUtil.showShortToast("请填写就诊人手机号");
      return false;
    } else {
      return true;
    }
  }

  @Override
  public void onItemClick(View view, int position) {
    edtName.removeTextChangedListener(this);
    // The position indexes patientList, the list the adapter displays.
    fillPatientInfo(patientList.get(position));
    edtName.clearFocus();
    // The keyboard is hidden explicitly because clearing focus alone does not close it.
    KeyboardUtils.hideKeyboard(this, edtName.getWindowToken());
    edtName.addTextChangedListener(this);
  }
}
