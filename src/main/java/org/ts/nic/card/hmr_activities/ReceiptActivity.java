/*
 * Shows a marriage-registration receipt whose five values are read from the private
 * "ReceiptDetails" preferences in onCreate. onCreate also builds a single PopupWindow menu through
 * setPopUpWindow and opens it when txt_menu is tapped. Each menu entry either dismisses the popup
 * or starts another screen and finishes this one. Back, the hardware back key and the toolbar up
 * arrow all lead to HinduMarriage. onDestroy needs setPopUpWindow to have run in onCreate, since
 * mypopupWindow is assigned only there.
 */
package org.ts.nic.card.hmr_activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import org.ts.nic.card.R;
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.hmr_dashboard.HinduMarriage;
import org.ts.nic.card.home_frag_activities.Dashboard;
import org.ts.nic.card.home_frag_activities.NewDashboard_OnlineeChallanPayment;
import org.ts.nic.card.home_frag_activities.eChallanStatus;
import org.ts.nic.card.utilities.Utility;

public class ReceiptActivity extends AppCompatActivity {

    /**
     * Built once by setPopUpWindow, shown by the txt_menu click, and dismissed in onDestroy if it
     * is still showing.
     */
    PopupWindow mypopupWindow;
    private TextView toolbar_title, txt_menu,txt_application_number, txt_bride_name,txt_groom_name,txt_sroofc,txt_date_of_reg;
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_receipt);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Shows the up arrow, whose taps arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.hmr_title));
        txt_menu = findViewById(R.id.txt_menu);
        txt_application_number = findViewById(R.id.txt_application_number);
        txt_bride_name = findViewById(R.id.txt_bride_name);
        txt_groom_name = findViewById(R.id.txt_groom_name);
        txt_sroofc = findViewById(R.id.txt_sroofc);
        txt_date_of_reg = findViewById(R.id.txt_date_of_reg);

        // Each value falls back to an empty string when its key is absent, so a missing entry
        // leaves that field blank instead of failing.
        txt_application_number.setText(getSharedPreferences("ReceiptDetails", Context.MODE_PRIVATE).getString("application_number", ""));
        txt_bride_name.setText(getSharedPreferences("ReceiptDetails", Context.MODE_PRIVATE).getString("bride_name", ""));
        txt_groom_name.setText(getSharedPreferences("ReceiptDetails", Context.MODE_PRIVATE).getString("groom_name", ""));
        txt_sroofc.setText(getSharedPreferences("ReceiptDetails", Context.MODE_PRIVATE).getString("sro_ofc", ""));
        txt_date_of_reg.setText(getSharedPreferences("ReceiptDetails", Context.MODE_PRIVATE).getString("dor", ""));

        // Must run before the click listener below can fire and before onDestroy, because both use
        // mypopupWindow.
        setPopUpWindow();

        txt_menu.setOnClickListener(v -> {
            // The x offset of -153 pixels shifts the popup left of the anchor's left edge, and the
            // y offset of 0 places it directly below the anchor.
            mypopupWindow.showAsDropDown(v, -153, 0);
            mypopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            mypopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        });

    }

    private void setPopUpWindow(){
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout parameters are not applied; the
        // PopupWindow constructor below sets the size instead.
        View popupView = inflater.inflate(R.layout.custom_menu, null);
        LinearLayoutCompat linear_Close = popupView.findViewById(R.id.linear_Close);
        LinearLayoutCompat linear_home = popupView.findViewById(R.id.linear_home);
        TextView txt_logout = popupView.findViewById(R.id.txt_logout);
        TextView txt_menu_hmr = popupView.findViewById(R.id.txt_menu_hmr);
        TextView txt_menu_estamps = popupView.findViewById(R.id.txt_menu_estamps);
        TextView txt_menu_estampsDetails = popupView.findViewById(R.id.txt_menu_estampsDetails);
        TextView txt_menu_dashboard = popupView.findViewById(R.id.txt_menu_dashboard);

        linear_Close.setOnClickListener(v -> mypopupWindow.dismiss());

        // Finishing right after startActivity keeps this receipt off the back stack, so pressing
        // back on the new screen does not return here.
        linear_home.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        });

        // Recolors the entry, then leaves sign-out handling to Utility.callSignOutCustomAlert with
        // Login as the target; this activity is not finished here.
        txt_logout.setOnClickListener(view -> {
            txt_logout.setTextColor(getResources().getColor(R.color.textColor));
            Utility.callSignOutCustomAlert(this, Login.class);
        });

        // Highlights the tapped entry with a primary6 background and white text before leaving;
        // the dashboard and e-stamp entries below follow the same pattern.
        txt_menu_hmr.setOnClickListener(view -> {
            txt_menu_hmr.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_hmr.setTextColor(getResources().getColor(R.color.color_white));
            startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
            finish();
        });

        txt_menu_dashboard.setOnClickListener(view -> {
            txt_menu_dashboard.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_dashboard.setTextColor(getResources().getColor(R.color.color_white));
            startActivity(new Intent(getApplicationContext(), Dashboard.class));
            finish();
        });

        txt_menu_estamps.setOnClickListener(view -> {
            txt_menu_estamps.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_estamps.setTextColor(getResources().getColor(R.color.color_white));
            startActivity(new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class));
            finish();
        });

        txt_menu_estampsDetails.setOnClickListener(view -> {
            txt_menu_estampsDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_estampsDetails.setTextColor(getResources().getColor(R.color.color_white));
            startActivity(new Intent(getApplicationContext(), eChallanStatus.class));
            finish();
        });

        // The width wraps the content and the height fills the parent; the true flag makes the
        // popup focusable, so it takes input focus while it is shown.
        mypopupWindow = new PopupWindow(popupView,WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT, true);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so only onBackPressed's navigation runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Dismissing a popup that is still showing keeps its window from outliving the activity.
        if (mypopupWindow.isShowing()) {
            mypopupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
       // The superclass call runs first, then HinduMarriage is started and this activity is
       // finished.
       super.onBackPressed();
            startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
            finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Handles the up arrow the same way as back; any other item goes to the superclass.
        if (id == android.R.id.home) {
            startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
