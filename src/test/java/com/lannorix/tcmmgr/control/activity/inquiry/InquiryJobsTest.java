/*
 * Robolectric tests of the inquiry-form screens, driving the app as a doctor against the test
 * backend: listing and deleting templates from the workroom tile, viewing one, building new ones
 * with fill-in and choice questions, setting the fee, sending a form from the chat, and opening
 * forms patients filled in. Helpers seed the store directly under its lock and open screens in a
 * fixed order: splash, main tabs, tile list, detail. openForResult and returnResult pass results
 * between activities by hand and are used as a pair on one started array. Every wait goes through
 * waitFor so a timeout reports the last toast.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.InquiryHooks;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.bean.InquiryTemplateResultVO;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.consilia.ConsiliaEditActivity;
import com.lannorix.tcmmgr.control.activity.eprescription.EPrescriptions;
import com.lannorix.tcmmgr.control.activity.welcome.SplashActivity;
import com.lannorix.tcmmgr.util.ActivityTransferHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InquiryJobsTest extends BackendCase {
    // ---- helpers ----

    /** The doctor's own template with one fill-in question and one single-choice question. */
    private static Map<String, Object> seedTemplate(Store.Account me, String name) {
        // Every id comes from server.store.nextId under the store's lock, and each option repeats
        // its question's itqId.
        synchronized (server.store) {
            Map<String, Object> fill = new LinkedHashMap<>();
            fill.put("itqId", String.valueOf(server.store.nextId()));
            // itqType 1 is the fill-in question and 2 the choice question, as the method's comment
            // and the tests treat them.
            fill.put("itqType", 1);
            fill.put("itqSort", 1);
            fill.put("itqQuestionContent", "睡眠如何");
            Map<String, Object> choice = new LinkedHashMap<>();
            choice.put("itqId", String.valueOf(server.store.nextId()));
            choice.put("itqType", 2);
            choice.put("itqSort", 2);
            choice.put("itqQuestionContent", "是否口干");
            List<Map<String, Object>> options = new ArrayList<>();
            for (String text : new String[] {"是", "否"}) {
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("iqiId", String.valueOf(server.store.nextId()));
                option.put("iqiItemContent", text);
                // Sort numbers count from 1, using the list's size before the add: the first
                // option gets 1, the second 2.
                option.put("iqiSort", options.size() + 1);
                option.put("itqId", choice.get("itqId"));
                options.add(option);
            }
            choice.put("interrogationQuestionItem", options);
            Map<String, Object> template = new LinkedHashMap<>();
            template.put("iteId", String.valueOf(server.store.nextId()));
            template.put("iteName", name);
            template.put("iteType", 2);
            // List.of gives an immutable list, so it is copied into an ArrayList that the store
            // can change.
            template.put("interrogationTemplateQuestionVOS", new ArrayList<>(List.of(fill, choice)));
            template.put("ownerId", me.doctorId);
            server.store.list("inquiryTemplates").add(template);
            // The map returned is the one now in the store, so callers read the generated ids from
            // it.
            return template;
        }
    }

    /**
     * Copies, under the store's lock, the entries of the named list whose ownerId equals the
     * doctor's id as an Integer, the type seedTemplate stores; callers get a snapshot they can
     * check again on each wait.
     */
    private static List<Map<String, Object>> mine(String list, Store.Account me) {
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (server.store) {
            for (Map<String, Object> item : server.store.list(list)) {
                if (Integer.valueOf(me.doctorId).equals(item.get("ownerId"))) {
                    found.add(item);
                }
            }
        }
        return found;
    }

    /**
     * Starts the app for a signed-in doctor, taps the workroom's inquiry-form tile (funcId 10) and
     * waits for the given number of list rows (templates and their two section headers).
     */
    private static InquiryFromHomeActivity openFromTile(int rows) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // follow can only take the main screen once the splash has started it, so that start is
        // awaited first.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainTabActivity main = TestBackend.follow(splash);
        InquiryFromHomeActivity home = EPrescriptions.openTile(main, 10);
        ListView list = home.findViewById(R.id.lv_inquiry_list);
        // rows counts templates plus two section headers: one seeded template gives 3 with the
        // template at position 2, and a doctor with no templates passes 0.
        waitFor(() -> list.getAdapter().getCount() == rows);
        return home;
    }

    private static InquiryTemplateDetailActivity openTemplate(InquiryFromHomeActivity home, int position) {
        ListView list = home.findViewById(R.id.lv_inquiry_list);
        // The click uses a freshly built row view with position and id equal; the await before
        // follow lets the click start the detail screen.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        waitFor(() -> true);
        InquiryTemplateDetailActivity detail = TestBackend.follow(home);
        RecyclerView questions = detail.findViewById(R.id.rv_detail);
        // The question list having an adapter is taken as the sign that the detail screen is
        // ready.
        waitFor(() -> questions.getAdapter() != null);
        return detail;
    }

    /** The screen the given one started for a result, opened as Android would. */
    private static <T extends Activity> T openForResult(Activity from, Class<T> type, ShadowActivity.IntentForResult[] started) {
        // getNextStartedActivityForResult takes the request off the queue; its intent is checked
        // against the expected class, kept in started[0] for returnResult, and used to build that
        // screen. Reusing the array overwrites the earlier request.
        waitFor(() -> true);
        started[0] = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started[0].intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0].intent).setup().get();
    }

    /** Hands the finished screen's result back to the one that started it. */
    private static void returnResult(Activity from, ShadowActivity.IntentForResult started, Activity finished) {
        // A screen that refused its input has not finished, and the last toast usually says why.
        assertTrue("not finished; last toast: " + ShadowToast.getTextOfLatestToast(), finished.isFinishing());
        // The finished screen's result code and data are delivered against the original request
        // intent, as Android would do on return.
        shadowOf(from).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        waitFor(() -> true);
    }

    /** Waits like TestBackend.await and tells the last toast when the app doesn't get there. */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        // A timeout from TestBackend.await arrives as an AssertionError; it is replaced by one
        // carrying the last toast's text, or null when no toast has shown.
        try {
            TestBackend.await(condition);
        } catch (AssertionError e) {
            throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** All text the user sees under the view, for checks of what shows. */
    private static String shown(View view) {
        StringBuilder text = new StringBuilder();
        // Visibility is checked on each TextView alone, so a visible TextView inside a hidden
        // parent still counts; EditTexts are TextViews and are included.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            text.append(((TextView) view).getText()).append('\n');
        }
        // Children are walked depth first in order, each visible text followed by a newline:
        // TextViews showing 是 and 否 under one parent give "是\n否\n".
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static void clickDialog(int button) {
        // Acts on the most recently shown dialog, which must be an androidx AlertDialog or the
        // cast fails; button is one of DialogInterface's BUTTON_ constants.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        waitFor(() -> true);
    }

    private static void chooseDialogItem(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item is clicked with a null view; position and id are both the item index.
        dialog.getListView().performItemClick(null, item, item);
        waitFor(() -> true);
    }

    // ---- jobs ----

    @Test
    public void theTileListsMyTemplatesAndALongPressDeletesOne() {
        // One seeded template gives three rows and hides the empty-state view; a long press on it,
        // the menu's first item and the confirm button must remove it from the store and leave the
        // two header rows.
        Store.Account me = TestBackend.signIn("13800001301", "王医生");
        seedTemplate(me, "失眠问诊");
        InquiryFromHomeActivity home = openFromTile(3);
        ListView list = home.findViewById(R.id.lv_inquiry_list);
        assertEquals(View.GONE, home.findViewById(R.id.ll_inquiry_no).getVisibility());
        assertEquals("失眠问诊", ((InquiryTemplateResultVO) list.getAdapter().getItem(2)).getIteName());

        // The listener is called directly with a null view, so only the position identifies the
        // row.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        chooseDialogItem(0);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> mine("inquiryTemplates", me).isEmpty());
        waitFor(() -> list.getAdapter().getCount() == 2);
    }

    @Test
    public void aTemplateShowsItsQuestionsAndCanBeDeleted() {
        // The detail screen must list both seeded questions; deleting asks for confirmation,
        // removes the template from the store and closes the screen.
        Store.Account me = TestBackend.signIn("13800001302", "王医生");
        seedTemplate(me, "失眠问诊");
        InquiryTemplateDetailActivity detail = openTemplate(openFromTile(3), 2);
        waitFor(() -> shown(detail.findViewById(R.id.rv_detail)).contains("是否口干"));
        assertTrue(shown(detail.findViewById(R.id.rv_detail)).contains("睡眠如何"));

        detail.findViewById(R.id.rl_delete).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> mine("inquiryTemplates", me).isEmpty());
        waitFor(detail::isFinishing);
    }

    @Test
    public void aNewTemplateWithAFillInQuestionIsSaved() {
        // A doctor with no templates builds one from the menu: the fill-in question comes back as
        // a result, a title typed in the first list row names the template, and saving must store
        // both and add the template's row at home.
        Store.Account me = TestBackend.signIn("13800001303", "王医生");
        InquiryFromHomeActivity home = openFromTile(0);
        shadowOf(home).clickMenuItem(R.id.inquiry_new);
        InquiryEditActivity edit = TestBackend.follow(home);

        edit.findViewById(R.id.rl_add_fill).performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        InquiryEditFillContentActivity fill = openForResult(edit, InquiryEditFillContentActivity.class, started);
        ((EditText) fill.findViewById(R.id.et_content)).setText("平时睡眠几小时");
        fill.findViewById(R.id.tv_sure).performClick();
        returnResult(edit, started[0], fill);

        RecyclerView questions = edit.findViewById(R.id.rv_inquiry_question_list);
        waitFor(() -> shown(questions).contains("平时睡眠几小时"));
        ((EditText) questions.getChildAt(0).findViewById(R.id.et_inquiry_title)).setText("睡眠问诊");
        edit.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> !mine("inquiryTemplates", me).isEmpty());
        Map<String, Object> saved = mine("inquiryTemplates", me).get(0);
        assertEquals("睡眠问诊", saved.get("iteName"));
        // The question list's toString is searched for the text, which finds it without relying on
        // the saved shape.
        assertTrue(saved.get("interrogationTemplateQuestionVOS").toString().contains("平时睡眠几小时"));
        waitFor(() -> ((ListView) home.findViewById(R.id.lv_inquiry_list)).getAdapter().getCount() == 3);
    }

    @Test
    public void aChoiceQuestionTakesItsOptions() {
        // Each tap on tv_add_choose adds one option row; both options must show on the edit screen
        // after the multi-choice box is ticked and the question saved.
        TestBackend.signIn("13800001304", "王医生");
        InquiryFromHomeActivity home = openFromTile(0);
        shadowOf(home).clickMenuItem(R.id.inquiry_new);
        InquiryEditActivity edit = TestBackend.follow(home);

        edit.findViewById(R.id.rl_add_choice).performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        InquiryEditChoiceContentActivity choice = openForResult(edit, InquiryEditChoiceContentActivity.class, started);
        ((EditText) choice.findViewById(R.id.et_question)).setText("是否口干");
        RecyclerView options = choice.findViewById(R.id.rlv_view);
        for (String option : new String[] {"是", "否"}) {
            choice.findViewById(R.id.tv_add_choose).performClick();
            waitFor(() -> true);
            ((EditText) options.getChildAt(options.getChildCount() - 1).findViewById(R.id.et_content)).setText(option);
        }
        choice.findViewById(R.id.cb_multi).performClick();
        waitFor(() -> true);
        choice.findViewById(R.id.tv_sure).performClick();
        returnResult(edit, started[0], choice);

        RecyclerView questions = edit.findViewById(R.id.rv_inquiry_question_list);
        waitFor(() -> shown(questions).contains("是否口干"));
        // The newlines from shown make these match whole texts, not parts of longer ones.
        assertTrue(shown(questions).contains("\n是\n") && shown(questions).contains("\n否\n"));
    }

    @Test
    public void theFeeDialogSetsTheFormsPrice() {
        // A seeded template starts out free; the fee dialog must reject 1001 with a toast and
        // accept 30, which then shows as ¥30.
        Store.Account me = TestBackend.signIn("13800001305", "王医生");
        seedTemplate(me, "失眠问诊");
        InquiryTemplateDetailActivity detail = openTemplate(openFromTile(3), 2);
        assertEquals("免费", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());

        detail.findViewById(R.id.rl_price).performClick();
        waitFor(() -> true);
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("InquirySettingFeeDialog");
        ((EditText) dialog.getDialog().findViewById(R.id.et_money)).setText("1001");
        dialog.getDialog().findViewById(R.id.tv_sure).performClick();
        // The toast is read straight after the click, so it is the one the rejected 1001 produced.
        assertEquals("设置的价格不合理！", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        ((EditText) dialog.getDialog().findViewById(R.id.et_money)).setText("30");
        dialog.getDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> true);
        assertEquals("¥30", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void fromTheChatACheckedFormGoesToThePatient() {
        // The chat's form picker is built directly from an intent carrying the value 1; with one
        // template its list has a single row and no headers. Sending with nothing checked must
        // toast, and after checking that row the send must close the screen.
        Store.Account me = TestBackend.signIn("13800001306", "王医生");
        seedTemplate(me, "失眠问诊");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainTabActivity main = TestBackend.follow(splash);
        InquiryFromChatActivity chat = Robolectric.buildActivity(InquiryFromChatActivity.class,
                ActivityTransferHelper.createIntent(main, InquiryFromChatActivity.class, Integer.valueOf(1))).setup().get();
        ListView list = chat.findViewById(R.id.lv_inquiry_list);
        waitFor(() -> list.getAdapter().getCount() == 1);

        chat.findViewById(R.id.tv_send_patient).performClick();
        assertEquals("请选中一条问诊单", ShadowToast.getTextOfLatestToast());
        // The first child exists because the adapter count of 1 was awaited.
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitFor(() -> true);
        chat.findViewById(R.id.tv_send_patient).performClick();
        assertTrue(chat.isFinishing());
    }

    /** A patient fills in the doctor's template; the form lists under filled forms and opens. */
    private static InquiryDetailActivity openFilledForm(Store.Account me, Map<String, String> answersByQuestion) throws Exception {
        // Answers are given by question text and turned into itqIds by matching each seeded
        // question's content; texts matching no question are dropped.
        Map<String, Object> template = seedTemplate(me, "失眠问诊");
        Map<String, Object> patient = InquiryHooks.addPatient(server, me.doctorId, "张三");
        List<?> questions = (List<?>) template.get("interrogationTemplateQuestionVOS");
        Map<String, String> answers = new LinkedHashMap<>();
        for (Map.Entry<String, String> answer : answersByQuestion.entrySet()) {
            for (Object question : questions) {
                if (answer.getKey().equals(((Map<?, ?>) question).get("itqQuestionContent"))) {
                    answers.put(String.valueOf(((Map<?, ?>) question).get("itqId")), answer.getValue());
                }
            }
        }
        // The patient's userId is passed to fillInquiry as a string.
        InquiryHooks.fillInquiry(server, me.doctorId, (String) template.get("iteId"), String.valueOf(patient.get("userId")),
                "张三", 1, 40, "失眠多梦", answers);

        InquiryFromHomeActivity home = openFromTile(3);
        home.findViewById(R.id.cv_done_inquiry).performClick();
        InquiryDoneActivity done = TestBackend.follow(home);
        RecyclerView forms = done.findViewById(R.id.rv_done_inquiry);
        waitFor(() -> shown(forms).contains("张三"));
        assertTrue(shown(forms).contains("失眠多梦"));
        // Rows are matched by their shown text rather than position; every row showing the
        // patient's name is clicked.
        for (int i = 0; i < forms.getChildCount(); i++) {
            if (shown(forms.getChildAt(i)).contains("张三")) {
                forms.getChildAt(i).performClick();
            }
        }
        InquiryDetailActivity detail = TestBackend.follow(done);
        // The form's detail screen counts as ready once the patient's name shows.
        waitFor(() -> shown(detail.findViewById(R.id.rv_detail)).contains("张三"));
        return detail;
    }

    @Test
    public void filledFormsFromPatientsAreListedAndOpen() throws Exception {
        Store.Account me = TestBackend.signIn("13800001307", "王医生");
        // The answer given to the fill-in question must appear on the detail screen of the filled
        // form.
        InquiryDetailActivity detail = openFilledForm(me, Map.of("睡眠如何", "每晚四小时"));
        waitFor(() -> shown(detail.findViewById(R.id.rv_detail)).contains("每晚四小时"));
    }

    @Test
    public void aFilledFormBecomesANewCase() throws Exception {
        Store.Account me = TestBackend.signIn("13800001308", "王医生");
        // With no answers, the patient's name and the text passed to fillInquiry must still carry
        // into the case editor opened by the third bottom button.
        InquiryDetailActivity detail = openFilledForm(me, Map.of());
        detail.findViewById(R.id.tv_bottom_three).performClick();
        ConsiliaEditActivity edit = TestBackend.follow(detail);
        assertTrue(shown(edit.getWindow().getDecorView()).contains("失眠多梦"));
        assertTrue(shown(edit.getWindow().getDecorView()).contains("张三"));
    }

    @Test
    public void theEditorsRefuseIncompleteQuestions() {
        // Three refusals in one flow: saving with no title, a fill-in question with no content,
        // and a choice question with one option; the choice editor must stay open.
        TestBackend.signIn("13800001309", "王医生");
        InquiryFromHomeActivity home = openFromTile(0);
        shadowOf(home).clickMenuItem(R.id.inquiry_new);
        InquiryEditActivity edit = TestBackend.follow(home);
        edit.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入问诊单标题", ShadowToast.getTextOfLatestToast());

        waitFor(() -> true);
        edit.findViewById(R.id.rl_add_fill).performClick();
        // The same array is reused: the refused fill editor never returns a result, so its request
        // is overwritten by the next one.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        InquiryEditFillContentActivity fill = openForResult(edit, InquiryEditFillContentActivity.class, started);
        fill.findViewById(R.id.tv_sure).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        waitFor(() -> true);
        edit.findViewById(R.id.rl_add_choice).performClick();
        InquiryEditChoiceContentActivity choice = openForResult(edit, InquiryEditChoiceContentActivity.class, started);
        ((EditText) choice.findViewById(R.id.et_question)).setText("是否口干");
        // Only one option row is added, one short of the two required.
        choice.findViewById(R.id.tv_add_choose).performClick();
        waitFor(() -> true);
        RecyclerView options = choice.findViewById(R.id.rlv_view);
        ((EditText) options.getChildAt(0).findViewById(R.id.et_content)).setText("是");
        choice.findViewById(R.id.tv_sure).performClick();
        assertEquals("选项至少为两个", ShadowToast.getTextOfLatestToast());
        assertTrue(!choice.isFinishing());
    }
}
