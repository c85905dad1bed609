package com.symelix.redenvelopes.bean;

import java.util.List;

/**
 * Wraps a list of MyCity; getList returns it as stored, possibly null.
 */
public class MyCityResult {
    private List<MyCity> list;

    public List<MyCity> getList() {
        return list;
    }
}
