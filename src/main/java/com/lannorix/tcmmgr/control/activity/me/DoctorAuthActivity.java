/*
 * Lets a doctor choose two certificate photos, preview or remove them, and submit them for
 * approval. onCreate binds the views and listeners, and initViews fetches doctor info to show any
 * refusal reason. Tapping an upload slot runs pickPhotos, which checks runtime permissions first
 * (a full grant re-enters it through onRequestPermissionsResult) and then opens the picker;
 * handleSelectedPhotos writes the picks into selectedPhotos and the two slots. Submit needs two
 * photos, which are saved asynchronously and uploaded; submitAuth then posts the returned file
 * names for approval and finishes. progressDialog is shared by these nested callbacks and is
 * dismissed on each path that ends the upload.
 */
package com.lannorix.tcmmgr.control.activity.me;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import callback.JsonObjectCallback;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DeviceFileUploadVO;
import com.lannorix.tcmmgr.bean.DoctorInfoResultVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.helpers.rxresult.ActivityResult;
import com.lannorix.tcmmgr.helpers.rxresult.RxActivityResult;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.database.UserInfoDao;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.ToastUtil;

import event.NamedEntry;

import greendao.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;


import io.reactivex.functions.Consumer;

public class DoctorAuthActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.auth_hint)
    LinearLayout authHint;
    @BindView(R.id.approve_content)
    TextView approveContent;
    @BindView(R.id.delete_first_image)
    ImageView deleteFirstImage;
    @BindView(R.id.delete_second_image)
    ImageView deleteSecondImage;
    @BindView(R.id.tv_upload_example)
    TextView tvUploadExample;
    @BindView(R.id.rl_second_img)
    RelativeLayout rlSecondImg;
    @BindView(R.id.auth_upload_img)
    ImageView firstUploadImage;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.auth_upload_img2)
    ImageView secondUploadImage;

    /**
     * Created and shown by uploadImages, then read by the save, upload and approval callbacks;
     * each failure path dismisses it and sets it to null, and the success path dismisses it before
     * finishing.
     */
    private ProgressDialog progressDialog;

    // 已选图片
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor_auth);
        // Binding must come before any use of the @BindView fields, since toolbar and the image
        // views stay null until this call.
        ButterKnife.bind(this);
        toolbar.setTitle(R.string.doctor_auth_title);
        setSupportActionBar(toolbar);
        // 绑定点击事件
        setClickListeners();
        // Runs after the listeners are set, so the slots respond even while the doctor-info
        // request is still pending.
        initViews();
    }

    /**
     * Shows the second slot as an empty placeholder with its delete icon hidden; used whenever
     * exactly one photo remains selected.
     */
    private void resetSecondImage() {
        rlSecondImg.setVisibility(View.VISIBLE);
        secondUploadImage.setVisibility(View.VISIBLE);
        secondUploadImage.setImageResource(R.drawable.doctor_auth);
        // Puts the activity back as listener, replacing the preview listener from
        // setSecondImageClick, so tapping the slot opens the picker again.
        secondUploadImage.setOnClickListener(this);
        deleteSecondImage.setVisibility(View.GONE);
    }

    @Override
    public void initViews() {
        // The approve content is shown only when it is non-empty, prefixed with the refusal-reason
        // string, and it replaces the hint; with empty content the layout stays as inflated.
        DoctorInfoApi.fetchDoctorInfo(this, new DoctorInfoApi.DoctorInfoCallback() {
            @Override
            public void onDoctorInfo(DoctorInfoResultVO doctorInfoResultVO) {
                if (StringUtils.isNotEmpty(doctorInfoResultVO.getApproveContent())) {
                    approveContent.setText(getString(R.string.auth_refuse_reason) + doctorInfoResultVO.getApproveContent());
                    approveContent.setVisibility(View.VISIBLE);
                    authHint.setVisibility(View.GONE);
                }
            }
        }, true);
    }

    /**
     * The second slot is not registered here; it gets a listener from resetSecondImage or
     * setSecondImageClick once it becomes visible.
     */
    private void setClickListeners() {
        firstUploadImage.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        deleteFirstImage.setOnClickListener(this);
        deleteSecondImage.setOnClickListener(this);
        tvUploadExample.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Both slots open the same picker; how many photos it asks for depends on how many are
            // already selected, not on which slot was tapped.
            case R.id.auth_upload_img:
                pickPhotos();
                break;
            case R.id.auth_upload_img2:
                pickPhotos();
                break;
            case R.id.btn_submit:
                if (hasEnoughPhotos()) {
                    uploadImages();
                }
                break;
            case R.id.delete_first_image:
                // Removing index 0 shifts the second photo forward. For example, [a, b] becomes
                // [b]: b is loaded into the first slot and the second slot is reset to empty. If
                // the list becomes empty, both slots return to the placeholder.
                selectedPhotos.remove(0);
                if (selectedPhotos.size() == 0) {
                    rlSecondImg.setVisibility(View.GONE);
                    secondUploadImage.setVisibility(View.GONE);
                    deleteSecondImage.setVisibility(View.GONE);
                    firstUploadImage.setImageResource(R.drawable.doctor_auth);
                    // Replaces the preview listener from setFirstImageClick, so tapping the empty
                    // slot picks photos again.
                    firstUploadImage.setOnClickListener(this);
                    deleteFirstImage.setVisibility(View.GONE);
                } else if (1 == selectedPhotos.size()) {
                    loadImage(Uri.fromFile(new File(selectedPhotos.get(0))), firstUploadImage);
                    firstUploadImage.setVisibility(View.VISIBLE);
                    deleteFirstImage.setVisibility(View.VISIBLE);
                    resetSecondImage();
                }
                break;
            case R.id.delete_second_image:
                // For example, [a, b] becomes [a]: the first slot keeps a and the second slot goes
                // back to an empty placeholder.
                selectedPhotos.remove(1);
                if (selectedPhotos.size() > 0) {
                    resetSecondImage();
                } else {
                    rlSecondImg.setVisibility(View.GONE);
                    secondUploadImage.setVisibility(View.GONE);
                    deleteSecondImage.setVisibility(View.GONE);
                    firstUploadImage.setImageResource(R.drawable.doctor_auth);
                    firstUploadImage.setOnClickListener(this);
                    deleteFirstImage.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_upload_example:
                CommonUtils.startActivity(this, DoctorAuthExampleActivity.class);
        }

    }


    /**
     * Toasts and returns false for zero or one photo; two or more let the submit proceed.
     */
    private boolean hasEnoughPhotos() {
        if (selectedPhotos.size() < 2) {
            CommonUtils.showToast(this, getString(R.string.please_upload_picture));
            return false;
        }
        return true;
    }

    private void uploadImages() {
        // The dialog is shown before the asynchronous save starts, so every callback below can
        // rely on it being non-null until one of them clears it.
        progressDialog = createProgressDialog(this);
        // 上传
        CommonUtils.saveImagesAsync(this, selectedPhotos, new CommonUtils.MultiSaveCallback() {
            @Override
            public void onImagesSaved(boolean success, File[] mFiles) {
                //拍照压缩成功上传回调
                if (success) {
                    // The upload success hands the server's JSON array straight to submitAuth; on
                    // error only the dialog is closed and the selection is kept for another try.
                    CommonUtils.uploadFiles(DoctorAuthActivity.this, false, new JsonArrayCallback() {
                        @Override
                        public void onSuccess(JSONArray jsonArrays) {
                            submitAuth(jsonArrays);
                        }
                    }, mFiles, new ErrorCallback() {
                        @Override
                        public void onError() {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    });
                } else {
                    // The toast asks the user to retake the photo because image compression
                    // failed; nothing is uploaded.
                    ToastUtil.showShortToast("图片压缩失败，请重新拍照后重试");
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        });

    }

    private void submitAuth(JSONArray jsonArrays) {
        // Parses the upload response into one DeviceFileUploadVO per uploaded file.
        List<DeviceFileUploadVO> uploadResultVOList = GsonUtils.getGson().fromJson(jsonArrays.toString(), new TypeToken<List<DeviceFileUploadVO>>() {
        }.getType());
        // Submission goes ahead only with exactly two results; any other count just closes the
        // dialog, with no message.
        if (2 == uploadResultVOList.size()) {
            // 上传成功
            RequestParams requestParams = new TokenRequestParams(this);
            // The two stored names are joined with a comma. For example, "a.jpg" and "b.jpg" are
            // sent as "a.jpg,b.jpg".
            requestParams.put("files", uploadResultVOList.get(0).getFileName() + "," + uploadResultVOList.get(1).getFileName());
            ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, false, requestParams, ApiUrls.DOCTOR_APPROVE_URL, new JsonObjectCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) throws JSONException {
                    // getInt throws JSONException when "status" is missing or not numeric; this
                    // callback declares that exception and does not handle it.
                    int d = jsonObject.getInt("status");
                    Intent itn = new Intent();
                    // 更新本地内容状态的数据 - eventbus
                    UserInfo userInfo = CommonUtils.getUserInfo(getApplicationContext());
                    userInfo.setStatus(d);
                    // The new status is saved to the local user record before the event is posted
                    // below, so any subscriber that reads UserInfo sees the updated value.
                    UserInfoDao.saveUserInfo(DoctorAuthActivity.this, userInfo);

                    NamedEntry namedEntry = new NamedEntry("from_submit_auth", null);
                    EventBus.getDefault().post(namedEntry);
                    itn.putExtra("status", d);
                    // RESULT_OK tells the caller the submission succeeded; the dialog is then
                    // dismissed and the activity closes.
                    setResult(Activity.RESULT_OK);
                    progressDialog.dismiss();
                    finish();
                }
            }, new ErrorCallback() {
                @Override
                public void onError() {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            });
        } else {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Reads the picker's "SELECTED_PHOTOS" list and ignores null data or an empty list. Two or
     * more paths replace the whole selection and fill both slots. A single path becomes the first
     * photo when nothing is selected, or is inserted at index 1 otherwise. For example, [a] plus a
     * pick of b gives [a, b].
     */
    private void handleSelectedPhotos(Intent data) {
        if (data != null) {
            if (selectedPhotos == null) {
                selectedPhotos = new ArrayList<>();
            }
            List<String> tempPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (null != tempPhotos && tempPhotos.size() > 0) {
                if (tempPhotos.size() >= 2) {
                    // 选择了2张
                    selectedPhotos.clear();
                    selectedPhotos.addAll(tempPhotos);
                    // 显示第一张
                    loadImage(Uri.fromFile(new File(selectedPhotos.get(0))), firstUploadImage);
                    firstUploadImage.setVisibility(View.VISIBLE);
                    setFirstImageClick();
                    deleteFirstImage.setVisibility(View.VISIBLE);
                    loadImage(Uri.fromFile(new File(selectedPhotos.get(1))), secondUploadImage);
                    rlSecondImg.setVisibility(View.VISIBLE);
                    secondUploadImage.setVisibility(View.VISIBLE);
                    setSecondImageClick();
                    deleteSecondImage.setVisibility(View.VISIBLE);
                } else {
                    if (selectedPhotos.isEmpty()) {
                        // 第一张照片
                        selectedPhotos.add(0, tempPhotos.get(0));
                        loadImage(Uri.fromFile(new File(selectedPhotos.get(0))), firstUploadImage);
                        firstUploadImage.setVisibility(View.VISIBLE);
                        setFirstImageClick();
                        deleteFirstImage.setVisibility(View.VISIBLE);

                        // After adding to an empty list the size is one, so the empty second slot
                        // is revealed for the next pick.
                        if (1 == selectedPhotos.size()) {
                            resetSecondImage();
                        }
                    } else {
                        // 第二张照片
                        selectedPhotos.add(1, tempPhotos.get(0));
                        loadImage(Uri.fromFile(new File(selectedPhotos.get(1))), secondUploadImage);
                        rlSecondImg.setVisibility(View.VISIBLE);
                        secondUploadImage.setVisibility(View.VISIBLE);
                        setSecondImageClick();
                        deleteSecondImage.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
    }

    /**
     * Once a slot holds a photo, tapping it opens a pager at that photo over the whole selection
     * instead of the picker.
     */
    private void setFirstImageClick() {
        firstUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DoctorAuthActivity.this, PhotoPagerActivity.class);
                intent.putExtra("current_item", 0);
                intent.putExtra("photos", selectedPhotos);
                startActivity(intent);
            }
        });
    }

    /**
     * Same as setFirstImageClick, but the pager opens at index 1.
     */
    private void setSecondImageClick() {
        secondUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DoctorAuthActivity.this, PhotoPagerActivity.class);
                intent.putExtra("current_item", 1);
                intent.putExtra("photos", selectedPhotos);
                startActivity(intent);

            }
        });
    }


    /**
     * Glide shows a 10% thumbnail first, a placeholder while loading and a broken-image drawable
     * on failure. Any exception thrown while starting the load is dropped, so the slot keeps its
     * current image.
     */
    private void loadImage(Uri image, ImageView imageView) {
        try {
            com.bumptech.glide.Glide
                    .with(getApplicationContext())
                    .load(image)
                    .centerCrop()
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.ic_photo_black_48dp)
                    .error(R.drawable.ic_broken_image_black_48dp)
                    .into(imageView);
        } catch (Exception ignored) {
        }
    }

    /**
     * Any denied permission, apart from media access covered by the user's selected photos,
     * aborts with a toast. Only a full grant continues the pending action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array leaves the pending action undone and shows no toast.
        if(grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                // permissions and grantResults are parallel arrays, so index i pairs a permission
                // with its outcome.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                        && !isCoveredBySelectedAccess(permissions[i])) {
                    ToastUtil.showShortToast("所需权限不完整");

                    return;
                }
            }
            // Request code 1 is the code pickPhotos passes to checkPermissions, so a full grant
            // resumes photo picking.
            switch (requestCode) {
                case 1:
                    pickPhotos();
                    break;
            }
        }
    }

    /**
     * Collects only the permissions not yet granted for this API level: camera always; on 34 and
     * later the media image and video permissions (unless isCoveredBySelectedAccess covers them)
     * plus the user-selected visual media permission; on 33 the image and video permissions; below
     * 33 external storage read and write. A non-empty list is requested under requestCode and
     * false is returned, and the outcome arrives in onRequestPermissionsResult. True means nothing
     * is missing.
     */
    private boolean checkPermissions(int requestCode) {
        int sdkInt = Build.VERSION.SDK_INT;
        List<String> permissionsList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(Manifest.permission.CAMERA);
        }
        if (sdkInt >= 34) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                    && !isCoveredBySelectedAccess(Manifest.permission.READ_MEDIA_IMAGES)) {
                permissionsList.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED
                    && !isCoveredBySelectedAccess(Manifest.permission.READ_MEDIA_VIDEO)) {
                permissionsList.add(Manifest.permission.READ_MEDIA_VIDEO);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            }
        } else if (sdkInt == 33) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.READ_MEDIA_VIDEO);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        if (!permissionsList.isEmpty()) {
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), requestCode);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns early while permissions are pending; onRequestPermissionsResult calls this again
     * after a full grant. The picker asks for two photos when none are selected and one otherwise,
     * so a selection never has to fill more than the free slots.
     */
    private void pickPhotos() {
        if (!checkPermissions(1)) {
            return;
        }
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        if (selectedPhotos.isEmpty()) {
            intent.setPhotoCount(2);
        } else {
            intent.setPhotoCount(1);
        }

        RxActivityResult.on(this).startIntent(intent).subscribe(new Consumer<ActivityResult<DoctorAuthActivity>>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull ActivityResult<DoctorAuthActivity> result) throws Exception {
                // A cancelled or failed pick leaves the selection and the slots unchanged.
                if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                    result.getTarget().handleSelectedPhotos(result.getData());
                }
            }
        });
    }

    /**
     * The dialog is shown before it is returned. The back button can cancel it, but a touch
     * outside it cannot.
     */
    private ProgressDialog createProgressDialog(final Context context) {
        final ProgressDialog progressDialog = new ProgressDialog(context, 0);
        progressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(this, R.drawable.indeterminate_drawable));
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getResources().getString(R.string.file_uploading));
        progressDialog.show();
        return progressDialog;
    }
}
