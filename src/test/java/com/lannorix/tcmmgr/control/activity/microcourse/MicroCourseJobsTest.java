/*
 * Covers the course screens reached from a home tile: the course list with its category tabs and
 * pager, search, the sub-category picker, the course page with its audio player, the calls its web
 * page makes back into the app, and publishing experiences. Tests seed categories, courses and
 * albums into the server through WorkroomHooks and then work through the screens. The helpers
 * build on one another: courseTile opens the list, tab and page find a tab and its fragment's
 * view, openCourse opens a course from the first page, and web returns the object the page's
 * script calls, so tests can call its methods directly. Screens started for a result hand their
 * answer back by hand through receiveResult.
 */
package com.lannorix.tcmmgr.control.activity.microcourse;

import static com.lannorix.tcmmgr.control.activity.workroom.WorkroomScreens.await;
import static com.lannorix.tcmmgr.control.activity.workroom.WorkroomScreens.find;
import static com.lannorix.tcmmgr.control.activity.workroom.WorkroomScreens.id;
import static com.lannorix.tcmmgr.control.activity.workroom.WorkroomScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import backend.WorkroomHooks;

import com.google.android.material.tabs.TabLayout;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.eprescription.EPrescriptions;
import com.lannorix.tcmmgr.util.MicroPlayManager;
import com.lannorix.tcmmgr.widget.common.ClearEditText;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MicroCourseJobsTest extends BackendCase {
    @Before
    public void resetStatics() {
        TestBackend.resetStatics();
    }

    /** A top category with one sub-category (a tab) holding one course; returns the sub-category. */
    private static Map<String, Object> category(String top, String sub, String course) {
        // A null parent makes a top-level category; the child is tied to it through the parent's
        // courseCategoryId.
        Map<String, Object> parent = WorkroomHooks.addCourseCategory(server, null, top);
        Map<String, Object> child = WorkroomHooks.addCourseCategory(server, id(parent, "courseCategoryId"), sub);
        WorkroomHooks.addCourse(server, id(child, "courseCategoryId"), null, course, "http://127.0.0.1/voice/" + course + ".mp3");
        return child;
    }

    private static MicroCourseListActivity courseTile(String phone) {
        // The same number is passed to home and to openTile.
        MainTabActivity main = EPrescriptions.home(phone, 6);
        return EPrescriptions.openTile(main, 6);
    }

    private static int tab(TabLayout tabs, String name) {
        try {
            // await throws an AssertionError when the tab never appears; it is caught here only to
            // add context to the failure.
            TestBackend.await(() -> indexOf(tabs, name) >= 0);
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                shown.append(tabs.getTabAt(i).getText()).append(',');
            }
            // The message lists every tab title followed by a comma, then the latest toast; for
            // example, a missing tab with 全部 and 方剂学 present reads "no tab 中药学 in 全部,方剂学, toast"
            // plus the toast text.
            throw new AssertionError("no tab " + name + " in " + shown + " toast " + ShadowToast.getTextOfLatestToast());
        }
        // The index is looked up again after the wait, because the lambda cannot hand its value
        // out.
        return indexOf(tabs, name);
    }

    private static int indexOf(TabLayout tabs, String name) {
        // contentEquals lets a CharSequence title match the String name; the first matching tab
        // wins, and -1 means no tab matched.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                return i;
            }
        }
        return -1;
    }

    private static View page(MicroCourseListActivity list, int position) {
        ViewPager pager = list.findViewById(R.id.viewpager);
        // Waits until the pager has an adapter with more than position pages and the fragment at
        // position has built its view; position 0 therefore needs at least one page.
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > position
                && ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** Opens a course of the list's first tab ("全部"): the course page with its audio. */
    private static MicroCourseDetailsActivity openCourse(MicroCourseListActivity list, String course) {
        // Clicks the course title on page 0, then waits for a started screen, because the start
        // can come after the click is handled.
        tap(await(page(list, 0), course));
        TestBackend.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        MicroCourseDetailsActivity details = TestBackend.follow(list);
        TestBackend.settle();
        return details;
    }

    /** What the course's web page calls back into the screen. */
    private static MicroCourseDetailsActivity.WKJavascriptInterface web(MicroCourseDetailsActivity details) {
        WebView web = details.findViewById(R.id.progressBarWebView);
        // The object is the one the WebView registered under the JavaScript name "android"; tests
        // call its methods as the page's script would.
        return (MicroCourseDetailsActivity.WKJavascriptInterface) shadowOf(web).getJavascriptInterface("android");
    }

    /** Opens the screen that the given one started through RxActivityResult. */
    private static <T extends Activity> T followForResult(Activity from) {
        // Waits for the start before following it, because a screen started for a result may be
        // launched after the call that asks for it returns.
        TestBackend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return TestBackend.follow(from);
    }

    @Test
    public void theCourseTileListsCoursesByCategoryTab() {
        // In the stand-in's default sub-category 中药学 (courseCategories.tsv).
        WorkroomHooks.addCourse(server, 90002, null, "本草入门A", null);
        MicroCourseListActivity list = courseTile("13800016101");

        TabLayout tabs = list.findViewById(R.id.tabs);
        // "全部" has to be the first tab, ahead of every category tab.
        assertEquals(0, tab(tabs, "全部"));
        int herbs = tab(tabs, "中药学");
        // Selecting the tab and then waiting on that page's view shows the course is listed under
        // its category.
        tabs.getTabAt(herbs).select();
        await(page(list, herbs), "本草入门A");
    }

    @Test
    public void searchFindsCoursesByTitle() {
        category("内科B", "肺病B", "咳嗽辨证要点");
        MicroCourseListActivity list = courseTile("13800016102");

        list.findViewById(R.id.iv_search).performClick();
        MicroCourseSearchActivity search = TestBackend.follow(list);
        ClearEditText keyword = search.findViewById(R.id.et_search_keyword);
        keyword.setText("咳嗽辨证");
        // Sends the keyboard's search action, which starts the query for the text just set.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(search, "咳嗽辨证要点");
    }

    @Test
    public void aSearchWithoutHitsShowsTheEmptyView() {
        // The search screen is built before the account is set up by home; the query runs only on
        // the editor action below.
        MicroCourseSearchActivity search = Robolectric.buildActivity(MicroCourseSearchActivity.class).setup().get();
        EPrescriptions.home("13800016103");
        ClearEditText keyword = search.findViewById(R.id.et_search_keyword);
        keyword.setText("无此课程");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.settle();
        // When no course matches, the screen shows its empty view.
        assertEquals(View.VISIBLE, search.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void morePicksASubCategoryAndShowsItsTab() {
        MicroCourseListActivity list = courseTile("13800016104");
        // The tab's index is found before the pick, so the pager's current item can be compared
        // with it afterwards.
        int formulas = tab(list.findViewById(R.id.tabs), "方剂学");

        list.findViewById(R.id.tv_more).performClick();
        TestBackend.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        // The started intent is kept so receiveResult can answer that exact request.
        Intent asked = shadowOf(list).peekNextStartedActivity();
        MicroCourseCategoryActivity more = TestBackend.follow(list);
        await(more, "基础理论");
        tap(await(more, "方剂学"));
        // Tapping a sub-category ends the picker with RESULT_OK; its result intent is passed back
        // to the list by hand.
        assertEquals(Activity.RESULT_OK, shadowOf(more).getResultCode());
        shadowOf(list).receiveResult(asked, Activity.RESULT_OK, shadowOf(more).getResultIntent());
        // The list moves its pager to the tab of the picked sub-category.
        TestBackend.await(() -> ((ViewPager) list.findViewById(R.id.viewpager)).getCurrentItem() == formulas);
    }

    @Test
    public void aCoursePagePlaysItsAudio() {
        category("内科D", "心病D", "心悸的调治");
        // MediaInfo(60000, 0) gives the shadow player a 60-second track with no preparation delay
        // at the course's URL, so playback can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/voice/心悸的调治.mp3"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        MicroCourseListActivity list = courseTile("13800016105");
        MicroCourseDetailsActivity details = openCourse(list, "心悸的调治");

        details.findViewById(R.id.iv_play_pause).performClick();
        // On mobile data the app asks before it plays.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait passes only after the dialog's positive button is pressed, so playing depends
        // on that answer.
        TestBackend.await(() -> MicroPlayManager.service.isPlaying());
        // By the time the player reports playing, the loading indicator is gone.
        assertEquals(View.GONE, details.findViewById(R.id.progress_loading).getVisibility());
    }

    @Test
    public void aCourseWithoutAudioCannotBePlayed() {
        Map<String, Object> sub = WorkroomHooks.addCourseCategory(server, null, "养生E");
        // A course with a null audio URL, filed under a single top-level category.
        WorkroomHooks.addCourse(server, id(sub, "courseCategoryId"), null, "四季养生", null);
        MicroCourseDetailsActivity details = openCourse(courseTile("13800016106"), "四季养生");

        details.findViewById(R.id.iv_play_pause).performClick();
        // Pressing play shows this toast instead of starting the player.
        assertEquals("无法播放该微课", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCoursePageOpensItsAlbum() {
        Map<String, Object> album = WorkroomHooks.addAlbum(server, "伤寒论精讲F", "六经辨证");
        // Both courses belong to the album and to no category; the first is opened and the second
        // has to show on the album screen.
        WorkroomHooks.addCourse(server, null, (String) album.get("albumId"), "太阳病F1", null);
        WorkroomHooks.addCourse(server, null, (String) album.get("albumId"), "阳明病F2", null);
        MicroCourseDetailsActivity details = openCourse(courseTile("13800016107"), "太阳病F1");

        // Calls what the page calls to open an album, passing the album's id.
        web(details).albumDetail((String) album.get("albumId"));
        MicroCourseAlbumActivity albumScreen = TestBackend.follow(details);
        await(albumScreen, "伤寒论精讲F");
        await(albumScreen, "阳明病F2");
    }

    @Test
    public void anExperienceIsPublishedOnTheCourseAndRepliedTo() {
        Map<String, Object> course = WorkroomHooks.addCourse(server, null, null, "温病条辨G", null);
        String courseId = String.valueOf(course.get("courseId"));
        MicroCourseDetailsActivity details = openCourse(courseTile("13800016108"), "温病条辨G");

        // The page's call opens the publish screen for a result; the course id is passed as a
        // string.
        web(details).addCourse("1", courseId);
        PublishExperienceActivity publish = followForResult(details);
        ((EditText) publish.findViewById(R.id.experience_content)).setText("卫气营血辨证清晰");
        shadowOf(publish).clickMenuItem(R.id.send);
        // Waits until the server has stored the experience, then checks that the publish screen
        // has closed.
        TestBackend.await(() -> !WorkroomHooks.courseExperiences(server, courseId).isEmpty());
        TestBackend.settle();
        assertTrue(publish.isFinishing());
        List<Map<String, Object>> experiences = WorkroomHooks.courseExperiences(server, courseId);
        assertEquals("卫气营血辨证清晰", experiences.get(0).get("content"));

        // Replies to the stored experience, addressed by its courseExperienceId.
        web(details).reply((String) experiences.get(0).get("courseExperienceId"), "", "我");
        PublishExperienceActivity reply = followForResult(details);
        ((EditText) reply.findViewById(R.id.experience_content)).setText("同感");
        shadowOf(reply).clickMenuItem(R.id.send);
        TestBackend.await(() -> reply.isFinishing());
        // _comments is read from the map fetched before the reply; one entry means the reply was
        // attached to that experience.
        assertEquals(1, ((List<?>) experiences.get(0).get("_comments")).size());
    }

    @Test
    public void anEmptyExperienceIsRefused() {
        Map<String, Object> course = WorkroomHooks.addCourse(server, null, null, "金匮要略K", null);
        MicroCourseDetailsActivity details = openCourse(courseTile("13800016109"), "金匮要略K");

        web(details).addCourse("1", String.valueOf(course.get("courseId")));
        PublishExperienceActivity publish = followForResult(details);
        // Sending with an empty text field raises the toast checked below.
        shadowOf(publish).clickMenuItem(R.id.send);
        assertEquals("心得内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCoursePagesMenuAddsTheCourseToFavourites() {
        Map<String, Object> course = WorkroomHooks.addCourse(server, null, null, "本草备要M", null);
        MicroCourseDetailsActivity details = openCourse(courseTile("13800016111"), "本草备要M");

        ((Toolbar) details.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.favorite, 0);
        // The toolbar menu's favourite item was run above; the wait ends when the toast with this
        // text appears.
        TestBackend.await(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one favourite holds the course id as its content, so a second add would fail
        // this count.
        assertEquals(1, server.store.list("webFavorites").stream()
                .filter(f -> String.valueOf(course.get("courseId")).equals(f.get("webFavoritesContent"))).count());
    }

    @Test
    public void aCaseLinkedInTheCoursePageOpensAsAWebPage() {
        WorkroomHooks.addCourse(server, null, null, "医案赏析L", null);
        MicroCourseDetailsActivity details = openCourse(courseTile("13800016110"), "医案赏析L");

        // The case URL is built on the server's root URL, so it points at the test server.
        String url = server.rootUrl() + "/web/consilia?id=1";
        web(details).skipUrl("2", url);
        WebConsiliaActivity consilia = TestBackend.follow(details);
        // The case screen loads the URL unchanged.
        assertEquals(url, shadowOf((WebView) consilia.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    @Test
    public void comingBackFromACourseThenLoadingMoreShowsEachCourseOnce() {
        Map<String, Object> parent = WorkroomHooks.addCourseCategory(server, null, "内科N");
        Map<String, Object> child = WorkroomHooks.addCourseCategory(server, id(parent, "courseCategoryId"), "脾胃N");
        // 25 courses in one sub-category: a full first page of 20 and a second page of 5.
        for (int i = 1; i <= 25; i++) {
            WorkroomHooks.addCourse(server, id(child, "courseCategoryId"), null, "脾胃课N" + i, null);
        }
        MicroCourseListActivity list = courseTile("13800016112");
        TabLayout tabs = list.findViewById(R.id.tabs);
        int sub = tab(tabs, "脾胃N");
        tabs.getTabAt(sub).select();
        tap(await(page(list, sub), "脾胃课N25"));
        MicroCourseDetailsActivity details = followForResult(list);
        TestBackend.settle();

        // Back from the course page answers RESULT_OK: the list reloads the 20 courses it shows.
        details.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        // The result is delivered against the course page's own intent as the request.
        shadowOf(list).receiveResult(details.getIntent(), Activity.RESULT_OK, null);
        TestBackend.settle();

        // Scrolling to the end brings page 2: the 25 courses once each, and the footer.
        IRecyclerView courses = page(list, sub).findViewById(R.id.iRecyclerView);
        // Scrolling far past the end reaches the last item, which asks for page 2.
        courses.scrollBy(0, 100000);
        TestBackend.settle();
        // 20 courses from the reloaded page 1, 5 from page 2 and 1 footer make 26; a page listed
        // twice would push the count higher.
        assertEquals(26, courses.getAdapter().getItemCount());
    }
}
