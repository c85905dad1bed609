/*
 * Request for setting the user's city with a city reference, a status code, a price and a file
 * list. The constructor stores all of them without checks.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class SetMyCityReq {
    private String userGuid;
    private String cityGuid;
    private int status;
    private long price;
    private List<KeyValueBean> listFile;

    public SetMyCityReq(String userGuid, String cityGuid, int status, long price, List<KeyValueBean>listFile) {
        this.userGuid = userGuid;
        this.cityGuid = cityGuid;
        this.status = status;
        this.price = price;
        this.listFile = listFile;
    }
}
