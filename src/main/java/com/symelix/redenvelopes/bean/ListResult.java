/*
 * Generic result wrapping a list of elements of type T.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class ListResult<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
