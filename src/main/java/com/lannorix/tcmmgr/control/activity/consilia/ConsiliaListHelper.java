/*
 * Static helpers that keep the displayed list of case records and the background sync queue
 * consistent. The merge methods combine locally edited records loaded from ConsiliaEditDb with the
 * list fetched from the server, convert local records through toListVO and sort the result newest
 * first. The index and is-current methods find a record or diagnosis by medicalRecordGroupId,
 * falling back to the local id when either side lacks one. The sync methods go through the
 * application-wide sync helper, where refreshDiagnosis clears a diagnosis's earlier entries before
 * it is enqueued again. No state is held here; the shared state lives in the database and the sync
 * helper.
 */
package com.lannorix.tcmmgr.control.activity.consilia;

import com.lannorix.tcmmgr.MyApplication;
import com.lannorix.tcmmgr.bean.ConsiliaListVO;
import com.lannorix.tcmmgr.model.database.ConsiliaEditDb;
import com.lannorix.tcmmgr.util.StringUtils;

import greendao.ConsiliaEditDiagnosisVO;
import greendao.ConsiliaEditPrescriptionVO;
import greendao.ConsiliaEditVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 病例组方列表辅助类
 */
public class ConsiliaListHelper {

    /**
     * Clears whatever the sync helper holds for this diagnosis and then enqueues it, so only the
     * fresh entry remains; reversing the two steps would drop the entry just added. An
     * interruption while enqueuing is printed and not rethrown.
     */
    public static void saveDiagnosis(ConsiliaEditDiagnosisVO diag) {
        try {
            refreshDiagnosis(diag);
            MyApplication.getInstance().getSyncHelper().enqueue(diag);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步当前正编辑的病例组方的诊断
     */
    public static boolean syncEditDiagnoses(ConsiliaEditVO consilia) {
        // Reloads the record and its diagnoses from the database by id, so the sync flags come
        // from stored state rather than from the passed object. A missing record returns false.
        ConsiliaEditVO consiliaEditVO = ConsiliaEditDb.findEditWithDiagnosesById(consilia.getId());
        boolean isSync = false;
        if (consiliaEditVO != null) {
            List<ConsiliaEditDiagnosisVO> diagnoses = consiliaEditVO.getConsiliaEditDiagnosisVOs();
            // 不管病例组方是否需要同步，其对应的诊断中可能有需要同步的，因此需要分别检查并同步
            if (diagnoses != null && diagnoses.size() > 0) {
                for(ConsiliaEditDiagnosisVO diagnosis : diagnoses) {
                    // A null isNeedSync counts as false. Unlike syncConsiliaById, nothing is
                    // cleared from the sync helper before enqueueing. The result becomes true once
                    // any diagnosis is flagged, even if its enqueue was interrupted.
                    if (diagnosis.getIsNeedSync() != null && diagnosis.getIsNeedSync()) {
                        try {
                            MyApplication.getInstance().getSyncHelper().enqueue(diagnosis);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        isSync = true;
                    }
                }
            }
        }
        return isSync;
    }

    /**
     * 当病例组方列表更新，根据病例组方id执行病历同步
     */
    public static boolean syncConsiliaById(Long consiliaId) {
        ConsiliaEditVO consilia = ConsiliaEditDb.findEditWithDiagnosesById(consiliaId);
        boolean isSync = false;
        if (consilia != null) {
            List<ConsiliaEditDiagnosisVO> diagnoses = consilia.getConsiliaEditDiagnosisVOs();
            // 不管病例组方是否需要同步，其对应的诊断中可能有需要同步的，因此需要分别检查并同步
            if (diagnoses != null && diagnoses.size() > 0) {
                for(ConsiliaEditDiagnosisVO diagnosis : diagnoses) {
                    if (diagnosis.getIsNeedSync() != null && diagnosis.getIsNeedSync()) {
                        // Clears the earlier tasks for this diagnosis before enqueuing it again,
                        // in the same order saveDiagnosis uses.
                        refreshDiagnosis(diagnosis);

                        try {
                            MyApplication.getInstance().getSyncHelper().enqueue(diagnosis);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        isSync = true;
                    }
                }
            }
        }
        return isSync;
    }

    /**
     * 当正常与获取后台抓取的数据的病历组方列表进行合并时，使用此方法
     */
    public static void mergeConsiliaLists(List<ConsiliaListVO> consiliaListVOS, List<ConsiliaEditVO> consiliaEditVOs, List<ConsiliaListVO> backConsiliaListVOS) {
        // There are three cases: server entries only, local records only, or both. When neither
        // list has entries nothing is added. The output list is appended to, not cleared, and only
        // the last case sorts.
        if ((consiliaEditVOs == null || consiliaEditVOs.size() == 0) && (backConsiliaListVOS != null && backConsiliaListVOS.size() > 0))  {
            consiliaListVOS.addAll(backConsiliaListVOS);
        } else if (consiliaEditVOs != null && consiliaEditVOs.size() > 0 && (backConsiliaListVOS == null || backConsiliaListVOS.size() == 0)) {
            // Local-only case: a record is kept when it needs sync, or when it is neither deleted
            // nor carries a group id; every other record is removed from consiliaEditVOs itself,
            // which the caller sees. Examples: group "g" with isNeedSync false and not deleted is
            // removed; no group id with isDeleted null is kept; deleted with isNeedSync true is
            // kept.
            for(Iterator<ConsiliaEditVO> it = consiliaEditVOs.iterator(); it.hasNext(); ) {
                ConsiliaEditVO consiliaEditVO = it.next();
                if ((consiliaEditVO.getIsNeedSync() != null && consiliaEditVO.getIsNeedSync())
                        || consiliaEditVO.getIsDeleted() == null || !consiliaEditVO.getIsDeleted()) {

                    // 没有medicalRecordGroupId 或 有需要同步标记的保留
                    if (!(StringUtils.isNotEmpty(consiliaEditVO.getMedicalRecordGroupId())
                            && (consiliaEditVO.getIsNeedSync() == null || !consiliaEditVO.getIsNeedSync()))) {
                        continue;
                    }
                }
                it.remove();
            }
            consiliaListVOS.addAll(toListVOs(consiliaEditVOs));
        } else if (consiliaEditVOs != null && consiliaEditVOs.size() > 0 && backConsiliaListVOS != null && backConsiliaListVOS.size() > 0) {
            // Both case: a local record with a group id acts only on the first server entry with
            // the same group id, and only if it needs sync. If deleted, it removes that entry;
            // otherwise it replaces the entry with its own conversion. A local record whose group
            // id has no server match is not added. Records without a group id are added whatever
            // their deleted flag.
            for(ConsiliaEditVO consiliaEditVO : consiliaEditVOs) {
                if (StringUtils.isNotEmpty(consiliaEditVO.getMedicalRecordGroupId())) {  // 如果有记录组id，则检查是否为需要同步的组
                    for(int i = 0; i < backConsiliaListVOS.size(); i++) {
                        ConsiliaListVO backConsiliaListVO = backConsiliaListVOS.get(i);
                        if (consiliaEditVO.getMedicalRecordGroupId().equals(backConsiliaListVO.getMedicalRecordGroupId())) {  // 判断每个后台抓取回来的 medicalRecordGroupId 与当前记录 medicalRecordGroupId 相同，表示正常，记录没被删除
                            if (consiliaEditVO.getIsNeedSync() != null && consiliaEditVO.getIsNeedSync()) { // 如果该记录为需要同步，表示正在修改，那么优先使用修改中的记录显示
                                if (consiliaEditVO.getIsDeleted() != null && consiliaEditVO.getIsDeleted()) { // 如果该记录已被删除
                                    backConsiliaListVOS.remove(i);
                                } else {
                                    backConsiliaListVOS.set(i, toListVO(consiliaEditVO));
                                }
                            }
                            break;
                        }
                    }
                } else {  // 如果没有记录组id，则表明为新建记录，故直接添加
                    consiliaListVOS.add(toListVO(consiliaEditVO));
                }
            }
            // The server list, patched in place above so the caller's list changes too, is
            // appended after the new local records; the sort then orders everything by date.
            consiliaListVOS.addAll(backConsiliaListVOS);
            sortByDiagnosisDate(consiliaListVOS);  // 按时间重新排序
        }
    }

    /**
     * 当正常与获取后台抓取的数据的病历组方列表进行合并时，使用此方法
     * 与上面的方法区别是，合并后按用户类型过滤
     * @param userType 筛选类型：1-只保留没有用户名的，3-只保留有用户名的，其他-不过滤
     */
    public static void mergeConsiliaListsByType(List<ConsiliaListVO> consiliaListVOS, List<ConsiliaEditVO> consiliaEditVOs, List<ConsiliaListVO> backConsiliaListVOS, int userType) {
        // Uses the same three cases as mergeConsiliaLists with these differences: no deleted local
        // record is added, an unmatched local record with a group id is added, and filtering and
        // sorting run in every case, even when both lists are empty.
        if ((consiliaEditVOs == null || consiliaEditVOs.size() == 0) && (backConsiliaListVOS != null && backConsiliaListVOS.size() > 0))  {
            consiliaListVOS.addAll(backConsiliaListVOS);
        } else if (consiliaEditVOs != null && consiliaEditVOs.size() > 0 && (backConsiliaListVOS == null || backConsiliaListVOS.size() == 0)) {
            // Local-only case: removes deleted records and records that have a group id but need
            // no sync, so a record survives only if it is not deleted and either has no group id
            // or needs sync. Unlike mergeConsiliaLists, a deleted record awaiting sync is dropped
            // too.
            for(Iterator<ConsiliaEditVO> it = consiliaEditVOs.iterator(); it.hasNext(); ) {
                ConsiliaEditVO consiliaEditVO = it.next();
                if ((StringUtils.isNotEmpty(consiliaEditVO.getMedicalRecordGroupId())
                        && (consiliaEditVO.getIsNeedSync() == null || !consiliaEditVO.getIsNeedSync()))
                        || (consiliaEditVO.getIsDeleted() != null && consiliaEditVO.getIsDeleted())) {
                    it.remove();
                }
            }
            consiliaListVOS.addAll(toListVOs(consiliaEditVOs));
        } else if (consiliaEditVOs != null && consiliaEditVOs.size() > 0 && backConsiliaListVOS != null && backConsiliaListVOS.size() > 0) {
            for(Iterator<ConsiliaEditVO> it = consiliaEditVOs.iterator(); it.hasNext(); ) {
                ConsiliaEditVO consiliaEditVO = it.next();
                if (StringUtils.isNotEmpty(consiliaEditVO.getMedicalRecordGroupId())) {  // 如果有记录组id，则检查是否为需要同步的组
                    // isExist marks a local entry that has a server counterpart, whether or not
                    // it replaced or removed it.
                    boolean isExist = false;
                    for(int i = 0; i < backConsiliaListVOS.size(); i++) {
                        ConsiliaListVO backConsiliaListVO = backConsiliaListVOS.get(i);
                        if (consiliaEditVO.getMedicalRecordGroupId().equals(backConsiliaListVO.getMedicalRecordGroupId())) {  // 判断每个后台抓取回来的 medicalRecordGroupId 与当前记录 medicalRecordGroupId 相同，表示正常，记录没被删除
                            if (consiliaEditVO.getIsNeedSync() != null && consiliaEditVO.getIsNeedSync()) { // 如果该记录为需要同步，表示正在修改，那么优先使用修改中的记录显示
                                if (consiliaEditVO.getIsDeleted() != null && consiliaEditVO.getIsDeleted()) { // 如果该记录已被删除
                                    backConsiliaListVOS.remove(i);
                                } else {
                                    backConsiliaListVOS.set(i, toListVO(consiliaEditVO));
                                }
                            }
                            isExist = true;
                            break;
                        }
                    }

                    // Deleted records are removed from consiliaEditVOs, which is the caller's
                    // list, after any matching server entry has been handled above. A non-deleted
                    // record with no server counterpart is shown from its local data.
                    if (consiliaEditVO.getIsDeleted() != null && consiliaEditVO.getIsDeleted()) { // 如果该记录为需删除，直接不添加
                        it.remove();
                    } else if (!isExist) {
                        consiliaListVOS.add(toListVO(consiliaEditVO));
                    }
                } else {  // 如果没有记录组id，则表明为新建记录，故直接添加
                    if (consiliaEditVO.getIsDeleted() != null && consiliaEditVO.getIsDeleted()) { // 如果该记录为需删除，直接不添加
                        it.remove();
                    } else {
                        consiliaListVOS.add(toListVO(consiliaEditVO));
                    }
                }
            }
            consiliaListVOS.addAll(backConsiliaListVOS);
        }

        filterByUserType(consiliaListVOS, userType);  // 按用户类型过滤
        sortByDiagnosisDate(consiliaListVOS);  // 按时间重新排序
    }

    /**
     * Copies the record's own fields, then lets its diagnoses override the diagnosis text, the
     * date and the cover image. The diagnosis at the end of the list counts as the newest.
     */
    public static ConsiliaListVO toListVO(ConsiliaEditVO consiliaEditVO) {
        ConsiliaListVO consiliaListVO = new ConsiliaListVO();

        consiliaListVO.setId(consiliaEditVO.getId());
        consiliaListVO.setMedicalRecordGroupId(consiliaEditVO.getMedicalRecordGroupId());
        consiliaListVO.setUserId(consiliaEditVO.getUserId());
        consiliaListVO.setUserName(consiliaEditVO.getUserName());
        consiliaListVO.setDiagnosisDate(consiliaEditVO.getDiagnosisDate());
        consiliaListVO.setDiagnosis(consiliaEditVO.getDiagnosis());
        consiliaListVO.setMedicalRecordId(consiliaEditVO.getMedicalRecordId());
        consiliaListVO.setCoverImageUrl(consiliaEditVO.getCoverImageUrl());
        consiliaListVO.setNeedSync(consiliaEditVO.getIsNeedSync());

        List<ConsiliaEditDiagnosisVO> editDiagnosisVOs = consiliaEditVO.getConsiliaEditDiagnosisVOs();
        if (editDiagnosisVOs != null && editDiagnosisVOs.size() > 0) {
            // Walks backwards so the last non-null, non-deleted diagnosis supplies the text and
            // date; if all are deleted, the record's own values stay. Example: [A, B, C(deleted)]
            // takes B's text and date.
            for(int i = editDiagnosisVOs.size() - 1; i >= 0; i--) {
                ConsiliaEditDiagnosisVO consiliaEditDiagnosisVO = editDiagnosisVOs.get(i);
                if (consiliaEditDiagnosisVO != null && !(consiliaEditDiagnosisVO.getIsDeleted() != null && consiliaEditDiagnosisVO.getIsDeleted())) {
                    consiliaListVO.setDiagnosis(consiliaEditDiagnosisVO.getDiagnosis());
                    consiliaListVO.setDiagnosisDate(consiliaEditDiagnosisVO.getDiagnosisDate());
                    break;
                }
            }

            // Only the last non-deleted diagnosis is examined for the cover. Its first
            // prescription supplies the cover, preferring the library image URL over the uploaded
            // one. If that prescription has neither URL, the copied cover stays. If the diagnosis
            // has no prescriptions, the cover becomes an empty string. If every diagnosis is
            // deleted, the copied cover is left unchanged.
            for(int i = editDiagnosisVOs.size() - 1; i >= 0; i --) {   // 从后向前找最上诊断
                ConsiliaEditDiagnosisVO consiliaEditDiagnosisVO = editDiagnosisVOs.get(i);
                if (consiliaEditDiagnosisVO.getIsDeleted() != null && consiliaEditDiagnosisVO.getIsDeleted()) {  // 当前诊断已被标记为删除
                    continue;
                }

                List<ConsiliaEditPrescriptionVO> editPrescriptionVOs = consiliaEditDiagnosisVO.getConsiliaEditPicPrescriptionVOs();
                if (editPrescriptionVOs != null && editPrescriptionVOs.size() > 0) {
                    for(ConsiliaEditPrescriptionVO prescriptionVO : editPrescriptionVOs) {
                        if (StringUtils.isNotEmpty(prescriptionVO.getLibPicPrescriptionUrl())) {  // 文库图片URL存在
                            consiliaListVO.setCoverImageUrl(prescriptionVO.getLibPicPrescriptionUrl());
                        } else if (StringUtils.isNotEmpty(prescriptionVO.getNewPicPrescription())) {  // 组方图片上传URL存在
                            consiliaListVO.setCoverImageUrl(prescriptionVO.getNewPicPrescription());
                        }
                        break;  // 封图显示第一张，只查看第一张图片后，就停止操作
                    }
                    break;
                } else {
                    consiliaListVO.setCoverImageUrl("");  // 当组方没有图片时，封图为空
                    break;
                }
            }
        }
        return consiliaListVO;
    }

    /**
     * 将病例组方编辑实体列表转换为列表实体
     */
    public static List<ConsiliaListVO> toListVOs(List<ConsiliaEditVO> consiliaEditVOs) {
        // Returns null for a null input; otherwise it returns one converted entry per record, in
        // the same order.
        List<ConsiliaListVO> consiliaListVOS = new ArrayList<>();
        if (consiliaEditVOs == null) {
            return null;
        }

        for(ConsiliaEditVO consiliaEditVO : consiliaEditVOs) {
            consiliaListVOS.add(toListVO(consiliaEditVO));
        }
        return consiliaListVOS;
    }

    /**
     * 判断 consiliaListVO 是否存在于列表中，如果存在，则返回列表中的索引，否则，返回-1
     * 根据 记录组id 判断当前记录是否在列表中存在，当记录组id为空时，根据自定义的记录id判断
     */
    public static int indexOfGroup(List<ConsiliaListVO> consiliaListVOS, ConsiliaListVO consiliaListVO) {
        // For each entry, when both sides have a group id only the group ids are compared, with no
        // fallback to the local id; otherwise the local ids decide. Example: an entry with group
        // "g1" and a query with group "g2" do not match even if their ids are equal. The first
        // match wins.
        if (consiliaListVOS == null || consiliaListVO == null) {
            return -1;
        }

        for(int i = 0; i < consiliaListVOS.size(); i++) {
            ConsiliaListVO listVO = consiliaListVOS.get(i);
            if (StringUtils.isNotEmpty(listVO.getMedicalRecordGroupId()) && StringUtils.isNotEmpty(consiliaListVO.getMedicalRecordGroupId())) {
                if (listVO.getMedicalRecordGroupId().equals(consiliaListVO.getMedicalRecordGroupId())) {
                    return i;
                }
            } else if (listVO.getId() != null && consiliaListVO.getId() != null && listVO.getId().equals(consiliaListVO.getId())) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfDiagnosis(List<ConsiliaListVO> consiliaListVOS, ConsiliaEditDiagnosisVO diagnosis) {
        if (consiliaListVOS == null || diagnosis == null) {
            return -1;
        }

        // Uses the same rule as indexOfGroup, except that the fallback compares the entry's local
        // id with the diagnosis's consiliaEditId, the id by which allDiagnosesSynced loads the
        // diagnosis's record.
        for(int i = 0; i < consiliaListVOS.size(); i++) {
            ConsiliaListVO listVO = consiliaListVOS.get(i);
            if (StringUtils.isNotEmpty(listVO.getMedicalRecordGroupId()) && StringUtils.isNotEmpty(diagnosis.getMedicalRecordGroupId())) {
                if (listVO.getMedicalRecordGroupId().equals(diagnosis.getMedicalRecordGroupId())) {
                    return i;
                }
            } else if (listVO.getId() != null && diagnosis.getConsiliaEditId() != null && listVO.getId().equals(diagnosis.getConsiliaEditId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据用户类型过滤病例
     */
    private static void filterByUserType(List<ConsiliaListVO> consiliaListVOS, int userType) {
        // Removal goes through the iterator so the list can shrink during the pass. A userType
        // other than 1 or 3 leaves the list untouched.
        if (3 == userType) {  // 只保留有用户名的
            for(Iterator<ConsiliaListVO> it = consiliaListVOS.iterator(); it.hasNext(); ) {
                ConsiliaListVO consiliaListVO = it.next();
                if (StringUtils.isEmpty(consiliaListVO.getUserName())) {
                    it.remove();
                }
            }
        } else if (1 == userType) {  // 只保留没有用户名的
            for(Iterator<ConsiliaListVO> it = consiliaListVOS.iterator(); it.hasNext();) {
                ConsiliaListVO consiliaListVO = it.next();
                if (StringUtils.isNotEmpty(consiliaListVO.getUserName())) {
                    it.remove();
                }
            }
        }
    }

    /**
     * 判断当前病例组方下的所有需要同步诊断是否全成功同步
     */
    public static boolean allDiagnosesSynced(ConsiliaEditDiagnosisVO diagnosis) {
        // Returns true when the record is missing or has no diagnoses. A null isNeedSync counts
        // as not needing sync.
        ConsiliaEditVO consiliaEditVO = ConsiliaEditDb.findEditWithDiagnosesById(diagnosis.getConsiliaEditId());
        // Checks the stored flags of every diagnosis of the loaded record, not the passed object's
        // own flag, and returns false at the first one still marked for sync.
        if (consiliaEditVO != null) {
            List<ConsiliaEditDiagnosisVO> diagnosisVOS = consiliaEditVO.getConsiliaEditDiagnosisVOs();
            if (diagnosisVOS != null && diagnosisVOS.size() > 0) {
                for(ConsiliaEditDiagnosisVO editDiagnosisVO : diagnosisVOS) {
                    if (editDiagnosisVO.getIsNeedSync() != null && editDiagnosisVO.getIsNeedSync()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }


    public static boolean isCurrentConsilia(ConsiliaListVO consiliaListVO) {
        // Compares the entry with the diagnosis the sync helper reports as current, using the
        // group-id-first rule of indexOfGroup. With nothing current it returns false.
        ConsiliaEditDiagnosisVO currentConsiliaEditDiagnosisVO = MyApplication.getInstance().getSyncHelper().getCurrent();

        if (currentConsiliaEditDiagnosisVO != null) {
            if (StringUtils.isNotEmpty(consiliaListVO.getMedicalRecordGroupId()) && StringUtils.isNotEmpty(currentConsiliaEditDiagnosisVO.getMedicalRecordGroupId())) {
                if (consiliaListVO.getMedicalRecordGroupId().equals(currentConsiliaEditDiagnosisVO.getMedicalRecordGroupId())) {
                    return true;
                }
            } else if (consiliaListVO.getId() != null && currentConsiliaEditDiagnosisVO.getConsiliaEditId() != null && consiliaListVO.getId().equals(currentConsiliaEditDiagnosisVO.getConsiliaEditId())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCurrentDiagnosis(ConsiliaEditDiagnosisVO editDiagnosisVO) {
        // Same test as isCurrentConsilia, but when a group id is missing it matches on
        // consiliaEditId, so any diagnosis with the same consiliaEditId as the current one counts.
        ConsiliaEditDiagnosisVO currentConsiliaEditDiagnosisVO = MyApplication.getInstance().getSyncHelper().getCurrent();

        if (currentConsiliaEditDiagnosisVO != null) {
            if (StringUtils.isNotEmpty(editDiagnosisVO.getMedicalRecordGroupId()) && StringUtils.isNotEmpty(currentConsiliaEditDiagnosisVO.getMedicalRecordGroupId())) {
                if (editDiagnosisVO.getMedicalRecordGroupId().equals(currentConsiliaEditDiagnosisVO.getMedicalRecordGroupId())) {
                    return true;
                }
            } else if (editDiagnosisVO.getConsiliaEditId() != null && currentConsiliaEditDiagnosisVO.getConsiliaEditId() != null && editDiagnosisVO.getConsiliaEditId().equals(currentConsiliaEditDiagnosisVO.getConsiliaEditId())) {
                return true;
            }
        }
        return false;
    }

    public static void refreshDiagnosis(ConsiliaEditDiagnosisVO diagnosis) {
        // Clears both the queued tasks and the offline entries the sync helper keeps for this
        // diagnosis; saveDiagnosis and syncConsiliaById call this right before enqueuing.
        MyApplication.getInstance().getSyncHelper().removeTasksById(diagnosis);

        MyApplication.getInstance().getSyncHelper().removeOfflineById(diagnosis);
    }


    /**
     * @param id  病例组方id
     */
    public static void deleteConsiliaById(Long id) {
        // Only asks the sync helper to drop what it holds for this record id; nothing in this
        // method touches the database.
        MyApplication.getInstance().getSyncHelper().removeByConsiliaId(id);
    }

    /**
     * 按开具日期排序，降序
     */
    public static void sortByDiagnosisDate(List<ConsiliaListVO> consiliaListVOS) {
        Collections.sort(consiliaListVOS, new Comparator<ConsiliaListVO>() {
            @Override
            public int compare(ConsiliaListVO lhs, ConsiliaListVO rhs) {
                // rhs is compared against lhs to sort newest first. Collections.sort is stable, so
                // entries with equal dates keep their merged order. Example: dates 1, 3, 2 become
                // 3, 2, 1.
                return rhs.getDiagnosisDate().compareTo(lhs.getDiagnosisDate());
            }
        });
    }
}
