/*
 * Pairs a type string with a set of ids; because ids is a Set, repeated ids collapse to one, and
 * setIds keeps the caller's set reference as is, so later changes to that set show through getIds.
 */
package com.lannorix.tcmmgr.bean;

import java.util.Set;

public class ConflictVO {
    private String type;
    private Set<String> ids;

    public Set<String> getIds() {
        return ids;
    }

    public String getType() {
        return type;
    }

    public void setIds(Set<String> ids) {
        this.ids = ids;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ConflictVO{" +
                "ids=" + ids +
                ", type='" + type + '\'' +
                '}';
    }
}
