package com.symelix.redenvelopes.bean;

/**
 * 描述：Guid标识接口
 */
public interface GuidIndexable {

    /**
     * 获得GUID
     */
    String getGuid();

}
