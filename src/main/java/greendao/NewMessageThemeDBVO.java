/*
 * Plain holder of fifteen nullable fields, registered in DaoSession as the entity class of
 * NewMessageThemeDBVODao, so entity-typed session calls on these objects go to that DAO. Each
 * field has one getter and one setter. Besides the no-argument constructor, one constructor sets
 * only code and one sets all fields in a fixed positional order.
 */
package greendao;

public class NewMessageThemeDBVO {
    private Integer amount;
    private Integer count;
    private String description;
    private Integer level;
    /**
     * code is the field the one-argument constructor sets; it is a String, and this class has no
     * Long field.
     */
    private String code;
    private String name;
    private String pinyin;
    private String note;
    private Integer orderNo;
    private Integer sortOrder;
    private String label;
    private Integer version;
    private Integer status;
    private Integer rank;
    private Integer total;

    /**
     * Leaves every field null.
     */
    public NewMessageThemeDBVO() {
    }

    public String getName() {
        return this.name;
    }

    public String getLabel() {
        return this.label;
    }

    public Integer getTotal() {
        return this.total;
    }

    public Integer getCount() {
        return this.count;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Integer getLevel() {
        return this.level;
    }

    public Integer getRank() {
        return this.rank;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public Integer getOrderNo() {
        return this.orderNo;
    }

    public Integer getVersion() {
        return this.version;
    }

    public Integer getSortOrder() {
        return this.sortOrder;
    }

    public Integer getAmount() {
        return this.amount;
    }

    public String getNote() {
        return this.note;
    }

    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Sets only code, so all other fields stay null, every Integer included, and callers that
     * unbox them get a NullPointerException.
     */
    public NewMessageThemeDBVO(String code) {
        this.code = code;
    }

    /**
     * The order differs from the field declarations: code, name, description, note, pinyin,
     * orderNo, count, level, sortOrder, label, status, version, rank, total, amount. Example: the
     * last argument lands in amount and the sixth in orderNo. Swapping two adjacent Integer
     * arguments still compiles and fills the wrong fields.
     */
    public NewMessageThemeDBVO(String code, String name, String description, String note, String pinyin, Integer orderNo, Integer count, Integer level, Integer sortOrder, String label, Integer status, Integer version, Integer rank, Integer total, Integer amount) {
        this.code = code;
        this.name = name;
        this.description = description;
        this.note = note;
        this.pinyin = pinyin;
        this.orderNo = orderNo;
        this.count = count;
        this.level = level;
        this.sortOrder = sortOrder;
        this.label = label;
        this.status = status;
        this.version = version;
        this.rank = rank;
        this.total = total;
        this.amount = amount;
    }
}
