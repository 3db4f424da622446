/*
 * Drives the doctor's posts screens end to end against the test server. Each test signs in with a
 * phone number of its own, seeds posts, comments or articles into the server through MeHooks, and
 * opens the posts tile. It then acts on the screen's views and checks either the screen that opens
 * next or the server's store. openPosts is the shared way in: it returns only once the list shows
 * the seeded post, so row lookups after it find that row. openCommentBox builds on openPosts and
 * leaves the comment dialog as the latest dialog, sendComment fills that dialog, and comments
 * reads the outcome back from the store, usually in that order.
 */
package com.lannorix.tcmmgr.control.activity.me.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.MeHooks;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.me.MeScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DynamicJobsTest extends BackendCase {
    /** The posts tile (funcId 11), its list showing the given text. */
    private static DynamicActivity openPosts(String shown) {
        DynamicActivity posts = MeScreens.openTile(MeScreens.meTab(), 11);
        RecyclerView list = TestBackend.first(posts.findViewById(R.id.xrv_view), RecyclerView.class);
        // The list fills only after the server answers, and row returns null until a row shows the
        // text, so the wait has to end before any caller looks a row up.
        TestBackend.await(() -> MeScreens.row(list, shown) != null);
        return posts;
    }

    /** Types a comment in the comment box shown last and sends it. */
    /** Opens the comment box of the post shown as {@code shown} in the posts list. */
    private static DynamicActivity openCommentBox(String shown) {
        DynamicActivity posts = openPosts(shown);
        RecyclerView list = TestBackend.first(posts.findViewById(R.id.xrv_view), RecyclerView.class);
        // Tapping the row's comment control opens the dialog that sendComment later reaches as the
        // latest dialog.
        MeScreens.row(list, shown).findViewById(R.id.tv_comment_edit).performClick();
        TestBackend.await(() -> true);
        return posts;
    }

    /**
     * Acts on whichever dialog was shown last, so it must run while the comment box is that
     * dialog; it sets the text and taps send without waiting for the server.
     */
    private static void sendComment(String text) {
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.edit_content)).setText(text);
        box.findViewById(R.id.btn_send).performClick();
    }

    private static List<Map<String, Object>> comments(Map<String, Object> post) {
        // Keeps the store's comments whose refId equals the post's dynamicsId, in the store's own
        // order; a post with no comments gives an empty list.
        return server.store.list("dynamicComments").stream().filter(c -> post.get("dynamicsId").equals(c.get("refId"))).toList();
    }

    @Test
    public void aPostOpensWithItsCommentsAndTakesMyReply() {
        Store.Account me = MeScreens.signIn("13800001540");
        // For type 1 posts the last argument is the text the list shows; the link test below uses
        // type 2, with a title and a URL instead.
        Map<String, Object> post = MeHooks.addPost(server, me.doctorId, 1, "", "冬季进补要点");
        MeHooks.addComment(server, (String) post.get("dynamicsId"), "李四", "很有用");
        DynamicActivity posts = openPosts("冬季进补要点");
        RecyclerView list = TestBackend.first(posts.findViewById(R.id.xrv_view), RecyclerView.class);
        MeScreens.row(list, "冬季进补要点").findViewById(R.id.tv_content).performClick();
        // follow returns the screen that posts started, typed by the variable it is assigned to.
        DynamicPublishDetailActivity detail = TestBackend.follow(posts);
        RecyclerView comments = TestBackend.first(detail.findViewById(R.id.xlv_view), RecyclerView.class);
        TestBackend.await(() -> MeScreens.row(comments, "很有用") != null);
        detail.findViewById(R.id.tv_comment_edit).performClick();
        TestBackend.await(() -> true);
        sendComment("谢谢支持");
        // Two comments means the seeded one plus the reply; get(1) below relies on the store
        // keeping comments in the order they were added.
        TestBackend.await(() -> comments(post).size() == 2);
        assertEquals("谢谢支持", comments(post).get(1).get("content"));
    }

    @Test
    public void aPostIsDeletedFromItsDetail() {
        Store.Account me = MeScreens.signIn("13800001541");
        Map<String, Object> post = MeHooks.addPost(server, me.doctorId, 1, "", "春困怎么办");
        DynamicActivity posts = openPosts("春困怎么办");
        RecyclerView list = TestBackend.first(posts.findViewById(R.id.xrv_view), RecyclerView.class);
        MeScreens.row(list, "春困怎么办").findViewById(R.id.tv_content).performClick();
        DynamicPublishDetailActivity detail = TestBackend.follow(posts);
        RecyclerView rows = TestBackend.first(detail.findViewById(R.id.xlv_view), RecyclerView.class);
        TestBackend.await(() -> MeScreens.row(rows, "春困怎么办") != null);
        MeScreens.row(rows, "春困怎么办").findViewById(R.id.iv_delete).performClick();
        MeScreens.confirmDialog();
        // contains compares maps by their entries, so the wait ends once no stored post equals the
        // seeded one.
        TestBackend.await(() -> !server.store.list("dynamics").contains(post));
    }

    @Test
    public void theMessagesListShowsPatientsComments() {
        Store.Account me = MeScreens.signIn("13800001542");
        Map<String, Object> post = MeHooks.addPost(server, me.doctorId, 1, "", "夏季防暑");
        MeHooks.addComment(server, (String) post.get("dynamicsId"), "王五", "请问绿豆汤可以天天喝吗");
        DynamicActivity posts = openPosts("夏季防暑");
        posts.findViewById(R.id.title_msg).performClick();
        DynamicCommentListActivity messages = TestBackend.follow(posts);
        // Either check passes: the comment text anywhere in the window, or a row holding it in the
        // window's first RecyclerView.
        TestBackend.await(() -> TestBackend.find(messages.getWindow().getDecorView(), "请问绿豆汤可以天天喝吗") != null
                || MeScreens.row(TestBackend.first(messages.getWindow().getDecorView(), RecyclerView.class),
                        "请问绿豆汤可以天天喝吗") != null);
    }

    @Test
    public void theLibraryOpensAnArticle() {
        Store.Account me = MeScreens.signIn("13800001543");
        MeHooks.addPost(server, me.doctorId, 1, "", "秋燥调养");
        Map<String, Object> article = MeHooks.addPatientEducation(server, "高血压饮食", "");
        DynamicActivity posts = openPosts("秋燥调养");
        posts.findViewById(R.id.tv_library).performClick();
        DynamicLibraryActivity library = TestBackend.follow(posts);
        RecyclerView list = TestBackend.first(library.findViewById(R.id.xlv_view), RecyclerView.class);
        TestBackend.await(() -> MeScreens.row(list, "高血压饮食") != null);
        MeScreens.row(list, "高血压饮食").performClick();
        DynamicLibraryDetailActivity page = TestBackend.follow(library);
        WebView web = TestBackend.first(page.getWindow().getDecorView(), WebView.class);
        // Only the end of the loaded URL is checked: it must finish with the seeded article's
        // patientEducationId.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("patientEducationId=" + article.get("patientEducationId")));
    }

    @Test
    public void aLinkPostOpensItsPage() {
        Store.Account me = MeScreens.signIn("13800001544");
        MeHooks.addPost(server, me.doctorId, 2, "养生文章", "http://example.org/a");
        DynamicActivity posts = openPosts("养生文章");
        RecyclerView list = TestBackend.first(posts.findViewById(R.id.xrv_view), RecyclerView.class);
        MeScreens.row(list, "养生文章").findViewById(R.id.ll_title).performClick();
        DynamicLinkDetailActivity page = TestBackend.follow(posts);
        WebView web = TestBackend.first(page.getWindow().getDecorView(), WebView.class);
        // A type 2 post loads its stored URL unchanged.
        assertEquals("http://example.org/a", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        Store.Account me = MeScreens.signIn("13800001545");
        Map<String, Object> post = MeHooks.addPost(server, me.doctorId, 1, "", "养胃食谱");
        DynamicActivity posts = openCommentBox("养胃食谱");
        sendComment("");
        TestBackend.await(() -> true);
        // The empty text is refused by the screen itself: the app's own toast appears and the
        // store holds no comment for the post.
        assertTrue(MeScreens.toasted(posts.getString(R.string.send_msg_can_not_empty)));
        assertEquals(0, comments(post).size());
    }

    @Test
    public void aCommentIsSentAfterAnEarlierSendWasCancelled() {
        Store.Account me = MeScreens.signIn("13800001547");
        Map<String, Object> post = MeHooks.addPost(server, me.doctorId, 1, "", "立秋养肺");
        DynamicActivity posts = openCommentBox("立秋养肺");
        // The comment box is taken before sending, because once sending starts the latest dialog
        // is a different one.
        Dialog box = ShadowDialog.getLatestDialog();
        // the server is slow to answer: the doctor presses back on the sending dialog
        synchronized (server.store) {
            // Holding the store's monitor makes any server code that locks the store wait, so the
            // first send cannot be stored before its dialog is cancelled and the second text is
            // sent.
            sendComment("谢谢");
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().cancel();
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) box.findViewById(R.id.edit_content)).setText("好的");
            // box still points at the comment box, so the second text goes through the same box;
            // the wait below needs "好的" among the post's stored comments.
            box.findViewById(R.id.btn_send).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        TestBackend.await(() -> comments(post).stream().anyMatch(c -> "好的".equals(c.get("content"))));
    }

    @Test
    public void aCommentIsSentFromTheBoxAfterTheScreenTurns() {
        Store.Account me = MeScreens.signIn("13800001548");
        Map<String, Object> post = MeHooks.addPost(server, me.doctorId, 1, "", "白露养生");
        DynamicActivity posts = openCommentBox("白露养生");
        // The screen is rebuilt while the comment box is open; sendComment still reaches the box
        // through the latest dialog.
        posts.recreate();
        TestBackend.await(() -> true);
        sendComment("收藏了");
        // Exactly one stored comment shows that the send made after the rebuild reached the server
        // once.
        TestBackend.await(() -> comments(post).size() == 1);
        assertEquals("收藏了", comments(post).get(0).get("content"));
    }

    @Test
    public void thePasteLinkHelpOpens() {
        MeScreens.signIn("13800001546");
        // Built directly, not reached from the posts screen; the test passes when the screen is
        // not finishing and its toolbar is shown.
        PasteLinkHelpActivity help = org.robolectric.Robolectric.buildActivity(PasteLinkHelpActivity.class).setup().get();
        assertTrue(!help.isFinishing() && help.findViewById(R.id.toolbar).isShown());
    }
}
