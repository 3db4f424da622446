/*
 * Serializable help category: a title, an Integer id and the list of help content entries under
 * it, where each entry is a title and a url. The nesting is one level deep, and the outer toString
 * prints the list, which prints each entry through its own toString.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 使用说明分类实体
 */

public class UseHelpCategoryVO implements Serializable {

    private String title;
    private Integer uhcId;
    private List<UseHelpContentVO> useHelpContentVOs;

    public String getTitle() {
        return title;
    }

    public Integer getUhcId() {
        return uhcId;
    }

    public List<UseHelpContentVO> getUseHelpContentVOs() {
        return useHelpContentVOs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUhcId(Integer uhcId) {
        this.uhcId = uhcId;
    }

    public void setUseHelpContentVOs(List<UseHelpContentVO> useHelpContentVOs) {
        this.useHelpContentVOs = useHelpContentVOs;
    }

    @Override
    public String toString() {
        return "UseHelpCategoryVO{" +
                "title='" + title + '\'' +
                ", uhcId=" + uhcId +
                ", useHelpContentVOs=" + useHelpContentVOs +
                '}';
    }

    /**
     * Static nested, so an entry can be built and serialized on its own.
     */
    public static class UseHelpContentVO implements Serializable {

        private String title;
        /**
         * url is public and also has a getter and setter, so code can change it directly without
         * going through setUrl.
         */
        public String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "UseHelpContentVO{" +
                    "title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
