/*
 * Shows the patient of the RegisterBean passed as "bean" in one text line. The doctor can edit
 * that patient on RegisterEditPersonActivity, and the edited values are written back into the same
 * bean before it is redisplayed. Confirming passes the possibly edited bean to
 * RegisterPrescriptionActivity and closes this page, so going back skips it.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.RegisterBean;
import com.lannorix.tcmmgr.control.activity.common.IntentCode;
import com.lannorix.tcmmgr.control.activity.eprescription.RegisterPrescriptionActivity;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.databinding.ActivityAcceptRegisterBinding;

/**
 * 接诊：核对挂号的就诊人信息（可修改），确认后进入挂号开方。
 * 参数："bean"（RegisterBean）。
 */
public class AcceptRegisterActivity extends BaseActivity {
    private ActivityAcceptRegisterBinding binding;
    private RegisterBean register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_register);
        binding = ActivityAcceptRegisterBinding.bind(contentLayout.getChildAt(0));
        // A missing bean closes the page at once; every later method relies on register being set.
        register = getIntent().getParcelableExtra("bean");
        if (register == null) {
            finish();
            return;
        }
        binding.tvRgPersonEdit.setOnClickListener(this);
        binding.btnPrescription.setOnClickListener(this);
        showPatient();
    }

    private void showPatient() {
        // With sex 1 and age 30 the first line reads name, two spaces, 男, two spaces, 30岁, with
        // the phone on the next line; any sex other than 1 shows 女.
        binding.tvRgInfo.setText(register.getPatientName() + "  "
                + (register.getPatientSex() == 1 ? "男" : "女") + "  "
                + register.getPatientAge() + "岁\n" + register.getPatientPhone());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_rg_person_edit:
                Intent edit = new Intent(this, RegisterEditPersonActivity.class);
                // Current values are sent so the edit page opens filled in.
                Bundle bundle = new Bundle();
                bundle.putString("name", register.getPatientName());
                bundle.putString("phone", register.getPatientPhone());
                bundle.putInt("age", register.getPatientAge());
                bundle.putInt("sex", register.getPatientSex());
                edit.putExtras(bundle);
                startActivityForResult(edit, IntentCode.RegisterEditPersonActivity.getValue());
                break;
            case R.id.btn_prescription:
                Intent intent = new Intent(this, RegisterPrescriptionActivity.class);
                intent.putExtra("bean", register);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RegisterEditPersonActivity returns its request code as the result code
        if (resultCode == IntentCode.RegisterEditPersonActivity.getValue() && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            register.setPatientName(bundle.getString("name"));
            register.setPatientPhone(bundle.getString("phone"));
            register.setPatientAge(bundle.getInt("age"));
            register.setPatientSex(bundle.getInt("sex"));
            // Redraws the line from the updated bean; the bean also carries the edits to
            // RegisterPrescriptionActivity.
            showPatient();
        }
    }
}
