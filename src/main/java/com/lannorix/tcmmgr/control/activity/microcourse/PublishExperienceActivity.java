/*
 * Lets the user publish a course experience, or reply to one, depending on the CourseInfo passed
 * in the launching intent. initView reads the intent extras, and applyCourseInfo shapes the
 * toolbar, photo grid and case section for type 10 (reply), type 4 (linked case) or types 2 and 3
 * (photos). On send, validateInput gates the submission and the menu item is disabled. Replies go
 * straight to submitComment. Experiences with photos pass through uploadPhotos and uploadImages,
 * which store the returned file names in courseExperience before submitExperience posts its JSON.
 * The running request is held so onDestroy can cancel it.
 */
package com.lannorix.tcmmgr.control.activity.microcourse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.annotations.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import callback.RequestCallback;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.ConsiliaListVO;
import com.lannorix.tcmmgr.bean.CourseExperience;
import com.lannorix.tcmmgr.bean.CourseExperienceContent;
import com.lannorix.tcmmgr.bean.CourseInfo;
import com.lannorix.tcmmgr.bean.DeviceFileUploadVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.consilia.list.SelectedConsiliaActivity;
import com.lannorix.tcmmgr.control.adapter.microcourse.PhotoGridAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.helpers.RxSchedulers;
import com.lannorix.tcmmgr.helpers.rxresult.ActivityResult;
import com.lannorix.tcmmgr.helpers.rxresult.RxActivityResult;
import com.lannorix.tcmmgr.http.RequestHandle;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.LogUtil;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.UrlUtil;
import com.lannorix.tcmmgr.widget.SquareView;

import io.reactivex.functions.Consumer;

import greendao.UserInfo;

import image.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表心得
 */
public class PublishExperienceActivity extends BaseActivity implements PhotoGridAdapter.OnAddPhotoListener,
        PhotoGridAdapter.OnPhotoClickListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null before it.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.experience_content)
    EditText experienceContent;
    @BindView(R.id.squareView)
    SquareView squareView;
    @BindView(R.id.consilia_layout)
    View consiliaLayout;
    @BindView(R.id.consilia_name)
    TextView consiliaName;
    @BindView(R.id.doctor_avater)
    ImageView doctorAvater;
    @BindView(R.id.has_hide_consilia_picture)
    CheckBox hasHideConsiliaPicture;

    /**
     * Parcel read from the "CourseInfo" extra. Its type picks reply (10) or experience handling.
     * onOptionsItemSelected and validateInput read it without a null check, so sending requires
     * the extra.
     */
    private CourseInfo courseInfo;
    /**
     * Current user from CommonUtils.getUserInfo, read only by refreshConsiliaHeader for the avatar
     * and name.
     */
    private UserInfo userInfo;
    /**
     * Captured on the first send press so the asynchronous callbacks can re-enable it. It is null
     * until then.
     */
    private MenuItem sendMenuItem;
    /**
     * Created only in applyCourseInfo when courseInfo is present. buildExperienceJson,
     * uploadImages and the hide-picture listener all write into this one instance, so its fields
     * build up across the publish flow.
     */
    private CourseExperience courseExperience;
    /**
     * Case taken from the "BriefUserConsiliaVO" launch extra or returned by
     * SelectedConsiliaActivity. When non-null, it switches validation and JSON building to the
     * case path (type 4).
     */
    private ConsiliaListVO consilia;
    /**
     * Holds whichever call is in flight (comment, experience or file upload) so onDestroy can
     * cancel it. Each new call overwrites it.
     */
    private RequestHandle request;

    @Override
    public void onPhotoClick(String imagePath, View view) {
        CommonUtils.openSinglePhotoFromBaseActivity(this, imagePath, view);
    }

    /**
     * Opens the photo picker limited to maxCount selections and appends the paths it returns under
     * SELECTED_PHOTOS to the grid. A cancelled pick or a missing list leaves the grid unchanged.
     */
    @Override
    public void onAddPhoto(int maxCount) {
        PhotoPickerIntent intent = new PhotoPickerIntent(PublishExperienceActivity.this);
        intent.setPhotoCount(maxCount);
        RxActivityResult.on(this).startIntent(intent).subscribe(new Consumer<ActivityResult<PublishExperienceActivity>>() {
            @Override
            public void accept(@NonNull ActivityResult<PublishExperienceActivity> activityResult) throws Exception {
                if (Activity.RESULT_OK == activityResult.getResultCode()) {
                    ArrayList<String> photos = activityResult.getData().getStringArrayListExtra("SELECTED_PHOTOS");
                    if (photos != null) {
                        squareView.getPhotoGridAdapter().addPhotos(photos);
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_experience);
        // Binding must happen before initView, because initView and applyCourseInfo use the
        // toolbar, grid, checkbox and text views at once.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Cancels a request that may still be running, so its callback does not act on a destroyed
        // activity. The handle is then cleared.
        if (null != request) {
            request.cancel(this, true);
            request = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.send) {
            // Stored on every press because the callbacks below re-enable this item after their
            // request ends.
            this.sendMenuItem = item;
            if (validateInput()) {
                // Disabled before any asynchronous work so a second tap cannot post twice while a
                // request is running.
                sendMenuItem.setEnabled(false);
                // 类型 10 为回复评论
                if (courseInfo.getType() == 10) {
                    // 现在开始发表
                    submitComment();
                } else { // 当回复类型不同的时候，操作流程是不一样的
                    // Photos must be uploaded first so that their server file names can go into
                    // the experience JSON. Without photos the experience is posted at once.
                    List<String> mImages = squareView.getPhotoGridAdapter().getPhotoList();
                    if (mImages != null && mImages.size() > 0) {
                        uploadPhotos(mImages);
                    } else {
                        // 现在开始发表
                        submitExperience();
                    }
                }
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the loading dialog, which submitExperience or the error handlers later dismiss. The
     * photo paths become File objects through CommonUtils.downloadImages inside an Observable
     * composed with RxSchedulers.ioToMainTransformer. onNext then passes the array to
     * uploadImages. The subscription is added to disposables.
     */
    private void uploadPhotos(final List<String> photoPaths) {
        showLoadingDialog();
        disposables.add(Observable.create(new ObservableOnSubscribe<File[]>() {
            @Override
            public void subscribe(ObservableEmitter<File[]> e) throws Exception {
                File[] files = CommonUtils.downloadImages(PublishExperienceActivity.this, photoPaths);
                e.onNext(files);
                e.onComplete();
            }
        }).compose(RxSchedulers.ioToMainTransformer()).subscribeWith(new DisposableObserver<File[]>() {
            @Override
            public void onNext(File[] files) {
                uploadImages(files);
            }

            @Override
            public void onError(Throwable e) {
                // A failure while preparing the files re-enables send and drops the dialog, so the
                // typed text stays for another attempt.
                sendMenuItem.setEnabled(true);
                dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Builds a CourseExperienceContent from the experience id and parent comment id carried by
     * courseInfo, plus the typed text. Gson serializes it under the key courseExperienceContent,
     * and setUseJsonStreamer sends it as a JSON body. No loading dialog is shown on this path.
     */
    private void submitComment() {
        CourseExperienceContent content = new CourseExperienceContent();
        content.setCourseExperienceId(courseInfo.getCourseExperienceId());
        content.setContent(experienceContent.getText().toString());
        content.setParentCourseExperienceCommentId(courseInfo.getParentCourseExperienceCommentId());

        RequestParams params = new RequestParams();
        params.put("courseExperienceContent", GsonUtils.getGson().toJson(content));
        params.setUseJsonStreamer(true);

        request = ApiRequestHelper.startJsonObjectRequest(this, true, params, UrlUtil.formatUrl(this,
                ApiUrls.CREATE_COURSE_EXPERIENCE_COMMENT_URL), new RequestCallback() {
            @Override
            public void onFailure() {
                sendMenuItem.setEnabled(true);
                CommonUtils.showToast(PublishExperienceActivity.this, "评论成功");
                PublishExperienceActivity.this.setResult(Activity.RESULT_OK);
                PublishExperienceActivity.this.finish();
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                sendMenuItem.setEnabled(true);
            }
        });
    }

    /**
     * Posts the output of buildExperienceJson under the courseExperience key as a JSON body. It
     * runs either straight from the send action or after uploadImages has filled in the image
     * names. Both callbacks dismiss the loading dialog.
     */
    private void submitExperience() {
        RequestParams params = new RequestParams();
        params.put("courseExperience", buildExperienceJson());
        params.setUseJsonStreamer(true);

        request = ApiRequestHelper.startJsonObjectRequest(this, false, params, UrlUtil.formatUrl(this,
                ApiUrls.CREATE_COURSE_EXPERIENCE_URL), new RequestCallback() {
            @Override
            public void onFailure() {
                dismissLoadingDialog();
                sendMenuItem.setEnabled(true);
                CommonUtils.showToast(PublishExperienceActivity.this, "心得发表成功");
                PublishExperienceActivity.this.setResult(Activity.RESULT_OK);
                PublishExperienceActivity.this.finish();
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                dismissLoadingDialog();
                sendMenuItem.setEnabled(true);
            }
        });
    }

    /**
     * 构造发表心得的JSON字符串
     */
    private String buildExperienceJson() {
        // Fills the shared courseExperience in place and sets its type. A case with a non-empty
        // group id gives 4. Without a case, text plus photos gives 3, photos only gives 2 and text
        // only gives 1. A case with an empty id, or neither text nor photos, keeps whatever type
        // was already set.
        courseExperience.setCoursesTableId(courseInfo.getCoursesTableId());
        String content = experienceContent.getText().toString();
        courseExperience.setContent(content);
        if (null != consilia) {
            String consiliaID = consilia.getMedicalRecordGroupId();
            if (!StringUtils.isEmpty(consiliaID)) {
                courseExperience.setConsiliaId(consiliaID);
                courseExperience.setType(4);
            }
        } else {
            // 关于心得的类型,其中纯图片的话，要特殊处理。
            List<String> mImages = squareView.getPhotoGridAdapter().getPhotoList();
            // Example: content "good" with two photos takes this branch and gets type 3. Empty
            // content with one photo falls to the else branch, skips type 1 and gets type 2.
            if (!StringUtils.isEmpty(content) && mImages != null && mImages.size() > 0) {
                courseExperience.setType(3);
            } else {
                if (!StringUtils.isEmpty(content)) {
                    courseExperience.setType(1);
                }
                if (null != mImages && mImages.size() > 0) {
                    courseExperience.setType(2);
                }
            }
        }
        return GsonUtils.getGson().toJson(courseExperience);
    }

    /**
     * Registers the grid listeners, loads the user for the case header and reads the optional
     * CourseInfo and case extras. applyCourseInfo runs last because it needs both extras.
     */
    private void initView() {
        squareView.getPhotoGridAdapter().setAddListener(this);
        squareView.getPhotoGridAdapter().setPhotoClickListener(this);
        userInfo = CommonUtils.getUserInfo(this);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("CourseInfo")) {
                courseInfo = intent.getParcelableExtra("CourseInfo");
            }
            if (intent.hasExtra("BriefUserConsiliaVO")) {
                consilia = (ConsiliaListVO) intent.getSerializableExtra("BriefUserConsiliaVO");
            }
        }
        // The listener reads courseExperience only when the box is toggled. That lets it be
        // registered before applyCourseInfo creates that object.
        hasHideConsiliaPicture.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked sends "0" and unchecked sends "1", the same "1" that applyCourseInfo
                // sets as the default for a case experience.
                courseExperience.setHidePicture(isChecked ? "0" : "1");
            }
        });
        applyCourseInfo();
    }

    /**
     * Does nothing without courseInfo, which leaves courseExperience null. Otherwise it creates
     * courseExperience, sets the title ("回复" for type 10, "心得" otherwise) and installs the toolbar
     * as the action bar. It then shows or hides the photo grid and the case section by type.
     */
    private void applyCourseInfo() {
        if (null != courseInfo) {
            LogUtil.logDebug(courseInfo.toString());
            courseExperience = new CourseExperience();
            int type = this.courseInfo.getType();
            toolbar.setTitle("心得");
            if (type == 10) {
                toolbar.setTitle("回复");
                if (!StringUtils.isEmpty(this.courseInfo.getName())) {
                    experienceContent.setHint("回复" + this.courseInfo.getName() + "：");
                } else {
                    experienceContent.setHint("回复：");
                }
            }
            setSupportActionBar(toolbar);
            // Type 10 hides both areas. Type 4 shows the case section only when a case came with
            // the intent. Any other type, including type 4 without a case, leaves both areas as
            // the layout declares them.
            if (type == 10) {
                // 回复的时候不显示图片
                squareView.setVisibility(View.GONE);
                // 也不显示医案以及相关区域
                consiliaLayout.setVisibility(View.GONE);
            } else if (4 == type && null != consilia) {
                squareView.setVisibility(View.GONE);
                consiliaLayout.setVisibility(View.VISIBLE);
                // 设置为不隐藏
                courseExperience.setHidePicture("1");
                // 刷新医案区域
                refreshConsiliaHeader();
            } else if (2 == type || 3 == type) {
                squareView.setVisibility(View.VISIBLE);
                consiliaLayout.setVisibility(View.GONE);
                // 最多6张
                squareView.getPhotoGridAdapter().setMaxCount(6);
                // Preloads the paths carried by courseInfo into the grid, right after the
                // six-photo cap is set.
                squareView.getPhotoGridAdapter().addPhotos(this.courseInfo.getPaths());
            }
        }
    }

    /**
     * Uploads the prepared files. On success it deletes the local files and parses the response
     * into DeviceFileUploadVO objects. It joins their file names into courseExperience.images and
     * then calls submitExperience. The error path only re-enables send and dismisses the dialog.
     */
    private void uploadImages(final File[] files) {
        request = CommonUtils.uploadFiles(this, false, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                // The local files are removed as soon as the upload reports success, before the
                // response is parsed.
                deleteTempFiles(files);
                List<DeviceFileUploadVO> list = GsonUtils.getGson().fromJson(jsonArray.toString(), new
                        TypeToken<List<DeviceFileUploadVO>>() {
                        }.getType());
                if (list != null && list.size() > 0) {
                    String paths = "";
                    for (DeviceFileUploadVO deviceFileUploadVO : list) {
                        // The first name starts the string and later names are prefixed with a
                        // comma, so there is no leading comma. For example, a.jpg and b.jpg give
                        // "a.jpg,b.jpg".
                        if (StringUtils.isEmpty(paths)) {
                            paths = deviceFileUploadVO.getFileName();
                        } else {
                            paths += "," + deviceFileUploadVO.getFileName();
                        }
                    }
                    courseExperience.setImages(paths);
                    // 开始发表
                    submitExperience();
                }
            }
        }, files, new ErrorCallback() {
            @Override
            public void onError() {
                sendMenuItem.setEnabled(true);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 删除临时的文件
     */
    private void deleteTempFiles(File[] files) {
        // A null array, null entries and files that no longer exist are skipped. Each existing
        // file's name is logged before deletion, and the boolean result of delete is not checked.
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file != null && file.exists()) {
                    LogUtil.logDebug(file.getName());
                    file.delete();
                }
            }
        }
    }

    /**
     * 刷新医案头部区域
     */
    private void refreshConsiliaHeader() {
        // Shows the user's avatar, with default_avater as the placeholder, and a heading made of
        // the app name, the user's name and "之医案分析". When a diagnosis exists, "：" and the
        // diagnosis are appended. It relies on userInfo loaded in initView.
        if (null != consilia) {
            ImageLoader.loadWithPlaceholder(this, R.drawable.default_avater, userInfo.getAvatarUrl(), doctorAvater);
            if (StringUtils.isEmpty(consilia.getDiagnosis())) {
                consiliaName.setText(getString(R.string.my_app_name) + userInfo.getName() + "之医案分析");
            } else {
                consiliaName.setText(getString(R.string.my_app_name) + userInfo.getName() + "之医案分析：" + consilia
                        .getDiagnosis());
            }
        }
    }

    /**
     * Replies (type 10) need text. Otherwise, with a case selected, only its group id is checked,
     * so text and photos may both be empty. Without a case, either text or at least one photo is
     * enough. Example: no case, empty text and one photo passes, and buildExperienceJson later
     * assigns type 2.
     */
    private boolean validateInput() {
        String content = experienceContent.getText().toString();
        int type = courseInfo.getType();
        if (type == 10) {
            if (StringUtils.isEmpty(content)) {
                CommonUtils.showToast(this, "评论内容不能为空");
                return false;
            }
        } else {
            if (null != consilia) {
                if (StringUtils.isEmpty(consilia.getMedicalRecordGroupId())) {
                    CommonUtils.showToast(this, "请选择医案");
                    return false;
                }
            } else {
                List<String> mImages = squareView.getPhotoGridAdapter().getPhotoList();
                if (StringUtils.isEmpty(content) && (mImages == null || mImages.size() == 0)) {
                    CommonUtils.showToast(this, "心得内容不能为空");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 选择相关医案
     */
    @OnClick(R.id.consilia_layout)
    public void selectedConsilia() {
        // Opens SelectedConsiliaActivity. On RESULT_OK it replaces consilia with the returned
        // "BriefUserConsiliaVO" extra and redraws the header. A missing extra sets consilia to
        // null, which puts validation and JSON building back on the path without a case.
        Intent intent = new Intent(PublishExperienceActivity.this, SelectedConsiliaActivity.class);
        RxActivityResult.on(this).startIntent(intent).subscribe(new Consumer<ActivityResult<PublishExperienceActivity>>() {
            @Override
            public void accept(@NonNull ActivityResult<PublishExperienceActivity> activityResult) throws Exception {
                if (Activity.RESULT_OK == activityResult.getResultCode()) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        consilia = (ConsiliaListVO) intent.getSerializableExtra("BriefUserConsiliaVO");
                        // 刷新显示
                        refreshConsiliaHeader();
                    }
                }
            }
        });
    }
}
