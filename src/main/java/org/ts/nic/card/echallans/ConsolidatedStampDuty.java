/*
 * Runs a three-step form for a consolidated stamp-duty e-challan: remitter details, the company
 * the duty is for, and the amount. Each step's Continue button runs that step's validator and, on
 * success, sets the step's success flag, hides its card and opens the next one. The company list
 * is fetched from a web service by Get_CompanyList, stored in the local DataBase and shown in an
 * AutoCompleteTextView. Choosing a company runs Get_Comp_Address, which reads that company's
 * address back from the database. The register button checks every step again and then posts the
 * fields as JSON in FrankingService_POST. Its reply either shows a message, or saves the challan
 * numbers to SharedPreferences and opens WebViewActivity.
 */
package org.ts.nic.card.echallans;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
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
 * Form values live in fields so that the text watchers, the three validators and the inner
 * AsyncTask classes can all share them. The tasks are inner classes, so they read and write these
 * fields directly, and the POST task reads them on its background thread.
 */
public class ConsolidatedStampDuty extends AppCompatActivity {

    /**
     * One cursor field serves two readers: onCreate uses it for the login row, and
     * Get_Comp_Address later reassigns it for a company address. Each reader closes it after its
     * loop.
     */
    Cursor cur;
    /**
     * Opened once in onCreate. Both the login lookup and the company table read and write through
     * it, so it must be open before either company task runs.
     */
    DataBase db;
    private TextView txt_number1,txt_number2,txt_number3,txt_1,txt_2,txt_3,txt_cancel_remitter,
            txt_continue_remitter,txt_cancel_party,txt_continue_party,txt_cancel_amount,txt_continue_amount,txt_in_words
            ,txt_note,txt_menu;
    private CardView card_remitterDetails,card_partyDetails,card_amountDetails;
    private ImageView img_number1,img_number2,img_number3;
    private Button btn_register;
    /**
     * Parallel lists built in Get_CompanyList.onPostExecute. Index 0 holds the placeholder pair
     * "0" and "Select Company". Index i holds the id String.valueOf(i) and the i-th company name,
     * and that id is the same key written to the database. Both stay null until the list task
     * parses a reply.
     */
    private ArrayList<String> list_company_id,list_company_name;
    private TextInputLayout ed_name,ed_address,ed_pan_no,ed_aadhar,ed_mobile,ed_confirm_mobile,ed_stamp_duty,ed_address_for_whom,
              ed_tin_no;
    private AutoCompleteTextView spin_company_name;
    /**
     * click_* record whether a step card was opened by tapping its number image (1) or closed (0),
     * and they flip on every tap. The success flags are set to 1 only by the Continue buttons.
     * spin_company_pstn is the chosen company's index in list_company_name, or -1 when the typed
     * text is not in the list.
     */
    private int click_rem=0,click_party=0,click_amount=0,success_remitter=0,success_party=0,successs_amount=0,
            spin_company_pstn=0;

    /**
     * Copies of the form values that are posted by FrankingService_POST. The watchers refresh some
     * of them as the user types, but the validators reread every field, so the validators' copies
     * are the ones sent. dbmobile comes from the login row read in onCreate.
     */
    private String name="",address="",pan_no="",aadhar="",mobile="",confirm_mobile="",in_words="",address_for_whom="",tin_no="",
            select_company_code="",company="",imeino="",dbmobile="";

    /**
     * Amount parsed from the stamp duty field. Zero means nothing usable was entered, and
     * validate_Card3 rejects it.
     */
    private double stamp_duty=0;
    /**
     * Built once by setPopUpWindow, shown under txt_menu, and dismissed in onDestroy if it is
     * still showing.
     */
    PopupWindow mypopupWindow;
    private TextView toolbar_title;
    Toolbar mToolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById finds nothing until the
        // view tree exists.
        setContentView(R.layout.new_consolidated_stamp_duty);

        // The database is opened before the login read below and before either company task can
        // use it.
        db = new DataBase(getApplicationContext());
        db.openDB();

        // initViews must run before any listener or colour is set on the views. It also prefills
        // both mobile fields, and because the watchers are attached later in onCreate, that
        // prefill triggers no validation.
        initViews();
        // The first step starts open and highlighted, but click_rem stays 0. A first tap on
        // img_number1 therefore hides every card and opens this one again, instead of closing it.
        card_remitterDetails.setVisibility(View.VISIBLE);
        img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
        txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
        txt_1.setTextColor(getResources().getColor(R.color.Success3));


		//  title
        toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.online_consolidated));

        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        // The toolbar becomes the action bar, so its up arrow arrives as android.R.id.home in
        // onOptionsItemSelected, which returns to the e-challan dashboard.
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // The popup must be built before the menu can be tapped and before onDestroy, which calls
        // isShowing on it.
        setPopUpWindow();

        txt_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup drops below the tapped view, shifted 153 pixels to the left. The width
                // and height set after showing match the values already given in the PopupWindow
                // constructor.
                mypopupWindow.showAsDropDown(v, -153, 0);
                mypopupWindow.setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
                mypopupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
            }
        });


        // Reads the stored login row. The loop keeps column 1 of each row in turn, so with several
        // rows the last one wins, and with none dbmobile stays empty.
        cur = db.getLoginDetails();
        // Utility.showFlags equal to 1 turns on debug logging here and throughout the class.
        if(Utility.showFlags==1) {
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


        //  get company name

        if (Utility.isConnectingToInternet(getApplicationContext())) {
            // The company list is requested only when a connection is reported. Offline, an alert
            // is shown and the dropdown gets no adapter, so list_company_name stays null.
            new Get_CompanyList().execute();
        } else {
            Utility.getAlertNetNotConneccted(this, "Internet Connection");
        }

        //  address validation

        ed_address.getEditText().addTextChangedListener(new TextWatcher() {

            // Every keystroke clears the error in the two early callbacks. Only afterTextChanged,
            // which sees the whole new text, can set it again.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_address.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                ed_address.setError(null);
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // The address copy is updated only when the text passes validPattern_Address.
                // validate_Card1 reads the field again anyway, so an invalid edit cannot reach the
                // post through this copy.
                if (Utility
                        .validPattern_Address(
                                ed_address.getEditText().getText().toString().trim())
                        .equals("not valid")) {

                    ed_address.setError("Special symbols not allowed");
                } else {
                    address = ed_address.getEditText().getText().toString().trim();
                    ed_address.setError(null);
                }
            }
        });

        //  pan no validation

        ed_pan_no.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_pan_no.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                ed_pan_no.setError(null);
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Unlike validate_Card1, which skips an empty PAN, this watcher passes the text to
                // isValidPan even when it is empty, after every edit.
                pan_no = ed_pan_no.getEditText().getText().toString().trim();
                if (!Utility.isValidPan(pan_no)) {
                    ed_pan_no.setError("Invalid PAN No.");
                } else {
                    ed_pan_no.setError(null);
                }
            }

        });

        //  aadhar no validation

        ed_aadhar.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_aadhar.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                ed_aadhar.setError(null);
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // As with PAN, an empty Aadhar field is still passed to validateAadharNumber here,
                // while validate_Card1 only checks a non-empty one.
                aadhar = ed_aadhar.getEditText().getText().toString().trim();
                if (!Utility.validateAadharNumber(aadhar)) {
                    ed_aadhar.setError("Invalid Aadhar No.");
                } else {
                    ed_aadhar.setError(null);
                }
            }

        });

        //  mobile validation

        ed_mobile.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_mobile.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                ed_mobile.setError(null);
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                mobile = ed_mobile.getEditText().getText().toString().trim();
                if (!Utility.mobileNoValidator(mobile)) {
                    ed_mobile.setError("Invalid Mobile No.");
                } else {
                    ed_mobile.setError(null);
                }
            }

        });

        //  confirm mobile validation

        ed_confirm_mobile.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_confirm_mobile.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                ed_confirm_mobile.setError(null);
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // The match against the mobile field is checked only when the confirm text passes
                // mobileNoValidator and is exactly 10 characters long. Any other text that passes
                // the validator clears the error without being compared.
                confirm_mobile = ed_confirm_mobile.getEditText().getText().toString().trim();
                if (!Utility.mobileNoValidator(confirm_mobile)) {
                    ed_confirm_mobile.setError("Invalid Mobile No.");
                } else if (confirm_mobile.length()==10) {
                    if(!ed_mobile.getEditText().getText().toString().trim()
                            .equals(ed_confirm_mobile.getEditText().getText().toString().trim())){
                        ed_confirm_mobile.setError("Mobile No. and Confirm Mobile No. are not matched");
                    }else{
                        ed_confirm_mobile.setError(null);
                    }
                } else {
                    ed_confirm_mobile.setError(null);
                }
            }

        });

        //  name validation

        ed_name.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_name.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                ed_name.setError(null);
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // The name copy changes only when validPattern_General accepts the text. Otherwise
                // the error is shown and the last accepted name is kept until validate_Card1
                // rereads the field.
                if (Utility
                        .validPattern_General(
                                ed_name.getEditText().getText().toString().trim())
                        .equals("not valid")) {

                    ed_name.setError("Name should be Alphabets");
                } else {
                    name = ed_name.getEditText().getText().toString().trim();
                    ed_name.setError(null);
                }
            }
        });

        // Keeps the amount-in-words line in step with the stamp duty field as the user types.
        ed_stamp_duty.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The words line is cleared before each change, and afterTextChanged writes it
                // again from the new amount.
                txt_in_words.setText("");
                ed_stamp_duty.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                txt_in_words.setText("");
                ed_stamp_duty.setError(null);
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // An empty field does not reset stamp_duty. Deleting "250" one character at a time
                // parses "25" and then "2", and the last step leaves the field empty, so
                // stamp_duty stays 2 and the words for 2 are shown.
                if (ed_stamp_duty.getEditText().getText().toString().trim().length()!=0){
                    stamp_duty = Utility.parseOrKeep(ed_stamp_duty.getEditText().getText().toString().trim(), 0);
                }
                // The cast to long drops any fraction before the conversion to words, so 250.75 is
                // shown as the words for 250 followed by " rupees only".
                txt_in_words.setText( EnglishNumberToWords.convert((long) stamp_duty) + " rupees only");
            }

        });

        txt_continue_remitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On failure the validator has already focused the bad field and set its error, so
                // nothing else is done here.
                if (!validate_Card1()){
                }else{
                    // The step is marked done, its header stays green, and the party card opens
                    // with its header highlighted. click_party is not changed, so a later tap on
                    // img_number2 starts from 0 and opens the card.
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
            }
        });

        txt_continue_party.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!validate_Card2()) {
                } else {
                    // The party step is marked done, and the amount step's card and header are
                    // opened next.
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
            }
        });

        txt_continue_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!validate_Card3()){
                }else{
                    // After the last step all cards are hidden and the note and register button
                    // are made visible, so the user can send the form.
                    successs_amount=1;
                    card_amountDetails.setVisibility(View.GONE);
                    img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
                    txt_3.setTextColor(getResources().getColor(R.color.Success3));

                    txt_note.setVisibility(View.VISIBLE);
                    btn_register.setVisibility(View.VISIBLE);
                }
            }
        });

        img_number1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // settingViewsOnClick first hides every card and repaints each header from its
                // success flag, so the tapped card is the only one that can end up open.
                settingViewsOnClick();

                // The toggle state is kept per step and is not reset when another header is
                // tapped. Tap 1 opens step one (click_rem becomes 1), tap 2 opens step two, and
                // tapping 1 again then closes step one, which is already hidden, leaving no card
                // open until the next tap.
                if (click_rem==0){
                    if (success_remitter==0){
                        img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
                        txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
                        txt_1.setTextColor(getResources().getColor(R.color.Success3));
                    }

                    card_remitterDetails.setVisibility(View.VISIBLE);
                    click_rem=1;
                }else {
                    // A completed step keeps its green header when its card is closed. Only an
                    // unfinished step goes back to grey.
                    if (success_remitter==0){
                        img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number01));
                        txt_number1.setBackgroundColor(getResources().getColor(R.color.new_grey));
                        txt_1.setTextColor(getResources().getColor(R.color.textColor));}

                    card_remitterDetails.setVisibility(View.GONE);
                    click_rem=0;
                }
            }
        });

        img_number2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                settingViewsOnClick();

                // Same open/close toggle as step one, driven by click_party and coloured by
                // success_party.
                if (click_party==0){
                    if (success_party==0){
                        img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number12));
                        txt_number2.setBackgroundColor(getResources().getColor(R.color.Success3));
                        txt_2.setTextColor(getResources().getColor(R.color.Success3));}

                    card_partyDetails.setVisibility(View.VISIBLE);
                    click_party=1;
                }else {
                    if (success_party==0){
                        img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number02));
                        txt_number2.setBackgroundColor(getResources().getColor(R.color.new_grey));
                        txt_2.setTextColor(getResources().getColor(R.color.textColor));}
                    card_partyDetails.setVisibility(View.GONE);
                    click_party=0;
                }
            }
        });

        img_number3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                settingViewsOnClick();

                // Same toggle for the amount card, driven by click_amount and coloured by
                // successs_amount.
                if (click_amount==0){
                    if (successs_amount==0){
                        img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
                        txt_number3.setBackgroundColor(getResources().getColor(R.color.Success3));}

                    card_amountDetails.setVisibility(View.VISIBLE);
                    click_amount=1;
                }else {
                    if (successs_amount==0){
                        img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number03));
                        txt_number3.setBackgroundColor(getResources().getColor(R.color.new_grey));}

                    card_amountDetails.setVisibility(View.GONE);
                    click_amount=0;
                }
            }
        });

        // Each Cancel button drops everything entered on this form, returns to the e-challan
        // dashboard and finishes this activity.
        txt_cancel_remitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class));
                finish();
            }
        });

        txt_cancel_party.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class));
                finish();
            }
        });

        txt_cancel_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class));
                finish();
            }
        });

        spin_company_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // The position argument counts rows of the filtered dropdown, so the chosen text is
            // looked up in the full name list instead, to get an index that lines up with
            // list_company_id.
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                // Position 0 is the "Select Company" placeholder, so picking it loads no address and
                // leaves select_company_code unchanged.
                spin_company_pstn = list_company_name.indexOf(spin_company_name.getText().toString());

                // indexOf returns -1 for text not in the list, which is skipped here just like the
                // placeholder.
                if (spin_company_pstn > 0) {

                    // The id taken here is the 1-based string stored with the company row.
                    // Get_Comp_Address uses it as the database key.
                    select_company_code = list_company_id.get(spin_company_pstn).trim();
                    company = list_company_name.get(spin_company_pstn).trim();
                    if(Utility.showFlags==1) {
                        Log.i("company===",""+company);
                    }

                    // The company address is loaded from the database in the background and
                    // written into the party address field, replacing any text already there.
                    new Get_Comp_Address().execute();
                }
            }
        });

        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerDetails();
            }
        });
    }

    /**
     * Running the validators again here also refreshes every shared field from the current text,
     * so edits made after a Continue press are what gets posted.
     */
    private void registerDetails(){

        // Each step's success flag is set only by its Continue button. All three must be 1, and
        // every step must pass its check again, before the form is posted.
        if (success_remitter==0 || success_party==0 || successs_amount==0
                || !validate_Card1() || !validate_Card2() || !validate_Card3()){
            // The alert is general. When a validator failed, it has also focused the field at
            // fault and set that field's error.
            Utility.getAlert_Info(this,"Entered details verification failed." +
                    "Please check the form");
        }else {
            if (Utility.isConnectingToInternet(this)) {
                // The POST runs off the main thread and reads the fields that the validators above
                // have just refreshed.
                new FrankingService_POST().execute();
            } else {
                Utility.getAlertNetNotConneccted(this, "Internet Connection");
            }
        }
    }


    /**
     * Checks the remitter card and stops at the first failure, focusing that field and setting its
     * error. The name must be 5 to 40 characters and pass validPattern_General. The address must
     * be 5 to 95 characters. At least one of PAN or Aadhar is required, and each is checked only
     * when it is non-empty. The mobile number must pass mobileNoValidator and equal the confirm
     * field.
     */
    private boolean validate_Card1(){

        // All six fields are reread from their views, so the values checked and later posted are
        // the text on screen, not what the watchers last copied.
        name=ed_name.getEditText().getText().toString().trim();
        address=ed_address.getEditText().getText().toString().trim();
        pan_no=ed_pan_no.getEditText().getText().toString().trim();
        aadhar=ed_aadhar.getEditText().getText().toString().trim();
        mobile=ed_mobile.getEditText().getText().toString().trim();
        confirm_mobile=ed_confirm_mobile.getEditText().getText().toString().trim();

        if (name.length()==0) {
            ed_name.requestFocus();
            ed_name.setError("Please enter Remitter Name");
            return false;
        }else if (name.length()>40) {
            ed_name.requestFocus();
            ed_name.setError("Remitter Name length should not exceed 40 characters.");
            return false;
        }else if (ed_name.getEditText().length()<5) {
            ed_name.requestFocus();
            ed_name.setError("Invalid Remitter Name[minimum 5 upto 40 Characters]");
            return false;
        }else if ((ed_name.getEditText().length()!= 0)
                && Utility.validPattern_General(ed_name.getEditText().getText().toString().trim())
                .equals("not valid")) {
            ed_name.requestFocus();
            ed_name.setError("Name should be alphabets");
            return false;
        }else if (address.length()==0) {
            ed_address.requestFocus();
            ed_address.setError("Please enter Remitter Address");
            return false;
        }else if (address.length()>95) {
            ed_address.requestFocus();
            ed_address.setError("Remitter Address length should not exceed 95 characters.");
            return false;
        }else if (address.length()<5) {
            ed_address.requestFocus();
            ed_address.setError("Invalid Remitter Address [minimum 5 upto 95 Characters]");
            return false;
        }else if (!pan_no.equals("")){
            if (pan_no.length()!= 0 && !Utility.isValidPan(pan_no)) {
                ed_pan_no.requestFocus();
                ed_pan_no.setError("Please enter valid Pan No.");
                return false;
            }else if (aadhar.length()!= 0 && !Utility.validateAadharNumber(aadhar)) {
                ed_aadhar.requestFocus();
                ed_aadhar.setError("Please enter valid Aadhar No.");
                return false;
            }else if (mobile.length()==0) {
                ed_mobile.requestFocus();
                ed_mobile.setError("Please enter Remitter Mobile Number");
                return false;
            }else if (!Utility.mobileNoValidator(mobile)) {
                ed_mobile.requestFocus();
                ed_mobile.setError("Please enter valid Mobile No.");
                return false;
            } else if (confirm_mobile.length()==0) {
                ed_confirm_mobile.requestFocus();
                ed_confirm_mobile.setError("Please confirm Remitter Mobile Number");
                return false;
            }else if (!mobile.equals(confirm_mobile)) {
                ed_confirm_mobile.requestFocus();
                ed_confirm_mobile.setError("Mobile No. and Confirm Mobile No. are not matched");
                return false;
            }
        }else if (!aadhar.equals("")) {
            if (aadhar.length() != 0 && !Utility.validateAadharNumber(aadhar)) {
                ed_aadhar.requestFocus();
                ed_aadhar.setError("Please enter valid Aadhar No.");
                return false;
            } else if (pan_no.length()!= 0 && !Utility.isValidPan(pan_no) ) {
                ed_pan_no.requestFocus();
                ed_pan_no.setError("Please enter valid Pan No.");
                return false;
            }else if (mobile.length()==0) {
                ed_mobile.requestFocus();
                ed_mobile.setError("Please enter Remitter Mobile Number");
                return false;
            }else if (!Utility.mobileNoValidator(mobile)) {
                ed_mobile.requestFocus();
                ed_mobile.setError("Please enter valid Mobile No.");
                return false;
            } else if (confirm_mobile.length()==0) {
                ed_confirm_mobile.requestFocus();
                ed_confirm_mobile.setError("Please confirm Remitter Mobile Number");
                return false;
            }else if (!mobile.equals(confirm_mobile)) {
                ed_confirm_mobile.requestFocus();
                ed_confirm_mobile.setError("Mobile No. and Confirm Mobile No. are not matched");
                return false;
            }
        }else if (aadhar.length()==0 && pan_no.length()==0) {
            ed_aadhar.requestFocus();
            ed_aadhar.setError("Please enter valid Pan No. OR Aadhar No.");
            return false;
        }else if (mobile.length()==0) {
            ed_mobile.requestFocus();
            ed_mobile.setError("Please enter Remitter Mobile Number");
            return false;
        }else if (!Utility.mobileNoValidator(mobile)) {
            ed_mobile.requestFocus();
            ed_mobile.setError("Please enter valid Mobile No.");
            return false;
        } else if (confirm_mobile.length()==0) {
            ed_confirm_mobile.requestFocus();
            ed_confirm_mobile.setError("Please confirm Remitter Mobile Number");
            return false;
        }else if (!mobile.equals(confirm_mobile)) {
            ed_confirm_mobile.requestFocus();
            ed_confirm_mobile.setError("Mobile No. and Confirm Mobile No. are not matched");
            return false;
        }
        return true;
    }

    /**
     * Checks the company card. Any non-empty company text other than the placeholder passes,
     * whether or not it was picked from the list. tin_no is read for the post but has no check.
     */
    private boolean validate_Card2(){

        company=spin_company_name.getText().toString().trim();
        address_for_whom=ed_address_for_whom.getEditText().getText().toString().trim();
        tin_no=ed_tin_no.getEditText().getText().toString().trim();

        // equalsIgnoreCase means "select company" in any letter case is also treated as no choice.
        if (company.equalsIgnoreCase("Select Company")||company.equalsIgnoreCase("")){
            spin_company_name.requestFocus();
            Utility.getAlertMsgSelect(this,"Company Name");
            return false;
        }else if(address_for_whom.length()==0)
        {
            ed_address_for_whom.requestFocus();
            ed_address_for_whom.setError("Please enter Address");
            return false;
        }else if(address_for_whom.length()>100)
        {
            ed_address_for_whom.requestFocus();
            ed_address_for_whom.setError("Address length should not exceed 100 characters.");
            return false;
        }
        return true;
    }

    /**
     * Checks the amount card and also prepares in_words, which FrankingService_POST sends as the
     * amount in words.
     */
    private boolean validate_Card3(){

        // An empty field, or text that is not a number, resets stamp_duty to zero.
        if(!ed_stamp_duty.getEditText().getText().toString().trim()
                .equals("")) {
            stamp_duty = Utility.parseOrKeep(ed_stamp_duty.getEditText().getText().toString().trim(), 0);
        } else {
            stamp_duty = 0;
        }
        in_words=EnglishNumberToWords.convert((long)stamp_duty)+" rupees only";

        // Zero covers both an empty field and text that parses to zero.
        if (stamp_duty==0){
            ed_stamp_duty.requestFocus();
            ed_stamp_duty.setError("Please enter Stamp Duty");
            return false;
        } else if (stamp_duty > 50000 && pan_no.length()==0){
            Utility.getAlert_Info(this,"Stamp duty exceeds 50,000. So Please submit Remitter Pan No.");
            return false;
        }

        return true;
    }

    /**
     * Looks up every view used by the form. Some layout ids differ from the field names: the stamp
     * duty field is ed_deficit_stamp_duty, the company address is ed_address1, and the company box
     * is spin_description.
     */
    private void initViews() {

        txt_menu=(TextView)findViewById(R.id.txt_menu);

        card_remitterDetails=(CardView)findViewById(R.id.card_remitterDetails);
        card_partyDetails=(CardView)findViewById(R.id.card_partyDetails);
        card_amountDetails=(CardView)findViewById(R.id.card_amountDetails);

        img_number1=(ImageView)findViewById(R.id.img_number1);
        img_number2=(ImageView)findViewById(R.id.img_number2);
        img_number3=(ImageView)findViewById(R.id.img_number3);

        txt_number1=(TextView)findViewById(R.id.txt_number1);
        txt_number2=(TextView)findViewById(R.id.txt_number2);
        txt_number3=(TextView)findViewById(R.id.txt_number3);
        txt_1=(TextView)findViewById(R.id.txt_1);
        txt_2=(TextView)findViewById(R.id.txt_2);
        txt_3=(TextView)findViewById(R.id.txt_3);

        txt_note=(TextView)findViewById(R.id.txt_note);

        txt_cancel_remitter=(TextView)findViewById(R.id.txt_cancel_remitter);
        txt_continue_remitter=(TextView)findViewById(R.id.txt_continue_remitter);

        txt_cancel_party=(TextView)findViewById(R.id.txt_cancel_party);
        txt_continue_party=(TextView)findViewById(R.id.txt_continue_party);

        txt_cancel_amount=(TextView)findViewById(R.id.txt_cancel_amount);
        txt_continue_amount=(TextView)findViewById(R.id.txt_continue_amount);

        ed_name=(TextInputLayout)findViewById(R.id.ed_name);
        ed_address=(TextInputLayout)findViewById(R.id.ed_address);
        ed_pan_no=(TextInputLayout)findViewById(R.id.ed_pan_no);
        ed_aadhar=(TextInputLayout)findViewById(R.id.ed_aadhar);
        ed_mobile=(TextInputLayout)findViewById(R.id.ed_mobile);
        ed_confirm_mobile=(TextInputLayout)findViewById(R.id.ed_confirm_mobile);
        ed_stamp_duty=(TextInputLayout)findViewById(R.id.ed_deficit_stamp_duty);

        txt_in_words=(TextView)findViewById(R.id.txt_in_words);

        ed_address_for_whom=(TextInputLayout)findViewById(R.id.ed_address1);
        ed_tin_no=(TextInputLayout)findViewById(R.id.ed_tin_no);

        spin_company_name=(AutoCompleteTextView)findViewById(R.id.spin_description);

        btn_register=(Button)findViewById(R.id.btn_register);

        // Both mobile fields are prefilled with the "mobile" value saved under "UserDetails", or
        // left empty when none is stored. The mobile and confirm_mobile string fields stay empty
        // until validate_Card1 reads the views.
        SharedPreferences pref = getSharedPreferences("UserDetails", MODE_PRIVATE);
        ed_mobile.getEditText().setText(pref.getString("mobile", ""));
        ed_confirm_mobile.getEditText().setText(pref.getString("mobile", ""));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to onBackPressed and the key is reported as handled, so the default key
        // handling does not run a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the e-challan dashboard is started explicitly and this
        // activity is finished.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),NewDashboard_OnlineeChallanPayment.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed first so its window is not left attached once the activity is
        // destroyed.
        if (mypopupWindow.isShowing()) {
            mypopupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Builds the overflow menu popup from custom_menu. Each navigation entry highlights itself,
     * starts its screen and finishes this activity. Close only dismisses the popup. The last
     * constructor argument makes the popup focusable, so it takes key input such as Back while it
     * is shown.
     */
    private void setPopUpWindow(){

        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.custom_menu, null);

        final LinearLayoutCompat linear_Close = (LinearLayoutCompat) popupView.findViewById(R.id.linear_Close);
        final LinearLayoutCompat linear_home = (LinearLayoutCompat) popupView.findViewById(R.id.linear_home);
        final TextView txt_logout = (TextView) popupView.findViewById(R.id.txt_logout);
        final TextView txt_menu_hmr = (TextView) popupView.findViewById(R.id.txt_menu_hmr);
        final TextView txt_menu_estamps = (TextView) popupView.findViewById(R.id.txt_menu_estamps);
        final TextView txt_menu_estampsDetails = (TextView) popupView.findViewById(R.id.txt_menu_estampsDetails);
        final TextView txt_menu_dashboard = (TextView) popupView.findViewById(R.id.txt_menu_dashboard);

        linear_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mypopupWindow.dismiss();
            }
        });

        linear_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                finish();
            }
        });

        txt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                txt_logout.setTextColor(getResources().getColor(R.color.textColor));
                // Sign-out is handed to Utility with Login as the target, and this activity is not
                // finished here.
                Utility.callSignOutCustomAlert(ConsolidatedStampDuty.this, Login.class);
            }
        });

        txt_menu_hmr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                txt_menu_hmr.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_hmr.setTextColor(getResources().getColor(R.color.color_white));
                startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
                finish();
            }
        });

        txt_menu_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                txt_menu_dashboard.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_dashboard.setTextColor(getResources().getColor(R.color.color_white));
                startActivity(new Intent(getApplicationContext(), Dashboard.class));
                finish();
            }
        });

        txt_menu_estamps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                txt_menu_estamps.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estamps.setTextColor(getResources().getColor(R.color.color_white));
                startActivity(new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class));
                finish();
            }
        });

        txt_menu_estampsDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                txt_menu_estampsDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estampsDetails.setTextColor(getResources().getColor(R.color.color_white));
                startActivity(new Intent(getApplicationContext(), eChallanStatus.class));
                finish();
            }
        });

        mypopupWindow = new PopupWindow(
                popupView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
    }

    /**
     * Hides all three cards and repaints each step header green when its success flag is 1, or
     * grey when it is not. The click handlers then open at most one card. The third step's text
     * colour is not changed here.
     */
    private void settingViewsOnClick(){

        card_remitterDetails.setVisibility(View.GONE);
        card_partyDetails.setVisibility(View.GONE);
        card_amountDetails.setVisibility(View.GONE);

        if (success_remitter==1){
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
        }else{
            img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number03));
            txt_number3.setBackgroundColor(getResources().getColor(R.color.new_grey));
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up arrow leads to the e-challan dashboard rather than to the previous screen.
            case android.R.id.home:

                startActivity(new Intent(getApplicationContext(),NewDashboard_OnlineeChallanPayment.class));
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Fetches the company list in the background, then on the main thread checks the reply text
     * for failure markers. It then parses the reply as a JSON array and replaces the local company
     * table and the dropdown contents with it.
     */
    public class  Get_CompanyList extends AsyncTask<String, String, String> {

        /**
         * Reply text from the web service, handed from doInBackground to onPostExecute. It stays
         * null if the call throws.
         */
        private String  response_company;

        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(ConsolidatedStampDuty.this);
            progressDialog.setMessage("Loading..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // A GET with an empty body, issued through WsUtility's helper with the method
                // passed as the third argument.
                response_company = WsUtility.executePostHttps(Utility.url_CSD_CompanyList, "", "GET");
                if(Utility.showFlags==1) {
                    Log.i("response after url", "" + response_company);
                }
            } catch (Exception e) {
                progressDialog.dismiss();
                if(Utility.showFlags==1) {
                    Log.i("ERRRORRYUUI", e.toString());
                }
            }
            progressDialog.dismiss();
            // The result is returned as null; onPostExecute reads response_company instead.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            try {
                // If the call threw, response_company is null, so this split throws and the outer
                // catch shows the generic toast.
                String part1 = response_company.split(":")[0];
                if(Utility.showFlags==1) {
                    Log.i("part1==",""+part1);
                }
                // Text before the first ':' that equals one of these exception class names is
                // treated as a failed call. The first group is reported as a technical issue and
                // the second as a weak network.
                if (part1.equalsIgnoreCase("java.io.FileNotFoundException") || part1.equalsIgnoreCase("java.net.UnknownHostException")
                        || part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(getApplicationContext(), "Technical Issue..Please try after some time");
                    return;
                } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException")
                        || part1.equalsIgnoreCase("java.net.SocketException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(getApplicationContext(), "Your network strength is weak, Please check it..");
                    return;
                } else {

                    try {
                        // Catches an HTML page returned in place of JSON. For a reply beginning
                        // <!DOCTYPE HTML PUBLIC "-//..., the text before "-//" equals the compared
                        // string and the method returns silently, leaving the dropdown without an
                        // adapter.
                        String part3 = part1.split("-//")[0];
                        if(Utility.showFlags==1) {
                            Log.i("part3==", "" + part3);
                        }
                        if (part3.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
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
                list_company_id = new ArrayList<>();
                list_company_name = new ArrayList<>();

                // The placeholder takes index 0, so real companies start at index 1, matching the
                // 1-based ids written below.
                list_company_id.add("0");
                list_company_name.add("Select Company");

                // The reply is parsed before the table is cleared. If the JSON is malformed, the
                // table is kept, no adapter is set and a message is shown.
                JSONArray jsonarray = new JSONArray(response_company);
                db.delete_CSD_Company();

                // Each company gets the id String.valueOf(j + 1) in both the table and the list,
                // so a dropdown index equals the database key. If an item lacks "name" or
                // "addres", getString throws after earlier rows were inserted; for example, a bad
                // third item leaves rows 1 and 2 in the table, sets no adapter and shows the
                // toast.
                for (int j = 0; j < jsonarray.length(); j++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(j);
                    if(Utility.showFlags==1) {
                        Log.i("jsonarray.length()", "" + jsonarray.length());
                    }

                    if (jsonarray.length() > 0) {
                        db.insert_into_CSD_Company(""+(j + 1), jsonobject.getString("name"),
                                jsonobject.getString("addres"));

                        list_company_id.add(""+(j+1));
                        list_company_name.add(jsonobject.getString("name"));
                    }
                }
                // Only once every item has parsed is the dropdown filled with the names,
                // placeholder first.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(),
                        R.layout.spinner_text, list_company_name);
                spin_company_name.setAdapter(adapter);

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Reads the selected company's address from the local table off the main thread and puts it
     * into the party address field.
     */
    public class Get_Comp_Address extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        /**
         * Holds column 2 of the last matching row. It stays null when no row matches, and
         * setText(null) then leaves the field empty.
         */
        private String address_db;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(ConsolidatedStampDuty.this);
            progressDialog.setMessage("Loading..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false); // cannot use the back
            // button to cancel the dialog
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // Looked up with select_company_code, the 1-based id set by the dropdown listener
                // just before this task starts.
                cur = db.get_Company_Address(select_company_code);
                if(Utility.showFlags==1) {
                    Log.i("cursorcount", "" + cur.getCount());
                }
                if (cur.getCount() > 0) {
                    if (cur.moveToFirst()) {
                        do {
                             address_db = cur.getString(cur.getColumnIndex(cur.getColumnName(2))).trim();
                            if(Utility.showFlags==1) {
                                Log.i("address_db",""+ address_db);
                            }
                        } while (cur.moveToNext());
                    }
                }
                cur.close();
             } catch (Exception e) {
                progressDialog.dismiss();
                if(Utility.showFlags==1) {
                    Log.i("ERRRORRYUUI", e.toString());
                }
            }
            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            try {
                // The catch covers a layout without an inner EditText, in which case the address
                // is simply not shown.
                ed_address_for_whom.getEditText().setText(address_db);
            } catch (NullPointerException e) {
            }

        }
    }

    /**
     * Posts the validated form as JSON with a Basic-style credential in the "autho" header. The
     * reply comes back as a "||" separated status line, which decides whether to show a message or
     * store the challan numbers and open WebViewActivity.
     */
    private class FrankingService_POST extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        /**
         * Stays 0 when no response code was read, for example when the connection fails before the
         * reply.
         */
        private int responseCode=0;
        /**
         * Raw reply body. It stays empty on any failure in doInBackground, which onPostExecute
         * reports as an error.
         */
        private String transNO="";

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(ConsolidatedStampDuty.this);
            progressDialog.setMessage("Please wait while Registering Details..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false); // cannot use the back button to cancel dialog
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            HttpURLConnection conn = null;
            BufferedReader br = null;
            try {
                String username = "<username>";
                String password = "<password>";

                // The username and password are joined with ':' and Base64-encoded into the value
                // sent after "Basic " in the autho header.
                String plainCredentials = username + ":" + password;
                byte[] plainCredentialsBytes = plainCredentials.getBytes();

                String authStringEnc = Base64.encodeToString(plainCredentialsBytes, Base64.NO_CLOSE);


                URL url = new URL(Utility.url_Consolidated);
                conn = (HttpURLConnection) url.openConnection();

                conn.setDoInput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                conn.setRequestProperty("autho", "Basic "+authStringEnc);

                // The body holds the shared fields as last set by registerDetails' validators.
                // stamp_duty is sent twice, as "stampduty" and as "total", and wordrupees is the
                // in_words text built by validate_Card3.
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("remittername", name);

                jsonObject.put("remitteraddress", address);

                jsonObject.put("remitterpanno", pan_no);

                jsonObject.put("remitteraadharno", aadhar);

                jsonObject.put("remittermobileno", mobile);

                jsonObject.put("confirmmobileno", confirm_mobile);

                jsonObject.put("stampduty", stamp_duty);

                jsonObject.put("wordrupees", in_words);

                jsonObject.put("total", stamp_duty);

                jsonObject.put("companyname", company);

                jsonObject.put("companyaddress", address_for_whom);

                jsonObject.put("tinno",tin_no);


                jsonObject.put("imeino", imeino);

                jsonObject.put("user_mobile", dbmobile);



                String input = jsonObject.toString();

                if(Utility.showFlags==1) {
                    System.out.println("input  :" + input);
                }


                // Output must be enabled before getOutputStream, or the connection cannot accept a
                // request body.
                conn.setDoOutput(true);

                DataOutputStream wr = new DataOutputStream(
                        conn.getOutputStream());

                // The JSON text is written through writeBytes, which writes one byte for each
                // character.
                wr.writeBytes(input);

                wr.flush();
                wr.close();
                // Reading the response code completes the request and waits for the server's
                // status.
                responseCode = conn.getResponseCode();
                // Only 201 counts as success. Any other code throws into the catch below,
                // leaving transNO empty and responseCode holding the received code.
                if (responseCode != HttpURLConnection.HTTP_CREATED) {
                    throw new RuntimeException("Failed : HTTP error code:"
                            + responseCode);
                }
                System.out.println("responseCode Status:" + responseCode);

                // Reply lines are joined without separators, so a multi-line body becomes one
                // string before it is split on "||".
                br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream()));

                String output = null;
                StringBuffer response = new StringBuffer();
                while ((output = br.readLine()) != null) {
                    response.append(output);
                }
                transNO = response.toString();
                System.out.println("responseCode==1:" + transNO);
                br.close();


                conn.disconnect();
            } catch (Exception e) {
                if(Utility.showFlags==1) {
                    Log.i("ERRRORRYUUI", e.toString());
                }
            } finally {
                // The reader and connection are released in finally, so they are closed on both
                // the success and the failure path.
                Utility.closeQuietly(br);
                if (conn != null) {
                    conn.disconnect();
                }
            }
            progressDialog.dismiss();
            // The result is returned as null; onPostExecute reads transNO and responseCode
            // instead.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                System.out.println("responseCod==2:" + transNO);
                // The reply is expected as three fields joined by "||": status, challan number and
                // reference number. An empty body with a code other than 201 (any failure in
                // doInBackground) is reported as an error before the split.
                if (transNO.length() == 0 && responseCode != HttpURLConnection.HTTP_CREATED) {
                    Utility.getAlertMsg_not_avail(ConsolidatedStampDuty.this, "Something went wrong..Please try again");
                    return;
                }
                // Pattern.quote is needed because "|" is regex alternation; an unquoted "||" would
                // match the empty string and split between every character.
                String data[] = String.valueOf(transNO).split(Pattern.quote("||"));
                // A reply with fewer than three fields throws here and shows the "Something went
                // wrong" toast. So does a 201 reply with an empty body, which passes the guard
                // above but splits into a single empty field. For example, "NIC201||text" fails at
                // data[2] before its status is checked.
                String responseStatus = data[0];
                String challanNO = data[1];
                String referanceNo = data[2];

                // A body is read only from a 201 reply, so here the status alone decides. For
                // NIC201 the second field is shown to the user as the message text, not stored as
                // a challan number.
                if (responseStatus.equals("NIC201")) {
                    Utility.getAlertMsg_not_avail(ConsolidatedStampDuty.this, challanNO);
                } else if (responseStatus.equals("NIC202") || responseStatus.equals("NIC203")) {
                    Utility.getAlertMsg_not_avail(ConsolidatedStampDuty.this, "Technical Issue....");
                } else if (responseStatus.equals("FAIL")) {
                    Utility.getAlertMsg_not_avail(ConsolidatedStampDuty.this, "Something went wrong..Please try again");
                } else {
                    // Any status not listed above is taken as success. The challan and reference
                    // numbers are saved under "response-eChallan" with type "CSD", and commit
                    // writes them synchronously before WebViewActivity is started and this form is
                    // finished.
                    SharedPreferences settings = getSharedPreferences("response-eChallan", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("challanNo", challanNO);
                    editor.putString("referanceNo", referanceNo);
                    editor.putString("eChallanType", "CSD");
                    editor.commit();
                    startActivity(new Intent(getApplicationContext(),WebViewActivity.class));
                    finish();
                }
            } catch (Exception e) {
                Toast.makeText(
                        getApplicationContext(),"Something went wrong",
                        Toast.LENGTH_SHORT).show();
            }

        }
    }

}
