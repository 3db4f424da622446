/*
 * Shows the prescription images of a record in a swipeable pager, lets the user delete the image
 * in view, and reports each deletion over EventBus. start() packs the prescription list and the
 * starting page into the Intent. onCreate builds a URL list from the prescriptions that have a URL
 * and hands it to the layout's ImagePagerFragment. Because pages count only prescriptions with
 * URLs, toPrescriptionIndex maps a page back to its list index before deleteItem removes it and
 * rebuilds the pager. The page listener updates currentItem, and the delete dialog reads it.
 */
package com.lannorix.tcmmgr.control.activity.consilia;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PrescriptionVO;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;

import de.greenrobot.event.EventBus;

import event.TitledCount;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.fragment.ImagePagerFragment;

/**
 * 病例组方图片列表活动
 */
public class ConsiliaPrescriptionPhotoPagerActivity extends BaseActivity {

    /**
     * 列表Intent参数名称
     */
    public static final String EXTRA_PRESCRIPTION = "Prescription";

    /**
     * 当前页索引Intent参数名称
     */
    public static final String EXTRA_CURRENT_ITEM = "current_item";

    @BindView(R.id.tv_current_item)
    AppCompatTextView tvCurrentItem;
    @BindView(R.id.tv_delete)
    AppCompatTextView tvDelete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * 当前显示索引
     */
    int currentItem;

    /**
     * 组方列表实体集合
     */
    protected ArrayList<PrescriptionVO> prescriptions;

    /**
     * PhotoPagerFragment
     */
    protected ImagePagerFragment photoPagerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consilia_prescription_photo_pager);
        ButterKnife.bind(this);

        // 初始化工具栏
        setSupportActionBar(toolbar);

        // A missing current_item extra starts at page 0. The prescriptions extra must be present,
        // because the loop below iterates it.
        currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        prescriptions = (ArrayList<PrescriptionVO>) getIntent().getSerializableExtra(EXTRA_PRESCRIPTION);

        List<String> urls = new ArrayList<>();
        for (PrescriptionVO prescriptionVO : prescriptions) {
            if (StringUtils.isNotEmpty(prescriptionVO.getPrescriptionUrl())) {
                urls.add(prescriptionVO.getPrescriptionUrl());
            }
        }
        // The fragment is declared in the layout as photoPagerFragment; setPhotos opens it at
        // currentItem.
        photoPagerFragment = (ImagePagerFragment)getSupportFragmentManager().findFragmentById(R.id.photoPagerFragment);
        photoPagerFragment.setPhotos(urls, currentItem);

        photoPagerFragment.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // currentItem follows the position reported while scrolling, and that is the page
                // the delete dialog acts on; onPageSelected does nothing.
                currentItem = position;
                updateCounter(position);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 删除数据项
     */
    private void deleteItem(int position) {
        // Page positions skip prescriptions without URLs, so the page is first converted to its
        // list index. The posted event carries that list index, so listeners can remove the same
        // entry.
        int index = toPrescriptionIndex(position);
        prescriptions.remove(index);

        // 通知已删除的位置
        EventBus.getDefault().post(new TitledCount(index));

        // Deleting the last prescription closes the activity with its exit transition. Otherwise
        // the pager is rebuilt from the remaining URLs, stepping back one page when the position
        // is no longer below the list size.
        if (prescriptions.size() == 0) {
            supportFinishAfterTransition();
        } else {
            if (position >= prescriptions.size()) {
                position --;
            }
            List<String> urls = new ArrayList<>();
            for (PrescriptionVO prescriptionVO : prescriptions) {
                if (StringUtils.isNotEmpty(prescriptionVO.getPrescriptionUrl())) {
                    urls.add(prescriptionVO.getPrescriptionUrl());
                }
            }

            photoPagerFragment.setPhotos(urls, position);
        }
    }

    /**
     * 将页索引转换为组方列表索引
     */
    private int toPrescriptionIndex(int pagePosition) {
        // Counts only prescriptions that have a URL; the increment comes after the URL test, so
        // empty entries never advance the page. Example: for [url, empty, url], page 1 maps to
        // index 2. If no page matches, the page number itself is returned.
        int page = -1;
        for (int i = 0; i < prescriptions.size(); i++) {
            if (StringUtils.isNotEmpty(prescriptions.get(i).getPrescriptionUrl()) && ++page == pagePosition) {
                return i;
            }
        }
        return pagePosition;
    }

    @OnClick(R.id.tv_delete)
    public void onClick() {
        // Deletion needs confirmation, and the positive button deletes whatever page currentItem
        // names when it is tapped.
        new AlertDialog.Builder(this)
                .setTitle(R.string.warm_prompt)
                .setMessage(R.string.are_you_sure_delete)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteItem(currentItem);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void updateCounter(int position) {
        if (!prescriptions.isEmpty()) {
            // Shows a 1-based position over the number of photos the fragment holds; for example,
            // position 0 of 3 shows "1/3".
            PrescriptionVO prescriptionVO = prescriptions.get(position);
            // 显示当前页码
            tvCurrentItem.setText((position + 1) + "/" + photoPagerFragment.getPaths().size());
        }
    }

    /**
     * 跳转显示图片
     *
     * @param activity          当前activity
     * @param currentItem       当前页索引
     * @param prescriptions     组方实体
     * @param sharedImageView   共享图片视图
     */
    public static void start(Activity activity, int currentItem, ArrayList<PrescriptionVO> prescriptions, View sharedImageView) {
        Intent intent = new Intent(activity, ConsiliaPrescriptionPhotoPagerActivity.class);
        intent.putExtra(EXTRA_PRESCRIPTION, prescriptions);
        intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
        // The scale-up animation starts from the centre of sharedImageView at zero size. The
        // options bundle is used only when the SDK level is 16 or higher.
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(sharedImageView, sharedImageView.getWidth()/2,
                sharedImageView.getHeight()/2, 0, 0);
        if (CommonUtils.getSdkVersion() >= 16) {
            ContextCompat.startActivity(activity, intent, optionsCompat.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }
}
