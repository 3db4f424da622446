/*
 * Lists patients beneath an editable header row. Position 0 shows an input filled from the stored
 * search keyword plus an add row, and positions 1..n map to patients.get(position - 1). Each
 * patient row shows a letter heading on the first patient of its letter run, a round avatar, and a
 * small account image for some source types. It also shows a screening icon, a not-added flag that
 * changes the name's width limit, and the name with an optional gray remark. The SectionIndexer
 * methods drive the letter headings, and the width limits are computed once in the constructor.
 * Clicks, long presses and the add row report to three separate listeners.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.util.CircleTransform;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.PatientStatusUtils;
import com.lannorix.tcmmgr.util.StringUtils;

import greendao.UserResultDBVOV1;

import java.util.List;

public class PatientListAdapter2 extends BaseAdapter implements SectionIndexer {
    private final int typeHeader = 0;
    private final int typeItem = 1;
    private final int typeFooter = 2;

    private int wideNameWidth = 0;
    private int narrowNameWidth = 0;

    private Context context;
    /**
     * The header's input view, captured each time the header row is bound. getSearchKeyword reads
     * from it, so the header must have been bound at least once.
     */
    private EditText searchInput;
    private List<UserResultDBVOV1> patients;
    /**
     * Text written into the header input whenever the header row is bound; null is shown as an
     * empty input.
     */
    private String searchKeyword;
    private String lastKeyword;

    private boolean multiSelect = false;

    public interface ItemLongClickListener {
        void onItemLongClick(int position);
    }

    public interface ItemClickListener {
        void onItemClick(UserResultDBVOV1 patientVO);
    }

    public interface HeaderListener {

        void onAddClick();

        void onHeaderAction();
    }

    private ItemClickListener itemClickListener;
    private ItemLongClickListener longClickListener;
    private HeaderListener headerListener;


    public PatientListAdapter2(Context context, List<UserResultDBVOV1> patients, ItemLongClickListener listener) {
        this.context = context;
        this.patients = patients;
        this.longClickListener = listener;
        computeNameWidths();
    }

    @Override
    public int getCount() {
        // Patients plus one header row.
        return patients.size() + 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return typeHeader;
        }
        return typeItem;
    }

    @Override
    public Object getItem(int position) {
        if (position == 0) {
            return null;
        } else {
            return patients.get(position - 1);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatientHolder patientHolder;
        HeaderHolder headerHolder;
        int type = getItemViewType(position);
        if (type == typeHeader) {
            if (convertView == null) {//加载布局和空间
                headerHolder = new HeaderHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.patient_group_detail_head, null);
                headerHolder.addRow = (RelativeLayout) convertView.findViewById(R.id.rl_add);
                headerHolder.groupNameInput = (EditText) convertView.findViewById(R.id.et_group_name);
                convertView.setTag(headerHolder);
            } else {//如果复用convertView则执行更新操作
                headerHolder = (HeaderHolder) convertView.getTag();
            }

            // Every header bind replaces the input's text with searchKeyword, including text typed
            // since the last setSearchKeyword.
            this.searchInput = headerHolder.groupNameInput;
            if (this.searchKeyword == null) {
                this.searchInput.setText("");
            } else {
                this.searchInput.setText(this.searchKeyword);
            }
            // The add row forwards to headerListener only when one is set.
            headerHolder.addRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (headerListener != null) {
                        headerListener.onAddClick();
                    }
                }
            });
        } else {
            if (convertView == null) {//加载布局和空间
                patientHolder = new PatientHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.patient_item, null);
                patientHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                patientHolder.letterText = (TextView) convertView.findViewById(R.id.tv_letter);
                patientHolder.avatarImage = (ImageView) convertView.findViewById(R.id.feedback_detail_feedback_head_image);
                patientHolder.publicIcon = (ImageView) convertView.findViewById(R.id.iv_public);
                patientHolder.patientLayout = (RelativeLayout) convertView.findViewById(R.id.ll_patient);
                patientHolder.flagText = (TextView) convertView.findViewById(R.id.tv_flag);

                patientHolder.screeningIcon = (ImageView) convertView.findViewById(R.id.iv_screening);
                convertView.setTag(patientHolder);
            } else {
                patientHolder = (PatientHolder) convertView.getTag();
            }
            bindItemView(patientHolder, position);
        }
        return convertView;
    }

    private void bindItemView(final PatientHolder holder, int position) {
        UserResultDBVOV1 dbvov = patients.get(position - 1);

        // Example with letters A, B, B: position 3 has section 'B', whose first patient is at
        // index 1, giving position 2, so its heading is hidden. Position 2 matches and shows "B".
        int firstPosition = getPositionForSection(getSectionForPosition(position));
        // 设置标示符的文字
        if (position == firstPosition) {
            holder.letterText.setVisibility(View.VISIBLE);
            holder.letterText.setText(dbvov.getLetter());
        } else {
            holder.letterText.setVisibility(View.GONE);
        }
        Glide.with(context)
             .load(dbvov.getAvatarUrl())
             .centerCrop()
             .error(R.drawable.default_avater)
             .placeholder(R.drawable.default_avater)
             .transform(new CircleTransform(context))
             .into(holder.avatarImage);

        // Source types 0 and 1 hide the small account image. Any other value shows it, loaded from
        // the user's app head image, with default_account_icon shown while loading or on error.
        if (dbvov.getUserAppIdSourceType().intValue() == 1 || dbvov.getUserAppIdSourceType().intValue() == 0) {
            holder.publicIcon.setVisibility(View.GONE);
        } else {
            holder.publicIcon.setVisibility(View.VISIBLE);
            Glide.with(context.getApplicationContext())
                    .load(dbvov.getUserAppIdHeadImage())
                    .centerCrop()
                    .error(R.drawable.default_account_icon)
                    .placeholder(R.drawable.default_account_icon)
                    .transform(new CircleTransform(context))
                    .into(holder.publicIcon);
        }


        if (StringUtils.isNotEmpty(dbvov.getUserRemark())) {
            // Remark "Li" and name "Wang" give "Li  (  Wang  )". The gray span runs from index 2
            // to the end at 14, so only the remark keeps the normal color.
            String noteName = dbvov.getUserRemark() + "  (  " + dbvov.getUserName() + "  )";
            SpannableStringBuilder style = new SpannableStringBuilder(noteName);
            int index = noteName.indexOf("  (");
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray)), index, noteName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE); // 设置颜色
            holder.nameText.setText(style);
        } else {
            holder.nameText.setText(dbvov.getUserName());
        }

        // The screening icon shows only when durShield is exactly 1; null or any other value hides
        // it.
        if (dbvov.getDurShield() != null && dbvov.getDurShield().intValue() == 1) {
            holder.screeningIcon.setVisibility(View.VISIBLE);
        } else {
            holder.screeningIcon.setVisibility(View.GONE);
        }

        // A non-null status that PatientStatusUtils rejects for this patient shows the not-added
        // flag and the tighter name limit, screen width minus 178dp. A null or allowed status
        // hides the flag and uses screen width minus 118dp. Both branches set text, visibility and
        // width, so recycled rows carry nothing over.
        if ((dbvov.getUserStatus() != null) && (!PatientStatusUtils.isAllowedStatus(dbvov.getUserStatus(),
                dbvov.getPatient()))) {
            holder.flagText.setText(context.getResources()
                                           .getText(R.string.patient_not_add));
            holder.flagText.setVisibility(View.VISIBLE);
            holder.nameText.setMaxWidth(wideNameWidth);
        } else {
            holder.flagText.setText("");
            holder.flagText.setVisibility(View.GONE);
            holder.nameText.setMaxWidth(narrowNameWidth);
        }

        // The long-click binding tags patientLayout with the position. The click binding then
        // replaces that tag with the patient, which its click handler casts back. Reversing the
        // calls would leave an Integer tag and make that cast fail.
        bindLongClickListener(holder, position);
        bindClickListeners(holder, dbvov);

    }

    private void bindClickListeners(final PatientHolder holder, final UserResultDBVOV1 dbvov) {
        holder.patientLayout.setTag(dbvov);
        holder.patientLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick((UserResultDBVOV1) view.getTag());
                }
            }
        });

        // A keyed tag keeps the patient apart from the avatar's plain tag, which Glide uses to
        // hold its own request on the view it loads into.
        holder.avatarImage.setTag(R.id.searchkey, dbvov);
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick((UserResultDBVOV1) view.getTag(R.id.searchkey));
                }
            }
        });
    }

    private void bindLongClickListener(final PatientHolder holder, final int position) {
        holder.patientLayout.setTag(position);
        holder.patientLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // the view's tag is replaced by the click binding, so use the bound position
                longClickListener.onItemLongClick(position);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

    }

    /**
     * Example at 3 px per dp on a 1080 px wide screen: the first limit is about 1080 - 534 = 546
     * px and the second about 1080 - 354 = 726 px.
     */
    private void computeNameWidths() {
        this.wideNameWidth = CommonUtils.getScreenWidth(this.context) - CommonUtils.dipToPx(this.context, 178f);
        this.narrowNameWidth = CommonUtils.getScreenWidth(this.context) - CommonUtils.dipToPx(this.context, 118f);
    }

    /**
     * Needs the header row to have been bound at least once, since searchInput is set only in
     * getView; returns the input's text trimmed.
     */
    public String getSearchKeyword() {
        return this.searchInput.getText()
                               .toString()
                               .trim();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Returns the adapter position (index + 1) of the first patient whose uppercased letter
        // begins with the character code sectionIndex, or -1 when none does.
        for (int i = 0; i < patients.size(); i++) {
            String sortStr = patients.get(i)
                                     .getLetter()
                                     .toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == sectionIndex) {
                return i + 1;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the first character of the patient's letter as an int; the header at
        // position 0 returns 0.
        if (position > 0) {
            return patients.get(position - 1)
                           .getLetter()
                           .charAt(0);
        }
        return position;
    }

    public boolean isMultiSelect() {
        return this.multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setHeaderListener(HeaderListener headerListener) {
        this.headerListener = headerListener;
    }

    /**
     * Caches a patient row's child views so that recycled rows skip findViewById.
     */
    final static class PatientHolder {
        TextView nameText;
        TextView letterText;
        ImageView avatarImage;
        ImageView publicIcon;
        RelativeLayout patientLayout;
        TextView flagText;

        ImageView screeningIcon;

    }

    /**
     * Caches the header's add row and its input.
     */
    final static class HeaderHolder {
        RelativeLayout addRow;
        EditText groupNameInput;
    }
}
