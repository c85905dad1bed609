/*
 * Read-only model of a nearby-people response: an int status and a list of People entries, each
 * with profile fields and a distance, all exposed only through getters.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class NearbyPeopleResult {
    private List<People> list;
    /**
     * Defaults to 0 when absent; its codes are not defined in this class, so compare against what
     * the caller expects.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public List<People> getList() {
        return list;
    }

    /**
     * Non-static inner class, so direct construction needs an enclosing NearbyPeopleResult
     * instance.
     */
    public class People {
        /**
         * grade and birthday are kept as raw strings; nothing here parses them, so any date or
         * level arithmetic must happen in the caller.
         */
        private String grade;
        private String birthday;
        private int gender;
        /**
         * A double with no unit fixed here; 0.0 also results when the value is absent.
         */
        private double distance;
        private String signature;
        private int marriage;
        private String nickname;
        /**
         * Read-only here, unlike the coner field of MyFansListResult.Fan, which has a setter.
         */
        private int coner;
        private String guid;
        private String avatrPath;
        private String introduction;
        private String bkimgPath;

        public String getGrade() {
            return grade;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getGender() {
            return gender;
        }

        public double getDistance() {
            return distance;
        }

        public String getSignature() {
            return signature;
        }

        public int getMarriage() {
            return marriage;
        }

        public String getNickname() {
            return nickname;
        }

        public int getConer() {
            return coner;
        }

        public String getGuid() {
            return guid;
        }

        public String getAvatrPath() {
            return avatrPath;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getBkimgPath() {
            return bkimgPath;
        }
    }
}
