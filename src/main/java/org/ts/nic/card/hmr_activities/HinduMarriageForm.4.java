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
 * Activity for a marriage registration form split into eight cards: groom, bride, three witnesses,
 * venue, registering office and uploads. All view fields stay null until initViews has run.
 */
public class HinduMarriageForm extends AppCompatActivity {


    /**
     * The eight cards match the eight img_number images declared next, one per form section.
     */
    private CardView card_groomDetails,card_brideDetails,card_witness1Details,card_witness2Details,card_witness3Details,card_venueDetails,card_rODetails,card_uploadDetails;

    private ImageView img_number1,img_number2,img_number3,img_number4,img_number5,img_number6,img_number7,img_number8;
    private Button btn_register;
    private TextView toolbar_title;

    /**
     * Groom inputs. The date of birth uses a Button rather than a text field, so it is never typed
     * in.
     */
    private TextInputLayout ed_name,ed_caste,ed_profession,ed_permanent_address,ed_present_address;
    private Button btn_dob_groom;
    private TextInputLayout ed_mobile,ed_aadhar,ed_father,ed_mother,ed_guadian_name,ed_guadian_address,
            ed_court_name,ed_court_address,ed_religion;
    private Button btn_date_of_decree;
    private CheckBox chk_if_address_same_groom;
    private Button btn_upload_groom_court_order;

    /**
     * Bride inputs keep separate fields for the name before and after marriage.
     */
    private TextInputLayout ed_name_bride_before,ed_name_bride_after,ed_caste_bride,ed_profession_bride,ed_permanent_address_bride,
            ed_present_address_bride;
    private Button btn_dob_bride;
    private TextInputLayout ed_mobile_bride,ed_aadhar_bride,ed_father_bride,ed_mother_bride,ed_guadian_name_bride,ed_guadian_address_bride,
            ed_court_name_bride,ed_court_address_bride,ed_religion_bride;
    private Button btn_date_of_decree_bride;
    private CheckBox chk_if_address_same_bride;
    private Button btn_upload_bride_court_order;
    /**
     * Each yes/no question has a RadioGroup plus both buttons bound separately, so a checked state
     * can be read from either the group or the button.
     */
    private RadioGroup radio_are_you_groom,radio_are_you_bride,radio_period_divorcee_groom,radio_period_divorcee_bride;
    private RadioButton rd_no_groom,rd_yes_groom,rd_no_bride,rd_yes_bride;
    private RadioButton rd_no_divorcee_groom,rd_yes_divorcee_groom,rd_no_divorcee_bride,rd_yes_divorcee_bride;

    /**
     * These containers belong to the divorcee questions. They are bound here alongside the radio
     * groups that control the same section.
     */
    private LinearLayoutCompat linear_if_divorcee_groom,linear_if_divorcee_bride;

    /**
     * The witness fields are package-private, unlike most fields here, so other classes in this
     * package can reach them directly.
     */
    TextInputLayout ed_wit_1_name,ed_wit_1_hno,ed_wit_1_street,ed_wit_1_vill,ed_wit_1_mandal,ed_wit_1_district;
    TextInputLayout ed_wit_2_name,ed_wit_2_hno,ed_wit_2_street,ed_wit_2_vill,ed_wit_2_mandal,ed_wit_2_district;
    TextInputLayout ed_wit_3_name,ed_wit_3_hno,ed_wit_3_street,ed_wit_3_vill,ed_wit_3_mandal,ed_wit_3_district;
    TextInputLayout ed_wit_1_rel_name,ed_wit_2_rel_name,ed_wit_3_rel_name;
    TextInputLayout ed_wit_1_aadhar,ed_wit_2_aadhar,ed_wit_3_aadhar;
    private ImageView img_upload_address_proof_wit1,img_upload_address_proof_wit2,img_upload_address_proof_wit3;

    private AutoCompleteTextView spin_address_proof_groom, spin_address_proof_bride;
    private ImageView img_upload_age_proof_groom, img_upload_address_proof_groom, img_upload_age_proof_bride, img_upload_address_proof_bride, img_upload_marriage_invitation_card;
    private ImageView img_upload_marriage_ceremony_photo;

    private Button btn_dor;

    /**
     * This field is also package-private, unlike the venue buttons declared next to it.
     */
    TextInputLayout ed_address_of_marg;
    private Button btn_date_of_marg,btn_age_of_groom,btn_age_of_bride;


    // Binds the layout views; dropdown fields get no keyboard input.
    private void initViews() {

        // Call this only after the activity's content view is set. Before that, findViewById finds
        // nothing and every field below is left null.
        linear_if_divorcee_groom = findViewById(R.id.linear_if_divorcee_groom);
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
        // The witness fields are named "witness" in Java but "wit" in the layout ids.
        txt_cancel_witness1 = findViewById(R.id.txt_cancel_wit1);
        txt_continue_witness1 = findViewById(R.id.txt_continue_wit1);
        txt_cancel_witness2 = findViewById(R.id.txt_cancel_wit2);
        txt_continue_witness2 = findViewById(R.id.txt_continue_wit2);
        txt_cancel_witness3 = findViewById(R.id.txt_cancel_wit3);
        txt_continue_witness3 = findViewById(R.id.txt_continue_wit3);
        txt_cancel_venue = findViewById(R.id.txt_cancel_venue);
        txt_continue_venue = findViewById(R.id.txt_continue_venue);
        // The registration fields take their ids from the "ro" suffix, matching card_rODetails
        // rather than the field names.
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
        // The field is spelled "guadian" but the id is ed_guardian, while the address field on the
        // next line uses the id ed_guadian_address. A rename must keep each id exactly as the
        // layout spells it.
        ed_guadian_name = findViewById(R.id.ed_guardian);
        ed_guadian_address = findViewById(R.id.ed_guadian_address);
        ed_court_name = findViewById(R.id.ed_court_name);
        ed_court_address = findViewById(R.id.ed_court_address);
        // The decree date is a Button, like the other dates on this form, not a typed field.
        btn_date_of_decree = findViewById(R.id.btn_date_of_decree);
        chk_if_address_same_groom = findViewById(R.id.chk_if_address_same_groom);
        ed_religion = findViewById(R.id.ed_religion);
        // Each court-order upload button has its own filename label, bound right after it.
        btn_upload_groom_court_order = findViewById(R.id.btn_upload_groom_court_order);
        txt_groom_court_order_filename = findViewById(R.id.txt_groom_court_order_filename);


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
        // Same spelling split as for the groom: the name field binds ed_guardian_bride and the
        // address field binds ed_guadian_address_bride.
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

        // Unlike the groom's group, this id has no "divorcee" in it. The field and the id names
        // are not interchangeable.
        radio_period_divorcee_bride = findViewById(R.id.radio_period_bride);
        rd_no_divorcee_bride = findViewById(R.id.rd_no_divorcee_bride);
        rd_yes_divorcee_bride = findViewById(R.id.rd_yes_divorcee_bride);

        // Witness input ids drop the ed_ prefix that the Java fields carry.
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

        // The witness "son" selectors and address-proof selectors are dropdowns, so keyboard input
        // is switched off on each one as soon as it is bound.
        spin_wit_1_son = findViewById(R.id.spin_wit_1_son);
        // setInputType is called straight on the lookup result. If the layout has no view with
        // this id, this line throws a NullPointerException, while a plain binding would only store
        // null. The same holds for every setInputType call below.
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

        txt_upload_address_proof_wit1 = findViewById(R.id.txt_upload_address_proof_wit1);
        txt_upload_address_proof_wit2 = findViewById(R.id.txt_upload_address_proof_wit2);
        txt_upload_address_proof_wit3 = findViewById(R.id.txt_upload_address_proof_wit3);

        img_upload_address_proof_wit1 = findViewById(R.id.img_upload_address_proof_wit1);
        img_upload_address_proof_wit2 = findViewById(R.id.img_upload_address_proof_wit2);
        img_upload_address_proof_wit3 = findViewById(R.id.img_upload_address_proof_wit3);

        // The age-proof and address-proof selectors for groom and bride get the same no-keyboard
        // treatment as the witness dropdowns.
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

        // Upload images pair with the txt_upload labels above, one for each document: groom and
        // bride age and address proof, plus the invitation card.
        img_upload_age_proof_groom = findViewById(R.id.img_upload_age_proof_groom);
        img_upload_address_proof_groom = findViewById(R.id.img_upload_address_proof_groom);
        img_upload_age_proof_bride = findViewById(R.id.img_upload_age_proof_bride);
        img_upload_address_proof_bride = findViewById(R.id.img_upload_address_proof_bride);
        img_upload_marriage_invitation_card = findViewById(R.id.img_upload_marriage_invitation_card);

        txt_upload_marriage_ceremony_photo = findViewById(R.id.txt_upload_marriage_ceremony_photo);
        img_upload_marriage_ceremony_photo = findViewById(R.id.img_upload_marriage_ceremony_photo);

        // Filename labels, one per uploaded document, are bound in the same order as the witness
        // and groom/bride uploads above.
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

        // District, sub-registrar and registration date are all dropdowns and take no typed text.
        spin_rgo_district = findViewById(R.id.spin_rgo_district);
        spin_rgo_district.setInputType(InputType.TYPE_NULL);
        spin_rgo_sub_registrar = findViewById(R.id.spin_rgo_sub_registrar);
        spin_rgo_sub_registrar.setInputType(InputType.TYPE_NULL);
        spin_date_of_reg = findViewById(R.id.spin_date_of_reg);
        spin_date_of_reg.setInputType(InputType.TYPE_NULL);

        ed_address_of_marg = findViewById(R.id.ed_address_of_marg);
        btn_date_of_marg = findViewById(R.id.btn_date_of_marg);

        // The ages of groom and bride are shown on Buttons rather than in text inputs.
        btn_age_of_groom = findViewById(R.id.btn_age_of_groom);
        btn_age_of_bride = findViewById(R.id.btn_age_of_bride);

        // Size labels exist only for the groom, bride, invitation and ceremony-photo uploads, not
        // for the witness proofs.
        txt_age_proof_groom_size = findViewById(R.id.txt_age_proof_groom_size);
        txt_address_proof_groom_size = findViewById(R.id.txt_address_proof_groom_size);
        txt_age_proof_bride_size = findViewById(R.id.txt_age_proof_bride_size);
        txt_address_proof_bride_size = findViewById(R.id.txt_address_proof_bride_size);
        txt_marriage_invitation_card_size = findViewById(R.id.txt_marriage_invitation_card_size);
        txt_marriage_ceremony_photo_size = findViewById(R.id.txt_marriage_ceremony_photo_size);

        // One file-upload label for each person section: groom, bride and the three witnesses.
        txt_groom_file_upload = findViewById(R.id.txt_groom_file_upload);
        txt_bride_file_upload = findViewById(R.id.txt_bride_file_upload);
        txt_wit1_file_upload = findViewById(R.id.txt_wit1_file_upload);
        txt_wit2_file_upload = findViewById(R.id.txt_wit2_file_upload);
        txt_wit3_file_upload = findViewById(R.id.txt_wit3_file_upload);

        txt_findSRO = findViewById(R.id.txt_findSRO);



    }

}
