/*
 * Dictionary lookup result: status 1 on success, 0 on failure, plus the entries. The list is null
 * unless populated.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class SystemDictionaryResult {
    private int status; //状态： 0 失败， 1 成功
    private List<SystemDictionaryItem> list;//详细信息列表

    public int getStatus() {
        return status;
    }



    public List<SystemDictionaryItem> getList() {
        return list;
    }
}
