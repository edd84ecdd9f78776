/*
 * Carries seven String values and an int color, all set by the constructor and reachable through
 * getters and setters. Values are kept as given: timeStamp is not parsed, passcode is returned as
 * stored, and null strings stay null.
 */
package org.ts.nic.card.model;

public class PropertyHistoryBean {

    private String challan_no;
    private String passcode;
    private String exName;
    private String clName;
    private String clAddres;
    private String exAddres;
    private String timeStamp;
    /**
     * color is a primitive int, so it can never be null. The constructor requires it and applies
     * no range check, so any int, negative ones included, is stored.
     */
    private int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getExName() {
        return exName;
    }

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public String getChallan_no() {
        return challan_no;
    }

    public void setChallan_no(String challan_no) {
        this.challan_no = challan_no;
    }

    public void setExName(String exName) {
        this.exName = exName;
    }

    public String getClName() {
        return clName;
    }

    public void setClName(String clName) {
        this.clName = clName;
    }

    public String getClAddres() {
        return clAddres;
    }

    public void setClAddres(String clAddres) {
        this.clAddres = clAddres;
    }

    public String getExAddres() {
        return exAddres;
    }

    public void setExAddres(String exAddres) {
        this.exAddres = exAddres;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * This is the only constructor, and its arguments follow the field order. Seven of them are
     * Strings, so swapping clName and exName compiles but mixes the two up.
     */
    public PropertyHistoryBean(String challan_no, String passcode, String exName, String clName, String clAddres, String exAddres, String timeStamp, int color) {
        this.challan_no = challan_no;
        this.passcode = passcode;
        this.exName = exName;
        this.clName = clName;
        this.clAddres = clAddres;
        this.exAddres = exAddres;
        this.timeStamp = timeStamp;
        this.color = color;
    }

}
