/*
 * Checks the chat's handling of medication-feedback messages, which use category 11 in both
 * directions. A patient's category-11 message carries the filled form as JSON and opens the
 * read-only feedback page. A doctor's own category-11 message opens the request form, and because
 * that request was already sent, the form's send button is hidden.
 */
package com.lannorix.tcmmgr.control.activity.followup;

import static org.junit.Assert.assertEquals;

import android.view.View;

import backend.FollowupHooks;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.followup.feedback.TakeMedicineFeedbackActivity;
import com.lannorix.tcmmgr.control.activity.followup.feedback.TakeMedicineFeedbackSendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Medication feedback in the chat: the patient's answer, and the doctor's request form. */
@RunWith(RobolectricTestRunner.class)
public class FollowupFeedbackTest extends BackendCase {
    @Test
    public void thePatientsMedicationFeedbackOpensFromTheChat() {
        Store.Account doctor = FollowupScreens.signIn("13900000501", "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "褚十");
        // The body is the JSON form the feedback page parses. dfbDays 3 and dfbFeel are joined
        // into the status line "服药3天后好转"; dfbSymptom goes to the second improvement field.
        FollowupHooks.addPatientMessage(server, doctor.doctorId, patient, 11,
                "{\"dfbDate\":\"2026-12-14\",\"dfbDays\":3,\"dfbFeel\":\"好转\",\"dfbImprove\":\"睡眠改善\","
                        + "\"dfbDeteriorate\":\"无\",\"dfbSymptom\":\"口干\",\"dfbPic\":[]}");

        FollowupActivity chat = FollowupScreens.openChat("褚十");
        TestBackend.await(() -> TestBackend.find(chat.findViewById(R.id.listview), "患者服药反馈") != null);
        FollowupScreens.clickText(chat.findViewById(R.id.listview), "患者服药反馈");
        TakeMedicineFeedbackActivity feedback = TestBackend.follow(chat);
        TestBackend.await(() -> FollowupScreens.text(feedback, R.id.tv_status).equals("服药3天后好转"));
        assertEquals("睡眠改善", FollowupScreens.text(feedback, R.id.tv_improve));
        assertEquals("口干", FollowupScreens.text(feedback, R.id.tv_improve_add));
    }

    @Test
    public void theDoctorsFeedbackRequestShowsTheFormWithoutResending() {
        Store.Account doctor = FollowupScreens.signIn("13900000502", "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "卫一");
        FollowupHooks.addPatientMessage(server, doctor.doctorId, patient, 0, "药吃完了");
        // A doctor-side category-11 message with an empty body stands for a feedback request
        // already sent. The preceding patient text gives the chat a thread to open.
        FollowupHooks.addDoctorMessage(server, doctor.doctorId, patient, 11, "");

        FollowupActivity chat = FollowupScreens.openChat("卫一");
        TestBackend.await(() -> TestBackend.find(chat.findViewById(R.id.listview), "服药反馈") != null);
        FollowupScreens.clickText(chat.findViewById(R.id.listview), "服药反馈");
        TakeMedicineFeedbackSendActivity form = TestBackend.follow(chat);
        // Hiding the send button is what keeps the doctor from sending the same request twice.
        assertEquals(View.GONE, form.findViewById(R.id.btn_send_patient).getVisibility());
    }
}
