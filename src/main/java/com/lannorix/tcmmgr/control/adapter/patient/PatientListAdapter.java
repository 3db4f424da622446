/*
 * Feeds a ListView with one fixed header row, holding a search entry and an optional group entry,
 * followed by one row per patient, so every list position is the patient index plus one. Patient
 * rows show a letter divider only on the first row of each section. The section number is the
 * character code of the patient letter's first character, and the two SectionIndexer lookups
 * convert between sections and positions. Each patient row loads an avatar, an optional source
 * badge and a name, with the real name in gray when a remark exists, plus a flag that narrows the
 * name's maximum width. Clicks go to listeners set after construction, and long presses go to the
 * listener passed to the constructor.
 */
package com.lannorix.tcmmgr.control.adapter.patient;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.helpers.imageloader.ImageLoader;
import com.lannorix.tcmmgr.helpers.imageloader.ImageRequest;
import com.lannorix.tcmmgr.util.CircleTransform;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.PatientStatusUtils;
import com.lannorix.tcmmgr.util.StringUtils;

import greendao.UserResultDBVOV1;

import java.util.List;

public class PatientListAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * The header uses 0 and patient rows use 1; values returned by getItemViewType must stay below
     * getViewTypeCount().
     */
    private final int HEADER_VIEW_TYPE = 0;
    private final int ITEM_VIEW_TYPE = 1;
    private final int OTHER_VIEW_TYPE = 2;
    /**
     * Kept by reference, so changes to the caller's list appear once the list view redraws.
     */
    private List<UserResultDBVOV1> patients;
    private Context context;
    /**
     * Called at 149 without a null check, so the constructor argument must be non-null for long
     * presses to work.
     */
    private OnPatientLongClickListener patientLongClickListener;
    /**
     * Optional. Click handlers read it at click time, so it can be set or replaced after rows are
     * already bound.
     */
    private OnPatientClickListener patientClickListener;
    private HeaderClickListener headerClickListener;
    // 是否显示群组按钮
    private final boolean showGroupHeader;
    //显示未添加标记时名字的最大宽度
    private int searchMaxWidth = 0;
    //名字的最大宽度
    private int nameMaxWidth = 0;

    public PatientListAdapter(Context context, List<UserResultDBVOV1> patients, OnPatientLongClickListener longClickListener, boolean showGroupHeader) {
        this.context = context;
        this.patients = patients;
        this.patientLongClickListener = longClickListener;
        this.showGroupHeader = showGroupHeader;
        // Widths are computed only here, from the screen width at construction time.
        computeWidths();
    }

    /**
     * 绑定普通列表项
     */
    private void bindPatientItem(PatientViewHolder holder, final int position) {
        // Position 0 is the header, so the patient index is the position minus one.
        final UserResultDBVOV1 patient = patients.get(position - 1);
        // With letters A, A, B at positions 1 to 3, position 2 has section 65 ('A').
        // getPositionForSection(65) returns 1, not 2, so position 2 hides its letter.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(patient.getLetter());
        } else {
            holder.letterView.setVisibility(View.GONE);
        }
        // The avatar is loaded through ImageLoader with a circle crop, and the default avatar
        // shows until it arrives.
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.setUrl(patient.getAvatarUrl())
                .setCircleCrop(true)
                .setImageView(holder.avatarView)
                .setPlaceholderResId(R.drawable.default_avater);
        ImageLoader.getInstance().load(context, builder.build());
        // Source types 0 and 1 hide the badge; any other type loads a round badge image.
        // Visibility is set in both branches because the row view may be recycled from another
        // patient.
        if (patient.getUserAppIdSourceType() == 1||patient.getUserAppIdSourceType() == 0){
            holder.publicView.setVisibility(View.GONE);
        }else {
            holder.publicView.setVisibility(View.VISIBLE);
            Glide.with(context.getApplicationContext()).load(patient.getUserAppIdHeadImage()).centerCrop()
                    .error(R.drawable.default_account_icon)
                    .placeholder(R.drawable.default_account_icon)
                    .transform(new CircleTransform(context))
                    .into(holder.publicView)
            ;
        }

        //不为空，显示设置的备注+名字
        if (StringUtils.isNotEmpty(patient.getUserRemark())) {
            // A remark "Li" with the name "Wang" gives "Li  (  Wang  )". The span starts at the
            // first "  (", so the parentheses and the name turn gray while the remark keeps the
            // default color.
            String target = patient.getUserRemark() + "  (  " + patient.getUserName() + "  )";
            SpannableStringBuilder style = new SpannableStringBuilder(target);
            int start = target.indexOf("  (");
            int end = target.length();
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.nameView.setText(style);
        } else {
            holder.nameView.setText(patient.getUserName());
        }

        // getDurShield returns a boxed value, so the null check runs before comparing to 1 to
        // avoid unboxing null.
        if (patient.getDurShield() != null && patient.getDurShield() == 1) {
            holder.screeningView.setVisibility(View.VISIBLE);
        } else {
            holder.screeningView.setVisibility(View.GONE);
        }
        // When a status exists and is not allowed, the not-added flag is shown and the name gets
        // the narrower searchMaxWidth to leave room for it. Otherwise the flag is cleared and the
        // wider nameMaxWidth applies. Both branches reset the views for recycling.
        if (null != patient.getUserStatus()
                && !PatientStatusUtils.isAllowedStatus(patient.getUserStatus(), patient.getPatient())) {
            holder.flagView.setText(context.getResources().getText(R.string.patient_not_add));
            holder.flagView.setVisibility(View.VISIBLE);
            holder.nameView.setMaxWidth(searchMaxWidth);
        } else {
            holder.flagView.setText("");
            holder.flagView.setVisibility(View.GONE);
            holder.nameView.setMaxWidth(nameMaxWidth);
        }

        // Listeners are rebound on every bind so a recycled row refers to its current position and
        // patient.
        bindPatientLongClick(holder, position);
        bindPatientClicks(holder, patient);
    }

    /**
     * 绑定选择项的点击事件
     */
    private void bindPatientClicks(PatientViewHolder holder, final UserResultDBVOV1 patient) {
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (patientClickListener != null) {
                    patientClickListener.onPatientClick(patient);
                }
            }
        });

        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (patientClickListener != null) {
                    patientClickListener.onPatientClick(patient);
                }
            }
        });
    }

    /**
     * 绑定选择项的长按事件
     */
    private void bindPatientLongClick(PatientViewHolder holder, final int position) {
        holder.containerView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Reports the list position captured at bind time, which includes the header
                // offset. The handler returns true to consume the press.
                patientLongClickListener.onPatientLongClick(position);
                return true;
            }
        });
    }

    private void computeWidths() {
        // searchMaxWidth subtracts a larger margin (178 versus 118) from the screen width than
        // nameMaxWidth does, which leaves space for the flag label.
        searchMaxWidth = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, 178.0F);
        nameMaxWidth = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, 118.0F);
    }

    @Override
    public int getCount() {
        // One extra row for the header, so an empty patient list still shows the header.
        return patients.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The header has no backing patient.
        if (position == 0) return null;
        return patients.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it does not stay with a patient when the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return HEADER_VIEW_TYPE;
        else return ITEM_VIEW_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans linearly for the first patient whose uppercased first letter character equals the
        // section code, and returns its 1-based list position, or -1 when none matches. Every
        // letter must be non-empty because charAt(0) is read.
        for (int i = 0; i < patients.size(); i++) {
            String l = (patients.get(i)).getLetter();
            char firstChar = l.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i + 1;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw character code of the letter's first character without uppercasing. The
        // header position 0 maps to section 0.
        return position > 0 ? (patients.get(position - 1)).getLetter().charAt(0) : position;
    }

    @Override
    public Object[] getSections() {
        // No section labels are offered; only the position and section lookups are implemented.
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == HEADER_VIEW_TYPE) {
            HeaderViewHolder headerViewHolder = null;
            // A new view is inflated only when there is no recycled view; otherwise the holder is
            // read back from the tag.
            if (convertView == null) {
                headerViewHolder = new HeaderViewHolder();
                // Inflating with a null parent means the root layout parameters in the layout file
                // are not applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.patient_search, null);
                headerViewHolder.searchLayout = (RelativeLayout) convertView.findViewById(R.id.rl_search);
                headerViewHolder.groupLayout = (RelativeLayout) convertView.findViewById(R.id.rl_group);
                convertView.setTag(headerViewHolder);
            } else {
                headerViewHolder = (HeaderViewHolder) convertView.getTag();
            }

            // Header listeners are reattached on each call and check headerClickListener only at
            // click time, so a listener set later still takes effect.
            headerViewHolder.searchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerClickListener != null) {
                        headerClickListener.onSearchClick();
                    }
                }
            });
            headerViewHolder.groupLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerClickListener != null) {
                        headerClickListener.onGroupClick();
                    }
                }
            });

            // Visibility is set both ways because the header view can be reused.
            if (showGroupHeader) {
                headerViewHolder.groupLayout.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.groupLayout.setVisibility(View.GONE);
            }
        } else {
            PatientViewHolder patientViewHolder = null;
            if (convertView == null) {
                patientViewHolder = new PatientViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.patient_item, null);
                patientViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                patientViewHolder.letterView = (TextView) convertView.findViewById(R.id.tv_letter);
                patientViewHolder.avatarView = (ImageView) convertView.findViewById(R.id.feedback_detail_feedback_head_image);
                patientViewHolder.publicView = (ImageView) convertView.findViewById(R.id.iv_public);
                patientViewHolder.containerView = (RelativeLayout) convertView.findViewById(R.id.ll_patient);
                patientViewHolder.flagView = (TextView) convertView.findViewById(R.id.tv_flag);
                patientViewHolder.screeningView = (ImageView) convertView.findViewById(R.id.iv_screening);
                // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
                convertView.setTag(patientViewHolder);
            } else {
                patientViewHolder = (PatientViewHolder) convertView.getTag();
            }
            bindPatientItem(patientViewHolder, position);
        }

        return convertView;
    }

    public void setPatientClickListener(OnPatientClickListener patientClickListener) {
        this.patientClickListener = patientClickListener;
    }

    public void setHeaderClickListener(HeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    static final class HeaderViewHolder {
        RelativeLayout searchLayout;
        RelativeLayout groupLayout;
    }

    static final class PatientViewHolder {
        TextView nameView;
        TextView letterView;
        TextView flagView;
        ImageView avatarView;
        ImageView publicView;
        RelativeLayout containerView;
        ImageView screeningView;
    }

    public interface HeaderClickListener {
        void onSearchClick();

        void onGroupClick();
    }

    public interface OnPatientClickListener {
        void onPatientClick(UserResultDBVOV1 patient);
    }

    public interface OnPatientLongClickListener {
        void onPatientLongClick(int position);
    }
}
