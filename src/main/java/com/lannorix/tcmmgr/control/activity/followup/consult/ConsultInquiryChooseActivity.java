/*
 * Lets the user pick one inquiry template as the default and returns it. initList reads the
 * current "iteId" extra, creates the list and gives that same list object to the adapter.
 * loadInquiryTemplates then fills the list in place, marks the template whose id matches, and
 * refreshes. Taps move the adapter's selection, and the sure menu item finishes with RESULT_OK and
 * the adapter's selected template under "newDefaultInquiry".
 */
package com.lannorix.tcmmgr.control.activity.followup.consult;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.JsonArrayCallback;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.InquiryTemplateResultVO;
import com.lannorix.tcmmgr.control.activity.inquiry.InquiryLoader;
import com.lannorix.tcmmgr.control.adapter.inquiry.InquiryListConsultAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.model.request.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ConsultInquiryChooseActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_inquiry_list)
    ListView lvInquiryList;

    private InquiryListConsultAdapter inquiryAdapter;
    private List<InquiryTemplateResultVO> inquiries;

    /**
     * Id of the template selected when the screen opened; null when the intent lacks the extra.
     */
    private String selectedIteId;


    /**
     * Returns the first template whose id equals selectedIteId. Returns null for an empty id, a
     * null or empty list, or no match.
     */
    private InquiryTemplateResultVO findSelectedInquiry(String selectedIteId,
                                                        List<InquiryTemplateResultVO> inquiries) {

        if (TextUtils.isEmpty(selectedIteId)) {
            return null;
        }
        if (null == inquiries || inquiries.isEmpty()) {
            return null;
        }
        for (InquiryTemplateResultVO template : inquiries) {
            if (template.getIteId().equals(selectedIteId)) {
                return template;
            }
        }
        return null;
    }

    /**
     * The callback relies on initList having already created inquiries and the adapter. The list
     * is cleared and refilled rather than replaced, because the adapter reads this same instance.
     */
    private void loadInquiryTemplates() {
        InquiryLoader.loadInquiryList(this, true, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray array) {
                List<InquiryTemplateResultVO> inquiryTemplateResultVOList = GsonUtils.getGson().
                        fromJson(array.toString(), new TypeToken<List<InquiryTemplateResultVO>>() {}.getType());
                inquiries.clear();
                inquiries.addAll(inquiryTemplateResultVOList);
                // Without a starting id the adapter's selection is left unchanged.
                if(!TextUtils.isEmpty(selectedIteId)){
                    inquiryAdapter.setSelectedItem(findSelectedInquiry(selectedIteId,inquiries));
                }
                inquiryAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initToolbar() {
        toolbar.setTitle("默认问诊单设置");
        setSupportActionBar(toolbar);
    }

    private void initList() {
        if (null != getIntent()) {
            selectedIteId = getIntent().getStringExtra("iteId");
        }

        inquiries = new ArrayList<>();
        inquiryAdapter = new InquiryListConsultAdapter(inquiries, this);
        lvInquiryList.setAdapter(inquiryAdapter);
        // The row position indexes straight into inquiries, which lines up with the adapter's rows
        // because both share the list.
        lvInquiryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                inquiryAdapter.setSelectedItem(inquiries.get(position));
                inquiryAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_choose_consult);
        ButterKnife.bind(this);

        initToolbar();
        initList();
        loadInquiryTemplates();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sure, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns whatever the adapter holds as selected. Other menu items fall through to the
        // superclass.
        if (item.getItemId() == R.id.sure) {
            InquiryTemplateResultVO selectedInquiryTemplates = inquiryAdapter.getSelectedItem();
            Intent intent = new Intent();
            intent.putExtra("newDefaultInquiry",selectedInquiryTemplates);
            setResult(RESULT_OK,intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
