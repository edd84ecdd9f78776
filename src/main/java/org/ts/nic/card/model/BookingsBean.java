/*
 * Carries one record of nine String values that the constructor sets all at once, with a getter
 * and setter for each field to read or edit them later. Nothing is parsed or checked, so mdate,
 * gage and bage stay text exactly as supplied, and a null argument is stored as null.
 */
package org.ts.nic.card.model;

public class BookingsBean {

    private String refno;
    private String sroofc;
    private String dist;
    private String mdate;
    private String mplace;
    private String gname;
    private String gage;
    private String bname;
    private String bage;

    public String getRefno() {
        return refno;
    }

    public void setRefno(String refno) {
        this.refno = refno;
    }

    public String getSroofc() {
        return sroofc;
    }

    public void setSroofc(String sroofc) {
        this.sroofc = sroofc;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getMdate() {
        return mdate;
    }

    public void setMdate(String mdate) {
        this.mdate = mdate;
    }

    public String getMplace() {
        return mplace;
    }

    public void setMplace(String mplace) {
        this.mplace = mplace;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getGage() {
        return gage;
    }

    public void setGage(String gage) {
        this.gage = gage;
    }

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getBage() {
        return bage;
    }

    public void setBage(String bage) {
        this.bage = bage;
    }

    /**
     * There is no no-argument constructor, so every instance needs all nine values. Every
     * parameter is a String, so passing two in the wrong order still compiles and silently swaps
     * the fields; the order here follows the field declarations.
     */
    public BookingsBean(String refno, String sroofc, String dist, String mdate, String mplace, String gname, String gage, String bname, String bage) {
        this.refno = refno;
        this.sroofc = sroofc;
        this.dist = dist;
        this.mdate = mdate;
        this.mplace = mplace;
        this.gname = gname;
        this.gage = gage;
        this.bname = bname;
        this.bage = bage;
    }
}
