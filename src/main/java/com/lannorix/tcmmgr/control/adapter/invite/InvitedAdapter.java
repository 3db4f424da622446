/*
 * Feeds an AdapterView with rows for recommended doctors, each showing a round avatar, a name and
 * a colored status label. getView inflates invite_item only when no recycled view is offered, and
 * it caches the bound ViewHolder in the view's tag. bindItem then fills every field from the
 * doctor at that position.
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
import com.lannorix.tcmmgr.bean.RecommendedDoctorVO;
import com.lannorix.tcmmgr.helpers.imageloader.ImageLoader;
import com.lannorix.tcmmgr.helpers.imageloader.ImageRequest;
import com.lannorix.tcmmgr.util.StringUtils;

import java.util.List;

public class InvitedAdapter extends BaseAdapter {

	private List<RecommendedDoctorVO> doctors;
	private Context context;

	static class ViewHolder {
		@BindView(R.id.iv_item_head)
		ImageView head;
		@BindView(R.id.tv_item_name)
		TextView name;
		@BindView(R.id.tv_item_auth)
		TextView auth;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

	public InvitedAdapter(List<RecommendedDoctorVO> doctors, Context context) {
		this.doctors = doctors;
		this.context = context;
	}

	private void bindItem(int position, ViewHolder ho){
		RecommendedDoctorVO doctor = doctors.get(position);
		ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
		builder.setUrl(doctor.getAvatar())
				.setImageView(ho.head)
				.setCircleCrop(true)
				.setPlaceholderResId(R.drawable.default_avater)
				.setErrorResId(R.drawable.default_avater);
		// The avatar loads through the shared ImageLoader with a round crop. default_avater is
		// shown while the image loads and again if loading fails.
		ImageLoader.getInstance().load(context, builder.build());
		// When the name is empty, the phone number is shown instead, so the name view is set on
		// every bind.
		if (!StringUtils.isEmpty(doctor.getName())){
			ho.name.setText(doctor.getName());
		}else{
			ho.name.setText(doctor.getPhoneNumber());
		}
		ho.auth.setText(doctor.getStatusStr());
		// The status text is compared with the auth_done string resource. A match turns the label
		// orange and any other status turns it red.
		if (doctor.getStatusStr().equals(context.getResources().getString(R.string.auth_done))){
			ho.auth.setTextColor(ContextCompat.getColor(context, R.color.orange));
		}else{
			ho.auth.setTextColor(ContextCompat.getColor(context, R.color.red));
		}
	}

	@Override
	public int getCount() {
		return doctors.size();
	}

	@Override
	public Object getItem(int position) {
		return doctors.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null){
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			// A recycled view already carries its holder in the tag, so no id lookups are
			// repeated.
			holder = (ViewHolder) convertView.getTag();
		}
		bindItem(position, holder);
		return convertView;
	}
}
