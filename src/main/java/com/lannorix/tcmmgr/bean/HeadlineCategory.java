/*
 * Holds a category's int id and name as a serializable pair. With no serialVersionUID declared,
 * the JVM derives one from the class shape, so member changes break earlier serialized forms.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class HeadlineCategory implements Serializable {
    private int categorytId;
    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategorytId() {
        return categorytId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategorytId(int categorytId) {
        this.categorytId = categorytId;
    }
}
