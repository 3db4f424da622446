/*
 * Wraps one list of integer minIds and, unlike its sibling beans, is not Serializable.
 */
package com.lannorix.tcmmgr.bean;

import java.util.List;

public class InterrogationDeleteListVo {
    private List<Integer> minIds;

    public List<Integer> getMinIds() {
        return minIds;
    }

    public void setMinIds(List<Integer> minIds) {
        this.minIds = minIds;
    }
}
