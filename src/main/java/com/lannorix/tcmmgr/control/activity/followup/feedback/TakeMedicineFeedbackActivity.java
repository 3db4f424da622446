/*
 * Shows one medicine-taking feedback record. It reads a message id and a remark name from the
 * launching intent, requests the record from the server with that id, and fills the screen with
 * the result. onCreate binds the views, then initViews reads the extras and sets up scroll
 * handling, then initData starts the request. On success the JSON is parsed into the feedback
 * field, and bindFeedback writes each value into its view. markMissingFields then overwrites each
 * empty value with a grey placeholder. The feedback field is shared with the layout listener,
 * which stops resetting the scroll once the field is set.
 */
package com.lannorix.tcmmgr.control.activity.followup.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.TakingFeedbackVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.adapter.followup.feedback.ImageAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.ActivityTransferHelper;
import com.lannorix.tcmmgr.util.CommonUtils;

import callback.ErrorCallback;
import callback.JsonObjectCallback;

import image.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TakeMedicineFeedbackActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_patient_info)
    TextView tvPatientInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_prescription_pic)
    ImageView ivPrescriptionPic;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_improve)
    TextView tvImprove;
    @BindView(R.id.tv_improve_not)
    TextView tvImproveNot;
    @BindView(R.id.tv_improve_add)
    TextView tvImproveAdd;
    @BindView(R.id.gv_view)
    GridView gvView;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_no_photo)
    TextView tvNoPhoto;
    @BindView(R.id.slv_view)
    ScrollView slvView;

    /**
     * Stays null until the request succeeds; the layout listener and markMissingFields both test
     * it.
     */
    private TakingFeedbackVO feedback;
    private ImageAdapter imageAdapter;
    private int msgId;// 反馈信息id
    private String remarkName;//用户组备注名

    public static final String EXTRA_MSG_ID = "extra_msgId";//跳转到本页面的时候带的消息id
    public static final String EXTRA_REMARK_NAME = "extra_remarkName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_medicine_feedback);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    protected void initViews() {
        // 设置标题
        toolbar.setTitle(getResources().getString(R.string.takeing_feedback));
        setSupportActionBar(toolbar);
        // 获取msgId
        msgId = (Integer) ActivityTransferHelper.getExtra(getIntent(), EXTRA_MSG_ID);
        remarkName = (String) ActivityTransferHelper.getExtra(getIntent(), EXTRA_REMARK_NAME);
        // 让ScrollView 滑到顶端
        slvView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Kept until the feedback is shown, so the scroll view opens at the top of it.
                if (feedback != null) {
                    slvView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // The scroll is posted so it runs after the current layout pass. It repeats on
                // every layout until the listener is removed, including the pass that removes it.
                slvView.post(new Runnable() {
                    public void run() {
                        slvView.scrollTo(0, 0);
                    }
                });
            }
        });
    }

    protected void initData() {
        loadFeedback();
    }

    /**
     * Sends msgId along with the token parameters; the success callback is the only place where
     * feedback is assigned.
     */
    private void loadFeedback() {
        RequestParams params = new TokenRequestParams(this);
        params.put("msgId",msgId);

        ApiRequestHelper.requestJsonObject(this, true, params, ApiUrls.GET_MESSAGE_DOSE_FEEDBACK_URL, new JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // Parses the whole response object into the bean and stores it in the field before
                // binding.
                feedback = GsonUtils.getGson().fromJson(response.toString(), TakingFeedbackVO.class);
                bindFeedback(feedback);
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {
                // On failure only the loading dialog is closed; no values are bound and no
                // placeholders are applied.
                dismissLoadingDialog();
            }
        });
    }

    private void bindFeedback(TakingFeedbackVO vo) {
        if (vo != null) {
            // Concatenation turns a null remarkName into the text "null". markMissingFields later
            // replaces it with the placeholder, because TextUtils.isEmpty treats null as empty.
            tvPatientInfo.setText("" + remarkName);
            tvTime.setText(feedback.getDfbDate());
            if (!TextUtils.isEmpty(feedback.getDfbPrescription())) {
                ImageLoader.loadThumbnail(this, feedback.getDfbPrescription(), ivPrescriptionPic, 150);
                // The listener is set only when a prescription URL exists. It opens the photo
                // pager on that single image at index 0.
                ivPrescriptionPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> photoUrls = new ArrayList<>();
                        photoUrls.add(feedback.getDfbPrescription());
                        CommonUtils.openPhotoPagerFromBaseActivity(TakeMedicineFeedbackActivity.this, 0, photoUrls, v);
                    }
                });
            }
            // For example, 7 days and feel F give "服药7天后F". If the feel is empty, the whole line
            // is later replaced by the placeholder, whatever the day count.
            tvStatus.setText("服药" + feedback.getDfbDays() + "天后" + feedback.getDfbFeel());
            tvImprove.setText(feedback.getDfbImprove());
            tvImproveNot.setText(feedback.getDfbDeteriorate());
            tvImproveAdd.setText(feedback.getDfbSymptom());
            // 初始化图像
            if ((feedback.getDfbPic() != null) && (feedback.getDfbPic().size() > 0)) {
                imageAdapter = new ImageAdapter(this, feedback.getDfbPic());
                gvView.setAdapter(imageAdapter);
            }

            // Must run after the setText calls above, since it overwrites their empty results.
            markMissingFields();
        }
    }

    /**
     * Replaces the text with the shared no-data string and greys it; the colour change stays on
     * the view.
     */
    private void markFieldEmpty(TextView textView) {
        textView.setText(getResources().getString(R.string.takeing_feedback_no));
        textView.setTextColor(ContextCompat.getColor(this, R.color.text_color_bbb));
    }

    /**
     * Each check is independent, so any mix of fields can show the placeholder at once.
     */
    private void markMissingFields() {
        if (feedback == null) {
            return;
        }

        if (TextUtils.isEmpty(remarkName)) {
            markFieldEmpty(tvPatientInfo);
        }

        if (TextUtils.isEmpty(feedback.getDfbDate())) {
            markFieldEmpty(tvTime);
        }

        // With no prescription the image is hidden and the tvNo label is shown in its place, also
        // carrying the placeholder text.
        if (TextUtils.isEmpty(feedback.getDfbPrescription())) {
            tvNo.setVisibility(View.VISIBLE);
            ivPrescriptionPic.setVisibility(View.GONE);
            markFieldEmpty(tvNo);
        }

        if (TextUtils.isEmpty(feedback.getDfbFeel())) {
            markFieldEmpty(tvStatus);
        }

        if (TextUtils.isEmpty(feedback.getDfbImprove())) {
            markFieldEmpty(tvImprove);
        }

        if (TextUtils.isEmpty(feedback.getDfbDeteriorate())) {
            markFieldEmpty(tvImproveNot);
        }

        if (TextUtils.isEmpty(feedback.getDfbSymptom())) {
            markFieldEmpty(tvImproveAdd);
        }

        // Null and empty lists both swap the grid for the tvNoPhoto label.
        if (feedback.getDfbPic() == null || feedback.getDfbPic().size() == 0) {
            tvNoPhoto.setVisibility(View.VISIBLE);
            gvView.setVisibility(View.GONE);
            markFieldEmpty(tvNoPhoto);
        }
    }
}
