/*
 * Shows one prescription message: the msgId passed in the launching intent's "bundle" extra is
 * sent to the detail endpoint. The JSON reply is mapped to a MessagePrescriptionListResultVO and
 * rendered into views bound by ButterKnife. The data fills the price, patient name, remark,
 * status, date and image views. The image view opens a full-screen photo only when the record has
 * an image URL, and the status colour depends on the status code.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.MessagePrescriptionListResultVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.adapter.followup.FollowupListAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DateUtils;
import com.lannorix.tcmmgr.util.StringUtils;

import callback.ErrorCallback;
import callback.JsonObjectCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class PrescriptionDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Message id read from the intent; kept as a field once loadPrescriptionDetail has run.
     */
    private int msgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_detail);
        // Binding must happen before the toolbar is touched, since the @BindView fields are null
        // until then.
        ButterKnife.bind(this);
        toolbar.setTitle(R.string.priscription_detail);
        setSupportActionBar(toolbar);
        // Called last so every bound view exists when the reply is rendered.
        loadPrescriptionDetail();
    }

    private void loadPrescriptionDetail() {
        // Needs a "bundle" extra holding an int "msgId", as PrescriptionHistoryActivity.openDetail
        // supplies; a missing key reads as 0.
        msgId = getIntent().getBundleExtra("bundle").getInt("msgId");
        // Zero is the only value treated as absent, so a missing id fails here before any request
        // is sent.
        if (msgId == 0) throw new IllegalArgumentException("msgId must not be null");
        RequestParams params = new TokenRequestParams(this);
        params.put("msgId", msgId);
        ApiRequestHelper.requestJsonObject(
                this, true,
                params,
                ApiUrls.GET_MESSAGE_PRESCRIPTION_INFO_URL,
                new JsonObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        // The whole reply object is mapped onto the same VO type the history list
                        // uses, so both screens share field meanings.
                        MessagePrescriptionListResultVO detail =
                                GsonUtils.getGson().fromJson(jsonObject.toString(), MessagePrescriptionListResultVO.class);
                        showPrescription(detail);
                    }
                },
                new ErrorCallback() {
                    @Override
                    public void onError() {

                    }
                });
    }

    private void showPrescription(final MessagePrescriptionListResultVO prescription) {
        // The reply may arrive after the user has left; skipping the render avoids updating views
        // of a finishing activity.
        if (isFinishing()) return;
        loadImage(prescription);
        if (prescription.getPrice() != null) {
            // Price is stored in hundredths: 1250 becomes 12.5f and is shown as "￥ 12.5"; a null
            // price shows the placeholder text instead.
            tvPrice.setText(String.format("￥ %s", prescription.getPrice() / 100.0f));
        } else {
            tvPrice.setText("暂无");
        }
        if (prescription.getUserName() != null) {
            tvPatientName.setText(prescription.getUserName());
        } else {
            tvPatientName.setText("暂无");
        }
        if (prescription.getContent() != null) {
            // Lets a long remark scroll inside its TextView rather than being cut off.
            tvRemark.setMovementMethod(ScrollingMovementMethod.getInstance());
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(prescription.getContent());
        } else {
            tvRemark.setVisibility(View.GONE);
        }

        // Reuses the follow-up list's status labels so both screens word the same code
        // identically.
        String status = FollowupListAdapter.getStatusText(prescription.getStatus());
        tvStatus.setText(status);
        // The creation time is formatted as, for example, 2020.01.31 style year.month.day.
        tvDate.setText(DateUtils.formatEpoch(prescription.getCreateDate(), "yyyy.MM.dd"));
        updateStatusColor(prescription.getStatus());
    }

    private void loadImage(final MessagePrescriptionListResultVO prescription) {
        // With a URL, Glide loads it into the image view and falls back to the default
        // prescription drawable on error; the application context ties the request to the app's
        // lifetime rather than this activity's.
        if (StringUtils.isNotEmpty(prescription.getImageUrl())) {

            final String imageUrl = prescription.getImageUrl();
            Glide.with(getApplicationContext()).load(imageUrl)
                    .thumbnail(0.7f)
                    .override(400, 400)
                    .error(R.drawable.prescription_default)
                    .override(100, 100)
                    .centerCrop()
                    .into(ivImg);


            // Tapping the image opens it full size, with the thumbnail view passed as the source
            // of the opening transition.
            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.openSinglePhotoFromBaseActivity(PrescriptionDetailActivity.this,
                            prescription.getImageUrl(), ivImg);
                }
            });
        } else {
            Glide.with(getApplicationContext())
                    .load(R.drawable.prescription_default)
                    .override(100, 100)
                    .centerCrop()
                    .into(ivImg);
            // Without an image there is nothing to enlarge, so any listener set earlier is
            // removed.
            ivImg.setOnClickListener(null);
        }
    }

    /**
     * Status 4 gets the hint text colour and every other code the nav_bg colour, matching the
     * history list's bindStatus.
     */
    private void updateStatusColor(int status) {
        int color;
        if (status == 4) {
            color = ContextCompat.getColor(this, R.color.hint_text_color);
        } else {
            color = ContextCompat.getColor(this, R.color.nav_bg);
        }
        tvStatus.setTextColor(color);
    }
}
