package org.ts.nic.card.hmr_activities;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.AjaxSqlValidation;
import org.ts.nic.card.utilities.Utility;

public class Edit_HinduMarriageForm extends AppCompatActivity {

    String reg_id_groom = "";
    DataBase db;

    /**
     * Witness 3 values start as "" rather than null because save_Witness3Details calls trim on
     * each of them.
     */
    String wit_3_name = "", wit_3_rel = "", wit_3_hno = "", wit_3_street = "", wit_3_vill = "", wit_3_mandal = "",
            wit_3_district = "", wit_3_rel_name = "", wit_3_aadhar = "";


    /*save witness_3 details in sqlite*/
    private void save_Witness3Details() {
        // Maps the relation code to its label: "1" gives S/O, "2" gives D/O, "3" gives W/O. Any
        // other value is stored unchanged. The field is overwritten in place, so a second call
        // leaves an existing label as it is.
        if (wit_3_rel.equalsIgnoreCase("1")) {
            wit_3_rel = "S/O";
        } else if (wit_3_rel.equalsIgnoreCase("2")) {
            wit_3_rel = "D/O";
        } else if (wit_3_rel.equalsIgnoreCase("3")) {
            wit_3_rel = "W/O";
        }

        // Every value is trimmed before the insert, so the fields must not be null. They all start
        // as "" for that reason. The row is keyed by the trimmed groom registration id.
        db.insert_into_Witness_Details(reg_id_groom.trim(), wit_3_name.trim(),
                wit_3_rel.trim(), wit_3_hno.trim(), wit_3_street.trim(), wit_3_vill.trim(),
                wit_3_mandal.trim(), wit_3_district.trim(), wit_3_rel_name.trim(), wit_3_aadhar.trim());

    }



    /*validate bride details*/

    private TextInputLayout ed_name_bride_before, ed_name_bride_after, ed_caste_bride, ed_permanent_address_bride,
            ed_present_address_bride, ed_profession_bride, ed_aadhar_bride, ed_mobile_bride, ed_father_bride,
            ed_mother_bride, ed_guadian_name_bride, ed_guadian_address_bride, ed_court_name_bride, ed_court_address_bride,
            ed_religion_bride;
    /**
     * An empty value means no court order file was uploaded. It is required only for a divorcee
     * bride.
     */
    private String uploaded_court_order_PDF_bride = "";
    /**
     * These strings must be loaded from their inputs before validatebride runs. The
     * isSecuritySensitive checks read these fields, while the pattern checks read the input text
     * directly, so stale values let the two checks disagree.
     */
    String name_bride_before = "", name_bride_after = "", caste_bride = "", dob_bride = "", profession_bride = "",
            bride_religion_bride = "", mobile_bride = "", aadhar_bride = "", father_name_bride = "", mother_name_bride = "",
            guardian_name_bride = "", court_name_bride = "", court_address_bride = "", date_of_decree_bride = "",
            period_of_decree_bride = "", are_you_divorcee_bride = "";


    /**
     * Checks the bride's inputs in a fixed order and stops at the first failure: that field gets
     * focus and an error (or an alert is shown), and the method returns false. A branch is reached
     * only when every earlier one was false, so the empty-input check must stay ahead of the
     * pattern checks for the same field.
     */
    private boolean validatebride() {

        AjaxSqlValidation validation = new AjaxSqlValidation();

        if (ed_name_bride_before.getEditText().length() == 0) {
            ed_name_bride_before.requestFocus();
            ed_name_bride_before.setError("Please enter Name");
            return false;
        } else if (!validation.isSecuritySensitive(name_bride_before)) {
            ed_name_bride_before.requestFocus();
            ed_name_bride_before.setError("Name should be alphabets");
            return false;
        } else if (ed_name_bride_before.getEditText().length() != 0 && Utility.validPattern_General(ed_name_bride_before.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_name_bride_before.requestFocus();
            ed_name_bride_before.setError("Name should be alphabets");
            return false;
        } else if (ed_name_bride_after.getEditText().length() == 0) {
            ed_name_bride_after.requestFocus();
            ed_name_bride_after.setError("Please enter Name");
            return false;
        } else if (ed_name_bride_after.getEditText().length() != 0 && !validation.isSecuritySensitive(name_bride_after)) {
            ed_name_bride_after.requestFocus();
            ed_name_bride_after.setError("Name should be alphabets");
            return false;
        } else if (ed_name_bride_after.getEditText().length() != 0 && Utility.validPattern_General(ed_name_bride_after.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_name_bride_after.requestFocus();
            ed_name_bride_after.setError("Name should be alphabets");
            return false;
        } else if (ed_religion_bride.getEditText().length() == 0) {
            ed_religion_bride.requestFocus();
            ed_religion_bride.setError("Please enter Religion");
            return false;
        } else if (ed_religion_bride.getEditText().length() != 0 && !validation.isSecuritySensitive(bride_religion_bride)) {
            ed_religion_bride.requestFocus();
            ed_religion_bride.setError("Religion should be alphabets");
            return false;
        } else if (ed_religion_bride.getEditText().length() != 0 && Utility.validPattern_General(ed_religion_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_religion_bride.requestFocus();
            ed_religion_bride.setError("Religion should be alphabets");
            return false;
        } else if (ed_caste_bride.getEditText().length() == 0) {
            ed_caste_bride.requestFocus();
            ed_caste_bride.setError("Please enter Caste");
            return false;
        } else if (ed_caste_bride.getEditText().length() != 0 && !validation.isSecuritySensitive(caste_bride)) {
            ed_caste_bride.requestFocus();
            ed_caste_bride.setError("Caste should be alphabets");
            return false;
        } else if (ed_caste_bride.getEditText().length() != 0 && Utility.validPattern_General(ed_caste_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_caste_bride.requestFocus();
            ed_caste_bride.setError("Caste should be alphabets");
            return false;
        } else if (ed_permanent_address_bride.getEditText().length() == 0) {
            ed_permanent_address_bride.requestFocus();
            ed_permanent_address_bride.setError("Please enter Permanent Address");
            return false;
        } else if (ed_permanent_address_bride.getEditText().length() != 0 && Utility.validPattern_Address(ed_permanent_address_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_permanent_address_bride.requestFocus();
            ed_permanent_address_bride.setError("Permanent Address should be alphabets");
            return false;
        } else if (ed_present_address_bride.getEditText().length() == 0) {
            ed_present_address_bride.requestFocus();
            ed_present_address_bride.setError("Please enter Present Address");
            return false;
        } else if (ed_present_address_bride.getEditText().length() != 0 && Utility.validPattern_Address(ed_present_address_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_present_address_bride.requestFocus();
            ed_present_address_bride.setError("Present Address should be alphabets");
            return false;
        } else if (dob_bride.equalsIgnoreCase("Date Of Birth (DD-MM-YYYY)") || dob_bride.equalsIgnoreCase("")) {
            Utility.getAlertMsgSelect(this, "Date of birth");
            return false;
        } else if (ed_profession_bride.getEditText().length() == 0) {
            ed_profession_bride.requestFocus();
            ed_profession_bride.setError("Please enter Rank or Profession");
            return false;
        } else if (ed_profession_bride.getEditText().length() != 0 && !validation.isSecuritySensitive(profession_bride)) {
            ed_profession_bride.requestFocus();
            ed_profession_bride.setError("Rank or Profession should be alphabets");
            return false;
        } else if (ed_profession_bride.getEditText().length() != 0 && Utility.validPattern_General(ed_profession_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_profession_bride.requestFocus();
            ed_profession_bride.setError("Rank or Profession should be alphabets");
            return false;
        } else if (ed_mobile_bride.getEditText().length() == 0) {
            ed_mobile_bride.requestFocus();
            ed_mobile_bride.setError("Please enter Mobile Number");
            return false;
        } else if (!Utility.mobileNoValidator(mobile_bride)) {
            ed_mobile_bride.requestFocus();
            ed_mobile_bride.setError("Please enter valid Mobile Number");
            return false;
        } else if (!aadhar_bride.equalsIgnoreCase("") && !Utility.validateAadharNumber(aadhar_bride)) {
            ed_aadhar_bride.requestFocus();
            ed_aadhar_bride.setError("Please enter valid Aadhar Number");
            return false;
        } else if (ed_father_bride.getEditText().length() == 0) {
            ed_father_bride.requestFocus();
            ed_father_bride.setError("Please enter Father Name");
            return false;
        } else if (ed_father_bride.getEditText().length() != 0 && !validation.isSecuritySensitive(father_name_bride)) {
            ed_father_bride.requestFocus();
            ed_father_bride.setError("Father Name should be alphabets");
            return false;
        } else if (ed_father_bride.getEditText().length() != 0 && Utility.validPattern_General(ed_father_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_father_bride.requestFocus();
            ed_father_bride.setError("Father Name should be alphabets");
            return false;
        } else if (ed_mother_bride.getEditText().length() == 0) {
            ed_mother_bride.requestFocus();
            ed_mother_bride.setError("Please enter Mother Name");
            return false;
        } else if (ed_mother_bride.getEditText().length() != 0 && !validation.isSecuritySensitive(mother_name_bride)) {
            ed_mother_bride.requestFocus();
            ed_mother_bride.setError("Mother Name should be alphabets");
            return false;
        } else if (ed_mother_bride.getEditText().length() != 0 && Utility.validPattern_General(ed_mother_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_mother_bride.requestFocus();
            ed_mother_bride.setError("Mother Name should be alphabets");
            return false;
        }
        else if (ed_guadian_name_bride.getEditText().length() != 0 && !validation.isSecuritySensitive(guardian_name_bride)) {
            ed_guadian_name_bride.requestFocus();
            ed_guadian_name_bride.setError("Guardian Name should be alphabets");
            return false;
        } else if (ed_guadian_name_bride.getEditText().length() != 0 && Utility.validPattern_General(ed_guadian_name_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_guadian_name_bride.requestFocus();
            ed_guadian_name_bride.setError("Guardian Name should be alphabets");
            return false;
        }
        else if (ed_guadian_address_bride.getEditText().length() != 0 && Utility.validPattern_Address(ed_guadian_address_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_guadian_address_bride.requestFocus();
            ed_guadian_address_bride.setError("Guardian Address should be alphabets");
            return false;
        } else if (are_you_divorcee_bride.length() == 0) {
            Utility.getAlertMsgSelect(this, "Either you divorcee or not");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && ed_court_name_bride.getEditText().length() == 0) {
            ed_court_name_bride.requestFocus();
            ed_court_name_bride.setError("Please enter Court Name");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && !validation.isSecuritySensitive(court_name_bride)) {
            ed_court_name_bride.requestFocus();
            ed_court_name_bride.setError("Court Name should be alphabets");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && ed_court_name_bride.getEditText().length() != 0 && Utility.validPattern_General(ed_court_name_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_court_name_bride.requestFocus();
            ed_court_name_bride.setError("Court Name should be alphabets");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && ed_court_address_bride.getEditText().length() == 0) {
            ed_court_address_bride.requestFocus();
            ed_court_address_bride.setError("Please enter Court Address");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && !validation.isSecuritySensitive(court_address_bride)) {
            ed_court_address_bride.requestFocus();
            ed_court_address_bride.setError("Court Address should be alphabets");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && ed_court_address_bride.getEditText().length() != 0 && Utility.validPattern_Address(ed_court_address_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_court_address_bride.requestFocus();
            ed_court_address_bride.setError("Court Address should be alphabets");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && date_of_decree_bride.equalsIgnoreCase("Date Of The Decree")) {
            Utility.getAlertMsgSelect(this, "Date Of The Decree");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && date_of_decree_bride.equalsIgnoreCase("null")) {
            Utility.getAlertMsgSelect(this, "Date Of The Decree");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && date_of_decree_bride.equalsIgnoreCase("")) {
            Utility.getAlertMsgSelect(this, "Date of Decree");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && period_of_decree_bride.equalsIgnoreCase("")) {
            Utility.getAlertMsgSelect(this, "Whether the period of one year elapsed from date of decree to the date of the application");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && uploaded_court_order_PDF_bride.equalsIgnoreCase("")) {
            Utility.getAlert_Info(this, "Upload Court Order File");
            return false;
        } else if (dob_bride.equals(date_of_decree_bride)) {
            Utility.getAlertMsg_not_avail(this, "Date of birth and date of decree should be different");
            return false;
        } else {
            return true;
        }
    }


    /*validate witness 1 details*/

    TextInputLayout ed_wit_1_name, ed_wit_1_rel_name, ed_wit_1_hno, ed_wit_1_street, ed_wit_1_vill, ed_wit_1_mandal,
            ed_wit_1_district, ed_wit_1_aadhar;
    String wit_1_name = "", wit_1_rel = "", wit_1_rel_name = "", wit_1_aadhar = "";
    /**
     * A position of 0 counts as no choice only when address_proof_wit1 is also empty.
     */
    private int spin_address_proof_wit1_pstn = 0;
    private String address_proof_wit1 = "", uploaded_address_proof_wit1 = "";
    /**
     * A position of 0 counts as no choice only when wit_1_rel is also empty.
     */
    int spin_wit1_pstn = 0;


    /**
     * Checks witness 1 in a fixed order, stopping at the first failure in the same way as
     * validatebride. The wit_1_name and wit_1_rel_name strings must be filled from their inputs
     * first, because the isSecuritySensitive checks read those fields.
     */
    private boolean validate_Witness1() {

        AjaxSqlValidation validation = new AjaxSqlValidation();

        if (ed_wit_1_name.getEditText().length() == 0) {
            ed_wit_1_name.requestFocus();
            ed_wit_1_name.setError("Please enter Name");
            return false;
        } else if (!validation.isSecuritySensitive(wit_1_name)) {
            ed_wit_1_name.requestFocus();
            ed_wit_1_name.setError("Name should be alphabets");
            return false;
        } else if (ed_wit_1_name.getEditText().length() != 0 && Utility.validPattern_General(ed_wit_1_name.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_1_name.requestFocus();
            ed_wit_1_name.setError("Name should be alphabets");
            return false;
        } else if (!wit_1_aadhar.equalsIgnoreCase("") && !Utility.validateAadharNumber(wit_1_aadhar)) {
            ed_wit_1_aadhar.requestFocus();
            ed_wit_1_aadhar.setError("Please enter valid Aadhar Number");
            return false;
        } else if (spin_wit1_pstn == 0 && wit_1_rel.length() == 0) {
            Utility.getAlertMsgSelect(this, "Relation");
            return false;
        } else if (ed_wit_1_rel_name.getEditText().length() == 0) {
            ed_wit_1_rel_name.requestFocus();
            ed_wit_1_rel_name.setError("Please enter Relation Name");
            return false;
        } else if (!validation.isSecuritySensitive(wit_1_rel_name)) {
            ed_wit_1_rel_name.requestFocus();
            ed_wit_1_rel_name.setError("Relation Name should be alphabets");
            return false;
        } else if (ed_wit_1_rel_name.getEditText().length() != 0 && Utility.validPattern_General(ed_wit_1_rel_name.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_1_rel_name.requestFocus();
            ed_wit_1_rel_name.setError("Relation Name should be alphabets");
            return false;
        } else if (ed_wit_1_hno.getEditText().length() == 0) {
            ed_wit_1_hno.requestFocus();
            ed_wit_1_hno.setError("Please enter H.No");
            return false;
        } else if (ed_wit_1_hno.getEditText().length() != 0 && Utility.validPattern_Address(ed_wit_1_hno.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_1_hno.requestFocus();
            ed_wit_1_hno.setError("H.No should be alphabets");
            return false;
        } else if (ed_wit_1_street.getEditText().length() == 0) {
            ed_wit_1_street.requestFocus();
            ed_wit_1_street.setError("Please enter Street Name");
            return false;
        } else if (ed_wit_1_street.getEditText().length() != 0 && Utility.validPattern_Address(ed_wit_1_street.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_1_street.requestFocus();
            ed_wit_1_street.setError("Street Name should be alphabets");
            return false;
        } else if (ed_wit_1_vill.getEditText().length() == 0) {
            ed_wit_1_vill.requestFocus();
            ed_wit_1_vill.setError("Please enter Village Name");
            return false;
        } else if (ed_wit_1_vill.getEditText().length() != 0 && Utility.validPattern_Address(ed_wit_1_vill.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_1_vill.requestFocus();
            ed_wit_1_vill.setError("Village Name should be alphabets");
            return false;
        } else if (ed_wit_1_mandal.getEditText().length() == 0) {
            ed_wit_1_mandal.requestFocus();
            ed_wit_1_mandal.setError("Please enter Mandal Name");
            return false;
        } else if (ed_wit_1_mandal.getEditText().length() != 0 && Utility.validPattern_Address(ed_wit_1_mandal.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_1_mandal.requestFocus();
            ed_wit_1_mandal.setError("Mandal Name should be alphabets");
            return false;
        } else if (ed_wit_1_district.getEditText().length() == 0) {
            ed_wit_1_district.requestFocus();
            ed_wit_1_district.setError("Please enter District Name");
            return false;
        } else if (ed_wit_1_district.getEditText().length() != 0 && Utility.validPattern_Address(ed_wit_1_district.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_1_district.requestFocus();
            ed_wit_1_district.setError("District Name should be alphabets");
            return false;
        } else if (spin_address_proof_wit1_pstn == 0 && address_proof_wit1.length() == 0) {
            Utility.getAlertMsgSelect(this, "Document for Address Proof");
            return false;
        } else if (uploaded_address_proof_wit1.equalsIgnoreCase("")) {
            Utility.getAlert_Info(this, "Please Upload Document for Address Proof");
            return false;
        } else {
            return true;
        }
    }
}
