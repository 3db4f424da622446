/*
 * Holds the list of top-level PublicMainMenu buttons for a public-account menu. The list is set
 * through the constructor and stored by reference without copying.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

public class PublicMenuList implements Serializable{
    private List<PublicMainMenu> button;

    public PublicMenuList(List<PublicMainMenu> button) {
        this.button = button;
    }

    public List<PublicMainMenu> getButton() {
        return button;
    }

    public void setButton(List<PublicMainMenu> button) {
        this.button = button;
    }

    @Override
    public String toString() {
        return "PublicMenuList{" +
                "button=" + button +
                '}';
    }
}
