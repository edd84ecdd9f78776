package org.ts.nic.card.hmr_activities;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import org.ts.nic.card.utilities.AjaxSqlValidation;
import org.ts.nic.card.utilities.Utility;

/**
 * Screen for editing a Hindu marriage form. Each validate_ method stops at the first problem,
 * shows it to the user and returns false.
 */
public class Edit_HinduMarriageForm extends AppCompatActivity {
	private Button btn_dob_groom, btn_age_of_groom,btn_date_of_decree,btn_dob_bride,btn_age_of_bride,btn_date_of_decree_bride,btn_dor,btn_date_of_marg;
	/**
	 * An empty date_of_marg means no marriage date has been picked yet.
	 */
	String date_of_marg="",rgo_district="",rgo_sub_registrar="";
	SimpleDateFormat sdf;
	Calendar cal_dob_grrom, cal_dob_bride, cal_marg_date;
	TextInputLayout ed_wit_1_aadhar,ed_wit_2_name,ed_wit_2_rel_name,ed_wit_2_hno,ed_wit_2_street,
			ed_wit_2_vill,ed_wit_2_mandal,ed_wit_2_district,ed_wit_2_aadhar,
			ed_wit_3_name,ed_wit_3_rel_name,ed_wit_3_hno,ed_wit_3_street,
			ed_wit_3_vill,ed_wit_3_mandal,ed_wit_3_district,ed_wit_3_aadhar;
	TextInputLayout ed_address_of_marg;
	// Witness
	private int spin_address_proof_wit2_pstn = 0;
	private int spin_address_proof_wit3_pstn = 0;
	String wit_2_name="",wit_2_rel="",wit_2_rel_name="",wit_2_aadhar="",
			wit_3_name="",wit_3_rel="",wit_3_rel_name="",wit_3_aadhar="";
	private String address_proof_wit2 = "";
	private String address_proof_wit3 = "";
	private String uploaded_address_proof_wit2 = "";
	private String uploaded_address_proof_wit3 = "";

	int spin_wit2_pstn = 0, spin_wit3_pstn = 0;

	// Upload
	private String age_proof_groom = "";
	private String address_proof_groom = "";
	private String age_proof_bride = "";
	private String address_proof_bride = "";
	private String uploaded_age_proof_groom = "";
	private String uploaded_address_proof_groom = "";
	private String uploaded_age_proof_bride = "";
	private String uploaded_address_proof_bride = "";
	private String uploaded_marriage_invitation_card = "";
	private String uploaded_marriage_ceremony_photo = "";

	/**
	 * An empty wit_1_aadhar means no Aadhar number was given for witness 1.
	 */
	String wit_1_aadhar = "", isforSRO_flag="";

	/**
	 * Witness 2 is validated field by field in screen order. The first bad field gets focus and an
	 * error, or an alert is shown, and false is returned at once.
	 */
	private boolean validate_Witness2() {
		final AjaxSqlValidation av = new AjaxSqlValidation();
		if (ed_wit_2_name.getEditText().length() == 0) {
			ed_wit_2_name.requestFocus();
			ed_wit_2_name.setError("Please enter Name");
			return false;
		}
		// This reads the cached wit_2_name string, not the edit text, so that string has to hold
		// the current input before this runs.
		if (!av.isSecuritySensitive(wit_2_name)) {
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
		if (!av.isSecuritySensitive(wit_2_rel_name)) {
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
		final AjaxSqlValidation av = new AjaxSqlValidation();
		if (ed_wit_3_name.getEditText().length() == 0) {
			ed_wit_3_name.requestFocus();
			ed_wit_3_name.setError("Please enter Name");
			return false;
		}
		// This reads the cached wit_3_name string rather than the edit text.
		if (!av.isSecuritySensitive(wit_3_name)) {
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
		if (!av.isSecuritySensitive(wit_3_rel_name)) {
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
		final AjaxSqlValidation av = new AjaxSqlValidation();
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
		final AjaxSqlValidation av = new AjaxSqlValidation();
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
	private void updateid_Groom() {
		// month is stored zero-based, so 1 is added for display; a stored 2 is shown as month 3,
		// March.
		btn_dob_groom.setText(new StringBuilder().append(Utility.day(day))
				.append("/").append(Utility.pad(month + 1)).append("/")
				.append(Utility.pad(year)));
	}
	@SuppressWarnings("deprecation")
	private void updateid_2Groom() {
		btn_date_of_decree.setText(new StringBuilder().append(Utility.day(day))
				.append("/").append(Utility.pad(month + 1)).append("/")
				.append(Utility.pad(year)));
	}



	// Bride
	@SuppressWarnings("deprecation")
	private void updateid_Bride() {
		btn_dob_bride.setText(new StringBuilder().append(Utility.day(day))
				.append("/").append(Utility.pad(month + 1)).append("/")
				.append(Utility.pad(year)));
	}
	@SuppressWarnings("deprecation")
	private void updateid_2Bride() {
		btn_date_of_decree_bride.setText(new StringBuilder().append(Utility.day(day))
				.append("/").append(Utility.pad(month + 1)).append("/")
				.append(Utility.pad(year)));
	}
	// DOR
	@SuppressWarnings("deprecation")
	private void updateid_DOR() {
		btn_dor.setText(new StringBuilder().append(Utility.day(day))
				.append("/").append(Utility.pad(month + 1)).append("/")
				.append(Utility.pad(year)));
	}
	// DOM
	@SuppressWarnings("deprecation")
	private void updateid_DOM() {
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
	// Application
	String age_of_groom = "";
	String age_of_bride = "";
	String aadhar_groom = "";
	String dob_groom = "";
	String aadhar_bride = "";
	String dob_bride = "";
	/**
	 * Shared by every date picker on this screen. year starts at 1985 until a date is picked.
	 */
	private int day;
	private int month;
	private int year = 1985;
}
