/*
 * Holds five public strings; the constructor takes ec_no before name, unlike the field order.
 */
package org.ts.nic.card.model;

public class DataModel_SRO {
    public String name,ec_no,r_code,code,r_name;

    public DataModel_SRO(String ec_no, String name,String r_code,String r_name,String code) {
        this.name = name;
        this.ec_no = ec_no;
        this.r_code = r_code;
        this.r_name = r_name;
        this.code = code;
    }
}
