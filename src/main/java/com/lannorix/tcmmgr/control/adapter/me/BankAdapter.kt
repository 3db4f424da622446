/*
 * Binds bank names into list rows and colors the row whose bankId equals curBank's bankId with the
 * accent color. Every other row, and every row when curBank is null, gets the default dark text
 * color.
 */
package com.lannorix.tcmmgr.control.adapter.me

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lannorix.tcmmgr.R
import com.lannorix.tcmmgr.bean.BankListResultVO

class BankAdapter(private val layoutResId: Int) : BaseQuickAdapter<BankListResultVO, BaseViewHolder>(layoutResId) {


    /**
     * Callers set this to choose the highlighted bank. Rows only show the change when they are
     * bound again.
     */
    var curBank: BankListResultVO? = null


    override fun convert(helper: BaseViewHolder, item: BankListResultVO) {


        helper.setText(R.id.tv_bank_name, item.name)

        if (curBank != null) {
            curBank!!.bankId.equals(item.bankId)

        }

        if (curBank != null) {

            if (curBank!!.bankId.equals(item.bankId)) {

                helper.setTextColor(R.id.tv_bank_name, ContextCompat.getColor(mContext, R.color.colorAccent))
            } else {
                helper.setTextColor(R.id.tv_bank_name, ContextCompat.getColor(mContext, R.color.color_333333))
            }
        } else {
            helper.setTextColor(R.id.tv_bank_name, ContextCompat.getColor(mContext, R.color.color_333333))

        }


    }

}
