/*
 * Shows a bottom-anchored, full-width dialog for picking an address across four levels (province,
 * city, district, town), with one pager page and one tab per level. Setup reads preselected areas
 * from the arguments, builds one area group per level, gives each group to a RegionPagerFragment,
 * then replays the preselection. Each item click records the choice for the shown level, empties
 * every deeper level and loads the next level's children. The pager then advances, or, when no
 * non-empty deeper level exists, the chosen areas go to the listener and the dialog closes.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.AreaVO;
import com.lannorix.tcmmgr.control.activity.eprescription.adapter.RegionPagerAdapter;
import com.lannorix.tcmmgr.control.activity.eprescription.adapter.RegionRecyclerAdapter;
import com.lannorix.tcmmgr.control.base.BaseFragment;
import com.lannorix.tcmmgr.model.database.AreaExpressDatabase;

import app.data.AreaRepository;
import greendao.AreaExpress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the click listener of all four pages, so every pick in any page comes back through
 * onItemClick.
 */
public class AddressSelDialog extends BaseFragment implements RegionRecyclerAdapter.OnItemClickListener {

    /**
     * 所选区域列表
     */
    private ArrayList<AreaVO> selectedAreas;

    /**
     * 地址所有区域列表
     */
    private ArrayList<ArrayList<AreaVO>> regionGroups;

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    @BindView(R.id.tab_region_category)
    TabLayout tabRegionCategory;

    @BindView(R.id.vp_region_pager)
    ViewPager vpRegionPager;

    /**
     * 获取区域信息
     */
    private AreaRepository areaLoader;

    /**
     * 区域列表
     */
    private ArrayList<RegionPagerFragment> regionFragments = new ArrayList<>();

    /**
     * 区域列表Adapter
     */
    private RegionPagerAdapter pagerAdapter = null;

    /**
     * 将数据库中的区域数据转换为 AreaVO 列表
     *
     * @param areas 区域
     * @return 区域列表
     */
    private ArrayList<AreaVO> toAreaVOs(ArrayList<AreaExpress> areas) {
        // Wraps each row in an AreaVO, keeping input order; an empty input gives an empty list.
        ArrayList<AreaVO> results = new ArrayList<>();
        for (AreaExpress areaExpress : areas) {
            AreaVO areaVO = new AreaVO(areaExpress);
            results.add(areaVO);
        }
        return results;
    }

    /**
     * 判断某个区域对应在列表中的位置
     *
     * @param areas 区域列表
     * @param area  区域
     * @return 在该列表中的位置，未找到时为0
     */
    private int indexOfArea(ArrayList<AreaVO> areas, AreaVO area) {
        // Matches on areaId because preselected areas come from the arguments and need not be the
        // same objects as those in the group. When nothing matches it returns 0, so an unknown
        // preselection falls back to the first entry, or, on an empty group, to a position that
        // selectArea rejects.
        for (AreaVO item : areas) {
            if (item.areaId.equals(area.areaId)) {
                return areas.indexOf(item);
            }
        }
        return 0;
    }

    /**
     * 初始化区域列表
     *
     * @param initialAreas 区域列表
     */
    private void populateInitialGroups(ArrayList<AreaVO> initialAreas) {
        // Always leaves exactly four groups, because later code indexes groups 0 to 3. Group 0 is
        // always the full province list; a deeper group is filled only when the preselection
        // reaches its parent level. For example, one preselected province gives its cities in
        // group 1 and leaves groups 2 and 3 empty.
        regionGroups.add(0, (ArrayList<AreaVO>) areaLoader.getProvinces());
        if (initialAreas != null && initialAreas.size() != 0) {
            regionGroups.add(1, (ArrayList<AreaVO>) areaLoader.getAreasByParentId(initialAreas.get(0).areaId));
            if (initialAreas.size() >= 2) {
                regionGroups.add(2, (ArrayList<AreaVO>) areaLoader.getChildAreas(initialAreas.get(1).areaId));
            } else {
                regionGroups.add(2, new ArrayList<AreaVO>());
            }
            if (initialAreas.size() > 2) {
                regionGroups.add(3, (ArrayList<AreaVO>) areaLoader.getChildAreas(initialAreas.get(2).areaId));
            } else {
                regionGroups.add(3, new ArrayList<AreaVO>());
            }
        } else {
            regionGroups.add(1, new ArrayList<AreaVO>());
            regionGroups.add(2, new ArrayList<AreaVO>());
            regionGroups.add(3, new ArrayList<AreaVO>());
        }
    }

    /**
     * 配置区域选择对话框大小
     */
    private void configureWindow() {
        // The window sits at the bottom of the screen, spans its full width and takes only the
        // height of its content.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * 不同选择区域之间切换
     *
     * @param initialAreas 区域列表
     */
    private void setupPager(ArrayList<AreaVO> initialAreas) {
        // The adapter is built once and receives the list filled by createRegionFragments, so that
        // method must run first.
        if (pagerAdapter == null) {
            pagerAdapter = new RegionPagerAdapter(getChildFragmentManager(), regionFragments, initialAreas);
        }
        vpRegionPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all four pages alive together: the current page plus every other page
        // held off-screen.
        vpRegionPager.setOffscreenPageLimit(3);
    }

    /**
     * 创建初始化区域
     *
     * @param initialAreas 初始化区域
     */
    private void createRegionFragments(ArrayList<AreaVO> initialAreas) {
        // 省
        RegionPagerFragment provinceRegionFragment = new RegionPagerFragment();
        // 市
        RegionPagerFragment cityRegionFragment = new RegionPagerFragment();
        // 区县
        RegionPagerFragment districtRegionFragment = new RegionPagerFragment();
        // 街道
        RegionPagerFragment townRegionFragment = new RegionPagerFragment();

        // Each page gets its level's group under "areas" and, only when the preselection reaches
        // that level, the preselected area under "initSelArea". For example, two preselected areas
        // give pages 0 and 1 an initial selection and leave pages 2 and 3 without one.
        Bundle provinceBundles = new Bundle();
        provinceBundles.putParcelableArrayList("areas", regionGroups.get(0));
        if (initialAreas != null && initialAreas.size() >= 1) {
            provinceBundles.putParcelable("initSelArea", initialAreas.get(0));
        }
        provinceRegionFragment.setArguments(provinceBundles);
        provinceRegionFragment.setItemClickListener(this);

        Bundle cityBundles = new Bundle();
        cityBundles.putParcelableArrayList("areas", regionGroups.get(1));
        if (initialAreas != null && initialAreas.size() >= 2) {
            cityBundles.putParcelable("initSelArea", initialAreas.get(1));
        }
        cityRegionFragment.setArguments(cityBundles);
        cityRegionFragment.setItemClickListener(this);

        Bundle districtBundles = new Bundle();
        districtBundles.putParcelableArrayList("areas", regionGroups.get(2));
        if (initialAreas != null && initialAreas.size() >= 3) {
            districtBundles.putParcelable("initSelArea", initialAreas.get(2));
        }
        districtRegionFragment.setArguments(districtBundles);
        districtRegionFragment.setItemClickListener(this);

        Bundle townBundles = new Bundle();
        townBundles.putParcelableArrayList("areas", regionGroups.get(3));
        if (initialAreas != null && initialAreas.size() >= 4) {
            townBundles.putParcelable("initSelArea", initialAreas.get(3));
        }
        townRegionFragment.setArguments(townBundles);
        townRegionFragment.setItemClickListener(this);

        // Page order must match group order, because the same index addresses both lists
        // throughout.
        regionFragments.add(0, provinceRegionFragment);
        regionFragments.add(1, cityRegionFragment);
        regionFragments.add(2, districtRegionFragment);
        regionFragments.add(3, townRegionFragment);
    }

    /**
     * 设置区域选择tab
     */
    private void setupTabs() {
        tabRegionCategory.setTabMode(TabLayout.MODE_FIXED);
        tabRegionCategory.setupWithViewPager(vpRegionPager);
    }

    private void setupViews() {
        initData();
        configureWindow();
    }

    /**
     * 设置区域选择配置参数
     */
    private void initData() {
        // An arguments bundle must be set before the dialog is shown, since it is read without a
        // null check; a null or empty "areas" list means nothing is preselected.
        Bundle arguments = getArguments();
        ArrayList<AreaVO> initialAreas = arguments.getParcelableArrayList("areas");

        regionGroups = new ArrayList<>();
        areaLoader = new AreaRepository(getActivity());
        selectedAreas = new ArrayList<>();
        // Starts as four null slots, one per level, so selectArea can set any level by index
        // without first growing the list.
        selectedAreas.addAll(Arrays.asList(new AreaVO[4]));

        // Order matters: the fragments need the groups, the pager needs the fragments, the tabs
        // need the pager, and the replay calls getTabAt, which needs the tabs.
        populateInitialGroups(initialAreas);
        createRegionFragments(initialAreas);
        setupPager(initialAreas);
        setupTabs();
        selectInitialAreas(initialAreas);
    }

    /**
     * 初始化对应层级区域选择
     *
     * @param initialAreas 预选区域
     */
    private void selectInitialAreas(ArrayList<AreaVO> initialAreas) {
        if (initialAreas != null) {
            // Each replayed selectArea empties and reloads the levels below it, so groups 1 to 3
            // end up rebuilt through loadChildAreas.
            for (int i = 0; i < initialAreas.size(); i++) {
                int groupPosition = i;
                AreaVO area = initialAreas.get(i);
                selectArea(groupPosition, indexOfArea(regionGroups.get(groupPosition), area));
            }
        }
    }

    /**
     * 选择区域
     *
     * @param pagePosition 区域级
     * @param position     位置
     */
    private void selectArea(int pagePosition, int position) {
        // Drops a level or position that is out of range, such as position 0 on an empty group.
        if (pagePosition >= regionGroups.size() || position >= regionGroups.get(pagePosition).size()) return;
        AreaVO area = regionGroups.get(pagePosition).get(position);
        // 清除该区域之后的其他区域信息
        for (int i = pagePosition + 1; i < regionFragments.size(); i++) {
            // Every level below the chosen one is emptied, pushed to its page, and has its tab
            // reset to the hint, so no older deeper choice is shown after a change higher up.
            // loadChildAreas then refills only the next level.
            regionGroups.get(i).clear();
            regionFragments.get(i).setAreas(regionGroups.get(i));
            tabRegionCategory.getTabAt(i).setText(getResources().getString(R.string.address_sel_hint));
        }

        // 加载当前有区域对应的子列表
        loadChildAreas(pagePosition, area);
        // 记录该选择区域
        if (pagePosition < selectedAreas.size()) {
            selectedAreas.set(pagePosition, area);
        }
        if (pagePosition < regionGroups.size() && position < regionGroups.get(pagePosition).size()) {
            tabRegionCategory.getTabAt(pagePosition).setText(regionGroups.get(pagePosition).get(position).areaName);
        }
    }

    /**
     * 根据父亲层级加载对应的子区域信息
     *
     * @param pagePosition 父层级
     * @param area         父层级某个区域
     */
    private void loadChildAreas(int pagePosition, AreaVO area) {
        // Picks the source by level: cities by parent id, districts as child areas, and towns from
        // AreaExpressDatabase using the district id parsed as an int, so that id must be numeric
        // or parseInt throws. On page 3 nothing is loaded and the range check returns, because no
        // level 4 exists.
        ArrayList<AreaVO> childAreas = new ArrayList<>();
        if (pagePosition == 0) {
            // 选择了省，子项为市
            childAreas = (ArrayList<AreaVO>) areaLoader.getAreasByParentId(area.areaId);
        } else if (1 == pagePosition) {
            // 选择了市，子项为区县
            childAreas = (ArrayList<AreaVO>) areaLoader.getChildAreas(area.areaId);
        } else if (2 == pagePosition) {
            // 选择区县，子项为乡镇
            List<AreaExpress> areaExpress = AreaExpressDatabase.loadAreaExpresses(Integer.parseInt(area.areaId));
            childAreas = toAreaVOs(new ArrayList<>(areaExpress));
        }
        // 数据加入子项
        int childLevel = pagePosition + 1;
        if (childLevel >= regionGroups.size() || childLevel >= regionFragments.size()) return;
        regionGroups.get(childLevel).clear();
        regionGroups.get(childLevel).addAll(childAreas);
        regionFragments.get(childLevel).setAreas(childAreas);
    }

    /**
     * 区域选择监听事件
     */
    private OnAreaSelectListener areaSelectListener;

    /**
     * Optional; without a listener, a final choice still closes the dialog but reports nothing.
     */
    public void setAreaSelectListener(OnAreaSelectListener areaSelectListener) {
        this.areaSelectListener = areaSelectListener;
    }

    @Override
    public void onItemClick(View view, int childPosition) {
        int currentPagePosition = vpRegionPager.getCurrentItem();

        selectArea(currentPagePosition, childPosition);

        // Only from province, city or district, and only when the next level has entries, does
        // the pager advance. Otherwise the current choice is final.
        if(3 > currentPagePosition && regionGroups.get(currentPagePosition + 1).size() != 0) {
            vpRegionPager.setCurrentItem(currentPagePosition + 1, true);
        } else {
            if(areaSelectListener != null) {
                // Keeps one slot per level down to the final level and drops deeper slots. For
                // example, finishing on the city page (1) with no districts hands over [province,
                // city].
                while (selectedAreas.size() > currentPagePosition + 1){
                    selectedAreas.remove(selectedAreas.size() - 1);
                }
                areaSelectListener.onAreasSelected(selectedAreas);
            }
            dismiss();
        }
    }

    public interface OnAreaSelectListener {
        void onAreasSelected(ArrayList<AreaVO> areas);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    @OnClick({R.id.iv_cancel, R.id.tab_region_category, R.id.vp_region_pager})
    @Override
    public void onClick(View v) {
        // Clicks on the tab strip and the pager also land here, but only the cancel icon acts; it
        // closes the dialog without notifying the listener.
        switch (v.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.addressSelTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.dialog_address_sel, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

}
