/*
 * Shows a fixed two-group expandable menu of RTI documents and opens the chosen document's web
 * address with an ACTION_VIEW intent. getData builds the groups in insertion order. onCreate turns
 * the key set into group titles and passes both to CustomExpandableListAdapter. The child-click
 * listener maps group and child positions back to addresses, so the order in getData and the
 * position checks must stay aligned. Up and Back both return to OS_Dashboard.
 */
package org.ts.nic.card.online_services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.ts.nic.card.R;
import org.ts.nic.card.expandable.CustomExpandableListAdapter;
import org.ts.nic.card.utilities.Utility;

public class RTIAct extends AppCompatActivity {
    private Toolbar mToolbar;
    private TextView toolbar_title;

    ExpandableListView expandableListView;
    ExpandableListAdapter expandableListAdapter;
    List<String> expandableListTitle;
    /**
     * Maps each group title to its child labels. A child's index in its list is the childPosition
     * reported on click.
     */
    HashMap<String, List<String>> expandableListDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rti_act);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.info_RTI_Act));

        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        // A LinkedHashMap's key set keeps insertion order, so group 0 is "RTI Act" and group 1 is
        // "Fee GO's". This matches the position checks in the click listener.
        expandableListDetail = getData();
        expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
        expandableListAdapter = new CustomExpandableListAdapter(this, expandableListTitle, expandableListDetail);
        expandableListView.setAdapter(expandableListAdapter);

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Saves the clicked group and child to the "RTIAct" preferences. commit writes
                // them synchronously before any document is opened.
                SharedPreferences.Editor editor = getSharedPreferences("RTIAct", MODE_PRIVATE).edit();
                editor.putInt("groupCode",groupPosition);
                editor.putInt("childCode",childPosition);
                editor.commit();

                Log.i("codes==",""+groupPosition+"/"+childPosition);

                // Example: group 1, child 3 is the label "GO 22", which opens the GO 22 document.
                // Positions with no matching branch open nothing.
                if(groupPosition == 0 && childPosition == 0) {
                    // ACTION_VIEW on an https URI lets whichever installed app handles web links
                    // open the document. startActivity throws ActivityNotFoundException if no such
                    // app exists.
                    Intent opennewtabviw1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://registration.telangana.gov.in/resources/downloads/RTI_ACT.pdf"));
                    startActivity(opennewtabviw1);
                } else if(groupPosition == 0 && childPosition == 1) {
                    Intent opennewtabviw2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://registration.telangana.gov.in/resources/downloads/RTI_ACT_Amendment.pdf"));
                    startActivity(opennewtabviw2);
                } else if(groupPosition == 0 && childPosition == 2) {
                    Intent opennewtabviw3 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://registration.telangana.gov.in/resources/downloads/RTI_Annexure.pdf"));
                    startActivity(opennewtabviw3);
                } else if(groupPosition == 1 && childPosition == 0) {
                    Intent opennewtabviw1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://registration.telangana.gov.in/resources/downloads/GO_8.pdf"));
                    startActivity(opennewtabviw1);
                } else if(groupPosition == 1 && childPosition == 1) {
                    Intent opennewtabviw2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://registration.telangana.gov.in/resources/downloads/GO_9.pdf"));
                    startActivity(opennewtabviw2);
                } else if(groupPosition == 1 && childPosition == 2) {
                    Intent opennewtabviw3 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://registration.telangana.gov.in/resources/downloads/GO_10.pdf"));
                    startActivity(opennewtabviw3);
                } else if(groupPosition == 1 && childPosition == 3) {
                    Intent opennewtabviw4 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://registration.telangana.gov.in/resources/downloads/GO_22.pdf"));
                    startActivity(opennewtabviw4);
                }
                // Returning false reports that the click was not consumed, so the list's default
                // child-click handling still runs.
                return false;
            }
        });
    }

    /**
     * Returns a LinkedHashMap typed as HashMap. Callers get insertion-order iteration, which the
     * click listener's position checks depend on.
     */
    public HashMap<String, List<String>> getData() {
        HashMap<String, List<String>> expandableListDetail = new LinkedHashMap<>();

        List<String> RTIAct = new ArrayList<>();
        RTIAct.add("Act");
        RTIAct.add("Amendment");
        RTIAct.add("Handbook Under Section IV (RTI Act)");

        List<String> Fees = new ArrayList<>();
        Fees.add("GO 8");
        Fees.add("GO 9");
        Fees.add("GO 10");
        Fees.add("GO 22");

        List<String> Manuals = new ArrayList<>();

        expandableListDetail.put("RTI Act", RTIAct);
        expandableListDetail.put("Fee GO's", Fees);

        return expandableListDetail;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up always goes to OS_Dashboard and finishes this screen, whatever screen opened
                // it.
                startActivity(new Intent(getApplicationContext(), OS_Dashboard.class));
                finish();
                return true;

            case R.id.Quit:
                // Hands this activity and its class to Utility's sign-out dialog.
                Utility.callSignOutCustomAlert(RTIAct.this, RTIAct.class);
                return true;

            default:
                return false;
        }
    }
    // appbar menu

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating the shared menu supplies the Quit item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Back is routed to onBackPressed; other keys go to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * super.onBackPressed finishes this screen. The explicit start then returns to OS_Dashboard
     * instead of whatever is below on the back stack.
     */
    public void onBackPressed() {
        super.onBackPressed();

        startActivity(new Intent(getApplicationContext(), OS_Dashboard.class));
        finish();
    }
}
