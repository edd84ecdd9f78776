/*
 * Displays the sub-registrar office details read from the private "SRO-Details" SharedPreferences
 * file; it makes no network call. onCreate binds the views through initFormViews before reading
 * preferences, because the values are written straight into those TextViews. Any missing key reads
 * as an empty string, so its field shows blank. The toolbar up arrow, the hardware back key and a
 * back press all return to KnowYourSRO. Quit opens the sign-out alert.
 */
package org.ts.nic.card.online_services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;

public class KnowYourSRO_OP extends AppCompatActivity {

    private Toolbar mToolbar;
    private TextView toolbar_title;
    private TextView txt_locality, txt_wardblock, txt_village, txt_district, txt_sroname, txt_srocode, txt_doorno, txt_street
            , txt_village2, txt_mandal, txt_phoneno;
    private LinearLayout linear_locality;

    /**
     * These fields only hold preference values between reading them and writing them into the
     * views.
     */
    String isHYD = "", locality_name = "", wardno = "", blockno = "", vname = "", dname = "", sname = "", scode = ""
            , doorno = "", street = "", mname = "", phone = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.os_activity_know_your_sro_op);

        initFormViews();

        SharedPreferences sharedPreferences = getSharedPreferences("SRO-Details", Context.MODE_PRIVATE);
        isHYD = sharedPreferences.getString("isHYD", "");

        // The locality row is made visible and filled only when isHYD equals "Yes", ignoring case.
        // Any other value, including a missing key, leaves the row as the layout defines it.
        if (isHYD.equalsIgnoreCase("Yes")) {
            locality_name = sharedPreferences.getString("locality_name", "");
            wardno = sharedPreferences.getString("wardno", "");
            blockno = sharedPreferences.getString("blockno", "");

            linear_locality.setVisibility(View.VISIBLE);
            txt_locality.setText(locality_name);
            // Ward and block are joined with a hyphen; for example, "12" and "3" display as
            // "12-3". If both are missing, the view shows just "-".
            txt_wardblock.setText(wardno + "-" + blockno);
        }

        vname = sharedPreferences.getString("vname", "");
        dname = sharedPreferences.getString("dname", "");
        sname = sharedPreferences.getString("sname", "");
        scode = sharedPreferences.getString("scode", "");
        doorno = sharedPreferences.getString("doorno", "");
        street = sharedPreferences.getString("street", "");
        mname = sharedPreferences.getString("mname", "");
        phone = sharedPreferences.getString("phone", "");

        // The same village name is written to two separate views.
        txt_village.setText(vname);
        txt_village2.setText(vname);
        txt_district.setText(dname);
        txt_sroname.setText(sname);
        txt_srocode.setText(scode);
        txt_doorno.setText(doorno);
        txt_street.setText(street);
        txt_mandal.setText(mname);
        txt_phoneno.setText(phone);
    }

    private void initFormViews() {
        // Toolbar
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The built-in title is blanked, and the visible title is set on the custom toolbar_title
        // view.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(this.getResources().getString(R.string.info_know_sro));

        txt_locality = findViewById(R.id.txt_locality);
        txt_wardblock = findViewById(R.id.txt_wardblock);
        txt_village = findViewById(R.id.txt_village);
        txt_district = findViewById(R.id.txt_district);
        txt_sroname = findViewById(R.id.txt_sroname);
        txt_srocode = findViewById(R.id.txt_srocode);
        txt_doorno = findViewById(R.id.txt_doorno);
        txt_street = findViewById(R.id.txt_street);
        txt_village2 = findViewById(R.id.txt_village2);
        txt_mandal = findViewById(R.id.txt_mandal);
        txt_phoneno = findViewById(R.id.txt_phoneno);

        linear_locality = findViewById(R.id.linear_locality);
    }

    // This is for the action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            startActivity(new Intent(getApplicationContext(), KnowYourSRO.class));
            finish();
            return true;
        } else if (itemId == R.id.Quit) {
            // Quit passes this activity and its class to the shared sign-out alert rather than
            // closing the screen.
            Utility.callSignOutCustomAlert(this, KnowYourSRO_OP.class);
            return true;
        } else {
            // Returning false leaves any other menu item unhandled.
            return false;
        }
    }

    // This is for the action bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    // this is for back button of the phone
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key is consumed and sent through onBackPressed, so both paths lead
            // to KnowYourSRO.
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, KnowYourSRO is started explicitly and this screen is
        // finished.
        startActivity(new Intent(getApplicationContext(), KnowYourSRO.class));
        finish();
    }
}
