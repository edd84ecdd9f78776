package org.ts.nic.card.hmr_activities;

import android.content.Intent;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Form screen that collects groom, bride and three witness details. The gettingXFromViews methods
 * copy the input widgets into the plain String fields below.
 */
public class HinduMarriageForm extends AppCompatActivity {

    private Button btn_date_of_decree, btn_dob_groom;
    private Button btn_date_of_decree_bride, btn_dob_bride;

    private TextInputLayout ed_name, ed_caste, ed_profession, ed_permanent_address, ed_present_address;
    private TextInputLayout ed_mobile, ed_aadhar, ed_mother, ed_guadian_name, ed_court_name;
    private TextInputLayout ed_court_address;
    private TextInputLayout ed_father, ed_guadian_address;
    private TextInputLayout ed_religion;

    private TextInputLayout ed_name_bride_before, ed_name_bride_after, ed_caste_bride, ed_profession_bride, ed_permanent_address_bride, ed_present_address_bride;
    private TextInputLayout ed_mobile_bride, ed_aadhar_bride, ed_mother_bride, ed_guadian_name_bride, ed_court_name_bride;
    private TextInputLayout ed_court_address_bride;
    private TextInputLayout ed_father_bride, ed_guadian_address_bride;
    private TextInputLayout ed_religion_bride;

    TextInputLayout ed_wit_1_name, ed_wit_1_hno, ed_wit_1_street, ed_wit_1_vill, ed_wit_1_mandal;
    TextInputLayout ed_wit_1_district, ed_wit_1_rel_name, ed_wit_1_aadhar;

    TextInputLayout ed_wit_2_name, ed_wit_2_hno, ed_wit_2_street, ed_wit_2_vill, ed_wit_2_mandal;
    TextInputLayout ed_wit_2_district, ed_wit_2_rel_name, ed_wit_2_aadhar;

    TextInputLayout ed_wit_3_name, ed_wit_3_hno, ed_wit_3_street, ed_wit_3_vill, ed_wit_3_mandal;
    TextInputLayout ed_wit_3_district, ed_wit_3_rel_name, ed_wit_3_aadhar;

    private RadioButton rd_yes_divorcee_groom, rd_no_divorcee_groom;
    private TextView txt_groom_court_order_filename;

    /**
     * An empty string here means no court order PDF is attached for the groom;
     * setDivorceeValuesEmptyGroom puts it back to empty.
     */
    private String uploaded_court_order_PDF_groom = "";


    /**
     * Each witness value is trimmed, so a field holding only spaces reads as "". Every layout must
     * wrap an EditText, because getEditText() returns null otherwise and this would throw.
     */
    private void gettingWitness1FromViews() {
        wit_1_name = ed_wit_1_name.getEditText().getText().toString().trim();
        wit_1_hno = ed_wit_1_hno.getEditText().getText().toString().trim();
        wit_1_street = ed_wit_1_street.getEditText().getText().toString().trim();
        wit_1_vill = ed_wit_1_vill.getEditText().getText().toString().trim();
        wit_1_mandal = ed_wit_1_mandal.getEditText().getText().toString().trim();
        wit_1_district = ed_wit_1_district.getEditText().getText().toString().trim();
        wit_1_rel_name = ed_wit_1_rel_name.getEditText().getText().toString().trim();
        wit_1_aadhar = ed_wit_1_aadhar.getEditText().getText().toString().trim();

    }

    private void gettingWitness2FromViews() {
        wit_2_name = ed_wit_2_name.getEditText().getText().toString().trim();
        wit_2_hno = ed_wit_2_hno.getEditText().getText().toString().trim();
        wit_2_street = ed_wit_2_street.getEditText().getText().toString().trim();
        wit_2_vill = ed_wit_2_vill.getEditText().getText().toString().trim();
        wit_2_mandal = ed_wit_2_mandal.getEditText().getText().toString().trim();
        wit_2_district = ed_wit_2_district.getEditText().getText().toString().trim();
        wit_2_rel_name = ed_wit_2_rel_name.getEditText().getText().toString().trim();
        wit_2_aadhar = ed_wit_2_aadhar.getEditText().getText().toString().trim();

    }

    private void gettingWitness3FromViews() {
        wit_3_name = ed_wit_3_name.getEditText().getText().toString().trim();
        wit_3_hno = ed_wit_3_hno.getEditText().getText().toString().trim();
        wit_3_street = ed_wit_3_street.getEditText().getText().toString().trim();
        wit_3_vill = ed_wit_3_vill.getEditText().getText().toString().trim();
        wit_3_mandal = ed_wit_3_mandal.getEditText().getText().toString().trim();
        wit_3_district = ed_wit_3_district.getEditText().getText().toString().trim();
        wit_3_rel_name = ed_wit_3_rel_name.getEditText().getText().toString().trim();
        wit_3_aadhar = ed_wit_3_aadhar.getEditText().getText().toString().trim();
    }

    /**
     * The bride's name is read twice, before and after marriage, from separate inputs.
     */
    private void gettingBrideDataFromViews() {
        name_bride_before = ed_name_bride_before.getEditText().getText().toString().trim();
        name_bride_after = ed_name_bride_after.getEditText().getText().toString().trim();
        caste_bride = ed_caste_bride.getEditText().getText().toString().trim();
        // The date of birth comes from the picker button's label, not from a text input.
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
     * Mirrors gettingBrideDataFromViews, but with the groom's inputs, which carry no _groom
     * suffix.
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
        // A label still reading "Select date" in any letter case means no decree date was picked,
        // so the stored date is "" rather than the placeholder text.
        if (btn_date_of_decree.getText().toString().trim().equalsIgnoreCase("Select date")) {
            date_of_decree_groom = "";
        } else {
            date_of_decree_groom = btn_date_of_decree.getText().toString().trim();
        }
    }

    /**
     * Every value starts as an empty string, so a field that was never read or was reset holds ""
     * and never null.
     */
    String name_groom = "", caste_groom = "", dob_groom = "", profession_groom = "", perm_address_groom = "", present_address_groom = "", groom_religion_groom = "";
    String mobile_groom = "", aadhar_groom = "", father_name_groom = "", mother_name_groom = "", guardian_name_groom = "", guardian_address_groom = "";
    String court_name_groom = "", court_address_groom = "", date_of_decree_groom = "", period_of_decree_groom = "";
    String name_bride_before = "", name_bride_after = "", caste_bride = "", dob_bride = "", profession_bride = "", perm_address_bride = "", present_address_bride = "", bride_religion_bride = "";
    String mobile_bride = "", aadhar_bride = "", father_name_bride = "", mother_name_bride = "", guardian_name_bride = "", guardian_address_bride = "";
    String court_name_bride = "", court_address_bride = "", date_of_decree_bride = "", period_of_decree_bride = "";

    String wit_1_name = "", wit_1_hno = "", wit_1_street = "", wit_1_vill = "", wit_1_mandal = "";
    String wit_1_district = "", wit_1_rel_name = "", wit_1_aadhar = "";

    String wit_2_name = "", wit_2_hno = "", wit_2_street = "", wit_2_vill = "", wit_2_mandal = "";
    String wit_2_district = "", wit_2_rel_name = "", wit_2_aadhar = "";

    String wit_3_name = "", wit_3_hno = "", wit_3_street = "", wit_3_vill = "", wit_3_mandal = "";
    String wit_3_district = "", wit_3_rel_name = "", wit_3_aadhar = "";


    /**
     * Clears both the stored strings and the visible inputs, so a later gettingGroomDataFromViews
     * does not read old court text back. Both radio buttons end up unchecked, leaving the divorcee
     * question unanswered.
     */
    private void setDivorceeValuesEmptyGroom() {
        court_name_groom = "";
        date_of_decree_groom = "";
        period_of_decree_groom = "";
        uploaded_court_order_PDF_groom = "";
        court_address_groom = "";
        ed_court_name.getEditText().setText("");
        ed_court_address.getEditText().setText("");
        rd_yes_divorcee_groom.setChecked(false);
        rd_no_divorcee_groom.setChecked(false);
        txt_groom_court_order_filename.setText("");
    }

    /**
     * Bride counterpart of setDivorceeValuesEmptyGroom; keep the two in step when a divorcee field
     * is added.
     */
    private void setDivorceeValuesEmptyBride() {
        court_name_bride = "";
        date_of_decree_bride = "";
        period_of_decree_bride = "";
        uploaded_court_order_PDF_bride = "";
        court_address_bride = "";
        ed_court_name_bride.getEditText().setText("");
        ed_court_address_bride.getEditText().setText("");
        rd_yes_divorcee_bride.setChecked(false);
        rd_no_divorcee_bride.setChecked(false);
        txt_bride_court_order_filename.setText("");
    }


    private void registerDetails() {
        save_otherDetails();
    }

    private void showFileChooser_GROOM() {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to PDFs that can be opened
        // as a stream.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The request code tells the result handler that the chosen file belongs to the groom.
        startActivityForResult(intent, PICK_PDF_REQUEST_GROOM);
    }

    private void showFileChooser_BRIDE() {
        // The bride picker uses ACTION_GET_CONTENT inside a chooser, unlike the groom's document
        // picker, so the two sides can return different kinds of URI.
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // PICK_PDF_REQUEST_BRIDE must differ from the groom's request code, or a picked file could
        // be stored for the wrong person.
        startActivityForResult(Intent.createChooser(intent, "Select Pdf"), PICK_PDF_REQUEST_BRIDE);
    }

    private RadioButton rd_yes_divorcee_bride, rd_no_divorcee_bride;
    private TextView txt_bride_court_order_filename;

}
