/*
 * Read-only page info; currentPage has no setter and is 0 when not filled.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：分页信息，currentPage 从 1 开始
 */
public class Pagination {
    private int currentPage;

    public int getCurrentPage() {
        return currentPage;
    }
}
