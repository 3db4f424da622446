/*
 * Lets the user pick a bank from the server's bank list and returns the choice to the caller.
 * Launcher.launch passes the current bank as a serializable extra and starts this screen for a
 * result. onCreate gives that bank to BankAdapter for highlighting and loads the list. Tapping a
 * row puts that BankListResultVO into the result Intent and finishes the screen.
 */
package com.lannorix.tcmmgr.control.activity.me.capital;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.BankListResultVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.adapter.me.BankAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;

import org.json.JSONArray;

import java.util.List;

import callback.JsonArrayCallback;

/**
 * 选择提现银行：列出可选银行，当前银行高亮，点选后把银行交回 DepositActivity
 */
public class SearchBankListActivity extends BaseActivity {

    /**
     * Callers should start this screen through launch, so that the request code and extra key
     * match what they read back.
     */
    public static final class Launcher {
        /**
         * 结果在 onActivityResult 中以 BANK_REQUEST_CODE、resultBankKey 返回
         */
        public static void launch(Activity activity, BankListResultVO currentBank) {
            Intent intent = new Intent(activity, SearchBankListActivity.class);
            intent.putExtra(BankIntentKeys.currentBankKey, currentBank);
            activity.startActivityForResult(intent, BankIntentKeys.BANK_REQUEST_CODE);
        }
    }

    private BankAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_bank);
        RecyclerView bankList = (RecyclerView) findViewById(R.id.rv_bank);
        bankList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankAdapter(R.layout.bank_list_item);
        // If the extra is absent, getSerializableExtra returns null and null is passed to the
        // adapter.
        adapter.setCurBank((BankListResultVO) getIntent().getSerializableExtra(BankIntentKeys.currentBankKey));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Intent data = new Intent();
                // The position indexes the adapter's current data, which loadBanks filled from the
                // server. The chosen bank returns under resultBankKey with RESULT_OK.
                data.putExtra(BankIntentKeys.resultBankKey, adapter.getData().get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        bankList.setAdapter(adapter);
        loadBanks();
    }

    private void loadBanks() {
        // No error callback is passed, so nothing in this screen reacts to a failed load.
        ApiRequestHelper.requestJsonArray(this, true, new TokenRequestParams(this), ApiUrls.GET_DOCTOR_BANK_LIST_URL,
                new JsonArrayCallback() {
                    @Override
                    public void onSuccess(JSONArray result) {
                        List<BankListResultVO> banks = GsonUtils.getGson().fromJson(result.toString(),
                                new TypeToken<List<BankListResultVO>>() {
                                }.getType());
                        // setNewData replaces any rows already shown with the parsed list.
                        adapter.setNewData(banks);
                    }
                });
    }
}
