/*
 * Pages through prescription photos full screen. start packs a serializable list of PrescriptionVO
 * and a start index into the intent and launches this activity with a scale-up animation from the
 * tapped view. onCreate keeps only records that have an image URL, hands their URLs to the
 * layout's ImagePagerFragment and updates the counter, type and date titles as pages scroll. The
 * kept prescriptions list and the fragment's paths share indexes, which updatePageTitle relies on.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PrescriptionVO;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DateUtils;
import com.lannorix.tcmmgr.util.StringUtils;

import prescription.status.PrescriptionStatus;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.fragment.ImagePagerFragment;

public class PrescriptionPhotoPagerActivity extends BaseActivity {

    /**
     * Extra keys shared by start and onCreate.
     */
    public static final String EXTRA_PRESCRIPTION = "Prescription";
    public static final String EXTRA_CURRENT_ITEM = "current_item";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_current_item)
    AppCompatTextView tvCurrentItem;
    @BindView(R.id.top_title_name)
    AppCompatTextView topTitleName;
    @BindView(R.id.bottom_title_name)
    AppCompatTextView bottomTitleName;

    private ImagePagerFragment imagePagerFragment;
    private List<PrescriptionVO> prescriptions;

    /**
     * The animation grows from the centre of openingView; for a 200 by 100 view that is the point
     * (100, 50).
     */
    public static void start(final Activity activity, int currentItem, final ArrayList<PrescriptionVO> prescriptions, View openingView) {
        Intent intent = new Intent(activity, PrescriptionPhotoPagerActivity.class);
        intent.putExtra(EXTRA_PRESCRIPTION, prescriptions);
        intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);

        // startActivity using a nice transition.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(
                openingView, openingView.getWidth() / 2, openingView.getHeight() / 2, 0, 0);
        // Only on SDK 16 and above is the options bundle passed; older versions start the activity
        // without it.
        if (CommonUtils.getSdkVersion() >= 16) {
            ContextCompat.startActivity(activity, intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_photo_pager);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        int currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        // Unchecked cast: start always stores an ArrayList of PrescriptionVO under this key.
        List<PrescriptionVO> allPrescriptions = (List<PrescriptionVO>) getIntent().getSerializableExtra(EXTRA_PRESCRIPTION);
        prescriptions = new ArrayList<>();
        List<String> paths = new ArrayList<>();

        // Records without an image URL are dropped from both lists together, keeping the paths and
        // prescriptions lists index-aligned.
        for (PrescriptionVO prescriptionVO : allPrescriptions) {
            if (StringUtils.isNotEmpty(prescriptionVO.getPrescriptionUrl())) {
                paths.add(prescriptionVO.getPrescriptionUrl());
                prescriptions.add(prescriptionVO);
            }
        }

        // The fragment comes from the layout itself, so it exists once setContentView has run.
        imagePagerFragment =
                (ImagePagerFragment) getSupportFragmentManager().findFragmentById(R.id.photoPagerFragment);
        imagePagerFragment.setPhotos(paths, currentItem);
        imagePagerFragment.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Titles are refreshed from scroll callbacks, whose position is the page currently
                // at the left edge.
                updatePageTitle(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updatePageTitle(int position) {
        // With no photos there is nothing to label, and get(position) would throw.
        if(!prescriptions.isEmpty()){
            PrescriptionVO prescriptionVO = prescriptions.get(position);
            // For example, position 0 of 3 paths shows "1/3".
            tvCurrentItem.setText((position + 1) + "/" + imagePagerFragment.getPaths().size());
            topTitleName.setText(getString(R.string.prescription_type)+ PrescriptionStatus.getPrescriptionTypeLabel(this, prescriptionVO.getPrescriptionCategory()));
            bottomTitleName.setText(DateUtils.formatDateOrDefault(prescriptionVO.getCreateDate(), "yyyy.MM.dd"));
        }
    }
}
