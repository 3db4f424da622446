/*
 * Displays one registration record passed under the "bean" extra and hands the same record on to
 * AcceptRegisterActivity when the button is pressed. onCreate binds the annotated views through
 * ButterKnife before init runs, because showRegister writes into them. The register field is
 * shared between the display step and the click handler.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.RegisterBean;
import com.lannorix.tcmmgr.control.activity.eprescription.SelfOwnedMedicineLoader;
import com.lannorix.tcmmgr.control.base.BaseActivity;

import java.util.Locale;

public class RegisterDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_rg_detail_name)
    TextView name;
    @BindView(R.id.tv_rg_detail_date)
    TextView date;
    @BindView(R.id.tv_rg_detail_store)
    TextView store;
    @BindView(R.id.tv_rg_detail_num)
    TextView num;
    @BindView(R.id.tv_rg_detail_cost)
    TextView cost;
    @BindView(R.id.tv_rg_detail_create)
    TextView createDate;

    private RegisterBean register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_detail);
        // Must precede init, since the bound fields are null until binding completes.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        initToolbar();
        loadRegister();
    }

    /**
     * 加载挂号数据
     */
    private void loadRegister() {
        Intent intent = getIntent();
        // May be null; showRegister then leaves the views as laid out, and the button still
        // forwards null.
        register = intent.getParcelableExtra("bean");
        showRegister(register);
    }

    /**
     * 初始化导航
     */
    private void initToolbar() {
        toolbar.setTitle("挂号详情");
        setSupportActionBar(toolbar);
    }

    /**
     * 界面展示
     */
    private void showRegister(RegisterBean registerBean) {
        if (registerBean == null) {
            return;
        }
        StringBuilder nameSb = new StringBuilder();
        // Builds a single line such as name, 男, age with 岁 and phone, each separated by two
        // spaces.
        nameSb.append(registerBean.getPatientName()).append("  ");
        // Only 1 and 2 get a label; any other sex value adds nothing, so the age follows the name
        // directly.
        if (registerBean.getPatientSex() == 1) {
            nameSb.append("男  ");
        } else if (registerBean.getPatientSex() == 2) {
            nameSb.append("女  ");
        }
        nameSb.append(registerBean.getPatientAge()).append("岁  ");
        nameSb.append(registerBean.getPatientPhone());
        name.setText(nameSb.toString());
        date.setText(String.format("%s %s", registerBean.getRegistrationDate(), registerBean.getScheduleName()));
        store.setText(registerBean.getStoreName());
        // Renders the index as a number followed by 号, using Chinese locale digits, e.g. 12
        // becomes "12号".
        num.setText(String.format(Locale.CHINA, "%d号", registerBean.getRegisterIndex()));
        // The stored price goes through SelfOwnedMedicineLoader.percentToDecimal before 元 is
        // appended.
        cost.setText(String.format("%s元", SelfOwnedMedicineLoader.percentToDecimal(registerBean.getRegisterPrice())));
        createDate.setText(registerBean.getCreateDatetime());
    }

    @OnClick(R.id.btn_rg_detail)
    public void onViewClicked() {
        Intent intent = new Intent(this, AcceptRegisterActivity.class);
        // Passes the record exactly as received, including null if no extra was given.
        intent.putExtra("bean", register);
        startActivity(intent);
    }
}
