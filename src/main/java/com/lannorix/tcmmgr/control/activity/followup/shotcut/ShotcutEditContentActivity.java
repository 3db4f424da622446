/*
 * Lets the user write a quick-reply message, then create, update or delete it on the server.
 * onCreate reads a ShotcutMessageVO from the launching intent, and initViews picks the mode from
 * it. Empty content means add mode, with the delete row hidden; otherwise it is modify mode, with
 * the text filled in and the delete row shown. The confirm button checks the text, copies it into
 * the shared shotcut field and calls the create or update endpoint, while the delete row asks for
 * confirmation first. Every successful request posts a RefreshEvent, replaces shotcut with the
 * server's reply and returns that reply as the activity result.
 */
package com.lannorix.tcmmgr.control.activity.followup.shotcut;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.ShotcutMessageVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.BackPressUtil;
import com.lannorix.tcmmgr.util.DialogUtils;
import com.lannorix.tcmmgr.util.EditTextLimitWatcher;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.util.ActivityTransferHelper;

import callback.JsonObjectCallback;

import de.greenrobot.event.EventBus;

import event.RefreshEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class ShotcutEditContentActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.titlebar)
    FrameLayout titlebar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_delete_shotcut)
    LinearLayout llDeleteShotcut;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * The message being edited. It starts as the intent extra, takes the typed text before each
     * request and is replaced by the parsed server reply on success.
     */
    private ShotcutMessageVO shotcut;
    /**
     * Set in initViews and read on confirm to choose create over update; it stays false when
     * initViews sees no extra.
     */
    private boolean isNew = false;
    /**
     * Content shown when editing began; it is handed to BackPressUtil together with the current
     * text on every back press.
     */
    private String originalContent = "";

    /**
     * Creates an empty ShotcutMessageVO when none exists, so the back handlers and confirm always
     * have an object to call getContent on.
     */
    private void readContentInput(){
        if(shotcut == null){
            shotcut = new ShotcutMessageVO();
        }
        shotcut.setContent(etContent.getText().toString()+"");
    }

    /**
     * Only the positive button leads to the server delete; any other button just closes the
     * dialog.
     */
    private void confirmDelete() {
        DialogUtils.showConfirmDialog(this, R.string.warm_prompt, R.string.group_delete_content, R.string.confirm, R.string.cancel,
                new DialogUtils.DialogClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        if (DialogInterface.BUTTON_POSITIVE == which) {
                            deleteMessage(shotcut);
                        }
                    }
                });
    }

    /**
     * Sends only messageId. On success it posts refresh action 6, parses the response into shotcut
     * and finishes with it, so the caller gets the server's object rather than the local one.
     */
    private void deleteMessage(ShotcutMessageVO shotcut) {
        if(shotcut == null){
            return;
        }
        RequestParams params = new TokenRequestParams(this);
        params.put("messageId",shotcut.getMessageId());

        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, params, ApiUrls.DELETE_QUICK_REPLY_MESSAGE_URL, new JsonObjectCallback(){

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtil.showShortToast("删除成功!");
                postRefreshEvent(6);
                ShotcutEditContentActivity.this.shotcut = GsonUtils.getGson().fromJson(jsonObject.toString(), ShotcutMessageVO.class);
                ActivityTransferHelper.setResultAndFinish(ShotcutEditContentActivity.this,
                        ShotcutEditContentActivity.this.shotcut);
            }
        });
    }

    /**
     * Switches to modify mode and fills the field, with the counter set to length/500 and the
     * cursor at the end. For example, content of 12 characters shows "12/500" with the cursor at
     * position 12.
     */
    private void showModifyContent(ShotcutMessageVO bean) {
        toolbar.setTitle(getResources().getString(R.string.shotcut_content_title_modify));
        llDeleteShotcut.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(bean.getContent())){
            etContent.setText(bean.getContent()+"");
            tvNumber.setText(bean.getContent().length()+"/500");
            etContent.setSelection(bean.getContent().length());
        }
        originalContent = bean.getContent();
    }

    private void showAddTitle() {
        toolbar.setTitle(getResources().getString(R.string.shotcut_content_title));
        llDeleteShotcut.setVisibility(View.GONE);
    }

    /**
     * Rejects only a zero-length string, because TextUtils.isEmpty accepts text made only of
     * spaces.
     */
    private boolean validateContent(){
        if(TextUtils.isEmpty(etContent.getText().toString())){
            ToastUtil.showShortToast("内容不能为空");
            return false;
        }
        return true;
    }

    /**
     * Creates a message under shotcut's categoryId with the typed content. Success posts refresh
     * action 4 and finishes with the server's copy.
     */
    private void createMessage(ShotcutMessageVO shotcut) {
        if(shotcut == null){
            return;
        }
        RequestParams params = new TokenRequestParams(this);
        params.put("categoryId",shotcut.getCategoryId());
        params.put("content",shotcut.getContent());

        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, params, ApiUrls.SAVE_QUICK_REPLY_MESSAGE_URL, new JsonObjectCallback(){

            @Override public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtil.showShortToast("保存成功!");
                postRefreshEvent(4);
                ShotcutEditContentActivity.this.shotcut = GsonUtils.getGson().fromJson(jsonObject.toString(), ShotcutMessageVO.class);
                ActivityTransferHelper.setResultAndFinish(ShotcutEditContentActivity.this,
                        ShotcutEditContentActivity.this.shotcut);
            }
        });
    }

    /**
     * Broadcasts on the default EventBus, and each subscriber filters by the action code. The
     * manager list, for instance, reacts only to 1, 2 and 3.
     */
    private void postRefreshEvent(int action){
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.setAction(action);
        EventBus.getDefault().post(refreshEvent);
    }

    /**
     * Same flow as createMessage, but it is keyed by messageId and posts action 5.
     */
    private void updateMessage(ShotcutMessageVO shotcut) {
        if(shotcut == null){
            return;
        }
        RequestParams params = new TokenRequestParams(this);
        params.put("messageId",shotcut.getMessageId());
        params.put("content",shotcut.getContent());

        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, params, ApiUrls.UPDATE_QUICK_REPLY_MESSAGE_URL, new JsonObjectCallback(){

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtil.showShortToast("保存成功!");
                postRefreshEvent(5);
                ShotcutEditContentActivity.this.shotcut = GsonUtils.getGson().fromJson(jsonObject.toString(), ShotcutMessageVO.class);
                ActivityTransferHelper.setResultAndFinish(ShotcutEditContentActivity.this,
                        ShotcutEditContentActivity.this.shotcut);
            }
        });
    }


    /**
     * The watcher caps the field at 500 characters and keeps tvNumber in step. A null or empty
     * content counts as a new message; with no extra at all, neither branch runs, so isNew stays
     * false and no title is set here.
     */
    @Override protected void initViews() {
        etContent.addTextChangedListener(new EditTextLimitWatcher(etContent, 500, tvNumber));
        if (shotcut != null) {

            if(TextUtils.isEmpty(shotcut.getContent())){
                showAddTitle();
                isNew = true;
            }else{
                showModifyContent(shotcut);
                isNew = false;
            }
        }
    }

    /**
     * Binding has to come before setSupportActionBar and initViews, since both use the bound
     * views. The extra has to be read before initViews chooses the mode.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shotcut_edit_content);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        shotcut =
                (ShotcutMessageVO) ActivityTransferHelper.getExtra(getIntent());
        initViews();
    }

    @OnClick(R.id.ll_delete_shotcut)
    public void onClick() {
        confirmDelete();
    }

    //物理键返回
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {

        // The back key is consumed here. The field is read first so BackPressUtil gets the latest
        // text alongside originalContent and this activity.
        if (i == KeyEvent.KEYCODE_BACK) {
            readContentInput();
            BackPressUtil.handleBackPressed(originalContent,shotcut.getContent(),
                    ShotcutEditContentActivity.this);
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the hardware back key.
        if (item.getItemId() == android.R.id.home) {
            readContentInput();
            BackPressUtil.handleBackPressed(originalContent,shotcut.getContent(),
                    ShotcutEditContentActivity.this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_sure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // The live field is checked before readContentInput, so empty text never reaches
                // createMessage or updateMessage.
                if (validateContent()){
                    readContentInput();
                    if(isNew){
                        createMessage(shotcut);
                    }else{
                        updateMessage(shotcut);
                    }
                }
                break;
        }
    }
}
