/*
 * Request for saving business authentication data: account details, company name and phone,
 * contact person, mail and employee count. The constructor sets those values. The licence numbers,
 * the ID photo and the front and back side fields are filled afterwards through setters and remain
 * null if a caller skips them. No field is read back from the class.
 */
package com.symelix.redenvelopes.bean;

public class SaveBusinAutheInfoReq {
    private String userGuid;
    /**
     * Set only through setCorpoFrontSide, never by the constructor.
     */
    private String corpoFrontSide;
    private String corpoBackSide;
    /**
     * Account type code stored as given; the class assigns its values no meaning.
     */
    private int accountType;
    private String bankAccount;
    private String accountName;
    private String bankGuid;
    private String corpoName;
    private String corpoPhoneNo;
    private String busineLicen;    // 营业执照编号
    private String indusLicen;    // 行业许可证编号
    private String corpoPhoto;    // 法人身份证图片
    private String name;
    private String phoneNo;
    private String mail;
    private int emploNumbe;


    public SaveBusinAutheInfoReq(String userGuid, int accountType, String bankAccount, String accountName, String bankGuid, String corpoName, String corpoPhoneNo, String name, String phoneNo, String mail, int emploNumbe) {
        this.userGuid = userGuid;
        this.accountType = accountType;
        this.bankAccount = bankAccount;
        this.accountName = accountName;
        this.bankGuid = bankGuid;
        this.corpoName = corpoName;
        this.corpoPhoneNo = corpoPhoneNo;
        this.name = name;
        this.phoneNo = phoneNo;
        this.mail = mail;
        this.emploNumbe = emploNumbe;
    }

    public void setBusineLicen(String busineLicen) {
        this.busineLicen = busineLicen;
    }

    public void setIndusLicen(String indusLicen) {
        this.indusLicen = indusLicen;
    }

    public void setCorpoPhoto(String corpoPhoto) {
        this.corpoPhoto = corpoPhoto;
    }

    public void setCorpoFrontSide(String corpoFrontSide) {
        this.corpoFrontSide = corpoFrontSide;
    }

    public void setCorpoBackSide(String corpoBackSide) {
        this.corpoBackSide = corpoBackSide;
    }
}
