/*
 * Request carrying a user guid and a list of job tag guids. Each guid is wrapped in a P object
 * that holds one ocptnGuid field.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

/**
 * 描述：提交职业标签请求对象
 */
public class JobCommitReq {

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
     * Non-static inner class, so entries are created with req.new P(guid) and then added to
     * paramList.
     */
    public class P {

        private String ocptnGuid;

        public P(String ocptnGuid) {
            this.ocptnGuid = ocptnGuid;
        }

        public String getOcptnGuid() {
            return ocptnGuid;
        }

        public void setOcptnGuid(String ocptnGuid) {
            this.ocptnGuid = ocptnGuid;
        }
    }
}
