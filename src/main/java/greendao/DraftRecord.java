package greendao;

/**
 * Plain holder with boxed fields only. Every value, including recordId, can be null, and a field
 * left unset stays null, so unboxing a getter's result needs a null check.
 */
public class DraftRecord {
    private String code;
    private Integer count;
    private String description;
    private String label;
    private String name;
    private String remark;
    private Long recordId;
    private Integer sortOrder;
    private Integer status;
    private Integer typeCode;

    public DraftRecord() {
    }

    public String getCode() {
        return this.code;
    }

    public Integer getCount() {
        return this.count;
    }

    public String getDescription() {
        return this.description;
    }

    public String getLabel() {
        return this.label;
    }

    public String getName() {
        return this.name;
    }

    public String getRemark() {
        return this.remark;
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

    public Integer getTypeCode() {
        return this.typeCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setTypeCode(Integer typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * Sets only recordId; the other nine fields stay null.
     */
    public DraftRecord(Long recordId) {
        this.recordId = recordId;
    }

    /**
     * Parameter order differs from field declaration order. name, code, description and remark are
     * all String, and typeCode, status and sortOrder are all Integer, so swapped arguments compile
     * and land in the wrong field.
     */
    public DraftRecord(Long recordId, String name, String code, String description, String remark, Integer typeCode, Integer status, Integer sortOrder, String label, Integer count) {
        this.recordId = recordId;
        this.name = name;
        this.code = code;
        this.description = description;
        this.remark = remark;
        this.typeCode = typeCode;
        this.status = status;
        this.sortOrder = sortOrder;
        this.label = label;
        this.count = count;
    }
}
