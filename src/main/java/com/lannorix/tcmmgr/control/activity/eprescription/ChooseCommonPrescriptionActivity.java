/*
 * Lists the user's common prescriptions and returns the picked one to the calling activity.
 * onCreate binds the views, sets up the toolbar and an adapter-backed list, then requests the
 * prescriptions as a JSON array. A successful reply fills the list or, when it holds no items,
 * shows the empty view. A tap on an item puts it into the result intent and closes the screen.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.CommonlyPrescriptionVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.common.IntentCode;
import com.lannorix.tcmmgr.control.activity.eprescription.adapter.ChooseCommonPrescriptionAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.LogUtil;
import com.lannorix.tcmmgr.widget.common.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ChooseCommonPrescriptionActivity extends BaseActivity implements ChooseCommonPrescriptionAdapter.OnPrescriptionSelectedListener {
    private List<CommonlyPrescriptionVO> prescriptions;
    private ChooseCommonPrescriptionAdapter adapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private void setupToolbarAndList() {
        toolbar.setTitle("选择常用方");

        setSupportActionBar(toolbar);

        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.prescriptions = new ArrayList<>();
        this.adapter = new ChooseCommonPrescriptionAdapter(prescriptions);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }


    /**
     * Opens the screen for a result, using the ElectCommonPrescriptionActivity code as the request
     * code.
     */
    public static void start(BaseActivity context) {
        Intent intent = new Intent(context, ChooseCommonPrescriptionActivity.class);
        context.startActivityForResult(intent, IntentCode.ElectCommonPrescriptionActivity.getValue());
    }

    /**
     * 获取常用方
     */
    private void loadCommonPrescriptions() {
        ApiRequestHelper.requestJsonArray(this, true, new TokenRequestParams(this)
                , ApiUrls.GET_COMMONLY_PRESCRIPTION_URL, new callback.JsonArrayCallback() {
                    @Override
                    public void onSuccess(JSONArray response) {
                        // The reply is parsed before the finishing check, so a screen that is
                        // closing still parses it but then updates nothing.
                        List<CommonlyPrescriptionVO> commonlyPrescriptions = GsonUtils.getGson().fromJson(response.toString(), new TypeToken<List<CommonlyPrescriptionVO>>() {
                        }.getType());
                        if (isFinishing()) {
                            return;
                        }
                        // The list is refilled in place and the adapter, which was given this
                        // list, is told to redraw. A null or empty reply leaves the list hidden
                        // and shows the empty view instead.
                        if (commonlyPrescriptions != null && commonlyPrescriptions.size() > 0) {
                            prescriptions.clear();
                            prescriptions.addAll(commonlyPrescriptions);
                            adapter.notifyDataSetChanged();
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }, new callback.ErrorCallback() {
                    @Override
                    public void onError() {
                        // A failed request only logs the URL; the screen stays as it is, with
                        // neither the list updated nor the empty view shown.
                        LogUtil.logDebug("IRequestFailureListener-->" + ApiUrls.GET_COMMONLY_PRESCRIPTION_URL);
                    }
                });
    }

    @Override
    public void onPrescriptionSelected(CommonlyPrescriptionVO model) {
        if (model != null) {
            Intent intent = new Intent();
            intent.putExtra("commonlyPrescription", model);
            // The result code is the same enum value used as the request code in start, not
            // RESULT_OK, so callers must compare against that value; the prescription travels
            // under "commonlyPrescription". A null model is ignored and the screen stays open.
            setResult(IntentCode.ElectCommonPrescriptionActivity.getValue(), intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_common_prescription);

        ButterKnife.bind(this);

        setupToolbarAndList();
        loadCommonPrescriptions();
    }

}
