/*
 * Read-only view of a raffle listing: a red-bean count plus a list of Raffle entries, each with
 * its own image paths and Regis entries. No class here has setters or field-filling constructors,
 * so every value comes from outside code that writes the private fields directly, and lists left
 * unfilled are returned as null. Raffle, Regis and ImagePath are non-static inner classes, so new
 * instances need an enclosing RaffleListResult.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class RaffleListResult {
    private List<Raffle> list;
    /**
     * A plain int, so an absent value and a real zero both read as 0.
     */
    private int redBeanQuant;

    public int getRedBeanQuant() {
        return this.redBeanQuant;
    }

    public List<Raffle> getList() {
        return this.list;
    }

    public class Raffle {
        private String guid;
        private int buyCount;
        private int cost;
        private String name;
        private int price;
        private int regisStatus;
        private List<ImagePath> imageList;
        private String openDesc;
        private String regisDesc;
        private String times;
        /**
         * Holds the Regis type declared in this class, not RaffleRecordListResult.Regis, even
         * though the two have the same fields.
         */
        private List<Regis> regisList;

        public Raffle() {
        }

        public String getGuid() {
            return this.guid;
        }

        public String getTimes() {
            return this.times;
        }

        public String getName() {
            return this.name;
        }

        public String getOpenDesc() {
            return this.openDesc;
        }

        public String getRegisDesc() {
            return this.regisDesc;
        }

        public int getPrice() {
            return this.price;
        }

        public int getCost() {
            return this.cost;
        }

        public int getBuyCount() {
            return this.buyCount;
        }

        public int getRegisStatus() {
            return this.regisStatus;
        }

        public List<Regis> getRegisList() {
            return this.regisList;
        }

        public List<ImagePath> getImageList() {
            return this.imageList;
        }
    }

    public class Regis {
        private String userGuid;
        private String avatrPath;
        private String nickname;

        public Regis() {
        }

        public String getUserGuid() {
            return this.userGuid;
        }

        public String getNickname() {
            return this.nickname;
        }

        public String getAvatrPath() {
            return this.avatrPath;
        }
    }

    public class ImagePath {
        private String path;

        public ImagePath() {
        }

        public String getPath() {
            return this.path;
        }
    }
}
