/*
 * Response bean holding the disease groups as DiseaseGroupVOV1 entries plus two counts, with
 * getters and setters only.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 返回已选择的疾病分组和疾病实体对象
 */
public class DoctorDiseaseResultVOV1 implements Serializable {

    /**
     * Both counts are boxed Integers that may be null; getDataList returns the stored list itself,
     * so edits made through it change this object.
     */
    private static final long serialVersionUID = 7723558534030997593L;

    /**
     * 疾病分组信息
     */
    private List<DiseaseGroupVOV1> dataList;
    /**
     * 当前系统内的所有疾病数量
     */
    private Integer diseaseAllCount;
    /**
     * 当前疾病选择的数量
     */
    private Integer diseaseChoosedCount;

    public List<DiseaseGroupVOV1> getDataList() {
        return dataList;
    }

    public Integer getDiseaseAllCount() {
        return diseaseAllCount;
    }

    public Integer getDiseaseChoosedCount() {
        return diseaseChoosedCount;
    }

    public void setDataList(List<DiseaseGroupVOV1> dataList) {
        this.dataList = dataList;
    }

    public void setDiseaseAllCount(Integer diseaseAllCount) {
        this.diseaseAllCount = diseaseAllCount;
    }

    public void setDiseaseChoosedCount(Integer diseaseChoosedCount) {
        this.diseaseChoosedCount = diseaseChoosedCount;
    }

}
