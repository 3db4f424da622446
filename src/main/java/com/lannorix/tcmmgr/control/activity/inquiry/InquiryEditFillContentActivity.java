/*
 * Edits a fill-in question, which holds a single text; its box has a length watcher with a limit
 * of 100 that feeds tvNumber. onCreate binds the views and runs initViews, which reads the item
 * from the intent, sets up the editor, replaces a missing item with a new type-1 item and
 * deep-copies it. Confirming checks for non-empty text, writes the text, type 1 and sort 1 into
 * the item and returns it. The back key and the toolbar home button gather the form and pass the
 * snapshot and the edited item to BackPressUtil. Delete posts the item on the EventBus after
 * confirmation.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.InquiryTemplateItemVO;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.ActivityTransferHelper;
import com.lannorix.tcmmgr.util.BackPressUtil;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.EditTextLimitWatcher;
import com.lannorix.tcmmgr.util.ObjectCopier;
import com.lannorix.tcmmgr.util.ToastUtil;

import de.greenrobot.event.EventBus;

import event.InquiryTemplateItemHolder;

import java.lang.reflect.InvocationTargetException;

/**
 * 功能描述 编辑填空题目管理类
 */
public class InquiryEditFillContentActivity extends BaseActivity {

    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.ll_delete_fill)
    LinearLayout llDeleteFill;
    private InquiryTemplateItemVO templateItem;
    /**
     * Snapshot taken in initViews before any edits. It is null if the copy throws, since the catch
     * blocks only print.
     */
    private InquiryTemplateItemVO originalItem;

    private void setupEditor(InquiryTemplateItemVO templateItem) {
        setSupportActionBar(toolbar);
        etContent.addTextChangedListener(new EditTextLimitWatcher(etContent, 100, tvNumber));
        // Edit mode depends on non-empty text, not just a non-null item, so an item passed in with
        // empty text gets the new-question title and a hidden delete row. Here the parameter and
        // the field are the same object, because initViews passes the field.
        if(templateItem != null && !TextUtils.isEmpty(this.templateItem.getItqQuestionContent())){
            //编辑填空
            etContent.setText(this.templateItem.getItqQuestionContent());
            etContent.setSelection(this.templateItem.getItqQuestionContent().length());
            toolbar.setTitle(getResources().getString(R.string.inquiry_edit_fill));
        }else{
            //新增填空
            llDeleteFill.setVisibility(View.GONE);
            toolbar.setTitle("新增填空题");
        }
        // The keyboard toggle runs 100 ms later on the main thread instead of during initViews. It
        // happens in both modes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtils.toggleKeyboard(InquiryEditFillContentActivity.this);
            }
        },100);
    }

    @Override
    protected void initViews() {
        this.templateItem = (InquiryTemplateItemVO) ActivityTransferHelper.getExtra(getIntent());
        // Called while the field may still be null, so a missing extra reaches setupEditor as null
        // and the new-question layout is used. The default item is created only afterwards.
        setupEditor(templateItem);
        if(this.templateItem == null){
            //新增
            this.templateItem = new InquiryTemplateItemVO();
            this.templateItem.setItqType(1);
        }
        try {
            //拷贝一份原始数据，用于点击后退键或者标题栏的Home键时对比数据是否有修改
            this.originalItem = (InquiryTemplateItemVO) ObjectCopier.deepCopy(this.templateItem);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @Override
    @OnClick({R.id.tv_sure, R.id.ll_delete_fill})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // The form is gathered only after validation passes, so a failed check leaves the
                // item untouched.
                if (validateInput()) {
                    //获取页面参数存入model，然后打包返回上一个界面
                    collectFormData();
                    ActivityTransferHelper.setResultAndFinish(this, this.templateItem);
                }
                break;
            case R.id.ll_delete_fill://删除填写题
                showDeleteDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_edit_fill_content);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The form is gathered first, so the item handed to BackPressUtil already holds the
        // current text, type 1 and sort 1.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            collectFormData();
            BackPressUtil.handleBackPressed(this.originalItem, this.templateItem, this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            collectFormData();
            BackPressUtil.handleBackPressed(this.originalItem, this.templateItem, this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 显示删除提示框
     */
    private void showDeleteDialog() {
        new AlertDialog.Builder(this).setMessage("确定要删除该题目吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface v, int id) {
                        //删除问题
                        v.dismiss();
                        // Subscribers to the default EventBus receive the holder carrying the item
                        // being edited. The screen then leaves via onBackPressed, without a result
                        // being set here.
                        InquiryTemplateItemHolder holder = new InquiryTemplateItemHolder();
                        //将要删除的item回传到事件携带者实体中
                        holder.setItem(templateItem);
                        //使用事件总线发布删除事件
                        EventBus.getDefault().post(holder);
                        onBackPressed();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface v, int id) {
                v.dismiss();
            }
        }).create().show();
    }
    /**
     * 保存参数
     */
    private void collectFormData() {
        // initViews always sets templateItem, so this branch matters only if the method ran before
        // it.
        if (templateItem == null) {
            templateItem = new InquiryTemplateItemVO();
        }
        templateItem.setItqQuestionContent(etContent.getText().toString());
        //填写题的类型永远为1
        templateItem.setItqType(1);
        // Sort is fixed at 1 for every fill-in question, overwriting any value the passed-in item
        // had.
        templateItem.setItqSort(1);
    }
    //验证输入的数据是否合法
    private boolean validateInput() {
        // Whitespace-only text counts as non-empty, because TextUtils.isEmpty checks only the
        // length.
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            //验证内容非空
            ToastUtil.showLongToast("内容不能为空");
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
