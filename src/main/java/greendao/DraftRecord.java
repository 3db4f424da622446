/*
 * Plain holder of ten nullable boxed fields, with two sets of accessors over them. The generic
 * getters and setters and the message-named ones alias the same fields, so a value written through
 * one set is read back through the other. Besides the no-argument constructor there is one that
 * sets only recordId and one that fills every field in a fixed positional order.
 */
package greendao;

public class DraftRecord {
    private String code;
    private Integer count;
    private String description;
    private String label;
    private String name;
    private String remark;
    /**
     * Long rather than long, so a record can exist before it has an id; the id-only constructor
     * and setMsgId also write here.
     */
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

    public DraftRecord(Long recordId) {
        this.recordId = recordId;
    }

    /**
     * The parameter order differs from the field declaration order, so callers passing values by
     * position must follow it: recordId, name, code, description, remark, typeCode, status,
     * sortOrder, label, count. Example: the third argument lands in code and is read back by both
     * getCode and getMsgSenderName.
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

    // Column accessors of MessageListDBVODao. They read and write the fields that its readEntity constructor
    // fills by position, so a row keeps the same values whichever names are used.
    public Long getMsgId() {
        return this.recordId;
    }

    /**
     * Writes recordId, so setMsgId(7L) followed by getRecordId() returns 7.
     */
    public void setMsgId(Long value) {
        this.recordId = value;
    }

    public String getMsgSenderId() {
        return this.name;
    }

    public void setMsgSenderId(String value) {
        this.name = value;
    }

    public String getMsgSenderName() {
        return this.code;
    }

    public void setMsgSenderName(String value) {
        this.code = value;
    }

    public String getMsgSenderAvatar() {
        return this.description;
    }

    public void setMsgSenderAvatar(String value) {
        this.description = value;
    }

    public String getMsgContent() {
        return this.remark;
    }

    public void setMsgContent(String value) {
        this.remark = value;
    }

    public Integer getMsgType() {
        return this.typeCode;
    }

    public void setMsgType(Integer value) {
        this.typeCode = value;
    }

    public Integer getMsgStatus() {
        return this.status;
    }

    public void setMsgStatus(Integer value) {
        this.status = value;
    }

    /**
     * Reads sortOrder, the same field getSortOrder returns, so a value set through
     * setCreateDatetime also changes what the generic getter returns.
     */
    public Integer getCreateDatetime() {
        return this.sortOrder;
    }

    public void setCreateDatetime(Integer value) {
        this.sortOrder = value;
    }

    public String getImages() {
        return this.label;
    }

    public void setImages(String value) {
        this.label = value;
    }

    /**
     * Shares count with getCount. A null count gives a null theme id, and unboxing that into an
     * int throws a NullPointerException.
     */
    public Integer getThemeId() {
        return this.count;
    }

    public void setThemeId(Integer value) {
        this.count = value;
    }
}
