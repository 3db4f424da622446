/*
 * Serializable search result for one prescription, carrying its id, name, source, effect, type,
 * two creation-time fields and a list of PrescriptionSearchMedicine entries. It has no logic
 * beyond plain accessors and a toString that concatenates every field, including the medicine
 * list, which is printed through each element's own toString.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PrescriptionSearch implements Serializable {
    /**
     * The creation time is held twice, once as a Date here and once as a Long in createDatetime.
     * The two setters are independent, so nothing keeps the two values in step.
     */
    private Date createDate;
    private String prescriptionId;
    private String name;
    private String source;
    private String effect;
    private Long createDatetime;
    /**
     * The boxed Integer and Long fields stay null when never set, so unboxing their getters into
     * an int or a long throws NullPointerException.
     */
    private Integer prescriptionType;
    /**
     * Java serialization of this object also writes this list. That works because
     * PrescriptionSearchMedicine is Serializable, provided the list implementation that was set is
     * Serializable too.
     */
    private List<PrescriptionSearchMedicine> prescriptionSearchMedicines;


    public Date getCreateDate() {
        return createDate;
    }

    public Long getCreateDatetime() {
        return createDatetime;
    }

    public String getEffect() {
        return effect;
    }

    public String getName() {
        return name;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public List<PrescriptionSearchMedicine> getPrescriptionSearchMedicines() {
        return prescriptionSearchMedicines;
    }

    public Integer getPrescriptionType() {
        return prescriptionType;
    }

    public String getSource() {
        return source;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setCreateDatetime(Long createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public void setPrescriptionSearchMedicines(List<PrescriptionSearchMedicine> prescriptionSearchMedicines) {
        this.prescriptionSearchMedicines = prescriptionSearchMedicines;
    }

    public void setPrescriptionType(Integer prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "PrescriptionSearch{" +
                "createDate=" + createDate +
                ", prescriptionId='" + prescriptionId + '\'' +
                ", name='" + name + '\'' +
                ", source='" + source + '\'' +
                ", effect='" + effect + '\'' +
                ", createDatetime=" + createDatetime +
                ", prescriptionType=" + prescriptionType +
                ", prescriptionSearchMedicines=" + prescriptionSearchMedicines +
                '}';
    }
}
