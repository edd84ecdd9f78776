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

/**
 * Shows the public data entry counts (Sale, Mortgage, Gift, Lease) for today, month and year as
 * text. They come from element 5 of the same statistics endpoint the bar chart uses.
 */
public class Public_Data_Entry extends Fragment {
    TextView txt_sale_today, txt_sale_month, txt_sale_year, txt_mortgage_today, txt_mortgage_month, txt_mortgage_year,
            txt_gift_today, txt_gift_month, txt_gift_year, txt_lease_today, txt_lease_month, txt_lease_year;
    String imeino = "9999999999";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_public_data_entry, container, false);


        // Find control Ids
        FindFormViews(rootView);


        // The request starts on every onCreateView, so recreating the view fetches again.
        boolean networkAvailability = Utility.isConnectingToInternet(getContext());
        if (networkAvailability == true) {
            new AsyncTask_call_Statistics().execute();
        } else {
            Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
        }
        return rootView;
    }


    private void FindFormViews(ViewGroup rootView) {
        txt_sale_today = (TextView) rootView.findViewById(R.id.txt_sale_today);
        txt_sale_month = (TextView) rootView.findViewById(R.id.txt_sale_month);
        txt_sale_year = (TextView) rootView.findViewById(R.id.txt_sale_year);

        txt_mortgage_today = (TextView) rootView.findViewById(R.id.txt_mortgage_today);
        txt_mortgage_month = (TextView) rootView.findViewById(R.id.txt_mortgage_month);
        txt_mortgage_year = (TextView) rootView.findViewById(R.id.txt_mortgage_year);

        txt_gift_today = (TextView) rootView.findViewById(R.id.txt_gift_today);
        txt_gift_month = (TextView) rootView.findViewById(R.id.txt_gift_month);
        txt_gift_year = (TextView) rootView.findViewById(R.id.txt_gift_year);

        txt_lease_today = (TextView) rootView.findViewById(R.id.txt_lease_today);
        txt_lease_month = (TextView) rootView.findViewById(R.id.txt_lease_month);
        txt_lease_year = (TextView) rootView.findViewById(R.id.txt_lease_year);
    }


    /**
     * doInBackground stores the response in response_statics and always returns null.
     * onPostExecute reads the field, not its result argument.
     */
    private class AsyncTask_call_Statistics extends AsyncTask<String, String, String> {

        private JSONArray jsonarray;
        private ProgressDialog progressDialog;
        private String response_statics = "";

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Public_Data_Entry.this.getContext());
            progressDialog.setMessage("Loading Statistics..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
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

            // The text before the first colon is matched against exception class names to choose
            // which alert to show.
            String[] delims = response_statics.split(":");
            String part1 = delims[0];
            if (Utility.showFlags == 1) {
                Log.i("part1==", "" + part1);
            }

            if (!(part1.equalsIgnoreCase("java.io.FileNotFoundException")) && !(part1.equalsIgnoreCase("java.net.UnknownHostException")) && !(part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException"))) {
                if (!(part1.equalsIgnoreCase("java.net.ConnectException")) && !(part1.equalsIgnoreCase("java.net.SocketTimeoutException")) && !(part1.equalsIgnoreCase("java.net.SocketException"))) {

                    try {
                        // An HTML page returned instead of JSON is skipped without any message.
                        String[] split_new = part1.split("-//");
                        String part3 = split_new[0];
                        if (!(part3.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \""))) {
                            try {
                                jsonarray = new JSONArray(response_statics);
                                if (jsonarray.length() > 0) {
                                    // Element 5 holds the today/month/year counts per document
                                    // type. A shorter array throws JSONException, which is
                                    // ignored, so the texts keep their layout values.
                                    JSONObject jsonobject = jsonarray.getJSONObject(5);
                                    txt_sale_today.setText(jsonobject.getString("todaySale"));
                                    txt_sale_month.setText(jsonobject.getString("monthSale"));
                                    txt_sale_year.setText(jsonobject.getString("yearSale"));
                                    txt_mortgage_today.setText(jsonobject.getString("todayMortgage"));
                                    txt_mortgage_month.setText(jsonobject.getString("monthMortgage"));
                                    txt_mortgage_year.setText(jsonobject.getString("yearMortgage"));
                                    txt_gift_today.setText(jsonobject.getString("todayGift"));
                                    txt_gift_month.setText(jsonobject.getString("monthGift"));
                                    txt_gift_year.setText(jsonobject.getString("yearGift"));
                                    txt_lease_today.setText(jsonobject.getString("todayLease"));
                                    txt_lease_month.setText(jsonobject.getString("monthLease"));
                                    txt_lease_year.setText(jsonobject.getString("yearLease"));
                                } else {
                                    Toast.makeText(getContext(), "No records", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException je) {
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Utility.getAlertMsgEnter_NetworkIssue(Public_Data_Entry.this.getContext(), "Your network strength is weak, Please check it..");
                }
            } else {
                Utility.getAlertMsgEnter_TechnicalIssue(Public_Data_Entry.this.getContext(), "Technical Issue..Please try after some time");
            }
        }
    }


}
