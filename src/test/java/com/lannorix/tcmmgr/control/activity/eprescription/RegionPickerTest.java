package com.lannorix.tcmmgr.control.activity.eprescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.bean.AreaVO;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.me.RegionListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RegionPickerTest extends BackendCase {
    /** Taps the row named name on the picker's current page. */
    private static void pick(DialogFragment picker, String name) {
        ViewPager pager = picker.requireView().findViewById(R.id.vp_region_pager);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())
                .requireView().findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void theAddressPickerChoosesProvinceCityAndCounty() {
        MainTabActivity main = EPrescriptions.home("13800014111", 77);
        MyAddressListActivity list = EPrescriptions.openTile(main, 77);
        list.findViewById(R.id.tv_new_add).performClick();
        EditStandbyAddressActivity edit = TestBackend.follow(list);

        edit.findViewById(R.id.tv_address).performClick();
        TestBackend.await(() -> edit.getSupportFragmentManager().findFragmentByTag("addressSelDialog") != null);
        DialogFragment picker = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("addressSelDialog");
        TestBackend.await(() -> picker.getView() != null);
        pick(picker, "浙江省");
        pick(picker, "杭州市");
        pick(picker, "西湖区");
        TestBackend.await(() -> !picker.isAdded());
        assertEquals("浙江省杭州市西湖区", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void theRegionListDescendsToTheChosenCounty() {
        RegionListActivity regions = Robolectric.buildActivity(RegionListActivity.class).setup().get();
        ListView rows = regions.findViewById(R.id.region_list);
        assertEquals(4, rows.getAdapter().getCount());
        assertEquals("北京市", ((AreaVO) rows.getAdapter().getItem(0)).areaName);

        rows.performItemClick(null, 3, 0);
        rows.performItemClick(null, 0, 0);
        assertEquals("锦江区", ((AreaVO) rows.getAdapter().getItem(0)).areaName);
        rows.performItemClick(null, 1, 0);
        assertTrue(regions.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(regions).getResultCode());
        ArrayList<AreaVO> chosen = shadowOf(regions).getResultIntent().getParcelableArrayListExtra(RegionListActivity.EXTRA_AREA);
        assertEquals("四川省", chosen.get(0).areaName);
        assertEquals("武侯区", chosen.get(2).areaName);
    }
}
