/*
 * Runs the whole marriage-registration entry screen as one activity. It walks the user through
 * eight cards and stores the result locally before opening ConfirmDetails. On creation it wipes
 * the four local detail tables and attaches a text watcher or item listener to almost every input,
 * so member strings track what was typed. It also starts a chain of server lookups: address-proof
 * types, then districts; picking a district loads that district's offices and then the age-proof
 * types. Each card's continue action copies and validates its inputs and sets a success flag, and
 * the register path refuses to save unless all eight flags are set. Camera, gallery and PDF picks
 * return through onActivityResult as encoded strings, and one date listener serves six pickers,
 * routed by date_cur.
 */
package org.ts.nic.card.hmr_activities;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.hmr_dashboard.HinduMarriage;
import org.ts.nic.card.home_frag_activities.Dashboard;
import org.ts.nic.card.home_frag_activities.NewDashboard_OnlineeChallanPayment;
import org.ts.nic.card.home_frag_activities.eChallanStatus;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.AjaxSqlValidation;
import org.ts.nic.card.utilities.FilePath;
import org.ts.nic.card.utilities.Utility;

/**
 * Single activity for the whole marriage registration form. Its cards cover the groom, the bride,
 * three witnesses, the venue, the registration office and the document upload.
 *
 * Eight-step registration form: groom, bride, three witnesses, venue, registration office and
 * uploads. Each step has a card, a numbered indicator, a continue action and a cancel action.
 * Entered values are kept in member strings that the text watchers and dropdown listeners update.
 * A step's success flag becomes 1 only when its continue action passes validation. In this class
 * the register button is made visible only after the upload step passes.
 *
 * Form screen that collects groom, bride and three witness details. The gettingXFromViews methods
 * copy the input widgets into the plain String fields below.
 *
 * Activity for a marriage registration form split into eight cards: groom, bride, three witnesses,
 * venue, registering office and uploads. All view fields stay null until initViews has run.
 *
 * Form activity that gathers groom, bride, witness, venue and registration-office details, stores
 * them in the local DataBase keyed by reg_id_groom, and then opens ConfirmDetails.
 *
 * Validation routines for the bride and for the two witnesses: each routine
 * checks its inputs in order, focuses and flags the first bad field, or shows
 * an alert, and reports whether the section may be submitted.
 *
 * Form screen for a Hindu marriage application. The date pickers write into shared year/month/day
 * fields, and each date method (showGroomDob, showMarriageDate and the rest) copies those fields
 * onto its own button. The validate_ methods check one section each; on the first failure they
 * show an error and return false.
 *
 * Activity that collects documents for a Hindu marriage form: two PDFs (one for the groom, one for
 * the bride) and nine images. Each is held as an encoded string, and an empty string in any
 * uploaded_* field means that slot has no accepted file.
 */
// Background tasks that load the SRO, district, age-proof and address-proof lists
// from the server, store them locally and fill the spinners.
public class HinduMarriageForm extends AppCompatActivity {

    ////------------------------variable declaration starts here ----------------------////
    private static final int Capture_GroomAge = 140;
    /**
     * A camera result is routed on its request code and RESULT_OK alone, then read from the "data"
     * extra. A gallery result also needs a non-null data URI. That difference is why each upload
     * slot keeps one Capture_ code and one GET_IMG_REG_ code instead of sharing a single value.
     */
    private static final int Capture_GroomAddress = 150;
    private static final int Capture_BrideAge = 160;
    private static final int Capture_BrideAddress = 170;
    private static final int Capture_Wit1Address = 100;
    private static final int Capture_Wit2Address = 120;
    private static final int Capture_Wit3Address = 130;
    /**
     * Gallery codes are passed to openGallery, which hands them to startActivityForResult. The
     * same value comes back unchanged in onActivityResult and selects the image method that
     * receives the decoded bitmap; for example 40 leads to imageGroomAge and 70 to
     * imageBrideAddress.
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
     * The two marriage photo slots use the same camera/gallery pairing as the proofs: 180 with 80
     * for the invitation card, and 190 with 90 for the ceremony photo. Changing one value in a
     * pair without the matching branch in onActivityResult would drop that slot's results
     * silently.
     */
    private static final int Capture_MarriageCeremony = 190;
    private static final int Capture_MarriageInvitation = 180;


    /// declaring databsae variable for databsae local storage
    DataBase db;
    // Toolbar variables
    private Toolbar mToolbar;
    /**
     * toolbar_title is looked up in initViews and again in onCreate, just before its text is set
     * to the hmr_title string. txt_menu is the label that opens the navigation popup built by
     * setPopUpWindow.
     */
    private TextView txt_menu,toolbar_title;

    /**
     * Tapping txt_findSRO opens a dialog that holds a WebView showing the office jurisdiction
     * page.
     */
    private TextView txt_findSRO;          /////click here to find your sro
    /**
     * Created by setPopUpWindow during onCreate. onDestroy reads it directly, so it has to exist
     * for the whole life of the activity.
     */
    PopupWindow mypopupWindow;             ////////popup window to show information
    /**
     * btn_date_of_marg shows the picked marriage date; showMarriageDate writes the text and then
     * copies it into date_of_marg. btn_register hands over to registerDetails, which runs the
     * submit checks.
     */
    private Button btn_date_of_marg,btn_register;       /////////date of marriage

    /**
     * Venue address input. Its watcher copies the trimmed text into address_of_marg only when the
     * address pattern passes, and ifProceed reads the field itself again just before saving.
     */
    TextInputLayout ed_address_of_marg;    /////address of marriage


    // for progressbar purpose step number - to display step status
    private TextView txt_1,txt_2,txt_3,txt_4,txt_5,txt_6,txt_7,txt_8;
    /**
     * There are eight step labels but only seven coloured bars. The upload step (8) is therefore
     * shown only through img_number8 and txt_8, and no code that recolours steps touches a bar for
     * it.
     */
    private TextView txt_number1,txt_number2,txt_number3,txt_number4,txt_number5,txt_number6,txt_number7;
    // for progressbar purpose and click purpose - click cancel and continue
    private TextView txt_continue_groom,txt_continue_bride,txt_continue_witness1,txt_continue_witness2,
            txt_continue_witness3,txt_continue_venue,txt_continue_reg,txt_continue_upload;
    /**
     * Every cancel action, on any card, opens HinduMarriage and finishes this activity. Nothing
     * typed so far is saved, because the database inserts happen only in ifProceed.
     */
    private TextView txt_cancel_groom,txt_cancel_bride,txt_cancel_witness1,txt_cancel_witness2,txt_cancel_witness3,txt_cancel_venue,txt_cancel_reg,txt_cancel_upload;
    /**
     * Each number image also works as a toggle. Its click listener hides all cards through
     * settingViewsOnClick, then shows or hides its own card depending on the matching click_ flag.
     */
    private ImageView img_number1,img_number2,img_number3,img_number4,img_number5,img_number6,img_number7,img_number8;


    // for Card view
    private CardView card_groomDetails,card_brideDetails,card_witness1Details,card_witness2Details,card_witness3Details,
            card_venueDetails,card_rODetails,card_uploadDetails;


    ///////////Groom Details Fill


    private CheckBox chk_if_address_same_groom;

    /**
     * btn_dob_groom's text is the groom's date of birth. gettingGroomDataFromViews copies it into
     * dob_groom, and showMarriageDate parses that copy with the dd/MM/yyyy pattern.
     * btn_age_of_groom only displays the age derived from it at the marriage date.
     */
    private Button btn_dob_groom,btn_age_of_groom;


    /**
     * Groom text inputs, one per column of the groom row. Each has its own watcher in onCreate,
     * and gettingGroomDataFromViews reads all of them again on continue and at submit.
     */
    private TextInputLayout ed_name,ed_caste,ed_profession,ed_religion,ed_mobile,ed_aadhar,ed_father,ed_mother,
            ed_guadian_name,ed_guadian_address,ed_court_name,ed_court_address,ed_present_address,
            ed_permanent_address;

    /**
     * radio_are_you_groom sets are_you_divorcee_groom to "Y" or "N" and shows or hides the court
     * section. radio_period_divorcee_groom sets period_of_decree_groom the same way.
     */
    private RadioGroup radio_are_you_groom,radio_period_divorcee_groom;

    /**
     * The two period buttons are unchecked by setDivorceeValuesEmptyGroom whenever the divorcee
     * answer changes, so a period answer given under "Y" never carries over.
     */
    private RadioButton rd_yes_groom,rd_no_groom,rd_yes_divorcee_groom,rd_no_divorcee_groom;

    /**
     * btn_dor is the manual registration-date button used when the stored SRO flag is "1".
     * btn_date_of_decree holds the groom's decree date; if its text reads "Select date",
     * gettingGroomDataFromViews stores no date.
     */
    private Button btn_dor,btn_date_of_decree;

    /**
     * Rebuilt on every marriage-date pick. If dob_groom cannot be parsed, this Calendar keeps the
     * current time, and the groom's age is then measured from now to the marriage date.
     */
    Calendar cal_dob_grrom;


    /**
     * Container for the groom's court fields. Only the "yes" divorcee choice makes it visible, and
     * the "no" choice hides it again.
     */
    private LinearLayoutCompat linear_if_divorcee_groom;

    ///////////Bride Details Fill starts here from here //////////


    private RadioButton rd_yes_bride,rd_no_bride,rd_yes_divorcee_bride,rd_no_divorcee_bride;
    /* region BRIDE */
    private TextInputLayout ed_name_bride_before,ed_name_bride_after,ed_caste_bride,ed_profession_bride,
            ed_religion_bride,ed_mobile_bride,ed_aadhar_bride,ed_father_bride,ed_mother_bride,ed_guadian_name_bride,
            ed_guadian_address_bride,ed_court_name_bride,ed_court_address_bride,ed_present_address_bride,
            ed_permanent_address_bride;

    /**
     * Ticking it copies the bride's permanent address into the present-address field at that
     * moment; unticking empties the present-address field.
     */
    private CheckBox chk_if_address_same_bride;
    /**
     * Bride date buttons. The birth-date text goes into dob_bride, and the decree text goes into
     * date_of_decree_bride unless it reads "Select date". btn_age_of_bride displays the age
     * computed when the marriage date is picked.
     */
    private Button btn_dob_bride,btn_age_of_bride,btn_date_of_decree_bride;

    /**
     * Bride counterparts of the groom radio groups, writing are_you_divorcee_bride and
     * period_of_decree_bride.
     */
    private RadioGroup radio_are_you_bride,radio_period_divorcee_bride;
    /**
     * Holds the bride's court fields and is visible only after the "yes" divorcee choice.
     */
    private LinearLayoutCompat linear_if_divorcee_bride;

    /**
     * Calendar for the bride's date of birth, built in showMarriageDate from dob_bride. It stays
     * at the current time when that text does not parse.
     */
    Calendar cal_dob_bride;

    ///////////Witness Details from here for 3 Witnesses ////////////
    /**
     * The witness fields are package-private, unlike most fields here, so other classes in this
     * package can reach them directly.
     * Witness inputs, one set per witness. Each witness routine reads only its own set plus the
     * matching String fields declared below.
     */
    TextInputLayout ed_wit_1_name,ed_wit_1_hno,ed_wit_1_street,ed_wit_1_vill,
            ed_wit_1_mandal,ed_wit_1_district,ed_wit_1_rel_name,ed_wit_1_aadhar;

    /**
     * Relation dropdown for the first witness. It shares one adapter with the other two witnesses,
     * and initViews turns off keyboard input so the value comes only from the list.
     */
    AutoCompleteTextView spin_wit_1_son;


    /**
     * Second-witness inputs, mirrored by the wit_2_* strings. validate_Witness2 checks them in the
     * same order as the first witness.
     */
    TextInputLayout ed_wit_2_name,ed_wit_2_hno,ed_wit_2_street,ed_wit_2_vill,
            ed_wit_2_mandal,ed_wit_2_district,ed_wit_2_rel_name,ed_wit_2_aadhar;
    /**
     * Relation dropdown for witness 2; its item listener fills wit_2_rel and spin_wit2_pstn.
     */
    AutoCompleteTextView spin_wit_2_son;

    /**
     * Third-witness inputs, read by gettingWitness3FromViews and checked by validate_Witness3.
     */
    TextInputLayout ed_wit_3_name,ed_wit_3_hno,ed_wit_3_street,ed_wit_3_vill,
            ed_wit_3_mandal,ed_wit_3_district,ed_wit_3_rel_name,ed_wit_3_aadhar;

    /**
     * Relation dropdown for witness 3, feeding wit_3_rel.
     */
    AutoCompleteTextView spin_wit_3_son;

    /**
     * Status labels under the two court-order PDF pickers and the three witness proofs. After an
     * accepted pick they read "File uploaded successfully." or "Image uploaded successfully.", and
     * on rejection they are emptied.
     */
    private TextView txt_bride_file_upload,txt_groom_file_upload,txt_wit1_file_upload,txt_wit2_file_upload,
            txt_wit3_file_upload;


    //////// activity for fill place of registration

    AutoCompleteTextView spin_rgo_district;
    /**
     * The office dropdown is refilled by AsyncTask_SROList after each district pick. The district
     * listener clears its text first.
     */
    AutoCompleteTextView spin_rgo_sub_registrar;
    /**
     * Registration-date dropdown filled with server slots. It is shown only when the SRO flag is
     * "0"; otherwise btn_dor takes its place.
     */
    AutoCompleteTextView spin_date_of_reg;
    /**
     * Null until AsyncTask_call_AvailDates succeeds. Index 0 is always "Select", so the date
     * listener copies only positions above 0.
     */
    private List<String> list_avail_date;


    //////// Activity for doucuments upload
    private Button btn_upload_bride_court_order,btn_upload_groom_court_order;
    /**
     * Filename labels for the court-order PDFs. On acceptance they show the last path segment;
     * setDivorceeValuesEmpty* and rejected picks clear them.
     */
    private TextView txt_groom_court_order_filename,txt_bride_court_order_filename;
    /**
     * Parallel id and name lists for each master list: position i in a name list matches position
     * i in its id list. Index 0 is the "0"/"Select" placeholder, added before the server rows.
     */
    ArrayList<String> list_age_id ;
    ArrayList<String> list_age_name ;
    ArrayList<String> list_address_id ;
    ArrayList<String> list_address_name ;
    /**
     * These lists stay null until the matching background task succeeds, so any listener that
     * indexes them depends on that task having run first.
     */
    ArrayList<String> list_sro_id ;
    ArrayList<String> list_sro_name ;
    ArrayList<String> list_dist_id ;
    ArrayList<String> list_dist_name;

    /**
     * Preview images for the nine upload slots. An accepted pick shows the bitmap; a rejected one
     * clears it.
     */
    private ImageView img_upload_address_proof_wit1,img_upload_age_proof_groom,img_upload_address_proof_groom,
            img_upload_age_proof_bride,img_upload_address_proof_bride,img_upload_address_proof_wit2,
            img_upload_address_proof_wit3,img_upload_marriage_ceremony_photo,img_upload_marriage_invitation_card;

    /**
     * Tappable labels that open the camera/gallery popup, one per upload slot.
     */
    private TextView txt_upload_address_proof_wit1,txt_upload_age_proof_groom,txt_upload_address_proof_groom,
            txt_upload_age_proof_bride,txt_upload_address_proof_bride,txt_upload_address_proof_wit2,
            txt_upload_address_proof_wit3,txt_upload_marriage_ceremony_photo,txt_upload_marriage_invitation_card;



    /**
     * Filename labels are hidden on acceptance but keep the file name as text. ifProceed and the
     * Spin_Positions preferences read that text back. For a camera shot the path is empty, so the
     * stored name is empty too.
     */
    private TextView txt_age_proof_groom_filename,txt_age_proof_groom_size,txt_address_proof_groom_filename,
            txt_address_proof_groom_size,txt_age_proof_bride_filename,txt_age_proof_bride_size,
            txt_address_proof_bride_filename,txt_address_proof_bride_size,txt_address_proof_wit1_filename,
            txt_address_proof_wit2_filename,txt_address_proof_wit3_filename, txt_marriage_invitation_card_filename,
            txt_marriage_ceremony_photo_filename,txt_marriage_invitation_card_size,txt_marriage_ceremony_photo_size;


    /**
     * Proof-type dropdowns. The two age ones are filled by AsyncTask_AgeDocList and the five
     * address ones by AsyncTask_AddressDocList. All have keyboard input disabled in initViews.
     */
    private AutoCompleteTextView spin_age_proof_groom,spin_address_proof_groom,spin_age_proof_bride,
            spin_address_proof_bride,spin_address_proof_wit1,spin_address_proof_wit2,spin_address_proof_wit3;





    /**
     * Open/closed toggles for the number images: 1 means the last tap on that image opened its
     * card. Only that image's own listener changes its flag; other indicators leave it alone.
     */
    private int click_groom=0,click_bride=0,click_witness1=0,click_witness2=0,click_witness3=0,click_venue=0,
            click_reg=0,click_upload=0;

    //  flags
    /**
     * Per-step completion markers, one for each card, all starting at 0.
     * Step flags read by settingViewsOnClick: 1 means done, anything else shows the step as
     * pending; they start at 0.
     */
    private int success_groom=0,success_bride=0,success_witness1=0,success_witness2=0,success_witness3=0,
            success_venue=0,success_regofc=0,successs_upload=0;

    // PDF Upload variables
    int requestCode = 0;


    /**
     * PDF pick codes 1 and 2 are below every image request code, so a returned court order cannot
     * be mistaken for an image proof.
     * Request codes 1 and 2 are for the PDF pickers. They must stay distinct from the image codes
     * in onActivityResult (10 to 90 for gallery picks, 100 and 120 to 190 for camera shots), or a
     * result would be routed to the wrong slot.
     */
    private int PICK_PDF_REQUEST_GROOM=1;
    //////////////////Groom Details
    /**
     * Starts empty rather than null, so the value can be read before any court order PDF is
     * picked.
     * An empty string here means no court order PDF is attached for the groom;
     * setDivorceeValuesEmptyGroom puts it back to empty.
     * Encoded content of the groom's PDF. It is reset to "" whenever the pick throws or exceeds
     * the size limit.
     */
    private String uploaded_court_order_PDF_groom="";
    /**
     * Last path segment of the accepted groom PDF. It is saved next to the encoded content in the
     * groom row and emptied together with it on any failed or oversized pick.
     */
    private String uploaded_court_order_PDF_name_groom="";

     //////////////// Final insert Vareiable for Groom's details for insertion //////////////////
    String reg_id_groom="",name_groom="",caste_groom="",dob_groom="",profession_groom="",
    perm_address_groom="",present_address_groom="",groom_religion_groom="",mobile_groom="",
    aadhar_groom="",father_name_groom="",mother_name_groom="",guardian_name_groom="",guardian_address_groom="",
    court_name_groom="",court_address_groom="",date_of_decree_groom="",period_of_decree_groom="",are_you_divorcee_groom="";


    /**
     * Request code sent by showFileChooser_BRIDE and matched in onActivityResult to reach the
     * bride PDF branch.
     */
    private int PICK_PDF_REQUEST_BRIDE=2;
    //////////////////Bride Details
    private String uploaded_court_order_PDF_bride="";
    /**
     * File name of the accepted bride PDF, emptied whenever the bride content is emptied.
     */
    private String uploaded_court_order_PDF_name_bride="";

        //////////////// Final insert Vareiable for Bride's details for insertion //////////////////

    /**
     * dob_bride:
     * Holds either the chosen date or the placeholder label "Date Of Birth (DD-MM-YYYY)"; both the
     * label and empty count as unset.
     * mobile_bride, aadhar_bride:
     * These hold the values checked for mobile and Aadhar, apart from the text fields, so they
     * must be filled before validation runs.
     * are_you_divorcee_bride:
     * Must be non-empty to pass. "Y" marks a divorcee and brings in the court checks.
     */
     String name_bride_before="",name_bride_after="",caste_bride="",
     dob_bride="",profession_bride="",perm_address_bride="",present_address_bride="",
    bride_religion_bride="",mobile_bride="",aadhar_bride="",father_name_bride="",
    mother_name_bride="",guardian_name_bride="",guardian_address_bride="",
            court_name_bride="",court_address_bride="",date_of_decree_bride="",
            period_of_decree_bride="",are_you_divorcee_bride="";


//////////// Final insert variable for witness 1 //////////
    ////////////////////////////////Witness1
     String wit_1_name = "", wit_1_rel = "", wit_1_hno = "", wit_1_street = "", wit_1_vill = "",
            wit_1_mandal = "", wit_1_district = "", wit_1_rel_name = "", wit_1_aadhar = "";

    /////////// Final insert variabel for witness 2 //////////
    ////////////////////////////////Witness2
    String wit_2_name = "", wit_2_rel = "", wit_2_hno = "", wit_2_street = "", wit_2_vill = "",
            wit_2_mandal = "", wit_2_district = "", wit_2_rel_name = "", wit_2_aadhar = "";

    /////////// Final insert variable for witness 3 //////////
    ////////////////////////////////Witness3
    String wit_3_name = "", wit_3_rel = "", wit_3_hno = "", wit_3_street = "", wit_3_vill = "",
            wit_3_mandal = "", wit_3_district = "", wit_3_rel_name = "", wit_3_aadhar = "";

/////////////// upload variabels ///////////////////////
    private String address_proof_wit1="",address_proof_wit2="",address_proof_wit3="",age_proof_groom="",address_proof_groom="",age_proof_bride="",address_proof_bride="",
    address_proof_wit1_code="",address_proof_wit2_code="",address_proof_wit3_code="",age_proof_groom_code="",address_proof_groom_code="",age_proof_bride_code="",address_proof_bride_code="";
    /**
     * uploaded_address_proof_wit1, uploaded_address_proof_wit2:
     * Must be non-empty for the witness to pass; its contents are not inspected here.
     * Encoded address-proof images of the three witnesses. An empty string means none has been
     * accepted.
     * Encoded age and address proofs of the groom, and of the bride below. Each is cleared on
     * rejection or error.
     */
    private String uploaded_address_proof_wit1="",uploaded_address_proof_wit2="",uploaded_address_proof_wit3="",
            uploaded_age_proof_groom="",uploaded_address_proof_groom="",uploaded_age_proof_bride="",uploaded_address_proof_bride="";

    /**
     * Encoded marriage invitation card and ceremony photo. validate_Upload requires both to be
     * non-empty, and ifProceed stores each one joined with its file name by "##".
     */
    private String uploaded_marriage_invitation_card="",uploaded_marriage_ceremony_photo="";


////////////////// Declaring varibabel for submitting the data //////////////////
    String isforSRO_flag="";

    /**
     * Tapped positions in the office lists; the later steps rely on the codes and names looked up
     * at these positions.
     */
    int spin_dist_pstn = 0;               //  getting position of the clicked item in district spinner.
    int spin_sro_pstn = 0;                //  getting position of the clicked item in sro spinner.
    /**
     * Last chosen relation positions for the three witnesses, written as strings into
     * Spin_Positions by ifProceed.
     */
    int spin_wit1_pstn=0,spin_wit2_pstn=0,spin_wit3_pstn=0;
    /**
     * Tapped position in the registration-slot list.
     */
    int spin_date_of_reg_pstn=0;

    /**
     * Venue address as last accepted by its watcher. ifProceed overwrites it from the field before
     * the insert.
     */
    String address_of_marg="";
    /**
     * Marriage date in the day/month/year order that showMarriageDate writes. save_otherDetails
     * parses it with dd/MM/yyyy to compare it with the registration date.
     */
    String date_of_marg="";
    /**
     * District name chosen from the list. validate_Register rejects it while it is empty,
     * "District" or "select".
     */
    String rgo_district="";
    /**
     * Registration date. It comes from the slot dropdown or, when the SRO flag is "1", from
     * btn_dor.
     */
    String rgo_date_of_reg="";
    /**
     * Sub-registrar office name. The district listener clears it whenever a new district is
     * picked.
     */
    String rgo_sub_registrar="";
    /**
     * Age strings returned by Utility.getAge at the marriage-date pick. save_otherDetails parses
     * them with Integer.parseInt and skips its age checks when a string is empty.
     */
    String age_of_groom="";
    String age_of_bride="";

    /**
     * Codes paired with rgo_sub_registrar and rgo_district, taken from the id lists at the same
     * position as the picked name.
     */
    String selected_SRO_CODE ="";
    String selected_dist_code ="";

    /**
     * Age-warning acknowledgements. Each is "N" until the user confirms the matching under-age
     * dialog, then "Y". They are saved together as groom##bride, for example "Y##N".
     */
    String flag_bride_age="N";
    String flag_groom_age="N";
    /**
     * Id of the date picker currently open. Each date button sets it before showDialog, and the
     * shared listener reads it to choose the target field.
     */
    int date_cur=0;



    /**
     * Marriage-date Calendar and the English-locale dd/MM/yyyy formatter, both created in
     * showMarriageDate.
     */
    Calendar cal_marg_date;
    SimpleDateFormat sdf;

    /**
     * True for three seconds after a first back press; a second press inside that window leaves
     * the form.
     */
    private Boolean exit = false;

    /**
     * Default picker date is 1 January 1985. Months are zero-based as in Calendar, so mmonth 0 is
     * January.
     * Pickers open on myear/mmonth/mday, which start at 1 January 1985 because mmonth is 0-based.
     * Dialogs DATE_DIALOG_ID_FIVE and DATE_DIALOG_ID_SIX also clamp to these values.
     */
    private int year = 1985;

    /**
     * onCreate overwrites myear, mmonth and mday with today's date. Pickers therefore open on the
     * current day, and the marriage and registration pickers clamp around it.
     */
    private int myear = 1985;
    private int mmonth = 0;
    private int mday = 1;
    /**
     * Filled by the date listener from the picked date. month is zero-based, so every show* method
     * adds 1 before formatting.
     */
    private int month,day;


    /**
     * Dialog ids for the six date pickers: groom birth, groom decree, bride birth, bride decree,
     * marriage and registration, in that order.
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
            // Stores the picked date in the shared year/month/day fields before dispatching,
            // because each show* method reads those fields rather than the callback arguments. For
            // example, 5 March 2020 arrives as y=2020, m=2, d=5.
            year = y;
            month = m;
            day = d;

            // date_cur selects the target button. An id outside the six leaves the picked date
            // stored in the fields but shown nowhere.
            if(date_cur==DATE_DIALOG_ID) {
                showGroomDob();
            }else if(date_cur==DATE_DIALOG_ID_TWO){
                showGroomDecreeDate();
            } else if(date_cur==DATE_DIALOG_ID_THREE){
                showBrideDob();
            } else if(date_cur==DATE_DIALOG_ID_FOUR){
                showBrideDecreeDate();
            } else if(date_cur==DATE_DIALOG_ID_FIVE){
                showMarriageDate();
            } else if(date_cur==DATE_DIALOG_ID_SIX){
                showRegistrationDate();
            }
        }
    };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflates the form layout. Every findViewById in initViews depends on this call.
		setContentView(R.layout.new_hindu_marriage_form);
		// The local database is opened here and used for the whole life of the screen: the wipe
		// below, the master-list caches and the final inserts.
		db = new DataBase(getApplicationContext());
		db.openDB();

		// Starts the lookup chain with the address-proof list; that task starts the district list
		// when it succeeds. Without a connection only an alert is shown, and the dropdowns stay
		// empty.
		if (Utility.isConnectingToInternet(getApplicationContext())) {
			new AsyncTask_AddressDocList().execute();
		} else {
			Utility.getAlertNetNotConneccted(HinduMarriageForm.this, "Internet Connection");
		}
		// Today's date becomes both the last-picked date and the start date of every picker.
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		myear = c.get(Calendar.YEAR);
		mmonth = c.get(Calendar.MONTH);
		mday = c.get(Calendar.DAY_OF_MONTH);
		try {

			// Clearing the groom, bride, witness and other-details tables makes each new form
			// start from empty rows. Any failure is reported as a short toast, and the form still
			// opens.
			db.deleteRecords_From_GroomDetails();
			db.deleteRecords_From_BrideDetails();
			db.deleteRecords_From_WitnessDetails();
			db.deleteRecords_From_OtherDetails();

		} catch (Exception e) {

			Toast.makeText(getApplicationContext(), "Database Issue", Toast.LENGTH_SHORT).show();
		}
		setSupportActionBar(mToolbar);

		// initViews must run before anything touches a widget field; every statement below depends
		// on it.
		initViews();

		// The groom registration id is the digit "9" followed by whatever generateRandomNumber
		// returns. For example, a return of "482913" gives "9482913". A new id is made each time
		// the activity is created.
		reg_id_groom = "9".concat(new Utility().generateRandomNumber());
		{
			// the groom step is open and highlighted when the form starts
			card_groomDetails.setVisibility(View.VISIBLE);

			img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
			txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
			txt_1.setTextColor(getResources().getColor(R.color.Success3));
		}


		// The toolbar is looked up and made the action bar here. The up arrow it shows is handled
		// in onOptionsItemSelected, which returns to HinduMarriage.
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		toolbar_title = (TextView) findViewById(R.id.toolbar_title);
		toolbar_title.setText(getResources().getString(R.string.hmr_title));

		// Builds the navigation popup before txt_menu's listener can show it.
		setPopUpWindow();

		txt_menu.setOnClickListener(v -> {
			// Shows the popup under the menu label, shifted 153 pixels to the left of its anchor.
			mypopupWindow.showAsDropDown(v, -153, 0);
			mypopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
			mypopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		});
		// date_cur records which date button opened the dialog; DATE_DIALOG_ID_FIVE stands for the
		// marriage date.
		// showDialog passes the same id to the activity's dialog callback, so each id must stay
		// unique among the date buttons.
		btn_date_of_marg.setOnClickListener(view -> {
			date_cur = DATE_DIALOG_ID_FIVE;
			showDialog(date_cur);
		});

		// The isForSRO flag is read from app preferences. "1" shows the manual registration-date
		// button, "0" shows the server-slot dropdown, and any other value leaves both as the
		// layout defines them.
		SharedPreferences sharedPref_isforSRO = getSharedPreferences("isForSRO", Context.MODE_PRIVATE);
		isforSRO_flag = sharedPref_isforSRO.getString("flag", "");
		if (Utility.showLogs == 1)
			Log.i("isforSRO_flag===", isforSRO_flag);
		if (isforSRO_flag.equalsIgnoreCase("1")) {
			spin_date_of_reg.setVisibility(View.GONE);
			btn_dor.setVisibility(View.VISIBLE);
		} else if (isforSRO_flag.equalsIgnoreCase("0")) {
			spin_date_of_reg.setVisibility(View.VISIBLE);
			btn_dor.setVisibility(View.GONE);
		}

		// Relation choices for the witnesses. Unlike the server lists there is no "Select" entry,
		// so the first real choice sits at position 0.
		List<String> list_wit_rel_name = new ArrayList<String>();

		list_wit_rel_name.add("Mentally Sound");
		list_wit_rel_name.add("S/O");
		list_wit_rel_name.add("D/O");
		list_wit_rel_name.add("W/O");

		// Creating adapter for spinner
		ArrayAdapter<String> arrayAdapter_wit = new ArrayAdapter<String>(HinduMarriageForm.this, R.layout.spinner_text, list_wit_rel_name);
		// One adapter instance is shared by the three relation dropdowns, so any change to
		// list_wit_rel_name would appear in all three.
		arrayAdapter_wit.setDropDownViewResource(R.layout.spinner_text);
		spin_wit_1_son.setAdapter(arrayAdapter_wit);
		spin_wit_2_son.setAdapter(arrayAdapter_wit);
		spin_wit_3_son.setAdapter(arrayAdapter_wit);

		// Switching the divorcee answer either way first wipes all court data through
		// setDivorceeValuesEmptyGroom. A PDF or court name entered under "Y" therefore does not
		// survive a change to "N" and back.
		radio_are_you_groom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rd_yes_groom:
					setDivorceeValuesEmptyGroom();
					are_you_divorcee_groom = "Y";
					linear_if_divorcee_groom.setVisibility(View.VISIBLE);
					break;
				case R.id.rd_no_groom:
					setDivorceeValuesEmptyGroom();
					are_you_divorcee_groom = "N";
					linear_if_divorcee_groom.setVisibility(View.GONE);
					break;
				}
			}
		});
		// The period answer is stored as "Y" or "N". validateGroom rejects a divorcee groom while
		// it is still empty.
		radio_period_divorcee_groom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rd_yes_divorcee_groom:
					period_of_decree_groom = "Y";
					break;
				case R.id.rd_no_divorcee_groom:
					period_of_decree_groom = "N";
					break;
				}
			}
		});

		// Bride version of the divorcee switch: each change clears the bride's court data before
		// recording the new answer and toggling the court section.
		radio_are_you_bride.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rd_yes_bride:
					setDivorceeValuesEmptyBride();
					are_you_divorcee_bride = "Y";
					linear_if_divorcee_bride.setVisibility(View.VISIBLE);
					break;
				case R.id.rd_no_bride:
					setDivorceeValuesEmptyBride();
					are_you_divorcee_bride = "N";
					linear_if_divorcee_bride.setVisibility(View.GONE);
					break;
				}
			}
		});
		// Bride period answer. validatebride checks it only when are_you_divorcee_bride is "Y".
		radio_period_divorcee_bride.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rd_yes_divorcee_bride:
					period_of_decree_bride = "Y";
					break;
				case R.id.rd_no_divorcee_bride:
					period_of_decree_bride = "N";
					break;
				}
			}
		});

		// Groom name watcher. The first two callbacks clear the error on every keystroke and
		// afterTextChanged sets it again when needed, so any error shown belongs to the current
		// text.
		ed_name.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_name.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_name.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				// Two checks must pass before name_groom is updated. The first is
				// isSafe on the current trimmed text, and the second is the general
				// pattern on the same text. On failure the field keeps its last
				// accepted value, takes focus and shows the error.
				if (!new AjaxSqlValidation().isSafe(ed_name.getEditText().getText().toString().trim())) {
					ed_name.requestFocus();
					ed_name.setError("Name should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_name.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_name.requestFocus();
						ed_name.setError("Name should be alphabets");
						return;
					} else {
						name_groom = ed_name.getEditText().getText().toString().trim();
						ed_name.setError(null);
					}
				}
			}
		});

		// Religion watcher with the same two-step check as the name. It writes
		// groom_religion_groom only on success, so a rejected edit leaves the previous accepted
		// religion stored.
		ed_religion.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_religion.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_religion.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_religion.getEditText().getText().toString().trim())) {
					ed_religion.requestFocus();
					ed_religion.setError("Religion should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_religion.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_religion.requestFocus();
						ed_religion.setError("Religion should be alphabets");
						return;
					} else {
						groom_religion_groom = ed_religion.getEditText().getText().toString().trim();
						ed_religion.setError(null);
					}
				}
			}
		});

		// Caste watcher with the same checks, storing into caste_groom. The stored value is
		// overwritten anyway by gettingGroomDataFromViews when the step's continue action runs.
		ed_caste.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_caste.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_caste.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_caste.getEditText().getText().toString().trim())) {
					ed_caste.requestFocus();
					ed_caste.setError("Caste should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_caste.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_caste.requestFocus();
						ed_caste.setError("Caste should be alphabets");
						return;
					} else {
						caste_groom = ed_caste.getEditText().getText().toString().trim();
						ed_caste.setError(null);
					}
				}
			}
		});
		// Profession watcher. validateGroom later re-checks the field text with
		// validPattern_General only, without isSafe.
		ed_profession.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_profession.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_profession.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_profession.getEditText().getText().toString().trim())) {
					ed_profession.requestFocus();
					ed_profession.setError("Profession should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_profession.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_profession.requestFocus();
						ed_profession.setError("Profession should be alphabets");
						return;
					} else {
						profession_groom = ed_profession.getEditText().getText().toString().trim();
						ed_profession.setError(null);
					}
				}
			}
		});

		// Permanent-address watcher. Typing here does not update the present address even while
		// the same-address box is ticked, because the copy happens only when the box changes
		// state.
		ed_permanent_address.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_permanent_address.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_permanent_address.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				// Address fields are checked only against the address pattern, with no
				// isSafe step. The stored value is the trimmed text and changes only
				// when the pattern passes.
				if (Utility.validPattern_Address(ed_permanent_address.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_permanent_address.requestFocus();
					ed_permanent_address.setError("Special symbols not allowed");
					return;
				} else {
					ed_permanent_address.setError(null);
					perm_address_groom = ed_permanent_address.getEditText().getText().toString().trim();
				}
			}
		});

		// Present-address watcher. It also fires when the same-address checkbox sets this field,
		// so a copied address that fails the pattern takes focus and shows this error.
		ed_present_address.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_present_address.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_present_address.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_present_address.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_present_address.requestFocus();
					ed_present_address.setError("Special symbols not allowed");
					return;
				} else {
					ed_present_address.setError(null);
					present_address_groom = ed_present_address.getEditText().getText().toString().trim();
				}
			}
		});

		// Aadhar watcher. Unlike the name fields, aadhar_groom is updated on every change, valid
		// or not. The error text only marks the field; validateGroom decides later and lets an
		// empty number through.
		ed_aadhar.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_aadhar.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_aadhar.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				aadhar_groom = ed_aadhar.getEditText().getText().toString().trim();
				if (Utility.validateAadharNumber(aadhar_groom) == false) {
					ed_aadhar.setError("Invalid Aadhar No.");
				} else {
					ed_aadhar.setError(null);
				}
			}
		});

		// Mobile watcher. Like the Aadhar one, it stores every change into mobile_groom, and
		// validateGroom runs mobileNoValidator again on that stored value.
		ed_mobile.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_mobile.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_mobile.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				mobile_groom = ed_mobile.getEditText().getText().toString().trim();
				if (Utility.mobileNoValidator(mobile_groom) == false) {
					ed_mobile.setError("Invalid Mobile No.");
				} else {
					ed_mobile.setError(null);
				}
			}
		});
		// Father-name watcher. It stores father_name_groom only after both isSafe and the general
		// pattern pass.
		ed_father.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_father.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_father.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_father.getEditText().getText().toString().trim())) {
					ed_father.requestFocus();
					ed_father.setError("Name should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_father.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_father.requestFocus();
						ed_father.setError("Name should be alphabets");
						return;
					} else {
						father_name_groom = ed_father.getEditText().getText().toString().trim();
						ed_father.setError(null);
					}
				}
			}
		});
		// Mother-name watcher with the same two checks, writing mother_name_groom.
		ed_mother.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_mother.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_mother.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_mother.getEditText().getText().toString().trim())) {
					ed_mother.requestFocus();
					ed_mother.setError("Name should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_mother.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_mother.requestFocus();
						ed_mother.setError("Name should be alphabets");
						return;
					} else {
						mother_name_groom = ed_mother.getEditText().getText().toString().trim();
						ed_mother.setError(null);
					}
				}
			}
		});

		// Guardian-name watcher. The field is optional in validateGroom, which checks its pattern
		// only when text is present.
		ed_guadian_name.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_guadian_name.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_guadian_name.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_guadian_name.getEditText().getText().toString().trim())) {
					ed_guadian_name.requestFocus();
					ed_guadian_name.setError("Name should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_guadian_name.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_guadian_name.requestFocus();
						ed_guadian_name.setError("Name should be alphabets");
						return;
					} else {
						guardian_name_groom = ed_guadian_name.getEditText().getText().toString().trim();
						ed_guadian_name.setError(null);
					}
				}
			}
		});

		// Guardian-address watcher using only the address pattern; the field is optional, like the
		// guardian name.
		ed_guadian_address.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_guadian_address.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_guadian_address.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_guadian_address.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_guadian_address.requestFocus();
					ed_guadian_address.setError("Special symbols not allowed");
					return;
				} else {
					ed_guadian_address.setError(null);
					guardian_address_groom = ed_guadian_address.getEditText().getText().toString().trim();
				}
			}
		});

		// Court-name watcher. The value matters only for a divorcee groom.
		// setDivorceeValuesEmptyGroom sets this field to empty text, which runs this watcher again
		// on "".
		ed_court_name.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_court_name.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_court_name.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_court_name.getEditText().getText().toString().trim())) {
					ed_court_name.requestFocus();
					ed_court_name.setError("Name should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_court_name.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_court_name.requestFocus();
						ed_court_name.setError("Name should be alphabets");
						return;
					} else {
						court_name_groom = ed_court_name.getEditText().getText().toString().trim();
						ed_court_name.setError(null);
					}
				}
			}
		});
		// Court-address watcher. The accepted value is saved later joined to the court name as
		// name##address.
		ed_court_address.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_court_address.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_court_address.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_court_address.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_court_address.requestFocus();
					ed_court_address.setError("Special symbols not allowed");
					return;
				} else {
					ed_court_address.setError(null);
					court_address_groom = ed_court_address.getEditText().getText().toString().trim();
				}
			}
		});


		// Bride's name before marriage. The watcher stores name_bride_before after isSafe and the
		// general pattern pass.
		ed_name_bride_before.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_name_bride_before.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_name_bride_before.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_name_bride_before.getEditText().getText().toString().trim())) {
					ed_name_bride_before.requestFocus();
					ed_name_bride_before.setError("Name should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_name_bride_before.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_name_bride_before.requestFocus();
						ed_name_bride_before.setError("Name should be alphabets");
						return;
					} else {
						name_bride_before = ed_name_bride_before.getEditText().getText().toString().trim();
						ed_name_bride_before.setError(null);
					}
				}
			}
		});
		// Bride's name after marriage, handled the same way. save_BrideDetails passes it to the
		// insert ahead of the before-name.
		ed_name_bride_after.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_name_bride_after.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_name_bride_after.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_name_bride_after.getEditText().getText().toString().trim())) {
					ed_name_bride_after.requestFocus();
					ed_name_bride_after.setError("Name should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_name_bride_after.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_name_bride_after.requestFocus();
						ed_name_bride_after.setError("Name should be alphabets");
						return;
					} else {
						name_bride_after = ed_name_bride_after.getEditText().getText().toString().trim();
						ed_name_bride_after.setError(null);
					}
				}
			}
		});

		// Bride religion watcher writing bride_religion_bride; a rejected edit keeps the last
		// accepted value.
		ed_religion_bride.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_religion_bride.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_religion_bride.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_religion_bride.getEditText().getText().toString().trim())) {
					ed_religion_bride.requestFocus();
					ed_religion_bride.setError("Religion should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_religion_bride.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_religion_bride.requestFocus();
						ed_religion_bride.setError("Religion should be alphabets");
						return;
					} else {
						bride_religion_bride = ed_religion_bride.getEditText().getText().toString().trim();
						ed_religion_bride.setError(null);
					}
				}
			}
		});

		// Bride caste watcher. validatebride checks the field text itself rather than caste_bride,
		// so this stored copy matters mainly for the save.
		ed_caste_bride.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_caste_bride.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_caste_bride.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_caste_bride.getEditText().getText().toString().trim())) {
					ed_caste_bride.requestFocus();
					ed_caste_bride.setError("Caste should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_caste_bride.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_caste_bride.requestFocus();
						ed_caste_bride.setError("Caste should be alphabets");
						return;
					} else {
						caste_bride = ed_caste_bride.getEditText().getText().toString().trim();
						ed_caste_bride.setError(null);
					}
				}
			}
		});
		// Bride profession watcher writing profession_bride. gettingBrideDataFromViews refreshes
		// the value from the field before validation and again before saving.
		ed_profession_bride.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_profession_bride.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_profession_bride.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_profession_bride.getEditText().getText().toString().trim())) {
					ed_profession_bride.requestFocus();
					ed_profession_bride.setError("Profession should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_profession_bride.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_profession_bride.requestFocus();
						ed_profession_bride.setError("Profession should be alphabets");
						return;
					} else {
						profession_bride = ed_profession_bride.getEditText().getText().toString().trim();
						ed_profession_bride.setError(null);
					}
				}
			}
		});

		// Bride permanent address. The same-address checkbox copies from this field only at the
		// moment it is ticked.
		ed_permanent_address_bride.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_permanent_address_bride.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_permanent_address_bride.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_permanent_address_bride.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_permanent_address_bride.requestFocus();
					ed_permanent_address_bride.setError("Special symbols not allowed");
					return;
				} else {
					ed_permanent_address_bride.setError(null);
					perm_address_bride = ed_permanent_address_bride.getEditText().getText().toString().trim();
				}
			}
		});

		// Bride present address. This watcher runs for text set by the checkbox as well as for
		// typing.
		ed_present_address_bride.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_present_address_bride.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_present_address_bride.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_present_address_bride.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_present_address_bride.requestFocus();
					ed_present_address_bride.setError("Special symbols not allowed");
					return;
				} else {
					ed_present_address_bride.setError(null);
					present_address_bride = ed_present_address_bride.getEditText().getText().toString().trim();
				}
			}
		});
		// Bride Aadhar. Every edit updates aadhar_bride, which validate_Upload also compares with
		// the witnesses' numbers.
		ed_aadhar_bride.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_aadhar_bride.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_aadhar_bride.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				aadhar_bride = ed_aadhar_bride.getEditText().getText().toString().trim();
				if (Utility.validateAadharNumber(aadhar_bride) == false) {
					ed_aadhar_bride.setError("Invalid Aadhar No.");
				} else {
					ed_aadhar_bride.setError(null);
				}
			}
		});

		// Bride mobile. Every edit updates mobile_bride, and validatebride reads this stored value
		// for its validity test.
		ed_mobile_bride.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_mobile_bride.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_mobile_bride.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				mobile_bride = ed_mobile_bride.getEditText().getText().toString().trim();
				if (Utility.mobileNoValidator(mobile_bride) == false) {
					ed_mobile_bride.setError("Invalid Mobile No.");
				} else {
					ed_mobile_bride.setError(null);
				}
			}
		});
		// Bride father-name watcher, storing father_name_bride once both checks pass.
		ed_father_bride.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_father_bride.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_father_bride.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_father_bride.getEditText().getText().toString().trim())) {
					ed_father_bride.requestFocus();
					ed_father_bride.setError("Name should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_father_bride.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_father_bride.requestFocus();
						ed_father_bride.setError("Name should be alphabets");
						return;
					} else {
						father_name_bride = ed_father_bride.getEditText().getText().toString().trim();
						ed_father_bride.setError(null);
					}
				}
			}
		});
		// Bride mother-name watcher, storing mother_name_bride once both checks pass.
		ed_mother_bride.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_mother_bride.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_mother_bride.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_mother_bride.getEditText().getText().toString().trim())) {
					ed_mother_bride.requestFocus();
					ed_mother_bride.setError("Name should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_mother_bride.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_mother_bride.requestFocus();
						ed_mother_bride.setError("Name should be alphabets");
						return;
					} else {
						mother_name_bride = ed_mother_bride.getEditText().getText().toString().trim();
						ed_mother_bride.setError(null);
					}
				}
			}
		});

		// Bride guardian-name watcher. The field is optional, and validatebride checks its pattern
		// only when it is non-empty.
		ed_guadian_name_bride.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_guadian_name_bride.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_guadian_name_bride.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_guadian_name_bride.getEditText().getText().toString().trim())) {
					ed_guadian_name_bride.requestFocus();
					ed_guadian_name_bride.setError("Name should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_guadian_name_bride.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_guadian_name_bride.requestFocus();
						ed_guadian_name_bride.setError("Name should be alphabets");
						return;
					} else {
						guardian_name_bride = ed_guadian_name_bride.getEditText().getText().toString().trim();
						ed_guadian_name_bride.setError(null);
					}
				}
			}
		});

		// Bride guardian-address watcher, checked with the address pattern only.
		ed_guadian_address_bride.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_guadian_address_bride.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_guadian_address_bride.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_guadian_address_bride.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_guadian_address_bride.requestFocus();
					ed_guadian_address_bride.setError("Special symbols not allowed");
					return;
				} else {
					ed_guadian_address_bride.setError(null);
					guardian_address_bride = ed_guadian_address_bride.getEditText().getText().toString().trim();
				}
			}
		});

		// Bride court-name watcher. It is used only when the bride is a divorcee and is emptied by
		// setDivorceeValuesEmptyBride.
		ed_court_name_bride.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_court_name_bride.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_court_name_bride.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_court_name_bride.getEditText().getText().toString().trim())) {
					ed_court_name_bride.requestFocus();
					ed_court_name_bride.setError("Name should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_court_name_bride.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_court_name_bride.requestFocus();
						ed_court_name_bride.setError("Name should be alphabets");
						return;
					} else {
						court_name_bride = ed_court_name_bride.getEditText().getText().toString().trim();
						ed_court_name_bride.setError(null);
					}
				}
			}
		});
		// Bride court-address watcher. The value is saved joined to the court name as
		// name##address.
		ed_court_address_bride.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_court_address_bride.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_court_address_bride.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_court_address_bride.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_court_address_bride.requestFocus();
					ed_court_address_bride.setError("Special symbols not allowed");
					return;
				} else {
					ed_court_address_bride.setError(null);
					court_address_bride = ed_court_address_bride.getEditText().getText().toString().trim();
				}
			}
		});



		// First witness name. The watcher stores wit_1_name only when both checks pass.
		ed_wit_1_name.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_1_name.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_1_name.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_wit_1_name.getEditText().getText().toString().trim())) {
					ed_wit_1_name.requestFocus();
					ed_wit_1_name.setError("Name should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_wit_1_name.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_wit_1_name.requestFocus();
						ed_wit_1_name.setError("Name should be alphabets");
						return;
					} else {
						wit_1_name = ed_wit_1_name.getEditText().getText().toString().trim();
						ed_wit_1_name.setError(null);
					}
				}
			}
		});
		
		// First witness Aadhar. It is stored on every change so validate_Upload can compare it
		// against the groom's and the bride's numbers.
		ed_wit_1_aadhar.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_1_aadhar.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_1_aadhar.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				wit_1_aadhar = ed_wit_1_aadhar.getEditText().getText().toString().trim();
				if (Utility.validateAadharNumber(wit_1_aadhar) == false) {
					ed_wit_1_aadhar.setError("Invalid Aadhar No.");
				} else {
					ed_wit_1_aadhar.setError(null);
				}
			}
		});
		
		// Name of the first witness's relative, checked like the other names and stored as
		// wit_1_rel_name.
		ed_wit_1_rel_name.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_1_rel_name.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_1_rel_name.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_wit_1_rel_name.getEditText().getText().toString().trim())) {
					ed_wit_1_rel_name.requestFocus();
					ed_wit_1_rel_name.setError("Name should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_wit_1_rel_name.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_wit_1_rel_name.requestFocus();
						ed_wit_1_rel_name.setError("Name should be alphabets");
						return;
					} else {
						wit_1_rel_name = ed_wit_1_rel_name.getEditText().getText().toString().trim();
						ed_wit_1_rel_name.setError(null);
					}
				}
			}
		});
		// Witness 1 house number, checked with the address pattern rather than the name pattern.
		ed_wit_1_hno.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_1_hno.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_1_hno.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_wit_1_hno.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_wit_1_hno.requestFocus();
					ed_wit_1_hno.setError("Special symbols not allowed");
					return;
				} else {
					ed_wit_1_hno.setError(null);
					wit_1_hno = ed_wit_1_hno.getEditText().getText().toString().trim();
				}
			}
		});

		// Witness 1 street, address pattern only, stored as wit_1_street.
		ed_wit_1_street.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_1_street.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_1_street.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_wit_1_street.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_wit_1_street.requestFocus();
					ed_wit_1_street.setError("Special symbols not allowed");
					return;
				} else {
					ed_wit_1_street.setError(null);
					wit_1_street = ed_wit_1_street.getEditText().getText().toString().trim();
				}
			}
		});


		// Witness 1 village, address pattern only, stored as wit_1_vill.
		ed_wit_1_vill.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_1_vill.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_1_vill.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_wit_1_vill.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_wit_1_vill.requestFocus();
					ed_wit_1_vill.setError("Special symbols not allowed");
					return;
				} else {
					ed_wit_1_vill.setError(null);
					wit_1_vill = ed_wit_1_vill.getEditText().getText().toString().trim();
				}
			}
		});
		// Witness 1 mandal, address pattern only, stored as wit_1_mandal.
		ed_wit_1_mandal.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_1_mandal.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_1_mandal.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_wit_1_mandal.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_wit_1_mandal.requestFocus();
					ed_wit_1_mandal.setError("Special symbols not allowed");
					return;
				} else {
					ed_wit_1_mandal.setError(null);
					wit_1_mandal = ed_wit_1_mandal.getEditText().getText().toString().trim();
				}
			}
		});
		// Witness 1 district, typed by the user rather than chosen from the district list, and
		// checked with the address pattern.
		ed_wit_1_district.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_1_district.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_1_district.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_wit_1_district.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_wit_1_district.requestFocus();
					ed_wit_1_district.setError("Special symbols not allowed");
					return;
				} else {
					ed_wit_1_district.setError(null);
					wit_1_district = ed_wit_1_district.getEditText().getText().toString().trim();
				}
			}
		});

		// Second witness name, checked with isSafe and the general pattern and stored as
		// wit_2_name.
		ed_wit_2_name.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_2_name.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_2_name.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_wit_2_name.getEditText().getText().toString().trim())) {
					ed_wit_2_name.requestFocus();
					ed_wit_2_name.setError("Name should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_wit_2_name.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_wit_2_name.requestFocus();
						ed_wit_2_name.setError("Name should be alphabets");
						return;
					} else {
						wit_2_name = ed_wit_2_name.getEditText().getText().toString().trim();
						ed_wit_2_name.setError(null);
					}
				}
			}
		});

		// Second witness Aadhar, stored on every change for the duplicate checks in
		// validate_Upload.
		ed_wit_2_aadhar.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_2_aadhar.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_2_aadhar.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				wit_2_aadhar = ed_wit_2_aadhar.getEditText().getText().toString().trim();
				if (Utility.validateAadharNumber(wit_2_aadhar) == false) {
					ed_wit_2_aadhar.setError("Invalid Aadhar No.");
				} else {
					ed_wit_2_aadhar.setError(null);
				}
			}
		});
		
		// Relative's name for witness 2, stored as wit_2_rel_name after both checks.
		ed_wit_2_rel_name.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_2_rel_name.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_2_rel_name.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_wit_2_rel_name.getEditText().getText().toString().trim())) {
					ed_wit_2_rel_name.requestFocus();
					ed_wit_2_rel_name.setError("Name should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_wit_2_rel_name.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_wit_2_rel_name.requestFocus();
						ed_wit_2_rel_name.setError("Name should be alphabets");
						return;
					} else {
						wit_2_rel_name = ed_wit_2_rel_name.getEditText().getText().toString().trim();
						ed_wit_2_rel_name.setError(null);
					}
				}
			}
		});
		// Witness 2 house number, address pattern only.
		ed_wit_2_hno.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_2_hno.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_2_hno.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_wit_2_hno.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_wit_2_hno.requestFocus();
					ed_wit_2_hno.setError("Special symbols not allowed");
					return;
				} else {
					ed_wit_2_hno.setError(null);
					wit_2_hno = ed_wit_2_hno.getEditText().getText().toString().trim();
				}
			}
		});
		// Witness 2 street, address pattern only.
		ed_wit_2_street.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_2_street.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_2_street.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_wit_2_street.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_wit_2_street.requestFocus();
					ed_wit_2_street.setError("Special symbols not allowed");
					return;
				} else {
					ed_wit_2_street.setError(null);
					wit_2_street = ed_wit_2_street.getEditText().getText().toString().trim();
				}
			}
		});

		// Witness 2 village, address pattern only.
		ed_wit_2_vill.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_2_vill.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_2_vill.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_wit_2_vill.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_wit_2_vill.requestFocus();
					ed_wit_2_vill.setError("Special symbols not allowed");
					return;
				} else {
					ed_wit_2_vill.setError(null);
					wit_2_vill = ed_wit_2_vill.getEditText().getText().toString().trim();
				}
			}
		});
		// Witness 2 mandal, address pattern only.
		ed_wit_2_mandal.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_2_mandal.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_2_mandal.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_wit_2_mandal.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_wit_2_mandal.requestFocus();
					ed_wit_2_mandal.setError("Special symbols not allowed");
					return;
				} else {
					ed_wit_2_mandal.setError(null);
					wit_2_mandal = ed_wit_2_mandal.getEditText().getText().toString().trim();
				}
			}
		});
		// Witness 2 district, free text checked with the address pattern.
		ed_wit_2_district.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_2_district.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_2_district.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_wit_2_district.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_wit_2_district.requestFocus();
					ed_wit_2_district.setError("Special symbols not allowed");
					return;
				} else {
					ed_wit_2_district.setError(null);
					wit_2_district = ed_wit_2_district.getEditText().getText().toString().trim();
				}
			}
		});
		
		// Relation pick for witness 1. The position is kept for Spin_Positions, and only positions
		// above 0 update wit_1_rel, so picking the first entry leaves wit_1_rel as it was.
		spin_wit_1_son.setOnItemClickListener((parent, view, position, id) -> {
			spin_wit1_pstn = position;
			if (position > 0) {
				wit_1_rel = spin_wit_1_son.getText().toString().trim();
			}
		});
		
		// Relation pick for witness 2, with the same position-above-0 rule, writing wit_2_rel.
		spin_wit_2_son.setOnItemClickListener((parent, view, position, id) -> {
			spin_wit2_pstn = position;
			if (position > 0) {
				wit_2_rel = spin_wit_2_son.getText().toString().trim();
			}
		});
		
		// Relation pick for witness 3, writing wit_3_rel for positions above 0.
		spin_wit_3_son.setOnItemClickListener((parent, view, position, id) -> {
			spin_wit3_pstn = position;
			if (position > 0) {
				wit_3_rel = spin_wit_3_son.getText().toString().trim();
			}
		});
		// District pick. Position 0 is the "Select" placeholder and is ignored; any real pick
		// looks up the code and name at the same index, then reloads the offices for that code.
		spin_rgo_district.setOnItemClickListener( new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				spin_dist_pstn = position;
				if (position > 0) {
					selected_dist_code = list_dist_id.get(position).trim();
					rgo_district = list_dist_name.get(position).trim();

					// The office text, name and code are cleared because the old entry belongs
					// to the previous district, so a new office must be picked.
					spin_rgo_sub_registrar.setText("");
					selected_SRO_CODE = "";
					rgo_sub_registrar = "";

					if (Utility.isConnectingToInternet(getApplicationContext())) {
						// AsyncTask_SROList reads selected_dist_code when it runs, so the code has
						// to be set before this call, as it is above.
						new AsyncTask_SROList().execute();
					} else {
						Utility.getAlertNetNotConneccted(HinduMarriageForm.this, "Internet Connection");
					}
				}
			}
		});

		// Office pick: copies the code and name from the parallel SRO lists at the tapped index,
		// ignoring placeholder position 0.
		spin_rgo_sub_registrar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				spin_sro_pstn = i;
				if (i > 0) {
					selected_SRO_CODE = list_sro_id.get(i).trim();
					rgo_sub_registrar = list_sro_name.get(i).trim();
				}
			}
		});

		// Address-proof pick for witness 1. It keeps both the display name and the code from the
		// same index; validate_Witness1 checks the name and ifProceed saves the code.
		spin_address_proof_wit1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (i > 0) {
					address_proof_wit1 = list_address_name.get(i).trim();
					address_proof_wit1_code = list_address_id.get(i).trim();

				}
			}
		});

		// Address-proof pick for witness 2, from the shared address list.
		spin_address_proof_wit2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (i > 0) {
					address_proof_wit2 = list_address_name.get(i).trim();
					address_proof_wit2_code = list_address_id.get(i).trim();

				}
			}
		});

		// Address-proof pick for witness 3, from the shared address list.
		spin_address_proof_wit3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (i > 0) {
					address_proof_wit3 = list_address_name.get(i).trim();
					address_proof_wit3_code = list_address_id.get(i).trim();

				}
			}
		});

		// Groom age-proof pick. list_age_name exists only after AsyncTask_AgeDocList has
		// succeeded, and that task runs only after a successful office-list load.
		spin_age_proof_groom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (i > 0) {
					age_proof_groom = list_age_name.get(i).trim();
					age_proof_groom_code = list_age_id.get(i).trim();

				}
			}
		});

		// Bride age-proof pick, reading the same age lists as the groom.
		spin_age_proof_bride.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (i > 0) {
					age_proof_bride = list_age_name.get(i).trim();
					age_proof_bride_code = list_age_id.get(i).trim();

				}
			}
		});

		// Groom address-proof pick, reading the address lists filled at startup.
		spin_address_proof_groom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (i > 0) {
					address_proof_groom = list_address_name.get(i).trim();
					address_proof_groom_code = list_address_id.get(i).trim();

				}
			}
		});

		// Bride address-proof pick, reading the address lists filled at startup.
		spin_address_proof_bride.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (i > 0) {
					address_proof_bride = list_address_name.get(i).trim();
					address_proof_bride_code = list_address_id.get(i).trim();

				}
			}
		});

		// Registration-slot pick. Position 0 is "Select"; any other position copies that date text
		// from list_avail_date.
		spin_date_of_reg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				spin_date_of_reg_pstn = position;

				if (position > 0) {
					rgo_date_of_reg = list_avail_date.get(position).trim();
				}
			}
		});
		
		
		// Third witness name, checked with isSafe and the general pattern and stored as
		// wit_3_name.
		ed_wit_3_name.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_3_name.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_3_name.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_wit_3_name.getEditText().getText().toString().trim())) {
					ed_wit_3_name.requestFocus();
					ed_wit_3_name.setError("Name should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_wit_3_name.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_wit_3_name.requestFocus();
						ed_wit_3_name.setError("Name should be alphabets");
						return;
					} else {
						wit_3_name = ed_wit_3_name.getEditText().getText().toString().trim();
						ed_wit_3_name.setError(null);
					}
				}
			}
		});
		
		// Third witness Aadhar, stored on every change for validate_Upload's duplicate checks.
		ed_wit_3_aadhar.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_3_aadhar.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_3_aadhar.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				wit_3_aadhar = ed_wit_3_aadhar.getEditText().getText().toString().trim();
				if (Utility.validateAadharNumber(wit_3_aadhar) == false) {
					ed_wit_3_aadhar.setError("Invalid Aadhar No.");
				} else {
					ed_wit_3_aadhar.setError(null);
				}
			}
		});
		
		// Relative's name for witness 3, stored as wit_3_rel_name when valid.
		ed_wit_3_rel_name.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_3_rel_name.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_3_rel_name.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!new AjaxSqlValidation().isSafe(ed_wit_3_rel_name.getEditText().getText().toString().trim())) {
					ed_wit_3_rel_name.requestFocus();
					ed_wit_3_rel_name.setError("Name should be alphabets");
					return;
				} else {
					if (Utility.validPattern_General(ed_wit_3_rel_name.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_wit_3_rel_name.requestFocus();
						ed_wit_3_rel_name.setError("Name should be alphabets");
						return;
					} else {
						wit_3_rel_name = ed_wit_3_rel_name.getEditText().getText().toString().trim();
						ed_wit_3_rel_name.setError(null);
					}
				}
			}
		});
		// Witness 3 house number, address pattern only.
		ed_wit_3_hno.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_3_hno.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_3_hno.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_wit_3_hno.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_wit_3_hno.requestFocus();
					ed_wit_3_hno.setError("Special symbols not allowed");
					return;
				} else {
					ed_wit_3_hno.setError(null);
					wit_3_hno = ed_wit_3_hno.getEditText().getText().toString().trim();
				}
			}
		});
		// Witness 3 street, address pattern only.
		ed_wit_3_street.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_3_street.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_3_street.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_wit_3_street.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_wit_3_street.requestFocus();
					ed_wit_3_street.setError("Special symbols not allowed");
					return;
				} else {
					ed_wit_3_street.setError(null);
					wit_3_street = ed_wit_3_street.getEditText().getText().toString().trim();
				}
			}
		});

		// Witness 3 village, address pattern only.
		ed_wit_3_vill.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_3_vill.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_3_vill.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_wit_3_vill.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_wit_3_vill.requestFocus();
					ed_wit_3_vill.setError("Special symbols not allowed");
					return;
				} else {
					ed_wit_3_vill.setError(null);
					wit_3_vill = ed_wit_3_vill.getEditText().getText().toString().trim();
				}
			}
		});
		// Witness 3 mandal, address pattern only.
		ed_wit_3_mandal.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_3_mandal.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_3_mandal.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_wit_3_mandal.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_wit_3_mandal.requestFocus();
					ed_wit_3_mandal.setError("Special symbols not allowed");
					return;
				} else {
					ed_wit_3_mandal.setError(null);
					wit_3_mandal = ed_wit_3_mandal.getEditText().getText().toString().trim();
				}
			}
		});
		// Witness 3 district, free text checked with the address pattern.
		ed_wit_3_district.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_wit_3_district.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_wit_3_district.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_wit_3_district.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_wit_3_district.requestFocus();
					ed_wit_3_district.setError("Special symbols not allowed");
					return;
				} else {
					ed_wit_3_district.setError(null);
					wit_3_district = ed_wit_3_district.getEditText().getText().toString().trim();
				}
			}
		});
		
		// Venue-address watcher writing address_of_marg. validate_Venue checks the field's own
		// text, not this copy.
		ed_address_of_marg.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_address_of_marg.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_address_of_marg.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (Utility.validPattern_Address(ed_address_of_marg.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_address_of_marg.requestFocus();
					ed_address_of_marg.setError("Special symbols not allowed");
					return;
				} else {
					ed_address_of_marg.setError(null);
					address_of_marg = ed_address_of_marg.getEditText().getText().toString().trim();
				}
			}
		});
		
		// Groom continue. It copies every groom widget into the member strings first, because
		// validateGroom reads several of those strings (isSafe inputs, mobile, Aadhar, dates)
		// rather than the widgets.
		txt_continue_groom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gettingGroomDataFromViews();
				if (validateGroom() == false) {
					return;
				} else {
					// Marks the groom step done, paints indicator 1 as complete, and opens the
					// bride card with indicator 2 highlighted.
					success_groom = 1;
					img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
					txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
					txt_1.setTextColor(getResources().getColor(R.color.Success3));
					card_groomDetails.setVisibility(View.GONE);

					card_brideDetails.setVisibility(View.VISIBLE);

					img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number12));
					txt_number2.setBackgroundColor(getResources().getColor(R.color.Success3));
					txt_2.setTextColor(getResources().getColor(R.color.Success3));
				}
			}
		});
		
		// Bride continue: the same copy-then-validate order as the groom step; on success it moves
		// on to witness 1.
		txt_continue_bride.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gettingBrideDataFromViews();
				if (validatebride() == false) {
					return;
				} else {
					success_bride = 1;
					img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number12));
					txt_number2.setBackgroundColor(getResources().getColor(R.color.Success3));
					txt_2.setTextColor(getResources().getColor(R.color.Success3));
					card_brideDetails.setVisibility(View.GONE);

					card_witness1Details.setVisibility(View.VISIBLE);

					img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
					txt_number3.setBackgroundColor(getResources().getColor(R.color.Success3));
					txt_3.setTextColor(getResources().getColor(R.color.Success3));
				}
			}
		});

		
// Witness 1 continue. The copy fills the wit_1_* strings that validate_Witness1 reads for its
// Aadhar check; the relation and upload values come from their own listeners.
txt_continue_witness1.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		gettingWitness1FromViews();
		if (validate_Witness1() == false) {
			return;
		} else {
			success_witness1 = 1;
			img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
			txt_number3.setBackgroundColor(getResources().getColor(R.color.Success3));
			txt_3.setTextColor(getResources().getColor(R.color.Success3));
			card_witness1Details.setVisibility(View.GONE);

			card_witness2Details.setVisibility(View.VISIBLE);

			img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number14));
			txt_4.setTextColor(getResources().getColor(R.color.Success3));
		}
	}
});

		// Witness 2 continue; on success it moves to the third witness card.
		txt_continue_witness2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				gettingWitness2FromViews();
				if (validate_Witness2() == false) {
					return;
				} else {
					success_witness2 = 1;
					img_number4.setImageDrawable(getResources().getDrawable(R.drawable.green4));
					txt_number4.setBackgroundColor(getResources().getColor(R.color.Success3));
					txt_4.setTextColor(getResources().getColor(R.color.Success3));
					card_witness2Details.setVisibility(View.GONE);

					card_witness3Details.setVisibility(View.VISIBLE);

					img_number5.setImageDrawable(getResources().getDrawable(R.drawable.green5));
					txt_5.setTextColor(getResources().getColor(R.color.Success3));

				}
			}
		});
		// Witness 3 continue; on success it opens the venue card.
		txt_continue_witness3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				gettingWitness3FromViews();
				if (validate_Witness3() == false) {
					return;
				} else {
					success_witness3 = 1;
					img_number5.setImageDrawable(getResources().getDrawable(R.drawable.green5));
					txt_number5.setBackgroundColor(getResources().getColor(R.color.Success3));
					txt_5.setTextColor(getResources().getColor(R.color.Success3));
					card_witness3Details.setVisibility(View.GONE);

					card_venueDetails.setVisibility(View.VISIBLE);

					img_number6.setImageDrawable(getResources().getDrawable(R.drawable.green6));
					txt_6.setTextColor(getResources().getColor(R.color.Success3));

				}
			}
		});

		// Venue continue has no copy step. validate_Venue reads the address field directly, plus
		// date_of_marg, which only the marriage date picker sets.
		txt_continue_venue.setOnClickListener(v -> {

			if (validate_Venue() == false) {
				return;
			} else {
				success_venue = 1;
				img_number6.setImageDrawable(getResources().getDrawable(R.drawable.green6));
				txt_number6.setBackgroundColor(getResources().getColor(R.color.Success3));
				txt_6.setTextColor(getResources().getColor(R.color.Success3));
				card_venueDetails.setVisibility(View.GONE);
				card_rODetails.setVisibility(View.VISIBLE);
				img_number7.setImageDrawable(getResources().getDrawable(R.drawable.green7));
				txt_7.setTextColor(getResources().getColor(R.color.Success3));
			}
		});

		// Registration-office continue. It validates the rgo_* strings filled by the district,
		// office and date listeners, then opens the upload card.
		txt_continue_reg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (validate_Register() == false) {
					return;
				} else {
					success_regofc = 1;
					img_number7.setImageDrawable(getResources().getDrawable(R.drawable.green7));
					txt_number7.setBackgroundColor(getResources().getColor(R.color.Success3));
					txt_7.setTextColor(getResources().getColor(R.color.Success3));
					card_rODetails.setVisibility(View.GONE);
					card_uploadDetails.setVisibility(View.VISIBLE);
					img_number8.setImageDrawable(getResources().getDrawable(R.drawable.green8));
					txt_8.setTextColor(getResources().getColor(R.color.Success3));

				}

			}
		});

		// Upload continue. validate_Upload checks Aadhar presence and duplicates plus the six
		// groom, bride and marriage uploads; passing keeps this card open and reveals the register
		// button.
		txt_continue_upload.setOnClickListener(v -> {
			if (validate_Upload() == false) {
				return;
			} else {
				successs_upload = 1;
				card_uploadDetails.setVisibility(View.VISIBLE);
				img_number8.setImageDrawable(getResources().getDrawable(R.drawable.green8));
				txt_8.setTextColor(getResources().getColor(R.color.Success3));

				btn_register.setVisibility(View.VISIBLE);

			}
		});

		// Toggles the groom card. settingViewsOnClick first hides every card and repaints all
		// indicators from the success flags. This branch then paints step 1 as active when
		// opening, or as pending again when closing an unfinished step.
		img_number1.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("ResourceAsColor")
			public void onClick(View v) {
				settingViewsOnClick();
				if (click_groom == 0) {

					if (success_groom == 0) {
						img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
						txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
						txt_1.setTextColor(getResources().getColor(R.color.Success3));
					}
					card_groomDetails.setVisibility(View.VISIBLE);
					Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_fall_down);
					card_groomDetails.startAnimation(animation);
					click_groom = 1;
				} else {

					if (success_groom == 0) {
						img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number01));
						txt_number1.setBackgroundColor(getResources().getColor(R.color.new_grey));
						txt_1.setTextColor(getResources().getColor(R.color.textColor));
					}
					card_groomDetails.clearAnimation();
					card_groomDetails.setVisibility(View.GONE);
					click_groom = 0;

				}

			}
		});
		
		// Bride indicator toggle. It has the same open/close logic and uses click_bride and
		// success_bride.
		img_number2.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("ResourceAsColor")
			public void onClick(View v) {
				settingViewsOnClick();
				if (click_bride == 0) {

					if (success_bride == 0) {
						img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number12));
						txt_number2.setBackgroundColor(getResources().getColor(R.color.Success3));
						txt_2.setTextColor(getResources().getColor(R.color.Success3));
					}
					card_brideDetails.setVisibility(View.VISIBLE);
					Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_fall_down);
					card_brideDetails.startAnimation(animation);
					click_bride = 1;
				} else {

					if (success_bride == 0) {
						img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number02));
						txt_number2.setBackgroundColor(getResources().getColor(R.color.new_grey));
						txt_2.setTextColor(getResources().getColor(R.color.textColor));
					}
					card_brideDetails.clearAnimation();
					card_brideDetails.setVisibility(View.GONE);
					click_bride = 0;

				}

			}
		});
		
		// Witness 1 indicator toggle. A finished step keeps its complete look even when its card
		// is closed.
		img_number3.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("ResourceAsColor")
			public void onClick(View v) {
				settingViewsOnClick();
				if (click_witness1 == 0) {

					if (success_witness1 == 0) {
						img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
						txt_number3.setBackgroundColor(getResources().getColor(R.color.Success3));
						txt_3.setTextColor(getResources().getColor(R.color.Success3));
					}
					card_witness1Details.setVisibility(View.VISIBLE);
					Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_fall_down);
					card_witness1Details.startAnimation(animation);
					click_witness1 = 1;
				} else {

					if (success_witness1 == 0) {
						img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number03));
						txt_number3.setBackgroundColor(getResources().getColor(R.color.new_grey));
						txt_3.setTextColor(getResources().getColor(R.color.textColor));
					}
					card_witness1Details.clearAnimation();
					card_witness1Details.setVisibility(View.GONE);
					click_witness1 = 0;

				}

			}
		});

		// Witness 2 indicator toggle, reading click_witness2 and success_witness2.
		img_number4.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("ResourceAsColor")
			public void onClick(View v) {
				settingViewsOnClick();
				if (click_witness2 == 0) {

					if (success_witness2 == 0) {
						img_number4.setImageDrawable(getResources().getDrawable(R.drawable.green4));
						txt_number4.setBackgroundColor(getResources().getColor(R.color.Success3));
						txt_4.setTextColor(getResources().getColor(R.color.Success3));
					}
					card_witness2Details.setVisibility(View.VISIBLE);
					Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_fall_down);
					card_witness2Details.startAnimation(animation);
					click_witness2 = 1;
				} else {

					if (success_witness2 == 0) {
						img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number04));
						txt_number4.setBackgroundColor(getResources().getColor(R.color.new_grey));
						txt_4.setTextColor(getResources().getColor(R.color.textColor));
					}
					card_witness2Details.clearAnimation();
					card_witness2Details.setVisibility(View.GONE);
					click_witness2 = 0;

				}

			}
		});
		// Witness 3 indicator toggle, reading click_witness3 and success_witness3.
		img_number5.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("ResourceAsColor")
			public void onClick(View v) {
				settingViewsOnClick();
				if (click_witness3 == 0) {

					if (success_witness3 == 0) {
						img_number5.setImageDrawable(getResources().getDrawable(R.drawable.green5));
						txt_number5.setBackgroundColor(getResources().getColor(R.color.Success3));
						txt_5.setTextColor(getResources().getColor(R.color.Success3));
					}
					card_witness3Details.setVisibility(View.VISIBLE);
					Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_fall_down);
					card_witness3Details.startAnimation(animation);
					click_witness3 = 1;
				} else {

					if (success_witness3 == 0) {
						img_number5.setImageDrawable(getResources().getDrawable(R.drawable.gray5));
						txt_number5.setBackgroundColor(getResources().getColor(R.color.new_grey));
						txt_5.setTextColor(getResources().getColor(R.color.textColor));
					}
					card_witness3Details.clearAnimation();
					card_witness3Details.setVisibility(View.GONE);
					click_witness3 = 0;

				}

			}
		});
		
		// Venue indicator toggle. Opening plays the fall-down animation, and closing clears it
		// before hiding.
		img_number6.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("ResourceAsColor")
			public void onClick(View v) {
				settingViewsOnClick();
				if (click_venue == 0) {

					if (success_venue == 0) {
						img_number6.setImageDrawable(getResources().getDrawable(R.drawable.green6));
						txt_number6.setBackgroundColor(getResources().getColor(R.color.Success3));
						txt_6.setTextColor(getResources().getColor(R.color.Success3));
					}
					card_venueDetails.setVisibility(View.VISIBLE);
					Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_fall_down);
					card_venueDetails.startAnimation(animation);
					click_venue = 1;
				} else {

					if (success_venue == 0) {
						img_number6.setImageDrawable(getResources().getDrawable(R.drawable.gray6));
						txt_number6.setBackgroundColor(getResources().getColor(R.color.new_grey));
						txt_6.setTextColor(getResources().getColor(R.color.textColor));
					}
					card_venueDetails.clearAnimation();
					card_venueDetails.setVisibility(View.GONE);
					click_venue = 0;

				}

			}
		});
		
		// Registration-office indicator toggle, reading click_reg and success_regofc.
		img_number7.setOnClickListener(v -> {
			settingViewsOnClick();
			if (click_reg == 0) {
				if (success_regofc == 0) {
					img_number7.setImageDrawable(getResources().getDrawable(R.drawable.green7));
					txt_number7.setBackgroundColor(getResources().getColor(R.color.Success3));
					txt_7.setTextColor(getResources().getColor(R.color.Success3));
				}
				card_rODetails.setVisibility(View.VISIBLE);
				Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_fall_down);
				card_rODetails.startAnimation(animation);
				click_reg = 1;
			} else {
				if (success_regofc == 0) {
					img_number7.setImageDrawable(getResources().getDrawable(R.drawable.gray7));
					txt_number7.setBackgroundColor(getResources().getColor(R.color.new_grey));
					txt_7.setTextColor(getResources().getColor(R.color.textColor));
				}
				card_rODetails.clearAnimation();
				card_rODetails.setVisibility(View.GONE);
				click_reg = 0;
			}
		});

		// Upload indicator toggle. Step 8 has no colour bar, so only its image and label change.
		img_number8.setOnClickListener(v -> {
			settingViewsOnClick();
			if (click_upload == 0) {
				if (successs_upload == 0) {
					img_number8.setImageDrawable(getResources().getDrawable(R.drawable.green8));
					txt_8.setTextColor(getResources().getColor(R.color.Success3));
				}
				card_uploadDetails.setVisibility(View.VISIBLE);
				Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_fall_down);
				card_uploadDetails.startAnimation(animation);
				click_upload = 1;
			} else {
				if (successs_upload == 0) {
					img_number8.setImageDrawable(getResources().getDrawable(R.drawable.gray8));
					txt_8.setTextColor(getResources().getColor(R.color.textColor));
				}
				card_uploadDetails.clearAnimation();
				card_uploadDetails.setVisibility(View.GONE);
				click_upload = 0;
			}

		});

		// Cancel on the groom card leaves for HinduMarriage; the other cards below behave the same
		// way.
		txt_cancel_groom.setOnClickListener(v -> {
			startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
			finish();

		});
		txt_cancel_bride.setOnClickListener(v -> {
			startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
			finish();

		});
		txt_cancel_witness1.setOnClickListener(v -> {
			startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
			finish();

		});
		txt_cancel_witness2.setOnClickListener(v -> {
			startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
			finish();

		});
		txt_cancel_witness3.setOnClickListener(v -> {
			startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
			finish();

		});
		txt_cancel_venue.setOnClickListener(v -> {
			startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
			finish();

		});
		txt_cancel_reg.setOnClickListener(v -> {
			startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
			finish();

		});

		txt_cancel_upload.setOnClickListener(v -> {
			startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
			finish();

		});

		// Each date button sets date_cur to its own dialog id before showing the dialog. The dialog
		// callback uses date_cur to decide which field gets the picked date.
		btn_dob_groom.setOnClickListener(view -> {
			date_cur = DATE_DIALOG_ID;
			// Activity.showDialog keeps the dialog it creates for an id and reuses it, so
			// onCreateDialog runs only the first time each date button is used.
			showDialog(date_cur);

		});
		
		// Groom decree date, handled by showGroomDecreeDate.
		btn_date_of_decree.setOnClickListener(view -> {
			date_cur = DATE_DIALOG_ID_TWO;
			showDialog(date_cur);

		});

		// Bride birth date, handled by showBrideDob.
		btn_dob_bride.setOnClickListener(view -> {
			date_cur = DATE_DIALOG_ID_THREE;
			showDialog(date_cur);

		});
		
		// Bride decree date, handled by showBrideDecreeDate.
		btn_date_of_decree_bride.setOnClickListener(view -> {
			date_cur = DATE_DIALOG_ID_FOUR;
			showDialog(date_cur);

		});
		
		// btn_dor is visible only when the SRO flag is "1", so only then can DATE_DIALOG_ID_SIX be
		// requested.
		btn_dor.setOnClickListener(view -> {
			// Registration date; the picker opened for this id refuses dates before the start
			// date.
			date_cur = DATE_DIALOG_ID_SIX;
			showDialog(date_cur);

		});
		
		// Ticking copies the trimmed permanent address into the present field, which runs the
		// present-address watcher; unticking empties that field. Later edits to the permanent
		// address are not mirrored.
		chk_if_address_same_groom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					perm_address_groom = ed_permanent_address.getEditText().getText().toString().trim();
					ed_present_address.getEditText().setText(perm_address_groom);

				} else {
					ed_present_address.getEditText().setText("");
				}
			}
		});
		
		// Bride same-address checkbox, with the same copy-on-tick and clear-on-untick rule.
		chk_if_address_same_bride.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					perm_address_bride = ed_permanent_address_bride.getEditText().getText().toString().trim();
					ed_present_address_bride.getEditText().setText(perm_address_bride);

				} else {
					ed_present_address_bride.getEditText().setText("");
				}
			}
		});

		// Groom court order: opens the PDF document picker, and the result arrives in
		// onActivityResult under PICK_PDF_REQUEST_GROOM.
		btn_upload_groom_court_order.setOnClickListener(v -> {
			showFileChooser_GROOM();
		});

		// Bride court order: uses a chooser over ACTION_GET_CONTENT, and the result arrives under
		// PICK_PDF_REQUEST_BRIDE.
		btn_upload_bride_court_order.setOnClickListener(v -> {
			showFileChooser_BRIDE();
		});
		
		// Each upload slot has its own pair of request codes, a Capture_ code for the camera and a
		// GET_IMG_REG_ code for the gallery. They must stay distinct so a returned image is matched
		// to its slot.
		txt_upload_address_proof_wit1.setOnClickListener(v -> {
			//creating a popup menu
			PopupMenu popup = showPopupMenu(v, true, R.style.MyPopupStyle);
			//inflating menu from xml resource
			popup.getMenuInflater().inflate(R.menu.popup_image, popup.getMenu());
			//adding click listener
			popup.show();
			// The menu offers capture or gallery. Each choice starts an activity whose request
			// code identifies witness 1's address proof when the result comes back.
			popup.setOnMenuItemClickListener(item -> {

				switch (item.getItemId()) {
				case R.id.capture:
					// Camera intent without an output location, so the camera app returns only a
					// small bitmap in the "data" extra. onActivityResult passes that bitmap on
					// with an empty path.
					Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
					startActivityForResult(cameraIntent, Capture_Wit1Address);
					break;
				case R.id.gallery:
					openGallery(GET_IMG_REG_Wit1Address);
					break;
				}
				// Returning true tells PopupMenu the click was handled.
				return true;

			});

		});

		// Second witness address proof.
		txt_upload_address_proof_wit2.setOnClickListener(v -> {
			//creating a popup menu
			PopupMenu popup = showPopupMenu(v, true, R.style.MyPopupStyle);
			//inflating menu from xml resource
			popup.getMenuInflater().inflate(R.menu.popup_image, popup.getMenu());
			//adding click listener
			popup.show();
			popup.setOnMenuItemClickListener(item -> {

				switch (item.getItemId()) {
				case R.id.capture:
					Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
					// Witness 2 camera shot, returned under Capture_Wit2Address.
					startActivityForResult(cameraIntent, Capture_Wit2Address);
					break;
				case R.id.gallery:
					openGallery(GET_IMG_REG_Wit2Address);
					break;
				}
				return true;

			});

		});

		// Third witness address proof.
		txt_upload_address_proof_wit3.setOnClickListener(v -> {
			//creating a popup menu
			PopupMenu popup = showPopupMenu(v, true, R.style.MyPopupStyle);
			//inflating menu from xml resource
			popup.getMenuInflater().inflate(R.menu.popup_image, popup.getMenu());
			//adding click listener
			popup.show();

			popup.setOnMenuItemClickListener(item -> {

				switch (item.getItemId()) {
				case R.id.capture:
					Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
					// Witness 3 camera shot, returned under Capture_Wit3Address.
					startActivityForResult(cameraIntent, Capture_Wit3Address);
					break;
				case R.id.gallery:
					openGallery(GET_IMG_REG_Wit3Address);
					break;
				}
				return true;

			});

		});
		
		// Groom age proof.
		txt_upload_age_proof_groom.setOnClickListener(v -> {
			//creating a popup menu
			PopupMenu popup = showPopupMenu(v, true, R.style.MyPopupStyle);
			//inflating menu from xml resource
			popup.getMenuInflater().inflate(R.menu.popup_image, popup.getMenu());
			//adding click listener
			popup.show();

			popup.setOnMenuItemClickListener(item -> {

				switch (item.getItemId()) {
				case R.id.capture:
					Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
					// Groom age-proof camera shot, returned under Capture_GroomAge.
					startActivityForResult(cameraIntent, Capture_GroomAge);
					break;
				case R.id.gallery:
					openGallery(GET_IMG_REG_GroomAge);
					break;
				}
				return true;

			});

		});

		// Groom address proof.
		txt_upload_address_proof_groom.setOnClickListener(v -> {
			//creating a popup menu
			PopupMenu popup = showPopupMenu(v, true, R.style.MyPopupStyle);
			//inflating menu from xml resource
			popup.getMenuInflater().inflate(R.menu.popup_image, popup.getMenu());
			//adding click listener
			popup.show();

			popup.setOnMenuItemClickListener(item -> {

				switch (item.getItemId()) {
				case R.id.capture:
					Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
					// Groom address-proof camera shot, returned under Capture_GroomAddress.
					startActivityForResult(cameraIntent, Capture_GroomAddress);
					break;
				case R.id.gallery:
					openGallery(GET_IMG_REG_GroomAddress);
					break;
				}
				return true;

			});

		});
		
		// Bride age proof.
		txt_upload_age_proof_bride.setOnClickListener(v -> {
			//creating a popup menu
			PopupMenu popup = showPopupMenu(v, true, R.style.MyPopupStyle);
			//inflating menu from xml resource
			popup.getMenuInflater().inflate(R.menu.popup_image, popup.getMenu());
			//adding click listener
			popup.show();

			popup.setOnMenuItemClickListener(item -> {

				switch (item.getItemId()) {
				case R.id.capture:
					Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
					// Bride age-proof camera shot, returned under Capture_BrideAge.
					startActivityForResult(cameraIntent, Capture_BrideAge);
					break;
				case R.id.gallery:
					openGallery(GET_IMG_REG_BrideAge);
					break;
				}
				return true;

			});

		});
		
		// Bride address proof.
		txt_upload_address_proof_bride.setOnClickListener(v -> {
			//creating a popup menu
			PopupMenu popup = showPopupMenu(v, true, R.style.MyPopupStyle);
			//inflating menu from xml resource
			popup.getMenuInflater().inflate(R.menu.popup_image, popup.getMenu());
			//adding click listener
			popup.show();
			popup.setOnMenuItemClickListener(item -> {

				switch (item.getItemId()) {
				case R.id.capture:
					Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
					// Bride address-proof camera shot, returned under Capture_BrideAddress.
					startActivityForResult(cameraIntent, Capture_BrideAddress);
					break;
				case R.id.gallery:
					openGallery(GET_IMG_REG_BrideAddress);
					break;
				}
				return true;

			});

		});

		// Marriage invitation card.
		txt_upload_marriage_invitation_card.setOnClickListener(v -> {
			//creating a popup menu
			PopupMenu popup = showPopupMenu(v, true, R.style.MyPopupStyle);
			//inflating menu from xml resource
			popup.getMenuInflater().inflate(R.menu.popup_image, popup.getMenu());
			//adding click listener
			popup.show();
			popup.setOnMenuItemClickListener(item -> {

				switch (item.getItemId()) {
				case R.id.capture:
					Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
					// Invitation card camera shot, returned under Capture_MarriageInvitation.
					startActivityForResult(cameraIntent, Capture_MarriageInvitation);

					break;
				case R.id.gallery:

					openGallery(GET_IMG_REG_MarriageInvitation);
					break;
				}
				return true;

			});

		});

		// Marriage ceremony photo.
		txt_upload_marriage_ceremony_photo.setOnClickListener(v -> {
			//creating a popup menu
			PopupMenu popup = showPopupMenu(v, true, R.style.MyPopupStyle);
			//inflating menu from xml resource
			popup.getMenuInflater().inflate(R.menu.popup_image, popup.getMenu());

			//adding click listener
			popup.show();
			popup.setOnMenuItemClickListener(item -> {

				switch (item.getItemId()) {
				case R.id.capture:
					Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
					// Ceremony photo camera shot, returned under Capture_MarriageCeremony.
					startActivityForResult(cameraIntent, Capture_MarriageCeremony);
					break;
				case R.id.gallery:
					openGallery(GET_IMG_REG_MarriageCeremony);
					break;
				}
				return true;

			});

		});
		

		// Register runs the date and age checks in save_otherDetails before anything is written.
		btn_register.setOnClickListener(v -> registerDetails());

		txt_findSRO.setOnClickListener(view -> {
			// dialog showing the SRO jurisdiction page
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(HinduMarriageForm.this);
			alertDialog.setTitle("Find SRO");

			// A progress dialog is shown until the page finishes loading; onPageFinished below
			// dismisses it.
			final ProgressDialog pd = ProgressDialog.show(HinduMarriageForm.this, "", "Loading...", true);

			WebView sroWebView = new WebView(this);
			// MyBrowser is set here and replaced a few lines later by the anonymous client. From
			// then on that client handles both page-finished events and navigation inside the
			// view.
			sroWebView.setWebViewClient(new HinduMarriageForm.MyBrowser());
			sroWebView.getSettings().setLoadsImagesAutomatically(true);
			// JavaScript is enabled for the loaded page, and images load automatically.
			sroWebView.getSettings().setJavaScriptEnabled(true);
			sroWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			sroWebView.loadUrl("https://registration.telangana.gov.in/jusrisdictionSro.htm");
			sroWebView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {

					// Dismisses only if the dialog still exists and is showing, so later page
					// loads inside the view do nothing here.
					if (pd != null && pd.isShowing()) {
						pd.dismiss();
					}

				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}

			});

			// The WebView is the dialog's whole content, and Close only dismisses the dialog.
			alertDialog.setView(sroWebView);

			alertDialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			final AlertDialog alert = alertDialog.create();
			alert.show();
		});

	}


    /**
     * Copies all eight witness 1 text fields, trimmed, into the wit_1_* strings. The relation and
     * proof come from their listeners instead and are not touched here.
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

    /**
     * Witness 2 copy, run before validate_Witness2 and again in ifProceed.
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

    }

    /**
     * Witness 3 copy, run before validate_Witness3 and again in ifProceed.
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
    }

    /**
     * Copies the bride widgets into the bride strings. It runs before validatebride and again in
     * ifProceed, so the saved values are the ones on screen at submit time.
     */
    private void gettingBrideDataFromViews() {
        name_bride_before = ed_name_bride_before.getEditText().getText().toString().trim();
        name_bride_after = ed_name_bride_after.getEditText().getText().toString().trim();
        caste_bride = ed_caste_bride.getEditText().getText().toString().trim();
        // The birth date is taken from the button text, so it holds whatever that button currently
        // shows.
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
            // Only a button still showing "Select date" in some letter case becomes an empty
            // decree date.
            date_of_decree_bride = "";
        } else {
            date_of_decree_bride = btn_date_of_decree_bride.getText().toString().trim();
        }

    }

    /**
     * Groom copy, run before validateGroom and again in ifProceed. The divorcee answer, the period
     * and the uploaded PDF are not read from widgets; they come from the radio listeners and
     * onActivityResult.
     */
    private void gettingGroomDataFromViews() {
        name_groom = ed_name.getEditText().getText().toString().trim();
        caste_groom = ed_caste.getEditText().getText().toString().trim();
        // dob_groom is also what showMarriageDate parses, so the marriage-date age depends on this
        // copy having been made.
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
        // A decree button still reading "Select date" in any letter case is stored as empty.
        // validateGroom then reports it as a missing decree date for a divorcee.
        if (btn_date_of_decree.getText().toString().trim().equalsIgnoreCase("Select date")) {
            date_of_decree_groom = "";
        } else {
            date_of_decree_groom = btn_date_of_decree.getText().toString().trim();
        }
    }


    /**
     * Resets every piece of groom court data, member strings and widgets alike, so the court
     * section starts blank each time the divorcee answer changes.
     */
    private void setDivorceeValuesEmptyGroom() {
        court_name_groom = "";
        date_of_decree_groom = "";
        period_of_decree_groom = "";
        uploaded_court_order_PDF_groom = "";
        court_address_groom = "";
        // Setting the court fields to empty text also runs their watchers on "".
        ed_court_name.getEditText().setText("");
        ed_court_address.getEditText().setText("");
        rd_yes_divorcee_groom.setChecked(false);
        rd_no_divorcee_groom.setChecked(false);
        txt_groom_court_order_filename.setText("");
    }

    /**
     * Bride counterpart, called from the bride divorcee radio listener on every change.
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


    /**
     * Entry point of the register button. save_otherDetails holds the checks and decides whether
     * ifProceed runs.
     */
    private void registerDetails() {
        save_otherDetails();
    }

    /**
     * Storage Access Framework picker limited to openable PDF documents, with read permission on
     * the returned URI.
     */
    private void showFileChooser_GROOM() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivityForResult(intent, PICK_PDF_REQUEST_GROOM);
    }

    /**
     * Bride PDF picker through a chooser over ACTION_GET_CONTENT; request code 2 sends the result
     * to the bride branch.
     */
    private void showFileChooser_BRIDE() {
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Pdf"), PICK_PDF_REQUEST_BRIDE);
    }


    // Binds the layout views; dropdown fields get no keyboard input.
    private void initViews() {

        // Looks up every widget used in this class. An id missing from the layout leaves its field
        // null, and the first listener setup on it in onCreate then throws.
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
        txt_cancel_witness1 = findViewById(R.id.txt_cancel_wit1);
        txt_continue_witness1 = findViewById(R.id.txt_continue_wit1);
        txt_cancel_witness2 = findViewById(R.id.txt_cancel_wit2);
        txt_continue_witness2 = findViewById(R.id.txt_continue_wit2);
        txt_cancel_witness3 = findViewById(R.id.txt_cancel_wit3);
        txt_continue_witness3 = findViewById(R.id.txt_continue_wit3);
        txt_cancel_venue = findViewById(R.id.txt_cancel_venue);
        txt_continue_venue = findViewById(R.id.txt_continue_venue);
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
        ed_guadian_name = findViewById(R.id.ed_guardian);
        ed_guadian_address = findViewById(R.id.ed_guadian_address);
        ed_court_name = findViewById(R.id.ed_court_name);
        ed_court_address = findViewById(R.id.ed_court_address);
        btn_date_of_decree = findViewById(R.id.btn_date_of_decree);
        chk_if_address_same_groom = findViewById(R.id.chk_if_address_same_groom);
        ed_religion = findViewById(R.id.ed_religion);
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

        radio_period_divorcee_bride = findViewById(R.id.radio_period_bride);
        rd_no_divorcee_bride = findViewById(R.id.rd_no_divorcee_bride);
        rd_yes_divorcee_bride = findViewById(R.id.rd_yes_divorcee_bride);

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
        // TYPE_NULL keeps the soft keyboard away from the dropdown, so a value can only come from
        // the list through its item listener.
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

        // btn_dor is the manual registration-date button; onCreate chooses between it and
        // spin_date_of_reg using the SRO flag.
        btn_dor = findViewById(R.id.btn_dor);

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

        // Opens the jurisdiction lookup dialog set up at the end of onCreate.
        txt_findSRO = findViewById(R.id.txt_findSRO);



    }

    /**
     * Builds the focusable side-menu popup from custom_menu. Every entry except Close and Logout
     * starts its screen and finishes this one, which drops the form.
     */
    private void setPopUpWindow() {
        LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.custom_menu, null);
        LinearLayoutCompat ll_back = customView.findViewById(R.id.linear_Close);
        LinearLayoutCompat ll_home = customView.findViewById(R.id.linear_home);
        TextView txt_dashboard = customView.findViewById(R.id.txt_menu_dashboard);
        TextView txt_hmr = customView.findViewById(R.id.txt_menu_hmr);
        TextView txt_estamps = customView.findViewById(R.id.txt_menu_estamps);
        TextView txt_estampsDetails = customView.findViewById(R.id.txt_menu_estampsDetails);
        TextView txt_logout = customView.findViewById(R.id.txt_logout);
        // Close only dismisses the popup and keeps the form.
        ll_back.setOnClickListener(view -> mypopupWindow.dismiss());
        // Home opens MainActivity and finishes this screen.
        ll_home.setOnClickListener(view -> {
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
            finish();
        });

        // Logout recolours the label and hands over to Utility's sign-out confirmation, passing
        // the Login class.
        txt_logout.setOnClickListener(view ->{
            txt_logout.setTextColor(getResources().getColor(R.color.textColor));
            Utility.callSignOutCustomAlert(HinduMarriageForm.this, Login.class);
        });

        // Each menu entry is highlighted before the next screen opens.
        txt_hmr.setOnClickListener(view -> {
            txt_hmr.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_hmr.setTextColor(getResources().getColor(R.color.color_white));
            Intent i = new Intent(getApplicationContext(), HinduMarriage.class);
            startActivity(i);
            finish();
        });

        txt_dashboard.setOnClickListener(view -> {
            txt_dashboard.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_dashboard.setTextColor(getResources().getColor(R.color.color_white));
            Intent i = new Intent(getApplicationContext(), Dashboard.class);
            startActivity(i);
            finish();
        });


        txt_estamps.setOnClickListener(view -> {

            txt_estamps.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_estamps.setTextColor(getResources().getColor(R.color.color_white));
            Intent i = new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
            startActivity(i);
            finish();
        });

        txt_estampsDetails.setOnClickListener(view -> {
            txt_estampsDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_estampsDetails.setTextColor(getResources().getColor(R.color.color_white));
            Intent i = new Intent(getApplicationContext(), eChallanStatus.class);
            startActivity(i);
            finish();
        });

        //instantiate popup window
        mypopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

    }



    /**
     * Hides all eight cards and repaints each step indicator from its success flag: 1 gives the
     * complete look, anything else the pending look. Step 8 has no bar, so only its image and
     * label change.
     */
    private void settingViewsOnClick() {
        card_groomDetails.setVisibility(View.GONE);
        card_brideDetails.setVisibility(View.GONE);
        card_witness1Details.setVisibility(View.GONE);
        card_witness2Details.setVisibility(View.GONE);
        card_witness3Details.setVisibility(View.GONE);
        card_venueDetails.setVisibility(View.GONE);
        card_rODetails.setVisibility(View.GONE);
        card_uploadDetails.setVisibility(View.GONE);
        // Flags are set only by the continue actions, so an indicator turns complete only after
        // its step has passed validation.
        if (success_groom == 1) {
            img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
            txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_1.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number01));
            txt_number1.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_1.setTextColor(getResources().getColor(R.color.textColor));
        }

        if (success_bride == 1) {
            img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number12));
            txt_number2.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_2.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number02));
            txt_number2.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_2.setTextColor(getResources().getColor(R.color.textColor));
        }

        if (success_witness1 == 1) {
            img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
            txt_number3.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_3.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number03));
            txt_number3.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_3.setTextColor(getResources().getColor(R.color.textColor));
        }

        if (success_witness2 == 1) {
            img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number14));
            txt_number4.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_4.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number04));
            txt_number4.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_4.setTextColor(getResources().getColor(R.color.textColor));
        }

        if (success_witness3 == 1) {
            img_number5.setImageDrawable(getResources().getDrawable(R.drawable.green5));
            txt_number5.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_5.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number5.setImageDrawable(getResources().getDrawable(R.drawable.gray5));
            txt_number5.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_5.setTextColor(getResources().getColor(R.color.textColor));
        }

        if (success_venue == 1) {
            img_number6.setImageDrawable(getResources().getDrawable(R.drawable.green6));
            txt_number6.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_6.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number6.setImageDrawable(getResources().getDrawable(R.drawable.gray6));
            txt_number6.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_6.setTextColor(getResources().getColor(R.color.textColor));
        }

        if (success_regofc == 1) {
            img_number7.setImageDrawable(getResources().getDrawable(R.drawable.green7));
            txt_number7.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_7.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number7.setImageDrawable(getResources().getDrawable(R.drawable.gray7));
            txt_number7.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_7.setTextColor(getResources().getColor(R.color.textColor));
        }

        if (successs_upload == 1) {
            img_number8.setImageDrawable(getResources().getDrawable(R.drawable.green8));
            txt_8.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number8.setImageDrawable(getResources().getDrawable(R.drawable.gray8));
            txt_8.setTextColor(getResources().getColor(R.color.textColor));
        }

    }

    /**
     * Writes the groom row keyed by reg_id_groom. Court name and address are joined into one
     * column as name##address, for example "City Court##Main Road"; a non-divorcee gives just
     * "##".
     */
    private void save_GroomDetails() {
        // A decree date still holding the DD-MM-YYYY placeholder, in any letter case, is stored as
        // empty.
        if (date_of_decree_groom.equalsIgnoreCase("DD-MM-YYYY"))
            date_of_decree_groom = "";
        db.insert_into_Groom_Details(reg_id_groom, name_groom.trim(), caste_groom.trim(), dob_groom.trim(),
                profession_groom.trim(), perm_address_groom.trim(), present_address_groom.trim(), mobile_groom.trim(),
                aadhar_groom.trim(), father_name_groom.trim(), mother_name_groom.trim(), guardian_name_groom.trim(),
                guardian_address_groom.trim(), court_name_groom + "##" + court_address_groom.trim(), date_of_decree_groom.trim(),
                period_of_decree_groom.trim(), groom_religion_groom.trim(), uploaded_court_order_PDF_groom.trim(),
                uploaded_court_order_PDF_name_groom.trim(), are_you_divorcee_groom.trim());
        // The generated id is kept in the Reg_ID preferences; commit writes it synchronously
        // before the next screen starts.
        SharedPreferences.Editor editor = getSharedPreferences("Reg_ID", MODE_PRIVATE).edit();
        editor.putString("reg_id", reg_id_groom);
        editor.commit();
    }

    /**
     * Runs the submit checks in order: registration-date sync, the marriage-before-registration
     * check, then at most one under-age dialog. ifProceed runs directly when no age alert applies,
     * or from the dialog's yes button.
     */
    private void save_otherDetails() {
        try {
            // When the manual date button is in use, the registration date is taken from the
            // button text at submit time.
            if (isforSRO_flag.equalsIgnoreCase("1")) {
                rgo_date_of_reg = btn_dor.getText().toString().trim();
                if (Utility.showLogs == 1) {
                    Log.i("rgo_date_of_reg=====", rgo_date_of_reg);

                }
            }



            // Both dates are written in day/month/year order by the show* methods, so this pattern
            // parses them. A ParseException is caught and ignored, and submission then continues
            // without the order check.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd/MM/yyyy");
            Date d1 = null;
            Date d2 = null;

            try {
                d1 = sdf.parse(date_of_marg);
                d2 = sdf.parse(rgo_date_of_reg);

                // A negative result from Utility.printDifference(d1, d2), with the marriage date
                // first, stops the submit with the solemnization-before-registration alert.
                long difference_In_Time = Utility.printDifference(d1, d2);

                if (difference_In_Time < 0) {

                    Utility.getAlertMsg_not_avail(HinduMarriageForm.this, "Date of solemnization of marriage should be previous to Date for registration");
                    return;
                }
            } catch (ParseException e1) {
            }

            // The combined alert fires only when both ages are present and both are under their
            // limits, bride below 18 and groom below 21. Example: bride 17 with groom 20 gives
            // this dialog; bride 17 with groom 22 falls through to the bride-only branch.
            if ((age_of_bride.length() != 0 && age_of_groom.length() != 0) && Integer.parseInt(age_of_bride) < 18 && Integer.parseInt(age_of_groom) < 21) {
                // custom dialog
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.age_alert);
                // Not cancelable, so the user must answer yes or no.
                dialog.setCancelable(false);

                Button dialogButton = dialog.findViewById(R.id.btn_yes);

                TextView txt_title = dialog.findViewById(R.id.txt_title);
                TextView txt_msg = dialog.findViewById(R.id.txt_msg);

                txt_title.setText("Bridegroom & Bride Age Alert");
                txt_msg.setText("Bridegroom Age is below 21 & Bride Age is below 18. Do you still wish to continue?");


                Button btn_no = dialog.findViewById(R.id.btn_no);

                // Yes records both acknowledgements as "Y" and continues to ifProceed.
                dialogButton.setOnClickListener(view -> {

                    flag_bride_age = "Y";
                    flag_groom_age = "Y";
                    dialog.cancel();
                    ifProceed();


                });
                // No abandons the form: it opens MainActivity and finishes this screen without
                // saving anything.
                btn_no.setOnClickListener(view -> {
                    dialog.cancel();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();


                });


                dialog.show();

            } else if (age_of_groom.length() != 0 && Integer.parseInt(age_of_groom) < 21) {
                // custom dialog
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.age_alert);
                dialog.setCancelable(false);

                Button dialogButton = (Button) dialog.findViewById(R.id.btn_yes);

                TextView txt_title = dialog.findViewById(R.id.txt_title);
                TextView txt_msg = dialog.findViewById(R.id.txt_msg);

                txt_title.setText("Bridegroom Age Alert");
                txt_msg.setText("Bridegroom Age is below 21. Do you still wish to continue?");


                Button btn_no = dialog.findViewById(R.id.btn_no);

                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Groom-only acknowledgement; flag_bride_age keeps its value, normally
                        // "N".
                        flag_groom_age = "Y";
                        dialog.cancel();
                        ifProceed();


                    }
                });
                btn_no.setOnClickListener(view -> {
                    dialog.cancel();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();


                });
                dialog.show();


            } else if (age_of_bride.length() != 0 && Integer.parseInt(age_of_bride) < 18) {
                // custom dialog
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.age_alert);
                dialog.setCancelable(false);

                Button dialogButton = dialog.findViewById(R.id.btn_yes);

                TextView txt_title = dialog.findViewById(R.id.txt_title);
                TextView txt_msg = dialog.findViewById(R.id.txt_msg);

                txt_title.setText("Bride Age Alert");
                txt_msg.setText("Bride Age is below 18. Do you still wish to continue?");


                Button btn_no = dialog.findViewById(R.id.btn_no);

                // Bride-only acknowledgement; flag_groom_age keeps its value.
                dialogButton.setOnClickListener(view -> {

                    flag_bride_age = "Y";
                    dialog.cancel();
                    ifProceed();


                });
                btn_no.setOnClickListener(view -> {
                    dialog.cancel();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();


                });
                dialog.show();


            } else {
                // No age alert applies, which includes the case where either age string is empty.
                ifProceed();
            }
        } catch (Exception e) {
            // Any exception in the checks ends here with a toast and nothing saved, for example
            // Integer.parseInt on a non-numeric age.
            Toast.makeText(getApplicationContext(), "Something went wrong..Please check your deatils.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Final save. It refuses unless all eight steps were passed in this session. It then refreshes
     * the person strings from the widgets, inserts the groom, bride, three witness and
     * other-details rows under reg_id_groom, records list choices in Spin_Positions and opens
     * ConfirmDetails.
     */
    private void ifProceed() {

        // Any flag still at 0 blocks saving. Only the continue actions set the flags, so every
        // card must have been continued at least once.
        if (success_groom == 0 || success_bride == 0 || success_witness1 == 0 || success_witness2 == 0 || success_witness3 == 0 || success_venue == 0 || success_regofc == 0 || successs_upload == 0) {
            Utility.getAlert_Info(this, "Entered details verification failed.Please check the form");
        } else {
            // The strings are refreshed here because the watchers store only accepted text, and
            // the continue checks may have run on earlier content.
            gettingGroomDataFromViews();
            gettingBrideDataFromViews();
            gettingWitness1FromViews();
            gettingWitness2FromViews();
            gettingWitness3FromViews();
            save_GroomDetails();
            save_BrideDetails();
            save_Witness1Details();
            save_Witness2Details();
            save_Witness3Details();
            // Only the other-details insert is guarded here; the five person inserts above run
            // outside this try.
            try {
                // The filename labels are hidden but still hold the accepted file names, which are
                // folded into the stored proof strings below.
                String wit1AddressFile = Utility.nullToEmpty(txt_address_proof_wit1_filename.getText().toString().trim());
                String wit2AddressFile = Utility.nullToEmpty(txt_address_proof_wit2_filename.getText().toString().trim());
                String wit3AddressFile = Utility.nullToEmpty(txt_address_proof_wit3_filename.getText().toString().trim());
                String groomAgeFile = Utility.nullToEmpty(txt_age_proof_groom_filename.getText().toString().trim());
                String groomAddressFile = Utility.nullToEmpty(txt_address_proof_groom_filename.getText().toString().trim());
                String brideAgeFile = Utility.nullToEmpty(txt_age_proof_bride_filename.getText().toString().trim());
                String brideAddressFile = Utility.nullToEmpty(txt_address_proof_bride_filename.getText().toString().trim());
                String invitationFile = Utility.nullToEmpty(txt_marriage_invitation_card_filename.getText().toString().trim());
                String ceremonyFile = Utility.nullToEmpty(txt_marriage_ceremony_photo_filename.getText().toString().trim());

                address_of_marg = ed_address_of_marg.getEditText().getText().toString().trim();

                // Each proof is stored as code##file##name in one column, with its encoded image
                // in the next, for example "2##scan.jpg##Doc". The two marriage photos store
                // content##file instead, and the age acknowledgements go in as groom##bride.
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
                        address_proof_wit1_code + "##" + wit1AddressFile + "##" + address_proof_wit1,
                        uploaded_address_proof_wit1,
                        address_proof_wit2_code + "##" + wit2AddressFile + "##" + address_proof_wit2,
                        uploaded_address_proof_wit2,
                        address_proof_wit3_code + "##" + wit3AddressFile + "##" + address_proof_wit3,
                        uploaded_address_proof_wit3,
                        age_proof_groom_code + "##" + groomAgeFile + "##" + age_proof_groom,
                        uploaded_age_proof_groom,
                        address_proof_groom_code + "##" + groomAddressFile + "##" + address_proof_groom,
                        uploaded_address_proof_groom,
                        age_proof_bride_code + "##" + brideAgeFile + "##" + age_proof_bride,
                        uploaded_age_proof_bride,
                        address_proof_bride_code + "##" + brideAddressFile + "##" + address_proof_bride,
                        uploaded_address_proof_bride,
                        uploaded_marriage_invitation_card +"##"+invitationFile,
                        uploaded_marriage_ceremony_photo+"##"+ceremonyFile
                );

            } catch (Exception e) {
                // A failed other-details insert is only logged, when showFlags is 1; the
                // preferences and the next screen still follow.
                if (Utility.showFlags == 1)
                    Log.i("exception==", "" + e);
            }
            // Spin_Positions keeps the list choices for later screens: witness relation positions
            // as strings, and for districts, offices and proofs the selected codes, written under
            // keys ending in _pstn, together with the names.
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

            // commit writes synchronously, so ConfirmDetails sees the values when it starts.
            editor.commit();
            startActivity(new Intent(getApplicationContext(), ConfirmDetails.class));
            finish();
        }
    }

    /**
     * Checks groom fields top to bottom and stops at the first failure. Text inputs get focus and
     * an inline error; non-text inputs get an alert. Emptiness uses the raw widget length,
     * patterns use trimmed text, and isSafe runs on the strings copied just before by
     * gettingGroomDataFromViews.
     */
    private boolean validateGroom() {
        AjaxSqlValidation sqlValidation = new AjaxSqlValidation();
        // Raw length counts spaces, so a name of three spaces passes this test and is then judged
        // by the trimmed checks that follow.
        if (ed_name.getEditText().length() == 0) {
            ed_name.requestFocus();
            ed_name.setError("Please enter Name");
            return false;
        } else if (!sqlValidation.isSafe(name_groom)) {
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
        } else if (!sqlValidation.isSafe(groom_religion_groom)) {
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
        } else if (!sqlValidation.isSafe(caste_groom)) {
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
        } else if (are_you_divorcee_groom.equalsIgnoreCase("Y") && date_of_decree_groom.equalsIgnoreCase("")) {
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
        if(date_of_decree_bride.equalsIgnoreCase("DD-MM-YYYY"))
        {
            date_of_decree_bride="";
        }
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

    /* endregion */

    /********************************
     * BRIDE
     **********************************/

    private boolean validatebride() {
        new AjaxSqlValidation();
        // Bride checks follow the groom's order but without isSafe calls. The first failing field
        // is focused and flagged.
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
        // Witness 1 order: name, optional Aadhar, relation, relative's name, four address parts,
        // then proof type and upload, stopping at the first failure.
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
            // A proof type that is empty or one of the placeholder labels blocks the step before
            // the upload is looked at.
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
        // Witness 2 runs the same sequence against the wit_2_* widgets and strings.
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
            // Witness 2 relation missing; wit_2_rel is filled only by its dropdown.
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

    private boolean validate_Witness3() {
        // Witness 3 runs the same sequence, ending with the proof type and upload checks.
        if (ed_wit_3_name.getEditText().length() == 0 ) {
            ed_wit_3_name.requestFocus();
            ed_wit_3_name.setError("Please enter Name");
            return false;
        }else if (ed_wit_3_name.getEditText().length()!=0 && Utility.validPattern_General(ed_wit_3_name.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_3_name.requestFocus();
            ed_wit_3_name.setError("Name should be alphabets");
            return false;
        } else if (!wit_3_aadhar.equalsIgnoreCase("") && !Utility.validateAadharNumber(wit_3_aadhar)) {
            ed_wit_3_aadhar.requestFocus();
            ed_wit_3_aadhar.setError("Please enter valid Aadhar Number");
            return false;
        } else if (wit_3_rel.equalsIgnoreCase("Select Relation") || wit_3_rel.equalsIgnoreCase("") || wit_3_rel.equalsIgnoreCase("Select")) {
            Utility.getAlertMsgSelect(this, "Relation");
            return false;
        } else if (ed_wit_3_rel_name.getEditText().length() == 0 ) {
            ed_wit_3_rel_name.requestFocus();
            ed_wit_3_rel_name.setError("Please enter Relation Name");
            return false;
        }else if (ed_wit_3_rel_name.getEditText().length()!=0 && Utility.validPattern_General(ed_wit_3_rel_name.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_3_rel_name.requestFocus();
            ed_wit_3_rel_name.setError("Relation Name should be alphabets");
            return false;
        }else if (ed_wit_3_hno.getEditText().length() == 0) {
            ed_wit_3_hno.requestFocus();
            ed_wit_3_hno.setError("Please enter H.No");
            return false;
        }else if (ed_wit_3_hno.getEditText().length()!=0 && Utility.validPattern_Address(ed_wit_3_hno.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_3_hno.requestFocus();
            ed_wit_3_hno.setError("H.No should be alphabets");
            return false;
        } else if (ed_wit_3_street.getEditText().length() == 0 ) {
            ed_wit_3_street.requestFocus();
            ed_wit_3_street.setError("Please enter Street Name");
            return false;
        }else if (ed_wit_3_street.getEditText().length()!=0 && Utility.validPattern_Address(ed_wit_3_street.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_3_street.requestFocus();
            ed_wit_3_street.setError("Street Name should be alphabets");
            return false;
        } else if (ed_wit_3_vill.getEditText().length() == 0 ) {
            ed_wit_3_vill.requestFocus();
            ed_wit_3_vill.setError("Please enter Village Name");
            return false;
        }else if (ed_wit_3_vill.getEditText().length()!=0 && Utility.validPattern_Address(ed_wit_3_vill.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_3_vill.requestFocus();
            ed_wit_3_vill.setError("Village Name should be alphabets");
            return false;
        } else if (ed_wit_3_mandal.getEditText().length() == 0 ) {
            ed_wit_3_mandal.requestFocus();
            ed_wit_3_mandal.setError("Please enter Mandal Name");
            return false;
        }else if (ed_wit_3_mandal.getEditText().length()!=0 && Utility.validPattern_Address(ed_wit_3_mandal.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_3_mandal.requestFocus();
            ed_wit_3_mandal.setError("Mandal Name should be alphabets");
            return false;
        } else if (ed_wit_3_district.getEditText().length() == 0 ) {
            ed_wit_3_district.requestFocus();
            ed_wit_3_district.setError("Please enter District Name");
            return false;
        }else if (ed_wit_3_district.getEditText().length()!=0 && Utility.validPattern_Address(ed_wit_3_district.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_3_district.requestFocus();
            ed_wit_3_district.setError("District Name should be alphabets");
            return false;
        }
        else if (address_proof_wit3.equalsIgnoreCase("Select") || address_proof_wit3.equalsIgnoreCase("") || address_proof_wit3.equalsIgnoreCase("Document for Address Proof")) {
            Utility.getAlertMsgSelect(this, "Document for Address Proof");
            return false;
        }
        else if (uploaded_address_proof_wit3.equalsIgnoreCase("")) {
            Utility.getAlert_Info(this,"Please Upload Document for Address Proof");
            return false;
        }
        // Reached only when no earlier branch returned false.
        return true;
    }

    private boolean validate_Venue() {
        AjaxSqlValidation sqlValidation = new AjaxSqlValidation();
        // Venue check: the address must be present and match the address pattern, and a marriage
        // date must have been picked.
        if (ed_address_of_marg.getEditText().length() == 0 ) {
            ed_address_of_marg.requestFocus();
            ed_address_of_marg.setError("Please enter Address");
            return false;
        }else if (ed_address_of_marg.getEditText().length()!=0 && Utility.validPattern_Address(ed_address_of_marg.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_address_of_marg.requestFocus();
            ed_address_of_marg.setError("Address should be alphabets");
            return false;
        }
        else if (date_of_marg.equalsIgnoreCase("") || date_of_marg.equalsIgnoreCase("Date of marriage performed")) {
            // date_of_marg stays empty until the marriage date picker writes it.
            Utility.getAlertMsgSelect(this, "Date of marriage performed");
            return false;
        }
        return true;
    }

    private boolean validate_Register() {
        AjaxSqlValidation sqlValidation = new AjaxSqlValidation();
        // Empty, "Select" and the field's label text all mean no registration date yet.
        if (rgo_date_of_reg.equalsIgnoreCase("Date For Registration") || rgo_date_of_reg.equalsIgnoreCase("") || rgo_date_of_reg.equalsIgnoreCase("Select")) {
            Utility.getAlertMsgSelect(this, "Date For Registration");
            return false;
        }else if (isforSRO_flag.equalsIgnoreCase("1") &&  rgo_date_of_reg.equalsIgnoreCase("") || rgo_date_of_reg.equalsIgnoreCase("Date of marriage performed")) {
            Utility.getAlertMsgSelect(this, "Date of marriage performed");
            return false;
        }
        else if (rgo_district.equalsIgnoreCase("District") || rgo_district.equalsIgnoreCase("") || rgo_district.equalsIgnoreCase("select")) {
            // District still unset, checked case-insensitively against its placeholder texts.
            Utility.getAlertMsgSelect(this, "District");
            return false;
        }
        else if (rgo_sub_registrar.equalsIgnoreCase("Sub Registrar Office") || rgo_sub_registrar.equalsIgnoreCase("") || rgo_sub_registrar.equalsIgnoreCase("Select")) {
            // Office still unset; a new district pick clears it, so the office must be chosen
            // again afterwards.
            Utility.getAlertMsgSelect(this, "Sub Registrar Office");
            return false;
        }
        return true;
    }
    private boolean validate_Upload() {
        // At least one of the five Aadhar numbers must be present. They are the stored strings
        // from earlier steps, as copied when those steps last ran.
        if (aadhar_groom.equals("") && aadhar_bride.equals("") && wit_1_aadhar.equals("") && wit_2_aadhar.equals("") && wit_3_aadhar.equals("")) {
            Utility.getAlertMsg_not_avail(this, "Enter any one of the aadhaar number i.e. Either from witnesses or groom or bride");
            return false;
        }
        else if (!aadhar_groom.equals("") && !wit_1_aadhar.equals("") && aadhar_groom.equals(wit_1_aadhar)) {
            // Example: the groom and witness 1 both entered with the same twelve digits stop here,
            // with focus on the witness field; each witness is compared with the groom, then with
            // the bride.
            ed_wit_1_aadhar.requestFocus();
            Utility.getAlertMsg_not_avail(this, "Witness-1 Aadhar number should be different from bridegroom Aadhar number");
            return false;
        }
        else if (!aadhar_groom.equals("") && !wit_2_aadhar.equals("") && aadhar_groom.equals(wit_2_aadhar)) {
            ed_wit_2_aadhar.requestFocus();
            Utility.getAlertMsg_not_avail(this, "Witness-2 Aadhar number should be different from bridegroom Aadhar number");
            return false;
        }
        else if (!aadhar_groom.equals("") && !wit_3_aadhar.equals("") && aadhar_groom.equals(wit_3_aadhar)) {
            ed_wit_3_aadhar.requestFocus();
            Utility.getAlertMsg_not_avail(this, "Witness-3 Aadhar number should be different from bridegroom Aadhar number");
            return false;
        }
        else if (!aadhar_bride.equals("") && !wit_1_aadhar.equals("") && aadhar_bride.equals(wit_1_aadhar)) {
            ed_wit_1_aadhar.requestFocus();
            Utility.getAlertMsg_not_avail(this, "Witness-1 Aadhar number should be different from bride Aadhar number");
            return false;
        }
        else if (!aadhar_bride.equals("") && !wit_2_aadhar.equals("") && aadhar_bride.equals(wit_2_aadhar)) {
            ed_wit_2_aadhar.requestFocus();
            Utility.getAlertMsg_not_avail(this, "Witness-2 Aadhar number should be different from bride Aadhar number");
            return false;
        }
        else if (!aadhar_bride.equals("") && !wit_3_aadhar.equals("") && aadhar_bride.equals(wit_3_aadhar)) {
            ed_wit_3_aadhar.requestFocus();
            Utility.getAlertMsg_not_avail(this, "Witness-3 Aadhar number should be different from bride Aadhar number");
            return false;
        }

     // The proof checks start only after every Aadhar check has passed. They run groom age, groom
     // address, bride age and bride address, each type before its upload.
     if (age_proof_groom.length() == 0 || age_proof_groom.equalsIgnoreCase("Age Proof") || age_proof_groom.equalsIgnoreCase("select")) {
            Utility.getAlertMsgSelect(this, "Age Proof Of Groom");
            return false;
        }
        else if (uploaded_age_proof_groom.length() == 0) {
            // The type has been chosen but no accepted image is stored for it.
            Utility.getAlert_Info(this,"Please Upload Groom Age Proof");
            return false;
        }
        else if (address_proof_groom.length() == 0 || address_proof_groom.equalsIgnoreCase("Address Proof") || address_proof_groom.equalsIgnoreCase("select")) {
            Utility.getAlertMsgSelect(this, "Address Proof Of Groom");
            return false;
        }
         else if (uploaded_address_proof_groom.length() == 0) {
             Utility.getAlert_Info(this,"Please Upload Groom Address Proof");
             return false;
         }


        else if (age_proof_bride.length() == 0 || age_proof_bride.equalsIgnoreCase("Age Proof") || age_proof_bride.equalsIgnoreCase("select")) {
            Utility.getAlertMsgSelect(this, "Age Proof Of Bride");
            return false;
        }
        else if (uploaded_age_proof_bride.length() == 0) {
            Utility.getAlert_Info(this,"Please Upload Bride Age Proof");
            return false;
        }
        else if (address_proof_bride.length() == 0 || address_proof_bride.equalsIgnoreCase("Address Proof") || address_proof_bride.equalsIgnoreCase("select")) {
            Utility.getAlertMsgSelect(this, "Address Proof Of Bride");
            return false;
        }
        else if (uploaded_address_proof_bride.length() == 0) {
            Utility.getAlert_Info(this,"Please Upload Bride Address Proof");
            return false;
        }

        else if (uploaded_marriage_invitation_card.length() == 0) {
        // The marriage photos come last, the invitation card before the ceremony photo.
        Utility.getAlert_Info(this,"Please Upload Marriage Invitation Card");
        return false;
         }
         else if (uploaded_marriage_ceremony_photo.length() == 0) {
             Utility.getAlert_Info(this,"Please Upload Marriage Ceremony Photo");
             return false;
         }
        return true;
    }
    /**
     * Every one of these date methods reads the same year/month/day fields. Each must run right
     * after those fields are set for its own picker, or it shows another picker's date.
     */
    private void showGroomDob() {
        // Formats the date as day/month/year with "/" separators. month + 1 turns the zero-based
        // picker month into a calendar month, so a March pick (2) is passed on as 3.
        btn_dob_groom.setText(new StringBuilder().append(Utility.day(day)).append("/").append(Utility.pad(month + 1)).append("/").append(Utility.pad(year)));
    }

    /**
     * Writes the decree date onto the groom decree button, where gettingGroomDataFromViews reads
     * it back.
     */
    private void showGroomDecreeDate() {
        btn_date_of_decree.setText(new StringBuilder().append(Utility.day(day)).append("/").append(Utility.pad(month + 1)).append("/").append(Utility.pad(year)));
    }
    /**
     * Writes the bride's birth date onto its button for gettingBrideDataFromViews.
     */
    private void showBrideDob() {
        btn_dob_bride.setText(new StringBuilder().append(Utility.day(day)).append("/").append(Utility.pad(month + 1)).append("/").append(Utility.pad(year)));
    }

    /**
     * Writes the bride's decree date onto its button.
     */
    private void showBrideDecreeDate() {
        btn_date_of_decree_bride.setText(new StringBuilder().append(Utility.day(day)).append("/").append(Utility.pad(month + 1)).append("/").append(Utility.pad(year)));
    }
    /**
     * Sets the manual registration-date button and copies its text straight into rgo_date_of_reg,
     * so validate_Register sees it without a dropdown pick.
     */
    private void showRegistrationDate() {
        btn_dor.setText(new StringBuilder().append(Utility.day(day)).append("/").append(Utility.pad(month + 1)).append("/").append(Utility.pad(year)));
        rgo_date_of_reg = btn_dor.getText().toString().trim();
    }
    /**
     * Besides showing the marriage date, this derives both ages at that date and, in slot mode,
     * fetches the available registration dates. The marriage date must therefore be picked before
     * the registration step can offer slots.
     */
    private void showMarriageDate() {
        btn_date_of_marg.setText(new StringBuilder().append(Utility.day(day)).append("/").append(Utility.pad(month + 1)).append("/").append(Utility.pad(year)));
        date_of_marg=btn_date_of_marg.getText().toString().trim();

        // dob_groom and dob_bride are the values copied at the last groom and bride continue. If
        // either step has not been continued, the parse fails and that Calendar keeps the current
        // time.
        cal_dob_grrom=Calendar.getInstance();
        sdf= new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        // Parse failures are ignored on purpose here, so the age is still computed, from whatever
        // Calendar state results.
        try{cal_dob_grrom.setTime(sdf.parse(dob_groom));}catch(ParseException ex){}
        cal_dob_bride= Calendar.getInstance();
        try{cal_dob_bride.setTime(sdf.parse(dob_bride));}catch(ParseException ex){}
        cal_marg_date= Calendar.getInstance();
        try{cal_marg_date.setTime(sdf.parse(date_of_marg));}catch(ParseException ex){}

     // Ages run from birth date to marriage date through Utility.getAge, not to today.
     age_of_groom=Utility.getAge(cal_dob_grrom,cal_marg_date);
        age_of_bride=Utility.getAge(cal_dob_bride,cal_marg_date);
        // The age buttons only display the result; save_otherDetails uses the strings.
        btn_age_of_groom.setText( age_of_groom);
        btn_age_of_bride.setText( age_of_bride);

        // Only the server-slot mode ("0") fetches dates; with the manual button the registration
        // date is picked freely.
        if(isforSRO_flag.equalsIgnoreCase("0")) {
            if (Utility.isConnectingToInternet(HinduMarriageForm.this))
            {
                new AsyncTask_call_AvailDates().execute();
            }
            else {
                Utility.getAlertNetNotConneccted(HinduMarriageForm.this, "Internet Connection");
            }
        }
    }
    /**
     * Creates each date picker the first time its id is shown; Activity.showDialog keeps the
     * dialog object for that id and reuses it afterwards.
     */
    @Override
    protected Dialog onCreateDialog(final int id) {
        // Every picker starts at myear/mmonth/mday, which onCreate set to today.
        switch (id) {
            case DATE_DIALOG_ID:
                this.date_cur=id;
                return new DatePickerDialog(this, mDateSetListenerid, myear, mmonth, mday) {
                    // This empty override leaves the picked date unrestricted, unlike
                    // DATE_DIALOG_ID_FIVE and DATE_DIALOG_ID_SIX.
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    }
                };


            case DATE_DIALOG_ID_TWO:
                this.date_cur=id;
                return new DatePickerDialog(this, mDateSetListenerid, myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    }
                };
            case DATE_DIALOG_ID_THREE:
                this.date_cur=id;
                return new DatePickerDialog(this, mDateSetListenerid, myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    }
                };
            case DATE_DIALOG_ID_FOUR:
                this.date_cur=id;
                return new DatePickerDialog(this, mDateSetListenerid, myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    }
                };
            case DATE_DIALOG_ID_FIVE:
                this.date_cur=id;
                // Dates later than seven days after the start date are reset to the start date
                return new DatePickerDialog(this, mDateSetListenerid, myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Clamp for the marriage date: any later year, or a later month in the
                        // start year, snaps back to the start date. With a start of 10 June, 15
                        // and 17 June stay, 20 June snaps back, and earlier dates are all allowed.
                        if (year > myear) {
                            view.updateDate(myear, mmonth, mday);
                        }
                        if (monthOfYear > mmonth && year == myear) {
                            view.updateDate(myear, mmonth, mday);
                        }
                        // Inside the start month the last allowed day is mday + 7. A start of 28
                        // June allows every remaining June day, while any July date is caught by
                        // the month test above.
                        if (dayOfMonth > mday+7 && year == myear && monthOfYear == mmonth) {
                            view.updateDate(myear, mmonth, mday);
                        }
                    }
                };
            case DATE_DIALOG_ID_SIX:
                this.date_cur=id;
                // Dates before the start date are reset to the start date
                return new DatePickerDialog(this, mDateSetListenerid, myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Registration clamp: a date before the start date snaps back, and later
                        // dates are free. With a start of 10 June 2024, 9 June or any May date
                        // returns to 10 June.
                        if (year < myear) {
                            view.updateDate(myear, mmonth, mday);
                        }
                        if (monthOfYear < mmonth && year == myear) {
                            view.updateDate(myear, mmonth, mday);
                        }
                        // Inside the start month, only days before mday snap back.
                        if (dayOfMonth < mday && year == myear && monthOfYear == mmonth) {
                            view.updateDate(myear, mmonth, mday);
                        }
                    }
                };
        }
        // Ids other than the six date ids produce no dialog.
        return null;
    }



    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Groom court-order PDF. It needs RESULT_OK and a data URI, so a cancelled pick leaves the
        // earlier upload untouched.
        if (requestCode == PICK_PDF_REQUEST_GROOM
                && resultCode == RESULT_OK
                && data != null
                && data.getData() != null) {
            try {

                // A null path shows the path_issue message and keeps any earlier accepted PDF.
                String path = FilePath.getPath(this, data.getData());
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue), Toast.LENGTH_LONG).show();
                } else {

                    // The content is encoded before its size is known; the size test below throws
                    // it away again when the file is too large.
                    uploaded_court_order_PDF_groom = Utility.FileConvertToBase64String(getApplicationContext(), data.getData());

                    // File size in MB from the path. Only values above 1 are rejected, so a value
                    // of 1 passes.
                    final long lengthInMB = Utility.calFileSizeMB(path);
                    if (lengthInMB > 1) {
                        Utility.showAlertDialog(HinduMarriageForm.this, "Info", "Select Image Size less than or equal to 1MB", true);
                        txt_groom_court_order_filename.setText("");
                        uploaded_court_order_PDF_groom = "";
                        uploaded_court_order_PDF_name_groom = "";
                        txt_groom_file_upload.setText("");
                    } else {
                        txt_groom_court_order_filename.setTextColor(getResources().getColor(R.color.primary3));

                        // Keeps only the last path segment as the file name; for example
                        // "/storage/docs/decree.pdf" gives "decree.pdf".
                        uploaded_court_order_PDF_name_groom = path.substring(path.lastIndexOf("/") + 1).trim();
                        txt_groom_court_order_filename.setText(path.substring(path.lastIndexOf("/") + 1).trim());
                        txt_groom_file_upload.setTextColor(getResources().getColor(R.color.light_green));
                        txt_groom_file_upload.setText("File uploaded successfully.");
                    }
                }
            } catch (Exception e) {
                // Any failure while reading or encoding clears the content, the name and the
                // status label, so validateGroom sees no upload.
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                txt_groom_court_order_filename.setText("");

                uploaded_court_order_PDF_groom = "";
                uploaded_court_order_PDF_name_groom = "";
                txt_groom_file_upload.setText("");
            }
        } else if (requestCode == PICK_PDF_REQUEST_BRIDE
                && resultCode == RESULT_OK
                && data != null
                && data.getData() != null) {
            // Bride PDF branch, with the same path, encoding and 1 MB rules as the groom's.
            try {
                String path = FilePath.getPath(this, data.getData());
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue), Toast.LENGTH_LONG).show();
                } else {

                    // Encoded before the size test, exactly as in the groom branch.
                    uploaded_court_order_PDF_bride = Utility.FileConvertToBase64String(getApplicationContext(), data.getData());

                    final long lengthInMB = Utility.calFileSizeMB(path);
                    // Logging happens only while showLogs is 1.
                    if (Utility.showLogs == 1)
                        Log.d("lengthInMB==", "fileSize: " + lengthInMB);
                    if (lengthInMB > 1) {
                        Utility.showAlertDialog(HinduMarriageForm.this, "Info", "Select Image Size less than or equal to 1MB", true);
                        txt_bride_court_order_filename.setText("");

                        uploaded_court_order_PDF_bride = "";
                        uploaded_court_order_PDF_name_bride = "";
                        txt_bride_file_upload.setText("");
                    } else {
                        txt_bride_court_order_filename.setTextColor(getResources().getColor(R.color.primary3));

                        uploaded_court_order_PDF_name_bride = path.substring(path.lastIndexOf("/") + 1).trim();
                        txt_bride_court_order_filename.setText(path.substring(path.lastIndexOf("/") + 1).trim());
                        txt_bride_file_upload.setTextColor(getResources().getColor(R.color.light_green));
                        txt_bride_file_upload.setText("File uploaded successfully.");
                    }
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                txt_bride_court_order_filename.setText("");
                uploaded_court_order_PDF_bride = "";
                uploaded_court_order_PDF_name_bride = "";
                txt_bride_file_upload.setText("");
            }
        } else if (requestCode == GET_IMG_REG_Wit1Address && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // Gallery image for witness 1. The bitmap is decoded from the URI, and the file
                // path is needed only for the name; a null path shows path_issue2 and leaves the
                // slot unchanged.
                Uri imageUri = data.getData();
                Bitmap bitmap = Utility.getBitmapFromURI(this, imageUri);
                String path = FilePath.getPath(this, imageUri);
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();
                } else {
                    imageWit1Address(bitmap, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_wit1_filename.setText("");
                uploaded_address_proof_wit1 = "";
                img_upload_address_proof_wit1.setImageBitmap(null);
                txt_wit1_file_upload.setText("");
            }
        } else if (requestCode == Capture_Wit1Address && resultCode == RESULT_OK) {
            try {
                // Camera image for witness 1, taken from the "data" extra with an empty path. If
                // data or the extra is missing, the exception lands in the catch and clears the
                // slot.
                imageWit1Address((Bitmap) data.getExtras().get("data"), "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_wit1_filename.setText("");
                uploaded_address_proof_wit1 = "";
                img_upload_address_proof_wit1.setImageBitmap(null);
                txt_wit1_file_upload.setText("");
            }
        } else if (requestCode == GET_IMG_REG_Wit2Address && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // Witness 2 gallery image; the path is used only for the displayed and stored
                // name.
                Uri imageUri = data.getData();
                Bitmap bitmap = Utility.getBitmapFromURI(this, imageUri);
                String path = FilePath.getPath(this, imageUri);
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();
                } else {
                    imageWit2Address(bitmap, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_wit2_filename.setText("");
                uploaded_address_proof_wit2 = "";
                img_upload_address_proof_wit2.setImageBitmap(null);
                txt_wit2_file_upload.setText("");
            }
        } else if (requestCode == Capture_Wit2Address && resultCode == RESULT_OK) {
            try {
                // Witness 2 camera thumbnail with an empty path, so its stored file name is empty.
                imageWit2Address((Bitmap) data.getExtras().get("data"), "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_wit2_filename.setText("");
                uploaded_address_proof_wit2 = "";
                img_upload_address_proof_wit2.setImageBitmap(null);
                txt_wit2_file_upload.setText("");
            }
        } else if (requestCode == GET_IMG_REG_Wit3Address && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // Witness 3 gallery image, handed to imageWit3Address when a path is found.
                Uri imageUri = data.getData();
                Bitmap bitmap = Utility.getBitmapFromURI(this, imageUri);
                String path = FilePath.getPath(this, imageUri);
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();
                } else {
                    imageWit3Address(bitmap, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_wit3_filename.setText("");
                uploaded_address_proof_wit3 = "";
                img_upload_address_proof_wit3.setImageBitmap(null);
                txt_wit3_file_upload.setText("");
            }
        } else if (requestCode == Capture_Wit3Address && resultCode == RESULT_OK) {
            try {
                // Witness 3 camera thumbnail; failures clear the whole slot.
                imageWit3Address((Bitmap) data.getExtras().get("data"), "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_wit3_filename.setText("");
                uploaded_address_proof_wit3 = "";
                img_upload_address_proof_wit3.setImageBitmap(null);
                txt_wit3_file_upload.setText("");
            }
        } else if (requestCode == GET_IMG_REG_GroomAge && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // Groom age-proof gallery image; a failure clears the size label as well, since
                // that label carries the status message.
                Uri imageUri = data.getData();
                Bitmap bitmap = Utility.getBitmapFromURI(this, imageUri);
                String path = FilePath.getPath(this, imageUri);
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();
                } else {
                    imageGroomAge(bitmap, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_age_proof_groom_filename.setText("");
                uploaded_age_proof_groom = "";
                img_upload_age_proof_groom.setImageBitmap(null);
                txt_age_proof_groom_size.setText("");
            }
        } else if (requestCode == Capture_GroomAge && resultCode == RESULT_OK) {
            try {
                // Groom age-proof camera thumbnail.
                imageGroomAge((Bitmap) data.getExtras().get("data"), "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_age_proof_groom_filename.setText("");
                uploaded_age_proof_groom = "";
                img_upload_age_proof_groom.setImageBitmap(null);
                txt_age_proof_groom_size.setText("");
            }
        } else if (requestCode == GET_IMG_REG_GroomAddress && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // Groom address-proof gallery image.
                Uri imageUri = data.getData();
                Bitmap bitmap = Utility.getBitmapFromURI(this, imageUri);
                String path = FilePath.getPath(this, imageUri);
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();
                } else {
                    imageGroomAddress(bitmap, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_groom_filename.setText("");
                txt_address_proof_groom_size.setText("");
                uploaded_address_proof_groom = "";
                img_upload_address_proof_groom.setImageBitmap(null);
            }
        } else if (requestCode == Capture_GroomAddress && resultCode == RESULT_OK) {
            try {
                // Groom address-proof camera thumbnail.
                imageGroomAddress((Bitmap) data.getExtras().get("data"), "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_groom_filename.setText("");
                txt_address_proof_groom_size.setText("");
                uploaded_address_proof_groom = "";
                img_upload_address_proof_groom.setImageBitmap(null);
            }
        } else if (requestCode == GET_IMG_REG_BrideAge && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // Bride age-proof gallery image.
                Uri imageUri = data.getData();
                Bitmap bitmap = Utility.getBitmapFromURI(this, imageUri);
                String path = FilePath.getPath(this, imageUri);
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();
                } else {
                    imageBrideAge(bitmap, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_age_proof_bride_filename.setText("");
                uploaded_age_proof_bride = "";
                img_upload_age_proof_bride.setImageBitmap(null);
                txt_age_proof_bride_size.setText("");
            }
        } else if (requestCode == Capture_BrideAge && resultCode == RESULT_OK) {
            try {
                // Bride age-proof camera thumbnail.
                imageBrideAge((Bitmap) data.getExtras().get("data"), "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_age_proof_bride_filename.setText("");
                uploaded_age_proof_bride = "";
                img_upload_age_proof_bride.setImageBitmap(null);
                txt_age_proof_bride_size.setText("");
            }
        } else if (requestCode == GET_IMG_REG_BrideAddress && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // Bride address-proof gallery image.
                Uri imageUri = data.getData();
                Bitmap bitmap = Utility.getBitmapFromURI(this, imageUri);
                String path = FilePath.getPath(this, imageUri);
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();
                } else {
                    imageBrideAddress(bitmap, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_bride_filename.setText("");
                uploaded_address_proof_bride = "";
                img_upload_address_proof_bride.setImageBitmap(null);
                txt_address_proof_bride_size.setText("");
            }
        } else if (requestCode == Capture_BrideAddress && resultCode == RESULT_OK) {
            try {
                // Bride address-proof camera thumbnail.
                imageBrideAddress((Bitmap) data.getExtras().get("data"), "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_bride_filename.setText("");
                uploaded_address_proof_bride = "";
                img_upload_address_proof_bride.setImageBitmap(null);
                txt_address_proof_bride_size.setText("");
            }
        } else if (requestCode == GET_IMG_REG_MarriageInvitation && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // Invitation card from the gallery.
                Uri imageUri = data.getData();
                Bitmap bitmap = Utility.getBitmapFromURI(this, imageUri);
                String path = FilePath.getPath(this, imageUri);
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();
                } else {
                    imageMarriageInvitation(bitmap, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_marriage_invitation_card_filename.setText("");
                uploaded_marriage_invitation_card = "";
                img_upload_marriage_invitation_card.setImageBitmap(null);
                txt_marriage_invitation_card_size.setText("");
            }
        } else if (requestCode == Capture_MarriageInvitation && resultCode == RESULT_OK) {
            try {
                // Invitation card from the camera.
                imageMarriageInvitation((Bitmap) data.getExtras().get("data"), "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_marriage_invitation_card_filename.setText("");
                uploaded_marriage_invitation_card = "";
                img_upload_marriage_invitation_card.setImageBitmap(null);
                txt_marriage_invitation_card_size.setText("");
            }
        } else if (requestCode == GET_IMG_REG_MarriageCeremony && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // Ceremony photo from the gallery.
                Uri imageUri = data.getData();
                Bitmap bitmap = Utility.getBitmapFromURI(this, imageUri);
                String path = FilePath.getPath(this, imageUri);
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();
                } else {
                    imageMarriageCeremony(bitmap, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_marriage_ceremony_photo_filename.setText("");
                uploaded_marriage_ceremony_photo = "";
                img_upload_marriage_ceremony_photo.setImageBitmap(null);
                txt_marriage_ceremony_photo_size.setText("");
            }
        } else if (requestCode == Capture_MarriageCeremony && resultCode == RESULT_OK) {
            try {
                // Ceremony photo from the camera; this is the last branch, and any other request
                // code is ignored.
                imageMarriageCeremony((Bitmap) data.getExtras().get("data"), "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_marriage_ceremony_photo_filename.setText("");
                uploaded_marriage_ceremony_photo = "";
                img_upload_marriage_ceremony_photo.setImageBitmap(null);
                txt_marriage_ceremony_photo_size.setText("");
            }
        }
    }

    /**
     * Accepts or rejects a witness 1 image by its encoded size. The content is stored first, then
     * the size decides. For example, 204,800 bytes give 200 KB and pass, while 205,824 give 201
     * and are cleared.
     */
    @SuppressLint("SetTextI18n")
    private void imageWit1Address(Bitmap bitmap, String path) {
        // getBitmapToStr64WithSize returns the size and the content joined by "test"; index 1 is
        // the content.
        uploaded_address_proof_wit1 = Utility.getBitmapToStr64WithSize(bitmap).split("test")[1];
        img_upload_address_proof_wit1.setImageBitmap(bitmap);

        // A second call on the same bitmap supplies index 0, the size in bytes, which integer
        // division turns into whole kilobytes.
        final long lengthInKB = Long.parseLong(Utility.getBitmapToStr64WithSize(bitmap).split("test")[0]) / 1024;
        if (Utility.showLogs == 1)
            Log.d("lengthInKB==", "fileSize: " + lengthInKB);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(HinduMarriageForm.this, "Info", "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_wit1_filename.setText("");
            uploaded_address_proof_wit1 = "";
            img_upload_address_proof_wit1.setImageBitmap(null);
            txt_wit1_file_upload.setText("");
        } else {
            txt_address_proof_wit1_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_address_proof_wit1_filename.setText(path.substring(path.lastIndexOf("/") + 1));
            // The filename label is hidden but keeps its text for ifProceed and Spin_Positions;
            // for a camera shot the path is empty, so the name is too.
            txt_address_proof_wit1_filename.setVisibility(View.GONE);
            txt_wit1_file_upload.setTextColor(getResources().getColor(R.color.light_green));
            txt_wit1_file_upload.setText("Image uploaded successfully.");
        }
    }

    /**
     * Witness 2 image with the same 200 KB rule and the same hidden filename label.
     */
    @SuppressLint("SetTextI18n")
    private void imageWit2Address(Bitmap bitmap, String path) {
        uploaded_address_proof_wit2 = Utility.getBitmapToStr64WithSize(bitmap).split("test")[1];
        img_upload_address_proof_wit2.setImageBitmap(bitmap);

        final long lengthInKB = Long.parseLong(Utility.getBitmapToStr64WithSize(bitmap).split("test")[0]) / 1024;
        if (Utility.showLogs == 1)
            Log.d("lengthInKB==", "fileSize: " + lengthInKB);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(HinduMarriageForm.this, "Info", "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_wit2_filename.setText("");
            uploaded_address_proof_wit2 = "";
            img_upload_address_proof_wit2.setImageBitmap(null);
            txt_wit2_file_upload.setText("");
        } else {
            txt_address_proof_wit2_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_address_proof_wit2_filename.setText(path.substring(path.lastIndexOf("/") + 1));
            txt_address_proof_wit2_filename.setVisibility(View.GONE);
            txt_wit2_file_upload.setTextColor(getResources().getColor(R.color.light_green));
            txt_wit2_file_upload.setText("Image uploaded successfully.");
        }
    }

    /**
     * Witness 3 image with the same rule. The name is cut at the last '/', so an empty path gives
     * an empty name.
     */
    private void imageWit3Address(Bitmap bitmap, String filePath) {
        uploaded_address_proof_wit3 = Utility.getBitmapToStr64WithSize(bitmap).split("test")[1];
        img_upload_address_proof_wit3.setImageBitmap(bitmap);

        long lengthInKB = Long.parseLong(Utility.getBitmapToStr64WithSize(bitmap).split("test")[0]) / 1024;
        if (Utility.showLogs == 1)
            Log.d("lengthInKB==", "fileSize: " + lengthInKB);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_wit3_filename.setText("");
            uploaded_address_proof_wit3 = "";
            img_upload_address_proof_wit3.setImageBitmap(null);
            txt_wit3_file_upload.setText("");
        } else {
            txt_address_proof_wit3_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_address_proof_wit3_filename.setText(filePath.substring(filePath.lastIndexOf('/') + 1));
            txt_address_proof_wit3_filename.setVisibility(View.GONE);

            txt_wit3_file_upload.setTextColor(getResources().getColor(R.color.light_green));
            txt_wit3_file_upload.setText("Image uploaded successfully.");
        }
    }

    /**
     * Groom age proof, with the same 200 KB rule. A rejection also restores the upload placeholder
     * drawable, and the status message goes to the size label.
     */
    private void imageGroomAge(Bitmap bitmap, String filePath) {
        uploaded_age_proof_groom = Utility.getBitmapToStr64WithSize(bitmap).split("test")[1];
        img_upload_age_proof_groom.setImageBitmap(bitmap);

        long lengthInKB = Long.parseLong(Utility.getBitmapToStr64WithSize(bitmap).split("test")[0]) / 1024;
        if (Utility.showLogs == 1)
            Log.d("lengthInKB==", "fileSize: " + lengthInKB);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 200KB", true);

            txt_age_proof_groom_filename.setText("");
            txt_age_proof_groom_size.setText("");
            uploaded_age_proof_groom = "";
            img_upload_age_proof_groom.setImageBitmap(null);
            // The placeholder image replaces the cleared bitmap so the slot looks empty again.
            img_upload_age_proof_groom.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_age_proof_groom_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_age_proof_groom_filename.setVisibility(View.GONE);
            txt_age_proof_groom_filename.setText(filePath.substring(filePath.lastIndexOf('/') + 1));
            txt_age_proof_groom_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_age_proof_groom_size.setText("Image uploaded successfully.");
        }
    }

    /**
     * Groom address proof, with the same size rule and placeholder reset.
     */
    private void imageGroomAddress(Bitmap bitmap, String filePath) {
        uploaded_address_proof_groom = Utility.getBitmapToStr64WithSize(bitmap).split("test")[1];
        img_upload_address_proof_groom.setImageBitmap(bitmap);

        long lengthInKB = Long.parseLong(Utility.getBitmapToStr64WithSize(bitmap).split("test")[0]) / 1024;
        if (Utility.showLogs == 1)
            Log.d("lengthInKB==", "fileSize: " + lengthInKB);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_groom_filename.setText("");
            txt_address_proof_groom_size.setText("");
            uploaded_address_proof_groom = "";
            img_upload_address_proof_groom.setImageBitmap(null);
            img_upload_address_proof_groom.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_address_proof_groom_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_address_proof_groom_filename.setVisibility(View.GONE);
            txt_address_proof_groom_filename.setText(filePath.substring(filePath.lastIndexOf('/') + 1));

            txt_address_proof_groom_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_address_proof_groom_size.setText("Image uploaded successfully.");
        }
    }

    /**
     * Bride age proof, with the same size rule and placeholder reset.
     */
    private void imageBrideAge(Bitmap bitmap, String filePath) {
        uploaded_age_proof_bride = Utility.getBitmapToStr64WithSize(bitmap).split("test")[1];
        img_upload_age_proof_bride.setImageBitmap(bitmap);

        long lengthInKB = Long.parseLong(Utility.getBitmapToStr64WithSize(bitmap).split("test")[0]) / 1024;
        if (Utility.showLogs == 1)
            Log.d("lengthInKB==", "fileSize: " + lengthInKB);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 200KB", true);
            txt_age_proof_bride_filename.setText("");
            txt_age_proof_bride_size.setText("");
            uploaded_age_proof_bride = "";
            img_upload_age_proof_bride.setImageBitmap(null);
            img_upload_age_proof_bride.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_age_proof_bride_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_age_proof_bride_filename.setVisibility(View.GONE);
            txt_age_proof_bride_filename.setText(filePath.substring(filePath.lastIndexOf('/') + 1));

            txt_age_proof_bride_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_age_proof_bride_size.setText("Image uploaded successfully.");
        }
    }

    /**
     * Bride address proof, with the same size rule and placeholder reset.
     */
    private void imageBrideAddress(Bitmap bitmap, String filePath) {
        uploaded_address_proof_bride = Utility.getBitmapToStr64WithSize(bitmap).split("test")[1];
        img_upload_address_proof_bride.setImageBitmap(bitmap);

        long lengthInKB = Long.parseLong(Utility.getBitmapToStr64WithSize(bitmap).split("test")[0]) / 1024;
        if (Utility.showLogs == 1)
            Log.d("lengthInKB==", "fileSize: " + lengthInKB);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_bride_filename.setText("");
            txt_address_proof_bride_size.setText("");
            uploaded_address_proof_bride = "";
            img_upload_address_proof_bride.setImageBitmap(null);
            img_upload_address_proof_bride.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_address_proof_bride_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_address_proof_bride_filename.setVisibility(View.GONE);
            txt_address_proof_bride_filename.setText(filePath.substring(filePath.lastIndexOf('/') + 1));

            txt_address_proof_bride_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_address_proof_bride_size.setText("Image uploaded successfully.");
        }
    }

    /**
     * Invitation card, with the same 200 KB rule; validate_Upload needs this slot filled.
     */
    private void imageMarriageInvitation(Bitmap bitmap, String filePath) {
        uploaded_marriage_invitation_card = Utility.getBitmapToStr64WithSize(bitmap).split("test")[1];
        img_upload_marriage_invitation_card.setImageBitmap(bitmap);

        long lengthInKB = Long.parseLong(Utility.getBitmapToStr64WithSize(bitmap).split("test")[0]) / 1024;
        if (Utility.showLogs == 1)
            Log.d("lengthInKB==", "fileSize: " + lengthInKB);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 200KB", true);
            txt_marriage_invitation_card_filename.setText("");
            txt_marriage_invitation_card_size.setText("");
            uploaded_marriage_invitation_card = "";
            img_upload_marriage_invitation_card.setImageBitmap(null);
            img_upload_marriage_invitation_card.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_marriage_invitation_card_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_marriage_invitation_card_filename.setVisibility(View.GONE);
            txt_marriage_invitation_card_filename.setText(filePath.substring(filePath.lastIndexOf('/') + 1));
            txt_marriage_invitation_card_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_marriage_invitation_card_size.setText("Image uploaded successfully.");
        }
    }

    /**
     * Ceremony photo, with the same 200 KB rule, also required by validate_Upload.
     */
    private void imageMarriageCeremony(Bitmap bitmap, String filePath) {
        uploaded_marriage_ceremony_photo = Utility.getBitmapToStr64WithSize(bitmap).split("test")[1];
        img_upload_marriage_ceremony_photo.setImageBitmap(bitmap);

        long lengthInKB = Long.parseLong(Utility.getBitmapToStr64WithSize(bitmap).split("test")[0]) / 1024;
        if (Utility.showLogs == 1)
            Log.d("lengthInKB==", "fileSize: " + lengthInKB);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 200KB", true);
            txt_marriage_ceremony_photo_size.setText("");
            txt_marriage_ceremony_photo_filename.setText("");

            uploaded_marriage_ceremony_photo = "";
            img_upload_marriage_ceremony_photo.setImageBitmap(null);
            img_upload_marriage_ceremony_photo.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_marriage_ceremony_photo_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_marriage_ceremony_photo_filename.setVisibility(View.GONE);
            txt_marriage_ceremony_photo_filename.setText(filePath.substring(filePath.lastIndexOf('/') + 1));
            txt_marriage_ceremony_photo_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_marriage_ceremony_photo_size.setText("Image uploaded successfully.");

        }
    }

    /**
     * Starts an image pick for the given request code, and the code returns unchanged to
     * onActivityResult.
     */
    private void openGallery(int code) {
        // From Android 13 (TIRAMISU) a typed ACTION_PICK is used; earlier versions pick from the
        // external MediaStore images URI. Both go through a chooser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select picture"), code);
        } else {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(Intent.createChooser(galleryIntent, "Select picture"), code);
        }

    }

    /**
     * WebViewClient that keeps every followed link inside the same WebView by loading it there and
     * reporting it handled.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Only Back is consumed here; other keys go to the default handling. Back is routed through
     * the same confirmation as onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Double-press guard. The first back press warns and arms exit; a second press within three
     * seconds returns to HinduMarriage and finishes, losing the form.
     */
    @Override
    public void onBackPressed() {
        if (exit) {
            startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
            finish();
        } else {
            Toast.makeText(HinduMarriageForm.this, "By clicking this your entered data will be lost.", Toast.LENGTH_SHORT).show();
            exit = true;
            // Disarms exit after 3 * 1000 ms on the main looper, so a later press counts as a
            // first press again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit = false;
                }
            }, 3 * 1000);
        }

    }
    /**
     * Dismisses the menu popup if it is still showing, so it does not outlive the activity window.
     */
    @Override
    protected void onDestroy() {
        if (mypopupWindow.isShowing()) {
            mypopupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Builds a PopupMenu themed by the given style. When isForIcon is true, it reaches the private
     * mPopup helper by reflection and calls setForceShowIcon(true) so the menu icons are drawn.
     */
    private PopupMenu showPopupMenu(View view, boolean isForIcon, int isForMenuBackground) {
        Context wrapper = new ContextThemeWrapper(this, isForMenuBackground);
        // Creating the instance of PopupMenu
        PopupMenu popupMenu = new PopupMenu(wrapper, view);
        if (isForIcon) {
            try {
                // Searches the declared fields of the runtime PopupMenu class for one named
                // mPopup; if none exists, the menu shows without forced icons.
                Field[] fields = popupMenu.getClass().getDeclaredFields();
                for (Field field : fields) {
                    if ("mPopup".equals(field.getName())) {
                        field.setAccessible(true);
                        Object menuPopupHelper = field.get(popupMenu);
                        Class<?> classPopupHelper = Class.forName(menuPopupHelper
                                .getClass().getName());
                        Method setForceIcons = classPopupHelper.getMethod(
                                "setForceShowIcon", boolean.class);
                        // Invoked on the helper object read from that field; the loop stops after
                        // the first match.
                        setForceIcons.invoke(menuPopupHelper, true);
                        break;
                    }
                }
            } catch (Exception e) {
                // Any reflection failure shows a toast, but the menu is still returned and usable.
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
        return popupMenu;
    }


    // Back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow returns to HinduMarriage without the back-press confirmation.
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }


    }

    /**
     * Fetches registration slots for slot mode and fills the date dropdown. It runs after a
     * marriage-date pick, behind a non-cancelable spinner dialog.
     */
    private class AsyncTask_call_AvailDates extends AsyncTask<String, String, String> {
        private ProgressDialog dialog;
        private String transNO = "";
        private String resultFromServer = "";
        private String statusCode = "";
        private String statusMessage = "";
        private int responseCode = 0;

        protected void onPreExecute() {
            this.dialog = new ProgressDialog(HinduMarriageForm.this);
            this.dialog.setMessage("Loading...");
            this.dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.dialog.setCancelable(false);
            this.dialog.show();
        }

        protected String doInBackground(String... params) {
            try {

                // The response is split on ">>>>"; for example "200>>>>{...}" gives code 200 and
                // the JSON body.
                String result = Utility.webServiceDoinBackground(Utility.url_AvailableSlots, "", "");
                responseCode = Integer.parseInt(result.split(">>>>")[0]);
                this.transNO = result.split(">>>>")[1];
                this.dialog.dismiss();
            } catch (Exception e) {
                this.dialog.dismiss();
                // If the failure came before the code was parsed, responseCode is still 0 and the
                // body becomes "999", the network-error marker. A parsed 404 or 500 with no body
                // leaves it empty instead.
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO = "";
                } else {
                    transNO = "999";
                }
            }
            return null;
        }

        protected void onPostExecute(String result) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // A 404 or 500 shows the technical-error alert, "999" shows the network alert, and
            // anything else is inspected as text.
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(HinduMarriageForm.this);
                return;
            }
            if (transNO.equals("999")) {
                Utility.getAlertMsg_Network(HinduMarriageForm.this);
                return;
            } else {
                try {
                    // A body whose text before the first colon names a file-not-found or
                    // connection exception class is treated as an error rather than as JSON.
                    String str_trans_Id = transNO.split(":")[0];
                    if (Utility.showFlags == 1)
                        Log.i("part1==", "" + str_trans_Id);
                    if (str_trans_Id.equalsIgnoreCase("java.io.FileNotFoundException")) {
                        Utility.getAlertMsg_Technical(HinduMarriageForm.this);
                    } else if (str_trans_Id.equalsIgnoreCase("java.net.ConnectException") || str_trans_Id.equalsIgnoreCase("java.net.SocketTimeoutException") ||
                            str_trans_Id.equalsIgnoreCase("java.net.SocketException")) {
                        Utility.getAlertMsg_Network(HinduMarriageForm.this);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(transNO);

                            if(Utility.showFlags == 1)
                                Log.i("jsonObject length==","" + jsonObject.length());
                            // An empty JSON object shows nothing at all.
                            if (jsonObject.length() > 0) {

                                statusCode = jsonObject.getString("statusCode");
                                statusMessage = jsonObject.getString("statusMessage");
                                resultFromServer = jsonObject.getString("result");

                                // Success needs status code "200" and message "SUCCESS", both
                                // compared case-insensitively; any other pair shows the server's
                                // result text in an alert.
                                if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                    list_avail_date = new ArrayList<>();
                                    // Index 0 is the "Select" placeholder, and each server entry
                                    // is added in its string form.
                                    list_avail_date.add("Select");
                                    JSONArray jsonarray = new JSONArray(resultFromServer);
                                    for (int i = 0; i < jsonarray.length(); i++) {
                                        if(Utility.showFlags == 1)
                                            Log.i(" jsonarray.len=","" + jsonarray.get(i).toString());
                                        list_avail_date.add(jsonarray.get(i).toString());
                                    }

                                    if(Utility.showFlags == 1)
                                        Log.i("list_avail_date====","" + list_avail_date);
                                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_text, list_avail_date);
                                    spin_date_of_reg.setAdapter(adapter);
                                } else {
                                    Utility.get_AlertWithoutClass(HinduMarriageForm.this, resultFromServer, false);
                                }
                            }
                        } catch (JSONException e) {
                            // On malformed JSON the dropdown is set to whatever list exists, and a
                            // message derived from statusCode is shown as a toast.
                            if (list_avail_date != null)
                                spin_date_of_reg.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_avail_date));
                            Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Loads the sub-registrar offices for selected_dist_code, replaces the locally stored office
     * table and fills the office dropdown. On success it chains to the age-proof list.
     */
    private class AsyncTask_SROList extends AsyncTask<String, String, String> {


        private ProgressDialog progressDialog;
        private String transNO = "";
        private String resultFromServer = "";
        private String statusCode = "";
        private String statusMessage = "";
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(HinduMarriageForm.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Response has the form "<responseCode>>>>><body>"
                String paramsVal = Utility.webServiceDoinBackground(Utility.url_SROListNew, selected_dist_code,"");
                responseCode = Integer.parseInt(paramsVal.split(">>>>")[0]);
                transNO = paramsVal.split(">>>>")[1];
                progressDialog.dismiss();
                return null;
            } catch (Exception e) {
                progressDialog.dismiss();
                // Same failure mapping as the other tasks: 404 or 500 leaves an empty body,
                // anything else becomes "999".
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO = "";
                } else {
                    transNO = "999";
                }
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The alert choice uses the code and marker set in doInBackground.
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(HinduMarriageForm.this);
            } else {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(HinduMarriageForm.this);
                } else {
                    try {
                        // The text before the first colon is compared with exception class names
                        // before any JSON parsing.
                        String part1 = transNO.split(":")[0];
                        if (Utility.showFlags == 1) {
                            Log.i("part1==", "" + part1);
                        }
                        if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                            Utility.getAlertMsg_Technical(HinduMarriageForm.this);
                        } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                            Utility.getAlertMsg_Network(HinduMarriageForm.this);
                        } else {
                            try {

                                JSONObject jsonObject = new JSONObject(transNO);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                }
                                // An empty object leaves the dropdown and the stored table as they
                                // were.
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statusCode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    // Only a 200/SUCCESS response rebuilds the lists.
                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {

                                        list_sro_id = new ArrayList<>();
                                        list_sro_name = new ArrayList<>();

                                        // The id list starts with "0" and the name list with
                                        // "Select", so index 0 is the placeholder that the office
                                        // listener skips.
                                        list_sro_id.add("0");
                                        list_sro_name.add("Select");

                                        // The stored table is cleared before the array is parsed.
                                        // If parsing or a getString fails part way, the
                                        // JSONException leaves the table empty or partly filled,
                                        // and the spinner shows the entries built so far.
                                        db.delete_SROMaster();

                                        JSONArray jsonarray = new JSONArray(resultFromServer);
                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                                            if (Utility.showFlags == 1) {
                                                Log.i(" jsonarray.length()====", "" + jsonarray.length());
                                            }

                                            // Each row adds sroCode and sroName at the same index
                                            // of the two lists and also as a row in the local
                                            // table.
                                            list_sro_id.add(jsonobject.getString("sroCode"));
                                            list_sro_name.add(jsonobject.getString("sroName"));

                                            db.insertSROList(jsonobject.getString("sroCode"), jsonobject.getString("sroName"));


                                        }
                                        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_sro_name);
                                        spin_rgo_sub_registrar.setAdapter(dataAdapter1);


                                        // Age-proof types are requested after every successful
                                        // office load, so they are fetched again on each district
                                        // change.
                                        if (Utility.isConnectingToInternet(getApplicationContext())) {
                                            new AsyncTask_AgeDocList().execute();
                                        } else {

                                            Utility.getAlertNetNotConneccted(HinduMarriageForm.this, "Internet Connection");
                                        }


                                    } else {
                                        // A non-success status shows the server's result text.
                                        Utility.get_AlertWithoutClass(HinduMarriageForm.this, resultFromServer, true);
                                    }

                                }
                            } catch (JSONException e) {
                                // On a JSON failure the office dropdown gets whatever names were
                                // collected before the failure.
                                if (list_sro_name != null)
                                    spin_rgo_sub_registrar.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_sro_name));
                                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();

                            }
                        }
                    } catch (Exception e) {
                        // Any other exception during handling ends in a generic toast.
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

            }

        }
    }

    /**
     * Loads the districts, replaces the local district table and fills the district dropdown. It
     * is started by AsyncTask_AddressDocList after the address-proof list succeeds.
     */
    private class AsyncTask_District extends AsyncTask<String, String, String> {


        private ProgressDialog progressDialog;
        private String transNO = "";
        private String resultFromServer = "";
        private String statusCode = "";
        private String statusMessage = "";
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(HinduMarriageForm.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // No extra parameters are sent for the district list.
                String paramsVal = Utility.webServiceDoinBackground(Utility.url_DistrictList, "", "");
                responseCode = Integer.parseInt(paramsVal.split(">>>>")[0]);
                transNO = paramsVal.split(">>>>")[1];
                progressDialog.dismiss();
                return null;
            } catch (Exception e) {
                progressDialog.dismiss();
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO = "";
                } else {
                    transNO = "999";
                }
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(HinduMarriageForm.this);
            } else {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(HinduMarriageForm.this);
                } else {
                    try {
                        String part1 = transNO.split(":")[0];
                        if (Utility.showFlags == 1) {
                            Log.i("part1==", "" + part1);
                        }
                        if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                            Utility.getAlertMsg_Technical(HinduMarriageForm.this);
                        } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                            Utility.getAlertMsg_Network(HinduMarriageForm.this);
                        } else {
                            try {

                                JSONObject jsonObject = new JSONObject(transNO);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                }
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statusCode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {


                                        list_dist_id = new ArrayList<>();
                                        list_dist_name = new ArrayList<>();

                                        list_dist_id.add("0");
                                        list_dist_name.add("Select");

                                        // The old district rows are deleted before the new array
                                        // is parsed.
                                        db.delete_Districts();

                                        JSONArray jsonarray = new JSONArray(resultFromServer);
                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                                            if (Utility.showFlags == 1) {
                                                Log.i(" jsonarray.length()====", "" + jsonarray.length());
                                            }

                                            list_dist_id.add(jsonobject.getString("distCode"));
                                            list_dist_name.add(jsonobject.getString("distName"));

                                            db.insertDistricts(jsonobject.getString("distCode"), jsonobject.getString("distName"));

                                        }
                                        // Position i in this adapter matches list_dist_id at i,
                                        // which the district listener relies on.
                                        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_dist_name);
                                        spin_rgo_district.setAdapter(dataAdapter1);

                                    } else {
                                        Utility.get_AlertWithoutClass(HinduMarriageForm.this, resultFromServer, true);
                                    }

                                }
                            } catch (JSONException e) {
                                // On malformed JSON only a toast is shown, and the dropdown keeps
                                // its previous adapter, if any.
                                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

            }

        }
    }


    /**
     * Loads age-proof document types, as key/value pairs, into parallel lists, the local table and
     * both age-proof dropdowns.
     */
    private class AsyncTask_AgeDocList extends AsyncTask<String, String, String> {


        private ProgressDialog progressDialog;
        private String transNO = "";
        private String resultFromServer = "";
        private String statusCode = "";
        private String statusMessage = "";
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(HinduMarriageForm.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Requested without parameters each time an office list loads successfully.
                String paramsVal = Utility.webServiceDoinBackground(Utility.url_AgeDocList, "", "");
                responseCode = Integer.parseInt(paramsVal.split(">>>>")[0]);
                transNO = paramsVal.split(">>>>")[1];
                progressDialog.dismiss();
                return null;
            } catch (Exception e) {
                progressDialog.dismiss();
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO = "";
                } else {
                    transNO = "999";
                }
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(HinduMarriageForm.this);
            } else {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(HinduMarriageForm.this);
                } else {
                    try {
                        String part1 = transNO.split(":")[0];
                        if (Utility.showFlags == 1) {
                            Log.i("part1==", "" + part1);
                        }
                        if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                            Utility.getAlertMsg_Technical(HinduMarriageForm.this);
                        } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                            Utility.getAlertMsg_Network(HinduMarriageForm.this);
                        } else {
                            try {

                                JSONObject jsonObject = new JSONObject(transNO);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                }
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statusCode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {


                                        list_age_id = new ArrayList<>();
                                        list_age_name = new ArrayList<>();

                                        list_age_id.add("0");
                                        list_age_name.add("Select");

                                        // The old age-proof rows are removed before the new ones
                                        // are inserted.
                                        db.delete_AgeDetails();

                                        JSONArray jsonarray = new JSONArray(resultFromServer);
                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                                            if (Utility.showFlags == 1) {
                                                Log.i(" jsonarray.length()====", "" + jsonarray.length());
                                            }

                                            // key becomes the code and value the display name; the
                                            // listeners read both at the tapped index.
                                            list_age_id.add(jsonobject.getString("key"));
                                            list_age_name.add(jsonobject.getString("value"));

                                            db.insertAgeProof(jsonobject.getString("key"), jsonobject.getString("value"));

                                        }
                                        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_age_name);
                                        // One adapter serves both the groom and the bride
                                        // age-proof dropdowns.
                                        spin_age_proof_groom.setAdapter(dataAdapter1);
                                        spin_age_proof_bride.setAdapter(dataAdapter1);


                                    } else {
                                        Utility.get_AlertWithoutClass(HinduMarriageForm.this, resultFromServer, true);
                                    }

                                }
                            } catch (JSONException e) {
                                // On a JSON failure both dropdowns get whatever names were
                                // collected so far.
                                if (list_age_name != null) {
                                    spin_age_proof_groom.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_age_name));
                                    spin_age_proof_bride.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_age_name));
                                }
                                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

            }

        }
    }


    /**
     * First task started by onCreate. It loads the address-proof types, fills all five
     * address-proof dropdowns and then starts the district load.
     */
    private class AsyncTask_AddressDocList extends AsyncTask<String, String, String> {


        private ProgressDialog progressDialog;
        private String transNO = "";
        private String resultFromServer = "";
        private String statusCode = "";
        private String statusMessage = "";
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(HinduMarriageForm.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Sends "0" as the first parameter, and the reply is split on ">>>>" as in the
                // other tasks.
                String paramsVal = Utility.webServiceDoinBackground(Utility.url_AddressDocList, "0", "");
                responseCode = Integer.parseInt(paramsVal.split(">>>>")[0]);
                transNO = paramsVal.split(">>>>")[1];
                progressDialog.dismiss();
                return null;
            } catch (Exception e) {
                progressDialog.dismiss();
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO = "";
                } else {
                    transNO = "999";
                }
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(HinduMarriageForm.this);
            } else {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(HinduMarriageForm.this);
                } else {
                    try {
                        String part1 = transNO.split(":")[0];
                        if (Utility.showFlags == 1) {
                            Log.i("part1==", "" + part1);
                        }
                        if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                            Utility.getAlertMsg_Technical(HinduMarriageForm.this);
                        } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                            Utility.getAlertMsg_Network(HinduMarriageForm.this);
                        } else {
                            try {

                                JSONObject jsonObject = new JSONObject(transNO);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                }
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statusCode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {


                                        list_address_id = new ArrayList<>();
                                        list_address_name = new ArrayList<>();

                                        list_address_id.add("0");
                                        list_address_name.add("Select");

                                        // The local address table is cleared before the new rows
                                        // are inserted one by one.
                                        db.delete_AddressDetails();

                                        JSONArray jsonarray = new JSONArray(resultFromServer);
                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                                            if (Utility.showFlags == 1) {
                                                Log.i(" jsonarray.length()====", "" + jsonarray.length());
                                            }

                                            list_address_id.add(jsonobject.getString("key"));
                                            list_address_name.add(jsonobject.getString("value"));

                                            db.insertAddressProof(jsonobject.getString("key"), jsonobject.getString("value"));

                                        }
                                        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_address_name);
                                        // All five address-proof dropdowns share one adapter, so
                                        // the groom, the bride and the witnesses see the same
                                        // list.
                                        spin_address_proof_groom.setAdapter(dataAdapter1);
                                        spin_address_proof_bride.setAdapter(dataAdapter1);
                                        spin_address_proof_wit1.setAdapter(dataAdapter1);
                                        spin_address_proof_wit2.setAdapter(dataAdapter1);
                                        spin_address_proof_wit3.setAdapter(dataAdapter1);


                                        // The district load starts only after a successful address
                                        // list, so if this task fails the district dropdown stays
                                        // empty.
                                        if (Utility.isConnectingToInternet(getApplicationContext())) {
                                            new AsyncTask_District().execute();
                                        } else {

                                            Utility.getAlertNetNotConneccted(HinduMarriageForm.this, "Internet Connection");
                                        }

                                    } else {
                                        // A non-success status shows the server's result text, and
                                        // no district load follows.
                                        Utility.get_AlertWithoutClass(HinduMarriageForm.this, resultFromServer, true);
                                    }

                                }
                            } catch (JSONException e) {
                                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

            }

        }
    }

    }
