/*
 * Read-only view of one bill's details: bill number, paymtManner, paymtNumb, recptManner,
 * transaction type name, the amount as a long, path, createTime and name. It also carries two
 * separate status codes. There is no constructor with arguments and no setter, so the fields keep
 * whatever reflective population wrote into them, or 0 and null.
 */
package com.symelix.redenvelopes.bean;

public class BillResult {
    /**
     * billNumb : string
     * paymtManner : string
     * paymtNumb : string
     * recptManner : string
     * transtnTypeName : string
     * revnuExpndType : 0
     * cnyTranstnAmount : 0
     * path : string
     * createTime : string
     * name : string
     * status : 0
     */

    private String billNumb;
    private String paymtManner;
    private String paymtNumb;
    private String recptManner;
    private String transtnTypeName;
    private int revnuExpndType;
    /**
     * A long amount like the one in the bill list. No conversion is done here.
     */
    private long cnyTranstnAmount;
    private String path;
    private String createTime;
    private String name;
    private int status;
    /**
     * transtnStatus and explanation are missing from the field list in the doc comment. They still
     * have getters and read as 0 and null when never filled.
     */
    private int transtnStatus;
    private String explanation;

    /**
     * status and transtnStatus are separate codes. One getter does not stand in for the other.
     */
    public int getStatus() {
        return status;
    }

    public int getTranstnStatus() {
        return transtnStatus;
    }

    public int getRevnuExpndType() {
        return revnuExpndType;
    }

    public String getBillNumb() {
        return billNumb;
    }

    public long getCnyTranstnAmount() {
        return cnyTranstnAmount;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getPaymtManner() {
        return paymtManner;
    }

    public String getPath() {
        return path;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPaymtNumb() {
        return paymtNumb;
    }

    public String getName() {
        return name;
    }

    public String getTranstnTypeName() {
        return transtnTypeName;
    }

    public String getRecptManner() {
        return recptManner;
    }
}
