/*
 * Holds one record of twenty-two String fields, filled all at once by the constructor and then
 * read or changed through plain getters and setters. No value is parsed, trimmed or validated, so
 * numbers, dates and file contents all travel as text, and a null argument simply leaves that
 * field null. TrackComplaintBean, in the same package, carries the same fields except sno and
 * more, with the same accessor names, but nothing here converts one into the other.
 */
package org.ts.nic.card.model;

public class ComplaintsBean {

    /**
     * sno and seq_no are separate fields and both are strings. Nothing here ties one to the other
     * or treats either as a number, so comparing them as strings puts "10" before "9".
     */
    private String sno;
    private String complaintId;
    private String category;
    private String ofcName;
    private String ofcrName;
    private String mobileno;
    private String emailID;
    /**
     * complaintDate is plain text with no format enforced, so getComplaintDate returns whatever
     * string the caller supplied.
     */
    private String complaintDate;
    private String subject;
    private String more;
    private String seq_no;
    private String cat_others;
    private String ofc_code;
    private String sub_Category;
    private String description;
    private String ofcType;
    private String entryUser;
    /**
     * The five filedata slots are independent strings. Any of them may be null or empty, and the
     * class keeps no count of how many are filled.
     */
    private String filedata1;
    private String filedata2;
    private String filedata3;
    private String filedata4;
    private String filedata5;

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(String complaintId) {
        this.complaintId = complaintId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getOfcName() {
        return ofcName;
    }

    public void setOfcName(String ofcName) {
        this.ofcName = ofcName;
    }

    public String getOfcrName() {
        return ofcrName;
    }

    public void setOfcrName(String ofcrName) {
        this.ofcrName = ofcrName;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    /**
     * The accessors appear in a different order from the fields, with subject before
     * complaintDate, but each pair reads and writes only its own field.
     */
    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getComplaintDate() {
        return complaintDate;
    }

    public void setComplaintDate(String complaintDate) {
        this.complaintDate = complaintDate;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getSeq_no() {
        return seq_no;
    }

    public void setSeq_no(String seq_no) {
        this.seq_no = seq_no;
    }

    public String getCat_others() {
        return cat_others;
    }

    public void setCat_others(String cat_others) {
        this.cat_others = cat_others;
    }

    public String getOfc_code() {
        return ofc_code;
    }

    public void setOfc_code(String ofc_code) {
        this.ofc_code = ofc_code;
    }

    public String getSub_Category() {
        return sub_Category;
    }

    public void setSub_Category(String sub_Category) {
        this.sub_Category = sub_Category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOfcType() {
        return ofcType;
    }

    public void setOfcType(String ofcType) {
        this.ofcType = ofcType;
    }

    public String getEntryUser() {
        return entryUser;
    }

    public void setEntryUser(String entryUser) {
        this.entryUser = entryUser;
    }

    public String getFiledata1() {
        return filedata1;
    }

    public void setFiledata1(String filedata1) {
        this.filedata1 = filedata1;
    }

    public String getFiledata2() {
        return filedata2;
    }

    public void setFiledata2(String filedata2) {
        this.filedata2 = filedata2;
    }

    public String getFiledata3() {
        return filedata3;
    }

    public void setFiledata3(String filedata3) {
        this.filedata3 = filedata3;
    }

    public String getFiledata4() {
        return filedata4;
    }

    public void setFiledata4(String filedata4) {
        this.filedata4 = filedata4;
    }

    public String getFiledata5() {
        return filedata5;
    }

    public void setFiledata5(String filedata5) {
        this.filedata5 = filedata5;
    }

    /**
     * Takes all twenty-two values in field declaration order, from sno through filedata5. This is
     * the only constructor, so every caller must supply each value and pass null for an absent
     * one. All parameters are Strings, so a transposed pair such as ofcName and ofcrName still
     * compiles and lands in the wrong fields.
     */
    public ComplaintsBean(String sno, String complaintId, String category, String ofcName, String ofcrName, String mobileno, String emailID, String complaintDate, String subject, String more, String seq_no, String cat_others, String ofc_code, String sub_Category, String description, String ofcType, String entryUser, String filedata1, String filedata2, String filedata3, String filedata4, String filedata5) {
        this.sno = sno;
        this.complaintId = complaintId;
        this.category = category;
        this.ofcName = ofcName;
        this.ofcrName = ofcrName;
        this.mobileno = mobileno;
        this.emailID = emailID;
        this.complaintDate = complaintDate;
        this.subject = subject;
        this.more = more;
        this.seq_no = seq_no;
        this.cat_others = cat_others;
        this.ofc_code = ofc_code;
        this.sub_Category = sub_Category;
        this.description = description;
        this.ofcType = ofcType;
        this.entryUser = entryUser;
        this.filedata1 = filedata1;
        this.filedata2 = filedata2;
        this.filedata3 = filedata3;
        this.filedata4 = filedata4;
        this.filedata5 = filedata5;
    }

}
