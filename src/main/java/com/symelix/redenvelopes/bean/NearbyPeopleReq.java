/*
 * Query for one page of nearby users: a user GUID, page number and size, an optional gender and a
 * longitude/latitude pair as doubles.
 */
package com.symelix.redenvelopes.bean;

public class NearbyPeopleReq {
    private String userGuid;
    private int currentPage;
    private int pageSize;
    /**
     * Boxed Integer unlike the other numeric fields, so a caller can pass null here; the
     * constructor stores it unchanged.
     */
    private Integer gender;
    private double longitudeDecmRepn;
    private double latitudeDecmRepn;

    public NearbyPeopleReq(String userGuid, int currentPage, int pageSize, Integer gender, double longitudeDecmRepn, double latitudeDecmRepn) {
        this.userGuid = userGuid;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.gender = gender;
        this.longitudeDecmRepn = longitudeDecmRepn;
        this.latitudeDecmRepn = latitudeDecmRepn;
    }
}
