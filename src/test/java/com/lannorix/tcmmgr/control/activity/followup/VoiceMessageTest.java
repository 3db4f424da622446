/*
 * Robolectric tests of voice messages in the follow-up chat: holding the record button to send a
 * recording, refusing to send without the microphone permission or after a quick tap, and playing
 * a received voice message. The RecordingMediaRecorder shadow writes RECORDED to the output file
 * on stop, so the upload the app makes can be compared with known bytes. The backend is fetched
 * once for the class, and after each test settle and AudioPlayerManager.release run so no pending
 * work or player carries over.
 */
package com.lannorix.tcmmgr.control.activity.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import backend.BackendServer;
import backend.FollowupHooks;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.followup.audio.AudioPlayerManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VoiceMessageTest.RecordingMediaRecorder.class)
public class VoiceMessageTest {
    /**
     * Known bytes written as the recording; the first test looks for exactly these in the stored
     * upload.
     */
    private static final byte[] RECORDED = {5, 6, 7, 8};
    /**
     * Set once in backend() before any test runs, then read by every test of the class.
     */
    private static BackendServer server;

    /** The microphone: what the app records ends up in the file it named, as on a device. */
    @Implements(MediaRecorder.class)
    public static class RecordingMediaRecorder extends ShadowMediaRecorder {
        /**
         * Robolectric's recorder shadow makes no audio, so once the normal shadow stop has run,
         * the bytes are written to the path the app set as output, leaving a real file for the app
         * to upload.
         */
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try {
                Files.write(Paths.get(getOutputPath()), RECORDED);
            } catch (IOException e) {
                // stop cannot declare IOException, so a failed write is wrapped and surfaces as a
                // test failure.
                throw new IllegalStateException(e);
            }
        }
    }

    @BeforeClass
    public static void backend() {
        server = TestBackend.get();
    }

    /**
     * The tests read AudioPlayerManager's static player and paused fields directly, so release
     * runs after every test along with settling the backend.
     */
    @After
    public void settle() {
        TestBackend.settle();
        AudioPlayerManager.release();
    }

    @Test
    public void aHeldRecordButtonSendsAVoiceMessage() {
        Store.Account doctor = FollowupScreens.signIn("13900000131", "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "钱七");
        FollowupHooks.addPatientMessage(server, doctor.doctorId, patient, 0, "能发语音吗");
        // Permission is granted before the chat opens, so the first press starts recording instead
        // of showing the permission toast the second test expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // every recording plays for three seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));

        FollowupActivity chat = FollowupScreens.openChat("钱七");
        TestBackend.settle();
        // iv_switch brings up the record button, which must then be visible to take the touches.
        chat.findViewById(R.id.iv_switch).performClick();
        View record = chat.findViewById(R.id.recordButton);
        assertEquals(View.VISIBLE, record.getVisibility());
        // The down event starts the hold; the main looper then advances three seconds of simulated
        // time, matching the three-second MediaInfo, so the expected "3" agrees with both.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The release takes the current uptime as its event time, so it falls after the three
        // idled seconds.
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));

        // Sending is asynchronous, so the message is awaited before it is looked up; doctorId is
        // stored as a string, hence String.valueOf on both checks.
        TestBackend.await(() -> server.store.list("messages").stream().anyMatch(m -> Integer.valueOf(4).equals(m.get("category"))
                && String.valueOf(doctor.doctorId).equals(m.get("doctorId"))));
        Map<String, Object> sent = server.store.list("messages").stream().filter(m -> Integer.valueOf(4).equals(m.get("category"))
                && String.valueOf(doctor.doctorId).equals(m.get("doctorId"))).findFirst().get();
        assertEquals("3", sent.get("msgContent"));
        // For a voice message msgImages holds the uploaded file's name, which must match an upload
        // with exactly the recorded bytes.
        String fileName = (String) ((List<?>) sent.get("msgImages")).get(0);
        assertTrue(server.store.list("uploads").stream().anyMatch(u -> fileName.equals(u.get("fileName"))
                && Arrays.equals(RECORDED, (byte[]) u.get("bytes"))));
        TestBackend.await(() -> FollowupScreens.row(chat.findViewById(R.id.listview), "3 s") != null);
    }

    @Test
    public void noVoiceGoesOutWithoutTheMicrophoneOrFromAQuickTap() {
        Store.Account doctor = FollowupScreens.signIn("13900000134", "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "周九");
        FollowupHooks.addPatientMessage(server, doctor.doctorId, patient, 0, "在吗");
        FollowupActivity chat = FollowupScreens.openChat("周九");
        TestBackend.settle();
        chat.findViewById(R.id.iv_switch).performClick();
        View record = chat.findViewById(R.id.recordButton);

        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals("请先允许录音权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Both events carry time 0, so the recording lasts no time at all.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        // This always-true await gives any send started by the release a chance to run before the
        // store is checked for its absence.
        TestBackend.await(() -> true);
        assertTrue(server.store.list("messages").stream().noneMatch(m -> Integer.valueOf(4).equals(m.get("category"))
                && String.valueOf(doctor.doctorId).equals(m.get("doctorId"))));
    }

    @Test
    public void aTappedVoiceMessagePlays() {
        // A received category-4 message with content "2" and a file URL must show as a "2 s" row;
        // a tap must play that URL through AudioPlayerManager's player, and a second tap must
        // pause it.
        Store.Account doctor = FollowupScreens.signIn("13900000132", "王医生");
        Map<String, Object> patient = FollowupHooks.addPatient(server, doctor.doctorId, "孙八");
        String voice = server.rootUrl() + "/files/voice-sun.amr";
        FollowupHooks.addPatientMessage(server, doctor.doctorId, patient, 4, "2", voice);
        // ShadowMediaPlayer needs MediaInfo for a data source before it can prepare and play it;
        // the 2000 ms given here agree with the "2 s" label.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(2000, 0));

        FollowupActivity chat = FollowupScreens.openChat("孙八");
        ListView list = chat.findViewById(R.id.listview);
        TestBackend.await(() -> FollowupScreens.row(list, "2 s") != null);
        FollowupScreens.clickText(list, "2 s");
        TestBackend.await(() -> AudioPlayerManager.player != null && AudioPlayerManager.player.isPlaying());
        assertEquals(DataSource.toDataSource(voice), shadowOf(AudioPlayerManager.player).getDataSource());

        // A second tap on the same row pauses instead of restarting: paused is set and the player
        // is no longer playing.
        FollowupScreens.clickText(list, "2 s");
        assertTrue(AudioPlayerManager.paused);
        assertTrue(!AudioPlayerManager.player.isPlaying());
    }
}
