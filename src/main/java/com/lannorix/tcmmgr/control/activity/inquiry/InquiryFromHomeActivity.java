/*
 * Shows a list of inquiry templates and lets the user open, create or delete them. loadInquiries
 * fetches a JSON array through InquiryLoader and parses it with Gson. addDefaultTemplate then
 * inserts header entries, and the result is copied into templateList, which is the list object the
 * adapter was built with. A FluentTextHolder event on the EventBus reloads the list, which only
 * works because onCreate registers the activity. A long press leads through two dialogs to
 * deleteInquiry, and a tap opens the detail screen, whose RESULT_OK also closes this activity.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import callback.RequestCallback;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.InquiryTemplateResultVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.adapter.inquiry.InquiryListFromHomeAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.helpers.StatEvents;
import com.lannorix.tcmmgr.helpers.rxresult.RxActivityResult;
import com.lannorix.tcmmgr.helpers.rxresult.ActivityResult;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.util.ActivityNavigator;
import com.lannorix.tcmmgr.util.UrlUtil;
import com.lannorix.tcmmgr.util.CommonUtils;

import de.greenrobot.event.EventBus;

import event.FluentTextHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Consumer;

public class InquiryFromHomeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_inquiry_list)
    ListView lvInquiryList;
    @BindView(R.id.cv_done_inquiry)
    LinearLayout llDoneInquiry;
    @BindView(R.id.ll_inquiry_no)
    LinearLayout llInquiryNo;
    private InquiryListFromHomeAdapter adapter;
    /**
     * Upper limit on templates before the "new" menu item is refused; it is compared against the
     * list size with the two header entries taken off.
     */
    private static final int MAX_INQUIRY_COUNT = 20;

    /**
     * Created once in setupListView and given to the adapter. loadInquiries refills it in place
     * instead of replacing it, then notifies the adapter.
     */
    private List<InquiryTemplateResultVO> templateList;

    @Override
    @OnClick(R.id.cv_done_inquiry)
    public void onClick(View v) {
        // Clicks reach this method from the ButterKnife binding and from the listener set in
        // setupListView, so the id check limits it to the done-inquiry view.
        if (v.getId() == R.id.cv_done_inquiry) {
            StatEvents.reportEvent(this, "studio_interrogation_filled");
            ActivityNavigator.startActivity(this, InquiryDoneActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_from_home);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must precede the setup methods that use those fields.
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive FluentTextHolder events; without it the list
        // would not reload after edits elsewhere.
        EventBus.getDefault().register(this);
        setupToolbar();
        setupListView();
        // Runs after setupListView because the load callback writes to templateList and adapter,
        // which are created there.
        loadInquiries();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.inquiry_new, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * EventBus calls this on the main thread, so the reload and adapter refresh can touch views
     * directly.
     */
    public void onEventMainThread(FluentTextHolder event) {
        loadInquiries();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.inquiry_new:
                // The list holds two section header items that are not counted
                if (templateList.size() - 2 < MAX_INQUIRY_COUNT) {
                    InquiryEditActivity.start(this);
                } else {
                    // For example, 22 entries (20 templates plus two headers) give 22 - 2 = 20,
                    // which is not below 20, so a toast is shown instead of opening the editor.
                    CommonUtils.showToast(this, "问诊单数量最多为20个");
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        toolbar.setTitle("问诊单");
        setSupportActionBar(toolbar);
    }

    private void setupListView() {
        // Sends taps on the done-inquiry view to onClick.
        llDoneInquiry.setOnClickListener(this);

        templateList = new ArrayList<>();
        adapter = new InquiryListFromHomeAdapter(templateList, this);
        lvInquiryList.setAdapter(adapter);

        // Returning true consumes the long press, so the item click listener does not also fire
        // for the same gesture.
        lvInquiryList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showDeleteMenu(position);
                return true;
            }
        });
        lvInquiryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InquiryTemplateResultVO vo = (InquiryTemplateResultVO) parent.getItemAtPosition(position);
                openDetail(vo);
            }
        });
    }

    // Inserts a section header before the type-1 templates and another before the first template of another type
    private void addDefaultTemplate(List<InquiryTemplateResultVO> templates) {
        // An empty or null response gets no headers, so updateEmptyView later sees an empty list
        // and shows the no-inquiry view.
        if (templates == null || templates.isEmpty()) {
            return;
        }
        InquiryTemplateResultVO vo = new InquiryTemplateResultVO();
        vo.setIteType(1);
        // The inserted header has type 1, so the loop below skips it along with the real type-1
        // entries.
        templates.add(0, vo);

        // Example: [A(1), B(1), C(2)] becomes [H1, A, B, C] above; the loop stops at C, index 3,
        // and inserts H2 there, giving [H1, A, B, H2, C]. If every entry has type 1, only H1 is
        // added.
        for (int i = 0; i < templates.size(); i++) {
            InquiryTemplateResultVO templateResultVO = templates.get(i);
            if (templateResultVO.getIteType() != 1) {
                vo = new InquiryTemplateResultVO();
                vo.setIteType(templateResultVO.getIteType());
                templates.add(i, vo);
                // The break is required: after the insert, the original item moves to i + 1 and
                // would match again on every later pass, so the loop would never end.
                break;
            }
        }
    }

    /**
     * Returns true as soon as any entry has a type other than 1. A list holding only type-1
     * entries counts as having no inquiry items.
     */
    private boolean hasInquiryItems(List<InquiryTemplateResultVO> templates) {
        if (templates == null || templates.isEmpty()) {
            return false;
        }

        boolean result = false;
        for (int i = 0; i < templates.size(); i++) {
            InquiryTemplateResultVO templateResultVO = templates.get(i);
            if (templateResultVO.getIteType() != 1) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * The position is captured here and passed unchanged through confirmDelete to deleteInquiry.
     */
    private void showDeleteMenu(final int position) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setItems(new String[]{getString(R.string.delete)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmDelete(position);
                    }
                }).create();
        dialog.show();
    }

    private void confirmDelete(final int position) {
        new AlertDialog.Builder(this)
                .setMessage("确定要删除该问诊单吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed before the request starts.
                        deleteInquiry(position);

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void deleteInquiry(final int position) {
        String token = CommonUtils.getToken(this);
        // Without a token no request is sent and the list stays as it is.
        if (!TextUtils.isEmpty(token)) {
            // The ListView position indexes templateList directly, because the header entries are
            // stored in the same list.
            InquiryTemplateResultVO resultVO = templateList.get(position);
            RequestParams params = new RequestParams();
            // The whole template object is serialized to JSON and sent under one key as a JSON
            // body.
            params.put("interrogationTemplateVO", GsonUtils.getGson().toJson(resultVO));
            params.setUseJsonStreamer(true);
            ApiRequestHelper.startJsonObjectRequest(this, true, params,
                    UrlUtil.formatUrl(this, ApiUrls.DELETE_INTERROGATION_TEMPLATE_URL), new RequestCallback() {
                        @Override
                        public void onFailure() {
                            templateList.remove(position);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onSuccess(JSONObject responseObject) throws JSONException {

                        }
                    }, new ErrorCallback() {
                        @Override
                        public void onError() {

                        }
                    });
        }
    }

    private void updateEmptyView(List<InquiryTemplateResultVO> templates) {
        if (hasInquiryItems(templates)) {
            llInquiryNo.setVisibility(View.GONE);
        } else {
            llInquiryNo.setVisibility(View.VISIBLE);
        }
    }

    private void loadInquiries() {
        InquiryLoader.loadInquiryList(this, true, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray responseArray) {
                // The Gson TypeToken keeps the generic element type, so the array parses into
                // InquiryTemplateResultVO objects rather than maps.
                List<InquiryTemplateResultVO> templates = GsonUtils.getGson().fromJson(responseArray.toString(),
                        new TypeToken<List<InquiryTemplateResultVO>>() {
                        }.getType());

                addDefaultTemplate(templates);
                // Clearing and refilling keeps the same list object that the adapter was built
                // with, so notifyDataSetChanged is enough to show the new rows.
                templateList.clear();
                templateList.addAll(templates);
                adapter.notifyDataSetChanged();

                // The check uses the list with headers added; this gives the same answer, because
                // a non-type-1 header is only added when a non-type-1 entry already exists.
                updateEmptyView(templates);
            }
        });
    }

    public void openDetail(InquiryTemplateResultVO vo) {
        Intent intent = new Intent(this, InquiryTemplateDetailActivity.class);
        Bundle bundle = new Bundle();
        // The template travels inside a nested Bundle stored under the "bundle" extra, so the
        // detail screen has to unwrap it in two steps.
        bundle.putSerializable("inquiryTemplateResultVO", vo);
        intent.putExtra("bundle", bundle);
        RxActivityResult.on(this)
                .startIntent(intent)
                .subscribe(new Consumer<ActivityResult<InquiryFromHomeActivity>>() {
                    @Override
                    public void accept(@NonNull ActivityResult<InquiryFromHomeActivity> activityResult)
                            throws Exception {
                        int resultCode = activityResult.getResultCode();
                        // Any result other than RESULT_OK leaves this list open.
                        if (resultCode == RESULT_OK) {
                            supportFinishAfterTransition();
                        }
                    }
                });
    }
}
