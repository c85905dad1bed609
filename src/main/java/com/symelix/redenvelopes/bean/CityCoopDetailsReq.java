/*
 * Request naming a user and a city by GUID. Both are set once in the constructor.
 */
package com.symelix.redenvelopes.bean;

public class CityCoopDetailsReq {
    /**
     * userGuid : string
     * cityGuid : string
     */

    private String userGuid;
    private String cityGuid;

    public CityCoopDetailsReq(String userGuid, String cityGuid) {
        this.userGuid = userGuid;
        this.cityGuid = cityGuid;
    }
}
