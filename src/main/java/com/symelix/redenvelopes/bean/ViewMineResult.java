/*
 * Holds the numbers for the "Mine" page: avatar, nickname, level and experience, counts of bank
 * cards, envelopes and social links, and the balance. Nothing is computed here. The page only
 * formats what the getters return.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：“我的”页面数据
 * cnyTotalBalance 单位是分；signIn 为 0 表示今天还没签到
 */
public class ViewMineResult {
    private int status;
    private String path;//头像
    private String nickname;
    private String grade;//等级，如 Lv.3
    private int empiricalValue;//经验值
    private int bkcdQuant;//银行卡数量
    /**
     * A long, unlike the int counters below, so a very large combined count of received and sent
     * envelopes still fits.
     */
    private long recivIssueQuant;//收到和发出的红包数
    private long cnyTotalBalance;//余额（分）
    private int signIn;
    private int fansQuant;//粉丝数
    private int likeQuant;//获赞数
    private int concernQuant;//关注数

    public int getStatus() {
        return status;
    }

    public String getPath() {
        return path;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGrade() {
        return grade;
    }

    public int getEmpiricalValue() {
        return empiricalValue;
    }

    public int getBkcdQuant() {
        return bkcdQuant;
    }

    public long getRecivIssueQuant() {
        return recivIssueQuant;
    }

    public long getCnyTotalBalance() {
        return cnyTotalBalance;
    }

    public int getSignIn() {
        return signIn;
    }

    public int getFansQuant() {
        return fansQuant;
    }

    public int getLikeQuant() {
        return likeQuant;
    }

    public int getConcernQuant() {
        return concernQuant;
    }
}
