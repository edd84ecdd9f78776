package org.ts.nic.card.hmr_activities;
import android.content.Intent;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.AjaxSqlValidation;
import org.ts.nic.card.utilities.Utility;

/**
 * Edit screen for the marriage form. It reads groom, bride, witness, venue and proof data from the
 * views, writes it to the local DataBase tables, then opens ConfirmDetails.
 */
public class Edit_HinduMarriageForm extends AppCompatActivity {
	TextInputLayout ed_address_of_marg;
	private AutoCompleteTextView spin_age_proof_groom,spin_age_proof_bride,spin_address_proof_groom,spin_address_proof_bride,spin_address_proof_wit1,spin_address_proof_wit2,spin_address_proof_wit3;
	private TextView txt_age_proof_groom_filename,txt_address_proof_groom_filename,txt_age_proof_bride_filename,txt_address_proof_bride_filename,txt_address_proof_wit1_filename,txt_address_proof_wit2_filename,txt_address_proof_wit3_filename,txt_marriage_invitation_card_filename,txt_marriage_ceremony_photo_filename;

	private TextInputLayout ed_permanent_address,ed_present_address,ed_mobile,ed_aadhar,ed_father,ed_mother,ed_guadian_name,ed_guadian_address,ed_court_name,ed_court_address,ed_name,ed_religion,ed_caste,ed_profession;


	DataBase db;

	/**
	 * Section check results. ifProceed continues only when every one of these is non-zero; a zero
	 * means that section has not passed its checks.
	 */
	private int success_groom = 0 , success_bride=0 ,success_witness1 = 0 ,success_witness2 = 0 ,success_venue=0,success_regofc=0,successs_upload=0;
	private String uploaded_court_order_PDF_groom ="";
	String reg_id_groom = "",name_groom="",caste_groom= "", dob_groom = "", profession_groom= "",groom_religion_groom="",mobile_groom= "",aadhar_groom= "",father_name_groom= "",mother_name_groom= "",guardian_name_groom= "",court_name_groom= "",court_address_groom= "",date_of_decree_groom= "",period_of_decree_groom= "",are_you_divorcee_groom= "";
	private String uploaded_court_order_PDF_bride="",uploaded_court_order_PDF_name_bride="";
	String name_bride_before = "",name_bride_after = "",caste_bride= "", dob_bride = "", profession_bride= "" ,perm_address_bride= "",present_address_bride="",bride_religion_bride="",mobile_bride= "",aadhar_bride= "",father_name_bride= "",mother_name_bride= "",guardian_name_bride= "",guardian_address_bride= "" ,court_name_bride= "",court_address_bride= "",date_of_decree_bride= "",period_of_decree_bride= "",are_you_divorcee_bride= "";
	String wit_1_name = "",wit_1_rel = "",wit_1_hno = "";
	private String  address_proof_wit1_filename="",address_proof_wit2_filename="",address_proof_wit3_filename="",age_proof_groom_filename="",address_proof_groom_filename="",age_proof_bride_filename="",address_proof_bride_filename="",marriage_invitation_card_filename="",marriage_ceremony_photo_filename="",address_proof_wit1="",address_proof_wit2="",address_proof_wit3="",age_proof_groom="",address_proof_groom="",age_proof_bride="",address_proof_bride="",address_proof_wit1_code="",address_proof_wit2_code="",address_proof_wit3_code="",age_proof_groom_code="",address_proof_groom_code="",age_proof_bride_code="",address_proof_bride_code="",uploaded_address_proof_wit1="",uploaded_address_proof_wit2="",uploaded_address_proof_wit3="",uploaded_age_proof_groom="",uploaded_address_proof_groom="",uploaded_age_proof_bride="",uploaded_address_proof_bride="",uploaded_marriage_invitation_card="",uploaded_marriage_ceremony_photo="";
	String address_of_marg = "", date_of_marg= "",rgo_district = "",rgo_date_of_reg= "",rgo_sub_registrar= "";
	String age_of_groom = "",age_of_bride = "";
	String selected_SRO_CODE = "",selected_dist_code = "";
	/**
	 * Age flags default to "N" and are stored together as groom##bride, for example "N##Y".
	 */
	String flag_bride_age = "N",flag_groom_age = "N";

	/**
	 * Saves the whole form and moves on to ConfirmDetails, but only when every section flag is
	 * non-zero. Otherwise it shows an alert and nothing is written.
	 */
	private void ifProceed() {

		if(success_witness1!= 0 &&  success_witness2!= 0 && success_groom!= 0 && success_bride!= 0 && success_witness1!= 0 &&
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
				address_proof_wit1_filename= Utility.isNullString(txt_address_proof_wit1_filename.getText().toString().trim());
				address_proof_wit2_filename= Utility.isNullString(txt_address_proof_wit2_filename.getText().toString().trim());
				address_proof_wit3_filename= Utility.isNullString(txt_address_proof_wit3_filename.getText().toString().trim());
				age_proof_groom_filename= Utility.isNullString(txt_age_proof_groom_filename.getText().toString().trim());
				address_proof_groom_filename=Utility.isNullString(txt_address_proof_groom_filename.getText().toString().trim());
				age_proof_bride_filename= Utility.isNullString(txt_age_proof_bride_filename.getText().toString().trim());
				address_proof_bride_filename= Utility.isNullString(txt_address_proof_bride_filename.getText().toString().trim());
				marriage_invitation_card_filename= Utility.isNullString(txt_marriage_invitation_card_filename.getText().toString().trim());
				marriage_ceremony_photo_filename= Utility.isNullString(txt_marriage_ceremony_photo_filename.getText().toString().trim());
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
		AjaxSqlValidation _ajaxSqlValidation=new AjaxSqlValidation();

		// Each required text field goes through three steps: an empty check, then
		// isSecuritySensitive on the cached value, then the general pattern check on the trimmed
		// view text.
		if (ed_name.getEditText().length() == 0) {

			ed_name.requestFocus();
			ed_name.setError("Please enter Name");
			return false;

		}
		else if(!_ajaxSqlValidation.isSecuritySensitive(name_groom)){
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
		else if(!_ajaxSqlValidation.isSecuritySensitive(groom_religion_groom)){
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
		else if(!_ajaxSqlValidation.isSecuritySensitive(caste_groom)){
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
		else if(!_ajaxSqlValidation.isSecuritySensitive(profession_groom)){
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
		else if(!_ajaxSqlValidation.isSecuritySensitive(father_name_groom)){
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
		else if(!_ajaxSqlValidation.isSecuritySensitive(mother_name_groom)){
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
        if(ed_guadian_name.getEditText().length()!= 0 && !_ajaxSqlValidation.isSecuritySensitive(guardian_name_groom)){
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
		else if(are_you_divorcee_groom.equalsIgnoreCase("Y") && ed_court_name.getEditText().length()!= 0 && !_ajaxSqlValidation.isSecuritySensitive(court_name_groom)){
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
		if (are_you_divorcee_groom.equalsIgnoreCase("Y") && ed_court_address.getEditText().length() != 0 && !_ajaxSqlValidation.isSecuritySensitive(court_address_groom)){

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
		// Both the placeholder label and the literal text "null" mean no decree date was picked.
		if (are_you_divorcee_groom.equalsIgnoreCase("Y") && date_of_decree_groom.equalsIgnoreCase("Date Of The Decree")) {
			Utility.getAlertMsgSelect(this,"Date Of The Decree");
			return false;

		}else if (are_you_divorcee_groom.equalsIgnoreCase("Y") && date_of_decree_groom.equalsIgnoreCase("null")){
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

}
