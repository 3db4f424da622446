/*
 * Shows each public account's image and name in one row. A tap opens PublicHomeActivity with that
 * account's app id and doctor role. The list passed in is read directly on every count and bind.
 */
package com.lannorix.tcmmgr.control.activity.publicAccount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorix.tcmmgr.bean.PublicAccountItemVO;
import com.lannorix.tcmmgr.control.activity.publicAccount.PublicHomeActivity;
import com.lannorix.tcmmgr.databinding.PublicListItemBinding;

import image.ImageLoader;

import java.util.List;

/**
 * 我的公众号列表：头像和名称，点击进入该公众号的主页
 */
public class PublicListAdapter extends RecyclerView.Adapter<PublicListAdapter.ViewHolder> {

    private List<PublicAccountItemVO> accounts;
    private Context context;

    /**
     * The list is kept as passed, not copied; callers must notify the adapter after changing it.
     */
    public PublicListAdapter(List<PublicAccountItemVO> accounts, Context context) {
        this.accounts = accounts;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(PublicListItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PublicAccountItemVO account = accounts.get(position);
        ImageLoader.loadAvatar(context, account.getWeixinComponentAuthorizationImage(), holder.binding.ivHead);
        holder.binding.tvName.setText(account.getWeixinComponentAuthorizationName());
        // The listener is replaced on every bind, so a recycled row opens the account it shows now
        // and not one it showed before.
        holder.binding.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicHomeActivity.start(context, account.getWeixinAuthorizerAppId(), account.getDoctorRole());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final PublicListItemBinding binding;

        ViewHolder(PublicListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
