/*
 * Holds only the Long key of a CONSILIA_VO row; it is null until ConsiliaVODao inserts the row and
 * writes the assigned row id back.
 */
package greendao;

/**
 * Entity mapped to table "CONSILIA_VO": the case record that ConsiliaDiagnosisVO rows point to
 * through consilia_id.
 */
public class ConsiliaVO implements java.io.Serializable {

    private Long id;

    public ConsiliaVO() {
    }

    public ConsiliaVO(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
