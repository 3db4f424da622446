/*
 * Exercises the workroom's headline screens against the test backend: the tabbed list, search,
 * comments and likes, favourites whose article vanished, and the newest feed and income on the
 * workroom tab. Each test seeds headlines, courses or income through the hook helpers and signs in
 * a doctor with its own phone number. It then walks the screens with TestBackend.follow and waits
 * for titles with WorkroomScreens.await. Changes to the shared store made while the app runs are
 * done under the store's lock.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import static com.lannorix.tcmmgr.control.activity.workroom.WorkroomScreens.await;
import static com.lannorix.tcmmgr.control.activity.workroom.WorkroomScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import backend.MeHooks;
import backend.WorkroomHooks;

import com.google.android.material.tabs.TabLayout;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.eprescription.EPrescriptions;
import com.lannorix.tcmmgr.control.activity.me.FavoritesActivity;
import com.lannorix.tcmmgr.control.activity.microcourse.MicroCourseDetailsActivity;
import com.lannorix.tcmmgr.widget.common.ClearEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HeadlineJobsTest extends BackendCase {
    @Before
    public void resetStatics() {
        TestBackend.resetStatics();
    }

    /** Opens the headline list from the workroom tab's "see all". */
    private static HeadListActivity headlines(String phone) {
        MainTabActivity main = EPrescriptions.home(phone);
        TestBackend.settle();
        main.findViewById(R.id.tv_check_all).performClick();
        HeadListActivity list = TestBackend.follow(main);
        TestBackend.settle();
        return list;
    }

    private static View page(HeadListActivity list, int position) {
        // Selecting a page does not build its fragment view at once. The helper therefore waits
        // until the adapter's fragment for that position has a view before returning it.
        ViewPager pager = list.findViewById(R.id.view_pager);
        pager.setCurrentItem(position);
        TestBackend.await(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static HeadLineDetailActivity openArticle(String phone, String title) {
        // Page 0 is the newest feed, so a freshly added headline can be tapped there.
        HeadListActivity list = headlines(phone);
        tap(await(page(list, 0), title));
        HeadLineDetailActivity article = TestBackend.follow(list);
        TestBackend.settle();
        return article;
    }

    @Test
    public void theHeadlineListHasNewestCourseAndCategoryTabs() {
        // In the stand-in's second default category (headlineCategories.tsv).
        WorkroomHooks.addHeadline(server, 90002, "春季养肝H1", "张编辑", 1, "正文");
        WorkroomHooks.addCourse(server, null, null, "经方讲座H1", null);
        HeadListActivity list = headlines("13800016201");

        TabLayout tabs = list.findViewById(R.id.tab_view);
        // The two fixed tabs come first, and the category tabs are added later, so the test waits
        // for at least four tabs.
        TestBackend.await(() -> tabs.getTabCount() >= 4);
        assertEquals("最新", tabs.getTabAt(0).getText().toString());
        assertEquals("微课", tabs.getTabAt(1).getText().toString());
        // The headline must show in the newest feed and in its category tab at index 3. The course
        // must show in the newest feed and in the course tab at index 1.
        await(page(list, 0), "春季养肝H1");
        await(page(list, 0), "经方讲座H1");
        await(page(list, 1), "经方讲座H1");
        assertEquals("行业资讯", tabs.getTabAt(2).getText().toString());
        assertEquals("养生保健", tabs.getTabAt(3).getText().toString());
        await(page(list, 3), "春季养肝H1");
    }

    @Test
    public void searchFindsHeadlinesAndCourses() {
        WorkroomHooks.addHeadline(server, null, "夏季祛湿H2", "李编辑", 1, "正文");
        HeadListActivity list = headlines("13800016202");

        shadowOf(list).clickMenuItem(R.id.search);
        HeadlineSearchActivity search = TestBackend.follow(list);
        ClearEditText keyword = search.findViewById(R.id.edt_search);
        keyword.setText("祛湿H2");
        // The search action starts the query, and part of the title is enough to find the
        // headline.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(search, "夏季祛湿H2");
    }

    @Test
    public void anArticleTakesAComment() {
        Map<String, Object> headline = WorkroomHooks.addHeadline(server, null, "秋季润燥H3", "王编辑", 1, "正文");
        HeadLineDetailActivity article = openArticle("13800016203", "秋季润燥H3");

        article.findViewById(R.id.tv_comment_edit).performClick();
        // The comment dialog is found by its send button, then filled and sent through its decor
        // view.
        View dialog = WorkroomScreens.dialogWith(R.id.btn_send).getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.edit_content)).setText("讲得透彻");
        dialog.findViewById(R.id.btn_send).performClick();
        TestBackend.settle();
        await(article, "讲得透彻");
        // Exactly one stored comment carries this headline's id, so the comment reached the server
        // once.
        assertEquals(1, server.store.list("headlineComments").stream()
                .filter(c -> headline.get("headlineNewsId").equals(c.get("_headlineNewsId"))).count());
    }

    @Test
    public void anArticleWithoutAnAddressStillOpens() {
        // One headline has type 2 and an empty body, and the other has its type key removed. Both
        // must still open with the like row visible.
        WorkroomHooks.addHeadline(server, null, "无址头条H8", "周编辑", 2, "");
        WorkroomHooks.addHeadline(server, null, "无类头条H8", "周编辑", 1, "正文").remove("type");
        HeadListActivity list = headlines("13800016208");
        for (String title : new String[] {"无址头条H8", "无类头条H8"}) {
            tap(await(page(list, 0), title));
            HeadLineDetailActivity article = TestBackend.follow(list);
            TestBackend.settle();
            assertEquals(View.VISIBLE, article.findViewById(R.id.ll_like).getVisibility());
        }
    }

    @Test
    public void anEmptyCommentIsRefused() {
        WorkroomHooks.addHeadline(server, null, "冬季进补H4", "赵编辑", 1, "正文");
        HeadLineDetailActivity article = openArticle("13800016204", "冬季进补H4");

        article.findViewById(R.id.tv_comment_edit).performClick();
        // Sending with no text is refused with this toast.
        WorkroomScreens.dialogWith(R.id.btn_send).findViewById(R.id.btn_send).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCourseInTheNewestFeedOpensTheCoursePage() {
        WorkroomHooks.addCourse(server, null, null, "针灸入门H5", null);
        HeadListActivity list = headlines("13800016205");

        tap(await(page(list, 0), "针灸入门H5"));
        // A course item in the newest feed starts the course details screen, not the article
        // screen.
        assertEquals(MicroCourseDetailsActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFavouriteWhoseArticleWasRemovedOffersToDropIt() {
        Map<String, Object> headline = WorkroomHooks.addHeadline(server, null, "旧文新读H6", "钱编辑", 1, "正文");
        HeadListActivity list = headlines("13800016206");
        tap(await(page(list, 0), "旧文新读H6"));
        HeadLineDetailActivity article = TestBackend.follow(list);
        TestBackend.settle();
        // Liking stores a favourite. The headline is then removed under the store's lock, so the
        // favourite points at an article that no longer exists.
        article.findViewById(R.id.ll_like).performClick();
        TestBackend.settle();
        synchronized (server.store) {
            server.store.list("headlines").remove(headline);
        }

        shadowOf(list).clickMenuItem(R.id.flavor);
        FavoritesActivity favourites = TestBackend.follow(list);
        tap(await(favourites, "旧文新读H6"));
        HeadLineDetailActivity gone = TestBackend.follow(favourites);
        // The detail screen offers a delete dialog for the missing article. Confirming it finishes
        // the screen and drops the favourite whose content field holds the headline's id.
        WorkroomScreens.dialogWith(R.id.tv_delete).findViewById(R.id.tv_delete).performClick();
        TestBackend.settle();
        assertTrue(gone.isFinishing());
        assertEquals(0, server.store.list("webFavorites").stream()
                .filter(f -> headline.get("headlineNewsId").equals(f.get("webFavoritesContent"))).count());
    }

    @Test
    public void theWorkroomTabShowsTheNewestFeedAndOpensAnArticle() {
        WorkroomHooks.addHeadline(server, null, "首页头条H7", "孙编辑", 1, "正文");
        MainTabActivity main = EPrescriptions.home("13800016207");
        TestBackend.settle();

        tap(await(main.findViewById(R.id.rv_newest), "首页头条H7"));
        assertEquals(HeadLineDetailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A freshly signed-in doctor has no patients, so the total reads 0.
        assertEquals("0", ((android.widget.TextView) main.findViewById(R.id.tv_all_patient)).getText().toString());

        // Today's income (an older entry aside) shows once the tab is opened again.
        MeHooks.addIncome(server, EPrescriptions.doctor.doctorId, 15, "问诊收入", 12.5, "o16207", "李四");
        // The second entry is dated two days back (2 × 24 × 3600 = 172800 seconds), so only the
        // 12.5 entry counts as today's. Its date is changed under the lock because the backend may
        // read the store meanwhile.
        synchronized (server.store) {
            MeHooks.addIncome(server, EPrescriptions.doctor.doctorId, 15, "问诊收入", 100, "o16208", "王五")
                    .put("paymentDate", System.currentTimeMillis() / 1000 - 2 * 24 * 3600);
        }
        android.widget.TabWidget tabs = ((com.lannorix.tcmmgr.widget.common.FragmentTabHost) main.findViewById(R.id.tabhost))
                .getTabWidget();
        // Switching to the second tab and back makes the workroom tab load its data again.
        tabs.getChildTabViewAt(1).performClick();
        TestBackend.settle();
        tabs.getChildTabViewAt(0).performClick();
        // The income view may not exist until the tab is rebuilt, hence the null check. The
        // expected amount, 12.5, is shown with two decimals as 12.50.
        TestBackend.await(() -> main.findViewById(R.id.tv_new_income) != null
                && "12.50".contentEquals(((android.widget.TextView) main.findViewById(R.id.tv_new_income)).getText()));
    }
}
