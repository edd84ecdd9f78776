package org.ts.nic.card.hmr_activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Form state for editing a marriage registration. It is split into groom, bride, venue,
 * registration office, upload and three witness cards, each with its own continue and cancel
 * controls.
 *
 * Edit screen for a marriage registration laid out as eight collapsible steps. The steps are
 * groom, bride, witness 1, witness 2, witness 3, venue, registration office and uploads. Each
 * continue button validates its step and opens the next card.
 *
 * Activity that keeps the groom's, the bride's and three witnesses' form values as strings copied
 * from its views.
 *
 * Screen for editing a Hindu marriage form. It is split into cards for the groom, the bride, three
 * witnesses, the venue, the rO details and the uploads, and each card has its own cancel and
 * continue controls.
 *
 * Edit screen for the marriage form. It reads groom, bride, witness, venue and proof data from the
 * views, writes it to the local DataBase tables, then opens ConfirmDetails.
 *
 * Screen for editing a Hindu marriage form. Each validate_ method stops at the first problem,
 * shows it to the user and returns false.
 *
 * This screen collects the witness, groom, bride and ceremony attachments for the marriage form.
 * Each attachment is kept as a Base64 string in a field and mirrored by a preview, a file name and
 * a status text. All picker and camera results come back through onActivityResult.
 *
 * Edit screen for a Hindu marriage registration form. It restores earlier selections and file
 * names from the "Spin_Positions" preferences and checks each picked proof image against a 200 KB
 * limit before keeping its encoded payload.
 *
 * Screen for editing a saved Hindu marriage registration. It refills the groom, bride, other and
 * witness fields from SQLite records stored under reg_id_groom.
 *
 * Edit screen for the form. It loads the district, sub-registrar, age-proof and available-date
 * lists from the web service into AutoCompleteTextViews that act as dropdowns.
 */
public class Edit_HinduMarriageForm extends AppCompatActivity {

    // declare all variables

    // popup menu stuff
    PopupWindow mypopupWindow;

    DataBase db;

    private ImageView img_upload_address_proof_groom, img_upload_age_proof_groom, img_upload_address_proof_bride, img_upload_age_proof_bride;
    /**
     * img_number1 to img_number8:
     * One icon per step, in the same order as the eight cards. Tapping one toggles its card.
     */
    private ImageView img_upload_marriage_invitation_card, img_upload_marriage_ceremony_photo, img_number1, img_number2, img_number3, img_number4, img_number5, img_number6, img_number7, img_number8;
    private TextView txt_upload_marriage_invitation_card, txt_marriage_invitation_card_filename, txt_marriage_invitation_card_size, txt_upload_marriage_ceremony_photo, txt_marriage_ceremony_photo_filename, txt_marriage_ceremony_photo_size, txt_1, txt_2, txt_3, txt_4, txt_5, txt_6, txt_7, txt_8;
    private TextView txt_upload_address_proof_groom, txt_address_proof_groom_filename, txt_address_proof_groom_size, txt_upload_age_proof_groom, txt_age_proof_groom_filename, txt_age_proof_groom_size;
    private TextView txt_upload_address_proof_bride, txt_address_proof_bride_filename, txt_address_proof_bride_size, txt_upload_age_proof_bride, txt_age_proof_bride_filename, txt_age_proof_bride_size;
    private TextView txt_number1, txt_number2, txt_number3, txt_number4, txt_number5, txt_number6, txt_number7;

    /**
     * The drop-downs are AutoCompleteTextView rather than Spinner. Typing is switched off for each
     * of them in initViews, so a value can only come from the list or from setText.
     */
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
    // declare ImageViews
    private ImageView img_upload_address_proof_wit1, img_upload_address_proof_wit2, img_upload_address_proof_wit3;


    // declare TextView
    private TextView txt_upload_address_proof_wit1, txt_address_proof_wit1_filename;
    private TextView txt_upload_address_proof_wit2, txt_address_proof_wit2_filename;
    private TextView txt_upload_address_proof_wit3, txt_address_proof_wit3_filename;


    private AutoCompleteTextView spin_address_proof_wit1, spin_address_proof_wit2, spin_address_proof_wit3;

    /**
     * The radio groups come with yes and no buttons for each side. The divorcee groups sit beside
     * linear_if_divorcee_groom and linear_if_divorcee_bride, which hold the divorcee-only inputs
     * such as court name, court address, decree date and court order upload.
     */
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


    /**
     * A value of 1 marks a section as completed. Any other value draws that step as pending.
     * Section check results. ifProceed continues only when every one of these is non-zero; a zero
     * means that section has not passed its checks.
     */
    private int success_groom = 0;
    private int success_bride = 0;
    private int success_witness1 = 0;
    private int success_witness2 = 0;
    private int success_witness3 = 0;
    private int success_venue = 0;
    private int success_regofc = 0;
    private int successs_upload = 0;

    private CheckBox chk_if_address_same_groom, chk_if_address_same_bride;

    // pdf uploads
    /**
     * The PDF pick codes 1 and 2 sit below every image request code, so court order results stay
     * separate from image results.
     */
    private int PICK_PDF_REQUEST_GROOM = 1;
    /**
     * These hold the groom's court-order PDF as Base64 and its file name. An empty string means
     * nothing is attached, and every failure path resets both to "".
     */
    private String uploaded_court_order_PDF_groom = "";
    private String uploaded_court_order_PDF_name_groom = "";
    /**
     * Every form value starts as "", so values never read from the views are empty strings rather
     * than null.
     * reg_id_groom:
     * This one registration id keys all four lookups in setDataToFormFileds: groom, bride, other
     * details and witnesses.
     */
    String reg_id_groom = "", name_groom = "", caste_groom = "", dob_groom = "", profession_groom = "", perm_address_groom = "", present_address_groom = "";
    String groom_religion_groom = "", mobile_groom = "", aadhar_groom = "", father_name_groom = "", mother_name_groom = "", guardian_name_groom = "", guardian_address_groom = "";
    String court_name_groom = "", court_address_groom = "", date_of_decree_groom = "", period_of_decree_groom = "", are_you_divorcee_groom = "";

    private int PICK_PDF_REQUEST_BRIDE = 2;
    /**
     * An empty value means no court order file was uploaded. It is required only for a divorcee
     * bride.
     * These are the same pair for the bride's court-order PDF. They are always set or cleared
     * together with the groom pair's rules.
     */
    private String uploaded_court_order_PDF_bride = "";
    private String uploaded_court_order_PDF_name_bride = "";
    /**
     * These strings must be loaded from their inputs before validatebride runs. The
     * isSafe checks read these fields, while the pattern checks read the input text
     * directly, so stale values let the two checks disagree.
     */
    String day_str_bride = "", name_bride_before = "", name_bride_after = "", caste_bride = "", dob_bride = "", profession_bride = "", perm_address_bride = "", present_address_bride = "";
    String bride_religion_bride = "", mobile_bride = "", aadhar_bride = "", father_name_bride = "", mother_name_bride = "", guardian_name_bride = "", guardian_address_bride = "";
    String court_name_bride = "", court_address_bride = "", date_of_decree_bride = "", period_of_decree_bride = "", are_you_divorcee_bride = "";

    /**
     * An empty wit_1_aadhar means no Aadhar number was given for witness 1.
     * wit_1_rel, wit_2_rel, wit_3_rel:
     * Witness relation positions as stored strings, read from the same "wit_N_rel_pstn" keys that
     * restoreWitnessRelations parses into adapter indexes.
     */
    String wit_1_name = "", wit_1_rel = "", wit_1_hno = "", wit_1_street = "", wit_1_vill = "", wit_1_mandal = "", wit_1_district = "", wit_1_rel_name = "", wit_1_aadhar = "";
    String wit_2_name = "", wit_2_rel = "", wit_2_hno = "", wit_2_street = "", wit_2_vill = "", wit_2_mandal = "", wit_2_district = "", wit_2_rel_name = "", wit_2_aadhar = "";
    /**
     * Witness 3 values start as "" rather than null because save_Witness3Details calls trim on
     * each of them.
     */
    String wit_3_name = "", wit_3_rel = "", wit_3_hno = "", wit_3_street = "", wit_3_vill = "", wit_3_mandal = "", wit_3_district = "", wit_3_rel_name = "", wit_3_aadhar = "";

    /**
     * File names shown for each proof slot. They are restored from preferences and are "" when
     * nothing was saved.
     */
    private String address_proof_wit1_filename = "", address_proof_wit2_filename = "", address_proof_wit3_filename = "", age_proof_groom_filename = "", address_proof_groom_filename = "";
    private String age_proof_bride_filename = "", address_proof_bride_filename = "", marriage_invitation_card_filename = "", marriage_ceremony_photo_filename = "";
    // Witness
    /**
     * Selected positions in the proof type dropdowns, starting at index 0.
     * spin_address_proof_wit1_pstn:
     * A position of 0 counts as no choice only when address_proof_wit1 is also empty.
     */
    private int spin_address_proof_wit1_pstn = 0, spin_address_proof_wit2_pstn = 0, spin_address_proof_wit3_pstn = 0, spin_age_proof_groom_pstn = 0;
    private int spin_address_proof_groom_pstn = 0, spin_age_proof_bride_pstn = 0, spin_address_proof_bride_pstn = 0;
    // Upload
    /**
     * For each person, the proof name, its code and its uploaded content are kept in parallel
     * fields and must be updated together.
     */
    private String address_proof_wit1 = "", address_proof_wit2 = "", address_proof_wit3 = "", age_proof_groom = "", address_proof_groom = "", age_proof_bride = "", address_proof_bride = "";
    /**
     * Document-type values restored from the "*_pstn" preference keys, not the labels shown in the
     * dropdowns.
     */
    private String address_proof_wit1_code = "", address_proof_wit2_code = "", address_proof_wit3_code = "", age_proof_groom_code = "", address_proof_groom_code = "";
    private String age_proof_bride_code = "", address_proof_bride_code = "";
    // pass file
    /**
     * Each field holds one Base64-encoded image, or "" when none is attached or the last pick
     * failed or was too large.
     * Encoded image payloads per slot. "" means no accepted image, and every rejection path resets
     * the slot to "".
     */
    private String uploaded_address_proof_wit1 = "", uploaded_address_proof_wit2 = "", uploaded_address_proof_wit3 = "", uploaded_age_proof_groom = "", uploaded_address_proof_groom = "";
    private String uploaded_age_proof_bride = "", uploaded_address_proof_bride = "", uploaded_marriage_invitation_card = "", uploaded_marriage_ceremony_photo = "";

    String isforSRO_flag = "";
    /**
     * spin_wit1_pstn:
     * A position of 0 counts as no choice only when wit_1_rel is also empty.
     */
    int spin_dist_pstn = 0, spin_sro_pstn = 0, spin_wit1_pstn = 0, spin_wit2_pstn = 0, spin_wit3_pstn = 0;
    // Application
    /**
     * An empty date_of_marg means no marriage date has been picked yet.
     */
    String address_of_marg = "", date_of_marg = "", rgo_district = "", rgo_date_of_reg = "", rgo_sub_registrar = "", age_of_groom = "", age_of_bride = "";

    Cursor cur, cur_witness;

    /**
     * These are TextInputLayout containers, not edit fields. Their text has to be read and written
     * through getEditText(), which returns null if the layout wraps no EditText.
     */
    private TextInputLayout ed_name, ed_caste, ed_profession, ed_permanent_address, ed_present_address, ed_religion, ed_mobile, ed_aadhar, ed_father, ed_mother, ed_guadian_name;
    private TextInputLayout ed_guadian_address, ed_court_name, ed_court_address;

    private Button btn_dob_groom, btn_date_of_decree, btn_register, btn_age_of_groom;


    /*validate bride details*/
    private TextInputLayout ed_name_bride_before, ed_name_bride_after, ed_caste_bride, ed_profession_bride, ed_permanent_address_bride, ed_present_address_bride;
    private TextInputLayout ed_religion_bride, ed_mobile_bride, ed_aadhar_bride, ed_father_bride, ed_mother_bride;
    private TextInputLayout ed_guadian_name_bride, ed_guadian_address_bride, ed_court_name_bride, ed_court_address_bride;

    private Button btn_dob_bride, btn_date_of_decree_bride, btn_age_of_bride;

    AutoCompleteTextView spin_wit_1_son, spin_wit_2_son, spin_wit_3_son;

    /*validate witness 1 details*/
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
     * Each name list is paired with the id list of the same prefix, and the two are read at the
     * same position. They must always have equal length and matching order.
     * list_dist_id, list_sro_id:
     * These lists stay null until their loads succeed. Each successful load replaces them with new
     * lists that start with a placeholder entry.
     */
    ArrayList<String> list_dist_id, list_sro_id, list_w_name,
            list_w_hno, list_w_mandal, list_w_street, list_w_vill, list_w_dist;
    ArrayList<String> list_w_rel_name, list_w_aadhar;

    private Boolean exit = false;

    /**
     * Shared by every date picker on this screen. year starts at 1985 until a date is picked.
     */
    private int day;
    /**
     * Month follows Calendar and is zero-based.
     */
    private int month;
    /**
     * The initial picker year is 1985. With mmonth 0 and mday 1, the other default date works out
     * to 1 January 1985, because the month is zero-based.
     */
    private int year = 1985;
    /**
     * These are the seed date for every picker. The month is 0-based, as DatePicker expects, so 0
     * is January. Changing them before a dialog is first created moves both its starting date and
     * the DATE_DIALOG_ID_FIVE/DATE_DIALOG_ID_SIX limits.
     */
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
                showGroomDob();
            } else if (date_cur==DATE_DIALOG_ID_TWO) {
                showGroomDecreeDate();
            }else if (date_cur==DATE_DIALOG_ID_THREE) {
                showBrideDob();
            }else if (date_cur==DATE_DIALOG_ID_FOUR) {
                showBrideDecreeDate();
            }else if (date_cur==DATE_DIALOG_ID_FIVE) {
                showMarriageDate();
            }else if (date_cur==DATE_DIALOG_ID_SIX) {
                showRegistrationDate();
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
     * Starts at "N" and becomes "Y" only when the user taps yes on an under-age dialog. ifProceed
     * runs after these are set.
     * Age flags default to "N" and are stored together as groom##bride, for example "N##Y".
     */
    String flag_age_alert = "", flag_bride_age = "N", flag_groom_age = "N";
    SimpleDateFormat sdf;

    // date dialog
    /**
     * Records which date dialog is open, so the one shared listener can route the picked date to
     * the right update method.
     */
    int date_cur = 0;


    /**
     * Order matters here. The database and views come first, then the spinner adapters and saved
     * data, and only then the listeners, so that loading saved values triggers none of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_edit_hindu_marriage_form);

        // The database is opened once for this activity's lifetime. Every later use of db assumes
        // openDB() has already run.
        db = new DataBase(getApplicationContext());
        db.openDB();

        initViews();

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // Index 0 is the "Select" placeholder. Every witness relation listener ignores position 0.
        final List<String> list_gen = new ArrayList<String>();
        list_gen.add("Select");
        list_gen.add("S/O");
        list_gen.add("D/O");
        list_gen.add("W/O");
        // One adapter is shared by all three witness relation pickers, so they always offer the
        // same choices in the same order.
        ArrayAdapter<String> dataAdapter_gen = new ArrayAdapter<String>(this, R.layout.spinner_text, list_gen);
        dataAdapter_gen.setDropDownViewResource(R.layout.spinner_text);
        // attaching data position to spinner
        spin_wit_1_son.setAdapter(dataAdapter_gen);
        spin_wit_2_son.setAdapter(dataAdapter_gen);
        spin_wit_3_son.setAdapter(dataAdapter_gen);

        restoreWitnessRelations();

        // reg_id_groom falls back to "" when no registration id was ever saved.
        SharedPreferences regID = getSharedPreferences("Reg_ID", MODE_PRIVATE);
        reg_id_groom = regID.getString("reg_id", "");

        // The address document list is fetched only with a connection. Offline, an alert is shown
        // and the address proof pickers have no server list.
        if (Utility.isConnectingToInternet(getApplicationContext())) {
            AsyncTask_AddressDocList asyncTaskAddressDocList = new AsyncTask_AddressDocList("all");
            asyncTaskAddressDocList.execute();
            // The district list too, so a district can be picked again without a witness-1 pick.
            new AsyncTask_District().execute();
        } else {
            Utility.getAlertNetNotConneccted(Edit_HinduMarriageForm.this, "Internet Connection");
        }

        // date picker stuff

        final Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so in March month is 2, not 3.
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH);
        day = now.get(Calendar.DAY_OF_MONTH);

        // A second copy of today's date is kept in the m-prefixed fields, separate from year,
        // month and day.
        myear = now.get(Calendar.YEAR);
        mmonth = now.get(Calendar.MONTH);
        mday = now.get(Calendar.DAY_OF_MONTH);


        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);


        // The screen opens on the groom step, with step 1 already colored as current.
        card_groomDetails.setVisibility(View.VISIBLE);

        img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
        txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
        txt_1.setTextColor(getResources().getColor(R.color.Success3));

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.hmr_title));

        setPopUpWindow();

        txt_menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The menu opens just below the tapped view, shifted left by 153 pixels.
                mypopupWindow.showAsDropDown(view, -153, 0);
                mypopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                mypopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });

        btn_date_of_marg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // DATE_DIALOG_ID_FIVE is the marriage date. It follows the same rule as the other
                // date buttons: date_cur and the showDialog id are kept identical.
                date_cur = DATE_DIALOG_ID_FIVE;
                showDialog(DATE_DIALOG_ID_FIVE);
            }
        });

        SharedPreferences sharedPref_isForSRO = getSharedPreferences("isForSRO", MODE_PRIVATE);
        isforSRO_flag =sharedPref_isForSRO.getString("flag","");
        if(Utility.showLogs==1){
            Log.i("isforSRO_flag===",isforSRO_flag);
        }
        // the flag decides whether the date of registration comes from the date list or from a date picker
        if(isforSRO_flag.equalsIgnoreCase("1")){
            spin_date_of_reg.setVisibility(View.GONE);
            btn_dor.setVisibility(View.VISIBLE);
        }else  if(isforSRO_flag.equalsIgnoreCase("0")){
            spin_date_of_reg.setVisibility(View.VISIBLE);
            btn_dor.setVisibility(View.GONE);
        }

        // Every listener below is attached only after this call. The prefill therefore runs none
        // of the text watchers, so nothing is validated and no error is shown on load. It also
        // runs none of the radio handlers that would empty the divorcee values. If this call moves
        // below the listener setup, loading saved data would clear the divorcee dates and flash
        // errors.
        setDataToFormFileds();
        // The stored choices are shown once, at open; a district picked later is not written over.
        restoreDropdownTexts();



        radio_are_you_groom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rd_yes_groom) {
                    // The divorcee values are emptied before the new answer is stored. Switching
                    // between Yes and No never carries old decree data across.
                    setDivorceeValuesEmptyGroom();
                    are_you_divorcee_groom = "Y";
                    // Only a Yes answer shows the divorcee section. No hides it, and the values
                    // were already emptied above.
                    linear_if_divorcee_groom.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rd_no_groom) {
                    setDivorceeValuesEmptyGroom();
                    are_you_divorcee_groom = "N";
                    linear_if_divorcee_groom.setVisibility(View.GONE);
                }
            }
        });
        radio_period_divorcee_groom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rd_yes_divorcee_groom) {
                    // This only records "Yes" or "No". Nothing is cleared here, unlike the outer
                    // divorcee question.
                    period_of_decree_groom ="Yes";
                } else if (checkedId == R.id.rd_no_divorcee_groom) {
                    period_of_decree_groom ="No";
                }
            }
        });
        radio_are_you_bride.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rd_yes_bride) {
                    // Same rule as the groom: clear first, then record the answer and show or hide
                    // the bride's divorcee section.
                    setDivorceeValuesEmptyBride();
                    are_you_divorcee_bride ="Y";
                    linear_if_divorcee_bride.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rd_no_bride) {
                    setDivorceeValuesEmptyBride();
                    are_you_divorcee_bride ="N";
                    linear_if_divorcee_bride.setVisibility(View.GONE);
                }
            }
        });
        radio_period_divorcee_bride.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rd_yes_divorcee_bride) {
                    period_of_decree_bride ="Yes";
                } else if (checkedId == R.id.rd_no_divorcee_bride) {
                    period_of_decree_bride ="No";
                }
            }
        });


        //#################################################   --------GROOM----------- ##################################################################################

        ed_name.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing here and in onTextChanged means a stale error never stays up while the
                // user is still typing.
                ed_name.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_name.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs once per edit, after the two callbacks above have cleared any old error. So
                // the error shown always reflects this check alone. A failure also pulls focus
                // back to the field.
                if (!new AjaxSqlValidation().isSafe(ed_name.getEditText().getText().toString().trim())){
                    ed_name.requestFocus();
                    ed_name.setError("Name should be alphabets");
                }else if (Utility.validPattern_General(ed_name.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_name.requestFocus();
                    ed_name.setError("Name should be alphabets");
                } else {
                    // The stored value changes only when both checks pass. Rejected text leaves
                    // the last accepted value in name_groom. The same rule holds for every name,
                    // religion, caste and profession field below.
                    name_groom = ed_name.getEditText().getText().toString().trim();
                    ed_name.setError(null);
                }
            }
        });



        ed_religion.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_religion.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_religion.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_religion.getEditText().getText().toString().trim())){
                    ed_religion.requestFocus();
                    ed_religion.setError("Religion should be alphabets");
                }else if (Utility.validPattern_General(ed_religion.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_religion.requestFocus();
                    ed_religion.setError("Religion should be alphabets");
                } else {
                    groom_religion_groom = ed_religion.getEditText().getText().toString().trim();
                    ed_religion.setError(null);
                }
            }
        });


        ed_caste.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_caste.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_caste.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_caste.getEditText().getText().toString().trim())){
                    ed_caste.requestFocus();
                    ed_caste.setError("Caste should be alphabets");
                }else if (Utility.validPattern_General(ed_caste.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_caste.requestFocus();
                    ed_caste.setError("Caste should be alphabets");
                } else {
                    caste_groom = ed_caste.getEditText().getText().toString().trim();
                    ed_caste.setError(null);
                }
            }
        });

        ed_profession.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_profession.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_profession.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_profession.getEditText().getText().toString().trim())){
                    ed_profession.requestFocus();
                    ed_profession.setError("Profession should be alphabets");
                }else if (Utility.validPattern_General(ed_profession.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_profession.requestFocus();
                    ed_profession.setError("Profession should be alphabets");
                } else {
                    profession_groom = ed_profession.getEditText().getText().toString().trim();
                    ed_profession.setError(null);
                }
            }
        });


        ed_permanent_address.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_permanent_address.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_permanent_address.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Address-type fields get a single pattern check and no second check. On success
                // the trimmed text replaces the stored address. On failure the previous address is
                // kept.
                if (Utility.validPattern_Address(ed_permanent_address.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_permanent_address.requestFocus();
                    ed_permanent_address.setError("Special symbols not allowed");
                } else {
                    ed_permanent_address.setError(null);
                    // The stored value is trimmed, so leading and trailing spaces never reach
                    // perm_address_groom even though the field still shows them.
                    perm_address_groom = ed_permanent_address.getEditText().getText().toString().trim();
                }
            }
        });


        ed_present_address.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_present_address.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_present_address.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_present_address.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_present_address.requestFocus();
                    ed_present_address.setError("Special symbols not allowed");
                } else {
                    ed_present_address.setError(null);
                    present_address_groom = ed_present_address.getEditText().getText().toString().trim();
                }
            }
        });





        ed_aadhar.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_aadhar.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_aadhar.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the name fields, the number is stored before it is checked. An invalid
                // Aadhar value still ends up in aadhar_groom, and only the error text shows that
                // it failed.
                aadhar_groom = ed_aadhar.getEditText().getText().toString().trim();
                if (!Utility.validateAadharNumber(aadhar_groom)){
                    ed_aadhar.setError("Invalid Aadhar No.");
                }else {
                    ed_aadhar.setError(null);
                }
            }
        });



        ed_mobile.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_mobile.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_mobile.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Like the Aadhar field, the mobile number is stored whether or not
                // mobileNoValidator accepts it. The check only sets or clears the error.
                mobile_groom = ed_mobile.getEditText().getText().toString().trim();
                if (!Utility.mobileNoValidator(mobile_groom)){
                    ed_mobile.setError("Invalid Mobile No.");
                }else {
                    ed_mobile.setError(null);
                }
            }
        });



        ed_father.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_father.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_father.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_father.getEditText().getText().toString().trim())){
                    ed_father.requestFocus();
                    ed_father.setError("Name should be alphabets");
                } else if (Utility.validPattern_General(ed_father.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_father.requestFocus();
                    ed_father.setError("Name should be alphabets");
                } else {
                    father_name_groom = ed_father.getEditText().getText().toString().trim();
                    ed_father.setError(null);
                }
            }
        });

        ed_mother.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_mother.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_mother.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_mother.getEditText().getText().toString().trim())){
                    ed_mother.requestFocus();
                    ed_mother.setError("Name should be alphabets");
                } else  if (Utility.validPattern_General(ed_mother.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_mother.requestFocus();
                    ed_mother.setError("Name should be alphabets");
                } else {
                    mother_name_groom = ed_mother.getEditText().getText().toString().trim();
                    ed_mother.setError(null);
                }
            }
        });

        ed_guadian_name.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_guadian_name.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_guadian_name.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_guadian_name.getEditText().getText().toString().trim())){
                    ed_guadian_name.requestFocus();
                    ed_guadian_name.setError("Name should be alphabets");
                } else  if (Utility.validPattern_General(ed_guadian_name.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_guadian_name.requestFocus();
                    ed_guadian_name.setError("Name should be alphabets");
                } else {
                    guardian_name_groom = ed_guadian_name.getEditText().getText().toString().trim();
                    ed_guadian_name.setError(null);
                }
            }
        });

        ed_guadian_address.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_guadian_address.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_guadian_address.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_guadian_address.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_guadian_address.requestFocus();
                    ed_guadian_address.setError("Special symbols not allowed");
                } else {
                    ed_guadian_address.setError(null);
                    guardian_address_groom = ed_guadian_address.getEditText().getText().toString().trim();
                }
            }
        });



        ed_court_name.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_court_name.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_court_name.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_court_name.getEditText().getText().toString().trim())){
                    ed_court_name.requestFocus();
                    ed_court_name.setError("Name should be alphabets");
                } else  if (Utility.validPattern_General(ed_court_name.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_court_name.requestFocus();
                    ed_court_name.setError("Name should be alphabets");
                } else {
                    court_name_groom = ed_court_name.getEditText().getText().toString().trim();
                    ed_court_name.setError(null);
                }
            }
        });

        ed_court_address.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_court_address.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_court_address.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_court_address.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_court_address.requestFocus();
                    ed_court_address.setError("Special symbols not allowed");
                } else {
                    ed_court_address.setError(null);
                    court_address_groom = ed_court_address.getEditText().getText().toString().trim();
                }
            }
        });


        //#################################################   --------BRIDE----------- ##################################################################################




        ed_name_bride_before.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_name_bride_before.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_name_bride_before.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Bride fields follow the groom rules. A two-step check for names and one pattern
                // check for addresses, with the stored value updated only on success.
                if (!new AjaxSqlValidation().isSafe(ed_name_bride_before.getEditText().getText().toString().trim())){
                    ed_name_bride_before.requestFocus();
                    ed_name_bride_before.setError("Name should be alphabets");
                } else  if (Utility.validPattern_General(ed_name_bride_before.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_name_bride_before.requestFocus();
                    ed_name_bride_before.setError("Name should be alphabets");
                } else {
                    name_bride_before = ed_name_bride_before.getEditText().getText().toString().trim();
                    ed_name_bride_before.setError(null);
                }
            }
        });

        ed_name_bride_after.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_name_bride_after.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_name_bride_after.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_name_bride_after.getEditText().getText().toString().trim())){
                    ed_name_bride_after.requestFocus();
                    ed_name_bride_after.setError("Name should be alphabets");
                } else  if (Utility.validPattern_General(ed_name_bride_after.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_name_bride_after.requestFocus();
                    ed_name_bride_after.setError("Name should be alphabets");
                } else {
                    name_bride_after = ed_name_bride_after.getEditText().getText().toString().trim();
                    ed_name_bride_after.setError(null);
                }
            }
        });



        ed_religion_bride.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_religion_bride.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_religion_bride.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_religion_bride.getEditText().getText().toString().trim())){
                    ed_religion_bride.requestFocus();
                    ed_religion_bride.setError("Religion should be alphabets");
                }else if (Utility.validPattern_General(ed_religion_bride.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_religion_bride.requestFocus();
                    ed_religion_bride.setError("Religion should be alphabets");
                } else {
                    bride_religion_bride = ed_religion_bride.getEditText().getText().toString().trim();
                    ed_religion_bride.setError(null);
                }

            }
        });

        ed_caste_bride.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_caste_bride.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_caste_bride.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_caste_bride.getEditText().getText().toString().trim())){
                    ed_caste_bride.requestFocus();
                    ed_caste_bride.setError("Caste should be alphabets");
                } else if (Utility.validPattern_General(ed_caste_bride.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_caste_bride.requestFocus();
                    ed_caste_bride.setError("Caste should be alphabets");
                } else {
                    caste_bride = ed_caste_bride.getEditText().getText().toString().trim();
                    ed_caste_bride.setError(null);
                }

            }
        });
        ed_profession_bride.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_profession_bride.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_profession_bride.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_profession_bride.getEditText().getText().toString().trim())){
                    ed_profession_bride.requestFocus();
                    ed_profession_bride.setError("Profession should be alphabets");
                }else if (Utility.validPattern_General(ed_profession_bride.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_profession_bride.requestFocus();
                    ed_profession_bride.setError("Profession should be alphabets");
                } else {
                    profession_bride = ed_profession_bride.getEditText().getText().toString().trim();
                    ed_profession_bride.setError(null);
                }

            }
        });


        ed_permanent_address_bride.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_permanent_address_bride.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_permanent_address_bride.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_permanent_address_bride.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_permanent_address_bride.requestFocus();
                    ed_permanent_address_bride.setError("Special symbols not allowed");
                } else {
                    ed_permanent_address_bride.setError(null);
                    perm_address_bride = ed_permanent_address_bride.getEditText().getText().toString().trim();
                }
            }
        });


        ed_present_address_bride.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_present_address_bride.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_present_address_bride.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_present_address_bride.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_present_address_bride.requestFocus();
                    ed_present_address_bride.setError("Special symbols not allowed");
                } else {
                    ed_present_address_bride.setError(null);
                    present_address_bride = ed_present_address_bride.getEditText().getText().toString().trim();
                }
            }
        });



        ed_aadhar_bride.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_aadhar_bride.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_aadhar_bride.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // As with the groom, the Aadhar value is stored even when validateAadharNumber
                // rejects it.
                aadhar_bride = ed_aadhar_bride.getEditText().getText().toString().trim();
                if (!Utility.validateAadharNumber(aadhar_bride)){
                    ed_aadhar_bride.setError("Invalid Aadhar No.");
                }else {
                    ed_aadhar_bride.setError(null);
                }
            }
        });
        ed_mobile_bride.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_mobile_bride.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_mobile_bride.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mobile_bride = ed_mobile_bride.getEditText().getText().toString().trim();
                if (!Utility.mobileNoValidator(mobile_bride)){
                    ed_mobile_bride.setError("Invalid Mobile No.");
                }else {
                    ed_mobile_bride.setError(null);
                }
            }
        });



        ed_father_bride.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_father_bride.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_father_bride.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_father_bride.getEditText().getText().toString().trim())){
                    ed_father_bride.requestFocus();
                    ed_father_bride.setError("Name should be alphabets");
                } else  if (Utility.validPattern_General(ed_father_bride.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_father_bride.requestFocus();
                    ed_father_bride.setError("Name should be alphabets");
                } else {
                    father_name_bride = ed_father_bride.getEditText().getText().toString().trim();
                    ed_father_bride.setError(null);
                }

            }
        });

        ed_mother_bride.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_mother_bride.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_mother_bride.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_mother_bride.getEditText().getText().toString().trim())){
                    ed_mother_bride.requestFocus();
                    ed_mother_bride.setError("Name should be alphabets");
                } else  if (Utility.validPattern_General(ed_mother_bride.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_mother_bride.requestFocus();
                    ed_mother_bride.setError("Name should be alphabets");
                } else {
                    mother_name_bride = ed_mother_bride.getEditText().getText().toString().trim();
                    ed_mother_bride.setError(null);
                }

            }
        });

        ed_guadian_name_bride.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_guadian_name_bride.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_guadian_name_bride.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_guadian_name_bride.getEditText().getText().toString().trim())){
                    ed_guadian_name_bride.requestFocus();
                    ed_guadian_name_bride.setError("Name should be alphabets");
                } else  if (Utility.validPattern_General(ed_guadian_name_bride.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_guadian_name_bride.requestFocus();
                    ed_guadian_name_bride.setError("Name should be alphabets");
                } else {
                    guardian_name_bride = ed_guadian_name_bride.getEditText().getText().toString().trim();
                    ed_guadian_name_bride.setError(null);
                }
            }
        });

        ed_guadian_address_bride.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_guadian_address_bride.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_guadian_address_bride.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_guadian_address_bride.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_guadian_address_bride.requestFocus();
                    ed_guadian_address_bride.setError("Special symbols not allowed");
                } else {
                    ed_guadian_address_bride.setError(null);
                    guardian_address_bride = ed_guadian_address_bride.getEditText().getText().toString().trim();
                }
            }
        });



        ed_court_name_bride.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_court_name_bride.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_court_name_bride.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_court_name_bride.getEditText().getText().toString().trim())){
                    ed_court_name_bride.requestFocus();
                    ed_court_name_bride.setError("Name should be alphabets");
                } else  if (Utility.validPattern_General(ed_court_name_bride.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_court_name_bride.requestFocus();
                    ed_court_name_bride.setError("Name should be alphabets");
                } else {
                    court_name_bride = ed_court_name_bride.getEditText().getText().toString().trim();
                    ed_court_name_bride.setError(null);
                }
            }
        });

        ed_court_address_bride.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_court_address_bride.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_court_address_bride.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_court_address_bride.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_court_address_bride.requestFocus();
                    ed_court_address_bride.setError("Special symbols not allowed");
                } else {
                    ed_court_address_bride.setError(null);
                    court_address_bride = ed_court_address_bride.getEditText().getText().toString().trim();
                }
            }
        });


        //#################################################   --------WITNESS-1----------- ##################################################################################


        ed_wit_1_name.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_1_name.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_1_name.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Witness fields reuse the same checks. Name-type fields get both checks, and
                // house number, street, village, mandal and district get the address pattern check
                // only.
                if (!new AjaxSqlValidation().isSafe(ed_wit_1_name.getEditText().getText().toString().trim())){
                    ed_wit_1_name.requestFocus();
                    ed_wit_1_name.setError("Name should be alphabets");
                } else  if (Utility.validPattern_General(ed_wit_1_name.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_1_name.requestFocus();
                    ed_wit_1_name.setError("Name should be alphabets");
                } else {
                    wit_1_name = ed_wit_1_name.getEditText().getText().toString().trim();
                    ed_wit_1_name.setError(null);
                }

            }
        });

        ed_wit_1_aadhar.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_1_aadhar.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_1_aadhar.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Witness Aadhar numbers are stored before validation, exactly like the groom and
                // bride numbers.
                wit_1_aadhar = ed_wit_1_aadhar.getEditText().getText().toString().trim();
                if (!Utility.validateAadharNumber(wit_1_aadhar)){
                    ed_wit_1_aadhar.setError("Invalid Aadhar No.");
                }else {
                    ed_wit_1_aadhar.setError(null);
                }
            }
        });

        ed_wit_1_rel_name.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_1_rel_name.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_1_rel_name.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_wit_1_rel_name.getEditText().getText().toString().trim())){
                    ed_wit_1_rel_name.requestFocus();
                    ed_wit_1_rel_name.setError("Name should be alphabets");
                } else  if (Utility.validPattern_General(ed_wit_1_rel_name.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_1_rel_name.requestFocus();
                    ed_wit_1_rel_name.setError("Name should be alphabets");
                } else {
                    wit_1_rel_name = ed_wit_1_rel_name.getEditText().getText().toString().trim();
                    ed_wit_1_rel_name.setError(null);
                }

            }
        });

        ed_wit_1_hno.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_1_hno.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_1_hno.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_wit_1_hno.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_1_hno.requestFocus();
                    ed_wit_1_hno.setError("Special symbols not allowed");
                } else {
                    ed_wit_1_hno.setError(null);
                    wit_1_hno = ed_wit_1_hno.getEditText().getText().toString().trim();
                }

            }
        });

        ed_wit_1_street.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_1_street.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_1_street.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_wit_1_street.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_1_street.requestFocus();
                    ed_wit_1_street.setError("Special symbols not allowed");
                } else {
                    ed_wit_1_street.setError(null);
                    wit_1_street = ed_wit_1_street.getEditText().getText().toString().trim();
                }
            }
        });



        ed_wit_1_vill.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_1_vill.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_1_vill.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_wit_1_vill.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_1_vill.requestFocus();
                    ed_wit_1_vill.setError("Special symbols not allowed");
                } else {
                    ed_wit_1_vill.setError(null);
                    wit_1_vill = ed_wit_1_vill.getEditText().getText().toString().trim();
                }
            }
        });

        ed_wit_1_mandal.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_1_mandal.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_1_mandal.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_wit_1_mandal.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_1_mandal.requestFocus();
                    ed_wit_1_mandal.setError("Special symbols not allowed");
                } else {
                    ed_wit_1_mandal.setError(null);
                    wit_1_mandal = ed_wit_1_mandal.getEditText().getText().toString().trim();
                }
            }
        });


        ed_wit_1_district.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_1_district.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_1_district.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_wit_1_district.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_1_district.requestFocus();
                    ed_wit_1_district.setError("Special symbols not allowed");
                } else {
                    ed_wit_1_district.setError(null);
                    wit_1_district = ed_wit_1_district.getEditText().getText().toString().trim();
                }
            }
        });



        //#################################################   --------WITNESS-2----------- ##################################################################################

        ed_wit_2_name.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_2_name.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_2_name.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_wit_2_name.getEditText().getText().toString().trim())){
                    ed_wit_2_name.requestFocus();
                    ed_wit_2_name.setError("Name should be alphabets");
                } else  if (Utility.validPattern_General(ed_wit_2_name.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_2_name.requestFocus();
                    ed_wit_2_name.setError("Name should be alphabets");
                } else {
                    wit_2_name = ed_wit_2_name.getEditText().getText().toString().trim();
                    ed_wit_2_name.setError(null);
                }

            }
        });

        ed_wit_2_aadhar.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_2_aadhar.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_2_aadhar.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                wit_2_aadhar = ed_wit_2_aadhar.getEditText().getText().toString().trim();
                if (!Utility.validateAadharNumber(wit_2_aadhar)){
                    ed_wit_2_aadhar.setError("Invalid Aadhar No.");
                }else {
                    ed_wit_2_aadhar.setError(null);
                }
            }
        });



        ed_wit_2_rel_name.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_2_rel_name.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_2_rel_name.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_wit_2_rel_name.getEditText().getText().toString().trim())){
                    ed_wit_2_rel_name.requestFocus();
                    ed_wit_2_rel_name.setError("Name should be alphabets");
                } else  if (Utility.validPattern_General(ed_wit_2_rel_name.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_2_rel_name.requestFocus();
                    ed_wit_2_rel_name.setError("Name should be alphabets");
                } else {
                    wit_2_rel_name = ed_wit_2_rel_name.getEditText().getText().toString().trim();
                    ed_wit_2_rel_name.setError(null);
                }

            }
        });

        ed_wit_2_hno.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_2_hno.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_2_hno.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_wit_2_hno.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_2_hno.requestFocus();
                    ed_wit_2_hno.setError("Special symbols not allowed");
                } else {
                    ed_wit_2_hno.setError(null);
                    wit_2_hno = ed_wit_2_hno.getEditText().getText().toString().trim();
                }

            }
        });

        ed_wit_2_street.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_2_street.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_2_street.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_wit_2_street.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_2_street.requestFocus();
                    ed_wit_2_street.setError("Special symbols not allowed");
                } else {
                    ed_wit_2_street.setError(null);
                    wit_2_street = ed_wit_2_street.getEditText().getText().toString().trim();
                }
            }
        });



        ed_wit_2_vill.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_2_vill.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_2_vill.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_wit_2_vill.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_2_vill.requestFocus();
                    ed_wit_2_vill.setError("Special symbols not allowed");
                } else {
                    ed_wit_2_vill.setError(null);
                    wit_2_vill = ed_wit_2_vill.getEditText().getText().toString().trim();
                }
            }
        });

        ed_wit_2_mandal.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_2_mandal.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_2_mandal.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_wit_2_mandal.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_2_mandal.requestFocus();
                    ed_wit_2_mandal.setError("Special symbols not allowed");
                } else {
                    ed_wit_2_mandal.setError(null);
                    wit_2_mandal = ed_wit_2_mandal.getEditText().getText().toString().trim();
                }
            }
        });


        ed_wit_2_district.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_2_district.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_2_district.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_wit_2_district.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_2_district.requestFocus();
                    ed_wit_2_district.setError("Special symbols not allowed");
                } else {
                    ed_wit_2_district.setError(null);
                    wit_2_district = ed_wit_2_district.getEditText().getText().toString().trim();
                }
            }
        });



        spin_wit_1_son.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position is saved even for the "Select" entry. Only the text value is
                // guarded.
                spin_wit1_pstn = position;

                // Index 0 of list_gen is "Select", so picking it records the position but leaves
                // wit_1_rel unchanged.
                if (spin_wit1_pstn > 0) {
                    wit_1_rel = spin_wit_1_son.getText().toString().trim();
                }
            }
        });

        spin_wit_2_son.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                spin_wit2_pstn = position;

                if (spin_wit2_pstn > 0) {
                    wit_2_rel = spin_wit_2_son.getText().toString().trim();
                }
            }
        });

        spin_wit_3_son.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                spin_wit3_pstn = position;

                if (spin_wit3_pstn > 0) {
                    wit_3_rel = spin_wit_3_son.getText().toString().trim();
                }
            }
        });

        spin_rgo_district.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                spin_dist_pstn = position;

                if (position > 0) {
                    // list_dist_id and list_dist_name are read at the same position, so the two
                    // lists must stay index-aligned. Position 0 is skipped, so their first entries
                    // are never taken as a selection.
                    selected_dist_code = list_dist_id.get(position).trim();
                    rgo_district = list_dist_name.get(position).trim();

                    // The sub-registrar list depends on the chosen district, so the old
                    // sub-registrar text, name and code are cleared before a new list is fetched.
                    // Otherwise a sub-registrar from the previous district could stay set.
                    spin_rgo_sub_registrar.setText("");
                    selected_SRO_CODE = "";
                    rgo_sub_registrar = "";

                    // The new sub-registrar list is only requested when a connection is found.
                    // Offline, the field stays blank and the user only sees the alert.
                    if (Utility.isConnectingToInternet(getApplicationContext())) {
                        AsyncTask_SROList sroList = new AsyncTask_SROList();
                        sroList.execute();
                    } else {
                        Utility.getAlertNetNotConneccted(Edit_HinduMarriageForm.this, "Internet Connection");
                    }
                }
            }
        });


        spin_rgo_sub_registrar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                spin_sro_pstn = position;

                if (spin_sro_pstn > 0) {
                    // The code and the name come from list_sro_id and list_sro_name at the same
                    // index. Both lists must be filled in the same order.
                    selected_SRO_CODE = list_sro_id.get(position).trim();
                    rgo_sub_registrar = list_sro_name.get(position).trim();
                }
            }
        });

        spin_address_proof_wit1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                spin_address_proof_wit1_pstn = position;

                if (spin_address_proof_wit1_pstn > 0) {
                    // Name and code are read from list_address_name and list_address_id at the
                    // same index. The groom, bride and all three witnesses share these two lists.
                    address_proof_wit1 = list_address_name.get(position).trim();
                    address_proof_wit1_code = list_address_id.get(position).trim();

                    // Choosing an address proof for witness 1 also starts the district list load,
                    // but only for a real entry (position above 0) and only when online.
                    if (Utility.isConnectingToInternet(getApplicationContext())) {
                        AsyncTask_District dist_asyncTask = new AsyncTask_District();
                        dist_asyncTask.execute();
                    } else {
                        Utility.getAlertNetNotConneccted(Edit_HinduMarriageForm.this, "Internet Connection");
                    }
                }

            }
        });

        spin_address_proof_wit2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                spin_address_proof_wit2_pstn = position;

                if (spin_address_proof_wit2_pstn > 0) {
                    address_proof_wit2 = list_address_name.get(position).trim();
                    address_proof_wit2_code = list_address_id.get(position).trim();
                }
            }
        });

        spin_address_proof_wit3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                spin_address_proof_wit3_pstn = position;

                if (spin_address_proof_wit3_pstn > 0) {
                    address_proof_wit3 = list_address_name.get(position).trim();
                    address_proof_wit3_code = list_address_id.get(position).trim();
                }
            }
        });



        spin_age_proof_groom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                spin_age_proof_groom_pstn = position;

                if (position > 0) {
                    // list_age_name and list_age_id must stay index-aligned. Both the groom and
                    // the bride pickers read them by the same position.
                    age_proof_groom = list_age_name.get(position).trim();
                    age_proof_groom_code = list_age_id.get(position).trim();

                }
            }
        });

        spin_age_proof_bride.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                spin_age_proof_bride_pstn = position;

                if (position > 0) {
                    age_proof_bride = list_age_name.get(position).trim();
                    age_proof_bride_code = list_age_id.get(position).trim();

                }
            }
        });

        spin_address_proof_groom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                spin_address_proof_groom_pstn =position;

                if (position > 0) {
                    address_proof_groom = list_address_name.get(position).trim();
                    address_proof_groom_code = list_address_id.get(position).trim();

                }
            }
        });

        spin_address_proof_bride.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                spin_address_proof_bride_pstn = position;

                if (position > 0) {
                    address_proof_bride = list_address_name.get(position).trim();
                    address_proof_bride_code = list_address_id.get(position).trim();

                }
            }
        });


        //------------------------------------------REG OFFICE-------------------------------------------------------------------
        spin_date_of_reg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                spin_date_of_reg_pstn = position;

                if (spin_date_of_reg_pstn > 0) {
                    // The chosen date is read back from list_avail_date at the selected position,
                    // so that list must match the dropdown's entries one to one. Entry 0 is never
                    // used.
                    rgo_date_of_reg = list_avail_date.get(spin_date_of_reg_pstn).trim();
                }
            }
        });


        //#################################################   --------WITNESS-3---------- ##################################################################################

        ed_wit_3_name.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_3_name.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_3_name.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_wit_3_name.getEditText().getText().toString().trim())){
                    ed_wit_3_name.requestFocus();
                    ed_wit_3_name.setError("Name should be alphabets");
                }else  if (Utility.validPattern_General(ed_wit_3_name.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_3_name.requestFocus();
                    ed_wit_3_name.setError("Name should be alphabets");
                } else {
                    wit_3_name = ed_wit_3_name.getEditText().getText().toString().trim();
                    ed_wit_3_name.setError(null);
                }

            }
        });

        ed_wit_3_aadhar.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_3_aadhar.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_3_aadhar.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                wit_3_aadhar = ed_wit_3_aadhar.getEditText().getText().toString().trim();
                if (!Utility.validateAadharNumber(wit_3_aadhar)){
                    ed_wit_3_aadhar.setError("Invalid Aadhar No.");
                }else {
                    ed_wit_3_aadhar.setError(null);
                }
            }
        });


        ed_wit_3_rel_name.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_3_rel_name.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_3_rel_name.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!new AjaxSqlValidation().isSafe(ed_wit_3_rel_name.getEditText().getText().toString().trim())){
                    ed_wit_3_rel_name.requestFocus();
                    ed_wit_3_rel_name.setError("Name should be alphabets");
                }else if (Utility.validPattern_General(ed_wit_3_rel_name.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_3_rel_name.requestFocus();
                    ed_wit_3_rel_name.setError("Name should be alphabets");
                } else {
                    wit_3_rel_name = ed_wit_3_rel_name.getEditText().getText().toString().trim();
                    ed_wit_3_rel_name.setError(null);
                }

            }
        });

        ed_wit_3_hno.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_3_hno.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_3_hno.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_wit_3_hno.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_3_hno.requestFocus();
                    ed_wit_3_hno.setError("Special symbols not allowed");
                } else {
                    ed_wit_3_hno.setError(null);
                    wit_3_hno = ed_wit_3_hno.getEditText().getText().toString().trim();
                }

            }
        });

        ed_wit_3_street.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_3_street.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_3_street.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_wit_3_street.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_3_street.requestFocus();
                    ed_wit_3_street.setError("Special symbols not allowed");
                } else {
                    ed_wit_3_street.setError(null);
                    wit_3_street = ed_wit_3_street.getEditText().getText().toString().trim();
                }
            }
        });


        ed_wit_3_vill.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_3_vill.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_3_vill.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_wit_3_vill.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_3_vill.requestFocus();
                    ed_wit_3_vill.setError("Special symbols not allowed");
                } else {
                    ed_wit_3_vill.setError(null);
                    wit_3_vill = ed_wit_3_vill.getEditText().getText().toString().trim();
                }
            }
        });

        ed_wit_3_mandal.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_3_mandal.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_3_mandal.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_wit_3_mandal.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_3_mandal.requestFocus();
                    ed_wit_3_mandal.setError("Special symbols not allowed");
                } else {
                    ed_wit_3_mandal.setError(null);
                    wit_3_mandal = ed_wit_3_mandal.getEditText().getText().toString().trim();
                }
            }
        });

        ed_wit_3_district.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_3_district.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_wit_3_district.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_wit_3_district.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_wit_3_district.requestFocus();
                    ed_wit_3_district.setError("Special symbols not allowed");
                } else {
                    ed_wit_3_district.setError(null);
                    wit_3_district = ed_wit_3_district.getEditText().getText().toString().trim();
                }
            }
        });

        ed_address_of_marg.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_address_of_marg.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_address_of_marg.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The marriage address uses the same address pattern check. address_of_marg keeps
                // its previous value when the check fails.
                if (Utility.validPattern_Address(ed_address_of_marg.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_address_of_marg.requestFocus();
                    ed_address_of_marg.setError("Special symbols not allowed");
                } else {
                    ed_address_of_marg.setError(null);
                    address_of_marg = ed_address_of_marg.getEditText().getText().toString().trim();
                }
            }
        });



        ///////////////////////////////////   ---------------SAVING DATA WHEN CONTINUE CLICK THEN DEFAULT SUCCESS BACKGROUND----------------------------/////////////////////////////////////////////////////


        txt_continue_groom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are re-read from the views first, so validateGroom sees the current text
                // even if a watcher rejected the latest edit.
                gettingGroomDataFromViews();
                // On failure the method returns before anything changes. The groom card stays open
                // and success_groom keeps its old value.
                if (!validateGroom()) {
                    return;
                }
                // success_groom = 1 is what keeps step 1 green when its card is later collapsed
                // from the step icon.
                success_groom = 1;
                img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
                txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
                txt_1.setTextColor(getResources().getColor(R.color.Success3));

                // Passing a step hides its card and opens the next one. The next step's icon and
                // label are turned green to mark it as current.
                card_groomDetails.setVisibility(View.GONE);
                card_brideDetails.setVisibility(View.VISIBLE);

                img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number12));
                txt_number2.setBackgroundColor(getResources().getColor(R.color.Success3));
                txt_2.setTextColor(getResources().getColor(R.color.Success3));

            }
        });

        txt_continue_bride.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                gettingBrideDataFromViews();
                if (!validatebride()) {
                    return;
                }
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
        });

        txt_continue_witness1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gettingWitness1FromViews();
                if (!validate_Witness1()) {
                    return;
                }
                success_witness1 = 1;

                img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
                txt_number3.setBackgroundColor(getResources().getColor(R.color.Success3));
                txt_3.setTextColor(getResources().getColor(R.color.Success3));
                card_witness1Details.setVisibility(View.GONE);
                card_witness2Details.setVisibility(View.VISIBLE);

                img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number14));
                txt_4.setTextColor(getResources().getColor(R.color.Success3));

            }
        });

        txt_continue_witness2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gettingWitness2FromViews();
                if (!validate_Witness2()) {
                    return;
                }
                success_witness2 = 1;

                img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number14));
                txt_number4.setBackgroundColor(getResources().getColor(R.color.Success3));
                txt_4.setTextColor(getResources().getColor(R.color.Success3));
                card_witness2Details.setVisibility(View.GONE);
                card_witness3Details.setVisibility(View.VISIBLE);

                img_number5.setImageDrawable(getResources().getDrawable(R.drawable.green5));
                txt_5.setTextColor(getResources().getColor(R.color.Success3));
            }
        });

        txt_continue_witness3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gettingWitness3FromViews();
                if (!validate_Witness3()) {
                    return;
                }
                success_witness3 = 1;
                img_number5.setImageDrawable(getResources().getDrawable(R.drawable.green5));
                txt_number5.setBackgroundColor(getResources().getColor(R.color.Success3));
                txt_5.setTextColor(getResources().getColor(R.color.Success3));

                card_witness3Details.setVisibility(View.GONE);
                card_venueDetails.setVisibility(View.VISIBLE);

                img_number6.setImageDrawable(getResources().getDrawable(R.drawable.green6));
                txt_6.setTextColor(getResources().getColor(R.color.Success3));

            }
        });

        txt_continue_venue.setOnClickListener(view -> {

            // Unlike the earlier steps, nothing is re-read from the views before this check.
            // Validation works on what the watchers and pickers have already stored.
            if (!validate_Venue()) {
                return;
            }
            success_venue = 1;

            img_number6.setImageDrawable(getResources().getDrawable(R.drawable.green6));
            txt_number6.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_6.setTextColor(getResources().getColor(R.color.Success3));
            card_venueDetails.setVisibility(View.GONE);

            card_rODetails.setVisibility(View.VISIBLE);
            img_number7.setImageDrawable(getResources().getDrawable(R.drawable.green7));
            txt_7.setTextColor(getResources().getColor(R.color.Success3));

        });

        // Passing this step opens the upload card, the last of the eight.
        txt_continue_reg.setOnClickListener(view -> {
            if (!validate_Register()) {
                return;
            }
            success_regofc = 1;

            img_number7.setImageDrawable(getResources().getDrawable(R.drawable.green7));
            txt_number7.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_7.setTextColor(getResources().getColor(R.color.Success3));
            card_rODetails.setVisibility(View.GONE);

            card_uploadDetails.setVisibility(View.VISIBLE);
            img_number8.setImageDrawable(getResources().getDrawable(R.drawable.green8));
            txt_8.setTextColor(getResources().getColor(R.color.Success3));

        });

        txt_continue_upload.setOnClickListener(view -> {

            if (!validate_Upload()) {
                return;
            }
            successs_upload = 1;
            // The upload card stays open here because there is no later card. Passing this step is
            // the only place shown that makes btn_register visible.
            card_uploadDetails.setVisibility(View.VISIBLE);
            img_number8.setImageDrawable(getResources().getDrawable(R.drawable.green8));
            txt_8.setTextColor(getResources().getColor(R.color.Success3));
            // Registration can only be started after the upload step validates.
            btn_register.setVisibility(View.VISIBLE);

        });

        //////////////////////////////////////////   -------------VIEWS CLICKS-------------------////////////////////////////////////////////

        img_number1.setOnClickListener(view -> {

            // settingViewsOnClick runs before this step's own toggle, so the toggle has the last
            // word on this card's visibility.
            settingViewsOnClick();
            // click_groom flips between 0 and 1 on every tap. 0 means the next tap opens the card,
            // and 1 means it closes it.
            if (click_groom == 0) {
                if (success_groom == 0) {
                    img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
                    txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
                    txt_1.setTextColor(getResources().getColor(R.color.Success3));
                }
                card_groomDetails.setVisibility(View.VISIBLE);
                click_groom = 1;
            } else {

                // On collapse the step goes back to grey only if it was never passed. A step whose
                // continue succeeded stays green.
                if (success_groom == 0) {
                    img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number01));
                    txt_number1.setBackgroundColor(getResources().getColor(R.color.new_grey));
                    txt_1.setTextColor(getResources().getColor(R.color.textColor));
                }
                card_groomDetails.setVisibility(View.GONE);
                click_groom = 0;

            }

        });

        img_number2.setOnClickListener(view -> {

            settingViewsOnClick();

            if (click_bride == 0) {

                if (success_bride == 0) {
                    img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number12));
                    txt_number2.setBackgroundColor(getResources().getColor(R.color.Success3));
                    txt_2.setTextColor(getResources().getColor(R.color.Success3));
                }
                card_brideDetails.setVisibility(View.VISIBLE);
                click_bride = 1;
            } else {
                if (success_bride == 0) {
                    img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number02));
                    txt_number2.setBackgroundColor(getResources().getColor(R.color.new_grey));
                    txt_2.setTextColor(getResources().getColor(R.color.textColor));
                }
                card_brideDetails.setVisibility(View.GONE);
                click_bride = 0;

            }

        });

        img_number3.setOnClickListener(view -> {

            settingViewsOnClick();
            if (click_witness1 == 0) {
                if (success_witness1 == 0) {
                    img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
                    txt_number3.setBackgroundColor(getResources().getColor(R.color.Success3));
                    txt_3.setTextColor(getResources().getColor(R.color.Success3));
                }
                card_witness1Details.setVisibility(View.VISIBLE);
                click_witness1 = 1;
            } else {
                if (success_witness1 == 0) {
                    img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number03));
                    txt_number3.setBackgroundColor(getResources().getColor(R.color.new_grey));
                    txt_3.setTextColor(getResources().getColor(R.color.textColor));
                }
                card_witness1Details.setVisibility(View.GONE);
                click_witness1 = 0;

            }

        });

        img_number4.setOnClickListener(view -> {
            settingViewsOnClick();

            if (click_witness2 == 0) {
                if (success_witness2 == 0) {
                    img_number4.setImageDrawable(getResources().getDrawable(R.drawable.green4));
                    txt_number4.setBackgroundColor(getResources().getColor(R.color.Success3));
                    txt_4.setTextColor(getResources().getColor(R.color.Success3));
                }
                card_witness2Details.setVisibility(View.VISIBLE);

                click_witness2 = 1;
            } else {
                if (success_witness2 == 0) {
                    img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number04));
                    txt_number4.setBackgroundColor(getResources().getColor(R.color.new_grey));
                    txt_4.setTextColor(getResources().getColor(R.color.textColor));
                }
                card_witness2Details.setVisibility(View.GONE);

                click_witness2 = 0;

            }


        });

        img_number5.setOnClickListener(view -> {
            settingViewsOnClick();

            if (click_witness3 == 0) {
                if (success_witness3 == 0) {
                    img_number5.setImageDrawable(getResources().getDrawable(R.drawable.green5));
                    txt_number5.setBackgroundColor(getResources().getColor(R.color.Success3));
                    txt_5.setTextColor(getResources().getColor(R.color.Success3));
                }

                card_witness3Details.setVisibility(View.VISIBLE);
                click_witness3 = 1;
            } else {
                if (success_witness3 == 0) {
                    img_number5.setImageDrawable(getResources().getDrawable(R.drawable.gray5));
                    txt_number5.setBackgroundColor(getResources().getColor(R.color.new_grey));
                    txt_5.setTextColor(getResources().getColor(R.color.textColor));
                }
                card_witness3Details.setVisibility(View.GONE);
                click_witness3 = 0;

            }

        });

        img_number6.setOnClickListener(view -> {
            settingViewsOnClick();

            if (click_venue == 0) {
                if (success_venue == 0) {

                    img_number6.setImageDrawable(getResources().getDrawable(R.drawable.green6));
                    txt_number6.setBackgroundColor(getResources().getColor(R.color.Success3));
                    txt_6.setTextColor(getResources().getColor(R.color.Success3));
                }
                card_venueDetails.setVisibility(View.VISIBLE);
                click_venue = 1;
            } else {
                if (success_venue == 0) {
                    img_number6.setImageDrawable(getResources().getDrawable(R.drawable.gray6));
                    txt_number6.setBackgroundColor(getResources().getColor(R.color.new_grey));
                    txt_6.setTextColor(getResources().getColor(R.color.textColor));
                }
                card_venueDetails.setVisibility(View.GONE);

                click_venue = 0;

            }

        });

        img_number7.setOnClickListener(view -> {
            settingViewsOnClick();
            if (click_reg == 0) {
                if (success_regofc == 0) {
                    img_number7.setImageDrawable(getResources().getDrawable(R.drawable.green7));
                    txt_number7.setBackgroundColor(getResources().getColor(R.color.Success3));
                    txt_7.setTextColor(getResources().getColor(R.color.Success3));
                }
                card_rODetails.setVisibility(View.VISIBLE);
                click_reg = 1;
            } else {
                if (success_regofc == 0) {
                    img_number7.setImageDrawable(getResources().getDrawable(R.drawable.gray7));
                    txt_number7.setBackgroundColor(getResources().getColor(R.color.new_grey));
                    txt_7.setTextColor(getResources().getColor(R.color.textColor));
                }
                card_rODetails.setVisibility(View.GONE);
                click_reg = 0;

            }

        });

        img_number8.setOnClickListener(view -> {
            settingViewsOnClick();

            if (click_upload == 0) {
                // The upload step has no txt_number8 to recolor, so only the icon and label
                // change.
                if (successs_upload == 0) {
                    img_number8.setImageDrawable(getResources().getDrawable(R.drawable.green8));
                    txt_8.setTextColor(getResources().getColor(R.color.Success3));
                }
                card_uploadDetails.setVisibility(View.VISIBLE);
                click_upload = 1;
            } else {
                if (successs_upload == 0) {
                    img_number8.setImageDrawable(getResources().getDrawable(R.drawable.gray8));
                    txt_8.setTextColor(getResources().getColor(R.color.textColor));
                }
                card_uploadDetails.setVisibility(View.GONE);
                click_upload = 0;

            }

        });



        //#############################------------------CANCEL CLICKS---------------------------#######################################


        txt_cancel_groom.setOnClickListener(view -> {

            // Every cancel button does the same thing. It returns to HinduMarriage and finishes
            // this screen, so Back does not reopen the half-edited form.
            Intent intent = new Intent(getApplicationContext(), HinduMarriage.class);
            startActivity(intent);
            // finish() drops this activity and all unsaved field values with it.
            finish();

        });
        txt_cancel_bride.setOnClickListener(view -> {

            Intent intent = new Intent(getApplicationContext(), HinduMarriage.class);
            startActivity(intent);
            finish();

        });
        txt_cancel_witness1.setOnClickListener(view -> {

            Intent intent = new Intent(getApplicationContext(), HinduMarriage.class);
            startActivity(intent);
            finish();

        });
        txt_cancel_witness2.setOnClickListener(view -> {

            Intent intent = new Intent(getApplicationContext(), HinduMarriage.class);
            startActivity(intent);
            finish();

        });


        txt_cancel_witness3.setOnClickListener(view -> {

            Intent intent = new Intent(getApplicationContext(), HinduMarriage.class);
            startActivity(intent);
            finish();

        });

        txt_cancel_venue.setOnClickListener(view -> {

            Intent intent = new Intent(getApplicationContext(), HinduMarriage.class);
            startActivity(intent);
            finish();

        });

        txt_cancel_reg.setOnClickListener(view -> {

            Intent intent = new Intent(getApplicationContext(), HinduMarriage.class);
            startActivity(intent);
            finish();

        });


        txt_cancel_upload.setOnClickListener(view -> {

            Intent intent = new Intent(getApplicationContext(), HinduMarriage.class);
            startActivity(intent);
            finish();

        });



        //------------------------date clicks ----------------

        btn_dob_groom.setOnClickListener(view -> {
            // Each date button stores its own id in date_cur and passes the same id to showDialog.
            // The two values must stay equal.
            date_cur = DATE_DIALOG_ID;
            showDialog(DATE_DIALOG_ID);
        });

        btn_date_of_decree.setOnClickListener(view -> {

            date_cur = DATE_DIALOG_ID_TWO;
            showDialog(DATE_DIALOG_ID_TWO);

        });



        btn_dob_bride.setOnClickListener(view -> {
            date_cur = DATE_DIALOG_ID_THREE;
            showDialog(DATE_DIALOG_ID_THREE);
        });

        btn_date_of_decree_bride.setOnClickListener(view -> {

            date_cur = DATE_DIALOG_ID_FOUR;
            showDialog(DATE_DIALOG_ID_FOUR);

        });


        btn_dor.setOnClickListener(view -> {

            // DATE_DIALOG_ID_SIX belongs to btn_dor, which is only visible when the "isForSRO" flag
            // is "1".
            date_cur = DATE_DIALOG_ID_SIX;
            showDialog(DATE_DIALOG_ID_SIX);

        });


        //------check listeners-------------------

        chk_if_address_same_groom.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The permanent address is read fresh from the view rather than from
                // perm_address_groom. The copy therefore matches what is on screen even if the
                // watcher rejected it.
                perm_address_groom = ed_permanent_address.getEditText().getText().toString().trim();
                // Setting the present-address text fires its watcher, which validates the text and
                // stores it in present_address_groom.
                ed_present_address.getEditText().setText(perm_address_groom);
            } else {
                // Unchecking empties the present address, so anything typed there after checking
                // is lost.
                ed_present_address.getEditText().setText("");
            }
        });

        chk_if_address_same_bride.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Same copy-on-check behaviour as the groom checkbox, using the bride's permanent
                // and present address fields.
                perm_address_bride = ed_permanent_address_bride.getEditText().getText().toString().trim();
                ed_present_address_bride.getEditText().setText(perm_address_bride);
            } else {
                ed_present_address_bride.getEditText().setText("");
            }
        });

        ///////////// upload documents click listeners/////////////////////



        btn_upload_groom_court_order.setOnClickListener(view -> showFileChooser_GROOM());

        btn_upload_bride_court_order.setOnClickListener(view -> showFileChooser_BRIDE());




        //---------------ADDRESS OF WITNESS-1-----------------------------
        txt_upload_address_proof_wit1.setOnClickListener(view -> {
            PopupMenu popup = showPopupMenu(view, true, R.style.MyPopupStyle);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.popup_image, popup.getMenu());
            popup.show();

            popup.setOnMenuItemClickListener(item -> {
                int id = item.getItemId();
                if (id == R.id.gallery) {
                    // Each upload target has its own pair of request codes, a GET_IMG_REG_ code for
                    // the gallery and a Capture_ code for the camera. The result handler tells the
                    // targets apart only by these codes.
                    openGallery(GET_IMG_REG_Wit1Address);
                } else if (id == R.id.capture) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    // No code is shared between targets.
                    startActivityForResult(cameraIntent, Capture_Wit1Address);
                }
                // Returning true marks the menu click as handled.
                return true;
            });

        });



        //---------------ADDRESS OF WITNESS-2-----------------------------
        txt_upload_address_proof_wit2.setOnClickListener(view -> {
            PopupMenu popup = showPopupMenu(view, true, R.style.MyPopupStyle);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.popup_image, popup.getMenu());
            popup.show();

            popup.setOnMenuItemClickListener(item -> {
                int id = item.getItemId();
                if (id == R.id.gallery) {
                    openGallery(GET_IMG_REG_Wit2Address);
                } else if (id == R.id.capture) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, Capture_Wit2Address);
                }
                return true;
            });

        });
        //---------------ADDRESS OF WITNESS-3-----------------------------
        txt_upload_address_proof_wit3.setOnClickListener(view -> {
            PopupMenu popup = showPopupMenu(view, true, R.style.MyPopupStyle);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.popup_image, popup.getMenu());
            popup.show();

            popup.setOnMenuItemClickListener(item -> {
                int id = item.getItemId();
                if (id == R.id.gallery) {
                    openGallery(GET_IMG_REG_Wit3Address);
                } else if (id == R.id.capture) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, Capture_Wit3Address);
                }
                return true;
            });

        });

        //---------------GROOM-----------------------------
        txt_upload_age_proof_groom.setOnClickListener(view -> {
            PopupMenu popup = showPopupMenu(view, true, R.style.MyPopupStyle);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.popup_image, popup.getMenu());
            popup.show();

            popup.setOnMenuItemClickListener(item -> {
                int id = item.getItemId();
                if (id == R.id.gallery) {
                    openGallery(GET_IMG_REG_GroomAge);
                } else if (id == R.id.capture) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, Capture_GroomAge);
                }
                return true;
            });
        });

        txt_upload_address_proof_groom.setOnClickListener(view -> {
            PopupMenu popup = showPopupMenu(view, true, R.style.MyPopupStyle);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.popup_image, popup.getMenu());
            popup.show();

            popup.setOnMenuItemClickListener(item -> {
                int id = item.getItemId();
                if (id == R.id.gallery) {
                    openGallery(GET_IMG_REG_GroomAddress);
                } else if (id == R.id.capture) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, Capture_GroomAddress);
                }
                return true;
            });

        });

        txt_upload_age_proof_bride.setOnClickListener(view -> {
            PopupMenu popup = showPopupMenu(view, true, R.style.MyPopupStyle);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.popup_image, popup.getMenu());
            popup.show();

            popup.setOnMenuItemClickListener(item -> {
                int id = item.getItemId();
                if (id == R.id.gallery) {
                    openGallery(GET_IMG_REG_BrideAge);
                } else if (id == R.id.capture) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, Capture_BrideAge);
                }
                return true;
            });

        });

        txt_upload_address_proof_bride.setOnClickListener(view -> {
            PopupMenu popup = showPopupMenu(view, true, R.style.MyPopupStyle);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.popup_image, popup.getMenu());
            popup.show();

            popup.setOnMenuItemClickListener(item -> {
                int id = item.getItemId();
                if (id == R.id.gallery) {
                    openGallery(GET_IMG_REG_BrideAddress);
                } else if (id == R.id.capture) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, Capture_BrideAddress);
                }
                return true;
            });

        });
        txt_upload_marriage_invitation_card.setOnClickListener(view -> {
            PopupMenu popup = showPopupMenu(view, true, R.style.MyPopupStyle);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.popup_image, popup.getMenu());
            popup.show();

            popup.setOnMenuItemClickListener(item -> {
                int id = item.getItemId();
                if (id == R.id.gallery) {
                    openGallery(GET_IMG_REG_MarriageInvitation);
                } else if (id == R.id.capture) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, Capture_MarriageInvitation);
                }
                return true;
            });

        });

        txt_upload_marriage_ceremony_photo.setOnClickListener(view -> {
            PopupMenu popup = showPopupMenu(view, true, R.style.MyPopupStyle);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.popup_image, popup.getMenu());
            popup.show();

            popup.setOnMenuItemClickListener(item -> {
                int id = item.getItemId();
                if (id == R.id.gallery) {
                    openGallery(GET_IMG_REG_MarriageCeremony);
                } else if (id == R.id.capture) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, Capture_MarriageCeremony);
                }
                return true;
            });

        });

        btn_register.setOnClickListener(view -> {
            registerDetails();

        });

    }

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

    /**
     * Builds the side menu popup. Each navigation item starts its target screen and then finishes
     * this one, so this form does not stay on the back stack.
     */
    private void setPopUpWindow() {

        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.custom_menu, null);

        LinearLayoutCompat linear_Close = (LinearLayoutCompat) popupView.findViewById(R.id.linear_Close);
        LinearLayoutCompat linear_home = (LinearLayoutCompat) popupView.findViewById(R.id.linear_home);
        TextView txt_logout = (TextView) popupView.findViewById(R.id.txt_logout);
        TextView txt_menu_hmr = (TextView) popupView.findViewById(R.id.txt_menu_hmr);
        TextView txt_menu_estamps = (TextView) popupView.findViewById(R.id.txt_menu_estamps);
        TextView txt_menu_estampsDetails = (TextView) popupView.findViewById(R.id.txt_menu_estampsDetails);
        TextView txt_menu_dashboard = (TextView) popupView.findViewById(R.id.txt_menu_dashboard);


        linear_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mypopupWindow.dismiss();
            }
        });

        linear_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(in);
                finish();

            }
        });

        txt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_logout.setTextColor(getResources().getColor(R.color.textColor));
                // Sign-out and its confirmation are handled by Utility, with Login as the target
                // screen.
                Utility.callSignOutCustomAlert(Edit_HinduMarriageForm.this, Login.class);
            }
        });

        txt_menu_hmr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_menu_hmr.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_hmr.setTextColor(getResources().getColor(R.color.color_white));
                Intent in = new Intent(getApplicationContext(), HinduMarriage.class);
                startActivity(in);
                finish();
            }
        });

        txt_menu_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_menu_dashboard.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_dashboard.setTextColor(getResources().getColor(R.color.color_white));
                Intent in = new Intent(getApplicationContext(), Dashboard.class);
                startActivity(in);
                finish();
            }
        });
        txt_menu_estamps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_menu_estamps.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estamps.setTextColor(getResources().getColor(R.color.color_white));
                Intent in = new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
                startActivity(in);
                finish();
            }
        });
        txt_menu_estampsDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_menu_estampsDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estampsDetails.setTextColor(getResources().getColor(R.color.color_white));
                Intent in = new Intent(getApplicationContext(), eChallanStatus.class);
                startActivity(in);
                finish();
            }
        });


        // Full height and content width. It is focusable, so it takes key input and the back key
        // dismisses it.
        mypopupWindow = new PopupWindow(
                popupView,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                true);

    }


    /**
     * Hides every section card, then colours each step indicator from its success flag: green when
     * the flag is 1, grey otherwise.
     */
    private void settingViewsOnClick() {

        // All cards are hidden first so that the caller can show just the one section it wants.
        card_groomDetails.setVisibility(View.GONE);
        card_brideDetails.setVisibility(View.GONE);
        card_witness1Details.setVisibility(View.GONE);
        card_witness2Details.setVisibility(View.GONE);
        card_witness3Details.setVisibility(View.GONE);
        card_venueDetails.setVisibility(View.GONE);
        card_rODetails.setVisibility(View.GONE);
        card_uploadDetails.setVisibility(View.GONE);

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
        // Step 8 has no connector bar, so only its icon and label change.
        if (successs_upload == 1) {
            img_number8.setImageDrawable(getResources().getDrawable(R.drawable.green8));
            txt_8.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number8.setImageDrawable(getResources().getDrawable(R.drawable.gray8));
            txt_8.setTextColor(getResources().getColor(R.color.textColor));
        }
    }


    private void save_GroomDetails() {

        // Cleared before the insert, so repeated saves don't stack groom rows.
        db.deleteRecords_From_GroomDetails();

        // Only "Yes" and "No" are mapped. A value already stored as "Y" or "N" passes through
        // unchanged, so saving twice gives the same result.
        if (are_you_divorcee_groom.equalsIgnoreCase("Yes")) {
            are_you_divorcee_groom = "Y";
        } else if (are_you_divorcee_groom.equalsIgnoreCase("No")) {
            are_you_divorcee_groom = "N";
        }

        if (period_of_decree_groom.equalsIgnoreCase("Yes")) {
            period_of_decree_groom = "Y";
        } else if (period_of_decree_groom.equalsIgnoreCase("No")) {
            period_of_decree_groom = "N";
        }

        // Court name and address are stored in one column joined by "##". For example, "City
        // Court" and "Main Rd" become "City Court##Main Rd", so anything reading it back must
        // split on "##".
        db.insert_into_Groom_Details(reg_id_groom, name_groom.trim(), caste_groom.trim(), dob_groom.trim(),
                profession_groom.trim(), perm_address_groom.trim(), present_address_groom.trim(), mobile_groom.trim(),
                aadhar_groom.trim(), father_name_groom.trim(), mother_name_groom.trim(), guardian_name_groom.trim(),
                guardian_address_groom.trim(), court_name_groom + "##" + court_address_groom.trim(), date_of_decree_groom.trim(),
                period_of_decree_groom.trim(), groom_religion_groom.trim(), uploaded_court_order_PDF_groom.trim(),
                uploaded_court_order_PDF_name_groom.trim(), are_you_divorcee_groom.trim());

        // The registration id of the groom being saved is kept under the "Reg_ID" preferences file
        // with key "reg_id".
        SharedPreferences sharedPreferences = getSharedPreferences("Reg_ID", Context.MODE_PRIVATE);
        //Creating editor to store values to shared preferences
        SharedPreferences.Editor editor = sharedPreferences.edit();
        //Adding values to editor
        editor.putString("reg_id", reg_id_groom);

        // commit writes synchronously, so reg_id is stored before this method returns and later
        // screens can read it straight away.
        editor.commit();


    }


    private void save_otherDetails() {

        try {
            // The registration date is read from the button only when the flag is exactly "1".
            // Otherwise rgo_date_of_reg keeps whatever value the field already holds.
            if (isforSRO_flag.equalsIgnoreCase("1")) {
                rgo_date_of_reg = btn_dor.getText().toString().trim();
                // Logging happens only when Utility.showLogs is 1.
                if (Utility.showLogs == 1)
                    Log.i("rgo_date_of_reg=====", rgo_date_of_reg);

            }

            // The pattern is dd/MM/yyyy, for example "05/03/2021". SimpleDateFormat is lenient by
            // default, so "31/02/2021" parses as 3 March rather than failing.
            SimpleDateFormat sdformat = new SimpleDateFormat("dd/MM/yyyy");

            Date d1 = null;
            Date d2 = null;

            try {
                d1 = sdformat.parse(date_of_marg);
                d2 = sdformat.parse(rgo_date_of_reg);

                long difference_In_Time
                        = Utility.printDifference(d1, d2);

                // A negative result from Utility.printDifference stops the save with an alert, so
                // nothing after this point runs. An empty or unparsable date throws ParseException
                // instead, and the save continues unchecked.
                if (difference_In_Time < 0) {

                    Utility.getAlertMsg_not_avail(this, "Date of solemnization of marriage should be previous to Date for registration");
                    return;

                }

            } catch (ParseException e) {
                // unparsable dates skip the date order check
            }


            // Both age strings go through Integer.parseInt, so a non-numeric value such as "abc"
            // or "20 " throws NumberFormatException. The outer catch then shows the generic toast
            // and ifProceed never runs. An empty string skips that party's check entirely.
            if (age_of_bride.length() != 0 && age_of_groom.length() != 0 &&
                    (Integer.parseInt(age_of_bride) < 18 && Integer.parseInt(age_of_groom) < 21)) {
                final Dialog ageAlertDialog = new Dialog(Edit_HinduMarriageForm.this);
                ageAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ageAlertDialog.setContentView(R.layout.age_alert);
                // The dialog can't be cancelled, so the user must pick yes or no. No abandons the
                // form.
                ageAlertDialog.setCancelable(false);
                Button btn_yes = (Button) ageAlertDialog.findViewById(R.id.btn_yes);
                TextView txt_title = (TextView) ageAlertDialog.findViewById(R.id.txt_title);
                TextView txt_msg = (TextView) ageAlertDialog.findViewById(R.id.txt_msg);
                txt_title.setText("Bridegroom & Bride Age Alert");
                txt_msg.setText("Bridegroom Age is below 21 & Bride Age is below 18. Do you still wish to continue?");
                Button btn_no = (Button) ageAlertDialog.findViewById(R.id.btn_no);

                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both flags are set before ifProceed, because the combined dialog covers
                        // both parties at once.
                        flag_bride_age = "Y";
                        flag_groom_age = "Y";

                        ageAlertDialog.cancel();

                        ifProceed();//----bride & groom

                    }
                });

                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining goes back to MainActivity and finishes this screen, so nothing
                        // reaches ifProceed.
                        ageAlertDialog.cancel();
                        Intent in = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(in);
                        finish();
                    }
                });
                ageAlertDialog.show();

            } else if (age_of_groom.length() != 0 && Integer.parseInt(age_of_groom) < 21) {
                final Dialog ageAlertDialog = new Dialog(Edit_HinduMarriageForm.this);
                ageAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ageAlertDialog.setContentView(R.layout.age_alert);
                ageAlertDialog.setCancelable(false);
                Button btn_yes = (Button) ageAlertDialog.findViewById(R.id.btn_yes);
                TextView txt_title = (TextView) ageAlertDialog.findViewById(R.id.txt_title);
                TextView txt_msg = (TextView) ageAlertDialog.findViewById(R.id.txt_msg);
                txt_title.setText("Bridegroom Age Alert");

                txt_msg.setText("Bridegroom Age is below 21. Do you still wish to continue?");

                Button btn_no = (Button) ageAlertDialog.findViewById(R.id.btn_no);

                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flag_groom_age = "Y";

                        ageAlertDialog.cancel();

                        ifProceed();//----groom

                    }
                });

                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ageAlertDialog.cancel();
                        Intent in = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(in);
                        finish();
                    }
                });
                ageAlertDialog.show();

            } else if (age_of_bride.length() != 0 && Integer.parseInt(age_of_bride) < 18) {
                final Dialog ageAlertDialog = new Dialog(Edit_HinduMarriageForm.this);
                ageAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ageAlertDialog.setContentView(R.layout.age_alert);
                ageAlertDialog.setCancelable(false);
                Button btn_yes = (Button) ageAlertDialog.findViewById(R.id.btn_yes);
                TextView txt_title = (TextView) ageAlertDialog.findViewById(R.id.txt_title);
                TextView txt_msg = (TextView) ageAlertDialog.findViewById(R.id.txt_msg);
                txt_title.setText("Bride Age Alert");
                txt_msg.setText("Bride Age is below 18. Do you still wish to continue?");
                Button btn_no = (Button) ageAlertDialog.findViewById(R.id.btn_no);

                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flag_bride_age = "Y";

                        ageAlertDialog.cancel();

                        ifProceed();//----bride

                    }
                });

                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ageAlertDialog.cancel();
                        Intent in = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(in);
                        finish();
                    }
                });
                ageAlertDialog.show();
            } else {
                // No age string is under its threshold, or both are empty, so the form proceeds
                // without asking.
                ifProceed();

                // Logging here is gated on Utility.showFlags rather than showLogs.
                if (Utility.showFlags == 1)
                    Log.i("proceed==1==", age_of_groom + "/" + age_of_bride);
            }

        } catch (Exception e) {
            if (Utility.showFlags == 1)
                Log.i("exception", "" + e);

            Toast.makeText(getApplicationContext(), "Something went wrong.", Toast.LENGTH_SHORT).show();
        }

    }

	/**
	 * Saves the whole form and moves on to ConfirmDetails, but only when every section flag is
	 * non-zero. Otherwise it shows an alert and nothing is written.
	 */
	private void ifProceed() {

		if(success_witness1!= 0 &&  success_witness2!= 0 && success_groom!= 0 && success_bride!= 0 && success_witness3!= 0 &&
				success_witness2!= 0 && success_venue!= 0 && success_regofc!= 0 && successs_upload!= 0){
			// These must run before the save calls, because the save methods read the fields these
			// calls fill in.
			gettingGroomDataFromViews();gettingBrideDataFromViews();gettingWitness1FromViews();gettingWitness2FromViews();gettingWitness3FromViews();
			// Order matters. save_Witness1Details clears the witness table before its insert, and
			// save_Witness2Details does not. Witness 2 and 3 are only kept if they are saved after
			// witness 1.
			save_GroomDetails();save_BrideDetails();save_Witness1Details();save_Witness2Details();save_Witness3Details();

			// The proof type is the dropdown's shown text. It becomes the last "##" part of each
			// proof entry below.
			age_proof_groom =  spin_age_proof_groom.getText().toString().trim();
			age_proof_bride =  spin_age_proof_bride.getText().toString().trim();
			address_proof_groom =  spin_address_proof_groom.getText().toString().trim();
			address_proof_bride =  spin_address_proof_bride.getText().toString().trim();
			address_proof_wit1 =  spin_address_proof_wit1.getText().toString().trim();
			address_proof_wit2 =  spin_address_proof_wit2.getText().toString().trim();
			address_proof_wit3 =  spin_address_proof_wit3.getText().toString().trim();

			if(Utility.showFlags==1)
				Log.i("proceed==2==",""+txt_address_proof_wit1_filename.getText().toString().trim());


			try {
				address_proof_wit1_filename= Utility.nullToEmpty(txt_address_proof_wit1_filename.getText().toString().trim());
				address_proof_wit2_filename= Utility.nullToEmpty(txt_address_proof_wit2_filename.getText().toString().trim());
				address_proof_wit3_filename= Utility.nullToEmpty(txt_address_proof_wit3_filename.getText().toString().trim());
				age_proof_groom_filename= Utility.nullToEmpty(txt_age_proof_groom_filename.getText().toString().trim());
				address_proof_groom_filename=Utility.nullToEmpty(txt_address_proof_groom_filename.getText().toString().trim());
				age_proof_bride_filename= Utility.nullToEmpty(txt_age_proof_bride_filename.getText().toString().trim());
				address_proof_bride_filename= Utility.nullToEmpty(txt_address_proof_bride_filename.getText().toString().trim());
				marriage_invitation_card_filename= Utility.nullToEmpty(txt_marriage_invitation_card_filename.getText().toString().trim());
				marriage_ceremony_photo_filename= Utility.nullToEmpty(txt_marriage_ceremony_photo_filename.getText().toString().trim());
				address_of_marg = ed_address_of_marg.getEditText().getText().toString().trim();

				// Runs before the insert, so each proceed rewrites this form's other-details row
				// rather than adding another. The invitation card and ceremony photo entries use a
				// different layout: uploaded value first, then file name, with no code.
				db.deleteRecords_From_OtherDetails();

				// Each proof is stored as code##file name##proof type
				long insert_otherdetails = db.insert_into_Other_Details(reg_id_groom.trim(), address_of_marg.trim(), date_of_marg.trim(), age_of_groom.trim(), age_of_bride.trim(), rgo_district.trim(),
						rgo_sub_registrar.trim(), rgo_date_of_reg.trim(), selected_SRO_CODE.trim(), selected_dist_code.trim(),
						flag_groom_age+"##"+flag_bride_age, address_proof_wit1_code+"##"+address_proof_wit1_filename+"##"+address_proof_wit1, uploaded_address_proof_wit1, address_proof_wit2_code+"##"+address_proof_wit2_filename+"##"+address_proof_wit2,uploaded_address_proof_wit2,address_proof_wit3_code+"##"+address_proof_wit3_filename+"##"+address_proof_wit3,uploaded_address_proof_wit3,
						age_proof_groom_code+"##"+age_proof_groom_filename+"##"+age_proof_groom,uploaded_age_proof_groom,address_proof_groom_code+"##"+address_proof_groom_filename+"##"+address_proof_groom,uploaded_address_proof_groom,
						age_proof_bride_code+"##"+age_proof_bride_filename+"##"+age_proof_bride,uploaded_age_proof_bride,address_proof_bride_code+"##"+address_proof_bride_filename+"##"+address_proof_bride,uploaded_address_proof_bride
						,uploaded_marriage_invitation_card+"##"+marriage_invitation_card_filename,uploaded_marriage_ceremony_photo+"##"+marriage_ceremony_photo_filename);


				if(Utility.showFlags==1)
					Log.i("proceed==4==",""+insert_otherdetails);


				// Reached only if the reads and the insert above did not throw. finish() closes
				// this screen, so Back from ConfirmDetails does not return here.
				Intent am_proceed = new Intent(getApplicationContext(), ConfirmDetails.class);
				startActivity(am_proceed);
				finish();
			} catch (Exception  e) {
				// Any failure while reading the views or writing the row ends here. The user sees
				// a toast and stays on this screen.
				if(Utility.showFlags==1)
					Log.i("exception",""+e);

				Toast.makeText(getApplicationContext(), "Something went wrong.", Toast.LENGTH_SHORT).show();
			}
		}else{
			Utility.getAlert_Info(Edit_HinduMarriageForm.this, "Entered details verification failed.Please check the form");

		}

	}





	/**
	 * Checks the groom fields in a fixed order and stops at the first failure, focusing that field
	 * and showing its error. Some checks read the cached fields (name_groom, caste_groom and so
	 * on) rather than the views, so gettingGroomDataFromViews must run first or those checks see
	 * stale values.
	 */
	private boolean validateGroom() {
		AjaxSqlValidation sqlValidation=new AjaxSqlValidation();

		// Each required text field goes through three steps: an empty check, then
		// isSafe on the cached value, then the general pattern check on the trimmed
		// view text.
		if (ed_name.getEditText().length() == 0) {

			ed_name.requestFocus();
			ed_name.setError("Please enter Name");
			return false;

		}
		else if(!sqlValidation.isSafe(name_groom)){
			ed_name.requestFocus();
			ed_name.setError("Name should be alphabets");
			return false;
		} else if (ed_name.getEditText().length() != 0) {

			if (Utility.validPattern_General(ed_name.getEditText().getText().toString().trim()).equals("not valid")) {

				ed_name.requestFocus();
				ed_name.setError("Name should be alphabets");
				return false;

			}
		}
		if (ed_religion.getEditText().length() == 0) {

			ed_religion.requestFocus();
			ed_religion.setError("Please enter Religion");
			return false;

		}
		else if(!sqlValidation.isSafe(groom_religion_groom)){
			ed_religion.requestFocus();
			ed_religion.setError("Religion should be alphabets");
			return false;
		} else if (ed_religion.getEditText().length() != 0) {

			if (Utility.validPattern_General(ed_religion.getEditText().getText().toString().trim()).equals("not valid")) {

				ed_religion.requestFocus();
				ed_religion.setError("Religion should be alphabets");
				return false;

			}
		}if (ed_caste.getEditText().length() == 0) {

			ed_caste.requestFocus();
			ed_caste.setError("Please enter Caste");
			return false;
		}
		else if(!sqlValidation.isSafe(caste_groom)){
			ed_caste.requestFocus();
			ed_caste.setError("Caste should be alphabets");
			return false;
		}
		else if (ed_caste.getEditText().length() != 0) {

			if (Utility.validPattern_General(ed_caste.getEditText().getText().toString().trim()).equals("not valid")) {

				ed_caste.requestFocus();
				ed_caste.setError("Caste should be alphabets");
				return false;

			}
		}if (ed_permanent_address.getEditText().length() == 0) {

			ed_permanent_address.requestFocus();
			ed_permanent_address.setError("Please enter Permanent Address");
			return false;

		} else if (ed_permanent_address.getEditText().length() != 0) {

			if (Utility.validPattern_Address(ed_permanent_address.getEditText().getText().toString().trim()).equals("not valid")) {

				ed_permanent_address.requestFocus();
				ed_permanent_address.setError("Permanent Address should be alphabets");
				return false;

			}
		}if (ed_present_address.getEditText().length() == 0) {

			ed_present_address.requestFocus();
			ed_present_address.setError("Please enter Present Address");
			return false;

		} else if (ed_present_address.getEditText().length() != 0) {

			if (Utility.validPattern_Address(ed_present_address.getEditText().getText().toString().trim()).equals("not valid")) {

				ed_present_address.requestFocus();
				ed_present_address.setError("Present Address should be alphabets");
				return false;

			}
		}if (dob_groom.equalsIgnoreCase("Date Of Birth (DD-MM-YYYY)") || dob_groom.equalsIgnoreCase("")) {
			Utility.getAlertMsgSelect(this, "Date of birth");
			return false;
		}

		if (ed_profession.getEditText().length() == 0) {

			ed_profession.requestFocus();
			ed_profession.setError("Please enter Rank or Profession");
			return false;

		}
		else if(!sqlValidation.isSafe(profession_groom)){
			ed_profession.requestFocus();
			ed_profession.setError("Rank or Profession should be alphabets");
			return false;
		} else if (ed_profession.getEditText().length() != 0) {

			if (Utility.validPattern_General(ed_profession.getEditText().getText().toString().trim()).equals("not valid")) {

				ed_profession.requestFocus();
				ed_profession.setError("Rank or Profession should be alphabets");
				return false;

			}
		}if (ed_mobile.getEditText().length() == 0) {

			ed_mobile.requestFocus();
			ed_mobile.setError("Please enter Mobile Number");
			return false;

		} else if (!Utility.mobileNoValidator(mobile_groom)) {

			ed_mobile.requestFocus();
			ed_mobile.setError("Please enter valid Mobile Number");
			return false;

		}if (!aadhar_groom.equalsIgnoreCase("")&& !Utility.validateAadharNumber(aadhar_groom)) {
			ed_aadhar.requestFocus();
			ed_aadhar.setError("Please enter valid Aadhar Number");
			return false;
		}

		if (ed_father.getEditText().length() == 0) {

			ed_father.requestFocus();
			ed_father.setError("Please enter Father Name");
			return false;

		}
		else if(!sqlValidation.isSafe(father_name_groom)){
			ed_father.requestFocus();
			ed_father.setError("Father Name should be alphabets");
			return false;
		}
		else if (ed_father.getEditText().length() != 0) {

			if (Utility
					.validPattern_General(
							ed_father.getEditText().getText().toString().trim())
					.equals("not valid")) {

				ed_father.requestFocus();
				ed_father.setError("Father Name should be alphabets");
				return false;

			}
		}
		if (ed_mother.getEditText().length() == 0) {

			ed_mother.requestFocus();
			ed_mother.setError("Please enter Mother Name");
			return false;

		}
		else if(!sqlValidation.isSafe(mother_name_groom)){
			ed_mother.requestFocus();
			ed_mother.setError("Mother Name should be alphabets");
			return false;
		}
		else if (ed_mother.getEditText().length() != 0) {

			if (Utility
					.validPattern_General(
							ed_mother.getEditText().getText().toString().trim())
					.equals("not valid")) {

				ed_mother.requestFocus();
				ed_mother.setError("Mother Name should be alphabets");
				return false;

			}
		}



        // Guardian name and address are optional and are validated only when something was typed.
        if(ed_guadian_name.getEditText().length()!= 0 && !sqlValidation.isSafe(guardian_name_groom)){
			ed_guadian_name.requestFocus();
			ed_guadian_name.setError("Guardian Name should be alphabets");
			return false;
		}

        else if (ed_guadian_name.getEditText().length() != 0) {

			if (Utility
					.validPattern_General(
							ed_guadian_name.getEditText().getText().toString().trim())
					.equals("not valid")) {

				ed_guadian_name.requestFocus();
				ed_guadian_name.setError("Guardian Name should be alphabets");
				return false;

			}
		}

		if (ed_guadian_address.getEditText().length() != 0) {

			if (Utility
					.validPattern_Address(
							ed_guadian_address.getEditText().getText().toString().trim())
					.equals("not valid")) {

				ed_guadian_address.requestFocus();
				ed_guadian_address.setError("Guardian Address should be alphabets");
				return false;

			}
		}if (are_you_divorcee_groom.length() == 0) {

			Utility.getAlertMsgSelect(this,
					"Either you divorcee or not");
			return false;
		}
		else if(are_you_divorcee_groom.equalsIgnoreCase("Y") && ed_court_name.getEditText().length()==0){
			ed_court_name.requestFocus();
			ed_court_name.setError("please enter Court Name");
			return false;
		}
		else if(are_you_divorcee_groom.equalsIgnoreCase("Y") && ed_court_name.getEditText().length()!= 0 && !sqlValidation.isSafe(court_name_groom)){
			ed_court_name.requestFocus();
			ed_court_name.setError("Court Name should be alphabets");
			return false;
		}

		else if (are_you_divorcee_groom.equalsIgnoreCase("Y") && ed_court_name.getEditText().length() != 0) {

			if (Utility
					.validPattern_General(
							ed_court_name.getEditText().getText().toString().trim())
					.equals("not valid")) {

				ed_court_name.requestFocus();
				ed_court_name.setError("Court Name should be alphabets");
				return false;

			}
		}
		// Here the content check comes before the empty check, the reverse of the court name
		// order. Both still reject the same inputs.
		if (are_you_divorcee_groom.equalsIgnoreCase("Y") && ed_court_address.getEditText().length() != 0 && !sqlValidation.isSafe(court_address_groom)){

			ed_court_address.requestFocus();
			ed_court_address.setError("Court Address should be alphabets");
			return false;
		}
		else if(are_you_divorcee_groom.equalsIgnoreCase("Y") && ed_court_address.getEditText().length()==0 ){
			ed_court_address.requestFocus();
			ed_court_address.setError("please enter Court Address");
			return false;
		}
		else if (are_you_divorcee_groom.equalsIgnoreCase("Y") && ed_court_address.getEditText().length() != 0) {

			if (Utility
					.validPattern_Address(
							ed_court_address.getEditText().getText().toString().trim())
					.equals("not valid")) {

				ed_court_address.requestFocus();
				ed_court_address.setError("Court Address should be alphabets");
				return false;

			}
		}
		// The placeholder label, the literal text "null" and an empty value all mean no decree date was picked.
		if (are_you_divorcee_groom.equalsIgnoreCase("Y") && date_of_decree_groom.equalsIgnoreCase("Date Of The Decree")) {
			Utility.getAlertMsgSelect(this,"Date Of The Decree");
			return false;

		}else if (are_you_divorcee_groom.equalsIgnoreCase("Y") && date_of_decree_groom.equalsIgnoreCase("null")){
			Utility.getAlertMsgSelect(this,"Date of Decree");
			return false;
		}else if (are_you_divorcee_groom.equalsIgnoreCase("Y") && date_of_decree_groom.equalsIgnoreCase("")){
			Utility.getAlertMsgSelect(this,"Date of Decree");
			return false;
		}

		if (are_you_divorcee_groom.equalsIgnoreCase("Y") && period_of_decree_groom.equalsIgnoreCase("")) {
			Utility.getAlertMsgSelect(this,"Whether the period of one year elapsed from date of decree to the date of the application");
			return false;

		}


		if (are_you_divorcee_groom.equalsIgnoreCase("Y") && uploaded_court_order_PDF_groom.equalsIgnoreCase("")) {
			Utility.getAlert_Info(this,"Upload Court Order File");
			return false;

		}
		// Runs whether or not the groom is divorced. It is an exact string comparison of the two
		// dates.
		if (dob_groom.equals(date_of_decree_groom)) {
			Utility.getAlertMsg_not_avail(this,"Date of birth and date of decree should be different");
			return false;
		}


		return true;
	}

	/*SAVE - RECORDS INTO BRIDE TABLE*/
	private void save_BrideDetails() {

		// The bride table is cleared, then one row is inserted, so it holds only this form's
		// bride.
		db.deleteRecords_From_BrideDetails();
		// Maps "Yes"/"No" to "Y"/"N". Any other value is stored as it is. Running it again does
		// nothing more, because "Y" and "N" no longer match.
		if(are_you_divorcee_bride.equalsIgnoreCase("Yes"))
		{are_you_divorcee_bride = "Y";

		}else if(are_you_divorcee_bride.equalsIgnoreCase("No")){
			are_you_divorcee_bride = "N";

		}if(period_of_decree_bride.equalsIgnoreCase("Yes"))
		{period_of_decree_bride = "Y";

		}else if(period_of_decree_bride.equalsIgnoreCase("No")){
			period_of_decree_bride = "N";

		}

		// The bride row is keyed by reg_id_groom. The name after marriage is passed before the
		// name before marriage, and court name and address share one column as name##address.
		db.insert_into_Bride_Details(reg_id_groom, name_bride_after.trim(), name_bride_before.trim(),caste_bride.trim(), dob_bride.trim(), profession_bride.trim(), perm_address_bride.trim(), present_address_bride.trim(), mobile_bride.trim(),
				aadhar_bride.trim(), father_name_bride.trim(), mother_name_bride.trim(), guardian_name_bride.trim(), guardian_address_bride.trim(), court_name_bride+"##"+court_address_bride.trim(),
				date_of_decree_bride.trim(), period_of_decree_bride.trim(), bride_religion_bride.trim(), uploaded_court_order_PDF_bride.trim(), uploaded_court_order_PDF_name_bride.trim(), are_you_divorcee_bride.trim());
	}






	/*SAVE - RECORDS INTO WITNESS DETAILS TABLE*/
	private void save_Witness1Details() {

		if(Utility.showFlags==1)
			Log.i("insert_wit1==", ""+wit_1_rel.trim());
		// Only witness 1 clears the witness table. The witness 2 and 3 inserts add to it.
		db.deleteRecords_From_WitnessDetails();

		// Relation codes "1", "2" and "3" become "S/O", "D/O" and "W/O". Any other value,
		// including an already mapped one, is stored unchanged.
		if(wit_1_rel.equalsIgnoreCase("1")){
			wit_1_rel = "S/O";
		}else if(wit_1_rel.equalsIgnoreCase("2")){
			wit_1_rel = "D/O";
		}else if(wit_1_rel.equalsIgnoreCase("3")){
			wit_1_rel = "W/O";
		}
		db.insert_into_Witness_Details(reg_id_groom.trim(), wit_1_name.trim(), wit_1_rel.trim(), wit_1_hno.trim(),
				wit_1_street.trim(), wit_1_vill.trim(), wit_1_mandal.trim(), wit_1_district.trim(), wit_1_rel_name.trim(), wit_1_aadhar.trim());

	}




	/*SAVE - RECORDS INTO WITNESS DETAILS TABLE*/
	private void save_Witness2Details() {

		// No delete here. This row is added alongside witness 1, so this method must run after
		// save_Witness1Details.
		if(wit_2_rel.equalsIgnoreCase("1")){
			wit_2_rel = "S/O";
		}else if(wit_2_rel.equalsIgnoreCase("2")){
			wit_2_rel = "D/O";
		}else if(wit_2_rel.equalsIgnoreCase("3")){
			wit_2_rel = "W/O";
		}
		db.insert_into_Witness_Details(reg_id_groom.trim(), wit_2_name.trim(), wit_2_rel.trim(), wit_2_hno.trim(),
				wit_2_street.trim(), wit_2_vill.trim(), wit_2_mandal.trim(), wit_2_district.trim(), wit_2_rel_name.trim(), wit_2_aadhar.trim());

	}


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
        } else if (!validation.isSafe(name_bride_before)) {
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
        } else if (ed_name_bride_after.getEditText().length() != 0 && !validation.isSafe(name_bride_after)) {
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
        } else if (ed_religion_bride.getEditText().length() != 0 && !validation.isSafe(bride_religion_bride)) {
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
        } else if (ed_caste_bride.getEditText().length() != 0 && !validation.isSafe(caste_bride)) {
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
        } else if (ed_profession_bride.getEditText().length() != 0 && !validation.isSafe(profession_bride)) {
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
        } else if (ed_father_bride.getEditText().length() != 0 && !validation.isSafe(father_name_bride)) {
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
        } else if (ed_mother_bride.getEditText().length() != 0 && !validation.isSafe(mother_name_bride)) {
            ed_mother_bride.requestFocus();
            ed_mother_bride.setError("Mother Name should be alphabets");
            return false;
        } else if (ed_mother_bride.getEditText().length() != 0 && Utility.validPattern_General(ed_mother_bride.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_mother_bride.requestFocus();
            ed_mother_bride.setError("Mother Name should be alphabets");
            return false;
        }
        else if (ed_guadian_name_bride.getEditText().length() != 0 && !validation.isSafe(guardian_name_bride)) {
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
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && !validation.isSafe(court_name_bride)) {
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
        } else if (are_you_divorcee_bride.equalsIgnoreCase("Y") && !validation.isSafe(court_address_bride)) {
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


    /**
     * Checks witness 1 in a fixed order, stopping at the first failure in the same way as
     * validatebride. The wit_1_name and wit_1_rel_name strings must be filled from their inputs
     * first, because the isSafe checks read those fields.
     */
    private boolean validate_Witness1() {

        AjaxSqlValidation validation = new AjaxSqlValidation();

        if (ed_wit_1_name.getEditText().length() == 0) {
            ed_wit_1_name.requestFocus();
            ed_wit_1_name.setError("Please enter Name");
            return false;
        } else if (!validation.isSafe(wit_1_name)) {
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
        } else if (!validation.isSafe(wit_1_rel_name)) {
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

	/**
	 * Witness 2 is validated field by field in screen order. The first bad field gets focus and an
	 * error, or an alert is shown, and false is returned at once.
	 */
	private boolean validate_Witness2() {
		final AjaxSqlValidation sqlValidation = new AjaxSqlValidation();
		if (ed_wit_2_name.getEditText().length() == 0) {
			ed_wit_2_name.requestFocus();
			ed_wit_2_name.setError("Please enter Name");
			return false;
		}
		// This reads the cached wit_2_name string, not the edit text, so that string has to hold
		// the current input before this runs.
		if (!sqlValidation.isSafe(wit_2_name)) {
			ed_wit_2_name.requestFocus();
			ed_wit_2_name.setError("Name should be alphabets");
			return false;
		}
		if (ed_wit_2_name.getEditText().length() != 0) {
			if (Utility
					.validPattern_General(
							ed_wit_2_name.getEditText()
									.getText()
									.toString().trim())
					.equals("not valid")) {
				ed_wit_2_name.requestFocus();
				ed_wit_2_name
						.setError("Name should be alphabets");
				return false;
			}
		}
		// Aadhar is optional for a witness and is validated only when a value is present.
		if (!wit_2_aadhar.equalsIgnoreCase("")) {
			if (!Utility.validateAadharNumber(wit_2_aadhar)) {
				ed_wit_2_aadhar.requestFocus();
				ed_wit_2_aadhar
						.setError("Please enter valid Aadhar Number");
				return false;
			}
		}
		// A relation must be chosen only when spin_wit2_pstn is 0.
		if (spin_wit2_pstn == 0) {
			if (wit_2_rel.length() == 0) {
				Utility.getAlertMsgSelect(
						Edit_HinduMarriageForm.this,
						"Relation");
				return false;
			}
		}
		if (ed_wit_2_rel_name.getEditText().length() == 0) {
			ed_wit_2_rel_name.requestFocus();
			ed_wit_2_rel_name
					.setError("Please enter Relation Name");
			return false;
		}
		if (!sqlValidation.isSafe(wit_2_rel_name)) {
			ed_wit_2_rel_name.requestFocus();
			ed_wit_2_rel_name
					.setError("Relation Name should be alphabets");
			return false;
		}
		if (ed_wit_2_rel_name.getEditText().length() != 0) {
			if (Utility
					.validPattern_General(
							ed_wit_2_rel_name.getEditText()
									.getText()
									.toString().trim())
					.equals("not valid")) {
				ed_wit_2_rel_name.requestFocus();
				ed_wit_2_rel_name
						.setError("Relation Name should be alphabets");
				return false;
			}
		}
		if (ed_wit_2_hno.getEditText().length() == 0) {
			ed_wit_2_hno.requestFocus();
			ed_wit_2_hno
					.setError("Please enter H.No");
			return false;
		}
		// House number, street, village, mandal and district must all be non-empty and pass
		// validPattern_Address on the trimmed text.
		if (ed_wit_2_hno.getEditText().length() != 0) {
			if (Utility
					.validPattern_Address(
							ed_wit_2_hno.getEditText()
									.getText()
									.toString().trim())
					.equals("not valid")) {
				ed_wit_2_hno.requestFocus();
				ed_wit_2_hno
						.setError("H.No should be alphabets");
				return false;
			}
		}
		if (ed_wit_2_street.getEditText().length() == 0) {
			ed_wit_2_street.requestFocus();
			ed_wit_2_street
					.setError("Please enter Street Name");
			return false;
		}
		if (ed_wit_2_street.getEditText().length() != 0) {
			if (Utility
					.validPattern_Address(
							ed_wit_2_street.getEditText()
									.getText()
									.toString().trim())
					.equals("not valid")) {
				ed_wit_2_street.requestFocus();
				ed_wit_2_street
						.setError("Street Name should be alphabets");
				return false;
			}
		}
		if (ed_wit_2_vill.getEditText().length() == 0) {
			ed_wit_2_vill.requestFocus();
			ed_wit_2_vill
					.setError("Please enter Village Name");
			return false;
		}
		if (ed_wit_2_vill.getEditText().length() != 0) {
			if (Utility
					.validPattern_Address(
							ed_wit_2_vill.getEditText()
									.getText()
									.toString().trim())
					.equals("not valid")) {
				ed_wit_2_vill.requestFocus();
				ed_wit_2_vill
						.setError("Village Name should be alphabets");
				return false;
			}
		}
		if (ed_wit_2_mandal.getEditText().length() == 0) {
			ed_wit_2_mandal.requestFocus();
			ed_wit_2_mandal
					.setError("Please enter Mandal Name");
			return false;
		}
		if (ed_wit_2_mandal.getEditText().length() != 0) {
			if (Utility
					.validPattern_Address(
							ed_wit_2_mandal.getEditText()
									.getText()
									.toString().trim())
					.equals("not valid")) {
				ed_wit_2_mandal.requestFocus();
				ed_wit_2_mandal
						.setError("Mandal Name should be alphabets");
				return false;
			}
		}
		if (ed_wit_2_district.getEditText().length() == 0) {
			ed_wit_2_district.requestFocus();
			ed_wit_2_district
					.setError("Please enter District Name");
			return false;
		}
		if (ed_wit_2_district.getEditText().length() != 0) {
			if (Utility
					.validPattern_Address(
							ed_wit_2_district.getEditText()
									.getText()
									.toString().trim())
					.equals("not valid")) {
				ed_wit_2_district.requestFocus();
				ed_wit_2_district
						.setError("District Name should be alphabets");
				return false;
			}
		}
		// Upload Proofs
		if (spin_address_proof_wit2_pstn == 0) {
			if (address_proof_wit2.length() == 0) {
				Utility.getAlertMsgSelect(
						Edit_HinduMarriageForm.this,
						"Document for Address Proof");
				return false;
			}
		}
		if (uploaded_address_proof_wit2
				.equalsIgnoreCase("")) {
			Utility.getAlert_Info(
					Edit_HinduMarriageForm.this,
					"Please Upload Document for Address Proof");
			return false;
		}
		return true;
	}

	/**
	 * Same rules and order as validate_Witness2, applied to the witness 3 fields and their cached
	 * strings.
	 */
	private boolean validate_Witness3() {
		final AjaxSqlValidation sqlValidation = new AjaxSqlValidation();
		if (ed_wit_3_name.getEditText().length() == 0) {
			ed_wit_3_name.requestFocus();
			ed_wit_3_name.setError("Please enter Name");
			return false;
		}
		// This reads the cached wit_3_name string rather than the edit text.
		if (!sqlValidation.isSafe(wit_3_name)) {
			ed_wit_3_name.requestFocus();
			ed_wit_3_name.setError("Name should be alphabets");
			return false;
		}
		if (ed_wit_3_name.getEditText().length() != 0) {
			if (Utility
					.validPattern_General(
							ed_wit_3_name.getEditText()
									.getText()
									.toString().trim())
					.equals("not valid")) {
				ed_wit_3_name.requestFocus();
				ed_wit_3_name
						.setError("Name should be alphabets");
				return false;
			}
		}
		if (!wit_3_aadhar.equalsIgnoreCase("")) {
			if (!Utility.validateAadharNumber(wit_3_aadhar)) {
				ed_wit_3_aadhar.requestFocus();
				ed_wit_3_aadhar
						.setError("Please enter valid Aadhar Number");
				return false;
			}
		}
		if (spin_wit3_pstn == 0) {
			if (wit_3_rel.length() == 0) {
				Utility.getAlertMsgSelect(
						Edit_HinduMarriageForm.this,
						"Relation");
				return false;
			}
		}
		if (ed_wit_3_rel_name.getEditText().length() == 0) {
			ed_wit_3_rel_name.requestFocus();
			ed_wit_3_rel_name
					.setError("Please enter Relation Name");
			return false;
		}
		if (!sqlValidation.isSafe(wit_3_rel_name)) {
			ed_wit_3_rel_name.requestFocus();
			ed_wit_3_rel_name
					.setError("Relation Name should be alphabets");
			return false;
		}
		if (ed_wit_3_rel_name.getEditText().length() != 0) {
			if (Utility
					.validPattern_General(
							ed_wit_3_rel_name.getEditText()
									.getText()
									.toString().trim())
					.equals("not valid")) {
				ed_wit_3_rel_name.requestFocus();
				ed_wit_3_rel_name
						.setError("Relation Name should be alphabets");
				return false;
			}
		}
		if (ed_wit_3_hno.getEditText().length() == 0) {
			ed_wit_3_hno.requestFocus();
			ed_wit_3_hno
					.setError("Please enter H.No");
			return false;
		}
		if (ed_wit_3_hno.getEditText().length() != 0) {
			if (Utility
					.validPattern_Address(
							ed_wit_3_hno.getEditText()
									.getText()
									.toString().trim())
					.equals("not valid")) {
				ed_wit_3_hno.requestFocus();
				ed_wit_3_hno
						.setError("H.No should be alphabets");
				return false;
			}
		}
		if (ed_wit_3_street.getEditText().length() == 0) {
			ed_wit_3_street.requestFocus();
			ed_wit_3_street
					.setError("Please enter Street Name");
			return false;
		}
		if (ed_wit_3_street.getEditText().length() != 0) {
			if (Utility
					.validPattern_Address(
							ed_wit_3_street.getEditText()
									.getText()
									.toString().trim())
					.equals("not valid")) {
				ed_wit_3_street.requestFocus();
				ed_wit_3_street
						.setError("Street Name should be alphabets");
				return false;
			}
		}
		if (ed_wit_3_vill.getEditText().length() == 0) {
			ed_wit_3_vill.requestFocus();
			ed_wit_3_vill
					.setError("Please enter Village Name");
			return false;
		}
		if (ed_wit_3_vill.getEditText().length() != 0) {
			if (Utility
					.validPattern_Address(
							ed_wit_3_vill.getEditText()
									.getText()
									.toString().trim())
					.equals("not valid")) {
				ed_wit_3_vill.requestFocus();
				ed_wit_3_vill
						.setError("Village Name should be alphabets");
				return false;
			}
		}
		if (ed_wit_3_mandal.getEditText().length() == 0) {
			ed_wit_3_mandal.requestFocus();
			ed_wit_3_mandal
					.setError("Please enter Mandal Name");
			return false;
		}
		if (ed_wit_3_mandal.getEditText().length() != 0) {
			if (Utility
					.validPattern_Address(
							ed_wit_3_mandal.getEditText()
									.getText()
									.toString().trim())
					.equals("not valid")) {
				ed_wit_3_mandal.requestFocus();
				ed_wit_3_mandal
						.setError("Mandal Name should be alphabets");
				return false;
			}
		}
		if (ed_wit_3_district.getEditText().length() == 0) {
			ed_wit_3_district.requestFocus();
			ed_wit_3_district
					.setError("Please enter District Name");
			return false;
		}
		if (ed_wit_3_district.getEditText().length() != 0) {
			if (Utility
					.validPattern_Address(
							ed_wit_3_district.getEditText()
									.getText()
									.toString().trim())
					.equals("not valid")) {
				ed_wit_3_district.requestFocus();
				ed_wit_3_district
						.setError("District Name should be alphabets");
				return false;
			}
		}
		// Upload Proofs
		if (spin_address_proof_wit3_pstn == 0) {
			if (address_proof_wit3.length() == 0) {
				Utility.getAlertMsgSelect(
						Edit_HinduMarriageForm.this,
						"Document for Address Proof");
				return false;
			}
		}
		if (uploaded_address_proof_wit3
				.equalsIgnoreCase("")) {
			Utility.getAlert_Info(
					Edit_HinduMarriageForm.this,
					"Please Upload Document for Address Proof");
			return false;
		}
		return true;
	}
	/**
	 * The venue address must be non-empty and pass validPattern_Address. A marriage date must also
	 * have been picked.
	 */
	private boolean validate_Venue() {
		final AjaxSqlValidation sqlValidation = new AjaxSqlValidation();
		if (ed_address_of_marg.getEditText().length() == 0) {
			ed_address_of_marg.requestFocus();
			ed_address_of_marg.setError("Please enter Address");
			return false;
		}
		if (ed_address_of_marg.getEditText().length() != 0) {
			if (Utility
					.validPattern_Address(
							ed_address_of_marg.getEditText()
									.getText()
									.toString().trim())
					.equals("not valid")) {
				ed_address_of_marg.requestFocus();
				ed_address_of_marg
						.setError("Address should be alphabets");
				return false;
			}
		}
		// The button prompt text "Date of marriage performed" counts as no date chosen, the same
		// as an empty string.
		if (date_of_marg.equalsIgnoreCase("")
				|| date_of_marg
				.equalsIgnoreCase("Date of marriage performed")) {
			Utility.getAlertMsgSelect(
					Edit_HinduMarriageForm.this,
					"Date of marriage performed");
			return false;
		}
		return true;
	}
	/**
	 * The district is checked before the sub registrar office, so only one alert is shown. Empty
	 * values and the prompts "District", "Sub Registrar Office" and "select", in any case, all
	 * count as not chosen.
	 */
	private boolean validate_Register() {
		final AjaxSqlValidation sqlValidation = new AjaxSqlValidation();
		if (rgo_district
				.equalsIgnoreCase("District")
				|| rgo_district.equalsIgnoreCase("")
				|| rgo_district.equalsIgnoreCase("select")) {
			Utility.getAlertMsgSelect(
					Edit_HinduMarriageForm.this, "District");
			return false;
		} else if (rgo_sub_registrar
				.equalsIgnoreCase("Sub Registrar Office")
				|| rgo_sub_registrar.equalsIgnoreCase("")
				|| rgo_sub_registrar
				.equalsIgnoreCase("Select")) {
			Utility.getAlertMsgSelect(
					Edit_HinduMarriageForm.this,
					"Sub Registrar Office");
			return false;
		}
		return true;
	}
	/**
	 * Checks run in a fixed order and only the first failure is reported. At least one of the five
	 * Aadhar numbers must be present. No two non-empty numbers from the groom or bride and a
	 * witness may be equal; empty values never count as a match. Each proof type must be chosen
	 * before its upload is checked. The invitation card and ceremony photo are checked only after
	 * all four proofs pass.
	 */
	private boolean validate_Upload() {
		// With all five numbers empty the form is rejected, so an entry with no Aadhar number at
		// all needs at least one witness number.
		if (aadhar_groom.equals("") && aadhar_bride.equals("")
				&& wit_1_aadhar.equals("") && wit_2_aadhar.equals("")
				&& wit_3_aadhar.equals("")) {

			Utility.getAlertMsg_not_avail(
					Edit_HinduMarriageForm.this,
					"Bridegroom and Bride Aadhar numbers are not mentioned"
							+ "..So Please Enter Atleast One Witness Aadhar No.");
			return false;
		}else if (!aadhar_groom.equals("") && !wit_1_aadhar.equals("")
				&& aadhar_groom.equals(wit_1_aadhar)) {
			ed_wit_1_aadhar.requestFocus();
			Utility.getAlertMsg_not_avail(
					Edit_HinduMarriageForm.this,
					"Witness-1 Aadhar number should be different from bridegroom Aadhar number");
			return false;
		} else if (!aadhar_groom.equals("") && !wit_2_aadhar.equals("")
				&& aadhar_groom.equals(wit_2_aadhar)) {
			ed_wit_2_aadhar.requestFocus();
			Utility.getAlertMsg_not_avail(
					Edit_HinduMarriageForm.this,
					"Witness-2 Aadhar number should be different from bridegroom Aadhar number");
			return false;
		} else if (!aadhar_groom.equals("") && !wit_3_aadhar.equals("")
				&& aadhar_groom.equals(wit_3_aadhar)) {
			ed_wit_3_aadhar.requestFocus();
			Utility.getAlertMsg_not_avail(
					Edit_HinduMarriageForm.this,
					"Witness-3 Aadhar number should be different from bridegroom Aadhar number");
			return false;
		} else if (!aadhar_bride.equals("") && !wit_1_aadhar.equals("")
				&& aadhar_bride.equals(wit_1_aadhar)) {
			ed_wit_1_aadhar.requestFocus();
			Utility.getAlertMsg_not_avail(
					Edit_HinduMarriageForm.this,
					"Witness-1 Aadhar number should be different from bride Aadhar number");
			return false;
		} else if (!aadhar_bride.equals("") && !wit_2_aadhar.equals("")
				&& aadhar_bride.equals(wit_2_aadhar)) {
			ed_wit_2_aadhar.requestFocus();
			Utility.getAlertMsg_not_avail(
					Edit_HinduMarriageForm.this,
					"Witness-2 Aadhar number should be different from bride Aadhar number");
			return false;
		} else if (!aadhar_bride.equals("") && !wit_3_aadhar.equals("")
				&& aadhar_bride.equals(wit_3_aadhar)) {
			ed_wit_3_aadhar.requestFocus();
			Utility.getAlertMsg_not_avail(
					Edit_HinduMarriageForm.this,
					"Witness-3 Aadhar number should be different from bride Aadhar number");
			return false;
		} else if (age_proof_groom.length() != 0
				&& !age_proof_groom.equalsIgnoreCase("Age Proof")
				&& !age_proof_groom.equalsIgnoreCase("select")) {
			// Age Proof of Groom
			if (uploaded_age_proof_groom.length() == 0) {
				Utility.getAlert_Info(Edit_HinduMarriageForm.this,
						"Please Upload Groom Age Proof");
				return false;
			}
			// Address Proof of Groom
			else if (address_proof_groom.length() != 0
					&& !address_proof_groom.equalsIgnoreCase("Address Proof")
					&& !address_proof_groom.equalsIgnoreCase("select")) {
				if (uploaded_address_proof_groom.length() == 0) {
					Utility.getAlert_Info(Edit_HinduMarriageForm.this,
							"Please Upload Groom Address Proof");
					return false;
				}
				// Age Proof of Bride
				else if (age_proof_bride.length() != 0
						&& !age_proof_bride.equalsIgnoreCase("Age Proof")
						&& !age_proof_bride.equalsIgnoreCase("select")) {
					if (uploaded_age_proof_bride.length() == 0) {
						Utility.getAlert_Info(Edit_HinduMarriageForm.this,
								"Please Upload Bride Age Proof");
						return false;
					}
					// Address Proof of Bride
					else if (address_proof_bride.length() != 0
							&& !address_proof_bride.equalsIgnoreCase("Address Proof")
							&& !address_proof_bride.equalsIgnoreCase("select")) {
						if (uploaded_address_proof_bride.length() == 0) {
							Utility.getAlert_Info(Edit_HinduMarriageForm.this,
									"Please Upload Bride Address Proof");
							return false;
						}


						if (uploaded_marriage_invitation_card.length() == 0) {
							Utility.getAlert_Info(Edit_HinduMarriageForm.this,
									"Please Upload Marriage Invitation Card");
							return false;
						}if (uploaded_marriage_ceremony_photo.length() == 0) {
							Utility.getAlert_Info(Edit_HinduMarriageForm.this,
									"Please Upload Marriage Ceremony Photo");
							return false;
						}
						else {
							return true;
						}
					} else {
						Utility.getAlertMsgSelect(Edit_HinduMarriageForm.this,
								"Address Proof Of Bride");
						return false;
					}
				} else {
					Utility.getAlertMsgSelect(Edit_HinduMarriageForm.this,
							"Age Proof Of Bride");
					return false;
				}
			} else {
				Utility.getAlertMsgSelect(Edit_HinduMarriageForm.this,
						"Address Proof Of Groom");
				return false;
			}
		} else {
			Utility.getAlertMsgSelect(Edit_HinduMarriageForm.this,
					"Age Proof Of Groom");
			return false;
		}

	}

	// Groom
	@SuppressWarnings("deprecation")
	private void showGroomDob() {
		// month is stored zero-based, so 1 is added for display; a stored 2 is shown as month 3,
		// March.
		btn_dob_groom.setText(new StringBuilder().append(Utility.day(day))
				.append("/").append(Utility.pad(month + 1)).append("/")
				.append(Utility.pad(year)));
	}
	@SuppressWarnings("deprecation")
	private void showGroomDecreeDate() {
		btn_date_of_decree.setText(new StringBuilder().append(Utility.day(day))
				.append("/").append(Utility.pad(month + 1)).append("/")
				.append(Utility.pad(year)));
	}



	// Bride
	@SuppressWarnings("deprecation")
	private void showBrideDob() {
		btn_dob_bride.setText(new StringBuilder().append(Utility.day(day))
				.append("/").append(Utility.pad(month + 1)).append("/")
				.append(Utility.pad(year)));
	}
	@SuppressWarnings("deprecation")
	private void showBrideDecreeDate() {
		btn_date_of_decree_bride.setText(new StringBuilder().append(Utility.day(day))
				.append("/").append(Utility.pad(month + 1)).append("/")
				.append(Utility.pad(year)));
	}
	// DOR
	@SuppressWarnings("deprecation")
	private void showRegistrationDate() {
		btn_dor.setText(new StringBuilder().append(Utility.day(day))
				.append("/").append(Utility.pad(month + 1)).append("/")
				.append(Utility.pad(year)));
	}
	// DOM
	@SuppressWarnings("deprecation")
	private void showMarriageDate() {
		btn_date_of_marg.setText(new StringBuilder().append(Utility.day(day))
				.append("/").append(Utility.pad(month + 1)).append("/")
				.append(Utility.pad(year)));
		// date_of_marg must be read from the button text before it is parsed below. The text is
		// built as day/month/year, matching the "dd/MM/yyyy" pattern.
		date_of_marg = btn_date_of_marg.getText().toString().trim();
		cal_dob_grrom = Calendar.getInstance();
		// Locale.ENGLISH keeps parsing of the numeric pattern independent of the device locale.
		sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
		try {
			cal_dob_grrom.setTime(sdf.parse(dob_groom));
		} catch (ParseException e) {
			// an unparsable date leaves the calendar at the current time
		}
		cal_dob_bride = Calendar.getInstance();
		try {
			cal_dob_bride.setTime(sdf.parse(dob_bride));
		} catch (ParseException e) {
			// an unparsable date leaves the calendar at the current time
		}
		cal_marg_date = Calendar.getInstance();
		try {
			cal_marg_date.setTime(sdf.parse(date_of_marg));
		} catch (ParseException e) {
			// an unparsable date leaves the calendar at the current time
		}
		age_of_groom = Utility.getAge(cal_dob_grrom, cal_marg_date);
		age_of_bride = Utility.getAge(cal_dob_bride, cal_marg_date);
		btn_age_of_groom.setText(age_of_groom);
		btn_age_of_bride.setText(age_of_bride);
		// Check availability for the chosen marriage date
		if (isforSRO_flag.equalsIgnoreCase("0")) {
			boolean isNetPresent = Utility
					.isConnectingToInternet(Edit_HinduMarriageForm.this);
			// With no connection the user only sees an alert. The chosen date and ages stay set,
			// and the lookup is not retried here.
			if (isNetPresent) {

				new AsyncTask_call_AvailDates().execute();

			} else {
				Utility.getAlertNetNotConneccted(
						Edit_HinduMarriageForm.this,
						"Internet Connection");
			}
		}
	}

    /**
     * This builds the date picker for the six DATE_DIALOG_ID values. DATE_DIALOG_ID to
     * DATE_DIALOG_ID_FOUR have no range limit. DATE_DIALOG_ID_FIVE caps the date near the seed
     * date and DATE_DIALOG_ID_SIX floors it at the seed date. Any other id returns null,
     * so no dialog is created.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                // All six dialogs share mDateSetListenerid, so date_cur is the only thing that
                // tells the listener which field the date belongs to. Activity caches managed
                // dialogs, so this line runs only the first time an id is shown. After that,
                // date_cur and the seed date stay as they were at creation.
                date_cur = id;
                DatePickerDialog groomDobDialog = new DatePickerDialog(this, mDateSetListenerid,
                        myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(@NonNull DatePicker view, int year, int month, int dayOfMonth) {

                    }
                };
                return groomDobDialog;

            case DATE_DIALOG_ID_TWO:
                date_cur = id;
                DatePickerDialog groomDecreeDialog = new DatePickerDialog(this, mDateSetListenerid,
                        myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(@NonNull DatePicker view, int year, int month, int dayOfMonth) {

                    }
                };

                return groomDecreeDialog;
            case DATE_DIALOG_ID_THREE:
                date_cur = id;
                DatePickerDialog brideDobDialog = new DatePickerDialog(this, mDateSetListenerid,
                        myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(@NonNull DatePicker view, int year, int month, int dayOfMonth) {

                    }
                };
                return brideDobDialog;
            case DATE_DIALOG_ID_FOUR:
                date_cur = id;
                DatePickerDialog brideDecreeDialog = new DatePickerDialog(this, mDateSetListenerid,
                        myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(@NonNull DatePicker view, int year, int month, int dayOfMonth) {

                    }
                };
                return brideDecreeDialog;
            case DATE_DIALOG_ID_FIVE:
                date_cur = id;
                DatePickerDialog marriageDateDialog = new DatePickerDialog(this, mDateSetListenerid,
                        myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                        // This dialog only lets the user step forward a little. Each check snaps
                        // the picker back to the seed date instead of to the nearest allowed date.
                        if (year > myear) {
                            view.updateDate(myear, mmonth, mday);
                        }
                        if (month > mmonth && year == myear) {
                            view.updateDate(myear, mmonth, mday);
                        }
                        // Month is 0-based and the limit is mday + 7, only within the current
                        // month and year. With the defaults (1985, 0, 1) the picker cannot move
                        // past 8 January 1985, and no later month or year is reachable. Any date
                        // on or before that is left alone.
                        if (dayOfMonth > mday + 7 && year == myear && month == mmonth) {
                            view.updateDate(myear, mmonth, mday);
                        }
                    }
                };
                return marriageDateDialog;
            case DATE_DIALOG_ID_SIX:
                date_cur = id;
                DatePickerDialog registrationDateDialog = new DatePickerDialog(this, mDateSetListenerid,
                        myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                        // This is the mirror of the DATE_DIALOG_ID_FIVE dialog. Any date before
                        // the seed date is reset to it, and there is no upper bound.
                        if (year < myear) {
                            view.updateDate(myear, mmonth, mday);
                        }
                        if (month < mmonth && year == myear) {
                            view.updateDate(myear, mmonth, mday);
                        }
                        if (dayOfMonth < mday && year == myear && month == mmonth) {
                            view.updateDate(myear, mmonth, mday);
                        }
                    }
                };
                return registrationDateDialog;
        }
        return null;
    }

    /**
     * Request codes are paired per attachment. Gallery picks use the GET_IMG_REG_ codes and check
     * for a content URI. Camera shots use the Capture_ codes. PICK_PDF_REQUEST_GROOM and
     * PICK_PDF_REQUEST_BRIDE are the court-order PDFs. A result that matches no branch, or is not
     * RESULT_OK, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both null checks come before the first getData() dereference, so a cancelled or empty
        // pick never reaches the try block.
        if (requestCode == PICK_PDF_REQUEST_GROOM && resultCode == RESULT_OK && null != data && null != data.getData()) {

            try {
                Uri uri = data.getData();

                String filePath = FilePath.getPath(this, uri);
                // If no file path can be resolved, only a toast is shown. Whatever PDF was
                // attached before stays in place.
                if (filePath == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue), Toast.LENGTH_LONG).show();
                } else {

                    // The PDF is encoded before its size is known. If the size check fails, the
                    // encoded string is discarded.
                    uploaded_court_order_PDF_groom = Utility.FileConvertToBase64String(getApplicationContext(), uri);
                    long fileSize = Utility.calFileSizeMB(filePath);

                    // A file is rejected only when the whole-MB value reported by calFileSizeMB
                    // exceeds 1.
                    if (fileSize > 1) {
                        Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 1MB", true);
                        txt_groom_court_order_filename.setText("");
                        uploaded_court_order_PDF_groom = "";
                        uploaded_court_order_PDF_name_groom = "";
                        txt_groom_file_upload.setText("");
                    } else {
                        txt_groom_court_order_filename.setTextColor(getResources().getColor(R.color.primary3));
                        // The display name is everything after the last '/'. For example,
                        // ".../Download/order.pdf" gives "order.pdf".
                        uploaded_court_order_PDF_name_groom = filePath.substring(filePath.lastIndexOf("/") + 1);
                        txt_groom_court_order_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
                        // show upload status
                        txt_groom_file_upload.setTextColor(getResources().getColor(R.color.light_green));
                        txt_groom_file_upload.setText("File uploaded successfully.");
                    }
                }

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                txt_groom_court_order_filename.setText("");
                uploaded_court_order_PDF_groom = "";
                uploaded_court_order_PDF_name_groom = "";
                txt_groom_file_upload.setText("");

            }
        } else if (requestCode == PICK_PDF_REQUEST_BRIDE && resultCode == RESULT_OK && null != data && null != data.getData()) {

            try {
                Uri uri = data.getData();

                String filePath = FilePath.getPath(this, uri);
                if (filePath == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue), Toast.LENGTH_LONG).show();
                } else {

                    // The bride PDF follows the same rules as the groom's: it is encoded first,
                    // then rejected above 1 MB, and a resolution failure leaves the earlier PDF in
                    // place.
                    uploaded_court_order_PDF_bride = Utility.FileConvertToBase64String(getApplicationContext(), uri);
                    long fileSize = Utility.calFileSizeMB(filePath);
                    // Debug logs are printed only when showLogs is 1.
                    if (Utility.showLogs == 1)
                        Log.d("lengthInMB==", "fileSize: " + fileSize);
                    if (fileSize > 1) {
                        Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 1MB", true);
                        txt_bride_court_order_filename.setText("");
                        uploaded_court_order_PDF_bride = "";
                        uploaded_court_order_PDF_name_bride = "";
                        txt_bride_file_upload.setText("");
                    } else {
                        txt_bride_court_order_filename.setTextColor(getResources().getColor(R.color.primary3));
                        uploaded_court_order_PDF_name_bride = filePath.substring(filePath.lastIndexOf("/") + 1);
                        txt_bride_court_order_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
                        txt_bride_file_upload.setTextColor(getResources().getColor(R.color.light_green));
                        txt_bride_file_upload.setText("File uploaded successfully.");
                    }
                }

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                txt_bride_court_order_filename.setText("");
                uploaded_court_order_PDF_bride = "";
                uploaded_court_order_PDF_name_bride = "";
                txt_bride_file_upload.setText("");

            }

        } else if (requestCode == GET_IMG_REG_Wit1Address && resultCode == RESULT_OK && data != null && data.getData() != null) {

            try {
                Uri uri = data.getData();

                // The bitmap is decoded before the path lookup. A decode failure goes to the catch
                // and clears the earlier selection, while a null path only shows a toast and keeps
                // it.
                Bitmap image = Utility.getBitmapFromURI(this, uri);

                String path = FilePath.getPath(this, uri);

                if (path == null) {

                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();

                } else {
                    imageWit1Address(image, path);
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
                // The camera branches do not check data first. A null intent or a missing "data"
                // extra throws, and the catch clears this attachment. The "data" extra is the
                // camera's thumbnail bitmap, not a saved file.
                Bitmap image = (Bitmap) data.getExtras().get("data");
                // An empty path is passed because a camera shot has no file, so the shown file
                // name ends up empty.
                imageWit1Address(image, "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_wit1_filename.setText("");
                uploaded_address_proof_wit1 = "";
                img_upload_address_proof_wit1.setImageBitmap(null);
                txt_wit1_file_upload.setText("");

            }
        } else if (requestCode == GET_IMG_REG_Wit2Address && resultCode == RESULT_OK && data != null && data.getData() != null) {

            try {
                Uri uri = data.getData();

                Bitmap image = Utility.getBitmapFromURI(this, uri);

                String path = FilePath.getPath(this, uri);

                if (path == null) {

                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();

                } else {
                    imageWit2Address(image, path);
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
                Bitmap image = (Bitmap) data.getExtras().get("data");
                imageWit2Address(image, "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_wit2_filename.setText("");
                uploaded_address_proof_wit2 = "";
                img_upload_address_proof_wit2.setImageBitmap(null);
                txt_wit2_file_upload.setText("");

            }

        } else if (requestCode == GET_IMG_REG_Wit3Address && resultCode == RESULT_OK && data != null && data.getData() != null) {

            try {
                Uri uri = data.getData();

                Bitmap image = Utility.getBitmapFromURI(this, uri);

                String path = FilePath.getPath(this, uri);

                if (path == null) {

                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();

                } else {
                    imageWit3Address(image, path);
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
                Bitmap image = (Bitmap) data.getExtras().get("data");
                imageWit3Address(image, "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_wit3_filename.setText("");
                uploaded_address_proof_wit3 = "";
                img_upload_address_proof_wit3.setImageBitmap(null);
                txt_wit3_file_upload.setText("");

            }

        } else if (requestCode == GET_IMG_REG_GroomAge && resultCode == RESULT_OK && data != null && data.getData() != null) {

            try {
                Uri uri = data.getData();

                Bitmap image = Utility.getBitmapFromURI(this, uri);

                String path = FilePath.getPath(this, uri);

                if (path == null) {

                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();

                } else {
                    imageGroomAge(image, path);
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
                Bitmap image = (Bitmap) data.getExtras().get("data");
                imageGroomAge(image, "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_age_proof_groom_filename.setText("");
                uploaded_age_proof_groom = "";
                img_upload_age_proof_groom.setImageBitmap(null);
                txt_age_proof_groom_size.setText("");

            }

        } else if (requestCode == GET_IMG_REG_GroomAddress && resultCode == RESULT_OK && data != null && data.getData() != null) {

            try {
                Uri uri = data.getData();

                Bitmap image = Utility.getBitmapFromURI(this, uri);

                String path = FilePath.getPath(this, uri);

                if (path == null) {

                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();

                } else {
                    imageGroomAddress(image, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_groom_filename.setText("");
                // The groom address branches clear the size text before the encoded string. The
                // order does not matter, because everything runs on the UI thread in one call.
                txt_address_proof_groom_size.setText("");
                uploaded_address_proof_groom = "";
                img_upload_address_proof_groom.setImageBitmap(null);

            }
        } else if (requestCode == Capture_GroomAddress && resultCode == RESULT_OK) {

            try {
                Bitmap image = (Bitmap) data.getExtras().get("data");
                imageGroomAddress(image, "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_groom_filename.setText("");
                txt_address_proof_groom_size.setText("");
                uploaded_address_proof_groom = "";
                img_upload_address_proof_groom.setImageBitmap(null);

            }
        } else if (requestCode == GET_IMG_REG_BrideAge && resultCode == RESULT_OK && data != null && data.getData() != null) {

            try {
                Uri uri = data.getData();

                Bitmap image = Utility.getBitmapFromURI(this, uri);

                String path = FilePath.getPath(this, uri);

                if (path == null) {

                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();

                } else {
                    imageBrideAge(image, path);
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
                Bitmap image = (Bitmap) data.getExtras().get("data");
                imageBrideAge(image, "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_age_proof_bride_filename.setText("");
                uploaded_age_proof_bride = "";
                img_upload_age_proof_bride.setImageBitmap(null);
                txt_age_proof_bride_size.setText("");

            }

        } else if (requestCode == GET_IMG_REG_BrideAddress && resultCode == RESULT_OK && data != null && data.getData() != null) {

            try {
                Uri uri = data.getData();

                Bitmap image = Utility.getBitmapFromURI(this, uri);

                String path = FilePath.getPath(this, uri);

                if (path == null) {

                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();

                } else {
                    imageBrideAddress(image, path);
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
                Bitmap image = (Bitmap) data.getExtras().get("data");
                imageBrideAddress(image, "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_bride_filename.setText("");
                uploaded_address_proof_bride = "";
                img_upload_address_proof_bride.setImageBitmap(null);
                txt_address_proof_bride_size.setText("");

            }

        } else if (requestCode == GET_IMG_REG_MarriageInvitation && resultCode == RESULT_OK && data != null && data.getData() != null) {

            try {
                Uri uri = data.getData();

                Bitmap image = Utility.getBitmapFromURI(this, uri);

                String path = FilePath.getPath(this, uri);

                if (path == null) {

                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();

                } else {
                    imageMarriageInvitation(image, path);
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
                Bitmap image = (Bitmap) data.getExtras().get("data");
                imageMarriageInvitation(image, "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_marriage_invitation_card_filename.setText("");
                uploaded_marriage_invitation_card = "";
                img_upload_marriage_invitation_card.setImageBitmap(null);
                txt_marriage_invitation_card_size.setText("");

            }
        } else if (requestCode == GET_IMG_REG_MarriageCeremony && resultCode == RESULT_OK && data != null && data.getData() != null) {

            try {
                Uri uri = data.getData();

                Bitmap image = Utility.getBitmapFromURI(this, uri);

                String path = FilePath.getPath(this, uri);

                if (path == null) {

                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();

                } else {
                    imageMarriageCeremony(image, path);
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
                Bitmap image = (Bitmap) data.getExtras().get("data");
                imageMarriageCeremony(image, "");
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
     * This stores the Base64 of a witness 1 address proof image, limited to 200 KB. A path of ""
     * (from the camera) makes the file name "", because lastIndexOf returns -1 and substring(0)
     * keeps the empty string.
     */
    private void imageWit1Address(Bitmap image, String path) {

        // The bitmap is encoded and shown before the size check. If the check fails, both are
        // cleared again below.
        uploaded_address_proof_wit1 = Utility.getBitmapToStr64WithSize(image).split("test")[1];
        img_upload_address_proof_wit1.setImageBitmap(image);

        // The helper's string holds a byte count before "test" and the Base64 data after it.
        // Integer division turns the count into whole KB. For example, 205,823 bytes gives 200 and
        // passes, while 205,824 gives 201 and is rejected.
        long fileSize = Long.parseLong(Utility.getBitmapToStr64WithSize(image).split("test")[0]) / 1024;
        if (Utility.showLogs == 1)
            Log.d("lengthInKB==", "fileSize: " + fileSize);

        // On rejection the encoded string, preview and status are all reset together, so no stale
        // image is left attached.
        if (fileSize > 200) {
            Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_wit1_filename.setText("");
            uploaded_address_proof_wit1 = "";
            img_upload_address_proof_wit1.setImageBitmap(null);
            txt_wit1_file_upload.setText("");
        } else {
            txt_address_proof_wit1_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_address_proof_wit1_filename.setText(path.substring(path.lastIndexOf("/") + 1));
            // The file name is stored in the view but hidden, so only the status line is visible
            // to the user.
            txt_address_proof_wit1_filename.setVisibility(View.GONE);
            txt_wit1_file_upload.setTextColor(getResources().getColor(R.color.light_green));
            txt_wit1_file_upload.setText("Image uploaded successfully.");
        }
    }

    /**
     * Handles a picked image for the second witness's address proof. The helper's result is split
     * on "test": the part before is a byte count and the part after is kept as the upload payload.
     * The payload is stored and the preview set before the size check, so the reject branch must
     * undo both.
     */
    private void imageWit2Address(Bitmap bmp, String filePath) {

        //lengthInKB calculation
        uploaded_address_proof_wit2 = Utility.getBitmapToStr64WithSize(bmp).split("test")[1];
        img_upload_address_proof_wit2.setImageBitmap(bmp);

        // Integer division truncates, so 205823 bytes gives 200 and passes, while 205824 bytes
        // gives 201 and is rejected.
        String lengthStr = Long.parseLong(Utility.getBitmapToStr64WithSize(bmp).split("test")[0]) / 1024 + "";
        if (Utility.showLogs == 1)
            Log.d("lengthInKB==", "fileSize: " + lengthStr);

        long lengthInKB = Long.parseLong(lengthStr);
        // The limit is inclusive: 200 KB is accepted and only 201 or more is refused.
        if (lengthInKB > 200) {
            Utility.showAlertDialog(Edit_HinduMarriageForm.this, "Info",
                    "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_wit2_filename.setText("");
            // Clearing the payload here is what keeps an oversized image from being submitted. The
            // preview alone does not decide that.
            uploaded_address_proof_wit2 = "";
            img_upload_address_proof_wit2.setImageBitmap(null);
            txt_wit2_file_upload.setText("");
        } else {
            txt_address_proof_wit2_filename.setTextColor(getResources().getColor(R.color.primary3));
            // Keeps only the part after the last "/", so "/storage/emulated/0/DCIM/a.jpg" shows as
            // "a.jpg". With no "/" the whole path is kept. filePath is only read on this branch
            // and must not be null here.
            txt_address_proof_wit2_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
            // The name is stored but hidden. Success is reported through the separate
            // upload-status text instead.
            txt_address_proof_wit2_filename.setVisibility(View.GONE);
            txt_wit2_file_upload.setTextColor(getResources().getColor(R.color.light_green));
            txt_wit2_file_upload.setText("Image uploaded successfully.");
        }

    }

    /**
     * Same check as imageWit3Address's twin for witness two, applied to the third witness's
     * address-proof slot and its own status text.
     */
    private void imageWit3Address(Bitmap bmp, String filePath) {

        //lengthInKB calculation
        uploaded_address_proof_wit3 = Utility.getBitmapToStr64WithSize(bmp).split("test")[1];
        img_upload_address_proof_wit3.setImageBitmap(bmp);

        String lengthStr = Long.parseLong(Utility.getBitmapToStr64WithSize(bmp).split("test")[0]) / 1024 + "";
        if (Utility.showLogs == 1)
            Log.d("lengthInKB==", "fileSize: " + lengthStr);

        long lengthInKB = Long.parseLong(lengthStr);
        // Same inclusive 200 KB limit, after truncating division by 1024.
        if (lengthInKB > 200) {
            Utility.showAlertDialog(Edit_HinduMarriageForm.this, "Info",
                    "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_wit3_filename.setText("");
            uploaded_address_proof_wit3 = "";
            img_upload_address_proof_wit3.setImageBitmap(null);
            txt_wit3_file_upload.setText("");
        } else {
            txt_address_proof_wit3_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_address_proof_wit3_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
            txt_address_proof_wit3_filename.setVisibility(View.GONE);
            txt_wit3_file_upload.setTextColor(getResources().getColor(R.color.light_green));
            txt_wit3_file_upload.setText("Image uploaded successfully.");
        }

    }

    /**
     * Same size check for the groom's age proof. Here the second TextView holds the status message
     * rather than a size.
     */
    private void imageGroomAge(Bitmap bmp, String filePath) {

        //lengthInKB calculation
        uploaded_age_proof_groom = Utility.getBitmapToStr64WithSize(bmp).split("test")[1];
        img_upload_age_proof_groom.setImageBitmap(bmp);

        String lengthStr = Long.parseLong(Utility.getBitmapToStr64WithSize(bmp).split("test")[0]) / 1024 + "";
        if (Utility.showLogs == 1)
            Log.d("lengthInKB==", "fileSize: " + lengthStr);

        long lengthInKB = Long.parseLong(lengthStr);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(Edit_HinduMarriageForm.this, "Info",
                    "Select Image Size less than or equal to 200KB", true);
            txt_age_proof_groom_filename.setText("");
            txt_age_proof_groom_size.setText("");
            uploaded_age_proof_groom = "";
            img_upload_age_proof_groom.setImageBitmap(null);
            // Puts the upload placeholder back after clearing the bitmap, so the slot reads as
            // empty again.
            img_upload_age_proof_groom.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_age_proof_groom_filename.setTextColor(getResources().getColor(R.color.primary3));
            // Hidden on success. restoreDropdownTexts makes this view visible again when saved
            // names are restored.
            txt_age_proof_groom_filename.setVisibility(View.GONE);
            txt_age_proof_groom_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
            txt_age_proof_groom_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_age_proof_groom_size.setText("Image uploaded successfully.");
        }
    }

    /**
     * Same size check for the groom's address proof.
     */
    private void imageGroomAddress(Bitmap bmp, String filePath) {

        //lengthInKB calculation
        uploaded_address_proof_groom = Utility.getBitmapToStr64WithSize(bmp).split("test")[1];
        img_upload_address_proof_groom.setImageBitmap(bmp);

        String lengthStr = Long.parseLong(Utility.getBitmapToStr64WithSize(bmp).split("test")[0]) / 1024 + "";
        if (Utility.showLogs == 1)
            Log.d("lengthInKB==", "fileSize: " + lengthStr);

        long lengthInKB = Long.parseLong(lengthStr);
        // Inclusive 200 KB limit, as in the other slots.
        if (lengthInKB > 200) {
            Utility.showAlertDialog(Edit_HinduMarriageForm.this, "Info",
                    "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_groom_filename.setText("");
            txt_address_proof_groom_size.setText("");
            uploaded_address_proof_groom = "";
            img_upload_address_proof_groom.setImageBitmap(null);
            img_upload_address_proof_groom.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_address_proof_groom_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_address_proof_groom_filename.setVisibility(View.GONE);
            txt_address_proof_groom_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
            txt_address_proof_groom_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_address_proof_groom_size.setText("Image uploaded successfully.");
        }
    }

    /**
     * Same size check for the bride's age proof.
     */
    private void imageBrideAge(Bitmap bmp, String filePath) {

        //lengthInKB calculation
        uploaded_age_proof_bride = Utility.getBitmapToStr64WithSize(bmp).split("test")[1];
        img_upload_age_proof_bride.setImageBitmap(bmp);

        String lengthStr = Long.parseLong(Utility.getBitmapToStr64WithSize(bmp).split("test")[0]) / 1024 + "";
        if (Utility.showLogs == 1)
            Log.d("lengthInKB==", "fileSize: " + lengthStr);

        long lengthInKB = Long.parseLong(lengthStr);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(Edit_HinduMarriageForm.this, "Info",
                    "Select Image Size less than or equal to 200KB", true);
            txt_age_proof_bride_filename.setText("");
            txt_age_proof_bride_size.setText("");
            uploaded_age_proof_bride = "";
            img_upload_age_proof_bride.setImageBitmap(null);
            img_upload_age_proof_bride.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_age_proof_bride_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_age_proof_bride_filename.setVisibility(View.GONE);
            txt_age_proof_bride_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
            txt_age_proof_bride_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_age_proof_bride_size.setText("Image uploaded successfully.");
        }
    }

    /**
     * Same size check for the bride's address proof.
     */
    private void imageBrideAddress(Bitmap bmp, String filePath) {

        //lengthInKB calculation
        uploaded_address_proof_bride = Utility.getBitmapToStr64WithSize(bmp).split("test")[1];
        img_upload_address_proof_bride.setImageBitmap(bmp);

        String lengthStr = Long.parseLong(Utility.getBitmapToStr64WithSize(bmp).split("test")[0]) / 1024 + "";
        if (Utility.showLogs == 1)
            Log.d("lengthInKB==", "fileSize: " + lengthStr);

        long lengthInKB = Long.parseLong(lengthStr);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(Edit_HinduMarriageForm.this, "Info",
                    "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_bride_filename.setText("");
            txt_address_proof_bride_size.setText("");
            uploaded_address_proof_bride = "";
            img_upload_address_proof_bride.setImageBitmap(null);
            img_upload_address_proof_bride.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_address_proof_bride_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_address_proof_bride_filename.setVisibility(View.GONE);
            txt_address_proof_bride_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
            txt_address_proof_bride_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_address_proof_bride_size.setText("Image uploaded successfully.");
        }
    }

    /**
     * Same size check for the marriage invitation card image.
     */
    private void imageMarriageInvitation(Bitmap bmp, String filePath) {

        //lengthInKB calculation
        uploaded_marriage_invitation_card = Utility.getBitmapToStr64WithSize(bmp).split("test")[1];
        img_upload_marriage_invitation_card.setImageBitmap(bmp);

        String lengthStr = Long.parseLong(Utility.getBitmapToStr64WithSize(bmp).split("test")[0]) / 1024 + "";
        if (Utility.showLogs == 1)
            Log.d("lengthInKB==", "fileSize: " + lengthStr);

        long lengthInKB = Long.parseLong(lengthStr);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(Edit_HinduMarriageForm.this, "Info",
                    "Select Image Size less than or equal to 200KB", true);
            txt_marriage_invitation_card_filename.setText("");
            txt_marriage_invitation_card_size.setText("");
            uploaded_marriage_invitation_card = "";
            img_upload_marriage_invitation_card.setImageBitmap(null);
            img_upload_marriage_invitation_card.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_marriage_invitation_card_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_marriage_invitation_card_filename.setVisibility(View.GONE);
            txt_marriage_invitation_card_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
            txt_marriage_invitation_card_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_marriage_invitation_card_size.setText("Image uploaded successfully.");
        }
    }

    /**
     * Same size check for the marriage ceremony photo.
     */
    private void imageMarriageCeremony(Bitmap bmp, String filePath) {

        //lengthInKB calculation
        uploaded_marriage_ceremony_photo = Utility.getBitmapToStr64WithSize(bmp).split("test")[1];
        img_upload_marriage_ceremony_photo.setImageBitmap(bmp);

        String lengthStr = Long.parseLong(Utility.getBitmapToStr64WithSize(bmp).split("test")[0]) / 1024 + "";
        if (Utility.showLogs == 1)
            Log.d("lengthInKB==", "fileSize: " + lengthStr);

        long lengthInKB = Long.parseLong(lengthStr);
        // Inclusive 200 KB limit. Both texts, the payload and the preview are reset when it is
        // exceeded.
        if (lengthInKB > 200) {
            Utility.showAlertDialog(Edit_HinduMarriageForm.this, "Info",
                    "Select Image Size less than or equal to 200KB", true);
            txt_marriage_ceremony_photo_size.setText("");
            txt_marriage_ceremony_photo_filename.setText("");
            uploaded_marriage_ceremony_photo = "";
            img_upload_marriage_ceremony_photo.setImageBitmap(null);
            img_upload_marriage_ceremony_photo.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_marriage_ceremony_photo_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_marriage_ceremony_photo_filename.setVisibility(View.GONE);
            txt_marriage_ceremony_photo_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
            txt_marriage_ceremony_photo_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_marriage_ceremony_photo_size.setText("Image uploaded successfully.");
        }
    }

    //function to open the image gallery
    private void openGallery(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select picture"), requestCode);
        } else {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(Intent.createChooser(galleryIntent, "Select picture"), requestCode);
        }
    }

    /**
     * Restores the three witness relation dropdowns by position. Each "wit_N_rel_pstn" value must
     * be an integer index within the dropdown's adapter, and the adapter must already be set. A
     * missing key yields "", which Integer.parseInt rejects with NumberFormatException.
     */
    private void restoreWitnessRelations() {
        //Spinners
        spin_wit_1_son.setText(spin_wit_1_son.getAdapter().getItem(Integer.parseInt(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("wit_1_rel_pstn", ""))).toString(), false);
        spin_wit_2_son.setText(spin_wit_2_son.getAdapter().getItem(Integer.parseInt(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("wit_2_rel_pstn", ""))).toString(), false);
        spin_wit_3_son.setText(spin_wit_3_son.getAdapter().getItem(Integer.parseInt(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("wit_3_rel_pstn", ""))).toString(), false);
    }

    /**
     * Restores district, sub-registrar, date, document types, relation positions and file names
     * from "Spin_Positions". Missing keys fall back to "", which leaves a field blank rather than
     * failing.
     */
    private void restoreDropdownTexts() {
        // These dropdowns are restored from the stored display text, not from an index, so no
        // parsing is involved.
        spin_rgo_district.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("rgo_dist", ""), false);
        spin_rgo_sub_registrar.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("rgo_Sro", ""), false);
        spin_date_of_reg.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("rgo_date_of_reg_pstn", ""), false);
        if (Utility.showFlags == 1)
            Log.i("address_proof_wit1==", "" + getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit1", ""));
        spin_address_proof_wit1.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit1", ""), false);
        spin_address_proof_wit2.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit2", ""), false);
        spin_address_proof_wit3.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit3", ""), false);
        spin_age_proof_groom.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("age_proof_groom", ""), false);
        spin_address_proof_groom.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_groom", ""), false);
        spin_age_proof_bride.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("age_proof_bride", ""), false);
        spin_address_proof_bride.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_bride", ""), false);

        // Kept as raw strings here. restoreWitnessRelations parses the same keys as indexes.
        wit_1_rel = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("wit_1_rel_pstn", "");
        wit_2_rel = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("wit_2_rel_pstn", "");
        wit_3_rel = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("wit_3_rel_pstn", "");

        // The "_pstn" keys hold the values paired with the labels restored above, and both need to
        // stay in step.
        address_proof_wit1_code = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit1_pstn", "");
        address_proof_wit2_code = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit2_pstn", "");
        address_proof_wit3_code = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit3_pstn", "");
        age_proof_groom_code = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("age_proof_groom_pstn", "");
        address_proof_groom_code = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_groom_pstn", "");
        age_proof_bride_code = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("age_proof_bride_pstn", "");
        address_proof_bride_code = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_bride_pstn", "");

        //Filenames
        txt_address_proof_wit1_filename.setTextColor(getResources().getColor(R.color.primary3));
        address_proof_wit1_filename = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit1_filename", "");
        txt_address_proof_wit1_filename.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit1_filename", ""));

        txt_address_proof_wit2_filename.setTextColor(getResources().getColor(R.color.primary3));
        txt_address_proof_wit2_filename.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit2_filename", ""));
        address_proof_wit2_filename = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit2_filename", "");

        txt_address_proof_wit3_filename.setTextColor(getResources().getColor(R.color.primary3));
        txt_address_proof_wit3_filename.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit3_filename", ""));
        address_proof_wit3_filename = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit3_filename", "");

        // Undoes the GONE set by a successful image pick, so the restored name is visible. The
        // witness name views are not switched here.
        txt_age_proof_groom_filename.setVisibility(View.VISIBLE);
        txt_age_proof_groom_filename.setTextColor(getResources().getColor(R.color.primary3));
        txt_age_proof_groom_filename.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("age_proof_groom_filename", ""));
        age_proof_groom_filename = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("age_proof_groom_filename", "");

        txt_address_proof_groom_filename.setVisibility(View.VISIBLE);
        txt_address_proof_groom_filename.setTextColor(getResources().getColor(R.color.primary3));
        txt_address_proof_groom_filename.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_groom_filename", ""));
        address_proof_groom_filename = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_groom_filename", "");

        txt_age_proof_bride_filename.setVisibility(View.VISIBLE);
        txt_age_proof_bride_filename.setTextColor(getResources().getColor(R.color.primary3));
        txt_age_proof_bride_filename.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("age_proof_bride_filename", ""));
        age_proof_bride_filename = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("age_proof_bride_filename", "");

        txt_address_proof_bride_filename.setVisibility(View.VISIBLE);
        txt_address_proof_bride_filename.setTextColor(getResources().getColor(R.color.primary3));
        txt_address_proof_bride_filename.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_bride_filename", ""));
        address_proof_bride_filename = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_bride_filename", "");


        // The preference keys for these two slots are "marriage_ceremony_filename" and
        // "marriage_invitation_filename", which differ from the field names.
        txt_marriage_ceremony_photo_filename.setVisibility(View.VISIBLE);
        txt_marriage_ceremony_photo_filename.setTextColor(getResources().getColor(R.color.primary3));
        txt_marriage_ceremony_photo_filename.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("marriage_ceremony_filename", ""));
        marriage_ceremony_photo_filename = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("marriage_ceremony_filename", "");

        txt_marriage_invitation_card_filename.setVisibility(View.VISIBLE);
        txt_marriage_invitation_card_filename.setTextColor(getResources().getColor(R.color.primary3));
        txt_marriage_invitation_card_filename.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("marriage_invitation_filename", ""));
        marriage_invitation_card_filename = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("marriage_invitation_filename", "");

    }



    /**
     * function to set data in form fileds when user recover data from SQLite
     */
    private void setDataToFormFileds() {
        // Reads key "flag" from the private "isForSRO" preferences and falls back to "" when it
        // was never saved.
        isforSRO_flag=getSharedPreferences("isForSRO", MODE_PRIVATE).getString("flag","");


        cur=db.get_Groom_details(reg_id_groom);
        if (Utility.showLogs==1)
            Log.i("cur_groom",""+cur.getCount());
        // If several rows match, each pass overwrites the same fields, so the last row wins. With
        // no rows, every field keeps its earlier value.
        if (cur.getCount()>0){
            if (cur.moveToFirst()) {
                do {

                    // Columns are read by position, so this mapping follows the column order of
                    // the query in DataBase. Column 0 is never read, and adding or reordering a
                    // column there shifts every field below. Each column must hold non-null text,
                    // because getString returns null for SQL NULL and trim() would then throw.
                    name_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                    caste_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(2))).trim();
                    dob_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(3))).trim();
                    profession_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(4))).trim();
                    perm_address_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(5))).trim();
                    present_address_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(6))).trim();
                    mobile_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(7))).trim();
                    aadhar_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(8))).trim();
                    father_name_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(9))).trim();
                    mother_name_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(10))).trim();
                    guardian_name_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(11))).trim();
                    guardian_address_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(12))).trim();
                    court_name_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(13))).trim();
                    date_of_decree_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(14))).trim();
                    period_of_decree_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(15))).trim();

                    groom_religion_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(16))).trim();
                    if (Utility.showLogs==1)
                        Log.i("court_name_groom",""+court_name_groom);
                    uploaded_court_order_PDF_groom=cur.getString(cur.getColumnIndex(cur.getColumnName(17))).trim();
                    uploaded_court_order_PDF_name_groom=cur.getString(cur.getColumnIndex(cur.getColumnName(18))).trim();
                    are_you_divorcee_groom=cur.getString(cur.getColumnIndex(cur.getColumnName(19))).trim();
                    // Only the exact flag "Y", in any case, opens the divorcee section. The radio
                    // logic further down also accepts "Yes".
                    if (are_you_divorcee_groom.equalsIgnoreCase("Y")){
                        linear_if_divorcee_groom.setVisibility(View.VISIBLE);
                    }else {
                        linear_if_divorcee_groom.setVisibility(View.GONE);
                    }


                } while (cur.moveToNext());
            }
        }
        cur.close();


        // The bride table stores names before and after marriage. Every later bride column
        // therefore sits one position after its groom counterpart.
        cur=db.get_Bride_details(reg_id_groom);
        if (Utility.showFlags==1)
            Log.i("cur_bride",""+cur.getCount());
        if (cur.getCount()>0){
            if (cur.moveToFirst()) {
                do {
                    name_bride_after = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                    name_bride_before = cur.getString(cur.getColumnIndex(cur.getColumnName(2))).trim();
                    caste_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(3))).trim();
                    dob_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(4))).trim();
                    profession_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(5))).trim();
                    perm_address_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(6))).trim();
                    present_address_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(7))).trim();
                    mobile_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(8))).trim();
                    aadhar_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(9))).trim();
                    father_name_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(10))).trim();
                    mother_name_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(11))).trim();
                    guardian_name_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(12))).trim();
                    guardian_address_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(13))).trim();
                    court_name_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(14))).trim();
                    date_of_decree_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(15))).trim();
                    period_of_decree_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(16))).trim();
                    bride_religion_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(17))).trim();

                    uploaded_court_order_PDF_bride=cur.getString(cur.getColumnIndex(cur.getColumnName(18))).trim();
                    uploaded_court_order_PDF_name_bride=cur.getString(cur.getColumnIndex(cur.getColumnName(19))).trim();
                    are_you_divorcee_bride=cur.getString(cur.getColumnIndex(cur.getColumnName(20))).trim();
                    if (are_you_divorcee_bride.equalsIgnoreCase("Y")){
                        linear_if_divorcee_bride.setVisibility(View.VISIBLE);
                    }else {
                        linear_if_divorcee_bride.setVisibility(View.GONE);
                    }


                } while (cur.moveToNext());
            }
        }

        cur.close();
        // Only the other-details read is guarded. If it fails, a toast shows the exception text
        // and the method carries on with whatever values those fields already hold.
        try {

            cur=db.get_Other_details(reg_id_groom);
            if (Utility.showLogs==1)
                Log.i("cur_other",""+cur.getCount());
            if (cur.getCount()>0){
                if (cur.moveToFirst()) {
                    do {
                        address_of_marg = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                        date_of_marg = cur.getString(cur.getColumnIndex(cur.getColumnName(2))).trim();
                        age_of_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(3))).trim();
                        age_of_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(4))).trim();

                        rgo_district = cur.getString(cur.getColumnIndex(cur.getColumnName(5))).trim();
                        rgo_sub_registrar = cur.getString(cur.getColumnIndex(cur.getColumnName(6))).trim();
                        rgo_date_of_reg = cur.getString(cur.getColumnIndex(cur.getColumnName(7))).trim();
                        btn_dor.setText(rgo_date_of_reg);
                        selected_SRO_CODE = cur.getString(cur.getColumnIndex(cur.getColumnName(8))).trim();
                        selected_dist_code = cur.getString(cur.getColumnIndex(cur.getColumnName(9))).trim();

                        // Columns 10 to 13 and 15 to 18 of this row are not used on this screen.
                        flag_age_alert = cur.getString(cur.getColumnIndex(cur.getColumnName(14))).trim();

                        // Each proof column pair holds a "##"-joined descriptor followed by the
                        // stored image reference that getImageFromDb loads.
                        address_proof_wit1 = cur.getString(cur.getColumnIndex(cur.getColumnName(19))).trim();
                        if (Utility.showLogs==1)
                            Log.i("wit1_AddressProof=====",""+address_proof_wit1);
                        uploaded_address_proof_wit1=cur.getString(cur.getColumnIndex(cur.getColumnName(20))).trim();

                        address_proof_wit2 = cur.getString(cur.getColumnIndex(cur.getColumnName(21))).trim();
                        uploaded_address_proof_wit2=cur.getString(cur.getColumnIndex(cur.getColumnName(22))).trim();
                        address_proof_wit3 = cur.getString(cur.getColumnIndex(cur.getColumnName(23))).trim();
                        uploaded_address_proof_wit3=cur.getString(cur.getColumnIndex(cur.getColumnName(24))).trim();
                        age_proof_groom=cur.getString(cur.getColumnIndex(cur.getColumnName(25))).trim();
                        uploaded_age_proof_groom=cur.getString(cur.getColumnIndex(cur.getColumnName(26))).trim();
                        address_proof_groom=cur.getString(cur.getColumnIndex(cur.getColumnName(27))).trim();
                        uploaded_address_proof_groom=cur.getString(cur.getColumnIndex(cur.getColumnName(28))).trim();
                        age_proof_bride=cur.getString(cur.getColumnIndex(cur.getColumnName(29))).trim();
                        uploaded_age_proof_bride=cur.getString(cur.getColumnIndex(cur.getColumnName(30))).trim();
                        address_proof_bride=cur.getString(cur.getColumnIndex(cur.getColumnName(31))).trim();
                        uploaded_address_proof_bride=cur.getString(cur.getColumnIndex(cur.getColumnName(32))).trim();
                        uploaded_marriage_invitation_card=cur.getString(cur.getColumnIndex(cur.getColumnName(33))).trim();
                        uploaded_marriage_ceremony_photo=cur.getString(cur.getColumnIndex(cur.getColumnName(34))).trim();
                        if (Utility.showLogs==1)
                            Log.i("uploa_marcernypho=",""+uploaded_marriage_ceremony_photo);



                    } while (cur.moveToNext());
                }
            }
            cur.close();

        }catch (Exception e){
            Toast.makeText(getApplicationContext(),"Warning: "+e.toString(),Toast.LENGTH_LONG).show();
        }







        cur_witness=db.get_Witness_details(reg_id_groom);
        if (Utility.showFlags==1)
            Log.i("cur_witness",""+cur_witness.getCount());
        if (cur_witness.getCount()>0){
            // The lists are rebuilt only when witness rows exist. With no rows they keep their
            // previous contents, which may be null on the first load.
            list_w_name=new ArrayList<>();
            list_w_relation=new ArrayList<>();
            list_w_hno=new ArrayList<>();
            list_w_street=new ArrayList<>();
            list_w_vill=new ArrayList<>();
            list_w_mandal=new ArrayList<>();
            list_w_dist=new ArrayList<>();
            list_w_rel_name=new ArrayList<>();
            list_w_aadhar=new ArrayList<>();
            if (cur_witness.moveToFirst()) {
                do {
                    list_w_name.add(cur_witness.getString(cur_witness.getColumnIndex(cur_witness.getColumnName(1))).trim());
                    list_w_relation.add(cur_witness.getString(cur_witness.getColumnIndex(cur_witness.getColumnName(2))).trim());
                    list_w_hno.add(cur_witness.getString(cur_witness.getColumnIndex(cur_witness.getColumnName(3))).trim());
                    list_w_street.add(cur_witness.getString(cur_witness.getColumnIndex(cur_witness.getColumnName(4))).trim());
                    list_w_vill.add(cur_witness.getString(cur_witness.getColumnIndex(cur_witness.getColumnName(5))).trim());
                    list_w_mandal.add(cur_witness.getString(cur_witness.getColumnIndex(cur_witness.getColumnName(6))).trim());
                    list_w_dist.add(cur_witness.getString(cur_witness.getColumnIndex(cur_witness.getColumnName(7))).trim());
                    list_w_rel_name.add(cur_witness.getString(cur_witness.getColumnIndex(cur_witness.getColumnName(8))).trim());
                    list_w_aadhar.add(cur_witness.getString(cur_witness.getColumnIndex(cur_witness.getColumnName(9))).trim());

                } while (cur_witness.moveToNext());
            }
        }
        if (Utility.showLogs==1)
            System.out.println("flag_age_alert :"+flag_age_alert);



        // The stored age alert has the form "groom##bride" and collapses to one flag. For example,
        // "N##Y" becomes "Y", "N##N" becomes "N", and an empty value becomes "N". A non-empty
        // value needs text on both sides of "##", because split drops trailing empty parts: "Y##"
        // yields one element, and split[1] then throws.
        if (!flag_age_alert.equalsIgnoreCase("")){
            String[] split=flag_age_alert.split("##");
            String flag_groom=split[0];
            String flag_bride=split[1];

            if (flag_groom.equalsIgnoreCase("Y") || flag_bride.equalsIgnoreCase("Y")){
                flag_age_alert="Y";
            }else {
                flag_age_alert="N";
            }
        }else {
            flag_age_alert="N";
        }
///////////////////////////Groom Details//////////////////////////



        ed_name.getEditText().setText(name_groom);
        ed_caste.getEditText().setText(caste_groom);
        ed_profession.getEditText().setText(profession_groom);
        ed_permanent_address.getEditText().setText(perm_address_groom);
        ed_present_address.getEditText().setText(present_address_groom);
        ed_mobile.getEditText().setText(mobile_groom);
        ed_aadhar.getEditText().setText(aadhar_groom);
        ed_father.getEditText().setText(father_name_groom);
        ed_mother.getEditText().setText(mother_name_groom);
        ed_guadian_name.getEditText().setText(guardian_name_groom);
        ed_guadian_address.getEditText().setText(guardian_address_groom);


        btn_dob_groom.setText(dob_groom);
        ed_religion.getEditText().setText(groom_religion_groom);

        // Matching ignores case and accepts "Y"/"Yes" or "N"/"No". An empty value clears both
        // radios. Any other value leaves the radios as they were.
        if (are_you_divorcee_groom.equalsIgnoreCase("Y") || are_you_divorcee_groom.equalsIgnoreCase("Yes")){

            rd_yes_groom.setChecked(true);
            ed_court_name.getEditText().setText(court_name_groom);
            ed_court_address.getEditText().setText(court_address_groom);
            btn_date_of_decree.setText(date_of_decree_groom);
            txt_groom_court_order_filename.setText(uploaded_court_order_PDF_name_groom);

        }else if (are_you_divorcee_groom.equalsIgnoreCase("N") || are_you_divorcee_groom.equalsIgnoreCase("No")){
            rd_no_groom.setChecked(true);

        }else if (are_you_divorcee_groom.equalsIgnoreCase("")){
            rd_no_groom.setChecked(false);
            rd_yes_groom.setChecked(false);
        }

        // The court column packs "name##address", so this overwrites the text set just above. For
        // example, "Family Court##Main Road" fills name and address separately. With a "Y" flag
        // the stored value must contain "##" with an address part, or index 1 throws.
        if (are_you_divorcee_groom.equalsIgnoreCase("Y") || are_you_divorcee_groom.equalsIgnoreCase("Yes")){
            ed_court_name.getEditText().setText(court_name_groom.split("##")[0]);
            ed_court_address.getEditText().setText(court_name_groom.split("##")[1]);
        }

        // Whether the decree period is answered is kept apart from the divorcee answer. Its radios
        // are set even when the groom is not a divorcee.
        if (period_of_decree_groom.equalsIgnoreCase("Y") || period_of_decree_groom.equalsIgnoreCase("Yes")){

            rd_yes_divorcee_groom.setChecked(true);

        }else if (period_of_decree_groom.equalsIgnoreCase("N") || period_of_decree_groom.equalsIgnoreCase("No")){
            rd_no_divorcee_groom.setChecked(true);

        }else if (period_of_decree_groom.equalsIgnoreCase("")){
            rd_yes_divorcee_groom.setChecked(false);
            rd_no_divorcee_groom.setChecked(false);
        }
////////////////////Bride Details//////////////////////////////////
        ed_name_bride_after.getEditText().setText(name_bride_after);
        ed_name_bride_before.getEditText().setText(name_bride_before);
        ed_caste_bride.getEditText().setText(caste_bride);
        ed_profession_bride.getEditText().setText(profession_bride);
        ed_permanent_address_bride.getEditText().setText(perm_address_bride);
        ed_present_address_bride.getEditText().setText(present_address_bride);
        ed_mobile_bride.getEditText().setText(mobile_bride);
        ed_aadhar_bride.getEditText().setText(aadhar_bride);
        ed_father_bride.getEditText().setText(father_name_bride);
        ed_mother_bride.getEditText().setText(mother_name_bride);
        ed_guadian_name_bride.getEditText().setText(guardian_name_bride);
        ed_guadian_address_bride.getEditText().setText(guardian_address_bride);

        btn_dob_bride.setText(dob_bride);
        // Unlike the groom's, the bride's decree date is shown whatever her divorcee answer is.
        btn_date_of_decree_bride.setText(date_of_decree_bride);
        ed_religion_bride.getEditText().setText(bride_religion_bride);
        if (Utility.showFlags==1)
            Log.i("are_you_div_bride==",""+are_you_divorcee_bride);
        if (are_you_divorcee_bride.equalsIgnoreCase("Y") || are_you_divorcee_bride.equalsIgnoreCase("Yes")){

            rd_yes_bride.setChecked(true);
            ed_court_name_bride.getEditText().setText(court_name_bride);
            ed_court_address_bride.getEditText().setText(court_address_bride);
            btn_date_of_decree_bride.setText(date_of_decree_bride);
            txt_bride_court_order_filename.setText(uploaded_court_order_PDF_name_bride);

        }else if (are_you_divorcee_bride.equalsIgnoreCase("N") || are_you_divorcee_bride.equalsIgnoreCase("No")){
            rd_no_bride.setChecked(true);

        }else if (are_you_divorcee_bride.equalsIgnoreCase("")){
            rd_no_bride.setChecked(false);
            rd_yes_bride.setChecked(false);
        }

        // Same "name##address" split as for the groom. It replaces the whole court string written
        // into both fields a few lines up.
        if (are_you_divorcee_bride.equalsIgnoreCase("Y") || are_you_divorcee_bride.equalsIgnoreCase("Yes")){
            ed_court_name_bride.getEditText().setText(court_name_bride.split("##")[0]);
            ed_court_address_bride.getEditText().setText(court_name_bride.split("##")[1]);
        }

        if (period_of_decree_bride.equalsIgnoreCase("Y") || period_of_decree_bride.equalsIgnoreCase("Yes")){

            rd_yes_divorcee_bride.setChecked(true);
            // The bride's period flag is reduced to "Y"/"N" so later reads of the field see the
            // short form. The groom's flag keeps its stored spelling.
            period_of_decree_bride="Y";
        }else if (period_of_decree_bride.equalsIgnoreCase("N") || period_of_decree_bride.equalsIgnoreCase("No")){
            rd_no_divorcee_bride.setChecked(true);
            period_of_decree_bride="N";

        }else if (period_of_decree_bride.equalsIgnoreCase("")){
            rd_yes_divorcee_bride.setChecked(false);
            rd_no_divorcee_bride.setChecked(false);
        }
/////////////////////////Other Details////////////////////

        ed_address_of_marg.getEditText().setText(address_of_marg);
        btn_date_of_marg.setText(date_of_marg);
        // Witness fields are filled only when exactly three rows come back. Any other count leaves
        // them untouched. Query row order decides which witness lands in slot 1, 2 or 3.
        if (cur_witness.getCount()==3){
            System.out.println("cur_witness :"+cur_witness.getCount());
            ed_wit_1_name.getEditText().setText(list_w_name.get(0));
            ed_wit_2_name.getEditText().setText(list_w_name.get(1));
            ed_wit_3_name.getEditText().setText(list_w_name.get(2));
            ed_wit_1_hno.getEditText().setText(list_w_hno.get(0));
            ed_wit_2_hno.getEditText().setText(list_w_hno.get(1));
            ed_wit_3_hno.getEditText().setText(list_w_hno.get(2));
            ed_wit_1_street.getEditText().setText(list_w_street.get(0));
            ed_wit_2_street.getEditText().setText(list_w_street.get(1));
            ed_wit_3_street.getEditText().setText(list_w_street.get(2));
            ed_wit_1_vill.getEditText().setText(list_w_vill.get(0));
            ed_wit_2_vill.getEditText().setText(list_w_vill.get(1));
            ed_wit_3_vill.getEditText().setText(list_w_vill.get(2));
            ed_wit_1_mandal.getEditText().setText(list_w_mandal.get(0));
            ed_wit_2_mandal.getEditText().setText(list_w_mandal.get(1));
            ed_wit_3_mandal.getEditText().setText(list_w_mandal.get(2));
            ed_wit_1_district.getEditText().setText(list_w_dist.get(0));
            ed_wit_2_district.getEditText().setText(list_w_dist.get(1));
            ed_wit_3_district.getEditText().setText(list_w_dist.get(2));
            ed_wit_1_rel_name.getEditText().setText(list_w_rel_name.get(0));
            ed_wit_2_rel_name.getEditText().setText(list_w_rel_name.get(1));
            ed_wit_3_rel_name.getEditText().setText(list_w_rel_name.get(2));
            ed_wit_1_aadhar.getEditText().setText(list_w_aadhar.get(0));
            ed_wit_2_aadhar.getEditText().setText(list_w_aadhar.get(1));
            ed_wit_3_aadhar.getEditText().setText(list_w_aadhar.get(2));

        }
        cur_witness.close();
        btn_age_of_groom.setText(age_of_groom);
        btn_age_of_bride.setText(age_of_bride);


        // All image loads share one try block. The first failure skips the remaining images and
        // the court-order file names and colours, and shows only a generic toast.
        try {
            img_upload_address_proof_wit1.setImageBitmap(Utility.getImageFromDb(Edit_HinduMarriageForm.this,uploaded_address_proof_wit1));
            img_upload_address_proof_wit2.setImageBitmap(Utility.getImageFromDb(Edit_HinduMarriageForm.this,uploaded_address_proof_wit2));
            img_upload_address_proof_wit3.setImageBitmap(Utility.getImageFromDb(Edit_HinduMarriageForm.this,uploaded_address_proof_wit3));
            img_upload_age_proof_groom.setImageBitmap(Utility.getImageFromDb(Edit_HinduMarriageForm.this,uploaded_age_proof_groom));
            img_upload_address_proof_groom.setImageBitmap(Utility.getImageFromDb(Edit_HinduMarriageForm.this,uploaded_address_proof_groom));
            img_upload_age_proof_bride.setImageBitmap(Utility.getImageFromDb(Edit_HinduMarriageForm.this,uploaded_age_proof_bride));
            img_upload_address_proof_bride.setImageBitmap(Utility.getImageFromDb(Edit_HinduMarriageForm.this,uploaded_address_proof_bride));
            // The invitation card and ceremony photo columns can hold several "##"-joined
            // references. Only the first one is displayed.
            img_upload_marriage_invitation_card.setImageBitmap(Utility.getImageFromDb(Edit_HinduMarriageForm.this,uploaded_marriage_invitation_card.split("##")[0]));
            img_upload_marriage_ceremony_photo.setImageBitmap(Utility.getImageFromDb(Edit_HinduMarriageForm.this,uploaded_marriage_ceremony_photo.split("##")[0]));
            txt_groom_court_order_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_groom_court_order_filename.setText(uploaded_court_order_PDF_name_groom);
            txt_bride_court_order_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_bride_court_order_filename.setText(uploaded_court_order_PDF_name_bride);


        }catch (Exception e){
            Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
        }

        // The descriptor is "something##filename", and only the part after the first "##" is
        // shown. This runs outside any try block, so a descriptor without "##" throws out of the
        // method.
        txt_address_proof_wit1_filename.setText(address_proof_wit1.split("##")[1]);
        txt_address_proof_wit2_filename.setText(address_proof_wit2.split("##")[1]);
        txt_address_proof_wit3_filename.setText(address_proof_wit3.split("##")[1]);

        txt_age_proof_groom_filename.setText(age_proof_groom.split("##")[1]);
        txt_address_proof_groom_filename.setText(address_proof_groom.split("##")[1]);


        txt_age_proof_bride_filename.setText(age_proof_bride.split("##")[1]);
        txt_address_proof_bride_filename.setText(address_proof_bride.split("##")[1]);



    }

    private PopupMenu showPopupMenu(final View v, boolean showIcons, int menuStyle) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, menuStyle);
        PopupMenu popup = new PopupMenu(wrapper, v);

        if (showIcons) {
            try {
                // Force the popup helper to show icons via reflection
                Field[] fields = popup.getClass().getDeclaredFields();
                for (Field field : fields) {
                    // Icons are forced by reaching the popup's private helper field by name. If no
                    // field has that name, the loop ends and the popup is returned without forced
                    // icons.
                    if ("mPopup".equals(field.getName())) {
                        field.setAccessible(true);
                        Object menuPopupHelper = field.get(popup);
                        Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                        Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                        setForceIcons.invoke(menuPopupHelper, true);
                        break;
                    }
                }
            } catch (Exception e) {
                // Any reflection failure only shows this toast, and the popup is still returned
                // and usable without icons.
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }

        return popup;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }

        // Only Back is consumed here; other keys reach the default handling. Back is routed
        // through onBackPressed for the double-press rule.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {

        if (exit) {
            startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
            finish(); // finish activity
        } else {
            Toast.makeText(this, "By clicking this your entered data may lost.", Toast.LENGTH_SHORT).show();
            exit = true;
            // The first back press only warns and arms exit. A second press within 3000 ms leaves
            // the form; after that the flag resets and the warning shows again. Handler() binds to
            // the calling thread's looper, so the reset runs on the UI thread.
            new Handler().postDelayed(() -> exit = false, 3000);

        }

    }
    @Override
    protected void onDestroy() {
        if (mypopupWindow.isShowing()) {
            mypopupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button leaves at once, without the double-press warning used
                // for back.
                startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /****************************************************************************************************/
    /*Availability of slots*/
    /*****************************************************************************************************/
    //webServiceDoinBackground
    private class AsyncTask_call_AvailDates extends AsyncTask<String, String, String> {
        private String transNO = "", resultFromServer = "", statusCode = "", statusMessage = "";
        private int responseCode = 0;
        private ProgressDialog progressDialog ;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Edit_HinduMarriageForm.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                String response = Utility.webServiceDoinBackground(Utility.url_AvailableSlots, "", "");
                // The service reply is expected as "<code>>>>><body>". For "200>>>>{...}"
                // responseCode becomes 200 and transNO gets the JSON text after the separator.
                responseCode = Integer.parseInt(response.split(">>>>")[0]);
                transNO = response.split(">>>>")[1];
                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
                // A reply like "500" with no separator still sets responseCode to 500 before the
                // index lookup throws, so transNO is cleared. A reply whose code part is not a
                // number leaves responseCode at 0, so transNO becomes the "999" marker.
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO="";
                } else {
                    transNO="999";
                }
            }
            return null;
        }
        @Override
        protected void onPostExecute(String result) {
            // The dialog may already have been dismissed in doInBackground. The isShowing check
            // makes this second dismiss run only when it is still visible.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            JSONObject jsonObject;
            // The 404 and 500 codes take precedence over the body, so the technical alert is shown
            // even when a body was received.
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);
            } else {
                // "999" is the marker set in doInBackground for a failed call. A body that is
                // exactly "999" is treated the same way and also shows the network alert.
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
                } else {
                    try {
                        // An exception text sent back as the body is detected by the text before
                        // the first colon. For "java.net.SocketTimeoutException: timeout" part1 is
                        // "java.net.SocketTimeoutException". A JSON body gives a part1 such as
                        // "{\"statusCode\"", which matches none of the names and goes on to
                        // parsing.
                        String part1=transNO.split(":")[0];
                        if(Utility.showFlags==1){Log.i("part1==",""+part1);}
                        if(part1.equalsIgnoreCase("java.io.FileNotFoundException")){
                            Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);
                        }else if (part1.equalsIgnoreCase("java.net.ConnectException")||
                                part1.equalsIgnoreCase("java.net.SocketTimeoutException")||
                                part1.equalsIgnoreCase("java.net.SocketException")){
                            Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
                        }else{
                            try {
                                jsonObject = new JSONObject(transNO);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                }
                                // An empty JSON object shows nothing and raises no alert, so the
                                // dropdown keeps its previous adapter.
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statusCode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    // Both checks must pass, case-insensitively. Any other status
                                    // shows the server's result text as an alert instead.
                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                        list_avail_date = new ArrayList<String>();
                                        list_avail_date.add("Select");

                                        // The result field is read as text and parsed again as an
                                        // array. A non-array value raises JSONException, which is
                                        // handled below.
                                        JSONArray jsonarray = new JSONArray(resultFromServer);
                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            if (Utility.showFlags == 1) {
                                                Log.i(" jsonarray.len=", "" + jsonarray.get(i).toString());
                                            }
                                            // Each date is stored as the element's plain string
                                            // form, with the "Select" placeholder kept at position
                                            // 0.
                                            list_avail_date.add(jsonarray.get(i).toString());
                                        }
                                        if (Utility.showFlags == 1) {
                                            Log.i("list_avail_date====", "" + list_avail_date);
                                        }

                                        ArrayAdapter arrayAdapter_1 = new ArrayAdapter(getApplicationContext(), R.layout.spinner_text, list_avail_date);
                                        spin_date_of_reg.setAdapter(arrayAdapter_1);

                                    } else {
                                        Utility.get_AlertWithoutClass(Edit_HinduMarriageForm.this, resultFromServer,true);
                                    }
                                }
                            } catch (JSONException e) {
                                if (list_avail_date != null)
                                    spin_date_of_reg.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_avail_date));
                                // statusCode is still empty if parsing failed before the status
                                // fields were read.
                                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                            }
                        }

                    }catch (Exception e){
                        Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                    }

                }
            }

        }
    }

    /*****************************************************************************************************/
    /*SRO list Bind*/
    /*****************************************************************************************************/
    //webServiceDoinBackground
    private class AsyncTask_SROList extends AsyncTask<String, String, String> {
        private String transNO = "", resultFromServer = "", statusCode = "", statusMessage = "";
        private int responseCode = 0;
        private ProgressDialog progressDialog ;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Edit_HinduMarriageForm.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                // The chosen district code is sent with the request and is empty until a district
                // has been picked.
                String response =Utility.webServiceDoinBackground(Utility.url_SROListNew, selected_dist_code, "");
                responseCode = Integer.parseInt(response.split(">>>>")[0]);
                transNO = response.split(">>>>")[1];
                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO="";
                } else {
                    transNO="999";
                }
            }
            return null;
        }
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            JSONObject jsonObject;
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);
            } else {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
                } else {
                    try {
                        if (Utility.showFlags == 1) {Log.i("response_register", transNO);}
                        String part1=transNO.split(":")[0];
                        if(Utility.showFlags==1){Log.i("part1==",""+part1);}
                        if(part1.equalsIgnoreCase("java.io.FileNotFoundException")){
                            Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);
                        }else if (part1.equalsIgnoreCase("java.net.ConnectException")||
                                part1.equalsIgnoreCase("java.net.SocketTimeoutException")||
                                part1.equalsIgnoreCase("java.net.SocketException")){
                            Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
                        }else{
                            try {
                                jsonObject = new JSONObject(transNO);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                }
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statusCode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                        list_sro_id=new ArrayList<>();
                                        list_sro_name=new ArrayList<>();

                                        // Index 0 of both lists holds the placeholder, so array
                                        // item i is stored at i+1 in each. Ids and names stay
                                        // aligned by position: with two offices both lists have
                                        // size 3, and name position 2 maps to list_sro_id.get(2).
                                        list_sro_id.add("0");
                                        list_sro_name.add("Select");

                                        JSONArray jsonarray = new JSONArray(resultFromServer);
                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                                            if (Utility.showFlags == 1) {Log.i(" jsonarray.length()====", "" + jsonarray.length());}

                                            list_sro_id.add(jsonobject1.getString("sroCode"));
                                            list_sro_name.add(jsonobject1.getString("sroName"));
                                        }

                                        ArrayAdapter arrayAdapter_1 = new ArrayAdapter(getApplicationContext(), R.layout.spinner_text, list_sro_name);
                                        spin_rgo_sub_registrar.setAdapter(arrayAdapter_1);

                                        if(Utility.isConnectingToInternet(getApplicationContext())) {
                                            // The age-proof list is requested only after the
                                            // sub-registrar list has loaded, so the calls run one
                                            // after another. A failed sub-registrar load never
                                            // starts it.
                                            new AsyncTask_AgeDocList().execute();
                                        }else{
                                            Utility. getAlertNetNotConneccted(Edit_HinduMarriageForm.this,"Internet Connection");
                                        }

                                    } else {
                                        Utility.get_AlertWithoutClass(Edit_HinduMarriageForm.this, resultFromServer,true);

                                    }
                                }
                            } catch (JSONException e) {
                                if (list_sro_name != null)
                                    spin_rgo_sub_registrar.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_sro_name));
                                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                            }
                        }
                    }catch (Exception e){
                        Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                    }

                }
            }

        }
    }

    /*****************************************************************************************************/
    /*Dist list Bind*/
    /*****************************************************************************************************/
    //webServiceDoinBackground
    private class AsyncTask_District extends AsyncTask<String, String, String> {
        private String transNO = "", resultFromServer = "", statusCode = "", statusMessage = "";
        private int responseCode = 0;
        private ProgressDialog progressDialog ;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Edit_HinduMarriageForm.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                String response = Utility.webServiceDoinBackground(Utility.url_DistrictList, "", "");
                responseCode = Integer.parseInt(response.split(">>>>")[0]);
                transNO = response.split(">>>>")[1];
                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO="";
                } else {
                    transNO="999";
                }
            }
            return null;
        }
        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            JSONObject jsonObject;
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);
            } else {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
                } else {
                    try {
                        if (Utility.showFlags == 1) {Log.i("response_register", transNO);}
                        String part1=transNO.split(":")[0];
                        if(Utility.showFlags==1){Log.i("part1==",""+part1);}
                        if(part1.equalsIgnoreCase("java.io.FileNotFoundException")){
                            Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);
                        }else if (part1.equalsIgnoreCase("java.net.ConnectException")||
                                part1.equalsIgnoreCase("java.net.SocketTimeoutException")||
                                part1.equalsIgnoreCase("java.net.SocketException")){
                            Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
                        }else{
                            try {
                                jsonObject = new JSONObject(transNO);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                }
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statusCode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                        list_dist_id=new ArrayList<>();
                                        list_dist_name=new ArrayList<>();

                                        list_dist_id.add("0");
                                        list_dist_name.add("Select");

                                        JSONArray jsonarray = new JSONArray(resultFromServer);
                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                                            if (Utility.showFlags == 1) {Log.i(" jsonarray.length()====", "" + jsonarray.length());}

                                            // distCode and distName are added together so that
                                            // list_dist_id and list_dist_name stay aligned with
                                            // the adapter's positions.
                                            list_dist_id.add(jsonobject1.getString("distCode"));
                                            list_dist_name.add(jsonobject1.getString("distName"));
                                        }

                                        ArrayAdapter arrayAdapter_1 = new ArrayAdapter(getApplicationContext(), R.layout.spinner_text, list_dist_name);
                                        spin_rgo_district.setAdapter(arrayAdapter_1);

                                    } else {
                                        Utility.get_AlertWithoutClass(Edit_HinduMarriageForm.this, resultFromServer,true);
                                    }
                                }
                            } catch (JSONException e) {
                                if (list_dist_name != null)
                                    spin_rgo_district.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_dist_name));
                                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                            }
                        }

                    }catch (Exception e){
                        Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                    }

                }
            }

        }
    }

    /*****************************************************************************************************/
    /*Proof Bind*/
    /*****************************************************************************************************/
    //webServiceDoinBackground
    private class AsyncTask_AgeDocList extends AsyncTask<String, String, String> {
        private String transNO = "", resultFromServer = "", statusCode = "", statusMessage = "";
        private int responseCode = 0;
        private ProgressDialog progressDialog ;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Edit_HinduMarriageForm.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                String response = Utility.webServiceDoinBackground(Utility.url_AgeDocList, "", "");
                responseCode = Integer.parseInt(response.split(">>>>")[0]);
                transNO = response.split(">>>>")[1];
                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO="";
                } else {
                    transNO="999";
                }
            }
            return null;
        }
        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            JSONObject jsonObject;
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);
            } else {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
                } else {
                    try {
                        String part1=transNO.split(":")[0];
                        if(Utility.showFlags==1){Log.i("part1==",""+part1);}
                        if(part1.equalsIgnoreCase("java.io.FileNotFoundException")){
                            Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);
                        }else if (part1.equalsIgnoreCase("java.net.ConnectException")||
                                part1.equalsIgnoreCase("java.net.SocketTimeoutException")||
                                part1.equalsIgnoreCase("java.net.SocketException")){
                            Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
                        }else{
                            try {
                                jsonObject = new JSONObject(transNO);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                }
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statusCode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                        list_age_id=new ArrayList<>();
                                        list_age_name=new ArrayList<>();

                                        list_age_id.add("0");
                                        list_age_name.add("Select");

                                        JSONArray jsonarray = new JSONArray(resultFromServer);
                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                                            if (Utility.showFlags == 1) {Log.i(" jsonarray.length()====", "" + jsonarray.length());}

                                            // "key" goes to the id list and "value" goes to the
                                            // display list. A missing field throws partway
                                            // through, and the catch shows the entries built so far.
                                            list_age_id.add(jsonobject1.getString("key"));
                                            list_age_name.add(jsonobject1.getString("value"));
                                        }

                                        ArrayAdapter arrayAdapter_1 = new ArrayAdapter(getApplicationContext(), R.layout.spinner_text, list_age_name);
                                        spin_age_proof_groom.setAdapter(arrayAdapter_1);
                                        // Groom and bride share one adapter over the same list, so
                                        // they always offer the same choices.
                                        spin_age_proof_bride.setAdapter(arrayAdapter_1);

                                    } else {
                                        Utility.get_AlertWithoutClass(Edit_HinduMarriageForm.this, resultFromServer,true);
                                    }
                                }
                            } catch (JSONException e) {
                                if (list_age_name != null) {
                                    spin_age_proof_groom.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_age_name));
                                    spin_age_proof_bride.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_age_name));
                                }
                                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                            }

                        }

                    }catch (Exception e){
                        Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                    }

                }
            }

        }
    }

    //===============AsynchTask For Address Proof==================================================//
    // Loads the address document list from the server and fills the address proof dropdowns
    // of the groom, the bride and the three witnesses.
    private class AsyncTask_AddressDocList extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String transNO = "";
        private String resultFromServer = "";
        private String statusCode = "";
        private String statusMessage = "";
        private int responseCode = 0;
        private String typeSpinner;

        public AsyncTask_AddressDocList(String typeSpinner) {
            this.typeSpinner = typeSpinner;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Edit_HinduMarriageForm.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                // The response has the form "<responseCode>>>>><body>"
                String response = Utility.webServiceDoinBackground(Utility.url_AddressDocList, "0", "");
                // The response must contain ">>>>" and start with a number; otherwise parsing or the
                // index below throws, and the catch block decides which error is shown.
                responseCode = Integer.parseInt(response.split(">>>>")[0]);
                transNO = response.split(">>>>")[1];
                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
                // responseCode is still 404 or 500 here only if it was parsed before the failure.
                // Every other failure sets "999", which onPostExecute reports as a network alert.
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO = "";
                } else {
                    transNO = "999";
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog may already have been dismissed in doInBackground, so it is only
            // dismissed here if it is still showing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);
            } else if (transNO.equals("999")) {
                Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
            } else {
                try {
                    // If the text before the first ':' is one of the exception names below, the
                    // body is shown as an error and not parsed as JSON.
                    String part1 = transNO.split(":")[0];
                    if (Utility.showFlags == 1)
                        Log.i("part1==", "" + part1);
                    if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {

                        Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);

                    } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                        Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(transNO);
                            if (Utility.showFlags == 1) {
                                Log.i("jsonObject length==", "" + jsonObject.length());
                            }
                            // An empty JSON object leaves the dropdowns unchanged and shows no
                            // alert.
                            if (jsonObject.length() > 0) {
                                statusCode = jsonObject.getString("statusCode");
                                statusMessage = jsonObject.getString("statusMessage");
                                resultFromServer = jsonObject.getString("result");
                                // Both checks are case-insensitive, and both must pass before the
                                // lists are rebuilt.
                                if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {

                                    // The lists are recreated on each successful load, so entries
                                    // from an earlier load are dropped.
                                    list_address_id = new ArrayList<String>();
                                    list_address_name = new ArrayList<String>();

                                    // Position 0 is the "Select" placeholder with id "0", so a
                                    // dropdown position maps to the id at the same index. For
                                    // example, two server entries give three items in each list.
                                    list_address_id.add("0");
                                    list_address_name.add("Select");

                                    JSONArray jsonarray = new JSONArray(resultFromServer);

                                    for (int j = 0; j < jsonarray.length(); j++) {
                                        JSONObject jsonobject = jsonarray.getJSONObject(j);
                                        if (Utility.showFlags == 1) {
                                            Log.i(" jsonarray.length()====", "" + jsonarray.length());
                                        }
                                        list_address_id.add(jsonobject.getString("key"));
                                        list_address_name.add(jsonobject.getString("value"));
                                    }

                                    // One adapter is shared by all five address proof fields, so
                                    // they always offer the same choices.
                                    ArrayAdapter<String> addressProofArrayAdapter = new ArrayAdapter<String>(Edit_HinduMarriageForm.this.getApplicationContext(), R.layout.spinner_text,
                                            list_address_name);

                                    spin_address_proof_groom.setAdapter(addressProofArrayAdapter);
                                    spin_address_proof_bride.setAdapter(addressProofArrayAdapter);
                                    spin_address_proof_wit1.setAdapter(addressProofArrayAdapter);
                                    spin_address_proof_wit2.setAdapter(addressProofArrayAdapter);
                                    spin_address_proof_wit3.setAdapter(addressProofArrayAdapter);

                                } else {
                                    // On a non-success status, the server's result text is shown
                                    // as the alert message.
                                    Utility.get_AlertWithoutClass(Edit_HinduMarriageForm.this, resultFromServer, true);
                                }
                            }
                        } catch (JSONException jsone) {
                            // statusCode is still "" if parsing failed before it was read.
                            Toast.makeText(Edit_HinduMarriageForm.this.getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(Edit_HinduMarriageForm.this.getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
