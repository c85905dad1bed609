/*
 * Request for releasing an advert that also carries a price, a postage and a delivery-manner code.
 * Every field is set once by the constructor and has no accessor.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class RelsGenpsAdverReq {
    private String userGuid;
    private String indusGuid;
    private String title;
    private String content;
    private List<KeyValueBean> imageParamList;
    private long cnyPrice;
    private long cnyPostage;
    /**
     * The manner code is stored unchecked; the class gives its values no meaning.
     */
    private int transtnManner;

    public RelsGenpsAdverReq(String userGuid, String indusGuid, String title, String content, List<KeyValueBean> imageParamList, long cnyPrice, long cnyPostage, int transtnManner) {
        this.userGuid = userGuid;
        this.indusGuid = indusGuid;
        this.title = title;
        this.content = content;
        this.imageParamList = imageParamList;
        this.cnyPrice = cnyPrice;
        this.cnyPostage = cnyPostage;
        this.transtnManner = transtnManner;
    }
}
