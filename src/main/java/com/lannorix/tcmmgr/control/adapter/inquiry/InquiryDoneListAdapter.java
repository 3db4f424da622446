/*
 * Shows a RecyclerView list of completed inquiries, one row per InquiryDoneListVO, with avatar,
 * name, a sex and age line, update date, symptom text and up to three photo thumbnails.
 * onCreateViewHolder inflates a row and caches its child views in ViewHolder. onBindViewHolder
 * then hands each position to bindItem, which fills the text fields and passes the photos to
 * bindPhotos. The photos sit in a NoScrollGridView that gets a fresh PhotoGridAdapter2 on every
 * bind, and each cell loads its image through Glide into a PhotoTarget. Row taps, taps on a photo
 * cell and long presses all go to the one ItemActionListener, which may be null.
 */
package com.lannorix.tcmmgr.control.adapter.inquiry;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.InquiryDoneListVO;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DateUtils;
import com.lannorix.tcmmgr.util.LogUtil;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.widget.common.NoScrollGridView;
import com.lannorix.tcmmgr.widget.consilia.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

public class InquiryDoneListAdapter  extends RecyclerView.Adapter<InquiryDoneListAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied, so the caller's later changes to this list are what
     * getItemCount and bindItem read.
     */
    private List<InquiryDoneListVO> items;
    /**
     * May be null; every callback below checks it before forwarding.
     */
    private ItemActionListener listener;

    public InquiryDoneListAdapter(List<InquiryDoneListVO> items, Context context, ItemActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    private static final Integer photoColumns = Integer.valueOf(2);

    /**
     * 过滤null
     */
    private List<String> filterNonNull(List<String> list) {
        // Returns null for a null or empty input but a new, possibly empty list when every element
        // is null, so callers must check both null and size; for example [a, null, b] gives [a,
        // b].
        if (null == list || list.isEmpty()) return null;
        List<String> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (null != list.get(i)) newList.add(list.get(i));
        }
        return newList;
    }

    private void showPhotos(List<String> urls, NoScrollGridView grid) {
        PhotoGridAdapter2 gridAdapter = new PhotoGridAdapter2(grid.getContext(), urls);
        grid.setAdapter(gridAdapter);
        grid.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses between the photo grid and the empty-photo view, setting both visibilities on each
     * bind because a recycled holder may still show another row's state.
     */
    private void bindPhotos(ViewHolder holder, InquiryDoneListVO vo) {
        List<String> minImageUrl = vo.getMinImageUrl();
        holder.emptyPhotoView.setVisibility(View.GONE);
        List<String> photos = filterNonNull(minImageUrl);
        if (null != photos && photos.size() > 0) {
            holder.emptyPhotoView.setVisibility(View.GONE);
            // 只显示3张
            if (photos.size() > 3) {
                showPhotos(photos.subList(0, 3), holder.photoGrid);
            } else {
                showPhotos(photos, holder.photoGrid);
            }
        } else {
            holder.photoGrid.setVisibility(View.GONE);
            holder.emptyPhotoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills one row from items.get(i), so i must be below getItemCount; the listeners are set
     * again on every bind so they capture this position's item instead of the one the holder
     * showed before.
     */
    private void bindItem(int i, ViewHolder holder) {
        final InquiryDoneListVO iDoneLItem = items.get(i);

        //头像
        if ((TextUtils.isEmpty(iDoneLItem.getUsrAvatar()))) {
            Glide.with(context.getApplicationContext()).load(R.drawable.default_avater).into(holder.avatarView);
        } else {
            ImageLoader.loadAvatar(context, iDoneLItem.getUsrAvatar(), holder.avatarView);
        }

        //用户姓名
        if (TextUtils.isEmpty(iDoneLItem.getMinName())) {
            holder.nameView.setText("");
        } else {
            holder.nameView.setText(iDoneLItem.getMinName());
        }

        //性别年龄月数
        String sexAge = "";
        if (iDoneLItem.getMinSex() != 0) {
            if (iDoneLItem.getMinSex() == 1) {
                sexAge += "男";
            } else {
                sexAge += "女";
            }
        }
        if (iDoneLItem.getMinAge() != 0) {
            if (StringUtils.isEmpty(sexAge)) {
                sexAge += iDoneLItem.getMinAge() + "岁";
            } else {
                sexAge += "，" + iDoneLItem.getMinAge() + "岁";
            }
            if (iDoneLItem.getMinAgeMonth() != 0) {
                sexAge += iDoneLItem.getMinAgeMonth() + "个月";
            }
        } else if (iDoneLItem.getMinAgeMonth() != 0) {
            if (StringUtils.isEmpty(sexAge)) {
                sexAge += iDoneLItem.getMinAgeMonth() + "个月";
            } else {
                sexAge += "，" + iDoneLItem.getMinAgeMonth() + "个月";
            }
        }
        holder.sexAgeView.setText(sexAge);

        // 日期
        if (iDoneLItem.getUpdateDatetime() != 0) {
            holder.dateView.setText(DateUtils.formatDotDate(iDoneLItem.getUpdateDatetime()));
        } else {
            holder.dateView.setText("");
        }

        // 病症描述
        if (!StringUtils.isEmpty(iDoneLItem.getMinSymptom())) {
            holder.symptomView.setText(String.format("%s", iDoneLItem.getMinSymptom()));
        } else {
            holder.symptomView.setText("暂无");
        }

        bindPhotos(holder, iDoneLItem);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) listener.onItemClicked(iDoneLItem);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != listener) listener.onItemLongClicked(iDoneLItem.getMinId());
                // Returning true consumes the long press, so the item click does not fire on
                // release.
                return true;
            }
        });

        // A tap on a photo cell is reported as a tap on the whole row, with the same item.
        holder.photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != listener) listener.onItemClicked(iDoneLItem);
            }
        });
        holder.photoGrid.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {
            @Override
            public boolean onTouchInvalidPosition(int motionEvent) {
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // All binding work is in bindItem; only the two-argument bind is overridden, so there is
        // no payload handling.
        bindItem(i, holder);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView adds the view itself, and looks the
        // child views up once per holder rather than on every bind.
        final View view = LayoutInflater.from(context).inflate(R.layout.done_inquiry_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.avatarView = view.findViewById(R.id.iv_head);
        viewHolder.nameView = view.findViewById(R.id.tv_name);
        viewHolder.sexAgeView = view.findViewById(R.id.tv_sex_age);
        viewHolder.dateView = view.findViewById(R.id.tv_date);
        viewHolder.symptomView = view.findViewById(R.id.tv_illness_desc);
        viewHolder.emptyPhotoView = view.findViewById(R.id.tv_empty_photo);
        viewHolder.photoGrid = view.findViewById(R.id.photo_grid);
        // bindItem attaches the click and long-press listeners to this stored view.
        viewHolder.itemView = view;
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The fields are filled by onCreateViewHolder, not by the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView avatarView;
        AppCompatTextView nameView;
        AppCompatTextView sexAgeView;
        AppCompatTextView dateView;
        AppCompatTextView symptomView;
        AppCompatTextView emptyPhotoView;
        View itemView;
        NoScrollGridView photoGrid;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    //ItemActionListener——作用在整个item上的点击和长按事件监听
    public interface ItemActionListener {
        /**
         * Row taps and photo taps pass the whole item, while a long press passes only its getMinId
         * value.
         */
        void onItemClicked(InquiryDoneListVO model);

        void onItemLongClicked(int id);
    }

    /**
     * Grid adapter for one row's photos; urls holds the same list that is handed to the
     * BaseListAdapter base.
     */
    class PhotoGridAdapter2 extends BaseListAdapter<String> {

        List<String> urls;

        public PhotoGridAdapter2(Context context, List<String> strings) {
            super(context, strings);
            this.urls = strings;

        }

        @Override
        public View getItemView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView carries its PhotoHolder in its tag, so the image view is
            // looked up only when a cell is first inflated.
            PhotoHolder viewHolder;
            if (convertView == null) {
                viewHolder = new PhotoHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_only_image, null);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.consilia_only_image);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (PhotoHolder) convertView.getTag();
            }

            // Each cell is a square whose side is the screen width minus 60dp, divided by four;
            // for example a 1080px screen where 60dp is 180px gives (1080 - 180) / 4 = 225px.
            int width = (CommonUtils.getScreenWidthPixels(convertView.getContext()) - CommonUtils
                    .dpToPx(context, 60f)) / 4;


            android.widget.AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(width, width);

            viewHolder.imageView.setLayoutParams(layoutParams);

            String url = urls.get(position);
            if (StringUtils.isNotEmpty(url)) {
                LogUtil.logVerbose("url", url);
                // Loads the image center-cropped and decoded at 400 by 400 pixels, first showing a
                // thumbnail at 0.7 of that size, into a new PhotoTarget bound to this cell's view.
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .centerCrop()
                        .thumbnail(0.7f)
                        .override(400, 400)
                        .into(new PhotoTarget(viewHolder.imageView, viewHolder));


            }
            return convertView;
        }

        private class PhotoHolder {
            private ImageView imageView;

        }

        /**
         * Keeps the Glide request on the image view under R.id.glide_tag_id rather than in the
         * view's plain tag, so a new load into the same recycled view finds the earlier request
         * and Glide can clear it.
         */
        private class PhotoTarget extends ImageViewTarget<Drawable> {

            PhotoHolder holder;

            public PhotoTarget(ImageView view, PhotoHolder holder) {
                super(view);
                this.holder = holder;
            }

            @Override
            public void setRequest(@Nullable Request request) {
                holder.imageView.setTag(R.id.glide_tag_id, request);
            }

            @Override
            public Request getRequest() {
                return (Request) holder.imageView.getTag(R.id.glide_tag_id);
            }

            @Override
            protected void setResource(@Nullable Drawable resource) {
                holder.imageView.setImageDrawable(resource);
            }
        }
    }


}
