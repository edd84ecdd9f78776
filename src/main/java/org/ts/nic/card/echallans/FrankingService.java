/*
 * Runs a three-step form for a franking e-challan. The steps are remitter details, then the party
 * the payment is for, then the stamp duty amount. Each step sits in its own card, and that card's
 * Continue validates it before the next card opens. Text watchers show field errors as the user
 * types and recompute user charges, total and words from the stamp duty. The validate_Card methods
 * copy view text into shared fields, and the background post sends those fields as JSON. The
 * post's pipe-delimited reply either raises an alert or saves the challan and reference numbers
 * and opens WebViewActivity, finishing this activity.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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

/**
 * All form state lives in fields shared by listeners, validators and the posting task. The success
 * flags record which steps passed Continue. The click flags record whether tapping a step's number
 * image last opened or closed that step's card.
 */
public class FrankingService extends AppCompatActivity {

    /**
     * Opened in onCreate and used there once, to read the stored login rows into dbmobile.
     */
    DataBase db;
    Cursor cur;
    Toolbar mToolbar;
    /**
     * Side menu popup built by setPopUpWindow. onDestroy dereferences it, so it must be created
     * during onCreate.
     */
    PopupWindow mypopupWindow;
    /**
     * Step badges and labels (txt_number1-3, txt_1-3) are repainted green or grey by the Continue
     * handlers, the number-image taps and settingViewsOnClick.
     */
    private TextView txt_menu, txt_number1, txt_number2, txt_number3, txt_1, txt_2, txt_3, txt_note, txt_nala,
            txt_docReg, txt_nonReg, txt_frank;
    /**
     * Only one of these cards is meant to be visible at a time. settingViewsOnClick hides all
     * three before a tapped step reopens its own.
     */
    private CardView card_remitterDetails, card_partyDetails, card_amountDetails;
    private ImageView img_number1, img_number2, img_number3;
    private TextView txt_cancel_remitter, txt_continue_remitter, txt_cancel_party, txt_continue_party,
            txt_cancel_amount, txt_continue_amount, txt_user_charges, txt_stamp_duty, txt_total, txt_in_words;
    /**
     * ed_stamp_duty is bound to the view with id ed_deficit_stamp_duty, so the field name and
     * layout id differ.
     */
    private TextInputLayout ed_name, ed_address, ed_pan_no, ed_aadhar, ed_mobile, ed_confirm_mobile,
            ed_stamp_duty;
    /**
     * Party ("for whom") inputs, bound in initViews to the layout ids ending in 1.
     */
    private TextInputLayout ed_aadhar_for_whom, ed_mobile_for_whom, ed_name_for_whom, ed_address_for_whom;
    /**
     * Description picker. validate_Card2 reads its typed text rather than the selected position.
     */
    private AutoCompleteTextView spin_description;
    private Button btn_register;
    /**
     * Each click flag flips between 0 and 1 on each tap of its step's number image. A success flag
     * is set to 1 only when that step's Continue validation passes, and nothing in this class sets
     * it back to 0.
     */
    private int click_rem = 0, click_party = 0, click_amount = 0, success_remitter = 0, success_party = 0,
            successs_amount = 0;
    /**
     * Remitter values that the post sends. Watchers may update some of them, but validate_Card1
     * reloads all of them from the views, so the posted values match the fields at the last
     * validation. in_words is filled by validate_Card3.
     */
    private String name = "", address = "", pan_no = "", aadhar = "", mobile = "", confirm_mobile = "",
            in_words = "";
    private String name_for_whom = "", address_for_whom = "", aadhar_for_whom = "", mobile_for_whom = "";
    /**
     * description is posted as whomdesc, and str_stamp_duty is the raw stamp duty text posted as
     * stampduty.
     */
    private String selected_distri_code = "", description = "", str_stamp_duty = "";
    /**
     * Amounts in rupees. usercharges is 100 once stamp_duty reaches 10000 and 0 below, and total
     * is their sum. Example: 12000 gives usercharges 100 and total 12100.0.
     */
    private double stamp_duty = 0, total = 0, usercharges = 0;
    /**
     * Parallel lists built in initViews: index 0 is the placeholder "Select Description" with id
     * "0", and index 1 is "Franking Machine" with id "1".
     */
    private ArrayList<String> list_distri_id, list_distri_name;
    private int spin_distri_pstn = 0;
    /**
     * imeino keeps its empty initial value within this class. dbmobile takes the second column of
     * the last login row read in onCreate.
     */
    private String imeino = "", dbmobile = "";
    private TextView toolbar_title;

    /**
     * Menu codes saved as a JSON array in preferences. initViews uses them to decide which of the
     * three service links to show.
     */
    List<String> menulist;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_franking_service);

        db = new DataBase(getApplicationContext());
        db.openDB();


        // Must run before the text watchers are attached. Its prefill of both mobile fields
        // therefore triggers no watcher and shows no error.
        initViews();
        // Step 1 starts open and highlighted, but click_rem stays 0. The first tap on its number
        // image therefore takes the open branch and leaves the card visible instead of closing it.
        card_remitterDetails.setVisibility(View.VISIBLE);
        img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
        txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
        txt_1.setTextColor(getResources().getColor(R.color.Success3));

        //===============================Toolbar Customization======================================================
        mToolbar = findViewById(R.id.toolbar);
        // The up arrow enabled here is handled in onOptionsItemSelected.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.online_frank));
        // Builds the popup before the menu button can be tapped.
        setPopUpWindow();
        txt_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the menu under the tapped button, shifted 153 pixels left. Width and
                // height are then set to the same values the popup was created with.
                mypopupWindow.showAsDropDown(view, -153, 0);
                mypopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                mypopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });


        // An empty cursor leaves dbmobile as the empty string. With several rows, the loop
        // overwrites dbmobile each time, so the last row's value is kept.
        cur = db.getLoginDetails();

        if (Utility.showFlags == 1)
            Log.i("cursorcount", cur.getCount() + "");
        if (cur.getCount() > 0) {

            if (cur.moveToFirst()) {
                do {
                    // Looking up the index of column 1's own name gives column 1, the second
                    // column of the row.
                    dbmobile = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                } while (cur.moveToNext());
            }
        }
        // Closed right after reading. dbmobile is the only value kept from the query.
        cur.close();
        // Each watcher here clears its field's error on every change. afterTextChanged then
        // re-validates the full trimmed text, so the shown error always matches the current
        // content.
        ed_mobile.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                ed_mobile.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_mobile.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // mobile is stored even when invalid. validate_Card1 reloads it from the view
                // before the post uses it.
                mobile = ed_mobile.getEditText().getText().toString().trim();
                if (!(Utility.mobileNoValidator(mobile))) {
                    ed_mobile.setError("Invalid Mobile No.");
                } else {
                    ed_mobile.setError(null);
                }
            }
        });

        // Same live check as the remitter mobile, applied to the party's mobile.
        ed_mobile_for_whom.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_mobile_for_whom.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_mobile_for_whom.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                mobile_for_whom = ed_mobile_for_whom.getEditText().getText().toString().trim();
                if (!(Utility.mobileNoValidator(mobile_for_whom))) {
                    ed_mobile_for_whom.setError("Invalid Mobile No.");
                } else {
                    ed_mobile_for_whom.setError(null);
                }
            }
        });

        // Only checks the confirm field as it changes. Editing the mobile field later does not
        // re-run this comparison. validate_Card1 compares the two again on Continue and Register.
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
                // The match is only checked once the confirm field holds exactly 10 characters.
                // Shorter or longer input just clears the error. Example: typing five digits shows
                // nothing, while a tenth digit that differs from the mobile field shows the
                // mismatch message.
                if (ed_confirm_mobile.getEditText().getText().toString().trim().length() == 10) {
                    if (!(ed_mobile.getEditText().getText().toString().trim().equals(ed_confirm_mobile.getEditText().getText().toString().trim()))) {
                        ed_confirm_mobile.setError("Mobile No. and Confirm Mobile No.s are not matched");
                    } else {
                        ed_confirm_mobile.setError(null);
                    }
                } else {
                    ed_confirm_mobile.setError(null);
                }
            }
        });


        // Unlike validate_Card1, which skips the Aadhar check when the field is empty, this
        // watcher passes whatever text is present to the validator, including empty text.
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
                if (!(Utility.validateAadharNumber(aadhar))) {
                    ed_aadhar.setError("Invalid Aadhar No.");
                } else {
                    ed_aadhar.setError(null);
                }
            }
        });
        // Live Aadhar check for the party. validate_Card2 reloads aadhar_for_whom but applies no
        // Aadhar rule of its own.
        ed_aadhar_for_whom.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_aadhar_for_whom.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_aadhar_for_whom.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                aadhar_for_whom = ed_aadhar_for_whom.getEditText().getText().toString().trim();
                if (!(Utility.validateAadharNumber(aadhar_for_whom))) {
                    ed_aadhar_for_whom.setError("Invalid Aadhar No.");
                } else {
                    ed_aadhar_for_whom.setError(null);
                }
            }
        });


        // Name and address watchers store the value only when the pattern check passes. An invalid
        // edit therefore leaves the previous valid value in the field until a validate_Card method
        // reloads it from the view.
        ed_name.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                ed_name.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_name.setError(null);

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Utility.validPattern_General(ed_name.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_name.setError("Name should be Alphabets");
                } else {
                    ed_name.setError(null);
                    name = ed_name.getEditText().getText().toString().trim();
                }
            }
        });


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
                // Address uses the address pattern, which is checked separately from the name
                // pattern.
                if (Utility.validPattern_Address(ed_address.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_address.setError("Special symbols not allowed");
                } else {
                    address = ed_address.getEditText().getText().toString().trim();
                    ed_address.setError(null);
                }
            }
        });

        // Same pattern rule as the remitter name, storing into name_for_whom only when valid.
        ed_name_for_whom.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_name_for_whom.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_name_for_whom.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Utility.validPattern_General(ed_name_for_whom.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_name_for_whom.setError("Name should be Alphabets");
                } else {
                    name_for_whom = ed_name_for_whom.getEditText().getText().toString().trim();
                    ed_name_for_whom.setError(null);
                }
            }
        });


        // Same pattern rule as the remitter address, storing into address_for_whom only when
        // valid.
        ed_address_for_whom.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_address_for_whom.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_address_for_whom.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Utility.validPattern_Address(ed_address_for_whom.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_address_for_whom.setError("Special symbols not allowed");
                } else {
                    address_for_whom = ed_address_for_whom.getEditText().getText().toString().trim();
                    ed_address_for_whom.setError(null);
                }
            }
        });

        // This watcher is the only place usercharges is computed. validate_Card3 reuses whatever
        // value it left.
        ed_stamp_duty.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Blanking the computed views on every edit keeps stale amounts from showing while
                // a new number is typed.
                txt_total.setText("");
                txt_user_charges.setText("");
                txt_in_words.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt_total.setText("");
                txt_user_charges.setText("");
                txt_in_words.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that does not parse as a number counts as 0. An empty field resets the
                // amounts and leaves the total and words blank.
                if (!(ed_stamp_duty.getEditText().getText().toString().trim().length() == 0)) {
                    stamp_duty = Utility.parseOrKeep(ed_stamp_duty.getEditText().getText().toString().trim(), 0);
                } else {
                    stamp_duty = 0;
                    usercharges = 0;
                    total = 0;
                    return;
                }
                // User charges are a flat 100 from a stamp duty of 10000 upward and 0 below it.
                // Example: 9999 gives total 9999.0, and 10000 gives 10100.0.
                if (stamp_duty >= 10000)
                    usercharges = 100;
                else
                    usercharges = 0;

                total = stamp_duty + usercharges;
                System.out.println("tot_Stu" + total);
                txt_total.setText(String.valueOf(total));
                txt_user_charges.setText(String.valueOf(usercharges));
                // The total is cast to long first, so only whole rupees are put into words.
                // Example: 10100.75 is converted as 10100.
                txt_in_words.setText(EnglishNumberToWords.convert((long) total) + " rupees only");
            }
        });


        // When validate_Card1 fails, it has already focused the offending field and set its error,
        // so the empty branch has nothing left to do.
        txt_continue_remitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate_Card1() == false) {
                } else {
                    // Marks step 1 as done, which registerDetails and settingViewsOnClick both
                    // check.
                    success_remitter = 1;
                    img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
                    txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
                    txt_1.setTextColor(getResources().getColor(R.color.Success3));

                    card_remitterDetails.setVisibility(View.GONE);
                    // click_party is left at 0 here. A later tap on step 2's number image
                    // therefore keeps this card open instead of closing it.
                    card_partyDetails.setVisibility(View.VISIBLE);
                    img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number12));
                    txt_number2.setBackgroundColor(getResources().getColor(R.color.Success3));
                    txt_2.setTextColor(getResources().getColor(R.color.Success3));
                }
            }
        });
        txt_continue_party.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same pattern as step 1. On success step 2 is marked done and step 3's card is
                // opened and highlighted.
                if (validate_Card2() == false) {
                } else {
                    success_party = 1;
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
            public void onClick(View view) {
                // Passing step 3 hides every card and shows the note and Register button. This is
                // the only place in this class where those two become visible.
                if (validate_Card3() == false) {
                } else {
                    successs_amount = 1;
                    card_amountDetails.setVisibility(View.GONE);
                    img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
                    txt_3.setTextColor(getResources().getColor(R.color.Success3));

                    txt_note.setVisibility(View.VISIBLE);
                    btn_register.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tapping a step's number first collapses all three cards and repaints every badge from
        // the success flags. It then toggles this step's card by its click flag: open when the
        // flag is 0, closed otherwise. A step that already passed keeps its green badge when
        // closed.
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

        // Same toggle logic for step 2, driven by click_party and success_party.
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
        // Same toggle logic for step 3. Only the image and number background change color here;
        // txt_3 keeps its color.
        img_number3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingViewsOnClick();
                if (click_amount == 0) {
                    if (successs_amount == 0) {
                        img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
                        txt_number3.setBackgroundColor(getResources().getColor(R.color.Success3));

                    }
                    card_amountDetails.setVisibility(View.VISIBLE);
                    click_amount = 1;
                } else {
                    if (successs_amount == 0) {
                        img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number03));
                        txt_number3.setBackgroundColor(getResources().getColor(R.color.new_grey));
                    }
                    card_amountDetails.setVisibility(View.GONE);
                    click_amount = 0;
                }
            }
        });
        // Each Cancel discards the whole form. It opens the e-challan payment dashboard and
        // finishes this activity, so none of the entered values are kept.
        txt_cancel_remitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
                startActivity(i);
                finish();
            }
        });
        txt_cancel_party.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
                startActivity(i);
                finish();
            }
        });
        txt_cancel_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
                startActivity(i);
                finish();
            }
        });
        //===========================onClick of DistReg,NonReg,FrankingMachine=================
        txt_docReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), DocumnetRegistration.class);
                startActivity(i);
                finish();
            }
        });
        // The three service links switch between sibling screens. Each finishes this activity, and
        // initViews shows each link only for its menu code.
        txt_nonReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), NonRegistration.class);
                startActivity(i);
                finish();
            }
        });
        txt_frank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarting this same activity gives an empty form, because finish() drops the
                // current instance and all its fields.
                Intent i = new Intent(getApplicationContext(), FrankingService.class);
                startActivity(i);
                finish();
            }
        });


        // Position 0 is the placeholder, so only later entries update the code and description.
        // validate_Card2 reads description again from the text view in either case.
        spin_description.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                spin_distri_pstn = i;
                if (spin_distri_pstn > 0) {
                    selected_distri_code = list_distri_id.get(spin_distri_pstn).trim();
                    description = list_distri_name.get(spin_distri_pstn).trim();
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

    //=============================================================methods===========================================
    private void registerDetails() {
        // All three steps must have passed Continue at least once. Step 1 is validated again from
        // the current views because its card can be reopened and edited after continuing. That
        // call also reloads the remitter strings and str_stamp_duty that the post sends.
        if (success_remitter == 0 || success_party == 0 || successs_amount == 0 || !validate_Card1()) {
            Utility.getAlert_Info(this, "Entered details verification failed.Please check the form");
        } else {
            // The request is started only after a connectivity check. Otherwise an alert is shown
            // and nothing is sent.
            if (Utility.isConnectingToInternet(this)) {
                new AsyncTask_FrankingService_POST().execute();
            } else {
                Utility.getAlertNetNotConneccted(this, "Internet Connection");
            }
        }
    }

    /**
     * Posts the form on a background thread. The raw response body reaches onPostExecute through
     * transNO, not through the return value. responseCode carries over too and stays 0 when no
     * response code was obtained.
     */
    private class AsyncTask_FrankingService_POST extends AsyncTask<String, String, String> {
        /**
         * Whole response body, expected as three parts joined by ||. It stays empty when the
         * request throws.
         */
        private String transNO = "";
        private ProgressDialog progressDialog;
        private int responseCode = 0;

        /**
         * Shows a non-cancelable spinner so the form cannot be used while the post runs. Both the
         * success path and the catch in doInBackground dismiss it.
         */
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(FrankingService.this);
            progressDialog.setMessage("Please wait while Registering Details..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;
            try {
                String authString = "<USERNAME>" + ":" + "<PASSWORD>";
                byte[] authEncBytes = authString.getBytes();
                // NO_WRAP keeps the Base64 text on one line, because a line break inside a header
                // value would break the request.
                String authStringEnc = Base64.encodeToString(authEncBytes, Base64.NO_WRAP);
                URL urlToRequest = new URL(Utility.url_FrankingService);
                urlConnection = (HttpURLConnection) urlToRequest.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                urlConnection.setRequestProperty("autho", "Basic " + authStringEnc);


                // Every value is taken from fields last written by the validate_Card methods or
                // onCreate. No view is read on this background thread.
                JSONObject js_post = new JSONObject();
                js_post.put("remittername", name);
                js_post.put("remitteraddress", address);
                js_post.put("remitterpanno", pan_no);
                js_post.put("remitteraadharno", aadhar);
                js_post.put("remittermobileno", mobile);
                js_post.put("confirmmobileno", confirm_mobile);

                // The stamp duty is sent as the text read from the stamp duty field, while
                // usercharges and total are sent as numbers.
                js_post.put("stampduty", str_stamp_duty);
                js_post.put("usercharges", usercharges);
                js_post.put("total", total);
                js_post.put("wordrupees", in_words);


                js_post.put("whomname", name_for_whom);
                js_post.put("whomaddress", address_for_whom);
                js_post.put("whomaadharno", aadhar_for_whom);
                js_post.put("whommobileno", mobile_for_whom);
                js_post.put("whomdesc", description);

                // Identity of the device and logged-in user: imeino as held in the field, and the
                // mobile read from the login table in onCreate.
                js_post.put("imeino", imeino);
                js_post.put("user_mobile", dbmobile);


                String strJsonOnline_Payment = js_post.toString();
                if (Utility.showFlags == 1)
                    System.out.println("input  :" + strJsonOnline_Payment);
                urlConnection.setDoOutput(true);
                // DataOutputStream.writeBytes keeps only the low eight bits of each char, so the
                // body carries one byte per character of the JSON text.
                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                wr.writeBytes(strJsonOnline_Payment);
                wr.flush();
                wr.close();
                responseCode = urlConnection.getResponseCode();


                // Only 201 Created counts as success. Any other code throws here, so the body is
                // never read, transNO stays empty and the catch below handles it.
                if (responseCode != HttpURLConnection.HTTP_CREATED) {
                    throw new RuntimeException("Failed : HTTP error code:"
                            + responseCode);
                }
                System.out.println("responseCode Status:" + responseCode);

                BufferedReader responseBuffer = new BufferedReader(
                        new InputStreamReader(urlConnection.getInputStream()));

                String output;
                // Lines are joined without separators, so a multi-line reply becomes one string
                // before it is split.
                StringBuffer response = new StringBuffer();
                try {
                    while ((output = responseBuffer.readLine()) != null) {
                        response.append(output);
                    }
                } finally {
                    responseBuffer.close();
                }

                this.transNO = response.toString();
                System.out.println("responseCode==1:" + this.transNO);
                responseBuffer.close();
                urlConnection.disconnect();
                progressDialog.dismiss();

            } catch (Exception exception) {
                // Any failure, including the non-201 exception above, ends here with transNO still
                // empty. onPostExecute then decides what the user sees.
                progressDialog.dismiss();
            } finally {
                // The finally block disconnects on every path, including after an exception.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
            // The result is always null. onPostExecute works only from transNO and responseCode.
            return null;
        }

        protected void onPostExecute(String result) {
            try {

                System.out.println("responseCod==2:" + this.transNO);

                // Response format: status||challanNo||referenceNo
                String replaceString = Pattern.quote("||");
                // split takes a regex, so Pattern.quote turns || into a literal separator instead
                // of empty alternatives. Example: "A||123||456" gives status A, challanNo 123 and
                // referenceNo 456. An empty transNO splits into a single element, so reading index
                // 1 throws and the catch shows the generic toast. Any reply with fewer than three
                // parts ends the same way.
                String[] splitJsonResponse = String.valueOf(transNO).split(replaceString);
                String status = splitJsonResponse[0];
                String challanNo = splitJsonResponse[1];
                String referenceNo = splitJsonResponse[2];

                // For NIC201 the second part is shown as the alert text rather than treated as a
                // challan number.
                if (status.equals("NIC201")) {
                    Utility.getAlertMsg_not_avail(FrankingService.this, challanNo);
                } else if (status.equals("NIC202") || status.equals("NIC203")) {
                    Utility.getAlertMsg_not_avail(FrankingService.this, "Technical Issue....");
                } else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_VERSION || responseCode == 0 || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    Utility.getAlertMsg_not_avail(FrankingService.this, "Something went wrong..Please try again");
                } else if (status.equals("FAIL")) {
                    Utility.getAlertMsg_not_avail(FrankingService.this, "Something went wrong..Please try again");
                } else {

                    // Any other status counts as success. commit() writes synchronously, so the
                    // values are stored before WebViewActivity starts. Readers must use the key
                    // spelled referanceNo exactly.
                    SharedPreferences.Editor editor = getSharedPreferences("response-eChallan", MODE_PRIVATE).edit();
                    editor.putString("challanNo", challanNo);
                    editor.putString("referanceNo", referenceNo);
                    editor.putString("eChallanType", "FR");
                    editor.commit();

                    Intent i = new Intent(getApplicationContext(), WebViewActivity.class);
                    startActivity(i);
                    finish();


                }
            } catch (Exception ex) {
                // Also covers a reply with too few || parts, as traced above.
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Reloads every remitter field and the raw stamp duty text from the views. It then checks them
     * in screen order and stops at the first failure, focusing that field and setting its error.
     * Name must be 5 to 40 characters and match the general pattern; address must be 5 to 95
     * characters and match the address pattern. PAN and Aadhar are each checked only when filled,
     * but at least one must be given. Example: a 4-letter name fails the minimum length before the
     * pattern is tried.
     */
    private boolean validate_Card1() {
        str_stamp_duty = ed_stamp_duty.getEditText().getText().toString().trim();
        name = ed_name.getEditText().getText().toString().trim();
        address = ed_address.getEditText().getText().toString().trim();
        pan_no = ed_pan_no.getEditText().getText().toString().trim();
        aadhar = ed_aadhar.getEditText().getText().toString().trim();
        mobile = ed_mobile.getEditText().getText().toString().trim();
        confirm_mobile = ed_confirm_mobile.getEditText().getText().toString().trim();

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
        } else if (ed_name.getEditText().length() != 0) {
            if (Utility.validPattern_General(ed_name.getEditText().getText().toString().trim()).equals("not valid")) {
                ed_name.requestFocus();
                ed_name.setError("Name should be alphabets");
                return false;
            }
        }
        if (address.length() == 0) {
            ed_address.requestFocus();
            ed_address.setError("Please enter Remitter Address");
            return false;
        } else if (address.length() > 95) {
            ed_address.requestFocus();
            ed_address.setError("Remitter Address length should not exceed 95 characters.");
            return false;
        } else if (address.length() < 5) {
            ed_address.requestFocus();
            ed_address.setError("Invalid Remitter Address [minimum 5 upto 95 Characters]");
            return false;
        } else if (ed_address.getEditText().length() != 0) {
            if (Utility.validPattern_Address(ed_address.getEditText().getText().toString().trim()).equals("not valid")) {
                ed_address.requestFocus();
                ed_address.setError("Special symbols not allowed at address filed");
                return false;
            }
        }

        // A blank PAN skips the format check. PAN becomes mandatory only through the check on
        // totals above 50000 in the later steps.
        if (pan_no.length() != 0) {
            if (!(Utility.isValidPan(pan_no))) {
                ed_pan_no.requestFocus();
                ed_pan_no.setError("Please enter valid Pan No.");
                return false;
            }
        }

        if (aadhar.length() != 0) {
            if (!(Utility.validateAadharNumber(aadhar))) {
                ed_aadhar.requestFocus();
                ed_aadhar.setError("Please enter valid Aadhar No.");
                return false;
            }
        }
        // Reached only when no filled value failed, so this catches the case where both are blank.
        // The error is shown on the Aadhar field.
        if (aadhar.length() == 0 && pan_no.length() == 0) {
            ed_aadhar.requestFocus();
            ed_aadhar.setError("Please enter valid Pan No. OR Aadhar No.");
            return false;
        }

        if (mobile.length() == 0) {
            ed_mobile.requestFocus();
            ed_mobile.setError("Please enter Remitter Mobile Number");
            return false;
        } else if (!(Utility.mobileNoValidator(mobile))) {
            ed_mobile.requestFocus();
            ed_mobile.setError("Please enter valid Mobile No.");
            return false;
        }
        // The confirmation must equal the mobile number exactly after trimming, with no separate
        // format check.
        if (confirm_mobile.length() == 0) {
            ed_confirm_mobile.requestFocus();
            ed_confirm_mobile.setError("Please confirm Remitter Mobile Number");
            return false;
        } else if (!(mobile.equals(confirm_mobile))) {
            ed_confirm_mobile.requestFocus();
            ed_confirm_mobile.setError("Mobile No. and Confirm Mobile No. are not matched");
            return false;
        }

        return true;
    }

    /**
     * Reloads the party fields and the description text, then applies the same 5 to 40 name and 5
     * to 95 address limits as step 1. It finishes with the description and PAN-above-50000 rules.
     */
    private boolean validate_Card2() {
        name_for_whom = ed_name_for_whom.getEditText().getText().toString().trim();
        address_for_whom = ed_address_for_whom.getEditText().getText().toString().trim();
        aadhar_for_whom = ed_aadhar_for_whom.getEditText().getText().toString().trim();
        mobile_for_whom = ed_mobile_for_whom.getEditText().getText().toString().trim();
        description = spin_description.getText().toString().trim();

        if (name_for_whom.length() == 0) {
            ed_name_for_whom.requestFocus();
            ed_name_for_whom.setError("Please enter Name");
            return false;
        } else if (name_for_whom.length() > 40) {
            ed_name_for_whom.requestFocus();
            ed_name_for_whom.setError("Whom Name length should not exceed 40 characters.");
            return false;
        } else if (name_for_whom.length() < 5) {
            ed_name_for_whom.requestFocus();
            ed_name_for_whom.setError("Invalid Whom Name [minimum 5 upto 40 Characters]");
            return false;
        } else if (ed_name_for_whom.getEditText().length() != 0) {
            if (Utility.validPattern_General(ed_name_for_whom.getEditText().getText().toString().trim()).equals("not valid")) {
                ed_name_for_whom.requestFocus();
                ed_name_for_whom.setError("Whom Name should be alphabets");
                return false;
            }
        }
        if (address_for_whom.length() == 0) {
            ed_address_for_whom.requestFocus();
            ed_address_for_whom.setError("Please enter Address");
            return false;
        } else if (ed_address_for_whom.getEditText().length() > 95) {
            ed_address_for_whom.requestFocus();
            ed_address_for_whom.setError("Whom Address length should not exceed 95 characters.");
            return false;
        } else if (ed_address_for_whom.getEditText().length() < 5) {
            ed_address_for_whom.requestFocus();
            ed_address_for_whom.setError("Invalid Whom Address [minimum 5 upto 95 Characters]");
            return false;
        } else if ((ed_address_for_whom.getEditText().length() != 0)) {
            if (Utility.validPattern_Address(ed_address_for_whom.getEditText().getText().toString().trim()).equals("not valid")) {
                ed_address_for_whom.requestFocus();
                ed_address_for_whom.setError("Special symbols not allowed at address filed");
                return false;
            }
        }


        if (mobile_for_whom.length() == 0) {
            ed_mobile_for_whom.requestFocus();
            ed_mobile_for_whom.setError("Please enter Mobile Number");
            return false;
        } else if (!(Utility.mobileNoValidator(mobile_for_whom))) {
            ed_mobile_for_whom.requestFocus();
            ed_mobile_for_whom.setError("Please enter valid Mobile No.");
            return false;
        }
        // Typed text is accepted as long as it is neither blank nor the placeholder, compared
        // without regard to case, because the value comes from the text view and not the list
        // selection.
        if (description.equalsIgnoreCase("Select Description") || description.equalsIgnoreCase("")) {
            spin_description.requestFocus();
            Utility.getAlertMsgSelect(this, "Description");
            return false;
        }
        // total here is whatever the stamp duty watcher or an earlier step 3 left, 0 on a fresh
        // form. This check therefore only applies when an amount was entered before continuing
        // step 2.
        if (total > 50000 && pan_no.length() == 0) {
            Utility.getAlert_Info(this, "Total amount exceeds 50,000. So Please submit Remitter Pan No.");
            return false;
        }


        return true;
    }

    /**
     * Recomputes stamp_duty, total and the words text from the field, using the usercharges last
     * set by the stamp duty watcher. It then requires a nonzero amount and a PAN for totals above
     * 50000. in_words is updated before any check, so it changes even when the step fails.
     */
    private boolean validate_Card3() {
        // An empty field, or text that does not parse as a number, counts as 0, and 0 is rejected
        // below, so stamp_duty is always nonzero once this step passes.
        if (!(ed_stamp_duty.getEditText().getText().toString().trim().equals("")))
            stamp_duty = Utility.parseOrKeep(ed_stamp_duty.getEditText().getText().toString().trim(), 0);
        else
            stamp_duty = 0;

        // usercharges is not recomputed here. It matches this text whenever the field was edited,
        // because the watcher recomputes it on each change.
        total = stamp_duty + usercharges;
        in_words = EnglishNumberToWords.convert((long) total) + " rupees only";
        if (stamp_duty == 0) {
            ed_stamp_duty.requestFocus();
            ed_stamp_duty.setError("Please enter Stamp Duty");
            return false;
        }
        // Example: 49900 gets user charges 100 and a total of exactly 50000.0, which passes
        // without PAN. 49901 gives 50001.0 and needs PAN.
        if (total > 50000 && pan_no.length() == 0) {
            Utility.getAlert_Info(this, "Total amount exceeds 50,000. So Please submit Remitter Pan No.");
            return false;
        }
        // Stored only after every check passes. validate_Card1 also reloads it, so Register sends
        // the field's current text.
        str_stamp_duty = ed_stamp_duty.getEditText().getText().toString().trim();
        return true;
    }

    /**
     * Binds all views, prefills both mobile fields with the saved user mobile, builds the
     * description list, and shows the service links allowed by the saved menu codes.
     */
    private void initViews() {
        txt_menu = (TextView) findViewById(R.id.txt_menu);
        card_remitterDetails = (CardView) findViewById(R.id.card_remitterDetails);
        card_partyDetails = (CardView) findViewById(R.id.card_partyDetails);
        card_amountDetails = (CardView) findViewById(R.id.card_amountDetails);


        img_number1 = (ImageView) findViewById(R.id.img_number1);
        img_number2 = (ImageView) findViewById(R.id.img_number2);
        img_number3 = (ImageView) findViewById(R.id.img_number3);

        txt_number1 = (TextView) findViewById(R.id.txt_number1);
        txt_number2 = (TextView) findViewById(R.id.txt_number2);
        txt_number3 = (TextView) findViewById(R.id.txt_number3);
        txt_1 = (TextView) findViewById(R.id.txt_1);
        txt_2 = (TextView) findViewById(R.id.txt_2);
        txt_3 = (TextView) findViewById(R.id.txt_3);
        txt_note = (TextView) findViewById(R.id.txt_note);

        txt_nala = (TextView) findViewById(R.id.txt_nala);
        txt_docReg = (TextView) findViewById(R.id.txt_docReg);
        txt_nonReg = (TextView) findViewById(R.id.txt_nonReg);
        txt_frank = (TextView) findViewById(R.id.txt_frank);


        txt_cancel_remitter = (TextView) findViewById(R.id.txt_cancel_remitter);
        txt_continue_remitter = (TextView) findViewById(R.id.txt_continue_remitter);
        txt_cancel_party = (TextView) findViewById(R.id.txt_cancel_party);
        txt_continue_party = (TextView) findViewById(R.id.txt_continue_party);
        txt_cancel_amount = (TextView) findViewById(R.id.txt_cancel_amount);
        txt_continue_amount = (TextView) findViewById(R.id.txt_continue_amount);


        txt_user_charges = (TextView) findViewById(R.id.txt_user_charges);

        ed_name = (TextInputLayout) findViewById(R.id.ed_name);
        ed_address = (TextInputLayout) findViewById(R.id.ed_address);
        ed_pan_no = (TextInputLayout) findViewById(R.id.ed_pan_no);
        ed_aadhar = (TextInputLayout) findViewById(R.id.ed_aadhar);
        ed_mobile = (TextInputLayout) findViewById(R.id.ed_mobile);
        ed_confirm_mobile = (TextInputLayout) findViewById(R.id.ed_confirm_mobile);
        ed_stamp_duty = (TextInputLayout) findViewById(R.id.ed_deficit_stamp_duty);
        txt_stamp_duty = (TextView) findViewById(R.id.txt_stamp_duty);
        txt_total = (TextView) findViewById(R.id.txt_total);
        txt_in_words = (TextView) findViewById(R.id.txt_in_words);


        ed_name_for_whom = (TextInputLayout) findViewById(R.id.ed_name1);
        ed_address_for_whom = (TextInputLayout) findViewById(R.id.ed_address1);
        ed_aadhar_for_whom = (TextInputLayout) findViewById(R.id.ed_aadhar1);
        ed_mobile_for_whom = (TextInputLayout) findViewById(R.id.ed_mobile1);
        spin_description = (AutoCompleteTextView) findViewById(R.id.spin_description);

        btn_register = (Button) findViewById(R.id.btn_register);
        SharedPreferences sharedPreferences = getSharedPreferences("UserDetails", Context.MODE_PRIVATE);
        // Defaults to the empty string when no mobile was saved, leaving both fields blank.
        String mobile_user = sharedPreferences.getString("mobile", "");
        ed_mobile.getEditText().setText(mobile_user);
        ed_confirm_mobile.getEditText().setText(mobile_user);

        list_distri_id = new ArrayList<>();
        list_distri_name = new ArrayList<>();


        // Ids and names are kept in matching order, so one position indexes both lists.
        list_distri_id.add("0");
        list_distri_id.add("1");


        list_distri_name.add("Select Description");
        list_distri_name.add("Franking Machine");

        // The adapter shows only the names. The item listener maps the clicked position back into
        // both lists.
        ArrayAdapter<String> adapter_reg_office = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_distri_name);
        spin_description.setAdapter(adapter_reg_office);

        if (Utility.showFlags == 1) {
            Log.i("list_distri_name==", list_distri_name + "");
        }


        SharedPreferences sharedPreferences_menu = getSharedPreferences("MenuList", Context.MODE_PRIVATE);

        // With no saved menu entry, none of the three links is made visible here and the layout's
        // own visibility applies.
        if (sharedPreferences_menu.contains("menu")) {
            String jsonText_menu = sharedPreferences_menu.getString("menu", null);
            Gson gson = new Gson();
            // Gson parses the saved JSON string array. Copying into an ArrayList makes the list
            // resizable, since Arrays.asList returns a fixed-size list.
            String[] text = gson.fromJson(jsonText_menu, String[].class);
            menulist = Arrays.asList(text);
            menulist = new ArrayList<>(menulist);
            if (Utility.showFlags == 1)
                Log.i("menulist======", menulist + "");


            // Each code reveals one link: 2.1 the document registration link, 2.2 the
            // non-registration link, 2.3 the franking link.
            if (menulist.contains("2.1")) {
                txt_docReg.setVisibility(View.VISIBLE);
            }
            if (menulist.contains("2.2")) {
                txt_nonReg.setVisibility(View.VISIBLE);
            }
            if (menulist.contains("2.3")) {
                txt_frank.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Collapses all three cards and repaints each step's badge from its success flag: green for a
     * passed step, grey with the default text color otherwise. The number-image handlers call it
     * before toggling their own card.
     */
    private void settingViewsOnClick() {
        card_remitterDetails.setVisibility(View.GONE);
        card_partyDetails.setVisibility(View.GONE);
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
        if (successs_amount == 1) {
            img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
            txt_number3.setBackgroundColor(getResources().getColor(R.color.Success3));
        } else {
            img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number03));
            txt_number3.setBackgroundColor(getResources().getColor(R.color.new_grey));
        }
    }

    //    ===================================Back Button======================================================
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through onBackPressed. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


//=============================================Overriding Back Press==================================

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The e-challan payment dashboard is then started
        // and this activity finished, so back leads there.
        super.onBackPressed();

        Intent i = new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a popup that is still showing before destruction keeps its window from
        // leaking.
        if (mypopupWindow.isShowing()) {
            mypopupWindow.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Inflates the side menu, wires each entry, and wraps the view in a focusable popup. Close
     * only dismisses and logout hands off to a sign-out alert; every other entry opens its screen
     * and finishes this activity. The listeners use mypopupWindow, which is assigned at the end,
     * but they only run after the popup is shown.
     */
    private void setPopUpWindow() {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.custom_menu, null);
        LinearLayoutCompat linear_close = customView.findViewById(R.id.linear_Close);
        LinearLayoutCompat linear_home = customView.findViewById(R.id.linear_home);
        final TextView txt_logout = customView.findViewById(R.id.txt_logout);
        final TextView txt_menu_hmr = customView.findViewById(R.id.txt_menu_hmr);
        final TextView txt_menu_estamps = customView.findViewById(R.id.txt_menu_estamps);
        final TextView txt_menu_estampsDetails = customView.findViewById(R.id.txt_menu_estampsDetails);
        final TextView txt_menu_dashboard = customView.findViewById(R.id.txt_menu_dashboard);


        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mypopupWindow.dismiss();
            }
        });
        linear_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        txt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the entry's text color, then lets the shared sign-out alert decide
                // whether to return to Login.
                txt_logout.setTextColor(getResources().getColor(R.color.textColor));
                Utility.callSignOutCustomAlert(FrankingService.this, Login.class);
            }
        });
        txt_menu_hmr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Highlights the tapped entry before leaving, like the other navigation entries
                // below.
                txt_menu_hmr.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_hmr.setTextColor(getResources().getColor(R.color.color_white));
                Intent i = new Intent(getApplicationContext(), HinduMarriage.class);
                startActivity(i);
                finish();
            }
        });
        txt_menu_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_menu_dashboard.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_dashboard.setTextColor(getResources().getColor(R.color.color_white));
                Intent i = new Intent(getApplicationContext(), Dashboard.class);
                startActivity(i);
                finish();
            }
        });
        txt_menu_estamps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_menu_estamps.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estamps.setTextColor(getResources().getColor(R.color.color_white));
                Intent i = new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
                startActivity(i);
                finish();
            }
        });
        txt_menu_estampsDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_menu_estampsDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estampsDetails.setTextColor(getResources().getColor(R.color.color_white));
                Intent i = new Intent(getApplicationContext(), eChallanStatus.class);
                startActivity(i);
                finish();
            }
        });
        // The final true makes the popup focusable, so it receives key events such as back while
        // shown.
        mypopupWindow = new PopupWindow(customView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT, true);
    }

    /**
     * The toolbar up arrow, enabled in onCreate, goes to the e-challan payment dashboard, the same
     * as Cancel and back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                Intent i = new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
                startActivity(i);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
