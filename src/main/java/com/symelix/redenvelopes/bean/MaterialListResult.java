/*
 * Result wrapping the material library list; each element is a PicMaterialData, exposed through
 * one getter.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

/**
 * 描述：素材库列表返回对象
 */
public class MaterialListResult {

    private List<PicMaterialData> list;

    public List<PicMaterialData> getList() {
        return list;
    }
}
