/*
 * Shows two sample certificate images; tapping either one opens it full size through CommonUtils
 * with its image string resource. Both images come from raw resources and are loaded only after
 * layout, so Glide can size them to the views.
 */
package com.lannorix.tcmmgr.control.activity.me;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.CommonUtils;

/**
 * 审核示例图片
 */
public class DoctorAuthExampleActivity extends BaseActivity {

    private Toolbar toolbar;
    private ImageView exampleImage1;
    private ImageView exampleImage2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_auth_example);
        setupViews();
    }

    private void setupViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title reads "certificate upload example".
        toolbar.setTitle("证书上传示例");
        setSupportActionBar(toolbar);
        exampleImage1 = (ImageView) findViewById(R.id.iv_auth_example1);
        exampleImage2 = (ImageView) findViewById(R.id.iv_auth_example2);
        exampleImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openSinglePhotoFromBaseActivity(DoctorAuthExampleActivity.this, getString(R.string.auth_example_example1_image), exampleImage1);
            }
        });
        exampleImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openSinglePhotoFromBaseActivity(DoctorAuthExampleActivity.this, getString(R.string.auth_example_example2_image), exampleImage2);
            }
        });

        // These only register layout listeners; the actual loads start after the first layout
        // pass.
        loadExampleImage(R.raw.auth_example1, exampleImage1);
        loadExampleImage(R.raw.auth_example2, exampleImage2);
    }

    private void loadExampleImage(final int drawable, final ImageView imageView) {
        // Load once the view has been measured so the image can be sized to it
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A global layout listener can fire many times; removing it first makes the load
                // run once, after the measured size is known.
                imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                com.bumptech.glide.Glide
                        .with(getApplicationContext())
                        .load(drawable)
                        .override(imageView.getMeasuredWidth(), imageView.getMeasuredHeight())
                        .centerCrop()
                        .into(imageView);
            }
        });
    }
}
