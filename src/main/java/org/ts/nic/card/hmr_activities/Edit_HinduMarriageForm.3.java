package org.ts.nic.card.hmr_activities;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Activity that keeps the groom's, the bride's and three witnesses' form values as strings copied
 * from its views.
 */
public class Edit_HinduMarriageForm extends AppCompatActivity {

    /**
     * Every form value starts as "", so values never read from the views are empty strings rather
     * than null.
     */
    String name_groom = "", caste_groom = "", dob_groom = "", profession_groom = "", perm_address_groom = "", present_address_groom = "",
            groom_religion_groom = "", mobile_groom = "", aadhar_groom = "", father_name_groom = "", mother_name_groom = "", guardian_name_groom = "";

    String name_bride_before = "", name_bride_after = "", caste_bride = "", dob_bride = "", profession_bride = "", perm_address_bride = "", present_address_bride = "",
            bride_religion_bride = "", mobile_bride = "", aadhar_bride = "", father_name_bride = "", mother_name_bride = "", guardian_name_bride = "", guardian_address_bride = "";

    String court_name_bride = "", court_address_bride = "", date_of_decree_bride = "";

    String wit_1_name = "", wit_1_rel = "", wit_1_hno = "", wit_1_street = "", wit_1_vill = "",
            wit_1_mandal = "", wit_1_district = "", wit_1_rel_name = "", wit_1_aadhar = "";
    String wit_2_name = "", wit_2_rel = "", wit_2_hno = "", wit_2_street = "", wit_2_vill = "",
            wit_2_mandal = "", wit_2_district = "", wit_2_rel_name = "", wit_2_aadhar = "";
    String wit_3_name = "", wit_3_rel = "", wit_3_hno = "", wit_3_street = "", wit_3_vill = "",
            wit_3_mandal = "", wit_3_district = "", wit_3_rel_name = "", wit_3_aadhar = "";

    private TextInputLayout ed_permanent_address;
    private TextInputLayout ed_present_address;
    private TextInputLayout ed_name;
    private TextInputLayout ed_caste;
    private TextInputLayout ed_profession;
    private TextInputLayout ed_mobile;
    private TextInputLayout ed_aadhar;
    TextInputLayout ed_wit_1_aadhar, ed_wit_2_aadhar, ed_wit_3_aadhar;
    private AutoCompleteTextView spin_address_proof_wit1, spin_address_proof_wit2, spin_address_proof_wit3;

    private TextInputLayout ed_father;
    private TextInputLayout ed_mother;
    private TextInputLayout ed_guadian_name;
    private TextInputLayout ed_religion;

    private TextInputLayout ed_name_bride_before;
    private TextInputLayout ed_name_bride_after;
    private TextInputLayout ed_caste_bride;
    private TextInputLayout ed_profession_bride;
    private TextInputLayout ed_permanent_address_bride;
    private TextInputLayout ed_present_address_bride;
    private TextInputLayout ed_mobile_bride;
    private TextInputLayout ed_aadhar_bride;
    private TextInputLayout ed_father_bride;
    private TextInputLayout ed_mother_bride;
    private TextInputLayout ed_guadian_name_bride;
    private TextInputLayout ed_religion_bride;
    private Button btn_dob_bride;
    private Button btn_dob_groom;

    AutoCompleteTextView spin_wit_1_son, spin_wit_2_son, spin_wit_3_son;

    TextInputLayout ed_wit_1_name, ed_wit_1_hno, ed_wit_1_street, ed_wit_1_vill, ed_wit_1_mandal, ed_wit_1_district, ed_wit_1_rel_name;
    TextInputLayout ed_wit_2_name, ed_wit_2_hno, ed_wit_2_street, ed_wit_2_vill, ed_wit_2_mandal, ed_wit_2_district, ed_wit_2_rel_name;
    TextInputLayout ed_wit_3_name, ed_wit_3_hno, ed_wit_3_street, ed_wit_3_vill, ed_wit_3_mandal, ed_wit_3_district, ed_wit_3_rel_name;

    private Button btn_date_of_decree;
    private Button btn_date_of_decree_bride;

    private TextInputLayout ed_guadian_address;
    private TextInputLayout ed_guadian_address_bride;
    private TextInputLayout ed_court_address;
    private TextInputLayout ed_court_address_bride;
    private TextInputLayout ed_court_name;
    private TextInputLayout ed_court_name_bride;

    private String address_proof_wit1 = "";
    private String address_proof_wit2 = "";
    private String address_proof_wit3 = "";

    private void gettingWitness1FromViews() {
        // Every value is trimmed, so input made only of spaces is stored as an empty string.
        // getEditText() is used without a null check, so each layout must wrap an edit text and
        // all views must be bound before this runs.
        wit_1_name = ed_wit_1_name.getEditText().getText().toString().trim();
        wit_1_hno = ed_wit_1_hno.getEditText().getText().toString().trim();
        wit_1_street = ed_wit_1_street.getEditText().getText().toString().trim();
        wit_1_vill = ed_wit_1_vill.getEditText().getText().toString().trim();
        wit_1_mandal = ed_wit_1_mandal.getEditText().getText().toString().trim();
        wit_1_district = ed_wit_1_district.getEditText().getText().toString().trim();
        wit_1_rel_name = ed_wit_1_rel_name.getEditText().getText().toString().trim();
        wit_1_aadhar = ed_wit_1_aadhar.getEditText().getText().toString().trim();

        // The dropdown text is read as shown, so an empty selection gives "" and typed text is
        // taken as is.
        wit_1_rel = spin_wit_1_son.getText().toString().trim();
        address_proof_wit1 = spin_address_proof_wit1.getText().toString().trim();
    }

    /**
     * Same rules as witness 1: trimmed text, dropdown values read as shown.
     */
    private void gettingWitness2FromViews() {
        wit_2_name = ed_wit_2_name.getEditText().getText().toString().trim();
        wit_2_hno = ed_wit_2_hno.getEditText().getText().toString().trim();
        wit_2_street = ed_wit_2_street.getEditText().getText().toString().trim();
        wit_2_vill = ed_wit_2_vill.getEditText().getText().toString().trim();
        wit_2_mandal = ed_wit_2_mandal.getEditText().getText().toString().trim();
        wit_2_district = ed_wit_2_district.getEditText().getText().toString().trim();
        wit_2_rel_name = ed_wit_2_rel_name.getEditText().getText().toString().trim();
        wit_2_aadhar = ed_wit_2_aadhar.getEditText().getText().toString().trim();

        wit_2_rel = spin_wit_2_son.getText().toString().trim();
        address_proof_wit2 = spin_address_proof_wit2.getText().toString().trim();
    }

    /**
     * Same rules as witness 1: trimmed text, dropdown values read as shown.
     */
    private void gettingWitness3FromViews() {
        wit_3_name = ed_wit_3_name.getEditText().getText().toString().trim();
        wit_3_hno = ed_wit_3_hno.getEditText().getText().toString().trim();
        wit_3_street = ed_wit_3_street.getEditText().getText().toString().trim();
        wit_3_vill = ed_wit_3_vill.getEditText().getText().toString().trim();
        wit_3_mandal = ed_wit_3_mandal.getEditText().getText().toString().trim();
        wit_3_district = ed_wit_3_district.getEditText().getText().toString().trim();
        wit_3_rel_name = ed_wit_3_rel_name.getEditText().getText().toString().trim();
        wit_3_aadhar = ed_wit_3_aadhar.getEditText().getText().toString().trim();

        wit_3_rel = spin_wit_3_son.getText().toString().trim();
        address_proof_wit3 = spin_address_proof_wit3.getText().toString().trim();
    }

    /**
     * Copies the bride's inputs into the fields, overwriting whatever they held before.
     */
    private void gettingBrideDataFromViews() {
        name_bride_before = ed_name_bride_before.getEditText().getText().toString().trim();
        name_bride_after = ed_name_bride_after.getEditText().getText().toString().trim();
        caste_bride = ed_caste_bride.getEditText().getText().toString().trim();
        dob_bride = btn_dob_bride.getText().toString().trim();
        profession_bride = ed_profession_bride.getEditText().getText().toString().trim();
        perm_address_bride = ed_permanent_address_bride.getEditText().getText().toString().trim();
        present_address_bride = ed_present_address_bride.getEditText().getText().toString().trim();
        mobile_bride = ed_mobile_bride.getEditText().getText().toString().trim();
        aadhar_bride = ed_aadhar_bride.getEditText().getText().toString().trim();
        father_name_bride = ed_father_bride.getEditText().getText().toString().trim();
        mother_name_bride = ed_mother_bride.getEditText().getText().toString().trim();
        guardian_name_bride = ed_guadian_name_bride.getEditText().getText().toString().trim();
        guardian_address_bride = ed_guadian_address_bride.getEditText().getText().toString().trim();
        bride_religion_bride = ed_religion_bride.getEditText().getText().toString().trim();

        court_name_bride = ed_court_name_bride.getEditText().getText().toString().trim();
        court_address_bride = ed_court_address_bride.getEditText().getText().toString().trim();

        // The button shows "Select date" until a decree date has been picked
        if (btn_date_of_decree_bride.getText().toString().trim().equalsIgnoreCase("Select date")) {
            date_of_decree_bride = "";
        } else {
            date_of_decree_bride = btn_date_of_decree_bride.getText().toString().trim();
        }

    }

    /**
     * Copies the groom's inputs into the fields, overwriting whatever they held before.
     */
    private void gettingGroomDataFromViews() {
        name_groom = ed_name.getEditText().getText().toString().trim();
        caste_groom = ed_caste.getEditText().getText().toString().trim();
        dob_groom = btn_dob_groom.getText().toString().trim();
        profession_groom = ed_profession.getEditText().getText().toString().trim();
        perm_address_groom = ed_permanent_address.getEditText().getText().toString().trim();
        present_address_groom = ed_present_address.getEditText().getText().toString().trim();
        mobile_groom = ed_mobile.getEditText().getText().toString().trim();
        aadhar_groom = ed_aadhar.getEditText().getText().toString().trim();
        father_name_groom = ed_father.getEditText().getText().toString().trim();
        mother_name_groom = ed_mother.getEditText().getText().toString().trim();
        guardian_name_groom = ed_guadian_name.getEditText().getText().toString().trim();
        guardian_address_groom = ed_guadian_address.getEditText().getText().toString().trim();
        groom_religion_groom = ed_religion.getEditText().getText().toString().trim();

        court_name_groom = ed_court_name.getEditText().getText().toString().trim();
        court_address_groom = ed_court_address.getEditText().getText().toString().trim();

        // Same placeholder rule as the bride's decree date: the trimmed button text is compared
        // ignoring case, so an unpicked date is stored as "" rather than as the label.
        if (btn_date_of_decree.getText().toString().trim().equalsIgnoreCase("Select date")) {
            date_of_decree_groom = "";
        } else {
            date_of_decree_groom = btn_date_of_decree.getText().toString().trim();
        }

    }

    /**
     * Clears the groom's divorce values and the views they are read from together, so a later
     * gettingGroomDataFromViews call cannot bring back the old court name, address or date.
     */
    private void setDivorceeValuesEmptyGroom() {
        court_name_groom = "";
        date_of_decree_groom = "";
        period_of_decree_groom = "";
        uploaded_court_order_PDF_groom = "";
        court_address_groom = "";
        ed_court_name.getEditText().setText("");
        ed_court_address.getEditText().setText("");
        // The button is cleared to empty text rather than back to "Select date"; a later read
        // still stores "" for the decree date, because empty text passes through the else branch
        // unchanged.
        btn_date_of_decree.setText("");
        // Both options are unchecked, so after a reset neither divorcee answer is selected.
        rd_yes_divorcee_groom.setChecked(false);
        rd_no_divorcee_groom.setChecked(false);

        txt_groom_court_order_filename.setText("");


    }

    /**
     * Bride counterpart of the groom reset; the date button is likewise left empty, so a later
     * read stores an empty decree date.
     */
    private void setDivorceeValuesEmptyBride() {
        court_name_bride = "";
        date_of_decree_bride = "";
        period_of_decree_bride = "";
        uploaded_court_order_PDF_bride = "";
        court_address_bride = "";
        ed_court_name_bride.getEditText().setText("");
        ed_court_address_bride.getEditText().setText("");
        btn_date_of_decree_bride.setText("");
        rd_yes_divorcee_bride.setChecked(false);
        rd_no_divorcee_bride.setChecked(false);

        txt_bride_court_order_filename.setText("");


    }

    private void registerDetails() {
            save_otherDetails();
    }

    /**
     * Opens a chooser limited to the application/pdf MIME type via ACTION_GET_CONTENT. The pick
     * arrives later as an activity result, not as a return value.
     */
    private void showFileChooser_GROOM() {
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The request code lets the returned result be matched to the groom; the bride's chooser
        // uses PICK_PDF_REQUEST_BRIDE instead.
        startActivityForResult(Intent.createChooser(intent, "Select Pdf"), PICK_PDF_REQUEST_GROOM);
    }

    private void showFileChooser_BRIDE() {
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Pdf"), PICK_PDF_REQUEST_BRIDE);
    }

}
