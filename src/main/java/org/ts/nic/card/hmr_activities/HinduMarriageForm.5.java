package org.ts.nic.card.hmr_activities;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.ts.nic.card.R;
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.hmr_dashboard.HinduMarriage;
import org.ts.nic.card.home_frag_activities.Dashboard;
import org.ts.nic.card.home_frag_activities.NewDashboard_OnlineeChallanPayment;
import org.ts.nic.card.home_frag_activities.eChallanStatus;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.Utility;

public class HinduMarriageForm extends AppCompatActivity {


    DataBase db;

    private TextView txt_1, txt_2, txt_3, txt_4, txt_5, txt_6, txt_7, txt_8;
    private ImageView img_number1, img_number2, img_number3, img_number4, img_number5, img_number6, img_number7, img_number8;
    private TextView txt_number1, txt_number2, txt_number3, txt_number4, txt_number5, txt_number6, txt_number7;
    /**
     * Step flags read by settingViewsOnClick: 1 means done, anything else shows the step as
     * pending; they start at 0.
     */
    private int success_groom = 0, success_bride = 0, success_witness1 = 0, success_witness2 = 0, success_witness3 = 0,
            success_venue = 0, success_regofc = 0, successs_upload = 0;
    private CardView card_groomDetails, card_brideDetails, card_witness1Details, card_witness2Details, card_witness3Details,
            card_venueDetails, card_rODetails, card_uploadDetails;
    private Button btn_dor;
    PopupWindow mypopupWindow;
    private void setPopUpWindow() {
        LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService((Context.LAYOUT_INFLATER_SERVICE));
        // Inflated without a parent, so the root's layout params are ignored and the size comes
        // from the PopupWindow constructor.
        View customView = inflater.inflate(R.layout.custom_menu, null);
        LinearLayoutCompat ll_back = customView.findViewById(R.id.linear_Close);
        LinearLayoutCompat ll_home = customView.findViewById(R.id.linear_home);
        TextView txt_dashboard = customView.findViewById(R.id.txt_menu_dashboard);
        TextView txt_hmr = customView.findViewById(R.id.txt_menu_hmr);
        TextView txt_dairyEntry = customView.findViewById(R.id.txt_menu_estamps);
        TextView txt_castSurvey = customView.findViewById(R.id.txt_menu_estampsDetails);
        TextView txt_logout = customView.findViewById(R.id.txt_logout);
        // The lambda reads mypopupWindow only when clicked, so the window may be created at the
        // end of this method.
        ll_back.setOnClickListener(view -> mypopupWindow.dismiss());
        ll_home.setOnClickListener(view -> {
            // Each menu target is started and this activity finished, so Back does not return to a
            // half-filled form.
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
            finish();
        });

        txt_logout.setOnClickListener(view ->{
            txt_logout.setTextColor(getResources().getColor(R.color.textColor));
            // Logout is handed to the shared alert; this activity is not finished here.
            Utility.callSignOutCustomAlert(HinduMarriageForm.this, Login.class);
        });

        txt_hmr.setOnClickListener(view -> {
            txt_hmr.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_hmr.setTextColor(getResources().getColor(R.color.color_white));
            Intent i = new Intent(getApplicationContext(), HinduMarriage.class);
            startActivity(i);
            finish();
        });

        txt_dashboard.setOnClickListener(view -> {
            txt_dashboard.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_dashboard.setTextColor(getResources().getColor(R.color.color_white));
            Intent i = new Intent(getApplicationContext(), Dashboard.class);
            startActivity(i);
            finish();
        });


        txt_dairyEntry.setOnClickListener(view -> {

            txt_dairyEntry.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_dairyEntry.setTextColor(getResources().getColor(R.color.color_white));
            Intent i = new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
            startActivity(i);
            finish();
        });

        txt_castSurvey.setOnClickListener(view -> {
            txt_castSurvey.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_castSurvey.setTextColor(getResources().getColor(R.color.color_white));
            Intent i = new Intent(getApplicationContext(), eChallanStatus.class);
            startActivity(i);
            finish();
        });

        //instantiate popup window
        mypopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

    }



    /**
     * All step cards are collapsed first, then each step's marker is green when its flag is
     * exactly 1 and grey for any other value.
     */
    private void settingViewsOnClick() {
        card_groomDetails.setVisibility(View.GONE);
        card_brideDetails.setVisibility(View.GONE);
        card_witness1Details.setVisibility(View.GONE);
        card_witness2Details.setVisibility(View.GONE);
        card_witness3Details.setVisibility(View.GONE);
        card_venueDetails.setVisibility(View.GONE);
        card_rODetails.setVisibility(View.GONE);
        card_uploadDetails.setVisibility(View.GONE);
        if (success_groom == 1) {
            img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number11));
            txt_number1.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_1.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number1.setImageDrawable(getResources().getDrawable(R.drawable.number01));
            txt_number1.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_1.setTextColor(getResources().getColor(R.color.textColor));
        }

        if (success_bride == 1) {
            img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number12));
            txt_number2.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_2.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number2.setImageDrawable(getResources().getDrawable(R.drawable.number02));
            txt_number2.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_2.setTextColor(getResources().getColor(R.color.textColor));
        }

        if (success_witness1 == 1) {
            img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number13));
            txt_number3.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_3.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number3.setImageDrawable(getResources().getDrawable(R.drawable.number03));
            txt_number3.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_3.setTextColor(getResources().getColor(R.color.textColor));
        }

        if (success_witness2 == 1) {
            img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number14));
            txt_number4.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_4.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number4.setImageDrawable(getResources().getDrawable(R.drawable.number04));
            txt_number4.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_4.setTextColor(getResources().getColor(R.color.textColor));
        }

        if (success_witness3 == 1) {
            img_number5.setImageDrawable(getResources().getDrawable(R.drawable.green5));
            txt_number5.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_5.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number5.setImageDrawable(getResources().getDrawable(R.drawable.gray5));
            txt_number5.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_5.setTextColor(getResources().getColor(R.color.textColor));
        }

        if (success_venue == 1) {
            img_number6.setImageDrawable(getResources().getDrawable(R.drawable.green6));
            txt_number6.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_6.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number6.setImageDrawable(getResources().getDrawable(R.drawable.gray6));
            txt_number6.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_6.setTextColor(getResources().getColor(R.color.textColor));
        }

        if (success_regofc == 1) {
            img_number7.setImageDrawable(getResources().getDrawable(R.drawable.green7));
            txt_number7.setBackgroundColor(getResources().getColor(R.color.Success3));
            txt_7.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number7.setImageDrawable(getResources().getDrawable(R.drawable.gray7));
            txt_number7.setBackgroundColor(getResources().getColor(R.color.new_grey));
            txt_7.setTextColor(getResources().getColor(R.color.textColor));
        }

        // There is no txt_number8, so step 8 only changes its icon and label.
        if (successs_upload == 1) {
            img_number8.setImageDrawable(getResources().getDrawable(R.drawable.green8));
            txt_8.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number8.setImageDrawable(getResources().getDrawable(R.drawable.gray8));
            txt_8.setTextColor(getResources().getColor(R.color.textColor));
        }

    }

    private void save_GroomDetails() {
        // The hint text is stored as empty so the placeholder never reaches the database as a
        // date.
        if (date_of_decree_groom.equalsIgnoreCase("DD-MM-YYYY"))
            date_of_decree_groom = "";
        // Court name and address share one field joined by "##", e.g. "Court A##Main Road"; only
        // the address part is trimmed. Each trimmed field must be non-null here.
        db.insert_into_Groom_Details(reg_id_groom, name_groom.trim(), caste_groom.trim(), dob_groom.trim(),
                profession_groom.trim(), perm_address_groom.trim(), present_address_groom.trim(), mobile_groom.trim(),
                aadhar_groom.trim(), father_name_groom.trim(), mother_name_groom.trim(), guardian_name_groom.trim(),
                guardian_address_groom.trim(), court_name_groom + "##" + court_address_groom.trim(), date_of_decree_groom.trim(),
                period_of_decree_groom.trim(), groom_religion_groom.trim(), uploaded_court_order_PDF_groom.trim(),
                uploaded_court_order_PDF_name_groom.trim(), are_you_divorcee_groom.trim());
        // The registration id is kept in the "Reg_ID" preferences; commit writes synchronously, so
        // a screen started right after can read it.
        SharedPreferences.Editor editor = getSharedPreferences("Reg_ID", MODE_PRIVATE).edit();
        editor.putString("reg_id", reg_id_groom);
        editor.commit();
    }

    String reg_id_groom = "", name_groom = "", caste_groom = "", dob_groom = "", profession_groom = "", perm_address_groom = "", present_address_groom = "", groom_religion_groom = "",
            mobile_groom = "", aadhar_groom = "", father_name_groom = "", mother_name_groom = "", guardian_name_groom = "", guardian_address_groom = "", court_name_groom = "", court_address_groom = "",
            date_of_decree_groom = "", period_of_decree_groom = "", are_you_divorcee_groom = "", isforSRO_flag = "", date_of_marg = "", rgo_date_of_reg = "", age_of_groom = "", age_of_bride = "",
            flag_bride_age = "N", flag_groom_age = "N";
    private String uploaded_court_order_PDF_groom = "", uploaded_court_order_PDF_name_groom = "";

    private void save_otherDetails() {
        try {
            // Only when the flag is "1" is the registration date taken from the button; otherwise
            // the value already held in rgo_date_of_reg is compared.
            if (isforSRO_flag.equalsIgnoreCase("1")) {
                rgo_date_of_reg = btn_dor.getText().toString().trim();
                // Logging happens only when Utility.showLogs is 1.
                if (Utility.showLogs == 1) {
                    Log.i("rgo_date_of_reg=====", rgo_date_of_reg);

                }
            }



            // Both dates must follow this pattern, e.g. "05/03/2021".
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd/MM/yyyy");
            Date d1 = null;
            Date d2 = null;

            try {
                d1 = sdf.parse(date_of_marg);
                d2 = sdf.parse(rgo_date_of_reg);

                long difference_In_Time = Utility.printDifference(d1, d2);

                // A negative difference stops here with an alert, before any age dialog, so
                // ifProceed is not called.
                if (difference_In_Time < 0) {

                    Utility.getAlertMsg_not_avail(HinduMarriageForm.this, "Date of solemnization of marriage should be previous to Date for registration");
                    return;
                }
            } catch (ParseException e1) {
            }

            // The both-under-age test must come before the single-party branches; otherwise a
            // groom under 21 would match the next branch and the bride flag would never become
            // "Y". An empty age skips the test for that party, and a non-numeric one throws into
            // the outer catch.
            if ((age_of_bride.length() != 0 && age_of_groom.length() != 0) && Integer.parseInt(age_of_bride) < 18 && Integer.parseInt(age_of_groom) < 21) {
                // custom dialog
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.age_alert);
                // Not cancelable, so the user must press Yes or No; back or an outside touch
                // cannot close it.
                dialog.setCancelable(false);

                Button dialogButton = dialog.findViewById(R.id.btn_yes);

                TextView txt_title = dialog.findViewById(R.id.txt_title);
                TextView txt_msg = dialog.findViewById(R.id.txt_msg);

                txt_title.setText("Bridegroom & Bride Age Alert");
                txt_msg.setText("Bridegroom Age is below 21 & Bride Age is below 18. Do you still wish to continue?");


                Button btn_no = dialog.findViewById(R.id.btn_no);

                dialogButton.setOnClickListener(view -> {

                    // The flags start as "N" and become "Y" only on confirmation, and ifProceed
                    // runs after they are set.
                    flag_bride_age = "Y";
                    flag_groom_age = "Y";
                    dialog.cancel();
                    ifProceed();


                });
                // No leaves the form: it opens MainActivity and finishes this activity without
                // calling ifProceed.
                btn_no.setOnClickListener(view -> {
                    dialog.cancel();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();


                });


                dialog.show();

            } else if (age_of_groom.length() != 0 && Integer.parseInt(age_of_groom) < 21) {
                // custom dialog
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.age_alert);
                dialog.setCancelable(false);

                Button dialogButton = (Button) dialog.findViewById(R.id.btn_yes);

                TextView txt_title = dialog.findViewById(R.id.txt_title);
                TextView txt_msg = dialog.findViewById(R.id.txt_msg);

                txt_title.setText("Bridegroom Age Alert");
                txt_msg.setText("Bridegroom Age is below 21. Do you still wish to continue?");


                Button btn_no = dialog.findViewById(R.id.btn_no);

                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        flag_groom_age = "Y";
                        dialog.cancel();
                        ifProceed();


                    }
                });
                btn_no.setOnClickListener(view -> {
                    dialog.cancel();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();


                });
                dialog.show();


            } else if (age_of_bride.length() != 0 && Integer.parseInt(age_of_bride) < 18) {
                // custom dialog
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.age_alert);
                dialog.setCancelable(false);

                Button dialogButton = dialog.findViewById(R.id.btn_yes);

                TextView txt_title = dialog.findViewById(R.id.txt_title);
                TextView txt_msg = dialog.findViewById(R.id.txt_msg);

                txt_title.setText("Bride Age Alert");
                txt_msg.setText("Bride Age is below 18. Do you still wish to continue?");


                Button btn_no = dialog.findViewById(R.id.btn_no);

                dialogButton.setOnClickListener(view -> {

                    flag_bride_age = "Y";
                    dialog.cancel();
                    ifProceed();


                });
                btn_no.setOnClickListener(view -> {
                    dialog.cancel();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();


                });
                dialog.show();


            } else {
                ifProceed();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Something went wrong..Please check your deatils.", Toast.LENGTH_SHORT).show();
        }
    }

}
