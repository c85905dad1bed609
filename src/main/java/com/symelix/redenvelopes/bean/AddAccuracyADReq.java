/*
 * Serializable request for creating a targeted ad. The constructor takes the poster and industry
 * guids, type, text, file list and link, plus optional boxed price, postage and transaction
 * manner. An optional audience filter is attached afterwards through setUserObject.
 */
package com.symelix.redenvelopes.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class AddAccuracyADReq implements Serializable {

    private String userGuid;
    private String indusInfoGuid;
    private int type;
    private String title;
    private String content;
    private ArrayList<KeyValueBean> fileList;
    private String link;
    /**
     * Boxed types, so these can stay null rather than defaulting to 0.
     */
    private Long cnyPrice;
    private Long cnyPostage;
    private Integer transtnManner;
    private UserObject userObject;

    public AddAccuracyADReq(String userGuid, String indusInfoGuid, int type, String title, String content, ArrayList<KeyValueBean> fileList, String link, Long cnyPrice, Long cnyPostage, Integer transtnManner) {
        this.userGuid = userGuid;
        this.indusInfoGuid = indusInfoGuid;
        this.type = type;
        this.title = title;
        this.content = content;
        this.fileList = fileList;
        this.link = link;
        this.cnyPrice = cnyPrice;
        this.cnyPostage = cnyPostage;
        this.transtnManner = transtnManner;
    }

    public void setUserObject(UserObject userObject) {
        this.userObject = userObject;
    }

    /**
     * Audience filter lists; sexList maps to Integer values, the others to strings. As a
     * non-static inner Serializable class it holds a reference to its enclosing request, which
     * Java serialization writes along with it.
     */
    public class UserObject implements Serializable{
        private ArrayList<HashMap<String, String>> ageList;
        private ArrayList<HashMap<String, String>> ocptnList;
        private ArrayList<HashMap<String, String>> modelList;
        private ArrayList<HashMap<String, String>> cityList;
        private ArrayList<HashMap<String, Integer>> sexList;

        public UserObject(ArrayList<HashMap<String, String>> ageList, ArrayList<HashMap<String, String>> ocptnList, ArrayList<HashMap<String, String>> modelList, ArrayList<HashMap<String, String>> cityList, ArrayList<HashMap<String, Integer>> sexList) {
            this.ageList = ageList;
            this.ocptnList = ocptnList;
            this.modelList = modelList;
            this.cityList = cityList;
            this.sexList = sexList;
        }
    }
}
