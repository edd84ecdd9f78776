/*
 * Shows a dashboard of tappable cards, each opening one information screen. Every card handler
 * shows the tile's icon with a pressed background (except the registration-document card), starts
 * the target activity and then finishes this one, so the dashboard does not stay on the back
 * stack. initViews binds all views and configures the toolbar, and it must run after the layout is
 * set and before any listener is attached. The toolbar's up button and the back key both lead to
 * MainActivity, and the options menu offers a quit action handled by Utility.
 */
package org.ts.nic.card.online_services;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import org.ts.nic.card.R;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.utilities.Utility;

public class OS_Dashboard extends AppCompatActivity {

    /**
     * Card containers found in initViews; they stay null until it has run after setContentView.
     */
    private CardView linear_mvs, linear_know_sro, linear_reg_charges,
            linear_org_structure, linear_short_movie, linear_reg_doc_details,
            linear_acts_rules, linear_prohibited_prop, linear_RTI_Act, linear_know_your_stamp_duty;

    private Toolbar mToolbar;
    private TextView toolbar_title;
    /**
     * Icons inside the cards; a tapped card's icon gets the round_shape_click background as
     * feedback just before this screen closes.
     */
    private ImageView img_mvs, img_know_sro, img_reg_charges, img_short_movie,
            img_reg_doc_details, img_prohibited_prop, img_acts_rules,
            img_org_structure, img_know_your_stamp_duty, img_RTI_Act;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated first, because findViewById in initViews searches only the
        // inflated hierarchy; any field that finds no match stays null and the setOnClickListener
        // calls below would throw.
        setContentView(R.layout.os_activity_dashboard);
        initViews();

        // Each handler does its steps in the same order: set the icon highlight, start the target
        // screen, then finish this dashboard.
        linear_mvs.setOnClickListener(v -> {
            img_mvs.setBackground(getResources().getDrawable(R.drawable.round_shape_click));
            startActivity(new Intent(OS_Dashboard.this, MarketValueSearch.class));
            finish();

        });

        linear_know_sro.setOnClickListener(v -> {
            img_know_sro.setBackground(getResources().getDrawable(R.drawable.round_shape_click));
            // The extra tells the target screen which dashboard launched it, keyed as
            // "hmr_dashboard" with value "os_dashboard".
            startActivity(new Intent(OS_Dashboard.this, KnowYourSRO.class).putExtra("hmr_dashboard", "os_dashboard"));
            finish();
        });

        // This card starts its screen without changing any icon background.
        linear_reg_doc_details.setOnClickListener(v -> {
            startActivity(new Intent(OS_Dashboard.this, RegDocDetails.class));
            finish();
        });

        linear_org_structure.setOnClickListener(v -> {
            img_org_structure.setBackground(getResources().getDrawable(R.drawable.round_shape_click));
            startActivity(new Intent(OS_Dashboard.this, Organization.class));
            finish();
        });

        linear_acts_rules.setOnClickListener(v -> {
            img_acts_rules.setBackground(getResources().getDrawable(R.drawable.round_shape_click));
            startActivity(new Intent(OS_Dashboard.this, ActsAndRules.class));
            finish();
        });

        linear_prohibited_prop.setOnClickListener(v -> {
            img_prohibited_prop.setBackground(getResources().getDrawable(R.drawable.round_shape_click));
            startActivity(new Intent(OS_Dashboard.this, Prohibited_Properties.class));
            finish();
        });

        linear_reg_charges.setOnClickListener(v -> {
            img_reg_charges.setBackground(getResources().getDrawable(R.drawable.round_shape_click));
            startActivity(new Intent(OS_Dashboard.this, RegistrationCharges.class));
            finish();
        });

        linear_know_your_stamp_duty.setOnClickListener(v -> {
            img_know_your_stamp_duty.setBackground(getResources().getDrawable(R.drawable.round_shape_click));
            startActivity(new Intent(OS_Dashboard.this, KnowYourStampDuty.class));
            finish();
        });

        linear_RTI_Act.setOnClickListener(v -> {
            img_RTI_Act.setBackground(getResources().getDrawable(R.drawable.round_shape_click));
            startActivity(new Intent(OS_Dashboard.this, RTIAct.class));
            finish();
        });

        // The FAQ card is looked up here, inline, because it is used only for this listener and
        // has no field.
        findViewById(R.id.linear_faqs).setOnClickListener(v -> {
            startActivity(new Intent(OS_Dashboard.this, FAQs.class));
            finish();
        });
    }

    private void initViews() {
        linear_mvs = findViewById(R.id.linear_mvs);
        linear_know_sro = findViewById(R.id.linear_know_sro);
        linear_reg_charges = findViewById(R.id.linear_reg_charges);
        linear_org_structure = findViewById(R.id.linear_org_structure);
        linear_short_movie = findViewById(R.id.linear_short_movie);
        linear_reg_doc_details = findViewById(R.id.linear_reg_doc_details);
        linear_acts_rules = findViewById(R.id.linear_acts_rules);
        linear_prohibited_prop = findViewById(R.id.linear_prohibited_prop);
        linear_know_your_stamp_duty = findViewById(R.id.linear_know_your_stamp_duty);
        linear_RTI_Act = findViewById(R.id.linear_RTI_Act);

        img_mvs = findViewById(R.id.img_mvs);
        img_know_sro = findViewById(R.id.img_know_sro);
        img_reg_charges = findViewById(R.id.img_reg_charges);
        img_short_movie = findViewById(R.id.img_short_movie);
        img_reg_doc_details = findViewById(R.id.img_reg_doc_details);
        img_prohibited_prop = findViewById(R.id.img_prohibited_prop);
        img_org_structure = findViewById(R.id.img_org_structure);
        img_acts_rules = findViewById(R.id.img_acts_rules);
        img_know_your_stamp_duty = findViewById(R.id.img_know_your_stamp_duty);
        img_RTI_Act = findViewById(R.id.img_RTI_Act);

        mToolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must come before the getSupportActionBar calls, which otherwise
        // return null.
        setSupportActionBar(mToolbar);
        // setDisplayOptions replaces every display flag, so only custom views show and the default
        // title is hidden. The next call adds the up arrow back, and the visible title comes from
        // toolbar_title.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.hmr_info));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow restarts MainActivity and closes this screen. Quit passes this activity and
        // its class to Utility's sign-out alert and does not finish here. Any other id returns
        // false, so the framework goes on with its own handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
                return true;
            case R.id.Quit:
                Utility.callSignOutCustomAlert(OS_Dashboard.this, OS_Dashboard.class);
                return true;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the shared menu resource that supplies the Quit item; returning true makes the
        // menu display.
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for BACK, which is handled here. Every other key goes on to default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. Starting MainActivity afterwards means back goes
        // to the same screen as the toolbar's up arrow.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }


}
