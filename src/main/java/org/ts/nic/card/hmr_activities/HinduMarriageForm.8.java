package org.ts.nic.card.hmr_activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.Button;
import android.widget.DatePicker;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import org.ts.nic.card.utilities.AjaxSqlValidation;
import org.ts.nic.card.utilities.Utility;

/**
 * Form screen for a Hindu marriage application. The date pickers write into shared year/month/day
 * fields, and each updateid_ method copies those fields onto its own button. The validate_ methods
 * check one section each; on the first failure they show an error and return false.
 */
public class HinduMarriageForm extends AppCompatActivity {
    TextInputLayout ed_wit_3_name, ed_wit_3_aadhar, ed_wit_3_rel_name,
            ed_wit_3_hno, ed_wit_3_street, ed_wit_3_vill, ed_wit_3_mandal, ed_wit_3_district,
            ed_address_of_marg,
            ed_wit_1_aadhar, ed_wit_2_aadhar;
    private Button btn_dob_groom, btn_dob_bride, btn_date_of_decree, btn_date_of_decree_bride, btn_dor
            ,btn_date_of_marg,btn_age_of_groom,btn_age_of_bride;
    String dob_groom="", aadhar_groom="", dob_bride="", aadhar_bride="",
            wit_1_aadhar="", wit_2_aadhar="", wit_3_rel="", wit_3_aadhar="";
    private String address_proof_wit3="",age_proof_groom="",address_proof_groom="",age_proof_bride="",address_proof_bride="",
            uploaded_address_proof_wit3="", uploaded_age_proof_groom="", uploaded_address_proof_groom="",
            uploaded_age_proof_bride="", uploaded_address_proof_bride="";

    private String uploaded_marriage_invitation_card="";
    private String uploaded_marriage_ceremony_photo="";

    String isforSRO_flag="";
    String date_of_marg="";
    String rgo_district="";
    String rgo_date_of_reg ="";
    String rgo_sub_registrar="";

    String age_of_groom="";String age_of_bride= "";

    Calendar cal_dob_grrom,cal_marg_date,cal_dob_bride;
    SimpleDateFormat sdf;

    int date_cur=0;
    /**
     * Pickers open on myear/mmonth/mday, which start at 1 January 1985 because mmonth is 0-based.
     * Dialogs 505 and 606 also clamp to these values.
     */
    private int year = 1985;private int myear = 1985;
    private int month;private int mmonth = 0;
    private int day;  private int mday = 1;

    private boolean validate_Witness3() {
        // Each text field is first checked for being empty, then against a pattern. A field fails
        // when the Utility check returns the string "not valid".
        if (ed_wit_3_name.getEditText().length() == 0 ) {
            ed_wit_3_name.requestFocus();
            ed_wit_3_name.setError("Please enter Name");
            return false;
        }else if (ed_wit_3_name.getEditText().length()!=0 && Utility.validPattern_General(ed_wit_3_name.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_3_name.requestFocus();
            ed_wit_3_name.setError("Name should be alphabets");
            return false;
        } else if (!wit_3_aadhar.equalsIgnoreCase("") && !Utility.validateAadharNumber(wit_3_aadhar)) {
            ed_wit_3_aadhar.requestFocus();
            ed_wit_3_aadhar.setError("Please enter valid Aadhar Number");
            return false;
        } else if (wit_3_rel.equalsIgnoreCase("Select Relation") || wit_3_rel.equalsIgnoreCase("") || wit_3_rel.equalsIgnoreCase("Select")) {
            Utility.getAlertMsgSelect(this, "Relation");
            return false;
        } else if (ed_wit_3_rel_name.getEditText().length() == 0 ) {
            ed_wit_3_rel_name.requestFocus();
            ed_wit_3_rel_name.setError("Please enter Relation Name");
            return false;
        }else if (ed_wit_3_rel_name.getEditText().length()!=0 && Utility.validPattern_General(ed_wit_3_rel_name.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_3_rel_name.requestFocus();
            ed_wit_3_rel_name.setError("Relation Name should be alphabets");
            return false;
        }else if (ed_wit_3_hno.getEditText().length() == 0) {
            ed_wit_3_hno.requestFocus();
            ed_wit_3_hno.setError("Please enter H.No");
            return false;
        }else if (ed_wit_3_hno.getEditText().length()!=0 && Utility.validPattern_Address(ed_wit_3_hno.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_3_hno.requestFocus();
            ed_wit_3_hno.setError("H.No should be alphabets");
            return false;
        } else if (ed_wit_3_street.getEditText().length() == 0 ) {
            ed_wit_3_street.requestFocus();
            ed_wit_3_street.setError("Please enter Street Name");
            return false;
        }else if (ed_wit_3_street.getEditText().length()!=0 && Utility.validPattern_Address(ed_wit_3_street.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_3_street.requestFocus();
            ed_wit_3_street.setError("Street Name should be alphabets");
            return false;
        } else if (ed_wit_3_vill.getEditText().length() == 0 ) {
            ed_wit_3_vill.requestFocus();
            ed_wit_3_vill.setError("Please enter Village Name");
            return false;
        }else if (ed_wit_3_vill.getEditText().length()!=0 && Utility.validPattern_Address(ed_wit_3_vill.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_3_vill.requestFocus();
            ed_wit_3_vill.setError("Village Name should be alphabets");
            return false;
        } else if (ed_wit_3_mandal.getEditText().length() == 0 ) {
            ed_wit_3_mandal.requestFocus();
            ed_wit_3_mandal.setError("Please enter Mandal Name");
            return false;
        }else if (ed_wit_3_mandal.getEditText().length()!=0 && Utility.validPattern_Address(ed_wit_3_mandal.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_3_mandal.requestFocus();
            ed_wit_3_mandal.setError("Mandal Name should be alphabets");
            return false;
        } else if (ed_wit_3_district.getEditText().length() == 0 ) {
            ed_wit_3_district.requestFocus();
            ed_wit_3_district.setError("Please enter District Name");
            return false;
        }else if (ed_wit_3_district.getEditText().length()!=0 && Utility.validPattern_Address(ed_wit_3_district.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_wit_3_district.requestFocus();
            ed_wit_3_district.setError("District Name should be alphabets");
            return false;
        }
        else if (address_proof_wit3.equalsIgnoreCase("Select") || address_proof_wit3.equalsIgnoreCase("") || address_proof_wit3.equalsIgnoreCase("Document for Address Proof")) {
            Utility.getAlertMsgSelect(this, "Document for Address Proof");
            return false;
        }
        else if (uploaded_address_proof_wit3.equalsIgnoreCase("")) {
            Utility.getAlert_Info(this,"Please Upload Document for Address Proof");
            return false;
        }
        return true;
    }

    private boolean validate_Venue() {
        AjaxSqlValidation ajaxsql = new AjaxSqlValidation();
        // The venue address must be non-empty and match the address pattern.
        if (ed_address_of_marg.getEditText().length() == 0 ) {
            ed_address_of_marg.requestFocus();
            ed_address_of_marg.setError("Please enter Address");
            return false;
        }else if (ed_address_of_marg.getEditText().length()!=0 && Utility.validPattern_Address(ed_address_of_marg.getEditText().getText().toString().trim()).equals("not valid")) {
            ed_address_of_marg.requestFocus();
            ed_address_of_marg.setError("Address should be alphabets");
            return false;
        }
        else if (date_of_marg.equalsIgnoreCase("") || date_of_marg.equalsIgnoreCase("Date of marriage performed")) {
            Utility.getAlertMsgSelect(this, "Date of marriage performed");
            return false;
        }
        return true;
    }

    private boolean validate_Register() {
        AjaxSqlValidation ajaxsql = new AjaxSqlValidation();
        // An empty value, "Select" and the picker's default caption all count as no registration
        // date.
        if (rgo_date_of_reg.equalsIgnoreCase("Date For Registration") || rgo_date_of_reg.equalsIgnoreCase("") || rgo_date_of_reg.equalsIgnoreCase("Select")) {
            Utility.getAlertMsgSelect(this, "Date For Registration");
            return false;
        }else if (isforSRO_flag.equalsIgnoreCase("1") &&  rgo_date_of_reg.equalsIgnoreCase("") || rgo_date_of_reg.equalsIgnoreCase("Date of marriage performed")) {
            Utility.getAlertMsgSelect(this, "Date of marriage performed");
            return false;
        }
        else if (rgo_district.equalsIgnoreCase("District") || rgo_district.equalsIgnoreCase("") || rgo_district.equalsIgnoreCase("select")) {
            Utility.getAlertMsgSelect(this, "District");
            return false;
        }
        else if (rgo_sub_registrar.equalsIgnoreCase("Sub Registrar Office") || rgo_sub_registrar.equalsIgnoreCase("") || rgo_sub_registrar.equalsIgnoreCase("Select")) {
            Utility.getAlertMsgSelect(this, "Sub Registrar Office");
            return false;
        }
        return true;
    }
    private boolean validate_Upload() {
        // At least one of the five Aadhaar numbers must be filled. The checks that follow compare
        // only pairs where both numbers are non-empty.
        if (aadhar_groom.equals("") && aadhar_bride.equals("") && wit_1_aadhar.equals("") && wit_2_aadhar.equals("") && wit_3_aadhar.equals("")) {
            Utility.getAlertMsg_not_avail(this, "Enter any one of the aadhaar number i.e. Either from witnesses or groom or bride");
            return false;
        }
        else if (!aadhar_groom.equals("") && !wit_1_aadhar.equals("") && aadhar_groom.equals(wit_1_aadhar)) {
            ed_wit_1_aadhar.requestFocus();
            Utility.getAlertMsg_not_avail(this, "Witness-1 Aadhar number should be different from bridegroom Aadhar number");
            return false;
        }
        else if (!aadhar_groom.equals("") && !wit_2_aadhar.equals("") && aadhar_groom.equals(wit_2_aadhar)) {
            ed_wit_2_aadhar.requestFocus();
            Utility.getAlertMsg_not_avail(this, "Witness-2 Aadhar number should be different from bridegroom Aadhar number");
            return false;
        }
        else if (!aadhar_groom.equals("") && !wit_3_aadhar.equals("") && aadhar_groom.equals(wit_3_aadhar)) {
            ed_wit_3_aadhar.requestFocus();
            Utility.getAlertMsg_not_avail(this, "Witness-3 Aadhar number should be different from bridegroom Aadhar number");
            return false;
        }
        else if (!aadhar_bride.equals("") && !wit_1_aadhar.equals("") && aadhar_bride.equals(wit_1_aadhar)) {
            ed_wit_1_aadhar.requestFocus();
            Utility.getAlertMsg_not_avail(this, "Witness-1 Aadhar number should be different from bride Aadhar number");
            return false;
        }
        else if (!aadhar_bride.equals("") && !wit_2_aadhar.equals("") && aadhar_bride.equals(wit_2_aadhar)) {
            ed_wit_2_aadhar.requestFocus();
            Utility.getAlertMsg_not_avail(this, "Witness-2 Aadhar number should be different from bride Aadhar number");
            return false;
        }
        else if (!aadhar_bride.equals("") && !wit_3_aadhar.equals("") && aadhar_bride.equals(wit_3_aadhar)) {
            ed_wit_3_aadhar.requestFocus();
            Utility.getAlertMsg_not_avail(this, "Witness-3 Aadhar number should be different from bride Aadhar number");
            return false;
        }

     // Each document needs a type chosen and a file uploaded. They are checked in this order:
     // groom age, groom address, bride age, bride address, then the invitation card and the
     // ceremony photo.
     if (age_proof_groom.length() == 0 || age_proof_groom.equalsIgnoreCase("Age Proof") || age_proof_groom.equalsIgnoreCase("select")) {
            Utility.getAlertMsgSelect(this, "Age Proof Of Groom");
            return false;
        }
        else if (uploaded_age_proof_groom.length() == 0) {
            Utility.getAlert_Info(this,"Please Upload Groom Age Proof");
            return false;
        }
        else if (address_proof_groom.length() == 0 || address_proof_groom.equalsIgnoreCase("Address Proof") || address_proof_groom.equalsIgnoreCase("select")) {
            Utility.getAlertMsgSelect(this, "Address Proof Of Groom");
            return false;
        }
         else if (uploaded_address_proof_groom.length() == 0) {
             Utility.getAlert_Info(this,"Please Upload Groom Address Proof");
             return false;
         }


        else if (age_proof_bride.length() == 0 || age_proof_bride.equalsIgnoreCase("Age Proof") || age_proof_bride.equalsIgnoreCase("select")) {
            Utility.getAlertMsgSelect(this, "Age Proof Of Bride");
            return false;
        }
        else if (uploaded_age_proof_bride.length() == 0) {
            Utility.getAlert_Info(this,"Please Upload Bride Age Proof");
            return false;
        }
        else if (address_proof_bride.length() == 0 || address_proof_bride.equalsIgnoreCase("Address Proof") || address_proof_bride.equalsIgnoreCase("select")) {
            Utility.getAlertMsgSelect(this, "Address Proof Of Bride");
            return false;
        }
        else if (uploaded_address_proof_bride.length() == 0) {
            Utility.getAlert_Info(this,"Please Upload Bride Address Proof");
            return false;
        }

        else if (uploaded_marriage_invitation_card.length() == 0) {
        Utility.getAlert_Info(this,"Please Upload Marriage Invitation Card");
        return false;
         }
         else if (uploaded_marriage_ceremony_photo.length() == 0) {
             Utility.getAlert_Info(this,"Please Upload Marriage Ceremony Photo");
             return false;
         }
        return true;
    }
    /**
     * Every updateid_ method reads the same year/month/day fields. Each must run right after those
     * fields are set for its own picker, or it shows another picker's date.
     */
    private void updateid_Groom() {
        // The month field is 0-based as in Calendar and DatePicker, so month + 1 gives 1 to 12.
        // For example, month 11 is written as 12.
        btn_dob_groom.setText(new StringBuilder().append(Utility.day(day)).append("/").append(Utility.pad(month + 1)).append("/").append(Utility.pad(year)));
    }

    private void updateid_2Groom() {
        btn_date_of_decree.setText(new StringBuilder().append(Utility.day(day)).append("/").append(Utility.pad(month + 1)).append("/").append(Utility.pad(year)));
    }
    private void updateid_Bride() {
        btn_dob_bride.setText(new StringBuilder().append(Utility.day(day)).append("/").append(Utility.pad(month + 1)).append("/").append(Utility.pad(year)));
    }

    private void updateid_2Bride() {
        btn_date_of_decree_bride.setText(new StringBuilder().append(Utility.day(day)).append("/").append(Utility.pad(month + 1)).append("/").append(Utility.pad(year)));
    }    private void updateid_DOR() {
        btn_dor.setText(new StringBuilder().append(Utility.day(day)).append("/").append(Utility.pad(month + 1)).append("/").append(Utility.pad(year)));
    }
    private void updateid_DOM() {
        btn_date_of_marg.setText(new StringBuilder().append(Utility.day(day)).append("/").append(Utility.pad(month + 1)).append("/").append(Utility.pad(year)));
        // date_of_marg must be set here, before the parse below, because both ages are measured
        // against it.
        date_of_marg=btn_date_of_marg.getText().toString().trim();

        cal_dob_grrom=Calendar.getInstance();
        // The parse expects day/month/year with slashes, which is the layout the button text above
        // is built with. A change to either layout must be matched in the other.
        sdf= new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        // If a birth date is empty or not in dd/MM/yyyy, the exception is swallowed and the
        // calendar keeps the current time from getInstance(). The age is then measured from now to
        // the marriage date rather than from a birth date.
        try{cal_dob_grrom.setTime(sdf.parse(dob_groom));}catch(ParseException ex){}
        cal_dob_bride= Calendar.getInstance();
        try{cal_dob_bride.setTime(sdf.parse(dob_bride));}catch(ParseException ex){}
        cal_marg_date= Calendar.getInstance();
        try{cal_marg_date.setTime(sdf.parse(date_of_marg));}catch(ParseException ex){}

     age_of_groom=Utility.getAge(cal_dob_grrom,cal_marg_date);
        age_of_bride=Utility.getAge(cal_dob_bride,cal_marg_date);
        btn_age_of_groom.setText( age_of_groom);
        btn_age_of_bride.setText( age_of_bride);

        // The available-dates lookup runs only when the flag is exactly "0". The value "1" and any
        // other value skip it.
        if(isforSRO_flag.equalsIgnoreCase("0")) {
            if (Utility.isConnectingToInternet(HinduMarriageForm.this))
            {
                new AsyncTask_call_AvailDates().execute();
            }
            else {
                Utility.getAlertNetNotConneccted(HinduMarriageForm.this, "Internet Connection");
            }
        }
    }
    @Override
    protected Dialog onCreateDialog(final int id) {
        switch (id) {
            case 101:
                this.date_cur=id;
                // The same listener and start date serve every dialog id. date_cur is the only
                // record of which picker was opened.
                return new DatePickerDialog(this, mDateSetListenerid, myear, mmonth, mday) {
                    // This empty override leaves the picked date unrestricted, unlike 505 and 606.
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    }
                };


            case 202:
                this.date_cur=id;
                return new DatePickerDialog(this, mDateSetListenerid, myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    }
                };
            case 303:
                this.date_cur=id;
                return new DatePickerDialog(this, mDateSetListenerid, myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    }
                };
            case 404:
                this.date_cur=id;
                return new DatePickerDialog(this, mDateSetListenerid, myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    }
                };
            case 505:
                this.date_cur=id;
                // Dates later than seven days after the start date are reset to the start date
                return new DatePickerDialog(this, mDateSetListenerid, myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Checks run from the largest unit down. A later year, or a later month in
                        // the same year, snaps straight back to the start date.
                        if (year > myear) {
                            view.updateDate(myear, mmonth, mday);
                        }
                        if (monthOfYear > mmonth && year == myear) {
                            view.updateDate(myear, mmonth, mday);
                        }
                        if (dayOfMonth > mday+7 && year == myear && monthOfYear == mmonth) {
                            view.updateDate(myear, mmonth, mday);
                        }
                    }
                };
            case 606:
                this.date_cur=id;
                // Dates before the start date are reset to the start date
                return new DatePickerDialog(this, mDateSetListenerid, myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Checks run from the largest unit down. Any earlier year, month or day
                        // snaps back to the start date, so the start is the earliest date that can
                        // be picked.
                        if (year < myear) {
                            view.updateDate(myear, mmonth, mday);
                        }
                        if (monthOfYear < mmonth && year == myear) {
                            view.updateDate(myear, mmonth, mday);
                        }
                        if (dayOfMonth < mday && year == myear && monthOfYear == mmonth) {
                            view.updateDate(myear, mmonth, mday);
                        }
                    }
                };
        }
        // Any id other than the six handled above gets no dialog.
        return null;
    }
}
