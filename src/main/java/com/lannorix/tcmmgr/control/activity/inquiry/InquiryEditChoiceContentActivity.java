/*
 * Edits one choice question: the question text, whether it is single choice (type 2) or multiple
 * choice (type 3), and up to 20 option rows shown in a RecyclerView. onCreate binds the views and
 * calls initViews. initViews loads the item passed in the intent, or creates a new type-2 item,
 * deep-copies it as a snapshot, and gives the adapter the same option list the activity edits.
 * Typed option text stays in the row views until saveOptionContents copies it into the beans by
 * row index. Confirming saves, validates, gathers the form and returns the item as the result,
 * while deleting posts the item on the EventBus and leaves.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.InquiryTemplateItemVO;
import com.lannorix.tcmmgr.control.adapter.inquiry.inquiryChoiceQustionAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.ActivityTransferHelper;
import com.lannorix.tcmmgr.util.BackPressUtil;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.ObjectCopier;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.widget.LinearLayoutManagerFix;

import de.greenrobot.event.EventBus;

import event.InquiryTemplateItemHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

/**
 * 功能描述 编辑勾选题
 */

public class InquiryEditChoiceContentActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_question)
    AppCompatEditText etQuestion;
    @BindView(R.id.cb_multi)
    AppCompatCheckBox cbMulti;
    @BindView(R.id.cb_single)
    AppCompatCheckBox cbSingle;
    @BindView(R.id.rlv_view)
    RecyclerView rlvView;
    @BindView(R.id.tv_add_choose)
    TextView tvAddChoose;
    @BindView(R.id.ll_delete_question)
    LinearLayout llDeleteQuestion;

    /**
     * Built in initViews over the same list as optionItems, so every add or remove on optionItems
     * must be followed by the matching notify call on this adapter.
     */
    private inquiryChoiceQustionAdapter choiceAdapter;
    /**
     * After loadTemplateItem this is the same list instance that templateItem holds, so adding or
     * removing here changes templateItem directly with no separate write-back.
     */
    private List<InquiryTemplateItemVO.InterrogationQuestionItemBean> optionItems;
    private InquiryTemplateItemVO templateItem;
    /**
     * Deep copy taken right after loading and before any edits. It stays null if the copy throws,
     * because the catch blocks below only print the stack trace.
     */
    private InquiryTemplateItemVO originalItem;
    private void loadTemplateItem(){
        // A null extra means the screen was opened to create a question rather than edit one.
        templateItem = (InquiryTemplateItemVO) ActivityTransferHelper.getExtra(getIntent());
        if(templateItem == null){
            //新增选择题
            templateItem = new InquiryTemplateItemVO();
            // New questions start as single choice (type 2), the value collectFormData writes when
            // the single box is ticked.
            templateItem.setItqType(2);
            llDeleteQuestion.setVisibility(View.GONE);
            toolbar.setTitle("新增选择题");
        }else{
            //编辑选择题
            toolbar.setTitle(getResources().getText(R.string.inquiry_edit_choice_question));
        }
        //初始化选项列表
        optionItems = templateItem.getInterrogationQuestionItem();
        // A missing list is replaced and stored back, so the adapter, optionItems and templateItem
        // all share one non-null list.
        if (optionItems == null){
            optionItems = new ArrayList<>();
        }
        templateItem.setInterrogationQuestionItem(optionItems);
        try {
            // Taken after the list was normalised, so the snapshot of a new question holds an
            // empty list rather than null, just like the edited item.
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
    protected void initViews() {
        // Must run first, because the adapter below reads the option list that loadTemplateItem
        // guarantees is non-null.
        loadTemplateItem();
        setSupportActionBar(toolbar);
        choiceAdapter = new inquiryChoiceQustionAdapter(this,templateItem.getInterrogationQuestionItem(),this);
        // Vertical scrolling is switched off on the list's own layout manager, and nested
        // scrolling is disabled below, so the rows do not scroll by themselves.
        LinearLayoutManager llManager = new LinearLayoutManagerFix(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        if(!TextUtils.isEmpty(templateItem.getItqQuestionContent())){
            etQuestion.setText(templateItem.getItqQuestionContent());
            etQuestion.setSelection(templateItem.getItqQuestionContent().length());
        }
        // Only type 3 ticks the multiple box. For any other type, including null, the two
        // checkboxes keep their initial states.
        if(templateItem.getItqType() != null && templateItem.getItqType() == 3){
            cbMulti.setChecked(true);
            cbSingle.setChecked(false);
        }
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvView.setLayoutManager(llManager);
        rlvView.setNestedScrollingEnabled(false);
        rlvView.setAdapter(choiceAdapter);

    }

    @Override
    @OnClick({R.id.tv_sure,R.id.cb_multi,R.id.cb_single,R.id.tv_add_choose,R.id.ll_delete_question})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_sure:
                //保存选项内容
                saveOptionContents();
                if(validateInput()){
                    collectFormData();
                    CommonUtils.hideKeyboard(etQuestion, this);
                    ActivityTransferHelper.setResultAndFinish(this,templateItem);
                }
                break;
            case R.id.ll_delete_question://删除
                showDeleteDialog();
                break;
            case R.id.tv_add_choose:
                // Example: with 19 options one more may be added, but at 20 the tap only shows a
                // toast. validateInput repeats the same upper bound.
                if(optionItems.size() >= 20){
                    //选项不能超过20个
                    ToastUtil.showShortToast("选项不能超过20个");
                    return;
                }
                optionItems.add(new InquiryTemplateItemVO.InterrogationQuestionItemBean());
                choiceAdapter.notifyItemInserted(optionItems.size() - 1);
                // Posted so the focus call runs after the RecyclerView has laid out the inserted
                // row. If it ran immediately, the new child view would not exist yet.
                rlvView.post(new Runnable() {
                    @Override
                    public void run() {
                        focusLastOption();
                    }
                });
                break;
            // The two boxes work as a pair: each tap ticks the tapped box and clears the other, so
            // exactly one is ticked after any tap.
            case R.id.cb_single://选择单选题
                cbMulti.setChecked(false);
                cbSingle.setChecked(true);
                break;
            case R.id.cb_multi://选择多选题
                cbMulti.setChecked(true);
                cbSingle.setChecked(false);
                break;
        }
    }

    /**
     * Copies the question text and the chosen type into templateItem, and leaves the existing type
     * as it is if neither box is ticked. Option texts are not read here; only the list reference
     * is set again.
     */
    private void collectFormData() {
        if(templateItem == null){
            templateItem = new InquiryTemplateItemVO();
        }
        templateItem.setItqQuestionContent(etQuestion.getText().toString());
        if(cbSingle.isChecked()){
            templateItem.setItqType(2);
        }else if(cbMulti.isChecked()){
            templateItem.setItqType(3);
        }
        templateItem.setInterrogationQuestionItem(optionItems);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_edit_choice_quesion);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The form is gathered first, so the item passed to BackPressUtil holds the current
        // question text and type. The key event is then consumed.
        if (keyCode == 4) {
            collectFormData();
            BackPressUtil.handleBackPressed(this.originalItem, this.templateItem, this);
            return Boolean.TRUE;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button takes the same gather-then-BackPressUtil path as the back key.
        if(item.getItemId() == android.R.id.home){
            collectFormData();
            BackPressUtil.handleBackPressed(this.originalItem, this.templateItem, this);
            return Boolean.TRUE;
        }else{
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
                        // The holder carries the item being edited to subscribers of the default
                        // EventBus. The screen then leaves through onBackPressed, without this
                        // code setting a result.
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

    @Override
    public void onItemLongClick(Object value, int opt) {

    }

    @Override
    public void onItemClick(Object value, int opt) {
        // opt is treated as the list position of the option to remove, and positions beyond the
        // list are ignored.
        if(optionItems.size() > opt){
            //保存勾选框的内容到集合当中
            saveOptionContents();
            //重置一下 焦点，防止数据出错
            clearCurrentFocus();
            // Example: with 4 options and opt 1, the list drops to 3, row 1 is reported removed,
            // and rows 1 to 2 (count 2) are rebound to their new positions. Removing the last row
            // (opt 3) makes opt equal to the new size, so the rebind is skipped.
            optionItems.remove(opt);
            choiceAdapter.notifyItemRemoved(opt);
            //将删除item之后的view重新绑定一下
            if(opt != optionItems.size()){
                choiceAdapter.notifyItemRangeChanged(opt,optionItems.size() - opt);
            }
        }
    }

    private void clearCurrentFocus() {
        View focusView = getCurrentFocus();
        if (focusView != null) {
            focusView.clearFocus();
        }
    }

    /**
     * 保存选项内容
     */
    private void saveOptionContents() {
        if(optionItems == null && optionItems.isEmpty()){
            return;
        }
        // Rows are read by child index, so child i is taken to be option i. The cast relies on
        // initViews having set a LinearLayoutManager.
        LinearLayoutManager llManager = (LinearLayoutManager) rlvView.getLayoutManager();
        for(int i = 0; i < optionItems.size();i++){
            // Stops at the first option that has no child view, and later options keep whatever
            // text they already held.
            if(llManager.getChildAt(i) == null){
                return;
            }
            EditText editText = llManager.getChildAt(i).findViewById(R.id.et_content);
            //获取内容
            InquiryTemplateItemVO.InterrogationQuestionItemBean bean = optionItems.get(i);
            // Example: three rows get sort values 1, 2 and 3 in list order. The values are
            // recomputed on each save, so a removal renumbers the rest.
            bean.setIqiItemContent(editText.getText().toString());
            //排序从1开始
            bean.setIqiSort(i+1);
        }
    }
    /**
     * 聚焦最后一个选项并且打开键盘
     */
    private void focusLastOption() {
        RecyclerView.LayoutManager manager = rlvView.getLayoutManager();
        // The new option is last in the list, so its row is taken to be the child at index size −
        // 1. If that child is not laid out, nothing gets focus and no keyboard is shown.
        View lastView = manager.getChildAt(optionItems.size() - 1);
        if (lastView != null) {
            EditText editText = (EditText) lastView.findViewById(R.id.et_content);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.findFocus();
            CommonUtils.showKeyboard(editText, this);
        }
    }
    //验证输入的数据是否合法
    private boolean validateInput(){
        // Checks run in this order and stop at the first failure, so only one toast appears: empty
        // question, no options, fewer than two, more than twenty, then any option with empty text.
        if(TextUtils.isEmpty(etQuestion.getText().toString())){
            //验证标题非空
            ToastUtil.showShortToast("题目不能为空");
            return Boolean.FALSE;
        }
        if(optionItems == null || optionItems.isEmpty()){
            ToastUtil.showShortToast("选项不能为空");
            return Boolean.FALSE;
        }
        // Example: a single option passes the empty check above and is rejected here with the
        // at-least-two message.
        if(optionItems.size() < 2){
            ToastUtil.showShortToast("选项至少为两个");
            return Boolean.FALSE;
        }
       if(optionItems.size() > 20){
            ToastUtil.showShortToast("选项不能超过20个");
            return Boolean.FALSE;
        }

        for(int i = 0; i < optionItems.size(); i++){
            // Reads the texts that saveOptionContents stored in the beans, not the live row views.
            if(StringUtils.isEmpty(optionItems.get(i).getIqiItemContent())){
                ToastUtil.showShortToast("请先把选项内容为空数据删掉再提交！");
                return Boolean.FALSE;
            }

        }
        return Boolean.TRUE;
    }
}
