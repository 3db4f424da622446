/*
 * Screen for creating or editing an inquiry template, which holds a title and an ordered list of
 * up to 50 questions. On create it reads an optional template from the launching intent, makes
 * sure the template has a question list, and keeps a deep copy as a baseline before showing the
 * toolbar and the question list. The two add buttons open the choice and fill editors through
 * RxActivityResult and append the returned item, while deletions arrive as
 * InquiryTemplateItemHolder events over EventBus. Confirm validates the input, copies the title
 * from the first list row into the template, and posts it to the create or update URL depending on
 * whether it has an id. Back and home also collect the form and pass the baseline and the current
 * template to BackPressUtil.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.InquiryTemplateItemVO;
import com.lannorix.tcmmgr.bean.InquiryTemplateVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.adapter.patient.InquiryQuestionsAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.helpers.rxresult.ActivityResult;
import com.lannorix.tcmmgr.helpers.rxresult.RxActivityResult;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.util.ActivityTransferHelper;
import com.lannorix.tcmmgr.util.BackPressUtil;
import com.lannorix.tcmmgr.util.ObjectCopier;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.util.UrlUtil;
import com.lannorix.tcmmgr.widget.LinearLayoutManagerFix;
import com.lannorix.tcmmgr.widget.common.EmptyView;

import callback.ErrorCallback;
import callback.JsonStringCallback;

import event.FluentTextHolder;
import event.InquiryTemplateItemHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Consumer;

import de.greenrobot.event.EventBus;

/**
 * 编辑问诊单模板
 */
public class InquiryEditActivity extends BaseActivity {
    /**
     * Extra key under which start(Context, InquiryTemplateVO) stores the template and initData
     * reads it back with getSerializableExtra.
     */
    public final static String INQUIRY_TEMPLATE_KEY = "inquiryTemplate";
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_add_fill)
    RelativeLayout rlAddFill;
    @BindView(R.id.rl_add_choice)
    RelativeLayout rlAddChoice;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ev_view)
    EmptyView evView;
    @BindView(R.id.rv_inquiry_question_list)
    RecyclerView rcvView;
    /**
     * Template under edit; initData makes it non-null, and a null iteId on it selects the add
     * title and the create request instead of update.
     */
    private InquiryTemplateVO template;
    private List<InquiryTemplateItemVO> questions;
    private InquiryQuestionsAdapter adapter;
    /**
     * Copy of the template taken in initData before any edit, handed to BackPressUtil with the
     * live template on back; it stays null if the deep copy throws.
     */
    private InquiryTemplateVO templateBackup;

    /**
     * With no extra, initData builds an empty InquiryTemplateVO, so the screen opens in add mode.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, InquiryEditActivity.class);
        context.startActivity(starter);
    }

    public static void start(Context context, InquiryTemplateVO inquiryTemplateVO) {
        Intent starter = new Intent(context, InquiryEditActivity.class);
        starter.putExtra(INQUIRY_TEMPLATE_KEY, inquiryTemplateVO);
        context.startActivity(starter);
    }

    /**
     * A null result is ignored. The sort value is the 1-based position at the end of the list,
     * e.g. with 3 questions the new one gets itqSort 4.
     */
    private void addQuestion(InquiryTemplateItemVO questionVO) {
        if (questionVO != null) {
            questionVO.setItqSort(questions.size() + 1);
            questions.add(questionVO);
            adapter.notifyDataSetChanged();
            updateEmptyState(questions);
        }
    }

    /**
     * The title is read from child 0 of the layout manager, the first row currently laid out. If
     * that row has no et_inquiry_title, neither the title nor the question list is written back.
     */
    private void collectFormData() {
        View view = rcvView.getLayoutManager().getChildAt(0);
        EditText etTitle = view.findViewById(R.id.et_inquiry_title);
        if (etTitle == null) return;
        template.setIteName(etTitle.getText().toString());
        template.setInterrogationTemplateQuestionVOS(questions);
    }

    /**
     * 问题不能超过50个
     */
    private boolean canAddQuestion() {
        // Inclusive check: at 50 questions adding is refused, so the list never grows past 50
        // through the add buttons.
        if (questions.size() >= 50) {
            ToastUtil.showShortToast("问题不能超过50条");
            return false;
        }
        return true;
    }

    /**
     * Create request for a template without an id. The whole template goes to Gson and is sent as
     * the single parameter interrogationTemplateVO.
     */
    private void saveTemplate(InquiryTemplateVO inquiryTemplateVO) {
        if (inquiryTemplateVO == null) {
            ToastUtil.showShortToast("数据不能为空");
            return;
        }
        final RequestParams params = new RequestParams();
        //将单个对象转换成json字符串
        params.put("interrogationTemplateVO", GsonUtils.getGson().toJson(inquiryTemplateVO));
        params.setUseJsonStreamer(true);

        ApiRequestHelper.startJsonObjectRequest(this, true, params,
                UrlUtil.formatUrl(this, ApiUrls.CREATE_INTERROGATION_TEMPLATE_URL),
                new JsonStringCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        
                    }

                    // A string response counts as success; onSaveSuccess(null) posts an empty
                    // FluentTextHolder and shows the save toast.
                    @Override
                    public void onSuccess(String s) throws JSONException {
                        InquiryEditActivity.this.supportFinishAfterTransition();
                        onSaveSuccess(null);
                    }
                }, new ErrorCallback() {
                    // On failure the screen stays open with the edited data, so the user can press
                    // confirm again.
                    @Override
                    public void onError() {
                        ToastUtil.showShortToast("保存失败");
                    }
                });
    }

    /**
     * Matches by itqId rather than by reference and returns the first hit. A list entry with a
     * null id never matches, so the result is -1 for it.
     */
    private int indexOfQuestion(InquiryTemplateItemVO item) {
        if (item == null || questions == null || questions.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getItqId() != null && questions.get(i).getItqId().equals(item.getItqId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The steps run in this order so the backup is taken only after the template and its question
     * list both exist. The backup then compares like with like when the user leaves.
     */
    private void initData() {
        Intent data = getIntent();
        if (data != null && data.hasExtra(INQUIRY_TEMPLATE_KEY)) {
            template = (InquiryTemplateVO) data.getSerializableExtra(INQUIRY_TEMPLATE_KEY);
        }

        if (template == null) {
            template = new InquiryTemplateVO();
        }

        // If the template came without questions, a new empty list is set on it so that later adds
        // have somewhere to go.
        questions = template.getInterrogationTemplateQuestionVOS();

        if (questions == null) {
            questions = new ArrayList<>();
            template.setInterrogationTemplateQuestionVOS((ArrayList<InquiryTemplateItemVO>) questions);
        }
        // Copied through ObjectCopier's reflective deepCopy; each of its four checked exceptions
        // is only printed.
        try {
            templateBackup = (InquiryTemplateVO) ObjectCopier.deepCopy(template);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Shows the empty view at once when the template has no questions.
        updateEmptyState(questions);
    }

    private void initToolbar() {
        // a template without an id has not been saved yet
        if (template == null || template.getIteId() == null) {
            toolbar.setTitle(R.string.add_inquiry);
        } else {
            toolbar.setTitle(R.string.edit_inquiry);
        }
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManagerFix(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcvView.setLayoutManager(linearLayoutManager);
        // The adapter receives the whole template rather than the questions list, which lets it
        // draw the title row as well as the questions.
        adapter = new InquiryQuestionsAdapter(this, template);
        rcvView.setAdapter(adapter);
        // Touch handling comes from InquiryTouchHelperCallback, which works on the same adapter
        // instance.
        InquiryTouchHelperCallback inquiryTouchHelperCallback = new InquiryTouchHelperCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(inquiryTouchHelperCallback);
        helper.attachToRecyclerView(rcvView);
    }

    @OnClick({R.id.rl_add_choice, R.id.rl_add_fill, R.id.tv_sure})
    @Override
    public void onClick(View view) {
        // Both add branches check the 50-question limit before opening an editor, so no editor
        // opens once the list is full.
        switch (view.getId()) {
            case R.id.rl_add_choice:
                if (!canAddQuestion()) return;
                Intent intent = ActivityTransferHelper.createIntent(this, InquiryEditChoiceContentActivity.class, null);
                // The editor's result is delivered to accept, which pulls the item out through
                // ActivityTransferHelper.getResultExtra and appends it with addQuestion.
                RxActivityResult.on(this)
                        .startIntent(intent)
                        .subscribe(new Consumer<ActivityResult<InquiryEditActivity>>() {
                            @Override
                            public void accept(@NonNull ActivityResult<InquiryEditActivity> activityResultBaseActivity) throws Exception {
                                InquiryTemplateItemVO responseItem = ActivityTransferHelper
                                        .getResultExtra(activityResultBaseActivity);
                                addQuestion(responseItem);
                            }
                        });
                break;
            case R.id.rl_add_fill:
                if (!canAddQuestion()) return;
                Intent intent1 = ActivityTransferHelper.createIntent(this, InquiryEditFillContentActivity.class, null);
                RxActivityResult.on(this)
                        .startIntent(intent1)
                        .subscribe(new Consumer<ActivityResult<InquiryEditActivity>>() {
                            @Override
                            public void accept(@NonNull ActivityResult<InquiryEditActivity> activityResultBaseActivity) throws Exception {
                                InquiryTemplateItemVO responseItem = ActivityTransferHelper
                                        .getResultExtra(activityResultBaseActivity);
                                addQuestion(responseItem);
                            }
                        });
                break;
            // The form is validated before it is collected, and the presence of iteId decides
            // between creating and updating.
            case R.id.tv_sure:
                if (validateInput()) {
                    collectFormData();
                    if (template.getIteId() == null) {
                        saveTemplate(template);
                    } else {
                        updateTemplate(template);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, and bind must run before initData,
        // because initData calls updateEmptyState on evView. initViews needs the template built by
        // initData.
        setContentView(R.layout.activity_inquiry_edit);

        // Registration lets onEventMainThread receive InquiryTemplateItemHolder events on the main
        // thread.
        EventBus.getDefault().register(this);

        ButterKnife.bind(this);

        initData();
        initToolbar();
        initViews();
    }

    /**
     * Handles a delete event: the item is found by itqId and removed through the adapter, and an
     * unknown id does nothing.
     */
    public void onEventMainThread(InquiryTemplateItemHolder holder) {
        final int index = indexOfQuestion(holder.getItem());
        if (index > -1) {
            adapter.removeItem(index);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so the activity does not finish here; BackPressUtil
        // receives the baseline, the current template and this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            collectFormData();
            BackPressUtil.handleBackPressed(templateBackup, template, this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Toolbar up arrow takes the same path as the hardware back key.
            case android.R.id.home: {
                collectFormData();
                BackPressUtil.handleBackPressed(templateBackup, template, this);
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * A non-empty name is sent as the text of the FluentTextHolder; null or "" sends an empty
     * holder. Either way a toast is shown and the screen closes.
     */
    private void onSaveSuccess(String name) {
        if (!TextUtils.isEmpty(name)) {
            EventBus.getDefault().post(new FluentTextHolder().setText(name));
        } else {
            EventBus.getDefault().post(new FluentTextHolder());
        }

        Toast.makeText(this, R.string.save_inquiry_success, Toast.LENGTH_SHORT).show();
        supportFinishAfterTransition();
    }

    /**
     * Update request for a template that already has an id. It carries the same payload as
     * saveTemplate but goes to the update URL.
     */
    private void updateTemplate(InquiryTemplateVO inquiryTemplateVO) {
        if (inquiryTemplateVO == null) {
            ToastUtil.showShortToast("数据不能为空");
            return;
        }
        final RequestParams params = new RequestParams();
        //将单个对象转换成json字符串
        params.put("interrogationTemplateVO", GsonUtils.getGson().toJson(inquiryTemplateVO));
        params.setUseJsonStreamer(true);

        ApiRequestHelper.startJsonObjectRequest(this, true, params,
                UrlUtil.formatUrl(this, ApiUrls.UPDATE_INTERROGATION_TEMPLATE_URL),
                new JsonStringCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        
                    }

                    @Override
                    public void onSuccess(String s) throws JSONException {
                        // The raw response string is passed on as the name that onSaveSuccess
                        // posts.
                        onSaveSuccess(s);
                        InquiryEditActivity.this.supportFinishAfterTransition();
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        ToastUtil.showShortToast("更新失败");
                    }
                });
    }

    /**
     * Shows the empty view for a null or empty list and hides it otherwise.
     */
    public void updateEmptyState(List<InquiryTemplateItemVO> infos) {
        if (infos == null || infos.isEmpty()) {
            evView.setVisibility(View.VISIBLE);
        } else {
            evView.setVisibility(View.GONE);
        }
    }

    /**
     * The title is checked only when child 0 has et_inquiry_title; an empty or null question list
     * is always rejected.
     */
    private boolean validateInput() {
        View view = rcvView.getLayoutManager().getChildAt(0);
        EditText etTitle = view.findViewById(R.id.et_inquiry_title);
        if (etTitle != null && TextUtils.isEmpty(etTitle.getText().toString())) {
            ToastUtil.showShortToast("请输入问诊单标题");
            return false;
        }
        if (questions == null || questions.isEmpty()) {
            ToastUtil.showShortToast("请编辑问题");
            return false;
        }
        return true;
    }

}
