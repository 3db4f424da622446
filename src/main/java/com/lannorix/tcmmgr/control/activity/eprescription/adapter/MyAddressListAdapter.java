/*
 * Shows saved delivery addresses in a list, one row per AddressItemVO: name and phone on one line,
 * the joined address below. Tapping a row's edit icon reports that address and its position to the
 * listener. The listener is the context itself, cast in the constructor, so the context passed in
 * must implement OnItemClickListener or construction throws ClassCastException.
 */
package com.lannorix.tcmmgr.control.activity.eprescription.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.AddressItemVO;

import java.util.List;

import listener.OnItemClickListener;

public class MyAddressListAdapter extends BaseAdapter {
    private List<AddressItemVO> addresses;
    private Context context;

    private OnItemClickListener<AddressItemVO> listener;

    static class ViewHolder{
        @BindView(R.id.tv_info)
        TextView tvInfo;

        @BindView(R.id.tv_address)
        TextView tvAddress;

        @BindView(R.id.iv_edit)
        AppCompatImageView ivEdit;

        @BindView(R.id.rl_item)
        RelativeLayout rlItem;


        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    public MyAddressListAdapter(List<AddressItemVO> addressItemVOS,Context context) {
        this.addresses = addressItemVOS;
        this.context = context;
        listener = (OnItemClickListener<AddressItemVO>) context;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int i) {
        return addresses.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;

        if(convertView==null){
            // Inflating against the parent without attaching lets the row take its layout params
            // from the item layout.
            convertView = LayoutInflater.from(context).inflate(R.layout.my_address_item,viewGroup,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        bindItem(holder, position,viewGroup);
        return convertView;
    }

    private void bindItem(ViewHolder holder, final int position, ViewGroup viewGroup) {
        final AddressItemVO addressItemVO = addresses.get(position);

        // A null entry returns before any view is touched.
        if(holder==null || addressItemVO == null){
            return;
        }

        StringBuilder sBuilder = new StringBuilder();

        String name = "";
        String phone = "";

        if(!TextUtils.isEmpty(addressItemVO.getName())){
            name = addressItemVO.getName();
        }

        if(!TextUtils.isEmpty(addressItemVO.getPhone())){
            phone = addressItemVO.getPhone();
        }

        // A missing name or phone falls back to an empty string, so name "A" with no phone shows
        // "A" followed by two spaces.
        holder.tvInfo.setText(name + "  "+ phone);

        // Address parts are joined with no separator in the order province, city, county, area,
        // street, and each empty part is skipped.
        if(!TextUtils.isEmpty(addressItemVO.getProvinceName()))
        {
            sBuilder.append(addressItemVO.getProvinceName());
        }
        if(!TextUtils.isEmpty(addressItemVO.getCityName()))
        {
            sBuilder.append(addressItemVO.getCityName());
        }
        if(!TextUtils.isEmpty(addressItemVO.getCountyName()))
        {
            sBuilder.append(addressItemVO.getCountyName());
        }
        if(!TextUtils.isEmpty(addressItemVO.getAreaExpressName()))
        {
            sBuilder.append(addressItemVO.getAreaExpressName());
        }

        if(!TextUtils.isEmpty(addressItemVO.getStreet())){
            sBuilder.append(addressItemVO.getStreet());
        }

        holder.tvAddress.setText(sBuilder.toString());

        // The listener is set on every bind, so a recycled row reports the address and position it
        // now shows.
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick(addressItemVO,position);
                }
            }
        });
    }
}
