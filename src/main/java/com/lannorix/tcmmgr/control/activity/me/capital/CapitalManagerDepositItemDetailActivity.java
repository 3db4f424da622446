/*
 * Shows the detail of one deposit-type capital record: time, activity name, description and signed
 * amount. onCreate sets the layout, binds the five view fields and reads the record identifiers
 * and title from the intent's nested bundle. initViews then asks MoneyHelper for the record and
 * passes a non-null result to bindDetail unless the activity is finishing.
 */
package com.lannorix.tcmmgr.control.activity.me.capital;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.MoneyInfoResultVO;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.DateUtils;

public class CapitalManagerDepositItemDetailActivity extends BaseActivity {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.time) AppCompatTextView time;
  @BindView(R.id.name) AppCompatTextView name;
  @BindView(R.id.money) AppCompatTextView money;
  @BindView(R.id.desc) AppCompatTextView desc;

  private String activityId;
  private String orderId;
  private int typeId;
  private String title;

  private void readArguments()
  {
    // Arguments come from a Bundle under the key bundle in the intent extras; reading them needs
    // that bundle to be present and toolbar to be bound already.
    final Bundle bundle = getIntent().getBundleExtra("bundle");
    activityId = bundle.getString("activityId");
    orderId = bundle.getString("orderId");
    typeId = bundle.getInt("typeId");
    title = bundle.getString("title");
    toolbar.setTitle(title);
    setSupportActionBar(toolbar);
  }

  public void bindDetail(MoneyInfoResultVO moneyInfoResultVO) {
    time.setText(DateUtils.formatEpoch(moneyInfoResultVO.getPaymentDate(), "yyyy.MM.dd HH:mm")); //得到时间
    name.setText(moneyInfoResultVO.getActivityName());
    // A record whose activity name is exactly 提现 shows the fixed text 交易完成 as its description;
    // every other name shows the record's own description.
    if (moneyInfoResultVO.getActivityName().equals("提现")) {
      desc.setText("交易完成");
    } else {
      desc.setText(moneyInfoResultVO.getActivityDesc());
    }
    // Positive amounts gain a leading plus sign; zero and negative amounts print unchanged.
    if (moneyInfoResultVO.getMyMoneyOriginal() > 0) {
      money.setText("+" + moneyInfoResultVO.getMyMoneyOriginal());
    } else {
      money.setText(String.valueOf(moneyInfoResultVO.getMyMoneyOriginal()));
    }
  }

  @Override
  public void initViews() {
    MoneyHelper.loadMoneyInfo(this, orderId, activityId, typeId, new MoneyHelper.MoneyInfoCallback() {
      @Override
      public void onResult(MoneyInfoResultVO result) {
        // Results that are null, or that arrive while the activity is finishing, are dropped.
        if (result != null && !isFinishing()) {
          bindDetail(result);
        }
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The ordering matches the consultation detail screen: layout, then bind, then arguments, then
    // the load.
    setContentView(R.layout.capital_manager_deposit_item_detail);
    ButterKnife.bind(this);
    readArguments();
    initViews();
  }
}
