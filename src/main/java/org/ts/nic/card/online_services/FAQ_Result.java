/*
 * Shows the questions and answers of one FAQ category. onCreate reads the category and, when
 * online, starts AsyncTask_FAQs, which fetches the list in the background and turns the reply into
 * two-line rows on the UI thread. Network failures, server error codes and non-200 status codes
 * each get their own alert in place of the list. The Quit menu item goes through the sign-out
 * prompt.
 */
package org.ts.nic.card.online_services;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;

/**
 * Questions and answers of the FAQ category picked on FAQs (extra "faq_type": registration,
 * stamps, society, marriages, non_reg or trusts), fetched from the server (Utility.url_FAQList +
 * category). Up and Back lead to FAQs.
 */
public class FAQ_Result extends AppCompatActivity {

    private Toolbar mToolbar;
    private TextView toolbar_title;
    private ListView listView_faqs;
    /**
     * Sent as the path parameter of the FAQ request; stays empty when the intent carries no
     * faq_type extra.
     */
    private String faq_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.os_activity_faq_result);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.info_faqs));

        listView_faqs = (ListView) findViewById(R.id.listView_faqs);

        if (getIntent().getStringExtra("faq_type") != null) {
            faq_type = getIntent().getStringExtra("faq_type");
        }

        // Without a connection the task is not started and the list stays empty.
        if (Utility.isConnectingToInternet(this)) {
            new AsyncTask_FAQs().execute();
        } else {
            Utility.getAlertNetNotConneccted(this, "Internet Connection");
        }
    }

    private class AsyncTask_FAQs extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        private String transNO = "", statusCode = "";
        /**
         * Stays 0 when the request throws before a code is parsed; onPostExecute treats 0, like
         * the "999" marker, as a network failure.
         */
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(FAQ_Result.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // The reply has the form "code>>>>body"; for example, "200>>>>{...}" gives
                // responseCode 200 and the JSON body in transNO. A non-numeric code or a missing
                // ">>>>" throws and leads to the "999" marker.
                String result = Utility.webServiceDoinBackground(Utility.url_FAQList, faq_type, "");
                responseCode = Integer.parseInt(result.split(">>>>")[0]);
                transNO = result.split(">>>>")[1];
            } catch (Exception e) {
                transNO = "999";
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Server error codes are checked before the marker, so a 404 or 500 whose body could
            // not be split still shows the technical alert.
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(FAQ_Result.this);
            } else if (transNO.equals("999") || responseCode == 0) {
                Utility.getAlertMsg_Network(FAQ_Result.this);
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(transNO);
                    // statusCode is kept in a field so the catch below can pass it to
                    // jsonExceptionMessage; a reply missing statusCode or result also ends up
                    // there.
                    statusCode = jsonObject.getString("statusCode");
                    String resultFromServer = jsonObject.getString("result");
                    // Any code other than 200 shows the server's result text as the alert and
                    // returns without setting an adapter.
                    if (!statusCode.equalsIgnoreCase("200")) {
                        Utility.get_AlertWithoutClass(FAQ_Result.this, resultFromServer, false);
                        return;
                    }
                    JSONArray array = new JSONArray(resultFromServer);
                    ArrayList<HashMap<String, String>> list_faqs = new ArrayList<>();
                    // Each element needs both question and answer. A missing key throws, and
                    // because the adapter is set only after the loop, no rows are shown.
                    for (int i = 0; i < array.length(); i++) {
                        HashMap<String, String> row = new HashMap<>();
                        row.put("question", array.getJSONObject(i).getString("question"));
                        row.put("answer", array.getJSONObject(i).getString("answer"));
                        list_faqs.add(row);
                    }
                    // No category picked, or one without entries, shows an empty list.
                    if (list_faqs.size() == 0) {
                        Toast.makeText(getApplicationContext(), "No records", Toast.LENGTH_SHORT).show();
                    }
                    // simple_list_item_2 puts the question in text1 and the answer in text2,
                    // matching the from and to arrays by index.
                    listView_faqs.setAdapter(new SimpleAdapter(FAQ_Result.this, list_faqs, android.R.layout.simple_list_item_2,
                            new String[]{"question", "answer"}, new int[]{android.R.id.text1, android.R.id.text2}));
                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Up starts FAQs explicitly instead of relying on the back stack, then finishes this
            // screen.
            startActivity(new Intent(getApplicationContext(), FAQs.class));
            finish();
            return true;
        } else if (itemId == R.id.Quit) {
            Utility.callSignOutCustomAlert(this, FAQ_Result.class);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key is sent to onBackPressed so that it also leads to FAQs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this screen; FAQs is then started so Back lands on
        // the category list whatever is below it in the stack.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), FAQs.class));
        finish();
    }
}
