/*
 * Feeds an AdapterView with rows for invited members, each showing a round avatar, a name and a
 * status label chosen from the member's bind-app code. getView reuses a recycled view and its
 * tagged ViewHolder when one is offered, and inflates invite_item otherwise. bindItem then fills
 * the row from the member at that position.
 */
package com.lannorix.tcmmgr.control.adapter.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.InviteXiaoAnListBean.OnlineDiagnoseInviteMemberListBean;
import com.lannorix.tcmmgr.helpers.imageloader.ImageLoader;
import com.lannorix.tcmmgr.helpers.imageloader.ImageRequest;
import com.lannorix.tcmmgr.util.StringUtils;

import java.util.List;

public class InvitedXiaoAnAdapter extends BaseAdapter {

	private List<OnlineDiagnoseInviteMemberListBean> members;
	private Context context;

	static class ViewHolder {
		@BindView(R.id.iv_item_head)
		ImageView head;
		@BindView(R.id.tv_item_name)
		TextView name;
		@BindView(R.id.tv_item_auth)
		TextView auth;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

	public InvitedXiaoAnAdapter(List<OnlineDiagnoseInviteMemberListBean> members, Context context) {
		this.members = members;
		this.context = context;
	}

	private void bindItem(int position, ViewHolder ho){
		OnlineDiagnoseInviteMemberListBean member = members.get(position);
		ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
		builder.setUrl(member.getThMemAvatar())
				.setImageView(ho.head)
				.setCircleCrop(true)
				.setPlaceholderResId(R.drawable.default_avater)
				.setErrorResId(R.drawable.default_avater);
		// The avatar loads through the shared ImageLoader with a round crop, using default_avater
		// as both the placeholder and the error image.
		ImageLoader.getInstance().load(context, builder.build());
		// An empty member name falls back to the phone number, so the name view is always set.
		if (!StringUtils.isEmpty(member.getThMemName())){
			ho.name.setText(member.getThMemName());
		}else{
			ho.name.setText(member.getThMemPhone());
		}
		// Code 1 shows 已成功 in orange and code 2 shows 未登录 in red. Any other code leaves the
		// label's text and color as the row last had them.
		if (member.getThMemBindApp() == 1){
			ho.auth.setText("已成功");
			ho.auth.setTextColor(ContextCompat.getColor(context, R.color.orange));
		}else if (member.getThMemBindApp() == 2){
			ho.auth.setText("未登录");
			ho.auth.setTextColor(ContextCompat.getColor(context, R.color.red));
		}
	}

	@Override
	public int getCount() {
		return members.size();
	}

	@Override
	public Object getItem(int position) {
		return members.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null){
			// This uses the same invite_item layout as InvitedAdapter, so both holders bind the
			// same three ids.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			// The tag holds the holder stored when this view was first inflated, so the id lookups
			// are skipped.
			holder = (ViewHolder) convertView.getTag();
		}
		bindItem(position, holder);
		return convertView;
	}
}
