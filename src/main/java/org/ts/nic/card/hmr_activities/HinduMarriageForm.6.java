package org.ts.nic.card.hmr_activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.AjaxSqlValidation;
import org.ts.nic.card.utilities.Utility;

/**
 * Form activity that gathers groom, bride, witness, venue and registration-office details, stores
 * them in the local DataBase keyed by reg_id_groom, and then opens ConfirmDetails.
 */
public class HinduMarriageForm extends AppCompatActivity {


    DataBase db;
    //  flags
    private int success_groom = 0;
    private int success_bride = 0;
    private int success_witness1 = 0;
    private int success_witness2 = 0;
    private int success_venue = 0;
    private int success_regofc = 0;
    private int successs_upload = 0;
    //////////////////Groom Details
    private String uploaded_court_order_PDF_groom = "";
    String reg_id_groom = "";
    String name_groom = "";
    String caste_groom = "";
    String dob_groom = "";
    String groom_religion_groom = "";
    String mobile_groom = "";
    String aadhar_groom = "";
    String date_of_decree_groom = "";
    String period_of_decree_groom = "";
    String are_you_divorcee_groom = "";
    //////////////////Bride Details
    private String uploaded_court_order_PDF_bride = "";
    private String uploaded_court_order_PDF_name_bride = "";
    String name_bride_before = "",name_bride_after="";
    String caste_bride = "";
    String dob_bride = "";
    String profession_bride = "";
    String perm_address_bride = "";
    String present_address_bride = "";
    String bride_religion_bride = "";
    String mobile_bride = "";
    String aadhar_bride = "";
    String father_name_bride = "";
    String mother_name_bride = "";
    String guardian_name_bride = "";
    String guardian_address_bride = "";
    String court_name_bride = "";
    String court_address_bride = "";
    String date_of_decree_bride = "";
    String period_of_decree_bride = "";
    String are_you_divorcee_bride = "";
    ////////////////////////////////Witness1
    String wit_1_name = "";
    String wit_1_rel = "";
    String wit_1_hno = "";
    String wit_1_street = "";
    String wit_1_vill = "";
    String wit_1_mandal = "";
    String wit_1_district = "";
    String wit_1_rel_name = "";
    String wit_1_aadhar = "";
    ////////////////////////////////Witness2
    String wit_2_name = "";
    String wit_2_rel = "";
    String wit_2_hno = "";
    String wit_2_street = "";
    String wit_2_vill = "";
    String wit_2_mandal = "";
    String wit_2_district = "";
    String wit_2_rel_name = "";
    String wit_2_aadhar = "";
    ////////////////////////////////Witness3
    String wit_3_name = "";
    String wit_3_rel = "";
    String wit_3_hno = "";
    String wit_3_street = "";
    String wit_3_vill = "";
    String wit_3_mandal = "";
    String wit_3_district = "";
    String wit_3_rel_name = "";
    String wit_3_aadhar = "";
    private String address_proof_wit1 = "";
    private String address_proof_wit2 = "";
    private String address_proof_wit3 = "";
    private String age_proof_groom = "";
    private String address_proof_groom = "";
    private String age_proof_bride = "";
    private String address_proof_bride = "";
    private String address_proof_wit1_code = "";
    private String address_proof_wit2_code = "";
    private String address_proof_wit3_code = "";
    private String age_proof_groom_code = "";
    private String address_proof_groom_code = "";
    private String age_proof_bride_code = "";
    private String address_proof_bride_code = "";
    private String uploaded_address_proof_wit1 = "";
    private String uploaded_address_proof_wit2 = "";
    private String uploaded_address_proof_wit3 = "";
    private String uploaded_age_proof_groom = "";
    private String uploaded_address_proof_groom = "";
    private String uploaded_age_proof_bride = "";
    private String uploaded_address_proof_bride = "";
    private String uploaded_marriage_invitation_card = "";
    private String uploaded_marriage_ceremony_photo = "";
    /**
     * Spinner indexes for the witness relation pickers; ifProceed stores them as strings in the
     * "Spin_Positions" preferences.
     */
    int spin_wit1_pstn = 0;
    int spin_wit2_pstn = 0;
    int spin_wit3_pstn = 0;
    String address_of_marg = "";
    String date_of_marg = "";
    String rgo_district = "";
    String rgo_date_of_reg = "";
    String rgo_sub_registrar = "";
    String age_of_groom = "";
    String age_of_bride = "";
    String selected_SRO_CODE = "";
    String selected_dist_code = "";
    TextInputLayout ed_address_of_marg;
    /**
     * "N" until set otherwise; ifProceed saves both flags as one value, "N##N" by default.
     */
    String flag_bride_age = "N";
    String flag_groom_age = "N";
    private TextInputLayout ed_name, ed_caste, ed_mother, ed_father, ed_profession, ed_mobile, ed_permanent_address, ed_present_address, ed_aadhar, ed_guadian_name, ed_guadian_address, ed_court_name, ed_court_address, ed_religion;
    private TextView txt_address_proof_wit1_filename;
    private TextView txt_address_proof_wit2_filename;
    private TextView txt_address_proof_wit3_filename;
    private TextView txt_age_proof_groom_filename;
    private TextView txt_address_proof_groom_filename;
    private TextView txt_age_proof_bride_filename;
    private TextView txt_address_proof_bride_filename;
    private TextView txt_marriage_invitation_card_filename;
    private TextView txt_marriage_ceremony_photo_filename;

    /**
     * Saves the whole form only when every section flag is nonzero; otherwise it shows one alert
     * and writes nothing.
     */
    private void ifProceed() {

        if (success_groom == 0 || success_bride == 0 || success_witness1 == 0 || success_witness2 == 0 || success_witness1 == 0 || success_venue == 0 || success_regofc == 0 || successs_upload == 0) {
            Utility.getAlert_Info(this, "Entered details verification failed.Please check the form");
        } else {
            // The save methods read the String fields, not the views, so these reads must run
            // first or stale or empty values get stored.
            gettingGroomDataFromViews();
            gettingBrideDataFromViews();
            gettingWitness1FromViews();
            gettingWitness2FromViews();
            gettingWitness3FromViews();
            // Every row below uses reg_id_groom as its key, so it must be set before this point.
            save_GroomDetails();
            save_BrideDetails();
            // The three witnesses go into the same table with no index, so insertion order is the
            // only thing that tells them apart.
            save_Witness1Details();
            save_Witness2Details();
            save_Witness3Details();
            try {
                // Displayed file names are read back from the TextViews, so whatever text a label
                // currently shows is what gets stored.
                String t1 = Utility.isNullString(txt_address_proof_wit1_filename.getText().toString().trim());
                String t2 = Utility.isNullString(txt_address_proof_wit2_filename.getText().toString().trim());
                String t3 = Utility.isNullString(txt_address_proof_wit3_filename.getText().toString().trim());
                String t4 = Utility.isNullString(txt_age_proof_groom_filename.getText().toString().trim());
                String t5 = Utility.isNullString(txt_address_proof_groom_filename.getText().toString().trim());
                String t6 = Utility.isNullString(txt_age_proof_bride_filename.getText().toString().trim());
                String t7 = Utility.isNullString(txt_address_proof_bride_filename.getText().toString().trim());
                String t8 = Utility.isNullString(txt_marriage_invitation_card_filename.getText().toString().trim());
                String t9 = Utility.isNullString(txt_marriage_ceremony_photo_filename.getText().toString().trim());

                address_of_marg = ed_address_of_marg.getEditText().getText().toString().trim();

                // Several arguments pack values into one column with "##". For example, code "2",
                // file "a.pdf" and name "Ration Card" become "2##a.pdf##Ration Card". An empty
                // part still leaves its separators, and a value that itself contains "##" would
                // shift every later part when the column is split.
                db.insert_into_Other_Details(
                        reg_id_groom.trim(),
                        address_of_marg.trim(),
                        date_of_marg.trim(),
                        age_of_groom.trim(),
                        age_of_bride.trim(),
                        rgo_district.trim(),
                        rgo_sub_registrar.trim(),
                        rgo_date_of_reg.trim(),
                        selected_SRO_CODE.trim(),
                        selected_dist_code.trim(),
                        flag_groom_age + "##" + flag_bride_age,
                        address_proof_wit1_code + "##" + t1 + "##" + address_proof_wit1,
                        uploaded_address_proof_wit1,
                        address_proof_wit2_code + "##" + t2 + "##" + address_proof_wit2,
                        uploaded_address_proof_wit2,
                        address_proof_wit3_code + "##" + t3 + "##" + address_proof_wit3,
                        uploaded_address_proof_wit3,
                        age_proof_groom_code + "##" + t4 + "##" + age_proof_groom,
                        uploaded_age_proof_groom,
                        address_proof_groom_code + "##" + t5 + "##" + address_proof_groom,
                        uploaded_address_proof_groom,
                        age_proof_bride_code + "##" + t6 + "##" + age_proof_bride,
                        uploaded_age_proof_bride,
                        address_proof_bride_code + "##" + t7 + "##" + address_proof_bride,
                        uploaded_address_proof_bride,
                        uploaded_marriage_invitation_card +"##"+t8,
                        uploaded_marriage_ceremony_photo+"##"+t9
                );

            } catch (Exception e) {
                // A failure here is only logged, and only when showFlags is 1. The groom, bride
                // and witness rows are already written, and the preferences and ConfirmDetails
                // still follow.
                if (Utility.showFlags == 1)
                    Log.i("exception==", "" + e);
            }
            // Keys ending in "_pstn" do not all hold spinner indexes: the district and SRO keys
            // hold codes, and the registration-date key holds the date text.
            SharedPreferences sharedPreferences = getSharedPreferences("Spin_Positions", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.putString("wit_1_rel_pstn", String.valueOf(spin_wit1_pstn));
            editor.putString("wit_2_rel_pstn", String.valueOf(spin_wit2_pstn));
            editor.putString("wit_3_rel_pstn", String.valueOf(spin_wit3_pstn));
            editor.putString("rgo_dist_pstn", selected_dist_code);
            editor.putString("rgo_dist", rgo_district);
            editor.putString("rgo_Sro_pstn", selected_SRO_CODE);
            editor.putString("rgo_Sro", rgo_sub_registrar);
            editor.putString("rgo_date_of_reg_pstn", rgo_date_of_reg);
            editor.putString("address_proof_wit1_pstn", address_proof_wit1_code);
            editor.putString("address_proof_wit1", address_proof_wit1);
            editor.putString("address_proof_wit1_filename", txt_address_proof_wit1_filename.getText().toString().trim());
            editor.putString("address_proof_wit2_pstn", address_proof_wit2_code);
            editor.putString("address_proof_wit2_filename", txt_address_proof_wit2_filename.getText().toString().trim());
            editor.putString("address_proof_wit2", address_proof_wit2);
            editor.putString("address_proof_wit3_filename", txt_address_proof_wit3_filename.getText().toString().trim());
            editor.putString("address_proof_wit3_pstn", address_proof_wit3_code);
            editor.putString("address_proof_wit3", address_proof_wit3);
            editor.putString("age_proof_groom_pstn", age_proof_groom_code);
            editor.putString("age_proof_groom_filename", txt_age_proof_groom_filename.getText().toString().trim());
            editor.putString("age_proof_groom", age_proof_groom);
            editor.putString("address_proof_groom_pstn", address_proof_groom_code);
            editor.putString("address_proof_groom_filename", txt_address_proof_groom_filename.getText().toString().trim());
            editor.putString("address_proof_groom", address_proof_groom);
            editor.putString("age_proof_bride_pstn", age_proof_bride_code);
            editor.putString("age_proof_bride_filename", txt_age_proof_bride_filename.getText().toString().trim());
            editor.putString("age_proof_bride", age_proof_bride);
            editor.putString("address_proof_bride_filename", txt_address_proof_bride_filename.getText().toString().trim());
            editor.putString("address_proof_bride_pstn", address_proof_bride_code);
            editor.putString("address_proof_bride", address_proof_bride);
            editor.putString("marriage_invitation_filename", txt_marriage_invitation_card_filename.getText().toString().trim());
            editor.putString("marriage_ceremony_filename", txt_marriage_ceremony_photo_filename.getText().toString().trim());

            // commit() writes synchronously, so the values are stored before the next activity
            // starts and can read them.
            editor.commit();
            startActivity(new Intent(getApplicationContext(), ConfirmDetails.class));
            // Finishing removes the form from the back stack, so Back from ConfirmDetails does not
            // return to it.
            finish();
        }
    }

    /**
     * Runs the groom checks in a fixed order and stops at the first failure. That failure's field
     * gets focus and an error, or an alert is shown, so the order decides which problem the user
     * sees first.
     */
    private boolean validateGroom() {
        AjaxSqlValidation asv = new AjaxSqlValidation();
        if (ed_name.getEditText().length() == 0) {
            ed_name.requestFocus();
            ed_name.setError("Please enter Name");
            return false;
        } else if (!asv.isSecuritySensitive(name_groom)) {
            ed_name.requestFocus();
            ed_name.setError("Name should be alphabets");
            return false;
        } else if (ed_name.getEditText().length() != 0 && Utility.validPattern_General(ed_name.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_name.requestFocus();
            ed_name.setError("Name should be alphabets");
            return false;
        } else if (ed_religion.getEditText().length() == 0) {
            ed_religion.requestFocus();
            ed_religion.setError("Please enter Religion");
            return false;
        } else if (!asv.isSecuritySensitive(groom_religion_groom)) {
            ed_religion.requestFocus();
            ed_religion.setError("Religion should be alphabets");
            return false;
        } else if (ed_religion.getEditText().length() != 0 && Utility.validPattern_General(ed_religion.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_religion.requestFocus();
            ed_religion.setError("Religion should be alphabets");
            return false;
        } else if (ed_caste.getEditText().length() == 0) {
            ed_caste.requestFocus();
            ed_caste.setError("Please enter Caste");
            return false;
        } else if (!asv.isSecuritySensitive(caste_groom)) {
            ed_caste.requestFocus();
            ed_caste.setError("Caste should be alphabets");
            return false;
        } else if (ed_caste.getEditText().length() != 0 && Utility.validPattern_General(ed_caste.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_caste.requestFocus();
            ed_caste.setError("Caste should be alphabets");
            return false;
        } else if (ed_permanent_address.getEditText().length() == 0) {
            ed_permanent_address.requestFocus();
            ed_permanent_address.setError("Please enter Permanent Address");
            return false;
        } else if (ed_permanent_address.getEditText().length() != 0 && Utility.validPattern_Address(ed_permanent_address.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_permanent_address.requestFocus();
            ed_permanent_address.setError("Permanent Address should be alphabets");
            return false;
        } else if (ed_present_address.getEditText().length() == 0) {
            ed_present_address.requestFocus();
            ed_present_address.setError("Please enter Present Address");
            return false;
        } else if (ed_present_address.getEditText().length() != 0 && Utility.validPattern_Address(ed_present_address.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_present_address.requestFocus();
            ed_present_address.setError("Present Address should be alphabets");
            return false;
        } else if (dob_groom.equalsIgnoreCase("Date Of Birth (DD-MM-YYYY)") || dob_groom.equalsIgnoreCase("")) {
            Utility.getAlertMsgSelect(this, "Date of birth");
            return false;
        } else if (ed_profession.getEditText().length() == 0) {
            ed_profession.requestFocus();
            ed_profession.setError("Please enter Rank or Profession");
            return false;
        } else if (ed_profession.getEditText().length() != 0 && Utility.validPattern_General(ed_profession.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_profession.requestFocus();
            ed_profession.setError("Rank or Profession should be alphabets");
            return false;
        } else if (ed_mobile.getEditText().length() == 0) {
            ed_mobile.requestFocus();
            ed_mobile.setError("Please enter Mobile Number");
            return false;
        } else if (!Utility.mobileNoValidator(mobile_groom)) {
            ed_mobile.requestFocus();
            ed_mobile.setError("Please enter valid Mobile Number");
            return false;
        } else if (!aadhar_groom.equalsIgnoreCase("") && !Utility.validateAadharNumber(aadhar_groom)) {
            ed_aadhar.requestFocus();
            ed_aadhar.setError("Please enter valid Aadhar Number");
            return false;
        } else if (ed_father.getEditText().length() == 0) {
            ed_father.requestFocus();
            ed_father.setError("Please enter Father Name");
            return false;
        } else if (ed_father.getEditText().length() != 0 && Utility.validPattern_General(ed_father.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_father.requestFocus();
            ed_father.setError("Father Name should be alphabets");
            return false;
        } else if (ed_mother.getEditText().length() == 0) {
            ed_mother.requestFocus();
            ed_mother.setError("Please enter Mother Name");
            return false;
        } else if (ed_mother.getEditText().length() != 0 && Utility.validPattern_General(ed_mother.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_mother.requestFocus();
            ed_mother.setError("Mother Name should be alphabets");
            return false;
        } else if (ed_guadian_name.getEditText().length() != 0 && Utility.validPattern_General(ed_guadian_name.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_guadian_name.requestFocus();
            ed_guadian_name.setError("Guardian Name should be alphabets");
            return false;
        } else if (ed_guadian_address.getEditText().length() != 0 && Utility.validPattern_Address(ed_guadian_address.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_guadian_address.requestFocus();
            ed_guadian_address.setError("Guardian Address should be alphabets");
            return false;
        } else if (are_you_divorcee_groom.length() == 0) {
            Utility.getAlertMsgSelect(this, "Either you divorcee or not");
            return false;
        } else if (are_you_divorcee_groom.equalsIgnoreCase("Y") && ed_court_name.getEditText().length() == 0) {
            ed_court_name.requestFocus();
            ed_court_name.setError("please enter Court Name");
            return false;
        } else if (are_you_divorcee_groom.equalsIgnoreCase("Y") && ed_court_name.getEditText().length() != 0 && Utility.validPattern_General(ed_court_name.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_court_name.requestFocus();
            ed_court_name.setError("Court Name should be alphabets");
            return false;
        } else if (are_you_divorcee_groom.equalsIgnoreCase("Y") && ed_court_address.getEditText().length() == 0) {
            ed_court_address.requestFocus();
            ed_court_address.setError("please enter Court Address");
            return false;
        } else if (are_you_divorcee_groom.equalsIgnoreCase("Y") && ed_court_address.getEditText().length() != 0 && Utility.validPattern_Address(ed_court_address.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_court_address.requestFocus();
            ed_court_address.setError("Court Address should be alphabets");
            return false;
        } else if (are_you_divorcee_groom.equalsIgnoreCase("Y") && date_of_decree_groom.equalsIgnoreCase("Date Of The Decree")) {
            Utility.getAlertMsgSelect(this, "Date Of The Decree");
            return false;
        } else if (are_you_divorcee_groom.equalsIgnoreCase("Y") && date_of_decree_groom.equalsIgnoreCase("null")) {
            Utility.getAlertMsgSelect(this, "Date of Decree");
            return false;
        } else if (are_you_divorcee_groom.equalsIgnoreCase("Y") && period_of_decree_groom.equalsIgnoreCase("")) {
            Utility.getAlertMsgSelect(this, "Whether the period of one year elapsed from date of decree to the date of the application");
            return false;
        } else if (are_you_divorcee_groom.equalsIgnoreCase("Y") && uploaded_court_order_PDF_groom.equalsIgnoreCase("")) {
            Utility.getAlert_Info(this, "Upload Court Order File");
            return false;
        } else if (dob_groom.equals(date_of_decree_groom)) {
            Utility.getAlertMsg_not_avail(this, "Date of birth and date of decree should be different");
            return false;
        } else {
            return true;
        }
    }


    /////////////////////////////////// All FUNCTIONS FOR INSERTING DATAE IN DATABASE ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void save_BrideDetails() {
        // The bride's decree-date placeholder is "DD-MM-YYYY", which differs from the groom's
        // prompt text. It is cleared so the placeholder is never stored as a date.
        if(date_of_decree_bride.equalsIgnoreCase("DD-MM-YYYY"))
        {
            date_of_decree_bride="";
        }
        // Arguments are positional: the after-marriage name comes before the before-marriage name
        // here. Court name and address share one column separated by "##", and only the address
        // part is trimmed.
        db.insert_into_Bride_Details(
                reg_id_groom,
                name_bride_after.trim(),
                name_bride_before.trim(),
                caste_bride.trim(),
                dob_bride.trim(),
                profession_bride.trim(),
                perm_address_bride.trim(),
                present_address_bride.trim(),
                mobile_bride.trim(),
                aadhar_bride.trim(),
                father_name_bride.trim(),
                mother_name_bride.trim(),
                guardian_name_bride.trim(),
                guardian_address_bride.trim(),
                court_name_bride + "##" + court_address_bride.trim(),
                date_of_decree_bride.trim(),
                period_of_decree_bride.trim(),
                bride_religion_bride.trim(),
                uploaded_court_order_PDF_bride.trim(),
                uploaded_court_order_PDF_name_bride.trim(),
                are_you_divorcee_bride.trim()
        );
    }

    /**
     * Stores witness 1 under the groom's reg id. Each call adds a row, so repeating a save without
     * clearing the table adds a duplicate witness.
     */
    private void save_Witness1Details() {
        db.insert_into_Witness_Details(
                reg_id_groom.trim(),
                wit_1_name.trim(),
                wit_1_rel.trim(),
                wit_1_hno.trim(),
                wit_1_street.trim(),
                wit_1_vill.trim(),
                wit_1_mandal.trim(),
                wit_1_district.trim(),
                wit_1_rel_name.trim(),
                wit_1_aadhar.trim()
        );
    }

    private void save_Witness2Details() {
        db.insert_into_Witness_Details(
                reg_id_groom.trim(),
                wit_2_name.trim(),
                wit_2_rel.trim(),
                wit_2_hno.trim(),
                wit_2_street.trim(),
                wit_2_vill.trim(),
                wit_2_mandal.trim(),
                wit_2_district.trim(),
                wit_2_rel_name.trim(),
                wit_2_aadhar.trim()
        );
    }

    private void save_Witness3Details() {
        db.insert_into_Witness_Details(
                reg_id_groom.trim(),
                wit_3_name.trim(),
                wit_3_rel.trim(),
                wit_3_hno.trim(),
                wit_3_street.trim(),
                wit_3_vill.trim(),
                wit_3_mandal.trim(),
                wit_3_district.trim(),
                wit_3_rel_name.trim(),
                wit_3_aadhar.trim()
        );
    }

}
