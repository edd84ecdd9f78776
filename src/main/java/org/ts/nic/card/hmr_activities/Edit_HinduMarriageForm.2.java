package org.ts.nic.card.hmr_activities;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.ts.nic.card.R;
import org.ts.nic.card.hmr_dashboard.HinduMarriage;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.AjaxSqlValidation;
import org.ts.nic.card.utilities.Utility;

/**
 * Edit screen for a marriage registration laid out as eight collapsible steps. The steps are
 * groom, bride, witness 1, witness 2, witness 3, venue, registration office and uploads. Each
 * continue button validates its step and opens the next card.
 */
public class Edit_HinduMarriageForm extends AppCompatActivity {

    private TextInputLayout ed_profession_bride, ed_permanent_address_bride, ed_present_address_bride,ed_mobile_bride;
    private TextInputLayout ed_father_bride, ed_mother_bride, ed_guadian_name_bride, ed_guadian_address_bride, ed_court_address_bride, ed_court_name_bride;
    private TextInputLayout ed_aadhar_bride,ed_caste_bride, ed_religion_bride;
    TextInputLayout ed_wit_1_name, ed_wit_1_aadhar, ed_wit_1_vill, ed_wit_1_street, ed_wit_1_hno, ed_wit_1_mandal, ed_wit_1_district;
    TextInputLayout ed_wit_1_rel_name, ed_wit_2_name, ed_wit_2_aadhar, ed_wit_2_vill, ed_wit_2_street, ed_wit_2_hno, ed_wit_2_mandal, ed_wit_2_district;
    TextInputLayout ed_wit_2_rel_name, ed_wit_3_name, ed_wit_3_aadhar, ed_wit_3_vill, ed_wit_3_street, ed_wit_3_hno, ed_wit_3_mandal, ed_wit_3_district;
    TextInputLayout ed_wit_3_rel_name;


    private TextInputLayout ed_mobile,ed_aadhar, ed_name, ed_religion, ed_caste, ed_profession;
    TextInputLayout ed_address_of_marg;
    private TextInputLayout ed_permanent_address, ed_present_address,ed_court_address;
    private TextInputLayout ed_father, ed_mother, ed_guadian_name, ed_guadian_address, ed_court_name;
    private TextInputLayout ed_name_bride_before, ed_name_bride_after;
    private TextView txt_1;


    /**
     * One icon per step, in the same order as the eight cards. Tapping one toggles its card.
     */
    private ImageView img_number1,img_number2,img_number3,img_number4,img_number5,img_number6,img_number7,img_number8;
    private CardView card_groomDetails;
    private CardView card_brideDetails, card_witness1Details, card_witness2Details, card_witness3Details, card_venueDetails;
    private CardView card_rODetails,card_uploadDetails;
    private RadioGroup  radio_are_you_groom, radio_period_divorcee_groom;
    private RadioGroup  radio_are_you_bride,radio_period_divorcee_bride;
    private AutoCompleteTextView spin_address_proof_groom,spin_address_proof_bride;
    private  AutoCompleteTextView spin_address_proof_wit1;
    private LinearLayoutCompat linear_if_divorcee_groom;
    private LinearLayoutCompat linear_if_divorcee_bride;
    private RadioButton rd_yes_groom,rd_no_groom,rd_yes_bride,rd_no_bride;
    private RadioButton rd_yes_divorcee_groom,rd_no_divorcee_groom,rd_yes_divorcee_bride,rd_no_divorcee_bride;

    DataBase db;

    private Button btn_dob_groom, btn_date_of_decree,btn_dob_bride,  btn_date_of_decree_bride;

    /**
     * Month follows Calendar and is zero-based.
     */
    private int month, day;
    private Button btn_dor,btn_date_of_marg, btn_register,btn_upload_groom_court_order,btn_upload_bride_court_order;
    private List<String> list_avail_date;
    /**
     * Each name list is paired with the id list of the same prefix, and the two are read at the
     * same position. They must always have equal length and matching order.
     */
    ArrayList<String> list_sro_name, list_sro_id, list_dist_name, list_dist_id, list_address_name, list_address_id;
    ArrayList<String> list_age_name,list_age_id;
    private Toolbar mToolbar;

    private CheckBox chk_if_address_same_groom,chk_if_address_same_bride;
    // popup menu stuff
    PopupWindow mypopupWindow;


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

        setSpinPositions1();

        // reg_id_groom falls back to "" when no registration id was ever saved.
        SharedPreferences regID = getSharedPreferences("Reg_ID", 0);
        reg_id_groom = regID.getString("reg_id", "");

        // The address document list is fetched only with a connection. Offline, an alert is shown
        // and the address proof pickers have no server list.
        if (Utility.isConnectingToInternet(getApplicationContext())) {
            AsyncTask_AddressDocList asyncTaskAddressDocList = new AsyncTask_AddressDocList("all");
            asyncTaskAddressDocList.execute();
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
                // 505 is the marriage date. It follows the same rule as the other date buttons:
                // date_cur and the showDialog id are kept identical.
                date_cur = 505;
                showDialog(505);
            }
        });

        SharedPreferences sharedPref_isForSRO = getSharedPreferences("isForSRO", 0);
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



        radio_are_you_groom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rd_yes_groom) {
                    // The divorcee values are emptied before the new answer is stored. Switching
                    // between Yes and No never carries old decree data across.
                    setDivorceeValuesEmptyGroom();
                    are_you_divorcee_groom = "Yes";
                    // Only a Yes answer shows the divorcee section. No hides it, and the values
                    // were already emptied above.
                    linear_if_divorcee_groom.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rd_no_groom) {
                    setDivorceeValuesEmptyGroom();
                    are_you_divorcee_groom = "No";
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
                    are_you_divorcee_bride ="Yes";
                    linear_if_divorcee_bride.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rd_no_bride) {
                    setDivorceeValuesEmptyBride();
                    are_you_divorcee_bride ="No";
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
                if (!new AjaxSqlValidation().isSecuritySensitive(name_groom)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(groom_religion_groom)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(caste_groom)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(profession_groom)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(father_name_groom)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(mother_name_groom)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(guardian_name_groom)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(court_name_groom)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(name_bride_before)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(name_bride_after)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(bride_religion_bride)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(caste_bride)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(profession_bride)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(father_name_bride)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(mother_name_bride)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(guardian_name_bride)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(court_name_bride)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(wit_1_name)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(wit_1_rel_name)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(wit_2_name)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(wit_2_rel_name)){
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
                    // sub-registrar text is cleared before a new list is fetched. Otherwise a
                    // sub-registrar from the previous district could stay on screen.
                    spin_rgo_sub_registrar.setText("");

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
                if (!new AjaxSqlValidation().isSecuritySensitive(wit_3_name)){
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
                if (!new AjaxSqlValidation().isSecuritySensitive(wit_3_rel_name)){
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
            // The pairs are 101 groom birth, 202 groom decree, 303 bride birth, 404 bride decree,
            // 505 marriage and 606 registration. The two numbers must stay equal.
            date_cur = 101;
            showDialog(101);
        });

        btn_date_of_decree.setOnClickListener(view -> {

            date_cur = 202;
            showDialog(202);

        });



        btn_dob_bride.setOnClickListener(view -> {
            date_cur = 303;
            showDialog(303);
        });

        btn_date_of_decree_bride.setOnClickListener(view -> {

            date_cur = 404;
            showDialog(404);

        });


        btn_dor.setOnClickListener(view -> {

            // 606 belongs to btn_dor, which is only visible when the "isForSRO" flag is "1".
            date_cur = 606;
            showDialog(606);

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
                    // Each upload target has its own pair of request codes, one for the gallery
                    // and one for the camera. The gallery codes are 10 to 90 in steps of 10:
                    // witness 1, witness 2, witness 3, groom age, groom address, bride age, bride
                    // address, invitation card and ceremony photo. The result handler tells the
                    // targets apart only by these numbers.
                    openGallery(10);
                } else if (id == R.id.capture) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera codes are 100 for witness 1 and 120 to 190 for the rest. For
                    // example, groom age proof uses 40 for the gallery and 140 for the camera. No
                    // code is shared between targets.
                    startActivityForResult(cameraIntent, 100);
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
                    openGallery(20);
                } else if (id == R.id.capture) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, 120);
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
                    openGallery(30);
                } else if (id == R.id.capture) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, 130);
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
                    openGallery(40);
                } else if (id == R.id.capture) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, 140);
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
                    openGallery(50);
                } else if (id == R.id.capture) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, 150);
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
                    openGallery(60);
                } else if (id == R.id.capture) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, 160);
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
                    openGallery(70);
                } else if (id == R.id.capture) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, 170);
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
                    openGallery(80);
                } else if (id == R.id.capture) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, 180);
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
                    openGallery(90);
                } else if (id == R.id.capture) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, 190);
                }
                return true;
            });

        });

        btn_register.setOnClickListener(view -> {
            registerDetails();

        });

    }


}
