/*
 * Shows a tip panel that slides in from the right and offers two actions. Closing, by button or
 * back key, plays a slide-out animation and finishes after a delay. Tapping the tip shows a
 * loading dialog and subscribes on an IO thread, with results delivered on the main thread. That
 * subscription is held in a CompositeDisposable created at startup and cleared in onDestroy.
 * Helper methods pick a cache directory, remove stale PDF files and unpack a PDF from a zipped raw
 * resource into a fixed file name.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.base.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

import io.reactivex.functions.Consumer;

public class BlurDialogActivity extends AppCompatActivity {

    @BindView(R.id.blur_tips)
    TextView blurLayout;
    private ProgressDialog progressDialog;
    private CompositeDisposable disposables;

    /**
     * setFillAfter keeps the panel in its slid-out position until finish runs 300 ms later, so it
     * does not jump back before the activity closes.
     */
    private void exitWithAnimation() {
        Animation outAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_from_right);
        outAnim.setFillAfter(true);
        blurLayout.startAnimation(outAnim);
        blurLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300L);
    }

    /**
     * Deletes every plain file whose name contains "pdf" anywhere. For example, both "a.pdf" and
     * "pdfnotes.txt" are removed, and subdirectories are left alone.
     */
    private void deleteOldPdfs(String cachePath) {
        File cacheDir = new File(cachePath);
        File[] files = cacheDir.listFiles();
        for (File file : files) {
            if (file.isFile() && file.getName().contains("pdf")) {
                file.delete();
            }
        }
    }

    private String getPdfCacheDir() {
        // 外部存储可用时优先使用外部缓存目录
        String cachePath;
        // External cache is used when storage is mounted or built in and the system returns an
        // external cache dir. In every other case the internal cache is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            if (getExternalCacheDir() != null) {
                cachePath = getExternalCacheDir().getAbsolutePath();
            } else {
                cachePath = getCacheDir().getAbsolutePath();
            }
        } else {
            cachePath = getCacheDir().getAbsolutePath();
        }
        return cachePath;
    }

    /**
     * The field is reset even when the dialog was not showing, so the next showLoadingDialog
     * builds a new one.
     */
    private void dismissLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    private void showEnterAnimation() {
        Animation inAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_right);
        blurLayout.startAnimation(inAnim);
        // The disposable container is created here, during onCreate. Click handling adds to it, so
        // it must exist before any click.
        disposables = new CompositeDisposable();
    }

    @OnClick(value = {R.id.blur_tips, R.id.blur_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.blur_tips:
                showLoadingDialog();
                disposables.add(Observable.create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) {
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        dismissLoadingDialog();
                        Intent intent = new Intent(BlurDialogActivity.this, DocumentActivity.class);
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.fromFile(file));
                        startActivity(intent);
                        finish();
                    }
                }));
                break;

            case R.id.blur_close:
                exitWithAnimation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        exitWithAnimation();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur_dialog);
        ButterKnife.bind(this);
        showEnterAnimation();
    }

    /**
     * Clearing disposes pending subscriptions, so no callback reaches the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
    }

    /**
     * One dialog is reused while it exists. The back key can cancel it, but touching outside
     * cannot.
     */
    private void showLoadingDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this, R.style.load_net_dialog);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private File extractRawPdf(int resId, String path) {
        InputStream inputStream = getResources().openRawResource(resId);
        return unzipPdf(inputStream, path);
    }

    /**
     * Returns the target file object whether or not writing succeeded, because errors are only
     * printed.
     */
    private File unzipPdf(InputStream inputStream, String outputDirectory) {
        File file;
        ZipInputStream inZip;
        BufferedOutputStream output;
        // 创建文件目录
        File destDir = new File(outputDirectory);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        String tempFileName = outputDirectory + File.separator + "drugList54800.pdf";
        file = new File(tempFileName);
        try {
            // If the target file already exists, the stream is just closed and that file is
            // reused. Otherwise old PDFs are removed first, then the zip is unpacked into the
            // fixed name.
            if (!file.exists()) {
                deleteOldPdfs(outputDirectory);
                inZip = new ZipInputStream(new BufferedInputStream(inputStream));
                while (inZip.getNextEntry() != null) {
                    FileOutputStream out = new FileOutputStream(tempFileName);
                    output = new BufferedOutputStream(out);
                    int len;
                    // Copies in 8 KB chunks until read returns -1, which marks the end of the
                    // current entry.
                    byte[] buffer = new byte[8*1024];
                    while ((len = inZip.read(buffer)) != -1) {
                        output.write(buffer, 0, len);
                    }
                    output.flush();
                    output.close();
                    out.close();
                }
                inZip.close();
            } else {
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
}
