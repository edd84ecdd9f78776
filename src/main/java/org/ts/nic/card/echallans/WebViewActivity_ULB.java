package org.ts.nic.card.echallans;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;

/**
 * "Know your ULB" page opened from DocumnetRegistration: the list of urban local bodies served by
 * the back-end, shown in a WebView. Up and Back reopen DocumnetRegistration.
 */
public class WebViewActivity_ULB extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_ulb);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.cls_know_your_ulb);

        // a plain WebViewClient keeps every link inside this WebView
        if (Utility.isConnectingToInternet(this)) {
            WebView webView_ulb = findViewById(R.id.webView_ulb);
            webView_ulb.setWebViewClient(new WebViewClient());
            webView_ulb.loadUrl(Utility.BASE_URL + "/eChallan_ULB");
        } else {
            Utility.getAlertNetNotConneccted(this, "Internet Connection");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) return false;
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), DocumnetRegistration.class));
        finish();
    }
}
