/*
 * Shows a saved marriage-registration application for review and sends it to the server on submit.
 * onCreate reads the application id from shared preferences and loads the login, groom, bride,
 * venue and registration, upload and witness rows from the local DataBase into this activity's
 * string fields and lists. It then fills eight collapsible sections of read-only views. Submit
 * checks connectivity, passes the fields through Utility.validation_NULL and starts AsyncTask_HMR,
 * which builds one JSON object from those same fields, posts it, and on a success reply stores
 * receipt values and opens ReceiptActivity. The fields must be loaded in onCreate before submit,
 * because the task reads them directly instead of querying again.
 */
package org.ts.nic.card.hmr_activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;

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
import org.ts.nic.card.utilities.Utility;

/**
 * Final review screen of the flow. It owns the DataBase handle opened in onCreate and keeps every
 * loaded value in instance fields, so the display code and the background submit task work from
 * one copy of the data.
 */
public class ConfirmDetails extends AppCompatActivity {

    /**
     * Containers for the divorce-related views. They are made visible only when the stored
     * divorcee flag is Y or Yes, in any letter case.
     */
    private LinearLayoutCompat linear_if_divorcee_groom,linear_if_divorcee_bride;

    /**
     * Groom views. The court name and court address are split from one stored name##address value
     * before they are shown here.
     */
    TextView txt_groom_name , txt_groom_caste,txt_groom_profession ,txt_groom_permanent_address,
             txt_groom_present_address, txt_groom_mobile,txt_groom_aadhar,txt_groom_father,txt_groom_mother ,
             txt_groom_guadian_name,txt_groom_guadian_address,txt_groom_court_name ,txt_groom_dob,
             txt_groom_date_of_decree,txt_groom_period_of_decree;

    /**
     * Bride views. This group also declares txt_groom_court_add, which takes the groom's court
     * address.
     */
    TextView txt_bride_name_after,txt_bride_name_before,txt_bride_caste,txt_bride_profession ,txt_bride_permanent_address,
            txt_bride_present_address,txt_bride_court_add,txt_groom_court_add, txt_bride_mobile,txt_bride_aadhar,txt_bride_father,txt_bride_mother ,
            txt_bride_guadian_name,txt_bride_guadian_address,txt_bride_court_name ,txt_bride_dob,
            txt_bride_date_of_decree,txt_bride_period_of_decree;

    TextView  txt_address_of_marg , txt_date_of_marg;

    /**
     * Witness 1 views. Together with the witness 2 and 3 groups below, they are filled only when
     * exactly three witness rows were loaded.
     */
    TextView  txt_wit_1_name,txt_wit_1_hno,txt_wit_1_street ,txt_wit_1_vill,
        txt_wit_1_mandal,txt_wit_1_district,txt_wit_1_rel_name;

    TextView  txt_wit_2_name,txt_wit_2_hno,txt_wit_2_street ,txt_wit_2_vill,
            txt_wit_2_mandal,txt_wit_2_district,txt_wit_2_rel_name;

    TextView  txt_wit_3_name,txt_wit_3_hno,txt_wit_3_street ,txt_wit_3_vill,
            txt_wit_3_mandal,txt_wit_3_district,txt_wit_3_rel_name;

    TextView txt_groom_religion,txt_bride_religion;

    /**
     * Registration office views: district, office name and booked date, all read from the
     * other-details row.
     */
    TextView txt_rgo_district,txt_rgo_sub_registrar,txt_rgo_date_of_rgo;

    /**
     * Despite the btn prefix these are TextViews. They show the ages stored in the other-details
     * row.
     */
    TextView btn_age_of_groom,btn_age_of_bride;

    Button btn_edit,btn_submit;

    TextView txt_wit_1_aadhar,txt_wit_2_aadhar,txt_wit_3_aadhar;

    /**
     * Image views for each proof and for the two marriage pictures. Each is decoded from a Base64
     * string held in the matching _Str field.
     */
    private ImageView img_wit1_AddressProof,img_wit2_AddressProof,img_wit3_AddressProof,
            img_groom_AgeProof,img_groom_AddressProof,img_bride_AgeProof,img_bride_AddressProof,img_marriage_invitation,img_marriage_ceremony;

    /**
     * Labels for each proof descriptor and for the two court-order file names.
     */
    private TextView txt_wit1_AddressProof,txt_wit2_AddressProof,txt_wit3_AddressProof,txt_groom_AgeProof,txt_groom_AddressProof,
                     txt_bride_AgeProof,txt_bride_AddressProof,txt_groom_court_order_name,txt_bride_court_order_name;

    /**
     * Each of the eight sections has a header container, a title, an expandable body and a divider
     * line. The four groups below list them in the same order: groom, bride, witness 1 to 3,
     * venue, register, upload.
     */
    private LinearLayoutCompat linear_groomDetails,linear_brideDetails,linear_witness1Details,linear_witness2Details,linear_witness3Details,
            linear_venueDetails,linear_registerDetails,linear_uploadDetails;

    private TextView txt_groomDetails,txt_brideDetails,txt_witness1Details,txt_witness2Details,txt_witness3Details,txt_venueDetails,txt_registerDetails,
                     txt_uploadDetails;

    private LinearLayoutCompat linear_groomDetails_expand,linear_brideDetails_expand,linear_witness1Details_expand,linear_witness2Details_expand,linear_witness3Details_expand,
            linear_venueDetails_expand,linear_registerDetails_expand,linear_uploadDetails_expand;

    private TextView txt_bgLine_groom,txt_bgLine_bride,txt_bgLine_witness1,txt_bgLine_witness2,txt_bgLine_witness3,txt_bgLine_venue,txt_bgLine_register,
                     txt_bgLine_upload;
    /**
     * Holds the bytes decoded by the most recent getImageFromDb call and is overwritten on every
     * non-empty call.
     */
    byte[] img=null;
    /**
     * Groom values copied from the groom cursor. They default to empty strings, so display and
     * submit still work on strings when no groom row exists.
     */
    String groom_name="",groom_caste="",groom_profession="",groom_permanent_address="",groom_present_address="",groom_mobile="",groom_aadhar="",groom_father="",groom_mother="",groom_guadian_name= "",
            groom_guadian_address="",groom_court_name="",groom_dob="",groom_date_of_decree="",groom_period_of_decree="",
            groom_religion="",groom_areyou="";

    /**
     * Bride values copied from the bride cursor. Every column index here is one higher than the
     * groom's equivalent, because of the extra before-marriage name column.
     */
    String bride_name_after="",bride_name_before="",bride_caste="",bride_profession="",bride_religion="",
            bride_permanent_address="",bride_present_address="",bride_mobile="",bride_aadhar="",bride_father="",bride_mother="",
            bride_guadian_name="",bride_guadian_address="",bride_court_name="",bride_dob="",bride_date_of_decree="",bride_period_of_decree="";

    String bride_areyou="";

    String address_of_marg="",date_of_marg="";

    String rgo_district="",rgo_date_of_reg="",rgo_sub_registrar="";

    /**
     * Ages as stored in the other-details row. They are shown as they are and sent as gage and
     * bage.
     */
    String age_of_groom="",age_of_bride="";

    /**
     * Application key read from the Reg_ID preferences. Every DataBase query in onCreate except
     * the login query filters on it, and it stays empty if no key is stored.
     */
    String reg_id="";

    String imei="";

    /**
     * Office and district codes from the other-details row. Only the office code goes into the
     * payload, as srocode, upper-cased.
     */
    String selected_SRO_CODE="",selected_dist_code="";

    /**
     * cur is reused in turn for the login, groom, bride and other-details queries and closed after
     * each one. cur_witness stays open until its row count has decided whether the witness views
     * are filled.
     */
    Cursor cur,cur_witness;

    /**
     * Parallel witness lists with one entry per witness row, in cursor order. Index 0, 1 and 2
     * feed witness 1, 2 and 3 both on screen and in the payload. The lists are created only when
     * the witness query returns at least one row.
     */
    ArrayList<String> list_w_name,list_w_relation,list_w_hno,list_w_street ,list_w_vill,list_w_mandal,list_w_dist,list_w_rel_name,list_w_aadhar;

    DataBase db;
    Toolbar mToolbar;
    PopupWindow mypopupWindow;
    private TextView toolbar_title,txt_menu;

    /**
     * Read from the isForSRO preferences in onCreate. It defaults to empty when no flag is stored.
     */
    String isforSRO_flag="";
    /**
     * Starts as the raw groom##bride age-alert pair from column 14 of the other-details row.
     * onCreate reduces it to a single Y or N before submit.
     */
    String flag_age_alert="";

    /**
     * Base64 image strings from the other-details row. They are decoded for display and sent
     * unchanged in the payload, except the invitation and ceremony strings, where only the first
     * ##-separated part is used.
     */
    private String img_wit1_AddressProof_Str = "",img_wit2_AddressProof_Str = "", img_wit3_AddressProof_Str = "",
            img_groom_AgeProof_Str = "", img_groom_AddressProof_Str = "",img_bride_AgeProof_Str = "", img_bride_AddressProof_Str = "",
            img_marriage_invitation_Str = "", img_marriage_ceremony_Str = "";

    /**
     * Proof descriptors stored as ##-separated parts. The first part is sent as the document type
     * and the third part is shown as the label. The court-order fields hold file content sent as
     * gdivorcefile and bdivorcefile.
     */
    private String wit1_AddressProof = "", wit2_AddressProof = "", wit3_AddressProof = "",groom_AgeProof = "", groom_AddressProof = "",bride_AgeProof = "", bride_AddressProof = "",
            groom_courtOrderPDF="",bride_courtOrderPDF="";

    private String groom_courtOrderPDF_name="",bride_courtOrderPDF_name="";
    /**
     * Value from column 1 of the login-details row, trimmed. It is sent as hm_req.
     */
    private String db_user_mobileno = "";

    /**
     * Toggle state for each section. 0 means the section's own header last collapsed it; 1 means
     * it last expanded it.
     */
    private int count_groom=0,count_bride=0,count_witness1=0,count_witness2=0,count_witness3=0,
            count_venue=0,count_register=0,count_upload=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so rotation does not recreate the activity and run all the database
        // loading again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.new_confirm_details);
        // Opened once here. Every query in onCreate runs on this handle.
        db = new DataBase(getApplicationContext());
        db.openDB();

        // Views must be bound before the listeners and setText calls below touch any of them.
        FindFormControls();
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.hmr_title));
        txt_menu = findViewById(R.id.txt_menu);
        // Builds mypopupWindow once. The menu click below only shows it, and onDestroy reads it.
        setPopUpWindow();
        txt_menu.setOnClickListener(v -> {
            // Anchors the menu under the tapped view, shifted horizontally by the given pixel
            // offset. Width and height are then set to wrap content and full height.
            mypopupWindow.showAsDropDown(v, -153, 0);
            mypopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            mypopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        });

        // The null check tells a missing key apart from a stored value. With no key, reg_id stays
        // empty and the queries below run with an empty id.
        SharedPreferences sp = getSharedPreferences("Reg_ID", Context.MODE_PRIVATE);
        if(sp.getString("reg_id",null)!=null){
            reg_id=sp.getString("reg_id","");
        }

        if(Utility.showLogs==1){
        Log.i("reg_id---in witness",""+reg_id);}

        // Every header works the same way. settingViewsOnClick first collapses and un-highlights
        // all eight sections. Then, if this section's counter is 0, its body is shown with a
        // fall-down animation and its header is highlighted; if the counter is 1, the section
        // stays collapsed and the counter resets. As a result, at most one section is open after
        // any tap.
        linear_groomDetails.setOnClickListener(v -> {
            settingViewsOnClick();
            if (count_groom == 0) {
                linear_groomDetails_expand.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_fall_down);
                linear_groomDetails_expand.startAnimation(animation);

                linear_groomDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_groomDetails.setTextColor(getResources().getColor(R.color.primary3));
                txt_bgLine_groom.setBackgroundColor(getResources().getColor(R.color.primary6));
                count_groom=1;
            } else {
                // Stops a fall-down animation that may still be running, so the body does not keep
                // animating after it is hidden.
                linear_groomDetails_expand.clearAnimation();
                linear_groomDetails_expand.setVisibility(View.GONE);

                linear_groomDetails.setBackgroundColor(getResources().getColor(R.color.color_white));
                txt_groomDetails.setTextColor(getResources().getColor(R.color.textColor));
                txt_bgLine_groom.setBackgroundColor(getResources().getColor(R.color.viewbg));
                count_groom=0;
            }
        });

        // Same accordion logic as the groom header, driven by count_bride.
        linear_brideDetails.setOnClickListener(v -> {
            settingViewsOnClick();
            if (count_bride == 0) {
                linear_brideDetails_expand.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_fall_down);
                linear_brideDetails_expand.startAnimation(animation);

                linear_brideDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_brideDetails.setTextColor(getResources().getColor(R.color.primary3));
                txt_bgLine_bride.setBackgroundColor(getResources().getColor(R.color.primary6));
                count_bride=1;
            } else {
                linear_brideDetails_expand.clearAnimation();
                linear_brideDetails_expand.setVisibility(View.GONE);

                linear_brideDetails.setBackgroundColor(getResources().getColor(R.color.color_white));
                txt_brideDetails.setTextColor(getResources().getColor(R.color.textColor));
                txt_bgLine_bride.setBackgroundColor(getResources().getColor(R.color.viewbg));
                count_bride=0;
            }
        });

        // Same accordion logic, driven by count_witness1.
        linear_witness1Details.setOnClickListener(v -> {
            settingViewsOnClick();
            if (count_witness1 == 0) {
                linear_witness1Details_expand.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_fall_down);
                linear_witness1Details_expand.startAnimation(animation);

                linear_witness1Details.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_witness1Details.setTextColor(getResources().getColor(R.color.primary3));
                txt_bgLine_witness1.setBackgroundColor(getResources().getColor(R.color.primary6));
                count_witness1=1;
            } else {
                linear_witness1Details_expand.clearAnimation();
                linear_witness1Details_expand.setVisibility(View.GONE);

                linear_witness1Details.setBackgroundColor(getResources().getColor(R.color.color_white));
                txt_witness1Details.setTextColor(getResources().getColor(R.color.textColor));
                txt_bgLine_witness1.setBackgroundColor(getResources().getColor(R.color.viewbg));
                count_witness1=0;
            }
        });

        // Same accordion logic, driven by count_witness2.
        linear_witness2Details.setOnClickListener(v -> {
            settingViewsOnClick();
            if (count_witness2 == 0) {
                linear_witness2Details_expand.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_fall_down);
                linear_witness2Details_expand.startAnimation(animation);

                linear_witness2Details.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_witness2Details.setTextColor(getResources().getColor(R.color.primary3));
                txt_bgLine_witness2.setBackgroundColor(getResources().getColor(R.color.primary6));
                count_witness2=1;
            } else {
                linear_witness2Details_expand.clearAnimation();
                linear_witness2Details_expand.setVisibility(View.GONE);

                linear_witness2Details.setBackgroundColor(getResources().getColor(R.color.color_white));
                txt_witness2Details.setTextColor(getResources().getColor(R.color.textColor));
                txt_bgLine_witness2.setBackgroundColor(getResources().getColor(R.color.viewbg));
                count_witness2=0;
            }
        });

        // Same accordion logic, driven by count_witness3.
        linear_witness3Details.setOnClickListener(v -> {
            settingViewsOnClick();
            if (count_witness3 == 0) {
                linear_witness3Details_expand.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_fall_down);
                linear_witness3Details_expand.startAnimation(animation);

                linear_witness3Details.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_witness3Details.setTextColor(getResources().getColor(R.color.primary3));
                txt_bgLine_witness3.setBackgroundColor(getResources().getColor(R.color.primary6));
                count_witness3=1;
            } else {
                linear_witness3Details_expand.clearAnimation();
                linear_witness3Details_expand.setVisibility(View.GONE);

                linear_witness3Details.setBackgroundColor(getResources().getColor(R.color.color_white));
                txt_witness3Details.setTextColor(getResources().getColor(R.color.textColor));
                txt_bgLine_witness3.setBackgroundColor(getResources().getColor(R.color.viewbg));
                count_witness3=0;
            }
        });

        // Same accordion logic, driven by count_venue.
        linear_venueDetails.setOnClickListener(v -> {
            settingViewsOnClick();
            if (count_venue == 0) {
                linear_venueDetails_expand.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_fall_down);
                linear_venueDetails_expand.startAnimation(animation);

                linear_venueDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_venueDetails.setTextColor(getResources().getColor(R.color.primary3));
                txt_bgLine_venue.setBackgroundColor(getResources().getColor(R.color.primary6));
                count_venue=1;
            } else {
                linear_venueDetails_expand.clearAnimation();
                linear_venueDetails_expand.setVisibility(View.GONE);

                linear_venueDetails.setBackgroundColor(getResources().getColor(R.color.color_white));
                txt_venueDetails.setTextColor(getResources().getColor(R.color.textColor));
                txt_bgLine_venue.setBackgroundColor(getResources().getColor(R.color.viewbg));
                count_venue=0;
            }
        });

        // Same accordion logic, driven by count_register.
        linear_registerDetails.setOnClickListener(v -> {
            settingViewsOnClick();
            if (count_register == 0) {
                linear_registerDetails_expand.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_fall_down);
                linear_registerDetails_expand.startAnimation(animation);

                linear_registerDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_registerDetails.setTextColor(getResources().getColor(R.color.primary3));
                txt_bgLine_register.setBackgroundColor(getResources().getColor(R.color.primary6));
                count_register=1;
            } else {
                linear_registerDetails_expand.clearAnimation();
                linear_registerDetails_expand.setVisibility(View.GONE);

                linear_registerDetails.setBackgroundColor(getResources().getColor(R.color.color_white));
                txt_registerDetails.setTextColor(getResources().getColor(R.color.textColor));
                txt_bgLine_register.setBackgroundColor(getResources().getColor(R.color.viewbg));
                count_register=0;
            }
        });

        // Same accordion logic, driven by count_upload.
        linear_uploadDetails.setOnClickListener(v -> {
            settingViewsOnClick();
            if (count_upload == 0) {
                linear_uploadDetails_expand.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.item_animation_fall_down);
                linear_uploadDetails_expand.startAnimation(animation);

                linear_uploadDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_uploadDetails.setTextColor(getResources().getColor(R.color.primary3));
                txt_bgLine_upload.setBackgroundColor(getResources().getColor(R.color.primary6));
                count_upload=1;
            } else {
                linear_uploadDetails_expand.clearAnimation();
                linear_uploadDetails_expand.setVisibility(View.GONE);

                linear_uploadDetails.setBackgroundColor(getResources().getColor(R.color.color_white));
                txt_uploadDetails.setTextColor(getResources().getColor(R.color.textColor));
                txt_bgLine_upload.setBackgroundColor(getResources().getColor(R.color.viewbg));
                count_upload=0;
            }
        });


        // Defaults to empty when the isForSRO preferences hold no flag.
        SharedPreferences sp2 = getSharedPreferences("isForSRO", Context.MODE_PRIVATE);
        isforSRO_flag=sp2.getString("flag","");

        // Only column 1 of the login rows is used. If several rows come back, the last one wins.
        cur=db.getLoginDetails();
        if(Utility.showLogs==1){
            Log.i("cur_login",""+cur.getCount());
        }

        if (cur.getCount()>0){
            if (cur.moveToFirst()) {
                do {
                    String columnName= cur.getColumnName(1);
                    db_user_mobileno = cur.getString(cur.getColumnIndex(columnName)).trim();
                } while (cur.moveToNext());
            }
        }
        cur.close();

        // Columns are fetched by position. getColumnName(i) followed by getColumnIndex returns i
        // when column names are unique, so the column order of get_Groom_details decides which
        // field gets which value. Column 0 is skipped. Every read column must hold a non-null
        // string, because trim() is called on each result. With more than one matching row, the
        // last one overwrites the fields.
        cur=db.get_Groom_details(reg_id);
        if(Utility.showLogs==1){
        Log.i("cur_groom",""+cur.getCount());}
        if (cur.getCount()>0){
            if (cur.moveToFirst()) {
                do {

                    String columnName_grFirstName = cur.getColumnName(1);
                    groom_name= cur.getString(cur.getColumnIndex(columnName_grFirstName)).trim();

                    String columnName_grCaste = cur.getColumnName(2);
                    groom_caste = cur.getString(cur.getColumnIndex(columnName_grCaste)).trim();

                    String columnName_Date_Of_Birth = cur.getColumnName(3);
                    groom_dob = cur.getString(cur.getColumnIndex(columnName_Date_Of_Birth)).trim();

                    String columnName_professionGroom = cur.getColumnName(4);
                    groom_profession= cur.getString(cur.getColumnIndex(columnName_professionGroom)).trim();

                    String columnName_GADDRESS1 = cur.getColumnName(5);
                    groom_permanent_address= cur.getString(cur.getColumnIndex(columnName_GADDRESS1)).trim();

                    String columnName_GADDRESS2 = cur.getColumnName(6);
                    groom_present_address= cur.getString(cur.getColumnIndex(columnName_GADDRESS2)).trim();

                    String columnName_groomMobile= cur.getColumnName(7);
                    groom_mobile= cur.getString(cur.getColumnIndex(columnName_groomMobile)).trim();

                    String columnName_groomAadhaar= cur.getColumnName(8);
                    groom_aadhar= cur.getString(cur.getColumnIndex(columnName_groomAadhaar)).trim();

                    String columnName_Father_Name= cur.getColumnName(9);
                    groom_father= cur.getString(cur.getColumnIndex(columnName_Father_Name)).trim();

                    String columnName_Mother_Name= cur.getColumnName(10);
                    groom_mother= cur.getString(cur.getColumnIndex(columnName_Mother_Name)).trim();

                    String columnName_Guardian_Name= cur.getColumnName(11);
                    groom_guadian_name= cur.getString(cur.getColumnIndex(columnName_Guardian_Name)).trim();

                    String columnName_g3ADDRESS2= cur.getColumnName(12);
                    groom_guadian_address= cur.getString(cur.getColumnIndex(columnName_g3ADDRESS2)).trim();

                    String columnName_grDecreeCourt= cur.getColumnName(13);
                    groom_court_name= cur.getString(cur.getColumnIndex(columnName_grDecreeCourt)).trim();

                    String columnName_GDateOfDecree= cur.getColumnName(14);
                    groom_date_of_decree= cur.getString(cur.getColumnIndex(columnName_GDateOfDecree)).trim();

                    String columnName_GPeriodofDegree= cur.getColumnName(15);
                    groom_period_of_decree= cur.getString(cur.getColumnIndex(columnName_GPeriodofDegree)).trim();

                    String columnName_GReligion= cur.getColumnName(16);
                    groom_religion= cur.getString(cur.getColumnIndex(columnName_GReligion)).trim();
                    if(Utility.showLogs==1){
                        Log.i("groom_religion",""+groom_religion);}

                    String columnName_Groom_courtOrderPDF= cur.getColumnName(17);
                    groom_courtOrderPDF= cur.getString(cur.getColumnIndex(columnName_Groom_courtOrderPDF)).trim();

                    String columnName_Groom_courtOrderPDF_name= cur.getColumnName(18);
                    groom_courtOrderPDF_name= cur.getString(cur.getColumnIndex(columnName_Groom_courtOrderPDF_name)).trim();

                    String columnName_Groom_isDivorcee= cur.getColumnName(19);
                    groom_areyou= cur.getString(cur.getColumnIndex(columnName_Groom_isDivorcee)).trim();

                    // Only Y or Yes, in any case, reveals the divorce block. Any other value,
                    // including empty, hides it.
                    if (groom_areyou.equalsIgnoreCase("Y") || groom_areyou.equalsIgnoreCase("Yes")) {
                        linear_if_divorcee_groom.setVisibility(View.VISIBLE);
                    } else {
                        linear_if_divorcee_groom.setVisibility(View.GONE);
                    }

                } while (cur.moveToNext());
            }
        }
        cur.close();

        // Bride columns also start at 1 but sit one position later than the groom's. For example,
        // the divorcee flag is column 20 here against 19 for the groom.
        cur=db.get_Bride_details(reg_id);
        if(Utility.showFlags==1){
            Log.i("cur_bride",""+cur.getCount());}
        if (cur.getCount()>0){
            if (cur.moveToFirst()) {
                do {

                    String columnName_brFirstName = cur.getColumnName(1);
                    bride_name_after= cur.getString(cur.getColumnIndex(columnName_brFirstName)).trim();

                    String columnName_brFirstName_befortDMZ = cur.getColumnName(2);
                    bride_name_before= cur.getString(cur.getColumnIndex(columnName_brFirstName_befortDMZ)).trim();

                    String columnName_brCaste = cur.getColumnName(3);
                    bride_caste = cur.getString(cur.getColumnIndex(columnName_brCaste)).trim();

                    String columnName_Date_Of_Birth = cur.getColumnName(4);
                    bride_dob = cur.getString(cur.getColumnIndex(columnName_Date_Of_Birth)).trim();

                    String columnName_professionBride= cur.getColumnName(5);
                    bride_profession= cur.getString(cur.getColumnIndex(columnName_professionBride)).trim();

                    String columnName_BADDRESS1 = cur.getColumnName(6);
                    bride_permanent_address= cur.getString(cur.getColumnIndex(columnName_BADDRESS1)).trim();

                    String columnName_BADDRESS2 = cur.getColumnName(7);
                    bride_present_address= cur.getString(cur.getColumnIndex(columnName_BADDRESS2)).trim();

                    String columnName_brideMobile= cur.getColumnName(8);
                    bride_mobile= cur.getString(cur.getColumnIndex(columnName_brideMobile)).trim();

                    String columnName_brideAadhaar= cur.getColumnName(9);
                    bride_aadhar= cur.getString(cur.getColumnIndex(columnName_brideAadhaar)).trim();

                    String columnName_Father_NameBride= cur.getColumnName(10);
                    bride_father= cur.getString(cur.getColumnIndex(columnName_Father_NameBride)).trim();

                    String columnName_Mother_NameBride= cur.getColumnName(11);
                    bride_mother= cur.getString(cur.getColumnIndex(columnName_Mother_NameBride)).trim();

                    String columnName_Guardian_NameBride= cur.getColumnName(12);
                    bride_guadian_name= cur.getString(cur.getColumnIndex(columnName_Guardian_NameBride)).trim();

                    String columnName_b3ADDRESS2= cur.getColumnName(13);
                    bride_guadian_address= cur.getString(cur.getColumnIndex(columnName_b3ADDRESS2)).trim();

                    String columnName_BDecreeCourt= cur.getColumnName(14);
                    bride_court_name= cur.getString(cur.getColumnIndex(columnName_BDecreeCourt)).trim();

                    String columnName_BDateOfDecree= cur.getColumnName(15);
                    bride_date_of_decree= cur.getString(cur.getColumnIndex(columnName_BDateOfDecree)).trim();

                    String columnName_BPeriodofDegree= cur.getColumnName(16);
                    bride_period_of_decree= cur.getString(cur.getColumnIndex(columnName_BPeriodofDegree)).trim();

                    String columnName_BReligion= cur.getColumnName(17);
                    bride_religion= cur.getString(cur.getColumnIndex(columnName_BReligion)).trim();

                    String columnName_Bride_courtOrderPDF= cur.getColumnName(18);
                    bride_courtOrderPDF= cur.getString(cur.getColumnIndex(columnName_Bride_courtOrderPDF)).trim();

                    String columnName_Bride_courtOrderPDF_name= cur.getColumnName(19);
                    bride_courtOrderPDF_name= cur.getString(cur.getColumnIndex(columnName_Bride_courtOrderPDF_name)).trim();

                    String columnName_Bride_isDivorcee= cur.getColumnName(20);
                    bride_areyou= cur.getString(cur.getColumnIndex(columnName_Bride_isDivorcee)).trim();
                    if (bride_areyou.equalsIgnoreCase("Y") || bride_areyou.equalsIgnoreCase("Yes")) {
                        linear_if_divorcee_bride.setVisibility(View.VISIBLE);
                    } else {
                        linear_if_divorcee_bride.setVisibility(View.GONE);
                    }

                } while (cur.moveToNext());
            }
        }
        cur.close();

        // Wrapped in try because this row carries the ages, office details, age-alert pair, proof
        // descriptors and images. Any failure shows a warning toast with the exception text.
        // Fields read before the failure keep their new values, and the rest keep their defaults.
        try{
            cur=db.get_Other_details(reg_id);
            if(Utility.showLogs==1){
            Log.i("cur_other",""+cur.getCount());}
            if (cur.getCount()>0){
                if (cur.moveToFirst()) {
                    do {
                        String columnName_MARRIAGEADDRESS = cur.getColumnName(1);
                        address_of_marg= cur.getString(cur.getColumnIndex(columnName_MARRIAGEADDRESS)).trim();


                        String columnName_MARRIAGEDATE = cur.getColumnName(2);
                        date_of_marg= cur.getString(cur.getColumnIndex(columnName_MARRIAGEDATE)).trim();

                        String columnName_groom_age = cur.getColumnName(3);
                        age_of_groom= cur.getString(cur.getColumnIndex(columnName_groom_age)).trim();

                        String columnName_bride_age = cur.getColumnName(4);
                        age_of_bride= cur.getString(cur.getColumnIndex(columnName_bride_age)).trim();

                        String columnName_rgo_dist = cur.getColumnName(5);
                        rgo_district= cur.getString(cur.getColumnIndex(columnName_rgo_dist)).trim();

                        String columnName_rgo_SRO = cur.getColumnName(6);
                        rgo_sub_registrar= cur.getString(cur.getColumnIndex(columnName_rgo_SRO)).trim();

                        String columnName_rgo_DOR = cur.getColumnName(7);
                        rgo_date_of_reg= cur.getString(cur.getColumnIndex(columnName_rgo_DOR)).trim();

                        String columnName_SROCODE = cur.getColumnName(8);
                        selected_SRO_CODE= cur.getString(cur.getColumnIndex(columnName_SROCODE)).trim();

                        String columnName_DISTCODE = cur.getColumnName(9);
                        selected_dist_code= cur.getString(cur.getColumnIndex(columnName_DISTCODE)).trim();

                        // Columns 10 to 13 are not read. Column 14 holds the groom##bride
                        // age-alert pair.
                        String columnName_flag_Age_alert = cur.getColumnName(14);
                        flag_age_alert= cur.getString(cur.getColumnIndex(columnName_flag_Age_alert)).trim();

                        // Columns 15 to 18 are not read. From 19 to 32, each descriptor is
                        // followed by its Base64 image in the next column. Columns 33 and 34 hold
                        // the invitation and ceremony images, which have no descriptor.
                        String columnName_wit1AddressProof = cur.getColumnName(19);
                        wit1_AddressProof= cur.getString(cur.getColumnIndex(columnName_wit1AddressProof)).trim();
                        if(Utility.showLogs==1){
                         Log.i("wit1_AddressProof=====",""+wit1_AddressProof);}

                        String columnName_img_w1_AddressProof = cur.getColumnName(20);
                        img_wit1_AddressProof_Str= cur.getString(cur.getColumnIndex(columnName_img_w1_AddressProof)).trim();

                        String columnName_wit2AddressProof = cur.getColumnName(21);
                        wit2_AddressProof= cur.getString(cur.getColumnIndex(columnName_wit2AddressProof)).trim();

                        String columnName_img_w2_AddressProof = cur.getColumnName(22);
                        img_wit2_AddressProof_Str= cur.getString(cur.getColumnIndex(columnName_img_w2_AddressProof)).trim();

                        String columnName_wit3AddressProof = cur.getColumnName(23);
                        wit3_AddressProof= cur.getString(cur.getColumnIndex(columnName_wit3AddressProof)).trim();

                        String columnName_img_w3_AddressProof = cur.getColumnName(24);
                        img_wit3_AddressProof_Str= cur.getString(cur.getColumnIndex(columnName_img_w3_AddressProof)).trim();

                        String columnName_groom_age_Proof = cur.getColumnName(25);
                        groom_AgeProof= cur.getString(cur.getColumnIndex(columnName_groom_age_Proof)).trim();

                        String columnName_img_groom_age_Proof = cur.getColumnName(26);
                        img_groom_AgeProof_Str= cur.getString(cur.getColumnIndex(columnName_img_groom_age_Proof)).trim();

                        String columnName_groom_address_Proof = cur.getColumnName(27);
                        groom_AddressProof= cur.getString(cur.getColumnIndex(columnName_groom_address_Proof)).trim();

                        String columnName_img_groom_address_Proof = cur.getColumnName(28);
                        img_groom_AddressProof_Str= cur.getString(cur.getColumnIndex(columnName_img_groom_address_Proof)).trim();

                        String columnName_bride_age_Proof = cur.getColumnName(29);
                        bride_AgeProof= cur.getString(cur.getColumnIndex(columnName_bride_age_Proof)).trim();

                        String columnName_img_bride_age_Proof = cur.getColumnName(30);
                        img_bride_AgeProof_Str= cur.getString(cur.getColumnIndex(columnName_img_bride_age_Proof)).trim();

                        String columnName_bride_address_Proof = cur.getColumnName(31);
                        bride_AddressProof= cur.getString(cur.getColumnIndex(columnName_bride_address_Proof)).trim();

                        String columnName_img_bride_address_Proof = cur.getColumnName(32);
                        img_bride_AddressProof_Str= cur.getString(cur.getColumnIndex(columnName_img_bride_address_Proof)).trim();

                        String columnName_invitation_Proof = cur.getColumnName(33);
                        img_marriage_invitation_Str= cur.getString(cur.getColumnIndex(columnName_invitation_Proof)).trim();

                        String columnName_ceremony_Proof = cur.getColumnName(34);
                        img_marriage_ceremony_Str= cur.getString(cur.getColumnIndex(columnName_ceremony_Proof)).trim();
                        if(Utility.showLogs==1){
                         Log.i("img_marriage_ceremony=",""+img_marriage_ceremony_Str);}

                    } while (cur.moveToNext());
                }
            }
            cur.close();
        }catch (Exception e){
            Toast.makeText(ConfirmDetails.this.getApplicationContext(), "Warning: "+e.toString(), Toast.LENGTH_LONG).show();
        }



        // Unlike the other cursors, this one stays open after loading, because its row count
        // decides below whether the witness views are filled.
        cur_witness=db.get_Witness_details(reg_id);
        if(Utility.showFlags==1){
            Log.i("cur_witness",""+cur_witness.getCount());}
        // One entry per row is appended to each list, so all nine lists keep the same length and
        // index i always refers to the same witness.
        if (cur_witness.getCount()>0){
            list_w_name=new ArrayList();
            list_w_relation=new ArrayList();
            list_w_hno=new ArrayList();
            list_w_street=new ArrayList();
            list_w_vill=new ArrayList();
            list_w_mandal= new ArrayList();
            list_w_dist= new ArrayList();
            list_w_rel_name= new ArrayList();
            list_w_aadhar= new ArrayList();

            if (cur_witness.moveToFirst()) {
                do {

                    String columnName_w_firstname = cur_witness.getColumnName(1);
                    list_w_name.add(cur_witness.getString(cur_witness.getColumnIndex(columnName_w_firstname)).trim());

                    String columnName_w_relation = cur_witness.getColumnName(2);
                    list_w_relation.add(cur_witness.getString(cur_witness.getColumnIndex(columnName_w_relation)).trim());

                    String columnName_w_hno = cur_witness.getColumnName(3);
                    list_w_hno.add(cur_witness.getString(cur_witness.getColumnIndex(columnName_w_hno)).trim());

                    String columnName_w_street= cur_witness.getColumnName(4);
                    list_w_street.add(cur_witness.getString(cur_witness.getColumnIndex(columnName_w_street)).trim());

                    String columnName_w_vill = cur_witness.getColumnName(5);
                    list_w_vill.add(cur_witness.getString(cur_witness.getColumnIndex(columnName_w_vill)).trim());

                    String columnName_w_mandal = cur_witness.getColumnName(6);
                    list_w_mandal.add(cur_witness.getString(cur_witness.getColumnIndex(columnName_w_mandal)).trim());

                    String columnName_w_dist = cur_witness.getColumnName(7);
                    list_w_dist.add(cur_witness.getString(cur_witness.getColumnIndex(columnName_w_dist)).trim());

                    String columnName_w_rel_name = cur_witness.getColumnName(8);
                    list_w_rel_name.add(cur_witness.getString(cur_witness.getColumnIndex(columnName_w_rel_name)).trim());

                    String columnName_w_aadhar = cur_witness.getColumnName(9);
                    list_w_aadhar.add(cur_witness.getString(cur_witness.getColumnIndex(columnName_w_aadhar)).trim());


                } while (cur_witness.moveToNext());
            }
        }
        if(Utility.showFlags==1){
        Log.i("list_w_relation==",""+list_w_relation);}
        cur.close();

        if(Utility.showLogs==1){
            System.out.println("flag_age_alert :"+flag_age_alert);
        }

        // stored as "groomFlag##brideFlag"; any "Y" raises the age alert
        if(!flag_age_alert.equalsIgnoreCase("")){
            // Both parts must be present. For example, "N##Y" gives groom N and bride Y, so the
            // flag becomes Y, while "N##N" becomes N. An empty value skips the split and becomes
            // N.
            String[] arr = flag_age_alert.split("##");
            String groom_age_flag=arr[0];
            String bride_age_flag=arr[1];

            if(groom_age_flag.equalsIgnoreCase("Y")|| bride_age_flag.equalsIgnoreCase("Y")){
                flag_age_alert="Y";
            }else {
                flag_age_alert="N";
            }
        }else {
            flag_age_alert="N";
        }


        // Groom values are shown exactly as loaded. Only the court, decree date and decree-period
        // views below get special handling.
        txt_groom_name.setText(groom_name);
        txt_groom_caste.setText(groom_caste);
        txt_groom_profession.setText(groom_profession);
        txt_groom_permanent_address.setText(groom_permanent_address);
        txt_groom_present_address.setText(groom_present_address);
        txt_groom_mobile.setText(groom_mobile);
        txt_groom_aadhar.setText(groom_aadhar);
        txt_groom_father.setText(groom_father);
        txt_groom_mother.setText(groom_mother);

        txt_groom_guadian_name.setText(groom_guadian_name);
        txt_groom_guadian_address.setText(groom_guadian_address);
        txt_groom_dob.setText(groom_dob);

        txt_groom_religion.setText(groom_religion);

        // The court value is stored as name##address. For "X##Y", the name view shows X and the
        // address view shows Y. The split runs only for divorcees, so other groom values are never
        // split here.
        if(groom_areyou.equalsIgnoreCase("Y")|| groom_areyou.equalsIgnoreCase("Yes")){
            txt_groom_court_name.setText(groom_court_name.split("##")[0]);
            txt_groom_court_add.setText(groom_court_name.split("##")[1]);

        }


        // The literal DD-MM-YYYY counts as no date. Both the view and the field are cleared, so
        // gdecreedate is sent empty.
        if(groom_date_of_decree.equalsIgnoreCase("DD-MM-YYYY")){
            txt_groom_date_of_decree.setText("");
            groom_date_of_decree="";
        }else {
            txt_groom_date_of_decree.setText(groom_date_of_decree);
        }


        // Y/Yes becomes Yes and N/No becomes No on screen, in any letter case. Any other value
        // leaves the view's layout text in place. The field itself keeps its stored form for the
        // payload.
        if(groom_period_of_decree.equalsIgnoreCase("Y")|| groom_period_of_decree.equalsIgnoreCase("Yes")){
            txt_groom_period_of_decree.setText("Yes");
        }else if(groom_period_of_decree.equalsIgnoreCase("N")|| groom_period_of_decree.equalsIgnoreCase("No")){
            txt_groom_period_of_decree.setText("No");
        }



        txt_bride_name_after.setText(bride_name_after);
        txt_bride_name_before.setText(bride_name_before);
        txt_bride_caste.setText(bride_caste);
        txt_bride_profession.setText(bride_profession);
        txt_bride_permanent_address.setText(bride_permanent_address);
        txt_bride_present_address.setText(bride_present_address);
        txt_bride_mobile.setText(bride_mobile);
        txt_bride_aadhar.setText(bride_aadhar);
        txt_bride_father.setText(bride_father);
        txt_bride_mother.setText(bride_mother);
        txt_bride_guadian_name.setText(bride_guadian_name);
        txt_bride_guadian_address.setText(bride_guadian_address);
        txt_bride_dob.setText(bride_dob);

        // Same placeholder rule as for the groom. The bride field is cleared, so bdecreedate is
        // sent empty.
        if(bride_date_of_decree.equalsIgnoreCase("DD-MM-YYYY")){
            txt_bride_date_of_decree.setText("");
            bride_date_of_decree="";
            
        }else {
            txt_bride_date_of_decree.setText(bride_date_of_decree);
        }


        // Same Yes/No mapping as for the groom. The field is later sent upper-cased as binfo.
        if(bride_period_of_decree.equalsIgnoreCase("Y")|| bride_period_of_decree.equalsIgnoreCase("Yes")){
            txt_bride_period_of_decree.setText("Yes");

        }else if(bride_period_of_decree.equalsIgnoreCase("N")|| bride_period_of_decree.equalsIgnoreCase("No")){
            txt_bride_period_of_decree.setText("No");

        }






        txt_bride_religion.setText(bride_religion);

        // Same name##address split as for the groom, run only when the bride's divorcee flag is Y
        // or Yes.
        if(bride_areyou.equalsIgnoreCase("Y")|| bride_areyou.equalsIgnoreCase("Yes")){
            txt_bride_court_name.setText(bride_court_name.split("##")[0]);
            txt_bride_court_add.setText(bride_court_name.split("##")[1]);

        }

        // Venue and registration office values from the other-details row, shown as stored.
        txt_address_of_marg.setText(address_of_marg);
        txt_date_of_marg.setText(date_of_marg);


        txt_rgo_district.setText(rgo_district);
        txt_rgo_sub_registrar.setText(rgo_sub_registrar);
        txt_rgo_date_of_rgo.setText(rgo_date_of_reg);


        // The twenty-one witness views are filled only when exactly three witness rows exist. With
        // any other count they keep their layout text. Each relation view joins relation and
        // related name with a colon: relation R and name N show as R:N.
        if(cur_witness.getCount()==3){
            System.out.println("cur_witness :"+cur_witness.getCount());
            txt_wit_1_name.setText(list_w_name.get(0));
            txt_wit_2_name.setText(list_w_name.get(1));
            txt_wit_3_name.setText(list_w_name.get(2));

            txt_wit_1_hno.setText(list_w_hno.get(0));
            txt_wit_2_hno.setText(list_w_hno.get(1));
            txt_wit_3_hno.setText(list_w_hno.get(2));

            txt_wit_1_street.setText(list_w_street.get(0));
            txt_wit_2_street.setText(list_w_street.get(1));
            txt_wit_3_street.setText(list_w_street.get(2));

            txt_wit_1_vill.setText(list_w_vill.get(0));
            txt_wit_2_vill.setText(list_w_vill.get(1));
            txt_wit_3_vill.setText(list_w_vill.get(2));

            txt_wit_1_mandal.setText(list_w_mandal.get(0));
            txt_wit_2_mandal.setText(list_w_mandal.get(1));
            txt_wit_3_mandal.setText(list_w_mandal.get(2));

            txt_wit_1_district.setText(list_w_dist.get(0));
            txt_wit_2_district.setText(list_w_dist.get(1));
            txt_wit_3_district.setText(list_w_dist.get(2));

            txt_wit_1_rel_name.setText(list_w_relation.get(0)+":"+list_w_rel_name.get(0));
            txt_wit_2_rel_name.setText(list_w_relation.get(1)+":"+list_w_rel_name.get(1));
            txt_wit_3_rel_name.setText(list_w_relation.get(2)+":"+list_w_rel_name.get(2));
            txt_wit_1_aadhar.setText(list_w_aadhar.get(0));
            txt_wit_2_aadhar.setText(list_w_aadhar.get(1));
            txt_wit_3_aadhar.setText(list_w_aadhar.get(2));
        }
        // Closed only now, because its count was needed above.
        cur_witness.close();

        btn_age_of_groom.setText(age_of_groom);
        btn_age_of_bride.setText(age_of_bride);

        // Each proof label is the third ##-separated part of its descriptor. For example,
        // "A##B##C" shows C, so each descriptor needs at least three parts at this point.
        txt_wit1_AddressProof.setText(wit1_AddressProof.split("##")[2]);
        txt_wit2_AddressProof.setText(wit2_AddressProof.split("##")[2]);
        txt_wit3_AddressProof.setText(wit3_AddressProof.split("##")[2]);

        txt_groom_AgeProof.setText(groom_AgeProof.split("##")[2]);
        txt_groom_AddressProof.setText(groom_AddressProof.split("##")[2]);

        txt_bride_AgeProof.setText(bride_AgeProof.split("##")[2]);
        txt_bride_AddressProof.setText(bride_AddressProof.split("##")[2]);

        // Images are decoded through Utility.getImageFromDb. An exception skips every later image
        // and both court-order names, and a generic toast is shown instead.
        try{
            img_wit1_AddressProof.setImageBitmap(Utility.getImageFromDb(ConfirmDetails.this,img_wit1_AddressProof_Str));
            img_wit2_AddressProof.setImageBitmap(Utility.getImageFromDb(ConfirmDetails.this,img_wit2_AddressProof_Str));
            img_wit3_AddressProof.setImageBitmap(Utility.getImageFromDb(ConfirmDetails.this,img_wit3_AddressProof_Str));
            img_groom_AgeProof.setImageBitmap(Utility.getImageFromDb(ConfirmDetails.this,img_groom_AgeProof_Str));
            img_groom_AddressProof.setImageBitmap(Utility.getImageFromDb(ConfirmDetails.this,img_groom_AddressProof_Str));
            img_bride_AgeProof.setImageBitmap(Utility.getImageFromDb(ConfirmDetails.this,img_bride_AgeProof_Str));
            img_bride_AddressProof.setImageBitmap(Utility.getImageFromDb(ConfirmDetails.this,img_bride_AddressProof_Str));
            // The invitation and ceremony strings carry extra ##-separated parts. Only the first
            // part is decoded.
            img_marriage_invitation.setImageBitmap(Utility.getImageFromDb(ConfirmDetails.this,   img_marriage_invitation_Str.split("##")[0]));
            img_marriage_ceremony.setImageBitmap(Utility.getImageFromDb(ConfirmDetails.this,img_marriage_ceremony_Str.split("##")[0]));

            txt_groom_court_order_name.setTextColor(getResources().getColor(R.color.primary3));
            txt_groom_court_order_name.setText(groom_courtOrderPDF_name);
            txt_groom_court_order_name.setTextColor(getResources().getColor(R.color.primary3));
            txt_bride_court_order_name.setText(bride_courtOrderPDF_name);
        }catch (Exception e){
            Toast.makeText(ConfirmDetails.this.getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }


        // Edit opens Edit_HinduMarriageForm and finishes this activity, so this review screen is
        // not kept on the back stack.
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "Please wait we are fetching data...", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getApplicationContext(), Edit_HinduMarriageForm.class));
                finish();
            }
        });

        // Submission goes through submitForm, which checks connectivity before any network work.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });
    }

    /**
     * Returns a placeholder drawable for an empty string or the text "null". Otherwise it
     * Base64-decodes the string, decodes a bitmap, re-encodes it as JPEG at quality 100 and
     * decodes that stream again at half size. A 1000×800 source, for example, comes back as
     * 500×400, which cuts pixel memory to a quarter.
     */
    public Bitmap getImageFromDb(String image_ByteArray){
        Bitmap bitmap;
        if(image_ByteArray.equals("") || image_ByteArray.equalsIgnoreCase("null")){

            bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.image_not_available);
        }else {
            byte[] bytearray = Base64.decode(image_ByteArray.getBytes(), Base64.DEFAULT);
            img = bytearray;

            Bitmap bm = BitmapFactory.decodeByteArray(img, 0, img.length);
            ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
            // The JPEG round trip yields a byte stream that decodeStream can read with the
            // sampling options set below.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos1);
            byte[] byteArray = baos1.toByteArray();
            ByteArrayInputStream bais = new ByteArrayInputStream(byteArray);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2; // decode at half width and height
            bitmap = BitmapFactory.decodeStream(bais, null, options);
            if(Utility.showLogs==1){
                Log.i("bitmap",""+bitmap.getByteCount()/1024);}
        }
        return bitmap;
    }

    /**
     * Without a connection, only the network alert is shown and no task starts. Otherwise each
     * personal, office and venue field is passed through Utility.validation_NULL and written back
     * before AsyncTask_HMR starts. Image strings, proof descriptors and witness lists are sent as
     * loaded.
     */
    private void submitForm() {
        if (!Utility.isConnectingToInternet(this)) {
            Utility.getAlertNetNotConneccted(this, "Internet Connection");
        } else {
            bride_name_before = Utility.validation_NULL(bride_name_before);
            bride_name_after = Utility.validation_NULL(bride_name_after);
            bride_caste = Utility.validation_NULL(bride_caste);
            age_of_bride = Utility.validation_NULL(age_of_bride);
            bride_profession = Utility.validation_NULL(bride_profession);
            bride_permanent_address = Utility.validation_NULL(bride_permanent_address);
            bride_dob = Utility.validation_NULL(bride_dob);
            bride_mobile = Utility.validation_NULL(bride_mobile);
            bride_aadhar = Utility.validation_NULL(bride_aadhar);
            bride_present_address = Utility.validation_NULL(bride_present_address);
            bride_father = Utility.validation_NULL(bride_father);
            bride_mother = Utility.validation_NULL(bride_mother);
            bride_guadian_name = Utility.validation_NULL(bride_guadian_name);
            bride_guadian_address = Utility.validation_NULL(bride_guadian_address);
            bride_date_of_decree = Utility.validation_NULL(bride_date_of_decree);
            bride_period_of_decree = Utility.validation_NULL(bride_period_of_decree);
            bride_religion = Utility.validation_NULL(bride_religion);


            groom_name = Utility.validation_NULL(groom_name);
            groom_caste = Utility.validation_NULL(groom_caste);
            age_of_groom = Utility.validation_NULL(age_of_groom);
            groom_profession = Utility.validation_NULL(groom_profession);
            groom_permanent_address = Utility.validation_NULL(groom_permanent_address);
            groom_dob = Utility.validation_NULL(groom_dob);
            groom_mobile = Utility.validation_NULL(groom_mobile);
            groom_aadhar = Utility.validation_NULL(groom_aadhar);
            groom_father = Utility.validation_NULL(groom_father);
            groom_mother = Utility.validation_NULL(groom_mother);
            groom_guadian_name = Utility.validation_NULL(groom_guadian_name);
            groom_guadian_address = Utility.validation_NULL(groom_guadian_address);
            groom_date_of_decree = Utility.validation_NULL(groom_date_of_decree);
            groom_period_of_decree = Utility.validation_NULL(groom_period_of_decree);
            groom_religion = Utility.validation_NULL(groom_religion);

            selected_SRO_CODE = Utility.validation_NULL(selected_SRO_CODE);
            selected_dist_code = Utility.validation_NULL(selected_dist_code);

            rgo_sub_registrar = Utility.validation_NULL(rgo_sub_registrar);
            rgo_district = Utility.validation_NULL(rgo_district);
            address_of_marg = Utility.validation_NULL(address_of_marg);
            date_of_marg = Utility.validation_NULL(date_of_marg);
            // The task reads these fields directly, so they must all be reassigned before execute.
            new AsyncTask_HMR().execute();
        }
    }

    /**
     * Binds every view field to its id in new_confirm_details and must run before any listener or
     * setText in onCreate. Several ids differ in case from their field names, for example
     * linear_Witness2Details for linear_witness2Details.
     */
    private void FindFormControls(){


        linear_if_divorcee_groom= findViewById(R.id.linear_if_divorcee_groom);
        linear_if_divorcee_bride= findViewById(R.id.linear_if_divorcee_bride);

        txt_bride_court_add=findViewById(R.id.txt_bride_court_add);
        txt_groom_court_add=findViewById(R.id.txt_groom_court_add);

        txt_groom_name=findViewById(R.id.txt_groom_name);
        txt_groom_caste=findViewById(R.id.txt_groom_caste);
        txt_groom_profession=findViewById(R.id.txt_groom_profession);
        txt_groom_permanent_address=findViewById(R.id.txt_groom_perm_add);
        txt_groom_present_address=findViewById(R.id.txt_groom_present_add);
        txt_groom_mobile=findViewById(R.id.txt_groom_mobile);
        txt_groom_aadhar=findViewById(R.id.txt_groom_aadhar);
        txt_groom_father=findViewById(R.id.txt_groom_father);
        txt_groom_mother=findViewById(R.id.txt_groom_mother);

        txt_groom_guadian_name=findViewById(R.id.txt_groom_guardian);
        txt_groom_guadian_address=findViewById(R.id.txt_groom_guardian_add);
        txt_groom_court_name=findViewById(R.id.txt_groom_court_name);
        txt_groom_dob=findViewById(R.id.txt_groom_dob);
        txt_groom_date_of_decree=findViewById(R.id.txt_groom_date_of_decree);
        txt_groom_period_of_decree=findViewById(R.id.txt_groom_period_of_decree);

        txt_bride_name_after=findViewById(R.id.txt_bride_name_after);
        txt_bride_name_before=findViewById(R.id.txt_bride_name_before);
        txt_bride_caste=findViewById(R.id.txt_bride_caste);
        txt_bride_profession=findViewById(R.id.txt_bride_profession);
        txt_bride_permanent_address=findViewById(R.id.txt_bride_perm_add);
        txt_bride_present_address=findViewById(R.id.txt_bride_present_add);
        txt_bride_mobile=findViewById(R.id.txt_bride_mobile);
        txt_bride_aadhar=findViewById(R.id.txt_bride_aadhar);
        txt_bride_father=findViewById(R.id.txt_bride_father);
        txt_bride_mother=findViewById(R.id.txt_bride_mother);
        txt_bride_guadian_name=findViewById(R.id.txt_bride_guardian);
        txt_bride_guadian_address=findViewById(R.id.txt_bride_guardian_add);
        txt_bride_court_name=findViewById(R.id.txt_bride_court_name);
        txt_bride_dob=findViewById(R.id.txt_bride_dob);
        txt_bride_date_of_decree=findViewById(R.id.txt_bride_date_of_decree);
        txt_bride_period_of_decree=findViewById(R.id.txt_bride_period_of_decree);

        txt_address_of_marg=findViewById(R.id.txt_address_of_marg);
        txt_date_of_marg=findViewById(R.id.txt_date_of_marg);

        txt_wit_1_name=findViewById(R.id.txt_wit_1_name);
        txt_wit_1_hno=findViewById(R.id.txt_wit_1_hno);
        txt_wit_1_street=findViewById(R.id.txt_wit_1_street);
        txt_wit_1_vill=findViewById(R.id.txt_wit_1_vill);
        txt_wit_1_mandal=findViewById(R.id.txt_wit_1_mandal);
        txt_wit_1_district=findViewById(R.id.txt_wit_1_district);
        txt_wit_1_rel_name=findViewById(R.id.txt_wit_1_rel_name);

        txt_wit_2_name=findViewById(R.id.txt_wit_2_name);
        txt_wit_2_hno=findViewById(R.id.txt_wit_2_hno);
        txt_wit_2_street=findViewById(R.id.txt_wit_2_street);
        txt_wit_2_vill=findViewById(R.id.txt_wit_2_vill);
        txt_wit_2_mandal=findViewById(R.id.txt_wit_2_mandal);
        txt_wit_2_district=findViewById(R.id.txt_wit_2_district);
        txt_wit_2_rel_name=findViewById(R.id.txt_wit_2_rel_name);

        txt_wit_3_name=findViewById(R.id.txt_wit_3_name);
        txt_wit_3_hno=findViewById(R.id.txt_wit_3_hno);
        txt_wit_3_street=findViewById(R.id.txt_wit_3_street);
        txt_wit_3_vill=findViewById(R.id.txt_wit_3_vill);
        txt_wit_3_mandal=findViewById(R.id.txt_wit_3_mandal);
        txt_wit_3_district=findViewById(R.id.txt_wit_3_district);
        txt_wit_3_rel_name=findViewById(R.id.txt_wit_3_rel_name);

        txt_wit_1_aadhar=findViewById(R.id.txt_wit_1_aadhar);
        txt_wit_2_aadhar=findViewById(R.id.txt_wit_2_aadhar);
        txt_wit_3_aadhar=findViewById(R.id.txt_wit_3_aadhar);

        txt_rgo_district=findViewById(R.id.txt_rgo_dist);
        txt_rgo_sub_registrar=findViewById(R.id.txt_rgo_sro);
        txt_rgo_date_of_rgo=findViewById(R.id.txt_rgo_date_of_reg);

        btn_age_of_groom=findViewById(R.id.txt_groom_age);
        btn_age_of_bride=findViewById(R.id.txt_bride_age);

        txt_groom_religion=findViewById(R.id.txt_groom_religion);
        txt_bride_religion=findViewById(R.id.txt_bride_religion);

        btn_edit=findViewById(R.id.btn_edit);
        btn_submit=findViewById(R.id.btn_submit);

        img_wit1_AddressProof=findViewById(R.id.img_Witness1);
        img_wit2_AddressProof=findViewById(R.id.img_Witness2);
        img_wit3_AddressProof=findViewById(R.id.img_Witness3);
        img_groom_AgeProof=findViewById(R.id.img_groom_AgeProof);
        img_groom_AddressProof=findViewById(R.id.img_groom_AddressProof);
        img_bride_AgeProof=findViewById(R.id.img_bride_AgeProof);
        img_bride_AddressProof=findViewById(R.id.img_bride_AddressProof);
        img_marriage_invitation=findViewById(R.id.img_marriage_invitation);
        img_marriage_ceremony=findViewById(R.id.img_marriage_ceremony);

        txt_wit1_AddressProof=findViewById(R.id.txt_wit1_AddressProof);
        txt_wit2_AddressProof=findViewById(R.id.txt_wit2_AddressProof);
        txt_wit3_AddressProof=findViewById(R.id.txt_wit3_AddressProof);
        txt_groom_AgeProof=findViewById(R.id.txt_groom_AgeProof);
        txt_groom_AddressProof=findViewById(R.id.txt_groom_AddressProof);
        txt_bride_AgeProof=findViewById(R.id.txt_bride_AgeProof);
        txt_bride_AddressProof=findViewById(R.id.txt_bride_AddressProof);

        txt_groom_court_order_name=findViewById(R.id.txt_groom_court_order_name);
        txt_bride_court_order_name=findViewById(R.id.txt_bride_court_order_name);

        linear_groomDetails=findViewById(R.id.linear_groomDetails);
        linear_brideDetails=findViewById(R.id.linear_brideDetails);
        linear_witness1Details=findViewById(R.id.linear_witness1Details);
        linear_witness2Details=findViewById(R.id.linear_Witness2Details);
        linear_witness3Details=findViewById(R.id.linear_Witness3Details);
        linear_venueDetails=findViewById(R.id.linear_venueDetails);
        linear_registerDetails=findViewById(R.id.linear_registerDetails);
        linear_uploadDetails=findViewById(R.id.linear_uploadDetails);


        txt_groomDetails=findViewById(R.id.txt_groomDetails);
        txt_brideDetails=findViewById(R.id.txt_brideDetails);
        txt_witness1Details=findViewById(R.id.txt_witness1Details);
        txt_witness2Details=findViewById(R.id.txt_Witness2Details);
        txt_witness3Details=findViewById(R.id.txt_Witness3Details);
        txt_venueDetails=findViewById(R.id.txt_venueDetails);
        txt_registerDetails=findViewById(R.id.txt_registerDetails);
        txt_uploadDetails=findViewById(R.id.txt_uploadDetails);

        linear_groomDetails_expand=findViewById(R.id.linear_groomDetails_expand);
        linear_brideDetails_expand=findViewById(R.id.linear_brideDetails_expand);
        linear_witness1Details_expand=findViewById(R.id.linear_witness1Details_expand);
        linear_witness2Details_expand=findViewById(R.id.linear_Witness2Details_expand);
        linear_witness3Details_expand=findViewById(R.id.linear_Witness3Details_expand);
        linear_venueDetails_expand=findViewById(R.id.linear_venueDetails_expand);
        linear_registerDetails_expand=findViewById(R.id.linear_registerDetails_expand);
        linear_uploadDetails_expand=findViewById(R.id.linear_uploadDetails_expand);

        txt_bgLine_groom=findViewById(R.id.txt_bgLine_groom);
        txt_bgLine_bride=findViewById(R.id.txt_bgLine_bride);
        txt_bgLine_witness1=findViewById(R.id.txt_bgLine_witness1);
        txt_bgLine_witness2=findViewById(R.id.txt_bgLine_Witness2);
        txt_bgLine_witness3=findViewById(R.id.txt_bgLine_witness3);
        txt_bgLine_venue=findViewById(R.id.txt_bgLine_venue);
        txt_bgLine_register=findViewById(R.id.txt_bgLine_register);
        txt_bgLine_upload=findViewById(R.id.txt_bgLine_upload);
    }

    /**
     * Resets all eight sections to collapsed and un-highlighted. It hides each body, sets each
     * title to textColor, each header background to white and each divider line to viewbg. The
     * counters are left alone; each header's listener updates only its own.
     */
    private void settingViewsOnClick() {

        linear_groomDetails_expand.setVisibility(View.GONE);
        linear_brideDetails_expand.setVisibility(View.GONE);
        linear_witness1Details_expand.setVisibility(View.GONE);
        linear_witness2Details_expand.setVisibility(View.GONE);
        linear_witness3Details_expand.setVisibility(View.GONE);
        linear_venueDetails_expand.setVisibility(View.GONE);
        linear_registerDetails_expand.setVisibility(View.GONE);
        linear_uploadDetails_expand.setVisibility(View.GONE);


        txt_groomDetails.setTextColor(getResources().getColor(R.color.textColor));
        txt_brideDetails.setTextColor(getResources().getColor(R.color.textColor));
        txt_witness1Details.setTextColor(getResources().getColor(R.color.textColor));
        txt_witness2Details.setTextColor(getResources().getColor(R.color.textColor));
        txt_witness3Details.setTextColor(getResources().getColor(R.color.textColor));
        txt_venueDetails.setTextColor(getResources().getColor(R.color.textColor));
        txt_registerDetails.setTextColor(getResources().getColor(R.color.textColor));
        txt_uploadDetails.setTextColor(getResources().getColor(R.color.textColor));


        linear_groomDetails.setBackgroundColor(getResources().getColor(R.color.color_white));
        linear_brideDetails.setBackgroundColor(getResources().getColor(R.color.color_white));
        linear_witness1Details.setBackgroundColor(getResources().getColor(R.color.color_white));
        linear_witness2Details.setBackgroundColor(getResources().getColor(R.color.color_white));
        linear_witness3Details.setBackgroundColor(getResources().getColor(R.color.color_white));
        linear_venueDetails.setBackgroundColor(getResources().getColor(R.color.color_white));
        linear_registerDetails.setBackgroundColor(getResources().getColor(R.color.color_white));
        linear_uploadDetails.setBackgroundColor(getResources().getColor(R.color.color_white));

        txt_bgLine_groom.setBackgroundColor(getResources().getColor(R.color.viewbg));
        txt_bgLine_bride.setBackgroundColor(getResources().getColor(R.color.viewbg));
        txt_bgLine_witness1.setBackgroundColor(getResources().getColor(R.color.viewbg));
        txt_bgLine_witness2.setBackgroundColor(getResources().getColor(R.color.viewbg));
        txt_bgLine_witness3.setBackgroundColor(getResources().getColor(R.color.viewbg));
        txt_bgLine_venue.setBackgroundColor(getResources().getColor(R.color.viewbg));
        txt_bgLine_register.setBackgroundColor(getResources().getColor(R.color.viewbg));
        txt_bgLine_upload.setBackgroundColor(getResources().getColor(R.color.viewbg));

    }

    /**
     * Runs the submission in three steps. onPreExecute shows a blocking spinner. doInBackground
     * builds and posts the JSON and splits the reply into responseCode and transNO. onPostExecute
     * picks an alert or the receipt screen from those two values.
     */
    private class AsyncTask_HMR extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        /**
         * Reply body after the >>>> marker, or a marker value set in the catch: empty after a 404
         * or 500, and 999 otherwise.
         */
        private String transNO = "";
        /**
         * Filled from the JSON reply in onPostExecute. result is what gets stored as
         * application_number on success.
         */
        private String resultFromServer = "",statusCode="",statusMessage = "";
        /**
         * HTTP status parsed from the reply. It stays 0 if parsing never got that far.
         */
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(ConfirmDetails.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the user cannot dismiss the spinner while the request is running.
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            // Witness entries 0 to 2 are read by index, so three witness rows must have been
            // loaded.
            try {
                if(Utility.showFlags==1){
                    Log.i("witness==",""+ list_w_vill.get(0)+"/"+ list_w_mandal.get(0)+"/"+ list_w_dist.get(0));
                }


                // Keys starting with b carry bride values and keys starting with g carry groom
                // values. Numbered keys carry witness 1 to 3. Most names and addresses are
                // upper-cased, while dates, mobile numbers and image strings are sent as stored.
                JSONObject jsonValue = new JSONObject();
                jsonValue.put("bbeforename", bride_name_before.toUpperCase());
                jsonValue.put("baftername", bride_name_after.toUpperCase());
                jsonValue.put("breligion", bride_religion);
                jsonValue.put("breligioncastc", bride_caste.toUpperCase());
                jsonValue.put("bage", age_of_bride);

                jsonValue.put("baddress1", bride_permanent_address.toUpperCase());


                jsonValue.put("baddress4", bride_present_address.toUpperCase());

                jsonValue.put("bprofession", bride_profession.toUpperCase());

                jsonValue.put("bbirthdate", bride_dob);
                jsonValue.put("bmobileno", bride_mobile);
                jsonValue.put("baadharno", bride_aadhar);

                jsonValue.put("bfathername", bride_father.toUpperCase());

                jsonValue.put("bmothername", bride_mother.toUpperCase());

                jsonValue.put("bguardian", bride_guadian_name.toUpperCase());

                jsonValue.put("baddress3", bride_guadian_address.toUpperCase());

                // A bare ## means both name and address were empty, so an empty decree name is
                // sent. Otherwise only the part before ## is sent: "X##Y" sends X.
                if(bride_court_name.equalsIgnoreCase("##")){
                    jsonValue.put("bdecreename", "");
                }else {
                    jsonValue.put("bdecreename",bride_court_name.split("##")[0] );
                }
                jsonValue.put("bdecreedate", bride_date_of_decree);
                jsonValue.put("binfo", bride_period_of_decree.toUpperCase());
                jsonValue.put("bdivorcefile", bride_courtOrderPDF);

                // Only the first ##-separated part of each proof descriptor is sent, as the
                // document type. The Base64 image goes under its own key.
                jsonValue.put("typeofdoc3", bride_AgeProof.split("##")[0]);
                jsonValue.put("bageProofimage", img_bride_AgeProof_Str);

                jsonValue.put("typeofdoc4", bride_AddressProof.split("##")[0]);
                jsonValue.put("baddressProofimage", img_bride_AddressProof_Str);




                jsonValue.put("gname", groom_name.toUpperCase());


                jsonValue.put("greligioncastc", groom_caste.toUpperCase());


                jsonValue.put("gage", age_of_groom);


                jsonValue.put("gprofession", groom_profession.toUpperCase());


                jsonValue.put("gaddress1", groom_permanent_address.toUpperCase());


                jsonValue.put("gbirthdate", groom_dob);

                jsonValue.put("gmobileno", groom_mobile);

                jsonValue.put("gaadharno", groom_aadhar.toUpperCase());


                jsonValue.put("gfathername", groom_father.toUpperCase());
                jsonValue.put("gmothername", groom_mother.toUpperCase());


                jsonValue.put("gguardian", groom_guadian_name.toUpperCase());
                jsonValue.put("gaddress3", groom_guadian_address.toUpperCase());


                jsonValue.put("ginfo", groom_period_of_decree);


                jsonValue.put("gaddress4", groom_present_address.toUpperCase());

                // Same bare-## rule as for the bride's decree name.
                if(groom_court_name.equalsIgnoreCase("##")){
                    jsonValue.put("gdecreename", "");
                }else {
                    jsonValue.put("gdecreename", groom_court_name.split("##")[0]);
                }
                jsonValue.put("gdecreedate", groom_date_of_decree);

                jsonValue.put("greligion", groom_religion);
                jsonValue.put("gdivorcefile", groom_courtOrderPDF);
                jsonValue.put("gageProofimage", img_groom_AgeProof_Str);
                jsonValue.put("gaddressProofimage", img_groom_AddressProof_Str);



                // Document types for the groom's age and address proofs, taken from the first
                // descriptor part.
                jsonValue.put("typeofdoc1", groom_AgeProof.split("##")[0]);
                jsonValue.put("typeofdoc2", groom_AddressProof.split("##")[0]);

                // Witness 1 block. The village, mandal and district codes are sent empty and only
                // their names are filled.
                jsonValue.put("name1", list_w_name.get(0).toUpperCase());
                jsonValue.put("sdw1", list_w_relation.get(0).toUpperCase());

                jsonValue.put("relative1", list_w_rel_name.get(0).toUpperCase());

                jsonValue.put("house1", list_w_hno.get(0).toUpperCase());
                jsonValue.put("street1",  list_w_street.get(0).toUpperCase());
                jsonValue.put("villageCode1", "");
                jsonValue.put("villageName1",  list_w_vill.get(0).toUpperCase());
                jsonValue.put("mandalCode1", "");
                jsonValue.put("mandalName1",  list_w_mandal.get(0).toUpperCase());
                jsonValue.put("districtCode1", "");
                jsonValue.put("districtName1",  list_w_dist.get(0).toUpperCase());

                jsonValue.put("aadhar1",  list_w_aadhar.get(0));
                jsonValue.put("wittypeofdoc1",  wit1_AddressProof.split("##")[0]);
                jsonValue.put("witaddrfile1",  img_wit1_AddressProof_Str);

                // Witness 2 block, built exactly like witness 1 from index 1 of each list.
                jsonValue.put("name2", list_w_name.get(1).toUpperCase());
                jsonValue.put("sdw2", list_w_relation.get(1).toUpperCase());
                jsonValue.put("relative2", list_w_rel_name.get(1).toUpperCase());
                jsonValue.put("house2", list_w_hno.get(1).toUpperCase());
                jsonValue.put("street2",  list_w_street.get(1).toUpperCase());
                jsonValue.put("villageCode2", "");
                jsonValue.put("villageName2",  list_w_vill.get(1).toUpperCase());
                jsonValue.put("mandalCode2", "");
                jsonValue.put("mandalName2",  list_w_mandal.get(1).toUpperCase());
                jsonValue.put("districtCode2", "");
                jsonValue.put("districtName2",  list_w_dist.get(1).toUpperCase());
                jsonValue.put("aadhar2",  list_w_aadhar.get(1));
                jsonValue.put("wittypeofdoc2",  wit2_AddressProof.split("##")[0]);
                jsonValue.put("witaddrfile2",  img_wit2_AddressProof_Str);



                // Witness 3 block, built from index 2 of each list.
                jsonValue.put("name3", list_w_name.get(2).toUpperCase());
                jsonValue.put("sdw3", list_w_relation.get(2).toUpperCase());
                jsonValue.put("relative3", list_w_rel_name.get(2).toUpperCase());
                jsonValue.put("house3", list_w_hno.get(2).toUpperCase());
                jsonValue.put("street3",  list_w_street.get(2).toUpperCase());
                jsonValue.put("villageCode3", "");
                jsonValue.put("villageName3",  list_w_vill.get(2).toUpperCase());
                jsonValue.put("mandalCode3", "");
                jsonValue.put("mandalName3",  list_w_mandal.get(2).toUpperCase());
                jsonValue.put("districtCode3", "");
                jsonValue.put("districtName3",  list_w_dist.get(2).toUpperCase());
                jsonValue.put("aadhar3",  list_w_aadhar.get(2));
                jsonValue.put("wittypeofdoc3",  wit3_AddressProof.split("##")[0]);
                jsonValue.put("witaddrfile3",  img_wit3_AddressProof_Str);


                // Office code, office name and booked date, all from the other-details row.
                jsonValue.put("srocode", selected_SRO_CODE.toUpperCase());
                jsonValue.put("srname", rgo_sub_registrar.toUpperCase());
                jsonValue.put("slotbookdate", rgo_date_of_reg.toUpperCase());



                // Venue address is upper-cased. The marriage date is sent as stored.
                jsonValue.put("marriageaddress", address_of_marg.toUpperCase());
                jsonValue.put("marriagedate", date_of_marg);

                // The single Y or N computed in onCreate from the groom##bride pair.
                jsonValue.put("agealert", flag_age_alert);



                // Only the first ##-separated part of each marriage image string is sent.
                jsonValue.put("weddingimage",img_marriage_ceremony_Str.split("##")[0]);
                jsonValue.put("ceremonyimage",img_marriage_invitation_Str.split("##")[0]);

                // Login mobile number from the login-details row.
                jsonValue.put("hm_req",db_user_mobileno);

                String input = jsonValue.toString();
                if(Utility.showLogs==1){
                    Log.v("input====", input);
                }

                // response is "responseCode>>>>body"
                String result = Utility.webServiceDoinBackground(Utility.url_MarriageDetailsSubmit, "", input);
                // A reply of "200>>>>{...}" sets responseCode to 200 and transNO to the JSON text.
                // A reply without a numeric prefix or without >>>> throws and goes to the catch.
                responseCode = Integer.parseInt(result.split(">>>>")[0]);
                transNO = result.split(">>>>")[1];
                progressDialog.dismiss();

            } catch (Exception e) {
                // On any exception, the code already parsed decides the marker. A 404 or 500
                // leaves transNO empty; anything else, including 0 when parsing never ran, sets it
                // to 999, so onPostExecute shows the network alert.
                progressDialog.dismiss();
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO = "";
                } else {
                    transNO = "999";
                }
            }
            // Results reach onPostExecute through responseCode and transNO, not through this
            // return value.
            return null;
        }

        @Override
        protected void onPostExecute(String resultServer) {
            // Guarded so a dialog already dismissed in doInBackground is not dismissed again.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Checks run in this order. A 404 or 500 gives the technical alert, and transNO 999
            // gives the network alert. Otherwise the body is checked for an exception class name
            // and then parsed as JSON.
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(ConfirmDetails.this);
            } else {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(ConfirmDetails.this);
                } else {
                    try {
                        if(Utility.showFlags==1){
                            Log.i("response_register", transNO);
                        }
                        // The text before the first colon is compared with exception class names.
                        // For example, "java.net.SocketTimeoutException: timeout" gives the class
                        // name and maps to the network alert, while a file-not-found name maps to
                        // the technical alert.
                        String failMsg = transNO.split(":")[0];
                        if(Utility.showFlags==1){
                            Log.i("part1==", "" + failMsg);
                        }
                        if (failMsg.equalsIgnoreCase("java.io.FileNotFoundException")) {
                            Utility.getAlertMsg_Technical(ConfirmDetails.this);
                        } else if (failMsg.equalsIgnoreCase("java.net.ConnectException") || failMsg.equalsIgnoreCase("java.net.SocketTimeoutException")
                                || failMsg.equalsIgnoreCase("java.net.SocketException")) {
                            Utility.getAlertMsg_Network(ConfirmDetails.this);
                        } else {
                            try {
                                // A JSON reply must hold statusCode, statusMessage and result. If
                                // any is missing, getString throws JSONException, and the toast
                                // uses Utility.jsonExceptionMessage with whatever status code was
                                // read so far.
                                JSONObject json = new JSONObject(transNO);
                                if (json.length() > 0) {
                                    statusCode = json.getString("statusCode");
                                    statusMessage = json.getString("statusMessage");
                                    resultFromServer = json.getString("result");

                                    // Success needs statusCode 200 and statusMessage SUCCESS, in
                                    // any case. Then result is saved as application_number, along
                                    // with names, office and date, in ReceiptDetails; commit
                                    // writes synchronously before ReceiptActivity starts.
                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                        SharedPreferences sp = getSharedPreferences("ReceiptDetails", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("application_number", resultFromServer);
                                        editor.putString("bride_name", bride_name_after);
                                        editor.putString("groom_name", groom_name);
                                        editor.putString("sro_ofc", rgo_sub_registrar);
                                        editor.putString("dor", rgo_date_of_reg);
                                        editor.commit();
                                        startActivity(new Intent(getApplicationContext(), ReceiptActivity.class));
                                        finish();
                                    } else {
                                        // Any other status shows the server's result text in an
                                        // alert, and the user stays on this screen.
                                        Utility.get_AlertWithoutClass(ConfirmDetails.this, resultFromServer, true);
                                    }
                                }
                            } catch (JSONException j) {

                                Toast.makeText(ConfirmDetails.this.getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();

                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(ConfirmDetails.this.getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Builds the drop-down menu once from custom_menu. Close dismisses it, logout hands off to
     * Utility.callSignOutCustomAlert, and each other entry starts its screen and finishes this
     * one.
     */
    private void setPopUpWindow() {

        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = inflater.inflate(R.layout.custom_menu, null);
        LinearLayoutCompat linear_Close = popupView.findViewById(R.id.linear_Close);
        LinearLayoutCompat linear_home = popupView.findViewById(R.id.linear_home);
        TextView txt_logout = popupView.findViewById(R.id.txt_logout);
        TextView txt_menu_hmr = popupView.findViewById(R.id.txt_menu_hmr);
        TextView txt_menu_estamps = popupView.findViewById(R.id.txt_menu_estamps);
        TextView txt_menu_estampsDetails = popupView.findViewById(R.id.txt_menu_estampsDetails);
        TextView txt_menu_dashboard = popupView.findViewById(R.id.txt_menu_dashboard);

        linear_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mypopupWindow.dismiss();
            }
        });


        linear_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });


        txt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the logout text color before the sign-out prompt is shown.
                txt_logout.setTextColor(getResources().getColor(R.color.textColor));
                Utility.callSignOutCustomAlert(ConfirmDetails.this, Login.class);
            }
        });

        txt_menu_hmr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped entry is highlighted before navigating, giving visible feedback until
                // this activity finishes.
                txt_menu_hmr.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_hmr.setTextColor(getResources().getColor(R.color.color_white));
                startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
                finish();
            }
        });

        txt_menu_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_menu_dashboard.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_dashboard.setTextColor(getResources().getColor(R.color.color_white));
                startActivity(new Intent(getApplicationContext(), Dashboard.class));
                finish();
            }
        });

        txt_menu_estamps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_menu_estamps.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estamps.setTextColor(getResources().getColor(R.color.color_white));
                startActivity(new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class));
                finish();
            }
        });

        txt_menu_estampsDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_menu_estampsDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estampsDetails.setTextColor(getResources().getColor(R.color.color_white));
                startActivity(new Intent(getApplicationContext(), eChallanStatus.class));
                finish();
            }
        });


        int height = WindowManager.LayoutParams.MATCH_PARENT;
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;

        // Created focusable, so the popup takes key input while it is showing.
        mypopupWindow = new PopupWindow(popupView, width, height, true);
    }

    /**
     * The back key is routed to onBackPressed and consumed, so the key and the system back action
     * lead to the same place.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * super.onBackPressed finishes this activity. HinduMarriage is then started, so back leads
     * there instead of to whatever screen launched this one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), HinduMarriage.class);
        startActivity(intent);
        finish();
    }
    /**
     * A popup still showing when the activity is destroyed would leak its window, so it is
     * dismissed before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (mypopupWindow.isShowing()) {
            mypopupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The toolbar up arrow behaves like back: it opens HinduMarriage and finishes this activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent intent = new Intent(getApplicationContext(), HinduMarriage.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
