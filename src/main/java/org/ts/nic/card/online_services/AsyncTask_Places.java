/*
 * Fetches a list of names with a GET in the background, then on the UI thread rebuilds the
 * caller's list and binds it to whichever widget the task was built with. The reply text is first
 * checked for a leading exception class name, which turns into a technical or network alert and
 * leaves the list alone. Any other reply is parsed as a JSON array of objects with a name field.
 */
package org.ts.nic.card.online_services;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;
import org.ts.nic.card.utilities.WsUtility;

/**
 * Loads a look-up list of the server ([{name}]: mandals, villages, localities) into a spinner of
 * RegDocDetails or a drop down of KnowYourSRO; position 0 is the "Select" placeholder. A drop down
 * that gets an empty list also says "No records".
 */
class AsyncTask_Places extends AsyncTask<String, String, String> {

    private final Activity activity;
    private final String url;
    private final Spinner spinner;
    private final AutoCompleteTextView dropDown;
    /**
     * Owned by the caller and rewritten here; the caller maps a picked position n to entry n of
     * this same list.
     */
    private final List<String> list;
    private ProgressDialog progressDialog;
    private String transNO = "";

    AsyncTask_Places(Activity activity, String url, Spinner spinner, List<String> list) {
        this(activity, url, spinner, null, list);
    }

    AsyncTask_Places(Activity activity, String url, AutoCompleteTextView dropDown, List<String> list) {
        this(activity, url, null, dropDown, list);
    }

    /**
     * The two public constructors pass null for the other widget; onPostExecute binds to the
     * spinner when it is set, and otherwise to the drop down.
     */
    private AsyncTask_Places(Activity activity, String url, Spinner spinner, AutoCompleteTextView dropDown, List<String> list) {
        this.activity = activity;
        this.url = url;
        this.spinner = spinner;
        this.dropDown = dropDown;
        this.list = list;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the user cannot close it during the request; onPostExecute dismisses
        // it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        // The reply goes to transNO and the return value is unused, so onPostExecute reads the
        // field and not its result parameter.
        transNO = WsUtility.executePostHttps(url, "", "GET");
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Example: "java.net.ConnectException: timeout" gives "java.net.ConnectException", while
        // [{"name":"X"}] gives [{"name", which matches no exception name and falls through to the
        // JSON branch.
        String exception_message = transNO.split(":")[0];
        if (exception_message.equalsIgnoreCase("java.io.FileNotFoundException")) {
            Utility.getAlertMsg_Technical(activity);
        } else if (exception_message.equalsIgnoreCase("java.net.ConnectException") || exception_message.equalsIgnoreCase("java.net.SocketTimeoutException") || exception_message.equalsIgnoreCase("java.net.SocketException")) {
            Utility.getAlertMsg_Network(activity);
        } else {
            try {
                JSONArray array = new JSONArray(transNO);
                // The clear comes after the array has parsed, so a reply that is not an array
                // keeps the previous entries.
                list.clear();
                list.add("Select");
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getJSONObject(i).getString("name"));
                }
                // A new adapter is built each time over the same list object, using the
                // application context and the spinner_text row layout.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity.getApplicationContext(), R.layout.spinner_text, list);
                if (spinner != null) {
                    spinner.setAdapter(adapter);
                } else {
                    // Only the drop down warns about an empty array; a spinner just shows the
                    // placeholder.
                    if (array.length() == 0) {
                        Toast.makeText(activity.getApplicationContext(), "No records", Toast.LENGTH_SHORT).show();
                    }
                    dropDown.setAdapter(adapter);
                }
            } catch (JSONException e) {
                Toast.makeText(activity.getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
