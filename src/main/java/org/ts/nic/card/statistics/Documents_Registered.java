/*
 * Fetches the same statistics array as BarchartActivity, for the id in imeino, and writes element
 * 1's document counts and revenues into six text views. onCreateView inflates layout(), binds the
 * views with FindFormViews and, if a connection is reported, runs AsyncTask_call_Statistics. That
 * task's onPostExecute screens the response for exception names and HTML before calling
 * showStatistics. layout() and showStatistics are package-private and not final, so a subclass can
 * reuse the fetch and error handling with another layout and element.
 */
package org.ts.nic.card.statistics;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;
import org.ts.nic.card.utilities.WsUtility;

public class Documents_Registered extends Fragment {
    TextView txt_doc_reg_today, txt_doc_reg_month, txt_doc_reg_yaer, txt_revenue_reg_month, txt_revenue_reg_today, txt_revenue_reg_yaer;
    /**
     * Appended after a slash to Utility.url_get_Staticts as the request path.
     */
    String imeino = "9999999999";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                layout(), container, false);


        // Find control Ids
        FindFormViews(rootView);


        // Views are bound before the task starts because showStatistics writes to them when the
        // response arrives. Without a connection only the alert appears, and the views keep their
        // layout text.
        boolean networkAvailability = Utility.isConnectingToInternet(getContext());
        if (networkAvailability == true) {
            new AsyncTask_call_Statistics().execute();
        } else {
            Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
        }
        return rootView;
    }


    /** The layout; Public_Data_Entry shows its own. */
    int layout() {
        return R.layout.fragment_stat_doc_registered;
    }


    void FindFormViews(ViewGroup rootView) {
        txt_doc_reg_today = (TextView) rootView.findViewById(R.id.txt_doc_reg_today);
        txt_doc_reg_month = (TextView) rootView.findViewById(R.id.txt_doc_reg_month);
        txt_doc_reg_yaer = (TextView) rootView.findViewById(R.id.txt_doc_reg_yaer);

        txt_revenue_reg_month = (TextView) rootView.findViewById(R.id.txt_revenue_reg_month);
        txt_revenue_reg_today = (TextView) rootView.findViewById(R.id.txt_revenue_reg_today);
        txt_revenue_reg_yaer = (TextView) rootView.findViewById(R.id.txt_revenue_reg_yaer);
    }


    /** Shows the figures of a non-empty answer; Public_Data_Entry shows its own element. */
    void showStatistics(JSONArray jsonarray) throws JSONException {
        // Element 1 holds the todayDoc/monthDoc/yearDoc and revenue
        // fields. A shorter array throws JSONException, which the
        // caller reports with a message.
        JSONObject jsonobject = jsonarray.getJSONObject(1);
        if (Utility.showFlags == 1) {
            Log.i("jsonarray.length()===2=", "" + jsonarray.length());
        }
        // Each getString throws JSONException when its key is absent, so views set before the
        // missing key keep their new text when the error toast appears.
        txt_doc_reg_today.setText(jsonobject.getString("todayDoc"));
        txt_doc_reg_month.setText(jsonobject.getString("monthDoc"));
        txt_doc_reg_yaer.setText(jsonobject.getString("yearDoc"));
        txt_revenue_reg_today.setText(jsonobject.getString("todayDocRev"));
        txt_revenue_reg_month.setText(jsonobject.getString("monthDocRev"));
        txt_revenue_reg_yaer.setText(jsonobject.getString("yearDocRev"));
    }


    private class AsyncTask_call_Statistics extends AsyncTask<String, String, String> {

        private JSONArray jsonarray;
        private ProgressDialog progressDialog;
        private String response_statics = "";

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Documents_Registered.this.getContext());
            progressDialog.setMessage("Loading Statistics..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // An exception skips to an early return; both paths return null, and onPostExecute
                // reads response_statics instead of its result argument.
                response_statics = WsUtility.executePostHttps(Utility.url_get_Staticts + "/" + imeino, "", "GET");
                if (Utility.showFlags == 1) {
                    Log.i("response_statics", "" + response_statics);
                }
            } catch (Exception e) {
                progressDialog.dismiss();
                return null;
            }
            progressDialog.dismiss();
            return null;

        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // As in BarchartActivity, the text before the first colon is compared, ignoring case,
            // with exception class names. The first three lead to the technical-issue alert and
            // the last three to the weak-network alert.
            String[] delims = response_statics.split(":");
            String part1 = delims[0];
            if (Utility.showFlags == 1) {
                Log.i("part1==", "" + part1);
            }

            if (!(part1.equalsIgnoreCase("java.io.FileNotFoundException")) && !(part1.equalsIgnoreCase("java.net.UnknownHostException")) && !(part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException"))) {
                if (!(part1.equalsIgnoreCase("java.net.ConnectException")) && !(part1.equalsIgnoreCase("java.net.SocketTimeoutException")) && !(part1.equalsIgnoreCase("java.net.SocketException"))) {

                    try {
                        // Detects an HTML page returned instead of JSON. For "<!DOCTYPE HTML
                        // PUBLIC "-//...", part1 stops at the first colon, and splitting on "-//"
                        // leaves "<!DOCTYPE HTML PUBLIC "". Such a response gets the technical-issue
                        // alert.
                        String[] split_new = part1.split("-//");
                        String part3 = split_new[0];
                        if (Utility.showFlags == 1) {
                            Log.i("part3==", "" + part3);
                        }
                        if (!(part3.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \""))) {
                            try {
                                // A body that is not a JSON array throws JSONException and gets
                                // the "Something went wrong" toast.
                                jsonarray = new JSONArray(response_statics);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonarray.length()===1=", "" + jsonarray.length());
                                }
                                // An empty array shows "No records" and leaves the views as they
                                // were.
                                if (jsonarray.length() >0) {
                                    showStatistics(jsonarray);
                                }else {
                                    Toast.makeText(getContext(),"No records",Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException je) {
                                Toast.makeText(getContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Utility.getAlertMsgEnter_TechnicalIssue(Documents_Registered.this.getContext(), "Technical Issue..Please try after some time");
                        }
                    } catch (Exception e) {
                        // Any other exception thrown while splitting, parsing or showing ends up
                        // here, with a message of its own.
                        Toast.makeText(getContext(), "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Utility.getAlertMsgEnter_NetworkIssue(Documents_Registered.this.getContext(), "Your network strength is weak, Please check it..");
                }
            } else {
                Utility.getAlertMsgEnter_TechnicalIssue(Documents_Registered.this.getContext(), "Technical Issue..Please try after some time");
            }
        }
    }


}
