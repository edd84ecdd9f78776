package org.ts.nic.card.hmr_activities;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import org.ts.nic.card.utilities.AjaxSqlValidation;
import org.ts.nic.card.utilities.Utility;

/*
 * Validation routines for the bride and for the two witnesses: each routine
 * checks its inputs in order, focuses and flags the first bad field, or shows
 * an alert, and reports whether the section may be submitted.
 */
public class HinduMarriageForm extends AppCompatActivity {
    /**
     * Witness inputs, one set per witness. Each witness routine reads only its own set plus the
     * matching String fields declared below.
     */
    TextInputLayout ed_wit_1_name;
    TextInputLayout ed_wit_1_aadhar;
    TextInputLayout ed_wit_1_rel_name;
    TextInputLayout ed_wit_1_hno;
    TextInputLayout ed_wit_1_street;
    TextInputLayout ed_wit_1_vill;
    TextInputLayout ed_wit_1_mandal;
    TextInputLayout ed_wit_1_district;
    TextInputLayout ed_wit_2_name;
    TextInputLayout ed_wit_2_aadhar;
    TextInputLayout ed_wit_2_rel_name;
    TextInputLayout ed_wit_2_hno;
    TextInputLayout ed_wit_2_street;
    TextInputLayout ed_wit_2_vill;
    TextInputLayout ed_wit_2_mandal;
    TextInputLayout ed_wit_2_district;
    /* region BRIDE */
    private TextInputLayout ed_name_bride_before, ed_name_bride_after, ed_religion_bride;
    private TextInputLayout ed_caste_bride, ed_permanent_address_bride, ed_present_address_bride, ed_profession_bride;
    private TextInputLayout ed_mobile_bride, ed_aadhar_bride, ed_father_bride, ed_mother_bride;
    private TextInputLayout ed_guadian_name_bride, ed_guadian_address_bride, ed_court_name_bride, ed_court_address_bride;
    /**
     * Stays empty until a court order file is uploaded. While it is empty, a bride who answered
     * "Y" to the divorce question cannot pass validation.
     */
    private String uploaded_court_order_PDF_bride = "";

    /**
     * Holds either the chosen date or the placeholder label "Date Of Birth (DD-MM-YYYY)"; both the
     * label and empty count as unset.
     */
    String dob_bride = "";
    /**
     * These hold the values checked for mobile and Aadhar, apart from the text fields, so they
     * must be filled before validation runs.
     */
    String mobile_bride = "", aadhar_bride = "";
    String date_of_decree_bride = "", period_of_decree_bride = "";
    /**
     * Must be non-empty to pass. "Y" marks a divorcee and brings in the court checks.
     */
    String are_you_divorcee_bride = "";
    /**
     * A relation counts as unset when it is empty, "Select" or "Select Relation". A witness's
     * Aadhar is checked only when non-empty.
     */
    String wit_1_rel = "", wit_1_aadhar = "";
    String wit_2_rel = "", wit_2_aadhar = "";
    /**
     * A document type of "", "Select" or "Document for Address Proof" counts as not chosen.
     */
    private String address_proof_wit1 = "", address_proof_wit2 = "";
    /**
     * Must be non-empty for the witness to pass; its contents are not inspected here.
     */
    private String uploaded_address_proof_wit1 = "", uploaded_address_proof_wit2 = "";
    /* endregion */

    /********************************
     * BRIDE
     **********************************/

    private boolean validatebride() {
        new AjaxSqlValidation();
        // Fields are checked in screen order and the chain stops at the first failure, so only one
        // field is focused and flagged per attempt. Reordering the branches changes which error
        // the user sees first.
        if (ed_name_bride_before.getEditText().length() == 0) {
            // Show alert msg
            ed_name_bride_before.requestFocus();
            ed_name_bride_before.setError("Please enter Name");
            return false;
        } else if (ed_name_bride_before.getEditText().length() != 0 && Utility.validPattern_General(ed_name_bride_before.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_name_bride_before.requestFocus();
            ed_name_bride_before.setError("Name should be alphabets");
            return false;
        } else if (ed_name_bride_after.getEditText().length() == 0) {
            // Show alert msg
            ed_name_bride_after.requestFocus();
            ed_name_bride_after.setError("Please enter Name");
            return false;
        } else if (ed_name_bride_after.getEditText().length() != 0 && Utility.validPattern_General(ed_name_bride_after.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_name_bride_after.requestFocus();
            ed_name_bride_after.setError("Name should be alphabets");
            return false;
        } else if (ed_religion_bride.getEditText().length() == 0) {
            // Show alert msg
            ed_religion_bride.requestFocus();
            ed_religion_bride.setError("Please enter Religion");
            return false;
        } else if (ed_religion_bride.getEditText().length() != 0 && Utility.validPattern_General(ed_religion_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_religion_bride.requestFocus();
            ed_religion_bride.setError("Religion should be alphabets");
            return false;
        } else if (ed_caste_bride.getEditText().length() == 0) {
            // Show alert msg
            ed_caste_bride.requestFocus();
            ed_caste_bride.setError("Please enter Caste");
            return false;
        } else if (ed_caste_bride.getEditText().length() != 0 && Utility.validPattern_General(ed_caste_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_caste_bride.requestFocus();
            ed_caste_bride.setError("Caste should be alphabets");
            return false;
        } else if (ed_permanent_address_bride.getEditText().length() == 0) {
            // Show alert msg
            ed_permanent_address_bride.requestFocus();
            ed_permanent_address_bride.setError("Please enter Permanent Address");
            return false;
        } else if (ed_permanent_address_bride.getEditText().length() != 0 && Utility.validPattern_Address(ed_permanent_address_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_permanent_address_bride.requestFocus();
            ed_permanent_address_bride.setError("Permanent Address should be alphabets");
            return false;
        } else if (ed_present_address_bride.getEditText().length() == 0) {
            // Show alert msg
            ed_present_address_bride.requestFocus();
            ed_present_address_bride.setError("Please enter Present Address");
            return false;
        } else if (ed_present_address_bride.getEditText().length() != 0 && Utility.validPattern_Address(ed_present_address_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_present_address_bride.requestFocus();
            ed_present_address_bride.setError("Present Address should be alphabets");
            return false;
        } else if (dob_bride.equalsIgnoreCase("Date Of Birth (DD-MM-YYYY)") || dob_bride.equalsIgnoreCase("")) {
            Utility.getAlertMsgSelect(HinduMarriageForm.this, "Date of birth");
            return false;
        } else if (ed_profession_bride.getEditText().length() == 0) {
            // Show alert msg
            ed_profession_bride.requestFocus();
            ed_profession_bride.setError("Please enter Rank or Profession");
            return false;
        } else if (ed_profession_bride.getEditText().length() != 0 && Utility.validPattern_General(ed_profession_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_profession_bride.requestFocus();
            ed_profession_bride.setError("Rank or Profession should be alphabets");
            return false;
        } else if (ed_mobile_bride.getEditText().length() == 0) {
            // Show alert msg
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
            // Show alert msg
            ed_father_bride.requestFocus();
            ed_father_bride.setError("Please enter Father Name");
            return false;
        } else if (ed_father_bride.getEditText().length() != 0 && Utility.validPattern_General(ed_father_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_father_bride.requestFocus();
            ed_father_bride.setError("Father Name should be alphabets");
            return false;
        } else if (ed_mother_bride.getEditText().length() == 0) {
            // Show alert msg
            ed_mother_bride.requestFocus();
            ed_mother_bride.setError("Please enter Mother Name");
            return false;
        } else if (ed_mother_bride.getEditText().length() != 0 && Utility.validPattern_General(ed_mother_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_mother_bride.requestFocus();
            ed_mother_bride.setError("Mother Name should be alphabets");
            return false;
        } else if (ed_guadian_name_bride.getEditText().length() != 0 && Utility.validPattern_General(ed_guadian_name_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_guadian_name_bride.requestFocus();
            ed_guadian_name_bride.setError("Guardian Name should be alphabets");
            return false;
        } else if (ed_guadian_address_bride.getEditText().length() != 0 && Utility.validPattern_Address(ed_guadian_address_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_guadian_address_bride.requestFocus();
            ed_guadian_address_bride.setError("Guardian Address should be alphabets");
            return false;
        } else if (are_you_divorcee_bride.length() == 0) {
            // Show alert msg
            Utility.getAlertMsgSelect(HinduMarriageForm.this,
                    "Either you divorcee or not");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && ed_court_name_bride.getEditText().length() == 0) {
            // Show alert msg
            ed_court_name_bride.requestFocus();
            ed_court_name_bride.setError("Please enter Court Name");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && ed_court_name_bride.getEditText().length() != 0 && Utility.validPattern_General(ed_court_name_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_court_name_bride.requestFocus();
            ed_court_name_bride.setError("Court Name should be alphabets");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && ed_court_address_bride.getEditText().length() == 0) {
            // Show alert msg
            ed_court_address_bride.requestFocus();
            ed_court_address_bride.setError("Please enter Court Address");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && ed_court_address_bride.getEditText().length() != 0 && Utility.validPattern_Address(ed_court_address_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_court_address_bride.requestFocus();
            ed_court_address_bride.setError("Court Address should be alphabets");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && date_of_decree_bride.equalsIgnoreCase("Date Of The Decree")) {
            Utility.getAlertMsgSelect(HinduMarriageForm.this, "Date Of The Decree");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && date_of_decree_bride.equalsIgnoreCase("null")) {
            Utility.getAlertMsgSelect(HinduMarriageForm.this, "Date Of The Decree");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") &&  date_of_decree_bride.equalsIgnoreCase("")) {
            Utility.getAlertMsgSelect(HinduMarriageForm.this, "Date of Decree");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && period_of_decree_bride.equalsIgnoreCase("")) {
            Utility.getAlertMsgSelect(HinduMarriageForm.this, "Whether the period of one year elapsed from date of decree to the date of the application");
            return false;
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && uploaded_court_order_PDF_bride.equalsIgnoreCase("")) {
            Utility.getAlert_Info(HinduMarriageForm.this, "Upload Court Order File");
            return false;
        } else if (dob_bride.equals(date_of_decree_bride)) {
            Utility.getAlertMsg_not_avail(HinduMarriageForm.this, "Date of birth and date of decree should be different");
            return false;
        } else {
            return true;
        }
    }

    /********************************
     * WITNESS1
     **********************************/
    private boolean validate_Witness1() {
        new AjaxSqlValidation();
        // Same first-failure order as the bride check. For a witness, name, relation, relation
        // name, all five address parts, the proof type and its upload are required, and Aadhar is
        // optional.
        if (ed_wit_1_name.getEditText().length() == 0) {
            // Show alert msg
            ed_wit_1_name.requestFocus();
            ed_wit_1_name.setError("Please enter Name");
            return false;
        } else if (ed_wit_1_name.getEditText().length() != 0 && Utility.validPattern_General(ed_wit_1_name.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_1_name.requestFocus();
            ed_wit_1_name.setError("Name should be alphabets");
            return false;
        } else if (!wit_1_aadhar.equalsIgnoreCase("") && !Utility.validateAadharNumber(wit_1_aadhar)) {
            ed_wit_1_aadhar.requestFocus();
            ed_wit_1_aadhar.setError("Please enter valid Aadhar Number");
            return false;
        } else if (wit_1_rel.equalsIgnoreCase("Select Relation") || wit_1_rel.equalsIgnoreCase("") || wit_1_rel.equalsIgnoreCase("Select")) {
            Utility.getAlertMsgSelect(HinduMarriageForm.this, "Relation");
            return false;
        } else if (ed_wit_1_rel_name.getEditText().length() == 0) {
            // Show alert msg
            ed_wit_1_rel_name.requestFocus();
            ed_wit_1_rel_name.setError("Please enter Relation Name");
            return false;
        } else if (ed_wit_1_rel_name.getEditText().length() != 0 && Utility.validPattern_General(ed_wit_1_rel_name.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_1_rel_name.requestFocus();
            ed_wit_1_rel_name.setError("Relation Name should be alphabets");
            return false;
        } else if (ed_wit_1_hno.getEditText().length() == 0) {
            // Show alert msg
            ed_wit_1_hno.requestFocus();
            ed_wit_1_hno.setError("Please enter H.No");
            return false;
        } else if (ed_wit_1_hno.getEditText().length() != 0 && Utility.validPattern_Address(ed_wit_1_hno.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_1_hno.requestFocus();
            ed_wit_1_hno.setError("H.No should be alphabets");
            return false;
        } else if (ed_wit_1_street.getEditText().length() == 0) {
            // Show alert msg
            ed_wit_1_street.requestFocus();
            ed_wit_1_street.setError("Please enter Street Name");
            return false;
        } else if (ed_wit_1_street.getEditText().length() != 0 && Utility.validPattern_Address(ed_wit_1_street.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_1_street.requestFocus();
            ed_wit_1_street.setError("Street Name should be alphabets");
            return false;
        } else if (ed_wit_1_vill.getEditText().length() == 0) {
            // Show alert msg
            ed_wit_1_vill.requestFocus();
            ed_wit_1_vill.setError("Please enter Village Name");
            return false;
        } else if (ed_wit_1_vill.getEditText().length() != 0 && Utility.validPattern_Address(ed_wit_1_vill.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_1_vill.requestFocus();
            ed_wit_1_vill.setError("Village Name should be alphabets");
            return false;
        } else if (ed_wit_1_mandal.getEditText().length() == 0) {
            // Show alert msg
            ed_wit_1_mandal.requestFocus();
            ed_wit_1_mandal.setError("Please enter Mandal Name");
            return false;
        } else if (ed_wit_1_mandal.getEditText().length() != 0 && Utility.validPattern_Address(ed_wit_1_mandal.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_1_mandal.requestFocus();
            ed_wit_1_mandal.setError("Mandal Name should be alphabets");
            return false;
        } else if (ed_wit_1_district.getEditText().length() == 0) {
            // Show alert msg
            ed_wit_1_district.requestFocus();
            ed_wit_1_district.setError("Please enter District Name");
            return false;
        } else if (ed_wit_1_district.getEditText().length() != 0 && Utility.validPattern_Address(ed_wit_1_district.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_1_district.requestFocus();
            ed_wit_1_district.setError("District Name should be alphabets");
            return false;
        }
        else if (address_proof_wit1.equalsIgnoreCase("Select") || address_proof_wit1.equalsIgnoreCase("") || address_proof_wit1.equalsIgnoreCase("Document for Address Proof")) {
            Utility.getAlertMsgSelect(HinduMarriageForm.this, "Document for Address Proof");
            return false;
        } else if (uploaded_address_proof_wit1.equalsIgnoreCase("")) {
            Utility.getAlert_Info(HinduMarriageForm.this, "Please Upload Document for Address Proof");
            return false;
        } else {
            return true;
        }
    }

    /********************************
     * WITNESS2
     **********************************/
    private boolean validate_Witness2() {
        new AjaxSqlValidation();
        // Mirrors validate_Witness1 field for field on the second witness's inputs. Keep the two
        // in step so both witnesses are held to the same rules.
        if (ed_wit_2_name.getEditText().length() == 0) {
            // Show alert msg
            ed_wit_2_name.requestFocus();
            ed_wit_2_name.setError("Please enter Name");
            return false;
        } else if (ed_wit_2_name.getEditText().length() != 0 && Utility.validPattern_General(ed_wit_2_name.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_2_name.requestFocus();
            ed_wit_2_name.setError("Name should be alphabets");
            return false;
        } else if (!wit_2_aadhar.equalsIgnoreCase("") && !Utility.validateAadharNumber(wit_2_aadhar)) {
            ed_wit_2_aadhar.requestFocus();
            ed_wit_2_aadhar.setError("Please enter valid Aadhar Number");
            return false;
        } else if (wit_2_rel.equalsIgnoreCase("Select Relation") || wit_2_rel.equalsIgnoreCase("") || wit_2_rel.equalsIgnoreCase("Select")) {
            Utility.getAlertMsgSelect(HinduMarriageForm.this, "Relation");
            return false;
        } else if (ed_wit_2_rel_name.getEditText().length() == 0) {
            // Show alert msg
            ed_wit_2_rel_name.requestFocus();
            ed_wit_2_rel_name.setError("Please enter Relation Name");
            return false;
        } else if (ed_wit_2_rel_name.getEditText().length() != 0 && Utility.validPattern_General(ed_wit_2_rel_name.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_2_rel_name.requestFocus();
            ed_wit_2_rel_name.setError("Relation Name should be alphabets");
            return false;
        } else if (ed_wit_2_hno.getEditText().length() == 0) {
            // Show alert msg
            ed_wit_2_hno.requestFocus();
            ed_wit_2_hno.setError("Please enter H.No");
            return false;
        } else if (ed_wit_2_hno.getEditText().length() != 0 && Utility.validPattern_Address(ed_wit_2_hno.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_2_hno.requestFocus();
            ed_wit_2_hno.setError("H.No should be alphabets");
            return false;
        } else if (ed_wit_2_street.getEditText().length() == 0) {
            // Show alert msg
            ed_wit_2_street.requestFocus();
            ed_wit_2_street.setError("Please enter Street Name");
            return false;
        } else if (ed_wit_2_street.getEditText().length() != 0 && Utility.validPattern_Address(ed_wit_2_street.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_2_street.requestFocus();
            ed_wit_2_street.setError("Street Name should be alphabets");
            return false;
        } else if (ed_wit_2_vill.getEditText().length() == 0) {
            // Show alert msg
            ed_wit_2_vill.requestFocus();
            ed_wit_2_vill.setError("Please enter Village Name");
            return false;
        } else if (ed_wit_2_vill.getEditText().length() != 0 && Utility.validPattern_Address(ed_wit_2_vill.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_2_vill.requestFocus();
            ed_wit_2_vill.setError("Village Name should be alphabets");
            return false;
        } else if (ed_wit_2_mandal.getEditText().length() == 0) {
            // Show alert msg
            ed_wit_2_mandal.requestFocus();
            ed_wit_2_mandal.setError("Please enter Mandal Name");
            return false;
        } else if (ed_wit_2_mandal.getEditText().length() != 0 && Utility.validPattern_Address(ed_wit_2_mandal.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_2_mandal.requestFocus();
            ed_wit_2_mandal.setError("Mandal Name should be alphabets");
            return false;
        } else if (ed_wit_2_district.getEditText().length() == 0) {
            // Show alert msg
            ed_wit_2_district.requestFocus();
            ed_wit_2_district.setError("Please enter District Name");
            return false;
        } else if (ed_wit_2_district.getEditText().length() != 0 && Utility.validPattern_Address(ed_wit_2_district.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_2_district.requestFocus();
            ed_wit_2_district.setError("District Name should be alphabets");
            return false;
        }

        else if (address_proof_wit2.equalsIgnoreCase("Select") || address_proof_wit2.equalsIgnoreCase("") || address_proof_wit2.equalsIgnoreCase("Document for Address Proof")) {
            Utility.getAlertMsgSelect(HinduMarriageForm.this, "Document for Address Proof");
            return false;
        } else if (uploaded_address_proof_wit2.equalsIgnoreCase("")) {
            Utility.getAlert_Info(HinduMarriageForm.this, "Please Upload Document for Address Proof");
            return false;
        } else {
            return true;
        }
    }
}
