package org.ts.nic.card.hmr_activities;

import android.text.InputType;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;
import org.ts.nic.card.R;

/**
 * Screen for editing a Hindu marriage form. It is split into cards for the groom, the bride, three
 * witnesses, the venue, the rO details and the uploads, and each card has its own cancel and
 * continue controls.
 */
public class Edit_HinduMarriageForm extends AppCompatActivity {

    private TextView toolbar_title;
    private CardView card_groomDetails, card_brideDetails, card_witness1Details, card_witness2Details, card_witness3Details, card_venueDetails, card_rODetails, card_uploadDetails;
    private ImageView img_number1, img_number2, img_number3, img_number4, img_number5, img_number6, img_number7, img_number8;
    private LinearLayoutCompat linear_if_divorcee_bride, linear_if_divorcee_groom;

    private Button btn_dob_groom, btn_dor, btn_register, btn_date_of_marg, btn_upload_bride_court_order, btn_upload_groom_court_order, btn_date_of_decree, btn_dob_bride,
            btn_date_of_decree_bride, btn_age_of_groom, btn_age_of_bride;

    /**
     * These are TextInputLayout containers, not edit fields. Their text has to be read and written
     * through getEditText(), which returns null if the layout wraps no EditText.
     */
    private TextInputLayout ed_religion, ed_name, ed_caste, ed_profession, ed_present_address, ed_permanent_address, ed_mobile, ed_aadhar, ed_father, ed_mother, ed_guadian_name, ed_court_name, ed_court_address,
            ed_guadian_address;
    TextInputLayout ed_address_of_marg;


    private CheckBox chk_if_address_same_groom, chk_if_address_same_bride;

    private TextInputLayout ed_name_bride_before, ed_name_bride_after, ed_caste_bride, ed_profession_bride, ed_permanent_address_bride, ed_present_address_bride, ed_mobile_bride, ed_aadhar_bride,
            ed_father_bride, ed_mother_bride, ed_guadian_name_bride, ed_court_name_bride, ed_court_address_bride, ed_religion_bride,
            ed_guadian_address_bride;

    /**
     * The radio groups come with yes and no buttons for each side. The divorcee groups sit beside
     * linear_if_divorcee_groom and linear_if_divorcee_bride, which hold the divorcee-only inputs
     * such as court name, court address, decree date and court order upload.
     */
    private RadioGroup radio_are_you_groom, radio_are_you_bride, radio_period_divorcee_groom, radio_period_divorcee_bride;
    private RadioButton rd_no_groom, rd_yes_groom, rd_no_bride, rd_yes_bride, rd_no_divorcee_groom, rd_yes_divorcee_groom, rd_no_divorcee_bride, rd_yes_divorcee_bride;

    TextInputLayout ed_wit_1_name, ed_wit_2_name, ed_wit_3_name, ed_wit_1_hno, ed_wit_2_hno, ed_wit_3_hno, ed_wit_1_street, ed_wit_2_street, ed_wit_3_street,
            ed_wit_1_vill, ed_wit_2_vill, ed_wit_3_vill, ed_wit_1_mandal, ed_wit_2_mandal, ed_wit_3_mandal, ed_wit_1_district, ed_wit_2_district, ed_wit_3_district, ed_wit_1_rel_name,
            ed_wit_2_rel_name, ed_wit_3_rel_name, ed_wit_1_aadhar, ed_wit_2_aadhar, ed_wit_3_aadhar;

    private ImageView img_upload_address_proof_wit1, img_upload_address_proof_wit2, img_upload_address_proof_wit3;
    /**
     * The drop-downs are AutoCompleteTextView rather than Spinner. Typing is switched off for each
     * of them in initViews, so a value can only come from the list or from setText.
     */
    private AutoCompleteTextView spin_address_proof_groom, spin_address_proof_bride;

    private ImageView img_upload_age_proof_groom, img_upload_address_proof_groom, img_upload_age_proof_bride, img_upload_address_proof_bride,
            img_upload_marriage_invitation_card, img_upload_marriage_ceremony_photo;

    /* ------------------------------------------------------------------ */

    private void initViews() {
        /** Looks up all views of the form; the drop-down fields take no typed input. */

        linear_if_divorcee_groom = findViewById(R.id.linear_if_divorcee_groom);
        // Call this only after setContentView has inflated the layout that holds these ids.
        // findViewById returns null for an id the current layout lacks. Every field would then
        // stay null, and the first setInputType call below would throw NullPointerException.
        linear_if_divorcee_bride = findViewById(R.id.linear_if_divorcee_bride);
        txt_menu = findViewById(R.id.txt_menu);
        card_groomDetails = findViewById(R.id.card_groomDetails);
        card_brideDetails = findViewById(R.id.card_brideDetails);
        card_witness1Details = findViewById(R.id.card_witness1Details);
        card_witness2Details = findViewById(R.id.card_witness2Details);
        card_witness3Details = findViewById(R.id.card_witness3Details);
        card_venueDetails = findViewById(R.id.card_venueDetails);
        card_rODetails = findViewById(R.id.card_rODetails);
        card_uploadDetails = findViewById(R.id.card_uploadDetails);
        toolbar_title = findViewById(R.id.toolbar_title);
        txt_continue_groom = findViewById(R.id.txt_continue_groom);
        txt_cancel_groom = findViewById(R.id.txt_cancel_groom);
        txt_cancel_bride = findViewById(R.id.txt_cancel_bride);
        txt_continue_bride = findViewById(R.id.txt_continue_bride);
        txt_cancel_witness1 = findViewById(R.id.txt_cancel_wit1);
        txt_continue_witness1 = findViewById(R.id.txt_continue_wit1);
        txt_cancel_witness2 = findViewById(R.id.txt_cancel_wit2);
        txt_continue_witness2 = findViewById(R.id.txt_continue_wit2);
        txt_cancel_witness3 = findViewById(R.id.txt_cancel_wit3);
        txt_continue_witness3 = findViewById(R.id.txt_continue_wit3);
        txt_cancel_venue = findViewById(R.id.txt_cancel_venue);
        txt_continue_venue = findViewById(R.id.txt_continue_venue);
        // The registering office controls are bound to the _ro ids, not _reg ones. A search by
        // field name will not find them in the layout.
        txt_cancel_reg = findViewById(R.id.txt_cancel_ro);
        txt_continue_reg = findViewById(R.id.txt_continue_ro);
        txt_cancel_upload = findViewById(R.id.txt_cancel_upload);
        txt_continue_upload = findViewById(R.id.txt_continue_upload);
        img_number1 = findViewById(R.id.img_number1);
        img_number2 = findViewById(R.id.img_number2);
        img_number3 = findViewById(R.id.img_number3);
        img_number4 = findViewById(R.id.img_number4);
        img_number5 = findViewById(R.id.img_number5);
        img_number6 = findViewById(R.id.img_number6);
        img_number7 = findViewById(R.id.img_number7);
        img_number8 = findViewById(R.id.img_number8);
        // Only 1 to 7 exist here while img_number and txt_ run to 8. Keep these counts in step
        // with the layout when a card is added or removed.
        txt_number1 = findViewById(R.id.txt_number1);
        txt_number2 = findViewById(R.id.txt_number2);
        txt_number3 = findViewById(R.id.txt_number3);
        txt_number4 = findViewById(R.id.txt_number4);
        txt_number5 = findViewById(R.id.txt_number5);
        txt_number6 = findViewById(R.id.txt_number6);
        txt_number7 = findViewById(R.id.txt_number7);
        txt_1 = findViewById(R.id.txt_1);
        txt_2 = findViewById(R.id.txt_2);
        txt_3 = findViewById(R.id.txt_3);
        txt_4 = findViewById(R.id.txt_4);
        txt_5 = findViewById(R.id.txt_5);
        txt_6 = findViewById(R.id.txt_6);
        txt_7 = findViewById(R.id.txt_7);
        txt_8 = findViewById(R.id.txt_8);
        btn_register = findViewById(R.id.btn_register);

        // Groom block. Most groom fields have no suffix, for example ed_name here pairs with
        // ed_name_bride_before below. The guardian field ed_guadian_name is bound to
        // R.id.ed_guardian, so field and id are spelled differently.
        ed_name = findViewById(R.id.ed_name);
        ed_caste = findViewById(R.id.ed_caste);
        ed_profession = findViewById(R.id.ed_profession);
        ed_permanent_address = findViewById(R.id.ed_permanent_address);
        ed_present_address = findViewById(R.id.ed_present_address);
        btn_dob_groom = findViewById(R.id.btn_dob_groom);
        ed_mobile = findViewById(R.id.ed_mobile);
        ed_aadhar = findViewById(R.id.ed_aadhar);
        ed_father = findViewById(R.id.ed_father);
        ed_mother = findViewById(R.id.ed_mother);
        ed_guadian_name = findViewById(R.id.ed_guardian);
        ed_guadian_address = findViewById(R.id.ed_guadian_address);
        ed_court_name = findViewById(R.id.ed_court_name);
        ed_court_address = findViewById(R.id.ed_court_address);
        btn_date_of_decree = findViewById(R.id.btn_date_of_decree);
        chk_if_address_same_groom = findViewById(R.id.chk_if_address_same_groom);
        ed_religion = findViewById(R.id.ed_religion);
        btn_upload_groom_court_order = findViewById(R.id.btn_upload_groom_court_order);
        txt_groom_court_order_filename = findViewById(R.id.txt_groom_court_order_filename);
        // The field names carry _bride but the ids do not. R.id.ed_name_before and
        // R.id.ed_name_after serve the bride's names before and after marriage.
        ed_name_bride_before = findViewById(R.id.ed_name_before);
        ed_name_bride_after = findViewById(R.id.ed_name_after);
        ed_caste_bride = findViewById(R.id.ed_caste_bride);
        ed_profession_bride = findViewById(R.id.ed_profession_bride);
        ed_permanent_address_bride = findViewById(R.id.ed_permanent_address_bride);
        ed_present_address_bride = findViewById(R.id.ed_present_address_bride);
        btn_dob_bride = findViewById(R.id.btn_dob_bride);
        ed_mobile_bride = findViewById(R.id.ed_mobile_bride);
        ed_aadhar_bride = findViewById(R.id.ed_aadhar_bride);
        ed_father_bride = findViewById(R.id.ed_father_bride);
        ed_mother_bride = findViewById(R.id.ed_mother_bride);
        // As with the groom, ed_guadian_name_bride is bound to R.id.ed_guardian_bride, whose
        // spelling differs from the field's.
        ed_guadian_name_bride = findViewById(R.id.ed_guardian_bride);
        ed_guadian_address_bride = findViewById(R.id.ed_guadian_address_bride);
        ed_court_name_bride = findViewById(R.id.ed_court_name_bride);
        ed_court_address_bride = findViewById(R.id.ed_court_address_bride);
        btn_date_of_decree_bride = findViewById(R.id.btn_date_of_decree_bride);
        chk_if_address_same_bride = findViewById(R.id.chk_if_address_same_bride);
        ed_religion_bride = findViewById(R.id.ed_religion_bride);
        btn_upload_bride_court_order = findViewById(R.id.btn_upload_bride_court_order);
        txt_bride_court_order_filename = findViewById(R.id.txt_bride_court_order_filename);
        radio_are_you_groom = findViewById(R.id.radio_are_you_groom);
        rd_no_groom = findViewById(R.id.rd_no_groom);
        rd_yes_groom = findViewById(R.id.rd_yes_groom);
        radio_are_you_bride = findViewById(R.id.radio_are_you_bride);
        rd_no_bride = findViewById(R.id.rd_no_bride);
        rd_yes_bride = findViewById(R.id.rd_yes_bride);
        radio_period_divorcee_groom = findViewById(R.id.radio_period_divorcee_groom);
        rd_no_divorcee_groom = findViewById(R.id.rd_no_divorcee_groom);
        rd_yes_divorcee_groom = findViewById(R.id.rd_yes_divorcee_groom);
        // This group is bound to R.id.radio_period_bride, without "divorcee". The groom's
        // counterpart above uses R.id.radio_period_divorcee_groom.
        radio_period_divorcee_bride = findViewById(R.id.radio_period_bride);
        rd_no_divorcee_bride = findViewById(R.id.rd_no_divorcee_bride);
        rd_yes_divorcee_bride = findViewById(R.id.rd_yes_divorcee_bride);
        // Witness field names start with ed_ but their ids do not. For example, ed_wit_1_name uses
        // R.id.wit_1_name.
        ed_wit_1_name = findViewById(R.id.wit_1_name);
        ed_wit_1_hno = findViewById(R.id.wit_1_hno);
        ed_wit_1_street = findViewById(R.id.wit_1_street);
        ed_wit_1_vill = findViewById(R.id.wit_1_vill);
        ed_wit_1_mandal = findViewById(R.id.wit_1_mandal);
        ed_wit_1_district = findViewById(R.id.wit_1_district);
        ed_wit_2_name = findViewById(R.id.wit_2_name);
        ed_wit_2_hno = findViewById(R.id.wit_2_hno);
        ed_wit_2_street = findViewById(R.id.wit_2_street);
        ed_wit_2_vill = findViewById(R.id.wit_2_vill);
        ed_wit_2_mandal = findViewById(R.id.wit_2_mandal);
        ed_wit_2_district = findViewById(R.id.wit_2_district);
        ed_wit_3_name = findViewById(R.id.wit_3_name);
        ed_wit_3_hno = findViewById(R.id.wit_3_hno);
        ed_wit_3_street = findViewById(R.id.wit_3_street);
        ed_wit_3_vill = findViewById(R.id.wit_3_vill);
        ed_wit_3_mandal = findViewById(R.id.wit_3_mandal);
        ed_wit_3_district = findViewById(R.id.wit_3_district);
        ed_wit_1_rel_name = findViewById(R.id.wit_1_rel_name);
        ed_wit_2_rel_name = findViewById(R.id.wit_2_rel_name);
        ed_wit_3_rel_name = findViewById(R.id.wit_3_rel_name);
        ed_wit_1_aadhar = findViewById(R.id.wit_1_aadhar);
        ed_wit_2_aadhar = findViewById(R.id.wit_2_aadhar);
        ed_wit_3_aadhar = findViewById(R.id.wit_3_aadhar);


        spin_wit_1_son = findViewById(R.id.spin_wit_1_son);
        // TYPE_NULL keeps the soft keyboard closed and blocks typed text, so the field acts as a
        // pick-only drop-down. The call has to follow the lookup on the line above, or it would
        // run on a null field.
        spin_wit_1_son.setInputType(InputType.TYPE_NULL);
        spin_wit_2_son = findViewById(R.id.spin_wit_2_son);
        spin_wit_2_son.setInputType(InputType.TYPE_NULL);
        spin_wit_3_son = findViewById(R.id.spin_wit_3_son);
        spin_wit_3_son.setInputType(InputType.TYPE_NULL);

        spin_address_proof_wit1 = findViewById(R.id.spin_address_proof_wit1);
        spin_address_proof_wit1.setInputType(InputType.TYPE_NULL);
        spin_address_proof_wit2 = findViewById(R.id.spin_address_proof_wit2);
        spin_address_proof_wit2.setInputType(InputType.TYPE_NULL);
        spin_address_proof_wit3 = findViewById(R.id.spin_address_proof_wit3);
        spin_address_proof_wit3.setInputType(InputType.TYPE_NULL);

        // Each witness has a trigger view, an image and a filename view for the address proof. The
        // witness proofs have no size view, unlike the groom, bride and marriage uploads below.
        txt_upload_address_proof_wit1 = findViewById(R.id.txt_upload_address_proof_wit1);
        txt_upload_address_proof_wit2 = findViewById(R.id.txt_upload_address_proof_wit2);
        txt_upload_address_proof_wit3 = findViewById(R.id.txt_upload_address_proof_wit3);
        img_upload_address_proof_wit1 = findViewById(R.id.img_upload_address_proof_wit1);
        img_upload_address_proof_wit2 = findViewById(R.id.img_upload_address_proof_wit2);
        img_upload_address_proof_wit3 = findViewById(R.id.img_upload_address_proof_wit3);
        spin_age_proof_groom = findViewById(R.id.spin_age_proof_groom);
        spin_age_proof_groom.setInputType(InputType.TYPE_NULL);
        spin_address_proof_groom = findViewById(R.id.spin_address_proof_groom);
        spin_address_proof_groom.setInputType(InputType.TYPE_NULL);
        spin_age_proof_bride = findViewById(R.id.spin_age_proof_bride);
        spin_age_proof_bride.setInputType(InputType.TYPE_NULL);
        spin_address_proof_bride = findViewById(R.id.spin_address_proof_bride);
        spin_address_proof_bride.setInputType(InputType.TYPE_NULL);
        txt_upload_age_proof_groom = findViewById(R.id.txt_upload_age_proof_groom);
        txt_upload_address_proof_groom = findViewById(R.id.txt_upload_address_proof_groom);
        txt_upload_age_proof_bride = findViewById(R.id.txt_upload_age_proof_bride);
        txt_upload_address_proof_bride = findViewById(R.id.txt_upload_address_proof_bride);
        txt_upload_marriage_invitation_card = findViewById(R.id.txt_upload_marriage_invitation_card);
        img_upload_age_proof_groom = findViewById(R.id.img_upload_age_proof_groom);
        img_upload_address_proof_groom = findViewById(R.id.img_upload_address_proof_groom);
        img_upload_age_proof_bride = findViewById(R.id.img_upload_age_proof_bride);
        img_upload_address_proof_bride = findViewById(R.id.img_upload_address_proof_bride);
        img_upload_marriage_invitation_card = findViewById(R.id.img_upload_marriage_invitation_card);
        txt_upload_marriage_ceremony_photo = findViewById(R.id.txt_upload_marriage_ceremony_photo);
        img_upload_marriage_ceremony_photo = findViewById(R.id.img_upload_marriage_ceremony_photo);
        txt_address_proof_wit1_filename = findViewById(R.id.txt_address_proof_wit1_filename);
        txt_address_proof_wit2_filename = findViewById(R.id.txt_address_proof_wit2_filename);
        txt_address_proof_wit3_filename = findViewById(R.id.txt_address_proof_wit3_filename);
        txt_age_proof_groom_filename = findViewById(R.id.txt_age_proof_groom_filename);
        txt_address_proof_groom_filename = findViewById(R.id.txt_address_proof_groom_filename);
        txt_age_proof_bride_filename = findViewById(R.id.txt_age_proof_bride_filename);
        txt_address_proof_bride_filename = findViewById(R.id.txt_address_proof_bride_filename);
        txt_marriage_invitation_card_filename = findViewById(R.id.txt_marriage_invitation_card_filename);
        txt_marriage_ceremony_photo_filename = findViewById(R.id.txt_marriage_ceremony_photo_filename);
        btn_dor = findViewById(R.id.btn_dor);
        // District, sub registrar and date of registration are all pick-only. The registration
        // date therefore comes from the drop-down list, while btn_dor is a separate button.
        spin_rgo_district = findViewById(R.id.spin_rgo_district);
        spin_rgo_district.setInputType(InputType.TYPE_NULL);
        spin_rgo_sub_registrar = findViewById(R.id.spin_rgo_sub_registrar);
        spin_rgo_sub_registrar.setInputType(InputType.TYPE_NULL);
        spin_date_of_reg = findViewById(R.id.spin_date_of_reg);
        spin_date_of_reg.setInputType(InputType.TYPE_NULL);
        ed_address_of_marg = findViewById(R.id.ed_address_of_marg);
        btn_date_of_marg = findViewById(R.id.btn_date_of_marg);
        btn_age_of_groom = findViewById(R.id.btn_age_of_groom);
        btn_age_of_bride = findViewById(R.id.btn_age_of_bride);
        // Size views exist only for the six upload items: groom and bride age and address proofs,
        // the invitation card and the ceremony photo.
        txt_age_proof_groom_size = findViewById(R.id.txt_age_proof_groom_size);
        txt_address_proof_groom_size = findViewById(R.id.txt_address_proof_groom_size);
        txt_age_proof_bride_size = findViewById(R.id.txt_age_proof_bride_size);
        txt_address_proof_bride_size = findViewById(R.id.txt_address_proof_bride_size);
        txt_marriage_invitation_card_size = findViewById(R.id.txt_marriage_invitation_card_size);
        txt_marriage_ceremony_photo_size = findViewById(R.id.txt_marriage_ceremony_photo_size);
        txt_groom_file_upload = findViewById(R.id.txt_groom_file_upload);
        txt_bride_file_upload = findViewById(R.id.txt_bride_file_upload);
        txt_wit1_file_upload = findViewById(R.id.txt_wit1_file_upload);
        txt_wit2_file_upload = findViewById(R.id.txt_wit2_file_upload);
        txt_wit3_file_upload = findViewById(R.id.txt_wit3_file_upload);


    }
}
