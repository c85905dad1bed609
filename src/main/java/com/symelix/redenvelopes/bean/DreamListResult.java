/*
 * Same shape as the other tag responses, with the list in wishList; neither field has a setter.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

/**
 * 描述：梦想标签列表
 * status：1 成功
 */
public class DreamListResult {
    private int status;
    private List<Tag> wishList;

    public int getStatus() {
        return status;
    }

    public List<Tag> getWishList() {
        return wishList;
    }
}
