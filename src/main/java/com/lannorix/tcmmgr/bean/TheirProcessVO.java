/*
 * Serializable holder of a status and a list of image entries, where each entry pairs a
 * description with a url.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

public class TheirProcessVO implements Serializable {

    private List<ImgDes> imgs;
    /**
     * 状态
     */
    private Integer status;

    public List<ImgDes> getImgs() {
        return imgs;
    }

    /**
     * status is a boxed Integer, so it is null when never set, and unboxing it into an int at that
     * point throws NullPointerException.
     */
    public Integer getStatus() {
        return status;
    }

    public void setImgs(List<ImgDes> imgs) {
        this.imgs = imgs;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * The list prints through List's own toString, which calls ImgDes.toString for each element; a
     * null list prints as null.
     */
    @Override
    public String toString() {
        return "TheirProcessVO{" +
                "imgs=" + imgs +
                ", status=" + status +
                '}';
    }

    /**
     * Static nested type, so an entry can be created and serialized without an outer
     * TheirProcessVO.
     */
    public static class ImgDes implements Serializable {
        private String des;
        private String url;

        public String getDes() {
            return des;
        }

        public String getUrl() {
            return url;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "ImgDes{" +
                    "des='" + des + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
