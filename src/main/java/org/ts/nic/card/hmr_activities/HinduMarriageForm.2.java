package org.ts.nic.card.hmr_activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
 * Eight-step registration form: groom, bride, three witnesses, venue, registration office and
 * uploads. Each step has a card, a numbered indicator, a continue action and a cancel action.
 * Entered values are kept in member strings that the text watchers and dropdown listeners update.
 * A step's success flag becomes 1 only when its continue action passes validation. In this class
 * the register button is made visible only after the upload step passes.
 */
public class HinduMarriageForm extends AppCompatActivity {
	private CheckBox chk_if_address_same_groom, chk_if_address_same_bride;
	private TextView txt_1;


	private RadioGroup radio_are_you_groom, radio_period_divorcee_groom, radio_are_you_bride, radio_period_divorcee_bride;

	private RadioButton rd_yes_groom, rd_no_groom, rd_yes_divorcee_groom, rd_no_divorcee_groom, rd_yes_bride, rd_no_bride, rd_yes_divorcee_bride, rd_no_divorcee_bride;

	private LinearLayoutCompat linear_if_divorcee_groom, linear_if_divorcee_bride;

	private Button btn_date_of_marg, btn_dob_groom, btn_date_of_decree, btn_upload_groom_court_order, btn_dor;

	private Button btn_dob_bride, btn_date_of_decree_bride, btn_upload_bride_court_order;

	private Button btn_register;

	private AutoCompleteTextView spin_address_proof_groom, spin_address_proof_bride, spin_address_proof_wit1;

	private ImageView img_number1, img_number2, img_number3, img_number4, img_number5, img_number6, img_number7, img_number8;

	private TextInputLayout ed_name, ed_religion, ed_caste, ed_profession, ed_permanent_address, ed_present_address, ed_aadhar, ed_mobile, ed_father, ed_mother, ed_guadian_name, ed_guadian_address, ed_court_name, ed_court_address;

	private TextInputLayout ed_name_bride_before, ed_name_bride_after, ed_religion_bride, ed_caste_bride, ed_profession_bride, ed_permanent_address_bride, ed_present_address_bride, ed_aadhar_bride, ed_mobile_bride, ed_father_bride, ed_mother_bride, ed_guadian_name_bride, ed_guadian_address_bride, ed_court_name_bride, ed_court_address_bride;

	private Toolbar mToolbar;
	private int month;
	private int day;
	/**
	 * Opened in onCreate before the draft tables are cleared, and kept open for the rest of the
	 * form.
	 */
	DataBase db;
	TextInputLayout ed_wit_1_name , ed_wit_1_aadhar , ed_wit_1_rel_name ,ed_wit_1_hno , ed_wit_1_street , ed_wit_1_vill , ed_wit_1_mandal  , ed_wit_1_district ;
	
	TextInputLayout ed_wit_2_name , ed_wit_2_aadhar , ed_wit_2_rel_name ,ed_wit_2_hno , ed_wit_2_street , ed_wit_2_vill , ed_wit_2_mandal  , ed_wit_2_district ;
	
	TextInputLayout ed_wit_3_name , ed_wit_3_aadhar , ed_wit_3_rel_name ,ed_wit_3_hno , ed_wit_3_street , ed_wit_3_vill , ed_wit_3_mandal  , ed_wit_3_district ;
	
	TextInputLayout ed_address_of_marg ;
	private CardView card_groomDetails, card_brideDetails, card_witness1Details, card_witness2Details, card_witness3Details, card_venueDetails, card_rODetails, card_uploadDetails;

	/**
	 * Each id list and its name list are filled side by side. A dropdown position is used to read
	 * both, so the two lists must stay the same length and order.
	 */
	ArrayList<String> list_dist_id, list_dist_name, list_sro_id, list_sro_name, list_age_id, list_age_name, list_address_id, list_address_name;

	PopupWindow mypopupWindow;// popupwindow to display toolbar menu
	private List<String> list_avail_date;

	/**
	 * Setup order matters. The database opens and the draft tables are cleared, then the views are
	 * bound, then every listener is attached. The listeners read view fields, so they only work
	 * after initViews.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_hindu_marriage_form);
		// openDB runs before any delete below, because the deletes need an open database.
		db = new DataBase(getApplicationContext());
		db.openDB();

		// The address document list is fetched only when a connection is reported. Offline, the
		// user gets an alert and the address proof dropdowns have no entries from this call.
		if (Utility.isConnectingToInternet(getApplicationContext())) {
			new AsyncTask_AddressDocList().execute();
		} else {
			Utility.getAlertNetNotConneccted(HinduMarriageForm.this, "Internet Connection");
		}
		// Both date triples start at today. Calendar.MONTH is zero-based, so a date in March gives
		// month = 2, and anything that shows the month to a person has to add 1.
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		myear = c.get(Calendar.YEAR);
		mmonth = c.get(Calendar.MONTH);
		mday = c.get(Calendar.DAY_OF_MONTH);
		// Every time the form opens, the local groom, bride, witness and other-details tables are
		// emptied. This way a new application never picks up rows left by an earlier one.
		try {

			db.deleteRecords_From_GroomDetails();
			db.deleteRecords_From_BrideDetails();
			db.deleteRecords_From_WitnessDetails();
			db.deleteRecords_From_OtherDetails();

		} catch (Exception e) {

			// A failed delete only shows a toast. The form still opens, with whatever rows the
			// tables still hold.
			Toast.makeText(getApplicationContext(), "Database Issue", Toast.LENGTH_SHORT).show();
		}
		setSupportActionBar(mToolbar);

		// Binds the view fields. It must run before the code below touches card_groomDetails, the
		// indicators or any listener target, because those fields are set there.
		initViews();

		// The groom registration id is the digit "9" followed by whatever generateRandomNumber1
		// returns. For example, a return of "482913" gives "9482913". A new id is made each time
		// the activity is created.
		reg_id_groom = "9".concat(new Utility().generateRandomNumber1());
		{
			// the groom step is open and highlighted when the form starts
			card_groomDetails.setVisibility(View.VISIBLE);

			img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
			txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
			txt_1.setTextColor(getResources().getColor(R.color.Success3));
		}


		// The toolbar is looked up and set as the action bar here. getSupportActionBar is called
		// right after, so this call has to come first.
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		toolbar_title = (TextView) findViewById(R.id.toolbar_title);
		toolbar_title.setText(getResources().getString(R.string.hmr_title));

		setPopUpWindow();

		// The menu popup is anchored below the tapped view and shifted 153 px to the left. Width
		// and height are set after it is shown, so they take effect on the next layout of the
		// popup.
		txt_menu.setOnClickListener(v -> {
			mypopupWindow.showAsDropDown(v, -153, 0);
			mypopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
			mypopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		});
		// date_cur records which date button opened the dialog; 505 stands for the marriage date.
		// showDialog passes the same id to the activity's dialog callback, so each id must stay
		// unique among the date buttons.
		btn_date_of_marg.setOnClickListener(view -> {
			date_cur = 505;
			showDialog(date_cur);
		});

		// The "flag" value in the "isForSRO" preferences decides how the registration date is
		// entered. A missing key reads as an empty string.
		SharedPreferences sharedPref_isforSRO = getSharedPreferences("isForSRO", Context.MODE_PRIVATE);
		isforSRO_flag = sharedPref_isforSRO.getString("flag", "");
		if (Utility.showLogs == 1)
			Log.i("isforSRO_flag===", isforSRO_flag);
		// "1" shows the date picker button and hides the dropdown of available dates. "0" does the
		// reverse. Any other value, including the empty default, leaves both views as the layout
		// set them.
		if (isforSRO_flag.equalsIgnoreCase("1")) {
			spin_date_of_reg.setVisibility(View.GONE);
			btn_dor.setVisibility(View.VISIBLE);
		} else if (isforSRO_flag.equalsIgnoreCase("0")) {
			spin_date_of_reg.setVisibility(View.VISIBLE);
			btn_dor.setVisibility(View.GONE);
		}

		// Relation choices for all three witnesses. "Mentally Sound" sits at index 0, and the
		// dropdown listeners below skip index 0.
		List<String> list_wit_rel_name = new ArrayList<String>();

		list_wit_rel_name.add("Mentally Sound");
		list_wit_rel_name.add("S/O");
		list_wit_rel_name.add("D/O");
		list_wit_rel_name.add("W/O");

		// Creating adapter for spinner
		ArrayAdapter<String> arrayAdapter_wit = new ArrayAdapter<String>(HinduMarriageForm.this, R.layout.spinner_text, list_wit_rel_name);
		arrayAdapter_wit.setDropDownViewResource(R.layout.spinner_text);
		// One adapter is shared by the three witness relation dropdowns, so changing the list
		// changes all three.
		spin_wit_1_son.setAdapter(arrayAdapter_wit);
		spin_wit_2_son.setAdapter(arrayAdapter_wit);
		spin_wit_3_son.setAdapter(arrayAdapter_wit);

		// Whether the groom is a divorcee. Either answer first clears the divorcee inputs, so
		// switching between Yes and No drops decree data entered earlier. The decree section is
		// shown only for "Y".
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
		// Records "Y" or "N" for the groom's decree period question. Unlike the divorcee question,
		// nothing is cleared here.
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

		// Same rule as for the groom: either answer clears the bride's divorcee inputs, and the
		// decree section is shown only for "Y".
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
		// Records "Y" or "N" for the bride's decree period question, without clearing anything.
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

		// Any error on the field is cleared as soon as the text starts changing. The full check
		// then runs in afterTextChanged, once per edit.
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
				// isSecuritySensitive on the value stored so far, and the second is the general
				// pattern on the current trimmed text. On failure the field keeps its last
				// accepted value, takes focus and shows the error.
				if (!new AjaxSqlValidation().isSecuritySensitive(name_groom)) {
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

				// Same two-check rule as the name field. groom_religion_groom changes only when
				// both checks pass.
				if (!new AjaxSqlValidation().isSecuritySensitive(groom_religion_groom)) {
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

				// Same two-check rule. caste_groom keeps its previous value whenever either check
				// fails.
				if (!new AjaxSqlValidation().isSecuritySensitive(caste_groom)) {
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

				// Same two-check rule for the profession text.
				if (!new AjaxSqlValidation().isSecuritySensitive(profession_groom)) {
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
				// isSecuritySensitive step. The stored value is the trimmed text and changes only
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

				// This watcher also runs when the same-address checkbox writes the permanent
				// address into this field. The copied text goes through the same pattern check.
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

				// Unlike the name fields, the value is stored before it is validated. aadhar_groom
				// can therefore hold text that failed, and only the error message marks it as
				// invalid.
				aadhar_groom = ed_aadhar.getEditText().getText().toString().trim();
				if (Utility.validateAadharNumber(aadhar_groom) == false) {
					ed_aadhar.setError("Invalid Aadhar No.");
				} else {
					ed_aadhar.setError(null);
				}
			}
		});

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

				// Stored before validation, as with the Aadhar field. mobile_groom always matches
				// the current trimmed text, valid or not.
				mobile_groom = ed_mobile.getEditText().getText().toString().trim();
				if (Utility.mobileNoValidator(mobile_groom) == false) {
					ed_mobile.setError("Invalid Mobile No.");
				} else {
					ed_mobile.setError(null);
				}
			}
		});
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

				// Same two-check rule as the groom's name. father_name_groom changes only on a
				// pass.
				if (!new AjaxSqlValidation().isSecuritySensitive(father_name_groom)) {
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

				if (!new AjaxSqlValidation().isSecuritySensitive(mother_name_groom)) {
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

				// Guardian name follows the two-check rule. Guardian address, below, uses the
				// address pattern only.
				if (!new AjaxSqlValidation().isSecuritySensitive(guardian_name_groom)) {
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

				// Court name is checked like a person's name, so the same error text is shown for
				// it.
				if (!new AjaxSqlValidation().isSecuritySensitive(court_name_groom)) {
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


		// Bride fields repeat the groom rules. Names, religion, caste and profession need both
		// checks to pass before the member string changes, and addresses need only the address
		// pattern.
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

				if (!new AjaxSqlValidation().isSecuritySensitive(name_bride_before)) {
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

				if (!new AjaxSqlValidation().isSecuritySensitive(name_bride_after)) {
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

				if (!new AjaxSqlValidation().isSecuritySensitive(bride_religion_bride)) {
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

				if (!new AjaxSqlValidation().isSecuritySensitive(caste_bride)) {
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

				if (!new AjaxSqlValidation().isSecuritySensitive(profession_bride)) {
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

				// Stored before validation, so aadhar_bride can hold text that failed the check.
				aadhar_bride = ed_aadhar_bride.getEditText().getText().toString().trim();
				if (Utility.validateAadharNumber(aadhar_bride) == false) {
					ed_aadhar_bride.setError("Invalid Aadhar No.");
				} else {
					ed_aadhar_bride.setError(null);
				}
			}
		});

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

				// Stored before validation, so mobile_bride always equals the current trimmed
				// text.
				mobile_bride = ed_mobile_bride.getEditText().getText().toString().trim();
				if (Utility.mobileNoValidator(mobile_bride) == false) {
					ed_mobile_bride.setError("Invalid Mobile No.");
				} else {
					ed_mobile_bride.setError(null);
				}
			}
		});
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

				if (!new AjaxSqlValidation().isSecuritySensitive(father_name_bride)) {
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

				if (!new AjaxSqlValidation().isSecuritySensitive(mother_name_bride)) {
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

				if (!new AjaxSqlValidation().isSecuritySensitive(guardian_name_bride)) {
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

				if (!new AjaxSqlValidation().isSecuritySensitive(court_name_bride)) {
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



		// Witness fields follow the same rules as the groom. Names and relative names need both
		// checks, address parts need the address pattern, and Aadhar is stored before it is
		// checked.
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

				if (!new AjaxSqlValidation().isSecuritySensitive(wit_1_name)) {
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

				// wit_1_aadhar is assigned even when validateAadharNumber rejects it.
				wit_1_aadhar = ed_wit_1_aadhar.getEditText().getText().toString().trim();
				if (Utility.validateAadharNumber(wit_1_aadhar) == false) {
					ed_wit_1_aadhar.setError("Invalid Aadhar No.");
				} else {
					ed_wit_1_aadhar.setError(null);
				}
			}
		});
		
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

				if (!new AjaxSqlValidation().isSecuritySensitive(wit_1_rel_name)) {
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

				// House number, street, village, mandal and district are each checked with the
				// address pattern on their own. Each stored part changes only when its own text
				// passes.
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

				if (!new AjaxSqlValidation().isSecuritySensitive(wit_2_name)) {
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

				if (!new AjaxSqlValidation().isSecuritySensitive(wit_2_rel_name)) {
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
		
		// The position is recorded for every pick. The relation text is stored only for positions
		// above 0, so picking "Mentally Sound" leaves wit_1_rel with its earlier value.
		spin_wit_1_son.setOnItemClickListener((parent, view, position, id) -> {
			spin_wit1_pstn = position;
			if (position > 0) {
				wit_1_rel = spin_wit_1_son.getText().toString().trim();
			}
		});
		
		spin_wit_2_son.setOnItemClickListener((parent, view, position, id) -> {
			spin_wit2_pstn = position;
			if (position > 0) {
				wit_2_rel = spin_wit_2_son.getText().toString().trim();
			}
		});
		
		spin_wit_3_son.setOnItemClickListener((parent, view, position, id) -> {
			spin_wit3_pstn = position;
			if (position > 0) {
				wit_3_rel = spin_wit_3_son.getText().toString().trim();
			}
		});
		// Picking a district above position 0 stores its code and name from the parallel lists,
		// clears the sub-registrar text and fetches that district's office list. Position 0 is
		// recorded but starts no fetch.
		spin_rgo_district.setOnItemClickListener( new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				spin_dist_pstn = position;
				if (position > 0) {
					selected_dist_code = list_dist_id.get(position).trim();
					rgo_district = list_dist_name.get(position).trim();

					// The office text is cleared because its old entry belongs to the previous
					// district. selected_SRO_CODE keeps its old value until a new office is
					// picked.
					spin_rgo_sub_registrar.setText("");

					// The office list is fetched only when a connection is reported. Otherwise an
					// alert is shown and the office dropdown keeps its earlier entries.
					if (Utility.isConnectingToInternet(getApplicationContext())) {
						new AsyncTask_SROList().execute();
					} else {
						Utility.getAlertNetNotConneccted(HinduMarriageForm.this, "Internet Connection");
					}
				}
			}
		});

		// The office code and name are read from the same index of list_sro_id and list_sro_name.
		// Position 0 is recorded but never selected.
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

		// Address proof choices for all witnesses, the groom and the bride come from the same two
		// lists. Name and code are taken from one index, and index 0 is ignored.
		spin_address_proof_wit1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (i > 0) {
					address_proof_wit1 = list_address_name.get(i).trim();
					address_proof_wit1_code = list_address_id.get(i).trim();

				}
			}
		});

		spin_address_proof_wit2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (i > 0) {
					address_proof_wit2 = list_address_name.get(i).trim();
					address_proof_wit2_code = list_address_id.get(i).trim();

				}
			}
		});

		spin_address_proof_wit3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (i > 0) {
					address_proof_wit3 = list_address_name.get(i).trim();
					address_proof_wit3_code = list_address_id.get(i).trim();

				}
			}
		});

		// Age proof choices use list_age_name and list_age_id by index. Picking index 0 leaves the
		// earlier choice in place.
		spin_age_proof_groom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (i > 0) {
					age_proof_groom = list_age_name.get(i).trim();
					age_proof_groom_code = list_age_id.get(i).trim();

				}
			}
		});

		spin_age_proof_bride.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (i > 0) {
					age_proof_bride = list_age_name.get(i).trim();
					age_proof_bride_code = list_age_id.get(i).trim();

				}
			}
		});

		spin_address_proof_groom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (i > 0) {
					address_proof_groom = list_address_name.get(i).trim();
					address_proof_groom_code = list_address_id.get(i).trim();

				}
			}
		});

		spin_address_proof_bride.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (i > 0) {
					address_proof_bride = list_address_name.get(i).trim();
					address_proof_bride_code = list_address_id.get(i).trim();

				}
			}
		});

		// The registration date comes from list_available_date at the picked index. Index 0 only
		// updates the position.
		spin_date_of_reg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				spin_date_of_reg_pstn = position;

				if (position > 0) {
					rgo_date_of_reg = list_avail_date.get(position).trim();
				}
			}
		});
		
		
		// Third witness fields use the same rules as the first two.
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

				if (!new AjaxSqlValidation().isSecuritySensitive(wit_3_name)) {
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

				if (!new AjaxSqlValidation().isSecuritySensitive(wit_3_rel_name)) {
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
		
		// The venue address uses the address pattern only. address_of_marg changes only when the
		// pattern passes.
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
		
		// The groom values are read from the views first, so validateGroom sees the current
		// entries rather than only what the watchers stored. On a pass the groom card closes, the
		// step turns green and the bride card opens.
		txt_continue_groom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gettingGroomDataFromViews();
				if (validateGroom() == false) {
					return;
				} else {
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
		
		// Same flow for the bride: read the views, validate, then close this card and open the
		// first witness card. A failed check leaves the card open and success_bride unchanged.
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

		
// On a pass, the first witness card closes and the second witness card opens with its indicator
// highlighted.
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

		// On a pass, the second witness card closes and the third witness card opens.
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
		// On a pass, the third witness card closes and the venue card opens.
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

		// No read-from-views step here. The venue values come only from the watchers and the date
		// dialog, so validate_Venue sees what they last stored.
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

		// The registration office step also relies on values stored by the dropdown listeners and
		// the date picker. A pass opens the upload card.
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

		// On a pass the upload card stays open, because this is the last step. The register button
		// appears, and it is the only way to submit in this class.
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

		// The indicator toggles its card: the first tap opens it, the next tap closes it, tracked
		// by click_groom. settingViewsOnClick runs before either branch.
		img_number1.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("ResourceAsColor")
			public void onClick(View v) {
				settingViewsOnClick();
				if (click_groom == 0) {

					// Highlighting on open matters only for a step not yet completed; a completed
					// step is already green.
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

					// On close, the indicator goes back to grey only while the step is incomplete.
					// A step with success_groom = 1 stays green.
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
		
		// Same toggle for the bride card, tracked by click_bride and success_bride.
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
		
		// Same toggle for the first witness card.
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

		// Same toggle for the second witness card.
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
		// Same toggle for the third witness card.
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
		
		// Same toggle for the venue card.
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
		
		// Same toggle for the registration office card.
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

		// Same toggle for the upload card. Its indicator has no number background, so only the
		// image and text color change.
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

		// Every cancel action returns to the HinduMarriage screen and finishes this form, so Back
		// does not come back to a half-filled form. The local tables are cleared again the next
		// time the form opens.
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

		// Date dialog ids: 101 groom birth date, 202 groom decree date, 303 bride birth date, 404
		// bride decree date, 505 marriage date, 606 registration date. The dialog callback uses
		// date_cur to decide which field gets the picked date.
		btn_dob_groom.setOnClickListener(view -> {
			date_cur = 101;
			showDialog(date_cur);

		});
		
		btn_date_of_decree.setOnClickListener(view -> {
			date_cur = 202;
			showDialog(date_cur);

		});

		btn_dob_bride.setOnClickListener(view -> {
			date_cur = 303;
			showDialog(date_cur);

		});
		
		btn_date_of_decree_bride.setOnClickListener(view -> {
			date_cur = 404;
			showDialog(date_cur);

		});
		
		// btn_dor is visible only when the SRO flag is "1", so only then can date id 606 be
		// requested.
		btn_dor.setOnClickListener(view -> {
			date_cur = 606;
			showDialog(date_cur);

		});
		
		// Checking the box copies the permanent address once, at that moment. Later edits to the
		// permanent address are not mirrored. Unchecking empties the present address.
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
		
		// Same one-time copy for the bride. Unchecking clears the present address field, and its
		// watcher then stores the empty text.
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

		// Court order files for the groom and the bride use separate choosers, so each result can
		// be matched to its own divorcee section.
		btn_upload_groom_court_order.setOnClickListener(v -> {
			showFileChooser_GROOM();
		});

		btn_upload_bride_court_order.setOnClickListener(v -> {
			showFileChooser_BRIDE();
		});
		
		// Each upload slot has its own pair of request codes: camera 100 and gallery 10 for the
		// first witness. Across the nine slots the camera codes run 100 to 190 and the gallery
		// codes 10 to 90. They must stay distinct so a returned image is matched to its slot.
		txt_upload_address_proof_wit1.setOnClickListener(v -> {
			//creating a popup menu
			PopupMenu popup = showPopupMenu(v, true, R.style.MyPopupStyle);
			//inflating menu from xml resource
			popup.getMenuInflater().inflate(R.menu.popup_image, popup.getMenu());
			//adding click listener
			popup.show();
			// The listener is attached after show(). This still works, because it is in place
			// before the user can tap a menu item.
			popup.setOnMenuItemClickListener(item -> {

				switch (item.getItemId()) {
				case R.id.capture:
					// The string is the standard image capture action. With no output location
					// passed, the camera app returns its picture in the result intent.
					Intent intent_k = new Intent("android.media.action.IMAGE_CAPTURE");
					startActivityForResult(intent_k, 100);
					break;
				case R.id.gallery:
					openGallery(10);
					break;
				}
				return true;

			});

		});

		// Second witness address proof: camera code 120, gallery code 20.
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
					Intent intent_k = new Intent("android.media.action.IMAGE_CAPTURE");
					startActivityForResult(intent_k, 120);
					break;
				case R.id.gallery:
					openGallery(20);
					break;
				}
				return true;

			});

		});

		// Third witness address proof: camera code 130, gallery code 30.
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
					Intent intent_k = new Intent("android.media.action.IMAGE_CAPTURE");
					startActivityForResult(intent_k, 130);
					break;
				case R.id.gallery:
					openGallery(30);
					break;
				}
				return true;

			});

		});
		
		// Groom age proof: camera code 140, gallery code 40.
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
					Intent intent_k = new Intent("android.media.action.IMAGE_CAPTURE");
					startActivityForResult(intent_k, 140);
					break;
				case R.id.gallery:
					openGallery(40);
					break;
				}
				return true;

			});

		});

		// Groom address proof: camera code 150, gallery code 50.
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
					Intent intent_k = new Intent("android.media.action.IMAGE_CAPTURE");
					startActivityForResult(intent_k, 150);
					break;
				case R.id.gallery:
					openGallery(50);
					break;
				}
				return true;

			});

		});
		
		// Bride age proof: camera code 160, gallery code 60.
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
					Intent intent_k = new Intent("android.media.action.IMAGE_CAPTURE");
					startActivityForResult(intent_k, 160);
					break;
				case R.id.gallery:
					openGallery(60);
					break;
				}
				return true;

			});

		});
		
		// Bride address proof: camera code 170, gallery code 70.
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
					Intent intent_k = new Intent("android.media.action.IMAGE_CAPTURE");
					startActivityForResult(intent_k, 170);
					break;
				case R.id.gallery:
					openGallery(70);
					break;
				}
				return true;

			});

		});

		// Marriage invitation card: camera code 180, gallery code 80.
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
					Intent intent_k = new Intent("android.media.action.IMAGE_CAPTURE");
					startActivityForResult(intent_k, 180);

					break;
				case R.id.gallery:

					openGallery(80);
					break;
				}
				return true;

			});

		});

		// Marriage ceremony photo: camera code 190, gallery code 90.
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
					Intent intent_k = new Intent("android.media.action.IMAGE_CAPTURE");
					startActivityForResult(intent_k, 190);
					break;
				case R.id.gallery:
					openGallery(90);
					break;
				}
				return true;

			});

		});
		

		// Submission starts only from this button, and it is shown only after the upload step
		// passes.
		btn_register.setOnClickListener(v -> registerDetails());

		txt_findSRO.setOnClickListener(view -> {
			// dialog showing the SRO jurisdiction page
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(HinduMarriageForm.this);
			alertDialog.setTitle("Find SRO");

			// The progress dialog appears before the page starts loading and is closed by the
			// WebView client below when a page finishes.
			final ProgressDialog pd = ProgressDialog.show(HinduMarriageForm.this, "", "Loading...", true);

			WebView ww = new WebView(this);
			ww.setWebViewClient(new HinduMarriageForm.MyBrowser());
			ww.getSettings().setLoadsImagesAutomatically(true);
			// JavaScript is enabled for the page loaded into the dialog.
			ww.getSettings().setJavaScriptEnabled(true);
			ww.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			ww.loadUrl("https://registration.telangana.gov.in/jusrisdictionSro.htm");
			// This client is the one in effect, because a later setWebViewClient call replaces an
			// earlier one.
			ww.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {

					// onPageFinished can fire more than once, for example on redirects or followed
					// links. The isShowing check keeps later calls from dismissing a dialog that
					// is already closed.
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

			alertDialog.setView(ww);

			alertDialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			// The dialog is built only after the WebView is set as its view, so the page loads
			// inside it. "Close" just dismisses the dialog.
			final AlertDialog alert = alertDialog.create();
			alert.show();
		});

	}
}
