/*
 * Lists delivery options in a ListView-style adapter and marks each row as selectable or not for
 * the current order. The owner sets payment mode, delivery type, decoction mode, the
 * cash-on-delivery switch and the selected option through setters. None of these setters refreshes
 * the list, so a change shows only on the next bind. getView reuses rows through a tagged
 * ViewHolder. bindHolder builds each label: a fee description, then a "not supported" suffix when
 * decoction or the payment mode rules the option out, otherwise the price, then the check mark for
 * the selected option.
 */
package com.lannorix.tcmmgr.control.activity.eprescription.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.ExpressVO;
import com.lannorix.tcmmgr.constant.CommonConstants;
import com.lannorix.tcmmgr.control.activity.eprescription.SelfOwnedMedicineLoader;

import java.math.BigDecimal;
import java.util.List;

public class ExpressAdapter extends BaseAdapter{
    private int deliveryType;
    private Context context;
    private List<ExpressVO> expressList;

    private ExpressVO selectedExpress;
    /**
     * Only 2 (cash on delivery, per the comment in isCodAvailable) and 8 (pay on store pickup)
     * change how rows are bound; any other value skips the payment checks.
     */
    private int payMode;
    private boolean codEnabled;
    //煎药方式，1 表示煎药
    private int decoctMode;

    /**
     * This is true only when payMode is 2, deliveryType is none of 3, 4, 5, 8 or 9, and codEnabled
     * is set. For example, payMode 2 with deliveryType 1 and codEnabled true gives true, while the
     * same with deliveryType 5 gives false.
     */
    public boolean isCodAvailable() {
        //货到付款时
        if(payMode!= 2)
        {
            return false;
        }

        return deliveryType != 3 &&
                deliveryType != 4 &&
                deliveryType != 8 &&
                deliveryType != 9 &&
                deliveryType != 5 && codEnabled ;
    }

    public boolean isDecoctMode() {
        return decoctMode == 1;
    }

    public boolean isCodEnabled() {
        return codEnabled;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    static class ViewHolder{
        @BindView(R.id.tv_pay_method)
        AppCompatTextView tvPayMethod;

        @BindView(R.id.tv_desc)
        AppCompatTextView tvDesc;

        @BindView(R.id.iv_check)
        AppCompatImageView ivCheck;

        @BindView(R.id.ll_pay)
        LinearLayout llPay;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }

    }

    /**
     * Until setDeliveryType and setDecoctMode are called, both hold CommonConstants.MINUS_ONE_INTEGER,
     * so isDecoctMode() stays false. payMode starts at 0 and codEnabled at false.
     */
    public ExpressAdapter(Context context,List<ExpressVO> expressList) {
        //配送方式和煎药方式先取未设置时的默认值
        Integer unsetValue = CommonConstants.MINUS_ONE_INTEGER;
        this.deliveryType = unsetValue;
        this.decoctMode = unsetValue;
        this.context = context;
        this.expressList = expressList;
    }



    private void bindHolder(@NonNull ViewHolder holder, final int position) {
        ExpressVO expressVO = expressList.get(position);
        // The icon is reset first because rows are recycled; without this, a reused row could keep
        // the previous item's check or disabled icon.
        holder.ivCheck.setImageResource(R.drawable.icon_delivery_uncheck);
        if(expressVO!=null){
            String payMethodStr = expressVO.getExpName();
            String desc = buildDescription(expressVO);

            if(!TextUtils.isEmpty(desc)){
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(desc);
            }else{
                holder.tvDesc.setVisibility(View.GONE);
            }
            //如果是煎药
            if(isDecoctMode()){
                if(expressVO.getExpSupportDecoct() == 2){
                    String tip = "(不支持熬药)";
                    payMethodStr = payMethodStr+tip;
                    holder.tvPayMethod.setText(payMethodStr);
                    holder.ivCheck.setImageResource(R.drawable.icon_selected_disable);
                    return;
                }
            }

            //如果是货到付款
            if(payMode == 2){
                // The row stays selectable only when cash on delivery is available overall and the
                // option does not report 2 for it; otherwise it gets the tip and the disabled
                // icon.
                if(!isCodAvailable() || (isCodAvailable() && expressVO.getExpSupportCod() == 2)){
                    //不支持货到付款
                    String tip = "(不支持货到付款)";
                    payMethodStr = payMethodStr+tip;
                    holder.ivCheck.setImageResource(R.drawable.icon_selected_disable);
                    holder.tvPayMethod.setText(payMethodStr);
                    return;
                }else {
                    bindPayMethod(payMethodStr,expressVO,holder);
                }
            }else if(payMode == 8){
                //如果是门店取药并且支付
                if(expressVO.getExpSupportPayInStore()==1){
                    bindPayMethod(payMethodStr,expressVO,holder);
                }else{
                    //不支持取药付款
                    String tip = "(不支持取药付款)";
                    payMethodStr = payMethodStr+tip;
                    holder.ivCheck.setImageResource(R.drawable.icon_selected_disable);
                    holder.tvPayMethod.setText(payMethodStr);
                    return;
                }
            }
            else {
                bindPayMethod(payMethodStr,expressVO,holder);
            }

            // Only enabled rows reach this line. The selected option is matched by expId rather
            // than by object identity, so a different ExpressVO with the same id still shows as
            // checked.
            if(selectedExpress!=null && selectedExpress.getExpId().equals(expressVO.getExpId())){
                holder.ivCheck.setImageResource(R.drawable.icon_delivery_check);
            }
        }

    }

    /**
     * Builds the fee text from the free-shipping threshold. A start cost of 0 gives the
     * free-shipping text. A positive start cost with a positive moreCost gives both the above- and
     * below-threshold fees. A positive start cost with moreCost 0 gives free shipping above the
     * threshold plus the below-threshold fee. A negative start cost matches none of these cases.
     * The item's own description is then appended in full-width brackets, and an empty result
     * hides tvDesc in bindHolder.
     */
    private String buildDescription(ExpressVO expressVO) {
        String expDescription = expressVO.getExpDescription();
        String desc = "";

        //包邮
        if(expressVO.getExpStartCost() == 0){
            desc= "包邮";
        }

        //满多少收取邮费+不满则收取
        if(expressVO.getExpStartCost()>0 && expressVO.getMoreCost()>0){
            desc="满"+SelfOwnedMedicineLoader.percentToDecimal(expressVO.getExpStartCost())+"元收取邮费"
                    +SelfOwnedMedicineLoader.percentToDecimal(expressVO.getMoreCost())+"元，不满则收取邮费"
                    +SelfOwnedMedicineLoader.percentToDecimal(expressVO.getLessCost())+"元";
        }
        //满多少包邮+不满收取
        if(expressVO.getExpStartCost()>0 && expressVO.getMoreCost()==0){
            desc="满"+SelfOwnedMedicineLoader.percentToDecimal(expressVO.getExpStartCost())+"元包邮，不满则收取邮费"
                    +SelfOwnedMedicineLoader.percentToDecimal(expressVO.getLessCost())+"元";
        }

        if(!TextUtils.isEmpty(expDescription))
        {
            desc = desc + "（"+expDescription+"）";
        }

        return desc;
    }

    /**
     * Appends the fee to the name. A cost of 0 gives the free-shipping suffix. Otherwise expCost
     * is divided by 100 at two places, rounded half up, and stripped of trailing zeros: 1250
     * becomes 12.50 and then "12.5", and 1000 becomes "10". toPlainString keeps 10 from printing
     * as 1E+1.
     */
    private void bindPayMethod(String payMethodStr, ExpressVO expressVO, ViewHolder holder) {
        if(expressVO.getExpCost()==0){
            payMethodStr = payMethodStr+"(包邮)";
        }else{
            String money = new BigDecimal(Double.toString(expressVO.getExpCost())).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).setScale(2, BigDecimal.ROUND_FLOOR).stripTrailingZeros().toPlainString();
            payMethodStr = payMethodStr+"("+money+"元)";
        }

        holder.tvPayMethod.setText(payMethodStr);
    }

    @Override
    public int getCount() {
        return expressList.size();
    }

    @Override
    public Object getItem(int i) {
        return expressList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_payment_delivery,null);
            holder = new ViewHolder(convertView);
            // The holder is stored on the view's tag, so a recycled convertView skips the view
            // lookups.
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        bindHolder(holder,i);
        return convertView;
    }

    /**
     * Only its expId is read in bindHolder; null leaves every row unchecked.
     */
    public void setSelectedExpress(ExpressVO selectedExpress) {
        this.selectedExpress = selectedExpress;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public void setDecoctMode(int decoctMode) {
        this.decoctMode = decoctMode;
    }

    public void setCodEnabled(boolean codEnabled) {
        this.codEnabled = codEnabled;
    }
}
