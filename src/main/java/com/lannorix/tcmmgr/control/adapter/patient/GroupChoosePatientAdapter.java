/*
 * Lists patients for choosing group members. Adapter position 0 is a header row whose search and
 * group areas are hidden, and positions 1..n map to patients.get(position - 1). Each patient row
 * shows a letter heading only on the first patient of its letter run, a round avatar, and the name
 * with an optional gray-marked remark. It also shows a check icon chosen by whether the patient
 * appears in the list given to setSearchResults. The SectionIndexer methods supply the letter
 * lookup that bindItemView uses. Clicks and long presses go to the listeners set through the
 * constructor and setOnItemClickListener.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.util.CircleTransform;
import com.lannorix.tcmmgr.util.StringUtils;

import greendao.UserResultDBVOV1;

import java.util.List;

public class GroupChoosePatientAdapter extends BaseAdapter implements SectionIndexer {
    private final int typeHeader = 0;
    private final int typeItem = 1;
    private final int typeFooter = 2;

    private Context context;

    /**
     * Backing patient list; its indexes are one less than adapter positions because of the header.
     * Letter headings assume that patients sharing a first letter sit next to each other.
     */
    private List<UserResultDBVOV1> patients;

    /**
     * Patients currently marked as chosen, matched by user id in findSelected; null until
     * setSearchResults is called.
     */
    private List<UserResultDBVOV1> searchResults;

    public interface SearchListener {
        void onSearch();

        void onCancel();
    }

    public interface ItemLongClickListener {
        void onItemLongClick(int position);
    }

    public interface ItemClickListener {
        void onItemClick(UserResultDBVOV1 patientVO);
    }


    private SearchListener searchListener;

    private ItemClickListener clickListener;

    private ItemLongClickListener longClickListener;

    public GroupChoosePatientAdapter(Context context,List<UserResultDBVOV1> patients,ItemLongClickListener listener) {
        this.context = context;
        this.patients = patients;
        this.longClickListener = listener;
    }

    @Override
    public int getCount() {
        // Adds one row for the header at position 0, so an empty patient list still gives a count
        // of 1.
        return patients.size()+1;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, header and patient, matching getItemViewType so that recycling never hands a
        // header view to a patient row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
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
        ItemHolder holder;
        EmptyHolder emptyHolder;
        int type = getItemViewType(position);
        if(type == typeHeader){
            if (convertView == null) {//加载布局和空间
                emptyHolder = new EmptyHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.patient_search, null);
                emptyHolder.rlSearch = (RelativeLayout) convertView.findViewById(R.id.rl_search);
                emptyHolder.rlGroup = (RelativeLayout) convertView.findViewById(R.id.rl_group);
                convertView.setTag(emptyHolder);
            } else {//如果复用convertView则执行更新操作
                emptyHolder = (EmptyHolder) convertView.getTag();
            }
            // Both header areas are hidden on every bind, so the header row shows neither search
            // nor group controls.
            emptyHolder.rlGroup.setVisibility(View.GONE);
            emptyHolder.rlSearch.setVisibility(View.GONE);
        }else {
            if (convertView == null) {//加载布局和空间
                holder = new ItemHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_group_choose_patient, null);
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_check);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                holder.letterText = (TextView) convertView.findViewById(R.id.tv_letter);
                holder.avatarImage = (ImageView) convertView.findViewById(R.id.feedback_detail_feedback_head_image);
                holder.patientLayout = (LinearLayout) convertView.findViewById(R.id.ll_patient);
                convertView.setTag(holder);
            } else {//如果复用convertView则执行更新操作
                holder = (ItemHolder) convertView.getTag();
            }
            bindItemView(holder,position);
        }
        return convertView;
    }

    private void bindItemView(final ItemHolder holder,int position){
        UserResultDBVOV1 dbvov = patients.get(position-1);
        // Worked example with letters A, A, B: position 2 has section 'A', whose first position is
        // 1, so its heading is hidden. Position 3 has section 'B', first found at index 2, which
        // gives 3, so its heading shows.
        int firstPosition = getPositionForSection(getSectionForPosition(position));
        // 设置标示符的文字
        if (position == firstPosition) {
            holder.letterText.setVisibility(View.VISIBLE);
            holder.letterText.setText(dbvov.getLetter());
        } else {
            holder.letterText.setVisibility(View.GONE);
        }
        Glide.with(context).load(dbvov.getAvatarUrl())
                .centerCrop()
                .error(R.drawable.default_avater)
                .placeholder(R.drawable.default_avater)
                .transform(new CircleTransform(context))
                .into(holder.avatarImage);

        if (StringUtils.isNotEmpty(dbvov.getUserRemark())) {
            // For remark "Li" and name "Wang" this builds "Li  (  Wang  )". indexOf finds the
            // bracket part at 2, and the gray span covers characters 2 to 14, leaving only the
            // remark in the default color.
            String noteName = dbvov.getUserRemark() + "  (  " + dbvov.getUserName() + "  )";
            SpannableStringBuilder style = new SpannableStringBuilder(noteName);
            int index = noteName.indexOf("  (");
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.gray)), index, noteName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE); // 设置颜色
            holder.nameText.setText(style);
        } else {
            holder.nameText.setText(dbvov.getUserName());
        }
        // The long-click binding tags the row with its position. The click binding then may
        // replace that tag with the patient, which its handler casts back. Running them in the
        // other order would leave an Integer tag for that cast.
        bindCheckIcon(dbvov,holder);
        bindLongClickListener(holder,position);
        bindClickListener(holder,dbvov);
    }

    /**
     * 设置绑定 全局的 item 点击的事件
     *
     * @param holder
     */
    private void bindClickListener(ItemHolder holder, UserResultDBVOV1 patientVO) {
        // A patient whose isCanClick is TRUE gets no click handler. Rows where it is null or FALSE
        // get a handler that passes the tagged patient to clickListener, if one is set.
        if (patientVO.getIsCanClick()!=null && patientVO.getIsCanClick() ){
            holder.patientLayout.setOnClickListener(null);
        }else {
            holder.patientLayout.setTag(patientVO);
            holder.patientLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onItemClick((UserResultDBVOV1) view.getTag());
                    }
                }
            });
        }

    }

    /**
     * Three states: a patient not in the selection list shows unchecked, and one in it with
     * isCanClick TRUE shows the disabled icon. Otherwise the icon is checked. The isCanClick
     * tested belongs to the selection-list entry, not to the row's patient.
     */
    private void bindCheckIcon(UserResultDBVOV1 patient, ItemHolder holder) {
        UserResultDBVOV1 model = findSelected(patient);
        if (model != null) {
            if (model.getIsCanClick()!=null && model.getIsCanClick()){
                holder.checkIcon.setImageResource(R.drawable.choose_patient_disable_click);
            }else {
                holder.checkIcon.setImageResource(R.drawable.icon_common_multi_checked);
            }

        } else {
            holder.checkIcon.setImageResource(R.drawable.icon_common_multi_unchecked);
        }
    }

    /**
     * Linear search by user id. Returns null for a null patient, a null or empty selection list,
     * or no match. If ids repeat, the first matching entry wins.
     */
    public UserResultDBVOV1 findSelected(@Nullable UserResultDBVOV1 patient) {
        if (patient != null && this.searchResults != null && this.searchResults.size() > 0) {
            for (UserResultDBVOV1 item : this.searchResults) {
                if (item != null && item.getUserId().equals(patient.getUserId())) {
                    return item;
                }
            }
        }
        return null;
    }

    private void bindLongClickListener(ItemHolder holder,final int position){
        holder.patientLayout.setTag(position);
        holder.patientLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // the view's tag may have been replaced by the click binding, so use the bound position
                longClickListener.onItemLongClick(position);
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });

    }


    /**
     * Keeps the given list itself; rows reflect it only when they are next bound, for example
     * after notifyDataSetChanged.
     */
    public void setSearchResults(List<UserResultDBVOV1> searchResults) {
        this.searchResults = searchResults;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @Override
    public Object[] getSections() {
        // No section labels are provided; bindItemView uses only the two position methods below.
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Sections are character codes. Returns the adapter position (index + 1) of the first
        // patient whose uppercased letter starts with sectionIndex, or -1 if none does.
        for (int i = 0; i < patients.size(); i++) {
            String sortStr = patients.get(i).getLetter().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == sectionIndex) {
                return i+1;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first character of the patient's letter as an int, so 'B' gives 66. The
        // header at position 0 returns 0. Letters must be non-empty, or charAt(0) throws.
        if(position>0){
            return patients.get(position-1).getLetter().charAt(0);
        }
        return position;
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Holds the header row's two areas, both hidden in getView.
     */
    final static class EmptyHolder{
        RelativeLayout rlSearch;
        RelativeLayout rlGroup;
    }

    /**
     * Caches a patient row's child views so that recycled rows skip findViewById.
     */
    final static class ItemHolder {
        TextView nameText;
        TextView letterText;
        ImageView avatarImage;
        ImageView checkIcon;
        LinearLayout patientLayout;
    }
}
