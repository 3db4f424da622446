package com.marshalchen.ultimaterecyclerview.expanx;

import java.util.List;

/**
 * Tree node for expandable lists; T is the type held in the children list, so a subclass can hold
 * children of its own type.
 */
public class a_2<T extends a_2> implements Comparable<T> {

    // depth
    private int e;
    // type
    private int b;
    // title
    private String c;
    // uuid
    private String a;
    // detail
    private String d;
    // children
    private List<T> f;

    // expanded
    private boolean g;

    /**
     * Expanded is not a parameter, so every new node starts collapsed.
     */
    public a_2(int type, String title, String detail, String uuid, int depth, List<T> children) {
        this.b = type;
        this.c = title;
        this.a = uuid;
        this.d = detail;
        this.e = depth;
        this.f = children;
    }


    // 按标题排序
    @Override
    public int compareTo(a_2 other) {
        // Orders by title; a null title on either side throws NullPointerException, so every title
        // must be set before sorting.
        return this.h().compareTo(other.h());
    }

    // children
    public List<T> e() {
        return f;
    }


    // detail
    public String f() {
        return d;
    }


    // title
    public String h() {
        return c;
    }


    // depth
    public int i() {
        return e;
    }


    // type
    public int j() {
        return b;
    }


    // uuid
    public String k() {
        return a;
    }


    // expanded
    public boolean l() {
        return g;
    }


    public void m(List<T> children) {
        this.f = children;
    }


    public void n(boolean expanded) {
        this.g = expanded;
    }


    public void o(String detail) {
        this.d = detail;
    }


    public void p(String title) {
        this.c = title;
    }


    public void q(int depth) {
        this.e = depth;
    }


    public void r(int type) {
        this.b = type;
    }


    public void s(String uuid) {
        this.a = uuid;
    }


    /**
     * Depth 0 is the int default anyway; the strings and children stay null and expanded stays
     * false.
     */
    public a_2() {
        this.e = 0;
    }


}
