/*
 * Holds one PATIENT row: a String key plus two optional text values. PatientDao creates it with
 * the three-argument constructor when reading rows and uses the getters when writing. The key must
 * be set before insert, because the table requires a non-null id.
 */
package greendao;

/**
 * Entity mapped to table "PATIENT": a patient the doctor accepted, keyed by the patient's user id.
 */
public class Patient {

    private String id;
    private String name;
    private String portraitUri;

    public Patient() {
    }

    public Patient(String id) {
        this.id = id;
    }

    public Patient(String id, String name, String portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

}
