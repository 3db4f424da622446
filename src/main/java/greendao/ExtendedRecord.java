/*
 * Plain holder of eighteen nullable boxed fields, read and written through two accessor sets: the
 * generic ones and the message-theme-named ones, which alias the same fields. An id-only
 * constructor sets recordId, and the full constructor fills all fields in a positional order that
 * differs from the declaration order. Types carry over between aliases, so an alias of the Long
 * field is a Long and an alias of an Integer field is an Integer.
 */
package greendao;

public class ExtendedRecord {
    private String address;
    private String alias;
    private String code;
    private Integer count;
    private Integer grade;
    private Integer level;
    private String label;
    private String name;
    private String note;
    private String phone;
    private Integer quantity;
    private Integer rank;
    private String remark;
    /**
     * The only Long field; the id-only constructor, setRecordId and setMteId all write here.
     */
    private Long recordId;
    private Integer sortOrder;
    private Integer status;
    private String title;
    private String url;

    /**
     * Leaves every field null, recordId included.
     */
    public ExtendedRecord() {
    }

    public String getAddress() {
        return this.address;
    }

    public String getAlias() {
        return this.alias;
    }

    public String getCode() {
        return this.code;
    }

    public Integer getCount() {
        return this.count;
    }

    public Integer getGrade() {
        return this.grade;
    }

    public Integer getLevel() {
        return this.level;
    }

    public String getLabel() {
        return this.label;
    }

    public String getName() {
        return this.name;
    }

    public String getNote() {
        return this.note;
    }

    public String getPhone() {
        return this.phone;
    }

    public Integer getQuantity() {
        return this.quantity;
    }

    public String getRemark() {
        return this.remark;
    }

    public Integer getRank() {
        return this.rank;
    }

    public Long getRecordId() {
        return this.recordId;
    }

    public Integer getSortOrder() {
        return this.sortOrder;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Sets only recordId; every alias except getMteId still returns null.
     */
    public ExtendedRecord(Long recordId) {
        this.recordId = recordId;
    }

    /**
     * Position matters: recordId, name, code, alias, remark, address, phone, sortOrder, status,
     * label, note, grade, count, title, level, quantity, rank, url. Example: the fifteenth
     * argument lands in level and is read back by getLevel and getMsgId, and the seventh, phone,
     * is read back by getUsrAvatar.
     */
    public ExtendedRecord(Long recordId, String name, String code, String alias, String remark, String address, String phone, Integer sortOrder, Integer status, String label, String note, Integer grade, Integer count, String title, Integer level, Integer quantity, Integer rank, String url) {
        this.recordId = recordId;
        this.name = name;
        this.code = code;
        this.alias = alias;
        this.remark = remark;
        this.address = address;
        this.phone = phone;
        this.sortOrder = sortOrder;
        this.status = status;
        this.label = label;
        this.note = note;
        this.grade = grade;
        this.count = count;
        this.title = title;
        this.level = level;
        this.quantity = quantity;
        this.rank = rank;
        this.url = url;
    }

    // Column accessors of MessageThemeDBVODao. They read and write the fields that its readEntity constructor
    // fills by position, so a row keeps the same values whichever names are used.
    public Long getMteId() {
        return this.recordId;
    }

    /**
     * Writes recordId, not level. getMsgId reads level, so setMteId(3L) leaves getMsgId unchanged.
     */
    public void setMteId(Long value) {
        this.recordId = value;
    }

    public String getDrId() {
        return this.name;
    }

    public void setDrId(String value) {
        this.name = value;
    }

    public String getDrName() {
        return this.code;
    }

    public void setDrName(String value) {
        this.code = value;
    }

    public String getDrAvatar() {
        return this.alias;
    }

    public void setDrAvatar(String value) {
        this.alias = value;
    }

    /**
     * Alias of remark, so setRemark and setUsrId overwrite each other.
     */
    public String getUsrId() {
        return this.remark;
    }

    public void setUsrId(String value) {
        this.remark = value;
    }

    public String getUsrName() {
        return this.address;
    }

    public void setUsrName(String value) {
        this.address = value;
    }

    public String getUsrAvatar() {
        return this.phone;
    }

    public void setUsrAvatar(String value) {
        this.phone = value;
    }

    public Integer getCreateDatetime() {
        return this.sortOrder;
    }

    public void setCreateDatetime(Integer value) {
        this.sortOrder = value;
    }

    public Integer getMteStatus() {
        return this.status;
    }

    public void setMteStatus(Integer value) {
        this.status = value;
    }

    public String getMteContent() {
        return this.label;
    }

    public void setMteContent(String value) {
        this.label = value;
    }

    public String getMteName() {
        return this.note;
    }

    public void setMteName(String value) {
        this.note = value;
    }

    public Integer getMteType() {
        return this.grade;
    }

    public void setMteType(Integer value) {
        this.grade = value;
    }

    /**
     * Reads count, so setCount and setLastTime change the same value.
     */
    public Integer getLastTime() {
        return this.count;
    }

    public void setLastTime(Integer value) {
        this.count = value;
    }

    public String getMteImages() {
        return this.title;
    }

    public void setMteImages(String value) {
        this.title = value;
    }

    /**
     * Integer alias of level, separate from the Long id in recordId. A value set with setMsgId(9)
     * is later returned by getLevel as 9.
     */
    public Integer getMsgId() {
        return this.level;
    }

    public void setMsgId(Integer value) {
        this.level = value;
    }

    public Integer getCountNum() {
        return this.quantity;
    }

    public void setCountNum(Integer value) {
        this.quantity = value;
    }

    /**
     * Alias of rank, so setIndex and setRank overwrite each other.
     */
    public Integer getIndex() {
        return this.rank;
    }

    public void setIndex(Integer value) {
        this.rank = value;
    }

    /**
     * Reads url, so a value set here comes back from getUrl.
     */
    public String getDurRemark() {
        return this.url;
    }

    public void setDurRemark(String value) {
        this.url = value;
    }
}
