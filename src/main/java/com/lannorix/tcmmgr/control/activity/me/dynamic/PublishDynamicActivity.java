/*
 * Composes an image-and-text dynamic and publishes it. onCreate sets up the photo grid, capped at
 * MAX_PHOTOS, whose add button opens the photo picker for the remaining count. It also sets up a
 * multiple-choice list filled by the public-account request. publish checks that there is text or
 * at least one photo, disables send, and builds a type 1 request with the notice flag and the
 * checked accounts' app ids. It then saves directly, or first uploads all photos with
 * CommonUtils.uploadFiles and saves with the returned file names. Saving goes through
 * DynamicPublisher, and every failure after send is disabled re-enables it.
 */
package com.lannorix.tcmmgr.control.activity.me.dynamic;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DeviceFileUploadVO;
import com.lannorix.tcmmgr.bean.DoctorDynamicsRequestVO;
import com.lannorix.tcmmgr.bean.PublicAccountItemVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.databinding.ActivityPublishDynamicBinding;
import com.lannorix.tcmmgr.helpers.rxresult.ActivityResult;
import com.lannorix.tcmmgr.helpers.rxresult.RxActivityResult;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.widget.me.dynamiic.GridViewAdd;

import org.json.JSONArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import io.reactivex.functions.Consumer;
import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * 发布图文患教动态：文字、最多 9 张图片、同步到哪些公众号、是否提醒患者。
 * 有图片时先上传，再保存动态。
 */
public class PublishDynamicActivity extends BaseActivity {
    private static final int MAX_PHOTOS = 9;

    private ActivityPublishDynamicBinding binding;
    /**
     * Kept parallel to publicAdapter's rows: entry i is the account shown at list position i, and
     * getCheckedAppIds relies on that.
     */
    private final List<PublicAccountItemVO> publicAccounts = new ArrayList<>();
    private ArrayAdapter<String> publicAdapter;
    /**
     * Set in onCreateOptionsMenu; publish and both failure callbacks use it, so the menu must
     * exist before send can be tapped.
     */
    private MenuItem sendItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_dynamic);
        binding = ActivityPublishDynamicBinding.bind(contentLayout.getChildAt(0));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        binding.gridPhotos.setAdapter(new GridViewAdd.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                binding.gridPhotos.removePhoto(position);
            }
        });
        // The cap is set before refresh draws the grid. The add listener receives remainderCount,
        // which becomes the picker's photo limit.
        binding.gridPhotos.setMaxNum(MAX_PHOTOS);
        binding.gridPhotos.setStartPhotoPicker(new GridViewAdd.OnAddClickListener() {
            @Override
            public void onAddClick(int remainderCount) {
                pickPhotos(remainderCount);
            }
        });
        binding.gridPhotos.refresh();

        // Starts empty; loadPublicAccounts fills it with account names when the request returns.
        publicAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        binding.lvPublic.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        binding.lvPublic.setAdapter(publicAdapter);
        loadPublicAccounts();
    }

    private void pickPhotos(int maxCount) {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setPhotoCount(maxCount);
        // Photos are added through result.getTarget() rather than this, so they go to the activity
        // instance that the helper returns with the result.
        RxActivityResult.on(this).startIntent(intent).subscribe(new Consumer<ActivityResult<PublishDynamicActivity>>() {
            @Override
            public void accept(@NonNull ActivityResult<PublishDynamicActivity> result) throws Exception {
                if (Activity.RESULT_OK == result.getResultCode()) {
                    // A cancelled picker or a missing list adds nothing.
                    ArrayList<String> photos = result.getData().getStringArrayListExtra("SELECTED_PHOTOS");
                    if (photos != null) {
                        result.getTarget().binding.gridPhotos.addPhotos(photos);
                    }
                }
            }
        });
    }

    /**
     * 可同步的公众号
     */
    private void loadPublicAccounts() {
        // Without a token no request is made, so the list stays empty and no account can be
        // checked.
        if (StringUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }
        RequestParams params = new TokenRequestParams(this);
        params.put("pageIndex", 1);
        // Only the first 100 accounts are requested; any beyond that are not offered.
        params.put("pageSize", 100);
        ApiRequestHelper.requestJsonArray(this, false, params, ApiUrls.WECHAT_PUBLIC_LIST_URL, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray result) {
                List<PublicAccountItemVO> list = GsonUtils.getGson().fromJson(result.toString(),
                        new TypeToken<List<PublicAccountItemVO>>() {
                        }.getType());
                // Both lists are cleared and refilled in the same order, which keeps their
                // positions aligned.
                publicAccounts.clear();
                publicAdapter.clear();
                if (list != null) {
                    publicAccounts.addAll(list);
                    for (PublicAccountItemVO account : list) {
                        publicAdapter.add(account.getWeixinComponentAuthorizationName());
                    }
                }
                publicAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.send, menu);
        sendItem = menu.findItem(R.id.send);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.send) {
            publish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void publish() {
        String content = binding.editDynamicContent.getText().toString().trim();
        List<String> photos = binding.gridPhotos.photoPaths;
        // Either text or at least one photo is enough; for example, empty text with two photos
        // passes.
        if (StringUtils.isEmpty(content) && (photos == null || photos.isEmpty())) {
            showToast("请输入内容或添加图片");
            return;
        }
        // Disabled before any request, so a second tap cannot start a parallel publish. It is
        // re-enabled only on upload or save failure.
        sendItem.setEnabled(false);
        final DoctorDynamicsRequestVO requestVO = new DoctorDynamicsRequestVO();
        requestVO.setType(1);
        requestVO.setContent(content);
        requestVO.setNotice(binding.notifyPatient.getChecked() ? 1 : 0);
        // Built from the list's checked rows at the moment send is tapped.
        requestVO.setAppIds(getCheckedAppIds());
        if (photos == null || photos.isEmpty()) {
            save(requestVO);
            return;
        }
        // Paths become File objects in grid order. The images array then follows the order of the
        // upload response.
        File[] files = new File[photos.size()];
        for (int i = 0; i < photos.size(); i++) {
            files[i] = new File(photos.get(i));
        }
        CommonUtils.uploadFiles(this, true, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray result) {
                List<DeviceFileUploadVO> uploaded = GsonUtils.getGson().fromJson(result.toString(),
                        new TypeToken<List<DeviceFileUploadVO>>() {
                        }.getType());
                // A null parse result gives an empty images array, and the dynamic is still saved.
                String[] images = new String[uploaded == null ? 0 : uploaded.size()];
                for (int i = 0; i < images.length; i++) {
                    images[i] = uploaded.get(i).getFileName();
                }
                // requestVO is final so this callback can add the images after the upload finishes
                // and then save.
                requestVO.setImages(images);
                save(requestVO);
            }
        }, files, new ErrorCallback() {
            @Override
            public void onError() {
                sendItem.setEnabled(true);
            }
        });
    }

    /**
     * 勾选的公众号 appId，逗号分隔；没有勾选时为空串
     */
    private String getCheckedAppIds() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < publicAccounts.size(); i++) {
            if (binding.lvPublic.isItemChecked(i)) {
                // A comma goes only between ids. For example, with app ids a, b and c and rows 0
                // and 2 checked, the result is "a,c".
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(publicAccounts.get(i).getWeixinAuthorizerAppId());
            }
        }
        return ids.toString();
    }

    private void save(DoctorDynamicsRequestVO requestVO) {
        DynamicPublisher.publish(this, requestVO, new DynamicPublisher.OnFailListener() {
            @Override
            public void onFail() {
                sendItem.setEnabled(true);
            }
        });
    }
}
