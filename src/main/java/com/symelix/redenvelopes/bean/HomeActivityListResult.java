/*
 * Result wrapping a list of activities, each with a guid and coordinates, exposed read-only
 * through getters.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

/**
 * 描述：首页活动红包列表返回对象
 */
public class HomeActivityListResult {

    private List<Act> list;

    public List<Act> getList() {
        return list;
    }

    /**
     * Implements GuidIndexable, so entries can be handled by code that works only with guids.
     */
    public class Act implements GuidIndexable {
        private String guid;
        private double longitude;
        private double latitude;

        @Override
        public String getGuid() {
            return guid;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }
    }
}
