/*
 * Status plus a list of MapRed markers, each with a guid, an int type and a coordinate in string
 * and decimal form. MapRed satisfies GuidIndexable by returning its guid field from getGuid. No
 * setters exist, so values come from outside code.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class RedEnveListResult {
    private int status;
    private List<MapRed> mapRedlpList;

    public int getStatus() {
        return status;
    }

    public List<MapRed> getMapRedlpList() {
        return mapRedlpList;
    }

    public class MapRed implements GuidIndexable {
        private String guid;
        private int type;
        private String longitude;
        private double longitudeDecmRepn;
        private String latitude;
        private double latitudeDecmRepn;

        public MapRed() {
        }

        @Override
        public String getGuid() {
            return guid;
        }

        public int getType() {
            return type;
        }

        public String getLongitude() {
            return longitude;
        }

        public double getLongitudeDecmRepn() {
            return longitudeDecmRepn;
        }

        public String getLatitude() {
            return latitude;
        }

        public double getLatitudeDecmRepn() {
            return latitudeDecmRepn;
        }
    }
}
