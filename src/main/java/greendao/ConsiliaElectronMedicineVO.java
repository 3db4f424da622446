/*
 * Carries one medicine entry: its own Long id and a Long consiliaElectronId, string identifiers
 * for a prescription, a prescription line and a medicine, the medicine's name and unit, two
 * Integer type codes and two Integer quantities. It has no behaviour beyond a no-arg constructor,
 * an id-only constructor, a full constructor and getters and setters. Every field stays null until
 * set, either one by one or through the full constructor.
 */
package greendao;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes it, and instances serialized before the change then
 * fail to deserialize.
 */
public class ConsiliaElectronMedicineVO implements Serializable {

    private Long id;
    private Long consiliaElectronId;
    private String prescriptionMedicineId;
    private String prescriptionId;
    private String medicineId;
    private String medicineName;
    /**
     * medicineAmount and medicineAmountSum are independent fields; nothing here derives the sum
     * from the amount or checks one against the other, so the caller must set both.
     */
    private Integer medicineAmount;
    private String medicineUnit;
    /**
     * medicineType and medicineTypeId are separate Integer codes kept exactly as given, with no
     * check that they agree.
     */
    private Integer medicineType;
    private Integer medicineTypeId;
    private Integer medicineAmountSum;

    public ConsiliaElectronMedicineVO() {
    }

    public ConsiliaElectronMedicineVO(Long id) {
        this.id = id;
    }

    /**
     * Arguments are purely positional, with id first, then consiliaElectronId, then
     * prescriptionMedicineId, prescriptionId and medicineId in that order. Several neighbouring
     * parameters share a type, so swapping two Strings or two Integers still compiles and silently
     * stores values in the wrong fields.
     */
    public ConsiliaElectronMedicineVO(Long id, Long consiliaElectronId, String prescriptionMedicineId, String prescriptionId, String medicineId, String medicineName, Integer medicineAmount, String medicineUnit, Integer medicineType, Integer medicineTypeId, Integer medicineAmountSum) {
        this.id = id;
        this.consiliaElectronId = consiliaElectronId;
        this.prescriptionMedicineId = prescriptionMedicineId;
        this.prescriptionId = prescriptionId;
        this.medicineId = medicineId;
        this.medicineName = medicineName;
        this.medicineAmount = medicineAmount;
        this.medicineUnit = medicineUnit;
        this.medicineType = medicineType;
        this.medicineTypeId = medicineTypeId;
        this.medicineAmountSum = medicineAmountSum;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getConsiliaElectronId() {
        return consiliaElectronId;
    }

    public void setConsiliaElectronId(Long consiliaElectronId) {
        this.consiliaElectronId = consiliaElectronId;
    }

    public String getPrescriptionMedicineId() {
        return prescriptionMedicineId;
    }

    public void setPrescriptionMedicineId(String prescriptionMedicineId) {
        this.prescriptionMedicineId = prescriptionMedicineId;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getMedicineId() {
        return medicineId;
    }

    public void setMedicineId(String medicineId) {
        this.medicineId = medicineId;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public Integer getMedicineAmount() {
        return medicineAmount;
    }

    public void setMedicineAmount(Integer medicineAmount) {
        this.medicineAmount = medicineAmount;
    }

    public String getMedicineUnit() {
        return medicineUnit;
    }

    public void setMedicineUnit(String medicineUnit) {
        this.medicineUnit = medicineUnit;
    }

    public Integer getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(Integer medicineType) {
        this.medicineType = medicineType;
    }

    public Integer getMedicineTypeId() {
        return medicineTypeId;
    }

    public void setMedicineTypeId(Integer medicineTypeId) {
        this.medicineTypeId = medicineTypeId;
    }

    public Integer getMedicineAmountSum() {
        return medicineAmountSum;
    }

    public void setMedicineAmountSum(Integer medicineAmountSum) {
        this.medicineAmountSum = medicineAmountSum;
    }

}
