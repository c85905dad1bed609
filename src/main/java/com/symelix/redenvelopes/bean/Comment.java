/*
 * Read-only review entry: guid, anonymity flag, author guid, avatar, nickname, score, content,
 * creation time and a list of image maps. It can be built fully through the long constructor. It
 * can also be built empty through the no-arg constructor and then filled by reflection, since
 * there are no setters.
 */
package com.symelix.redenvelopes.bean;

import java.util.ArrayList;
import java.util.HashMap;

public class Comment {
    /**
     * guid: string,//评价唯一GUID
     * anonymousStatus: int,//是否匿名,0：否；1：是
     * userGuid: string,//评价用户唯一GUID
     * avatrPath: string,//头像地址
     * nickname: string,//昵称
     * score: int, //评分,1到5分
     * content: string,//评价内容
     * createTime: string,//创建时间
     * imageList:[
     * {pathFile:string}
     * ]
     */
    private String guid;
    private int anonymousStatus;
    private String userGuid;
    private String avatrPath;
    private String nickname;
    /**
     * The constructor does not check the score against the range given in the doc comment, so any
     * int is stored.
     */
    private int score;
    private String content;
    private String createTime;
    /**
     * Each map is one image entry keyed as shown in the doc comment.
     */
    private ArrayList<HashMap<String, String>> imageList;

    /**
     * Leaves every field at 0 or null. With no setters, only reflection can fill an instance made
     * this way.
     */
    public Comment() {
    }

    /**
     * Stores the imageList reference it receives, so later changes to that list show up through
     * getImageList.
     */
    public Comment(String guid, int anonymousStatus, String userGuid, String avatrPath, String nickname, int score, String content, String createTime, ArrayList<HashMap<String, String>> imageList) {
        this.guid = guid;
        this.anonymousStatus = anonymousStatus;
        this.userGuid = userGuid;
        this.avatrPath = avatrPath;
        this.nickname = nickname;
        this.score = score;
        this.content = content;
        this.createTime = createTime;
        this.imageList = imageList;
    }

    public String getGuid() {
        return guid;
    }

    public int getAnonymousStatus() {
        return anonymousStatus;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public String getAvatrPath() {
        return avatrPath;
    }

    public String getNickname() {
        return nickname;
    }

    public int getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public ArrayList<HashMap<String, String>> getImageList() {
        return imageList;
    }
}
