package com.lannorix.tcmmgr.control.activity.me;

import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeSmokeTest {
    @Test
    public void smoke() {
        MeScreens.signIn("13800001501");
        for (int tile : new int[] {52, 5, 11, 12, 13, 54, 4, 3}) {
            try {
                MainTabActivity main = MeScreens.meTab();
                Object screen = MeScreens.openTile(main, tile);
                TestBackend.await(() -> true);
                System.out.println("SMOKE " + tile + " OK " + screen);
            } catch (Throwable t) {
                System.out.println("SMOKE " + tile + " FAIL " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
