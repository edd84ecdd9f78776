/*
 * Shows a screen of three cards, each of which opens a remote PDF about registration charges in
 * whatever app handles ACTION_VIEW for that address. initFormViews fills the card fields that the
 * click listeners read, so it has to run before the listeners are attached. The back key, hardware
 * back and toolbar home all start OS_Dashboard and finish this activity. The Quit menu item hands
 * control to Utility's sign-out prompt and leaves this activity open.
 */
package org.ts.nic.card.online_services;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;

public class RegistrationCharges extends AppCompatActivity {
    private Toolbar mToolbar;
    private TextView toolbar_title;
    private CardView card_stamp_duties,card_reg_fee, card_user_charges;
    private ImageView img_stamp_duties,img_reg_fee, img_user_charges;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.os_activity_registration_charges);
        // Must come after setContentView, because findViewById only finds views in the layout that
        // is already inflated, and before the listeners below, because they dereference the card
        // fields.
        initFormViews();

        card_stamp_duties.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is recolored on every click, before the connectivity check, so it
                // changes even when nothing is opened; no code in this class resets it.
                card_stamp_duties.setBackgroundColor(getResources().getColor(R.color.light_white));
                // The viewer is started only when Utility reports a connection; otherwise an alert
                // is shown and no intent is sent.
                if(Utility.isConnectingToInternet(RegistrationCharges.this)) {
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://registration.telangana.gov.in/resources/downloads/StampFees.pdf"));
                    startActivity(i);
                }else {
                    Utility.getAlertNetNotConneccted(RegistrationCharges.this, "Internet Connection");
                }
            }
        });

        card_reg_fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                card_reg_fee.setBackgroundColor(getResources().getColor(R.color.light_white));
                if(Utility.isConnectingToInternet(RegistrationCharges.this)) {
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://registration.telangana.gov.in/resources/CitizenServices/Circulars/GeneralSection/GO_MSNo_60.pdf"));
                    startActivity(i);
                }else {
                    Utility.getAlertNetNotConneccted(RegistrationCharges.this, "Internet Connection");
                }
            }
        });

        card_user_charges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the two cards above, this card starts the viewer without first checking
                // connectivity.
                card_user_charges.setBackgroundColor(getResources().getColor(R.color.light_white));
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://registration.telangana.gov.in/resources/CitizenServices/Circulars/GeneralSection/Proceedings_No_MV_539_2014.pdf"));
                startActivity(i);
            }
        });



    }
    private void initFormViews() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM, and the next
        // call adds home-as-up back. The title is blanked so that only the custom toolbar_title
        // view names the screen.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");

        toolbar_title = (TextView)findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.info_reg_charges));

        card_stamp_duties = findViewById(R.id.card_stamp_duties);
        card_reg_fee = findViewById(R.id.card_reg_fee);
        card_user_charges = findViewById(R.id.card_user_charges);

        img_stamp_duties = findViewById(R.id.img_stamp_duties);
        img_reg_fee = findViewById(R.id.img_reg_fee);
        img_user_charges = findViewById(R.id.img_user_charges);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home starts the dashboard explicitly instead of relying on the back stack. Quit leaves
        // this activity running and defers to Utility. Any other id returns false, so the item is
        // not consumed here.
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), OS_Dashboard.class));
                finish();
                return true;
            case R.id.Quit:
                Utility.callSignOutCustomAlert(RegistrationCharges.this, RegistrationCharges.class);
                return true;
            default:
                return false;
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The inflated menu supplies the Quit item handled in onOptionsItemSelected; returning
        // true makes the menu visible.
        menuInflater.inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is consumed here; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, and the dashboard is then started explicitly, so back
        // always lands on OS_Dashboard whatever the back stack holds.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), OS_Dashboard.class));
        finish();
    }
}
