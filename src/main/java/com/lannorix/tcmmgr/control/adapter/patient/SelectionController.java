/*
 * Contract for tracking chosen ConsiliaListVO entries: checking, toggling, counting, listing and
 * clearing them.
 */
package com.lannorix.tcmmgr.control.adapter.patient;

import com.lannorix.tcmmgr.bean.ConsiliaListVO;

import java.util.List;

public interface SelectionController {
    boolean isSelected(ConsiliaListVO patient);
    void toggleSelection(ConsiliaListVO patient);
    int getSelectedCount();
    List<ConsiliaListVO> getSelectedList();
    void clearSelection();
}
