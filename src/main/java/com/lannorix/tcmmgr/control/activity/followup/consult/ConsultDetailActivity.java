/*
 * Shows one consultation's details and lets the user receive or refuse it. onCreate binds the
 * views and reads msgId, msgCategory and the bottom-bar flag from the intent's "bundle" extra. It
 * then posts them with token parameters to the describe endpoint, and the JSON reply is parsed
 * into a ConsultOrderDetailVO. bindDetail fills the text and the image grid, and adds the cost,
 * status and purchase time only for category 13. Both bottom actions finish with RESULT_OK and set
 * EXTRA_IS_RECEIVE, true for receive and false for refuse, and refuse first asks for confirmation.
 */
package com.lannorix.tcmmgr.control.activity.followup.consult;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ErrorCallback;
import callback.JsonObjectCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.lannorix.tcmmgr.MyApplication;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.ConsultOrderDetailVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.constant.CommonConstants;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DateUtils;
import com.lannorix.tcmmgr.util.LogUtil;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.widget.common.NoScrollGridView;
import com.lannorix.tcmmgr.widget.consilia.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问诊详情页面
 */
public class ConsultDetailActivity extends BaseActivity {

    /**
     * Result extra read by the caller: true when bt_receive was tapped, false when the refusal was
     * confirmed.
     */
    public final static String EXTRA_IS_RECEIVE = "is_receive";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_desc)
    AppCompatTextView tvDesc;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    @BindView(R.id.tv_consult_cost)
    AppCompatTextView tvConsultCost;
    @BindView(R.id.tv_consult_status)
    AppCompatTextView tvConsultStatus;
    @BindView(R.id.tv_buy_time)
    AppCompatTextView tvBuyTime;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.ll_items)
    LinearLayout llItems;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * Both stay at MINUS_ONE_INTEGER when the intent has no "bundle" extra, and are then sent to
     * the server as they are. msgCategory also decides what bindDetail shows: 13 adds the cost
     * items and 14 drops the patient line.
     */
    private int msgId = CommonConstants.MINUS_ONE_INTEGER;
    private int msgCategory = CommonConstants.MINUS_ONE_INTEGER;

    private boolean showBottom = false;

    /**
     * Must run after readIntentExtras, because the request takes msgId and msgCategory from the
     * fields. On failure the call only logs, so the page keeps its layout defaults.
     */
    private void loadDetail() {
        final RequestParams params = new TokenRequestParams(this);
        params.put("msgId", msgId);
        params.put("msgCategory", msgCategory);
        ApiRequestHelper.requestJsonObject(this, true, params, ApiUrls.DOCTOR_CONSULTATION_DESCRIBE_URL,
                new JsonObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject object) throws JSONException {
                        ConsultOrderDetailVO vo = GsonUtils.getGson()
                                .fromJson(object.toString(), ConsultOrderDetailVO.class);
                        bindDetail(vo);
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        LogUtil.logDebug("IRequestFailureListener " + ApiUrls.DOCTOR_CONSULTATION_DESCRIBE_URL);
                    }
                });
    }

    /**
     * Needs the bound views, because it sets the visibility of rlBottom. Without a "bundle" extra
     * nothing changes: the ids keep their defaults and rlBottom keeps the visibility set in the
     * layout.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("bundle")) {
            Bundle bundle = intent.getBundleExtra("bundle");
            msgId = bundle.getInt("msgId", CommonConstants.MINUS_ONE_INTEGER);
            msgCategory = bundle.getInt("msgCategory", CommonConstants.MINUS_ONE_INTEGER);
            showBottom = bundle.getBoolean("isShowBottom", false);
            if (showBottom) {
                rlBottom.setVisibility(View.VISIBLE);
            } else {
                rlBottom.setVisibility(View.GONE);
            }
        }
    }

    private void setupToolbar() {
        toolbar.setTitle("问诊详情");
        setSupportActionBar(toolbar);
    }


    /**
     * The adapter and the click handler use the same list, so tapping a cell opens the photo pager
     * at that position over the whole list.
     */
    private void showImages(final List<String> images) {
        ConsultImageAdapter consultImageAdapter = new ConsultImageAdapter(this, images);
        gridView.setAdapter(consultImageAdapter);
        gridView.setVisibility(View.VISIBLE);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonUtils.openPhotoPagerFromBaseActivity(ConsultDetailActivity.this, position, (ArrayList) images, view);
            }
        });
    }

    /**
     * Cancel only closes the dialog. Confirm closes it and finishes with EXTRA_IS_RECEIVE set to
     * false.
     */
    private void confirmRefuse() {
        new AlertDialog.Builder(this)
                .setMessage("确认退诊吗？")
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_IS_RECEIVE, false);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * Builds one line from the patient fields, adding each part only when it is present: the name,
     * the gender text, " N岁" for non-zero years, then the months with no space before them, and
     * finally the relation name plus a newline. Example: 3 years and 6 months adds " 3岁6个月". A
     * relation code missing from PATIENT_RELATION_NAMES adds only a space and the newline.
     */
    private void bindDetail(ConsultOrderDetailVO vo) {
        String baseInfo = "";
        if (!TextUtils.isEmpty(vo.getPatientName())) {
            baseInfo += vo.getPatientName();
        }
        if (!TextUtils.isEmpty(CommonUtils.genderText(vo.getPatientSex()))) {
            baseInfo += " " + CommonUtils.genderText(vo.getPatientSex());
        }
        if (vo.getPatientAgeYear() != 0) {
            baseInfo += " " + vo.getPatientAgeYear() + "岁";
        }
        if (vo.getPatientAgeMonth() != 0) {
            baseInfo += vo.getPatientAgeMonth() + "个月";
        }
        //与患者关系
        if (0 != vo.getUserPatientRelation()) {
            baseInfo += " " + CommonConstants.PATIENT_RELATION_NAMES.get(vo.getUserPatientRelation(), "") + "\n";
        }

        // Category 14 shows only the description, without the patient's base info
        String descText = "";
        if (msgCategory != 14) {
            descText = baseInfo;
        }

        // When there is no relation, the description follows the base info directly with no
        // separator.
        if (!TextUtils.isEmpty(vo.getDescribe())) {
            descText += vo.getDescribe();
        }

        // Hidden when both parts are empty, for example category 14 with no description.
        if (TextUtils.isEmpty(descText)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(descText);
        }

        // A null or empty image list hides the whole image section instead of showing an empty
        // grid.
        if (vo.getImageUrl() != null && vo.getImageUrl().size() > 0) {
            llImg.setVisibility(View.VISIBLE);
            showImages(vo.getImageUrl());
        } else {
            llImg.setVisibility(View.GONE);
        }

        if (msgCategory == 13) {
            llItems.setVisibility(View.VISIBLE);
            // The stored fee is divided by 100 before display. Type 2 adds hours, so buyTime 24
            // gives "￥<fee>/24小时". Type 1 adds a count, followed by "/24小时" when the source is 1.
            // Any other type leaves the text ending in "/".
            String costText = "￥" + vo.getConsultationFree() / 100 + "/";
            if (vo.getConsultationType() == 2) {
                costText += vo.getBuyTime() + "小时";
            } else if (vo.getConsultationType() == 1) {
                if (vo.getConsultationSource() == 1) {
                    costText += vo.getBuyConut() + "次/24小时";
                } else {
                    costText += vo.getBuyConut() + "次";
                }
            }
            tvConsultCost.setText(costText);
            tvConsultStatus.setText(CommonConstants.CONSULT_STATE_NAMES.get(vo.getConsultationStatus()));
            tvBuyTime.setText(DateUtils.formatDateTime(vo.getBuyDateTime()));
        } else {
            llItems.setVisibility(View.GONE);
        }

    }

    /**
     * Reached through debounced listeners set by the view binding. A receive tap returns true at
     * once without confirmation, while a refuse tap goes through confirmRefuse.
     */
    @OnClick(value = {R.id.tv_refuse, R.id.bt_receive})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refuse:
                confirmRefuse();
                break;
            case R.id.bt_receive:
                Intent intent = new Intent();
                intent.putExtra(EXTRA_IS_RECEIVE, true);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Order matters: the views are bound before readIntentExtras touches rlBottom, and the extras
     * are read before loadDetail sends them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_detail);
        ButterKnife.bind(this);

        setupToolbar();
        readIntentExtras();
        loadDetail();
    }

    /**
     * Lays out the image URLs as equal square cells and loads each one through Glide into a target
     * that keeps its request on a keyed view tag.
     */
    static class ConsultImageAdapter extends BaseListAdapter<String> {

        List<String> images;

        public ConsultImageAdapter(Context context, List<String> mPeDataList) {
            super(context, mPeDataList);
            this.images = mPeDataList;
        }

        @Override
        public View getItemView(int position, View convertView, ViewGroup parent) {
            ImageViewHolder viewHolder;
            View view;
            if (null == convertView) {
                viewHolder = new ImageViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_only_image, null);
                viewHolder.imageView = view.findViewById(R.id.consilia_only_image);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ImageViewHolder) view.getTag();
            }
            // Three cells across with four 10 dp gaps: on a 1080 px screen where 10 dp is 30 px,
            // size = (1080 - 120) / 3 = 320 px.
            int size = (MyApplication.screenWidth - CommonUtils.dpToPx(context, 10.0F) * 4) / 3;
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(size, size);
            viewHolder.imageView.setLayoutParams(layoutParams);

            String imgUrl = images.get(position);
            // An empty URL starts no load. Otherwise Glide decodes at most 400 × 400 and
            // center-crops the image to the view.
            if (StringUtils.isNotEmpty(imgUrl)) {
                Glide.with(context.getApplicationContext())
                        .load(imgUrl)
                        .centerCrop()
                        .override(400, 400)
                        .into(new ImageTarget(viewHolder.imageView, viewHolder));
            }
            return view;
        }

        private static class ImageViewHolder {
            private ImageView imageView;
        }

        /**
         * Stores the Glide request under R.id.glide_tag_id rather than the view's plain tag. When
         * a recycled view is reused, Glide finds the earlier request there and clears it.
         */
        private class ImageTarget extends ImageViewTarget<Drawable> {

            ImageViewHolder holder;

            public ImageTarget(ImageView view, ImageViewHolder holder) {
                super(view);
                this.holder = holder;
            }

            @Override
            public void setRequest(Request request) {
                holder.imageView.setTag(R.id.glide_tag_id, request);
            }

            @Override
            public Request getRequest() {
                return (Request) holder.imageView.getTag(R.id.glide_tag_id);
            }

            @Override
            protected void setResource(Drawable drawable) {
                holder.imageView.setImageDrawable(drawable);
            }
        }
    }
}
