/*
 * Result for the city picker: a status code, a list of usual cities and the full city list. Both
 * lists hold City entries. City implements IndexableEntity from the indexablerv library and uses
 * name as the value that library indexes. Only usualCityList and a few City fields have setters,
 * so those are the parts other code can change after filling.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

public class CityListResult {


    /**
     * status : 0
     * usualCityList : [{"guid":"string","name":"string","usual":0,"check":false}]
     * cityList : [{"guid":"string","name":"string","usual":0,"check":false}]
     */

    private int status;
    /**
     * usualCityList has a setter and cityList does not. Only the usual list can be swapped out
     * after the object is filled.
     */
    private List<City> usualCityList;
    private List<City> cityList;

    public void setUsualCityList(List<City> usualCityList) {
        this.usualCityList = usualCityList;
    }

    public int getStatus() {
        return status;
    }

    public List<City> getUsualCityList() {
        return usualCityList;
    }

    public List<City> getCityList() {
        return cityList;
    }

    /**
     * City is a non-static inner class. Its three IndexableEntity overrides read and write name,
     * which ties the index value to the display name.
     */
    public class City implements IndexableEntity {
        /**
         * guid : string
         * name : string
         * usual : 0
         * check : false
         */

        private String guid;
        private String name;
        private int usual;
        private String longitude;
        /**
         * Each coordinate comes as both a string and a double, and this class does not keep the
         * two in sync.
         */
        private double longitudeDecmRepn;
        private String latitude;
        private double latitudeDecmRepn;
        /**
         * check is the selection flag. Apart from name, it is the only City field with a setter.
         */
        private boolean check;

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getGuid() {
            return guid;
        }

        public String getName() {
            return name;
        }

        public int getUsual() {
            return usual;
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

        @Override
        public String getFieldIndexBy() {
            return name;
        }

        @Override
        public void setFieldIndexBy(String s) {
            name = s;
        }

        @Override
        public void setFieldPinyinIndexBy(String s) {
        }
    }
}
