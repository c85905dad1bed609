/*
 * Purchase request for a city: user GUID, city GUID and an int version, all set in the
 * constructor.
 */
package com.symelix.redenvelopes.bean;

public class CityCoopBuyReq {
    /**
     * userGuid : string
     * cityGuid : string
     * version : 0
     */

    private String userGuid;
    private String cityGuid;
    private int version;

    public CityCoopBuyReq(String userGuid, String cityGuid, int version) {
        this.userGuid = userGuid;
        this.cityGuid = cityGuid;
        this.version = version;
    }
}
