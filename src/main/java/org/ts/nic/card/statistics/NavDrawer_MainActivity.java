/*
 * Shows the statistics sections in a navigation drawer and lets the user choose a bar or pie chart
 * for the current section. onCreate reads the last section from the private "FLAG" preferences and
 * opens it. A stored "5" opens the data-entry fragment, and anything else opens the
 * registered-documents fragment. displayView puts the chosen fragment into container_body, saves
 * the section back to those preferences and sets the toolbar title. The floating button opens a
 * dialog whose two options set chart_type, and Apply starts the matching chart activity with the
 * flag and finishes this one.
 */
package org.ts.nic.card.statistics;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.ts.nic.card.R;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.home_frag_activities.Dashboard;
import org.ts.nic.card.utilities.FragmentDrawer;
import org.ts.nic.card.utilities.Utility;

public class NavDrawer_MainActivity extends AppCompatActivity  implements FragmentDrawer.FragmentDrawerListener {
    private Toolbar mToolbar;
    private FragmentDrawer drawerFragment;
    /**
     * Section code read once from preferences in onCreate: "0" or "5" once displayView has written
     * it, or "" before any write. It is sent as the "flag" extra to the chart activity.
     */
    String flag = "";
    TextView txt_home, toolbar_title;
    /**
     * Empty until a chart option is tapped; afterwards it holds the last tapped option, "BAR" or
     * "PIE", whatever highlight that tap left.
     */
    String chart_type = "";
    FloatingActionButton fab;

    private static String TAG = NavDrawer_MainActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_drawer_main);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        txt_home = findViewById(R.id.txt_home);
        // Finishing after starting MainActivity removes this screen from the back stack.
        txt_home.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        });
        drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // findFragmentById must return the drawer fragment declared in nav_drawer_main, or this
        // call fails with NullPointerException. setUp connects it to drawer_layout and the
        // toolbar, and setDrawerListener routes its taps to onDrawerItemSelected.
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        drawerFragment.setDrawerListener(this);
        // fab has to be found before displayView runs below, because both handled positions call
        // fab.show().
        fab = findViewById(R.id.fab);
        SharedPreferences prefs = getSharedPreferences("FLAG", MODE_PRIVATE);
        flag = prefs.getString("flag", "");
        if (Utility.showFlags == 1) Log.i("flag", "" + flag);
        // Only the stored value "5" reopens data entry; "0", the "" default on first launch or any
        // other value falls back to position 0.
        if (flag.equals("5")) {
            displayView(5);
        } else {
            displayView(0);
        }

        // A new dialog is built on each tap, but bar_count, pie_count and chart_type are fields,
        // so their values carry over from earlier dialogs.
        fab.setOnClickListener(view -> {
            final Dialog dialog = new Dialog(NavDrawer_MainActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.nav_fab_alert);
            Button btnOk = dialog.findViewById(R.id.btn_apply);
            TextView txt_chart_bar = dialog.findViewById(R.id.txt_chart_bar);
            TextView txt_chart_pie = dialog.findViewById(R.id.txt_chart_pie);
            txt_chart_bar.setOnClickListener(view5 -> {
                // bar_count toggles the bar highlight. From 0 the bar turns color_sub_header and
                // the count becomes 1, and a second tap paints it red5 and resets it to 0. Either
                // way pie_count returns to 0 and chart_type becomes "BAR".
                if (bar_count == 0) {
                    txt_chart_pie.setBackgroundColor(getResources().getColor(R.color.white));
                    txt_chart_bar.setBackgroundColor(getResources().getColor(R.color.color_sub_header));
                    bar_count = 1;
                } else if (bar_count == 1) {
                    txt_chart_pie.setBackgroundColor(getResources().getColor(R.color.white));
                    txt_chart_bar.setBackgroundColor(getResources().getColor(R.color.red5));
                    bar_count = 0;
                }
                pie_count = 0;
                chart_type = "BAR";
            });
            txt_chart_pie.setOnClickListener(view5 -> {
                // Same two-state toggle for pie, between color_sub_header and white. The bar
                // option is painted red5 in both branches.
                if (pie_count == 0) {
                    txt_chart_bar.setBackgroundColor(getResources().getColor(R.color.red5));
                    txt_chart_pie.setBackgroundColor(getResources().getColor(R.color.color_sub_header));
                    pie_count = 1;
                } else if (pie_count == 1) {
                    txt_chart_bar.setBackgroundColor(getResources().getColor(R.color.red5));
                    txt_chart_pie.setBackgroundColor(getResources().getColor(R.color.white));
                    pie_count = 0;
                }
                bar_count = 0;
                chart_type = "PIE";
            });
            // The dialog closes first. If chart_type is still "", no activity starts and the
            // selection alert for "Chart Type" is shown instead.
            btnOk.setOnClickListener(view3 -> {
                dialog.cancel();
                if (Utility.showFlags == 1) Log.i("chart_type===", "" + chart_type);
                if (Utility.showFlags == 1) Log.i("flag===", "" + flag);
                if (chart_type.equals("BAR")) {
                    Intent intent = new Intent(getApplicationContext(), BarchartActivity.class);
                    intent.putExtra("flag", flag);
                    startActivity(intent);
                    finish();
                } else if (chart_type.equals("PIE")) {
                    Intent intent = new Intent(getApplicationContext(), PiechartActivity.class);
                    intent.putExtra("flag", flag);
                    startActivity(intent);
                    finish();
                } else Utility.getAlertMsgSelect(NavDrawer_MainActivity.this, "Chart Type");
            });
            dialog.show();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_nav, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only the dashboard and Quit items are handled; any other item returns false so default
        // menu handling continues.
        switch (id) {
            case R.id.dashboard:
                startActivity(new Intent(getApplicationContext(), Dashboard.class));
                finish();
                return true;
            case R.id.Quit:
                Utility.callSignOutCustomAlert(NavDrawer_MainActivity.this, NavDrawer_MainActivity.class);
                return true;
            default:
                break;
        }
        return false;
    }


    @Override
    public void onDrawerItemSelected(View view, int position) {
        displayView(position);
        if (Utility.showFlags == 1) Log.i("pstn onDrawerItemSelect", "" + position);

    }

    /**
     * Only positions 0 and 5 are handled. Any other position leaves fragment null, so the current
     * fragment, title, stored flag and button stay unchanged. For example, position 5 shows
     * Public_Data_Entry, commits "5" and sets the nav_item_data_entry title.
     */
    private void displayView(int position) {
        Fragment fragment = null;
        String title = getString(R.string.app_name);
        SharedPreferences preferences = getSharedPreferences("FLAG", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (Utility.showFlags == 1) Log.i("position in NavDrawer=", "" + position);
        switch (position) {
            case 0:
                fragment = new Documents_Registered();
                title = getString(R.string.nav_item_doc_reg);
                // commit writes to disk before returning, so the next onCreate reads this section.
                editor.putString("flag", "0");
                editor.commit();
                fab.show();
                break;
            case 5:
                fragment = new Public_Data_Entry();
                title = getString(R.string.nav_item_data_entry);
                editor.putString("flag", "5");
                editor.commit();
                fab.show();
                break;
            default:
                break;
        }
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container_body, fragment);
            fragmentTransaction.commit();
            // set the toolbar title
            getSupportActionBar().setTitle("");
            toolbar_title.setText(title);
        }
    }

    /**
     * Back is consumed here; every other key is passed on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, Dashboard is started and this activity is finished, so
        // back leads to Dashboard.
        startActivity(new Intent(getApplicationContext(), Dashboard.class));
        finish();

    }

    /**
     * Highlight toggle state of the two chart options, 0 or 1, starting at 0.
     */
    int bar_count = 0, pie_count = 0;

}
