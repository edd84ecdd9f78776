/*
 * Collects a book number from a spinner plus a cheque slip number and year, posts them as JSON to
 * a web service, and shows the party and executant lists from the reply in two recycler views.
 * onCreate wires the views and reads the logged-in user name and office code from the local
 * database; the fetch button either warns about a recorded video still waiting in the "Video_path"
 * preferences or calls submitForm. submitForm validates the inputs, replaces the inputs with
 * labels and starts the background task, whose onPostExecute sorts the reply and calls
 * onReceiveList. The fields book_no, cheq_slip, cheq_year, srocode and username are written by
 * submitForm and read by the task and by the submit button, which saves them to
 * "VideoRecordDetails" before opening VideoRecordActivity.
 */
package org.ts.nic.card.videorecord;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.adapters.Executant_RecyclerViewAdapter1;
import org.ts.nic.card.adapters.Executant_RecyclerViewAdapter2;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.model.DataModel_SRO;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.Utility;

/**
 * Passes itself as the item listener to both recycler adapters and as the spinner listener set in
 * initViews.
 */
public class VideoMenu extends AppCompatActivity implements AdapterView.OnItemSelectedListener, Executant_RecyclerViewAdapter1.ItemListener, Executant_RecyclerViewAdapter2.ItemListener {

    /**
     * txt_period, txt_cheq_slip and txt_cheq_year start hidden behind the matching inputs and show
     * the captured values once submitForm accepts the form.
     */
    private TextView txt_tool_bar_titile, txt_username, txt_cheq_slip, txt_cheq_year, txt_list_name1, txt_list_name2, txt_period,
            txt_exit, txt_sroCode;
    private EditText ed_cheq_slip, ed_cheq_year;
    private Button clear_btn, btn_submit, btn_fetch, btn_reset;
    protected RecyclerView recyclerView1, recyclerView2;
    /**
     * Filled by submitForm, then read by the background task for the request and by the submit
     * button when it saves the record details.
     */
    private String username = "", srocode = "", book_no = "", cheq_slip = "";
    /**
     * Stays 0 until submitForm parses the year field after validation passes.
     */
    private int cheq_year = 0;
    private Spinner spin_period;
    Toolbar mToolbar;
    private DataBase db;
    /**
     * Used only in onCreate to read the login row, and closed right after.
     */
    private Cursor cur;

    /**
     * These four are filled from the login row; only the user name and office code are shown on
     * screen.
     */
    private String dbUserName = "";
    private String dbUserType = "";
    private String dbOfcName = "";
    private String dbOfcCode = "";

    /**
     * arrayList1 holds the party rows and arrayList2 the executant rows; both are only appended
     * to, and Reset starts a new activity to get empty lists.
     */
    private ArrayList<DataModel_SRO> arrayList1, arrayList2;
    private Calendar calendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_menu);

        // The database must be open before getLoginDetails is queried below.
        this.db = new DataBase(getApplicationContext());
        db.openDB();

        // Must run before any listener is attached below, because it is what assigns the view
        // fields.
        initViews();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        clear_btn.setOnClickListener(v -> {

            // Clearing both files drops the saved video path and record details, so the fetch
            // button stops showing the pending upload alert.
            getSharedPreferences("Video_path", MODE_PRIVATE).edit().clear().commit();
            getSharedPreferences("VideoRecordDetails", MODE_PRIVATE).edit().clear().commit();
        });

        arrayList1 = new ArrayList<DataModel_SRO>();
        arrayList2 = new ArrayList<DataModel_SRO>();
        //Set the title for the activity
        String title = getResources().getString(R.string.hmr_video1) + "\n" + getResources().getString(R.string.hmr_video2);
        txt_tool_bar_titile.setText(title);

        txt_exit.setOnClickListener(v -> Utility.callSignOutCustomAlert(this, VideoMenu.class));



        // Position 0 holds a placeholder, and validate rejects that position.
        String[] arrayPeriod = {"Select", "1", "3", "4"};

        ArrayAdapter adapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, arrayPeriod);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //Setting the ArrayAdapter data on the Spinner
        spin_period.setAdapter(adapter2);

        // A spinner keeps one selection listener, so this one replaces the activity listener set
        // in initViews.
        spin_period.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the placeholder again leaves the earlier value here, but submitForm
                // reads the spinner again anyway.
                if (position > 0) {
                    book_no = spin_period.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        //get the UserId from DB
        this.cur = db.getLoginDetails();
        // Logging is done only when Utility.showFlags is 1.
        if (Utility.showFlags == 1) {
            Log.i("cursorcount-dept", cur.getCount() + "");
        }
        //Set value for the textViews

        if (cur.getCount() > 0) {
            if (cur.moveToFirst()) {

                do {
                    // Columns are chosen by position (1, 6, 8 and 12) in the login query, so a
                    // change to that query's column order would shift these values. With more than
                    // one row, the last row's values are the ones left in the fields and text
                    // views.
                    dbUserName = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();     // User Name
                    dbUserType = cur.getString(cur.getColumnIndex(cur.getColumnName(6))).trim();     // User Type
                    dbOfcCode = cur.getString(cur.getColumnIndex(cur.getColumnName(8))).trim();     // Office Code
                    dbOfcName = cur.getString(cur.getColumnIndex(cur.getColumnName(12))).trim();     // Office Name

                    if (Utility.showFlags == 1) {
                        Log.i("dbOfcCode-dept", dbOfcCode + "");
                    }

                    txt_username.setText(dbUserName);
                    txt_sroCode.setText(dbOfcCode);


                } while (cur.moveToNext());
            }
        }
        cur.close();

        btn_fetch.setOnClickListener(v -> {
            // A non-null "path" means a recorded video is still waiting; the alert then shows the
            // saved book, slip and year and leads to PlaybackActivity, and no fetch is made.
            if (getSharedPreferences("Video_path", MODE_PRIVATE).getString("path", null) != null) {

                Utility.get_New_Alert_Info(VideoMenu.this, "You have a video in local storage to UPLOAD" + " with book no:" + getSharedPreferences("VideoRecordDetails", MODE_PRIVATE).getString("book_no", "") + " and CS No." + getSharedPreferences("VideoRecordDetails", MODE_PRIVATE).getString("cheq_slip", "") + " Year-" + getSharedPreferences("VideoRecordDetails", MODE_PRIVATE).getString("cheq_year", ""), false, PlaybackActivity.class);

            } else {
                submitForm();
            }
        });

        // Reset starts a fresh copy of this activity and finishes this one, which restores the
        // inputs and empties the lists; the preference files are left as they are.
        btn_reset.setOnClickListener(v -> {

            startActivity(new Intent(getApplicationContext(), VideoMenu.class));
            finish();
        });


    }


    /*
    This method is to initialize the views
     */
    private void initViews() {

        txt_list_name1 = (TextView) findViewById(R.id.txt_list_name1);
        txt_list_name2 = (TextView) findViewById(R.id.txt_list_name2);
        clear_btn = findViewById(R.id.clear_btn);
        ed_cheq_year = (EditText) findViewById(R.id.ed_cheq_year);
        txt_period = (TextView) findViewById(R.id.txt_period);
        txt_cheq_slip = (TextView) findViewById(R.id.txt_cheq_slip);
        txt_cheq_year = (TextView) findViewById(R.id.txt_cheq_year);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        txt_username = (TextView) findViewById(R.id.txt_username);

        spin_period = (Spinner) findViewById(R.id.spin_period);
        spin_period.setOnItemSelectedListener(this);
        txt_sroCode = (TextView) findViewById(R.id.txt_sroCode);
        ed_cheq_slip = (EditText) findViewById(R.id.ed_cheq_slip);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_fetch = (Button) findViewById(R.id.btn_fetch);
        txt_tool_bar_titile = (TextView) findViewById(R.id.toolbar_title);
        txt_exit = (TextView) findViewById(R.id.txt_exit);
        recyclerView1 = (RecyclerView) findViewById(R.id.recycler_view1);
        recyclerView2 = (RecyclerView) findViewById(R.id.recycler_view2);
    }

    private void submitForm() {

        // The user name and office code come from the text views that onCreate filled from the
        // login row.
        username = txt_username.getText().toString().trim();
        srocode = txt_sroCode.getText().toString().trim();
        // Read again from the spinner, so the placeholder text can land here; validate catches it
        // by position.
        book_no = spin_period.getSelectedItem().toString().trim();
        cheq_slip = ed_cheq_slip.getText().toString().trim();
        // Validation comes first so the year is only parsed once it is known to be non-empty.
        if (!validate()) {
            return;
        }
        // The year field holds digits only (inputType number), and validate() has checked it is
        // not empty.
        cheq_year = Integer.parseInt(ed_cheq_year.getText().toString().trim());


        // Swaps the inputs for labels showing the captured values.
        ed_cheq_slip.setVisibility(View.GONE);
        ed_cheq_year.setVisibility(View.GONE);
        spin_period.setVisibility(View.GONE);
        txt_period.setVisibility(View.VISIBLE);
        txt_cheq_slip.setVisibility(View.VISIBLE);
        txt_cheq_year.setVisibility(View.VISIBLE);

        txt_period.setText(book_no);
        txt_cheq_slip.setText(cheq_slip);
        // The label shows the parsed number, so an entry of "0012" is shown as "12".
        txt_cheq_year.setText(cheq_year + "");

        //All are validated then we can send the data to the server.
        //Check for internet connection
        boolean isConnectingToInternet = Utility.isConnectingToInternet(getApplicationContext());
        // The task starts only with a connection; otherwise an alert is shown and the inputs stay
        // hidden until Reset.
        if (isConnectingToInternet) {
            //Calling the AsyncTask for send the data
            new AsyncTask_ExecutantClaimants().execute();
        } else {
            Utility.getAlertNetNotConneccted(VideoMenu.this, "Internet Connection");
        }
    }


    /*
    After the Async the recycler view will be set with loaded data
     */
    private void onReceiveList() {

        // Called on the main thread from onPostExecute, after both lists have been filled.
        txt_list_name1.setVisibility(View.VISIBLE);
        txt_list_name2.setVisibility(View.VISIBLE);
        btn_fetch.setVisibility(View.GONE);
        //Set the adapter for recyclerview
        Executant_RecyclerViewAdapter1 adapter1 = new Executant_RecyclerViewAdapter1(VideoMenu.this, arrayList1, VideoMenu.this);
        recyclerView1.setAdapter(adapter1);

        Executant_RecyclerViewAdapter2 adapter2 = new Executant_RecyclerViewAdapter2(VideoMenu.this, arrayList2, VideoMenu.this);
        recyclerView2.setAdapter(adapter2);

        // A grid with a span count of 1 lays the rows out in a single column.
        recyclerView1.setLayoutManager(new GridLayoutManager(VideoMenu.this, 1));
        recyclerView2.setLayoutManager(new GridLayoutManager(VideoMenu.this, 1));

        btn_submit.setVisibility(View.VISIBLE);

        // The submit listener is attached only after a successful fetch, so the values it saves
        // are the ones sent to the server.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor = getSharedPreferences("VideoRecordDetails", MODE_PRIVATE).edit();

                // The fetch button's pending video alert reads book_no, cheq_slip and cheq_year
                // back from this same file.
                editor.putString("srocode", srocode);
                editor.putString("book_no", book_no);
                editor.putString("cheq_slip", cheq_slip);
                editor.putString("cheq_year", String.valueOf(cheq_year));
                editor.putString("user_id", username);
                // commit writes synchronously, so VideoRecordActivity, which is started next, sees
                // the saved values.
                editor.commit();

                startActivity(new Intent(getApplicationContext(), VideoRecordActivity.class));
                finish();

            }
        });

    }

    /*
  This method will validate the input from the user
    */
    private boolean validate() {
        // Checks run in order: book number, then slip, then year. The first one that fails shows
        // its message and returns false.
        if (book_no.length() == 0 || spin_period.getSelectedItemPosition() == 0) {
            Utility.getAlertMsgSelect(VideoMenu.this, "Book No.");
            return false;
        } else if (ed_cheq_slip.length() == 0) {
            ed_cheq_slip.requestFocus();
            ed_cheq_slip.setError("Please enter Cheque Slip");
            return false;
        } else if (ed_cheq_year.length() == 0) {
            ed_cheq_year.requestFocus();
            ed_cheq_year.setError("Please enter Year");
            return false;
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow opens MainActivity and closes this screen; other menu items are
        // reported as not handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
                return true;
            default:
                return false;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through onBackPressed; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, MainActivity is opened explicitly and this activity is
        // finished.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    /*
   This method is related to the RecyclerView item click interface
    */
    @Override
    public void onItemClick(DataModel_SRO obj) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * onPreExecute shows a non-cancelable spinner dialog on the main thread, doInBackground makes
     * the web call, and onPostExecute sorts the reply on the main thread; the fields carry results
     * between these steps.
     */
    private class AsyncTask_ExecutantClaimants extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        /**
         * Holds the reply body, or "999" when the call failed with a status other than 404 or 500,
         * or "" after a 404 or 500.
         */
        private String transNO = "";
        private String resultFromServer = "";
        private String statusMessage = "";
        private String statusCode = "";
        /**
         * Stays 0 unless a status code is parsed from the reply.
         */
        private int responseCode = 0;


        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(VideoMenu.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            String pathParam = "";
            try {

                JSONObject postData = new JSONObject();
                // The request keys are sr_code, book_no, cs_no and cs_year; the year is sent as a
                // JSON number.
                postData.put("sr_code", txt_sroCode.getText().toString().trim());
                postData.put("book_no", book_no);
                postData.put("cs_no", cheq_slip);
                postData.put("cs_year", cheq_year);

                String input = postData.toString();

                System.out.println("input  :" + input);
                String results_video_doc = Utility.webServiceDoinBackground(Utility.url_videDoc, pathParam, input);
                // The reply is split on ">>>>"; for example, "200>>>>{...}" gives response code
                // 200 and body "{...}".
                String[] res = results_video_doc.split(">>>>");

                responseCode = Integer.parseInt(res[0]);
                transNO = res[1];
                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
                // Here responseCode holds whatever was parsed before the failure, so a failed
                // split or parse leaves it at 0, and transNO becomes "999".
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO = "";
                } else {
                    transNO = "999";
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }


            // Replies are sorted in this order: HTTP 404 or 500 gives a technical alert, "999"
            // gives a network alert, then exception names are checked, then the body is parsed as
            // JSON.
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(VideoMenu.this);
            } else {


                if (transNO.equals("999")) {

                    Utility.getAlertMsg_Network(VideoMenu.this);
                } else {
                    try {
                        if (Utility.showFlags == 1) {
                            Log.i("response_register", transNO);
                        }


                        // An exception text such as "java.net.ConnectException: ..." gives its
                        // class name before the first colon; a JSON body starts with a brace, so
                        // it matches none of these names.
                        String parser = transNO.split(":")[0];
                        if (Utility.showFlags == 1) {
                            Log.i("part1==", parser + "");
                        }

                        if (parser.equalsIgnoreCase("java.io.FileNotFoundException")) {
                            Utility.getAlertMsg_Technical(VideoMenu.this);
                        } else if (parser.equalsIgnoreCase("java.net.ConnectException") || parser.equalsIgnoreCase("java.net.SocketTimeoutException") || parser.equalsIgnoreCase("java.net.SocketException")) {
                            Utility.getAlertMsg_Network(VideoMenu.this);
                        } else {


                            try {
                                JSONObject jsonObject = new JSONObject(transNO);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                }

                                // An empty JSON object shows nothing to the user.
                                if (jsonObject.length() > 0) {

                                    statusCode = jsonObject.getString("statuscode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    // Success needs statuscode "200" and statusMessage "SUCCESS",
                                    // compared without case. Any other status shows the result
                                    // text in an alert.
                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {

                                        JSONObject jsob = new JSONObject(resultFromServer);
                                        // cl_details and ex_details hold JSON arrays encoded as
                                        // strings inside the result object, so each one is parsed
                                        // again below.
                                        String claimantDetails = Utility.nullToEmpty(jsob.getString("cl_details"));
                                        String sr_code = Utility.nullToEmpty(jsob.getString("sr_code"));
                                        // This local book_no hides the field of the same name, so
                                        // the field keeps the spinner value that the submit button
                                        // saves.
                                        String book_no = Utility.nullToEmpty(jsob.getString("book_no"));
                                        String cs_no = Utility.nullToEmpty(jsob.getString("cs_no"));
                                        String cs_year = Utility.nullToEmpty(jsob.getString("cs_year"));

                                        //Parsing the extracted data
                                        JSONArray arr = new JSONArray(claimantDetails);
                                        for (int i = 0; i < arr.length(); i++) {
                                            JSONObject jresult = arr.getJSONObject(i);

                                            String ec_no = jresult.getString("ec_no");
                                            String name = jresult.getString("name");
                                            String r_code = jresult.getString("r_code");
                                            String r_name = jresult.getString("r_name");
                                            String code = jresult.getString("code");

                                            // Party rows are numbered from 1, for example "1."
                                            // followed by the ec_no.
                                            arrayList1.add(new DataModel_SRO((i + 1) + "." + ec_no, name, r_code, r_name, code));

                                            // The heading is set inside the loop, so an empty
                                            // array leaves the heading as it was.
                                            txt_list_name1.setText("Party Details");
                                        }

                                        String executantDetails = Utility.nullToEmpty(jsob.getString("ex_details"));
                                        JSONArray arr1 = new JSONArray(executantDetails);
                                        // For example, with 3 party rows the first executant row
                                        // is labelled "4." followed by its ec_no.
                                        for (int i = 0; i < arr1.length(); i++) {
                                            JSONObject jresult = arr1.getJSONObject(i);

                                            String ec_no = jresult.getString("ec_no");
                                            String name = jresult.getString("name");
                                            String r_code = jresult.getString("r_code");
                                            String r_name = jresult.getString("r_name");
                                            String code = jresult.getString("code");

                                            // Numbering continues after the party entries
                                            arrayList2.add(new DataModel_SRO(arr.length() + 1 + i + "." + ec_no, name, r_code, r_name, code));

                                            txt_list_name2.setText("Executant Details");
                                        }

                                        //Set the adapter when data received
                                        onReceiveList();
                                    } else
                                        Utility.get_AlertWithoutClass(VideoMenu.this, resultFromServer, true);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A malformed body shows a toast whose text is built from the
                                // status code read so far.
                                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                            }

                        }
                    } catch (Exception e) {
                        // Any other failure while handling the reply shows a short generic toast.
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }
    }
}
