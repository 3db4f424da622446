/*
 * Edits one visit of a medical record, in one of three modes set by operationType. Edit mode loads
 * an existing visit. Add mode adds a visit to an existing record, using the patient from its first
 * visit. Create mode starts a new record from intent extras. Working state lives in three lists
 * bound to adapters, filled by readIntent, photo dialogs, the photo picker, onNewIntent and
 * removal events from the photo pager, and refreshLists must run after every change. save writes
 * the record first, then the visit linked to its id, marks both for sync and notifies the record
 * list through EventBus. Delete is a soft delete handled by the same sync.
 */
package com.lannorix.tcmmgr.control.activity.consilia;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.CommonlyPrescriptionVO;
import com.lannorix.tcmmgr.bean.PrescriptionVO;
import com.lannorix.tcmmgr.bean.UserInfoResultVO;
import com.lannorix.tcmmgr.control.adapter.consilia.ConsiliaEditDiseasePicAdapter;
import com.lannorix.tcmmgr.control.adapter.consilia.ConsiliaEditPicPrescriptionsAdapter;
import com.lannorix.tcmmgr.control.adapter.consilia.PrescriptionAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.helpers.rxresult.ActivityResult;
import com.lannorix.tcmmgr.helpers.rxresult.RxActivityResult;
import com.lannorix.tcmmgr.model.database.ConsiliaDiagnosisDatabase;
import com.lannorix.tcmmgr.model.database.ConsiliaEditDb;
import com.lannorix.tcmmgr.model.database.UserInfoDao;
import com.lannorix.tcmmgr.util.DatePickerHelper;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import de.greenrobot.event.EventBus;
import event.ConsiliaListHolder;
import event.CounterValue;
import event.DiagnosisEditState;
import event.TitledCount;
import greendao.ConsiliaDiagnosisFileVO;
import greendao.ConsiliaDiagnosisVO;
import greendao.ConsiliaEditDiagnosisVO;
import greendao.ConsiliaEditDiseasePicVO;
import greendao.ConsiliaEditPrescriptionVO;
import greendao.ConsiliaEditVO;
import io.reactivex.functions.Consumer;
import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * 编辑一次诊疗记录（病历的一条诊断）：患者信息、就诊日期、病情与病情图片（舌象/病症）、诊断、
 * 电子处方与处方图片、文字处方和医生备注。保存到本地数据库并排入后台同步。
 * <p>
 * 参数："operationType" 0 新建病历，1 编辑一条诊断（"consiliaEditId"、"diagnosisId"），
 * 2 在已有病历下新增诊断（"consiliaEditId"）；新建时可带 "userInfoResultVO"（患者）、
 * "illness"（病情）和 "photos"（按类型分组的照片：1 处方，2 舌象，3 病症）。
 */
public class ConsiliaEditActivity extends BaseActivity implements PrescriptionAdapter.OnPrescriptionActionListener {
    /**
     * These are the values of the "operationType" extra. A missing extra means create.
     */
    public static final int OPERATION_CREATE = 0;
    public static final int OPERATION_EDIT = 1;
    public static final int OPERATION_ADD_DIAGNOSIS = 2;

    /**
     * These caps limit what each picker may return: the remaining slots (cap minus current size)
     * are passed to the dialogs or the picker.
     */
    private static final int MAX_DISEASE_PICS = 9;
    private static final int MAX_PIC_PRESCRIPTIONS = 9;
    private static final int MAX_ELECTRON_PRESCRIPTIONS = 5;
    /**
     * 处方图片：0 从档案选择，2 新拍摄（与 ConsiliaEditPicPrescriptionsAdapter 一致）
     */
    private static final int PRES_TYPE_LIBRARY = 0;
    private static final int PRES_TYPE_NEW = 2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_patient_info)
    LinearLayout llPatientInfo;
    @BindView(R.id.ll_create_date)
    LinearLayout llCreateDate;
    @BindView(R.id.tv_patient_info)
    TextView tvPatientInfo;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_disease_pic)
    TextView tvDiseasePic;
    @BindView(R.id.et_disease)
    EditText etDisease;
    @BindView(R.id.rv_disease_pic)
    RecyclerView rvDiseasePic;
    @BindView(R.id.et_diagnose)
    EditText etDiagnose;
    @BindView(R.id.tv_electron_prescription)
    TextView tvElectronPrescription;
    @BindView(R.id.tv_pic_prescription)
    TextView tvPicPrescription;
    @BindView(R.id.lv_electron_prescription)
    ListViewForScrollView lvElectronPrescription;
    @BindView(R.id.et_prescription)
    EditText etPrescription;
    @BindView(R.id.rv_pic_prescription)
    RecyclerView rvPicPrescription;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_delete_consilia)
    TextView tvDeleteConsilia;
    @BindView(R.id.rl_delete_consilia)
    RelativeLayout rlDeleteConsilia;
    @BindView(R.id.ll_disease_pic)
    LinearLayout llDiseasePic;
    @BindView(R.id.ll_pic_prescription)
    LinearLayout llPicPrescription;

    /**
     * Set once in readIntent and never changed afterwards.
     */
    private int operationType;
    /**
     * Null in create mode until the first save inserts a record.
     */
    private ConsiliaEditVO consilia;
    /**
     * Only edit mode sets this. When it is null, save builds a new visit.
     */
    private ConsiliaEditDiagnosisVO diagnosis;
    /**
     * May be null in create mode, or in add mode when the record has no visits. patientName must
     * only be called once this is non-null.
     */
    private UserInfoResultVO patientInfo;
    /**
     * Stored in seconds, not milliseconds. For example, picking a day whose midnight is
     * 1,700,000,000,000 ms stores 1,700,000,000.
     */
    private long diagnosisDate;

    /**
     * The adapters were built with these exact lists, so they are only changed in place. save
     * copies them into the visit.
     */
    private final List<ConsiliaEditDiseasePicVO> diseasePics = new ArrayList<>();
    private final List<ConsiliaEditPrescriptionVO> picPrescriptions = new ArrayList<>();
    private final List<CommonlyPrescriptionVO> electronPrescriptions = new ArrayList<>();
    private ConsiliaEditDiseasePicAdapter diseasePicAdapter;
    private ConsiliaEditPicPrescriptionsAdapter picPrescriptionAdapter;
    private PrescriptionAdapter electronAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consilia_edit);
        ButterKnife.bind(this);
        // Registered so that removal events from the photo pager reach this screen. It is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);

        diseasePicAdapter = new ConsiliaEditDiseasePicAdapter(this, diseasePics);
        rvDiseasePic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDiseasePic.setAdapter(diseasePicAdapter);
        picPrescriptionAdapter = new ConsiliaEditPicPrescriptionsAdapter(this, picPrescriptions);
        rvPicPrescription.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPicPrescription.setAdapter(picPrescriptionAdapter);
        electronAdapter = new PrescriptionAdapter(electronPrescriptions, this, false);
        lvElectronPrescription.setAdapter(electronAdapter);

        // readIntent runs after the adapters exist because it fills the lists and sets
        // operationType, and the title and delete row depend on operationType.
        readIntent(getIntent());
        toolbar.setTitle(operationType == OPERATION_EDIT ? "编辑病历" : "新建病历");
        setSupportActionBar(toolbar);
        rlDeleteConsilia.setVisibility(operationType == OPERATION_EDIT ? View.VISIBLE : View.GONE);
        showPatientInfo();
        showDiagnosisDate();
        refreshLists();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 图片浏览页删除了第 n 张病情图片
     */
    public void onEventMainThread(CounterValue removed) {
        // remove(int) removes by position, so the event count must be an index into this list's
        // current order.
        diseasePics.remove(removed.getCount());
        refreshLists();
    }

    /**
     * 图片浏览页删除了第 n 张处方图片
     */
    public void onEventMainThread(TitledCount removed) {
        // This removes by position in picPrescriptions, just as the disease picture handler does.
        picPrescriptions.remove(removed.getCount());
        refreshLists();
    }

    /**
     * 相机页以 CLEAR_TOP 回到本页时带来新拍的照片
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New photos are appended to what is already in the lists, not used to replace it.
        addPhotoGroups(intent);
        refreshLists();
    }

    private void readIntent(Intent intent) {
        operationType = intent.getIntExtra("operationType", OPERATION_CREATE);
        // The default is now, in seconds. In edit mode it is replaced only when the visit has a
        // stored date.
        diagnosisDate = System.currentTimeMillis() / 1000;
        if (operationType == OPERATION_EDIT || operationType == OPERATION_ADD_DIAGNOSIS) {
            // A missing id becomes -1. If no record comes back, the screen shows a toast and
            // closes.
            consilia = ConsiliaEditDb.findEditWithAllDetailsById(intent.getLongExtra("consiliaEditId", -1));
            if (consilia == null) {
                showToast("病历不存在");
                finish();
                return;
            }
        }
        if (operationType == OPERATION_EDIT) {
            long diagnosisId = intent.getLongExtra("diagnosisId", -1);
            for (ConsiliaEditDiagnosisVO vo : consilia.getConsiliaEditDiagnosisVOs()) {
                // The null check comes first because getId returns a boxed Long, which is unboxed
                // for the comparison with diagnosisId.
                if (vo.getId() != null && vo.getId() == diagnosisId) {
                    diagnosis = vo;
                    break;
                }
            }
            if (diagnosis == null) {
                showToast("病历不存在");
                finish();
                return;
            }
            patientInfo = toPatientInfo(diagnosis);
            if (diagnosis.getDiagnosisDate() != null) {
                diagnosisDate = diagnosis.getDiagnosisDate();
            }
            etDisease.setText(diagnosis.getIllness());
            etDiagnose.setText(diagnosis.getDiagnosis());
            etPrescription.setText(diagnosis.getNote());
            etComment.setText(diagnosis.getComment());
            // The items are copied into this screen's own lists, so removals here reach the visit
            // only when save copies the lists back.
            diseasePics.addAll(diagnosis.getDiseasePicVOs());
            picPrescriptions.addAll(diagnosis.getConsiliaEditPicPrescriptionVOs());
            electronPrescriptions.addAll(diagnosis.getCommonlyPrescriptions());
        } else if (operationType == OPERATION_ADD_DIAGNOSIS) {
            // 同一病历的诊断沿用病历上的患者
            if (!consilia.getConsiliaEditDiagnosisVOs().isEmpty()) {
                patientInfo = toPatientInfo(consilia.getConsiliaEditDiagnosisVOs().get(0));
            }
        } else {
            // May be null. The patient row then stays empty until one is picked.
            patientInfo = (UserInfoResultVO) intent.getSerializableExtra("userInfoResultVO");
            String illness = intent.getStringExtra("illness");
            if (StringUtils.isNotEmpty(illness)) {
                etDisease.setText(illness);
            }
            addPhotoGroups(intent);
        }
    }

    /**
     * 把按类型分组的照片放入病情图片或处方图片
     */
    @SuppressWarnings("unchecked")
    private void addPhotoGroups(Intent intent) {
        Serializable extra = intent.getSerializableExtra("photos");
        // instanceof also rejects null, so a missing "photos" extra simply returns.
        if (!(extra instanceof List)) {
            return;
        }
        for (ConsiliaDiagnosisVO group : (List<ConsiliaDiagnosisVO>) extra) {
            if (group == null || group.getType() == null || group.getConsiliaDiagnosisFilesDirectly() == null) {
                continue;
            }
            for (ConsiliaDiagnosisFileVO file : group.getConsiliaDiagnosisFilesDirectly()) {
                // A local path is preferred, and the URL is used when the path is empty.
                String path = StringUtils.isNotEmpty(file.getPath()) ? file.getPath() : file.getUrl();
                if (StringUtils.isEmpty(path)) {
                    continue;
                }
                // Type 1 goes to prescription pictures. Every other type, including unknown ones,
                // becomes a disease picture.
                if (group.getType() == 1) {
                    picPrescriptions.add(newPrescriptionPic(path));
                } else {
                    // 类型 2 为舌象（picType 0），3 为病症（picType 1）
                    diseasePics.add(newDiseasePic(group.getType() == 2 ? 0 : 1, path));
                }
            }
        }
    }

    private ConsiliaEditDiseasePicVO newDiseasePic(int picType, String path) {
        ConsiliaEditDiseasePicVO pic = new ConsiliaEditDiseasePicVO();
        pic.setPicType(picType);
        // 网络图片直接作为地址，本地图片待同步时上传
        if (path.startsWith("http://") || path.startsWith("https://")) {
            pic.setPicUrl(path);
            pic.setIsUploaded(true);
        } else {
            pic.setPicLocalPath(path);
            pic.setIsUploaded(false);
        }
        // This timestamp is in milliseconds, unlike the record and visit dates, which are in
        // seconds.
        pic.setConsiliaCreateTimeStamp(System.currentTimeMillis());
        return pic;
    }

    private ConsiliaEditPrescriptionVO newPrescriptionPic(String path) {
        ConsiliaEditPrescriptionVO pres = new ConsiliaEditPrescriptionVO();
        // New photos use type 2 and are left un-uploaded, so their local path is what gets stored.
        pres.setConsiliaEditPresType(PRES_TYPE_NEW);
        pres.setNewPicPrescription(path);
        pres.setIsNewPrescriptionUploaded(false);
        pres.setConsiliaCreateTimeStamp(System.currentTimeMillis());
        return pres;
    }

    /**
     * Only the six patient fields are copied and the remark is left unset, so patientName falls
     * back to the user name.
     */
    private UserInfoResultVO toPatientInfo(ConsiliaEditDiagnosisVO vo) {
        UserInfoResultVO info = new UserInfoResultVO();
        info.setUserId(vo.getUserId());
        info.setUserName(vo.getUserName());
        info.setAge(vo.getUserAgeYear());
        info.setAgeMonth(vo.getUserAgeMonth());
        info.setSex(vo.getUserSex());
        info.setPhone(vo.getUserPhone());
        return info;
    }

    /**
     * 就诊人信息页把填写的姓名记在备注里（与其回显一致：备注优先，其次用户名）
     */
    private String patientName() {
        return StringUtils.isNotEmpty(patientInfo.getRemark()) ? patientInfo.getRemark() : patientInfo.getUserName();
    }

    private void showPatientInfo() {
        // With no patient, or an empty name, the row is cleared.
        if (patientInfo == null || StringUtils.isEmpty(patientName())) {
            tvPatientInfo.setText("");
            return;
        }
        StringBuilder text = new StringBuilder(patientName());
        if (patientInfo.getSex() != null) {
            // Sex 1 shows 男 and any other non-null value shows 女.
            text.append("  ").append(patientInfo.getSex() == 1 ? "男" : "女");
        }
        // Zero or null ages are skipped. The months follow the years with no space, so age 3 and
        // month 6 read "3岁6个月".
        if (patientInfo.getAge() != null && patientInfo.getAge() > 0) {
            text.append("  ").append(patientInfo.getAge()).append("岁");
        }
        if (patientInfo.getAgeMonth() != null && patientInfo.getAgeMonth() > 0) {
            text.append(patientInfo.getAgeMonth()).append("个月");
        }
        tvPatientInfo.setText(text.toString());
    }

    private void showDiagnosisDate() {
        // The stored seconds are multiplied back to milliseconds for Date.
        tvCreateDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(diagnosisDate * 1000)));
    }

    private void refreshLists() {
        diseasePicAdapter.notifyDataSetChanged();
        picPrescriptionAdapter.notifyDataSetChanged();
        electronAdapter.notifyDataSetChanged();
        // Each section is hidden while its list is empty.
        llDiseasePic.setVisibility(diseasePics.isEmpty() ? View.GONE : View.VISIBLE);
        llPicPrescription.setVisibility(picPrescriptions.isEmpty() ? View.GONE : View.VISIBLE);
        lvElectronPrescription.setVisibility(electronPrescriptions.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_patient_info:
                editPatientInfo();
                break;
            case R.id.tv_create_date:
                // The picker opens on the currently stored date.
                new DatePickerHelper().show(this, new Date(diagnosisDate * 1000), new DatePickerHelper.DateSelectedListener() {
                    @Override
                    public void onDateSelected(String date) {
                        try {
                            // The parsed day starts at midnight in the device time zone. Dividing
                            // by 1000 stores seconds and drops any time of day.
                            diagnosisDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime() / 1000;
                            showDiagnosisDate();
                        } catch (ParseException e) {
                            showToast("日期格式错误");
                        }
                    }
                });
                break;
            case R.id.tv_disease_pic:
                pickDiseasePics();
                break;
            case R.id.tv_electron_prescription:
            // Both prescription buttons open the same selection dialog.
            case R.id.tv_pic_prescription:
                choosePrescriptions();
                break;
            case R.id.rl_delete_consilia:
                confirmDelete();
                break;
            default:
                break;
        }
    }

    private void editPatientInfo() {
        Intent intent = new Intent(this, ConsiliaEditPatientInfo.class);
        // An empty object is passed when no patient is set, so the form always receives an extra.
        intent.putExtra("patientInfo", patientInfo == null ? new UserInfoResultVO() : patientInfo);
        RxActivityResult.on(this).startIntent(intent).subscribe(new Consumer<ActivityResult<ConsiliaEditActivity>>() {
            @Override
            public void accept(@NonNull ActivityResult<ConsiliaEditActivity> result) throws Exception {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    // The returned object replaces patientInfo entirely. If the extra is missing
                    // it becomes null, and showPatientInfo handles null by clearing the row.
                    result.getTarget().patientInfo = (UserInfoResultVO) result.getData().getSerializableExtra("patientInfo");
                    result.getTarget().showPatientInfo();
                }
            }
        });
    }

    private void pickDiseasePics() {
        // For example, 7 pictures already present leaves 2, which becomes the dialog's limit.
        int remain = MAX_DISEASE_PICS - diseasePics.size();
        if (remain <= 0) {
            showToast("最多添加" + MAX_DISEASE_PICS + "张病情图片");
            return;
        }
        ConsiliaEditDiseasePicSelDialog dialog = ConsiliaEditDiseasePicSelDialog.newInstance(remain);
        dialog.setPicsSelectedListener(new ConsiliaEditDiseasePicSelDialog.OnPicsSelectedListener() {
            @Override
            public void onPicsSelected(int picsType, ArrayList<String> picsPathList) {
                // The dialog's type is used as picType directly, and refreshLists runs once after
                // the batch.
                for (String path : picsPathList) {
                    diseasePics.add(newDiseasePic(picsType, path));
                }
                refreshLists();
            }
        });
        dialog.show(getSupportFragmentManager(), "ConsiliaEditDiseasePicSelDialog");
    }

    /**
     * 从患者档案选处方（图片或电子），或拍/选处方图片
     */
    private void choosePrescriptions() {
        // Both remainders are clamped at zero for the dialog. For example, 9 pictures and 3
        // electronic prescriptions give limits of 0 and 2.
        int picRemain = MAX_PIC_PRESCRIPTIONS - picPrescriptions.size();
        int eleRemain = MAX_ELECTRON_PRESCRIPTIONS - electronPrescriptions.size();
        final ConsiliaEditPrescriptionSelDialog dialog = ConsiliaEditPrescriptionSelDialog.newInstance(patientInfo,
                Math.max(picRemain, 0), Math.max(eleRemain, 0));
        dialog.setPrescriptionListener(new ConsiliaEditPrescriptionSelDialog.PrescriptionSelectListener() {
            @Override
            public void onPrescriptionsSelected(ArrayList<PrescriptionVO> list) {
                addArchivePrescriptions(list);
            }
        });
        dialog.setPictureListener(new ConsiliaEditPrescriptionSelDialog.PrescriptionDismissListener() {
            @Override
            public void onPicturesSelected(ArrayList<String> photos) {
                // The dialog closes before the photo picker opens. The photos argument is not
                // used.
                dialog.dismiss();
                pickPrescriptionPhotos();
            }
        });
        dialog.show(getSupportFragmentManager(), "ConsiliaEditPrescriptionSelDialog");
    }

    private void addArchivePrescriptions(List<PrescriptionVO> list) {
        for (PrescriptionVO vo : list) {
            // 类型 1 为图片处方，2 为电子处方
            if (vo.getPrescriptionType() == 1) {
                ConsiliaEditPrescriptionVO pres = new ConsiliaEditPrescriptionVO();
                pres.setConsiliaEditPresType(PRES_TYPE_LIBRARY);
                pres.setPrescriptionId(vo.getPrescriptionId());
                pres.setLibPicPrescriptionUrl(vo.getPrescriptionUrl());
                pres.setLibPicPrescriptionImageName(vo.getPrescriptionImageName());
                pres.setIsNewPrescriptionUploaded(true);
                pres.setConsiliaCreateTimeStamp(System.currentTimeMillis());
                picPrescriptions.add(pres);
            } else if (vo.getPrescriptionType() == 2) {
                CommonlyPrescriptionVO commonly = new CommonlyPrescriptionVO();
                commonly.setPrescriptionId(vo.getPrescriptionId());
                // Every archive electronic prescription gets the same fixed display name.
                commonly.setPrescriptionName("电子处方");
                electronPrescriptions.add(commonly);
            }
        }
        refreshLists();
    }

    private void pickPrescriptionPhotos() {
        int remain = MAX_PIC_PRESCRIPTIONS - picPrescriptions.size();
        if (remain <= 0) {
            showToast("最多添加" + MAX_PIC_PRESCRIPTIONS + "张处方图片");
            return;
        }
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        // The picker is limited to the free prescription picture slots.
        intent.setPhotoCount(remain);
        RxActivityResult.on(this).startIntent(intent).subscribe(new Consumer<ActivityResult<ConsiliaEditActivity>>() {
            @Override
            public void accept(@NonNull ActivityResult<ConsiliaEditActivity> result) throws Exception {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    // Photos come back under the "SELECTED_PHOTOS" key. Each one becomes a new,
                    // un-uploaded prescription picture.
                    ArrayList<String> photos = result.getData().getStringArrayListExtra("SELECTED_PHOTOS");
                    if (photos != null) {
                        ConsiliaEditActivity target = result.getTarget();
                        for (String path : photos) {
                            target.picPrescriptions.add(target.newPrescriptionPic(path));
                        }
                        target.refreshLists();
                    }
                }
            }
        });
    }

    @Override
    public void onPrescriptionSelected(CommonlyPrescriptionVO prescription, int position) {
        // 电子处方只在列表中展示
    }

    @Override
    public void onPrescriptionAction(CommonlyPrescriptionVO prescription, int position) {
        // The position comes from the adapter, which shows electronPrescriptions in order.
        electronPrescriptions.remove(position);
        refreshLists();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean isEmptyRecord() {
        // Text is trimmed, so fields that hold only spaces count as empty.
        return StringUtils.isEmpty(etDisease.getText().toString().trim())
                && StringUtils.isEmpty(etDiagnose.getText().toString().trim())
                && StringUtils.isEmpty(etPrescription.getText().toString().trim())
                && StringUtils.isEmpty(etComment.getText().toString().trim())
                && diseasePics.isEmpty() && picPrescriptions.isEmpty() && electronPrescriptions.isEmpty();
    }

    /**
     * 写入本地病历和诊断并排入同步，通知病历列表
     */
    private void save() {
        if (isEmptyRecord()) {
            showToast("病历内容不能为空");
            return;
        }
        String doctorId = UserInfoDao.getUserKeyPrefix(this);
        // isNew is decided before any writes. It is true in create and add modes.
        boolean isNew = diagnosis == null;
        // Only create mode reaches this point with no record.
        if (consilia == null) {
            consilia = new ConsiliaEditVO();
            consilia.setDoctorId(doctorId);
            consilia.setIsDeleted(false);
            consilia.setConsiliaGenerateDate(System.currentTimeMillis() / 1000);
        }
        applyPatient(consilia);
        // The record's diagnosis and date copy those of the visit being saved.
        consilia.setDiagnosis(etDiagnose.getText().toString().trim());
        consilia.setDiagnosisDate(diagnosisDate);
        consilia.setIsNeedSync(true);
        // The id from insertEdit is kept on the record so that the new visit below can link to it.
        if (consilia.getId() == null) {
            consilia.setId(ConsiliaEditDb.insertEdit(consilia));
        } else {
            ConsiliaEditDb.updateEdit(consilia);
        }

        if (isNew) {
            diagnosis = new ConsiliaEditDiagnosisVO();
            diagnosis.setConsiliaEditId(consilia.getId());
            // The group id is copied from the record as it stands.
            diagnosis.setMedicalRecordGroupId(consilia.getMedicalRecordGroupId());
            diagnosis.setDoctorId(doctorId);
            diagnosis.setIsDeleted(false);
            diagnosis.setDiagnosisGenerateDate(System.currentTimeMillis() / 1000);
        }
        applyPatient(diagnosis);
        diagnosis.setDiagnosisDate(diagnosisDate);
        diagnosis.setIllness(etDisease.getText().toString().trim());
        diagnosis.setDiagnosis(etDiagnose.getText().toString().trim());
        diagnosis.setNote(etPrescription.getText().toString().trim());
        diagnosis.setComment(etComment.getText().toString().trim());
        // The lists are copied, so later changes to this screen's lists do not reach the saved
        // visit.
        diagnosis.setDiseasePicVOs(new ArrayList<>(diseasePics));
        diagnosis.setConsiliaEditPicPrescriptionVOs(new ArrayList<>(picPrescriptions));
        diagnosis.setCommonlyPrescriptions(new ArrayList<>(electronPrescriptions));
        diagnosis.setIsNeedSync(true);
        // The same save call is used for both new and existing visits.
        ConsiliaDiagnosisDatabase.saveDiagnosis(diagnosis);
        ConsiliaListHelper.saveDiagnosis(diagnosis);

        // A new visit is reported as a submit and an existing one as an edit.
        notifyList(isNew ? DiagnosisEditState.ACTION_SUBMIT : DiagnosisEditState.ACTION_EDIT);
        showToast("病历已保存");
        finish();
    }

    /**
     * A null patient leaves the stored patient fields unchanged.
     */
    private void applyPatient(ConsiliaEditVO vo) {
        if (patientInfo == null) {
            return;
        }
        vo.setUserId(patientInfo.getUserId());
        vo.setUserName(patientName());
        vo.setUserAgeYear(patientInfo.getAge());
        vo.setUserAgeMonth(patientInfo.getAgeMonth());
        vo.setUserSex(patientInfo.getSex());
        vo.setUserPhone(patientInfo.getPhone());
    }

    /**
     * This mirrors the record overload for the visit row, with the same fields and the same null
     * rule.
     */
    private void applyPatient(ConsiliaEditDiagnosisVO vo) {
        if (patientInfo == null) {
            return;
        }
        vo.setUserId(patientInfo.getUserId());
        vo.setUserName(patientName());
        vo.setUserAgeYear(patientInfo.getAge());
        vo.setUserAgeMonth(patientInfo.getAgeMonth());
        vo.setUserSex(patientInfo.getSex());
        vo.setUserPhone(patientInfo.getPhone());
    }

    /**
     * 病历列表（ConsiliaFragment）按诊断更新；没有患者的病历在“待整理”中，整表刷新
     */
    private void notifyList(int action) {
        // The browse screen listens for this event and reloads its record.
        EventBus.getDefault().post(new DiagnosisEditState(2, action, diagnosis));
        // A visit with no patient name also triggers a full list refresh.
        if (StringUtils.isEmpty(diagnosis.getUserName())) {
            EventBus.getDefault().post(new ConsiliaListHolder(ConsiliaListHolder.STATE_NEW));
        }
    }

    /**
     * Cancel only closes the dialog.
     */
    private void confirmDelete() {
        new AlertDialog.Builder(this)
                .setMessage("确定删除这条诊疗记录？")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteDiagnosis();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * 标记删除并排入同步，由同步任务删除服务器上的记录
     */
    private void deleteDiagnosis() {
        // The row is kept and flagged, not removed.
        diagnosis.setIsDeleted(true);
        diagnosis.setIsNeedSync(true);
        ConsiliaDiagnosisDatabase.updateDiagnosis(diagnosis);
        // 同步只扫描待同步的病历，病历本身也要标记
        consilia.setIsNeedSync(true);
        ConsiliaEditDb.updateEdit(consilia);
        // Like save, the deleted visit is also passed to ConsiliaListHelper before the list is
        // notified.
        ConsiliaListHelper.saveDiagnosis(diagnosis);
        notifyList(DiagnosisEditState.ACTION_DELETE);
        finish();
    }
}
