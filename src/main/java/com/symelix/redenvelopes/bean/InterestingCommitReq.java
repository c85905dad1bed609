/*
 * Request carrying a user guid and a list of interest tag guids. Each guid is wrapped in a P
 * object that holds one inestGuid field.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

/**
 * 描述：提交兴趣标签请求对象
 */
public class InterestingCommitReq {

    private String userGuid;
    private List<P> paramList;

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public List<P> getParamList() {
        return paramList;
    }

    public void setParamList(List<P> paramList) {
        this.paramList = paramList;
    }

    /**
     * Non-static inner class, so callers must create entries through an outer instance, for
     * example req.new P(guid), and then add them to paramList.
     */
    public class P {

        private String inestGuid;

        public P(String inestGuid) {
            this.inestGuid = inestGuid;
        }

        public String getInestGuid() {
            return inestGuid;
        }

        public void setInestGuid(String inestGuid) {
            this.inestGuid = inestGuid;
        }
    }
}
