/*
 * Shows the details of one money record. onCreate reads the bundle extras, then adapts the layout
 * for typeIds 8, 9 and 12 and attaches an empty difference-order adapter. initViews asks
 * MoneyHelper for the record asynchronously. Its callback fills the header, image and order rows.
 * When the record carries the difference-price flag, the callback also fetches difference orders
 * into the shared diffOrders list. The steps run in this order because isSpecialType reads typeId,
 * so initIntentData must run before initAdapter and bindMoneyInfo.
 */
package com.lannorix.tcmmgr.control.activity.me.capital;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DifferenceOrderVO;
import com.lannorix.tcmmgr.bean.MoneyInfoResultVO;
import com.lannorix.tcmmgr.bean.OrderDetailVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.eprescription.ElectronPrescriptionDetailActivity;
import com.lannorix.tcmmgr.control.adapter.me.DifferenceOrderAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DateUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CapitalManagerServeItemDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.time)
    AppCompatTextView time;

    @BindView(R.id.icon)
    AppCompatImageView avater;

    @BindView(R.id.name)
    AppCompatTextView name;

    @BindView(R.id.money)
    AppCompatTextView money;

    @BindView(R.id.image)
    AppCompatImageView image;

    @BindView(R.id.order_time_show)
    AppCompatTextView orderTimeShow;

    @BindView(R.id.amount_show)
    AppCompatTextView amountShow;

    @BindView(R.id.order_time)
    AppCompatTextView orderTime;

    @BindView(R.id.amount)
    AppCompatTextView amount;

    @BindView(R.id.desc)
    AppCompatTextView desc;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @BindView(R.id.rl_type)
    RelativeLayout rlType;

    @BindView(R.id.rl_amount)
    RelativeLayout rlAmount;

    @BindView(R.id.iv_arrow)
    AppCompatImageView ivArrow;

    @BindView(R.id.tv_type_show)
    AppCompatTextView tvTypeShow;

    @BindView(R.id.lv_diff_price)
    ListViewForScrollView lvDiffPrice;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Set once from the extras; it selects which dates, labels and rows are shown and whether
     * difference orders are fetched.
     */
    private int typeId;
    private String activityId;
    private String orderId;
    private String title;
    /**
     * Owned by this activity and handed to the adapter, so it is only mutated in place and never
     * reassigned.
     */
    private List<DifferenceOrderVO> diffOrders;
    private DifferenceOrderAdapter diffAdapter;

    /**
     * Created during construction on the main thread, so posted work runs on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capital_manager_serve_item_detail);
        ButterKnife.bind(this);

        // ButterKnife.bind must come first because initIntentData already sets the toolbar.
        initIntentData();
        initAdapter();
        initViews();
    }

    private void initAdapter() {
        // Special types swap the amount row for the type row and relabel the order-time caption.
        if (isSpecialType()) {
            orderTime.setText("开方时间:");
            rlAmount.setVisibility(View.GONE);
            rlType.setVisibility(View.VISIBLE);
        }

        diffOrders = new ArrayList<>();
        diffAdapter = new DifferenceOrderAdapter(diffOrders, this);
        lvDiffPrice.setAdapter(diffAdapter);
    }

    private boolean isSpecialType() {
        // True only for typeIds 8, 9 and 12.
        return (typeId == 9
                || typeId == 8
                || typeId == 12);
    }

    /**
     * 设置数据
     */
    @Override
    public void initViews() {
        MoneyHelper.loadMoneyInfo(this, orderId, activityId, typeId, new MoneyHelper.MoneyInfoCallback() {
            @Override
            public void onResult(final MoneyInfoResultVO info) {
                // The load may finish after the user has left, so a finishing activity or a null
                // result leaves the screen untouched.
                if (info == null || isFinishing()) {
                    return;
                }
                bindMoneyInfo(info);
                // The null check guards the equals call, so a record without the flag simply skips
                // the difference request.
                if (info.getDiffOrderFlag() != null && info.getDiffOrderFlag().equals(OrderDetailVO.HAVE_DIFF_PRICE)) {
                    loadDiffPrices();
                }
            }
        });
    }

    public void loadDiffPrices() {
        // Even with the flag set, only typeId 4 requests difference orders.
        if (typeId != 4) {
            return;
        }
        // Without a stored token no request is sent and the list stays as laid out.
        if(StringUtils.isEmpty(CommonUtils.getToken(this))){
            return;
        }
        RequestParams params = new TokenRequestParams(this);
        params.put("odrId",orderId);
        ApiRequestHelper.requestJsonArray(this,true,params, ApiUrls.GET_DIFF_ORDER_URL, new callback.JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray arr) {
                if(isFinishing()){
                    return;
                }
                // Gson maps the JSON array to the list type. An empty or null result changes
                // nothing, including the list's visibility.
                List<DifferenceOrderVO> vos = GsonUtils.getGson().fromJson(arr.toString(),new TypeToken<List<DifferenceOrderVO>>(){}.getType());
                if(vos != null && vos.size() > 0){
                    lvDiffPrice.setVisibility(View.VISIBLE);
                    // Clearing before adding keeps repeated loads from duplicating rows in the
                    // adapter's list.
                    diffOrders.clear();
                    diffOrders.addAll(vos);
                    diffAdapter.notifyDataSetChanged();
                    scrollToTop();
                }
            }
        }, new callback.ErrorCallback() {
            @Override
            public void onError() {
            }
        });
    }

    private void scrollToTop(){
        // Posting defers the scroll until after the work queued by notifyDataSetChanged, so
        // fullScroll acts on the grown content.
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });
    }

    private void bindMoneyInfo(final MoneyInfoResultVO info){

        // Types 12 and 14 show the payment date in the header and the creation date in
        // orderTimeShow; all other types use the reverse.
        if (typeId == 12 || typeId == 14) {
            time.setText(DateUtils.formatEpoch(info.getPaymentDate(),"yyyy.MM.dd HH:mm"));
        } else {
            time.setText(DateUtils.formatEpoch(info.getCreateDate(),"yyyy.MM.dd HH:mm"));
        }
        // Example: for typeId 8 with title "A" and user "B" the name reads "A-B". For typeId 14
        // the user name is never appended.
        String nameStr = isSpecialType() ? title : info.getActivityName();
        if(!TextUtils.isEmpty(info.getUserName()) && !(typeId == 14)){
            nameStr += "-" + info.getUserName();
        }
        name.setText(nameStr);

        // The icon follows the record's own typeId, not the one passed in the extras.
        avater.setImageResource(MoneyHelper.getIconRes(info.getTypeId()));

        // Only positive amounts get a "+" prefix. For example, 5 shows "+5", while 0 and -3 print
        // as they are.
        if(info.getMyMoneyOriginal() > 0){
            money.setText("+" + info.getMyMoneyOriginal());
        }else{
            money.setText(String.valueOf(info.getMyMoneyOriginal()));
        }
        // Special types and empty descriptions keep whatever text the layout already has.
        if(!TextUtils.isEmpty(info.getActivityDesc()) && !isSpecialType()){
            desc.setText(info.getActivityDesc());
        }
        // Electronic prescriptions (preType 2 or record typeId 12) show a fixed drawable and make
        // the whole bottom row open the prescription detail by id. Other records load the
        // prescription URL and open it in the photo pager when tapped.
        if(info.getPreType() == 2 || info.getTypeId() == 12){
            ivArrow.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(R.drawable.electron_prescription).centerCrop().into(image);

            rlBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("prescriptionId",info.getPrescriptionId());
                    CommonUtils.startActivityWithBundle(CapitalManagerServeItemDetailActivity.this, ElectronPrescriptionDetailActivity.class,bundle);
                }
            });
        }else{
            loadImage(image,info.getPrescriptionUrl(),R.drawable.prescription_default);

            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> images = new ArrayList<>();
                    images.add(info.getPrescriptionUrl());
                    // The pager receives a single-item list starting at index 0.
                    CommonUtils.openPhotoPagerFromBaseActivity(CapitalManagerServeItemDetailActivity.this, 0, images,v);
                }
            });
        }

        if(typeId == 12 || typeId == 14) {
            orderTimeShow.setText(DateUtils.formatEpoch(info.getCreateDate(),"yyyy.MM.dd HH:mm"));
        } else {
            orderTimeShow.setText(DateUtils.formatEpoch(info.getPaymentDate(),"yyyy.MM.dd HH:mm"));
        }
        // Type 9 shows the record's own amount instead of the order price, formatted with the
        // currency sign.
        double result = info.getOrderPrice();

        if (typeId == 9) {
            result = info.getMyMoneyOriginal();
        }
        amountShow.setText("￥" + CommonUtils.formatDecimal(result));

        // Only the three special types fill the type row, the only ones initAdapter makes visible.
        // Type 12 joins the type name and activity name with "-".
        if (typeId == 9) {
            tvTypeShow.setText(info.getActivityName());
        }
        if(typeId == 8){
            tvTypeShow.setText(info.getTypeName());
        }
        if(typeId == 12){
            tvTypeShow.setText(info.getTypeName() + "-" + info.getActivityName());
        }

    }

    private void loadImage(ImageView imageView, String url, int res){
        // The same drawable serves as placeholder and error image, so a missing or failing URL
        // shows the default. The application context keeps the load off this activity's lifecycle.
        Glide.with(getApplicationContext()).load(url).centerCrop().placeholder(res).error(res).into(imageView);
    }

    private void initIntentData() {
        // Callers must put a Bundle under "bundle". A missing typeId reads as 0, which matches
        // none of the type branches.
        Bundle bundle = getIntent().getBundleExtra("bundle");

        activityId = bundle.getString("activityId");
        orderId = bundle.getString("orderId");
        typeId = bundle.getInt("typeId");
        title = bundle.getString("title");

        // The title is set before setSupportActionBar installs the toolbar.
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
    }

}
