/*
 * Displays one medical record made of a patient and a list of visits. The record is read from the
 * local database by its id or by the server group id. If no local visits exist for a group id, the
 * server's visit list is fetched, stored locally as one record with its visits, and then read
 * back. The shared diagnoses list feeds the adapter, and showDiagnoses replaces its contents and
 * closes the screen when it is empty. Editing or adding a visit opens ConsiliaEditActivity, which
 * posts DiagnosisEditState events that make this screen reload. A patient change from
 * ConsiliaEditPatientInfo is written to the record and to every visit, each marked for sync.
 */
package com.lannorix.tcmmgr.control.activity.consilia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.ConsiliaEditDiagnosisPicServerVO;
import com.lannorix.tcmmgr.bean.ConsiliaEditDiagnosisServerVO;
import com.lannorix.tcmmgr.bean.UserInfoResultVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.adapter.consilia.ConsiliaBrowseAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.helpers.rxresult.ActivityResult;
import com.lannorix.tcmmgr.helpers.rxresult.RxActivityResult;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.database.ConsiliaDiagnosisDatabase;
import com.lannorix.tcmmgr.model.database.ConsiliaEditDb;
import com.lannorix.tcmmgr.model.database.UserInfoDao;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.HospitalUtils;
import com.lannorix.tcmmgr.util.StringUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import callback.JsonArrayCallback;
import de.greenrobot.event.EventBus;
import event.DiagnosisEditState;
import greendao.ConsiliaEditDiagnosisVO;
import greendao.ConsiliaEditDiseasePicVO;
import greendao.ConsiliaEditPrescriptionVO;
import greendao.ConsiliaEditVO;
import io.reactivex.functions.Consumer;

/**
 * 查看一份病历：患者信息和按时间列出的各次诊疗记录；可改患者信息、编辑某次记录、新增一次诊疗。
 * 参数（bundle）：本地病历 "id"，或服务器病历组 "medicalRecordGroupId"（本地没有时从服务器读取）。
 */
public class ConsiliaBrowseActivity extends BaseActivity implements ConsiliaBrowseAdapter.ActionListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_browse_consilia)
    RecyclerView rvBrowseConsilia;
    @BindView(R.id.add_diagnose)
    LinearLayout addDiagnose;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;

    /**
     * Stays null until it is known from the bundle, from a local load, or from a server save. Once
     * set, every reload reads by id, and the value is handed to the edit screen as
     * "consiliaEditId".
     */
    private Long consiliaId;
    private String medicalRecordGroupId;
    private ConsiliaEditVO consilia;
    /**
     * The adapter holds this exact list, so it is always changed in place and never reassigned.
     */
    private final List<ConsiliaEditDiagnosisVO> diagnoses = new ArrayList<>();
    private ConsiliaBrowseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_consilia);
        ButterKnife.bind(this);
        toolbar.setTitle("病历详情");
        setSupportActionBar(toolbar);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // The key is checked first because Bundle.getLong returns 0 when the key is absent,
            // and that 0 would be taken as a real id and would block the group id path.
            if (bundle.containsKey("id")) {
                consiliaId = bundle.getLong("id");
            }
            medicalRecordGroupId = bundle.getString("medicalRecordGroupId");
        }

        adapter = new ConsiliaBrowseAdapter(diagnoses, this);
        rvBrowseConsilia.setLayoutManager(new LinearLayoutManager(this));
        rvBrowseConsilia.setAdapter(adapter);
        addDiagnose.setOnClickListener(this);
        llNotice.setOnClickListener(this);
        // Registering here lets a save on the edit screen, or a patient change on this screen,
        // trigger loadConsilia again.
        EventBus.getDefault().register(this);
        loadConsilia();
    }

    /**
     * 本页或编辑页保存后重新读取本地病历
     */
    public void onEventMainThread(DiagnosisEditState event) {
        loadConsilia();
    }

    private void loadConsilia() {
        // The local id wins over the group id. When neither is set, consilia keeps its previous
        // value.
        if (consiliaId != null) {
            consilia = ConsiliaEditDb.findEditWithAllDetailsById(consiliaId);
        } else if (StringUtils.isNotEmpty(medicalRecordGroupId)) {
            consilia = ConsiliaEditDb.findEditWithDiagnosesByGroupId(medicalRecordGroupId);
        }
        // A record only counts as found if it has at least one visit. A record with no visits goes
        // to the server when a group id exists, and otherwise goes to the empty path that closes
        // the screen.
        if (consilia != null && consilia.getConsiliaEditDiagnosisVOs() != null
                && !consilia.getConsiliaEditDiagnosisVOs().isEmpty()) {
            // Storing the id makes later reloads use the id branch, including the one right after
            // a server save.
            consiliaId = consilia.getId();
            showDiagnoses(consilia.getConsiliaEditDiagnosisVOs());
        } else if (StringUtils.isNotEmpty(medicalRecordGroupId)) {
            // loadFromServer calls loadConsilia again after storing the data. By then consiliaId
            // is set, so the second pass reads locally and does not fetch again.
            loadFromServer();
        } else {
            showDiagnoses(new ArrayList<ConsiliaEditDiagnosisVO>());
        }
    }

    private void showDiagnoses(List<ConsiliaEditDiagnosisVO> list) {
        diagnoses.clear();
        diagnoses.addAll(list);
        // An empty list shows a toast and closes the screen, and the adapter is never notified.
        if (diagnoses.isEmpty()) {
            showToast("病历不存在或已删除");
            finish();
            return;
        }
        adapter.notifyDataSetChanged();
        // 其他诊所建的病历只能查看
        Integer hospitalId = diagnoses.get(0).getHospitalId();
        boolean editable = consilia != null && (hospitalId == null || HospitalUtils.isCurrentHospital(hospitalId));
        addDiagnose.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    /**
     * 本地没有的病历：读取服务器上的诊疗记录，存入本地后显示，以便编辑
     */
    private void loadFromServer() {
        RequestParams params = new TokenRequestParams(this);
        params.put("medicalRecordGroupId", medicalRecordGroupId);
        ApiRequestHelper.requestJsonArray(this, true, params, ApiUrls.GET_MEDICAL_RECORD_INFO_URL, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray result) {
                // The JSONArray is turned back into a string so that Gson can map it onto the
                // server visit type.
                List<ConsiliaEditDiagnosisServerVO> list = GsonUtils.getGson().fromJson(result.toString(),
                        new TypeToken<List<ConsiliaEditDiagnosisServerVO>>() {
                        }.getType());
                // An empty or null server answer goes through showDiagnoses with an empty list,
                // which shows the "not found" toast and finishes.
                if (list == null || list.isEmpty()) {
                    showDiagnoses(new ArrayList<ConsiliaEditDiagnosisVO>());
                    return;
                }
                saveServerConsilia(list);
                loadConsilia();
            }
        });
    }

    private void saveServerConsilia(List<ConsiliaEditDiagnosisServerVO> list) {
        String doctorId = UserInfoDao.getUserKeyPrefix(this);
        // Record-level fields come from the first server visit only. For example, three visits
        // returned give one record with the first visit's patient and diagnosis, plus three visit
        // rows.
        ConsiliaEditDiagnosisServerVO first = list.get(0);
        ConsiliaEditVO edit = new ConsiliaEditVO();
        edit.setMedicalRecordGroupId(medicalRecordGroupId);
        edit.setMedicalRecordId(first.getMedicalRecordId());
        edit.setDoctorId(doctorId);
        edit.setIsDeleted(false);
        // The data has just come from the server, so neither row is queued for sync. Later edits
        // set the flag to true.
        edit.setIsNeedSync(false);
        edit.setDiagnosis(first.getDiagnosis());
        edit.setDiagnosisDate(first.getDiagnosisDate());
        edit.setUserId(first.getUserId());
        edit.setUserName(first.getUserName());
        edit.setUserAgeYear(first.getUserAgeYear());
        edit.setUserAgeMonth(first.getUserAgeMonth());
        edit.setUserSex(first.getUserSex());
        edit.setUserPhone(first.getUserPhone());
        long editId = ConsiliaEditDb.insertEdit(edit);
        // This is set before the visits are inserted so that the loadConsilia call that follows
        // reads by id.
        consiliaId = editId;
        for (ConsiliaEditDiagnosisServerVO server : list) {
            ConsiliaEditDiagnosisVO vo = new ConsiliaEditDiagnosisVO();
            vo.setConsiliaEditId(editId);
            vo.setMedicalRecordId(server.getMedicalRecordId());
            vo.setMedicalRecordGroupId(medicalRecordGroupId);
            vo.setDoctorId(doctorId);
            vo.setIsDeleted(false);
            vo.setIsNeedSync(false);
            vo.setUserId(server.getUserId());
            vo.setUserName(server.getUserName());
            vo.setUserAgeYear(server.getUserAgeYear());
            vo.setUserAgeMonth(server.getUserAgeMonth());
            vo.setUserSex(server.getUserSex());
            vo.setUserPhone(server.getUserPhone());
            vo.setDiagnosisDate(server.getDiagnosisDate());
            vo.setIllness(server.getIllness());
            vo.setDiagnosis(server.getDiagnosis());
            vo.setComment(server.getComment());
            vo.setNote(server.getNote());
            if (server.getCommonlyPrescriptions() != null) {
                // Electronic prescriptions are appended to the list the new visit returns from its
                // getter.
                vo.getCommonlyPrescriptions().addAll(server.getCommonlyPrescriptions());
            }
            if (server.getImages() != null) {
                for (ConsiliaEditDiagnosisPicServerVO image : server.getImages()) {
                    // 图片类型：1 处方，2 舌象，3 病症（与上传时一致）
                    if (image.getImageType() != null && image.getImageType() == 1) {
                        ConsiliaEditPrescriptionVO pres = new ConsiliaEditPrescriptionVO();
                        // Type 0 is the library type on the edit screen. The server image name
                        // fills both the URL and the name, and the image is marked uploaded so it
                        // is not sent again.
                        pres.setConsiliaEditPresType(0);
                        pres.setLibPicPrescriptionUrl(image.getImageName());
                        pres.setLibPicPrescriptionImageName(image.getImageName());
                        pres.setIsNewPrescriptionUploaded(true);
                        vo.getConsiliaEditPicPrescriptionVOs().add(pres);
                    } else {
                        ConsiliaEditDiseasePicVO pic = new ConsiliaEditDiseasePicVO();
                        // Only image type 2 maps to picType 0. Type 3, and any other value or
                        // null, maps to picType 1.
                        pic.setPicType(image.getImageType() != null && image.getImageType() == 2 ? 0 : 1);
                        pic.setPicUrl(image.getImageName());
                        pic.setPicUrlFileName(image.getImageName());
                        pic.setIsUploaded(true);
                        vo.getDiseasePicVOs().add(pic);
                    }
                }
            }
            // Each visit is inserted on its own and linked to the record through editId.
            ConsiliaDiagnosisDatabase.insertDiagnosis(vo);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.add_diagnose:
                Intent intent = new Intent(this, ConsiliaEditActivity.class);
                intent.putExtra("operationType", ConsiliaEditActivity.OPERATION_ADD_DIAGNOSIS);
                // The edit screen looks the record up by this id and reads the patient from its
                // first visit.
                intent.putExtra("consiliaEditId", consiliaId);
                startActivity(intent);
                break;
            case R.id.ll_notice:
                startActivity(new Intent(this, ConsilliaNoticeActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 改患者信息：整份病历的每次诊疗一起改，并排入同步
     */
    @Override
    public void onPatientClick(ConsiliaEditDiagnosisVO diagnosis) {
        // The form is filled from the tapped visit, since all visits of a record are updated
        // together.
        UserInfoResultVO info = new UserInfoResultVO();
        info.setUserId(diagnosis.getUserId());
        info.setUserName(diagnosis.getUserName());
        info.setAge(diagnosis.getUserAgeYear());
        info.setAgeMonth(diagnosis.getUserAgeMonth());
        info.setSex(diagnosis.getUserSex());
        info.setPhone(diagnosis.getUserPhone());
        Intent intent = new Intent(this, ConsiliaEditPatientInfo.class);
        intent.putExtra("patientInfo", info);
        // The result is applied through getTarget rather than a captured reference to this
        // activity.
        RxActivityResult.on(this).startIntent(intent).subscribe(new Consumer<ActivityResult<ConsiliaBrowseActivity>>() {
            @Override
            public void accept(@NonNull ActivityResult<ConsiliaBrowseActivity> result) throws Exception {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    result.getTarget().updatePatient((UserInfoResultVO) result.getData().getSerializableExtra("patientInfo"));
                }
            }
        });
    }

    private void updatePatient(UserInfoResultVO info) {
        // Nothing happens if the form returned no data or the record is not loaded.
        if (info == null || consilia == null) {
            return;
        }
        // 就诊人信息页把填写的姓名记在备注里
        String name = StringUtils.isNotEmpty(info.getRemark()) ? info.getRemark() : info.getUserName();
        consilia.setUserId(info.getUserId());
        consilia.setUserName(name);
        consilia.setUserAgeYear(info.getAge());
        consilia.setUserAgeMonth(info.getAgeMonth());
        consilia.setUserSex(info.getSex());
        consilia.setUserPhone(info.getPhone());
        consilia.setIsNeedSync(true);
        // The record row is written first, then each visit in the shared list is updated in place.
        ConsiliaEditDb.updateEdit(consilia);
        for (ConsiliaEditDiagnosisVO vo : diagnoses) {
            vo.setUserId(info.getUserId());
            vo.setUserName(name);
            vo.setUserAgeYear(info.getAge());
            vo.setUserAgeMonth(info.getAgeMonth());
            vo.setUserSex(info.getSex());
            vo.setUserPhone(info.getPhone());
            vo.setIsNeedSync(true);
            ConsiliaDiagnosisDatabase.updateDiagnosis(vo);
            // Each visit is also passed to ConsiliaListHelper, as the edit screen does on save.
            ConsiliaListHelper.saveDiagnosis(vo);
        }
        // The event carries the first visit. This screen receives the event too, and reloads from
        // the database.
        EventBus.getDefault().post(new DiagnosisEditState(2, DiagnosisEditState.ACTION_EDIT, diagnoses.get(0)));
    }

    @Override
    public void onEditClick(ConsiliaEditDiagnosisVO diagnosis, int position) {
        Intent intent = new Intent(this, ConsiliaEditActivity.class);
        intent.putExtra("operationType", ConsiliaEditActivity.OPERATION_EDIT);
        // The visit's own record id is used, not the screen's consiliaId.
        intent.putExtra("consiliaEditId", diagnosis.getConsiliaEditId());
        intent.putExtra("diagnosisId", diagnosis.getId());
        startActivity(intent);
    }

    @Override
    public void onImageClick(int pos, @NonNull ArrayList<String> imgUrls, @NonNull View v) {
        ConsiliaEditPhotoPagerActivity.launch(this, pos, imgUrls, 1, v);
    }
}
