package org.ts.nic.card.hmr_activities;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import org.ts.nic.card.R;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.Utility;

/**
 * Screen for editing a saved Hindu marriage registration. It refills the groom, bride, other and
 * witness fields from SQLite records stored under reg_id_groom.
 */
public class Edit_HinduMarriageForm extends AppCompatActivity {

    private TextInputLayout ed_name,ed_caste,ed_profession,ed_permanent_address,ed_present_address,ed_mobile,ed_aadhar,ed_father,
            ed_mother,ed_guadian_name,ed_guadian_address,ed_religion;
    private TextView txt_groom_court_order_filename;
    private TextInputLayout ed_court_name,ed_court_address;
    DataBase db;
    ArrayList<String> list_w_name,list_w_relation,list_w_hno,list_w_street,list_w_vill,list_w_mandal,list_w_dist,list_w_rel_name,list_w_aadhar;
    private ImageView img_upload_age_proof_groom,img_upload_address_proof_groom;

    Cursor cur,cur_witness;
    private ImageView img_upload_address_proof_bride,img_upload_age_proof_bride,img_upload_marriage_invitation_card,img_upload_marriage_ceremony_photo;
    private ImageView img_upload_address_proof_wit1,img_upload_address_proof_wit2,img_upload_address_proof_wit3;

    private TextInputLayout ed_name_bride_after,ed_name_bride_before,ed_profession_bride;
    private TextInputLayout ed_caste_bride,ed_permanent_address_bride,ed_present_address_bride,ed_mobile_bride,ed_aadhar_bride,ed_father_bride;
    private TextInputLayout ed_mother_bride,ed_guadian_name_bride,ed_guadian_address_bride,ed_religion_bride;
    private TextInputLayout ed_court_name_bride,ed_court_address_bride;
    private Button btn_dob_groom,btn_dob_bride;
    private TextView txt_address_proof_wit1_filename,txt_address_proof_wit2_filename,txt_address_proof_wit3_filename,txt_address_proof_groom_filename,txt_age_proof_groom_filename,txt_address_proof_bride_filename,txt_age_proof_bride_filename;
    private Button btn_age_of_groom,btn_age_of_bride;
    private Button btn_date_of_decree,btn_date_of_decree_bride;
    private Button  btn_date_of_marg;
    private RadioButton rd_no_groom,rd_yes_groom,rd_yes_bride,rd_no_bride,rd_no_divorcee_bride,rd_yes_divorcee_bride,rd_yes_divorcee_groom,rd_no_divorcee_groom;
    private TextView txt_bride_court_order_filename;
    private LinearLayoutCompat linear_if_divorcee_groom,linear_if_divorcee_bride;





    private String uploaded_court_order_PDF_groom="",uploaded_court_order_PDF_name_groom="";
    TextInputLayout ed_address_of_marg,ed_wit_1_name,ed_wit_1_hno,ed_wit_1_street,ed_wit_1_vill,ed_wit_1_mandal,ed_wit_1_district,ed_wit_1_rel_name,ed_wit_1_aadhar;
    TextInputLayout ed_wit_2_name,ed_wit_2_hno,ed_wit_2_street,ed_wit_2_vill,ed_wit_2_mandal,ed_wit_2_district,ed_wit_2_rel_name,ed_wit_2_aadhar;
    TextInputLayout ed_wit_3_name,ed_wit_3_hno,ed_wit_3_street,ed_wit_3_vill,ed_wit_3_mandal,ed_wit_3_district,ed_wit_3_rel_name,ed_wit_3_aadhar;



    /**
     * This one registration id keys all four lookups in setDataToFormFileds: groom, bride, other
     * details and witnesses.
     */
    String reg_id_groom="";

    String name_groom="",caste_groom="";



    /**
     * function to set data in form fileds when user recover data from SQLite
     */
    private void setDataToFormFileds() {
        // Reads key "flag" from the private "isForSRO" preferences and falls back to "" when it
        // was never saved.
        isforSRO_flag=getSharedPreferences("isForSRO", MODE_PRIVATE).getString("flag","");


        cur=db.get_Groom_details(reg_id_groom);
        if (Utility.showLogs==1)
            Log.i("cur_groom",""+cur.getCount());
        // If several rows match, each pass overwrites the same fields, so the last row wins. With
        // no rows, every field keeps its earlier value.
        if (cur.getCount()>0){
            if (cur.moveToFirst()) {
                do {

                    // Columns are read by position, so this mapping follows the column order of
                    // the query in DataBase. Column 0 is never read, and adding or reordering a
                    // column there shifts every field below. Each column must hold non-null text,
                    // because getString returns null for SQL NULL and trim() would then throw.
                    name_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                    caste_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(2))).trim();
                    dob_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(3))).trim();
                    profession_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(4))).trim();
                    perm_address_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(5))).trim();
                    present_address_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(6))).trim();
                    mobile_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(7))).trim();
                    aadhar_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(8))).trim();
                    father_name_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(9))).trim();
                    mother_name_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(10))).trim();
                    guardian_name_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(11))).trim();
                    guardian_address_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(12))).trim();
                    court_name_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(13))).trim();
                    date_of_decree_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(14))).trim();
                    period_of_decree_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(15))).trim();

                    groom_religion_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(16))).trim();
                    if (Utility.showLogs==1)
                        Log.i("court_name_groom",""+court_name_groom);
                    uploaded_court_order_PDF_groom=cur.getString(cur.getColumnIndex(cur.getColumnName(17))).trim();
                    uploaded_court_order_PDF_name_groom=cur.getString(cur.getColumnIndex(cur.getColumnName(18))).trim();
                    are_you_divorcee_groom=cur.getString(cur.getColumnIndex(cur.getColumnName(19))).trim();
                    // Only the exact flag "Y", in any case, opens the divorcee section. The radio
                    // logic further down also accepts "Yes".
                    if (are_you_divorcee_groom.equalsIgnoreCase("Y")){
                        linear_if_divorcee_groom.setVisibility(View.VISIBLE);
                    }else {
                        linear_if_divorcee_groom.setVisibility(View.GONE);
                    }


                } while (cur.moveToNext());
            }
        }
        cur.close();


        // The bride table stores names before and after marriage. Every later bride column
        // therefore sits one position after its groom counterpart.
        cur=db.get_Bride_details(reg_id_groom);
        if (Utility.showFlags==1)
            Log.i("cur_bride",""+cur.getCount());
        if (cur.getCount()>0){
            if (cur.moveToFirst()) {
                do {
                    name_bride_after = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                    name_bride_before = cur.getString(cur.getColumnIndex(cur.getColumnName(2))).trim();
                    caste_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(3))).trim();
                    dob_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(4))).trim();
                    profession_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(5))).trim();
                    perm_address_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(6))).trim();
                    present_address_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(7))).trim();
                    mobile_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(8))).trim();
                    aadhar_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(9))).trim();
                    father_name_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(10))).trim();
                    mother_name_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(11))).trim();
                    guardian_name_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(12))).trim();
                    guardian_address_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(13))).trim();
                    court_name_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(14))).trim();
                    date_of_decree_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(15))).trim();
                    period_of_decree_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(16))).trim();
                    bride_religion_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(17))).trim();

                    uploaded_court_order_PDF_bride=cur.getString(cur.getColumnIndex(cur.getColumnName(18))).trim();
                    uploaded_court_order_PDF_name_bride=cur.getString(cur.getColumnIndex(cur.getColumnName(19))).trim();
                    are_you_divorcee_bride=cur.getString(cur.getColumnIndex(cur.getColumnName(20))).trim();
                    if (are_you_divorcee_bride.equalsIgnoreCase("Y")){
                        linear_if_divorcee_bride.setVisibility(View.VISIBLE);
                    }else {
                        linear_if_divorcee_bride.setVisibility(View.GONE);
                    }


                } while (cur.moveToNext());
            }
        }

        cur.close();
        // Only the other-details read is guarded. If it fails, a toast shows the exception text
        // and the method carries on with whatever values those fields already hold.
        try {

            cur=db.get_Other_details(reg_id_groom);
            if (Utility.showLogs==1)
                Log.i("cur_other",""+cur.getCount());
            if (cur.getCount()>0){
                if (cur.moveToFirst()) {
                    do {
                        address_of_marg = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                        date_of_marg = cur.getString(cur.getColumnIndex(cur.getColumnName(2))).trim();
                        age_of_groom = cur.getString(cur.getColumnIndex(cur.getColumnName(3))).trim();
                        age_of_bride = cur.getString(cur.getColumnIndex(cur.getColumnName(4))).trim();

                        rgo_district = cur.getString(cur.getColumnIndex(cur.getColumnName(5))).trim();
                        rgo_sub_registrar = cur.getString(cur.getColumnIndex(cur.getColumnName(6))).trim();
                        rgo_date_of_reg = cur.getString(cur.getColumnIndex(cur.getColumnName(7))).trim();
                        selected_SRO_CODE = cur.getString(cur.getColumnIndex(cur.getColumnName(8))).trim();
                        selected_dist_code = cur.getString(cur.getColumnIndex(cur.getColumnName(9))).trim();

                        // Columns 10 to 13 and 15 to 18 of this row are not used on this screen.
                        flag_age_alert = cur.getString(cur.getColumnIndex(cur.getColumnName(14))).trim();

                        // Each proof column pair holds a "##"-joined descriptor followed by the
                        // stored image reference that getImageFromDb loads.
                        address_proof_wit1 = cur.getString(cur.getColumnIndex(cur.getColumnName(19))).trim();
                        if (Utility.showLogs==1)
                            Log.i("wit1_AddressProof=====",""+address_proof_wit1);
                        uploaded_address_proof_wit1=cur.getString(cur.getColumnIndex(cur.getColumnName(20))).trim();

                        address_proof_wit2 = cur.getString(cur.getColumnIndex(cur.getColumnName(21))).trim();
                        uploaded_address_proof_wit2=cur.getString(cur.getColumnIndex(cur.getColumnName(22))).trim();
                        address_proof_wit3 = cur.getString(cur.getColumnIndex(cur.getColumnName(23))).trim();
                        uploaded_address_proof_wit3=cur.getString(cur.getColumnIndex(cur.getColumnName(24))).trim();
                        age_proof_groom=cur.getString(cur.getColumnIndex(cur.getColumnName(25))).trim();
                        uploaded_age_proof_groom=cur.getString(cur.getColumnIndex(cur.getColumnName(26))).trim();
                        address_proof_groom=cur.getString(cur.getColumnIndex(cur.getColumnName(27))).trim();
                        uploaded_address_proof_groom=cur.getString(cur.getColumnIndex(cur.getColumnName(28))).trim();
                        age_proof_bride=cur.getString(cur.getColumnIndex(cur.getColumnName(29))).trim();
                        uploaded_age_proof_bride=cur.getString(cur.getColumnIndex(cur.getColumnName(30))).trim();
                        address_proof_bride=cur.getString(cur.getColumnIndex(cur.getColumnName(31))).trim();
                        uploaded_address_proof_bride=cur.getString(cur.getColumnIndex(cur.getColumnName(32))).trim();
                        uploaded_marriage_invitation_card=cur.getString(cur.getColumnIndex(cur.getColumnName(33))).trim();
                        uploaded_marriage_ceremony_photo=cur.getString(cur.getColumnIndex(cur.getColumnName(34))).trim();
                        if (Utility.showLogs==1)
                            Log.i("uploa_marcernypho=",""+uploaded_marriage_ceremony_photo);



                    } while (cur.moveToNext());
                }
            }
            cur.close();

        }catch (Exception e){
            Toast.makeText(getApplicationContext(),"Warning: "+e.toString(),Toast.LENGTH_LONG).show();
        }







        cur_witness=db.get_Witness_details(reg_id_groom);
        if (Utility.showFlags==1)
            Log.i("cur_witness",""+cur_witness.getCount());
        if (cur_witness.getCount()>0){
            // The lists are rebuilt only when witness rows exist. With no rows they keep their
            // previous contents, which may be null on the first load.
            list_w_name=new ArrayList<>();
            list_w_relation=new ArrayList<>();
            list_w_hno=new ArrayList<>();
            list_w_street=new ArrayList<>();
            list_w_vill=new ArrayList<>();
            list_w_mandal=new ArrayList<>();
            list_w_dist=new ArrayList<>();
            list_w_rel_name=new ArrayList<>();
            list_w_aadhar=new ArrayList<>();
            if (cur_witness.moveToFirst()) {
                do {
                    list_w_name.add(cur_witness.getString(cur_witness.getColumnIndex(cur_witness.getColumnName(1))).trim());
                    list_w_relation.add(cur_witness.getString(cur_witness.getColumnIndex(cur_witness.getColumnName(2))).trim());
                    list_w_hno.add(cur_witness.getString(cur_witness.getColumnIndex(cur_witness.getColumnName(3))).trim());
                    list_w_street.add(cur_witness.getString(cur_witness.getColumnIndex(cur_witness.getColumnName(4))).trim());
                    list_w_vill.add(cur_witness.getString(cur_witness.getColumnIndex(cur_witness.getColumnName(5))).trim());
                    list_w_mandal.add(cur_witness.getString(cur_witness.getColumnIndex(cur_witness.getColumnName(6))).trim());
                    list_w_dist.add(cur_witness.getString(cur_witness.getColumnIndex(cur_witness.getColumnName(7))).trim());
                    list_w_rel_name.add(cur_witness.getString(cur_witness.getColumnIndex(cur_witness.getColumnName(8))).trim());
                    list_w_aadhar.add(cur_witness.getString(cur_witness.getColumnIndex(cur_witness.getColumnName(9))).trim());

                } while (cur_witness.moveToNext());
            }
        }
        cur.close();
        if (Utility.showLogs==0)
            System.out.println("flag_age_alert :"+flag_age_alert);



        // The stored age alert has the form "groom##bride" and collapses to one flag. For example,
        // "N##Y" becomes "Y", "N##N" becomes "N", and an empty value becomes "N". A non-empty
        // value needs text on both sides of "##", because split drops trailing empty parts: "Y##"
        // yields one element, and split[1] then throws.
        if (!flag_age_alert.equalsIgnoreCase("")){
            String temp=String.valueOf(flag_age_alert);
            String[] split=temp.split("##");
            String flag_groom=split[0];
            String flag_bride=split[1];

            if (flag_groom.equalsIgnoreCase("Y") || flag_bride.equalsIgnoreCase("Y")){
                flag_age_alert="Y";
            }else {
                flag_age_alert="N";
            }
        }else {
            flag_age_alert="N";
        }
///////////////////////////Groom Details//////////////////////////



        ed_name.getEditText().setText(name_groom);
        ed_caste.getEditText().setText(caste_groom);
        ed_profession.getEditText().setText(profession_groom);
        ed_permanent_address.getEditText().setText(perm_address_groom);
        ed_present_address.getEditText().setText(present_address_groom);
        ed_mobile.getEditText().setText(mobile_groom);
        ed_aadhar.getEditText().setText(aadhar_groom);
        ed_father.getEditText().setText(father_name_groom);
        ed_mother.getEditText().setText(mother_name_groom);
        ed_guadian_name.getEditText().setText(guardian_name_groom);
        ed_guadian_address.getEditText().setText(guardian_address_groom);


        btn_dob_groom.setText(dob_groom);
        ed_religion.getEditText().setText(groom_religion_groom);

        // Matching ignores case and accepts "Y"/"Yes" or "N"/"No". An empty value clears both
        // radios. Any other value leaves the radios as they were.
        if (are_you_divorcee_groom.equalsIgnoreCase("Y") || are_you_divorcee_groom.equalsIgnoreCase("Yes")){

            rd_yes_groom.setChecked(true);
            ed_court_name.getEditText().setText(court_name_groom);
            ed_court_address.getEditText().setText(court_address_groom);
            btn_date_of_decree.setText(date_of_decree_groom);
            txt_groom_court_order_filename.setText(uploaded_court_order_PDF_name_groom);

        }else if (are_you_divorcee_groom.equalsIgnoreCase("N") || are_you_divorcee_groom.equalsIgnoreCase("No")){
            rd_no_groom.setChecked(true);

        }else if (are_you_divorcee_groom.equalsIgnoreCase("")){
            rd_no_groom.setChecked(false);
            rd_yes_groom.setChecked(false);
        }

        // The court column packs "name##address", so this overwrites the text set just above. For
        // example, "Family Court##Main Road" fills name and address separately. With a "Y" flag
        // the stored value must contain "##" with an address part, or index 1 throws.
        if (are_you_divorcee_groom.equalsIgnoreCase("Y") || are_you_divorcee_groom.equalsIgnoreCase("Yes")){
            ed_court_name.getEditText().setText(court_name_groom.split("##")[0]);
            ed_court_address.getEditText().setText(court_name_groom.split("##")[1]);
        }

        // Whether the decree period is answered is kept apart from the divorcee answer. Its radios
        // are set even when the groom is not a divorcee.
        if (period_of_decree_groom.equalsIgnoreCase("Y") || period_of_decree_groom.equalsIgnoreCase("Yes")){

            rd_yes_divorcee_groom.setChecked(true);

        }else if (period_of_decree_groom.equalsIgnoreCase("N") || period_of_decree_groom.equalsIgnoreCase("No")){
            rd_no_divorcee_groom.setChecked(true);

        }else if (period_of_decree_groom.equalsIgnoreCase("")){
            rd_yes_divorcee_groom.setChecked(false);
            rd_no_divorcee_groom.setChecked(false);
        }
////////////////////Bride Details//////////////////////////////////
        ed_name_bride_after.getEditText().setText(name_bride_after);
        ed_name_bride_before.getEditText().setText(name_bride_before);
        ed_caste_bride.getEditText().setText(caste_bride);
        ed_profession_bride.getEditText().setText(profession_bride);
        ed_permanent_address_bride.getEditText().setText(perm_address_bride);
        ed_present_address_bride.getEditText().setText(present_address_bride);
        ed_mobile_bride.getEditText().setText(mobile_bride);
        ed_aadhar_bride.getEditText().setText(aadhar_bride);
        ed_father_bride.getEditText().setText(father_name_bride);
        ed_mother_bride.getEditText().setText(mother_name_bride);
        ed_guadian_name_bride.getEditText().setText(guardian_name_bride);
        ed_guadian_address_bride.getEditText().setText(guardian_address_bride);

        btn_dob_bride.setText(dob_bride);
        // Unlike the groom's, the bride's decree date is shown whatever her divorcee answer is.
        btn_date_of_decree_bride.setText(date_of_decree_bride);
        ed_religion_bride.getEditText().setText(bride_religion_bride);
        if (Utility.showFlags==1)
            Log.i("are_you_div_bride==",""+are_you_divorcee_bride);
        if (are_you_divorcee_bride.equalsIgnoreCase("Y") || are_you_divorcee_bride.equalsIgnoreCase("Yes")){

            rd_yes_bride.setChecked(true);
            ed_court_name_bride.getEditText().setText(court_name_bride);
            ed_court_address_bride.getEditText().setText(court_address_bride);
            btn_date_of_decree_bride.setText(date_of_decree_bride);
            txt_bride_court_order_filename.setText(uploaded_court_order_PDF_name_bride);

        }else if (are_you_divorcee_bride.equalsIgnoreCase("N") || are_you_divorcee_bride.equalsIgnoreCase("No")){
            rd_no_bride.setChecked(true);

        }else if (are_you_divorcee_bride.equalsIgnoreCase("")){
            rd_no_bride.setChecked(false);
            rd_yes_bride.setChecked(false);
        }

        // Same "name##address" split as for the groom. It replaces the whole court string written
        // into both fields a few lines up.
        if (are_you_divorcee_bride.equalsIgnoreCase("Y") || are_you_divorcee_bride.equalsIgnoreCase("Yes")){
            ed_court_name_bride.getEditText().setText(court_name_bride.split("##")[0]);
            ed_court_address_bride.getEditText().setText(court_name_bride.split("##")[1]);
        }

        if (period_of_decree_bride.equalsIgnoreCase("Y") || period_of_decree_bride.equalsIgnoreCase("Yes")){

            rd_yes_divorcee_bride.setChecked(true);
            // The bride's period flag is reduced to "Y"/"N" so later reads of the field see the
            // short form. The groom's flag keeps its stored spelling.
            period_of_decree_bride="Y";
        }else if (period_of_decree_bride.equalsIgnoreCase("N") || period_of_decree_bride.equalsIgnoreCase("No")){
            rd_no_divorcee_bride.setChecked(true);
            period_of_decree_bride="N";

        }else if (period_of_decree_bride.equalsIgnoreCase("")){
            rd_yes_divorcee_bride.setChecked(false);
            rd_no_divorcee_bride.setChecked(false);
        }
/////////////////////////Other Details////////////////////

        ed_address_of_marg.getEditText().setText(address_of_marg);
        btn_date_of_marg.setText(date_of_marg);
        // Witness fields are filled only when exactly three rows come back. Any other count leaves
        // them untouched. Query row order decides which witness lands in slot 1, 2 or 3.
        if (cur_witness.getCount()==3){
            System.out.println("cur_witness :"+cur_witness.getCount());
            ed_wit_1_name.getEditText().setText(list_w_name.get(0));
            ed_wit_2_name.getEditText().setText(list_w_name.get(1));
            ed_wit_3_name.getEditText().setText(list_w_name.get(2));
            ed_wit_1_hno.getEditText().setText(list_w_hno.get(0));
            ed_wit_2_hno.getEditText().setText(list_w_hno.get(1));
            ed_wit_3_hno.getEditText().setText(list_w_hno.get(2));
            ed_wit_1_street.getEditText().setText(list_w_street.get(0));
            ed_wit_2_street.getEditText().setText(list_w_street.get(1));
            ed_wit_3_street.getEditText().setText(list_w_street.get(2));
            ed_wit_1_vill.getEditText().setText(list_w_vill.get(0));
            ed_wit_2_vill.getEditText().setText(list_w_vill.get(1));
            ed_wit_3_vill.getEditText().setText(list_w_vill.get(2));
            ed_wit_1_mandal.getEditText().setText(list_w_mandal.get(0));
            ed_wit_2_mandal.getEditText().setText(list_w_mandal.get(1));
            ed_wit_3_mandal.getEditText().setText(list_w_mandal.get(2));
            ed_wit_1_district.getEditText().setText(list_w_dist.get(0));
            ed_wit_2_district.getEditText().setText(list_w_dist.get(1));
            ed_wit_3_district.getEditText().setText(list_w_dist.get(2));
            ed_wit_1_rel_name.getEditText().setText(list_w_rel_name.get(0));
            ed_wit_2_rel_name.getEditText().setText(list_w_rel_name.get(1));
            ed_wit_3_rel_name.getEditText().setText(list_w_rel_name.get(2));
            ed_wit_1_aadhar.getEditText().setText(list_w_aadhar.get(0));
            ed_wit_2_aadhar.getEditText().setText(list_w_aadhar.get(1));
            ed_wit_3_aadhar.getEditText().setText(list_w_aadhar.get(2));

        }
        btn_age_of_groom.setText(age_of_groom);
        btn_age_of_bride.setText(age_of_bride);


        // All image loads share one try block. The first failure skips the remaining images and
        // the court-order file names and colours, and shows only a generic toast.
        try {
            img_upload_address_proof_wit1.setImageBitmap(Utility.getImageFromDb(Edit_HinduMarriageForm.this,uploaded_address_proof_wit1));
            img_upload_address_proof_wit2.setImageBitmap(Utility.getImageFromDb(Edit_HinduMarriageForm.this,uploaded_address_proof_wit2));
            img_upload_address_proof_wit3.setImageBitmap(Utility.getImageFromDb(Edit_HinduMarriageForm.this,uploaded_address_proof_wit3));
            img_upload_age_proof_groom.setImageBitmap(Utility.getImageFromDb(Edit_HinduMarriageForm.this,uploaded_age_proof_groom));
            img_upload_address_proof_groom.setImageBitmap(Utility.getImageFromDb(Edit_HinduMarriageForm.this,uploaded_address_proof_groom));
            img_upload_age_proof_bride.setImageBitmap(Utility.getImageFromDb(Edit_HinduMarriageForm.this,uploaded_age_proof_bride));
            img_upload_address_proof_bride.setImageBitmap(Utility.getImageFromDb(Edit_HinduMarriageForm.this,uploaded_address_proof_bride));
            // The invitation card and ceremony photo columns can hold several "##"-joined
            // references. Only the first one is displayed.
            img_upload_marriage_invitation_card.setImageBitmap(Utility.getImageFromDb(Edit_HinduMarriageForm.this,uploaded_marriage_invitation_card.split("##")[0]));
            img_upload_marriage_ceremony_photo.setImageBitmap(Utility.getImageFromDb(Edit_HinduMarriageForm.this,uploaded_marriage_ceremony_photo.split("##")[0]));
            txt_groom_court_order_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_groom_court_order_filename.setText(uploaded_court_order_PDF_name_groom);
            txt_bride_court_order_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_bride_court_order_filename.setText(uploaded_court_order_PDF_name_bride);


        }catch (Exception e){
            Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
        }

        // The descriptor is "something##filename", and only the part after the first "##" is
        // shown. This runs outside any try block, so a descriptor without "##" throws out of the
        // method.
        txt_address_proof_wit1_filename.setText(address_proof_wit1.split("##")[1]);
        txt_address_proof_wit2_filename.setText(address_proof_wit2.split("##")[1]);
        txt_address_proof_wit3_filename.setText(address_proof_wit3.split("##")[1]);

        txt_age_proof_groom_filename.setText(age_proof_groom.split("##")[1]);
        txt_address_proof_groom_filename.setText(address_proof_groom.split("##")[1]);


        txt_age_proof_bride_filename.setText(age_proof_bride.split("##")[1]);
        txt_address_proof_bride_filename.setText(address_proof_bride.split("##")[1]);



    }
}
