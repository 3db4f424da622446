/*
 * Result bean grouping a list of BannerVO, a list of DiseaseVO and a total count, reachable only
 * through getters and setters.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 返回主页面信息
 */
public class DoctorBannerResultVO implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes;
     * serializing a non-null list also requires its elements to be Serializable.
     */
    private static final long serialVersionUID = 4196802728374638113L;

    /**
     * 关联疾病标签
     */
    private List<BannerVO> bannerVoList;
    /**
     * 标签对应的关联疾病
     */
    private List<DiseaseVO> diseaseVoList;
    /**
     * 模块总统计
     */
    private Integer totalCount;

    public List<BannerVO> getBannerVoList() {
        return bannerVoList;
    }

    public List<DiseaseVO> getDiseaseVoList() {
        return diseaseVoList;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setBannerVoList(List<BannerVO> bannerVoList) {
        this.bannerVoList = bannerVoList;
    }

    public void setDiseaseVoList(List<DiseaseVO> diseaseVoList) {
        this.diseaseVoList = diseaseVoList;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

}
