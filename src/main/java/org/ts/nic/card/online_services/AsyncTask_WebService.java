package org.ts.nic.card.online_services;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.utilities.Utility;

/**
 * A request through Utility.webServiceDoinBackground whose reply is {statusCode, statusMessage,
 * result}: the district and SRO lists of RegDocDetails and the office look-up of KnowYourSRO. The
 * "code>>>>body" reply is checked in the order the other online-service screens use: server error
 * codes, the "999" marker, an exception name in the body, then the JSON envelope. On 200/SUCCESS the
 * result array goes to onResult; otherwise the matching alert is shown.
 */
abstract class AsyncTask_WebService extends AsyncTask<String, String, String> {

    private final Activity activity;
    private final String url, pathParam, json;
    private ProgressDialog progressDialog;
    private String transNO = "";
    private int responseCode = 0;

    AsyncTask_WebService(Activity activity, String url, String pathParam, String json) {
        this.activity = activity;
        this.url = url;
        this.pathParam = pathParam;
        this.json = json;
    }

    /** Takes the result array of a 200/SUCCESS reply; a JSONException it throws is shown as an invalid reply. */
    abstract void onResult(JSONArray result) throws JSONException;

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            String result = Utility.webServiceDoinBackground(url, pathParam, json);
            responseCode = Integer.parseInt(result.split(">>>>")[0]);
            transNO = result.split(">>>>")[1];
            progressDialog.dismiss();
        } catch (Exception e) {
            progressDialog.dismiss();
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                transNO = "";
            } else {
                transNO = "999";
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
            Utility.getAlertMsg_Technical(activity);
            return;
        }
        if (transNO.equals("999")) {
            Utility.getAlertMsg_Network(activity);
            return;
        }
        String statusCode = "";
        try {
            String exception_message = transNO.split(":")[0];
            if (exception_message.equalsIgnoreCase("java.io.FileNotFoundException")) {
                Utility.getAlertMsg_Technical(activity);
            } else if (exception_message.equalsIgnoreCase("java.net.ConnectException") || exception_message.equalsIgnoreCase("java.net.SocketTimeoutException") || exception_message.equalsIgnoreCase("java.net.SocketException")) {
                Utility.getAlertMsg_Network(activity);
            } else {
                JSONObject jsonObject = new JSONObject(transNO);
                if (jsonObject.length() > 0) {
                    statusCode = jsonObject.getString("statusCode");
                    String statusMessage = jsonObject.getString("statusMessage");
                    String resultFromServer = jsonObject.getString("result");
                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                        onResult(new JSONArray(resultFromServer));
                    } else {
                        Utility.get_AlertWithoutClass(activity, resultFromServer, true);
                    }
                }
            }
        } catch (JSONException e) {
            Toast.makeText(activity.getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
