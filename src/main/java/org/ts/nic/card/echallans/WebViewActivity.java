/*
 * Shows an ePayment page in an embedded WebView for a challan stored earlier in the
 * "response-eChallan" preferences. onCreate reads the challan number, reference number and challan
 * type from those preferences and builds a GET URL from them. It loads that URL only when Utility
 * reports a connection; otherwise it shows a no-network alert. The challan type read there is kept
 * in a field, and both the toolbar up button and the back key use it to pick which form activity
 * to start as this one finishes.
 */
package org.ts.nic.card.echallans;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Holds the payment page; it is set in onCreate before the client or any settings are applied
     * to it.
     */
    WebView webView1;
    /**
     * These start empty and are replaced in onCreate by the stored values, each of which defaults
     * to "" when its key is absent, so the equals calls in the back handlers always have a
     * non-null receiver.
     */
    String challanNo = "", eChallanType = "", referanceNo = "";
    Toolbar mToolbar;
    TextView toolbar_title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        webView1 = (WebView) findViewById(R.id.webView1);

        //setting toolbar
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The title is left blank and the custom display option is set so that the separate
        // toolbar_title TextView carries the visible heading.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("ePayment");


        // A missing key in this preferences file yields an empty string, and the URL then carries
        // that parameter with an empty value.
        SharedPreferences challanPrefs = getSharedPreferences("response-eChallan", MODE_PRIVATE);
        challanNo = challanPrefs.getString("challanNo", "");

        referanceNo = challanPrefs.getString("referanceNo", "");
        eChallanType = challanPrefs.getString("eChallanType", "");
        if (Utility.showFlags == 1) {
            Log.i("eChallanType====", eChallanType);
        }

        // The client, settings and load happen only when connected; otherwise the WebView stays
        // blank and only the alert is shown.
        if (Utility.isConnectingToInternet(this)) {
            // The client is set before loadUrl so that links on the first page already go through
            // MyBrowser.
            webView1.setWebViewClient(new MyBrowser());
            webView1.getSettings().setLoadsImagesAutomatically(true);
            webView1.getSettings().setJavaScriptEnabled(true);
            webView1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            // Values are appended as they are. For example, challanNo "123", referanceNo "R9" and
            // type "DOC" give base + "challanNo=123&referanceNo=R9&challanmode=DOC", so the base
            // string in Utility must end where these query parameters can follow.
            webView1.loadUrl(Utility.urleChallan_Payment_GET + "challanNo=" + challanNo + "&referanceNo=" + referanceNo + "&challanmode=" + eChallanType);

            if (Utility.showFlags == 1) {
                Log.i("URL====", Utility.urleChallan_Payment_GET + "challanNo=" + challanNo + "&referanceNo=" + referanceNo + "&challanmode=" + eChallanType);
            }
        } else {
            Utility.getAlertNetNotConneccted(this, "Internet Connection");
        }


    }


    // keeps every link inside this WebView
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The link is loaded in the same view, and returning true stops the system from
            // handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle item selection
        switch (item.getItemId()) {
            // Sends the user to the form that matches eChallanType, with "FR" and "FM" both
            // opening FrankingService. An empty or unmatched type starts nothing and leaves this
            // activity open, but the event is still reported as handled.
            case android.R.id.home:

                if (eChallanType.equals("DOC")) {

                    Intent i = new Intent(getApplicationContext(), DocumnetRegistration.class);
                    startActivity(i);
                    finish();
                } else if (eChallanType.equals("NR")) {

                    Intent i = new Intent(getApplicationContext(), NonRegistration.class);
                    startActivity(i);
                    finish();
                } else if (eChallanType.equals("FR")) {

                    Intent i = new Intent(getApplicationContext(), FrankingService.class);
                    startActivity(i);
                    finish();

                } else if (eChallanType.equals("CSD")) {

                    Intent i = new Intent(getApplicationContext(), ConsolidatedStampDuty.class);
                    startActivity(i);
                    finish();

                } else if (eChallanType.equals("SV")) {

                    Intent i = new Intent(getApplicationContext(), StampVendor.class);
                    startActivity(i);
                    finish();

                } else if (eChallanType.equals("FM")) {

                    Intent i = new Intent(getApplicationContext(), FrankingService.class);
                    startActivity(i);
                    finish();

                }

                return true;

            case R.id.Quit:
                // The sign-out prompt is delegated to Utility, which is given this activity and
                // its class.
                Utility.callSignOutCustomAlert(this, WebViewActivity.class);
                return true;

            default:
                // Returning false leaves unknown items to other handlers.
                return false;
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK is consumed here. Other key codes go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes straight to onBackPressed, so it does not step back through pages visited
            // inside the WebView.
            onBackPressed();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The super call runs first and finishes this activity. The branch below then starts the
        // matching form. For an empty or unknown type, only the super call takes effect.
        super.onBackPressed();

        if (eChallanType.equals("DOC")) {

            Intent i = new Intent(getApplicationContext(), DocumnetRegistration.class);
            startActivity(i);
            finish();
        } else if (eChallanType.equals("NR")) {

            Intent i = new Intent(getApplicationContext(), NonRegistration.class);
            startActivity(i);
            finish();
        } else if (eChallanType.equals("FR")) {

            Intent i = new Intent(getApplicationContext(), FrankingService.class);
            startActivity(i);
            finish();

        } else if (eChallanType.equals("CSD")) {

            Intent i = new Intent(getApplicationContext(), ConsolidatedStampDuty.class);
            startActivity(i);
            finish();

        } else if (eChallanType.equals("SV")) {

            Intent i = new Intent(getApplicationContext(), StampVendor.class);
            startActivity(i);
            finish();

        } else if (eChallanType.equals("FM")) {

            Intent i = new Intent(getApplicationContext(), FrankingService.class);
            startActivity(i);
            finish();

        }
    }


}
