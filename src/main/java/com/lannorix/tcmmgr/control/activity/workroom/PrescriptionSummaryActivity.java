/*
 * Shows a patient's post-visit feedback and lets the doctor fill in and submit a prescription
 * summary questionnaire. onCreate looks up the views, then showFeedback reads the FeedbackBean
 * passed under the "bean" extra, renders it, and ends by calling loadSummaryDetail.
 * loadSummaryDetail fetches the questionnaire for the prescription into summaryDetail and hands
 * its questions to the list adapter. The save button turns those questions into a request body. It
 * posts an add request when summaryDetail has no summary id and an update request otherwise. Both
 * submit paths return early while summaryDetail is null, so nothing can be sent until the fetch
 * has succeeded.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.AddSummaryBean;
import com.lannorix.tcmmgr.bean.FeedbackBean;
import com.lannorix.tcmmgr.bean.OrderDetailVO;
import com.lannorix.tcmmgr.bean.PreSummaryDetailBean;
import com.lannorix.tcmmgr.bean.UpdateSummaryBean;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.eprescription.ElectronPrescriptionDetailActivity;
import com.lannorix.tcmmgr.control.activity.workroom.adapter.SummaryQuestionsAdapter;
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

public class PrescriptionSummaryActivity extends BaseActivity {

    private Toolbar toolbar;
    private RecyclerView contentList;
    //消息提示
    private TextView msgText;
    /**
     * Shows 复诊 from the feedback when visit is 2; showSummaryDetail later overwrites it with 复诊 or
     * 初诊 from the fetched detail.
     */
    private TextView visitTypeText;
    private TextView personText;
    /**
     * Receives the only feedback entry, or, when there are two or more entries, the one whose
     * feedOrderType is 1.
     */
    private TextView chooseTitle;
    private TextView ratingTitle;
    /**
     * Visible only when the feedback list has more than one entry; it gets the entries whose
     * feedOrderType is not 1, and the last such entry wins.
     */
    private TextView chooseTitle2;
    /**
     * Shows the recommendDegree of the feedback entry whose feedOrderType is 1.
     */
    private RatingBar ratingBar;
    //用户反馈信息
    private FeedbackBean feedback;
    //处方总结信息
    private PreSummaryDetailBean summaryDetail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_summary);
        // Must run before showFeedback, which writes into these views and finishes the screen if
        // no feedback was passed.
        initView();
        initToolbar();
        showFeedback();
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        contentList = (RecyclerView) findViewById(R.id.pre_summary_content_rv);
        msgText = (TextView) findViewById(R.id.pre_summary__msg_tv);
        View preItem = findViewById(R.id.pre_summary_item);
        visitTypeText = (TextView) findViewById(R.id.pre_summary_content_title);
        personText = (TextView) findViewById(R.id.pre_summary_person);
        chooseTitle = (TextView) findViewById(R.id.pre_summary_choose_title);
        ratingBar = (RatingBar) findViewById(R.id.pre_summary_rat);
        ratingTitle = (TextView) findViewById(R.id.pre_summary_rat_title);
        chooseTitle2 = (TextView) findViewById(R.id.pre_summary_choose_title2);
        View scrollView = findViewById(R.id.pre_summary__scroll);
        // Turned off so the inner list does not take scroll gestures from this outer container.
        scrollView.setNestedScrollingEnabled(false);
        Button saveBtn = (Button) findViewById(R.id.pre_summary_btn);
        // Both clicks go to onClick, which tells the save button and the prescription item apart
        // by view id.
        saveBtn.setOnClickListener(this);
        preItem.setOnClickListener(this);
    }

    private void initToolbar() {
        toolbar.setTitle("处方总结");
        setSupportActionBar(toolbar);
    }

    /**
     * 显示用户反馈信息
     */
    private void showFeedback() {
        // Every later method uses feedback without a null check, so a missing extra closes the
        // screen here instead.
        feedback = getIntent().getParcelableExtra("bean");
        if (feedback == null) {
            finish();
            return;
        }
        // Fills three labelled lines, e.g. patient name, order type name and register date,
        // separated by newlines.
        personText.setText(String.format("就诊人:%s\n类型:%s\n就诊日期:%s"
                , feedback.getPatientName()
                , feedback.getOrderTypeName()
                , feedback.getRegisterDate()));
        // More than one feedback entry means a second block is needed, so chooseTitle2 is shown
        // only in that case.
        if (feedback.getFeedBackList() != null && feedback.getFeedBackList().size() > 1) {
            chooseTitle2.setVisibility(View.VISIBLE);
        } else {
            chooseTitle2.setVisibility(View.GONE);
        }
        //如果是复诊，显示复诊
        if (feedback.getVisit() == 2) {
            visitTypeText.setText("复诊");
        }
        // The null check is repeated in the loop condition, so a null list simply skips the loop.
        for (int i = 0; feedback.getFeedBackList() != null && i < feedback.getFeedBackList().size(); i++) {
            FeedbackBean.FeedbackList feedList = feedback.getFeedBackList().get(i);
            StringBuilder feelEffect = new StringBuilder();
            // For an entry with feedOrderType 1, feelEffect 1 and empty content this builds
            // "反馈1：\n诊后身体感受：痊愈\n其他描述：暂无".
            feelEffect.append("反馈").append(feedList.getFeedOrderType()).append("：\n");
            feelEffect.append("诊后身体感受：").append(getFeelEffectText(feedList.getFeelEffect())).append("\n");
            feelEffect.append("其他描述：");
            if (!TextUtils.isEmpty(feedList.getContent())) {
                feelEffect.append(feedList.getContent());
            } else {
                feelEffect.append("暂无");
            }
            // With several entries the rating bar's visibility is left as laid out. With a single
            // entry the bar and its title are shown only when that entry's feedOrderType is 1.
            if (feedback.getFeedBackList().size() > 1) {
                if (feedList.getFeedOrderType() == 1) {
                    chooseTitle.setText(feelEffect.toString());
                    ratingBar.setRating(feedList.getRecommendDegree());
                } else {
                    chooseTitle2.setText(feelEffect.toString());
                }
            } else {
                chooseTitle.setText(feelEffect.toString());
                if (feedList.getFeedOrderType() == 1) {
                    ratingBar.setVisibility(View.VISIBLE);
                    ratingTitle.setVisibility(View.VISIBLE);
                    ratingBar.setRating(feedList.getRecommendDegree());
                } else {
                    ratingBar.setVisibility(View.GONE);
                    ratingTitle.setVisibility(View.GONE);
                }
            }
        }
        // Refusing vertical scroll makes the list lay out at full height inside the outer scroll
        // container instead of scrolling on its own.
        contentList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止内部RecyclerView滑动
                return false;
            }
        });
        contentList.setNestedScrollingEnabled(false);
        // Called last so that feedback is already set when the request reads its prescription id.
        loadSummaryDetail();
    }

    /**
     * 反馈诊后身体感受 转 代表的中文名称
     */
    private String getFeelEffectText(int effect) {
        // Codes not listed here, such as 4 or 6, fall through to the default and show 暂无, the same
        // text as an unknown value.
        switch (effect) {
            case 1:
                return "痊愈";
            case 2:
                return "明显好转";
            case 3:
                return "部分好转";
            case 7:
                return "无效,继续看诊";
            case 8:
                return "无效,不再看诊";
            case 5:
                return "病情加重";
            default:
                return "暂无";
        }
    }

    /**
     * 点击空白隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN and before the normal dispatch, so the touch still reaches
        // its target after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                // The cast holds because isTouchOutsideEditText returns true only when the focused
                // view is an EditText.
                CommonUtils.hideKeyboard((EditText) v, PrescriptionSummaryActivity.this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 焦点在EditText上且点击位置在其区域之外
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        // A null v, meaning nothing has focus, or any non-EditText view fails the instanceof check
        // and yields false.
        boolean result = false;
        if (v instanceof EditText) {
            int[] l = {0, 0};
            // The field's bounds are in window coordinates. Strict comparisons put the edges
            // outside: for a field at left 100 with width 200, x of 100 or 300 counts as outside.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * 获取处方总结详情
     */
    private void loadSummaryDetail() {
        // Without a token or a prescription id no request is made, the list stays empty, and
        // summaryDetail stays null, so the save button later does nothing.
        if (TextUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }
        if (TextUtils.isEmpty(feedback.getPrescriptionId())) {
            return;
        }
        RequestParams params = new TokenRequestParams(this);
        params.put("prescriptionId", feedback.getPrescriptionId());
        ApiRequestHelper.requestJsonObject(PrescriptionSummaryActivity.this,
                true,
                params,
                ApiUrls.PRESCRIPTION_SUMMARY_INFO_URL,
                new JsonObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        // Besides filling the list, summaryDetail decides in onClick whether
                        // saving adds a new summary or updates an existing one.
                        summaryDetail = GsonUtils.getGson().fromJson(response.toString(), PreSummaryDetailBean.class);
                        if (summaryDetail != null) {
                            showSummaryDetail(summaryDetail);
                        }
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        ToastUtil.showShortToast("网络错误，请检查网络链接");
                    }
                });
    }

    /**
     * 显示处方总结详情
     */
    private void showSummaryDetail(PreSummaryDetailBean detail) {
        // Overwrites the label set from the feedback, using the visit value from the fetched
        // summary.
        if (detail.getVisit() == 2) {
            visitTypeText.setText("复诊");
        } else {
            visitTypeText.setText("初诊");
        }
        // With an empty name, msgText keeps the visibility it has in the layout.
        if (!TextUtils.isEmpty(detail.getPspName())) {
            msgText.setVisibility(View.VISIBLE);
            msgText.setText(detail.getPspName());
        }
        // saveSummary and updateSummary later read replyContent, isSelected and describeReply from
        // the same question objects handed to the adapter here.
        SummaryQuestionsAdapter adapter = new SummaryQuestionsAdapter(detail.getQuestions());
        contentList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pre_summary_btn) {// 总结修改 保存提交
            // No fetched detail, or a detail without a summary id, goes down the add path.
            // saveSummary itself still returns at once if summaryDetail is null.
            if (summaryDetail == null || TextUtils.isEmpty(summaryDetail.getPreSumId())) {
                //保存提交
                saveSummary();
            } else {
                //修改提交
                updateSummary();
            }
        } else if (v.getId() == R.id.pre_summary_item) {// 查看处方
            // Any prescription type other than "2", including an empty one, first fetches the
            // order detail. The detail screen opens only if that order has preType 1 and a
            // non-empty image URL; otherwise the click has no visible effect.
            if (TextUtils.isEmpty(feedback.getPrescriptionType()) || !feedback.getPrescriptionType().equals("2")) {
                RequestParams params = new TokenRequestParams(this);
                params.put("orderId", feedback.getOdrId());
                ApiRequestHelper.requestJsonObject(PrescriptionSummaryActivity.this,
                        true,
                        params,
                        ApiUrls.DOCTOR_ORDER_DETAIL_URL,
                        new JsonObjectCallback() {
                            @Override
                            public void onSuccess(JSONObject response) throws JSONException {
                                OrderDetailVO orderDetailVO = GsonUtils.getGson().fromJson(response.toString(), OrderDetailVO.class);
                                if (orderDetailVO != null && !TextUtils.isEmpty(orderDetailVO.getPrescriptionImageUrl())
                                        && orderDetailVO.getPreType() == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("prescriptionId", orderDetailVO.getPrescriptionId());
                                    bundle.putInt("preType", 1);
                                    bundle.putString("prescriptionImageUrl", orderDetailVO.getPrescriptionImageUrl());
                                    bundle.putString("orderId", orderDetailVO.getOrderId());
                                    CommonUtils.startActivityWithBundle(PrescriptionSummaryActivity.this,
                                            ElectronPrescriptionDetailActivity.class,
                                            bundle);

                                }
                            }
                        },
                        new ErrorCallback() {
                            @Override
                            public void onError() {
                                // A failed order-detail request is only logged; the user sees
                                // nothing.
                                LogUtil.logDebug("IRequestFailureListener" + ApiUrls.DOCTOR_ORDER_DETAIL_URL);
                            }
                        });
            } else {
                // For type "2" the detail screen opens directly, with only the prescription id in
                // the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("prescriptionId", feedback.getPrescriptionId());
                CommonUtils.startActivityWithBundle(PrescriptionSummaryActivity.this,
                        ElectronPrescriptionDetailActivity.class,
                        bundle);
            }
        }
    }

    /**
     * 保存处方总结
     */
    private void saveSummary() {
        // Same guards as loading: no token or no fetched detail means nothing is sent.
        if (TextUtils.isEmpty(CommonUtils.getToken(this)) || summaryDetail == null) {
            return;
        }
        // Built as plain RequestParams; the whole summary goes as one JSON string under "jsonBody"
        // with JSON streaming turned on.
        RequestParams params = new RequestParams();
        AddSummaryBean summaryBean = new AddSummaryBean();
        summaryBean.setOdrId(feedback.getOdrId());
        summaryBean.setThMemId(feedback.getThMemId());
        summaryBean.setPrescriptionId(feedback.getPrescriptionId());
        summaryBean.setFeedId(feedback.getFeedId());
        summaryBean.setPspId(summaryDetail.getPspId());
        List<AddSummaryBean.Questions> questionsList = new ArrayList<>();
        // Questions are converted in order, and the first one that fails validation stops the
        // whole submit with a toast, so nothing is sent. A question type other than 1 to 4 is
        // passed on with only its type and id.
        for (PreSummaryDetailBean.Questions q : summaryDetail.getQuestions()) {
            AddSummaryBean.Questions qa = new AddSummaryBean.Questions();
            qa.setQuestionType(q.getQuestionType());
            qa.setPsqId(q.getPsqId());
            // Type 3 needs non-empty replyContent; the text is copied as is.
            if (q.getQuestionType() == 3) {
                if (TextUtils.isEmpty(q.getReplyContent())) {
                    ToastUtil.showShortToast("请填写所有填空题");
                    return;
                }
                qa.setReplyContent(q.getReplyContent());
            } else if (q.getQuestionType() == 1
                    || q.getQuestionType() == 2) {
                // Types 1 and 2 send the ids of the items marked isSelected == 1, and at least one
                // must be selected.
                List<Integer> itemList = new ArrayList<>();
                for (PreSummaryDetailBean.Questions.QuestionItem item : q.getQuestionItemList()) {
                    if (item.getIsSelected() == 1) {
                        itemList.add(item.getPsqiId());
                    }
                }
                if (itemList.size() <= 0) {
                    ToastUtil.showShortToast("请选择所有选择题");
                    return;
                } else {
                    qa.setItemIds(itemList);
                }
            } else if (q.getQuestionType() == 4) {
                // Type 4 sends each selected item together with its describeReply. One selected
                // item without text aborts the submit even if other items are filled, and zero
                // selected items also aborts.
                List<AddSummaryBean.Questions.QuestionItem> itemReplyList = new ArrayList<>();
                for (PreSummaryDetailBean.Questions.QuestionItem item : q.getQuestionItemList()) {
                    if (item.getIsSelected() == 1) {
                        AddSummaryBean.Questions.QuestionItem itemreply = new AddSummaryBean.Questions.QuestionItem();
                        itemreply.setPsqiId(item.getPsqiId());
                        if (!TextUtils.isEmpty(item.getDescribeReply())) {
                            itemreply.setDescribeReply(item.getDescribeReply());
                            itemReplyList.add(itemreply);
                        } else {
                            ToastUtil.showShortToast("请填写选中多选题的填空内容");
                            return;
                        }
                    }
                }
                if (itemReplyList.size() <= 0) {
                    ToastUtil.showShortToast("请选择所有选择题");
                    return;
                } else {
                    qa.setItemReplylist(itemReplyList);
                }
            }
            questionsList.add(qa);
        }
        summaryBean.setQuestions(questionsList);
        params.put("jsonBody", GsonUtils.getGson().toJson(summaryBean));
        params.setUseJsonStreamer(true);
        // The add endpoint is passed through UrlUtil.formatUrl before the request is started.
        ApiRequestHelper.startJsonObjectRequest(PrescriptionSummaryActivity.this,
                true,
                params,
                UrlUtil.formatUrl(this, ApiUrls.PRESCRIPTION_ADD_URL),
                new RequestCallback() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                    }

                    @Override
                    public void onFailure() {
                        ToastUtil.showShortToast("保存成功");
                        PrescriptionSummaryActivity.this.finish();
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        // Network errors leave the screen open so the user can try again.
                        ToastUtil.showShortToast("网络错误，请检查网络链接");
                    }
                });
    }

    /**
     * 修改处方总结
     */
    private void updateSummary() {
        // Mirrors saveSummary with the same per-question validation, but the body carries only
        // preSumId and pspId. The order, member, prescription and feedback ids are not sent.
        if (TextUtils.isEmpty(CommonUtils.getToken(this)) || summaryDetail == null) {
            return;
        }
        RequestParams params = new RequestParams();
        UpdateSummaryBean updateSummaryBean = new UpdateSummaryBean();
        // preSumId is non-empty here, because onClick routes to this method only in that case.
        updateSummaryBean.setPreSumId(summaryDetail.getPreSumId());
        updateSummaryBean.setPspId(summaryDetail.getPspId());
        List<AddSummaryBean.Questions> questionsList = new ArrayList<>();
        for (PreSummaryDetailBean.Questions q : summaryDetail.getQuestions()) {
            AddSummaryBean.Questions qa = new AddSummaryBean.Questions();
            qa.setQuestionType(q.getQuestionType());
            qa.setPsqId(q.getPsqId());
            if (q.getQuestionType() == 3) {
                if (TextUtils.isEmpty(q.getReplyContent())) {
                    ToastUtil.showShortToast("请填写所有填空题");
                    return;
                }
                qa.setReplyContent(q.getReplyContent());
            } else if (q.getQuestionType() == 1
                    || q.getQuestionType() == 2) {
                List<Integer> itemList = new ArrayList<>();
                for (PreSummaryDetailBean.Questions.QuestionItem item : q.getQuestionItemList()) {
                    if (item.getIsSelected() == 1) {
                        itemList.add(item.getPsqiId());
                    }
                }
                if (itemList.size() <= 0) {
                    ToastUtil.showShortToast("请选择所有选择题");
                    return;
                } else {
                    qa.setItemIds(itemList);
                }
            } else if (q.getQuestionType() == 4) {
                List<AddSummaryBean.Questions.QuestionItem> itemReplyList = new ArrayList<>();
                for (PreSummaryDetailBean.Questions.QuestionItem item : q.getQuestionItemList()) {
                    if (item.getIsSelected() == 1) {
                        AddSummaryBean.Questions.QuestionItem itemreply = new AddSummaryBean.Questions.QuestionItem();
                        itemreply.setPsqiId(item.getPsqiId());
                        if (!TextUtils.isEmpty(item.getDescribeReply())) {
                            itemreply.setDescribeReply(item.getDescribeReply());
                            itemReplyList.add(itemreply);
                        } else {
                            ToastUtil.showShortToast("请填写选中多选题的填空内容");
                            return;
                        }
                    }
                }
                if (itemReplyList.size() <= 0) {
                    ToastUtil.showShortToast("请选择所有选择题");
                    return;
                } else {
                    qa.setItemReplylist(itemReplyList);
                }
            }
            questionsList.add(qa);
        }
        updateSummaryBean.setQuestions(questionsList);
        params.put("jsonBody", GsonUtils.getGson().toJson(updateSummaryBean));
        params.setUseJsonStreamer(true);
        // Goes to the update endpoint, formatted the same way as the add request.
        ApiRequestHelper.startJsonObjectRequest(PrescriptionSummaryActivity.this,
                true,
                params,
                UrlUtil.formatUrl(this, ApiUrls.PRESCRIPTION_UPDATE_URL),
                new RequestCallback() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {

                    }

                    @Override
                    public void onFailure() {
                        ToastUtil.showShortToast("保存成功");
                        PrescriptionSummaryActivity.this.finish();
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        ToastUtil.showShortToast("网络错误，请检查网络链接");
                    }
                });
    }
}
