/*
 * City home page request that sends user GUID, city GUID and version together with a fixed
 * modelType.
 */
package com.symelix.redenvelopes.bean;

public class CityHomePageReq {
    /**
     * userGuid : string
     * cityGuid : string
     * version : 0
     */

    private String userGuid;
    private String cityGuid;
    private int version;
    /**
     * This value is 2 on every instance. The constructor does not take it, and nothing in the
     * class changes it.
     */
    private int modelType = 2;

    public CityHomePageReq(String userGuid, String cityGuid, int version) {
        this.userGuid = userGuid;
        this.cityGuid = cityGuid;
        this.version = version;
    }

}
