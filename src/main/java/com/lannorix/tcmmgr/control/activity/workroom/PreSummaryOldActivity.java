/*
 * Shows a prescription summary screen for one visit and lets the doctor add or edit it. onCreate
 * binds the views and calls initView, which builds the effect picker, reads the FeedbackBean
 * passed in the intent under "bean", renders patient and feedback text, then calls loadDetail to
 * fetch any saved summary. A successful fetch stores preSummaryDetail and fills the form through
 * fillDetail. On submit, onClick picks updateSummary when that stored detail has a summary id,
 * else addSummary; both post the form as JSON. Touches outside a focused EditText hide the
 * keyboard.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.AddSummaryBean;
import com.lannorix.tcmmgr.bean.FeedbackBean;
import com.lannorix.tcmmgr.bean.OrderDetailVO;
import com.lannorix.tcmmgr.bean.PreSummaryDetailBean;
import com.lannorix.tcmmgr.bean.UpdateSummaryBean;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.eprescription.ElectronPrescriptionDetailActivity;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.LogUtil;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.util.UrlUtil;

import callback.ErrorCallback;
import callback.JsonObjectCallback;
import callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 处方总结
 */
public class PreSummaryOldActivity extends BaseActivity {
    /**
     * views
     **/
    private Toolbar toolbar;
    private TextView contentTitle;
    private TextView patientText;
    private TextView chooseTitle;
    private RatingBar ratingBar;
    private TextView ratingTitle;
    private TextView otherFeedbackText;
    private EditText pulseEdit;
    private EditText tongueEdit;
    private EditText symptomEdit;
    private EditText dialecticalEdit;
    private EditText diagnosisEdit;
    private EditText pastHistoryEdit;
    private TextView effectText;
    private EditText reasonEdit;
    private EditText solutionEdit;
    private EditText summaryEdit;
    /**
     * data
     **/
    private FeedbackBean feedback;
    private List<String> effectOptions;
    private ListPopupWindow effectPopup;
    /**
     * Chosen treatment effect: 0 means nothing picked, otherwise the picker position plus one, so
     * "好" is 1 and "不好" is 2.
     */
    private int effect;
    /**
     * Stays null until loadDetail succeeds; onClick reads it to choose between updating and
     * adding, so a submit made before the fetch returns creates a new summary.
     */
    private PreSummaryDetailBean preSummaryDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_summary_old);

        toolbar = findViewById(R.id.toolbar);
        View item = findViewById(R.id.pre_summary_item);
        contentTitle = findViewById(R.id.pre_summary_content_title);
        patientText = findViewById(R.id.pre_summary_person);
        chooseTitle = findViewById(R.id.pre_summary_choose_title);
        ratingBar = findViewById(R.id.pre_summary_rat);
        ratingTitle = findViewById(R.id.pre_summary_rat_title);
        otherFeedbackText = findViewById(R.id.pre_summary_choose_title2);
        pulseEdit = findViewById(R.id.pre_summary_pulse_edt);
        tongueEdit = findViewById(R.id.pre_summary_tongue_edt);
        symptomEdit = findViewById(R.id.pre_summary_symptom_edt);
        dialecticalEdit = findViewById(R.id.pre_summary_dialectical_edt);
        diagnosisEdit = findViewById(R.id.pre_summary_diagnosis_edt);
        pastHistoryEdit = findViewById(R.id.pre_summary_past_edt);
        effectText = findViewById(R.id.pre_summary_sp_v);
        reasonEdit = findViewById(R.id.pre_summary_reason_edt);
        solutionEdit = findViewById(R.id.pre_summary_solution_edt);
        summaryEdit = findViewById(R.id.pre_summary_think_edt);
        Button submitBtn = findViewById(R.id.pre_summary_btn);

        // The activity itself handles both the submit button and the prescription item; onClick
        // tells them apart by view id.
        submitBtn.setOnClickListener(this);
        item.setOnClickListener(this);

        // setupToolbar runs before initView, so the toolbar title is set even when initView
        // finishes early for missing intent data.
        setupToolbar();
        initView();
    }

    private void initView() {
        // The order of this list is part of the effect encoding: position 0 is saved as effect 1
        // and position 1 as effect 2, and fillDetail reads it back with effect minus one.
        effectOptions = new ArrayList<>();
        effectOptions.add("好");
        effectOptions.add("不好");

        effectPopup = new ListPopupWindow(this);
        effectPopup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, effectOptions));
        effectPopup.setAnchorView(effectText);
        effectPopup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        effectPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        effectPopup.setModal(true);
        effectPopup.setDropDownGravity(8388611);
        effectPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                effectText.setText(effectOptions.get(position));
                // Stores position plus one so that 0 can keep meaning "not chosen", which the
                // empty-form check in onClick relies on.
                effect = position + 1;
                effectPopup.dismiss();
            }
        });

        effectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectPopup.show();
            }
        });


        // Without the feedback bean the screen has nothing to show or submit, so it closes and
        // skips loadDetail.
        feedback = getIntent().getParcelableExtra("bean");
        if (feedback == null) {
            finish();
            return;
        }

        String person = "就诊人:" + feedback.getPatientName() + "\n";
        person += "类型:" + feedback.getOrderTypeName() + "\n";
        person += "就诊日期:" + feedback.getRegisterDate();
        patientText.setText(person);

        // The second feedback line is shown only when there are at least two feedback entries;
        // with zero or one entry everything goes into chooseTitle.
        if (feedback.getFeedBackList() != null && feedback.getFeedBackList().size() > 1)
            otherFeedbackText.setVisibility(View.VISIBLE);
        else otherFeedbackText.setVisibility(View.GONE);

        if (feedback.getVisit() == 2) {
            contentTitle.setText("复诊");
        }

        // Each entry becomes a block like "反馈1：", the described body effect, then its content or
        // "暂无" when the content is empty.
        if (feedback.getFeedBackList() != null) {
            for (int i = 0; i < feedback.getFeedBackList().size(); i++) {
                FeedbackBean.FeedbackList feedbackList = feedback.getFeedBackList().get(i);
                StringBuilder sb = new StringBuilder();
                sb.append("反馈").append(feedbackList.getFeedOrderType()).append("：\n");
                sb.append("诊后身体感受：").append(describeEffect(feedbackList.getFeelEffect())).append("\n");
                sb.append("其他描述：");
                if (!TextUtils.isEmpty(feedbackList.getContent())) sb.append(feedbackList.getContent());
                else sb.append("暂无");

                // With several entries, the one whose type is 1 fills chooseTitle and sets the
                // rating, and every other entry writes otherFeedbackText, so only the last such
                // entry stays visible; rating visibility is left as the layout set it.
                if (feedback.getFeedBackList().size() > 1) {
                    if (feedbackList.getFeedOrderType() == 1) {
                        chooseTitle.setText(sb.toString());
                        ratingBar.setRating(feedbackList.getRecommendDegree());
                    } else {
                        otherFeedbackText.setText(sb.toString());
                    }
                } else {
                    // With a single entry its text always goes to chooseTitle, and the rating bar
                    // and its title are shown only when that entry has type 1.
                    chooseTitle.setText(sb.toString());
                    if (feedbackList.getFeedOrderType() == 1) {
                        ratingBar.setVisibility(View.VISIBLE);
                        ratingTitle.setVisibility(View.VISIBLE);
                        ratingBar.setRating(feedbackList.getRecommendDegree());
                    } else {
                        ratingBar.setVisibility(View.GONE);
                        ratingTitle.setVisibility(View.GONE);
                    }
                }
            }
        }

        loadDetail();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, so a drag or lift never hides the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (isTouchOutside(currentFocus, ev)) {
                // The cast only runs when isTouchOutside returned true, which happens only for an
                // EditText.
                CommonUtils.hideKeyboard((EditText) currentFocus, this);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pre_summary_btn) {
            // Submitting is refused only when all nine text fields are empty and no effect was
            // picked; one filled field or a picked effect is enough.
            if (TextUtils.isEmpty(pulseEdit.getText()) && TextUtils.isEmpty(tongueEdit.getText()) && TextUtils.isEmpty(symptomEdit.getText())
                    && TextUtils.isEmpty(dialecticalEdit.getText()) && TextUtils.isEmpty(diagnosisEdit.getText()) && TextUtils.isEmpty(pastHistoryEdit.getText())
                    && TextUtils.isEmpty(reasonEdit.getText()) && TextUtils.isEmpty(solutionEdit.getText()) && TextUtils.isEmpty(summaryEdit.getText())
                    && effect == 0) {
                ToastUtil.showShortToast("请至少填写一项进行提交");
                return;
            }

            // A saved summary with a non-empty preSumId means the server already has a record to
            // update; otherwise a new one is added.
            if (preSummaryDetail != null && !TextUtils.isEmpty(preSummaryDetail.getPreSumId())) {
                updateSummary();
            } else addSummary();
        }else if (v.getId() == R.id.pre_summary_item) {
            // Prescription type "2" opens the detail screen straight away with the prescription
            // id; any other type first fetches the order detail.
            if (!TextUtils.isEmpty(feedback.getPrescriptionType()) && feedback.getPrescriptionType().equals("2")) {//电子处方
                Bundle bundle = new Bundle();
                bundle.putString("prescriptionId", feedback.getPrescriptionId());
                CommonUtils.startActivityWithBundle(this, ElectronPrescriptionDetailActivity.class, bundle);
            } else {
                RequestParams params = new TokenRequestParams(this);
                params.put("orderId", feedback.getOdrId());
                ApiRequestHelper.requestJsonObject(this, true, params, ApiUrls.DOCTOR_ORDER_DETAIL_URL, new JsonObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        OrderDetailVO orderDetail = GsonUtils.getGson().fromJson(jsonObject.toString(), OrderDetailVO.class);
                        // The detail screen opens only for an order with a non-empty image URL and
                        // preType 1; any other response does nothing visible, and a request error
                        // is only logged.
                        if (orderDetail != null && !TextUtils.isEmpty(orderDetail.getPrescriptionImageUrl()) && orderDetail.getPreType() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("prescriptionId", orderDetail.getPrescriptionId());
                            bundle.putInt("preType", 1);
                            bundle.putString("prescriptionImageUrl", orderDetail.getPrescriptionImageUrl());
                            bundle.putString("orderId",orderDetail.getOrderId());
                            CommonUtils.startActivityWithBundle(PreSummaryOldActivity.this, ElectronPrescriptionDetailActivity.class, bundle);
                        }
                    }

                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        LogUtil.logDebug("IRequestFailureListener" + ApiUrls.DOCTOR_ORDER_DETAIL_URL);
                    }
                });
            }
        }
    }

    /**
     * Tests whether the touch lies outside the view's window rectangle; any view that is not an
     * EditText, including null, counts as inside.
     */
    private boolean isTouchOutside(View view, MotionEvent ev) {
        if (view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            // For example, an EditText at left 100, top 200, width 300 and height 50 gives right
            // 400 and bottom 250, so a touch at (50, 220) is outside and hides the keyboard.
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            // The comparisons are strict, so a touch exactly on an edge also counts as outside.
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * Turns a feedback feel-effect code into its label; codes 1, 2, 3, 5, 7 and 8 have labels, and
     * 0 or any other code shows "暂无".
     */
    private String describeEffect(int effect) {
        switch (effect) {
            //痊愈
            case 1:
                return "痊愈";
            //明显好转
            case 2:
                return "明显好转";
            //部分好转
            case 3:
                return "部分好转";
            //无效,继续看诊
            case 7:
                return "无效,继续看诊";
            //无效,不再看诊
            case 8:
                return "无效,不再看诊";
            //病情加重
            case 5:
                return "病情加重";
            default:
                return "暂无";
        }
    }

    private void setupToolbar() {
        toolbar.setTitle("处方总结");
        setSupportActionBar(toolbar);
    }

    /**
     * 添加
     **/
    private void addSummary() {
        // With no token the method returns without any message, and the form stays open.
        if (TextUtils.isEmpty(CommonUtils.getToken(this))) return;
        RequestParams params = new RequestParams();
        AddSummaryBean bean = new AddSummaryBean();
        // Besides the form fields, the new record carries the order, member, prescription and
        // feedback ids taken from the intent bean.
        bean.setOdrId(feedback.getOdrId());
        bean.setThMemId(feedback.getThMemId());
        bean.setPrescriptionId(feedback.getPrescriptionId());
        bean.setFeedId(feedback.getFeedId());
        bean.setPulseCondition(pulseEdit.getText().toString());
        bean.setTongueImage(tongueEdit.getText().toString());
        bean.setSymptom(symptomEdit.getText().toString());
        bean.setDialectical(dialecticalEdit.getText().toString());
        bean.setDiagnosis(diagnosisEdit.getText().toString());
        bean.setPastHistory(pastHistoryEdit.getText().toString());
        bean.setReason(reasonEdit.getText().toString());
        bean.setSolutions(solutionEdit.getText().toString());
        bean.setSummary(summaryEdit.getText().toString());
        // Effect is sent only when one was picked, so the value 0 never reaches the request.
        if (effect != 0) bean.setEffect(effect);
        // The whole bean travels as one Gson-serialized string under "jsonBody", and the JSON
        // streamer flag is set with it.
        params.put("jsonBody", GsonUtils.getGson().toJson(bean));
        params.setUseJsonStreamer(true);
        ApiRequestHelper.startJsonObjectRequest(this, true, params, UrlUtil.formatUrl(this,
                ApiUrls.PRESCRIPTION_ADD_URL), new RequestCallback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
            }

            @Override
            public void onFailure() {
                ToastUtil.showShortToast("保存成功");
                finish();
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {
                ToastUtil.showShortToast("网络错误，请检查网络链接");

            }
        });
    }

    /**
     * 修改
     **/
    private void updateSummary() {
        // Same token guard as addSummary: no token means a silent return.
        if (TextUtils.isEmpty(CommonUtils.getToken(this))) return;
        RequestParams params = new RequestParams();
        UpdateSummaryBean bean = new UpdateSummaryBean();
        // An update is keyed only by preSumId, which loadDetail stored; the order and feedback ids
        // are not resent.
        bean.setPreSumId(preSummaryDetail.getPreSumId());
        bean.setPulseCondition(pulseEdit.getText().toString());
        bean.setTongueImage(tongueEdit.getText().toString());
        bean.setSymptom(symptomEdit.getText().toString());
        bean.setDialectical(dialecticalEdit.getText().toString());
        bean.setDiagnosis(diagnosisEdit.getText().toString());
        bean.setPastHistory(pastHistoryEdit.getText().toString());
        bean.setReason(reasonEdit.getText().toString());
        bean.setSolutions(solutionEdit.getText().toString());
        bean.setSummary(summaryEdit.getText().toString());
        if (effect != 0) bean.setEffect(effect);
        params.put("jsonBody", GsonUtils.getGson().toJson(bean));
        params.setUseJsonStreamer(true);
        ApiRequestHelper.startJsonObjectRequest(this, true, params, UrlUtil.formatUrl(this, ApiUrls.PRESCRIPTION_UPDATE_URL), new RequestCallback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
            }

            @Override
            public void onFailure() {
                ToastUtil.showShortToast("保存成功");
                finish();
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {
                ToastUtil.showShortToast("网络错误，请检查网络链接");
            }
        });
    }


    /**
     * 填充数据
     **/
    private void loadDetail() {
        // Skips the fetch without a token or prescription id; the form then stays empty and a
        // later submit adds a new summary.
        if (TextUtils.isEmpty(CommonUtils.getToken(this)) || TextUtils.isEmpty(feedback.getPrescriptionId()))
            return;
        RequestParams params = new TokenRequestParams(this);
        params.put("prescriptionId", feedback.getPrescriptionId());
        // The fetch runs with false as its second argument, while the prescription item click
        // passes true for its own request.
        ApiRequestHelper.requestJsonObject(this, false, params, ApiUrls.PRESCRIPTION_SUMMARY_INFO_URL, new JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // The parsed detail is kept even when it lacks a preSumId, in which case onClick
                // still chooses addSummary.
                preSummaryDetail = GsonUtils.getGson().fromJson(jsonObject.toString(), PreSummaryDetailBean.class);
                if (preSummaryDetail != null) fillDetail(preSummaryDetail);
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {
                ToastUtil.showShortToast("网络错误，请检查网络链接");
            }
        });
    }

    private void fillDetail(PreSummaryDetailBean bean) {
        // The title is reset here from the saved summary, so it can override the visit-based title
        // set in initView with either "复诊" or "初诊".
        if (bean.getVisit() == 2) contentTitle.setText("复诊");
        else contentTitle.setText("初诊");
        pulseEdit.setText(bean.getPulseCondition());
        tongueEdit.setText(bean.getTongueImage());
        symptomEdit.setText(bean.getSymptom());
        dialecticalEdit.setText(bean.getDialectical());
        diagnosisEdit.setText(bean.getDiagnosis());
        pastHistoryEdit.setText(bean.getPastHistory());
        // A stored effect of 0 or below leaves the picker unset; a positive value restores both
        // the field and the shown label, which is taken from position effect minus one.
        if (bean.getEffect() > 0) {
            effect = bean.getEffect();
            effectText.setText(effectOptions.get(bean.getEffect() - 1));
        }
        reasonEdit.setText(bean.getReason());
        solutionEdit.setText(bean.getSolutions());
        summaryEdit.setText(bean.getSummary());
    }
}
