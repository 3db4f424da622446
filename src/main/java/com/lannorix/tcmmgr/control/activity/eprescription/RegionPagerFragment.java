/*
 * Shows one page of a region picker as a vertical list. The areas and initial selection come from
 * the fragment arguments under "areas" and "initSelArea" the first time the view is built, and
 * later lists arrive through setAreas. Each tap is recorded in selectedPosition and then forwarded
 * to an optional outside listener.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.AreaVO;
import com.lannorix.tcmmgr.control.activity.eprescription.adapter.RegionRecyclerAdapter;
import com.lannorix.tcmmgr.control.base.BaseFragment;

import java.util.ArrayList;

public class RegionPagerFragment extends BaseFragment
        implements RegionRecyclerAdapter.OnItemClickListener {
    /**
     * Stays -1 until a row is tapped or a caller sets it; the adapter's initial selection is not
     * copied here.
     */
    private int selectedPosition = -1;

    private RecyclerView recyclerView;

    private RegionRecyclerAdapter adapter;

    private View rootView;

    public void initViews() {
        setupAdapter();
        setupLayoutManager();
    }

    private void setupAdapter() {
        Bundle bundle = getArguments();
        ArrayList<AreaVO> areas = new ArrayList<>();
        AreaVO initSel = null;
        if (bundle != null) {
            // If the key is absent, this returns null and replaces the empty list.
            areas = bundle.getParcelableArrayList("areas");
            initSel = bundle.getParcelable("initSelArea");
        }
        // The adapter survives view recreation and keeps its data and selection, so the arguments
        // are read only on first creation.
        if (adapter == null) {
            adapter = new RegionRecyclerAdapter(areas, initSel);
        }
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void setupLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(rootView.getContext());
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Scrolls the adapter's selected row to the top edge with an offset of 0.
        manager.scrollToPositionWithOffset(adapter.getSelectedPosition(), 0);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setAreas(ArrayList<AreaVO> areas) {
        // Before the first view is built there is no adapter, so the list passed in is dropped.
        if (adapter != null) {
            adapter.updateAreas(areas);
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    private RegionRecyclerAdapter.OnItemClickListener itemClickListener;

    public void setItemClickListener(RegionRecyclerAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onItemClick(View view, int position) {
        setSelectedPosition(position);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.address_sel_list, container, false);

        recyclerView = rootView.findViewById(R.id.rv_list);

        // Must come after both assignments above, because setup uses recyclerView and rootView.
        initViews();

        return rootView;
    }
}
