package org.ts.nic.card.echallans;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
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

/**
 * "Know your ULB" page opened from DocumnetRegistration: the list of urban local bodies served by
 * the back-end, shown in a WebView. Up and Back reopen DocumnetRegistration.
 */
public class WebViewActivity_ULB extends AppCompatActivity {

    WebView webView_ulb;
    Toolbar mToolbar;
    TextView toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_ulb);

        webView_ulb = (WebView) findViewById(R.id.webView_ulb);

        //setting toolbar
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.cls_know_your_ulb));

        if (Utility.isConnectingToInternet(this)) {
            webView_ulb.setWebViewClient(new MyBrowser());
            webView_ulb.getSettings().setLoadsImagesAutomatically(true);
            webView_ulb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView_ulb.loadUrl(Utility.BASE_URL + "/eChallan_ULB");

            if (Utility.showFlags == 1) {
                Log.i("URL====", Utility.BASE_URL + "/eChallan_ULB");
            }
        } else {
            Utility.getAlertNetNotConneccted(this, "Internet Connection");
        }
    }

    // keeps every link inside this WebView
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), DocumnetRegistration.class));
                finish();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), DocumnetRegistration.class));
        finish();
    }
}
