/*
 * Runs a four-step form that collects remitter, stamp-vendor party, amount and stamp-category
 * details, then posts them as one JSON request to a remote endpoint. On start, the district list
 * comes from the local database, and picking a district fetches that district's office list over
 * HTTP. Each step's continue button validates its card, sets a success flag and opens the next
 * card in the order remitter, party, amount, category; the category step's button reveals the
 * register button. The form values live in activity fields shared by the text watchers, the
 * validators and the background tasks, and registerDetails re-runs every validator so those fields
 * hold the current input before the request is built. A successful reply is split into status,
 * challan number and reference number, the numbers are saved to shared preferences and the web
 * view activity is started.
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import org.ts.nic.card.utilities.EnglishNumberToWords;
import org.ts.nic.card.utilities.Utility;

public class StampVendor extends AppCompatActivity {
    /**
     * Reused for two queries: the login lookup in onCreate and the district query in
     * Get_Dist_Info. Get_Dist_Info's onPostExecute also tests this field for null to decide
     * whether to bind the district picker.
     */
    Cursor cur;
    /**
     * Opened in onCreate before any query, so the login lookup and the district task can use it.
     */
    DataBase db;

    /**
     * Built once by setPopUpWindow and shown from the menu text view; onDestroy dismisses it if it
     * is still showing.
     */
    PopupWindow mypopupWindow;
    Toolbar mToolbar;
    private TextView toolbar_title;
    /**
     * Menu codes decoded from the MenuList preference in initViews; the codes "2.5" and "2.6"
     * decide which of the two form-switch links become visible.
     */
    List<String> menulist;
    private TextView txt_menu;
    /**
     * The four step cards. The continue buttons hide the current card and show the next, and
     * header taps hide all four through settingViewsOnClick before showing one.
     */
    private CardView card_remitterDetails,card_partyDetails,card_docInfo,card_amountDetails;
    /**
     * Step header widgets: the number11 to number14 drawables with the Success3 colour mark a step
     * that is open or done, and the number01 to number04 drawables with new_grey and textColor
     * mark the rest.
     */
    private ImageView img_number1,img_number2,img_number3,img_number4;
    private TextView txt_number1,txt_number2,txt_number3,txt_1,txt_2,txt_3,txt_4;
    private TextView txt_note,txt_docReg,txt_nonReg;
    private  TextView txt_cancel_remitter,txt_continue_remitter;
    private  TextView txt_cancel_party,txt_continue_party;
    private  TextView txt_cancel_docInfo,txt_continue_docInfo;
    private  TextView txt_cancel_amount,txt_continue_amount;
    private Button btn_register;
    private TextInputLayout ed_name,ed_address,ed_pan_no,ed_aadhar,ed_mobile,ed_confirm_mobile,ed_amount;
    private TextInputLayout ed_name_for_whom,ed_address1,ed_address2,ed_mobile_for_whom,ed_license_num,ed_renewal_num;
    private TextView txt_total,txt_in_words;
    /**
     * Toggle state for each header tap: 0 means the next tap opens that card and 1 means it closes
     * it. The continue buttons do not change these values, so the toggle only tracks header taps.
     */
    private int click_rem=0,click_party=0,click_doc_info=0,click_amount=0;
    /**
     * Each is set to 1 only by its step's continue button after that step's validator passes, and
     * nothing in this class sets it back to 0. registerDetails requires all four, and
     * settingViewsOnClick paints each header from its flag.
     */
    private int success_remitter=0,success_party=0,success_docInfo=0,successs_amount=0;

    /**
     * Dropdown pickers whose item positions index into the matching id and name lists below; in
     * each of those lists index 0 is the placeholder entry.
     */
    private AutoCompleteTextView spin_category_of_stamp,spin_district,spin_sro_name;

    /**
     * Values sent in the registration request. Watchers and the validate_Card methods both write
     * them, and the validators re-read every field from its view, so the request carries what the
     * last validator run read.
     */
    private String name="",address="",pan_no="",aadhar= "",mobile="",confirm_mobile="",in_words="";
    private String name_for_whom="",address1="",address2= "",mobile_for_whom="";
    private String license_num="",renewal_num="",select_category_code="",category="";
    /**
     * selected_dist_code holds the id from the local district table; the office fetch sends only
     * the part after its first "|", while the registration request sends it whole. dbmobile is
     * filled from column 1 of the login table in onCreate.
     */
    private String district="",selected_dist_code="",sro_name="",selected_sro_code="",imeino="",dbmobile="";
    private String email="";
    /**
     * Both are set together: the amount watcher and validate_Card2 each copy amount into total, so
     * the two values sent in the request match.
     */
    private double amount=0.0,total=0.0;
    /**
     * Last chosen position in each picker; 0 is the placeholder, which the item listeners skip.
     */
    private int spin_category_pstn=0,spin_dist_pstn=0,spin_sro_name_pstn=0;
    /**
     * Parallel lists: the same index gives an entry's code and its label. The category lists are
     * fixed in initViews, the district lists are filled by Get_Dist_Info, and the office lists are
     * reset by the district listener and filled by Get_SRO_Info.
     */
    private ArrayList<String> list_cat_id,list_cat_name,list_dist_id,list_dist_name,list_Sro_id,list_sro_name;

    /**
     * Opens the database, binds views, opens the first step, wires every listener, reads the
     * logged-in mobile and starts the district load. The database must be open and initViews must
     * have bound the views before anything below, since every listener and the district task use
     * both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_stamp_vendor);
        db = new DataBase(getApplicationContext());
        db.openDB();
        initViews();
        // The remitter card starts open with its header already in the success colour, the same
        // look a header tap gives an open step.
        card_remitterDetails.setVisibility(View.VISIBLE);
        img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
        txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
        txt_1.setTextColor(getResources().getColor(R.color.Success3));

        mToolbar  =(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Shows the up arrow, whose tap reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title .setText(getResources().getString(R.string.online_stamp));
        // The popup has to exist before the menu listener below can show it.
        setPopUpWindow();
        txt_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Anchors the popup under the tapped menu text, shifted 153 pixels to the left,
                // then sets its width to wrap content and its height to match the parent.
                mypopupWindow.showAsDropDown(view,-153, 0);
                mypopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                mypopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            }
        });
        // Step 1 continue: validate_Card1 must pass first; then the remitter flag is set, its card
        // closes and the party card opens with its header in the success colour.
        txt_continue_remitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!validate_Card1()){
                    return;
                }
                // The flag is set before any view changes; registerDetails and settingViewsOnClick
                // read it later.
                success_remitter=1;
                img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
                txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
                txt_1.setTextColor(getResources().getColor(R.color.Success3));
                card_remitterDetails.setVisibility(View.GONE);
                card_partyDetails.setVisibility(View.VISIBLE);
                img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number12));
                txt_number2.setBackgroundColor(getResources().getColor(R.color.Success3));
                txt_2.setTextColor(getResources().getColor(R.color.Success3));
            }
        });
        // Step 2 continue: the party card is checked by validate_Card3, and on success the amount
        // card opens next, not the document-info card.
        txt_continue_party.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!validate_Card3()){
                    return;
                }
                success_party=1;
                img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number12));
                txt_number2.setBackgroundColor(getResources().getColor(R.color.Success3));
                txt_2.setTextColor(getResources().getColor(R.color.Success3));
                card_partyDetails.setVisibility(View.GONE);
                card_amountDetails.setVisibility(View.VISIBLE);
                img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
                txt_number3.setBackgroundColor(getResources().getColor(R.color.Success3));
                txt_3.setTextColor(getResources().getColor(R.color.Success3));
            }
        });
        // Last step: after the category check the card closes and the note and register button
        // appear; no further card opens.
        txt_continue_docInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!validate_Card4()){
                    return;
                }
                    success_docInfo=1;
                    card_docInfo.setVisibility(View.GONE);
                    img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number14));
                    txt_4.setTextColor(getResources().getColor(R.color.Success3));
                    txt_note.setVisibility(View.VISIBLE);
                    btn_register.setVisibility(View.VISIBLE);
            }
        });
        // Step 3 continue: validate_Card2 checks the amount. Its PAN rule reads pan_no as
        // validate_Card1 or the PAN watcher last left it. On success the category card opens.
        txt_continue_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!validate_Card2()){
                    return;
                }
                successs_amount=1;
                img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
                txt_number3.setBackgroundColor(getResources().getColor(R.color.Success3));
                txt_3.setTextColor(getResources().getColor(R.color.Success3));
                card_amountDetails.setVisibility(View.GONE);
                card_docInfo.setVisibility(View.VISIBLE);
                img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number14));
                txt_4.setTextColor(getResources().getColor(R.color.Success3));

            }
        });
        // Header taps: each one first hides every card and repaints all headers from the success
        // flags, then toggles its own card by its click flag. A step whose flag is 0 turns grey
        // again when its card is closed, while a finished step keeps its success colour.
        img_number1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingViewsOnClick();
                // Example: with click_rem at 0 the tap opens the card and sets it to 1; the next
                // tap closes the card and sets it back to 0.
                if (click_rem==0){
                    if (success_remitter==0) {
                        img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
                        txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
                        txt_1.setTextColor(getResources().getColor(R.color.Success3));
                    }
                    card_remitterDetails.setVisibility(View.VISIBLE);
                    click_rem=1;
                }else{
                    if (success_remitter==0) {
                        img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number01));
                        txt_number1.setBackgroundColor(getResources().getColor(R.color.new_grey));
                        txt_1.setTextColor(getResources().getColor(R.color.textColor));
                    }
                    card_remitterDetails.setVisibility(View.GONE);
                    click_rem=0;
                }
            }
        });
        // Same toggle as step 1, for the party card, using click_party and success_party.
        img_number2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingViewsOnClick();
                if (click_party==0){
                    if (success_party==0){
                        img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number12));
                        txt_number2.setBackgroundColor(getResources().getColor(R.color.Success3));
                        txt_2.setTextColor(getResources().getColor(R.color.Success3));
                    }
                    card_partyDetails.setVisibility(View.VISIBLE);
                    click_party=1;
                }else {
                    if (success_party==0){
                        img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number02));
                        txt_number2.setBackgroundColor(getResources().getColor(R.color.new_grey));
                        txt_2.setTextColor(getResources().getColor(R.color.textColor));
                    }
                    card_partyDetails.setVisibility(View.GONE);
                    click_party=0;
                }
            }
        });
        // Same toggle for the amount card, using click_amount and successs_amount.
        img_number3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingViewsOnClick();
                if (click_amount==0){
                    if (successs_amount==0){
                        img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
                        txt_number3.setBackgroundColor(getResources().getColor(R.color.Success3));
                        txt_3.setTextColor(getResources().getColor(R.color.Success3));
                    }
                    card_amountDetails.setVisibility(View.VISIBLE);
                    click_amount=1;
                }else {
                    if (successs_amount==0){
                        img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number03));
                        txt_number3.setBackgroundColor(getResources().getColor(R.color.new_grey));
                        txt_3.setTextColor(getResources().getColor(R.color.textColor));
                    }
                    card_amountDetails.setVisibility(View.GONE);
                    click_amount=0;
                }
            }
        });
        // Step 4 has no txt_number view, so only its drawable and the txt_4 colour change.
        img_number4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingViewsOnClick();
                if (click_doc_info==0){
                    if (success_docInfo==0) {
                        img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number14));
                        txt_4.setTextColor(getResources().getColor(R.color.Success3));
                    }
                    card_docInfo.setVisibility(View.VISIBLE);
                    click_doc_info=1;
                }else{
                    if (success_docInfo==0) {
                        img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number04));
                        txt_4.setTextColor(getResources().getColor(R.color.textColor));
                    }
                    card_docInfo.setVisibility(View.GONE);
                    click_doc_info=0;
                }

            }
        });
        // Each of the four cancel links drops the form, returns to the online e-challan dashboard
        // and finishes this activity.
        txt_cancel_remitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),NewDashboard_OnlineeChallanPayment.class);
                startActivity(intent);
              finish();
            }
        });
        txt_cancel_party.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),NewDashboard_OnlineeChallanPayment.class);
                startActivity(intent);
                finish();
            }
        });
        txt_cancel_docInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),NewDashboard_OnlineeChallanPayment.class);
                startActivity(intent);
                finish();
            }
        });
        txt_cancel_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),NewDashboard_OnlineeChallanPayment.class);
                startActivity(intent);
                finish();
            }
        });
        // Starts this same activity again and finishes the current one, which gives an empty form;
        // initViews shows this link only when the menu codes include "2.5".
        txt_docReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),StampVendor.class);
                startActivity(intent);
                finish();
            }
        });
        // Switches to the franking form; initViews shows this link only when the menu codes
        // include "2.6".
        txt_nonReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),FrankingService.class);
                startActivity(intent);
                finish();
            }
        });
        // Picking a district stores its code and name, clears any office already chosen and starts
        // the office fetch for that district. Position 0, the placeholder, does nothing, so the
        // earlier district code stays in place.
        spin_district.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                spin_dist_pstn=i;
                if(spin_dist_pstn>0) {
                    selected_dist_code = list_dist_id.get(spin_dist_pstn).trim();
                    district = list_dist_name.get(spin_dist_pstn).trim();
                    // Debug logging here and elsewhere runs only when Utility.showFlags is 1.
                    if (Utility.showFlags == 1) {
                        Log.i("district===", "" + district);
                        Log.i("selected_dist_code===", "" + selected_dist_code);
                    }
                    // Both office lists are rebuilt with the placeholder at index 0 before each
                    // fetch. This keeps offices from an earlier district out of the new list and
                    // keeps position 0 as "Select SRO".
                    list_Sro_id = new ArrayList<>();
                    list_sro_name = new ArrayList<>();
                    list_Sro_id.add("0");
                    list_sro_name.add("Select SRO");
                    spin_sro_name.setText("");
                    selected_sro_code = "";
                    sro_name = "";
                    // Without a connection only an alert is shown and no office fetch starts.
                    if (Utility.isConnectingToInternet(getApplicationContext())) {
                        new Get_SRO_Info().execute();
                    } else {
                        Utility.getAlertNetNotConneccted(StampVendor.this, "Internet Connection");
                    }
                }
            }
        });
        spin_sro_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                spin_sro_name_pstn = i;
                // Position 0 is the "Select SRO" placeholder, and selecting it leaves the previously
                // chosen office code unchanged.
                if(spin_sro_name_pstn >0) {
                    // The code and the label come from the same index of the two parallel lists
                    // that Get_SRO_Info filled.
                    selected_sro_code = list_Sro_id.get(spin_sro_name_pstn).trim();
                    sro_name = list_sro_name.get(spin_sro_name_pstn).trim();
                    if (Utility.showFlags == 1) {
                        Log.i("sro_code===", "" + selected_sro_code);
                        Log.i("sro_name===", "" + sro_name);
                    }
                }
            }
        });
        // A category pick stores the code and label at that index. The request sends category,
        // which validate_Card4 reads again from the field text.
        spin_category_of_stamp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                spin_category_pstn=position;
                if (spin_category_pstn>0) {
                    select_category_code = list_cat_id.get(spin_category_pstn).trim();
                    category=list_cat_name.get(spin_category_pstn).trim();
                    if (Utility.showFlags==1) {
                        Log.i("category===", "" + category);
                    }
                }
            }
        });
        // Reads the logged-in user's mobile from the local login table. With several rows the loop
        // keeps the last row's value, and with no rows dbmobile stays empty.
        cur = db.getLoginDetails();
        if (Utility.showFlags==1) {
        Log.i("cursorcount",""+cur.getCount());
         }
        if (cur.getCount()>0) {
            if (cur.moveToFirst()) {
                do {

                    // The column name is taken from position 1 and then looked up again, which
                    // gives back index 1.
                    dbmobile = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();

                } while (cur.moveToNext());
            }
        }
        // Closed here because the district task assigns a new cursor to the same field.
        cur.close();
        // Starts without a connection check, since the districts come from the local database.
        new Get_Dist_Info().execute();

        // Confirm-mobile watcher: the error clears while typing, and a mismatch is only reported
        // once the trimmed field holds exactly 10 characters. For example, 10 characters that
        // differ from the mobile field show the error, while 9 characters show none.
        ed_confirm_mobile.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_confirm_mobile.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_confirm_mobile.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(ed_confirm_mobile.getEditText().getText().toString().trim().length()==10 && !ed_mobile.getEditText().getText().toString().trim().equals(ed_confirm_mobile.getEditText().getText().toString().trim())) {
                    ed_confirm_mobile.setError("Mobile No. and Confirm Mobile No.s are not matched");
                }else{
                    ed_confirm_mobile.setError(null);
                }
            }
        });
        // Stores the trimmed Aadhaar text in aadhar on every change, valid or not, and marks the
        // field when Utility.validateAadharNumber rejects it; an empty field is judged by that
        // same method.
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
                aadhar=ed_aadhar.getEditText().getText().toString().trim();
                if(!Utility.validateAadharNumber(aadhar)){
                    ed_aadhar.setError("Invalid Aadhar No.");
                }else{
                    ed_aadhar.setError(null);
                }
            }
        });

        // Stores the name only when Utility.validPattern_General does not return "not valid";
        // after an invalid edit the field keeps its earlier value until validate_Card1 reads the
        // view again.
        ed_name.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_name.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_name.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_General(ed_name.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_name.setError("Name should be Alphabets");
                } else {
                    ed_name.setError(null);
                    name=ed_name.getEditText().getText().toString().trim();
                }
            }
        });
        // Same scheme for the address with Utility.validPattern_Address; the value is stored only
        // when the pattern check passes.
        ed_address.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_address.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_address.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_address.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_address.setError("Special symbols not allowed");
                } else {
                    address=ed_address.getEditText().getText().toString().trim();
                    ed_address.setError(null);
                }
            }
        });
        // Unlike name and address, pan_no is stored even when Utility.isValidPan rejects it.
        // validate_Card1 then refuses a non-empty invalid PAN when the step is continued.
        ed_pan_no.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_pan_no.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_pan_no.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                pan_no=ed_pan_no.getEditText().getText().toString().trim();
               if(!Utility.isValidPan(pan_no)){
                   ed_pan_no.setError("Invalid PAN No.");
               }else{
                   ed_pan_no.setError(null);
               }
            }
        });
        // Stores the mobile on every change; validate_Card1 runs the same
        // Utility.mobileNoValidator check again.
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
                mobile=ed_mobile.getEditText().getText().toString().trim();
                if(!Utility.mobileNoValidator(mobile)){
                    ed_mobile.setError("Invalid Mobile No.");
                }else{
                    ed_mobile.setError(null);
                }
            }
        });
        // Same scheme for the party's mobile; validate_Card3 repeats the check.
        ed_mobile_for_whom.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_mobile_for_whom.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_mobile_for_whom.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mobile_for_whom=ed_mobile_for_whom.getEditText().getText().toString().trim();
                if(!Utility.mobileNoValidator(mobile_for_whom)){
                    ed_mobile_for_whom.setError("Invalid Mobile No.");
                }else{
                    ed_mobile_for_whom.setError(null);
                }
            }
        });
        // Party name follows the remitter name rule: it is stored only when the general pattern
        // check passes.
        ed_name_for_whom.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_name_for_whom.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_name_for_whom.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_General(ed_name_for_whom.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_name_for_whom.setError("Name should be Alphabets");
                } else {
                    name_for_whom=ed_name_for_whom.getEditText().getText().toString().trim();
                    ed_name_for_whom.setError(null);
                }
            }
        });
        // Each address line is stored only when the address pattern check passes; the 5 to 95
        // length rule is applied only in validate_Card3.
        ed_address1.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_address1.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_address1.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_address1.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_address1.setError("Special symbols not allowed");
                } else {
                    address1=ed_address1.getEditText().getText().toString().trim();
                    ed_address1.setError(null);
                }
            }
        });
        ed_address2.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_address2.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_address2.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_Address(ed_address2.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_address2.setError("Special symbols not allowed");
                } else {
                    address2=ed_address2.getEditText().getText().toString().trim();
                    ed_address2.setError(null);
                }
            }
        });
        // License and renewal numbers use Utility.validPattern_License here; the 48-character
        // limit is applied only in validate_Card3.
        ed_license_num.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_license_num.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_license_num.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_License(ed_license_num.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_license_num.setError("Special symbols not allowed");
                } else {
                    license_num=ed_license_num.getEditText().getText().toString().trim();
                    ed_license_num.setError(null);
                }
            }
        });
        ed_renewal_num.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_renewal_num.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_renewal_num.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utility.validPattern_License(ed_renewal_num.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_renewal_num.setError("Special symbols not allowed");
                } else {
                    renewal_num=ed_renewal_num.getEditText().getText().toString().trim();
                    ed_renewal_num.setError(null);
                }
            }
        });

        // Clears the shown total and words while the amount is being edited, then computes them
        // again after each change.
        ed_amount.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_amount.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_amount.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                    // An empty field skips parsing, so amount keeps its last parsed value and that
                    // value is shown again as the total. Any non-empty text goes through
                    // Utility.parseOrKeep with 0.0 as its second argument.
                    if (ed_amount.getEditText().getText().toString().trim().length()!=0) {
                        amount = Utility.parseOrKeep(ed_amount.getEditText().getText().toString().trim(), 0.0);
                    }

                        // The total equals the amount. The words use only whole rupees, because
                        // the cast to long drops the fraction: for example 1250.75 shows the total
                        // 1250.75 and the words for 1250 followed by " rupees only".
                        total=amount;
                        System.out.println("tot_Stu"+total);
                        txt_total.setText(String.valueOf(total));
                        txt_in_words.setText(EnglishNumberToWords.convert((long) total) + " rupees only");

            }

        });
        // The register button runs every check again through registerDetails before anything is
        // sent.
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registerDetails();
            }
        });
    }

    private void registerDetails() {
        // All four step flags must be set, and only the continue buttons set them after their
        // checks pass; every check must pass again here. A tap that skips a step or fails a
        // check only shows an alert.
        if(success_remitter!=0&&success_party!=0&&success_docInfo!=0&&successs_amount!=0
                &&validate_Card1()&&validate_Card3()&&validate_Card2()&&validate_Card4()) {
            // Only the POST needs the network; the checks above run locally.
            if (Utility.isConnectingToInternet(StampVendor.this)) {
                new AsyncTask_StampVendor_POST().execute();
            } else {
                Utility.getAlertNetNotConneccted(StampVendor.this, "Internet Connection");
            }
        }else{
            Utility.getAlert_Info(StampVendor.this,"Entered details verification failed.Please check the form");
        }
    }

    //Validations for remitter details
    private boolean validate_Card1() {
        // Reads all remitter inputs back into their fields, then checks them in a fixed order:
        // district, office, name, address, PAN, Aadhaar, the PAN-or-Aadhaar rule, mobile and
        // confirm mobile. The first failure focuses its field, shows an error or alert and returns
        // false.
        district = spin_district.getText().toString().trim();
        sro_name = spin_sro_name.getText().toString().trim();
        name = ed_name.getEditText().getText().toString().trim();
        address = ed_address.getEditText().getText().toString().trim();
        pan_no = ed_pan_no.getEditText().getText().toString().trim();
        aadhar = ed_aadhar.getEditText().getText().toString().trim();
        mobile = ed_mobile.getEditText().getText().toString().trim();
        confirm_mobile=ed_confirm_mobile.getEditText().getText().toString().trim();

        // The pickers are checked by their visible text, so both empty text and the placeholder
        // label fail, with case ignored.
        if (district.length()==0||district.equalsIgnoreCase("Select District")){
            spin_district.requestFocus();
            Utility.getAlertMsgSelect(StampVendor.this,"District");
            return false;
        } else if (sro_name.length()==0||sro_name.equalsIgnoreCase("Select SRO")){
            spin_sro_name.requestFocus();
            Utility.getAlertMsgSelect(StampVendor.this,"SRO Name");
            return false;
        } else  if (name.length() == 0) {
            ed_name.requestFocus();
            ed_name.setError("Please enter Remitter Name");
            return false;
        }else  if (name.length() > 40 ){
            ed_name.requestFocus();
            ed_name.setError("Remitter Name length should not exceed 40 characters.");
            return false;
        }else  if (name.length() <5 ){
            ed_name.requestFocus();
            ed_name.setError("Invalid Remitter Name [minimum 5 upto 40 Characters]");
            return false;
        }else if (!(ed_name.getEditText().length() == 0) && Utility.validPattern_General(ed_name.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_name.requestFocus();
            ed_name.setError("Name should be alphabets");
            return false;
        }else if (address.length() == 0) {
            ed_address.requestFocus();
            ed_address.setError("Please enter Remitter Address");
            return false;
        } else  if (address.length() > 95 ){
            ed_address.requestFocus();
            ed_address.setError("Remitter Address length should not exceed 95 characters.");
            return false;
        } else  if (address.length() < 5 ){
            ed_address.requestFocus();
            ed_address.setError("Invalid Remitter Address [minimum 5 upto 95 Characters]");
            return false;
        }else if (!(ed_address.getEditText().length() == 0) && Utility.validPattern_Address(ed_address.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_address.requestFocus();
            ed_address.setError("Special symbols not allowed at address filed");
            return false;
        }else if (pan_no.length() != 0 && !Utility.isValidPan(pan_no)) {
            ed_pan_no.requestFocus();
            ed_pan_no.setError("Please enter valid Pan No.");
            return false;
        }else if (aadhar.length() != 0 && !Utility.validateAadharNumber(aadhar)) {
            ed_aadhar.requestFocus();
            ed_aadhar.setError("Please enter valid Aadhar No.");
            return false;
        }else if (aadhar.length()==0 && pan_no.length()==0){
            ed_aadhar.requestFocus();
            Utility.getAlert_Info(StampVendor.this, "Please enter valid Pan No. OR Aadhar No.");
            return false;
        }else  if (mobile.length() == 0) {
            ed_mobile.requestFocus();
            ed_mobile.setError("Please enter Remitter Mobile Number");
            return false;
        } else if (!Utility.mobileNoValidator(mobile)) {
            ed_mobile.requestFocus();
            ed_mobile.setError("Please enter valid Mobile No.");
            return false;
        }else if(confirm_mobile.length()==0){
            ed_confirm_mobile.requestFocus();
            ed_confirm_mobile.setError("Please confirm Remitter Mobile Number");
            return false;
        }else if(!mobile.equals(confirm_mobile)){
            ed_confirm_mobile.requestFocus();
            ed_confirm_mobile.setError("Mobile No. and Confirm Mobile No. are not matched");
            return false;
        } else {
            return true;
        }
    }
    /**
     * Computes amount, total and the words text again from the field, so the request sends what
     * this method last read. An empty field gives 0.0.
     */
    private boolean validate_Card2() {

        if(!ed_amount.getEditText().getText().toString().trim().equals("")){
            amount = Utility.parseOrKeep(ed_amount.getEditText().getText().toString().trim(), 0.0);
        } else {
            amount = 0.0;
        }
        total=amount;
        in_words=EnglishNumberToWords.convert((long) total) + " rupees only";

        // A value of zero fails, including text that parses to 0. The PAN rule uses a strict
        // comparison: 50000.0 passes without PAN, while 50000.01 without PAN shows the alert.
        if (amount==0){
            ed_amount.requestFocus();
            ed_amount.setError("Please enter Amount");
            return false;
        } else  if (total > 50000.0 && pan_no.length()==0) {
            Utility.getAlert_Info(StampVendor.this, "Total amount exceeds 50,000. So Please submit Remitter Pan No.");
            return false;
        } else {
            return true;
        }
    }
    /**
     * Reads the party card into its fields and checks name, mobile, license number, renewal
     * number, address 1 and address 2 in that order, stopping at the first failure.
     */
    private boolean validate_Card3() {
        name_for_whom = ed_name_for_whom.getEditText().getText().toString().trim();
        address1 = ed_address1.getEditText().getText().toString().trim();
        address2=ed_address2.getEditText().getText().toString().trim();
        mobile_for_whom=ed_mobile_for_whom .getEditText().getText().toString().trim();
        license_num=ed_license_num.getEditText().getText().toString().trim();
        renewal_num=ed_renewal_num.getEditText().getText().toString().trim();

        if (name_for_whom.length() == 0) {
            ed_name_for_whom.requestFocus();
            ed_name_for_whom.setError("Please enter Name");
            return false;
        }else  if (ed_name_for_whom.getEditText().length() > 40 ){
            ed_name_for_whom.requestFocus();
            ed_name_for_whom.setError("Whom Name length should not exceed 40 characters.");
            return false;
        }else  if (ed_name_for_whom.getEditText().length() <5 ){
            ed_name_for_whom.requestFocus();
            ed_name_for_whom.setError("Invalid Whom Name [minimum 5 upto 40 Characters]");
            return false;
        }else if (!(ed_name_for_whom.getEditText().length() == 0) && Utility.validPattern_General(ed_name_for_whom.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_name_for_whom.requestFocus();
            ed_name_for_whom.setError("Name should be alphabets");
            return false;
        }else if (mobile_for_whom.length() == 0) {
            ed_mobile_for_whom.requestFocus();
            ed_mobile_for_whom.setError("Please enter Mobile Number");
            return false;
        } else if (!Utility.mobileNoValidator(mobile_for_whom)) {
            ed_mobile_for_whom.requestFocus();
            ed_mobile_for_whom.setError("Please enter valid Mobile No.");
            return false;
        }else if (license_num.length() == 0) {
            ed_license_num.requestFocus();
            ed_license_num.setError("Please enter License Number");
            return false;
        }else if (!(license_num.length() == 0) && Utility.validPattern_License(ed_license_num.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_license_num.requestFocus();
            ed_license_num.setError("Special symbols not allowed");
            return false;
        }else if (license_num.length() > 48 ){
            ed_license_num.requestFocus();
            ed_license_num.setError("License Number length should not exceed 48 characters.");
            return false;
        }else if (renewal_num.length() == 0) {
            ed_renewal_num.requestFocus();
            ed_renewal_num.setError("Please enter Renewal Number");
            return false;
        }else if (!(renewal_num.length() == 0) && Utility.validPattern_License(ed_renewal_num.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_renewal_num.requestFocus();
            ed_renewal_num.setError("Special symbols not allowed");
            return false;
        }else if (renewal_num.length() > 48 ){
            ed_renewal_num.requestFocus();
            ed_renewal_num.setError("Renewal Number length should not exceed 48 characters.");
            return false;
        }else if (address1.length() == 0) {
            ed_address1.requestFocus();
            ed_address1.setError("Please enter Address-1");
            return false;
        } else  if (address1.length() > 95 ){
            ed_address1.requestFocus();
            ed_address1.setError("Address1 length should not exceed 95 characters.");
            return false;
        } else  if (address1.length() < 5 ){
            ed_address1.requestFocus();
            ed_address1.setError("Invalid Address1 [minimum 5 upto 95 Characters]");
            return false;
        }
        else if (!(ed_address1.getEditText().length() == 0) && Utility.validPattern_Address(ed_address1.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_address1.requestFocus();
            ed_address1.setError("Special symbols not allowed at address filed");
            return false;
        }else if (address2.length() == 0) {
            ed_address2.requestFocus();
            ed_address2.setError("Please enter Address-2");
            return false;
        } else  if (address2.length() > 95 ){
            ed_address2.requestFocus();
            ed_address2.setError("Address2 length should not exceed 95 characters.");
            return false;
        } else  if (address2.length() < 5 ){
            ed_address2.requestFocus();
            ed_address2.setError("Invalid Address2 [minimum 5 upto 95 Characters]");
            return false;
        }
        else if (!(ed_address2.getEditText().length() == 0) && Utility.validPattern_Address(ed_address2.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_address2.requestFocus();
            ed_address2.setError("Special symbols not allowed at address filed");
            return false;
        }else {
            return true;
        }
    }
    private boolean validate_Card4() {
        // Checks the category field's text rather than the chosen position: blank text or the
        // placeholder fails, and any other text passes and is sent as the category.
        category = spin_category_of_stamp.getText().toString().trim();
        if (category.equalsIgnoreCase("Select Category")||category.equalsIgnoreCase("")){
            spin_category_of_stamp.requestFocus();
            Utility.getAlertMsgSelect(StampVendor.this,"Category Of Stamp");
            return false;
        }else {
            return true;
        }
    }

    /*Containing all findviews and initialization of objects */
    private void initViews() {
        // Binds every view by id, fills the fixed category list, pre-fills both mobile fields and
        // reveals the navigation links allowed by the menu codes.
        txt_menu=(TextView)findViewById(R.id.txt_menu);
        card_remitterDetails=(CardView)findViewById(R.id.card_remitterDetails);
        card_partyDetails=(CardView)findViewById(R.id.card_partyDetails);
        card_docInfo=(CardView)findViewById(R.id.card_docInfo);
        card_amountDetails=(CardView)findViewById(R.id.card_amountDetails);
        img_number1=(ImageView)findViewById(R.id.img_number1);
        img_number2=(ImageView)findViewById(R.id.img_number2);
        img_number3=(ImageView)findViewById(R.id.img_number3);
        img_number4=(ImageView)findViewById(R.id.img_number4);
        txt_number1=(TextView)findViewById(R.id.txt_number1);
        txt_number2=(TextView)findViewById(R.id.txt_number2);
        txt_number3=(TextView)findViewById(R.id.txt_number3);
        txt_1=(TextView)findViewById(R.id.txt_1);
        txt_2=(TextView)findViewById(R.id.txt_2);
        txt_3=(TextView)findViewById(R.id.txt_3);
        txt_4=(TextView)findViewById(R.id.txt_4);
        txt_note=(TextView)findViewById(R.id.txt_note);
        txt_docReg=(TextView)findViewById(R.id.txt_docReg);
        txt_nonReg=(TextView)findViewById(R.id.txt_nonReg);
        txt_cancel_remitter=(TextView)findViewById(R.id.txt_cancel_remitter);
        txt_continue_remitter=(TextView)findViewById(R.id.txt_continue_remitter);
        txt_cancel_party=(TextView)findViewById(R.id.txt_cancel_party);
        txt_continue_party=(TextView)findViewById(R.id.txt_continue_party);
        txt_cancel_docInfo=(TextView)findViewById(R.id.txt_cancel_doc);
        txt_continue_docInfo=(TextView)findViewById(R.id.txt_continue_doc);
        txt_cancel_amount=(TextView)findViewById(R.id.txt_cancel_amount);
        txt_continue_amount=(TextView)findViewById(R.id.txt_continue_amount);
        txt_docReg=(TextView)findViewById(R.id.txt_docReg);
        txt_nonReg=(TextView)findViewById(R.id.txt_nonReg);
        ed_name=(TextInputLayout)findViewById(R.id.ed_name);
        ed_address=(TextInputLayout)findViewById(R.id.ed_address);
        ed_pan_no=(TextInputLayout)findViewById(R.id.ed_pan_no);
        ed_aadhar=(TextInputLayout)findViewById(R.id.ed_aadhar);
        ed_mobile=(TextInputLayout)findViewById(R.id.ed_mobile);
        ed_confirm_mobile=(TextInputLayout)findViewById(R.id.ed_confirm_mobile);
        ed_amount=(TextInputLayout)findViewById(R.id.ed_amount);
        txt_total=(TextView)findViewById(R.id.txt_total);
        txt_in_words=(TextView)findViewById(R.id.txt_in_words);
        ed_name_for_whom=(TextInputLayout)findViewById(R.id.ed_name_for_whom);
        ed_address1=(TextInputLayout)findViewById(R.id.ed_address1);
        ed_address2=(TextInputLayout)findViewById(R.id.ed_address2);
        ed_mobile_for_whom=(TextInputLayout)findViewById(R.id.ed_mobile_for_whom);
        ed_license_num=(TextInputLayout) findViewById(R.id.ed_liecence_num);
        ed_renewal_num =(TextInputLayout)findViewById(R.id.ed_renewal_num);
        spin_category_of_stamp=(AutoCompleteTextView)findViewById(R.id.spin_category_of_stamp);
        spin_district=(AutoCompleteTextView)findViewById(R.id.spin_district);
        spin_sro_name=(AutoCompleteTextView)findViewById(R.id.spin_sro_name);
        btn_register=(Button)findViewById(R.id.btn_register);
        // Fixed category codes: position 0 is the placeholder with id "0", followed by ids "1" and
        // "2" for the two categories.
        list_cat_id = new ArrayList<>();
        list_cat_name = new ArrayList<>();
        list_cat_id.add("0");
        list_cat_id.add("1");
        list_cat_id.add("2");
        list_cat_name.add("Select Category");
        list_cat_name.add("COURT FEE LABLES");
        list_cat_name.add("NON JUDICIAL STAMPS");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.spinner_text,list_cat_name);
        spin_category_of_stamp.setAdapter(adapter);
        // Both mobile fields start with the mobile stored under UserDetails, or empty when none is
        // stored. These calls run before onCreate adds the watchers, so they raise no field errors
        // at start.
        ed_mobile.getEditText().setText(getSharedPreferences("UserDetails", MODE_PRIVATE).getString("mobile", ""));
        ed_confirm_mobile.getEditText().setText(getSharedPreferences("UserDetails",MODE_PRIVATE).getString("mobile",""));
        SharedPreferences sp = getSharedPreferences("MenuList", MODE_PRIVATE);
        // The menu preference holds a JSON string array that Gson decodes; it is copied into a
        // modifiable ArrayList. Without the key, both links keep the visibility set in the layout.
        if (sp.contains("menu")) {
            String arrList = sp.getString("menu", null);
            Gson gson = new Gson();
            String[] mPageItems = gson.fromJson(arrList, String[].class);
            menulist = Arrays.asList(mPageItems);
            menulist = new ArrayList<String>(menulist);
            if (menulist.contains("2.5")) {
                txt_docReg.setVisibility(View.VISIBLE);
            }
            if (menulist.contains("2.6")) {
                txt_nonReg.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through onBackPressed; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; the dashboard is then started so back lands
        // there.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the popup's window does not stay attached to a finished
        // activity.
        if (mypopupWindow.isShowing()) {
            mypopupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shows the given text as the field's error each time the field gains focus; losing focus
     * leaves the error as it is.
     */
    private void setOnFocusChangeListener(final EditText editText, final String name) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    editText.setError(name);
                }
            }
        });
    }

    /*pop up menu*/
    private void setPopUpWindow() {
        // Inflates the menu layout, wires each entry and wraps it in a focusable popup. Most
        // navigation entries first paint themselves with the primary6 background and white text,
        // then start their screen and finish this one.
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.custom_menu, null);
        LinearLayoutCompat linear_Close = (LinearLayoutCompat) customView.findViewById(R.id.linear_Close);
        LinearLayoutCompat linear_home = (LinearLayoutCompat) customView.findViewById(R.id.linear_home);
        final TextView txt_logout = (TextView) customView.findViewById(R.id.txt_logout);
        final TextView txt_menu_hmr = (TextView) customView.findViewById(R.id.txt_menu_hmr);
        final TextView txt_menu_estamps = (TextView) customView.findViewById(R.id.txt_menu_estamps);
        final TextView txt_menu_estampsDetails = (TextView) customView.findViewById(R.id.txt_menu_estampsDetails);
        final TextView txt_menu_dashboard = (TextView) customView.findViewById(R.id.txt_menu_dashboard);
        linear_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mypopupWindow.dismiss();
            }
        });
        linear_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home opens MainActivity directly, without the colour change the other entries
                // make.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });
        txt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_logout.setTextColor(getResources().getColor(R.color.textColor));
                // Logout only recolours the entry and passes control to
                // Utility.callSignOutCustomAlert, with the Login screen as the target.
                Utility.callSignOutCustomAlert(StampVendor.this, Login.class);
            }
        });
        txt_menu_hmr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_menu_hmr.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_hmr.setTextColor(getResources().getColor(R.color.color_white));
                Intent intent = new Intent(getApplicationContext(), HinduMarriage.class);
                startActivity(intent);
                finish();
            }
        });
        txt_menu_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_menu_dashboard.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_dashboard.setTextColor(getResources().getColor(R.color.color_white));
                Intent intent = new Intent(getApplicationContext(), Dashboard.class);
                startActivity(intent);
                finish();
            }
        });
        txt_menu_estamps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_menu_estamps.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estamps.setTextColor(getResources().getColor(R.color.color_white));
                Intent intent = new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
                startActivity(intent);
                finish();
            }
        });
        txt_menu_estampsDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_menu_estampsDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estampsDetails.setTextColor(getResources().getColor(R.color.color_white));
                Intent intent = new Intent(getApplicationContext(), eChallanStatus.class);
                startActivity(intent);
                finish();
            }
        });
        //instantiate popup window
        mypopupWindow = new PopupWindow(customView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT, true);
    }

    /**
     * Resets the step area: hides every card and paints each header from its success flag alone,
     * using the number1x drawables and success colour for finished steps and the number0x
     * drawables with grey for the rest.
     */
    private void settingViewsOnClick() {
        card_remitterDetails.setVisibility(View.GONE);
        card_partyDetails.setVisibility(View.GONE);
        card_docInfo.setVisibility(View.GONE);
        card_amountDetails.setVisibility(View.GONE);
        if (success_remitter==1) {
            img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
            txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_1.setTextColor(getResources().getColor(R.color.Success3));
        }else{
            img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number01));
            txt_number1.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_1.setTextColor(getResources().getColor(R.color.textColor));
        }
        if (success_party==1){
            img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number12));
            txt_number2.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_2.setTextColor(getResources().getColor(R.color.Success3));
        }else{
            img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number02));
            txt_number2.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_2.setTextColor(getResources().getColor(R.color.textColor));
        }
        if (successs_amount==1){
            img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
            txt_number3.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_3.setTextColor(getResources().getColor(R.color.Success3));
        }else{
            img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number03));
            txt_number3.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_3.setTextColor(getResources().getColor(R.color.textColor));
        }
        if (success_docInfo==1){
            img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number14));
            txt_4.setTextColor(getResources().getColor(R.color.Success3));
        }else{
            img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number04));
            txt_4.setTextColor(getResources().getColor(R.color.textColor));
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menu) {
        // The toolbar up arrow leads to the same dashboard as back and the cancel links.
        switch (menu.getItemId()) {
            case (android.R.id.home):
                Intent intent = new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
                startActivity(intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menu);
        }
    }

    //get district info
    public class Get_Dist_Info extends AsyncTask<String, String, String> {
        /**
         * Created and shown in onPreExecute, then dismissed on each path.
         */
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            // A spinner that cannot be cancelled blocks input while the district lists are built.
            progressDialog = new ProgressDialog(StampVendor.this);
            progressDialog.setMessage("Loading..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs the district query off the main thread and rebuilds both lists with the
            // placeholder first. Column 0 fills the ids and column 1 the names, so the row order
            // sets the order in the picker.
            try {
                cur = db.getAll_Districts_eChallans();

                if (Utility.showFlags == 1) {
                    Log.i("cursorcount", "" + cur.getCount());
                }
                list_dist_id = new ArrayList<>();
                list_dist_name = new ArrayList<>();

                // Keeps position 0 as the placeholder that the district listener ignores.
                list_dist_id.add("0");
                list_dist_name.add("Select District");

                if (cur.getCount() > 0) {
                    if (cur.moveToFirst()) {
                        do {
                            list_dist_id.add(cur.getString(cur.getColumnIndex(cur.getColumnName(0))).trim());
                            list_dist_name.add(cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim());
                        } while (cur.moveToNext());
                    }
                }
                cur.close();
            } catch (Exception e) {
                progressDialog.dismiss();
                if (Utility.showFlags==1) {
                    Log.i("ERRRORRYUUI", e.toString());
                }
            }
            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Guarded so that a dialog already closed in doInBackground is not dismissed again.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            try {
                // The adapter is built whenever the cur field is non-null; the cursor was closed
                // above, but only the lists are read here.
                if (cur != null) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_dist_name);
                    spin_district.setAdapter(adapter);
                } else {
                    Toast.makeText(getApplicationContext(), "No records found...", Toast.LENGTH_LONG).show();
                }
            } catch (NullPointerException e) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Database not created...", Toast.LENGTH_LONG).show();
            }
        }
    }

    private class Get_SRO_Info extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        /**
         * Holds the response body on success or the caught exception's text on failure;
         * onPostExecute tells the two apart by the text before the first ":".
         */
        private String transNO = "";
        /**
         * Last HTTP status; it stays 0 unless the request got as far as reading a status.
         */
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(StampVendor.this);
            progressDialog.setMessage("Loading....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strngs) {
            try {
                // Encodes a fixed user and password pair in Base64 for the custom "autho" header,
                // which is sent with a Basic prefix.
                byte[] authEncBytes = Base64.encode(("API_USER" + ":" + "API_PASSWORD").getBytes(), Base64.NO_CLOSE);
                String authStringEnc = new String(authEncBytes);
                // selected_dist_code must hold at least one "|" and only the part after the first
                // one goes into the URL. For example "A|B" sends "B". Without a "|", indexing [1]
                // throws, the catch stores the exception text in transNO, and no offices are added to the list.
                String[] parts_des = String.valueOf(selected_dist_code).split(Pattern.quote("|"));
                String part_code = parts_des[1];
                System.out.println("url ::" + Utility.url_SROList + part_code);
                // The district part is appended directly to Utility.url_SROList, with no separator
                // or encoding added.
                URL url = new URL(Utility.url_SROList + part_code);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                // A JSON content type is declared, but the body is empty: the output stream is
                // opened, flushed and closed without writing.
                conn.setRequestMethod("POST");

                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                conn.setRequestProperty("autho", "Basic " + authStringEnc);
                conn.setDoOutput(true);

                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.flush();
                wr.close();
                responseCode = conn.getResponseCode();
                // Only HTTP 201 is accepted. Any other code throws here, and the catch stores the
                // exception text in transNO for onPostExecute.
                if (responseCode != HttpURLConnection.HTTP_CREATED) {
                    throw new RuntimeException("Failed : HTTP error code:" + responseCode);
                }
                System.out.println("responseCode Status:" + responseCode);

                // The lines are joined with no separator, which leaves the JSON meaning unchanged
                // since line breaks between tokens carry none.
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuffer sb = new StringBuffer();
                String output;
                while ((output = br.readLine()) != null) {
                    sb.append(output);
                }

                transNO = sb.toString();
                System.out.println("responseCode==1:" + transNO);
                br.close();
                conn.disconnect();
                progressDialog.dismiss();
            } catch (Exception e) {
                transNO = e.toString();
                progressDialog.dismiss();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            try {
                Log.i("response_mpin", transNO);
                // transNO holds the response body, or the text of the exception caught above. These
                // exception-name branches match when that text starts with one of those names.
                String part1 = transNO.split(":")[0];
                Log.i("part1==", "" + part1);
                if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                    String alert_msg = "Technical Issue..Please try after some time";
                    Utility.getAlertMsgEnter_TechnicalIssue(StampVendor.this, alert_msg);
                } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                    String alert_msg = "Your network strength is weak, Please check it..";
                    Utility.getAlertMsgEnter_NetworkIssue(StampVendor.this, alert_msg);
                } else {
                    try {
                        // A body that is not a JSON array, including an empty one, raises
                        // JSONException. That exception shows a short message, and the office list
                        // keeps only its "Select SRO" entry.
                        JSONArray jsonarray = new JSONArray(transNO);
                        if (jsonarray.length() > 0) {
                            for (int i = 0; i < jsonarray.length(); i++) {
                                // Each element must be an object with string "key" and "value"
                                // entries. A missing entry throws JSONException, which leaves the
                                // entries added so far in the lists without rebinding the picker.
                                JSONObject jb = jsonarray.getJSONObject(i);
                                Log.i("jsonarray.length()====", "" + jb.length());
                                list_Sro_id.add(jb.getString("key"));
                                list_sro_name.add(jb.getString("value"));
                            }

                                // The picker is bound again to the refilled name list, whose index
                                // 0 is still the placeholder added by the district listener.
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_sro_name);
                                spin_sro_name.setAdapter(adapter);

                        } else {
                            // An empty array leaves only the placeholder in the lists.
                            Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();
                        }


                    } catch (JSONException e) {
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }

    }


    //stamp vendor registration API call
    private class AsyncTask_StampVendor_POST extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        /**
         * Stays empty when the request fails, because the catch below does not store the error
         * text.
         */
        private String transNO = "";
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(StampVendor.this);
            progressDialog.setMessage("Please wait while Registering Details..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Declared outside the try so the finally block can disconnect on every path.
            HttpURLConnection conn = null;
            try {
                byte[] authEncBytes = Base64.encode(("API_USER" + ":" + "API_PASSWORD").getBytes(), Base64.NO_CLOSE);
                String authStringEnc = new String(authEncBytes);
                URL url = new URL(Utility.url_StampVendor);
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setRequestMethod("POST");

                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                conn.setRequestProperty("autho", "Basic " + authStringEnc);

                // Built from the activity fields as the validators in registerDetails last left
                // them. district sends the full selected_dist_code, unlike the office fetch, which
                // sends only the part after the "|".
                JSONObject jb = new JSONObject();
                jb.put("district", selected_dist_code);
                jb.put("srocode",selected_sro_code);
                jb.put("remittername", name);
                jb.put("remitteraddress", address);
                jb.put("remitterpanno", pan_no);
                jb.put("remitteraadharno", aadhar);
                jb.put("remittermobileno", mobile);
                jb.put("confirmmobileno",confirm_mobile);
                // amount and total go into the JSON as numbers, while wordrupees carries the text
                // computed in validate_Card2.
                jb.put("amount", amount);
                jb.put("total", total);
                jb.put("wordrupees",in_words);
                jb.put("stampvendorname",name_for_whom);
                jb.put("licenceno",license_num);
                jb.put("renewalno",renewal_num);
                jb.put("address1",address1);
                jb.put("address2",address2);
                jb.put("mobileno",mobile_for_whom);
                jb.put("stampnature",category);
                jb.put("imeino",imeino);
                jb.put("user_mobile",dbmobile);


                String json = jb.toString();
                if (Utility.showFlags == 1) {
                    System.out.println("input  :" + json);
                }


                conn.setDoOutput(true);

                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.writeBytes(json);
                wr.flush();
                wr.close();
                responseCode = conn.getResponseCode();
                // Any status other than 201 throws; the catch leaves transNO empty, and
                // onPostExecute turns that into the generic toast.
                if (responseCode != HttpURLConnection.HTTP_CREATED) {
                    throw new RuntimeException("Failed : HTTP error code:" + responseCode);
                }
                System.out.println("responseCode Status:" + responseCode);
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuffer sb = new StringBuffer();
                String output;
                while ((output = br.readLine()) != null) {
                    sb.append(output);
                }
                transNO = sb.toString();
                System.out.println("responseCode==1:" + transNO);
                br.close();
                conn.disconnect();
                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
            } finally {
                // Disconnects on every path, including after the disconnect on the success path.
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                System.out.println("responseCod==2:" + transNO);
                // The reply is expected as three parts joined by "||": status, challan number and
                // reference number. Pattern.quote is needed because a bare "|" in a regex matches
                // the empty string. Fewer than three parts makes the indexing throw and the catch
                // shows the generic toast; an empty transNO, for example, gives one part.
                String[] parts = String.valueOf(transNO).split(Pattern.quote("||"));
                String failureStatus = parts[0];
                String challanNo = parts[1];
                String refNo = parts[2];
                // NIC201 shows the second part as the alert text, and NIC202 and NIC203 show a
                // technical-issue alert.
                if (failureStatus.equals("NIC201")) {
                    Utility.getAlertMsg_not_avail(StampVendor.this, challanNo);
                } else if (failureStatus.equals("NIC202") || failureStatus.equals("NIC203")) {
                    Utility.getAlertMsg_not_avail(StampVendor.this, "Technical Issue....");
                } else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_VERSION || responseCode == 0 || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    Utility.getAlertMsg_not_avail(StampVendor.this, "Something went wrong..Please try again");
                } else if (failureStatus.equals("FAIL")) {
                    Utility.getAlertMsg_not_avail(StampVendor.this, "Something went wrong..Please try again");
                } else {
                    // On success the challan and reference numbers and the type "SV" are saved
                    // with commit, which writes them synchronously, so they are stored before
                    // WebViewActivity starts.
                    SharedPreferences.Editor editor = getSharedPreferences("response-eChallan", MODE_PRIVATE).edit();
                    editor.putString("challanNo", challanNo);
                    editor.putString("referanceNo", refNo);
                    editor.putString("eChallanType", "SV");
                    editor.commit();
                    Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                    startActivity(intent);
                    finish();
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
