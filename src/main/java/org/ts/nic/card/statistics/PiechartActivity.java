/*
 * Fetches statistics from a web service and shows them as one or two pie charts, picking the
 * figures from the "flag" string in the "FLAG" preferences. onCreate reads the flag, titles the
 * toolbar from it and, when a connection is present, starts AsyncTask_Piechart. That task shows a
 * spinner and fetches the response off the main thread. Back on the main thread, it either maps a
 * failure's exception class to an alert or parses a JSON array and fills the charts from the
 * element the flag selects. The flag is read once in onCreate and passed back as an extra when the
 * user leaves through the toolbar home button or back.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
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

/**
 * Screen state lives in fields so the inner task can reach the charts and the flag. The data sets
 * and lists are rebuilt on every parse, not kept between loads.
 */
public class PiechartActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView txt_home;

    /**
     * Set once in onCreate and only used there to decide whether the request is started.
     */
    boolean networkAvailability = false;
    PieChart pieChart;
    PieChart pieChart2;
    /**
     * Assigned in onPostExecute; the second pair stays unset for the flags that show a single
     * chart.
     */
    PieDataSet pieDataSet, pieDataSet2;
    PieData pieData, pieData2;
    /**
     * The first list holds the first chart's slice values and the second list the second chart's.
     * The name list_group2_revenue also holds challan amounts and deemed fees, depending on the
     * flag.
     */
    List<Entry> list_group1_doc,list_group2_revenue;
    /**
     * Position i in this list labels the entry whose x-index is i, so both lists must be built in
     * the same order.
     */
    List<String> list_name;
    /**
     * When the preference key is absent the default matches no branch, so the title is left
     * unchanged and no chart is filled.
     */
    String flag = "",imeino="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_piechart);

        toolbar = findViewById(R.id.toolbar);
        txt_home=findViewById(R.id.txt_home);
        pieChart=findViewById(R.id.pieChart1);
        pieChart2=findViewById(R.id.pieChart2);

        // The toolbar must be installed as the action bar before getSupportActionBar is called, or
        // that call returns null.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The same flag value also chooses which element of the JSON array is read in
        // onPostExecute.
        SharedPreferences sharedPreferences1 = getSharedPreferences("FLAG", MODE_PRIVATE);
        flag = sharedPreferences1.getString("flag", "");

        // Flags "0" to "5" each map to one title string. The flag is compared as text, so a value
        // such as " 1" matches none.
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

        // Leaves for MainActivity and finishes this screen so back does not return here.
        txt_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // return to activity main
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        // Without a connection no request is made, the alert is shown and both charts stay empty.
        networkAvailability = Utility.isConnectingToInternet(this);

        if(networkAvailability) {
            AsyncTask_Piechart async_bar = new AsyncTask_Piechart();
            // Runs with no arguments; doInBackground does not read its params.
            async_bar.execute();
        }else{
            Utility.getAlertNetNotConneccted(PiechartActivity.this, "Internet Connection");
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu_nav, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow and Quit are handled. Any other item returns false so the default
        // handling can still act on it.
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent i = new Intent(getApplicationContext(), NavDrawer_MainActivity.class);
                // Passing the flag lets the drawer screen know which section was open.
                i.putExtra("flag", flag);
                startActivity(i);
                finish();
                return true;

            case R.id.Quit:
                // The sign-out prompt and what follows from it are handled inside Utility.
                Utility.callSignOutCustomAlert(PiechartActivity.this, PiechartActivity.class);
                return true;

            default:
                return  false;
        }
    }

    /**
     * Back is handled through onBackPressed. Every other key is passed on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then opens the drawer screen with the current flag
        // and finishes this one.
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), NavDrawer_MainActivity.class);
        i.putExtra("flag", flag);
        startActivity(i);
        finish();
    }


    //AsyncTask for Piechart..........
    private class AsyncTask_Piechart extends AsyncTask<String, String, String> {
        /**
         * Created in onPreExecute, so it exists before doInBackground or onPostExecute touch it.
         */
        private ProgressDialog progressDialog;
        /**
         * Holds either the response body or the exception text. onPostExecute reads this field
         * instead of its result argument, so both paths reach the same parsing.
         */
        private String response_bar = "";
        BarData data;
        ArrayList<BarDataSet> dataSets = null;
        BarDataSet barDataSet1 = null, barDataSet2 = null,barDataSet3=null;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(PiechartActivity.this);
            progressDialog.setMessage("Loading....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the user cannot dismiss the spinner and use the screen while the
            // request runs.
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        protected String doInBackground(String... params) {

            try {
                // Issues a GET with an empty body. The URL is the statistics base address from
                // Utility, a slash, then imeino.
                response_bar = WsUtility.executePostHttps(Utility.url_get_Staticts+"/"+imeino, "" , "GET");

                // The raw response is logged only when Utility.showFlags is 1.
                if (Utility.showFlags == 1) {
                    Log.i("response_reg after url", "" + response_bar);
                }

            } catch (Exception e) {
                // Returns null, but onPostExecute reads response_bar, which is set to the
                // exception text so the matching message can be shown.
                response_bar = e.toString();
                progressDialog.dismiss();
                return null;
            }
            progressDialog.dismiss();
            return response_bar;
        }

        @Override
        protected void onPostExecute(String result) {
            // The check avoids dismissing a dialog that is already closed.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // Takes the text before the first colon. The exception text
            // "java.net.SocketTimeoutException: timeout" gives "java.net.SocketTimeoutException".
            // A JSON body such as [{"a":"1"}] gives [{"a", which matches no class name and falls
            // through to parsing.
            String part1 = response_bar.split(":")[0];

            if (Utility.showFlags == 1) {
                Log.i("part1==", "" + part1);
            }

            // if exceptions found
            if (part1.equalsIgnoreCase("java.io.FileNotFoundException") || part1.equalsIgnoreCase("java.net.UnknownHostException") || part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {
                // File-not-found, unknown-host and SSL handshake failures are reported as a
                // server-side technical issue. Names are compared without regard to case.
                Utility.getAlertMsgEnter_TechnicalIssue(PiechartActivity.this, "Technical Issue..Please try after some time");
            } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                // Refused connections, timeouts and socket errors are reported as a weak network
                // instead.
                Utility.getAlertMsgEnter_NetworkIssue(PiechartActivity.this,"Your network strength is weak, Please check it..");
            } else {
                try {
                    // Parse errors are caught below and a message is shown. This covers non-JSON
                    // text, an array too short for the element a flag needs, a missing key, and a
                    // value that is not a number.
                    JSONArray jsonarray = new JSONArray(response_bar);
                    // An empty array skips all chart work and shows the toast in the else branch.
                    if(jsonarray.length()>0){

                        // Fresh lists on each load keep entries from a previous response from
                        // piling onto the charts.
                        list_group1_doc=new ArrayList<Entry>();
                        list_group2_revenue=new ArrayList<Entry>();
                        list_name=new ArrayList<String>();
                        if (flag.equals("0")){
                            // Flag "0" reads the element at index 1, which must carry the document
                            // counts and their revenue.
                            JSONObject jsonobject = jsonarray.getJSONObject(1);
                            if (Utility.showFlags == 1) {
                                Log.i("jsonarray.length()===2=", "" + jsonarray.length());
                            }
                            // Each entry is a value plus an x-index into list_name. For example,
                            // todayDoc "12" becomes 12.0f at index 0, labelled "Today".
                            // Float.parseFloat also accepts decimals such as "2.5".
                            list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("todayDoc")), 0));
                            list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("monthDoc")), 1));
                            list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("yearDoc")), 2));

                            list_group2_revenue.add(new BarEntry(Float.parseFloat(jsonobject.getString("todayDocRev")), 0));
                            list_group2_revenue.add(new BarEntry(Float.parseFloat(jsonobject.getString("monthDocRev")), 1));
                            list_group2_revenue.add(new BarEntry(Float.parseFloat(jsonobject.getString("yearDocRev")), 2));

                            list_name.add("Today");
                            list_name.add("Month");
                            list_name.add("Year");
                            // Visibility is set in every branch because flags "4" and "5" hide the
                            // second chart.
                            pieChart2.setVisibility(View.VISIBLE);
                            // 1st chart for doc
                            pieChart.setDescription(getResources().getString(R.string.nav_txt_no_of_doc_reg));
                            pieChart.setRotationEnabled(true);
                            // The hole radius is a percentage of the chart radius, so 5f leaves a
                            // small centre hole.
                            pieChart.setHoleRadius(5f);

                            // 2nd chart for revenue
                            pieChart2.setDescription(getResources().getString(R.string.nav_txt_revenue_reg_doc));
                            pieChart2.setRotationEnabled(true);
                            pieChart2.setHoleRadius(5f);


                            // The empty label gives the data set no legend title.
                            pieDataSet = new PieDataSet(list_group1_doc, "");
                            // PieData pairs the label list with the data set, so three entries
                            // need the three labels added above.
                            pieData = new PieData(list_name, pieDataSet);
                            pieData.setValueTextSize(20f);
                            // The template colours are used in turn, one per slice.
                            pieDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
                            pieChart.setData(pieData);
                            // Animates the slices along the Y axis for 3000 milliseconds.
                            pieChart.animateY(3000);

                            pieDataSet2 = new PieDataSet(list_group2_revenue, "");
                            pieData2 = new PieData(list_name, pieDataSet2);
                            pieData2.setValueTextSize(20f);
                            pieDataSet2.setColors(ColorTemplate.JOYFUL_COLORS);
                            pieChart2.setData(pieData2);
                            pieChart2.animateY(3000);


                        }if(flag.equals("2")){
                            // Flag "2" reads element 2: challan counts for the first chart and
                            // their amounts for the second. This if begins a new chain, but a flag
                            // that matched "0" cannot also match "2".
                            JSONObject jsonobject = jsonarray.getJSONObject(2);
                            if (Utility.showFlags == 1) {
                                Log.i("jsonarray.length()===2=", "" + jsonarray.length());
                            }
                            // Values are parsed as floats at x-indexes 0, 1 and 2, matching
                            // "Today", "Month" and "Year" below.
                            list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("todayTotalChallan")), 0));
                            list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("monthTotalChallan")), 1));
                            list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("yearTotalChallan")), 2));

                            list_group2_revenue.add(new BarEntry(Float.parseFloat(jsonobject.getString("todayTotalAmount")), 0));
                            list_group2_revenue.add(new BarEntry(Float.parseFloat(jsonobject.getString("monthTotalAmount")), 1));
                            list_group2_revenue.add(new BarEntry(Float.parseFloat(jsonobject.getString("yearTotalAmount")), 2));

                            list_name.add("Today");
                            list_name.add("Month");
                            list_name.add("Year");
                            pieChart2.setVisibility(View.VISIBLE);
                            // 1st chart for challans
                            pieChart.setDescription(getResources().getString(R.string.nav_txt_no_of_challans));
                            pieChart.setRotationEnabled(true);
                            pieChart.setHoleRadius(5f);

                            // 2nd chart for amount
                            pieChart2.setDescription(getResources().getString(R.string.nav_txt_amount));
                            pieChart2.setRotationEnabled(true);
                            pieChart2.setHoleRadius(5f);


                            pieDataSet = new PieDataSet(list_group1_doc, "");
                            pieData = new PieData(list_name, pieDataSet);
                            pieData.setValueTextSize(20f);
                            pieDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
                            pieChart.setData(pieData);
                            pieChart.animateY(3000);

                            pieDataSet2 = new PieDataSet(list_group2_revenue, "");
                            pieData2 = new PieData(list_name, pieDataSet2);
                            pieData2.setValueTextSize(20f);
                            pieDataSet2.setColors(ColorTemplate.JOYFUL_COLORS);
                            pieChart2.setData(pieData2);
                            pieChart2.animateY(3000);

                        }else if (flag.equals("3")){
                            // Flag "3" reads element 3: deemed counts for the first chart and
                            // their fees for the second.
                            JSONObject jsonobject = jsonarray.getJSONObject(3);
                            if (Utility.showFlags == 1) {
                                Log.i("jsonarray.length()===2=", "" + jsonarray.length());
                            }
                            list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("todayDeem")), 0));
                            list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("monthDeem")), 1));
                            list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("yearDeem")), 2));

                            list_group2_revenue.add(new BarEntry(Float.parseFloat(jsonobject.getString("todayDeemFee")), 0));
                            list_group2_revenue.add(new BarEntry(Float.parseFloat(jsonobject.getString("monthDeemFee")), 1));
                            list_group2_revenue.add(new BarEntry(Float.parseFloat(jsonobject.getString("yearDeemFee")), 2));

                            list_name.add("Today");
                            list_name.add("Month");
                            list_name.add("Year");
                            pieChart2.setVisibility(View.VISIBLE);
                            // 1st chart for doc
                            pieChart.setDescription(getResources().getString(R.string.nav_txt_no_of_doc_reg));
                            pieChart.setRotationEnabled(true);
                            pieChart.setHoleRadius(5f);

                            // 2nd chart for fees
                            pieChart2.setDescription(getResources().getString(R.string.nav_deemed_sub_header));
                            pieChart2.setRotationEnabled(true);
                            pieChart2.setHoleRadius(5f);


                            pieDataSet = new PieDataSet(list_group1_doc, "");
                            pieData = new PieData(list_name, pieDataSet);
                            pieData.setValueTextSize(20f);
                            pieDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
                            pieChart.setData(pieData);
                            pieChart.animateY(3000);

                            pieDataSet2 = new PieDataSet(list_group2_revenue, "");
                            pieData2 = new PieData(list_name, pieDataSet2);
                            pieData2.setValueTextSize(20f);
                            pieDataSet2.setColors(ColorTemplate.JOYFUL_COLORS);
                            pieChart2.setData(pieData2);
                            pieChart2.animateY(3000);

                        }else if (flag.equals("4")){
                            // Flag "4" reads element 4 and uses only the today and month values.
                            // It builds two entries with two labels, so the x-indexes stay within
                            // list_name.
                            JSONObject jsonobject = jsonarray.getJSONObject(4);
                            if (Utility.showFlags == 1) {
                                Log.i("jsonarray.length()===2=", "" + jsonarray.length());
                            }
                            list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("todayEc")), 0));
                            list_group1_doc.add(new BarEntry(Float.parseFloat(jsonobject.getString("monthEc")), 1));

                            list_name.add("Today");
                            list_name.add("Month");
                            // GONE removes the second chart from the layout instead of leaving a
                            // blank space.
                            pieChart2.setVisibility(View.GONE);

                            // single chart for certificates
                            pieChart.setDescription(getResources().getString(R.string.nav_ecum_header));
                            pieChart.setRotationEnabled(true);
                            pieChart.setHoleRadius(5f);


                            pieDataSet = new PieDataSet(list_group1_doc, "");
                            pieData = new PieData(list_name, pieDataSet);
                            pieData.setValueTextSize(20f);
                            pieDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
                            pieChart.setData(pieData);
                            pieChart.animateY(3000);

                        }else if (flag.equals("5")){
                            // Flag "5" reads element 5 and builds one chart only.
                            JSONObject jsonobject = jsonarray.getJSONObject(5);
                            if (Utility.showFlags == 1) {
                                Log.i("jsonarray.length()===2=", "" + jsonarray.length());
                            }
                            // Each slice is the integer sum of four counts, converted to
                            // float. For example, sale "3", mortgage "1", gift "0" and lease "2"
                            // give 6, then 6.0f. Each value must be an integer string,
                            // because Integer.parseInt rejects "2.5". An int sum above 2147483647
                            // wraps to a negative value.
                            list_group1_doc.add(new BarEntry(Integer.parseInt(jsonobject.getString("todaySale"))+Integer.parseInt(jsonobject.getString("todayMortgage"))+Integer.parseInt(jsonobject.getString("todayGift"))+Integer.parseInt(jsonobject.getString("todayLease")), 0));
                            // Same sum as the line above, using the month fields at x-index 1.
                            list_group1_doc.add(new BarEntry(Integer.parseInt(jsonobject.getString("monthSale"))+Integer.parseInt(jsonobject.getString("monthMortgage"))+Integer.parseInt(jsonobject.getString("monthGift"))+Integer.parseInt(jsonobject.getString("monthLease")), 1));
                            // Same sum using the year fields at x-index 2.
                            list_group1_doc.add(new BarEntry(Integer.parseInt(jsonobject.getString("yearSale"))+Integer.parseInt(jsonobject.getString("yearMortgage"))+Integer.parseInt(jsonobject.getString("yearGift"))+Integer.parseInt(jsonobject.getString("yearLease")), 2));

                            list_name.add("Today");
                            list_name.add("Month");
                            list_name.add("Year");
                            // Hidden because list_group2_revenue is never filled for this flag.
                            pieChart2.setVisibility(View.GONE);

                            // single chart for data entry totals
                            pieChart.setDescription(getResources().getString(R.string.nav_data_Entry_2));
                            pieChart.setRotationEnabled(true);
                            pieChart.setHoleRadius(5f);


                            // Only the first data set is built here, so pieDataSet2 and pieData2
                            // keep whatever an earlier load left in them.
                            pieDataSet = new PieDataSet(list_group1_doc, "");
                            pieData = new PieData(list_name, pieDataSet);
                            pieData.setValueTextSize(20f);
                            pieDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
                            pieChart.setData(pieData);
                            pieChart.animateY(3000);

                        }

                    }else{
                        // Shown when the server returns a valid but empty array. The charts keep
                        // any earlier data.
                        Toast.makeText(getApplicationContext(),"No data found",Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException | NumberFormatException e) {
                    // A malformed body gets the same technical-issue message as a failed request,
                    // so the two cases look alike to the user.
                    Utility.getAlertMsgEnter_TechnicalIssue(PiechartActivity.this, "Technical Issue..Please try after some time");
                }
            }
        }
    }


}
