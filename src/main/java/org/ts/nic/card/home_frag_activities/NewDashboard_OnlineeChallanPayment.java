/*
 * Lists the e-challan payment options and opens the screen for whichever one is tapped. onCreate
 * first binds the views and builds the popup menu through initViews. It then reads a JSON array of
 * menu codes from the "MenuList" preferences and makes visible only the rows whose codes appear.
 * Each row and popup entry recolours itself, starts its target activity and finishes this one. The
 * popup built in setPopUpWindow is shared by the txt_menu click handler and onDestroy. Back and
 * the toolbar home button both return to MainActivity.
 */
package org.ts.nic.card.home_frag_activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ts.nic.card.R;
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.echallans.ConsolidatedStampDuty;
import org.ts.nic.card.echallans.DocumnetRegistration;
import org.ts.nic.card.echallans.FrankingService;
import org.ts.nic.card.echallans.NonRegistration;
import org.ts.nic.card.echallans.StampVendor;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.hmr_dashboard.HinduMarriage;
import org.ts.nic.card.utilities.Utility;

public class NewDashboard_OnlineeChallanPayment extends AppCompatActivity {
    /**
     * These rows are only ever made visible by the code here. Their starting visibility comes from
     * the layout.
     */
    LinearLayoutCompat linear_public_doc, linear_public_nonreg, linear_public_frank,
            linear_public_nala, linear_insurance_consolidated, linear_stamp_stamp,
            linear_stamp_frankmachine;

    Toolbar mToolbar;
    TextView toolbar_title, txt_menu;

    /**
     * Built once in setPopUpWindow. It must exist before txt_menu is tapped or onDestroy runs.
     */
    PopupWindow mypopupWindow;

    List<String> menulist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_echallan_dsb2);

        // Must run first: it assigns the row fields and the popup that the code below
        // dereferences.
        initViews();
        SharedPreferences sharedPreferences = getSharedPreferences("MenuList", MODE_PRIVATE);

        // If the "menu" key is absent, no row visibility is changed.
        if (sharedPreferences.contains("menu")) {
            String menu = sharedPreferences.getString("menu", null);
            if (Utility.showFlags == 1) Log.i("menu======", "" + menu);

            // Gson turns the stored JSON array into strings. For example, ["2.1","2.4"] shows only
            // the document registration and consolidated stamp duty rows.
            String[] menuItems = new Gson().fromJson(menu, String[].class);
            menulist = Arrays.asList(menuItems);
            // Copies the fixed-size list from Arrays.asList into a resizable ArrayList.
            menulist = new ArrayList<String>(menulist);

            // Codes 2.1 to 2.6 map one-to-one to the six rows below, in this order.
            if (menulist.contains("2.1")) {
                linear_public_doc.setVisibility(View.VISIBLE);
            }
            if (menulist.contains("2.2")) {
                linear_public_nonreg.setVisibility(View.VISIBLE);
            }
            if (menulist.contains("2.3")) {
                linear_public_frank.setVisibility(View.VISIBLE);
            }
            if (menulist.contains("2.4")) {
                linear_insurance_consolidated.setVisibility(View.VISIBLE);
            }
            if (menulist.contains("2.5")) {
                linear_stamp_stamp.setVisibility(View.VISIBLE);
            }
            if (menulist.contains("2.6")) {
                linear_stamp_frankmachine.setVisibility(View.VISIBLE);
            }
        }

        // Each row greys its background, opens its screen and finishes this activity, so back from
        // the target does not return here.
        linear_public_doc.setOnClickListener(view -> {
            linear_public_doc.setBackgroundColor(getResources().getColor(R.color.grey2));
            startActivity(new Intent(getApplicationContext(), DocumnetRegistration.class));
            finish();
        });
        linear_public_nonreg.setOnClickListener(view -> {
            linear_public_nonreg.setBackgroundColor(getResources().getColor(R.color.grey2));
            startActivity(new Intent(getApplicationContext(), NonRegistration.class));
            finish();
        });
        linear_public_frank.setOnClickListener(view -> {
            linear_public_frank.setBackgroundColor(getResources().getColor(R.color.grey2));
            startActivity(new Intent(getApplicationContext(), FrankingService.class));
            finish();
        });
        linear_insurance_consolidated.setOnClickListener(view -> {
            linear_insurance_consolidated.setBackgroundColor(getResources().getColor(R.color.grey2));
            startActivity(new Intent(getApplicationContext(), ConsolidatedStampDuty.class));
            finish();
        });
        linear_stamp_stamp.setOnClickListener(view -> {
            linear_stamp_stamp.setBackgroundColor(getResources().getColor(R.color.grey2));
            startActivity(new Intent(getApplicationContext(), StampVendor.class));
            finish();
        });
        // This row opens the same FrankingService screen as the code 2.3 row.
        linear_stamp_frankmachine.setOnClickListener(view -> {
            linear_stamp_frankmachine.setBackgroundColor(getResources().getColor(R.color.grey2));
            startActivity(new Intent(getApplicationContext(), FrankingService.class));
            finish();
        });
    }

    /**
     * Looks up the views, sets up the toolbar and builds the popup before any listener that uses
     * it.
     */
    private void initViews() {
        txt_menu = findViewById(R.id.txt_menu);

        linear_public_doc = findViewById(R.id.linear_public_doc);
        linear_public_nonreg = findViewById(R.id.linear_public_nonreg);

        linear_public_frank = findViewById(R.id.linear_public_frank);
        linear_public_nala = findViewById(R.id.linear_public_nala);

        linear_insurance_consolidated = findViewById(R.id.linear_insurance_consolidated);

        linear_stamp_stamp = findViewById(R.id.linear_stamp_stamp);
        linear_stamp_frankmachine = findViewById(R.id.linear_stamp_frankmachine);

        mToolbar = findViewById(R.id.toolbar);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.hmr_online_epay));

        // Called before the txt_menu listener is attached, so mypopupWindow is non-null by the
        // time the menu can be tapped.
        setPopUpWindow();
        txt_menu.setOnClickListener(view -> {
            // Anchors the popup below the menu text, shifted 153 px left. Width and height are set
            // again after it is shown.
            mypopupWindow.showAsDropDown(view, -153, 0);
            mypopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mypopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to onBackPressed. Every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, then MainActivity is started explicitly.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a popup still on screen before the window goes away. This relies on
        // setPopUpWindow having run in onCreate.
        if (mypopupWindow.isShowing()) {
            mypopupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Inflates custom_menu with no parent and wires each entry before wrapping the view in the
     * PopupWindow at the end.
     */
    private void setPopUpWindow() {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.custom_menu, null);

        LinearLayoutCompat linear_Close = popupView.findViewById(R.id.linear_Close);
        LinearLayoutCompat linear_home = popupView.findViewById(R.id.linear_home);
        TextView txt_logout = popupView.findViewById(R.id.txt_logout);
        TextView txt_menu_hmr = popupView.findViewById(R.id.txt_menu_hmr);
        TextView txt_menu_estamps = popupView.findViewById(R.id.txt_menu_estamps);
        TextView txt_menu_estampsDetails = popupView.findViewById(R.id.txt_menu_estampsDetails);
        TextView txt_menu_dashboard = popupView.findViewById(R.id.txt_menu_dashboard);

        // Close only hides the popup and keeps this screen.
        linear_Close.setOnClickListener(v -> mypopupWindow.dismiss());

        // Home opens MainActivity and finishes this screen without dismissing the popup first.
        linear_home.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        });

        txt_logout.setOnClickListener(v -> {
            // Changes the text colour, then hands Login.class to Utility.callSignOutCustomAlert.
            txt_logout.setTextColor(getResources().getColor(R.color.textColor));
            Utility.callSignOutCustomAlert(NewDashboard_OnlineeChallanPayment.this, Login.class);
        });

        // Each navigation entry is highlighted with the primary6 background and white text before
        // its activity starts.
        txt_menu_hmr.setOnClickListener(v -> {
            txt_menu_hmr.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_hmr.setTextColor(getResources().getColor(R.color.color_white));
            startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
            finish();
        });

        txt_menu_dashboard.setOnClickListener(v -> {
            txt_menu_dashboard.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_dashboard.setTextColor(getResources().getColor(R.color.color_white));
            startActivity(new Intent(getApplicationContext(), Dashboard.class));
            finish();
        });

        txt_menu_estamps.setOnClickListener(v -> {
            txt_menu_estamps.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_estamps.setTextColor(getResources().getColor(R.color.color_white));
            // Restarts this same screen, so onCreate reads the menu preferences again.
            startActivity(new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class));
            finish();
        });
        txt_menu_estampsDetails.setOnClickListener(v -> {
            txt_menu_estampsDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_estampsDetails.setTextColor(getResources().getColor(R.color.color_white));
            startActivity(new Intent(getApplicationContext(), eChallanStatus.class));
            finish();
        });

        // The fourth argument makes the popup focusable, so it takes input focus while shown.
        mypopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like back: it opens MainActivity and finishes this screen.
        // Other items return false.
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
                return true;
        }
        return false;
    }
}
