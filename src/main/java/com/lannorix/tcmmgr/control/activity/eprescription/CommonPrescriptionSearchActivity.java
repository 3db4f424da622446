package com.lannorix.tcmmgr.control.activity.eprescription;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.ChosenCommonlyPrescriptionVO;
import com.lannorix.tcmmgr.bean.ClassicalPrescriptionVO;
import com.lannorix.tcmmgr.bean.CommonlyPrescriptionVO;
import com.lannorix.tcmmgr.bean.PrescriptionSearch;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.constant.CommonConstants;
import com.lannorix.tcmmgr.control.activity.eprescription.adapter.PrescriptionSearchAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 处方搜索. Searches the doctor's common and the classical prescriptions by name; a result opens
 * its detail page.
 */
public class CommonPrescriptionSearchActivity extends BaseActivity implements PrescriptionSearchAdapter.OnItemChosenListener {

    private EditText etSearchKey;
    private RecyclerView resultList;
    private TextView tvEmpty;
    private final List<PrescriptionSearch> searchResults = new ArrayList<>();
    private PrescriptionSearchAdapter searchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_prescription_search);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("处方搜索");
        setSupportActionBar(toolbar);
        etSearchKey = findViewById(R.id.et_search_key);
        resultList = findViewById(R.id.i_recycler_view);
        tvEmpty = findViewById(R.id.tv_empty);

        searchAdapter = new PrescriptionSearchAdapter(searchResults, false);
        searchAdapter.setChosenList(new ArrayList<ChosenCommonlyPrescriptionVO>());
        searchAdapter.setItemClickListener(this);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(searchAdapter);
        tvEmpty.setVisibility(View.GONE);
        etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
    }

    /**
     * An empty key clears the list. A reply for an older key is dropped.
     */
    private void search(final String key) {
        if (TextUtils.isEmpty(key)) {
            searchResults.clear();
            searchAdapter.notifyDataSetChanged();
            tvEmpty.setVisibility(View.GONE);
            return;
        }
        RequestParams params = new TokenRequestParams(this);
        params.put("name", key);
        ApiRequestHelper.requestJsonArray(this, false, params, ApiUrls.CLASSICAL_PRESCRIPTION_SEARCH_URL, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray response) {
                if (isFinishing() || !key.equals(etSearchKey.getText().toString().trim())) {
                    return;
                }
                List<PrescriptionSearch> list = GsonUtils.getGson().fromJson(response.toString(),
                        new TypeToken<List<PrescriptionSearch>>() {
                        }.getType());
                searchResults.clear();
                if (list != null) {
                    searchResults.addAll(list);
                }
                tvEmpty.setVisibility(searchResults.isEmpty() ? View.VISIBLE : View.GONE);
                searchAdapter.notifyDataSetChanged();
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void onItemChosen(PrescriptionSearch cp, int position, AppCompatCheckBox checkBox) {
        openDetail(this, cp);
    }

    /**
     * Opens the classical detail for a classical result and the common detail for the rest.
     */
    static void openDetail(Context context, PrescriptionSearch cp) {
        Bundle bundle = new Bundle();
        if (CommonConstants.CODE_ONE_BOXED.equals(cp.getPrescriptionType())) {
            ClassicalPrescriptionVO classical = new ClassicalPrescriptionVO();
            classical.setCpId(Integer.valueOf(cp.getPrescriptionId()));
            classical.setName(cp.getName());
            bundle.putSerializable("classicalPrescriptionVO", classical);
            CommonUtils.startActivityWithBundle(context, ClassicalPrescriptionDetailActivity.class, bundle);
        } else {
            CommonlyPrescriptionVO commonly = new CommonlyPrescriptionVO();
            commonly.setPrescriptionId(cp.getPrescriptionId());
            commonly.setPrescriptionName(cp.getName());
            commonly.setEffect(cp.getEffect());
            bundle.putSerializable("commonlyPrescriptionVO", commonly);
            bundle.putInt("position", -1);
            CommonUtils.startActivityWithBundle(context, CommonlyPrescriptionDetailActivity.class, bundle);
        }
    }
}
