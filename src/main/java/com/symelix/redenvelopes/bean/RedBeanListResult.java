/*
 * Read-only red-bean summary: an overall quant and status, plus a list of RedBeanHistory entries,
 * each with its own status, quant, cause and create time as a string. No member assigns fields, so
 * values come from outside code; RedBeanHistory is a non-static inner class.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class RedBeanListResult {
    private int quant;
    private int status;
    private List<RedBeanHistory> list;

    public int getStatus() {
        return status;
    }

    public int getQuant() {
        return quant;
    }

    public List<RedBeanHistory> getList() {
        return list;
    }

    public class RedBeanHistory {
        private int status;
        private int quant;
        private String cause;
        private String createTime;

        public RedBeanHistory() {
        }

        public int getStatus() {
            return status;
        }

        public int getQuant() {
            return quant;
        }

        public String getCause() {
            return cause;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
