/*
 * Paged request for the material library. It holds a price code, optional lists of purpose and
 * type guids, a page number and a page size. Each guid is wrapped in a GUID object. A filter list
 * stays null rather than empty when no guid is given for it.
 */
package com.symelix.redenvelopes.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：素材库列表请求对象
 */
public class MaterialListReq {

    private String priceCode;
    private List<GUID> purpoList; // 用途列表
    private List<GUID> typeList; // 类型列表
    private int currentPage;
    private int pageSize;

    /**
     * Single-guid form: for ("p", null, "t", 1, 10), purpoList stays null because
     * TextUtils.isEmpty(null) is true, and typeList becomes [GUID("t")].
     */
    public MaterialListReq(String priceCode, String purpoGuid, String typeGuid, int currentPage, int pageSize) {
        this.priceCode = priceCode;
        if (!TextUtils.isEmpty(purpoGuid)) {
            purpoList = new ArrayList<>();
            purpoList.add(new GUID(purpoGuid));
        }
        if (!TextUtils.isEmpty(typeGuid)) {
            typeList = new ArrayList<>();
            typeList.add(new GUID(typeGuid));
        }
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    /**
     * List form: a null or empty list leaves the matching field null, and otherwise each string is
     * wrapped in order; entries themselves are not checked for emptiness.
     */
    public MaterialListReq(String priceCode, List<String> purpoGuids, List<String> typeGuids, int currentPage, int pageSize) {
        this.priceCode = priceCode;
        if (purpoGuids != null && !purpoGuids.isEmpty()) {
            purpoList = new ArrayList<>();
            for (String guid : purpoGuids) {
                purpoList.add(new GUID(guid));
            }
        }
        if (typeGuids != null && !typeGuids.isEmpty()) {
            typeList = new ArrayList<>();
            for (String guid : typeGuids) {
                typeList.add(new GUID(guid));
            }
        }
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    /**
     * Wraps one id in an object with a single guid field, so each list element holds its id under
     * that field.
     */
    class GUID {
        private String guid;

        GUID(String guid) {
            this.guid = guid;
        }
    }

}
