/*
 * Shows the detail of one consultation earning entry from the capital records. onCreate sets the
 * layout, binds the view fields, reads the launch arguments from the intent's nested bundle and
 * sets the toolbar title. initViews then uses the stored orderId, activityId and typeId to ask
 * MoneyHelper for the record. When a non-null record arrives while the activity is not finishing,
 * bindDetail fills the header (avatar or type icon, title, signed amount, payment time) and the
 * consultation rows (patient, price per unit, status, receive time).
 */
package com.lannorix.tcmmgr.control.activity.me.capital;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.MoneyInfoResultVO;
import com.lannorix.tcmmgr.control.activity.followup.consult.ConsultItemBinder;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.DateUtils;

import image.ImageLoader;

public class CapitalManagerConsultItemDetailActivity extends BaseActivity {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.bottomDivider) View bottomDivider;
  @BindView(R.id.toolbarLayout) FrameLayout toolbarLayout;
  @BindView(R.id.icon) AppCompatImageView icon;
  @BindView(R.id.name) AppCompatTextView name;
  @BindView(R.id.money) AppCompatTextView money;
  @BindView(R.id.desc) AppCompatTextView desc;
  @BindView(R.id.tv_get_time) AppCompatTextView tvGetTime;
  @BindView(R.id.rl_type) RelativeLayout rlType;
  @BindView(R.id.tv_patient_name) AppCompatTextView tvPatientName;
  @BindView(R.id.tv_consult_cost) AppCompatTextView tvConsultCost;
  @BindView(R.id.tv_consult_status) AppCompatTextView tvConsultStatus;
  @BindView(R.id.tv_receive_time) AppCompatTextView tvReceiveTime;
    @BindView(R.id.ll_items)
    LinearLayout llItems;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;


  /**
   * Launch arguments copied from the intent by readArguments: activityId, orderId and typeId
   * identify the record to load, while title, userName and avatar only shape the header.
   */
  private String activityId;
  private String orderId;
  private int typeId;
  private String title;
  private String userName;

  private String avatar;

  private void readArguments()
  {
    // Arguments arrive as a Bundle stored under the key bundle inside the intent extras, not as
    // top-level extras, and the reads below use it directly, so the caller must supply it.
    final Bundle bundle = getIntent().getBundleExtra("bundle");
    activityId = bundle.getString("activityId");
    orderId = bundle.getString("orderId");
    // Bundle.getInt yields 0 when the key is missing.
    typeId = bundle.getInt("typeId");
    title = bundle.getString("title");
    userName = bundle.getString("userName");
    avatar = bundle.getString("avatar");
    // The title is set on the toolbar before the toolbar becomes the action bar; this step needs
    // ButterKnife.bind to have run, or toolbar is still null.
    toolbar.setTitle(title);
    setSupportActionBar(toolbar);
  }

  /**
   * 设置资金明细图标
   */
  private void setTypeIcon(ImageView imageView, MoneyInfoResultVO bean) {
    // The type comes from the loaded record, not from the typeId launch argument, and MoneyHelper
    // maps it to a drawable.
    int typeId = bean.getTypeId();
    imageView.setImageResource(MoneyHelper.getIconRes(typeId));
  }

  public void bindDetail(MoneyInfoResultVO moneyInfoResultVO) {
    //头像
    if (TextUtils.isEmpty(avatar)) {
      setTypeIcon(icon,moneyInfoResultVO);
    } else {
      ImageLoader.loadAvatar(this, avatar, icon);
    }
    //标题
    if (TextUtils.isEmpty(userName)) {
      name.setText(title);
    } else {
      name.setText(title + "-" + userName);
    }
    //交易金额
    if (moneyInfoResultVO.getMyMoneyOriginal() > 0) {
      money.setText("+" + moneyInfoResultVO.getMyMoneyOriginal());
    } else {
      money.setText(String.valueOf(moneyInfoResultVO.getMyMoneyOriginal()));
    }
    //time
    tvGetTime.setText(DateUtils.formatEpoch(moneyInfoResultVO.getPaymentDate(),"yyyy.MM.dd HH:mm")); //得到时间
    // An empty or null patient name sets empty text explicitly.
    if(TextUtils.isEmpty(moneyInfoResultVO.getPatientName())){ //患者名称
      tvPatientName.setText("");
    }else{
      tvPatientName.setText(moneyInfoResultVO.getPatientName());
    }
    //收益设置
    String price = "￥" + moneyInfoResultVO.getMyMoneyOriginal() + "/";
    if (moneyInfoResultVO.getConsultationType() == 2) {
      price = price + moneyInfoResultVO.getBuyTime() + "小时";
    } else if (moneyInfoResultVO.getConsultationType() == 1) {
      price = price + moneyInfoResultVO.getBuyCount() + "次/24小时";
    }
    tvConsultCost.setText(price);
    //咨询状态
    ConsultItemBinder.setEndStatus(tvConsultStatus, moneyInfoResultVO.getConsultationStatus(), moneyInfoResultVO.getConsultationType());
    tvReceiveTime.setText(DateUtils.formatEpochPattern(moneyInfoResultVO.getConsultationReceiveDateTime(), DateUtils.dateTimePattern));
  }

  @Override
  public void initViews() {
    // The record comes back through the callback rather than as a return value, so bindDetail runs
    // only from onResult.
    MoneyHelper.loadMoneyInfo(this, orderId, activityId, typeId, new MoneyHelper.MoneyInfoCallback() {
      @Override
      public void onResult(MoneyInfoResultVO result) {
        // Null results, and results that arrive once the activity is finishing, are skipped, so
        // bindDetail never runs without data or on a screen being torn down.
        if (result != null && !isFinishing()) {
          bindDetail(result);
        }
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Order matters here. The layout comes first so bind can find the views, bind comes before
    // readArguments because readArguments uses toolbar, and readArguments comes before initViews
    // because the load needs the ids.
    setContentView(R.layout.capital_manager_consult_item_detail);
    ButterKnife.bind(this);
    readArguments();
    initViews();
  }
}
