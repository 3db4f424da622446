/*
 * Lets the user file a complaint about a patient by picking one of four fixed reasons, with free
 * text allowed only for the last one, 其它. onCreate sets the layout, binds views through
 * ButterKnife and then runs initViews, which reads the patient id from the intent extra and
 * installs the reason adapter. onReasonSelected enables the commit button and shows or hides the
 * text box. onClick builds the content, and submitComplaint posts it as a JSON body and closes the
 * screen on success.
 */
package com.lannorix.tcmmgr.control.activity.patient.archive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ErrorCallback;
import callback.JsonStringCallback;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.adapter.patient.CancelReasonAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.util.ActivityTransferHelper;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.util.UrlUtil;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投诉
 */
public class ArchiveComplainActivity extends BaseActivity implements CancelReasonAdapter.ReasonSelectListener {

    /**
     * The last entry must stay 其它, because onReasonSelected and getComplainContent both treat
     * index size() - 1 as the free-text option.
     */
    private static final List<String> COMPLAIN_REASONS = Arrays.asList("不胜骚扰", "发布不良信息", "发布广告", "其它");

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private CancelReasonAdapter optionAdapter;

    private String userId;

    @Override
    protected void initViews() {
        toolbar.setTitle(getResources().getString(R.string.archive_patient_complain));
        setSupportActionBar(toolbar);

        // The extra is the patient's user id string; ArchiveSettingActivity passes
        // userInfo.getUserId() here.
        userId = (String) ActivityTransferHelper.getExtra(getIntent());

        optionAdapter = new CancelReasonAdapter(COMPLAIN_REASONS, this, this);
        lvView.setAdapter(optionAdapter);

        // The button starts disabled unless the list already reports a checked row, so nothing can
        // be committed until a reason is chosen.
        btnCommit.setEnabled(isReasonSelected());
    }

    @Override
    public void onReasonSelected(int position) {
        btnCommit.setEnabled(isReasonSelected());

        // 选中最后一项"其它"时显示输入框
        if (position == COMPLAIN_REASONS.size() - 1) {
            etContent.setVisibility(View.VISIBLE);
            // Scrolling to the bottom first keeps the newly shown input field in view before it
            // takes focus and the keyboard opens.
            scrollView.fullScroll(View.FOCUS_DOWN);
            etContent.requestFocus();
            CommonUtils.showKeyboard(etContent, this);
        } else {
            etContent.setVisibility(View.GONE);
            CommonUtils.hideKeyboard(etContent, this);
        }
    }

    @OnClick(R.id.btn_commit)
    public void onClick() {
        // The enabled check guarantees a checked row, which getComplainContent needs because it
        // indexes COMPLAIN_REASONS with the checked position.
        if (btnCommit.isEnabled()) {
            submitComplaint(userId, getComplainContent());
        }
    }

    private String getComplainContent() {
        // Example: with 其它 checked and "  太频繁 " typed, the trimmed text 太频繁 is sent; with 其它
        // checked and only spaces typed, the label 其它 itself is sent.
        if (lvView.getCheckedItemPosition() == COMPLAIN_REASONS.size() - 1) {
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                return COMPLAIN_REASONS.get(lvView.getCheckedItemPosition());
            } else {
                return etContent.getText().toString().trim();
            }
        } else {
            return COMPLAIN_REASONS.get(lvView.getCheckedItemPosition());
        }
    }

    private boolean isReasonSelected() {
        return lvView.getCheckedItemPosition() != ListView.INVALID_POSITION;
    }

    private void submitComplaint(String userId, String cmpContent) {
        // Returns silently, with no toast, when the token, the user id or the content is empty.
        if (StringUtils.isEmpty(CommonUtils.getToken(this)) || StringUtils.isEmpty(userId) || StringUtils.isEmpty(cmpContent)) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("cmpContent", cmpContent);

            // The fields are wrapped as one JSON string under the jsonObject key and streamed as a
            // JSON body instead of plain form parameters.
            RequestParams params = new RequestParams();
            params.put("jsonObject", jsonObject.toString());
            params.setUseJsonStreamer(true);
            ApiRequestHelper.startJsonObjectRequest(this, true, params,
                    UrlUtil.formatUrl(this, ApiUrls.SUBMIT_COMPLAIN_URL), new JsonStringCallback() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) throws JSONException {

                        }

                        @Override
                        public void onSuccess(String s) throws JSONException {
                            // Closes the screen on success; the error path only shows a toast and
                            // leaves the screen open so the user can retry.
                            supportFinishAfterTransition();
                        }
                    }, new ErrorCallback() {
                        @Override
                        public void onError() {
                            ToastUtil.showShortToast("操作失败");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_patient_complain);
        ButterKnife.bind(this);
        initViews();
    }
}
