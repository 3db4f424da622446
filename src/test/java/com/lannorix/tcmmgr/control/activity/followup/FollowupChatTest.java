/*
 * Runs the follow-up chat screen against the test backend. It covers a patient's message and a
 * text answer, sending an album photo, an inquiry form and an emoji, typing an emoji after the
 * activity is recreated, deleting a sent message and opening a visit address card. Each test signs
 * in a doctor, seeds a patient and at least one message through FollowupHooks, and opens the chat
 * by the patient's name. It then checks the server's messages and uploads lists as well as the
 * rows in the chat's ListView.
 */
package com.lannorix.tcmmgr.control.activity.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import backend.FollowupHooks;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.inquiry.InquiryFromChatActivity;
import com.lannorix.tcmmgr.control.activity.me.diagnose.DiagnoseAddressDetailActivity;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FollowupChatTest extends BackendCase {
    @Test
    public void aPatientsMessageShowsAndTheDoctorAnswersWithText() {
        Store.Account doctor = FollowupScreens.signIn("13900000101", "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "张三");
        FollowupHooks.addPatientMessage(server, doctor.doctorId, patient, 0, "医生您好，我头痛");

        FollowupActivity chat = FollowupScreens.openChat("张三");
        ListView list = chat.findViewById(R.id.listview);
        TestBackend.await(() -> TestBackend.find(list, "医生您好，我头痛") != null);

        EditText input = chat.inputView.getEditContent();
        input.setText("多喝热水");
        chat.findViewById(R.id.tv_send).performClick();
        // A sent text must be stored on the server, shown in the list and cleared from the input.
        TestBackend.await(() -> server.store.list("messages").stream().anyMatch(m -> "多喝热水".equals(m.get("msgContent"))));
        TestBackend.await(() -> TestBackend.find(list, "多喝热水") != null);
        assertEquals("", input.getText().toString());
    }

    @Test
    public void aPhotoFromTheAlbumIsUploadedAndSent() throws Exception {
        Store.Account doctor = FollowupScreens.signIn("13900000102", "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "陈二");
        FollowupHooks.addPatientMessage(server, doctor.doctorId, patient, 0, "舌苔照片要吗");
        // Camera and media permissions are granted before the chat opens, so the test does not
        // have to answer a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        File photo = File.createTempFile("tongue", ".jpg");
        // A temp file with four known bytes; the same bytes must later reach the server's uploads.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});

        FollowupActivity chat = FollowupScreens.openChat("陈二");
        chat.findViewById(R.id.iv_show_dialog).performClick();
        // The second item of the attachment menu starts a picker for a result. The test answers it
        // with the file's path under SELECTED_PHOTOS.
        FollowupScreens.chooseItem(1);
        TestBackend.await(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        Intent picked = new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(List.of(photo.getPath())));
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);

        TestBackend.await(() -> server.store.list("messages").stream().anyMatch(m -> Integer.valueOf(3).equals(m.get("category"))));
        Map<String, Object> sent = server.store.list("messages").stream()
                .filter(m -> Integer.valueOf(3).equals(m.get("category"))).findFirst().get();
        // The first entry of the message's msgImages names the upload. The upload with that
        // fileName must hold exactly the file's four bytes.
        String fileName = (String) ((List<?>) sent.get("msgImages")).get(0);
        assertTrue(server.store.list("uploads").stream().anyMatch(u -> fileName.equals(u.get("fileName"))
                && Arrays.equals(new byte[]{1, 2, 3, 4}, (byte[]) u.get("bytes"))));
    }

    @Test
    public void anInquiryFormIsChosenAndSentToThePatient() {
        Store.Account doctor = FollowupScreens.signIn("13900000103", "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "蒋三");
        FollowupHooks.addPatientMessage(server, doctor.doctorId, patient, 0, "要填什么吗");
        FollowupHooks.addInquiryForm(server, doctor.doctorId, "9001", "初诊问诊单");

        FollowupActivity chat = FollowupScreens.openChat("蒋三");
        chat.findViewById(R.id.ll_inquiry).performClick();
        InquiryFromChatActivity forms = TestBackend.follow(chat);
        ListView list = forms.findViewById(R.id.lv_inquiry_list);
        TestBackend.await(() -> list.getChildCount() > 0);
        // Picking the first form and sending it must store a category 12 message whose content
        // contains the form id 9001.
        list.performItemClick(list.getChildAt(0), 0, 0);
        forms.findViewById(R.id.tv_send_patient).performClick();
        TestBackend.await(() -> server.store.list("messages").stream().anyMatch(m -> Integer.valueOf(12).equals(m.get("category"))
                && String.valueOf(m.get("msgContent")).contains("9001")));
    }

    @Test
    public void anEmojiFromThePanelIsSentWithTheText() {
        Store.Account doctor = FollowupScreens.signIn("13900000104", "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "沈四");
        FollowupHooks.addPatientMessage(server, doctor.doctorId, patient, 0, "谢谢医生");

        FollowupActivity chat = FollowupScreens.openChat("沈四");
        chat.findViewById(R.id.iv_emoji).performClick();
        View panel = chat.findViewById(R.id.ev_emoji);
        // The panel becomes visible at once, but its grid fills later, so its first cell is
        // awaited.
        assertEquals(View.VISIBLE, panel.getVisibility());
        TestBackend.await(() -> panel.findViewById(R.id.gv_emoji) != null
                && ((GridView) panel.findViewById(R.id.gv_emoji)).getChildCount() > 0);
        ((GridView) panel.findViewById(R.id.gv_emoji)).getChildAt(0).findViewById(R.id.ll_emoji).performClick();
        // Tapping the cell puts the emoji into the input. That text is then sent and must be
        // stored unchanged as msgContent.
        String emoji = chat.inputView.getEditContent().getText().toString();
        assertTrue(emoji.length() > 0);
        chat.findViewById(R.id.tv_send).performClick();
        TestBackend.await(() -> server.store.list("messages").stream().anyMatch(m -> emoji.equals(m.get("msgContent"))));
    }

    @Test
    public void anEmojiIsTypedAfterTheScreenTurns() {
        Store.Account doctor = FollowupScreens.signIn("13900000111", "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "钱七");
        FollowupHooks.addPatientMessage(server, doctor.doctorId, patient, 0, "谢谢医生");

        FollowupActivity chat = FollowupScreens.openChat("钱七");
        chat.findViewById(R.id.iv_emoji).performClick();
        TestBackend.await(() -> chat.findViewById(R.id.gv_emoji) != null);
        // recreate replaces this activity with a new instance, so chat no longer refers to the
        // shown screen. The resumed FollowupActivity is found through the lifecycle monitor
        // instead.
        chat.recreate();
        TestBackend.await(() -> true);
        FollowupActivity turned = (FollowupActivity) ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED).stream().filter(a -> a instanceof FollowupActivity).findFirst().get();
        turned.findViewById(R.id.iv_emoji).performClick();
        TestBackend.await(() -> turned.findViewById(R.id.gv_emoji) != null
                && ((GridView) turned.findViewById(R.id.gv_emoji)).getChildCount() > 0);
        ((GridView) turned.findViewById(R.id.gv_emoji)).getChildAt(0).findViewById(R.id.ll_emoji).performClick();
        // The new instance's emoji panel must still insert text.
        assertTrue(turned.inputView.getEditContent().getText().length() > 0);
    }

    @Test
    public void aSentMessageIsDeletedFromItsMenu() {
        Store.Account doctor = FollowupScreens.signIn("13900000105", "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "韦五");
        FollowupHooks.addPatientMessage(server, doctor.doctorId, patient, 0, "好的");
        // Deleting this doctor message must remove this very map from the server's messages list.
        Map<String, Object> mine = FollowupHooks.addDoctorMessage(server, doctor.doctorId, patient, 2, "记得复诊");

        FollowupActivity chat = FollowupScreens.openChat("韦五");
        ListView list = chat.findViewById(R.id.listview);
        TestBackend.await(() -> TestBackend.find(list, "记得复诊") != null);
        FollowupScreens.longClickText(list, "记得复诊");
        // The long press opens the message menu, and its second item deletes.
        FollowupScreens.chooseItem(1);
        TestBackend.await(() -> !server.store.list("messages").contains(mine));
        TestBackend.await(() -> TestBackend.find(list, "记得复诊") == null);
    }

    @Test
    public void aVisitAddressCardOpensTheAddressPage() {
        Store.Account doctor = FollowupScreens.signIn("13900000106", "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "昌六");
        FollowupHooks.addPatientMessage(server, doctor.doctorId, patient, 0, "在哪里看诊");
        FollowupHooks.addDoctorMessage(server, doctor.doctorId, patient, 10, "");

        FollowupActivity chat = FollowupScreens.openChat("昌六");
        ListView list = chat.findViewById(R.id.listview);
        // An empty doctor message of category 10 follows the patient's. Both rows must be shown
        // before the last row, this card, is clicked.
        TestBackend.await(() -> list.getChildCount() >= 2);
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_content).performClick();
        // Clicking the card's content must start the address detail screen.
        assertEquals(DiagnoseAddressDetailActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }
}
