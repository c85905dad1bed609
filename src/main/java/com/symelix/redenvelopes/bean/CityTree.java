/*
 * Read-only region tree with a version number and a list of nested Area nodes. Each node carries
 * guid, parentGuid, name, code, latitude and longitude, a cityPrice as a long, and its children in
 * list. The generic parameter encodes the depth: top-level Areas hold Areas, which hold raw Areas.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class CityTree {

    /**
     * version : 1
     * list : [{"guid":"JJQSEIOSNFSLKRJGNSEJURGSLEG","parentGuid":"JJQSEIOSNFSLKRJGNSEJURGSLEG","name":"北京","code":"010","latitude":39.934,"longitude":116.345,"cityPrice":1000000,"list":[{"guid":"JJQSEIOSNFSLKRJGNSEJURGSLEG","parentGuid":"JJQSEIOSNFSLKRJGNSEJURGSLEG","name":"北京","code":"010","latitude":39.934,"longitude":116.345,"cityPrice":1000000,"list":[{"guid":"JJQSEIOSNFSLKRJGNSEJURGSLEG","parentGuid":"JJQSEIOSNFSLKRJGNSEJURGSLEG","name":"北京","code":"010","latitude":39.934,"longitude":116.345,"cityPrice":1000000,"list":[null]}]}]
     */

    private int version;
    /**
     * The type nests three levels. Elements at the third level are raw Area, so the generic typing
     * stops there, even though their own list may still contain entries.
     */
    private List<Area<Area<Area>>> list;

    public int getVersion() {
        return version;
    }

    public List<Area<Area<Area>>> getList() {
        return list;
    }

    /**
     * Area is a non-static generic inner class. T is the element type of its child list, which
     * lets one class describe every level of the tree.
     */
    public class Area<T> {
        /**
         * guid : JJQSEIOSNFSLKRJGNSEJURGSLEG
         * parentGuid : JJQSEIOSNFSLKRJGNSEJURGSLEG
         * name : 北京
         * code : 010
         * latitude : 39.934
         * longitude : 116.345
         * cityPrice : 1000000
         * list : [{"guid":"JJQSEIOSNFSLKRJGNSEJURGSLEG","parentGuid":"JJQSEIOSNFSLKRJGNSEJURGSLEG","name":"北京","code":"010","latitude":39.934,"longitude":116.345,"cityPrice":1000000,"list":[null]}]
         */

        private String guid;
        private String parentGuid;
        private String name;
        private String code;
        /**
         * latitude and longitude are doubles here, while CityListResult.City keeps string forms
         * alongside them.
         */
        private double latitude;
        private double longitude;
        /**
         * A long price per node, stored as given and not added up across levels.
         */
        private long cityPrice;
        /**
         * Null, not empty, on a leaf that was filled without a list.
         */
        private List<T> list;

        public long getCityPrice() {
            return cityPrice;
        }

        public String getCode() {
            return code;
        }

        public String getParentGuid() {
            return parentGuid;
        }

        public String getName() {
            return name;
        }

        public String getGuid() {
            return guid;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public List<T> getList() {
            return list;
        }
    }
}
