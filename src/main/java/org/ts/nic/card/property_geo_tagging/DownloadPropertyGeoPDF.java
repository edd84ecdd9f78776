/*
 * Fetches a property geo-tagging PDF for a challan number and passcode, then hands the reply to
 * PdfUtils to save and open. The two values come either from text inputs that must not be empty
 * or, when the launching intent carries a challan_no extra, from read-only text views filled from
 * that intent. The download button stores the values in the activity's challan_no and passcode
 * fields and then starts AsyncTask_DownloadPDF. The task reads those fields to build a JSON POST,
 * and its onPostExecute routes the reply to a technical alert, a network alert, a server message
 * or the PDF. Back and toolbar home both return to PropertyGeoTagDSB.
 */
package org.ts.nic.card.property_geo_tagging;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.utilities.PdfUtils;
import org.ts.nic.card.utilities.Utility;

public class DownloadPropertyGeoPDF extends AppCompatActivity {
    private Button btn_download;
    private TextInputLayout ed_challan_no, ed_passcode;
    /**
     * Written by the download click handler just before each task starts; the task's background
     * thread reads them when it builds the request body.
     */
    private String challan_no = "",passcode = "";
    TextView toolbar_title, txt_exit;
    Toolbar mToolbar;
    private LinearLayoutCompat linear_entry_challan, linear_static_challan;
    private AppCompatTextView txt_challan_no, txt_passcode;
    private String fullAddress = "", sr_code = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_property_geo_pdf);
        initFormViews();

        // A challan_no extra switches the screen to fixed-value mode: the entry form is hidden,
        // and both values are shown from the extras. The passcode extra is read only inside this
        // branch.
        if(getIntent().getStringExtra("challan_no")!=null){
            linear_entry_challan.setVisibility(View.GONE);
            linear_static_challan.setVisibility(View.VISIBLE);
            txt_challan_no.setText(getIntent().getStringExtra("challan_no"));
            txt_passcode.setText(getIntent().getStringExtra("passcode"));
        }

        btn_download.setOnClickListener(view -> {
            // The same extra test runs again on each click to choose where the values come from;
            // in fixed mode neither value is checked for emptiness.
            if(getIntent().getStringExtra("challan_no")==null){
                // Uppercased here and again in doInBackground, so an entry such as " ab12 " is
                // sent as "AB12"; the passcode keeps its case.
                challan_no = ed_challan_no.getEditText().getText().toString().trim().toUpperCase();
                passcode = ed_passcode.getEditText().getText().toString().trim();
                // The challan is checked before the passcode, so when both are empty only the
                // challan error and focus appear.
                if (challan_no.length() == 0) {
                    ed_challan_no.setError("Please enter your Challan No.");
                    ed_challan_no.requestFocus();
                } else if (passcode.length() == 0) {
                    ed_passcode.setError("Please enter Passcode");
                    ed_passcode.requestFocus();
                } else {
                    if (Utility.showFlags == 1)
                        Log.i("captured address===", "====" + fullAddress);
                    // The task is started only when Utility reports a connection; otherwise an
                    // alert is shown and no request is made.
                    if (Utility.isConnectingToInternet(this))
                        new AsyncTask_DownloadPDF().execute();
                    else
                        Utility.getAlertNetNotConneccted(this, "Internet Connection");
                }
            }else{
                challan_no = txt_challan_no.getText().toString().trim().toUpperCase();
                passcode = txt_passcode.getText().toString().trim();
                if (Utility.isConnectingToInternet(this))
                    new AsyncTask_DownloadPDF().execute();
                else
                    Utility.getAlertNetNotConneccted(this, "Internet Connection");
            }
        });
        // The exit link signs out toward Login, not toward this screen.
        txt_exit.setOnClickListener(view -> Utility.callSignOutCustomAlert(this, Login.class));
    }

    /**
     * Resolves fileName against the external storage root, so "a.pdf" becomes that root plus
     * "/a.pdf". NO_HISTORY keeps the viewer out of the back stack. When no PDF app exists, a line
     * is printed instead of letting the exception end the activity.
     */
    public void openPdfInExternalViewer(String fileName) {
        Uri path = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, "application/pdf");
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        try {
            startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            System.out.println("No PDF viewer found!");
        }
    }

    private void initFormViews() {
        btn_download = findViewById(R.id.btn_download);
        ed_challan_no = findViewById(R.id.ed_challan_no);
        ed_passcode = findViewById(R.id.ed_passcode);
        txt_exit = findViewById(R.id.txt_exit);
        txt_exit.setVisibility(View.VISIBLE);
        linear_entry_challan = findViewById(R.id.linear_entry_challan);
        linear_static_challan = findViewById(R.id.linear_static_challan);
        txt_challan_no = findViewById(R.id.txt_challan_no);
        txt_passcode = findViewById(R.id.txt_passcode);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Turns on the toolbar's up arrow, whose clicks reach onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar_title = (TextView)findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.download_prop_image_capture));
    }

    /**
     * Each execute sends one POST; the String params are never read. Results come back through the
     * returned string together with the responseCode field, which onPostExecute also reads.
     */
    private class AsyncTask_DownloadPDF extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String resultFromServer = "", statusCode = "", statusMessage = "",responseNew = "";
        private int  responseCode = 0;
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(DownloadPropertyGeoPDF.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Set to not cancelable so the user cannot dismiss the spinner while the request runs;
            // onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        protected String doInBackground(String... params) {

            String authStringEnc="",url_pdf_download = "";
            URL url;
            HttpURLConnection connection = null;
            BufferedReader br = null;
            try {
                String authString = "USERNAME_PLACEHOLDER" + ":" + "PASSWORD_PLACEHOLDER";
                // The user:password pair is Base64-encoded and sent in the custom autho header in
                // the HTTP Basic form.
                authStringEnc = Base64.encodeToString(authString.getBytes(), Base64.NO_CLOSE);
                url_pdf_download = Utility.url_SRO_PropLoc_DownloadPropTagDetails;
                url = new URL(url_pdf_download);
                System.out.println("url ::" + url);

                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                connection.setRequestProperty("autho", "Basic " + authStringEnc);
                connection.setDoOutput(true);
                // The JSON body holds challan_no and passcode. It is written and the stream closed
                // before the response code is read, so the server receives the complete request
                // before any reply is read.
                DataOutputStream printout = new DataOutputStream(connection.getOutputStream());
                JSONObject jsonParam = new JSONObject();

                jsonParam.put("challan_no", challan_no.toUpperCase().trim());
                jsonParam.put("passcode", passcode.trim());

                printout.writeBytes(jsonParam.toString());
                printout.flush();
                printout.close();


                // The code is kept separately because getInputStream throws on 4xx/5xx replies.
                // Those replies are reported through the code check or the exception text in
                // onPostExecute.
                responseCode = connection.getResponseCode();
                System.out.println("responseCode Status:" + responseCode);

                br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuffer response = new StringBuffer();
                String output;
                // Lines are joined without separators. A multi-line JSON reply still parses,
                // because bare line breaks in JSON can only be whitespace.
                while ((output = br.readLine()) != null) {
                    response.append(output);
                }
                responseNew = response.toString();
                System.out.println("responseCode==1:" + responseNew);

                // Close the connection
                br.close();
                connection.disconnect();

            }catch (Exception e){
                // Every failure, including a reply whose stream cannot be read, becomes the
                // exception text, for example "java.net.SocketTimeoutException: ...".
                // onPostExecute classifies that text by the part before the first colon.
                // responseCode stays 0 if the failure came before the code was read.
                responseNew = e.toString();
            }finally {
                // Runs after both the normal path and the catch, so the reader and connection are
                // released even when reading fails part way.
                Utility.closeQuietly(br);
                if (connection != null)
                    connection.disconnect();
            }
            return responseNew;
        }

        @Override
        protected void onPostExecute(String result) {
            System.out.println("responseCode==2:" + result);
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            // Checked first because for these two codes the result is exception text, not JSON;
            // other codes fall through to the exception-name tests below.
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(DownloadPropertyGeoPDF.this);
            } else {
                try {
                    // For a JSON reply the text before the first colon is something like
                    // {"statuscode", which matches none of the exception names, so the reply
                    // reaches the JSON branch.
                    String parts_info = result.split(":")[0];
                    if (Utility.showFlags == 1)
                        Log.i("part1==", "" + parts_info);
                    if (parts_info.equalsIgnoreCase("java.io.FileNotFoundException"))
                        Utility.getAlertMsg_Technical(DownloadPropertyGeoPDF.this);
                    else if (parts_info.equalsIgnoreCase("java.net.ConnectException") || parts_info.equalsIgnoreCase("java.net.SocketTimeoutException") || parts_info.equalsIgnoreCase("java.net.SocketException"))
                        Utility.getAlertMsg_Network(DownloadPropertyGeoPDF.this);
                    else {
                        try {
                            JSONObject jsonObj = new JSONObject(result);
                            // An empty object {} parses but neither shows a message nor opens
                            // anything.
                            if (jsonObj.length() > 0) {
                                // getString throws if any of the three keys is missing, which
                                // sends control to the inner catch below.
                                statusCode = jsonObj.getString("statuscode");
                                statusMessage = jsonObj.getString("statusMessage");
                                resultFromServer = jsonObj.getString("result");

                                if (Utility.showFlags == 1)
                                    Log.i("resultFromServer==", "==" + resultFromServer);

                                // The code and the message must both match, ignoring case. On
                                // success the result value is passed to PdfUtils as the PDF
                                // content; otherwise it is the text shown in the alert.
                                if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                    PdfUtils.savePdfAndOpen(DownloadPropertyGeoPDF.this, resultFromServer);
                                } else {
                                    Utility.get_AlertWithoutClass(DownloadPropertyGeoPDF.this, resultFromServer, false);
                                }
                            }

                        } catch (Exception e) {
                            // Reached when the result is not JSON, lacks a key, or saving the PDF
                            // throws. The toast shows resultFromServer, which is set only if the
                            // result key was read before the failure.
                            Toast.makeText(getApplicationContext(), resultFromServer, Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception ee) {
                    // Catches anything thrown outside the inner try, such as a failure in the
                    // exception-name checks, and shows a generic message.
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        // Only back is consumed; other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super.onBackPressed, PropertyGeoTagDSB is started explicitly, so back ends on the
        // same screen as toolbar home.
        startActivity(new Intent(getApplicationContext(), PropertyGeoTagDSB.class));
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), PropertyGeoTagDSB.class));
                finish();
                return true;
            default:
                // Other items get the superclass's default handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
