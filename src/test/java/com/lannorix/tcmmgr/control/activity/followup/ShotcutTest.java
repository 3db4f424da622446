/*
 * Robolectric tests of the chat's quick replies against the test backend: picking a saved reply in
 * the chat dialog, adding a category from the manager, adding a message through the editor, and
 * checking that saving a reply posts nothing to the patient. Each test seeds server data through
 * FollowupHooks, drives the screens by clicking their views, and moves to each newly started
 * activity with TestBackend.follow. chatWith must run first in the chat-based tests because it
 * signs in, seeds the patient and replies, and opens the chat that the dialogs belong to.
 */
package com.lannorix.tcmmgr.control.activity.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import backend.FollowupHooks;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.followup.shotcut.ShotcutEditContentActivity;
import com.lannorix.tcmmgr.control.activity.followup.shotcut.ShotcutManagerActivity;
import com.lannorix.tcmmgr.control.activity.followup.shotcut.ShotcutTitleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** Quick replies: picking one in the chat, and managing categories and their messages. */
@RunWith(RobolectricTestRunner.class)
public class ShotcutTest extends BackendCase {
    /**
     * Returns the root view of the dialog owned by the DialogFragment under the given tag. The
     * wait checks getDialog as well as the fragment because the fragment can be found before its
     * Dialog is built, and reading its window then would throw a NullPointerException.
     */
    private static View dialogView(FragmentActivity activity, String tag) {
        TestBackend.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        // the doctor takes a moment to read and type
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The fragment is looked up again because the lambda above only tested it; the decor view
        // holds every view of the dialog, so callers can findViewById or search its text.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog()
                .getWindow().getDecorView();
    }

    /**
     * Builds one conversation: the doctor signs in with the given phone and gets a patient with
     * the given name who has sent one message, plus one quick-reply category holding one message,
     * and the chat with that patient is opened. Each test passes its own phone number, so each
     * test has its own doctor.
     */
    private static FollowupActivity chatWith(String name, String phone) {
        Store.Account doctor = FollowupScreens.signIn(phone, "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, name);
        FollowupHooks.addPatientMessage(server, doctor.doctorId, patient, 0, "你好");
        // The first string acts as the category and the second as its message: the later tests
        // look for the first in the manager list and for the second in the chat dialog.
        FollowupHooks.addQuickReplies(server, doctor.doctorId, "饮食", "忌辛辣生冷");
        return FollowupScreens.openChat(name);
    }

    @Test
    public void aQuickReplyPickedInTheChatFillsTheInput() {
        FollowupActivity chat = chatWith("周一", "13900000301");
        chat.findViewById(R.id.ll_shotcut).performClick();
        View dialog = dialogView(chat, "ShotcutDialog");
        // The replies show up in the dialog only after loading, so the text is awaited before it
        // is clicked.
        TestBackend.await(() -> TestBackend.find(dialog, "忌辛辣生冷") != null);
        FollowupScreens.clickText(dialog, "忌辛辣生冷");
        // Picking the reply must put exactly its text in the chat's input field.
        assertEquals("忌辛辣生冷", chat.inputView.getEditContent().getText().toString());
    }

    @Test
    public void aCategoryIsAddedFromTheDialogsManagerAndOpens() {
        // The manager reached from the chat dialog must list the seeded category; its add dialog
        // must refuse an empty title with a toast, and a typed title must reach the store and open
        // the new category's detail screen.
        FollowupActivity chat = chatWith("吴二", "13900000302");
        chat.findViewById(R.id.ll_shotcut).performClick();
        dialogView(chat, "ShotcutDialog").findViewById(R.id.tv_manager).performClick();
        ShotcutManagerActivity manager = TestBackend.follow(chat);
        TestBackend.await(() -> TestBackend.find(manager.findViewById(R.id.xrv_view), "饮食") != null);

        manager.findViewById(R.id.ll_shorcut).performClick();
        View add = dialogView(manager, "ShotcutAddDialog");
        add.findViewById(R.id.tv_sure).performClick();
        // The toast is read straight after the click, before any wait, so it is the one this click
        // produced.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // The condition is always true, so this call runs only for TestBackend.await's own
        // processing before the next input.
        TestBackend.await(() -> true);
        ((EditText) add.findViewById(R.id.et_title)).setText("作息");
        add.findViewById(R.id.tv_sure).performClick();
        // The store is checked before the started activity, so a failure shows which half of the
        // save did not happen.
        TestBackend.await(() -> server.store.list("quickReplyCategories").stream().anyMatch(c -> "作息".equals(c.get("name"))));
        TestBackend.await(() -> shadowOf(manager).peekNextStartedActivity() != null);
        ShotcutTitleDetailActivity detail = TestBackend.follow(manager);
        assertEquals("作息", FollowupScreens.text(detail, R.id.tv_shotcut_title));
    }

    @Test
    public void aMessageIsAddedToACategoryThroughTheEditor() {
        // Starts from the manager itself with one category and no patient; the new message must
        // reach the store and then show in the detail list once the editor's result is delivered.
        Store.Account doctor = FollowupScreens.signIn("13900000303", "王医生");
        FollowupHooks.addQuickReplies(server, doctor.doctorId, "复诊");
        FollowupScreens.start();
        ShotcutManagerActivity manager = Robolectric.buildActivity(ShotcutManagerActivity.class).setup().get();
        TestBackend.await(() -> TestBackend.find(manager.findViewById(R.id.xrv_view), "复诊") != null);
        FollowupScreens.clickText(manager.findViewById(R.id.xrv_view), "复诊");
        ShotcutTitleDetailActivity detail = TestBackend.follow(manager);

        detail.findViewById(R.id.ll_shorcut).performClick();
        // Peeking leaves the request in place for TestBackend.follow to take; the copy kept in
        // request supplies the intent that receiveResult needs later.
        TestBackend.await(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(detail).peekNextStartedActivityForResult();
        ShotcutEditContentActivity editor = TestBackend.follow(detail);
        editor.findViewById(R.id.tv_sure).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        TestBackend.await(() -> true);
        ((EditText) editor.findViewById(R.id.et_content)).setText("一周后复诊");
        editor.findViewById(R.id.tv_sure).performClick();
        // The editor finishing marks that it accepted the content; the store is checked only after
        // that.
        TestBackend.await(editor::isFinishing);
        assertTrue(server.store.list("quickReplyMessages").stream().anyMatch(m -> "一周后复诊".equals(m.get("content"))));
        // Robolectric does not hand a finished activity's result back by itself, so the editor's
        // result code and intent go to the detail screen explicitly; without this the new row
        // would never be listed.
        shadowOf(detail).receiveResult(request.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        TestBackend.await(() -> TestBackend.find(detail.findViewById(R.id.xlv_view), "一周后复诊") != null);
    }

    @Test
    public void savingAQuickReplyWhileChattingSendsNothingToThePatient() {
        // Saving a reply from a screen chain started in the chat must leave exactly one message
        // for this patient, the greeting chatWith seeded.
        FollowupActivity chat = chatWith("何三", "13900000304");
        chat.findViewById(R.id.ll_shotcut).performClick();
        dialogView(chat, "ShotcutDialog").findViewById(R.id.tv_manager).performClick();
        ShotcutManagerActivity manager = TestBackend.follow(chat);
        TestBackend.await(() -> TestBackend.find(manager.findViewById(R.id.xrv_view), "饮食") != null);
        FollowupScreens.clickText(manager.findViewById(R.id.xrv_view), "饮食");
        ShotcutTitleDetailActivity detail = TestBackend.follow(manager);
        detail.findViewById(R.id.ll_shorcut).performClick();
        TestBackend.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ShotcutEditContentActivity editor = TestBackend.follow(detail);
        ((EditText) editor.findViewById(R.id.et_content)).setText("少熬夜");
        editor.findViewById(R.id.tv_sure).performClick();
        TestBackend.await(editor::isFinishing);
        // One extra pass after the editor finishes lets a send caused by the save reach the store
        // before the messages are counted.
        TestBackend.await(() -> true);
        // Messages carry a userId rather than a name, so patientName resolves each one to its
        // patient before comparing.
        assertEquals(1, server.store.list("messages").stream().filter(m -> "何三".equals(patientName(m))).count());
    }

    /**
     * Finds the patient whose userId equals the message's and returns its userName, or null when
     * none matches, which makes the name comparison fail.
     */
    private static String patientName(Map<String, Object> message) {
        return server.store.list("patients").stream().filter(p -> p.get("userId").equals(message.get("userId")))
                .map(p -> (String) p.get("userName")).findFirst().orElse(null);
    }
}
