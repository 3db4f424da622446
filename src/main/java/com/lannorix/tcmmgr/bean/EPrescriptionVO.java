/*
 * Holds one prescription as plain data: doctor and patient identity, diagnosis and advice, dose
 * counts and dosing schedule, price figures, status and creation time, plus a list of
 * EPrescriptionMedicineVO lines and a list of EPrescriptionMaterialVO entries. Each accessor reads
 * or writes one field with no validation and no derived value, so medicineTotalPrice and the other
 * price fields hold whatever was set, not anything computed from the lists.
 * EPrescriptionOrderSubmitVO extends this class to add order details. toString joins the fields
 * into one string and, through the lists, also prints each medicine line.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the list implementations and every element in
 * them are serializable as well; equality and hashing come from Object.
 */
public class EPrescriptionVO implements Serializable {

    /**
     * 处方表主键
     */
    private String prescriptionId;

    /**
     * 医师ID
     */
    private String drId;

    /**
     * 医生姓名
     */
    private String drName;

    /**
     * 医生头像
     */
    private String drAvatar;

    /**
     * 患者ID
     */
    private String usrId;

    /**
     * 患者姓名
     */
    private String usrName;

    /**
     * 患者性别
     */
    private int usrSex;

    /**
     * 患者年龄  岁
     */
    private Integer usrAge;

    /**
     * 患者年龄  月
     */
    private Integer usrAgeMonth;

    /**
     * 临床诊断
     */
    private String clinicalDiagnosis;

    /**
     * 药材包数(帖)
     */
    private int packageAmount;

    /**
     * 处方价格(总价)
     */
    private int medicineTotalPrice;

    /**
     * 药材总费用
     */
    private int medicineTotalOriginalPrice;

    /**
     * 出诊费
     */
    private int clinicPrice;

    /**
     * 医嘱
     */
    private String advice;

    /**
     * 处方状态
     */
    private int status;

    /**
     * 创建时间
     */
    private String createDatetime;

    /**
     * 是否需要保存为常用药
     */
    private boolean needSaveCommonlyMedicine;


    /**
     * 订单内容
     */
    private String odrContent;

    /**
     * 处方药材类型
     */
    private Integer prescriptionMedicineType;

    /**
     * Each EPrescriptionMedicineVO carries its own prescriptionId, and nothing here checks that it
     * matches this object's prescriptionId; the list may be null, empty or hold the same medicine
     * twice.
     */
    private List<EPrescriptionMedicineVO> prescriptionMedicines;

    /**
     * orderSourceType, processPrice and medicineMaterialPrice are primitive ints that read 0 when
     * never set, unlike the Integer fields nearby, which read null.
     */
    private int orderSourceType;
    private int processPrice;
    private int medicineMaterialPrice;

    /**
     * A nullable Integer, unlike the String doctor and patient ids above, so unboxing it requires
     * a null check.
     */
    private Integer phyId;

    /**
     * The material list follows the same rules as the medicine list; the four Integer fields after
     * it are stored as given and are not derived from either list.
     */
    private List<EPrescriptionMaterialVO> prescriptionMaterials;
    private Integer prescriptionWeight;
    private Integer prescriptionProtect;
    private Integer prescriptionDaysPerDose;
    private Integer prescriptionTimesPerDay;

    /**
     * 处方对应的图片id
     */
    private String picturePreId;
    /**
     * 协定处方主键id
     */
    private Integer prescriptionLibraryId;
    /**
     * 每袋煎药量
     */
    private Integer prescriptionAmountPerBag;
    /**
     * 每剂药量
     */
    private Integer prescriptionAmountPerDose;
    /**
     * 水丸类型
     */
    private String waterBolusType;
    /**
     * eatDay, shareMultiple, pceId, prescriptionLibraryId and odrPartnersDr have accessors but are
     * left out of toString, so printed output never shows them.
     */
    private Integer eatDay;

    /**
     * 处方共享倍数
     */
    private Integer shareMultiple;

    /**
     * A nullable Integer that is stored and returned unchanged; nothing here links it to
     * prescriptionId or phyId.
     */
    private Integer pceId;

    /**
     *  续方加价
     */
    private Integer odrAddPrice;
    /**
     * 医生是否参与互联网
     */
    private Integer odrPartnersDr;

    public String getAdvice() {
        return advice;
    }

    /**
     * clinicPrice, medicineTotalPrice, medicineTotalOriginalPrice, processPrice and
     * medicineMaterialPrice are independent ints; setting clinicPrice to 50 leaves
     * medicineTotalPrice unchanged, because no setter recomputes a total.
     */
    public int getClinicPrice() {
        return clinicPrice;
    }

    public String getClinicalDiagnosis() {
        return clinicalDiagnosis;
    }

    /**
     * Returned as the stored String; it is never parsed or formatted, so its format is whatever
     * the setter received.
     */
    public String getCreateDatetime() {
        return createDatetime;
    }

    public String getDrAvatar() {
        return drAvatar;
    }

    public String getDrId() {
        return drId;
    }

    public String getDrName() {
        return drName;
    }

    /**
     * Returns an Integer that is null until set, so callers that unbox it to int must check for
     * null first.
     */
    public Integer getEatDay() {
        return eatDay;
    }

    public int getMedicineMaterialPrice() {
        return medicineMaterialPrice;
    }

    public int getMedicineTotalOriginalPrice() {
        return medicineTotalOriginalPrice;
    }

    public int getMedicineTotalPrice() {
        return medicineTotalPrice;
    }

    public Integer getOdrAddPrice() {
        return odrAddPrice;
    }

    public String getOdrContent() {
        return odrContent;
    }

    public Integer getOdrPartnersDr() {
        return odrPartnersDr;
    }

    public int getOrderSourceType() {
        return orderSourceType;
    }

    public int getPackageAmount() {
        return packageAmount;
    }

    public Integer getPceId() {
        return pceId;
    }

    public Integer getPhyId() {
        return phyId;
    }

    public String getPicturePreId() {
        return picturePreId;
    }

    public Integer getPrescriptionAmountPerBag() {
        return prescriptionAmountPerBag;
    }

    public Integer getPrescriptionAmountPerDose() {
        return prescriptionAmountPerDose;
    }

    public Integer getPrescriptionDaysPerDose() {
        return prescriptionDaysPerDose;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public Integer getPrescriptionLibraryId() {
        return prescriptionLibraryId;
    }

    /**
     * Returns the stored list reference itself, so a caller's changes to the returned list show up
     * in this object and in its toString.
     */
    public List<EPrescriptionMaterialVO> getPrescriptionMaterials() {
        return prescriptionMaterials;
    }

    public Integer getPrescriptionMedicineType() {
        return prescriptionMedicineType;
    }

    /**
     * Hands out the live medicine list, not a copy; adding or removing lines through it changes
     * this prescription directly.
     */
    public List<EPrescriptionMedicineVO> getPrescriptionMedicines() {
        return prescriptionMedicines;
    }

    public Integer getPrescriptionProtect() {
        return prescriptionProtect;
    }

    public Integer getPrescriptionTimesPerDay() {
        return prescriptionTimesPerDay;
    }

    public Integer getPrescriptionWeight() {
        return prescriptionWeight;
    }

    public int getProcessPrice() {
        return processPrice;
    }

    public Integer getShareMultiple() {
        return shareMultiple;
    }

    public int getStatus() {
        return status;
    }

    /**
     * usrAge and usrAgeMonth are kept apart and never combined; both are null until set, so
     * unboxing either one needs a null check.
     */
    public Integer getUsrAge() {
        return usrAge;
    }

    public Integer getUsrAgeMonth() {
        return usrAgeMonth;
    }

    public String getUsrId() {
        return usrId;
    }

    public String getUsrName() {
        return usrName;
    }

    /**
     * An int that reads 0 when never set; this class does not interpret the values.
     */
    public int getUsrSex() {
        return usrSex;
    }

    public String getWaterBolusType() {
        return waterBolusType;
    }

    /**
     * A boolean property with an is-prefixed getter under JavaBeans naming; it reads false until
     * set.
     */
    public boolean isNeedSaveCommonlyMedicine() {
        return needSaveCommonlyMedicine;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setClinicPrice(int clinicPrice) {
        this.clinicPrice = clinicPrice;
    }

    public void setClinicalDiagnosis(String clinicalDiagnosis) {
        this.clinicalDiagnosis = clinicalDiagnosis;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setDrAvatar(String drAvatar) {
        this.drAvatar = drAvatar;
    }

    public void setDrId(String drId) {
        this.drId = drId;
    }

    public void setDrName(String drName) {
        this.drName = drName;
    }

    public void setEatDay(Integer eatDay) {
        this.eatDay = eatDay;
    }

    public void setMedicineMaterialPrice(int medicineMaterialPrice) {
        this.medicineMaterialPrice = medicineMaterialPrice;
    }

    public void setMedicineTotalOriginalPrice(int medicineTotalOriginalPrice) {
        this.medicineTotalOriginalPrice = medicineTotalOriginalPrice;
    }

    public void setMedicineTotalPrice(int medicineTotalPrice) {
        this.medicineTotalPrice = medicineTotalPrice;
    }

    public void setNeedSaveCommonlyMedicine(boolean needSaveCommonlyMedicine) {
        this.needSaveCommonlyMedicine = needSaveCommonlyMedicine;
    }

    public void setOdrAddPrice(Integer odrAddPrice) {
        this.odrAddPrice = odrAddPrice;
    }

    public void setOdrContent(String odrContent) {
        this.odrContent = odrContent;
    }

    public void setOdrPartnersDr(Integer odrPartnersDr) {
        this.odrPartnersDr = odrPartnersDr;
    }

    public void setOrderSourceType(int orderSourceType) {
        this.orderSourceType = orderSourceType;
    }

    /**
     * Stored alone; no method here multiplies it by the medicine lines' medicineAmount values.
     */
    public void setPackageAmount(int packageAmount) {
        this.packageAmount = packageAmount;
    }

    public void setPceId(Integer pceId) {
        this.pceId = pceId;
    }

    public void setPhyId(Integer phyId) {
        this.phyId = phyId;
    }

    public void setPicturePreId(String picturePreId) {
        this.picturePreId = picturePreId;
    }

    public void setPrescriptionAmountPerBag(Integer prescriptionAmountPerBag) {
        this.prescriptionAmountPerBag = prescriptionAmountPerBag;
    }

    public void setPrescriptionAmountPerDose(Integer prescriptionAmountPerDose) {
        this.prescriptionAmountPerDose = prescriptionAmountPerDose;
    }

    public void setPrescriptionDaysPerDose(Integer prescriptionDaysPerDose) {
        this.prescriptionDaysPerDose = prescriptionDaysPerDose;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public void setPrescriptionLibraryId(Integer prescriptionLibraryId) {
        this.prescriptionLibraryId = prescriptionLibraryId;
    }

    /**
     * Keeps the passed list reference rather than a copy; passing null makes
     * getPrescriptionMaterials return null.
     */
    public void setPrescriptionMaterials(List<EPrescriptionMaterialVO> prescriptionMaterials) {
        this.prescriptionMaterials = prescriptionMaterials;
    }

    public void setPrescriptionMedicineType(Integer prescriptionMedicineType) {
        this.prescriptionMedicineType = prescriptionMedicineType;
    }

    /**
     * Keeps the passed list itself, so later additions or removals on that list change this
     * prescription, and passing null makes getPrescriptionMedicines return null.
     */
    public void setPrescriptionMedicines(List<EPrescriptionMedicineVO> prescriptionMedicines) {
        this.prescriptionMedicines = prescriptionMedicines;
    }

    public void setPrescriptionProtect(Integer prescriptionProtect) {
        this.prescriptionProtect = prescriptionProtect;
    }

    public void setPrescriptionTimesPerDay(Integer prescriptionTimesPerDay) {
        this.prescriptionTimesPerDay = prescriptionTimesPerDay;
    }

    public void setPrescriptionWeight(Integer prescriptionWeight) {
        this.prescriptionWeight = prescriptionWeight;
    }

    public void setProcessPrice(int processPrice) {
        this.processPrice = processPrice;
    }

    public void setShareMultiple(Integer shareMultiple) {
        this.shareMultiple = shareMultiple;
    }

    /**
     * Accepts any int, since this class defines no allowed set of status values.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setUsrAge(Integer usrAge) {
        this.usrAge = usrAge;
    }

    public void setUsrAgeMonth(Integer usrAgeMonth) {
        this.usrAgeMonth = usrAgeMonth;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public void setUsrName(String usrName) {
        this.usrName = usrName;
    }

    public void setUsrSex(int usrSex) {
        this.usrSex = usrSex;
    }

    public void setWaterBolusType(String waterBolusType) {
        this.waterBolusType = waterBolusType;
    }

    /**
     * Concatenates the fields into one line; a list field adds its own toString, which for
     * standard JDK lists prints each element's toString in square brackets separated by ", ", and
     * a null list prints as null.
     */
    @Override
    public String toString() {
        // A prescription with packageAmount 7 and one medicine line prints "packageAmount=7" and
        // "prescriptionMedicines=[EPrescriptionMedicineVO{...}]"; for an
        // EPrescriptionOrderSubmitVO this method is overridden and never called, so none of these
        // fields appear.
        return "EPrescriptionVO{" +
                "prescriptionId='" + prescriptionId + '\'' +
                ", drId='" + drId + '\'' +
                ", drName='" + drName + '\'' +
                ", drAvatar='" + drAvatar + '\'' +
                ", usrId='" + usrId + '\'' +
                ", usrName='" + usrName + '\'' +
                ", usrSex=" + usrSex +
                ", usrAge=" + usrAge +
                ", usrAgeMonth=" + usrAgeMonth +
                ", clinicalDiagnosis='" + clinicalDiagnosis + '\'' +
                ", packageAmount=" + packageAmount +
                ", medicineTotalPrice=" + medicineTotalPrice +
                ", medicineTotalOriginalPrice=" + medicineTotalOriginalPrice +
                ", clinicPrice=" + clinicPrice +
                ", advice='" + advice + '\'' +
                ", status=" + status +
                ", createDatetime='" + createDatetime + '\'' +
                ", needSaveCommonlyMedicine=" + needSaveCommonlyMedicine +
                ", odrContent='" + odrContent + '\'' +
                ", prescriptionMedicineType=" + prescriptionMedicineType +
                ", prescriptionMedicines=" + prescriptionMedicines +
                ", orderSourceType=" + orderSourceType +
                ", processPrice=" + processPrice +
                ", medicineMaterialPrice=" + medicineMaterialPrice +
                ", phyId=" + phyId +
                ", prescriptionMaterials=" + prescriptionMaterials +
                ", prescriptionWeight=" + prescriptionWeight +
                ", prescriptionProtect=" + prescriptionProtect +
                ", prescriptionDaysPerDose=" + prescriptionDaysPerDose +
                ", prescriptionTimesPerDay=" + prescriptionTimesPerDay +
                ", picturePreId='" + picturePreId + '\'' +
                ", prescriptionAmountPerBag=" + prescriptionAmountPerBag +
                ", prescriptionAmountPerDose=" + prescriptionAmountPerDose +
                ", waterBolusType='" + waterBolusType + '\'' +
                ", odrAddPrice=" + odrAddPrice +
                '}';
    }

}
