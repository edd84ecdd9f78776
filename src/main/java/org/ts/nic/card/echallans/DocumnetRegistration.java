/*
 * Runs a four-step form that collects remitter details, executant and claimant details, document
 * and property details, and payment amounts, then posts them as one JSON object to a challan
 * registration URL. Each step is a card: its Continue action validates the card, sets a success
 * flag and opens the next card, while the numbered icons toggle cards directly. Document details
 * are a chained cascade: choosing a district fetches the SRO list over the network, an SRO fetches
 * local bodies, a local body loads document natures from the local database, and a nature loads
 * transaction types. All entered values, selected codes and amounts live in instance fields shared
 * by the watchers, validators and background tasks, and the shared field cur is reused by several
 * database reads. When the server answers HTTP 201 with a reply the code treats as success, the
 * challan and reference numbers are saved to shared preferences and a web view activity is opened.
 */
package org.ts.nic.card.echallans;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.hmr_dashboard.HinduMarriage;
import org.ts.nic.card.home_frag_activities.Dashboard;
import org.ts.nic.card.home_frag_activities.NewDashboard_OnlineeChallanPayment;
import org.ts.nic.card.home_frag_activities.eChallanStatus;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.EnglishNumberToWords;
import org.ts.nic.card.utilities.Utility;
import org.ts.nic.card.utilities.WsUtility;

/**
 * Activity behind the document-registration challan form; onCreate wires every listener, and the
 * inner AsyncTask classes load dropdown data or post the finished form.
 */
public class DocumnetRegistration extends AppCompatActivity {
    private Toolbar mToolbar;
    private TextView toolbar_title;
    private TextView txt_menu, txt_docReg,txt_nala;
    private CardView card_remitterDetails, card_partyDetails, card_docInfo, card_amountDetails;
    private ImageView img_number1, img_number2, img_number3, img_number4;
    private TextView txt_number1, txt_number2, txt_number3, txt_1, txt_2, txt_3, txt_4, txt_note, txt_nonReg, txt_frank;
    private TextView txt_cancel_remitter, txt_continue_remitter, txt_cancel_party,
            txt_continue_party, txt_cancel_docInfo, txt_continue_docInfo, txt_cancel_amount,
            txt_continue_amount;

    /**
     * Input fields are TextInputLayouts; their text is always read through getEditText(), and
     * errors are shown on the layout except where noted.
     */
    private TextInputLayout ed_name, ed_address, ed_pan_no, ed_aadhar, ed_mobile, ed_confirm_mobile, ed_emailid,
            ed_stamp_duty, ed_tranfer_duty, ed_reg_fee, ed_no_of_sheets_in_doc, ed_mutation_charges;
    /**
     * Computed labels: txt_user_charges is set from the sheet count, txt_haritha_nidhi is fixed to
     * 50 in initViews, and txt_total and txt_in_words are written by calculateTotal and read back
     * by registerDetails.
     */
    private TextView txt_user_charges, txt_haritha_nidhi, txt_total, txt_in_words;
    private TextInputLayout ed_exec_name, ed_exec_add, ed_clm_name, ed_clm_add;

    private RadioGroup rg_form_sub, rg_amount_paid_to;
    private RadioButton rd_form_60, rd_form_61, rd_claim, rd_exec;
    private TextView txt_know_your_ULB;

    private Button btn_register;

    private RadioGroup rg_prop_iala;
    private RadioButton rb_yes, rb_no;

    /**
     * AutoCompleteTextViews used as dropdowns; the loader tasks set their adapters, and the
     * position passed to their click listeners indexes the matching parallel lists below.
     */
    private AutoCompleteTextView spin_pro_situ_in, spin_sro_name, spin_local_body_name;
    private AutoCompleteTextView spin_doc_nature,spin_trans_type;

    /**
     * Open/closed toggles for the four numbered icons: 0 means the next icon tap opens that card,
     * 1 means it closes it; they are flipped only by the icon listeners, not by Continue.
     */
    private int click_rem = 0, click_party = 0, click_doc_info = 0, click_amount = 0;


    /**
     * Remitter values, refreshed by the text watchers and again by validate_rem before use; they
     * are what the POST task sends.
     */
    private String name = "", address = "", pan_no = "", aadhar = "", mobile = "", confirm_mobile = "", emailid = "", in_words = "";
    private String exec_name = "", exec_add = "", clm_name = "", clm_add = "";
    /**
     * form_sub is "form_60", "form_61" or "" until a radio is checked; amount_paid_to is "EX" or
     * "CL" and must be set before the amount step passes.
     */
    private String form_sub = "", amount_paid_to = "";
    /**
     * Display texts of the current district, document nature and transaction type; validate_doc
     * treats "" or a placeholder label as nothing chosen.
     */
    private String dist_pro_situ_in = "", doc_nature = "", trans_type = "";

    /**
     * Codes behind the current selections: select_dist_code holds a district id whose part after
     * '|' is appended to the SRO list URL, and dbmobile is the login-table mobile read in
     * onCreate.
     */
    private String select_dist_code = "", selected_doc_natute_code = "",
            selected_transtype_code_mini = "", selected_transtype_code_maj = "",imeino="",dbmobile="";

    /**
     * selected_localBodyNameCode has the form "prefix@code": validate_details picks the minimum
     * mutation charge from the prefix and the POST task sends the suffix; propIala is "Y", "N" or
     * "" when unanswered.
     */
    private String selected_sroCode = "", selected_localBodyNameCode = "", sroName = "", localBodyName = "",
            propIala = "";

    private int spin_dist_pstn = 0, spin_docnature_pstn = 0, spin_transtype_pstn = 0;

    /**
     * Amounts kept as doubles; calculateTotal and validate_details refill them from the fields,
     * and the POST task sends them as JSON numbers.
     */
    private double stamp_duty=0.0, tranfer_duty=0.0, reg_fee=0.0, user_charges=0.0, total=0.0, mutation_charges=0.0, haritha_nandini=0.0, no_of_sheets_in_doc=0.0;
    /**
     * Parallel lists built by the loader tasks: index 0 holds a placeholder ("0" / "Select..."),
     * and a given index in an id list and its name list describes the same entry, which is why
     * listeners ignore position 0.
     */
    private ArrayList<String> list_dist_id, list_dist_name, list_trans_name, list_local_body_name_code,list_sroname,list_local_body_name;
    private ArrayList<String> list_doc_name;
    /**
     * Integer id lists, filled the same way with 0 as the placeholder at index 0.
     */
    private ArrayList<Integer> list_doc_id, list_sroname_code, list_trans_id_mini, list_trans_id_major;

    /**
     * Each flag is set to 1 when that step's Continue passes validation. success_docInfo is
     * cleared again when the district or document nature changes.
     * registerDetails checks these flags and the PAN rule, not the other field values.
     */
    private int success_remitter = 0, success_party = 0, success_docInfo = 0, successs_amount = 0;
    /**
     * Single cursor field shared by the login read in onCreate and the database loader tasks; each
     * user assigns, reads and closes it before the next query.
     */
    Cursor cur;
    /**
     * Local database helper, opened in onCreate before any query that uses it.
     */
    DataBase db;

    /**
     * Menu ids parsed from the "MenuList" preferences; initViews uses them to decide which service
     * links are shown.
     */
    List<String> menulist;

    /**
     * Dropdown menu built by setPopUpWindow; onDestroy expects it to exist.
     */
    PopupWindow mypopupWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_document_registration);

        db = new DataBase(this.getApplicationContext());
        db.openDB();


        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        initViews();



        // District choice: position 0 is the "Select District" placeholder and is ignored;
        // otherwise the SRO and local body choices and the document step's success flag are reset,
        // since they depend on the district, and a new SRO list is fetched.
        spin_pro_situ_in.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spin_dist_pstn = position;
                if(spin_dist_pstn>0) {
                    select_dist_code = list_dist_id.get(spin_dist_pstn).trim();
                    selected_sroCode = "";
                    sroName = "";
                    selected_localBodyNameCode = "";
                    localBodyName = "";
                    success_docInfo = 0;
                    dist_pro_situ_in = list_dist_name.get(spin_dist_pstn).trim();
                    Log.i("select_dist_code===", select_dist_code.split("\\|")[0]+"/"+select_dist_code.split("|")[1]);
                    // Get_SRONameList appends the part of select_dist_code after '|' to its URL,
                    // so a district id of the form "12|34" requests the list for "34".
                    new Get_SRONameList().execute();
                }
             }
        });


        // SRO choice at position > 0 stores its integer code and name, then fetches the local
        // bodies for that SRO code.
        spin_sro_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position>0) {
                    selected_sroCode = list_sroname_code.get(position).toString().trim();
                    sroName = list_sroname.get(position).trim();
                    Log.i("sroName===", "" + sroName);
                    new Get_LocalBodyNameList().execute();
                 }
 
            }
        });


        // Local body choice stores the "prefix@code" key and its name; the document-nature query
        // takes no argument, so loading it here only delays that dropdown until a local body is
        // chosen.
        spin_local_body_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
               if(position>0) {
                   selected_localBodyNameCode = list_local_body_name_code.get(position).trim();
                   localBodyName = list_local_body_name.get(position).trim();
                   Log.i("localBodyCode===", "" + selected_localBodyNameCode.trim());
                   new Get_Doc_Nature_Info().execute();

               }
             }
        });


        // Document-nature choice resets any transaction type and the document step's success flag,
        // because the type list depends on the nature, then reloads types; doc_nature takes the
        // dropdown text rather than the list entry.
        spin_doc_nature.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    spin_docnature_pstn = position;
                    selected_doc_natute_code = list_doc_id.get(spin_docnature_pstn).toString().trim();
                    selected_transtype_code_maj = "";
                    selected_transtype_code_mini = "";
                    trans_type = "";
                    success_docInfo = 0;
                    doc_nature = spin_doc_nature.getText().toString().trim();
                    Log.i("doc_nature===", "" + doc_nature);
                    new Get_Trans_Info().execute();
                }
            }
        });


        // Transaction-type choice reads both the major and minor codes at the same position, so
        // the two id lists must stay aligned with list_trans_name.
        spin_trans_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position>0) {
                    spin_transtype_pstn = position;
                     selected_transtype_code_maj = list_trans_id_major.get(spin_transtype_pstn).toString().trim();
                    selected_transtype_code_mini = list_trans_id_mini.get(spin_transtype_pstn).toString().trim();
                    trans_type = spin_trans_type.getText().toString().trim();
                    Log.i("code_maj===", "" + selected_transtype_code_maj);
                    Log.i("code_min===", "" + selected_transtype_code_mini);

                }
            }
        });

        // The form opens on the remitter card with step 1 highlighted.
        card_remitterDetails.setVisibility(View.VISIBLE);
        img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
        txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
        txt_1.setTextColor(getResources().getColor(R.color.Success3));

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.online_doc));


        //Menu popup
        setPopUpWindow();

        txt_menu.setOnClickListener(new View.OnClickListener() {
          @Override
           public void onClick(View view) {
               // Shows the menu below the menu text, shifted 153 pixels to the left.
               mypopupWindow.showAsDropDown(view, -153, 0);
              mypopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
               mypopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });

        // Reads the login table; if it holds several rows the loop leaves dbmobile with column 1
        // of the last row, and an empty table leaves it "".
        cur = db.getLoginDetails();
        if (Utility.showFlags == 1) {
            Log.i("cursorcount", "" + cur.getCount());
        }
        if (cur.getCount() > 0) {
            if (cur.moveToFirst()) {
                do {
                    dbmobile = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                } while (cur.moveToNext());
            }
        }
        cur.close();

        // Loads districts from the local database, the first link in the selection cascade.
        new Get_Dist_Info().execute();


        // PAN watcher: the before and on callbacks clear the error while typing and
        // afterTextChanged re-checks the whole text; pan_no takes the trimmed text whether or not
        // it is valid, and the PAN rule for totals over 50000 tests its length.
        ed_pan_no.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_pan_no.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_pan_no.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                pan_no = ed_pan_no.getEditText().getText().toString().trim();

                if (Utility.isValidPan(pan_no) == false) {
                    ed_pan_no.setError("Invalid PAN No.");
                } else {
                    ed_pan_no.setError(null);
                }
            }
        });

 // Aadhaar watcher: keeps aadhar equal to the trimmed text and flags invalid input as the user
 // types.
 ed_aadhar.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_aadhar.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_aadhar.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                aadhar = ed_aadhar.getEditText().getText().toString().trim();

                if (!Utility.validateAadharNumber(aadhar)) {
                    ed_aadhar.setError("Invalid Aadhar No.");
                } else {
                    ed_aadhar.setError(null);
                }
            }
        });

 // Mobile watcher: keeps mobile equal to the trimmed text and flags text rejected by
 // Utility.mobileNoValidator.
 ed_mobile.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_mobile.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_mobile.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                mobile = ed_mobile.getEditText().getText().toString().trim();
                if (!Utility.mobileNoValidator(mobile)) {
                    ed_mobile.setError("Invalid Mobile No.");
                } else {
                    ed_mobile.setError(null);
                }
            }
        });

 // Confirm-mobile watcher: a format error wins; the mismatch message appears only once the confirm
 // text reaches 10 characters, so a partly typed number is not reported as different.
 ed_confirm_mobile.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_confirm_mobile.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_confirm_mobile.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                confirm_mobile = ed_confirm_mobile.getEditText().getText().toString().trim();

                if (!Utility.mobileNoValidator(confirm_mobile)) {
                    ed_confirm_mobile.setError("Invalid Mobile No.");
                } else {
                    if (confirm_mobile.length() == 10
                            && !ed_mobile.getEditText().getText().toString().trim().equals(ed_confirm_mobile.getEditText().getText().toString().trim())) {
                        ed_confirm_mobile.setError("Mobile No. and Confirm Mobile No. are not matched");
                    } else {
                        ed_confirm_mobile.setError(null);
                    }
                }
            }
        });

// Name watcher: name is updated only while the text passes the general pattern, so invalid text
// leaves the last valid value; validate_rem re-reads the field anyway.
ed_name.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_name.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_name.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String validate = Utility.validPattern_General(ed_name.getEditText().getText().toString().trim());
                if (validate.equals("not valid")) {
                    ed_name.setError("Name should be Alphabets");
                } else {
                    name = ed_name.getEditText().getText().toString().trim();
                    ed_name.setError(null);
                }
            }
        });

// Address watcher: like the name watcher but with the address pattern; address keeps its last
// valid value while the text is rejected.
ed_address.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_address.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_address.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String validate = Utility.validPattern_Address(ed_address.getEditText().getText().toString().trim());
                if (validate.equals("not valid")) {
                    ed_address.getEditText().setError("Special symbols not allowed");
                } else {
                    ed_address.setError(null);
                    address = ed_address.getEditText().getText().toString().trim();
                }
            }
        });

 // Executant name watcher, same rule as the remitter name; validate_party re-reads the field
 // before use.
 ed_exec_name.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_exec_name.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_exec_name.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String validate = Utility.validPattern_General(ed_exec_name.getEditText().getText().toString().trim());
                if (validate.equals("not valid")) {
                    ed_exec_name.setError("Name should be Alphabets");
                } else {
                    exec_name = ed_exec_name.getEditText().getText().toString().trim();
                    ed_exec_name.setError(null);
                }
            }
        });

// Executant address watcher with the address pattern; exec_add keeps its last valid value while
// the text is rejected.
ed_exec_add.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_exec_add.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_exec_add.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String validate = Utility.validPattern_Address(ed_exec_add.getEditText().getText().toString().trim());
                if (validate.equals("not valid")) {
                    ed_exec_add.setError("Special symbols not allowed");
                } else {
                    exec_add = ed_exec_add.getEditText().getText().toString().trim();
                    ed_exec_add.setError(null);
                }
            }
        });

// Claimant name watcher with the general pattern; clm_name keeps its last valid value while the
// text is rejected.
ed_clm_name.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_clm_name.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_clm_name.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String validate = Utility.validPattern_General(ed_clm_name.getEditText().getText().toString().trim());
                if (validate.equals("not valid")) {
                    ed_clm_name.setError("Name should be Alphabets");
                } else {
                    clm_name = ed_clm_name.getEditText().getText().toString().trim();
                    ed_clm_name.setError(null);
                }
            }
        });

// Claimant address watcher with the address pattern; clm_add keeps its last valid value while the
// text is rejected.
ed_clm_add.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_clm_add.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_clm_add.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String validate = Utility.validPattern_Address(ed_clm_add.getEditText().getText().toString().trim());
                if (validate.equals("not valid")) {
                    ed_clm_add.setError("Special symbols not allowed");
                } else {
                    clm_add = ed_clm_add.getEditText().getText().toString().trim();
                    ed_clm_add.setError(null);
                }
            }
        });

// Sets user charges from the sheet count: up to 15 sheets gives 500 and more than 15 gives 1000,
// so 15 gives 500 and 16 gives 1000; an emptied field keeps the last parsed count, so the charge
// is not reset.
ed_no_of_sheets_in_doc.getEditText().addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_no_of_sheets_in_doc.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_no_of_sheets_in_doc.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ed_no_of_sheets_in_doc.getEditText().getText().toString().trim().length() != 0) {
                    no_of_sheets_in_doc = Double.parseDouble(ed_no_of_sheets_in_doc.getEditText().getText().toString().trim());

                } else {
                    ed_no_of_sheets_in_doc.setError(null);
                }

                // With no count ever entered, no_of_sheets_in_doc is 0.0, so the label shows 500.
                if (no_of_sheets_in_doc <= 15) {
                    txt_user_charges.setText("500");
                } else {
                    if (no_of_sheets_in_doc > 15) {
                        txt_user_charges.setText("1000");
                    }
                }
            }
        });

// Stamp duty watcher: total and words are blanked while the text changes and rebuilt from all
// amounts afterwards.
ed_stamp_duty.getEditText().addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_stamp_duty.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                txt_total.setText("");
                txt_in_words.setText("");
                ed_stamp_duty.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateTotal();
            }
        });

// Transfer duty watcher, same blank-then-recalculate pattern as stamp duty.
ed_tranfer_duty.getEditText().addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_tranfer_duty.setError(null);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                txt_total.setText("");
                txt_in_words.setText("");
                ed_tranfer_duty.setError(null);

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateTotal();
            }
        });

// Registration fee watcher, same blank-then-recalculate pattern.
ed_reg_fee.getEditText().addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_reg_fee.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                txt_total.setText("");
                txt_in_words.setText("");
                ed_reg_fee.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateTotal();
            }
        });

// Mutation charges watcher, same blank-then-recalculate pattern.
ed_mutation_charges.getEditText().addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_mutation_charges.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                txt_total.setText("");
                txt_in_words.setText("");
                ed_mutation_charges.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

                calculateTotal();
            }
        });

// Second watcher on the sheet field; TextView calls watchers in the order they were added, so the
// first one has already updated the user-charges label that calculateTotal reads here.
ed_no_of_sheets_in_doc.getEditText().addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_no_of_sheets_in_doc.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                txt_total.setText("");
                txt_in_words.setText("");
                ed_no_of_sheets_in_doc.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateTotal();
            }
        });

// Second watcher on the confirm field; its afterTextChanged uses confirm_mobile as refreshed by
// the earlier-registered confirm watcher, which runs first.
ed_confirm_mobile.getEditText().addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                ed_confirm_mobile.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_confirm_mobile.setError(null);
             }

            @Override
            public void afterTextChanged(Editable s) {

                if (confirm_mobile.length() == 10) {

                    if (!ed_mobile.getEditText().getText().toString().trim().equals(ed_confirm_mobile.getEditText().getText().toString().trim())) {
                        ed_confirm_mobile.setError("Mobile No. and Confirm Mobile No.s are not matched");
                    }
                }
           }
        });

// Email watcher only flags invalid text; emailid itself is read later in validate_rem, where an
// empty email is allowed.
ed_emailid.getEditText().addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_emailid.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_emailid.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

                String email = ed_emailid.getEditText().getText().toString().trim();
                if (!Utility.isValidEmail(email)) {
                    ed_emailid.setError("Please enter valid Email-ID");
                }
            }
        });

// form_sub stays at its last value when the group changes, and is "" only while no form radio has
// been checked.
rg_form_sub.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (i == R.id.rd_form_60) {
                    form_sub = "form_60";
                } else if (i == R.id.rd_form_61) {
                    form_sub = "form_61";
                }
             }
        });

// Maps the payer radios to the codes sent as paidwhom: "EX" for the executant radio, "CL" for the
// claimant radio.
rg_amount_paid_to.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rd_exec) {
                    amount_paid_to = "EX";
                } else if (i == R.id.rd_claim) {
                    amount_paid_to = "CL";
                }
             }
        });

// propIala becomes "Y" or "N"; validate_doc rejects the document step while it is still "".
rg_prop_iala.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (i == R.id.rb_yes) {
                    propIala = "Y";
                } else if (i == R.id.rb_no) {
                    propIala = "N";
                }
             }
        });

// Opens the local-body web view and finishes this activity, so everything entered so far is
// dropped.
txt_know_your_ULB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(getApplicationContext(), WebViewActivity_ULB.class));
                finish();
            }
        });

// Submission goes through registerDetails, which re-checks the step flags before posting.
btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                registerDetails();
            }
        });

// Remitter Continue: on success step 1 is marked done and the party card replaces the remitter
// card with step 2 highlighted; on failure validate_rem has already focused the field or shown an
// alert.
txt_continue_remitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean validate = validate_rem();
                if (validate == false) {
                    return;
                } else {
                    success_remitter = 1;

                    img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
                    txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
                    txt_1.setTextColor(getResources().getColor(R.color.Success3));


                    card_remitterDetails.setVisibility(View.GONE);
                    card_partyDetails.setVisibility(View.VISIBLE);
                    img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number12));
                    txt_number2.setBackgroundColor(getResources().getColor(R.color.Success3));
                    txt_2.setTextColor(getResources().getColor(R.color.Success3));
                }
            }
        });

// Party Continue: on success step 2 is marked done and the document card opens with step 3
// highlighted.
txt_continue_party.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean validate = validate_party();
                if (validate == false) {
                    return;
                } else {
                    success_party = 1;

                    img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number12));
                    txt_number2.setBackgroundColor(getResources().getColor(R.color.Success3));
                    txt_2.setTextColor(getResources().getColor(R.color.Success3));


                    card_partyDetails.setVisibility(View.GONE);
                    card_docInfo.setVisibility(View.VISIBLE);
                    img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
                    txt_number3.setBackgroundColor(getResources().getColor(R.color.Success3));
                    txt_3.setTextColor(getResources().getColor(R.color.Success3));
                }
            }
        });

// Document Continue: on success step 3 is marked done and the amount card opens; success_docInfo
// goes back to 0 if the district or nature is changed later.
txt_continue_docInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean validate = validate_doc();
                if (validate == false) {
                    return;
                } else {
                    success_docInfo = 1;

                    img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
                    txt_number3.setBackgroundColor(getResources().getColor(R.color.Success3));
                    txt_3.setTextColor(getResources().getColor(R.color.Success3));


                    card_docInfo.setVisibility(View.GONE);
                    card_amountDetails.setVisibility(View.VISIBLE);
                    img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number14));
                    txt_4.setTextColor(getResources().getColor(R.color.Success3));
                }
            }
        });

// Amount Continue: on success the amount card closes and the note and Register button are made
// visible, which is how the user reaches submission.
txt_continue_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean validate = validate_details();
                if (validate == false) {
                    return;
                } else {
                    successs_amount = 1;

                    card_amountDetails.setVisibility(View.GONE);
                    img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number14));
                    txt_4.setTextColor(getResources().getColor(R.color.Success3));
                    txt_note.setVisibility(View.VISIBLE);
                    btn_register.setVisibility(View.VISIBLE);
                }
            }
        });

// Icon 1: settingViewsOnClick first hides all cards and recolours every step from its success
// flag, then click_rem decides whether this card opens (0) or closes (1); an unfinished step is
// highlighted while open and greyed when closed.
img_number1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                settingViewsOnClick();

                if (click_rem == 0) {
                    if (success_remitter == 0) {
                        img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
                        txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
                        txt_1.setTextColor(getResources().getColor(R.color.Success3));
                    }

                    card_remitterDetails.setVisibility(View.VISIBLE);
                    click_rem = 1;
                } else {
                    if (success_remitter == 0) {
                        img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number01));
                        txt_number1.setBackgroundColor(getResources().getColor(R.color.new_grey));
                        txt_1.setTextColor(getResources().getColor(R.color.textColor));
                    }
                    card_remitterDetails.setVisibility(View.GONE);
                    click_rem = 0;
                }
            }
        });

// Icon 2 toggles the party card with the same open/close rule, using click_party and
// success_party.
img_number2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                settingViewsOnClick();
                if (click_party == 0) {
                    if (success_party == 0) {
                        img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number12));
                        txt_number2.setBackgroundColor(getResources().getColor(R.color.Success3));
                        txt_2.setTextColor(getResources().getColor(R.color.Success3));
                    }

                    card_partyDetails.setVisibility(View.VISIBLE);
                    click_party = 1;
                } else {
                    if (success_party == 0) {
                        img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number02));
                        txt_number2.setBackgroundColor(getResources().getColor(R.color.new_grey));
                        txt_2.setTextColor(getResources().getColor(R.color.textColor));
                    }

                    card_partyDetails.setVisibility(View.GONE);
                    click_party = 0;
                }
            }
        });

// Icon 3 toggles the document card with the same rule, using click_doc_info and success_docInfo.
img_number3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                settingViewsOnClick();
                if (click_doc_info == 0) {
                    if (success_docInfo == 0) {
                        img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
                        txt_number3.setBackgroundColor(getResources().getColor(R.color.Success3));
                        txt_3.setTextColor(getResources().getColor(R.color.Success3));
                    }

                    card_docInfo.setVisibility(View.VISIBLE);
                    click_doc_info = 1;
                } else {
                    if (success_docInfo == 0) {
                        img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number03));
                        txt_number3.setBackgroundColor(getResources().getColor(R.color.new_grey));
                        txt_3.setTextColor(getResources().getColor(R.color.textColor));
                    }

                    card_docInfo.setVisibility(View.GONE);
                    click_doc_info = 0;
                }
            }
        });

// Icon 4 toggles the amount card; this step has no separate number label, so only the image and
// caption change.
img_number4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                settingViewsOnClick();
                if (click_amount == 0) {
                    if (successs_amount == 0) {
                        img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number14));
                        txt_4.setTextColor(getResources().getColor(R.color.Success3));
                    }

                    card_amountDetails.setVisibility(View.VISIBLE);
                    click_amount = 1;
                } else {
                    if (successs_amount == 0) {
                        img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number04));
                        txt_4.setTextColor(getResources().getColor(R.color.textColor));
                    }

                    card_amountDetails.setVisibility(View.GONE);
                    click_amount = 0;
                }
            }
        });

// Each Cancel returns to the challan dashboard and finishes this activity, discarding the form.
txt_cancel_remitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity( new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class));
                finish();
            }
        });

txt_cancel_party.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class));
                finish();
            }
        });

txt_cancel_docInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity( new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class));
                finish();
            }
        });

txt_cancel_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity( new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class));
                finish();
            }
        });

// Restarts this same activity, which gives a fresh empty form.
txt_docReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), DocumnetRegistration.class));
                finish();
            }
        });

// Switches to the non-registration challan screen and finishes this one.
txt_nonReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), NonRegistration.class));
                finish();
            }
        });

// Switches to the franking screen and finishes this one.
txt_frank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), FrankingService.class));
                finish();
            }
        });

    }

    /**
     * Hides all four cards and repaints each step from its success flag: green for completed
     * steps, grey for the rest.
     */
    private void settingViewsOnClick() {
        card_remitterDetails.setVisibility(View.GONE);
        card_partyDetails.setVisibility(View.GONE);
        card_docInfo.setVisibility(View.GONE);
        card_amountDetails.setVisibility(View.GONE);

        if (success_remitter == 1) {
            img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
            txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_1.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number01));
            txt_number1.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_1.setTextColor(getResources().getColor(R.color.textColor));
        }

        if (success_party == 1) {
            img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number12));
            txt_number2.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_2.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number02));
            txt_number2.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_2.setTextColor(getResources().getColor(R.color.textColor));
        }

        if (success_docInfo == 1) {
            img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
            txt_number3.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_3.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number03));
            txt_number3.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_3.setTextColor(getResources().getColor(R.color.textColor));
        }

        if (successs_amount == 1) {
            img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number14));
            txt_4.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number04));
            txt_4.setTextColor(getResources().getColor(R.color.textColor));
        }
    }

    /**
     * Sums six amounts into total and shows it with its words; a field that is emptied keeps its
     * previous value instead of becoming zero, so clearing an amount does not remove it from the
     * total.
     */
    private void calculateTotal() {

        // An amount field whose text Double.parseDouble rejects, such as a lone '.', keeps its
        // previously parsed value.
        if (ed_stamp_duty.getEditText().getText().toString().trim().length() != 0) {
            stamp_duty = Utility.parseOrKeep(ed_stamp_duty.getEditText().getText().toString().trim(), stamp_duty);
         }

        if (ed_tranfer_duty.getEditText().getText().toString().trim().length() != 0) {
            tranfer_duty = Utility.parseOrKeep(ed_tranfer_duty.getEditText().getText().toString().trim(), tranfer_duty);
             }

        if (ed_reg_fee.getEditText().getText().toString().trim().length() != 0) {
            reg_fee = Utility.parseOrKeep(ed_reg_fee.getEditText().getText().toString().trim(), reg_fee);
        }

        // User charges come from the label set by the sheet-count watcher, not from user input.
        if (txt_user_charges.getText().toString().trim().length() != 0) {
            user_charges = Double.parseDouble(txt_user_charges.getText().toString().trim());

        }

        if (ed_mutation_charges.getEditText().getText().toString().trim().length() != 0) {
            mutation_charges = Utility.parseOrKeep(ed_mutation_charges.getEditText().getText().toString().trim(), mutation_charges);
        }

        // The haritha label is set to "50" in initViews, so it normally adds 50.
        if (txt_haritha_nidhi.getText().toString().trim().length() != 0) {
            haritha_nandini = Double.parseDouble(txt_haritha_nidhi.getText().toString().trim());

        }
        // Example: stamp 2000, transfer 500, fee 1000, user charges 500, mutation 1000 and the
        // fixed 50 give 5050.0.
        total = stamp_duty + tranfer_duty + reg_fee + user_charges + mutation_charges + haritha_nandini;
        System.out.println("tot_Stu"+total);
        txt_total.setText(String.valueOf(total));
        // The cast to long drops the fraction before conversion, so 5050.75 is written in words as
        // 5050.
        txt_in_words.setText(EnglishNumberToWords.convert((long) total) + " rupees only");
    }

    /**
     * Final gate before posting: all four step flags must be set, totals above 50000 need a PAN,
     * and the device must be online.
     */
    private void registerDetails() {
        if (success_remitter == 0 || success_party == 0 || success_docInfo == 0 || successs_amount == 0) {
            Utility.getAlert_Info(this,"Entered details verification failed.Please check the form");
            return;
        }

        // Reading the label back means the posted total is calculateTotal's full sum, including
        // mutation charges and the 50, and it replaces the value validate_details left in total;
        // the amount step's Continue runs calculateTotal, so the label is filled by then.
        total = Double.parseDouble(txt_total.getText().toString().trim());
        in_words = txt_in_words.getText().toString().trim();
        // Example: a total of 50000.5 with an empty PAN field is stopped here, while exactly 50000
        // passes.
        if (total > 50000 && pan_no.length() == 0) {
            Utility.getAlert_Info(this,"Total amount exceeds 50,000. So Please submit Remitter Pan No.");
            return;
        }

        // The POST task reads the instance fields directly, so nothing may change them between
        // this check and its background run.
        if (Utility.isConnectingToInternet(this)) {
            new AsyncTask_DocumentRegistration_POST().execute();
        } else {
             Utility.getAlertNetNotConneccted(this, "Internet Connection");
        }
    }

    /**
     * Remitter step: refreshes every remitter field from its input, then checks them in screen
     * order and stops at the first failure, focusing that field or showing an alert.
     */
    private boolean validate_rem() {
        name = ed_name.getEditText().getText().toString().trim();
        address = ed_address.getEditText().getText().toString().trim();
        pan_no = ed_pan_no.getEditText().getText().toString().trim();
        aadhar = ed_aadhar.getEditText().getText().toString().trim();
        mobile = ed_mobile.getEditText().getText().toString().trim();
        confirm_mobile = ed_confirm_mobile.getEditText().getText().toString().trim();
        emailid = ed_emailid.getEditText().getText().toString().trim();

        // Name length is checked on the trimmed text: 1 to 4 characters or more than 40 fail, so 5
        // to 40 pass on to the pattern check.
        if (name.length() == 0) {
            ed_name.requestFocus();
            ed_name.setError("Please enter Remitter Name");
            return false;
        } else if (name.length() > 40) {
            ed_name.requestFocus();
            ed_name.setError("Remitter Name length should not exceed 40 characters.");
            return false;
        } else if (name.length() < 5) {
            ed_name.requestFocus();
            ed_name.setError("Invalid Remitter Name [minimum 5 upto 40 Characters]");
            return false;
        }else {
            if (ed_name.getEditText().length() != 0) {
                String validate_rem_name = Utility.validPattern_General(ed_name.getEditText().getText().toString().trim());
                if (validate_rem_name.equals("not valid")) {
                    ed_name.requestFocus();
                    ed_name.setError("Name should be alphabets");
                    return false;
                }
            }
        }


        // Address gets the same shape of check with a 5 to 95 character range and the address
        // pattern.
        if (address.length() == 0) {
            ed_address.requestFocus();
            ed_address.setError("Please enter Remitter Address");
            return false;
        }else if (address.length() > 95) {
            ed_address.requestFocus();
            ed_address.setError("Remitter Address length should not exceed 95 characters.");
            return false;
        }else if (address.length() < 5) {
            ed_address.requestFocus();
            ed_address.setError("Invalid Remitter Address [minimum 5 upto 95 Characters]");
            return false;
        } else {
            if (ed_address.getEditText().length() != 0) {
                String validate_address = Utility.validPattern_Address(ed_address.getEditText().getText().toString().trim());
                if (validate_address.equals("not valid")) {
                    ed_address.requestFocus();
                    ed_address.setError("Special symbols not allowed at address filed");
                    return false;
                }
            }
        }
        // PAN is optional, but when given it must pass Utility.isValidPan.
        if (pan_no.length() != 0) {
            if (Utility.isValidPan(pan_no) == false) {
                ed_pan_no.requestFocus();
                ed_pan_no.setError("Please enter valid Pan No.");
                return false;
            }
        }


        // Aadhaar is optional, but when given it must pass Utility.validateAadharNumber.
        if (aadhar.length() != 0) {
            if (!Utility.validateAadharNumber(aadhar)) {
                ed_aadhar.requestFocus();
                ed_aadhar.setError("Please enter valid Aadhar No.");
                return false;
            }
        }


        // At least one identity proof is required: a PAN, an Aadhaar number or a checked Form
        // 60/61 radio; with all three missing the step fails with an alert.
        if (aadhar.length() == 0 && pan_no.length() == 0 && form_sub.equals("")) {
            Utility.getAlert_Info(this,"Please enter valid Pan No. OR Aadhar No. OR Form-60 OR Form-61");
            return false;
        }

        // Mobile is required and must pass the validator, and the confirm field must then match it
        // exactly after trimming.
        if (mobile.length() == 0) {
            ed_mobile.requestFocus();
            ed_mobile.setError("Please enter Remitter Mobile Number");
            return false;
        } else if (!Utility.mobileNoValidator(mobile)) {
            ed_mobile.requestFocus();
            ed_mobile.setError("Please enter valid Mobile No.");
            return false;
        }

        if (confirm_mobile.length() == 0) {
            ed_confirm_mobile.requestFocus();
            ed_confirm_mobile.setError("Please confirm Remitter Mobile Number");
            return false;
        } else if (!mobile.equals(confirm_mobile)) {
            ed_confirm_mobile.requestFocus();
            ed_confirm_mobile.setError("Mobile No. and Confirm Mobile No. are not matched");
            return false;
        }

        // Email is optional; a non-empty value must pass Utility.isValidEmail.
        if (!emailid.equals("")) {
            if (!Utility.isValidEmail(emailid)) {
                ed_emailid.requestFocus();
                ed_emailid.setError("Please enter Valid Email-ID");
                return false;
            }
        }
        return true;
    }

    /**
     * Amount step: parses every amount, with empty fields and non-numeric text counted as 0, and
     * requires a non-zero sheet count, the local-body minimum mutation charge and a payer choice.
     */
    private boolean validate_details() {
        if (!ed_stamp_duty.getEditText().getText().toString().trim().equals("")) {
            stamp_duty = Utility.parseOrKeep(ed_stamp_duty.getEditText().getText().toString().trim(), 0.0);
        } else {
            stamp_duty = 0.0;
        }
        if (!ed_tranfer_duty.getEditText().getText().toString().trim().equals("")) {
            tranfer_duty = Utility.parseOrKeep(ed_tranfer_duty.getEditText().getText().toString().trim(), 0.0);
        } else {
            tranfer_duty = 0.0;
        }

        // The sheet count uses Double.parseDouble with no fallback, unlike the amount fields.
        if (!ed_no_of_sheets_in_doc.getEditText().getText().toString().trim().equals("")) {
            no_of_sheets_in_doc = Double.parseDouble(ed_no_of_sheets_in_doc.getEditText().getText().toString().trim());
        } else {
            no_of_sheets_in_doc = 0.0;
        }
        if (!ed_mutation_charges.getEditText().getText().toString().trim().equals("")) {
            mutation_charges = Utility.parseOrKeep(ed_mutation_charges.getEditText().getText().toString().trim(), 0.0);
        } else {
            mutation_charges = 0.0;
        }
        if (!txt_haritha_nidhi.getText().toString().trim().equals("")) {
            haritha_nandini = Double.parseDouble(txt_haritha_nidhi.getText().toString().trim());
        } else {
            haritha_nandini = 0.0;
        }

        if (!ed_reg_fee.getEditText().getText().toString().trim().equals("")) {
            reg_fee = Utility.parseOrKeep(ed_reg_fee.getEditText().getText().toString().trim(), 0.0);
        } else {
            reg_fee = 0.0;
        }
        if (!txt_user_charges.getText().toString().trim().equals("")) {
            user_charges = Double.parseDouble(txt_user_charges.getText().toString().trim());
        } else {
            user_charges = 0.0;
        }

        // Second read of the same three fields; the values equal those just read, because nothing
        // changes the fields in between.
        if (ed_no_of_sheets_in_doc.getEditText().getText().toString().trim().length() != 0) {
            no_of_sheets_in_doc = Double.parseDouble(ed_no_of_sheets_in_doc.getEditText().getText().toString().trim());
        } else {
            no_of_sheets_in_doc = 0.0;
        }

        if (ed_mutation_charges.getEditText().getText().toString().trim().length() != 0) {
            mutation_charges = Utility.parseOrKeep(ed_mutation_charges.getEditText().getText().toString().trim(), 0.0);
        } else {
            mutation_charges = 0.0;
        }
        if (txt_haritha_nidhi.getText().toString().trim().length() != 0) {
            haritha_nandini = Double.parseDouble(txt_haritha_nidhi.getText().toString().trim());
        } else {
            haritha_nandini = 0.0;
        }
        // shows (and so sends, see registerDetails) the total of these amounts, empty ones as 0
        calculateTotal();
        // This sum leaves out mutation charges and the 50; registerDetails later replaces total
        // and in_words from the labels, so this value is not the one posted.
        total = stamp_duty + tranfer_duty + reg_fee + user_charges;
        in_words = EnglishNumberToWords.convert((long) total);
        in_words = in_words + " rupees only";
        // An empty sheet field was turned into 0.0 above and is rejected here too.
        if (no_of_sheets_in_doc==0){
            ed_no_of_sheets_in_doc.requestFocus();
            ed_no_of_sheets_in_doc.setError("Please enter No of Sheets greater than zero");
            return false;
        }
        // the local body type (prefix before '@') decides the minimum mutation charges
        if (selected_localBodyNameCode.split("@")[0].equals("0")) {
            if (mutation_charges<3000){
                ed_mutation_charges.setError("Mutation Charges minimum should be 3000");
                ed_mutation_charges.requestFocus();
                return false;
            }
        }
        else if (selected_localBodyNameCode.split("@")[0].equals("1")){
            if (mutation_charges<1000){
                ed_mutation_charges.setError("Mutation Charges minimum should be 1000");
                ed_mutation_charges.requestFocus();
                return false;
            }
        }
        else if (selected_localBodyNameCode.split("@")[0].equals("2")
                ){
            if (mutation_charges<1000){
                ed_mutation_charges.setError("Mutation Charges minimum should be 1000");
                ed_mutation_charges.requestFocus();
                return false;
            }
        }
        else if (selected_localBodyNameCode.split("@")[0].equals("3")){
            if (mutation_charges<1000){
                ed_mutation_charges.setError("Mutation Charges minimum should be 1000");
                ed_mutation_charges.requestFocus();
                return false;
            }
        }
        else if (selected_localBodyNameCode.split("@")[0].equals("4")){
            if (mutation_charges<800){
                ed_mutation_charges.setError("Mutation Charges minimum should be 800");
                ed_mutation_charges.requestFocus();
                return false;
            }
        }
        else if (selected_localBodyNameCode.split("@")[0].equals("5")){
            if (mutation_charges<800){
                ed_mutation_charges.setError("Mutation Charges minimum should be 800");
                ed_mutation_charges.requestFocus();
                return false;
            }
        }
        else if (selected_localBodyNameCode.split("@")[0].equals("6")){
            if (mutation_charges<0){
                ed_mutation_charges.setError("Mutation Charges minimum should be 0");
                ed_mutation_charges.requestFocus();
                return false;
            }
        }
        else if (selected_localBodyNameCode.split("@")[0].equals("7")){
            if (mutation_charges<1000){
                ed_mutation_charges.setError("Mutation Charges minimum should be 1000");
                ed_mutation_charges.requestFocus();
                return false;
            }
        }
        else if (selected_localBodyNameCode.split("@")[0].equals("8")){
            if (mutation_charges<800){
                ed_mutation_charges.setError("Mutation Charges minimum should be 800");
                ed_mutation_charges.requestFocus();
                return false;
            }
        }



        // A payer radio must be checked before the amount step can pass.
        if (amount_paid_to.length() == 0) {
            Utility.getAlertMsgSelect(this,"Amount paid for whom");
            return false;
        }
        return true;
    }

    /**
     * Party step: re-reads the executant and claimant fields and stops at the first rule broken,
     * focusing that field.
     */
    private boolean validate_party() {
        exec_name = ed_exec_name.getEditText().getText().toString().trim();
        exec_add = ed_exec_add.getEditText().getText().toString().trim();
        clm_name = ed_clm_name.getEditText().getText().toString().trim();
        clm_add = ed_clm_add.getEditText().getText().toString().trim();

        // Executant name must be 5 to 40 trimmed characters and match the general name pattern.
        if (exec_name.length() == 0) {
            ed_exec_name.requestFocus();
            ed_exec_name.setError("Please enter Executant Name");
            return false;
        } else if (exec_name.length() > 40) {
            ed_exec_name.setError("Executant Name length should not exceed 40 characters.");
            ed_exec_name.requestFocus();
            return false;
        }
        else if (exec_name.length() < 5) {
            ed_exec_name.setError("Invalid Executant Name[minimum 5 upto 40 Characters]");
            ed_exec_name.requestFocus();
            return false;

        }else  {
            String validate_exec = Utility.validPattern_General(ed_exec_name.getEditText().getText().toString().trim());
            if (validate_exec.equals("not valid")) {
                ed_exec_name.requestFocus();
                ed_exec_name.setError("Executant name should be alphabets");
                return false;
            }
        }


        // Executant address: empty or over 95 characters fails first, then the pattern, then a
        // minimum of 5 characters counted on the untrimmed field text.
        if (exec_add.length() == 0) {
            ed_exec_add.requestFocus();
            ed_exec_add.setError("Please enter Executant Address");
            return false;

        }else if (exec_add.length() > 95) {
            ed_exec_add.requestFocus();
            ed_exec_add.setError("Executant Address length should not exceed 95 characters.");
            return false;
        } else {
            String validate_exec_add = Utility.validPattern_Address(ed_exec_add.getEditText().getText().toString().trim());
            if (validate_exec_add.equals("not valid")) {
                ed_exec_add.requestFocus();
                ed_exec_add.setError("Special symbols not allowed at Executant address filed");
                return false;
            } else if (ed_exec_add.getEditText().length() < 5) {
                ed_exec_add.requestFocus();
                ed_exec_add.setError("Invalid Executant Address [minimum 5 upto 95 Characters]");
                return false;
            }
        }


        // Claimant name must be non-empty and match the pattern; its length limits are checked on
        // the untrimmed field text, with 100 as the upper bound and 5 as the lower.
        if (clm_name.length() == 0) {
            ed_clm_name.requestFocus();
            ed_clm_name.setError("Please enter Claimant Name");
            return false;
        }
        else {
            String validate_claim = Utility.validPattern_General(ed_clm_name.getEditText().getText().toString().trim());
            if (validate_claim.equals("not valid")) {
                ed_clm_name.requestFocus();
                ed_clm_name.setError("Claimant name should be alphabets");
                return false;
            }
        }

        if (ed_clm_name.getEditText().length() > 100) {
            ed_clm_name.requestFocus();
            ed_clm_name.setError("Claimant Name length should not exceed 40 characters.");
            return false;
        }
        else if (ed_clm_name.getEditText().length() < 5) {
            ed_clm_name.requestFocus();
            ed_clm_name.setError("Invalid Claimant Name[minimum 5 upto 40 Characters]");
            return false;

        }


        // Claimant address: non-empty, at least 5 characters of untrimmed text, at most 95 trimmed
        // characters, then the address pattern.
        if (clm_add.length() == 0) {
            ed_clm_add.requestFocus();
            ed_clm_add.setError("Please enter Claimant Address");
            return false;
        }
        if (ed_clm_add.getEditText().length() < 5) {
            ed_clm_add.requestFocus();
            ed_clm_add.setError("Invalid Claimant Address [minimum 5 upto 95 Characters]");
            return false;
        }
        if (clm_add.length() > 95) {
            ed_clm_add.requestFocus();
            ed_clm_add.setError("Claimant Address length should not exceed 95 characters.");
            return false;
        }
        else {
            String validate_add = Utility.validPattern_Address(ed_clm_add.getEditText().getText().toString().trim());
            if (validate_add.equals("not valid")) {
                ed_clm_add.requestFocus();
                ed_clm_add.setError("Special symbols not allowed at Claimant address field");
                return false;
            }
        }
         return true;
    }

    /**
     * Document step: each selection counts as missing when its stored value is "" or the
     * dropdown's placeholder label; the listeners ignore position 0, so a value is stored only
     * after a real entry is picked.
     */
    private boolean validate_doc() {

           if (dist_pro_situ_in.equalsIgnoreCase("Select District") || dist_pro_situ_in.equalsIgnoreCase("")) {
            spin_pro_situ_in.requestFocus();
            Utility.getAlertMsgSelect(this,"Property Situated in");
            return false;
        }


           // sroName is reset to "" when the district changes, so a new district requires picking
           // an SRO again.
           if (sroName.equalsIgnoreCase("Select SRO Name") || sroName.equalsIgnoreCase("")) {
            spin_sro_name.requestFocus();
            Utility.getAlertMsgSelect(this,"SRO Name");
            return false;
        }


        // Local body is reset with the district as well; here the error is also set on the
        // dropdown itself.
        if (localBodyName.equalsIgnoreCase("Select Local Body Name") || localBodyName.equalsIgnoreCase("")) {
            spin_local_body_name.requestFocus();
            spin_local_body_name.setError("Local Body Name");
            Utility.getAlertMsgSelect(this,"Local Body Name");
            return false;
        }

        if (propIala.equalsIgnoreCase("")) {
            Utility.getAlertMsgSelect(this,"Please select Does Property belongs to IALA or Not");

            return false;
        }

         if (doc_nature.equalsIgnoreCase("Select Document") || doc_nature.equalsIgnoreCase("")) {
            spin_doc_nature.requestFocus();
            Utility.getAlertMsgSelect(this,"Document Nature");
             return false;
        }

           // trans_type is cleared when the document nature changes, so a new nature requires a
           // new transaction type.
           if (trans_type.equalsIgnoreCase("Select") || trans_type.equalsIgnoreCase("")) {
            spin_trans_type.requestFocus();
            spin_trans_type.setError("Transaction Type");
            Utility.getAlertMsgSelect(this,"Transaction Type");
               return false;
        }

        // total holds whatever the last calculation left: the watchers' full sum, or
        // validate_details' narrower sum if that step ran; before any amount is entered it is 0.0
        // and this check passes.
        if (total > 50000 && pan_no.length() == 0) {
             Utility.getAlert_Info(this,"Total amount exceeds 50,000. So Please submit Remitter Pan No.");
            return false;
        }
      return true;
    }

    /**
     * Binds every view, fixes the haritha amount, pre-fills both mobile fields and shows the
     * service links allowed by the saved menu; onCreate calls it before registering listeners.
     */
    private void initViews() {
        txt_menu= findViewById(R.id.txt_menu);
        card_remitterDetails = (CardView) findViewById(R.id.card_remitterDetails);
        card_partyDetails = (CardView) findViewById(R.id.card_partyDetails);
        card_docInfo = (CardView) findViewById(R.id.card_docInfo);
        card_amountDetails = (CardView) findViewById(R.id.card_amountDetails);

        img_number1 = (ImageView) findViewById(R.id.img_number1);
        img_number2 = (ImageView) findViewById(R.id.img_number2);
        img_number3 = (ImageView) findViewById(R.id.img_number3);
        img_number4 = (ImageView) findViewById(R.id.img_number4);

        txt_number1 = (TextView) findViewById(R.id.txt_number1);
        txt_number2 = (TextView) findViewById(R.id.txt_number2);
        txt_number3 = (TextView) findViewById(R.id.txt_number3);

        txt_1 = (TextView) findViewById(R.id.txt_1);
        txt_2 = (TextView) findViewById(R.id.txt_2);
        txt_3 = (TextView) findViewById(R.id.txt_3);
        txt_4 = (TextView) findViewById(R.id.txt_4);
        txt_note = (TextView) findViewById(R.id.txt_note);
        txt_docReg= (TextView) findViewById(R.id.txt_docReg);
        txt_nonReg= (TextView) findViewById(R.id.txt_nonReg);
        txt_frank= (TextView) findViewById(R.id.txt_frank);
        txt_nala=(TextView) findViewById(R.id.txt_nala);
        txt_cancel_remitter = (TextView) findViewById(R.id.txt_cancel_remitter);
        txt_continue_remitter = (TextView) findViewById(R.id.txt_continue_remitter);

        txt_cancel_party = (TextView) findViewById(R.id.txt_cancel_party);
        txt_continue_party = (TextView) findViewById(R.id.txt_continue_party);

        txt_cancel_docInfo = (TextView) findViewById(R.id.txt_cancel_doc);
        txt_continue_docInfo = (TextView) findViewById(R.id.txt_continue_doc);

        txt_cancel_amount = (TextView) findViewById(R.id.txt_cancel_amount);
        txt_continue_amount = (TextView) findViewById(R.id.txt_continue_amount);

        ed_name = (TextInputLayout) findViewById(R.id.ed_name);
        ed_address = (TextInputLayout) findViewById(R.id.ed_address);
        ed_pan_no = (TextInputLayout) findViewById(R.id.ed_pan_no);
        ed_aadhar = (TextInputLayout) findViewById(R.id.ed_aadhar);
        ed_mobile = (TextInputLayout) findViewById(R.id.ed_mobile);
        ed_confirm_mobile = (TextInputLayout) findViewById(R.id.ed_confirm_mobile);
        ed_emailid = (TextInputLayout) findViewById(R.id.ed_email);

        ed_stamp_duty = (TextInputLayout) findViewById(R.id.ed_stamp_duty);
        ed_tranfer_duty = (TextInputLayout) findViewById(R.id.ed_tranfer_duty);
        ed_reg_fee = (TextInputLayout) findViewById(R.id.ed_reg_fee);
        txt_user_charges = (TextView) findViewById(R.id.txt_user_charges);

        ed_no_of_sheets_in_doc = (TextInputLayout) findViewById(R.id.ed_no_of_sheets_in_doc);
        ed_mutation_charges = (TextInputLayout) findViewById(R.id.ed_mutation_charges);
        txt_haritha_nidhi = (TextView) findViewById(R.id.txt_haritha_nidhi);
        txt_total = (TextView) findViewById(R.id.txt_total);
        txt_in_words = (TextView) findViewById(R.id.txt_in_words);

        ed_exec_name = (TextInputLayout) findViewById(R.id.ed_exec_name);
        ed_exec_add = (TextInputLayout) findViewById(R.id.ed_exec_add);
        ed_clm_name = (TextInputLayout) findViewById(R.id.ed_clm_name);
        ed_clm_add = (TextInputLayout) findViewById(R.id.ed_clm_add);

        rg_form_sub = (RadioGroup) findViewById(R.id.rg_form_sub);
        rg_amount_paid_to = (RadioGroup) findViewById(R.id.rg_amount_paid_to);
        rd_form_60 = (RadioButton) findViewById(R.id.rd_form_60);
        rd_form_61 = (RadioButton) findViewById(R.id.rd_form_61);
        rd_claim = (RadioButton) findViewById(R.id.rd_claim);
        rd_exec = (RadioButton) findViewById(R.id.rd_exec);

        txt_know_your_ULB = (TextView) findViewById(R.id.txt_know_your_ULB);

        spin_pro_situ_in = (AutoCompleteTextView) findViewById(R.id.spin_pro_situ_in);
        spin_sro_name = (AutoCompleteTextView) findViewById(R.id.spin_sro_name);
        spin_local_body_name = (AutoCompleteTextView) findViewById(R.id.spin_local_body_name);

        rg_prop_iala = (RadioGroup) findViewById(R.id.rg_prop_iala);
        rb_yes = (RadioButton) findViewById(R.id.rb_yes);
        rb_no = (RadioButton) findViewById(R.id.rb_no);

        spin_doc_nature = (AutoCompleteTextView) findViewById(R.id.spin_doc_nature);
        spin_trans_type = (AutoCompleteTextView) findViewById(R.id.spin_trans_type);

        btn_register = (Button) findViewById(R.id.btn_register);

        // Fixed amount that calculateTotal and validate_details read from this label.
        txt_haritha_nidhi.setText("50");

        // These setText calls run before onCreate adds the text watchers, so no watcher fires for
        // them; validate_rem reads the field text directly.
        ed_mobile.getEditText().setText(getSharedPreferences(
                "UserDetails", MODE_PRIVATE).getString("mobile", ""));
        ed_confirm_mobile.getEditText().setText(getSharedPreferences(
                "UserDetails", MODE_PRIVATE).getString("mobile", ""));
        // Without a saved "menu" entry the three service links keep their layout visibility.
        SharedPreferences sharedPreferencesMenu = getSharedPreferences("MenuList", MODE_PRIVATE);
        if (sharedPreferencesMenu.contains("menu")) {
            String value = sharedPreferencesMenu.getString("menu", null);
            if (Utility.showFlags == 1) {
                Log.i("menu======", "" + value);
            }
            // menulist is a List<String>
            menulist = Arrays.asList(new Gson().fromJson(value, String[].class));
            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList that can be
            // resized.
            menulist = new ArrayList<>(menulist);
            if (Utility.showFlags == 1) {
                Log.i("menulist======", "" + menulist);
            }

           // Menu ids "2.1", "2.2" and "2.3" reveal the document-registration, non-registration
           // and franking links.
           if (menulist.contains("2.1")){
                txt_docReg.setVisibility(View.VISIBLE);
            }
            if (menulist.contains("2.2")){
                txt_nonReg.setVisibility(View.VISIBLE);
            }
            if (menulist.contains("2.3")){
                txt_frank.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Back is routed to onBackPressed and marked as handled; other keys get default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to onBackPressed and marked as handled; other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The default back handling finishes this activity, and the dashboard is then started
     * explicitly.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent=new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
        startActivity(intent);
        finish();
    }

    /**
     * mypopupWindow is created in onCreate; dismissing it here stops a still-showing popup from
     * outliving the activity window.
     */
    @Override
    protected void onDestroy() {
        if (mypopupWindow.isShowing()) {
            mypopupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Posts the completed form and, on a reply the code accepts, stores the challan numbers and
     * opens the web view; responseCode and transNO carry the outcome from doInBackground to
     * onPostExecute.
     */
    private class AsyncTask_DocumentRegistration_POST extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private int responseCode = 0;
        private String transNO="";

        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled, so the user waits until the request ends.
            progressDialog = new ProgressDialog(DocumnetRegistration.this);
            progressDialog.setMessage("Please wait while Registering Details..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection conn = null;
            try {
                String usrPass = "YOUR_USERNAME" + ":" + "YOUR_PASSWORD";
                // Credentials are Base64-encoded and sent as a Basic value in the header named
                // "autho" set below.
                String authStringEnc = Base64.encodeToString(usrPass.getBytes(), Base64.NO_CLOSE);

                URL url = new URL(Utility.urlDocReg_POST);
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                conn.setRequestProperty("autho", "Basic " + authStringEnc);

                JSONObject jsonObject=new JSONObject();
                jsonObject.put("remittername", name);
                jsonObject.put("remitteraddress", address);
                jsonObject.put("remitterpanno", pan_no);
                // The field itself is changed, so after one attempt form_sub stays "none" for the
                // rest of this activity's life.
                if (form_sub.equals("")){
                    form_sub="none";
                }
                jsonObject.put("submitted", form_sub);
                jsonObject.put("remitteraadharno", aadhar);
                jsonObject.put("remittermobileno", mobile);
                jsonObject.put("confirmmobileno", confirm_mobile);
                jsonObject.put("remitteremailid", emailid);
                jsonObject.put("srocode", selected_sroCode);
                // The suffix after '@' is sent; a key without '@' throws here, the catch below
                // leaves responseCode at 0 and the user sees the generic retry alert.
                jsonObject.put("localbodycode", selected_localBodyNameCode.split("@")[1]);
                jsonObject.put("propIALA", propIala);
                // Amounts go out as JSON numbers taken from the double fields, as last set by
                // calculateTotal, validate_details and registerDetails.
                jsonObject.put("noofsheetsindoc", no_of_sheets_in_doc);
                jsonObject.put("mutationcharges", mutation_charges);
                jsonObject.put("harithanidhi", haritha_nandini);
                jsonObject.put("stampduty", stamp_duty);
                jsonObject.put("transferduty", tranfer_duty);
                jsonObject.put("registrationfees", reg_fee);
                jsonObject.put("usercharges", user_charges);
                jsonObject.put("total", total);
                jsonObject.put("wordrupees", in_words);
                jsonObject.put("paidwhom", amount_paid_to);
                jsonObject.put("executantname", exec_name);
                jsonObject.put("executantaddress", exec_add);
                jsonObject.put("claimantname", clm_name);
                jsonObject.put("claimantaddress", clm_add);
                jsonObject.put("district", select_dist_code);
                jsonObject.put("minoreCode", selected_doc_natute_code);
                // Combines the major code with the type text, so major code 5 and type text T give
                // "5|T".
                jsonObject.put("majorCode", selected_transtype_code_maj+"|"+trans_type);
                jsonObject.put("imeino", imeino);
                jsonObject.put("user_mobile", dbmobile);
                String input = jsonObject.toString();
                if (Utility.showFlags == 1) {
                    System.out.println("input  :" + input);
                }

                // Output must be enabled before getOutputStream is called, or HttpURLConnection
                // refuses to open the request body.
                conn.setDoOutput(true);
                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                // writeBytes keeps only the low byte of each char, so the JSON is sent as
                // single-byte characters.
                wr.writeBytes(input);
                wr.flush();
                wr.close();
                // getResponseCode completes the request; an I/O failure here is caught below and
                // leaves responseCode at 0.
                responseCode = conn.getResponseCode();
                // Only HTTP 201 counts as success. Any other code throws here and is swallowed by
                // the catch below, so transNO stays "" and onPostExecute reports it by responseCode.
                if (responseCode !=  HttpURLConnection.HTTP_CREATED) {
                    throw new RuntimeException("Failed : HTTP error code:"
                            + responseCode);
                }
                System.out.println("responseCode Status:" + responseCode);
                BufferedReader br = new BufferedReader(new InputStreamReader(
                        (conn.getInputStream()))
                );

                StringBuffer sb = new StringBuffer();
                String output;
                // readLine drops line breaks, so a multi-line body is joined into one string
                // before the '||' split.
                while ((output = br.readLine()) != null) {
                    sb.append(output);
                }
                transNO = sb.toString();

                System.out.println("responseCode==1:" + transNO);
                br.close();

                conn.disconnect();
                progressDialog.dismiss();
            } catch (Exception e) {
                if (Utility.showFlags == 1) {
                    Log.i("ERRRORRYUUI", e.toString());
                }
                progressDialog.dismiss();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }

            // Nothing is returned; onPostExecute reads responseCode and transNO, which AsyncTask
            // makes visible to the main thread after this method ends.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                System.out.println("responseCod==2:" + transNO);
                // Every non-201 outcome, including a failed connection with responseCode still 0,
                // gets the same retry alert.
                if (responseCode != HttpURLConnection.HTTP_CREATED) {
                    Utility.getAlertMsg_not_avail(DocumnetRegistration.this, "Something went wrong..Please try again");
                    return;
                }

                // response format: status||challanNo||referenceNo
                String[] testing=String.valueOf(transNO).split(Pattern.quote("||"));
                // A short 201 reply makes testing[1] or testing[2] throw. The exception lands in
                // the catch below, which shows only the generic toast.
                String response=testing[0];
                String challanNo=testing[1];
                String refNo=testing[2];
                // Any status other than the three checked below is taken as success; "NIC201"
                // shows the second reply field as the alert text.
                if (response.equals("NIC201")) {

                    Utility.getAlertMsg_not_avail(DocumnetRegistration.this, challanNo);
                }

                else if (response.equals("NIC202") || response.equals("NIC203")) {
                    Utility.getAlertMsg_not_avail(DocumnetRegistration.this, "Technical Issue....");
                    return;
                }

                else if (response.equals("FAIL")){
                    Utility.getAlertMsg_not_avail(DocumnetRegistration.this, "Something went wrong..Please try again");

                }

                else {
                     // commit writes synchronously, so the challan number, reference number and
                     // type "DOC" are stored before the web view starts.
                     SharedPreferences.Editor editor = getSharedPreferences("response-eChallan", MODE_PRIVATE).edit();
                    editor.putString("challanNo", challanNo);
                    editor.putString("referanceNo", refNo);
                    editor.putString("eChallanType", "DOC");
                    editor.commit();
                    Intent intent=new Intent(getApplicationContext(),WebViewActivity.class);
                    startActivity(intent);
                    finish();
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Fetches SROs for the chosen district; the reply is either a JSON array of key/value objects
     * or an error text whose prefix before ':' names an exception class.
     */
    public class Get_SRONameList extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String response_sroList;

        protected void onPreExecute() {
            progressDialog = new ProgressDialog(DocumnetRegistration.this);
            progressDialog.setMessage("Loading..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Any exception leaves response_sroList null, which onPostExecute turns into the
                // generic toast.
                response_sroList = WsUtility.executePostHttps(Utility.url_eChallan_SROList+select_dist_code.split("\\|")[1], "", "POST");
                if (Utility.showFlags == 1) {
                    Log.i("response after url", "" + response_sroList);
                }

            } catch (Exception e) {
                progressDialog.dismiss();
                if (Utility.showFlags == 1) {
                    Log.i("ERRRORRYUUI", e.toString());
                }

            }
            // The dialog is also dismissed in onPostExecute, guarded by isShowing.
            progressDialog.dismiss();
            return null;
        }

        protected void onPostExecute(String unused) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                // A JSON reply also splits at its first ':', so "[{"key":"1",..." gives the prefix
                // "[{"key"", which matches no exception name and falls through to parsing.
                String[] message = response_sroList.split(":");
                String part1 = message[0];
                if (Utility.showFlags == 1) {
                    Log.i("part1==", "" + part1);
                }

                if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(getApplicationContext(), "Technical Issue..Please try after some time");
                    return;
                } else if (part1.equalsIgnoreCase("java.net.UnknownHostException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(getApplicationContext(),"Technical Issue..Please try after some time");

                    return;
                } else if (part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(getApplicationContext(), "Technical Issue..Please try after some time");
                    return;
                } else if (part1.equalsIgnoreCase("java.net.ConnectException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(getApplicationContext(), "Your network strength is weak, Please check it..");

                    return;
                } else if (part1.equalsIgnoreCase("java.net.SocketTimeoutException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(getApplicationContext(),"Your network strength is weak, Please check it..");

                    return;
                } else if (part1.equalsIgnoreCase("java.net.SocketException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(getApplicationContext(), "Your network strength is weak, Please check it..");

                    return;
                } else {
                    try {
                        // An HTML error page begins with a DOCTYPE whose text before "-//" matches
                        // this prefix, and the method then returns without any message.
                        String[] doctypeParts = part1.split("-//");
                        String part2 = doctypeParts[0];
                        if (part2.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
                            return;
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
                return;
            }


            try {
                // Lists are rebuilt with the placeholder at index 0 so that a dropdown position
                // equals a list index.
                list_sroname = new ArrayList<>();
                list_sroname_code = new ArrayList<>();
                list_sroname_code.add(0);
                list_sroname.add("Select");
                JSONArray jsonarray = new JSONArray(response_sroList);
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    if (Utility.showFlags == 1) {
                        Log.i("jsonarray.length()", ""+jsonarray.length());
                    }
                    if (jsonarray.length() > 0) {
                        // Keys are parsed as integers; a non-numeric key throws, the empty catch
                        // below drops the failure and the previous adapter stays on the dropdown.
                        list_sroname_code.add(Integer.parseInt(jsonobject.getString("key")));
                        list_sroname.add(jsonobject.getString("value"));
                    }
                }

                ArrayAdapter arrayAdapter_sroList = new ArrayAdapter(getApplicationContext(), R.layout.spinner_text, list_sroname);
                spin_sro_name.setAdapter(arrayAdapter_sroList);

            } catch (Exception e) {
            }


        }
    }

    /**
     * Fetches local bodies for the chosen SRO code, using the same reply checks as the SRO task.
     */
    public class Get_LocalBodyNameList extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String response_sroList;

        protected void onPreExecute() {
            progressDialog = new ProgressDialog(DocumnetRegistration.this);
            progressDialog.setMessage("Loading..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                response_sroList = WsUtility.executePostHttps(Utility.url_eChallan_LocalBodyList+selected_sroCode, "", "POST");

                if (Utility.showFlags == 1) {
                    Log.i("response after url", "" + response_sroList);
                }

            } catch (Exception e) {
                progressDialog.dismiss();
                if (Utility.showFlags == 1) {
                    Log.i("ERRRORRYUUI", e.toString());
                }

            }
            progressDialog.dismiss();
            return null;
        }

        protected void onPostExecute(String unused) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                String[] message = response_sroList.split(":");
                String part1 = message[0];
                if (Utility.showFlags == 1) {
                    Log.i("part1==", "" + part1);
                }

                if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(getApplicationContext(), "Technical Issue..Please try after some time");
                    return;
                } else if (part1.equalsIgnoreCase("java.net.UnknownHostException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(getApplicationContext(),"Technical Issue..Please try after some time");

                    return;
                } else if (part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(getApplicationContext(), "Technical Issue..Please try after some time");
                    return;
                } else if (part1.equalsIgnoreCase("java.net.ConnectException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(getApplicationContext(), "Your network strength is weak, Please check it..");

                    return;
                } else if (part1.equalsIgnoreCase("java.net.SocketTimeoutException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(getApplicationContext(),"Your network strength is weak, Please check it..");

                    return;
                } else if (part1.equalsIgnoreCase("java.net.SocketException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(getApplicationContext(), "Your network strength is weak, Please check it..");

                    return;
                } else {
                    try {
                        String[] doctypeParts = part1.split("-//");
                        String part2 = doctypeParts[0];
                        if (part2.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
                            return;
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
                return;
            }

             try {
                list_local_body_name = new ArrayList<>();
                list_local_body_name_code = new ArrayList<>();
                // Keys stay strings here because they carry the "prefix@code" form used by
                // validate_details and the POST task.
                list_local_body_name_code.add("0");
                list_local_body_name.add("Select");
                JSONArray jsonarray = new JSONArray(response_sroList);
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    if (Utility.showFlags == 1) {
                        Log.i("jsonarray.length()", ""+jsonarray.length());
                    }
                    if (jsonarray.length() > 0) {
                        list_local_body_name_code.add(jsonobject.getString("key"));
                        list_local_body_name.add(jsonobject.getString("value"));
                    }
                }

                ArrayAdapter arrayAdapter_sroList = new ArrayAdapter(getApplicationContext(), R.layout.spinner_text, list_local_body_name);
                spin_local_body_name.setAdapter(arrayAdapter_sroList);

            } catch (Exception e) {
            }
        }
    }

    /**
     * Loads document natures from the local database into list_doc_id and list_doc_name, with the
     * placeholder "Select Document" first.
     */
    public class Get_Doc_Nature_Info extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;

        protected void onPreExecute() {
            progressDialog = new ProgressDialog(DocumnetRegistration.this);
            progressDialog.setMessage("Loading..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // Assigns the shared cur field, which onPostExecute tests for null.
                cur = db.getAll_DocumentNatures();
                if (Utility.showFlags == 1) {
                    Log.i("cursorcount", "" + cur.getCount());
                }
                list_doc_id = new ArrayList<>();
                list_doc_name = new ArrayList<>();
                list_doc_id.add(0);
                list_doc_name.add("Select Document");
                if (cur.getCount() > 0) {
                    if (cur.moveToFirst()) {
                        do {
                            // getColumnIndex of getColumnName(0) is column 0 again: the id comes
                            // from the first column and the name from the second.
                            list_doc_id.add(cur.getInt(cur.getColumnIndex(cur.getColumnName(0))));
                            list_doc_name.add(cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim());
                        }
                        while (cur.moveToNext());
                    }
                }
                cur.close();

            } catch (Exception e) {
                progressDialog.dismiss();
                if (Utility.showFlags == 1) {
                    Log.i("ERRRORRYUUI", e.toString());
                }

            }
            progressDialog.dismiss();
            return null;
        }

        protected void onPostExecute(String unused) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                // The null test is on the shared cursor field, which the login read in onCreate
                // has already assigned.
                if (cur != null) {
                    ArrayAdapter arrayAdapter_docNature = new ArrayAdapter(getApplicationContext(), R.layout.spinner_text, list_doc_name);
                    spin_doc_nature.setAdapter(arrayAdapter_docNature);
                } else {
                    Toast.makeText(getApplicationContext(), "No records found...", Toast.LENGTH_LONG).show();
                }
            } catch (NullPointerException e) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Database not created...", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads districts from the local database; ids stay strings because they carry the
     * '|'-separated form split by the district listener and the SRO task.
     */
    public class Get_Dist_Info extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;

        protected void onPreExecute() {
            progressDialog = new ProgressDialog(DocumnetRegistration.this);
            progressDialog.setMessage("Loading..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                cur = db.getAll_Districts_eChallans();
                if (Utility.showFlags == 1) {
                    Log.i("cursorcount", "" + cur.getCount());
                }
                list_dist_id = new ArrayList<>();
                list_dist_name = new ArrayList<>();
                list_dist_id.add("0");
                list_dist_name.add("Select District");
                if (cur.getCount() > 0) {
                    if (cur.moveToFirst()) {
                        do {
                            list_dist_id.add(cur.getString(cur.getColumnIndex(cur.getColumnName(0))).trim());
                            list_dist_name.add(cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim());
                         }
                        while (cur.moveToNext());
                    }
                }
                cur.close();

            } catch (Exception e) {
                progressDialog.dismiss();
                if (Utility.showFlags == 1) {
                    Log.i("ERRRORRYUUI", e.toString());
                }

            }
            progressDialog.dismiss();
            return null;
        }

        protected void onPostExecute(String unused) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                if (cur != null) {
                    ArrayAdapter arrayAdapter_district = new ArrayAdapter(getApplicationContext(), R.layout.spinner_text, list_dist_name);
                    spin_pro_situ_in.setAdapter(arrayAdapter_district);
                } else {
                    Toast.makeText(getApplicationContext(), "No records found...", Toast.LENGTH_LONG).show();
                }
            } catch (NullPointerException e) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Database not created...", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads transaction types for the selected document nature; the query also receives the fixed
     * argument "00".
     */
    public class Get_Trans_Info extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;

        protected void onPreExecute() {
            progressDialog = new ProgressDialog(DocumnetRegistration.this);
            progressDialog.setMessage("Loading..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {

                cur = db.getAll_TransType(selected_doc_natute_code,"00");
                if (Utility.showFlags == 1) {
                    Log.i("cursorcountn transtype", "" + cur.getCount());
                }
                list_trans_id_major = new ArrayList<>();
                list_trans_id_mini = new ArrayList<>();
                list_trans_name = new ArrayList<>();
                list_trans_id_major.add(0);
                list_trans_id_mini.add(0);
                list_trans_name.add("Select");
                if (cur.getCount() > 0) {
                    if (cur.moveToFirst()) {
                        do {
                            // Column order in this query: 0 is the type name, 1 the minor code, 2
                            // the major code.
                            list_trans_id_major.add(cur.getInt(cur.getColumnIndex(cur.getColumnName(2))));
                            list_trans_id_mini.add(cur.getInt(cur.getColumnIndex(cur.getColumnName(1))));
                            list_trans_name.add(cur.getString(cur.getColumnIndex(cur.getColumnName(0))));

                        }
                        while (cur.moveToNext());
                    }
                }
                cur.close();
            } catch (Exception e) {
                progressDialog.dismiss();
                if (Utility.showFlags == 1) {
                    Log.i("ERRRORRYUUI", e.toString());
                }

            }
            progressDialog.dismiss();
            return null;
        }

        protected void onPostExecute(String unused) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                if (cur != null) {

                    ArrayAdapter arrayAdapter_transType = new ArrayAdapter(getApplicationContext(), R.layout.spinner_text, list_trans_name);
                    spin_trans_type.setAdapter(arrayAdapter_transType);
                } else {
                    Toast.makeText(getApplicationContext(), "No records found...", Toast.LENGTH_LONG).show();
                }
            } catch (NullPointerException e) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Database not created...", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds the focusable dropdown menu of navigation links; onCreate must call it before the
     * menu text can be tapped and before onDestroy reads mypopupWindow.
     */
    private void setPopUpWindow() {

        // initialize a pop up window type
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        // inflate the custom popup layout
        View inflatedView = inflater.inflate(R.layout.custom_menu, null,false);
        LinearLayoutCompat linear_Close = inflatedView.findViewById(R.id.linear_Close);
        LinearLayoutCompat linear_home = inflatedView.findViewById(R.id.linear_home);

        TextView txt_logout = inflatedView.findViewById(R.id.txt_logout);
        TextView txt_menu_hmr = inflatedView.findViewById(R.id.txt_menu_hmr);
        TextView txt_menu_estamps = inflatedView.findViewById(R.id.txt_menu_estamps);
        TextView txt_menu_estampsDetails = inflatedView.findViewById(R.id.txt_menu_estampsDetails);
        TextView txt_menu_dashboard = inflatedView.findViewById(R.id.txt_menu_dashboard);

        linear_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             mypopupWindow.dismiss();

            }
        });
        linear_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });
        // Sign-out is delegated to Utility.callSignOutCustomAlert, which receives Login as the
        // screen to open.
        txt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_logout.setTextColor(getResources().getColor(R.color.textColor));
                Utility.callSignOutCustomAlert(DocumnetRegistration.this,Login.class);
             }
        });
        txt_menu_hmr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_menu_hmr.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_hmr.setTextColor(getResources().getColor(R.color.color_white));
                startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
                finish();
            }
        });


        txt_menu_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_menu_dashboard.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_dashboard.setTextColor(getResources().getColor(R.color.color_white));
                startActivity(new Intent(getApplicationContext(), Dashboard.class));
                finish();
            }
        });
        txt_menu_estamps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_menu_estamps.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estamps.setTextColor(getResources().getColor(R.color.color_white));
                startActivity(new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class));
                finish();
            }
        });


        txt_menu_estampsDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_menu_estampsDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estampsDetails.setTextColor(getResources().getColor(R.color.color_white));
                startActivity(new Intent(getApplicationContext(), eChallanStatus.class));
                finish();
            }
        });



        // create the popup window
        mypopupWindow = new PopupWindow(inflatedView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
     }
    /**
     * The toolbar Up arrow behaves like Back: it opens the challan dashboard and finishes this
     * activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent=new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
                startActivity(intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
