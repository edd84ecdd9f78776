/*
 * Shows one legal document or a list of circulars for a menu choice made on an earlier screen,
 * which arrives as a group code, a child code and a sub-choice code kept in a private preferences
 * file. onCreate reads those codes and starts a spinner that a background thread hides after three
 * seconds. When a network is found, it either loads a PDF into the web view through an embedded
 * online document viewer, or hides the web view and shows one of several prepared layouts. For the
 * two circular lists, the inner adapter fills rows from the activity's list fields, and tapping a
 * row's label swaps the list for the web view and loads that row's PDF. The back key and the
 * toolbar home button both start ActsAndRules again and finish this screen.
 */
package org.ts.nic.card.online_services;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;

public class ActsAndRulesResult extends AppCompatActivity {

    private Toolbar mToolbar;
    private TextView toolbar_title;
    private WebView webView;
    /**
     * Containers shown in place of the web view. Only linear_reg3_imp_circulars is filled in code,
     * and it serves both circular lists; the other five are only made visible, so their content
     * comes from the layout file.
     */
    private LinearLayout linear_reg3_imp_circulars, linear_indianStamps4_procedures, linear_reg5_procedures, linear_hm4_procedures, linear_sm4_procedures, linear_socities4_procedures;
    private ListView listView;
    private Myadpter myAdapter;
    private ProgressDialog loadingDialog;
    /**
     * The 999 start values never take effect, because onCreate overwrites both from preferences
     * with a default of 0. If the keys are missing, the screen therefore takes the group 0, child
     * 0 branch.
     */
    private int groupCode = 999, childCode = 999;
    /**
     * Picks one of several PDFs inside the four group/child pairs that have sub-choices. A value
     * that matches none of the listed codes loads nothing, which leaves the web view blank.
     */
    private String svCode = "";
    /**
     * Parallel lists indexed by row position. The adapter reads the number, subject, date and
     * order number for a row from the same index, so each must hold at least as many entries as
     * list_subject.
     */
    private List<String> list_sno, list_subject, list_GOno, list_date, list_viewPDF;

    @SuppressLint({"MissingInflatedId", "WrongViewCast"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.os_activity_acts_and_rules_result);
        webView =  findViewById(R.id.webView);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Passing only the custom flag replaces the whole flag set, which hides the default title.
        // The home-as-up call on the next line turns the back arrow on again.
        getSupportActionBar().setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM); //show custome title
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The title is blanked so that only the toolbar_title text is visible.
        getSupportActionBar().setTitle("");
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.info_acts_rules));

        linear_reg3_imp_circulars =  findViewById(R.id.linear_reg3_imp_circulars);
        linear_reg5_procedures =  findViewById(R.id.linear_reg5_procedures);
        linear_indianStamps4_procedures =  findViewById(R.id.linear_indianStamps4_procedures);
        linear_hm4_procedures =  findViewById(R.id.linear_hm4_procedures);
        linear_sm4_procedures =  findViewById(R.id.linear_sm4_procedures);
        linear_socities4_procedures =  findViewById(R.id.linear_socities4_procedures);

        listView =  findViewById(R.id.listView);


        // The three keys are read from the "Acts&Rules" file, and the layout depends on all of
        // them.
        SharedPreferences settings = getSharedPreferences("Acts&Rules", MODE_PRIVATE);
        groupCode = settings.getInt("groupCode", 0);
        childCode = settings.getInt("childCode", 0);
        svCode = settings.getString("svCode", "");
        Log.i("groupCode==", groupCode+"--"+childCode);

        // The dialog cannot be cancelled by the user and is dismissed by the timer thread below,
        // after a fixed delay that is not tied to when the page finishes loading, or by the
        // screen's destruction.
        loadingDialog = ProgressDialog.show(ActsAndRulesResult.this, "", "Loading, Please wait..", true, false); //show a loading spinner

        // The dialog may only be touched on the UI thread, so the worker sleeps off the delay and
        // then posts the dismissal through runOnUiThread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // If the thread is interrupted during the sleep, it jumps to the empty catch,
                    // and the spinner then stays until onDestroy dismisses it.
                    Thread.sleep(3000); //3 sec wait
                    runOnUiThread(new Runnable() {
                        public void run() {

                            Thread.interrupted();
                            // The screen may already have been destroyed and the dialog dismissed
                            // in onDestroy, so dismissal happens only while it is still showing.
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss(); //dismiss the loading spinner
                            }

                        }
                    });
                } catch (InterruptedException e) {
                }
            }
        }).start();

        // Content is chosen only when a network is found. Otherwise an alert is shown and nothing
        // is loaded, leaving the web view empty.
        if (Utility.isConnectingToInternet(ActsAndRulesResult.this)) {

            // Each branch tests both codes, and no two branches share a pair, so the order of the
            // groups (0, 1, 2, 4, 3, 5, 6, 7, 8) does not change the result. A pair with no
            // branch, such as group 6 with child 1, shows only the empty web view.
            if (groupCode == 0 && childCode == 0){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/StampAct.pdf");
            }else if (groupCode == 0 && childCode == 1){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/StampRules.pdf");
            }else if ((groupCode == 0 && childCode == 2) || (groupCode == 0 && childCode == 3)){
                webView.setVisibility(View.GONE);
                linear_reg3_imp_circulars.setVisibility(View.VISIBLE);
                // The list container is made visible first and then filled, so the rows appear in
                // it once the adapter is set.
                getIndianStamps_impCirculars_Layout();
            }else if (groupCode == 0 && childCode == 4){
                webView.setVisibility(View.GONE);
                // The procedure branches only swap visibility and fill nothing. What the user sees
                // is whatever the layout already holds.
                linear_indianStamps4_procedures.setVisibility(View.VISIBLE);
            }else if (groupCode == 0 && childCode == 5){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/StampFees.pdf");
            }
            else if (groupCode == 1 && childCode == 0){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/RegistrationAct.pdf");
            }else if (groupCode == 1 && childCode == 1){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/RegistrationRules.pdf");
            }else if (groupCode == 1 && childCode == 2){
                // svCode is consulted only for the pairs (1,2), (2,2), (4,2) and (3,2). For
                // example, group 1, child 2 with "sv3" loads the third standing-order file in this
                // chain.
                if (svCode.equals("sv1")){
                    pdfOpen("https://registration.telangana.gov.in/resources/downloads/standing_orders/S.O.1_to_250.pdf");
                }else if (svCode.equals("sv2")){
                    pdfOpen("https://registration.telangana.gov.in/resources/downloads/standing_orders/S.O.251_to_595.pdf");
                }else if (svCode.equals("sv3")){
                    pdfOpen("https://registration.telangana.gov.in/resources/downloads/standing_orders/S.O.596_to_853.pdf");
                }else if (svCode.equals("sv4")){
                    pdfOpen("https://registration.telangana.gov.in/resources/downloads/standing_orders/S.O.854_to_1094.pdf");
                }else if (svCode.equals("sv5")){
                    pdfOpen("https://registration.telangana.gov.in/resources/downloads/standing_orders/S.O.1095_to_1369.pdf");
                }else if (svCode.equals("sv6")){
                    pdfOpen("https://registration.telangana.gov.in/resources/downloads/standing_orders/S.O.1370_to_1628.pdf");
                }
            }
            else if (groupCode == 1 && childCode == 3){
                webView.setVisibility(View.GONE);
                linear_reg3_imp_circulars.setVisibility(View.VISIBLE);
                getReg3_impCirculars_Layout();
            }
            else if (groupCode == 1 && childCode == 4){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/RegistrationForms.pdf");
            }
            else if (groupCode == 1 && childCode == 5){
                webView.setVisibility(View.GONE);
                linear_reg5_procedures.setVisibility(View.VISIBLE);

            }
            else if (groupCode == 1 && childCode == 6){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/RegistrationFees.pdf");
            }
            else if (groupCode == 2 && childCode == 0){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/HinduMarriageAct.pdf");
            }
            else if (groupCode == 2 && childCode == 1){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/HinduMarriageRules.pdf");
            }
            else if (groupCode == 2 && childCode == 2){
                if (svCode.equals("hm_form1")){
                    pdfOpen("https://registration.telangana.gov.in/resources/downloads/HinduMarriageAppForm.pdf");
                }else if (svCode.equals("hm_form2")){
                    pdfOpen("https://registration.telangana.gov.in/resources/downloads/HinduMarriageForms.pdf");
                }
            }
            else if (groupCode == 2 && childCode == 3){
                webView.setVisibility(View.GONE);
                linear_hm4_procedures.setVisibility(View.VISIBLE);
            }
            else if (groupCode == 2 && childCode == 4){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/HinduMarriageFees.pdf");
            }

            //-----------------Special marriages------------
            else if (groupCode == 4 && childCode == 0){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/SpecialMarriageAct.pdf");
            }
            else if (groupCode == 4 && childCode == 1){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/SpecialMarriageRules.pdf");
            }
            else if (groupCode == 4 && childCode == 2){
                if (svCode.equals("sm_form1")){
                    pdfOpen("https://registration.telangana.gov.in/resources/downloads/SpecialMarriageForms.pdf");
                }else if (svCode.equals("sm_form2")){
                    pdfOpen("https://registration.telangana.gov.in/resources/downloads/SpecialMarriageForms_Section5.pdf");
                }else if (svCode.equals("sm_form3")){
                    pdfOpen("https://registration.telangana.gov.in/resources/downloads/SpecialMarriageForms_Section16.pdf");
                }
            }
            else if (groupCode == 4 && childCode == 3){
                webView.setVisibility(View.GONE);
                linear_sm4_procedures.setVisibility(View.VISIBLE);
            }
            else if (groupCode == 4 && childCode == 4){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/SpecialMarriageFees.pdf");
            }

            //----------------------Partnership-------------------------
            else if (groupCode == 3 && childCode == 0){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/PartnershipAct.pdf");
            }
            else if (groupCode == 3 && childCode == 1){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/PartnershipRules.pdf");
            }
            else if (groupCode == 3 && childCode == 2){
                if (svCode.equals("p_form1")){
                    pdfOpen("https://registration.telangana.gov.in/resources/downloads/PartnershipFormIV.pdf");
                }else if (svCode.equals("p_form2")){
                    pdfOpen("https://registration.telangana.gov.in/resources/downloads/PartnershipFormV.pdf");
                }
            }
            else if (groupCode == 3 && childCode == 3){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/HowToRegisterAFirm.pdf");
            }

            else if (groupCode == 3 && childCode == 4){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/PartnershipFees.pdf");
            }


            //----------------------socities-------------------------
            else if (groupCode == 5 && childCode == 0){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/SocietiesAct.pdf");
            }
            else if (groupCode == 5 && childCode == 1){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/ap-socitiesactadapteddetails.pdf");
            }
            else if (groupCode == 5 && childCode == 2){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/SocietiesForms.pdf");
            }
            else if (groupCode == 5 && childCode == 3){
                webView.setVisibility(View.GONE);
                linear_socities4_procedures.setVisibility(View.VISIBLE);
            }

            //----------------------Christian Marriages-------------------------
            else if (groupCode == 6 && childCode == 0){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/ChristianMarriageAct.pdf");
            }

            //----------------------Chit Funds-------------------------
            else if (groupCode == 7 && childCode == 0){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/ChitFundAct.pdf");
            }
            else if (groupCode == 7 && childCode == 1){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/ChitFundRules.pdf");
            }
            else if (groupCode == 7 && childCode == 2){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/ChitFundForms.pdf");
            }
            else if (groupCode == 7 && childCode == 3){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/ChitFundFees.pdf");
            }

            //----------------------Notaries-------------------------
            else if (groupCode == 8 && childCode == 0){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/NotariesAct.pdf");
            }
            else if (groupCode == 8 && childCode == 1){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/NotariesRules.pdf");
            }
            else if (groupCode == 8 && childCode == 2){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/NotariesForm.pdf");
            }
            else if (groupCode == 8 && childCode == 3){
                pdfOpen("https://registration.telangana.gov.in/resources/downloads/NotariesFees.pdf");
            }
        } else {
            // Offline, the utility's alert replaces any content, and the spinner is still
            // dismissed by the timer.
            Utility.getAlertNetNotConneccted(ActsAndRulesResult.this,"Internet Connection");
        }
    }

    /**
     * Fills the fields for the list shown under group 1, child 3. The subject, order-number and
     * date lists are replaced by fixed-size views of string-array resources, so the empty lists
     * created just above are discarded. Only the number and label lists are built here.
     */
    private void getReg3_impCirculars_Layout(){
        list_sno = new ArrayList<String>();
        list_subject = new ArrayList<String>();
        list_GOno = new ArrayList<String>();
        list_date = new ArrayList<String>();
        list_viewPDF = new ArrayList<String>();
        list_subject = Arrays.asList(getResources().getStringArray(R.array.os_AR_reg3_Subject));
        list_GOno= Arrays.asList(getResources().getStringArray(R.array.os_AR_reg3_GO));
        list_date= Arrays.asList(getResources().getStringArray(R.array.os_AR_reg3_Date));

        // One number and one label per subject, so the row count follows the subject array. For
        // example, 48 subjects yield the numbers "1" to "48". If the order-number or date array is
        // shorter, getView fails with an index error on the missing rows.
        for (int i = 0; i < list_subject.size(); i++) {
            list_sno.add(String.valueOf(i + 1));
            list_viewPDF.add("View PDF");
        }

        // A new adapter is created on each call, and setAdapter already makes the list view redraw
        // from it.
        myAdapter = new Myadpter(this);
        listView.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Same steps as getReg3_impCirculars_Layout, but reading the resource arrays for the group 0
     * circular list. The row count again comes from the subject array.
     */
    private void getIndianStamps_impCirculars_Layout(){
        list_sno = new ArrayList<String>();
        list_subject = new ArrayList<String>();
        list_GOno = new ArrayList<String>();
        list_date = new ArrayList<String>();
        list_viewPDF = new ArrayList<String>();
        list_subject = Arrays.asList(getResources().getStringArray(R.array.os_AR_IndianStamps_Subject));
        list_GOno= Arrays.asList(getResources().getStringArray(R.array.os_AR_IndianStamps_GO));
        list_date= Arrays.asList(getResources().getStringArray(R.array.os_AR_IndianStamps_Dates));

        for (int i = 0; i < list_subject.size(); i++) {
            list_sno.add(String.valueOf(i + 1));
            list_viewPDF.add("View PDF");
        }

        myAdapter = new Myadpter(this);
        listView.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Loads a PDF by opening the online viewer page, with the document address appended as is
     * after its url parameter. JavaScript is enabled because that viewer page renders the document
     * with scripts.
     */
    private void pdfOpen(String docUrl) {

        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // The Callback client returns false, so links followed inside the viewer open in this web
        // view and not in an external browser.
        webView.setWebViewClient(new Callback());
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + docUrl);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both the home arrow and Quit return true to mark the item as handled. Any other item
        // returns false, so the default handling still runs.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Starting the earlier screen and then finishing this one keeps this result screen
                // off the back stack, so Back from ActsAndRules does not return here.
                Intent intentback=new Intent(getApplicationContext(), ActsAndRules.class);
                startActivity(intentback);
                finish();
                return true;
            case R.id.Quit:
                // The utility receives this activity and its class and handles the sign-out dialog
                // itself.
                Utility.callSignOutCustomAlert(ActsAndRulesResult.this, ActsAndRulesResult.class);
                return true;

            default:
                return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The shared menu resource must contain the Quit item that onOptionsItemSelected tests
        // for.
        menuInflater.inflate(R.menu.menu, menu);
        return true;

    }


    //This is the part where the key event is being listened to
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBackPressed so that it behaves the same as the system back
        // action. Returning true stops further handling of the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the spinner if the screen goes away before the three-second timer, so the
        // dialog is not left attached to a destroyed window. The timer's own check then sees it is
        // no longer showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity. A fresh ActsAndRules is then started so the
        // user always lands on that menu, whatever is below in the stack.
        super.onBackPressed();
        Intent intent=new Intent(getApplicationContext(), ActsAndRules.class);
        startActivity(intent);
        finish();
    }


    /**
     * Inner, non-static adapter that reads the activity's list fields directly instead of holding
     * its own data. Those fields must therefore be assigned before setAdapter is called, and a
     * later reassignment changes what it shows.
     */
    public class Myadpter extends BaseAdapter {

        Context mContext;
        LayoutInflater inflater;

        public Myadpter(Context context) {
            mContext = context;
            inflater = LayoutInflater.from(context);
        }


        @Override
        public int getCount() {
            // The row count comes only from list_subject, so the other lists are read at indices
            // up to this size minus one.
            return list_subject.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not row data, so callers cannot get the subject text
            // through this method.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @SuppressLint({"SetTextI18n", "ViewHolder"})
        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;

            // Recycled rows keep their ViewHolder in the view tag, so the findViewById lookups run
            // only when a row is first inflated. Inflating with a null parent means the row root's
            // layout parameters are not applied.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.os_list_actsrules_reg3, null);
                holder.txt_sno = (TextView) view.findViewById(R.id.txt_list_sno);
                holder.txt_sub = (TextView) view.findViewById(R.id.txt_list_subject);
                holder.txt_date = (TextView) view.findViewById(R.id.txt_list_date);
                holder.txt_gono = (TextView) view.findViewById(R.id.txt_list_gono);
                holder.txt_list_view = (TextView) view.findViewById(R.id.txt_list_view);

                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }


            // Every field is rewritten on each bind, so a recycled row never keeps text from the
            // row it showed before.
            holder.txt_sno.setText(list_sno.get(position));
            holder.txt_sub.setText(list_subject.get(position));
            holder.txt_date.setText(list_date.get(position));
            holder.txt_gono.setText(list_GOno.get(position));

            // The listener is set again on every bind, so a recycled label captures the current
            // final position and holder and not those of its earlier row.
            holder.txt_list_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Greys the tapped label to mark it as opened.
                    holder.txt_list_view.setBackgroundColor(getResources().getColor(R.color.color_grey));

                    // The list is hidden and the web view shown before the position is checked, so
                    // the swap also happens for positions that only show a toast.
                    linear_reg3_imp_circulars.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);


                    // For group 1, child 3, positions 0 to 47 are mapped; for group 0, children 2
                    // and 3 (the same list), positions 0 to 8. A higher position hides the list and
                    // leaves the web view empty.
                    if (groupCode == 1 && childCode == 3){
                        // Positions are zero-based and follow the order of the resource arrays.
                        // For example, the row numbered "10" has position 9 and loads the file in
                        // that branch.
                        if (position == 0){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/Circulars/GeneralSection/GOMsNo498.pdf");
                        }else if (position == 1){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/Circulars/GeneralSection/GOMsNo463.pdf");
                        }else if (position == 2){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/Circulars/GeneralSection/MNo29588.pdf");
                        }else if (position == 3){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/Circulars/GeneralSection/GOMsNo371.pdf");
                        }else if (position == 4){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/Circulars/GeneralSection/GOMsNo315.pdf");
                        }else if (position == 5){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/Circulars/GeneralSection/GOMsNo287.pdf");
                        }
                        else if (position == 6){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/Circulars/GeneralSection/GOMsNo249.pdf");
                        }
                        else if (position == 7){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/Circulars/GeneralSection/M13559.pdf");
                        }
                        else if (position == 8){
                            // Positions 8, 20 and 30 of this list have no file. They show a short
                            // toast, and the web view stays blank with the list already hidden.
                            Toast.makeText(getApplicationContext(), "File not found", Toast.LENGTH_SHORT).show();
                        }
                        else if (position == 9){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/ccra13754.pdf");
                        }
                        else if (position == 10){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/revisedstructurerates.pdf");
                        }
                        else if (position == 11){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go509.pdf");
                        }
                        else if (position == 12){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go316.pdf");
                        }
                        else if (position == 13){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/g1484.pdf");
                        }
                        else if (position == 14){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go102.pdf");
                        }
                        else if (position == 15){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/GONo2046-28-11-05.pdf");
                        }
                        else if (position == 16){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/GONo2045-28-11-05.pdf");
                        }
                        else if (position == 17){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/GONo1908-15-11-05.pdf");
                        }
                        else if (position == 18){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go1575.pdf");
                        }
                        else if (position == 19){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go1475.pdf");
                        }
                        else if (position == 20){
                            Toast.makeText(getApplicationContext(), "File not found", Toast.LENGTH_SHORT).show();
                        }
                        else if (position == 21){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go239.pdf");
                        }
                        else if (position == 22){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go625.pdf");
                        }
                        else if (position == 23){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go624.pdf");
                        }
                        else if (position == 24){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go623.pdf");
                        }
                        else if (position == 25){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go622.pdf");
                        }
                        else if (position == 26){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go1129.pdf");
                        }
                        else if (position == 27){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go1128.pdf");
                        }
                        else if (position == 28){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go1127.pdf");
                        }
                        else if (position == 29){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go1126.pdf");
                        }
                        else if (position == 30){
                            Toast.makeText(getApplicationContext(), "File not found", Toast.LENGTH_SHORT).show();
                        }
                        else if (position == 31){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go101.pdf");
                        }
                        else if (position == 32){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go222.pdf");
                        }
                        else if (position == 33){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/memonog18538.pdf");
                        }
                        else if (position == 34){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go953.pdf");
                        }
                        else if (position == 35){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/gazette60.pdf");
                        }
                        else if (position == 36){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go672.pdf");
                        }
                        else if (position == 37){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go407.pdf");
                        }
                        else if (position == 38){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go99.pdf");
                        }
                        else if (position == 39){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go696.pdf");
                        }
                        else if (position == 40){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/gazette48.pdf");
                        }
                        else if (position == 41){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go576.pdf");
                        }
                        else if (position == 42){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go338.pdf");
                        }
                        else if (position == 43){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/gazette486.pdf");
                        }
                        else if (position == 44){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go953.pdf");
                        }
                        else if (position == 45){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/gazette24.pdf");
                        }
                        else if (position == 46){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/gazette23.pdf");
                        }
                        else if (position == 47){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/GOS/go34.pdf");
                        }
                    }
                    else if (groupCode == 0 && (childCode == 2 || childCode == 3)){
                        // The group 0 list maps nine positions, 0 to 8, each to a file under the
                        // general circulars section.
                        if (position == 0){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/Circulars/GeneralSection/GOMNo_463_17082013.pdf");
                        }else if (position == 1){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/Circulars/GeneralSection/GOMNo_236_23052013.pdf");
                        }else if (position == 2){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/Circulars/GeneralSection/GOMNo_150_06042013.pdf");
                        }else if (position == 3){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/Circulars/GeneralSection/GOMNo_157_30032013.pdf");
                        }else if (position == 4){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/Circulars/GeneralSection/RCNo_G173262012_30032012.pdf");
                        }else if (position == 5){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/Circulars/GeneralSection/CMNo_MV166642012_20032012.pdf");
                        }
                        else if (position == 6){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/Circulars/GeneralSection/SLPNo_139172009_11102011.pdf");
                        }
                        else if (position == 7){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/Circulars/GeneralSection/LNo_121642011_17092011.pdf");
                        }
                        else if (position == 8){
                            pdfOpen("https://registration.telangana.gov.in/resources/CitizenServices/Circulars/GeneralSection/MemoNo_12010_10032010.pdf");
                        }

                    }
                }
            });

            return view;
        }

        /**
         * Holds a row's five text views so that a recycled row can be bound without looking them
         * up again.
         */
        public class ViewHolder {
            TextView txt_sno, txt_sub, txt_date, txt_gono, txt_list_view;
        }


    }



    /**
     * Shows the tapped row's zero-based position in a short toast, built with this activity as its
     * context.
     */
    private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(
                AdapterView<?> parent, View view, int position, long id)
        {
            Toast.makeText(ActsAndRulesResult.this, // The activity
                    "Position==" + position, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Returning false tells the web view to load the requested address itself, so navigation stays
     * inside the app's view and does not go to another app.
     */
    private class Callback extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }

    /**
     * Loads each requested address explicitly in the same view and returns true to mark the load
     * as handled. The user sees the same result as with Callback.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }


}
