/*
 * Exercises group sending from the history screen, which is built directly. Its create button
 * leads to the patient chooser. From there either two picked patients or a patient group lead to
 * the composer, and sending writes one message per recipient into the store. The test then checks
 * that the history lists the send. Patient groups are seeded straight into server.store under its
 * lock, before the screens start.
 */
package com.lannorix.tcmmgr.control.activity.followup;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import backend.FollowupHooks;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.followup.group.GroupChooseGroupActivity;
import com.lannorix.tcmmgr.control.activity.followup.group.GroupChoosePatientActivity;
import com.lannorix.tcmmgr.control.activity.followup.group.GroupSendActivity;
import com.lannorix.tcmmgr.control.activity.followup.group.GroupSendMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Group sends: nothing in the app starts this cluster, so the test opens its history screen directly. */
@RunWith(RobolectricTestRunner.class)
public class GroupSendTest extends BackendCase {
    @Test
    public void aTextIsSentToTwoChosenPatientsAndShowsInTheHistory() {
        // Both patients are seeded before start(), since the chooser loads its list from the
        // server when it opens.
        Store.Account doctor = FollowupScreens.signIn("13900000601", "王医生");
        Map<String, Object> first = FollowupHooks.addPatient(server, doctor.doctorId, "韩一");
        Map<String, Object> second = FollowupHooks.addPatient(server, doctor.doctorId, "杨二");
        FollowupScreens.start();
        GroupSendActivity history = Robolectric.buildActivity(GroupSendActivity.class).setup().get();
        history.findViewById(R.id.tv_create).performClick();
        GroupChoosePatientActivity choose = TestBackend.follow(history);
        // The second name is awaited, so the whole list has loaded before any tap.
        TestBackend.await(() -> TestBackend.find(choose.findViewById(R.id.lv_patient), "杨二") != null);

        FollowupScreens.clickText(choose.findViewById(R.id.lv_patient), "韩一");
        // Going on with a single patient is refused with a toast and leaves the chooser open, so
        // more than one recipient is required.
        choose.findViewById(R.id.tv_next).performClick();
        assertEquals(choose.getString(R.string.group_two_people), ShadowToast.getTextOfLatestToast());
        // The condition is already true; this is a plain await call between the toast check and
        // the next tap.
        TestBackend.await(() -> true);
        FollowupScreens.clickText(choose.findViewById(R.id.lv_patient), "杨二");
        choose.findViewById(R.id.tv_next).performClick();
        GroupSendMessageActivity compose = TestBackend.follow(choose);

        ((EditText) compose.findViewById(R.id.edit_content)).setText("冬季注意保暖");
        compose.findViewById(R.id.tv_send).performClick();
        TestBackend.await(() -> "群发成功".equals(ShadowToast.getTextOfLatestToast()));
        // Each recipient must get exactly one copy, so a duplicate send would fail the count.
        for (Map<String, Object> patient : java.util.List.of(first, second)) {
            assertEquals(1, server.store.list("messages").stream().filter(m -> patient.get("userId").equals(m.get("userId"))
                    && "冬季注意保暖".equals(m.get("msgContent"))).count());
        }
        // The history activity stays alive underneath and refreshes after the send, so the new
        // content shows in its list.
        TestBackend.await(() -> TestBackend.find(history.findViewById(R.id.xrv_view), "冬季注意保暖") != null);
    }

    @Test
    public void recipientsArePickedByPatientGroup() {
        Store.Account doctor = FollowupScreens.signIn("13900000602", "王医生");
        Map<String, Object> first = FollowupHooks.addPatient(server, doctor.doctorId, "朱一");
        Map<String, Object> second = FollowupHooks.addPatient(server, doctor.doctorId, "秦二");
        // A group links patients through their durId values, not their userId. The list is
        // mutable, as the server may change it.
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("doctorId", String.valueOf(doctor.doctorId));
        group.put("dgpId", server.store.nextId());
        group.put("dgpName", "失眠组");
        group.put("durIds", new ArrayList<>(List.of(first.get("durId"), second.get("durId"))));
        synchronized (server.store) {
            server.store.list("patientGroups").add(group);
        }
        FollowupScreens.start();
        GroupSendActivity history = Robolectric.buildActivity(GroupSendActivity.class).setup().get();
        history.findViewById(R.id.tv_create).performClick();
        GroupChoosePatientActivity choose = TestBackend.follow(history);
        TestBackend.await(() -> choose.findViewById(R.id.rl_group) != null);
        choose.findViewById(R.id.rl_group).performClick();
        GroupChooseGroupActivity groups = TestBackend.follow(choose);

        // The group row shows the name with its member count in full-width parentheses, here 2
        // from the two durIds.
        TestBackend.await(() -> TestBackend.find(groups.findViewById(R.id.xrv_view), "失眠组（2）") != null);
        FollowupScreens.clickText(groups.findViewById(R.id.xrv_view), "失眠组（2）");
        groups.findViewById(R.id.tv_next).performClick();
        GroupSendMessageActivity compose = TestBackend.follow(groups);
        // Choosing the group passes both members on to the composer, whose header counts them.
        assertEquals("群发消息给2位病人：", FollowupScreens.text(compose, R.id.tv_number));
    }
}
