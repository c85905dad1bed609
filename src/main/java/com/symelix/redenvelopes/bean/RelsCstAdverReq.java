package com.symelix.redenvelopes.bean;

import java.util.List;

/**
 * Request for releasing an advert that carries a link, built with user and industry references,
 * title, content and image list. The constructor sets every field once, and there are no getters
 * or setters.
 */
public class RelsCstAdverReq {
    private String userGuid;
    private String indusGuid;
    private String title;
    private String content;
    private List<KeyValueBean> imageParamList;
    private String link;

    public RelsCstAdverReq(String userGuid, String indusGuid, String title, String content, List<KeyValueBean> imageParamList, String link) {
        this.userGuid = userGuid;
        this.indusGuid = indusGuid;
        this.title = title;
        this.content = content;
        this.imageParamList = imageParamList;
        this.link = link;
    }
}
