package org.ts.nic.card.hmr_activities;

import android.app.DatePickerDialog;
import android.database.Cursor;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.ts.nic.card.sqlite.DataBase;

/**
 * Form state for editing a marriage registration. It is split into groom, bride, venue,
 * registration office, upload and three witness cards, each with its own continue and cancel
 * controls.
 */
public class Edit_HinduMarriageForm extends AppCompatActivity {

    PopupWindow mypopupWindow;

    DataBase db;

    private ImageView img_upload_address_proof_groom, img_upload_age_proof_groom, img_upload_address_proof_bride, img_upload_age_proof_bride;
    private ImageView img_upload_marriage_invitation_card, img_upload_marriage_ceremony_photo, img_number1, img_number2, img_number3, img_number4, img_number5, img_number6, img_number7, img_number8;
    private TextView txt_upload_marriage_invitation_card, txt_marriage_invitation_card_filename, txt_marriage_invitation_card_size, txt_upload_marriage_ceremony_photo, txt_marriage_ceremony_photo_filename, txt_marriage_ceremony_photo_size, txt_1, txt_2, txt_3, txt_4, txt_5, txt_6, txt_7, txt_8;
    private TextView txt_upload_address_proof_groom, txt_address_proof_groom_filename, txt_address_proof_groom_size, txt_upload_age_proof_groom, txt_age_proof_groom_filename, txt_age_proof_groom_size;
    private TextView txt_upload_address_proof_bride, txt_address_proof_bride_filename, txt_address_proof_bride_size, txt_upload_age_proof_bride, txt_age_proof_bride_filename, txt_age_proof_bride_size;
    private TextView txt_number1, txt_number2, txt_number3, txt_number4, txt_number5, txt_number6, txt_number7;

    private AutoCompleteTextView spin_age_proof_bride, spin_address_proof_bride, spin_age_proof_groom, spin_address_proof_groom;
    private List<String> list_AgeProofID, list_AgeProofName;
    private List<String> list_AddressProofID, list_AddressProofName;
    private List<String> list_avail_date;

    /**
     * Request codes for camera captures. Together with the gallery codes below and the two PDF
     * codes, every value is unique, so a returned result can be matched to its document slot.
     */
    private static final int Capture_BrideAddress = 170;
    private static final int Capture_BrideAge = 160;
    private static final int Capture_GroomAddress = 150;
    private static final int Capture_GroomAge = 140;

    /**
     * Gallery request codes use the tens from 10 to 90. Camera codes start at 100, so the two
     * ranges do not overlap.
     */
    private static final int GET_IMG_REG_Wit1Address = 10;
    private static final int GET_IMG_REG_Wit2Address = 20;
    private static final int GET_IMG_REG_Wit3Address = 30;
    private static final int GET_IMG_REG_GroomAge = 40;
    private static final int GET_IMG_REG_GroomAddress = 50;
    private static final int GET_IMG_REG_BrideAge = 60;
    private static final int GET_IMG_REG_BrideAddress = 70;
    private static final int Capture_Wit1Address = 100;
    private static final int Capture_Wit2Address = 120;
    private static final int Capture_Wit3Address = 130;
    private static final int GET_IMG_REG_MarriageInvitation = 80;
    private static final int GET_IMG_REG_MarriageCeremony = 90;
    private static final int Capture_MarriageInvitation = 180;
    private static final int Capture_MarriageCeremony = 190;
    /**
     * These ids are compared only against date_cur in the listener, so each must stay distinct
     * from the others.
     */
    static final int DATE_DIALOG_ID = 101;
    static final int DATE_DIALOG_ID_TWO = 202;
    static final int DATE_DIALOG_ID_THREE = 303;
    static final int DATE_DIALOG_ID_FOUR = 404;
    static final int DATE_DIALOG_ID_FIVE = 505;
    static final int DATE_DIALOG_ID_SIX = 606;
    private ImageView img_upload_address_proof_wit1, img_upload_address_proof_wit2, img_upload_address_proof_wit3;


    private TextView txt_upload_address_proof_wit1, txt_address_proof_wit1_filename;
    private TextView txt_upload_address_proof_wit2, txt_address_proof_wit2_filename;
    private TextView txt_upload_address_proof_wit3, txt_address_proof_wit3_filename;


    private AutoCompleteTextView spin_address_proof_wit1, spin_address_proof_wit2, spin_address_proof_wit3;

    private RadioGroup radio_are_you_bride, radio_are_you_groom;
    private RadioButton rd_yes_bride, rd_no_bride;
    private RadioButton rd_yes_groom, rd_no_groom;
    private RadioGroup radio_period_divorcee_bride, radio_period_divorcee_groom;
    private RadioButton rd_yes_divorcee_bride, rd_no_divorcee_bride, rd_yes_divorcee_groom, rd_no_divorcee_groom;

    private CardView card_groomDetails, card_brideDetails, card_venueDetails, card_rODetails, card_uploadDetails, card_witness1Details, card_witness2Details, card_witness3Details;

    private TextView txt_continue_bride, txt_cancel_bride, txt_groom_court_order_filename, txt_groom_file_upload, txt_bride_court_order_filename, txt_bride_file_upload, txt_menu, txt_continue_groom, txt_cancel_groom, txt_continue_venue, txt_cancel_venue, txt_cancel_upload, txt_continue_upload, txt_continue_reg, txt_cancel_reg;
    private TextView txt_continue_witness1, txt_cancel_witness1, txt_continue_witness2, txt_cancel_witness2, txt_continue_witness3, txt_cancel_witness3, txt_wit1_file_upload, txt_wit2_file_upload, txt_wit3_file_upload;

    private Toolbar mToolbar;
    private TextView toolbar_title;

    private LinearLayoutCompat linear_if_divorcee_groom, linear_if_divorcee_bride;

    private Button btn_upload_bride_court_order, btn_upload_groom_court_order;
    private int click_groom = 0;
    private int click_bride = 0;
    private int click_witness1 = 0;
    private int click_witness2 = 0;
    private int click_witness3 = 0;
    private int click_venue = 0;
    private int click_reg = 0;
    private int click_upload = 0;


    private int success_groom = 0;
    private int success_bride = 0;
    private int success_witness1 = 0;
    private int success_witness2 = 0;
    private int success_witness3 = 0;
    private int success_venue = 0;
    private int success_regofc = 0;
    private int successs_upload = 0;

    private CheckBox chk_if_address_same_groom, chk_if_address_same_bride;

    /**
     * The PDF pick codes 1 and 2 sit below every image request code, so court order results stay
     * separate from image results.
     */
    private int PICK_PDF_REQUEST_GROOM = 1;
    private String uploaded_court_order_PDF_groom = "";
    private String uploaded_court_order_PDF_name_groom = "";
    String reg_id_groom = "", name_groom = "", caste_groom = "", dob_groom = "", profession_groom = "", perm_address_groom = "", present_address_groom = "";
    String groom_religion_groom = "", mobile_groom = "", aadhar_groom = "", father_name_groom = "", mother_name_groom = "", guardian_name_groom = "", guardian_address_groom = "";
    String court_name_groom = "", court_address_groom = "", date_of_decree_groom = "", period_of_decree_groom = "", are_you_divorcee_groom = "";

    private int PICK_PDF_REQUEST_BRIDE = 2;
    private String uploaded_court_order_PDF_bride = "";
    private String uploaded_court_order_PDF_name_bride = "";
    String day_str_bride = "", name_bride_before = "", name_bride_after = "", caste_bride = "", dob_bride = "", profession_bride = "", perm_address_bride = "", present_address_bride = "";
    String bride_religion_bride = "", mobile_bride = "", aadhar_bride = "", father_name_bride = "", mother_name_bride = "", guardian_name_bride = "", guardian_address_bride = "";
    String court_name_bride = "", court_address_bride = "", date_of_decree_bride = "", period_of_decree_bride = "", are_you_divorcee_bride = "";

    String wit_1_name = "", wit_1_rel = "", wit_1_hno = "", wit_1_street = "", wit_1_vill = "", wit_1_mandal = "", wit_1_district = "", wit_1_rel_name = "", wit_1_aadhar = "";
    String wit_2_name = "", wit_2_rel = "", wit_2_hno = "", wit_2_street = "", wit_2_vill = "", wit_2_mandal = "", wit_2_district = "", wit_2_rel_name = "", wit_2_aadhar = "";
    String wit_3_name = "", wit_3_rel = "", wit_3_hno = "", wit_3_street = "", wit_3_vill = "", wit_3_mandal = "", wit_3_district = "", wit_3_rel_name = "", wit_3_aadhar = "";

    private String address_proof_wit1_filename = "", address_proof_wit2_filename = "", address_proof_wit3_filename = "", age_proof_groom_filename = "", address_proof_groom_filename = "";
    private String age_proof_bride_filename = "", address_proof_bride_filename = "", marriage_invitation_card_filename = "", marriage_ceremony_photo_filename = "";
    /**
     * Selected positions in the proof type dropdowns, starting at index 0.
     */
    private int spin_address_proof_wit1_pstn = 0, spin_address_proof_wit2_pstn = 0, spin_address_proof_wit3_pstn = 0, spin_age_proof_groom_pstn = 0;
    private int spin_address_proof_groom_pstn = 0, spin_age_proof_bride_pstn = 0, spin_address_proof_bride_pstn = 0;
    /**
     * For each person, the proof name, its code and its uploaded content are kept in parallel
     * fields and must be updated together.
     */
    private String address_proof_wit1 = "", address_proof_wit2 = "", address_proof_wit3 = "", age_proof_groom = "", address_proof_groom = "", age_proof_bride = "", address_proof_bride = "";
    private String address_proof_wit1_code = "", address_proof_wit2_code = "", address_proof_wit3_code = "", age_proof_groom_code = "", address_proof_groom_code = "";
    private String age_proof_bride_code = "", address_proof_bride_code = "";
    private String uploaded_address_proof_wit1 = "", uploaded_address_proof_wit2 = "", uploaded_address_proof_wit3 = "", uploaded_age_proof_groom = "", uploaded_address_proof_groom = "";
    private String uploaded_age_proof_bride = "", uploaded_address_proof_bride = "", uploaded_marriage_invitation_card = "", uploaded_marriage_ceremony_photo = "";

    String isforSRO_flag = "";
    int spin_dist_pstn = 0, spin_sro_pstn = 0, spin_wit1_pstn = 0, spin_wit2_pstn = 0, spin_wit3_pstn = 0;
    String address_of_marg = "", date_of_marg = "", rgo_district = "", rgo_date_of_reg = "", rgo_sub_registrar = "", age_of_groom = "", age_of_bride = "";

    Cursor cur, cur_witness;

    private TextInputLayout ed_name, ed_caste, ed_profession, ed_permanent_address, ed_present_address, ed_religion, ed_mobile, ed_aadhar, ed_father, ed_mother, ed_guadian_name;
    private TextInputLayout ed_guadian_address, ed_court_name, ed_court_address;

    private Button btn_dob_groom, btn_date_of_decree, btn_register, btn_age_of_groom;


    private TextInputLayout ed_name_bride_before, ed_name_bride_after, ed_caste_bride, ed_profession_bride, ed_permanent_address_bride, ed_present_address_bride;
    private TextInputLayout ed_religion_bride, ed_mobile_bride, ed_aadhar_bride, ed_father_bride, ed_mother_bride;
    private TextInputLayout ed_guadian_name_bride, ed_guadian_address_bride, ed_court_name_bride, ed_court_address_bride;

    private Button btn_dob_bride, btn_date_of_decree_bride, btn_age_of_bride;

    AutoCompleteTextView spin_wit_1_son, spin_wit_2_son, spin_wit_3_son;

    TextInputLayout ed_wit_1_name, ed_wit_1_hno, ed_wit_1_street, ed_wit_1_vill, ed_wit_1_mandal, ed_wit_1_district, ed_wit_1_rel_name, ed_wit_1_aadhar;
    TextInputLayout ed_wit_2_name, ed_wit_2_hno, ed_wit_2_street, ed_wit_2_vill, ed_wit_2_mandal, ed_wit_2_district, ed_wit_2_rel_name, ed_wit_2_aadhar;
    TextInputLayout ed_wit_3_name, ed_wit_3_hno, ed_wit_3_street, ed_wit_3_vill, ed_wit_3_mandal, ed_wit_3_district, ed_wit_3_rel_name, ed_wit_3_aadhar;

    Calendar cal_marg_date, cal_dob_grrom, cal_dob_bride;


    AutoCompleteTextView spin_date_of_reg;
    int spin_date_of_reg_pstn;
    AutoCompleteTextView spin_rgo_district, spin_rgo_sub_registrar;

    TextInputLayout ed_address_of_marg;
    private Button btn_date_of_marg, btn_dor;

    /**
     * The witness lists are filled side by side, so the same index in each list describes the same
     * witness.
     */
    ArrayList<String> list_dist_id, list_sro_id, list_w_name,
            list_w_hno, list_w_mandal, list_w_street, list_w_vill, list_w_dist;
    ArrayList<String> list_w_rel_name, list_w_aadhar;

    private Boolean exit = false;

    private int day;
    private int month;
    /**
     * The initial picker year is 1985. With mmonth 0 and mday 1, the other default date works out
     * to 1 January 1985, because the month is zero-based.
     */
    private int year = 1985;
    private int myear = 1985;
    private int mmonth = 0;
    private int mday = 1;

    // Stores the picked date and hands it to the update method of the dialog that was opened
    private DatePickerDialog.OnDateSetListener mDateSetListenerid = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // The parameter year shadows the field, so the field has to be qualified with the
            // outer instance. An unqualified assignment would only change the parameter and leave
            // the field as it was.
            Edit_HinduMarriageForm.this.year = year;
            // DatePicker months are zero-based, so January arrives as 0 and December as 11. The
            // value is stored as given, so anything that displays it must add 1.
            month = monthOfYear;
            day = dayOfMonth;

            // date_cur has to be set to one of the DATE_DIALOG_ID values before the dialog opens.
            // With its default of 0, no branch matches, so the picked date is stored but no field
            // is updated.
            if(date_cur==DATE_DIALOG_ID){
                updateid_Groom();
            } else if (date_cur==DATE_DIALOG_ID_TWO) {
                updateid_2Groom();
            }else if (date_cur==DATE_DIALOG_ID_THREE) {
                updateid_Bride();
            }else if (date_cur==DATE_DIALOG_ID_FOUR) {
                updateid_2Bride();
            }else if (date_cur==DATE_DIALOG_ID_FIVE) {
                updateid_DOM();
            }else if (date_cur==DATE_DIALOG_ID_SIX) {
                updateid_DOR();
            }
        }
    };


    ArrayList<String> list_dist_name, list_sro_name, list_w_relation;
    /**
     * The id and name lists for age and address proofs run in parallel, so a dropdown position
     * indexes both.
     */
    ArrayList<String> list_age_id, list_age_name, list_address_id, list_address_name;

    String imei = "", selected_SRO_CODE = "", selected_dist_code = "";
    ArrayList<String> list_days;
    ArrayList<String> list_months;
    /**
     * The bride and groom age flags start as "N".
     */
    String flag_age_alert = "", flag_bride_age = "N", flag_groom_age = "N";
    SimpleDateFormat sdf;

    /**
     * Records which date dialog is open, so the one shared listener can route the picked date to
     * the right update method.
     */
    int date_cur = 0;

}
