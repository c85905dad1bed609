/*
 * Contract for selectable list items: a display name, an id as Integer or String, and a checked
 * flag that can be read and set.
 */
package com.symelix.redenvelopes.bean;

/**
 * 一个列表对象，有Name属性
 *
 */
public interface FilterGridItem {
    String getName();

    Integer getId();//取其中之一，取到就不会再取String
    String getStrId();

    boolean isChecked();

    void setCheck(boolean check);
}
