package com.lannorix.tcmmgr.control.activity.microcourse.support;

public interface SectionDataSource<T> {
    /**
     * Items with equal keys form one section and must be adjacent in the list.
     */
    Integer getSectionKey(T bean);
    String getSectionTitle(T bean);

    /**
     * @return head item's layout id.
     */
    int getHeaderLayoutId();

    /**
     * @return head item's text id.
     */
    int getHeaderTextId();
}
