/*
 * Tests the doctor's "me" tab: the homepage link, profile fields, specialties, certification,
 * favourites, welfare activities and announcements. Each test signs in through MeScreens with its
 * own phone number, opens a screen from the me tab or one of its tiles by number, and drives it
 * with clicks, dialogs and menu items. Results are checked on the signed-in Store.Account's fields
 * and profile map, on lists in the server store, or on toasts for refused input. Accounts start
 * named 周医生, which some tests rely on.
 */
package com.lannorix.tcmmgr.control.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import backend.MeHooks;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.patient.ActivityDetailActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MeJobsTest extends BackendCase {
    private static DoctorEditActivity openProfile() {
        // Tile 52 opens the profile editor used by the sex, title, name, introduction and
        // specialty tests.
        return MeScreens.openTile(MeScreens.meTab(), 52);
    }

    @Test
    public void theHeaderOpensMyHomepageAsPatientsSeeIt() {
        Store.Account me = MeScreens.signIn("13800001510");
        MainTabActivity main = MeScreens.meTab();
        TextView name = main.findViewById(R.id.me_name);
        // The header is clicked only after the account's name has loaded into it.
        TestBackend.await(() -> "周医生".equals(name.getText().toString()));
        main.findViewById(R.id.rl_user_info).performClick();
        MeActivity page = TestBackend.follow(main);
        WebView web = page.findViewById(R.id.mWebView);
        // The homepage web view must load a URL carrying this doctor's id.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("doctorId=" + me.doctorId));
    }

    @Test
    public void theProfileSavesMySex() {
        Store.Account me = MeScreens.signIn("13800001511");
        DoctorEditActivity edit = openProfile();
        edit.findViewById(R.id.edit_sex).performClick();
        // The dialog option is matched by the woman string resource. The profile then shows 女, and
        // the account's sex field becomes 2.
        MeScreens.tapInDialog(edit.getString(R.string.woman));
        TextView sex = edit.findViewById(R.id.edit_sex_name);
        TestBackend.await(() -> "女".equals(sex.getText().toString()));
        assertEquals(2, me.sex);
    }

    @Test
    public void theProfileSavesMyTitle() {
        Store.Account me = MeScreens.signIn("13800001522");
        DoctorEditActivity edit = openProfile();
        edit.findViewById(R.id.edit_level).performClick();
        TestBackend.await(() -> true);
        MeScreens.tapInDialog(edit.getString(R.string.chief_physician));
        TextView level = edit.findViewById(R.id.edit_level_content);
        TestBackend.await(() -> edit.getString(R.string.chief_physician).equals(level.getText().toString()));
        // The chosen title must appear both in the profile row and on the account. Both checks use
        // the same string resource.
        TestBackend.await(() -> edit.getString(R.string.chief_physician).equals(me.title));
    }

    @Test
    public void theNameEditorSavesMyRealName() {
        Store.Account me = MeScreens.signIn("13800001512");
        DoctorEditActivity edit = openProfile();
        edit.findViewById(R.id.edit_name).performClick();
        DoctorNameEdit nameEdit = TestBackend.follow(edit);
        ((EditText) nameEdit.findViewById(R.id.doctor_name_edit)).setText("周仲景");
        shadowOf(nameEdit).clickMenuItem(R.id.save);
        // Waits until the name is saved on the account and the editor has closed itself.
        TestBackend.await(() -> "周仲景".equals(me.name) && nameEdit.isFinishing());
    }

    @Test
    public void anEmptyNameIsRefused() {
        Store.Account me = MeScreens.signIn("13800001513");
        DoctorEditActivity edit = openProfile();
        edit.findViewById(R.id.edit_name).performClick();
        DoctorNameEdit nameEdit = TestBackend.follow(edit);
        ((EditText) nameEdit.findViewById(R.id.doctor_name_edit)).setText(" ");
        shadowOf(nameEdit).clickMenuItem(R.id.save);
        assertTrue(MeScreens.toasted("真实姓名不能为空"));
        assertEquals("周医生", me.name);
    }

    @Test
    public void theIntroductionIsSaved() {
        Store.Account me = MeScreens.signIn("13800001514");
        DoctorEditActivity edit = openProfile();
        edit.findViewById(R.id.rl_simple_introduce).performClick();
        IntroductionEditActivity intro = TestBackend.follow(edit);
        ((EditText) intro.findViewById(R.id.introduction_edit)).setText("擅长调理脾胃");
        intro.findViewById(R.id.tv_sure).performClick();
        TestBackend.await(intro::isFinishing);
        // The introduction text is stored under the profile key education.
        assertEquals("擅长调理脾胃", me.profile.get("education"));
        assertEquals("擅长调理脾胃", me.profile.get("education"));
    }

    @Test
    public void chosenSpecialtiesAreOrderedAndSaved() {
        Store.Account me = MeScreens.signIn("13800001515");
        DoctorEditActivity edit = openProfile();
        TextView counts = edit.findViewById(R.id.good_at);
        // The counter reads 0 of 10 before anything is chosen. The wait also confirms that the
        // profile has loaded.
        TestBackend.await(() -> "擅长 (0/10)".contentEquals(counts.getText()));
        edit.findViewById(R.id.rl_good_at).performClick();
        GoodAtActivity goodAt = TestBackend.follow(edit);
        TestBackend.await(() -> TestBackend.find(goodAt.findViewById(R.id.myViewGroup), "胃痛") != null);
        ((CheckBox) TestBackend.find(goodAt.findViewById(R.id.myViewGroup), "胃痛")).setChecked(true);
        shadowOf(goodAt).clickMenuItem(R.id.next);
        GoodAtDragSortActivity sort = TestBackend.follow(goodAt);
        // The sort screen is saved without moving anything, so the one checked specialty is saved
        // as a one-element list.
        shadowOf(sort).clickMenuItem(R.id.save);
        TestBackend.await(() -> me.profile.get("diseaseNameList") != null);
        assertEquals(List.of("胃痛"), me.profile.get("diseaseNameList"));
    }

    @Test
    public void nextWithoutASpecialtyIsRefused() {
        MeScreens.signIn("13800001516");
        DoctorEditActivity edit = openProfile();
        edit.findViewById(R.id.rl_good_at).performClick();
        GoodAtActivity goodAt = TestBackend.follow(edit);
        TestBackend.await(() -> true);
        // Pressing next with no box checked must stop on the chooser with a toast.
        shadowOf(goodAt).clickMenuItem(R.id.next);
        assertTrue(MeScreens.toasted("请选择擅长的内容!"));
    }

    @Test
    public void certificationShowsTheSampleAndWantsTwoPhotos() {
        Store.Account me = MeScreens.signIn("13800001517");
        // With status set to 3, the certification entry on the me tab becomes visible. The test
        // waits for that before clicking it.
        me.status = 3;
        MainTabActivity main = MeScreens.meTab();
        TestBackend.await(() -> main.findViewById(R.id.me_auth_layout).isShown());
        main.findViewById(R.id.me_auth_layout).performClick();
        TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        DoctorAuthActivity auth = TestBackend.follow(main);
        // Submitting before any photo is picked is refused with the upload-picture toast.
        auth.findViewById(R.id.btn_submit).performClick();
        assertTrue(MeScreens.toasted(auth.getString(R.string.please_upload_picture)));
        auth.findViewById(R.id.tv_upload_example).performClick();
        assertTrue(TestBackend.follow(auth) instanceof DoctorAuthExampleActivity);
    }

    @Test
    public void aFavouriteIsListedAndCancelled() {
        Store.Account me = MeScreens.signIn("13800001518");
        List<Map<String, Object>> favorites = server.store.list("webFavorites");
        // The favourite is added under the store lock and owned by this doctor. The list reference
        // is kept to check the removal.
        synchronized (server.store) {
            favorites.add(new LinkedHashMap<>(Map.of("ownerId", me.doctorId, "webFavoritesContent", "h1",
                    "webFavoritesType", 2, "webFavoritesTitle", "春季养生", "createDate", 1L, "playOrReadCount", 3)));
        }
        FavoritesActivity screen = MeScreens.openTile(MeScreens.meTab(), 54);
        RecyclerView list = screen.findViewById(R.id.iRecyclerView);
        TestBackend.await(() -> TestBackend.find(list, "春季养生") != null);
        MeScreens.rowAt(list, 0).performLongClick();
        // Item 0 of the long-press dialog cancels the favourite. Success means no favourite owned
        // by this doctor is left.
        MeScreens.tapItemInDialog(0);
        TestBackend.await(() -> favorites.stream().noneMatch(f -> f.get("ownerId").equals(me.doctorId)));
    }

    @Test
    public void aWelfareActivityOpensItsPage() {
        MeScreens.signIn("13800001519");
        // The seeded activity's activityId must appear in the URL its detail page loads.
        Map<String, Object> activity = MeHooks.addActivity(server, "1", "义诊周", "");
        ActivityListActivity screen = MeScreens.openTile(MeScreens.meTab(), 4);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        TestBackend.await(() -> list.getAdapter().getItemCount() > 0);
        MeScreens.rowAt(list, 0).performClick();
        ActivityDetailActivity detail = TestBackend.follow(screen);
        WebView web = detail.findViewById(R.id.mWebView);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("activityId=" + activity.get("activityId")));
    }

    @Test
    public void anAnnouncementIsPublishedAndDeleted() {
        Store.Account me = MeScreens.signIn("13800001520");
        AnnouncementActivity screen = MeScreens.openTile(MeScreens.meTab(), 12);
        // The announcement screen wraps a RecyclerView, and the first one inside is used. Row 0 is
        // the header holding the date picker, content field and add button.
        RecyclerView list = TestBackend.first(screen.findViewById(R.id.ultimate_recycler_view), RecyclerView.class);
        View header = MeScreens.rowAt(list, 0);
        header.findViewById(R.id.end_date).performClick();
        // The end date must be confirmed before publishing, since the test without a date is
        // refused for it.
        MeScreens.confirmDialog();
        EditText content = header.findViewById(R.id.content);
        content.requestFocus();
        content.setText("下周一停诊");
        header.findViewById(R.id.announcement_add).performClick();
        List<Map<String, Object>> notices = server.store.list("doctorNotices");
        // After publishing, the list holds the header plus one notice. The store holds exactly one
        // notice for this doctor, and the content field is cleared.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(1, notices.stream().filter(n -> n.get("ownerId").equals(me.doctorId)).count());
        assertEquals("", content.getText().toString());

        // Row 1 is the published notice. Its delete asks for confirmation before the store entry
        // goes.
        MeScreens.rowAt(list, 1).findViewById(R.id.delete).performClick();
        MeScreens.confirmDialog();
        TestBackend.await(() -> notices.stream().noneMatch(n -> n.get("ownerId").equals(me.doctorId)));
    }

    @Test
    public void anAnnouncementWithoutContentIsRefused() {
        MeScreens.signIn("13800001521");
        AnnouncementActivity screen = MeScreens.openTile(MeScreens.meTab(), 12);
        View header = MeScreens.rowAt(TestBackend.first(screen.findViewById(R.id.ultimate_recycler_view), RecyclerView.class), 0);
        // The end date is set here so that the refusal can only come from the empty content.
        header.findViewById(R.id.end_date).performClick();
        MeScreens.confirmDialog();
        header.findViewById(R.id.announcement_add).performClick();
        assertTrue(MeScreens.toasted("请填写公告内容"));
    }

    @Test
    public void announcementTextTypedBeforeARefreshStaysShown() {
        MeScreens.signIn("13800001529");
        AnnouncementActivity screen = MeScreens.openTile(MeScreens.meTab(), 12);
        RecyclerView list = TestBackend.first(screen.findViewById(R.id.ultimate_recycler_view), RecyclerView.class);
        EditText content = MeScreens.rowAt(list, 0).findViewById(R.id.content);
        content.requestFocus();
        content.setText("下周一停诊");
        // Publishing without an end date is refused, which leaves the typed text in the header.
        // The refresh must not wipe that text.
        MeScreens.rowAt(list, 0).findViewById(R.id.announcement_add).performClick();
        assertTrue(MeScreens.toasted("请选择截止日期"));
        screen.onRefresh();
        TestBackend.settle();
        assertEquals("下周一停诊", ((EditText) MeScreens.rowAt(list, 0).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void aRefreshingAnnouncementListStopsShowingTheRowsItCleared() {
        Store.Account me = MeScreens.signIn("13800001524");
        synchronized (server.store) {
            // Seeds one notice with both dates at 0 so the list starts with the header plus this
            // row.
            server.store.list("doctorNotices").add(new LinkedHashMap<>(Map.of("noticeId", "1", "ownerId", me.doctorId,
                    "content", "下周一停诊", "startDate", 0L, "endDate", 0L)));
        }
        AnnouncementActivity screen = MeScreens.openTile(MeScreens.meTab(), 12);
        RecyclerView list = TestBackend.first(screen.findViewById(R.id.ultimate_recycler_view), RecyclerView.class);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        View row = MeScreens.rowAt(list, 1);
        assertTrue(row.isShown());
        // the server is slow to answer the refresh: a row still shown would delete or copy a notice the screen dropped
        synchronized (server.store) {
            screen.onRefresh();
            TestBackend.await(() -> !row.isShown());
        }
    }

    @Test
    public void certificationUploadsTwoPhotos() throws Exception {
        Store.Account me = MeScreens.signIn("13800001523");
        me.status = 3;
        MainTabActivity main = MeScreens.meTab();
        TestBackend.await(() -> main.findViewById(R.id.me_auth_layout).isShown());
        main.findViewById(R.id.me_auth_layout).performClick();
        TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        DoctorAuthActivity auth = TestBackend.follow(main);
        // All camera and media permissions are granted before the upload tap, so the test expects
        // that tap to start the photo picker.
        shadowOf(auth.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        auth.findViewById(R.id.auth_upload_img).performClick();
        TestBackend.await(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Intent picker = shadowOf(auth).getNextStartedActivity();
        ArrayList<String> photos = new ArrayList<>();
        // Two small 40 by 30 PNG files are written to the cache directory. Their paths are
        // returned to the certification screen as the picker's SELECTED_PHOTOS result.
        for (String name : new String[] {"front.png", "back.png"}) {
            File photo = new File(auth.getCacheDir(), name);
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(photo.getPath());
        }
        shadowOf(auth).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        TestBackend.await(() -> true);
        auth.findViewById(R.id.btn_submit).performClick();
        // A successful submit moves the account from status 3 to 2 and closes the screen. Both
        // photos must be stored as imageOne and imageTwo.
        TestBackend.await(() -> me.status == 2 && auth.isFinishing());
        assertTrue(me.profile.get("imageOne") != null && me.profile.get("imageTwo") != null);
    }
}
