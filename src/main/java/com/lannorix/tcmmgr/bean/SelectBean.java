/*
 * Pairs any item with a boolean selected flag that starts false.
 */
package com.lannorix.tcmmgr.bean;

public class SelectBean<T> {

    /**
     * Null until setItem is called.
     */
    private T item;
    private boolean isSelect;

    public T getItem() {
        return item;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
