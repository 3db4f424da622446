/*
 * Lists groups of prescriptions as rows, each showing its prescriptions in a non-scrolling grid
 * under a header with the group's month. On construction and on each setPrescriptionResults call,
 * the groups are flattened into two parallel lists that hold only type-1 prescriptions:
 * PrescriptionImage records of where each one sits, and the PrescriptionVO objects themselves.
 * Tapping a type-2 grid item passes it to the registered listener. Any other tap opens the photo
 * pager at the item's place in the flat list, which is found by matching group and item indices.
 * Clicks read the flat lists, so they must be rebuilt whenever the groups change.
 */
package com.lannorix.tcmmgr.control.adapter.patient;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PrescriptionResultVO;
import com.lannorix.tcmmgr.bean.PrescriptionVO;
import com.lannorix.tcmmgr.control.activity.patient.PrescriptionPhotoPagerActivity;
import com.lannorix.tcmmgr.widget.common.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多处方
 */

public class ArchiveMorePrescriptionAdapter extends UltimateViewAdapter {

    /**
     * Each element becomes one row, and its month fills that row's header.
     */
    protected List<PrescriptionResultVO> prescriptionResults;
    protected Context context;
    private OnPrescriptionClickListener prescriptionClickListener;
    /**
     * Parallel to prescriptions: entry k records the group and item index of prescriptions.get(k),
     * so a grid tap can be turned into a flat pager index.
     */
    private ArrayList<PrescriptionImage> prescriptionImages = new ArrayList<>();
    /**
     * Holds only type-1 prescriptions, in group order and then item order; this is the list handed
     * to the photo pager.
     */
    protected ArrayList<PrescriptionVO> prescriptions = new ArrayList<>();

    public ArchiveMorePrescriptionAdapter(Context context, List<PrescriptionResultVO> prescriptionResults) {
        this.context = context;
        this.prescriptionResults = prescriptionResults;
        buildPrescriptionImages();
    }

    private void buildPrescriptionImages() {
        // Both lists are cleared first, so a new data set replaces the old one instead of adding
        // to it. A null groups list leaves both lists empty.
        prescriptionImages.clear();
        prescriptions.clear();
        if (prescriptionResults != null) {
            for (int i = 0; i < prescriptionResults.size(); i++) {
                // Groups and their items are walked in order, so flat order follows row order and
                // then grid order.
                List<PrescriptionVO> prescriptionIns = prescriptionResults.get(i).getPrescriptionList();
                for (int j = 0; j < prescriptionIns.size(); j++) {
                    PrescriptionVO prescription = prescriptionIns.get(j);
                    // only image prescriptions go to the photo pager
                    if (1 == prescription.getPrescriptionType()) {
                        PrescriptionImage prescriptionImage = new PrescriptionImage();
                        prescriptionImage.setGroupIndex(i);
                        prescriptionImage.setItemIndex(j);
                        prescriptionImage.setUrl(prescription.getPrescriptionUrl());
                        prescriptionImages.add(prescriptionImage);
                        prescriptions.add(prescription);
                    }
                }
            }
        }
    }

    /**
     * Linear search for the flat position of the image at the given group and item. For example,
     * groups [A(type 1, type 2), B(type 1)] give entries (0,0) and (1,0), so (1,0) yields 1. With
     * no match, the result stays 0.
     */
    private int findFlatIndex(int groupIndex, int itemIndex) {
        int result = 0;
        for (int i = 0; i < prescriptionImages.size(); i++) {
            if (prescriptionImages.get(i).getGroupIndex() == groupIndex && prescriptionImages.get(i).getItemIndex() == itemIndex) {
                result = i;
                break;
            }
        }
        return result;
    }

    public void setOnPrescriptionClickListener(OnPrescriptionClickListener listener) {
        prescriptionClickListener = listener;
    }

    @Override
    public long generateHeaderId(int position) {
        // Each position returns a distinct id, so every row gets its own header.
        return position;
    }

    @Override
    public int getAdapterItemCount() {
        // Counts one row per group, not one per prescription.
        return prescriptionResults.size();
    }

    @Override
    public RecyclerView.ViewHolder newFooterHolder(View view) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder newHeaderHolder(View view) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a custom header view, position 0 is that header and the rows shift down by one, so
        // valid positions run from 1 to size. Without it, they run from 0 to size-1.
        if (position < getItemCount()
                && (customHeaderView != null ? position <= prescriptionResults.size() : position < prescriptionResults.size())
                && (customHeaderView == null || position > 0)) {

            // For example, with a header, position 3 reads group 2.
            List<PrescriptionVO> prescriptionIns = prescriptionResults.get(customHeaderView != null ? position - 1 : position)
                    .getPrescriptionList();
            GridViewHolder gridViewHolder = (GridViewHolder) holder;
            // A new grid adapter is built on every bind, so a recycled holder shows the group it
            // is now bound to.
            final MoreInfoItemAdapter infoAdapter = new MoreInfoItemAdapter(prescriptionIns, context);
            gridViewHolder.gridView.setAdapter(infoAdapter);
            gridViewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    final PrescriptionVO originNode = prescriptionIns.get(position);
                    // Type-2 prescriptions go to the listener, and nothing happens if no listener
                    // is set. Every other type opens the photo pager.
                    if (2 == originNode.getPrescriptionType()) {
                        if (prescriptionClickListener != null) {
                            prescriptionClickListener.onPrescriptionClick(originNode);
                        }
                    } else {
                        // The holder's current adapter position serves as the group index and the
                        // grid position as the item index.
                        int flatPosition = findFlatIndex(holder.getAdapterPosition(), position);
                        // The context must be an Activity here, or the cast fails.
                        PrescriptionPhotoPagerActivity.start((Activity) context, flatPosition, prescriptions, view);
                    }
                }
            });

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_info_header_view, parent, false);
        return new RecyclerView.ViewHolder(itemView) {

        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tvHead = (TextView) holder.itemView.findViewById(R.id.tv_head);
        if (position < getItemCount()
                && (customHeaderView != null ? position <= prescriptionResults.size() : position < prescriptionResults.size())
                && (customHeaderView == null || position > 0)) {

            // Shows the group's month, using the same header offset as onBindViewHolder.
            tvHead.setText(prescriptionResults.get(customHeaderView != null ? position - 1 : position).getMonth());
        }

    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        // The view is inflated without a parent, so layout params from the root element of the
        // layout are not applied.
        View view = View.inflate(context, R.layout.more_info_item, null);
        return new GridViewHolder(view);
    }

    class GridViewHolder extends UltimateRecyclerviewViewHolder {

        private NoScrollGridView gridView;

        GridViewHolder(View itemView) {
            super(itemView);
            gridView = (NoScrollGridView) itemView.findViewById(R.id.gv_root);
        }
    }

    /**
     * Rebuilding here keeps the flat image lists in step with the new groups that clicks rely on.
     */
    public void setPrescriptionResults(List<PrescriptionResultVO> prescriptionResults) {
        this.prescriptionResults = prescriptionResults;
        buildPrescriptionImages();
    }

    /**
     * Receives taps on type-2 prescriptions.
     */
    public interface OnPrescriptionClickListener {
        public void onPrescriptionClick(PrescriptionVO prescription);
    }

    /**
     * Locates one type-1 prescription inside prescriptionResults by group and item index, and
     * keeps its URL.
     */
    class PrescriptionImage {
        int groupIndex;
        int itemIndex;
        String url;

        int getItemIndex() {
            return itemIndex;
        }

        int getGroupIndex() {
            return groupIndex;
        }

        public String getUrl() {
            return url;
        }

        void setItemIndex(int itemIndex) {
            this.itemIndex = itemIndex;
        }

        void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
