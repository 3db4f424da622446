/*
 * Opens the patient page from an editor written again from a record and checks its hide-fee hint.
 * The hint becomes visible, tapping it opens the introduction page whose WebView loads a URL
 * ending in /web/add-price-tip, and the close icon hides it (GONE).
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The hint of the patient page about the clinic fee hidden in the drug price. */
@RunWith(RobolectricTestRunner.class)
public class HideFeeTest extends BackendCase {
    @Test
    public void theHintOpensTheFeeIntroductionAndCanBeClosed() {
        MainTabActivity main = EPrescriptions.home("13800015601", 75);
        // Submits one prescription, so the records tile holds a single record for openFromRecords
        // to open.
        EPrescriptions.submit(EPrescriptions.doctor, "周八", "胃痛", 14, List.of(EPrescriptions.herb("401", "协定方三号", 1, 50)));
        ElectronPreviewActivity preview = ElectronPreviewTest.openFromRecords(main);
        TextView diagnosis = preview.findViewById(R.id.tv_clinical_diagnosis);
        // Waits for the record to load before tapping, so the editor is opened from loaded data.
        TestBackend.await(() -> diagnosis.getText().length() > 0);
        preview.findViewById(R.id.tv_bottom_four).performClick();
        ElectronPrescriptionActivity editor = TestBackend.follow(preview);
        editor.findViewById(R.id.rl_patient_info).performClick();
        ElecPatientInfoActivity patient = TestBackend.follow(editor);
        View hint = patient.findViewById(R.id.ll_hide_fee_hint);
        // The hint's visibility is decided asynchronously, so the test waits for VISIBLE before
        // tapping it.
        TestBackend.await(() -> hint.getVisibility() == View.VISIBLE);

        hint.performClick();
        HideFeeIntroduceActivity introduction = TestBackend.follow(patient);
        WebView page = introduction.findViewById(R.id.mWebView);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/web/add-price-tip"));

        patient.findViewById(R.id.iv_close_hint).performClick();
        // Closing must hide the hint with GONE, not INVISIBLE.
        assertEquals(View.GONE, hint.getVisibility());
    }
}
