/*
 * Shows an ordered list of process steps, each with a step number, a description and an image
 * taken from TheirProcessVO.ImgDes. getView inflates flow_path_item only when no recycled view is
 * given. It keeps the three child views in a ViewHolder stored as the view's tag, and bindFlowStep
 * then fills them for the current position.
 */
package com.lannorix.tcmmgr.control.adapter.patient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.TheirProcessVO;

import image.ImageLoader;

import java.util.List;

public class FlowPathAdapter extends BaseAdapter {
    private Context context;
    private List<TheirProcessVO.ImgDes> items;
    private LayoutInflater mInflater;

    public FlowPathAdapter(Context context, List<TheirProcessVO.ImgDes> imgDes) {
        this.context = context;
        this.items = imgDes;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view already carries its ViewHolder in its tag, so findViewById runs only
        // when a new row is inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.flow_path_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindFlowStep(holder, position);
        return convertView;

    }

    private void bindFlowStep(ViewHolder holder, final int position) {

        // Step numbers are 1-based: position 0 shows "1" and position 4 shows "5".
        holder.sequenceText.setText(String.valueOf(position + 1));
        holder.titleText.setText(items.get(position).getDes());
        // The default flow image is passed as the placeholder alongside the step's image URL.
        ImageLoader.loadWithPlaceholder(context, R.drawable.default_flow_path_img, items.get(position).getUrl(), holder.pictureImage);
    }

    /**
     * Holds the three child views, looked up once for each inflated row.
     */
    public static class ViewHolder{
        private AppCompatTextView sequenceText;

        private AppCompatTextView titleText;

        private AppCompatImageView pictureImage;

        public ViewHolder(View v){

            sequenceText = (AppCompatTextView) v.findViewById(R.id.tv_sequence);
            titleText = (AppCompatTextView) v.findViewById(R.id.tv_title);
            pictureImage = (AppCompatImageView) v.findViewById(R.id.iv_picture);
        }
    }
}
