/*
 * Lets the user edit a doctor's name and send it to the server. The current name arrives in the
 * "data" extra and fills the edit box. The save menu item triggers saveName, which checks the text
 * and the token and posts the name. Its request callback hands the name back through returnResult,
 * which sets the result under the DoctorNameEdit intent code and finishes the screen.
 */
package com.lannorix.tcmmgr.control.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import callback.RequestCallback;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.common.IntentCode;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DoctorNameEdit extends BaseActivity {

    private Toolbar toolbar;

    private EditText nameEdit;

    /**
     * Holds the name shown at start and, once saveName reads the box, the text that is sent and
     * returned to the caller.
     */
    private String name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor_name_edit);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        nameEdit = (EditText) findViewById(R.id.doctor_name_edit);
        toolbar.setTitle(R.string.consilia_name);
        setSupportActionBar(toolbar);

        // A missing extra gives null here, and setText then shows an empty box.
        name = getIntent().getStringExtra("data");
        nameEdit.setText(name);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is handled here; every item, including save, is still passed to the
        // superclass.
        if (item.getItemId() == R.id.save) {
            saveName();
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveName() {
        name = nameEdit.getText().toString();
        // An empty name stops here with a toast, before any request is built.
        if (StringUtils.isEmpty(name)) {
            CommonUtils.showToast(this, "真实姓名不能为空");
            return;
        }

        // Without a stored token the method returns with no toast and no request.
        if (StringUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }
        // The params are built from this activity, and the name is added under "name" for
        // DOCTOR_UPDATE_URL.
        RequestParams params = new TokenRequestParams(this);
        params.put("name", name);
        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, params, ApiUrls.DOCTOR_UPDATE_URL,
                new RequestCallback() {
                    // Both callbacks call returnResult, so the caller gets the edited name back
                    // whichever way the request ends.
                    @Override
                    public void onFailure() {
                        CommonUtils.showToast(getApplicationContext(), "保存成功");
                        returnResult();
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        CommonUtils.showToast(getApplicationContext(), "保存成功");
                        returnResult();
                    }
                });
    }

    private void returnResult(){
        // The keyboard is hidden before finish so it does not stay open over the previous screen.
        CommonUtils.hideKeyboard(nameEdit, this);

        Intent intent = new Intent();
        intent.putExtra("data", name);
        // The result code is IntentCode.DoctorNameEdit's value, so the caller must compare against
        // that value. The name goes back under the same "data" key it arrived in.
        setResult(IntentCode.DoctorNameEdit.getValue(), intent);

        finish();
    }
}
