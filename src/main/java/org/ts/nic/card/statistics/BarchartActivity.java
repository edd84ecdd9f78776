/*
 * Fetches the statistics array from the web service for the id in imeino and charts one element of
 * it as bars for today, month and year. The "flag" preference picks that element. onCreate reads
 * the flag, sets the title and, if Utility reports a connection, starts AsyncTask_Barchart. That
 * task's onPostExecute sorts the response into error or data, builds one or two BarDataSets and
 * passes them to draw_Barchart. The flag is shared state: besides choosing the element, it goes
 * back in the "flag" intent extra when the user leaves by Up or Back, while Quit and the home text
 * view leave without it.
 */
package org.ts.nic.card.statistics;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.utilities.Utility;
import org.ts.nic.card.utilities.WsUtility;

public class BarchartActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView txt_home;
    BarChart barChart1;
    HorizontalBarChart barChart2;
    LinearLayout linear_horizantal_bar, linear_vertical_bar;
    /**
     * flag holds the "flag" preference value; it stays "" until onCreate reads it, and
     * onPostExecute compares it again when the response arrives.
     */
    String bc_type = "horizantal", flag = "";
    boolean networkAvailability = false;
    /**
     * Appended after a slash to Utility.url_get_Staticts to form the request path.
     */
    String imeino = "";

    List<String> list_name;

    /**
     * Rebuilt for each non-empty response in onPostExecute. The first list holds counts and the
     * second amounts. Each entry's x index (0, 1 or 2) matches the label at the same position in
     * list_name.
     */
    List<BarEntry> list_group1_doc;
    List<BarEntry> list_group2_revenue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barchart);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txt_home = (TextView) findViewById(R.id.txt_home);
        barChart1 = (BarChart) findViewById(R.id.barchart1);

        setSupportActionBar(toolbar);
        // The Up arrow enabled here reports its clicks to onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The flag, "0" to "5", picks the title here and, in onPostExecute, which array element
        // is charted. Any other value keeps the default title.
        SharedPreferences sharedpreferences = getSharedPreferences("FLAG", MODE_PRIVATE);
        flag = sharedpreferences.getString("flag", "");

        if (flag.equals("0")) {
            getSupportActionBar().setTitle(getResources().getText(R.string.nav_item_doc_reg));
        } else if (flag.equals("1")) {
            getSupportActionBar().setTitle(getResources().getText(R.string.nav_item_revenue));
        } else if (flag.equals("2")) {
            getSupportActionBar().setTitle(getResources().getText(R.string.nav_item_eStamps));
        } else if (flag.equals("3")) {
            getSupportActionBar().setTitle(getResources().getText(R.string.nav_item_deemed));
        } else if (flag.equals("4")) {
            getSupportActionBar().setTitle(getResources().getText(R.string.nav_item_certificatye));
        } else if (flag.equals("5")) {
            getSupportActionBar().setTitle(getResources().getText(R.string.nav_item_data_entry));
        }

        txt_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves for MainActivity and finishes this screen without passing the flag,
                // unlike Up and Back.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });


        // The fetch starts only when a connection is reported; otherwise the alert is shown, no
        // task runs and the chart stays empty.
        networkAvailability = Utility.isConnectingToInternet(BarchartActivity.this);
        if (networkAvailability == true) {
            new AsyncTask_Barchart().execute();
        } else {
            Utility.getAlertNetNotConneccted(BarchartActivity.this, "Internet Connection");
        }
    }


    //Vertical Bar Chart
    public void draw_Barchart(BarData barData, BarChart barchart) {
        // Installs barData on the given chart and styles it. Both y axes are hidden, so values are
        // read from the labels on the bars, set to 13. Setting the scale minima to 1 and calling
        // fitScreen returns to an unzoomed view. invalidate forces a redraw with the new data
        // while the 2000 ms animation runs on both axes.
        barData.setValueTextSize(13f);
        barchart.setData(barData);
        barchart.getAxisLeft().setEnabled(false);
        barchart.getAxisRight().setEnabled(false);
        barchart.animateXY(2000, 2000);
        barchart.setScaleMinima(1f, 1f);
        barchart.fitScreen();
        barchart.getXAxis().setTextSize(13f);
        barchart.invalidate();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_nav, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Quit defers to Utility's sign-out alert. Up opens NavDrawer_MainActivity with the
        // current flag and finishes this activity. Returning false for any other id lets the
        // framework handle it.
        switch (item.getItemId()) {

            case R.id.Quit:
                Utility.callSignOutCustomAlert(BarchartActivity.this, BarchartActivity.class);
                return true;

            case android.R.id.home:
                Intent intent = new Intent(getApplicationContext(), NavDrawer_MainActivity.class);
                intent.putExtra("flag", flag);
                startActivity(intent);
                finish();
                return true;

            default:
                return false;
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and sent through onBackPressed, so the hardware key and the system Back
        // take the same route.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        // Keys other than Back get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default Back handling, NavDrawer_MainActivity is opened with the current flag,
        // the same intent Up builds.
        Intent intent = new Intent(getApplicationContext(), NavDrawer_MainActivity.class);
        intent.putExtra("flag", flag);
        startActivity(intent);
        finish();
    }

    /**
     * Runs the request off the UI thread and charts the result on it. A non-cancelable progress
     * dialog covers the screen from onPreExecute until the response is handled.
     */
    private class AsyncTask_Barchart extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        private String response_bar = "";
        /**
         * dataSets is handed to BarData; the count-and-amount branches add two sets, and flags "4"
         * and "5" add one.
         */
        ArrayList<IBarDataSet> dataSets = null;

        BarDataSet barDataSet1 = null;
        BarDataSet barDataSet2 = null;
        BarDataSet barDataSet3 = null;
        BarData data;


        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(BarchartActivity.this);
            progressDialog.setMessage("Loading....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // Passes an empty body and "GET" as the method argument. An exception ends the
                // task with a null result, but onPostExecute still runs and reads response_bar.
                response_bar = WsUtility.executePostHttps(Utility.url_get_Staticts + "/" + imeino, "", "GET");
                if (Utility.showFlags == 1) {
                    Log.i("response_reg after url", "" + response_bar);
                }
            } catch (Exception e) {
                progressDialog.dismiss();
                return null;
            }
            progressDialog.dismiss();
            return response_bar;

        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // The result argument is not used; response_bar is split at colons and the text before
            // the first colon is compared with exception class names. For example, a response
            // "java.net.SocketTimeoutException: timeout" gives part1
            // "java.net.SocketTimeoutException" and leads to the weak-network alert.
            String[] delims = response_bar.split(":");
            String part1 = delims[0];
            if (Utility.showFlags == 1) {
                Log.i("part1==", "" + part1);
            }

            // Comparisons ignore case. The first three names lead to the technical-issue alert in
            // the outer else, the last three to the weak-network alert in the inner else. Only
            // other responses reach the JSON parsing.
            if (!(part1.equalsIgnoreCase("java.io.FileNotFoundException")) && !(part1.equalsIgnoreCase("java.net.UnknownHostException")) && !(part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException"))) {
                if (!(part1.equalsIgnoreCase("java.net.ConnectException")) && !(part1.equalsIgnoreCase("java.net.SocketTimeoutException")) && !(part1.equalsIgnoreCase("java.net.SocketException"))) {

                    JSONArray jsonarray;
                    JSONObject jsonobject = null;

                    try {
                        jsonarray = new JSONArray(response_bar);
                        // Only emptiness is checked here. getJSONObject throws JSONException when
                        // the flag's index is past the end, the catch below shows a message, and
                        // nothing is drawn.
                        if (jsonarray.length() >0) {

                            // Fresh lists for this response; whichever branch runs below fills
                            // them before they are wrapped in datasets.
                            list_group1_doc = new ArrayList<BarEntry>();
                            list_group2_revenue = new ArrayList<BarEntry>();
                            list_name = new ArrayList<String>();

                            // Flag "0" reads element 1, the same element Documents_Registered
                            // shows, while flags "2" to "5" read the element whose index equals
                            // the flag. The ifs are not chained, but flag holds a single value, so
                            // at most one branch runs.
                            if(flag.equals("0")) {//doc_reg
                                jsonobject = jsonarray.getJSONObject(1);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonarray.length()===2=", "" + jsonarray.length());
                                }
                                // Document Registered
                                list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("todayDoc")), 0));
                                list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("monthDoc")), 1));
                                list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("yearDoc")), 2));

                                // Revenue Registered
                                list_group2_revenue.add(new BarEntry(Float.parseFloat(jsonobject.getString("todayDocRev")), 0));
                                list_group2_revenue.add(new BarEntry(Float.parseFloat(jsonobject.getString("monthDocRev")), 1));
                                list_group2_revenue.add(new BarEntry(Float.parseFloat(jsonobject.getString("yearDocRev")), 2));


                                // Two datasets over the same labels make BarData draw grouped
                                // bars: a count and an amount side by side at each label. The
                                // colorAccent and color_header colors tell them apart, and
                                // setBarSpacePercent(5f) sets the gap between bars to 5 percent.
                                barDataSet1 = new BarDataSet(list_group1_doc, "No.of Documents Registered");
                                barDataSet1.setColor(getResources().getColor(R.color.colorAccent));
                                barDataSet1.setBarSpacePercent(5f);

                                barDataSet2 = new BarDataSet(list_group2_revenue, "Revenue Through Registered Documents(In Crores)");
                                barDataSet2.setColor(getResources().getColor(R.color.color_header));
                                barDataSet2.setBarSpacePercent(5f);
                                list_name.add("Today");
                                list_name.add("Month");
                                list_name.add("Year");


                                dataSets = new ArrayList<IBarDataSet>();
                                dataSets.add(barDataSet1);
                                dataSets.add(barDataSet2);

                                // BarData pairs the Today, Month and Year labels with the
                                // datasets; draw_Barchart then installs and renders it on
                                // barChart1.
                                data = new BarData(list_name, dataSets);

                                draw_Barchart(data, barChart1);

                            }if(flag.equals("2")) {//stamps
                                jsonobject = jsonarray.getJSONObject(2);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonarray.length()===2=", "" + jsonarray.length());
                                }
                                // getString returns each field as text, and Float.parseFloat turns
                                // it into a bar height. A missing key throws JSONException and a
                                // non-numeric value throws NumberFormatException; both are caught
                                // at the end with "No data found". The int second argument is the
                                // x index, 0 to 2, matching Today, Month and Year in list_name.
                                list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("todayTotalChallan")), 0));
                                list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("monthTotalChallan")), 1));
                                list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("yearTotalChallan")), 2));

                                list_group2_revenue.add(new BarEntry(Float.parseFloat(jsonobject.getString("todayTotalAmount")), 0));
                                list_group2_revenue.add(new BarEntry(Float.parseFloat(jsonobject.getString("monthTotalAmount")), 1));
                                list_group2_revenue.add(new BarEntry(Float.parseFloat(jsonobject.getString("yearTotalAmount")), 2));

                                barDataSet1 = new BarDataSet(list_group1_doc, "No.of Challans");
                                barDataSet1.setColor(getResources().getColor(R.color.colorAccent));
                                barDataSet1.setBarSpacePercent(5f);

                                // The second group plots amounts on the same hidden y scale as the
                                // challan counts, so its bars are sized against the counts beside
                                // them.
                                barDataSet2 = new BarDataSet(list_group2_revenue, "Amount(In Cores)");
                                barDataSet2.setColor(getResources().getColor(R.color.color_header));
                                barDataSet2.setBarSpacePercent(5f);
                                list_name.add("Today");
                                list_name.add("Month");
                                list_name.add("Year");


                                dataSets = new ArrayList<IBarDataSet>();
                                dataSets.add(barDataSet1);
                                dataSets.add(barDataSet2);

                                data = new BarData(list_name, dataSets);

                                draw_Barchart(data, barChart1);

                            }if(flag.equals("3")) {//deemed
                                jsonobject = jsonarray.getJSONObject(3);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonarray.length()===2=", "" + jsonarray.length());
                                }
                                // Document Registered (deem)
                                list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("todayDeem")), 0));
                                list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("monthDeem")), 1));
                                list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("yearDeem")), 2));

                                // Revenue Registered (deem_fee)
                                list_group2_revenue.add(new BarEntry(Float.parseFloat(jsonobject.getString("todayDeemFee")), 0));
                                list_group2_revenue.add(new BarEntry(Float.parseFloat(jsonobject.getString("monthDeemFee")), 1));
                                list_group2_revenue.add(new BarEntry(Float.parseFloat(jsonobject.getString("yearDeemFee")), 2));
                                barDataSet1 = new BarDataSet(list_group1_doc, "No.of Documents Registered");
                                barDataSet1.setColor(getResources().getColor(R.color.colorAccent));
                                barDataSet1.setBarSpacePercent(5f);

                                barDataSet2 = new BarDataSet(list_group2_revenue, "Mutations Fee(In Cores)");
                                barDataSet2.setColor(getResources().getColor(R.color.color_header));
                                barDataSet2.setBarSpacePercent(5f);

                                list_name.add("Today");
                                list_name.add("Month");
                                list_name.add("Year");


                                dataSets = new ArrayList<IBarDataSet>();
                                dataSets.add(barDataSet1);
                                dataSets.add(barDataSet2);

                                data = new BarData(list_name, dataSets);

                                draw_Barchart(data, barChart1);

                            }if(flag.equals("4")) {//certificate
                                // Flag "4" charts one dataset with two entries, Today and Month,
                                // so list_name holds only two labels. setColors with
                                // COLORFUL_COLORS gives successive bars successive template colors
                                // instead of one color for the whole set.
                                jsonobject = jsonarray.getJSONObject(4);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonarray.length()===2=", "" + jsonarray.length());
                                }
                                // Encumbrances generated
                                list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("todayEc")), 0));
                                list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("monthEc")), 1));

                                barDataSet1 = new BarDataSet(list_group1_doc, "No. of Encumbrances Generated");
                                barDataSet1.setColors(ColorTemplate.COLORFUL_COLORS);
                                barDataSet1.setBarSpacePercent(5f);

                                list_name.add("Today");
                                list_name.add("Month");

                                dataSets = new ArrayList<IBarDataSet>();
                                dataSets.add(barDataSet1);

                                data = new BarData(list_name, dataSets);

                                draw_Barchart(data, barChart1);

                            }if(flag.equals("5")) {//data_Entry
                                jsonobject = jsonarray.getJSONObject(5);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonarray.length()===2=", "" + jsonarray.length());
                                }
                                // Document Entry Updated
                                String todaySale = jsonobject.getString("todaySale");
                                String todayMortgage = jsonobject.getString("todayMortgage");
                                String todayGift = jsonobject.getString("todayGift");
                                String todayLease = jsonobject.getString("todayLease");
                                // Integer.parseInt rather than parseFloat: the four counts have to
                                // be whole numbers, or NumberFormatException ends the branch with
                                // "No data found". For example, todaySale "3", todayMortgage "1",
                                // todayGift "0" and todayLease "2" give a Today bar of 6.
                                int total_today = Integer.parseInt(todaySale) + Integer.parseInt(todayMortgage) + Integer.parseInt(todayGift) + Integer.parseInt(todayLease);


                                String monthSale = jsonobject.getString("monthSale");
                                String monthMortgage = jsonobject.getString("monthMortgage");
                                String monthGift = jsonobject.getString("monthGift");
                                String monthLease = jsonobject.getString("monthLease");
                                int total_month = Integer.parseInt(monthSale) + Integer.parseInt(monthMortgage) + Integer.parseInt(monthGift) + Integer.parseInt(monthLease);


                                String yearSale = jsonobject.getString("yearSale");
                                String yearMortgage = jsonobject.getString("yearMortgage");
                                String yearGift = jsonobject.getString("yearGift");
                                String yearLease = jsonobject.getString("yearLease");
                                int total_year = Integer.parseInt(yearSale) + Integer.parseInt(yearMortgage) + Integer.parseInt(yearGift) + Integer.parseInt(yearLease);

                                // The int totals widen to float for BarEntry, and a single dataset
                                // of three totals is charted.
                                list_group1_doc.add(new BarEntry(total_today, 0));
                                list_group1_doc.add(new BarEntry(total_month, 1));
                                list_group1_doc.add(new BarEntry(total_year, 2));

                                barDataSet1 = new BarDataSet(list_group1_doc, "Total Transactions");
                                barDataSet1.setColors(ColorTemplate.COLORFUL_COLORS);
                                barDataSet1.setBarSpacePercent(5f);

                                list_name.add("Today");
                                list_name.add("Month");
                                list_name.add("Year");

                                dataSets = new ArrayList<IBarDataSet>();
                                dataSets.add(barDataSet1);

                                data = new BarData(list_name, dataSets);

                                draw_Barchart(data, barChart1);

                            }
                        }else {
                            // An empty array draws nothing and shows this short message.
                            Toast.makeText(getApplicationContext(),"No data found",Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException | NumberFormatException je) {
                        // Also covers a body that is not a JSON array and a flag index past the
                        // array's end, so every parsing failure looks the same to the user.
                        Toast.makeText(getApplicationContext(),"No data found",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached when part1 is ConnectException, SocketTimeoutException or
                    // SocketException.
                    Utility.getAlertMsgEnter_NetworkIssue(BarchartActivity.this, "Your network strength is weak, Please check it..");


                }
            } else {

                // Reached when part1 is FileNotFoundException, UnknownHostException or
                // SSLHandshakeException.
                Utility.getAlertMsgEnter_TechnicalIssue(BarchartActivity.this, "Technical Issue..Please try after some time");


            }
        }
    }


}
