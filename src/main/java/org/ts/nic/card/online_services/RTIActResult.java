/*
 * Shows one PDF inside a WebView, picked by two integers that an earlier screen stores in the
 * "RTIAct" preferences. onCreate sets up the toolbar, reads groupCode and childCode, and puts up a
 * loading dialog that a 10-second timer closes. If the device is online, it maps the pair to a
 * document address, and pdfOpen loads that address through an embedded viewer page. Up and back
 * both start RTIAct again and finish this screen; onDestroy closes the dialog if it is still open.
 */
package org.ts.nic.card.online_services;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;

public class RTIActResult extends AppCompatActivity{

    private Toolbar mToolbar;
    private TextView toolbar_title, rtiactiLink1, rtiactiLink2, rtiactiLink3;
    private WebView webView;
    private LinearLayout linear_RTI_Act2;
    private ProgressDialog loadingDialog;

    /**
     * The 999 starting values never reach the branch logic, because onCreate overwrites both
     * fields from preferences before the checks run.
     */
    private int groupCode = 999;
    private int childCode = 999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtiact_result);

        webView = (WebView) findViewById(R.id.webView);
        linear_RTI_Act2 = (LinearLayout) findViewById(R.id.linear_RTI_Act2);
        rtiactiLink1 = (TextView) findViewById(R.id.rtiactiLink1);
        rtiactiLink2 = (TextView) findViewById(R.id.rtiactiLink2);
        rtiactiLink3 = (TextView) findViewById(R.id.rtiactiLink3);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        getSupportActionBar().setTitle("");

        toolbar_title= (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.info_RTI_Act));

        SharedPreferences settings1 = getSharedPreferences("RTIAct", MODE_PRIVATE);
        // A missing key reads as 0, so with nothing stored both codes are 0 and the first document
        // of group 0 opens.
        groupCode = settings1.getInt("groupCode", 0);
        childCode = settings1.getInt("childCode", 0);

        // Loading dialog is dismissed after a fixed delay while the document loads
        loadingDialog =  ProgressDialog.show(RTIActResult.this, "", "Loading, Please wait..", true, false);
        // The dialog cannot be cancelled, and nothing ties it to WebView load events, so only this
        // timer or the screen's destruction closes it. It closes on the UI thread after 10 s. If the
        // sleep is interrupted, the dismiss is skipped.
        final Thread thread = new Thread(new Runnable(){
            @Override
            public void run() {
                try {
                    Thread.sleep(10000);
                    runOnUiThread(new Runnable(){
                        @Override
                        public void run() {
                            Thread.interrupted();
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
                }
                catch (InterruptedException e) {

                }
            }
        });
        thread.start();

        if (Utility.isConnectingToInternet(this)){
            Log.i("codes=2=", groupCode+"/"+childCode);
            // Group 0 has children 0 to 2 and group 1 has children 0 to 3. For example, groupCode
            // 1 with childCode 2 picks the third document of the second group. Any other pair
            // loads nothing, so the WebView stays blank while the dialog waits for its timer.
            if (groupCode == 0 && childCode == 0){
                String pdf = "https://registration.telangana.gov.in/resources/downloads/RTI_ACT.pdf";
                pdfOpen(pdf);
            }else if (groupCode == 0 && childCode == 1){
                String pdf = "https://registration.telangana.gov.in/resources/downloads/RTI_ACT_Amendment.pdf";
                pdfOpen(pdf);
            }else if (groupCode == 0 && childCode == 2){
                String pdf = "https://registration.telangana.gov.in/resources/downloads/RTI_Annexure.pdf";
                pdfOpen(pdf);
            }else if (groupCode == 1 && childCode == 0){
                String pdf = "https://registration.telangana.gov.in/resources/downloads/GO_8.pdf";
                pdfOpen(pdf);
            }else if (groupCode == 1 && childCode == 1){
                String pdf = "https://registration.telangana.gov.in/resources/downloads/GO_9.pdf";
                pdfOpen(pdf);
            }else if (groupCode == 1 && childCode == 2){
                String pdf = "https://registration.telangana.gov.in/resources/downloads/GO_10.pdf";
                pdfOpen(pdf);
            }else if (groupCode == 1 && childCode == 3){
                String pdf = "https://registration.telangana.gov.in/resources/downloads/GO_22.pdf";
                pdfOpen(pdf);
            }
        }else {
            // When offline, no page is requested and only the alert appears; the loading dialog
            // stays up until the timer closes it.
            Utility.getAlertNetNotConneccted(this, "Internet Connection");
        }
    }

    /**
     * Turns on JavaScript and plugins, installs Callback, and loads the viewer page with the
     * document address appended as its url parameter, as is.
     */
    private void pdfOpen(String pdf){
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebViewClient(new Callback());
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + pdf);
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Returning false from shouldOverrideUrlLoading lets the WebView load every followed link
     * itself, so navigation stays inside this screen.
     */
    private class Callback extends WebViewClient
    {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

    }

    /**
     * Up starts RTIAct and finishes this screen, Quit opens the sign-out alert, and any other item
     * is left unhandled by returning false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent detailintent = new Intent(getApplicationContext(), RTIAct.class);
                startActivity(detailintent);
                finish();
                return true;
            case R.id.Quit:
                Utility.callSignOutCustomAlert(RTIActResult.this, RTIActResult.class);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Closing the dialog here keeps it from outliving the activity's window when the screen closes
     * before the 10-second timer fires.
     */
    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Back is routed to onBackPressed; other keys go to the default handling.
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
        // After the default back handling, RTIAct is started explicitly, so the list screen is
        // opened again rather than taken from the back stack.
        super.onBackPressed();
        Intent detailintent = new Intent(getApplicationContext(), RTIAct.class);
        startActivity(detailintent);
        finish();
    }
}
