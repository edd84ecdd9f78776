package org.ts.nic.card.hmr_activities;

import android.app.DatePickerDialog;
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
 * Single activity for the whole marriage registration form. Its cards cover the groom, the bride,
 * three witnesses, the venue, the registration office and the document upload.
 */
public class HinduMarriageForm extends AppCompatActivity {

    ////------------------------variable declaration starts here ----------------------////
    private static final int Capture_GroomAge = 140;
    /**
     * Request codes for camera captures. Every code in this class, including the PDF ones below,
     * is a different value. An activity result is matched to its proof field only by its code, so
     * two equal codes would send a result to the wrong field.
     */
    private static final int Capture_GroomAddress = 150;
    private static final int Capture_BrideAge = 160;
    private static final int Capture_BrideAddress = 170;
    private static final int Capture_Wit1Address = 100;
    private static final int Capture_Wit2Address = 120;
    private static final int Capture_Wit3Address = 130;
    /**
     * Request codes for gallery picks of the same proofs. They sit in the tens, apart from the
     * capture codes, and must stay different from both those and the PDF codes.
     */
    private static final int GET_IMG_REG_GroomAge=40;
    private static final int GET_IMG_REG_GroomAddress=50;
    private static final int GET_IMG_REG_BrideAge=60;
    private static final int GET_IMG_REG_BrideAddress=70;
    private static final int GET_IMG_REG_Wit1Address=10;
    private static final int GET_IMG_REG_Wit2Address=20;
    private static final int GET_IMG_REG_Wit3Address=30;
    private static final int GET_IMG_REG_MarriageCeremony=90;
    private static final int GET_IMG_REG_MarriageInvitation=80;

    /**
     * Capture codes for the ceremony photo and the invitation card. They keep the same rule that
     * no request code in this class repeats.
     */
    private static final int Capture_MarriageCeremony = 190;
    private static final int Capture_MarriageInvitation = 180;


    /// declaring databsae variable for databsae local storage
    DataBase db;
    // Toolbar variables
    private Toolbar mToolbar;
    private TextView txt_menu,toolbar_title;

    private TextView txt_findSRO;          /////click here to find your sro
    PopupWindow mypopupWindow;             ////////popup window to show information
    private Button btn_date_of_marg,btn_register;       /////////date of marriage

    TextInputLayout ed_address_of_marg;    /////address of marriage


    // for progressbar purpose step number - to display step status
    private TextView txt_1,txt_2,txt_3,txt_4,txt_5,txt_6,txt_7,txt_8;
    private TextView txt_number1,txt_number2,txt_number3,txt_number4,txt_number5,txt_number6,txt_number7;
    // for progressbar purpose and click purpose - click cancel and continue
    private TextView txt_continue_groom,txt_continue_bride,txt_continue_witness1,txt_continue_witness2,
            txt_continue_witness3,txt_continue_venue,txt_continue_reg,txt_continue_upload;
    private TextView txt_cancel_groom,txt_cancel_bride,txt_cancel_witness1,txt_cancel_witness2,txt_cancel_witness3,txt_cancel_venue,txt_cancel_reg,txt_cancel_upload;
    private ImageView img_number1,img_number2,img_number3,img_number4,img_number5,img_number6,img_number7,img_number8;


    // for Card view
    private CardView card_groomDetails,card_brideDetails,card_witness1Details,card_witness2Details,card_witness3Details,
            card_venueDetails,card_rODetails,card_uploadDetails;


    ///////////Groom Details Fill


    private CheckBox chk_if_address_same_groom;

    private Button btn_dob_groom,btn_age_of_groom;


    private TextInputLayout ed_name,ed_caste,ed_profession,ed_religion,ed_mobile,ed_aadhar,ed_father,ed_mother,
            ed_guadian_name,ed_guadian_address,ed_court_name,ed_court_address,ed_present_address,
            ed_permanent_address;

    private RadioGroup radio_are_you_groom,radio_period_divorcee_groom;

    private RadioButton rd_yes_groom,rd_no_groom,rd_yes_divorcee_groom,rd_no_divorcee_groom;

    private Button btn_dor,btn_date_of_decree;

    Calendar cal_dob_grrom;


    private LinearLayoutCompat linear_if_divorcee_groom;

    ///////////Bride Details Fill starts here from here //////////


    private RadioButton rd_yes_bride,rd_no_bride,rd_yes_divorcee_bride,rd_no_divorcee_bride;
    private TextInputLayout ed_name_bride_before,ed_name_bride_after,ed_caste_bride,ed_profession_bride,
            ed_religion_bride,ed_mobile_bride,ed_aadhar_bride,ed_father_bride,ed_mother_bride,ed_guadian_name_bride,
            ed_guadian_address_bride,ed_court_name_bride,ed_court_address_bride,ed_present_address_bride,
            ed_permanent_address_bride;

    private CheckBox chk_if_address_same_bride;
    private Button btn_dob_bride,btn_age_of_bride,btn_date_of_decree_bride;

    private RadioGroup radio_are_you_bride,radio_period_divorcee_bride;
    private LinearLayoutCompat linear_if_divorcee_bride;

    Calendar cal_dob_bride;

    ///////////Witness Details from here for 3 Witnesses ////////////
    TextInputLayout ed_wit_1_name,ed_wit_1_hno,ed_wit_1_street,ed_wit_1_vill,
            ed_wit_1_mandal,ed_wit_1_district,ed_wit_1_rel_name,ed_wit_1_aadhar;

    /**
     * Relation chooser for witness 1. Its chosen text goes into wit_1_rel, and its position goes
     * into spin_wit1_pstn.
     */
    AutoCompleteTextView spin_wit_1_son;


    TextInputLayout ed_wit_2_name,ed_wit_2_hno,ed_wit_2_street,ed_wit_2_vill,
            ed_wit_2_mandal,ed_wit_2_district,ed_wit_2_rel_name,ed_wit_2_aadhar;
    AutoCompleteTextView spin_wit_2_son;

    TextInputLayout ed_wit_3_name,ed_wit_3_hno,ed_wit_3_street,ed_wit_3_vill,
            ed_wit_3_mandal,ed_wit_3_district,ed_wit_3_rel_name,ed_wit_3_aadhar;

    AutoCompleteTextView spin_wit_3_son;

    private TextView txt_bride_file_upload,txt_groom_file_upload,txt_wit1_file_upload,txt_wit2_file_upload,
            txt_wit3_file_upload;


    //////// activity for fill place of registration

    AutoCompleteTextView spin_rgo_district;
    AutoCompleteTextView spin_rgo_sub_registrar;
    AutoCompleteTextView spin_date_of_reg;
    /**
     * Dates offered for registration, shown in spin_date_of_reg. The picked index goes into
     * spin_date_of_reg_pstn.
     */
    private List<String> list_avail_date;


    //////// Activity for doucuments upload
    private Button btn_upload_bride_court_order,btn_upload_groom_court_order;
    private TextView txt_groom_court_order_filename,txt_bride_court_order_filename;
    ArrayList<String> list_age_id ;
    ArrayList<String> list_age_name ;
    ArrayList<String> list_address_id ;
    ArrayList<String> list_address_name ;
    ArrayList<String> list_sro_id ;
    ArrayList<String> list_sro_name ;
    ArrayList<String> list_dist_id ;
    ArrayList<String> list_dist_name;

    private ImageView img_upload_address_proof_wit1,img_upload_age_proof_groom,img_upload_address_proof_groom,
            img_upload_age_proof_bride,img_upload_address_proof_bride,img_upload_address_proof_wit2,
            img_upload_address_proof_wit3,img_upload_marriage_ceremony_photo,img_upload_marriage_invitation_card;

    private TextView txt_upload_address_proof_wit1,txt_upload_age_proof_groom,txt_upload_address_proof_groom,
            txt_upload_age_proof_bride,txt_upload_address_proof_bride,txt_upload_address_proof_wit2,
            txt_upload_address_proof_wit3,txt_upload_marriage_ceremony_photo,txt_upload_marriage_invitation_card;



    private TextView txt_age_proof_groom_filename,txt_age_proof_groom_size,txt_address_proof_groom_filename,
            txt_address_proof_groom_size,txt_age_proof_bride_filename,txt_age_proof_bride_size,
            txt_address_proof_bride_filename,txt_address_proof_bride_size,txt_address_proof_wit1_filename,
            txt_address_proof_wit2_filename,txt_address_proof_wit3_filename, txt_marriage_invitation_card_filename,
            txt_marriage_ceremony_photo_filename,txt_marriage_invitation_card_size,txt_marriage_ceremony_photo_size;


    private AutoCompleteTextView spin_age_proof_groom,spin_address_proof_groom,spin_age_proof_bride,
            spin_address_proof_bride,spin_address_proof_wit1,spin_address_proof_wit2,spin_address_proof_wit3;





    /**
     * Per-step click counters for the eight cards, all starting at 0.
     */
    private int click_groom=0,click_bride=0,click_witness1=0,click_witness2=0,click_witness3=0,click_venue=0,
            click_reg=0,click_upload=0;

    /**
     * Per-step completion markers, one for each card, all starting at 0.
     */
    private int success_groom=0,success_bride=0,success_witness1=0,success_witness2=0,success_witness3=0,
            success_venue=0,success_regofc=0,successs_upload=0;

    // PDF Upload variables
    int requestCode = 0;


    /**
     * PDF pick codes 1 and 2 are below every image request code, so a returned court order cannot
     * be mistaken for an image proof.
     */
    private int PICK_PDF_REQUEST_GROOM=1;
    /**
     * Starts empty rather than null, so the value can be read before any court order PDF is
     * picked.
     */
    private String uploaded_court_order_PDF_groom="";
    private String uploaded_court_order_PDF_name_groom="";

     //////////////// Final insert Vareiable for Groom's details for insertion //////////////////
    String reg_id_groom="",name_groom="",caste_groom="",dob_groom="",profession_groom="",
    perm_address_groom="",present_address_groom="",groom_religion_groom="",mobile_groom="",
    aadhar_groom="",father_name_groom="",mother_name_groom="",guardian_name_groom="",guardian_address_groom="",
    court_name_groom="",court_address_groom="",date_of_decree_groom="",period_of_decree_groom="",are_you_divorcee_groom="";


    private int PICK_PDF_REQUEST_BRIDE=2;
    private String uploaded_court_order_PDF_bride="";
    private String uploaded_court_order_PDF_name_bride="";

        //////////////// Final insert Vareiable for Bride's details for insertion //////////////////

     String name_bride_before="",name_bride_after="",caste_bride="",
     dob_bride="",profession_bride="",perm_address_bride="",present_address_bride="",
    bride_religion_bride="",mobile_bride="",aadhar_bride="",father_name_bride="",
    mother_name_bride="",guardian_name_bride="",guardian_address_bride="",
            court_name_bride="",court_address_bride="",date_of_decree_bride="",
            period_of_decree_bride="",are_you_divorcee_bride="";


//////////// Final insert variable for witness 1 //////////
     String wit_1_name = "", wit_1_rel = "", wit_1_hno = "", wit_1_street = "", wit_1_vill = "",
            wit_1_mandal = "", wit_1_district = "", wit_1_rel_name = "", wit_1_aadhar = "";

    /////////// Final insert variabel for witness 2 //////////
    String wit_2_name = "", wit_2_rel = "", wit_2_hno = "", wit_2_street = "", wit_2_vill = "",
            wit_2_mandal = "", wit_2_district = "", wit_2_rel_name = "", wit_2_aadhar = "";

    /////////// Final insert variable for witness 3 //////////
    String wit_3_name = "", wit_3_rel = "", wit_3_hno = "", wit_3_street = "", wit_3_vill = "",
            wit_3_mandal = "", wit_3_district = "", wit_3_rel_name = "", wit_3_aadhar = "";

/////////////// upload variabels ///////////////////////
    private String address_proof_wit1="",address_proof_wit2="",address_proof_wit3="",age_proof_groom="",address_proof_groom="",age_proof_bride="",address_proof_bride="",
    address_proof_wit1_code="",address_proof_wit2_code="",address_proof_wit3_code="",age_proof_groom_code="",address_proof_groom_code="",age_proof_bride_code="",address_proof_bride_code="";
    private String uploaded_address_proof_wit1="",uploaded_address_proof_wit2="",uploaded_address_proof_wit3="",
            uploaded_age_proof_groom="",uploaded_address_proof_groom="",uploaded_age_proof_bride="",uploaded_address_proof_bride="";

    private String uploaded_marriage_invitation_card="",uploaded_marriage_ceremony_photo="";


////////////////// Declaring varibabel for submitting the data //////////////////
    String isforSRO_flag="";

    int spin_dist_pstn = 0;               //  getting position of the clicked item in district spinner.
    int spin_sro_pstn = 0;                //  getting position of the clicked item in sro spinner.
    int spin_wit1_pstn=0,spin_wit2_pstn=0,spin_wit3_pstn=0;
    /**
     * Positions start at 0, the first entry of each list, until an item is clicked.
     */
    int spin_date_of_reg_pstn=0;

    String address_of_marg="";
    String date_of_marg="";
    String rgo_district="";
    String rgo_date_of_reg="";
    String rgo_sub_registrar="";
    String age_of_groom="";
    String age_of_bride="";

    /**
     * Codes of the chosen sub-registrar office and district. They stay empty until a choice is
     * made in the matching spinner.
     */
    String selected_SRO_CODE ="";
    String selected_dist_code ="";

    String flag_bride_age="N";
    String flag_groom_age="N";
    /**
     * Holds which date dialog is open, and must be set to one of the DATE_DIALOG_ID values before
     * a picker is shown. It starts at 0, which matches none of them, so a date picked while it is
     * 0 is stored but not sent to any field.
     */
    int date_cur=0;



    Calendar cal_marg_date;
    SimpleDateFormat sdf;

    private Boolean exit = false;

    /**
     * Default picker date is 1 January 1985. Months are zero-based as in Calendar, so mmonth 0 is
     * January.
     */
    private int year = 1985;

    private int myear = 1985;
    private int mmonth = 0;
    private int mday = 1;
    private int month,day;


    /**
     * These ids are only compared with date_cur in the shared listener. Each must differ from the
     * others and from 0.
     */
    static final int DATE_DIALOG_ID = 101;

    static final int DATE_DIALOG_ID_TWO = 202;
    static final int DATE_DIALOG_ID_THREE = 303;
    static final int DATE_DIALOG_ID_FOUR = 404;
    static final int DATE_DIALOG_ID_FIVE = 505;
    static final int DATE_DIALOG_ID_SIX = 606;

    ////////// shared date picker callback, dispatched to the right field by date_cur //////////
    private DatePickerDialog.OnDateSetListener mDateSetListenerid = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int y,int m, int d) {
            // The picked date is kept in the fields before the dispatch below. DatePicker gives
            // the month zero-based, so 15 March 1990 arrives as y=1990, m=2, d=15.
            year = y;
            month = m;
            day = d;

            // One listener serves all six date dialogs, and date_cur decides which field gets the
            // date. A dialog opened without setting date_cur first would update whichever field
            // was chosen last.
            if(date_cur==DATE_DIALOG_ID) {
                updateid_Groom();
            }else if(date_cur==DATE_DIALOG_ID_TWO){
                updateid_2Groom();
            } else if(date_cur==DATE_DIALOG_ID_THREE){
                updateid_Bride();
            } else if(date_cur==DATE_DIALOG_ID_FOUR){
                updateid_2Bride();
            } else if(date_cur==DATE_DIALOG_ID_FIVE){
                updateid_DOM();
            } else if(date_cur==DATE_DIALOG_ID_SIX){
                updateid_DOR();
            }
        }
    };

    }
