/*
 * Shows prescription search results in a RecyclerView. Each row has a styled title, the effect
 * text, and either a checkbox or a more button. choiceMode, set in the constructor, picks the
 * layout. In choice mode the checkbox is shown and is checked when the result's prescriptionId
 * appears in chosenList. Otherwise the more button and arrow are shown, and clicks on the more
 * area go to moreClickListener. In both modes, row clicks go to itemClickListener together with
 * the row's checkbox, leaving toggling to that listener.
 */
package com.lannorix.tcmmgr.control.activity.eprescription.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.ChosenCommonlyPrescriptionVO;
import com.lannorix.tcmmgr.bean.PrescriptionSearch;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionSearchAdapter extends RecyclerView.Adapter<IViewHolder> {
    private List<PrescriptionSearch> searchResults;

    private OnMoreClickListener moreClickListener;
    private OnItemChosenListener itemClickListener;

    /**
     * No method here changes this after construction.
     */
    private boolean choiceMode = false;

    /**
     * setChosenList stores the caller's list, and isChosen reads it at every bind in choice mode,
     * so it must not be null.
     */
    private List<ChosenCommonlyPrescriptionVO> chosenList = new ArrayList<>();

    public void setChosenList(List<ChosenCommonlyPrescriptionVO> chosenList) {
        this.chosenList = chosenList;
    }

    public void setItemClickListener(OnItemChosenListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnMoreClickListener{
        void onMoreClick(View anchor,PrescriptionSearch cp,int position);
    }

    public interface OnItemChosenListener{
        void onItemChosen(PrescriptionSearch cp,int position,AppCompatCheckBox checkBox);
    }

    public static class ViewHolder extends IViewHolder{
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;

        @BindView(R.id.common_more)
        AppCompatImageView commonMore;

        @BindView(R.id.ll_more)
        LinearLayout llMore;

        @BindView(R.id.tv_content)
        AppCompatTextView tvContent;

        @BindView(R.id.itemView)
        View itemView;

        @BindView(R.id.go_normal)
        AppCompatImageView goNormal;

        @BindView(R.id.cb_chosen)
        AppCompatCheckBox cbChosen;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public PrescriptionSearchAdapter(List<PrescriptionSearch> searchResults,boolean choiceMode) {
        this.searchResults = searchResults;
        this.choiceMode = choiceMode;
    }

    @Override
    public void onBindViewHolder(IViewHolder vh, int i) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder)vh;
        bindHolder(viewHolder,i);
    }

    private void bindHolder(final ViewHolder holder, final int position) {
        final PrescriptionSearch searchResult = searchResults.get(position);

        String name = searchResult.getName();
        String source = searchResult.getSource();

        if(!TextUtils.isEmpty(searchResult.getEffect())){
            holder.tvContent.setText(searchResult.getEffect());
        }else{
            // An empty or missing effect shows a placeholder instead of the recycled row's
            // previous text.
            holder.tvContent.setText("暂无");
        }

        String countStr = "";

        List<?> medicines = searchResult.getPrescriptionSearchMedicines();

        // The count suffix appears only for a non-empty medicine list: five medicines give
        // "（5味药）", and none gives no suffix.
        if(medicines!=null && medicines.size()>0){
            countStr = "（" +medicines.size()+"味药）";
        }

        holder.tvName.setText(buildTitle(holder.tvName.getContext(),name,countStr,source));

        // The listener is replaced on each bind so that it captures this row's result and
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null){
                    itemClickListener.onItemChosen(searchResult,position,holder.cbChosen);
                }
            }
        });

        if(choiceMode){
            holder.llMore.setVisibility(View.GONE);
            holder.goNormal.setVisibility(View.GONE);
            // Removing the more listener, not just hiding the area, stops a row recycled from
            // normal mode from reporting more clicks.
            holder.llMore.setOnClickListener(null);

            holder.cbChosen.setVisibility(View.VISIBLE);
            // The checked state is set both ways because the checkbox may come from a recycled
            // row.
            if(isChosen(searchResult)){
                holder.cbChosen.setChecked(true);
            }else{
                holder.cbChosen.setChecked(false);
            }

        }else{
            holder.goNormal.setVisibility(View.VISIBLE);
            holder.llMore.setVisibility(View.VISIBLE);
            holder.cbChosen.setVisibility(View.GONE);
            // Any checkbox listener is cleared on rows shown without the checkbox.
            holder.cbChosen.setOnCheckedChangeListener(null);
            holder.llMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(moreClickListener!=null){
                        moreClickListener.onMoreClick(holder.commonMore,searchResult,position);
                    }
                }
            });
        }
    }

    /**
     * Styles name + countStr + source as three ranges built from string lengths. For name "AB",
     * countStr "（5味药）" and source "X", characters 0–2 take the title color at 16dp, 2–7 the hint
     * color, and 7–8 the title color again, with 2–8 at 14dp. An empty countStr makes the middle
     * range empty.
     */
    private SpannableStringBuilder buildTitle(Context context, String name, String countStr, String source) {
        String text = name + countStr + source;

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.title_color))
                , 0
                , name.length()
                , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.hint_text_color))
                , name.length()
                , (name + countStr).length()
                , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.title_color))
                , (name + countStr).length()
                , text.length()
                , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ssb.setSpan(
                new AbsoluteSizeSpan(CommonUtils.dpToPx(context,16.0F)),
                0,
                name.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        ssb.setSpan(
                new AbsoluteSizeSpan(CommonUtils.dpToPx(context,14.0F)),
                name.length(),
                text.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return ssb;
    }

    /**
     * Scans chosenList in order, comparing prescriptionId with equals, and returns true at the
     * first match.
     */
    private boolean isChosen(PrescriptionSearch searchResult) {
        for(ChosenCommonlyPrescriptionVO vo:chosenList){
            if(vo.getPrescriptionId().equals(searchResult.getPrescriptionId())){
               return true;
            }
        }

        return false;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated against the parent without attaching, because RecyclerView adds it
        // itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.common_prescription_item,viewGroup,false);
        return new ViewHolder(itemView);
    }

    public void setMoreClickListener(OnMoreClickListener clickListener){
        this.moreClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return searchResults.size();
    }
}
