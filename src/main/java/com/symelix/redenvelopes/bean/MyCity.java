/*
 * Value holder for a city GUID and three name strings, with an empty constructor that leaves every
 * field null and a four-argument one that sets them all.
 */
package com.symelix.redenvelopes.bean;

public class MyCity {
    private String cityGuid;
    /**
     * name1 to name3 are separate strings; this class enforces no relation or format among them.
     */
    private String name1;
    private String name2;
    private String name3;

    public MyCity() {

    }

    public MyCity(String cityGuid, String name1, String name2, String name3) {
        this.cityGuid = cityGuid;
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
    }

    public String getCityGuid() {
        return cityGuid;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getName3() {
        return name3;
    }
}
