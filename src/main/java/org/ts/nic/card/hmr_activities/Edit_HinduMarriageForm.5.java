package org.ts.nic.card.hmr_activities;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

public class Edit_HinduMarriageForm extends AppCompatActivity {

    DataBase db;
    PopupWindow mypopupWindow;
    private ImageView img_number1, img_number2, img_number3, img_number4, img_number5, img_number6, img_number7, img_number8;
    private TextView txt_number1, txt_number2, txt_number3, txt_number4, txt_number5, txt_number6, txt_number7;
    private TextView txt_1, txt_2, txt_3, txt_4, txt_5, txt_6, txt_7, txt_8;
    private CardView card_groomDetails, card_brideDetails, card_witness1Details, card_witness2Details, card_witness3Details, card_venueDetails, card_rODetails, card_uploadDetails;
    private Button btn_dor;
    /**
     * A value of 1 marks a section as completed. Any other value draws that step as pending.
     */
    private int success_groom = 0, success_bride = 0, success_witness1 = 0, success_witness2 = 0, success_witness3 = 0, success_venue = 0, success_regofc = 0, successs_upload = 0;
    private String uploaded_court_order_PDF_groom = "", uploaded_court_order_PDF_name_groom = "";
    String reg_id_groom = "", name_groom = "", caste_groom = "", dob_groom = "", profession_groom = "", perm_address_groom = "",
            present_address_groom = "", groom_religion_groom = "", mobile_groom = "", aadhar_groom = "",
            father_name_groom = "", mother_name_groom = "", guardian_name_groom = "", guardian_address_groom = "",
            court_name_groom = "", court_address_groom = "", date_of_decree_groom = "",
            period_of_decree_groom = "", are_you_divorcee_groom = "";

    String isforSRO_flag = "", date_of_marg = "", rgo_date_of_reg = "", age_of_groom = "", age_of_bride = "";

    /**
     * Starts at "N" and becomes "Y" only when the user taps yes on an under-age dialog. ifProceed
     * runs after these are set.
     */
    String flag_bride_age = "N", flag_groom_age = "N";

    /**
     * Builds the side menu popup. Each navigation item starts its target screen and then finishes
     * this one, so this form does not stay on the back stack.
     */
    private void setPopUpWindow() {

        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.custom_menu, null);

        LinearLayoutCompat linear_Close = (LinearLayoutCompat) popupView.findViewById(R.id.linear_Close);
        LinearLayoutCompat linear_home = (LinearLayoutCompat) popupView.findViewById(R.id.linear_home);
        TextView txt_logout = (TextView) popupView.findViewById(R.id.txt_logout);
        TextView txt_menu_hmr = (TextView) popupView.findViewById(R.id.txt_menu_hmr);
        TextView txt_menu_estamps = (TextView) popupView.findViewById(R.id.txt_menu_estamps);
        TextView txt_menu_estampsDetails = (TextView) popupView.findViewById(R.id.txt_menu_estampsDetails);
        TextView txt_menu_dashboard = (TextView) popupView.findViewById(R.id.txt_menu_dashboard);


        linear_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mypopupWindow.dismiss();
            }
        });

        linear_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(in);
                finish();

            }
        });

        txt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_logout.setTextColor(getResources().getColor(R.color.textColor));
                // Sign-out and its confirmation are handled by Utility, with Login as the target
                // screen.
                Utility.callSignOutCustomAlert(Edit_HinduMarriageForm.this, Login.class);
            }
        });

        txt_menu_hmr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_menu_hmr.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_hmr.setTextColor(getResources().getColor(R.color.color_white));
                Intent in = new Intent(getApplicationContext(), HinduMarriage.class);
                startActivity(in);
                finish();
            }
        });

        txt_menu_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_menu_dashboard.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_dashboard.setTextColor(getResources().getColor(R.color.color_white));
                Intent in = new Intent(getApplicationContext(), Dashboard.class);
                startActivity(in);
                finish();
            }
        });
        txt_menu_estamps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_menu_estamps.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estamps.setTextColor(getResources().getColor(R.color.color_white));
                Intent in = new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
                startActivity(in);
                finish();
            }
        });
        txt_menu_estampsDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_menu_estampsDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estampsDetails.setTextColor(getResources().getColor(R.color.color_white));
                Intent in = new Intent(getApplicationContext(), eChallanStatus.class);
                startActivity(in);
                finish();
            }
        });


        // Full height and content width. It is focusable, so it takes key input and the back key
        // dismisses it.
        mypopupWindow = new PopupWindow(
                popupView,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                true);

    }


    /**
     * Hides every section card, then colours each step indicator from its success flag: green when
     * the flag is 1, grey otherwise.
     */
    private void settingViewsOnClick() {

        // All cards are hidden first so that the caller can show just the one section it wants.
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
        // Step 8 has no connector bar, so only its icon and label change.
        if (successs_upload == 1) {
            img_number8.setImageDrawable(getResources().getDrawable(R.drawable.green8));
            txt_8.setTextColor(getResources().getColor(R.color.Success3));
        } else {
            img_number8.setImageDrawable(getResources().getDrawable(R.drawable.gray8));
            txt_8.setTextColor(getResources().getColor(R.color.textColor));
        }
    }


    private void save_GroomDetails() {

        // Cleared before the insert, so repeated saves don't stack groom rows.
        db.deleteRecords_From_GroomDetails();

        // Only "Yes" and "No" are mapped. A value already stored as "Y" or "N" passes through
        // unchanged, so saving twice gives the same result.
        if (are_you_divorcee_groom.equalsIgnoreCase("Yes")) {
            are_you_divorcee_groom = "Y";
        } else if (are_you_divorcee_groom.equalsIgnoreCase("No")) {
            are_you_divorcee_groom = "N";
        }

        if (period_of_decree_groom.equalsIgnoreCase("Yes")) {
            period_of_decree_groom = "Y";
        } else if (period_of_decree_groom.equalsIgnoreCase("No")) {
            period_of_decree_groom = "N";
        }

        // Court name and address are stored in one column joined by "##". For example, "City
        // Court" and "Main Rd" become "City Court##Main Rd", so anything reading it back must
        // split on "##".
        db.insert_into_Groom_Details(reg_id_groom, name_groom.trim(), caste_groom.trim(), dob_groom.trim(),
                profession_groom.trim(), perm_address_groom.trim(), present_address_groom.trim(), mobile_groom.trim(),
                aadhar_groom.trim(), father_name_groom.trim(), mother_name_groom.trim(), guardian_name_groom.trim(),
                guardian_address_groom.trim(), court_name_groom + "##" + court_address_groom.trim(), date_of_decree_groom.trim(),
                period_of_decree_groom.trim(), groom_religion_groom.trim(), uploaded_court_order_PDF_groom.trim(),
                uploaded_court_order_PDF_name_groom.trim(), are_you_divorcee_groom.trim());

        // The registration id of the groom being saved is kept under the "Reg_ID" preferences file
        // with key "reg_id".
        SharedPreferences sharedPreferences = getSharedPreferences("Reg_ID", Context.MODE_PRIVATE);
        //Creating editor to store values to shared preferences
        SharedPreferences.Editor editor = sharedPreferences.edit();
        //Adding values to editor
        editor.putString("reg_id", reg_id_groom);

        // commit writes synchronously, so reg_id is stored before this method returns and later
        // screens can read it straight away.
        editor.commit();


    }


    private void save_otherDetails() {

        try {
            // The registration date is read from the button only when the flag is exactly "1".
            // Otherwise rgo_date_of_reg keeps whatever value the field already holds.
            if (isforSRO_flag.equalsIgnoreCase("1")) {
                rgo_date_of_reg = btn_dor.getText().toString().trim();
                // Logging happens only when Utility.showLogs is 1.
                if (Utility.showLogs == 1)
                    Log.i("rgo_date_of_reg=====", rgo_date_of_reg);

            }

            // The pattern is dd/MM/yyyy, for example "05/03/2021". SimpleDateFormat is lenient by
            // default, so "31/02/2021" parses as 3 March rather than failing.
            SimpleDateFormat sdformat = new SimpleDateFormat("dd/MM/yyyy");

            Date d1 = null;
            Date d2 = null;

            try {
                d1 = sdformat.parse(date_of_marg);
                d2 = sdformat.parse(rgo_date_of_reg);

                long difference_In_Time
                        = Utility.printDifference(d1, d2);

                // A negative result from Utility.printDifference stops the save with an alert, so
                // nothing after this point runs. An empty or unparsable date throws ParseException
                // instead, and the save continues unchecked.
                if (difference_In_Time < 0) {

                    Utility.getAlertMsg_not_avail(this, "Date of solemnization of marriage should be previous to Date for registration");
                    return;

                }

            } catch (ParseException e) {
                // unparsable dates skip the date order check
            }


            // Both age strings go through Integer.parseInt, so a non-numeric value such as "abc"
            // or "20 " throws NumberFormatException. The outer catch then shows the generic toast
            // and ifProceed never runs. An empty string skips that party's check entirely.
            if (age_of_bride.length() != 0 && age_of_groom.length() != 0 &&
                    (Integer.parseInt(age_of_bride) < 18 && Integer.parseInt(age_of_groom) < 21)) {
                final Dialog dialog11 = new Dialog(Edit_HinduMarriageForm.this);
                dialog11.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog11.setContentView(R.layout.age_alert);
                // The dialog can't be cancelled, so the user must pick yes or no. No abandons the
                // form.
                dialog11.setCancelable(false);
                Button btn_yes = (Button) dialog11.findViewById(R.id.btn_yes);
                TextView txt_title = (TextView) dialog11.findViewById(R.id.txt_title);
                TextView txt_msg = (TextView) dialog11.findViewById(R.id.txt_msg);
                txt_title.setText("Bridegroom & Bride Age Alert");
                txt_msg.setText("Bridegroom Age is below 21 & Bride Age is below 18. Do you still wish to continue?");
                Button btn_no = (Button) dialog11.findViewById(R.id.btn_no);

                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both flags are set before ifProceed, because the combined dialog covers
                        // both parties at once.
                        flag_bride_age = "Y";
                        flag_groom_age = "Y";

                        dialog11.cancel();

                        ifProceed();//----bride & groom

                    }
                });

                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining goes back to MainActivity and finishes this screen, so nothing
                        // reaches ifProceed.
                        dialog11.cancel();
                        Intent in = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(in);
                        finish();
                    }
                });
                dialog11.show();

            } else if (age_of_groom.length() != 0 && Integer.parseInt(age_of_groom) < 21) {
                final Dialog dialog11 = new Dialog(Edit_HinduMarriageForm.this);
                dialog11.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog11.setContentView(R.layout.age_alert);
                dialog11.setCancelable(false);
                Button btn_yes = (Button) dialog11.findViewById(R.id.btn_yes);
                TextView txt_title = (TextView) dialog11.findViewById(R.id.txt_title);
                TextView txt_msg = (TextView) dialog11.findViewById(R.id.txt_msg);
                txt_title.setText("Bridegroom Age Alert");

                txt_msg.setText("Bridegroom Age is below 21. Do you still wish to continue?");

                Button btn_no = (Button) dialog11.findViewById(R.id.btn_no);

                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flag_groom_age = "Y";

                        dialog11.cancel();

                        ifProceed();//----groom

                    }
                });

                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog11.cancel();
                        Intent in = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(in);
                        finish();
                    }
                });
                dialog11.show();

            } else if (age_of_bride.length() != 0 && Integer.parseInt(age_of_bride) < 18) {
                final Dialog dialog11 = new Dialog(Edit_HinduMarriageForm.this);
                dialog11.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog11.setContentView(R.layout.age_alert);
                dialog11.setCancelable(false);
                Button btn_yes = (Button) dialog11.findViewById(R.id.btn_yes);
                TextView txt_title = (TextView) dialog11.findViewById(R.id.txt_title);
                TextView txt_msg = (TextView) dialog11.findViewById(R.id.txt_msg);
                txt_title.setText("Bride Age Alert");
                txt_msg.setText("Bride Age is below 18. Do you still wish to continue?");
                Button btn_no = (Button) dialog11.findViewById(R.id.btn_no);

                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flag_bride_age = "Y";

                        dialog11.cancel();

                        ifProceed();//----bride

                    }
                });

                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog11.cancel();
                        Intent in = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(in);
                        finish();
                    }
                });
                dialog11.show();
            } else {
                // No age string is under its threshold, or both are empty, so the form proceeds
                // without asking.
                ifProceed();

                // Logging here is gated on Utility.showFlags rather than showLogs.
                if (Utility.showFlags == 1)
                    Log.i("proceed==1==", age_of_groom + "/" + age_of_bride);
            }

        } catch (Exception e) {
            if (Utility.showFlags == 1)
                Log.i("exception", "" + e);

            Toast.makeText(getApplicationContext(), "Something went wrong.", Toast.LENGTH_SHORT).show();
        }

    }

}
