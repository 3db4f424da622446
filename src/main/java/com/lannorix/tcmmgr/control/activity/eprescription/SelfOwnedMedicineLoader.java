/*
 * Static helpers behind the self-owned medicine e-prescription screens. The network loaders attach
 * the login token through TokenRequestParams, call ApiRequestHelper and pass the results to caller
 * callbacks; a blank token or invalid input returns before any request is made. The conflict
 * helpers keep three sign flags on the selected medicines in line with a ConflictVO list cached in
 * Hawk under "conflictVOList": filterConflicts trims that list, the result is written back, and
 * updateSignFlags recomputes the flags from it. The resolve methods replace a prescribed medicine
 * with the matching local database record of a target medicine type, converting its weight from
 * the specifications and recomputing money with multiplyPrice. The rest covers package counts and
 * prices for materials, pharmacy pickers, medicine type code tables, styled title text and two
 * numeric input dialogs.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.ClassicalPrescriptionVO;
import com.lannorix.tcmmgr.bean.CommonlyPrescriptionVO;
import com.lannorix.tcmmgr.bean.ConflictVO;
import com.lannorix.tcmmgr.bean.EPrescriptionMaterialVO;
import com.lannorix.tcmmgr.bean.MedicineAliasVO;
import com.lannorix.tcmmgr.bean.MedicineTypeListResultVO;
import com.lannorix.tcmmgr.bean.PharmacyVO;
import com.lannorix.tcmmgr.bean.PrescriptionInfo;
import com.lannorix.tcmmgr.bean.SelfOwnedMedicinePrescriptionVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.constant.CommonConstants;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.database.ConfigDao;
import com.lannorix.tcmmgr.model.database.SelfOwnedMedicineDbManager;
import com.lannorix.tcmmgr.model.database.SelfOwnedMedicineMaterialDbManager;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.LogUtil;
import com.lannorix.tcmmgr.util.StringUtils;
import com.orhanobut.hawk.Hawk;

import greendao.SelfOwnedMedicineMaterialVO;
import greendao.SelfOwnedMedicineVO;
import greendao.UserResultDBVOV1;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import callback.JsonObjectCallback;
import callback.RequestCallback;

import prefs.AppPrefs;
import app.data.PrefsHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state; every field and method is static. The shared state lives outside the
 * class, in Hawk ("conflictVOList") and in AppPrefs and PrefsHelper keys.
 */
public class SelfOwnedMedicineLoader {

    /**
     * Values passed as userSelect or buttonFlag to the resolve methods. Within this file they are
     * only compared with each other, so only their distinct values matter, not their size.
     */
    public final static int FLAG_KEEP_WEIGHT = 1010;
    public final static int FLAG_CHECK_ZERO_WEIGHT = 99;
    public final static int FLAG_KEEP_SOURCE_WEIGHT = 88;
    public final static int FLAG_FIND_BY_ID = 11;
    public final static int FLAG_OINTMENT = 77;
    public final static int FLAG_CHECK_PACKAGE_UNIT = 22;
    public final static int FLAG_COOK_WATER = 33;
    public final static int FLAG_PACKAGE_NO_COOK = 44;
    public final static int FLAG_CHINESE_PATENT = 55;
    public final static int FLAG_SMART_NO_COOK = 66;

    public static final String IS_FIRST_LOAD_PHARMACY_LIST = "is_first_load_pharmacy_list";

    public static String KEY_CHOSEN_MEDICINE_TYPE = "chosenMedicineType";
    public static String KEY_FROM_FLAG = "fromFlag";
    public static String KEY_BUTTON_FLAG = "buttonFlag";
    public static String KEY_TAG = "cacheTag";
    /**
     * AppPrefs key that saveAddPrice writes; any reader of the cached add-price must use the same
     * key.
     */
    public static final String KEY_ADD_PRICE = "odr_add_price_cache_key";

    /**
     * Called by both custom dialogs with the trimmed field text. Emptiness is checked before
     * trimming, so an entry of only spaces reaches this callback as an empty string.
     */
    public interface OnTextConfirmListener {
        void onTextConfirmed(String text);
    }

    /**
     * Fetches the prescription types as a JSON array. When the token is blank it returns at once
     * and the listener is never called, so callers must not wait on it in that state.
     */
    public static void loadPrescriptionList(Context context, final OnPrescriptionsLoadedListener listener) {
        if (StringUtils.isBlank(CommonUtils.getToken(context))) return;
        ApiRequestHelper.requestJsonArray(context,
                false,
                new TokenRequestParams(context),
                ApiUrls.GET_PRESCRIPTION_TYPE_URL,
                new JsonArrayCallback() {
                    @Override
                    public void onSuccess(JSONArray response) {
                        // Gson needs the anonymous TypeToken subclass to keep the generic element
                        // type at runtime; without it the list would hold untyped maps instead of
                        // SelfOwnedMedicinePrescriptionVO objects.
                        List<SelfOwnedMedicinePrescriptionVO> prescriptions = GsonUtils.getGson()
                                .fromJson(response.toString(), new TypeToken<List<SelfOwnedMedicinePrescriptionVO>>() {
                        }.getType());
                        if (listener != null) {
                            listener.onPrescriptionsLoaded(prescriptions);
                        }
                    }
                },
                new ErrorCallback() {
                    @Override
                    public void onError() {
                        // On a request error the listener still fires, with null, so
                        // implementations must accept a null list as well as an empty one.
                        if (listener != null) {
                            listener.onPrescriptionsLoaded(null);
                        }
                    }
                });
    }

    public interface OnPrescriptionsLoadedListener {
        void onPrescriptionsLoaded(List<SelfOwnedMedicinePrescriptionVO> prescriptions);
    }

    /**
     * Loads the pharmacy's prescription groups for one prescription type. medicineType and
     * prescriptionTypeId are always sent, while ordId and phyId are added only when present. A
     * blank token returns without a call, and the error handler is empty, so the callback runs on
     * success only.
     */
    public static void loadPrescriptionGroups(Context context, int prescriptionTypeId, Integer medicineType, String ordId, Integer phyId,  JsonArrayCallback callback) {

        if (StringUtils.isBlank(CommonUtils.getToken(context))) return;
        RequestParams params = new TokenRequestParams(context);
        params.put("medicineType", String.valueOf(medicineType));
        LogUtil.logInfo("获取药房的处方分组type参数："+medicineType);
        if (!TextUtils.isEmpty(ordId)) params.put("ordId", ordId);
        if (phyId != null) params.put("phyId", String.valueOf(phyId));
        params.put("prescriptionTypeId", prescriptionTypeId);

        ApiRequestHelper.requestJsonArray(context, false,
                params,
                ApiUrls.GET_PHARMACY_RECOMMEND_URL,
                new JsonArrayCallback() {
                    @Override
                    public void onSuccess(JSONArray response) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }
                },
                new ErrorCallback() {
                    @Override
                    public void onError() {

                    }
                });
    }

    /**
     * Requests one prescription's detail. Nothing is sent when the context is null or the id is
     * empty or not numeric. On failure the user sees a toast and the callback is not called.
     */
    public static void loadPrescriptionDetail(String prescriptionId, final Context context, final JsonObjectCallback callback) {
        if (context == null || TextUtils.isEmpty(prescriptionId) || !CommonUtils.isNumeric(prescriptionId)) return;
        RequestParams params = new TokenRequestParams(context);
        params.put("prescriptionId", prescriptionId);
        ApiRequestHelper.requestJsonObject(context,
                true,
                params,
                ApiUrls.GET_PRESCRIPTION_URL,
                new JsonObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }
                },
                new ErrorCallback() {
                    @Override
                    public void onError() {
                        CommonUtils.showToast(context, "获取处方详情失败");
                    }
                });
    }

    /**
     * Links a user to a prescription. type 1 selects RELEVANT_PRESCRIPTION_URL and every other
     * value selects RELEVANT_E_PRESCRIPTION_URL.
     */
    public static void updatePrescriptionUser(Context context, String prescriptionId, String targetId, int type,
                                              final OnUserResultListener listener,
                                              final UserResultDBVOV1 userResultDBVOV1) {
        final RequestParams params = new TokenRequestParams(context);
        params.put("prescriptionId", prescriptionId);
        params.put("userId", targetId);
        ApiRequestHelper.startJsonObjectRequest(
                context,
                true,
                params,
                type == 1 ? ApiUrls.RELEVANT_PRESCRIPTION_URL : ApiUrls.RELEVANT_E_PRESCRIPTION_URL,
                new RequestCallback() {
                    // Success and failure both hand the listener the same userResultDBVOV1 that
                    // the caller passed in, so the listener cannot tell the outcomes apart. A
                    // transport error reaches neither.
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        if (listener != null)
                            listener.onUserResultReceived(userResultDBVOV1);
                    }

                    @Override
                    public void onFailure() {
                        if (listener != null)
                            listener.onUserResultReceived(userResultDBVOV1);
                    }
                },
                new ErrorCallback() {
                    @Override
                    public void onError() {
                    }
                });
    }

    public interface OnUserResultListener {
        void onUserResultReceived(UserResultDBVOV1 userResultDBVOV1);
    }

    /**
     * Recomputes the sign flags of every medicine from scratch. All three flags first drop to 2,
     * so a conflict no longer in the list leaves no mark behind. Then each medicine whose type id
     * is listed in a conflict gets signFlag 1, signFanFlag 4 or signChaoFlag 3, according to the
     * conflict type.
     */
    public static void updateSignFlags(List<ConflictVO> conflictVOList, List<SelfOwnedMedicineVO> medicineList) {
        // 先重置全部冲突标记
        for (SelfOwnedMedicineVO medicine : medicineList) {
            medicine.setSignFlag(2);
            medicine.setSignChaoFlag(2);
            medicine.setSignFanFlag(2);
        }

        for (ConflictVO conflictVO : conflictVOList) {
            // Each id is parsed with Integer.valueOf, so a non-numeric id throws
            // NumberFormatException. A medicine with a null type id throws NullPointerException at
            // the equals call.
            Set<String> idsSet = conflictVO.getIds();
            List<String> list = new ArrayList<String>(idsSet);
            for (String id : list) {
                for (SelfOwnedMedicineVO medicine : medicineList) {
                    if (medicine.getMedicineTypeId().equals(Integer.valueOf(id))) {
                        // "19w" and "18f" must match the type exactly, while "20c" only has to
                        // appear inside it. checkConflictsSatisfied and filterConflicts use a
                        // substring test for all three.
                        if (conflictVO.getType().equals("19w")) {
                            medicine.setSignFlag(1);
                        } else if (conflictVO.getType().equals("18f")) {
                            medicine.setSignFanFlag(4);
                        } else if (conflictVO.getType().contains("20c")) {
                            medicine.setSignChaoFlag(3);
                        }
                    }
                }
            }
        }
    }

    /**
     * A reduced version of updateSignFlags for saved prescription beans, which carry only
     * signFlag. It resets that flag to 2 and sets it to 1 for ids named by an exact "19w" conflict
     * or a type containing "20c". "18f" conflicts leave these beans unmarked.
     */
    public static void updatePrescriptionSignFlags(List<ConflictVO> conflictVOList, List<PrescriptionInfo.PrescriptionMedicinesBean> medicineList) {

        for (PrescriptionInfo.PrescriptionMedicinesBean medicine : medicineList) {
            medicine.setSignFlag(2);
        }
        for (ConflictVO conflictVO : conflictVOList) {

            if (conflictVO.getType().equals("19w") || conflictVO.getType().contains("20c")) {
                Set<String> idsSet = conflictVO.getIds();
                List<String> list = new ArrayList<String>(idsSet);
                for (String id : list) {

                    for (PrescriptionInfo.PrescriptionMedicinesBean medicine : medicineList) {
                        if (medicine.getMedicineTypeId().equals(Integer.valueOf(id))) {
                            medicine.setSignFlag(1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the cached conflicts after a change to this medicine, but only when its signFlag or
     * its signChaoFlag is set to something other than 2. Because && binds tighter than ||, either
     * flag alone is enough, and signFanFlag is not checked.
     */
    public static void refreshConflictFlags(List<SelfOwnedMedicineVO> selectedList, SelfOwnedMedicineVO medicine) {
        if (medicine.getSignFlag() != null && !medicine.getSignFlag().equals(2) || medicine
                .getSignChaoFlag() != null && !medicine.getSignChaoFlag().equals(2)) {
            Integer medicineTypeId = medicine.getMedicineTypeId();
            boolean hasDateTypeId = hasDuplicateTypeId(selectedList, medicineTypeId);

            //重新设置处方冲突
            List<ConflictVO> conflictVOList = Hawk.get("conflictVOList", null);
            List<ConflictVO> conflictVOListNofify = new ArrayList<>();
            // hasDuplicateTypeId is true when the type id appears in selectedList any number of
            // times other than one. In that case only the "20c" conflicts containing the id are
            // dropped. Otherwise the "19w", "18f" and "20c" conflicts containing it are all
            // dropped.
            if (hasDateTypeId) {
                filterConflicts(medicineTypeId, conflictVOList, conflictVOListNofify, "20c");
            } else {
                filterConflicts(medicineTypeId, conflictVOList, conflictVOListNofify);
            }

            // The trimmed list is stored before the flags are recomputed, so the cache and the
            // flags come from the same list.
            Hawk.put("conflictVOList", conflictVOListNofify);
            updateSignFlags(conflictVOListNofify, selectedList);
        }
    }

    /**
     * Like refreshConflictFlags but without preconditions: it always drops the "20c" conflicts
     * that contain this medicine's type id, keeps every other conflict, stores the result and
     * recomputes the flags.
     */
    public static void refreshChaoConflicts(List<SelfOwnedMedicineVO> selectedList, SelfOwnedMedicineVO medicine) {
        Integer medicineTypeId = medicine.getMedicineTypeId();

        //重新设置处方冲突
        List<ConflictVO> conflictVOList = Hawk.get("conflictVOList", null);
        List<ConflictVO> conflictVOListNofify = new ArrayList<>();
        filterConflicts(medicineTypeId, conflictVOList, conflictVOListNofify, "20c");
        Hawk.put("conflictVOList", conflictVOListNofify);
        updateSignFlags(conflictVOListNofify, selectedList);
    }

    /**
     * Counts the entries that share curTypeId. Any count other than one returns true, including
     * zero: {A(5), B(5)} with 5 gives true, {A(5)} gives false and {B(7)} gives true. A null type
     * id in the list throws at equals.
     */
    public static boolean hasDuplicateTypeId(List<SelfOwnedMedicineVO> activityList, Integer curTypeId) {
        List<SelfOwnedMedicineVO> tempList = new ArrayList<>();
        for (SelfOwnedMedicineVO medicineVO : activityList) {
            if (medicineVO.getMedicineTypeId().equals(curTypeId)) {
                tempList.add(medicineVO);
            }
        }
        if (tempList.size() != 1) {
            return true;
        }
        return false;
    }

    /**
     * Appends the surviving conflicts to conflictVOListNofify without clearing it first. Example:
     * for id 12 and conflicts 19w{12,30} and 20c{12,40}, checkType "20c" keeps 19w and drops 20c,
     * while no checkType drops both. Conflicts whose ids lack "12", and conflicts of other types,
     * are always kept. A null or empty input adds nothing.
     */
    public static void filterConflicts(Integer medicineTypeId, List<ConflictVO> conflictVOList, List<ConflictVO>
            conflictVOListNofify, String... checkType) {
        if (conflictVOList != null && !conflictVOList.isEmpty()) {
            for (ConflictVO conflictVO : conflictVOList) {
                Set<String> idsSet = conflictVO.getIds();
                // Only checkType[0] is read; extra values are ignored.
                if (checkType.length > 0) {
                    if (conflictVO.getType().contains(checkType[0])) {
                        if (!idsSet.contains(String.valueOf(medicineTypeId))) {
                            conflictVOListNofify.add(conflictVO);
                        }
                    } else {
                        conflictVOListNofify.add(conflictVO);
                    }
                } else {
                    if (conflictVO.getType().contains("19w") || conflictVO.getType().contains
                            ("20c") || conflictVO.getType().contains("18f")) {
                        if (!idsSet.contains(String.valueOf(medicineTypeId))) {
                            conflictVOListNofify.add(conflictVO);
                        }
                    } else {
                        conflictVOListNofify.add(conflictVO);
                    }

                }
            }
        }
    }

    /**
     * Copies only id, name, type id and weight from a classical prescription item. With showGram
     * the text amount is used, and an empty one becomes "0". Otherwise the numeric sum is used,
     * and null, zero or negative becomes "0". Unit, price and specifications stay unset.
     */
    public static SelfOwnedMedicineVO fromClassicalMedicine(ClassicalPrescriptionVO.ClassicalPrescriptionMedicineVO medicineBean, boolean showGram) {
        SelfOwnedMedicineVO medicineVO = new SelfOwnedMedicineVO();
        medicineVO.setMedicineId(medicineBean.getMedicineId());
        medicineVO.setMedicineName(medicineBean.getMedicineName());
        if (showGram) {
            if (TextUtils.isEmpty(medicineBean.getMedicineAmount())) {
                medicineVO.setMedicineWeight("" + 0);
            } else {
                medicineVO.setMedicineWeight(medicineBean.getMedicineAmount());
            }
        } else {
            if (medicineBean.getMedicineAmountSum() == null || medicineBean.getMedicineAmountSum() <= 0) {
                medicineVO.setMedicineWeight("" + 0);
            } else {
                medicineVO.setMedicineWeight("" + medicineBean.getMedicineAmountSum());
            }
        }

        medicineVO.setMedicineTypeId(medicineBean.getMedicineTypeId());
        return medicineVO;
    }

    /**
     * Copies a commonly used prescription item along with its self-owned price, unit,
     * specifications and type. Only a null amount becomes "0"; unlike fromClassicalMedicine, a
     * negative sum is kept as it is.
     */
    public static SelfOwnedMedicineVO fromCommonlyMedicine(CommonlyPrescriptionVO.PrescriptionMedicinesBean medicineBean) {
        SelfOwnedMedicineVO medicineVO = new SelfOwnedMedicineVO();
        medicineVO.setMedicineId(medicineBean.getMedicineId());
        medicineVO.setMedicineName(medicineBean.getMedicineName());
        if (medicineBean.getMedicineAmountSum() == null) {
            medicineVO.setMedicineWeight("" + 0);
        } else {
            medicineVO.setMedicineWeight("" + medicineBean.getMedicineAmountSum());
        }
        medicineVO.setMedicinePrice(medicineBean.getMedicineSelfOwnedPrice());
        medicineVO.setMedicineUnit(medicineBean.getMedicineSelfOwnedUnit());
        medicineVO.setMedicineSpecifications(medicineBean.getMedicineSpecifications());
        medicineVO.setMedicineTypeId(medicineBean.getMedicineTypeId());
        medicineVO.setMedicineType(medicineBean.getMedicineType());
        return medicineVO;
    }


    /**
     * Flattens type groups into one medicine list. Each medicine takes its group's alias text,
     * pinyin, powder setting, effect, type name and category. The medicines in the input are
     * changed in place and those same objects are added to the result. A null or empty input gives
     * an empty list.
     */
    public static List<SelfOwnedMedicineVO> flattenMedicineTypes(List<MedicineTypeListResultVO> queryResultVOList) {
        List<SelfOwnedMedicineVO> resultList = new ArrayList<>();

        //数据平铺
        if (queryResultVOList != null && queryResultVOList.size() > 0) {
            for (MedicineTypeListResultVO resultListItemVO : queryResultVOList) {
                //设置别名和拼音信息
                List<MedicineAliasVO> aliasList = resultListItemVO.getMedicineAliasList();
                String medicinetypeAlias = "";
                String medicinetypeNamePinyin = resultListItemVO.getMedicineTypeNamePinyin();

                if (aliasList != null && aliasList.size() > 0) {
                    //用顿号拼接别名
                    for (int j = 0; j < aliasList.size(); j++) {
                        if (j == aliasList.size() - 1) {
                            medicinetypeAlias += aliasList.get(j).getMedicineAliasName();
                        } else {
                            medicinetypeAlias += aliasList.get(j).getMedicineAliasName() + "、";
                        }

                        medicinetypeNamePinyin += aliasList.get(j).getMedicineAliasNamePinyin();
                    }
                }

                List<SelfOwnedMedicineVO> medicineList = resultListItemVO.getMedicineList();
                if (medicineList != null && medicineList.size() > 0) {
                    for (SelfOwnedMedicineVO medicineVO : medicineList) {
                        medicineVO.setPowderEnable(resultListItemVO.getPowderEnable());
                        medicineVO.setEffect(resultListItemVO.getEffect());
                        medicineVO.setMedicineAlias(medicinetypeAlias);
                        medicineVO.setMedicineTypeName(resultListItemVO.getMedicineTypeName());
                        medicineVO.setMedicineTypeNamePinyin(medicinetypeNamePinyin);
                        medicineVO.setMedicineTypeCategory(resultListItemVO.getMedicineTypeCategory());
                    }
                    resultList.addAll(medicineList);
                } else {
                    // A type with no medicines still gets one row. It carries the type id, taken
                    // from the group because there is no medicine to supply it, but no medicine
                    // id, price or unit.
                    SelfOwnedMedicineVO medicineListItemVO = new SelfOwnedMedicineVO();
                    medicineListItemVO.setPowderEnable(resultListItemVO.getPowderEnable());
                    medicineListItemVO.setEffect(resultListItemVO.getEffect());
                    medicineListItemVO.setMedicineAlias(medicinetypeAlias);
                    medicineListItemVO.setMedicineTypeName(resultListItemVO.getMedicineTypeName());
                    medicineListItemVO.setMedicineTypeNamePinyin(medicinetypeNamePinyin);
                    medicineListItemVO.setMedicineTypeId(resultListItemVO.getMedicineTypeId());
                    medicineListItemVO.setMedicineTypeCategory(resultListItemVO.getMedicineTypeCategory());
                    resultList.add(medicineListItemVO);
                }
            }
        }
        return resultList;
    }

    /**
     * Looks for an entry in allMaterialList with the same non-null sommId. Returns false for a
     * null or empty list, when material has no sommId, or when there is no match. The list itself
     * is never changed.
     */
    public static boolean mergeMaterialBySommId(SelfOwnedMedicineMaterialVO material, List<SelfOwnedMedicineMaterialVO> allMaterialList) {
        if (allMaterialList != null && !allMaterialList.isEmpty()) {
            boolean hasSameMaterial = false;
            for (SelfOwnedMedicineMaterialVO existingMaterial : allMaterialList) {
                if (existingMaterial.getSommId() != null && material.getSommId() != null && existingMaterial.getSommId().equals(material.getSommId())) {
                    hasSameMaterial = true;
                    // The direction matters: the existing list entry is the source and the passed
                    // material is the target. A match therefore overwrites the caller's material
                    // with the stored values.
                    copyMaterialFields(existingMaterial, material);
                    break;
                }
            }
            return hasSameMaterial;
        }
        return false;
    }

    /**
     * Copies the listed fields from source onto target, nulls included. Other fields of
     * target keep their values.
     */
    public static void copyMaterialFields(SelfOwnedMedicineMaterialVO source, SelfOwnedMedicineMaterialVO target) {
        target.setId(source.getId());
        target.setSommId(source.getSommId());
        target.setMedicineName(source.getMedicineName());
        target.setMedicineUnit(source.getMedicineUnit());
        target.setMedicinePrice(source.getMedicinePrice());
        target.setMedicineAmount(source.getMedicineAmount());
        target.setMedicineType(source.getMedicineType());
        target.setMedicineTotalPrice(source.getMedicineTotalPrice());
        target.setPackageAmount(source.getPackageAmount());
        target.setMedicineWeight(source.getMedicineWeight());
        target.setMedicineSort(source.getMedicineSort());
        target.setMaterialTypeId(source.getMaterialTypeId());
        target.setIsAddMaterial(source.getIsAddMaterial());
    }

    /**
     * Finds the database record that replaces a prescribed medicine and carries its flags, weight
     * and money over. If nothing is found, classicMedicineVO itself is changed into a placeholder
     * and returned, so the caller's object is modified either way. Weight strings are parsed with
     * Integer.parseInt and must hold whole numbers.
     */
    @NonNull
    public static SelfOwnedMedicineVO resolveCommonMedicine(Context context, Integer prescriptionTypeId, SelfOwnedMedicineVO classicMedicineVO,
                                                            int userSelect, boolean autoFind) {
        SelfOwnedMedicineVO medicineVO = null;
        int turnType;
        // For a doctor with the flag set, and only for CALM_CURE_TYPE, a record of type 9 is tried
        // first. If none exists the usual path follows: getMedicineRealType, then type 4 when
        // autoFind is set.
        if (isCaijiDoctor() && prescriptionTypeId.equals(CommonConstants.CALM_CURE_TYPE)) {
            turnType = 9;
            medicineVO = SelfOwnedMedicineDbManager.findFirstMatch(prescriptionTypeId, classicMedicineVO.getMedicineTypeId(), turnType, 1);
            if (medicineVO == null) { //不是集采
                turnType = getMedicineRealType(classicMedicineVO, autoFind);
                medicineVO = SelfOwnedMedicineDbManager.findFirstMatch(prescriptionTypeId, classicMedicineVO.getMedicineTypeId(), turnType, 1);
                if (medicineVO == null && autoFind) {
                    medicineVO = SelfOwnedMedicineDbManager.findFirstMatch(prescriptionTypeId, classicMedicineVO.getMedicineTypeId(), 4, 1);
                }
            }
        } else {
            turnType = getMedicineRealType(classicMedicineVO, autoFind);
            medicineVO = SelfOwnedMedicineDbManager.findFirstMatch(prescriptionTypeId, classicMedicineVO.getMedicineTypeId(), turnType, 1);
            if (medicineVO == null && autoFind) {
                medicineVO = SelfOwnedMedicineDbManager.findFirstMatch(prescriptionTypeId, classicMedicineVO.getMedicineTypeId(), 4, 1);
            }
        }


        // Placeholder path. Id and price are cleared, status becomes 2, and the type is the
        // turnType from the last getMedicineRealType call. A fallback lookup of type 4 that failed
        // does not change it, so an autoFind placeholder has type 2.
        if (medicineVO == null) {
            medicineVO = classicMedicineVO;

            medicineVO.setMedicineId(null);
            medicineVO.setStatus(2);
            medicineVO.setMedicineType(turnType);
            medicineVO.setMedicinePrice(null);
            medicineVO.setSignFlag(classicMedicineVO.getSignFlag());
            medicineVO.setSignChaoFlag(classicMedicineVO.getSignChaoFlag());
            medicineVO.setSignFanFlag(classicMedicineVO.getSignFanFlag());
            medicineVO.setMedicineUnit(context.getResources().getString(R.string.commonly_prescription_unit));
            // With FLAG_CHECK_ZERO_WEIGHT the weight is multiplied by the integer
            // CommonUtils.parseDigits returns for the specifications. If that integer is 10, a
            // weight of 3 becomes 30.
            if (userSelect == FLAG_CHECK_ZERO_WEIGHT) {
                medicineVO.setMedicineWeight("" + Integer.parseInt
                        (medicineVO.getMedicineWeight()) * CommonUtils.parseDigits(medicineVO
                        .getMedicineSpecifications()));
            }

            medicineVO.setMedicineMoney(null);

            // A second lookup, with last argument 2, is used only to borrow the recommended
            // specifications and unit of a record of the same type id and turnType. If it finds
            // nothing, the unit stays the commonly_prescription_unit string.
            SelfOwnedMedicineVO sameMedicineVO = SelfOwnedMedicineDbManager.findFirstMatch(prescriptionTypeId, medicineVO
                    .getMedicineTypeId(), turnType, 2);
            if (sameMedicineVO != null) {
                medicineVO.setRecommendSpecifications(sameMedicineVO.getRecommendSpecifications());
                medicineVO.setMedicineUnit(sameMedicineVO.getMedicineUnit());
            }
        } else {
            medicineVO.setSignFlag(classicMedicineVO.getSignFlag());
            medicineVO.setSignChaoFlag(classicMedicineVO.getSignChaoFlag());
            medicineVO.setSignFanFlag(classicMedicineVO.getSignFanFlag());
            // FLAG_KEEP_SOURCE_WEIGHT keeps the source weight text as it is. Every other flag
            // multiplies it by the parsed specification of the source, as in the placeholder path.
            if (userSelect == FLAG_KEEP_SOURCE_WEIGHT) {
                medicineVO.setMedicineWeight(classicMedicineVO.getMedicineWeight());
            } else {
                medicineVO.setMedicineWeight("" + Integer.parseInt(classicMedicineVO.getMedicineWeight()) *
                        CommonUtils.parseDigits(classicMedicineVO.getMedicineSpecifications()));
            }
            // When the record's unit is not the commonly_prescription_unit string but its
            // specification contains that string, the weight is divided by the number before the
            // first "g" and rounded up. With weight 30 and specification "12g", 30 / 12.0 = 2.5
            // becomes 3. The record must have a unit and a specification, or equals and contains
            // throw.
            if (!medicineVO.getMedicineUnit().equals(context.getString(R.string.commonly_prescription_unit)) &&
                    medicineVO.getMedicineSpecifications().contains(context.getString(R.string
                            .commonly_prescription_unit))) { //自营库中是袋，规格中是克
                int preWeight = Integer.parseInt(medicineVO.getMedicineWeight());
                String preSpecifications = medicineVO.getMedicineSpecifications();
                if (CommonUtils.isPositiveNumber(preSpecifications.substring(0, preSpecifications.indexOf("g")))) {
                    double preSpecV = Double.parseDouble(preSpecifications.substring(0, preSpecifications
                            .indexOf("g")));
                    medicineVO.setMedicineWeight("" + new BigDecimal(Double.toString(preWeight / preSpecV)).setScale(0,
                            BigDecimal.ROUND_UP).intValueExact());
                }
            }
            // With FLAG_CHECK_ZERO_WEIGHT the weight is forced to 0 when the record's unit is not
            // the commonly_prescription_unit string, or when the source has a unit other than
            // commonly_prescription_unit_cook. This overrides the conversion above.
            if (userSelect == FLAG_CHECK_ZERO_WEIGHT && (!medicineVO.getMedicineUnit().equals(context.getString(R.string
                    .commonly_prescription_unit)) || (classicMedicineVO.getMedicineUnit() != null &&
                    !classicMedicineVO.getMedicineUnit().equals(context.getString(R.string
                            .commonly_prescription_unit_cook))))) {
                medicineVO.setMedicineWeight("" + 0);
            }
            // Money is computed only after the final weight is settled, so any zeroing or
            // conversion above is reflected in it. Without a price, money keeps whatever the
            // record held.
            if (medicineVO.getMedicinePrice() != null) {
                medicineVO.setMedicineMoney(multiplyPrice(Integer.parseInt(medicineVO.getMedicineWeight()), medicineVO
                        .getMedicinePrice()));
            }
            medicineVO.setDecoctBoilType(classicMedicineVO.getDecoctBoilType());
            medicineVO.setDecoctBoilMin(classicMedicineVO.getDecoctBoilMin());
        }
        return medicineVO;
    }

    /**
     * Same structure as resolveCommonMedicine, but fixed to type 7 with a single findDistinctFirst
     * lookup. If nothing is found, powderMedicineVO itself becomes the placeholder.
     */
    @NonNull
    public static SelfOwnedMedicineVO resolvePowderMedicine(Context context, Integer prescriptionTypeId, SelfOwnedMedicineVO powderMedicineVO,
                                                            int userSelect) {
        SelfOwnedMedicineVO medicineVO = SelfOwnedMedicineDbManager.findDistinctFirst(prescriptionTypeId, powderMedicineVO.getMedicineTypeId(), 7);
        if (medicineVO == null) { //没有找到
            medicineVO = powderMedicineVO;

            medicineVO.setMedicineId(null);
            medicineVO.setStatus(2);
            medicineVO.setMedicineType(7);
            medicineVO.setMedicinePrice(null);
            medicineVO.setSignFlag(powderMedicineVO.getSignFlag());
            medicineVO.setSignChaoFlag(powderMedicineVO.getSignChaoFlag());
            medicineVO.setSignFanFlag(powderMedicineVO.getSignFanFlag());
            medicineVO.setMedicineUnit(context.getResources().getString(R.string.commonly_prescription_unit));
            if (userSelect == FLAG_CHECK_ZERO_WEIGHT) {
                medicineVO.setMedicineWeight("" + Integer.parseInt
                        (medicineVO.getMedicineWeight()) * CommonUtils.parseDigits(medicineVO
                        .getMedicineSpecifications()));
            } else if (userSelect == FLAG_KEEP_WEIGHT) {
                medicineVO.setMedicineWeight(powderMedicineVO.getMedicineWeight());
            }
            medicineVO.setMedicineMoney(null);
        } else {
            medicineVO.setSignFlag(powderMedicineVO.getSignFlag());
            medicineVO.setSignChaoFlag(powderMedicineVO.getSignChaoFlag());
            medicineVO.setSignFanFlag(powderMedicineVO.getSignFanFlag());
            // FLAG_KEEP_WEIGHT copies the source weight and FLAG_CHECK_ZERO_WEIGHT multiplies it
            // by the parsed source specification. Any other flag leaves the weight the database
            // record already holds, and the conversion below then works on that value.
            if (userSelect == FLAG_KEEP_WEIGHT) {
                medicineVO.setMedicineWeight(powderMedicineVO.getMedicineWeight());
            } else if (userSelect == FLAG_CHECK_ZERO_WEIGHT) {
                medicineVO.setMedicineWeight("" + Integer.parseInt
                        (powderMedicineVO.getMedicineWeight()) * CommonUtils.parseDigits(powderMedicineVO
                        .getMedicineSpecifications()));
            }
            // Divides by the number before "g" and rounds up, as in resolveCommonMedicine: weight
            // 7 with specification "5g" gives 7 / 5.0 = 1.4, which becomes 2.
            if (!medicineVO.getMedicineUnit().equals(context.getString(R.string.commonly_prescription_unit)) &&
                    medicineVO.getMedicineSpecifications().contains(context.getString(R.string
                            .commonly_prescription_unit))) { //库中是袋，规格中是克
                int preWeight = Integer.parseInt(medicineVO.getMedicineWeight());
                String preSpecifications = medicineVO.getMedicineSpecifications();
                if (CommonUtils.isPositiveNumber(preSpecifications.substring(0, preSpecifications.indexOf("g")))) {
                    double preSpecV = Double.parseDouble(preSpecifications.substring(0, preSpecifications
                            .indexOf("g")));
                    medicineVO.setMedicineWeight("" + new BigDecimal(Double.toString(preWeight / preSpecV)).setScale(0,
                            BigDecimal.ROUND_UP).intValueExact());
                }
            }
            if (userSelect == FLAG_CHECK_ZERO_WEIGHT && (!medicineVO.getMedicineUnit().equals(context.getString(R.string
                    .commonly_prescription_unit)) || (powderMedicineVO.getMedicineUnit() != null &&
                    !powderMedicineVO.getMedicineUnit().equals(context.getString(R.string
                            .commonly_prescription_unit_cook))))) {
                medicineVO.setMedicineWeight("" + 0);
            }
            if (medicineVO.getMedicinePrice() != null) {
                medicineVO.setMedicineMoney(multiplyPrice(Integer.parseInt(medicineVO.getMedicineWeight()), medicineVO
                        .getMedicinePrice()));
            }
            medicineVO.setDecoctBoilType(powderMedicineVO.getDecoctBoilType());
            medicineVO.setDecoctBoilMin(powderMedicineVO.getDecoctBoilMin());
        }
        return medicineVO;
    }

    /**
     * Replaces a medicine with a type 6 record. FLAG_FIND_BY_ID looks it up by the medicine id;
     * every other flag uses findBestMatch on the type id. The optional recommendWeight gives the
     * placeholder's weight, and without it the weight is "0".
     */
    @NonNull
    public static SelfOwnedMedicineVO resolveMedicineWithId(Context context, Integer prescriptionTypeId, SelfOwnedMedicineVO medicineVO, int buttonFlag,
                                                            String... recommendWeight) {
        Integer typeId = medicineVO.getMedicineTypeId();
        SelfOwnedMedicineVO selfOwnedMedicineVO = null;
        if (buttonFlag == FLAG_FIND_BY_ID) {
            selfOwnedMedicineVO = SelfOwnedMedicineDbManager.findByNameOrCode(prescriptionTypeId, medicineVO.getMedicineId());
        } else {
            selfOwnedMedicineVO = SelfOwnedMedicineDbManager.findBestMatch(prescriptionTypeId, typeId, 6);
        }

        // Placeholder path: the passed medicineVO itself is changed and returned, with unit
        // commonly_prescription_unit_cook and specification "-" when it had none.
        if (selfOwnedMedicineVO == null) {
            medicineVO.setMedicineId(null);
            medicineVO.setStatus(2);
            medicineVO.setMedicineType(6);
            medicineVO.setMedicinePrice(null);
            medicineVO.setMedicineUnit(context.getResources().getString(R.string.commonly_prescription_unit_cook));
            //考虑剂量规格是null的情况
            if (TextUtils.isEmpty(medicineVO.getMedicineSpecifications())) {
                medicineVO.setMedicineSpecifications("-");
            } else {
                medicineVO.setMedicineSpecifications(medicineVO.getMedicineSpecifications());
            }
            medicineVO.setSignFlag(medicineVO.getSignFlag());
            medicineVO.setSignChaoFlag(medicineVO.getSignChaoFlag());
            medicineVO.setSignFanFlag(medicineVO.getSignFanFlag());
            if (recommendWeight.length > 0) {
                medicineVO.setMedicineWeight(recommendWeight[0]);
            } else {
                medicineVO.setMedicineWeight("" + 0);
            }
            medicineVO.setMedicineMoney(null);
            selfOwnedMedicineVO = medicineVO;
        } else {
            selfOwnedMedicineVO.setSignFlag(medicineVO.getSignFlag());
            selfOwnedMedicineVO.setSignChaoFlag(medicineVO.getSignChaoFlag());
            selfOwnedMedicineVO.setSignFanFlag(medicineVO.getSignFanFlag());
            // currentSpec is the divisor for every conversion below. A record whose parsed
            // specification is 0 gets weight 0, which keeps those divisions from ever seeing zero.
            int currentSpec = CommonUtils.parseDigits(selfOwnedMedicineVO.getMedicineSpecifications());
            if (currentSpec == 0) {
                selfOwnedMedicineVO.setMedicineWeight("" + 0);
            } else {
                // For these three flags the source weight is divided by currentSpec as an integer,
                // and the remainder is lost: 25 / 10 gives 2.
                if (buttonFlag == FLAG_FIND_BY_ID || buttonFlag == FLAG_OINTMENT || buttonFlag == FLAG_CHECK_PACKAGE_UNIT) {
                    selfOwnedMedicineVO.setMedicineWeight("" + Integer.parseInt
                            (medicineVO.getMedicineWeight()) / currentSpec);
                    // When the source unit is not the commonly_prescription_unit string but its
                    // specification contains it, the source weight is first multiplied by the
                    // number before "g" and rounded up. Weight 3 with specification "10g" gives
                    // 30, and with currentSpec 5 the result is 6.
                    if (medicineVO.getMedicineUnit() != null && !medicineVO.getMedicineUnit().equals(context
                            .getString(R.string.commonly_prescription_unit)) && medicineVO
                            .getMedicineSpecifications() != null &&
                            medicineVO.getMedicineSpecifications().contains(context.getString(R.string
                                    .commonly_prescription_unit))) {
                        int preWeight = Integer.parseInt(medicineVO.getMedicineWeight());
                        String preSpecifications = medicineVO.getMedicineSpecifications();
                        if (CommonUtils.isPositiveNumber(preSpecifications.substring(0, preSpecifications.indexOf("g")))) {
                            double preSpecV = Double.parseDouble(preSpecifications.substring(0, preSpecifications
                                    .indexOf("g")));
                            BigDecimal b = new BigDecimal(Double.toString(preWeight * preSpecV));
                            int v1 = b.setScale(0, BigDecimal.ROUND_UP).intValueExact();
                            selfOwnedMedicineVO.setMedicineWeight("" + v1 / currentSpec);
                        }
                    }
                    // FLAG_CHECK_PACKAGE_UNIT zeroes the result when the record's unit is not
                    // commonly_prescription_unit_cook, or when the source has a unit other than
                    // commonly_prescription_unit.
                    if (buttonFlag == FLAG_CHECK_PACKAGE_UNIT && (!selfOwnedMedicineVO.getMedicineUnit().equals(context
                            .getString(R.string.commonly_prescription_unit_cook)) || (medicineVO.getMedicineUnit() != null && !medicineVO.getMedicineUnit()
                            .equals(context.getString(R.string.commonly_prescription_unit))))) {
                        selfOwnedMedicineVO.setMedicineWeight("" + 0);
                    }
                } else if (selfOwnedMedicineVO.getMedicineUnit().equals(context.getString(R.string
                        .commonly_prescription_unit_cook)) && (medicineVO.getMedicineUnit() == null
                        || medicineVO.getMedicineUnit().equals(context.getString(R.string
                        .commonly_prescription_unit_cook)))) {
                    // Multiplication comes before integer division, so less is lost: weight 3 with
                    // a parsed source specification of 10 and currentSpec 4 gives 30 / 4 = 7, not
                    // (3 / 4) * 10 = 0.
                    int transferSpec = CommonUtils.parseDigits(medicineVO.getMedicineSpecifications());
                    selfOwnedMedicineVO.setMedicineWeight("" + Integer.parseInt
                            (medicineVO.getMedicineWeight()) * transferSpec / currentSpec);
                } else {
                    selfOwnedMedicineVO.setMedicineWeight("" + 0);
                }
            }
            //计算总金额
            if (selfOwnedMedicineVO.getMedicinePrice() != null) {
                selfOwnedMedicineVO.setMedicineMoney(multiplyPrice(Integer.parseInt(selfOwnedMedicineVO.getMedicineWeight()), selfOwnedMedicineVO.getMedicinePrice()));
            }
            selfOwnedMedicineVO.setDecoctBoilType(medicineVO.getDecoctBoilType());
            selfOwnedMedicineVO.setDecoctBoilMin(medicineVO.getDecoctBoilMin());
        }

        return selfOwnedMedicineVO;
    }

    /**
     * Replaces a medicine with a type 3 record found by findDistinctFirst, or turns the passed
     * medicineVO into a placeholder. The placeholder's specification is the
     * medicine_specification_no string and its weight is recommendWeight[0], or "0" when none is
     * given.
     */
    @NonNull
    public static SelfOwnedMedicineVO resolveNoCookMedicine(Context context, Integer prescriptionTypeId, SelfOwnedMedicineVO
            medicineVO, int userSelect, String... recommendWeight) {
        SelfOwnedMedicineVO selfMedicineVO = null;
        SelfOwnedMedicineVO noCookMedicine = SelfOwnedMedicineDbManager.findDistinctFirst(prescriptionTypeId,
                medicineVO.getMedicineTypeId(), 3);
        if (noCookMedicine == null) { //没有找到
            medicineVO.setMedicineId(null);
            medicineVO.setStatus(2);
            medicineVO.setMedicineType(3);
            medicineVO.setMedicinePrice(null);
            medicineVO.setMedicineUnit(context.getResources().getString(R.string.commonly_prescription_unit_cook));
            medicineVO.setMedicineSpecifications(context.getResources().getString(R.string.medicine_specification_no));
            medicineVO.setSignFlag(medicineVO.getSignFlag());
            medicineVO.setSignChaoFlag(medicineVO.getSignChaoFlag());
            medicineVO.setSignFanFlag(medicineVO.getSignFanFlag());
            if (recommendWeight.length > 0) {
                medicineVO.setMedicineWeight(recommendWeight[0]);
            } else {
                medicineVO.setMedicineWeight("" + 0);
            }

            medicineVO.setMedicineMoney(null);
            selfMedicineVO = medicineVO;

        } else {
            noCookMedicine.setSignFlag(medicineVO.getSignFlag());
            noCookMedicine.setSignChaoFlag(medicineVO.getSignChaoFlag());
            noCookMedicine.setSignFanFlag(medicineVO.getSignFanFlag());
            // A parsed specification of 0 gives weight 0 and skips the divisions. Otherwise the
            // source weight is divided by it as an integer, as in resolveMedicineWithId.
            int currentSpec = CommonUtils.parseDigits(noCookMedicine.getMedicineSpecifications());
            if (currentSpec == 0) {
                noCookMedicine.setMedicineWeight("" + 0);
            } else {
                noCookMedicine.setMedicineWeight("" + Integer.parseInt(medicineVO.getMedicineWeight()) / currentSpec);
                // The source specification value is multiplied in and rounded up before the
                // division by currentSpec: weight 4 with "2.5g" gives 10, and with currentSpec 3
                // the result is 10 / 3 = 3.
                if (medicineVO.getMedicineUnit() != null && !medicineVO.getMedicineUnit().equals(context.getString(R.string
                        .commonly_prescription_unit)) && medicineVO.getMedicineSpecifications() !=
                        null &&
                        medicineVO.getMedicineSpecifications().contains(context.getString(R.string
                                .commonly_prescription_unit))) {
                    int preWeight = Integer.parseInt(medicineVO.getMedicineWeight());
                    String preSpecifications = medicineVO.getMedicineSpecifications();
                    if (CommonUtils.isPositiveNumber(preSpecifications.substring(0, preSpecifications.indexOf("g")))) {
                        double preSpecV = Double.parseDouble(preSpecifications.substring(0, preSpecifications
                                .indexOf("g")));
                        noCookMedicine.setMedicineWeight("" + new BigDecimal(Double.toString(preWeight * preSpecV)).setScale(0,
                                BigDecimal.ROUND_UP).intValueExact() / currentSpec);
                    }
                }
            }
            // Only FLAG_PACKAGE_NO_COOK applies this check. It zeroes the weight unless the
            // record's unit is commonly_prescription_unit_cook and the source unit is null or
            // commonly_prescription_unit.
            if (userSelect == FLAG_PACKAGE_NO_COOK && (!noCookMedicine.getMedicineUnit().equals(context.getString(R.string
                    .commonly_prescription_unit_cook)) || (medicineVO.getMedicineUnit() != null &&
                    !medicineVO.getMedicineUnit().equals(context.getString(R.string
                            .commonly_prescription_unit))))) {
                noCookMedicine.setMedicineWeight("" + 0);
            }
            if (noCookMedicine.getMedicinePrice() != null) {
                noCookMedicine.setMedicineMoney(multiplyPrice(Integer.parseInt(noCookMedicine.getMedicineWeight()),
                        noCookMedicine
                                .getMedicinePrice()));
            }
            noCookMedicine.setDecoctBoilType(medicineVO.getDecoctBoilType());
            noCookMedicine.setDecoctBoilMin(medicineVO.getDecoctBoilMin());
            selfMedicineVO = noCookMedicine;
        }
        return selfMedicineVO;
    }

    /**
     * Multiplies in decimal. The float goes through Float.toString, so 0.35f counts as exactly
     * 0.35 rather than its binary expansion, and 12 times 0.35f returns 4.2.
     */
    @NonNull
    public static double multiplyPrice(int x, float y) {
        BigDecimal xBD = new BigDecimal(x);
        BigDecimal yBD = new BigDecimal(Float.toString(y));
        return xBD.multiply(yBD).doubleValue();
    }

    /**
     * Returns false as soon as one id fails the check for the conflict type: "19w" checks
     * signFlag, "18f" checks signFanFlag and "20c" checks signChaoFlag, with the first matching
     * substring winning. A null or empty id set, or a type containing none of the three, returns
     * true.
     */
    public static boolean checkConflictsSatisfied(ConflictVO conflictVO, List<SelfOwnedMedicineVO> conflictMedicineList) {
        Set<String> idsSet = conflictVO.getIds();

        if (idsSet != null && !idsSet.isEmpty()) {
            List<String> list = new ArrayList<String>(idsSet);
            for (String id : list) {
                if (conflictVO.getType().contains("19w")) {
                    if (!hasUnsignedMedicine(id, conflictMedicineList)) {
                        return false;
                    }
                } else if (conflictVO.getType().contains("18f")) {
                    if (!hasUnsignedFanMedicine(id, conflictMedicineList)) {
                        return false;
                    }
                } else if (conflictVO.getType().contains("20c")) {
                    if (!hasUnsignedChaoMedicine(id, conflictMedicineList)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Despite the name, returns true only when every medicine with this type id has a signFlag
     * that is non-null and not 2. It returns false at the first one that is null or 2. An id that
     * matches no medicine returns true.
     */
    private static boolean hasUnsignedMedicine(String id, List<SelfOwnedMedicineVO> conflictMedicineList) {
        for (SelfOwnedMedicineVO medicineVO : conflictMedicineList) {
            if (medicineVO.getMedicineTypeId().equals(Integer.valueOf(id))) {
                if (medicineVO.getSignFlag() == null || medicineVO.getSignFlag().equals(2)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Same rule as hasUnsignedMedicine, applied to signFanFlag.
     */
    private static boolean hasUnsignedFanMedicine(String id, List<SelfOwnedMedicineVO> conflictMedicineList) {
        for (SelfOwnedMedicineVO medicineVO : conflictMedicineList) {
            if (medicineVO.getMedicineTypeId().equals(Integer.valueOf(id))) {
                if (medicineVO.getSignFanFlag() == null || medicineVO.getSignFanFlag().equals(2)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Same rule as hasUnsignedMedicine, applied to signChaoFlag.
     */
    private static boolean hasUnsignedChaoMedicine(String id, List<SelfOwnedMedicineVO> conflictMedicineList) {
        for (SelfOwnedMedicineVO medicineVO : conflictMedicineList) {
            if (medicineVO.getMedicineTypeId().equals(Integer.valueOf(id))) {
                if (medicineVO.getSignChaoFlag() == null || medicineVO.getSignChaoFlag().equals(2)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Applies the signFlag rule to every id regardless of conflict type. A null or empty set
     * returns true.
     */
    public static boolean allSignFlagsOk(Set<String> idsSet, List<SelfOwnedMedicineVO> selfOwnedMedicineVOS) {
        if (idsSet != null && !idsSet.isEmpty()) {
            List<String> list = new ArrayList<String>(idsSet);
            for (String id : list) {
                if (!hasUnsignedMedicine(id, selfOwnedMedicineVOS)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Enforces configured minimum weights per type: 4 and 11 use CONFIG_KEY_MAKE_YIN_WEIGHT, 5 the
     * TIAO key, 6 the GAO key and 7 the FEN key. A type with an empty config value, or a null
     * weight, passes. Only Integer values of type can match. Example: type 5 with the config at
     * "300" and weight 250 shows a toast and returns false, while 300 passes because the test is
     * strictly less-than.
     */
    public static boolean checkMinimumWeight(Object type, Integer weight, Context context) {
        String mYWeight = ConfigDao.getValue(CommonConstants.CONFIG_KEY_MAKE_YIN_WEIGHT);
        String mTWeight = ConfigDao.getValue(CommonConstants.CONFIG_KEY_MAKE_TIAO_WEIGHT);
        String mGWeight = ConfigDao.getValue(CommonConstants.CONFIG_KEY_MAKE_GAO_WEIGHT);
        String mFWeight = ConfigDao.getValue(CommonConstants.CONFIG_KEY_MAKE_FEN_WEIGHT);
        if (type != null && (type.equals(4) ||
                type.equals(11)) && !TextUtils
                .isEmpty(mYWeight) && weight != null && weight < Integer.parseInt(mYWeight)) {
            CommonUtils.showToast(context, String.format(context.getResources().getString(R
                            .string.start_weight_low),
                    context.getResources().getString(R.string.make_ointment), mYWeight));
            return false;
        }
        if (type != null && type.equals(5) && !TextUtils
                .isEmpty(mTWeight) && weight != null && weight < Integer.parseInt(mTWeight)) {
            CommonUtils.showToast(context, String.format(context.getResources().getString(R
                            .string.start_weight_low),
                    context.getResources().getString(R.string.make_mel), mTWeight));
            return false;
        }
        if (type != null && type.equals(6) && !TextUtils
                .isEmpty(mGWeight) && weight != null && weight < Integer.parseInt(mGWeight)) {
            CommonUtils.showToast(context, String.format(context.getResources().getString(R
                            .string.start_weight_low),
                    context.getResources().getString(R.string.make_water), mGWeight));
            return false;
        }
        if (type != null && type.equals(7) &&
                !TextUtils
                        .isEmpty(mFWeight) && weight != null && weight < Integer.parseInt(mFWeight)) {
            CommonUtils.showToast(context, String.format(context.getResources().getString(R
                            .string.start_weight_low),
                    context.getResources().getString(R.string.make_powder), mFWeight));
            return false;
        }
        return true;
    }


    /**
     * Caches true for PAYMENT_WAY_THIRD and false for any other value. null leaves the stored
     * value unchanged.
     */
    public static void cacheHideFee(Integer hideFee) {
        if (hideFee != null) {
            if (hideFee.equals(CommonConstants.PAYMENT_WAY_THIRD)) {
                AppPrefs.put("hide_fee_cache_key", true);
            } else {
                AppPrefs.put("hide_fee_cache_key", false);
            }
        }
    }

    /**
     * Keeps the add-price choice of the last submitted order, so the next prescription starts with
     * it. A null value leaves the cached choice untouched.
     */
    public static void saveAddPrice(Integer odrAddPrice) {
        if (odrAddPrice != null) {
            AppPrefs.put(KEY_ADD_PRICE, odrAddPrice);
        }
    }

    /**
     * Divides by 100 and rounds half up to two decimals: 1234.0 gives 12.34 and 0.5 gives 0.01.
     * The value goes through Double.toString so that binary noise in the double does not affect
     * rounding.
     */
    public static BigDecimal percentToDecimal(double value) {
        BigDecimal bd = new BigDecimal(Double.toString(value));
        return bd.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Returns the first pharmacy whose recommend level equals RECOMMEND_LEVEL_TOP, or null.
     */
    public static PharmacyVO findRecommendedPharmacy(List<PharmacyVO> phyList) {
        if (phyList != null && !phyList.isEmpty()) {
            for (PharmacyVO pharmacyVO : phyList) {
                if (pharmacyVO.getRecommendLevel() != null && pharmacyVO.getRecommendLevel().equals
                        (CommonConstants.RECOMMEND_LEVEL_TOP)) {
                    return pharmacyVO;
                }
            }
        }
        return null;
    }

    /**
     * Collects every pharmacy whose exclusive flag is set but returns only the first one, so the
     * result is the first exclusive entry in list order, or null.
     */
    public static PharmacyVO findExclusivePharmacy(List<PharmacyVO> phyList) {
        List<PharmacyVO> exclusivePhyList = new ArrayList<>();
        if (phyList != null && !phyList.isEmpty()) {
            for (PharmacyVO pharmacyVO : phyList) {
                if (pharmacyVO.getExclusiveFlag() != null && pharmacyVO.getExclusiveFlag()
                        .equals
                                (CommonConstants.EXCLUSIVE_FLAG_YES)) {
                    exclusivePhyList.add(pharmacyVO);
                }
            }
        }
        if (!exclusivePhyList.isEmpty()) {
            return exclusivePhyList.get(0);
        } else {
            return null;
        }
    }

    /**
     * A null phyId returns null without searching. Each pharmacy in the list must have a non-null
     * id, because getPhyId().equals is called on every entry until one matches.
     */
    public static PharmacyVO findPharmacyById(List<PharmacyVO> phyList, Integer phyId) {
        if (phyId == null) {
            return null;
        }
        if (phyList != null && !phyList.isEmpty()) {
            for (PharmacyVO pharmacyVO : phyList) {
                if (pharmacyVO.getPhyId().equals(phyId)) {
                    return pharmacyVO;
                }
            }
        }
        return null;
    }

    /**
     * Marks every entry whose id equals phy's id and clears all others. A null phy, or one without
     * an id, clears the whole list, and duplicate ids are all marked.
     */
    public static void markChosenPharmacy(PharmacyVO phy, List<PharmacyVO> dataSet) {
        if (dataSet != null && !dataSet.isEmpty()) {
            for (PharmacyVO pharmacyVO : dataSet) {
                if (phy != null && phy.getPhyId() != null && pharmacyVO.getPhyId() != null && phy
                        .getPhyId().equals(pharmacyVO.getPhyId())) {
                    pharmacyVO.setChosen(true);
                } else {
                    pharmacyVO.setChosen(false);
                }
            }
        }
    }

    /**
     * Counts packages of size amount with a tolerance for the leftover. Non-positive weight gives
     * 0 and a weight below one package gives 1. The remainder adds a package only when it exceeds
     * CONFIG_KEY_SECTION_BAG_MIN_WEIGHT: with amount 100 and a minimum of 30, weight 250 gives 3
     * and weight 220 gives 2.
     */
    public static int computePackageCount(Integer weight, Integer amount) {
        int packageCount = 0;
        int quotient = weight / amount; //整数部分
        int remainder = weight % amount; //余数部分
        // The config value is read and parsed before the weight check, so every call needs it to
        // hold an integer, even when weight is 0.
        int minWeight = Integer.parseInt(ConfigDao.getValue(CommonConstants
                .CONFIG_KEY_SECTION_BAG_MIN_WEIGHT));
        if (weight <= 0) {
            packageCount = 0;
        } else if (quotient == 0) {
            packageCount = quotient + 1;
        } else if (quotient > 0 && remainder > minWeight) {
            packageCount = quotient + 1;
        } else {
            packageCount = quotient;
        }
        return packageCount;
    }

    /**
     * Returns the first material of type PRESCRIPTION_MATERIAL_TYPE_ADDITIVE, or null.
     */
    public static SelfOwnedMedicineMaterialVO findAdditiveMaterial(List<SelfOwnedMedicineMaterialVO> allMaterialList) {
        if (allMaterialList != null && !allMaterialList.isEmpty()) {
            for (SelfOwnedMedicineMaterialVO materialVO : allMaterialList) {

                if (materialVO.getMaterialTypeId() != null && materialVO.getMaterialTypeId().equals
                        (CommonConstants.PRESCRIPTION_MATERIAL_TYPE_ADDITIVE)) {
                    return materialVO;
                }
            }
        }
        return null;
    }

    /**
     * Builds the "no material" choice row. Its name is the same text buildMaterialSummary returns
     * when there is nothing to list, and the marker in isAddMaterial tells it apart from real
     * materials.
     */
    public static SelfOwnedMedicineMaterialVO createNoAddMaterial() {
        SelfOwnedMedicineMaterialVO noAddMaterial = new SelfOwnedMedicineMaterialVO();
        noAddMaterial.setIsAddMaterial("ointment_none_material");
        noAddMaterial.setMedicineName("不添加辅料");
        noAddMaterial.setPackageAmount(null);
        noAddMaterial.setMedicineUnit(null);
        noAddMaterial.setMedicineTotalPrice(null);
        noAddMaterial.setMaterialTypeId(CommonConstants.PRESCRIPTION_MATERIAL_TYPE);
        return noAddMaterial;
    }

    /**
     * Like findAdditiveMaterial but for prescription materials, and it returns the name. With no
     * match it returns an empty string, never null.
     */
    public static String findAdditiveMaterialName(List<EPrescriptionMaterialVO> materialVOList) {
        if (materialVOList != null && !materialVOList.isEmpty()) {
            for (EPrescriptionMaterialVO materialVO : materialVOList) {
                if (materialVO.getMaterialTypeId() != null && materialVO.getMaterialTypeId().equals
                        (CommonConstants.PRESCRIPTION_MATERIAL_TYPE_ADDITIVE)) {
                    return materialVO.getMedicineName();
                }
            }
        }
        return "";
    }

    /**
     * Removes in place through the iterator, which avoids the ConcurrentModificationException that
     * list.remove would cause inside a for-each loop. The list must not be null.
     */
    public static void removeAdditiveMaterials(List<SelfOwnedMedicineMaterialVO> allMaterialList) {
        Iterator<SelfOwnedMedicineMaterialVO> iterator = allMaterialList.iterator();
        while (iterator.hasNext()) {
            SelfOwnedMedicineMaterialVO materialVO = iterator.next();
            if (materialVO.getMaterialTypeId() != null && materialVO.getMaterialTypeId().equals
                    (CommonConstants.PRESCRIPTION_MATERIAL_TYPE_ADDITIVE)) {
                iterator.remove();
            }
        }
    }

    /**
     * Converts prescription materials by writing each one to JSON with Gson and reading it back,
     * so only fields whose names match are carried over. Only entries whose sommId exists in the
     * local material table are kept. The list must not be null.
     */
    public static List<SelfOwnedMedicineMaterialVO> convertMaterials(List<EPrescriptionMaterialVO> prescriptionMaterials) {
        List<SelfOwnedMedicineMaterialVO> medicineMaterials = new ArrayList<>();
        Gson gson = new Gson();
        for (EPrescriptionMaterialVO materialVO : prescriptionMaterials) {
            if (materialVO != null && materialVO.getSommId() != null) {
                if (SelfOwnedMedicineMaterialDbManager.findById(materialVO.getSommId()) != null) {
                    String s1 = gson.toJson(materialVO);
                    SelfOwnedMedicineMaterialVO medicineMaterialVO = gson.fromJson(s1,
                            SelfOwnedMedicineMaterialVO.class);
                    medicineMaterials.add(medicineMaterialVO);
                }
            }
        }
        // When no material survives, the result is null rather than an empty list, so callers must
        // check for null.
        if (!medicineMaterials.isEmpty()) {
            return medicineMaterials;
        }
        return null;
    }

    /**
     * Stores the weight and a rounded-up package count, with null weight treated as 0. Weight 250
     * with amount 100 gives 3 packages, and a price of 5 gives a total of 15. Without a price the
     * existing total is kept. The material's amount must be non-zero and non-null.
     */
    public static void fillMaterialWeight(SelfOwnedMedicineMaterialVO medicineMaterialVO, Integer weight) {
        int packageCount = 0;
        Integer materialAmount = medicineMaterialVO.getMedicineAmount();
        if (weight == null) {
            weight = 0;
        }
        packageCount = ceilDivide(weight, materialAmount);
        medicineMaterialVO.setPackageAmount(packageCount);
        medicineMaterialVO.setMedicineWeight(weight);
        if (medicineMaterialVO.getMedicinePrice() != null) {
            medicineMaterialVO.setMedicineTotalPrice(medicineMaterialVO.getMedicinePrice() * packageCount);
        }
    }

    /**
     * Unlike fillMaterialWeight, this uses computePackageCount's configured tolerance, gives 0
     * packages for a null or zero amount, and sets the total to 0 when there is no price. weight
     * must be non-null whenever the amount is non-zero.
     */
    public static void fillMaterialAmount(SelfOwnedMedicineMaterialVO medicineMaterialVO, Integer weight) {
        int packageCount = 0;
        Integer materialAmount = medicineMaterialVO.getMedicineAmount();
        if (materialAmount == null || materialAmount.equals(0)) {
            packageCount = 0;
        } else {
            packageCount = computePackageCount(weight, materialAmount);
        }
        medicineMaterialVO.setPackageAmount(packageCount);
        medicineMaterialVO.setMedicineWeight(weight);
        if (medicineMaterialVO.getMedicinePrice() != null) {
            medicineMaterialVO.setMedicineTotalPrice(medicineMaterialVO.getMedicinePrice() * packageCount);
        } else {
            medicineMaterialVO.setMedicineTotalPrice(0);
        }
    }

    /**
     * Rounds the division up: 250 / 100 gives 3 and 200 / 100 gives 2. A zero amount throws
     * ArithmeticException.
     */
    public static int ceilDivide(Integer weight, Integer amount) {
        int packageCount;
        packageCount = weight / amount;
        int remainder = weight % amount;
        if (remainder > 0) {
            packageCount = packageCount + 1;
        }
        return packageCount;
    }

    public static String buildMaterialSummary(List<EPrescriptionMaterialVO> allMaterialList) {
        return buildMaterialSummary(allMaterialList, 0);
    }

    /**
     * Builds one line from the materials of type PRESCRIPTION_MATERIAL_TYPE. Each adds " name
     * weight unit", then "(money元)" with the total price divided by 100 unless type is 13, then "
     * |". With nothing to list it returns "不添加辅料".
     */
    public static String buildMaterialSummary(List<EPrescriptionMaterialVO> allMaterialList, int type) {

        if (allMaterialList != null && !allMaterialList.isEmpty()) {
            String materialName = "";
            for (EPrescriptionMaterialVO material : allMaterialList) {

                if (material.getMaterialTypeId() != null && material.getMaterialTypeId().equals
                        (CommonConstants.PRESCRIPTION_MATERIAL_TYPE)) {
                    double money = 0d;
                    if (material.getMedicineTotalPrice() != null) {
                        money = percentToDecimal(Double.parseDouble(String.valueOf(material
                                .getMedicineTotalPrice())))
                                .doubleValue();
                    }
                    if (type == 13) {
                        materialName = materialName + " " + material.getMedicineName() + material
                                .getMedicineWeight() + material.getMedicineUnit() + " |";
                    } else {
                        materialName = materialName + " " + material.getMedicineName() + material
                                .getMedicineWeight() + material.getMedicineUnit() + "(" + money + "元)" +
                                " |";
                    }

                }
            }
            // substring(1, length - 1) drops the leading space and the final "|". For one material
            // it turns " A10g(1.5元) |" into "A10g(1.5元) ", keeping the space before the removed
            // bar.
            if (!TextUtils.isEmpty(materialName)) {
                return materialName.substring(1, materialName.length() - 1); //去掉开头空格和末尾|
            }
        }
        return "不添加辅料";

    }

    /**
     * Divides a numeric string by 100 with the given scale, rounding half up: "12.5" with scale 2
     * gives 0.13. Input that Double.parseDouble or Float.parseFloat reject is rethrown as a
     * NumberFormatException with its own message.
     */
    public static BigDecimal parsePercent(String to, int scale) {

        try { //添加对输入参数判断
            double temp1 = Double.parseDouble(to);
            float temp2 = Float.parseFloat(to);
        } catch (NumberFormatException e) {
            throw new NumberFormatException("参数必须为纯数字");
        }
        return new BigDecimal(to).divide(new BigDecimal(100), scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Maps a medicine type to a type code, and unlisted types get DEFAULT_MEDICINE_TYPE_CODE. 6
     * and 12 both map to 9. The switch unboxes its argument, so null throws NullPointerException.
     */
    public static int mapMedicineTypeToCode(Integer medicineType) {
        int result = CommonConstants.DEFAULT_MEDICINE_TYPE_CODE;
        switch (medicineType) {
            case 401:
                result = 4;
                break;
            case 2:
                result = 1;
                break;
            case 3:
                result = 2;
                break;
            case 4:
                result = 5;
                break;
            case 5:
                result = 8;
                break;
            case 6:
            case 12:
                result = 9;
                break;
            case 7:
                result = 3;
                break;
            case 8:
                result = 6;
                break;
            case 9:
                result = 7;
                break;
            case 10:
                result = 201;
                break;
            case 11:
                result = 501;
                break;
            case 13:
                result = 10;
                break;
            case 14:
                result = 11;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Maps a code back to a medicine type, and unlisted codes give null. This table is separate
     * from mapMedicineTypeToCode and is not its reverse: 2 maps to code 1, but code 1 maps back to
     * 1.
     */
    public static Integer mapCodeToMedicineType(int code) {
        Integer medicineType = null;
        switch (code) {
            case 11:
                medicineType = 11;
                break;
            case 201:
                medicineType = 2;
                break;
            case 501:
                medicineType = 5;
                break;
            case 1:
                medicineType = 1;
                break;
            case 2:
                medicineType = 2;
                break;
            case 3:
                medicineType = 3;
                break;
            case 4:
                medicineType = 4;
                break;
            case 5:
                medicineType = 5;
                break;
            case 6:
                medicineType = 6;
                break;
            case 7:
                medicineType = 7;
                break;
            case 8:
                medicineType = 8;
                break;
            case 9:
                medicineType = 9;
                break;
            default:
                break;
        }

        return medicineType;
    }

    /**
     * Labels the stored medicine types; 8 and any unlisted value give "--". A null argument throws
     * when the switch unboxes it.
     */
    public static final String getMedicineTypeLabel(Integer medicineType) {
        switch (medicineType) {
            case 1:
                return "克包";
            case 2:
                return "普通饮片";
            case 3:
                return "袋装免煎";
            case 4:
                return "精选饮片";
            case 5:
                return "中成药";
            case 6:
                return "小包装精制饮片";
            case 7:
                return "智能免煎";
            case 9:
                return "集采饮片";
            default:
                return "--";
        }
    }

    /**
     * Maps a medicine type to its display name from string resources. Unlisted values give an
     * empty string.
     */
    public static String getMedicineTypeName(Context context, int medicineType) {
        String name;
        switch (medicineType) {
            case 2:
                name = context.getString(R.string.make_soup);
                break;
            case 3:
                name = context.getString(R.string.package_no_cook);
                break;
            case 4:
                name = context.getString(R.string.package_ointment);
                break;
            case 5:
                name = context.getString(R.string.make_mel);
                break;
            case 6:
                name = context.getString(R.string.water_package_water);
                break;
            case 7:
                name = context.getString(R.string.make_powder);
                break;
            case 8:
                name = context.getString(R.string.make_china_patent);
                break;
            case 9:
                name = context.getString(R.string.make_new_package);
                break;
            case 10:
                name = context.getString(R.string.auto_no_cook);
                break;
            case 11:
                name = context.getString(R.string.pot_ointment);
                break;
            case 12:
                name = context.getString(R.string.water_bottle_water);
                break;
            case 13:
                name = context.getString(R.string.ejiao);
                break;
            case 14:
                name = context.getString(R.string.xieding);
                break;
            default:
                name = "";
        }
        return name;
    }

    /**
     * Fetches the last submitted order for a prescription and forwards both success and failure to
     * callback. A transport error only writes a log line, so callback hears nothing in that case.
     */
    public static void loadLastOrderSubmit(String prescriptionId, Context context, final RequestCallback callback) {
        if (context == null) return;
        RequestParams params = new TokenRequestParams(context);
        params.put("prescriptionId", prescriptionId);
        ApiRequestHelper.requestJsonObject(context, true,
                params,
                ApiUrls.GET_E_PRESCRIPTION_ORDER_URL,
                new RequestCallback() {
                    @Override
                    public void onSuccess(JSONObject object) throws JSONException {
                        if (callback != null) {
                            callback.onSuccess(object);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                },
                new ErrorCallback() {
                    @Override
                    public void onError() {
                        LogUtil.logError("getLastOrderSubmitVO()::get last order failed");
                    }
                });
    }

    /**
     * True only for type 4; a null type throws at equals.
     */
    public static boolean isRefinedMedicine(SelfOwnedMedicineVO medicineVO) {
        if (medicineVO.getMedicineType().equals(4)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * False for types 3, 8, 9, 10, 13 and 14 and true otherwise. Only Integer values can match,
     * and null throws.
     */
    public static boolean isNotSpecialType(Object type) {
        return !type.equals(3) &&
                !type.equals(9) &&
                !type.equals(10) &&
                !type.equals(8) &&
                !type.equals(13) &&
                !type.equals(14);
    }

    /**
     * Same type-4 test as isRefinedMedicine, returned as a suffix so callers can append it without
     * a branch.
     */
    public static String getRefinedTag(SelfOwnedMedicineVO medicineVO) {
        return medicineVO.getMedicineType().equals(4) ? "" + "(精选)" : "";
    }

    /**
     * The span covers indexes 0 to 4, which is all four characters, so the whole text is gray.
     */
    public static SpannableStringBuilder buildCannotPowderText(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder("无法打粉");
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray)), 0, 4,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Only "处方" keeps the default color; the span from index 2 grays the summary. A positive
     * weight shows the count and weight, for example 5 medicines and 120 give "处方（5味药，120" plus
     * the unit string and "）". Otherwise only the count and the given unit are shown.
     */
    public static SpannableStringBuilder buildPrescriptionTitle(int medicineCount, int totalWeight, Context context, String unit) {
        String summary;
        if (totalWeight > 0) {
            summary = "（" + medicineCount + "味药，" + totalWeight + context.getString(R.string.commonly_prescription_unit)
                    + "）";
        } else {
            summary = "（" + medicineCount + unit + "）";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder("处方" + summary);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray)), 2,
                ("处方" + summary).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Same choice as buildPrescriptionTitle without styling: a positive weight gives "共计5味，120"
     * plus the unit string, and otherwise the count followed by unit.
     */
    public static String buildTotalText(int medicineCount, int totalWeight, Context context, String unit) {
        return "共计" + (totalWeight > 0
                ? medicineCount + "味，" + totalWeight + context.getString(R.string.commonly_prescription_unit)
                : medicineCount + unit);
    }

    public static void setTextViewEndDrawable(TextView view, Context context, int resourceId) {
        Drawable drawable = ContextCompat.getDrawable(context, resourceId);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first or the
        // icon is drawn with empty bounds and cannot be seen. An unknown resource gives a null
        // drawable and throws here.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }

    public static void resetTextViewStyle(Context context, TextView view) {
        view.setCompoundDrawables(null, null, null, null);
        view.setTextColor(ContextCompat.getColor(context, R.color.normal_text_color));
    }

    public static void setEditTextEndDrawable(EditText editText, Context context, int
            resourceId) {
        Drawable drawable = ContextCompat.getDrawable(context, resourceId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        editText.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Shows a dialog that asks for a dose in medicineUnit and returns it already shown.
     */
    public static AlertDialog showCustomCountDialog(final Context context, final OnTextConfirmListener listener,
                                                    String medicineUnit) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout parent = (RelativeLayout) inflater.inflate(R.layout.custom_medicine_count_tv, null, false);
        final EditText countText = (EditText) parent.findViewById(R.id.et_custom);
        builder.setView(parent);
        builder.setTitle("自定义剂量" + "（单位:" + medicineUnit + "）");
        // The builder gets a null positive listener, and the real one is attached after show(). A
        // builder listener would close the dialog even on empty input, and getButton returns null
        // until the dialog is shown.
        builder.setPositiveButton("确定", null);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });


        final AlertDialog dialog = builder.create();
        dialog.show();
        // Clearing FLAG_ALT_FOCUSABLE_IM and asking for an always-visible soft input opens the
        // keyboard with the dialog, so the number can be typed at once.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        Button btnConfirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field keeps the dialog open and shows a toast. Otherwise the dialog is
                // cancelled and the keyboard hidden before the listener gets the trimmed text.
                if (countText.length() != 0) {
                    dialog.cancel();
                    CommonUtils.hideKeyboard(countText, context);
                    if (listener != null) {
                        listener.onTextConfirmed(countText.getText().toString().trim());
                    }
                } else {
                    CommonUtils.showToast(context, "请输入剂量");
                }
            }
        });
        return dialog;
    }

    /**
     * Same flow as showCustomCountDialog, with a number-only keyboard, a title asking for an
     * amount and a different empty-input toast.
     */
    public static AlertDialog showCustomAmountDialog(final Context context, final OnTextConfirmListener listener,
                                                     String medicineUnit) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout parent = (RelativeLayout) inflater.inflate(R.layout.custom_medicine_count_tv, null, false);
        final EditText countText = (EditText) parent.findViewById(R.id.et_custom);
        // The fee screens read the amount as whole yuan.
        countText.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(parent);
        builder.setTitle("自定义金额" + "（单位:" + medicineUnit + "）");
        builder.setPositiveButton("确定", null);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });


        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        Button btnConfirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countText.length() != 0) {
                    dialog.cancel();
                    CommonUtils.hideKeyboard(countText, context);
                    if (listener != null) {
                        listener.onTextConfirmed(countText.getText().toString().trim());
                    }
                } else {
                    CommonUtils.showToast(context, "请输入咨询费");
                }
            }
        });
        return dialog;
    }

    /**
     * Reads an integer flag from AppPrefs with default 0; only the value 1 counts as set.
     */
    public static boolean isCaijiDoctor() {
        Integer isCaiji = AppPrefs.getInteger("DOCTOR_IS_CAIJI_KEY", 0);
        return isCaiji == 1;
    }

    /**
     * Shows the type guide dialog once per prefsKey. The flag is stored right after show is
     * called, so the guide does not appear again even if the user closes it at once.
     */
    public static void showMedicineTypeGuide(FragmentActivity this_, String prefsKey, final int operType) {
        if (!PrefsHelper.getBoolean(this_, prefsKey, PrefsHelper.appConfigure)) {
            ElectronMedicineTypeDialog.newInstance(operType).show(this_.getSupportFragmentManager(),
                    "ElectronMedicineTypeDialog");
            PrefsHelper.setBoolean(this_, prefsKey, true, PrefsHelper.appConfigure);
        }
    }

    /**
     * Returns 4 only when autoFind is false and the medicine's type is 4. Every other case gives
     * 2: autoFind, types 1 and 2, null and unlisted types.
     */
    private static int getMedicineRealType(SelfOwnedMedicineVO SelfOwnedMedicineVO, boolean autoFind) {
        int turnType = Integer.MIN_VALUE;
        if (autoFind) {
            turnType = 2;
        } else {
            if ((SelfOwnedMedicineVO.getMedicineType() != null) && (SelfOwnedMedicineVO.getMedicineType()
                    .equals(2) || SelfOwnedMedicineVO.getMedicineType().equals(1))) { //普通饮片
                turnType = 2;
            }
            if ((SelfOwnedMedicineVO.getMedicineType() != null) && SelfOwnedMedicineVO.getMedicineType().equals
                    (4)) { //精选饮片
                turnType = 4;
            }
        }
        // Integer.MIN_VALUE marks "no type chosen yet", and this fallback turns it into 2, so
        // callers never receive the marker.
        if (turnType == Integer.MIN_VALUE) {
            turnType = 2;
        }
        return turnType;
    }

}
