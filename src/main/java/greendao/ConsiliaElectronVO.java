/*
 * Holds one CONSILIA_ELECTRON_VO row as plain fields: a Long key, a Long link to an
 * edited-diagnosis row, and six prescription values. ConsiliaElectronVODao builds it through the
 * eight-argument constructor when reading a cursor, and writes it back through the getters. Every
 * field may be null until it is set.
 */
package greendao;

/**
 * Entity mapped to table "CONSILIA_ELECTRON_VO": a common prescription attached to an edited diagnosis.
 * The fields carry the JSON names of bean.CommonlyPrescriptionVO, which ConsiliaElectronDb copies through Gson;
 * its medicines are ConsiliaElectronMedicineVO rows.
 */
public class ConsiliaElectronVO implements java.io.Serializable {

    /**
     * Null until the row is inserted; ConsiliaElectronVODao then writes the SQLite row id back
     * through setId.
     */
    private Long id;
    /**
     * Holds the key of the edited-diagnosis row this prescription belongs to; nothing in this
     * class checks that such a row exists.
     */
    private Long consiliaEditDiagnosisId;
    private String drId;
    private String prescriptionName;
    private String prescriptionId;
    private Integer source;
    private String effect;
    private String usage;

    public ConsiliaElectronVO() {
    }

    public ConsiliaElectronVO(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches columns 0 to 7, which readEntity relies on when it passes cursor
     * values by position. Reordering the parameters would silently swap values of the same type,
     * such as drId and prescriptionName.
     */
    public ConsiliaElectronVO(Long id, Long consiliaEditDiagnosisId, String drId, String prescriptionName, String prescriptionId, Integer source, String effect, String usage) {
        this.id = id;
        this.consiliaEditDiagnosisId = consiliaEditDiagnosisId;
        this.drId = drId;
        this.prescriptionName = prescriptionName;
        this.prescriptionId = prescriptionId;
        this.source = source;
        this.effect = effect;
        this.usage = usage;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getConsiliaEditDiagnosisId() {
        return consiliaEditDiagnosisId;
    }

    public void setConsiliaEditDiagnosisId(Long consiliaEditDiagnosisId) {
        this.consiliaEditDiagnosisId = consiliaEditDiagnosisId;
    }

    public String getDrId() {
        return drId;
    }

    public void setDrId(String drId) {
        this.drId = drId;
    }

    public String getPrescriptionName() {
        return prescriptionName;
    }

    public void setPrescriptionName(String prescriptionName) {
        this.prescriptionName = prescriptionName;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

}
