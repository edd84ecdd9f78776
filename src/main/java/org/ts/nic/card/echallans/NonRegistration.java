/*
 * Runs a three-step form for a non-registration e-challan: remitter details, the party the payment
 * is for, and the amounts. It then posts them as JSON to a server and, on a successful reply,
 * stores the challan and reference numbers and opens WebViewActivity. Text watchers check fields
 * as they are typed and keep a running total. Each Continue handler calls validate_Card1,
 * validate_Card2 or validate_Card3, which reread the widgets into the shared String and double
 * fields and set success_remitter, success_party and successs_amount. registerDetails starts
 * AsyncTask_NonRegistration_POST only when all three flags are set, and that task builds its
 * request body from those same shared fields. The login mobile comes from the local database in
 * onCreate, and a popup menu and top tabs lead to other screens, each of which finishes this
 * activity.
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

public class NonRegistration extends AppCompatActivity {
    /**
     * Unlike the other amount inputs, ed_ec_cc is a plain TextView rather than a TextInputLayout.
     * Every place that reads it calls getText() on it directly instead of getEditText().
     */
    private TextView ed_ec_cc;
    private TextInputLayout ed_def_stamp_duty, ed_aadhar1, ed_aadhar, ed_confirm_mobile, ed_mobile, ed_mobile1, ed_pan_no, ed_name, ed_name1, ed_address1, ed_address, ed_tranfer_duty, ed_penalty, ed_reg_fee, ed_user_charges, ed_purchase_of_stamps, ed_others;
    private TextView txt_menu, txt_stamp_duty, txt_cancel_remitter, txt_continue_remitter, txt_cancel_party, txt_continue_party, txt_cancel_amount, txt_continue_amount, txt_number1, txt_number2, txt_number3, txt_in_words, txt_total, txt_note;
    private TextView txt_1, txt_2, txt_3;
    private TextView txt_docReg, txt_nonReg, txt_frank, txt_nala;
    private ImageView img_number1, img_number2, img_number3;
    private CardView card_remitterDetails, card_partyDetails, card_amountDetails;
    /**
     * These are toggle states for the three step headers. A value of 1 means the header's last tap
     * opened its card, and 0 means it closed the card. Each is independent of the others and of
     * the success flags.
     */
    private int click_rem = 0, click_party = 0, click_amount = 0;
    /**
     * These hold the last values stored by the watchers or by validate_Card1 and validate_Card2,
     * and they start as "". The POST task reads these fields, not the widgets, so what is sent is
     * whatever was stored last.
     */
    private String name = "", address = "", pan_no = "", aadhar = "", mobile = "", confirm_mobile = "", in_words = "", stamp_duty = "";
    private String name1 = "", address1 = "", aadhar1 = "", mobile1 = "", description = "";
    /**
     * Amounts are in rupees as doubles. total is the sum of the eight amounts. The amount watchers
     * recompute it on every edit, and validate_Card3 recomputes it again after resetting empty
     * fields to 0.
     */
    private double tranfer_duty = 0.0, deficit_stamp_duty = 0.0, penalty = 0.0, reg_fee = 0.0, user_charges = 0.0, total = 0.0, pur_stamps = 0.0, ec_cc = 0.0, others = 0.0;
    /**
     * Each flag is 0 until its step's Continue validation passes and is then set to 1; no code
     * here sets a flag back to 0. registerDetails requires all three, and settingViewsOnClick uses
     * them to choose the green or grey marker for each step.
     */
    private int success_remitter = 0, success_party = 0, successs_amount = 0;
    private AutoCompleteTextView spin_description;
    /**
     * Holds the list_distri_id entry paired with the description picked in spin_description. It is
     * set only when a position above 0 is chosen.
     */
    private String selected_distri_code = "";
    Toolbar mToolbar;
    PopupWindow mypopupWindow;
    private TextView toolbar_title;
    List<String> menulist;
    private Button btn_register;
    private String imeino = "";
    /**
     * Filled in onCreate from column 1 of the login-details cursor, and sent as user_mobile in the
     * request body.
     */
    private String dbmobile = "";
    /**
     * Parallel lists: the same index gives an id and its label. Index 0 is the "Select
     * Description" placeholder, which the item-click handler ignores.
     */
    private ArrayList<String> list_distri_id, list_distri_name;
    /**
     * Holds the adapter position of the last item picked in spin_description. Position 0 is the
     * placeholder.
     */
    private int spin_distri_pstn = 0;
    Cursor cur;
    /**
     * Opened in onCreate and used there only to read the login details into dbmobile.
     */
    DataBase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById call there searches
        // this content view.
        setContentView(R.layout.new_non_registration);
        db = new DataBase(getApplicationContext());
        // The database is opened before getLoginDetails is called below, which reads from it.
        db.openDB();
        // initViews runs before any watcher is attached. Its prefill of the mobile and
        // confirm-mobile fields therefore fires no watcher, and the mobile and confirm_mobile
        // fields stay "" until validate_Card1 rereads the widgets.
        initViews();
        // Step 1 opens first, with its marker in the active colour. click_rem is still 0, so a
        // first tap on step 1's header keeps the card open: settingViewsOnClick hides it and the
        // click_rem == 0 branch shows it again.
        card_remitterDetails.setVisibility(View.VISIBLE);
        img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
        txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
        txt_1.setTextColor(getResources().getColor(R.color.Success3));


        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Setting the toolbar as the action bar lets the up arrow enabled below arrive in
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.online_non_reg));

        // The popup is built here before the menu listener can use it. onDestroy also reads
        // mypopupWindow, so it has to exist by the time the activity is destroyed.
        setPopUpWindow();
        txt_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Shows the popup under the menu icon, moved 153 pixels to the left. Width and
                // height are then set on the popup while it is showing.
                mypopupWindow.showAsDropDown(v, -153, 0);//int XOFF, int YOFF
                mypopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                mypopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });

        // The cursor holds the stored login rows. Its column 1 supplies dbmobile for the request
        // body.
        cur = db.getLoginDetails();
        if (Utility.showFlags == 1) {
            Log.i("cursorcount", "" + cur.getCount());
        }

        // Each row overwrites dbmobile, so with several rows the last row's value is used. With no
        // rows the loop is skipped and dbmobile stays "".
        if (cur.getCount() > 0) {
            if (cur.moveToFirst()) {
                do {
                    dbmobile = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                } while (cur.moveToNext());
            }
        }
        // The cursor is closed at once, because nothing after this loop reads it.
        cur.close();

        // The before and on callbacks clear the error so an old message disappears while typing.
        // afterTextChanged then rechecks the whole field. pan_no is stored even when invalid, so
        // validate_Card1 rereads the widget and checks it again before the step can pass.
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
                boolean pan_match = Utility.isValidPan(pan_no);
                if (!pan_match) {
                    ed_pan_no.setError("Invalid PAN No.");
                } else {
                    ed_pan_no.setError(null);
                }
            }
        });

        // Same pattern as the PAN watcher, for the remitter's Aadhaar number. aadhar is stored
        // whether or not Utility.validateAadharNumber accepts it; only the error shown on the
        // field depends on the result.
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
                boolean aadhar_match = Utility.validateAadharNumber(aadhar);
                if (!aadhar_match) {
                    ed_aadhar.setError("Invalid Aadhar No.");
                } else {
                    ed_aadhar.setError(null);
                }
            }
        });

        // Same pattern for the party's Aadhaar number in step 2. validate_Card2 checks aadhar1
        // only when it is not empty, so this field may be left blank.
        ed_aadhar1.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_aadhar1.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_aadhar1.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                aadhar1 = ed_aadhar1.getEditText().getText().toString().trim();
                boolean aadhar_match = Utility.validateAadharNumber(aadhar1);
                if (!aadhar_match) {
                    ed_aadhar1.setError("Invalid Aadhar No.");
                } else {
                    ed_aadhar1.setError(null);
                }
            }
        });

        // The match against the mobile field is checked only once the confirmation reaches 10
        // characters, and any shorter text clears the error. For example, with mobile 1234567890,
        // typing 123456789 shows no error, but 1234567891 shows the mismatch message.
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
                if (confirm_mobile.length() == 10) {
                    if (!ed_mobile.getEditText().getText().toString().trim().equals(ed_confirm_mobile.getEditText().getText().toString().trim())) {
                        ed_confirm_mobile.setError("Mobile No. and Confirm Mobile No. are not matched");
                    } else {
                        ed_confirm_mobile.setError(null);
                    }
                } else {
                    ed_confirm_mobile.setError(null);
                }
            }
        });


        // Checks the party's mobile number with Utility.mobileNoValidator after each change.
        // mobile1 is stored even when invalid, and validate_Card2 rereads and checks it again.
        ed_mobile1.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_mobile1.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_mobile1.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                mobile1 = ed_mobile1.getEditText().getText().toString().trim();
                boolean mobile_match = Utility.mobileNoValidator(mobile1);
                if (!mobile_match) {
                    ed_mobile1.setError("Invalid Mobile No.");
                } else {
                    ed_mobile1.setError(null);
                }
            }
        });

        // Editing this field does not recheck the confirm-mobile field. A mismatch is caught the
        // next time the confirmation changes, or in validate_Card1.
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
                boolean mobile_match = Utility.mobileNoValidator(mobile);
                if (!mobile_match) {
                    ed_mobile.setError("Invalid Mobile No.");
                } else {
                    ed_mobile.setError(null);
                }
            }
        });

        // name is stored only when Utility.validPattern_General does not return "not valid", so
        // invalid text leaves the last valid name in the field. validate_Card1 overwrites name
        // from the widget anyway before it checks it.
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
                String namemsg = Utility.validPattern_General(ed_name.getEditText().getText().toString().trim());
                if (namemsg.equals("not valid")) {
                    ed_name.setError("Name should be Alphabets");
                } else {
                    ed_name.setError(null);
                    name = ed_name.getEditText().getText().toString().trim();
                }
            }
        });
        // Same store-only-when-valid rule as the name watcher, using Utility.validPattern_Address.
        // The error text here refers to special symbols.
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
                String msg_address = Utility.validPattern_Address(ed_address.getEditText().getText().toString().trim());
                if (msg_address.equals("not valid")) {
                    ed_address.setError("Special symbols not allowed");
                } else {
                    ed_address.setError(null);
                    address = ed_address.getEditText().getText().toString().trim();
                }
            }


        });
        // The party-name counterpart of the remitter name watcher. name1 keeps its last valid
        // value until validate_Card2 rereads the widget.
        ed_name1.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_name1.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_name1.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String namemsg = Utility.validPattern_General(ed_name1.getEditText().getText().toString().trim());
                if (namemsg.equals("not valid")) {
                    ed_name1.setError("Name should be Alphabets");
                } else {
                    name1 = ed_name1.getEditText().getText().toString().trim();
                    ed_name1.setError(null);
                }
            }
        });
        // The party-address counterpart of the remitter address watcher. address1 is updated only
        // when Utility.validPattern_Address accepts the text.
        ed_address1.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_address1.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_address1.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String msg_address = Utility.validPattern_Address(ed_address1.getEditText().getText().toString().trim());
                if (msg_address.equals("not valid")) {
                    ed_address1.setError("Special symbols not allowed");
                } else {
                    address1 = ed_address1.getEditText().getText().toString().trim();
                    ed_address1.setError(null);
                }
            }
        });


        // All eight amount watchers share the same body. Every change re-reads every amount field
        // and recomputes the total, so the order in which fields are edited doesn't matter. An
        // emptied field, or text that isn't a number such as a lone ".", is skipped and its
        // variable keeps its last parsed amount; only validate_Card3 resets such fields to zero.
        ed_def_stamp_duty.getEditText().addTextChangedListener(new TextWatcher() {
            // The total and its words are blanked before and during each edit. That way a total
            // computed from the old text is not shown beside text that is half edited.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_def_stamp_duty.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_def_stamp_duty.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The field's current value is passed to Utility.parseOrKeep as the second
                // argument. validate_Card3, by contrast, passes 0 there.
                if (ed_def_stamp_duty.getEditText().getText().toString().trim().length() != 0) {
                    deficit_stamp_duty = Utility.parseOrKeep(ed_def_stamp_duty.getEditText().getText().toString().trim(), deficit_stamp_duty);
                }
                if (ed_penalty.getEditText().getText().toString().trim().length() != 0) {
                    penalty = Utility.parseOrKeep(ed_penalty.getEditText().getText().toString().trim(), penalty);
                }
                if (ed_tranfer_duty.getEditText().getText().toString().trim().length() != 0) {
                    tranfer_duty = Utility.parseOrKeep(ed_tranfer_duty.getEditText().getText().toString().trim(), tranfer_duty);
                }
                if (ed_reg_fee.getEditText().getText().toString().trim().length() != 0) {
                    reg_fee = Utility.parseOrKeep(ed_reg_fee.getEditText().getText().toString().trim(), reg_fee);
                }
                if (ed_user_charges.getEditText().getText().toString().trim().length() != 0) {
                    user_charges = Utility.parseOrKeep(ed_user_charges.getEditText().getText().toString().trim(), user_charges);
                }

                if (ed_purchase_of_stamps.getEditText().getText().toString().trim().length() != 0) {
                    pur_stamps = Utility.parseOrKeep(ed_purchase_of_stamps.getEditText().getText().toString().trim(), pur_stamps);
                }
                if (ed_ec_cc.getText().toString().trim().length() != 0) {
                    ec_cc = Utility.parseOrKeep(ed_ec_cc.getText().toString().trim(), ec_cc);
                }
                if (ed_others.getEditText().getText().toString().trim().length() != 0) {
                    others = Utility.parseOrKeep(ed_others.getEditText().getText().toString().trim(), others);
                }
                // Example: transfer duty 1000 and registration fee 500.5, with every other amount
                // still 0.0, give a total of 1500.5. String.valueOf shows it as "1500.5", and a
                // whole sum such as 1500 shows as "1500.0".
                total = tranfer_duty + reg_fee + user_charges + deficit_stamp_duty + penalty + pur_stamps + ec_cc + others;
                System.out.println("tot_Stu" + total);
                txt_total.setText(String.valueOf(total));
                // The cast to long drops the fraction without rounding, so 1500.75 is spelled out
                // as the words for 1500. The text " rupees only" is appended to that.
                txt_in_words.setText(EnglishNumberToWords.convert((long) total) + " rupees only");
            }
        });

        // The same body as the deficit stamp duty watcher. The only difference is that it clears
        // the error on ed_penalty.
        ed_penalty.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_penalty.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_penalty.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (ed_def_stamp_duty.getEditText().getText().toString().trim().length() != 0) {
                    deficit_stamp_duty = Utility.parseOrKeep(ed_def_stamp_duty.getEditText().getText().toString().trim(), deficit_stamp_duty);
                }
                if (ed_penalty.getEditText().getText().toString().trim().length() != 0) {
                    penalty = Utility.parseOrKeep(ed_penalty.getEditText().getText().toString().trim(), penalty);
                }
                if (ed_tranfer_duty.getEditText().getText().toString().trim().length() != 0) {
                    tranfer_duty = Utility.parseOrKeep(ed_tranfer_duty.getEditText().getText().toString().trim(), tranfer_duty);
                }
                if (ed_reg_fee.getEditText().getText().toString().trim().length() != 0) {
                    reg_fee = Utility.parseOrKeep(ed_reg_fee.getEditText().getText().toString().trim(), reg_fee);
                }
                if (ed_user_charges.getEditText().getText().toString().trim().length() != 0) {
                    user_charges = Utility.parseOrKeep(ed_user_charges.getEditText().getText().toString().trim(), user_charges);
                }
                if (ed_purchase_of_stamps.getEditText().getText().toString().trim().length() != 0) {
                    pur_stamps = Utility.parseOrKeep(ed_purchase_of_stamps.getEditText().getText().toString().trim(), pur_stamps);
                }
                if (ed_ec_cc.getText().toString().trim().length() != 0) {
                    ec_cc = Utility.parseOrKeep(ed_ec_cc.getText().toString().trim(), ec_cc);
                }
                if (ed_others.getEditText().getText().toString().trim().length() != 0) {
                    others = Utility.parseOrKeep(ed_others.getEditText().getText().toString().trim(), others);
                }
                total = tranfer_duty + reg_fee + user_charges + deficit_stamp_duty + penalty + pur_stamps + ec_cc + others;
                System.out.println("tot_Stu" + total);
                txt_total.setText(String.valueOf(total));
                txt_in_words.setText(EnglishNumberToWords.convert((long) total) + " rupees only");
            }
        });

        // The same body as the deficit stamp duty watcher. The only difference is that it clears
        // the error on ed_tranfer_duty.
        ed_tranfer_duty.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_tranfer_duty.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_tranfer_duty.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (ed_def_stamp_duty.getEditText().getText().toString().trim().length() != 0) {
                    deficit_stamp_duty = Utility.parseOrKeep(ed_def_stamp_duty.getEditText().getText().toString().trim(), deficit_stamp_duty);
                }
                if (ed_penalty.getEditText().getText().toString().trim().length() != 0) {
                    penalty = Utility.parseOrKeep(ed_penalty.getEditText().getText().toString().trim(), penalty);
                }
                if (ed_tranfer_duty.getEditText().getText().toString().trim().length() != 0) {
                    tranfer_duty = Utility.parseOrKeep(ed_tranfer_duty.getEditText().getText().toString().trim(), tranfer_duty);
                }
                if (ed_reg_fee.getEditText().getText().toString().trim().length() != 0) {
                    reg_fee = Utility.parseOrKeep(ed_reg_fee.getEditText().getText().toString().trim(), reg_fee);
                }
                if (ed_user_charges.getEditText().getText().toString().trim().length() != 0) {
                    user_charges = Utility.parseOrKeep(ed_user_charges.getEditText().getText().toString().trim(), user_charges);
                }
                if (ed_purchase_of_stamps.getEditText().getText().toString().trim().length() != 0) {
                    pur_stamps = Utility.parseOrKeep(ed_purchase_of_stamps.getEditText().getText().toString().trim(), pur_stamps);
                }
                if (ed_ec_cc.getText().toString().trim().length() != 0) {
                    ec_cc = Utility.parseOrKeep(ed_ec_cc.getText().toString().trim(), ec_cc);
                }
                if (ed_others.getEditText().getText().toString().trim().length() != 0) {
                    others = Utility.parseOrKeep(ed_others.getEditText().getText().toString().trim(), others);
                }
                total = tranfer_duty + reg_fee + user_charges + deficit_stamp_duty + penalty + pur_stamps + ec_cc + others;
                System.out.println("tot_Stu" + total);
                txt_total.setText(String.valueOf(total));
                txt_in_words.setText(EnglishNumberToWords.convert((long) total) + " rupees only");
            }
        });

        // The same body as the deficit stamp duty watcher. The only difference is that it clears
        // the error on ed_reg_fee.
        ed_reg_fee.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_reg_fee.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_reg_fee.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ed_def_stamp_duty.getEditText().getText().toString().trim().length() != 0) {
                    deficit_stamp_duty = Utility.parseOrKeep(ed_def_stamp_duty.getEditText().getText().toString().trim(), deficit_stamp_duty);
                }
                if (ed_penalty.getEditText().getText().toString().trim().length() != 0) {
                    penalty = Utility.parseOrKeep(ed_penalty.getEditText().getText().toString().trim(), penalty);
                }
                if (ed_tranfer_duty.getEditText().getText().toString().trim().length() != 0) {
                    tranfer_duty = Utility.parseOrKeep(ed_tranfer_duty.getEditText().getText().toString().trim(), tranfer_duty);
                }
                if (ed_reg_fee.getEditText().getText().toString().trim().length() != 0) {
                    reg_fee = Utility.parseOrKeep(ed_reg_fee.getEditText().getText().toString().trim(), reg_fee);
                }
                if (ed_user_charges.getEditText().getText().toString().trim().length() != 0) {
                    user_charges = Utility.parseOrKeep(ed_user_charges.getEditText().getText().toString().trim(), user_charges);
                }

                if (ed_purchase_of_stamps.getEditText().getText().toString().trim().length() != 0) {
                    pur_stamps = Utility.parseOrKeep(ed_purchase_of_stamps.getEditText().getText().toString().trim(), pur_stamps);
                }
                if (ed_ec_cc.getText().toString().trim().length() != 0) {
                    ec_cc = Utility.parseOrKeep(ed_ec_cc.getText().toString().trim(), ec_cc);
                }
                if (ed_others.getEditText().getText().toString().trim().length() != 0) {
                    others = Utility.parseOrKeep(ed_others.getEditText().getText().toString().trim(), others);
                }
                total = tranfer_duty + reg_fee + user_charges + deficit_stamp_duty + penalty + pur_stamps + ec_cc + others;
                System.out.println("tot_Stu" + total);
                txt_total.setText(String.valueOf(total));
                txt_in_words.setText(EnglishNumberToWords.convert((long) total) + " rupees only");
            }
        });

        // The same body as the deficit stamp duty watcher. The only difference is that it clears
        // the error on ed_user_charges.
        ed_user_charges.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_user_charges.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_user_charges.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (ed_def_stamp_duty.getEditText().getText().toString().trim().length() != 0) {
                    deficit_stamp_duty = Utility.parseOrKeep(ed_def_stamp_duty.getEditText().getText().toString().trim(), deficit_stamp_duty);
                }
                if (ed_penalty.getEditText().getText().toString().trim().length() != 0) {
                    penalty = Utility.parseOrKeep(ed_penalty.getEditText().getText().toString().trim(), penalty);
                }
                if (ed_tranfer_duty.getEditText().getText().toString().trim().length() != 0) {
                    tranfer_duty = Utility.parseOrKeep(ed_tranfer_duty.getEditText().getText().toString().trim(), tranfer_duty);
                }
                if (ed_reg_fee.getEditText().getText().toString().trim().length() != 0) {
                    reg_fee = Utility.parseOrKeep(ed_reg_fee.getEditText().getText().toString().trim(), reg_fee);
                }
                if (ed_user_charges.getEditText().getText().toString().trim().length() != 0) {
                    user_charges = Utility.parseOrKeep(ed_user_charges.getEditText().getText().toString().trim(), user_charges);
                }

                if (ed_purchase_of_stamps.getEditText().getText().toString().trim().length() != 0) {
                    pur_stamps = Utility.parseOrKeep(ed_purchase_of_stamps.getEditText().getText().toString().trim(), pur_stamps);
                }
                if (ed_ec_cc.getText().toString().trim().length() != 0) {
                    ec_cc = Utility.parseOrKeep(ed_ec_cc.getText().toString().trim(), ec_cc);
                }
                if (ed_others.getEditText().getText().toString().trim().length() != 0) {
                    others = Utility.parseOrKeep(ed_others.getEditText().getText().toString().trim(), others);
                }
                total = tranfer_duty + reg_fee + user_charges + deficit_stamp_duty + penalty + pur_stamps + ec_cc + others;
                System.out.println("tot_Stu" + total);
                txt_total.setText(String.valueOf(total));
                txt_in_words.setText(EnglishNumberToWords.convert((long) total) + " rupees only");
            }
        });

        // The same body as the deficit stamp duty watcher. The only difference is that it clears
        // the error on ed_purchase_of_stamps.
        ed_purchase_of_stamps.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_purchase_of_stamps.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_purchase_of_stamps.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ed_def_stamp_duty.getEditText().getText().toString().trim().length() != 0) {
                    deficit_stamp_duty = Utility.parseOrKeep(ed_def_stamp_duty.getEditText().getText().toString().trim(), deficit_stamp_duty);
                }
                if (ed_penalty.getEditText().getText().toString().trim().length() != 0) {
                    penalty = Utility.parseOrKeep(ed_penalty.getEditText().getText().toString().trim(), penalty);
                }
                if (ed_tranfer_duty.getEditText().getText().toString().trim().length() != 0) {
                    tranfer_duty = Utility.parseOrKeep(ed_tranfer_duty.getEditText().getText().toString().trim(), tranfer_duty);
                }
                if (ed_reg_fee.getEditText().getText().toString().trim().length() != 0) {
                    reg_fee = Utility.parseOrKeep(ed_reg_fee.getEditText().getText().toString().trim(), reg_fee);
                }
                if (ed_user_charges.getEditText().getText().toString().trim().length() != 0) {
                    user_charges = Utility.parseOrKeep(ed_user_charges.getEditText().getText().toString().trim(), user_charges);
                }

                if (ed_purchase_of_stamps.getEditText().getText().toString().trim().length() != 0) {
                    pur_stamps = Utility.parseOrKeep(ed_purchase_of_stamps.getEditText().getText().toString().trim(), pur_stamps);
                }
                if (ed_ec_cc.getText().toString().trim().length() != 0) {
                    ec_cc = Utility.parseOrKeep(ed_ec_cc.getText().toString().trim(), ec_cc);
                }
                if (ed_others.getEditText().getText().toString().trim().length() != 0) {
                    others = Utility.parseOrKeep(ed_others.getEditText().getText().toString().trim(), others);
                }
                total = tranfer_duty + reg_fee + user_charges + deficit_stamp_duty + penalty + pur_stamps + ec_cc + others;
                System.out.println("tot_Stu" + total);
                txt_total.setText(String.valueOf(total));
                txt_in_words.setText(EnglishNumberToWords.convert((long) total) + " rupees only");
            }
        });

        // Attached straight to the TextView, because ed_ec_cc has no getEditText().
        // TextView.setError(null) clears any error shown on the view itself.
        ed_ec_cc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_ec_cc.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_ec_cc.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (ed_def_stamp_duty.getEditText().getText().toString().trim().length() != 0) {
                    deficit_stamp_duty = Utility.parseOrKeep(ed_def_stamp_duty.getEditText().getText().toString().trim(), deficit_stamp_duty);
                }
                if (ed_penalty.getEditText().getText().toString().trim().length() != 0) {
                    penalty = Utility.parseOrKeep(ed_penalty.getEditText().getText().toString().trim(), penalty);
                }
                if (ed_tranfer_duty.getEditText().getText().toString().trim().length() != 0) {
                    tranfer_duty = Utility.parseOrKeep(ed_tranfer_duty.getEditText().getText().toString().trim(), tranfer_duty);
                }
                if (ed_reg_fee.getEditText().getText().toString().trim().length() != 0) {
                    reg_fee = Utility.parseOrKeep(ed_reg_fee.getEditText().getText().toString().trim(), reg_fee);
                }
                if (ed_user_charges.getEditText().getText().toString().trim().length() != 0) {
                    user_charges = Utility.parseOrKeep(ed_user_charges.getEditText().getText().toString().trim(), user_charges);
                }

                if (ed_purchase_of_stamps.getEditText().getText().toString().trim().length() != 0) {
                    pur_stamps = Utility.parseOrKeep(ed_purchase_of_stamps.getEditText().getText().toString().trim(), pur_stamps);
                }
                if (ed_ec_cc.getText().toString().trim().length() != 0) {
                    ec_cc = Utility.parseOrKeep(ed_ec_cc.getText().toString().trim(), ec_cc);
                }
                if (ed_others.getEditText().getText().toString().trim().length() != 0) {
                    others = Utility.parseOrKeep(ed_others.getEditText().getText().toString().trim(), others);
                }
                total = tranfer_duty + reg_fee + user_charges + deficit_stamp_duty + penalty + pur_stamps + ec_cc + others;
                System.out.println("tot_Stu" + total);
                txt_total.setText(String.valueOf(total));
                txt_in_words.setText(EnglishNumberToWords.convert((long) total) + " rupees only");
            }
        });


        // The same body as the deficit stamp duty watcher. The only difference is that it clears
        // the error on ed_others.
        ed_others.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_others.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt_total.setText("");
                txt_in_words.setText("");
                ed_others.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (ed_def_stamp_duty.getEditText().getText().toString().trim().length() != 0) {
                    deficit_stamp_duty = Utility.parseOrKeep(ed_def_stamp_duty.getEditText().getText().toString().trim(), deficit_stamp_duty);
                }
                if (ed_penalty.getEditText().getText().toString().trim().length() != 0) {
                    penalty = Utility.parseOrKeep(ed_penalty.getEditText().getText().toString().trim(), penalty);
                }
                if (ed_tranfer_duty.getEditText().getText().toString().trim().length() != 0) {
                    tranfer_duty = Utility.parseOrKeep(ed_tranfer_duty.getEditText().getText().toString().trim(), tranfer_duty);
                }
                if (ed_reg_fee.getEditText().getText().toString().trim().length() != 0) {
                    reg_fee = Utility.parseOrKeep(ed_reg_fee.getEditText().getText().toString().trim(), reg_fee);
                }
                if (ed_user_charges.getEditText().getText().toString().trim().length() != 0) {
                    user_charges = Utility.parseOrKeep(ed_user_charges.getEditText().getText().toString().trim(), user_charges);
                }

                if (ed_purchase_of_stamps.getEditText().getText().toString().trim().length() != 0) {
                    pur_stamps = Utility.parseOrKeep(ed_purchase_of_stamps.getEditText().getText().toString().trim(), pur_stamps);
                }
                if (ed_ec_cc.getText().toString().trim().length() != 0) {
                    ec_cc = Utility.parseOrKeep(ed_ec_cc.getText().toString().trim(), ec_cc);
                }
                if (ed_others.getEditText().getText().toString().trim().length() != 0) {
                    others = Utility.parseOrKeep(ed_others.getEditText().getText().toString().trim(), others);
                }
                total = tranfer_duty + reg_fee + user_charges + deficit_stamp_duty + penalty + pur_stamps + ec_cc + others;
                System.out.println("tot_Stu" + total);
                txt_total.setText(String.valueOf(total));
                txt_in_words.setText(EnglishNumberToWords.convert((long) total) + " rupees only");
            }
        });

        // validate_Card1 stores the remitter fields before it checks them, so a failed check still
        // leaves them updated. On success, step 1 is marked done, its card closes, and step 2's
        // card opens with its marker in the active colour.
        txt_continue_remitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean validate = validate_Card1();
                if (!validate) {
                    return;
                }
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
        });

        // Same as step 1's Continue, but it uses validate_Card2 and success_party, and moves from
        // the party card to the amount card.
        txt_continue_party.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean validate = validate_Card2();
                if (!validate) {
                    return;
                }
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
        });

        // validate_Card3 recomputes total and in_words, so the values sent later match the amounts
        // at this moment. The note and the register button are made visible here, after the amount
        // card closes.
        txt_continue_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean validate = validate_Card3();
                if (!validate) {
                    return;
                }
                successs_amount = 1;
                card_amountDetails.setVisibility(View.GONE);
                img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
                txt_3.setTextColor(getResources().getColor(R.color.Success3));
                txt_note.setVisibility(View.VISIBLE);
                btn_register.setVisibility(View.VISIBLE);
            }
        });


        // Calls settingViewsOnClick first, which closes all three cards and repaints the markers
        // from the success flags. click_rem then decides whether this tap reopens step 1's card or
        // leaves it closed.
        img_number1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    // The marker goes back to grey only while the step is unconfirmed. A confirmed
                    // step keeps its green marker when its card is closed.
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

        // The same toggle as step 1's header, using click_party and success_party for the party
        // card.
        img_number2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // The same toggle for the amount card. Unlike steps 1 and 2, it leaves txt_3's colour
        // unchanged.
        img_number3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Each cancel link opens the online e-challan dashboard and finishes this activity, so
        // everything entered so far is discarded.
        txt_cancel_remitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
                startActivity(intent);
                finish();
            }
        });


        txt_cancel_party.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
                startActivity(intent);
                finish();
            }
        });

        txt_cancel_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
                startActivity(intent);
                finish();
            }
        });

        // The top tabs each start their own activity and finish this one. Which tabs are visible
        // is set in initViews from the stored menu codes.
        txt_docReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), DocumnetRegistration.class);
                startActivity(intent);
                finish();
            }
        });
        // Starts a fresh instance of this same activity and finishes the current one. The form
        // then starts again empty, apart from the prefilled mobile numbers.
        txt_nonReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), NonRegistration.class);
                startActivity(intent);
                finish();
            }
        });
        txt_frank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FrankingService.class);
                startActivity(intent);
                finish();
            }
        });
        // The adapter's position i indexes both parallel lists, because the adapter was built from
        // list_distri_name. Picking the placeholder at 0 leaves description and
        // selected_distri_code as they were. validate_Card2 then overwrites description with the
        // widget's text.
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
                // The register button does no validation of its own. It relies on the success
                // flags set by the three Continue handlers.
                registerDetails();
            }
        });
    }

    /**
     * The request is sent only when all three steps have passed, and only when
     * Utility.isConnectingToInternet reports a connection. Otherwise an alert is shown and nothing
     * is sent.
     */
    private void registerDetails() {
        if (success_remitter == 0 || success_party == 0 || successs_amount == 0) {
            Utility.getAlert_Info(NonRegistration.this, "Entered details verification failed.Please check the form");
        } else {
            if (Utility.isConnectingToInternet(NonRegistration.this)) {
                AsyncTask_NonRegistration_POST task = new AsyncTask_NonRegistration_POST();
                task.execute();
            } else {
                Utility.getAlertNetNotConneccted(NonRegistration.this, "Internet Connection");
            }
        }
    }

    /**
     * Checks the whole form in one pass, using the stored String and double fields rather than
     * rereading the widgets. It returns false at the first failure, after focusing that field and
     * setting an error or showing an alert. Its limits differ from the per-card checks in places:
     * for example, party name and address may be up to 100 characters here.
     */
    private boolean validate() {
        if (name.length() == 0) {
            ed_name.requestFocus();
            ed_name.setError("Please enter Remitter Name");
            return false;
        } else if (name.length() > 40) {
            ed_name.requestFocus();
            Utility.getAlert_Info(NonRegistration.this, "Remitter Name length should not exceed 40 characters.");
            return false;
        } else if (name.length() < 5) {
            ed_name.requestFocus();
            Utility.getAlert_Info(NonRegistration.this, "Invalid Remitter Name [minimum 5 upto 40 Characters]");
            return false;
        } else if (ed_name.getEditText().length() != 0) {
            String namemsg = Utility.validPattern_General(ed_name.getEditText().getText().toString().trim());
            if (namemsg.equals("not valid")) {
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
            Utility.getAlert_Info(NonRegistration.this, "Remitter Address length should not exceed 95 characters.");
            return false;
        } else if (address.length() < 5) {
            ed_address.requestFocus();
            Utility.getAlert_Info(NonRegistration.this, "Invalid Remitter Address [minimum 5 upto 95 Characters]");
            return false;
        } else if (ed_address.getEditText().length() != 0) {
            String msg_address = Utility.validPattern_Address(ed_address.getEditText().getText().toString().trim());
            if (msg_address.equals("not valid")) {
                ed_address.requestFocus();
                ed_address.setError("Special symbols not allowed at address filed");
                return false;
            }
        }
        if (pan_no.length() != 0) {
            boolean pan_match = Utility.isValidPan(pan_no);
            if (!pan_match) {
                ed_pan_no.requestFocus();
                ed_pan_no.setError("Please enter valid Pan No.");
                return false;
            }
        }
        if (aadhar.length() != 0) {
            boolean aadhar_match = Utility.validateAadharNumber(aadhar);
            if (!aadhar_match) {
                ed_aadhar.requestFocus();
                ed_aadhar.setError("Please enter valid Aadhar No.");
                return false;
            }
        }
        // At least one of PAN and Aadhaar is required. Any of them that was entered has already
        // been checked for validity above.
        if (aadhar.length() == 0 && pan_no.length() == 0) {
            ed_aadhar.requestFocus();
            Utility.getAlert_Info(NonRegistration.this, "Please enter valid Pan No. OR Aadhar No.");
            return false;
        }
        if (mobile.length() == 0) {
            ed_mobile.requestFocus();
            ed_aadhar.setError("Please enter Remitter Mobile Number");
            return false;
        }
        if (!Utility.mobileNoValidator(mobile)) {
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


        // The deficit stamp duty is the one amount that must be non-zero. A value that parses to 0
        // fails the same way as an empty field.
        if (deficit_stamp_duty == 0) {
            ed_def_stamp_duty.requestFocus();
            ed_def_stamp_duty.setError("Please enter Deficit Stamp Duty");
            return false;
        }


        if (name1.length() == 0) {
            ed_name1.requestFocus();
            ed_name1.setError("Please enter For whom Name");
            return false;
        } else if (name1.length() > 100) {
            ed_name1.requestFocus();
            Utility.getAlert_Info(NonRegistration.this, "For whom Name length should not exceed 100 characters.");
            return false;
        } else if (ed_name1.getEditText().length() != 0) {
            String namemsg = Utility.validPattern_General(ed_name1.getEditText().getText().toString().trim());
            if (namemsg.equals("not valid")) {
                ed_name1.requestFocus();
                ed_name1.setError("Name should be alphabets");
                return false;
            }
        }

        if (address1.length() == 0) {
            ed_address1.requestFocus();
            ed_address1.setError("Please enter For whom Address");
            return false;
        } else if (address1.length() > 100) {
            ed_address1.requestFocus();
            Utility.getAlert_Info(NonRegistration.this, "For whom Address length should not exceed 100 characters.");
            return false;
        } else if (ed_address1.getEditText().length() != 0) {
            String msg_address = Utility.validPattern_Address(ed_address1.getEditText().getText().toString().trim());
            if (msg_address.equals("not valid")) {
                ed_address1.requestFocus();
                ed_address1.setError("Special symbols not allowed at address filed");
                return false;
            }
        }
        if (aadhar1.length() != 0) {
            boolean aadhar_match = Utility.validateAadharNumber(aadhar1);
            if (!aadhar_match) {
                ed_aadhar1.requestFocus();
                ed_aadhar1.setError("Please enter valid Aadhar No.");
                return false;
            }
        }

        if (mobile1.length() == 0) {
            ed_mobile1.requestFocus();
            ed_mobile1.setError("Please enter for whom Mobile Number");
            return false;
        }
        if (!Utility.mobileNoValidator(mobile1)) {
            ed_mobile1.requestFocus();
            ed_mobile1.setError("Please enter valid Mobile No.");
            return false;
        }

        if (description.equalsIgnoreCase("Select Description") || description.equalsIgnoreCase("")) {
            spin_description.requestFocus();
            Utility.getAlertMsgSelect(NonRegistration.this, "Description");
            return false;
        }
        // The limit is strict: a total of exactly 50000 passes without a PAN, while 50000.01 needs
        // one.
        if (total > 50000) {
            if (pan_no.length() == 0) {
                Utility.getAlert_Info(NonRegistration.this, "Total amount exceeds 50,000. So Please submit Remitter Pan No.");
                return false;
            }
        }
        return true;
    }

    /**
     * All six remitter fields are copied from the widgets before any check runs. They are
     * therefore updated even when this method returns false. Checks run in field order and stop at
     * the first failure, which focuses that field.
     */
    private boolean validate_Card1() {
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
            String namemsg = Utility.validPattern_General(ed_name.getEditText().getText().toString().trim());
            if (namemsg.equals("not valid")) {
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
            String msg_address = Utility.validPattern_Address(ed_address.getEditText().getText().toString().trim());
            if (msg_address.equals("not valid")) {
                ed_address.requestFocus();
                ed_address.setError("Special symbols not allowed at address filed");
                return false;
            }
        }
        // A PAN is checked only when one was entered. An empty PAN is allowed here, as long as an
        // Aadhaar number is given.
        if (pan_no.length() != 0) {
            boolean pan_match = Utility.isValidPan(pan_no);
            if (!pan_match) {
                ed_pan_no.requestFocus();
                ed_pan_no.setError("Please enter valid Pan No.");
                return false;
            }
        }
        if (aadhar.length() != 0) {
            boolean aadhar_match = Utility.validateAadharNumber(aadhar);
            if (!aadhar_match) {
                ed_aadhar.requestFocus();
                ed_aadhar.setError("Please enter valid Aadhar No.");
                return false;
            }
        }
        // This alert is reached only when both numbers are empty, because a non-empty but invalid
        // one has already returned false above.
        if (aadhar.length() == 0 && pan_no.length() == 0) {
            ed_aadhar.requestFocus();
            Utility.getAlert_Info(NonRegistration.this, "Any one of them is compulsory [PAN Card(10 Digits) / Aadhar Card(12 Digits)]");
            return false;
        }
        if (mobile.length() == 0) {
            ed_mobile.requestFocus();
            ed_mobile.setError("Please enter Remitter Mobile Number");
            return false;
        }
        if (!Utility.mobileNoValidator(mobile)) {
            ed_mobile.requestFocus();
            ed_mobile.setError("Please enter valid Mobile No.");
            return false;
        }
        // Requires a confirmation that equals the trimmed mobile number. The 10-character
        // condition the watcher uses does not apply here.
        if (confirm_mobile.length() == 0) {
            ed_confirm_mobile.requestFocus();
            ed_confirm_mobile.setError("Please confirm Remitter Mobile Number");
            return false;
        } else if (!mobile.equals(confirm_mobile)) {
            ed_confirm_mobile.requestFocus();
            ed_confirm_mobile.setError("Mobile No. and Confirm Mobile No. are not matched");
            return false;
        }
        return true;
    }


    /**
     * Copies the party fields from the widgets first, as validate_Card1 does. description is taken
     * from spin_description's text, so text typed into it counts as well as a picked item.
     */
    private boolean validate_Card2() {
        name1 = ed_name1.getEditText().getText().toString().trim();
        address1 = ed_address1.getEditText().getText().toString().trim();
        aadhar1 = ed_aadhar1.getEditText().getText().toString().trim();
        mobile1 = ed_mobile1.getEditText().getText().toString().trim();
        description = spin_description.getText().toString().trim();

        // Party name must be 5 to 40 characters, and party address 5 to 95. These are tighter than
        // the 100-character limits in validate.
        if (name1.length() == 0) {
            ed_name1.requestFocus();
            ed_name1.setError("Please enter For whom Name");
            return false;
        } else if (name1.length() > 40) {
            ed_name1.requestFocus();
            ed_name1.setError("Whom Name length should not exceed 40 characters.");
            return false;
        } else if (name1.length() < 5) {
            ed_name1.requestFocus();
            ed_name1.setError("Invalid Whom Name[minimum 5 upto 40 Characters]");
            return false;
        } else if (ed_name1.getEditText().length() != 0) {
            String namemsg = Utility.validPattern_General(ed_name1.getEditText().getText().toString().trim());
            if (namemsg.equals("not valid")) {
                ed_name1.requestFocus();
                ed_name1.setError("Name should be alphabets");
                return false;
            }
        }

        if (address1.length() == 0) {
            ed_address1.requestFocus();
            ed_address1.setError("Please enter For whom Address");
            return false;
        } else if (address1.length() > 95) {
            ed_address1.requestFocus();
            ed_address1.setError("Whom Address length should not exceed 95 characters.");
            return false;
        } else if (ed_address1.getEditText().length() < 5) {
            ed_address1.requestFocus();
            ed_address1.setError("Invalid Whom Address [minimum 5 upto 95 Characters]");
            return false;
        } else if (ed_address1.getEditText().length() != 0) {
            String msg_address = Utility.validPattern_Address(ed_address1.getEditText().getText().toString().trim());
            if (msg_address.equals("not valid")) {
                ed_address1.requestFocus();
                ed_address1.setError("Special symbols not allowed at address filed");
                return false;
            }
        }
        if (aadhar1.length() != 0) {
            boolean aadhar_match = Utility.validateAadharNumber(aadhar1);
            if (!aadhar_match) {
                ed_aadhar1.requestFocus();
                ed_aadhar1.setError("Please enter valid Aadhar No.");
                return false;
            }
        }

        if (mobile1.length() == 0) {
            ed_mobile1.requestFocus();
            ed_mobile1.setError("Please enter for whom Mobile Number");
            return false;
        }
        if (!Utility.mobileNoValidator(mobile1)) {
            ed_mobile1.requestFocus();
            ed_mobile1.setError("Please enter valid Mobile No.");
            return false;
        }

        // Rejects the placeholder label, in any letter case, and an empty description.
        if (description.equalsIgnoreCase("Select Description") || description.equalsIgnoreCase("")) {
            spin_description.requestFocus();
            Utility.getAlertMsgSelect(NonRegistration.this, "Description");
            return false;
        }
        // At this point total is whatever the amount watchers last computed, which is 0.0 before
        // any amount has been typed. A remitter with no PAN is stopped only if the running total
        // is already above 50,000.
        if (total > 50000) {
            if (pan_no.length() == 0) {
                Utility.getAlert_Info(NonRegistration.this, "Total amount exceeds 50,000. So Please submit Remitter Pan No.");
                return false;
            }
        }

        return true;
    }

    /**
     * Unlike the watchers, this sets empty fields, and text that isn't a number, to 0. The total
     * and in_words sent to the server then match exactly what is on screen. Only the deficit stamp
     * duty is mandatory; the other amounts may be left empty.
     */
    private boolean validate_Card3() {

        // Example: "250" parses to 250.0. An empty field takes the else branch and is set to 0,
        // and a blank-only field trims to "" and does the same.
        if (!ed_def_stamp_duty.getEditText().getText().toString().trim().equals("")) {
            deficit_stamp_duty = Utility.parseOrKeep(ed_def_stamp_duty.getEditText().getText().toString().trim(), 0);
        } else {
            deficit_stamp_duty = 0;
        }
        if (!ed_penalty.getEditText().getText().toString().trim().equals("")) {
            penalty = Utility.parseOrKeep(ed_penalty.getEditText().getText().toString().trim(), 0);
        } else {
            penalty = 0;
        }
        if (!ed_tranfer_duty.getEditText().getText().toString().trim().equals("")) {
            tranfer_duty = Utility.parseOrKeep(ed_tranfer_duty.getEditText().getText().toString().trim(), 0);
        } else {
            tranfer_duty = 0;
        }
        if (!ed_reg_fee.getEditText().getText().toString().trim().equals("")) {
            reg_fee = Utility.parseOrKeep(ed_reg_fee.getEditText().getText().toString().trim(), 0);
        } else {
            reg_fee = 0;
        }
        if (!ed_user_charges.getEditText().getText().toString().trim().equals("")) {
            user_charges = Utility.parseOrKeep(ed_user_charges.getEditText().getText().toString().trim(), 0);
        } else {
            user_charges = 0;
        }

        if (!ed_purchase_of_stamps.getEditText().getText().toString().trim().equals("")) {
            pur_stamps = Utility.parseOrKeep(ed_purchase_of_stamps.getEditText().getText().toString().trim(), 0);
        } else {
            pur_stamps = 0;
        }
        if (!ed_ec_cc.getText().toString().trim().equals("")) {
            ec_cc = Utility.parseOrKeep(ed_ec_cc.getText().toString().trim(), 0);
        } else {
            ec_cc = 0;
        }
        if (!ed_others.getEditText().getText().toString().trim().equals("")) {
            others = Utility.parseOrKeep(ed_others.getEditText().getText().toString().trim(), 0);
        } else {
            others = 0;
        }
        // Example: deficit 250, penalty 25.5 and everything else empty gives a total of 275.5.
        // in_words is built from 275, because the cast to long drops the fraction.
        total = tranfer_duty + reg_fee + user_charges + penalty + deficit_stamp_duty + pur_stamps + ec_cc + others;
        in_words = EnglishNumberToWords.convert((long) total) + " rupees only";

        // The check comes after total and in_words are computed, so both are refreshed even when
        // this method returns false.
        if (deficit_stamp_duty == 0) {
            ed_def_stamp_duty.requestFocus();
            ed_def_stamp_duty.setError("Please enter Deficit Stamp Duty");
            return false;
        }

        return true;
    }

    /**
     * Binds every view used by the listeners in onCreate and prefills the two remitter mobile
     * fields. It also fills the description list and shows the top tabs allowed by the stored menu
     * codes. It must run before any listener is attached, because those listeners use the fields
     * it assigns.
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

        txt_docReg = (TextView) findViewById(R.id.txt_docReg);
        txt_nonReg = (TextView) findViewById(R.id.txt_nonReg);
        txt_frank = (TextView) findViewById(R.id.txt_frank);
        txt_nala = (TextView) findViewById(R.id.txt_nala);


        txt_cancel_remitter = (TextView) findViewById(R.id.txt_cancel_remitter);
        txt_continue_remitter = (TextView) findViewById(R.id.txt_continue_remitter);
        txt_cancel_party = (TextView) findViewById(R.id.txt_cancel_party);
        txt_continue_party = (TextView) findViewById(R.id.txt_continue_party);
        txt_cancel_amount = (TextView) findViewById(R.id.txt_cancel_amount);
        txt_continue_amount = (TextView) findViewById(R.id.txt_continue_amount);


        ed_others = (TextInputLayout) findViewById(R.id.ed_others);
        ed_name = (TextInputLayout) findViewById(R.id.ed_name);
        ed_address = (TextInputLayout) findViewById(R.id.ed_address);
        ed_pan_no = (TextInputLayout) findViewById(R.id.ed_pan_no);
        ed_aadhar = (TextInputLayout) findViewById(R.id.ed_aadhar);
        ed_mobile = (TextInputLayout) findViewById(R.id.ed_mobile);
        ed_confirm_mobile = (TextInputLayout) findViewById(R.id.ed_confirm_mobile);
        ed_name1 = (TextInputLayout) findViewById(R.id.ed_name1);
        ed_address1 = (TextInputLayout) findViewById(R.id.ed_address1);
        ed_aadhar1 = (TextInputLayout) findViewById(R.id.ed_aadhar1);
        ed_mobile1 = (TextInputLayout) findViewById(R.id.ed_mobile1);
        txt_stamp_duty = (TextView) findViewById(R.id.txt_stamp_duty);
        ed_penalty = (TextInputLayout) findViewById(R.id.ed_penalty);
        ed_def_stamp_duty = (TextInputLayout) findViewById(R.id.ed_deficit_stamp_duty);
        ed_tranfer_duty = (TextInputLayout) findViewById(R.id.ed_tranfer_duty);
        ed_reg_fee = (TextInputLayout) findViewById(R.id.ed_reg_fee);
        ed_user_charges = (TextInputLayout) findViewById(R.id.ed_user_charges);
        ed_purchase_of_stamps = (TextInputLayout) findViewById(R.id.ed_purchase_of_stamps);
        ed_ec_cc = (TextView) findViewById(R.id.ed_ec_cc);
        ed_others = (TextInputLayout) findViewById(R.id.ed_others);
        txt_total = (TextView) findViewById(R.id.txt_total);
        txt_in_words = (TextView) findViewById(R.id.txt_in_words);
        spin_description = (AutoCompleteTextView) findViewById(R.id.spin_description);
        btn_register = (Button) findViewById(R.id.btn_register);

        // The mobile stored under "mobile" in the "UserDetails" preferences is prefilled into both
        // the mobile and the confirm field, so they start out matching. When the key is absent,
        // both are set to "".
        SharedPreferences uPreferences = getSharedPreferences("UserDetails", MODE_PRIVATE);
        // This local variable hides the mobile field of the class, so the field itself is not set
        // here.
        String mobile = uPreferences.getString("mobile", "");
        ed_mobile.getEditText().setText(mobile);
        ed_confirm_mobile.getEditText().setText(mobile);

        list_distri_id = new ArrayList<>();
        list_distri_name = new ArrayList<>();

        // Index 0 pairs id "0" with the placeholder, and index 1 pairs id "1" with "Other
        // Payment". Both lists must stay the same length and in the same order.
        list_distri_id.add("0");
        list_distri_id.add("1");
        list_distri_name.add("Select Description");
        list_distri_name.add("Other Payment");

        // The adapter shows the labels in list order, which is why an adapter position can index
        // list_distri_id directly.
        ArrayAdapter adp = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_text, list_distri_name);
        spin_description.setAdapter(adp);

        // The "menu" preference holds a JSON string array that Gson decodes into String[]. The
        // tabs depend on which codes it contains.
        SharedPreferences pref = getSharedPreferences("MenuList", MODE_PRIVATE);
        if (pref.contains("menu")) {
            String jsonSource = pref.getString("menu", null);
            String[] text = new Gson().fromJson(jsonSource, String[].class);
            menulist = Arrays.asList(text);
            // Arrays.asList returns a fixed-size view, so it is copied into an ArrayList that can
            // be changed.
            menulist = new ArrayList<String>(menulist);
            if (Utility.showFlags == 1) {
                Log.i("menulist======", "" + menulist);
            }
            // Each tab is made visible only when its code is present. Otherwise it keeps the
            // visibility set in the layout.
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
     * Back is routed to onBackPressed; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
        startActivity(intent);
        finish();
    }

    /**
     * A popup that is still showing is dismissed before the activity goes, so its window is not
     * left attached to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (mypopupWindow.isShowing()) {
            mypopupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Inflates the custom menu layout and wires its items. The layout is placed in a focusable
     * PopupWindow that fills the height and is only as wide as its content. Each navigation item
     * recolours itself, starts its screen and finishes this activity. Close only dismisses the
     * popup.
     */
    private void setPopUpWindow() {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, because the PopupWindow built at the end becomes
        // its container.
        View view = inflater.inflate(R.layout.custom_menu, null);
        LinearLayoutCompat linear_Close = (LinearLayoutCompat) view.findViewById(R.id.linear_Close);
        LinearLayoutCompat linear_home = (LinearLayoutCompat) view.findViewById(R.id.linear_home);
        final TextView txt_logout = (TextView) view.findViewById(R.id.txt_logout);

        final TextView txt_menu_hmr = (TextView) view.findViewById(R.id.txt_menu_hmr);
        final TextView txt_menu_estamps = (TextView) view.findViewById(R.id.txt_menu_estamps);
        final TextView txt_menu_estampsDetails = (TextView) view.findViewById(R.id.txt_menu_estampsDetails);
        final TextView txt_menu_dashboard = (TextView) view.findViewById(R.id.txt_menu_dashboard);

        linear_Close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mypopupWindow.dismiss();
            }
        });

        linear_home.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });
        // Sign-out is handed to Utility.callSignOutCustomAlert, with Login as the screen it
        // targets. Until then, this activity stays open.
        txt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_logout.setTextColor(getResources().getColor(R.color.textColor));
                Utility.callSignOutCustomAlert(NonRegistration.this, Login.class);
            }
        });
        // The highlight colours give feedback on the tap just before this activity is finished and
        // replaced.
        txt_menu_hmr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // The final true makes the popup focusable, so it takes input while it is showing.
        mypopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT, true);
    }

    /**
     * Closes all three cards, then colours each step marker green when its success flag is 1 and
     * grey otherwise. The header toggles call it first, so at most one card is open after any
     * header tap.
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

    /**
     * The toolbar's up arrow does the same as back: it opens the online e-challan dashboard and
     * finishes this activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
                startActivity(intent);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the form in the background and reports the result on the main thread. transNO and
     * responseCode carry the result from doInBackground to onPostExecute, and the task's own
     * return value is unused. It reads the fields of the outer class at the moment doInBackground
     * builds the body.
     */
    private class AsyncTask_NonRegistration_POST extends AsyncTask<String, String, String> {
        private String transNO = "";
        private int responseCode = 0;
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled, so the user cannot leave it while the request is in
            // progress. doInBackground dismisses it on both the success path and the failure path.
            progressDialog = new ProgressDialog(NonRegistration.this);
            progressDialog.setMessage("Please wait while Registering Details..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * Builds the JSON body from the stored fields, posts it, and on 201 reads the whole reply
         * into transNO. Any failure is caught, so this method does not throw, and it returns null
         * in every case.
         */
        protected String doInBackground(String... params) {
            HttpURLConnection conn = null;
            BufferedReader br = null;
            try {
                String userCredentials = "<API_USER>:<API_PASSWORD>";
                // The credentials are Base64-encoded and sent with a "Basic " prefix in a header
                // named "autho".
                String authStringEnc = Base64.encodeToString(userCredentials.getBytes(), Base64.NO_CLOSE);

                URL url = new URL(Utility.url_Non_Reg);
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                conn.setRequestProperty("autho", "Basic " + authStringEnc);

                // Amounts go into the JSON as numbers and names as strings. stampduty is the fixed
                // text "Non Registration", and wordrupees is the text built by validate_Card3.
                JSONObject jo = new JSONObject();
                jo.put("remittername", name);
                jo.put("remitteraddress", address);
                jo.put("remitterpanno", pan_no);
                jo.put("remitteraadharno", aadhar);
                jo.put("remittermobileno", mobile);
                jo.put("confirmmobileno", confirm_mobile);
                jo.put("stampduty", "Non Registration");
                jo.put("dsd", deficit_stamp_duty);
                jo.put("transferduty", tranfer_duty);
                jo.put("penalty", penalty);
                jo.put("registrationfee", reg_fee);
                jo.put("usercharges", user_charges);
                jo.put("purchase_stamps", pur_stamps);
                jo.put("ec_cc", ec_cc);
                jo.put("others", others);
                jo.put("total", total);
                jo.put("wordrupees", in_words);
                jo.put("whomname", name1);
                jo.put("whomaddress", address1);
                jo.put("whomaadharno", aadhar1);
                jo.put("whommobileno", mobile1);
                jo.put("whomdesc", description);
                jo.put("imeino", imeino);
                jo.put("user_mobile", dbmobile);

                final String requestBody = jo.toString();
                if (Utility.showFlags == 1) {
                    System.out.println("input  :" + requestBody);
                }

                // Output must be enabled before getOutputStream is called, or HttpURLConnection
                // refuses to provide the stream.
                conn.setDoOutput(true);
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(requestBody);
                os.flush();
                os.close();
                // getResponseCode completes the request. The code is kept in the field before the
                // 201 check below, so onPostExecute can still see it when that check throws.
                responseCode = conn.getResponseCode();

                // Only 201 Created counts as success. Any other code throws here and is caught
                // below. transNO then stays empty, while responseCode keeps the code that was
                // received, for onPostExecute.
                if (responseCode != HttpURLConnection.HTTP_CREATED) {
                    throw new RuntimeException("Failed : HTTP error code:"
                            + responseCode);
                }
                System.out.println("responseCode Status:" + responseCode);
                // Lines are joined with no separator, so a reply spread over several lines becomes
                // a single string for the split in onPostExecute.
                br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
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
                if (Utility.showFlags == 1) {
                    Log.i("ERRRORRYUUI", e.toString());
                }
                progressDialog.dismiss();
            } finally {
                Utility.closeQuietly(br);
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return null;
        }

        /**
         * This runs on the main thread after doInBackground. A code other than 201 is reported
         * first; otherwise it decides by the status field of the body and only then by the HTTP
         * code.
         */
        @Override
        protected void onPostExecute(String s) {
            // Everything after the status check below is wrapped in this try, so an index error
            // from a short reply ends in the toast.
            try {
                System.out.println("responseCod==2:" + transNO);
                if (responseCode != HttpURLConnection.HTTP_CREATED) {
                    Utility.getAlertMsg_not_avail(NonRegistration.this, "Something went wrong..Please try again");
                    return;
                }

                // Response is "status||challanNo||referenceNo"
                String arraytrans[] = String.valueOf(transNO).split(Pattern.quote("||"));
                // The split above uses Pattern.quote because split takes a regex, and a bare "||"
                // is an alternation of two empty patterns that would split between every
                // character. A short 201 reply splits into fewer than three elements. Reading
                // index 1 or 2 then throws, and the catch at the end shows the toast instead of
                // any status dialog.
                String statusValue = arraytrans[0];
                String challanNo = arraytrans[1];
                String refno = arraytrans[2];
                // NIC201 shows the second field of the reply as the alert text. NIC202 and NIC203
                // both show the same technical-issue message.
                if (statusValue.equals("NIC201")) {
                    Utility.getAlertMsg_not_avail(NonRegistration.this,challanNo);
                } else if (statusValue.equals("NIC202")) {
                    Utility.getAlertMsg_not_avail(NonRegistration.this,"Technical Issue....");
                } else if (statusValue.equals("NIC203")) {
                    Utility.getAlertMsg_not_avail(NonRegistration.this,"Technical Issue....");
                } else {
                    // This branch is reached only when the body split into at least three fields.
                    if (statusValue.equals("FAIL")) {
                        Utility.getAlertMsg_not_avail(NonRegistration.this,"Something went wrong..Please try again");
                    } else {
                        // Any status other than NIC201, NIC202, NIC203 or FAIL counts as success.
                        // For a reply X||C1||R1, C1 is stored as challanNo and R1 as referanceNo,
                        // with eChallanType NR, and WebViewActivity is opened.
                        SharedPreferences pref = getSharedPreferences("response-eChallan", MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("challanNo", challanNo);
                        editor.putString("referanceNo", refno);
                        editor.putString("eChallanType", "NR");
                        // commit writes synchronously, so the values are saved before
                        // WebViewActivity starts and can read them.
                        editor.commit();
                        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
