/*
 * Holds one CONSILIA_DIAGNOSIS_VO row and two relations that load lazily: its ConsiliaVO, found
 * through consilia_id, and its list of ConsiliaDiagnosisFileVO rows. Loading either relation, and
 * the delete, update and refresh calls, need a session given through __setDaoSession and throw
 * DaoException without one. The file list is fetched once through
 * ConsiliaDiagnosisFileVODao.queryFilesByDiagnosisId and cached until reset or replaced. equals
 * compares field values and the loaded file list element by element.
 */
package greendao;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Entity mapped to table "CONSILIA_DIAGNOSIS_VO".
 */
public class ConsiliaDiagnosisVO implements Serializable {

    private Long id;
    private String cdId;
    private String cId;
    private Integer type;
    private String title;
    private String describe;
    private Long updateTime;
    private Integer modifyState;
    private Date date;
    /**
     * Foreign key to ConsiliaVO; getConsiliaVO compares it with consiliaVO__resolvedKey to decide
     * whether to reload.
     */
    private long consilia_id;

    /**
     * Transient fields are skipped by Java serialization, so a deserialized copy has no session
     * until __setDaoSession is called again.
     */
    private transient DaoSession daoSession;
    private transient ConsiliaDiagnosisVODao myDao;

    private ConsiliaVO consiliaVO;
    /**
     * Holds the consilia_id for which consiliaVO was last loaded; null means it has never been
     * loaded.
     */
    private Long consiliaVO__resolvedKey;

    /**
     * null means not loaded yet; unlike the session fields this is not transient, so a loaded list
     * is serialized with the entity.
     */
    private List<ConsiliaDiagnosisFileVO> consiliaDiagnosisFiles;

    public ConsiliaDiagnosisVO() {
    }

    public ConsiliaDiagnosisVO(Long id) {
        this.id = id;
    }

    /**
     * Sets every column field; both relations start unloaded.
     */
    public ConsiliaDiagnosisVO(Long id, String cdId, String cId, Integer type, String title, String describe, Long updateTime, Integer modifyState, Date date, long consilia_id) {
        this.id = id;
        this.cdId = cdId;
        this.cId = cId;
        this.type = type;
        this.title = title;
        this.describe = describe;
        this.updateTime = updateTime;
        this.modifyState = modifyState;
        this.date = date;
        this.consilia_id = consilia_id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null and delete, update and refresh then
        // throw.
        myDao = daoSession != null ? daoSession.getConsiliaDiagnosisVODao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCdId() {
        return cdId;
    }

    public void setCdId(String cdId) {
        this.cdId = cdId;
    }

    public String getCId() {
        return cId;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }

    /**
     * Second getter and setter spelling for the same cId field; both read and write one value.
     */
    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getModifyState() {
        return modifyState;
    }

    public void setModifyState(Integer modifyState) {
        this.modifyState = modifyState;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public long getConsilia_id() {
        return consilia_id;
    }

    public void setConsilia_id(long consilia_id) {
        this.consilia_id = consilia_id;
    }

    /** To-one relationship, resolved on first access. */
    public ConsiliaVO getConsiliaVO() {
        long __key = this.consilia_id;
        // Reloads whenever the key changed since the last load; after setConsilia_id changes the
        // key from 3 to 7, the next call loads the ConsiliaVO with key 7.
        if (consiliaVO__resolvedKey == null || !consiliaVO__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ConsiliaVODao targetDao = daoSession.getConsiliaVODao();
            // load returns null when no row has that key, and that null is cached for this key
            // like any other result.
            ConsiliaVO consiliaVONew = targetDao.load(__key);
            synchronized (this) {
                // The object and its key are updated together under the lock so other threads
                // never see one without the other.
                consiliaVO = consiliaVONew;
            	consiliaVO__resolvedKey = __key;
            }
        }
        return consiliaVO;
    }

    public void setConsiliaVO(ConsiliaVO consiliaVO) {
        // consilia_id is a primitive and its column is NOT NULL, so the relation cannot be
        // cleared.
        if (consiliaVO == null) {
            throw new DaoException("To-one property 'consilia_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.consiliaVO = consiliaVO;
            // Copies the target's id into the foreign key and marks it resolved, so the next
            // getConsiliaVO returns this object without querying.
            consilia_id = consiliaVO.getId();
            consiliaVO__resolvedKey = consilia_id;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ConsiliaDiagnosisFileVO> getConsiliaDiagnosisFiles() {
        if (consiliaDiagnosisFiles == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ConsiliaDiagnosisFileVODao targetDao = daoSession.getConsiliaDiagnosisFileVODao();
            // The query runs outside the lock, so two threads may both query on a first call.
            List<ConsiliaDiagnosisFileVO> consiliaDiagnosisFilesNew = targetDao.queryFilesByDiagnosisId(id);
            synchronized (this) {
                // Checked again under the lock: if another thread already stored a list, that one
                // is kept and this result is dropped, so all callers see the same list.
                if(consiliaDiagnosisFiles == null) {
                    consiliaDiagnosisFiles = consiliaDiagnosisFilesNew;
                }
            }
        }
        return consiliaDiagnosisFiles;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetConsiliaDiagnosisFiles() {
        // The next getConsiliaDiagnosisFiles call queries the database again.
        consiliaDiagnosisFiles = null;
    }

    public void setConsiliaDiagnosisFiles(List<ConsiliaDiagnosisFileVO> consiliaDiagnosisFiles) {
        // Replaces the cached list only; nothing is written to the database.
        this.consiliaDiagnosisFiles = consiliaDiagnosisFiles;
    }

    public List<ConsiliaDiagnosisFileVO> getConsiliaDiagnosisFilesDirectly() {
        // Returns the cache without loading, so it is null until the list has been loaded or set.
        return consiliaDiagnosisFiles;
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Same detached check as update and refresh: all three delegate to the session's
        // ConsiliaDiagnosisVODao.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    @Override
    public boolean equals(Object o) {
        // Compares consilia_id, cdId, cId, type, title, describe and modifyState, then the file
        // lists; id, updateTime and date are not compared.
        if (o == null || getClass() != o.getClass()) return false;
        ConsiliaDiagnosisVO that = (ConsiliaDiagnosisVO) o;
        if (this.consilia_id != that.consilia_id) return false;
        if (this.cdId != null ? !this.cdId.equals(that.cdId) : that.cdId != null)  return false;
        if (this.cId != null ? !this.cId.equals(that.cId) : that.cId != null)  return false;
        if (this.type != null ? !this.type.equals(that.type) : that.type != null)  return false;
        if (this.title != null ? !this.title.equals(that.title) : that.title != null)  return false;
        if (this.describe != null ? !this.describe.equals(that.describe) : that.describe != null)  return false;
        if (this.modifyState != null ? !this.modifyState.equals(that.modifyState) : that.modifyState != null)  return false;
        // When both lists are unloaded, the fields above decide equality alone.
        if (this.consiliaDiagnosisFiles == null && that.consiliaDiagnosisFiles == null)  return true;
        if (this.consiliaDiagnosisFiles == null && that.consiliaDiagnosisFiles != null)  return false;
        if (this.consiliaDiagnosisFiles != null && that.consiliaDiagnosisFiles == null)  return false;
        if (this.consiliaDiagnosisFiles != null && that.consiliaDiagnosisFiles != null) {
            if(this.consiliaDiagnosisFiles.size() != that.consiliaDiagnosisFiles.size()) return false;
            // Compared by position, so the same files in a different order are not equal.
            for (int i = 0; i < this.consiliaDiagnosisFiles.size(); i++) {
                ConsiliaDiagnosisFileVO t1 = this.consiliaDiagnosisFiles.get(i);
                ConsiliaDiagnosisFileVO t2 = that.consiliaDiagnosisFiles.get(i);
                if(!t1.equals(t2)) return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines id, the same text and number fields, consilia_id and the list with the usual
        // multiplier of 31; updateTime and date are left out.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (cdId != null ? cdId.hashCode() : 0);
        result = 31 * result + (cId != null ? cId.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (describe != null ? describe.hashCode() : 0);
        result = 31 * result + (modifyState != null ? modifyState.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its halves; for (1L << 32) | 1, the halves 1
        // and 1 cancel to 0.
        result = 31 * result + (int)(this.consilia_id ^ (this.consilia_id >>> 32));
        result = 31 * result + (consiliaDiagnosisFiles == null ? 0 : consiliaDiagnosisFiles.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Also prints the session, the DAO and both loaded relations; printing the file list calls
        // toString on each file.
        return "ConsiliaDiagnosisVO{" +
                "id=" + id +
                ", cdId='" + cdId + '\'' +
                ", cId='" + cId + '\'' +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", describe='" + describe + '\'' +
                ", updateTime=" + updateTime +
                ", modifyState=" + modifyState +
                ", date=" + date +
                ", consilia_id=" + consilia_id +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                ", consiliaVO=" + consiliaVO +
                ", consiliaVO__resolvedKey=" + consiliaVO__resolvedKey +
                ", consiliaDiagnosisFiles=" + consiliaDiagnosisFiles +
                '}';
    }
}
