/*
 * Robolectric tests of the inquiry template's detail screen: the fee dialog's help link opening
 * the fee help page, and sharing the form to WeChat reporting failure. Both begin in openTemplate,
 * which adds one template owned by the signed-in doctor, starts the app from the splash screen,
 * opens the workroom's inquiry-form tile and taps that template, so each test starts on a settled
 * detail screen.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.eprescription.EPrescriptions;
import com.lannorix.tcmmgr.control.activity.welcome.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InquiryFeeHelpTest extends BackendCase {
    /** Starts the app for the doctor and opens the own template from the workroom's inquiry-form tile. */
    private static InquiryTemplateDetailActivity openTemplate(String phone) {
        Store.Account me = TestBackend.signIn(phone, "王医生");
        // The template is added inside synchronized(server.store), the same lock these tests hold
        // wherever they write to the store.
        synchronized (server.store) {
            Map<String, Object> template = new LinkedHashMap<>();
            template.put("iteId", String.valueOf(server.store.nextId()));
            template.put("iteName", "复诊问诊");
            // iteType 2 is the value InquiryJobsTest's seedTemplate also gives a doctor's own
            // template; ownerId ties it to the signed-in doctor.
            template.put("iteType", 2);
            template.put("ownerId", me.doctorId);
            server.store.list("inquiryTemplates").add(template);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestBackend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainTabActivity main = TestBackend.follow(splash);
        // Tile 10 is the workroom's inquiry-form tile.
        InquiryFromHomeActivity home = EPrescriptions.openTile(main, 10);
        ListView list = home.findViewById(R.id.lv_inquiry_list);
        // Three rows are the one template below two section headers, which puts the template at
        // position 2.
        TestBackend.await(() -> list.getAdapter().getCount() == 3);
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        TestBackend.await(() -> true);
        // The click starts the detail screen; follow builds it, and settle lets its loading finish
        // before the screen is returned.
        InquiryTemplateDetailActivity detail = TestBackend.follow(home);
        TestBackend.settle();
        return detail;
    }

    @Test
    public void theFeeDialogsHelpEntryOpensTheFeeHelp() {
        // The price row shows the fee dialog tagged InquirySettingFeeDialog, whose help link must
        // open the fee help screen with its title and a visible toolbar.
        InquiryTemplateDetailActivity detail = openTemplate("13800001321");
        detail.findViewById(R.id.rl_price).performClick();
        TestBackend.await(() -> true);
        // The fragment is looked up only after an await pass, because the click adds it through a
        // fragment transaction rather than at once.
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("InquirySettingFeeDialog");
        dialog.getDialog().findViewById(R.id.tv_fee_question).performClick();
        InquiryFeeHelpActivity help = TestBackend.follow(detail);
        assertEquals("问诊费用说明", ((TextView) help.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, help.findViewById(R.id.toolbar).getVisibility());
    }

    /** The share stand-in has no WeChat: sharing the form reports that it failed. */
    @Test
    public void sharingAFormToWeChatReportsThatItFailed() {
        InquiryTemplateDetailActivity detail = openTemplate("13800001322");
        detail.findViewById(R.id.tv_send_wechat).performClick();
        // Only the toast's fixed ending is checked, so any text in front of it does not matter.
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().endsWith("分享失败啦"));
    }
}
