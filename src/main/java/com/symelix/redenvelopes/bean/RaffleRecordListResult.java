/*
 * Read-only result of a raffle-record query: a red-bean count and a list of Record entries, each
 * holding its own Regis and ImagePath lists. Apart from setPrizeStatus, no member assigns a field,
 * so values come from outside code that writes the private fields directly. The three inner
 * classes are non-static and marked Serializable.
 */
package com.symelix.redenvelopes.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RaffleRecordListResult {
    private List<Record> list;
    private int redBeanQuant;

    public int getRedBeanQuant() {
        return redBeanQuant;
    }

    public List<Record> getList() {
        return list;
    }

    /**
     * Compared with RaffleListResult.Raffle it adds status and prizeStatus, and its two lists are
     * typed as ArrayList rather than List.
     */
    public class Record implements Serializable{
        private String guid;
        private String times;
        private String name;
        private String openDesc;
        private String regisDesc;
        private int price;
        private int cost;
        private int buyCount;
        private int status;
        private int regisStatus;
        private int prizeStatus;
        private ArrayList<Regis> regisList;
        private ArrayList<ImagePath> imageList;

        public String getGuid() {
            return guid;
        }

        public String getTimes() {
            return times;
        }

        public String getName() {
            return name;
        }

        public String getOpenDesc() {
            return openDesc;
        }

        public String getRegisDesc() {
            return regisDesc;
        }

        public int getPrice() {
            return price;
        }

        public int getCost() {
            return cost;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public int getStatus() {
            return status;
        }

        public int getRegisStatus() {
            return regisStatus;
        }

        public int getPrizeStatus() {
            return prizeStatus;
        }

        /**
         * The only mutator in this file, so prizeStatus is the one record value callers can change
         * after the record is filled.
         */
        public void setPrizeStatus(int prizeStatus) {
            this.prizeStatus = prizeStatus;
        }

        public ArrayList<Regis> getRegisList() {
            return regisList;
        }

        public ArrayList<ImagePath> getImageList() {
            return imageList;
        }
    }

    /**
     * Shares field names with RaffleListResult.Regis but is a separate type, so its instances
     * cannot be passed where that one is expected.
     */
    public class Regis implements Serializable{
        private String userGuid;
        private String avatrPath;
        private String nickname;

        public String getUserGuid() {
            return userGuid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatrPath() {
            return avatrPath;
        }
    }

    public class ImagePath implements Serializable{
        private String path;

        public String getPath() {
            return path;
        }
    }
}
