/*
 * Request carrying a target guid and a user guid, with an optional UserObject of filter lists
 * attached through setUserObject. No field has a getter, so only code that reads private fields
 * directly can see them.
 */
package com.symelix.redenvelopes.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class PrecisionOrderMoreReq {
    private String guid;
    private UserObject userObject;
    private String userGuid;

    public PrecisionOrderMoreReq(String userGuid, String guid) {
        this.userGuid = userGuid;
        this.guid = guid;
    }

    public void setUserObject(UserObject userObject) {
        this.userObject = userObject;
    }

    public class UserObject implements Serializable {
        private ArrayList<HashMap<String, String>> ageList;
        private ArrayList<HashMap<String, String>> cityList;
        /**
         * Unlike the other four lists, these maps carry Integer values rather than String.
         */
        private ArrayList<HashMap<String, Integer>> sexList;
        private ArrayList<HashMap<String, String>> ocptnList;
        private ArrayList<HashMap<String, String>> modelList;

        /**
         * Parameters come in the order ageList, ocptnList, modelList, cityList, sexList, which is
         * not the field order; four of them share one type, so a swapped pair still compiles.
         */
        public UserObject(ArrayList<HashMap<String, String>> ageList,
                ArrayList<HashMap<String, String>> ocptnList,
                ArrayList<HashMap<String, String>> modelList,
                ArrayList<HashMap<String, String>> cityList,
                ArrayList<HashMap<String, Integer>> sexList) {
            this.ageList = ageList;
            this.ocptnList = ocptnList;
            this.modelList = modelList;
            this.cityList = cityList;
            this.sexList = sexList;
        }
    }
}
