/*
 * Shows one capital record's detail: time, name, signed amount, type icon and a remark. The ids,
 * type and title come from the "bundle" intent extra and are read in initArguments. initArguments
 * must run before initViews, because initViews passes those values to MoneyHelper.loadMoneyInfo
 * and the callback draws the result. A layout listener switches the remark text between left and
 * right alignment depending on whether its bottom edge has changed.
 */
package com.lannorix.tcmmgr.control.activity.me.capital;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.MoneyInfoResultVO;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.DateUtils;

public class CapitalManagerActivityItemDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.time)
    AppCompatTextView time;
    @BindView(R.id.name)
    AppCompatTextView name;
    @BindView(R.id.money)
    AppCompatTextView money;
    @BindView(R.id.desc)
    AppCompatTextView desc;
    @BindView(R.id.icon)
    AppCompatImageView image;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.tv_remark_show)
    AppCompatTextView tvRemarkShow;


    /**
     * These four values come from the "bundle" extra; title is also reused as a name prefix in
     * showDetail.
     */
    private String activityId;
    private String orderId;

    private int typeId;

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capital_manager_activity_item_detail);

        ButterKnife.bind(this);
        initArguments();
        initViews();
    }

    private void initArguments() {
        // Assumes the launching intent put a Bundle under "bundle" with these keys; a missing int
        // key yields 0 for typeId.
        final Bundle bundle = getIntent().getBundleExtra("bundle");
        activityId = bundle.getString("activityId");
        orderId = bundle.getString("orderId");
        typeId = bundle.getInt("typeId");
        title = bundle.getString("title");

        toolbar.setTitle(title);
        setSupportActionBar(toolbar);

        //多行文换行问题
        rlRemark.setVisibility(View.VISIBLE);
        // Runs after every layout pass of the remark view.
        tvRemarkShow.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottomNew, int oldLeft, int oldTop, int oldRight, int bottomOld) {
                // On the first pass the old bottom is 0, and whenever the bottom moved the height
                // changed, so the text is left-aligned. Only a layout whose bottom is unchanged
                // sets right alignment.
                if (bottomOld == 0 || bottomOld != bottomNew) {
                    tvRemarkShow.setGravity(Gravity.LEFT);
                } else {
                    tvRemarkShow.setGravity(Gravity.RIGHT);
                }
            }
        });
    }

    private void setTypeIcon(ImageView icon, MoneyInfoResultVO info) {
        // The icon resource is chosen by MoneyHelper from the record's type id.
        int iconRes = MoneyHelper.getIconRes(info.getTypeId());
        icon.setImageResource(iconRes);
    }

    public void showDetail(MoneyInfoResultVO resultVO) {
        time.setText(DateUtils.formatEpoch(resultVO.getPaymentDate(), "yyyy.MM.dd HH:mm"));
        tvRemarkShow.setText(resultVO.getActivityDesc());
        // Records of type 7 show the screen title, a hyphen and the activity name; every other
        // type shows the activity name alone.
        if (resultVO.getTypeId() == 7) {
            name.setText(title + "-" + resultVO.getActivityName());
        } else {
            name.setText(resultVO.getActivityName());
        }

        // Only positive amounts get a "+" prefix; zero shows "0" and negatives keep their own
        // minus sign.
        if (resultVO.getMyMoneyOriginal() > 0) {
            money.setText("+" + resultVO.getMyMoneyOriginal());
        } else {
            money.setText(String.valueOf(resultVO.getMyMoneyOriginal()));
        }
        setTypeIcon(image, resultVO);
    }

    @Override
    public void initViews() {
        MoneyHelper.loadMoneyInfo(this, orderId, activityId, typeId, new MoneyHelper.MoneyInfoCallback() {
            @Override
            public void onResult(MoneyInfoResultVO vo) {
                // A null result leaves the screen with its layout defaults; finishing screens are
                // also skipped.
                if (vo == null) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                showDetail(vo);
            }
        });
    }
}
