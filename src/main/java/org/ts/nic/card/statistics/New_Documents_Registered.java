/*
 * Fetches document-registration counts and revenue for today, the month and the year once, when
 * the screen is created, and writes them into six TextViews. onCreate binds the views first. Then,
 * if Utility reports a connection, it starts an AsyncTask that sends a GET to
 * Utility.url_get_Staticts with imeino appended. Without a connection only an alert is shown and
 * nothing is fetched. The task keeps the raw response in its own field. onPostExecute, on the UI
 * thread, sorts that text into a technical alert, a network alert or JSON parsing, and the JSON
 * path reads the array's second element.
 */
package org.ts.nic.card.statistics;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;
import org.ts.nic.card.utilities.WsUtility;

public class New_Documents_Registered extends AppCompatActivity {

    /**
     * Filled only in onPostExecute, so until the request returns these show whatever text the
     * layout gives them.
     */
    TextView txt_doc_reg_today, txt_doc_reg_month, txt_doc_reg_yaer, txt_revenue_reg_month, txt_revenue_reg_today, txt_revenue_reg_yaer;

    /**
     * Appended as the last path segment of the statistics URL in doInBackground.
     */
    String imeino = "9999999999";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_dsb_document_registration);

        // Must run before the task starts, because onPostExecute writes straight into these
        // fields.
        FindFormViews();

        boolean netWorkconnected = Utility.isConnectingToInternet(this);
        if (netWorkconnected) {
            AsyncTask_call_Statistics asyncTask_get = new AsyncTask_call_Statistics();
            asyncTask_get.execute();
        } else {
            Utility.getAlertNetNotConneccted(New_Documents_Registered.this, "Internet Connection");
        }
    }


    private void FindFormViews() {
        txt_doc_reg_today = findViewById(R.id.txt_doc_reg_today);
        txt_doc_reg_month = findViewById(R.id.txt_doc_reg_month);
        txt_doc_reg_yaer = findViewById(R.id.txt_doc_reg_yaer);
        txt_revenue_reg_month = findViewById(R.id.txt_revenue_reg_month);
        txt_revenue_reg_today = findViewById(R.id.txt_revenue_reg_today);
        txt_revenue_reg_yaer = findViewById(R.id.txt_revenue_reg_yaer);
    }

    /**
     * execute() is called with no arguments and doInBackground always returns null, so
     * onPostExecute works from the response_statics field, not from its result parameter.
     */
    private class AsyncTask_call_Statistics extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private JSONArray jsonarray;
        /**
         * Starts as "" so that when the request throws, onPostExecute splits an empty string
         * instead of dereferencing null.
         */
        private String response_statics = "";

        @Override
        protected void onPreExecute() {
            // Not cancelable, so the spinner stays up until the task dismisses it.
            progressDialog = new ProgressDialog(New_Documents_Registered.this);
            progressDialog.setMessage("Loading Statistics..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // For a base URL B this becomes B + "/" + imeino, with no query string.
                String url_staticts = Utility.url_get_Staticts + "/" + imeino;
                // An empty body is passed, and the third argument selects the GET method.
                response_statics = WsUtility.executePostHttps(url_staticts, "", "GET");
                // Logging here and below happens only when Utility.showFlags equals 1.
                if (Utility.showFlags == 1)
                    Log.i("response_statics", "" + response_statics);
            } catch (Exception e) {
                // Both paths return null; on an exception, response_statics keeps its initial "".
                progressDialog.dismiss();
                return null;
            }
            progressDialog.dismiss();
            return null;
        }
        //on Post Execute
        @Override
        protected void onPostExecute(String result) {
            // The guard makes this a no-op when the dialog is already closed, for example after
            // the dismiss calls in doInBackground.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // Only the text before the first colon is compared. An empty response gives "",
            // matches no name below, and reaches the JSON parsing, whose exception shows a toast.
            String part1 = response_statics.split(":")[0];
            if (Utility.showFlags == 1) {
                Log.i("part1==", "" + part1);
            }

            String fileNotFoundException = "java.io.FileNotFoundException";
            String unknownHostException = "java.net.UnknownHostException";
            String SSLHandshakeException = "javax.net.ssl.SSLHandshakeException";
            String socketTimeoutException = "java.net.SocketTimeoutException";
            String ConnectException = "java.net.ConnectException";
            String SocketException = "java.net.SocketException";

            // For example, "java.net.UnknownHostException: some host" splits to part1
            // "java.net.UnknownHostException", which matches here and shows the technical-issue
            // alert.
            if (part1.equalsIgnoreCase(fileNotFoundException) || part1.equalsIgnoreCase(unknownHostException) || part1.equalsIgnoreCase(SSLHandshakeException)) {
                Utility.getAlertMsgEnter_TechnicalIssue(New_Documents_Registered.this, "Technical Issue..Please try after some time");
            } else if (part1.equalsIgnoreCase(ConnectException) || part1.equalsIgnoreCase(socketTimeoutException) || part1.equalsIgnoreCase(SocketException)) {
                // For example, "java.net.SocketTimeoutException: timeout" gives part1
                // "java.net.SocketTimeoutException" and lands on this network alert.
                Utility.getAlertMsgEnter_NetworkIssue(New_Documents_Registered.this, "Your network strength is weak, Please check it..");

            } else {
                // This outer catch handles any non-JSON exception from the checks below and shows
                // a toast ending in "--2".
                try {
                    // For example, part1 <!DOCTYPE HTML PUBLIC "-//IETF//DTD HTML 2.0//EN"> gives
                    // part3 <!DOCTYPE HTML PUBLIC ", which equals the literal below, and the
                    // technical-issue alert is shown.
                    String part3 = part1.split("-//")[0];
                    if (Utility.showFlags == 1) {
                        Log.i("part3==", "" + part3);
                    }

                    if (part3.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
                        Utility.getAlertMsgEnter_TechnicalIssue(New_Documents_Registered.this, "Technical Issue..Please try after some time");
                    } else {
                        try {
                            // The whole response is parsed here, not part1, so colons inside JSON
                            // values do not matter.
                            jsonarray = new JSONArray(response_statics);
                            if (Utility.showFlags == 1)
                                Log.i("jsonarray.length()===1=", "" + jsonarray.length());

                            // A response of "[]" has length 0 and only shows the "No records"
                            // toast.
                            if (jsonarray.length() > 0) {
                                // Document figures come from the element at index 1, so the array
                                // needs at least two elements. With fewer elements or a missing
                                // key, a JSONException shows a toast and all six views stay
                                // unchanged.
                                JSONObject jsnobject = jsonarray.getJSONObject(1);
                                if (Utility.showFlags == 1)
                                    Log.i("jsonarray.length()===2=", "" + jsonarray.length());

                                txt_doc_reg_today.setText(jsnobject.getString("todayDoc"));
                                txt_doc_reg_month.setText(jsnobject.getString("monthDoc"));
                                txt_doc_reg_yaer.setText(jsnobject.getString("yearDoc"));

                                // The keys are read one after another, so if a revenue key is
                                // missing, the three document counts above are already displayed
                                // when the exception is thrown.
                                txt_revenue_reg_today.setText(jsnobject.getString("todayDocRev"));
                                txt_revenue_reg_month.setText(jsnobject.getString("monthDocRev"));
                                txt_revenue_reg_yaer.setText(jsnobject.getString("yearDocRev"));

                                if (Utility.showFlags == 1)
                                    Log.i("yearDocRev=====", "" + jsnobject.getString("yearDocRev"));

                            } else {
                                Toast.makeText(New_Documents_Registered.this, "No records", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Reached for invalid JSON, a missing index or a missing key.
                            Toast.makeText(New_Documents_Registered.this, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(New_Documents_Registered.this, "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
                }


            }
        }
    }
}
