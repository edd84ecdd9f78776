/*
 * Lets a logged-in sub-registrar look up a marriage registration by reference number, see its
 * details, take up to four camera photos and upload them. onCreate fills the officer's name and
 * office from the stored login row and wires every button. The first submit runs
 * AsyncTask_SRO_HMR, which fetches the record, fills the detail views, hides that button and
 * stores sroCode. The second submit requires the first three photos, turns each captured bitmap
 * into a Base64 string and runs AsyncTask_SRO_HMR_Images, which posts them with sroCode and
 * reference_no as JSON. Both tasks read those shared fields, and sroCode is set only by a fetch
 * that parses, so an upload made before one sends it empty.
 */
package org.ts.nic.card.hmr_activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.Utility;
import org.ts.nic.card.utilities.WsUtility;

/**
 * Single-screen activity. The photo state (bitmaps and their Base64 strings) and the fetched
 * sroCode live in fields so that click handlers, camera results and both background tasks can
 * share them.
 */
public class SRO_HMR  extends AppCompatActivity {
    DataBase db;
    Cursor cur;
    Toolbar mToolbar;
    TextView txt_sroname, txt_sroofc, txt_refresh, txt_exit;
    ImageView img_groom_image, img_bride_image, img_marg_image, img_other_image;
    Button btn_groom_image, btn_bride_image, btn_marg_image, btn_other_image, btn_submit, btn_submit2;
    EditText ed_refrence_no;
    /**
     * imei receives the stored mobile number only on API 26 and later. reference_no is written by
     * the text watcher and the first submit, and both tasks read it.
     */
    String imei = "", reference_no = "", sroname = "", sroofc = "", db_sroCode = "";
    public static String imageFilePath;
    /**
     * Request codes for the camera intents; onActivityResult uses them to tell which of the four
     * photo slots a returned picture fills.
     */
    private static final int TAKE_PICTURE_ONE = 1;
    private static final int TAKE_PICTURE_TWO = 2;
    private static final int TAKE_PICTURE_Three = 3;
    private static final int TAKE_PICTURE_Four = 4;
    /**
     * Thumbnails returned by the camera, one per slot. Null means the slot has no photo yet, and
     * the second submit checks this for slots 1 to 3 only.
     */
    Bitmap capturedBitmap1 = null, capturedBitmap2 = null, capturedBitmap3 = null, capturedBitmap4 = null;
    /**
     * image1 to image4 hold the Base64 text sent in the upload. sroCode comes from the fetched
     * record's srcode key, not from the login row.
     */
    String image1 = "", image2 = "", image3 = "", image4 = "", sroCode = "", mobile = "";
    LinearLayoutCompat linear_fetchedDetails;
    TextView txt_groom_name, txt_bride_name, txt_groom_age, txt_bride_age, txt_date_of_marg, txt_district, txt_sub_reg_ofc, txt_place_of_marg;
    private Boolean exit = false;
    TextView toolbar_title;

    public static SRO_HMR newInstance() {
        return new SRO_HMR();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sro_hmr);
        // The database has to be open before getLoginDetails is queried below.
        db = new DataBase(getApplicationContext());
        db.openDB();
        initViews();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // this is to get the details of SRO from when they login from SRO side..
        cur = db.getLoginDetails();
        if (Utility.showFlags == 1)
            Log.i("cursorcount", "" + cur.getCount());
        if (cur.getCount() > 0) {
            // Columns are picked by position, because getColumnIndex(getColumnName(n)) gives back
            // n when names are distinct. The row layout must keep name at 0, mobile at 1, SRO code
            // at 8 and office at 12. The loop visits every row, so with several rows the last one
            // wins, and with none both text views stay empty.
            if (cur.moveToFirst()) {
                do {
                    // read the SRO's details from the stored login row
                    sroname = cur.getString(cur.getColumnIndex(cur.getColumnName(0))).trim();
                    mobile = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                    // db_sroCode is only logged; the upload sends sroCode from the fetched record
                    // instead.
                    db_sroCode = cur.getString(cur.getColumnIndex(cur.getColumnName(8))).trim();
                    if (Utility.showFlags == 1)
                        Log.i("db_sroCode==", "" + db_sroCode);
                    sroofc = cur.getString(cur.getColumnIndex(cur.getColumnName(12))).trim();
                } while (cur.moveToNext());
            }
        }
        // The cursor is closed once read, including when it had no rows.
        cur.close();

        txt_sroname.setText(sroname);
        txt_sroofc.setText(sroofc);

        if (Build.VERSION.SDK_INT >= 26) {
            imei = mobile;
        }
        imageFilePath = Utility.getFilename();
        ed_refrence_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Invalid text only flags the field and leaves the previous reference_no in place.
                // Valid text is stored trimmed and upper-cased until details are fetched.
                if (Utility.validPattern_ReferenceNo(ed_refrence_no.getText().toString().trim()).equals("not valid")) {
                    ed_refrence_no.setError("Reference No. should not allow special characters.");
                } else if (btn_submit.getVisibility() == View.VISIBLE) {
                    reference_no = ed_refrence_no.getText().toString().trim().toUpperCase();
                }
            }
        });

        // Clears all four photo slots, both the bitmaps and any Base64 strings left from an
        // earlier upload attempt, and shows the capture buttons again. The fetched record, sroCode
        // and reference_no are kept.
        txt_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_bride_image.setVisibility(View.VISIBLE);
                img_bride_image.setVisibility(View.GONE);
                btn_groom_image.setVisibility(View.VISIBLE);
                img_groom_image.setVisibility(View.GONE);
                btn_marg_image.setVisibility(View.VISIBLE);
                img_marg_image.setVisibility(View.GONE);
                btn_other_image.setVisibility(View.VISIBLE);
                img_other_image.setVisibility(View.GONE);
                capturedBitmap1 = null;
                capturedBitmap2 = null;
                capturedBitmap3 = null;
                capturedBitmap4 = null;
                image1 = "";
                image2 = "";
                image3 = "";
                image4 = "";
            }
        });

        txt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.callSignOutCustomAlert(SRO_HMR.this, SRO_HMR.class);
            }
        });

        // Each capture button starts the camera with its own request code. The slot is filled
        // later in onActivityResult, not here.
        btn_groom_image.setOnClickListener(view -> Takepic(TAKE_PICTURE_ONE));
        btn_bride_image.setOnClickListener(view -> Takepic(TAKE_PICTURE_TWO));
        btn_marg_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Takepic(TAKE_PICTURE_Three);
            }
        });
        btn_other_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Takepic(TAKE_PICTURE_Four);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check runs before the pattern check, so a blank field gets the
                // enter-number error. reference_no is assigned even when validation then fails.
                reference_no = ed_refrence_no.getText().toString().trim().toUpperCase();
                if (reference_no.length() == 0) {
                    ed_refrence_no.setError("Please enter your Reference No.");
                } else if (Utility.validPattern_ReferenceNo(ed_refrence_no.getText().toString().trim()).equals("not valid")) {
                    ed_refrence_no.setError("Reference No. should not allow special characters.");
                } else {
                    // The fetch starts only when a connection is found; otherwise an alert is
                    // shown and no task runs.
                    if (Utility.isConnectingToInternet(SRO_HMR.this)) {
                        new SRO_HMR.AsyncTask_SRO_HMR().execute();
                    } else {
                        Utility.getAlertNetNotConneccted(SRO_HMR.this, "Internet Connection");
                    }
                }
            }
        });

        btn_submit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Slots are checked in order 1, 2, 3 so the alert names the first missing
                    // photo. The fourth photo is optional and goes out as an empty string when
                    // absent, because image4 is only ever set together with capturedBitmap4 and
                    // refresh clears both.
                    if (capturedBitmap1 == null) {
                        Utility.getAlertImageCapture(SRO_HMR.this, "Bridegroom Photo");
                    } else if (capturedBitmap2 == null) {
                        Utility.getAlertImageCapture(SRO_HMR.this, "Bride Photo");
                    } else if (capturedBitmap3 == null) {
                        Utility.getAlertImageCapture(SRO_HMR.this, "Marriage Photo");
                    } else {
                        // Base64 encoding of the bitmaps runs on the main thread before the task
                        // starts. Any exception from it lands in the catch below, which shows a
                        // toast instead of uploading.
                        if(capturedBitmap1 != null){
                            image1  = Utility.getBitmapToStr64(capturedBitmap1).trim();
                        } if (capturedBitmap2 != null ){
                            image2  = Utility.getBitmapToStr64(capturedBitmap2).trim();
                        } if(capturedBitmap3 != null) {
                            image3  = Utility.getBitmapToStr64(capturedBitmap3).trim();
                        } if (capturedBitmap4 != null) {
                            image4 = Utility.getBitmapToStr64(capturedBitmap4).trim();
                        }
                        if (Utility.isConnectingToInternet(SRO_HMR.this)) {
                            new AsyncTask_SRO_HMR_Images().execute();
                        } else {
                            Utility.getAlertNetNotConneccted(SRO_HMR.this, "Internet Connection");
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    // this is to capture the four marriage photos...
    public void Takepic(int takepicrId) {
        // The intent carries no output file, so the camera app returns only a small thumbnail in
        // the data extra that onActivityResult reads. Ids other than 1 to 4 start nothing.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takepicrId == 1) {
            startActivityForResult(intent, TAKE_PICTURE_ONE);
        } else if (takepicrId == 2) {
            startActivityForResult(intent, TAKE_PICTURE_TWO);
        } else if (takepicrId == 3) {
            startActivityForResult(intent, TAKE_PICTURE_Three);
        } else if (takepicrId == 4) {
            startActivityForResult(intent, TAKE_PICTURE_Four);
        }
    }

    // this is to show each captured image in its respective imageview.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed captures are ignored, so the slot keeps its earlier photo or stays
        // empty. A successful result replaces the slot's bitmap, hides its capture button and
        // shows the thumbnail. Retaking a photo therefore needs refresh, which brings the buttons
        // back.
        if (requestCode == TAKE_PICTURE_ONE && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            capturedBitmap1 = (Bitmap) extras.get("data");
            btn_groom_image.setVisibility(View.GONE);
            img_groom_image.setVisibility(View.VISIBLE);
            img_groom_image.setImageBitmap(capturedBitmap1);
        } else if (requestCode == TAKE_PICTURE_TWO && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            capturedBitmap2 = (Bitmap) extras.get("data");
            btn_bride_image.setVisibility(View.GONE);
            img_bride_image.setVisibility(View.VISIBLE);
            img_bride_image.setImageBitmap(capturedBitmap2);
        } else if (requestCode == TAKE_PICTURE_Three && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            capturedBitmap3 = (Bitmap) extras.get("data");
            btn_marg_image.setVisibility(View.GONE);
            img_marg_image.setVisibility(View.VISIBLE);
            img_marg_image.setImageBitmap(capturedBitmap3);
        } else if (requestCode == TAKE_PICTURE_Four && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            capturedBitmap4 = (Bitmap) extras.get("data");
            btn_other_image.setVisibility(View.GONE);
            img_other_image.setVisibility(View.VISIBLE);
            img_other_image.setImageBitmap(capturedBitmap4);
        }

    }

    /**
     * Must run after setContentView and before any listener is set, because onCreate uses these
     * fields as soon as it returns. The toolbar title joins two string resources.
     */
    private void initViews() {
        txt_sroname = (TextView) findViewById(R.id.txt_sroname);
        txt_sroofc = (TextView) findViewById(R.id.txt_sroofc);
        btn_groom_image = (Button) findViewById(R.id.btn_groom_image);
        btn_bride_image = (Button) findViewById(R.id.btn_bride_image);
        btn_marg_image = (Button) findViewById(R.id.btn_marg_image);
        btn_other_image = (Button) findViewById(R.id.btn_other_image);
        btn_submit2 = (Button) findViewById(R.id.btn_submit2);
        img_groom_image = (ImageView) findViewById(R.id.img_groom_image);
        img_bride_image = (ImageView) findViewById(R.id.img_bride_image);
        img_marg_image = (ImageView) findViewById(R.id.img_marg_image);
        img_other_image = (ImageView) findViewById(R.id.img_other_image);
        txt_refresh = (TextView) findViewById(R.id.txt_refresh);
        ed_refrence_no = (EditText) findViewById(R.id.ed_refrence_no);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        txt_groom_name = (TextView) findViewById(R.id.txt_groom_name);
        txt_bride_name = (TextView) findViewById(R.id.txt_bride_name);
        txt_groom_age = (TextView) findViewById(R.id.txt_groom_age);
        txt_bride_age = (TextView) findViewById(R.id.txt_bride_age);
        txt_date_of_marg = (TextView) findViewById(R.id.txt_date_of_marg);
        txt_district = (TextView) findViewById(R.id.txt_district);
        txt_sub_reg_ofc = (TextView) findViewById(R.id.txt_sub_reg_ofc);
        txt_place_of_marg = (TextView) findViewById(R.id.txt_place_of_marg);
        txt_exit = (TextView) findViewById(R.id.txt_exit);
        linear_fetchedDetails = (LinearLayoutCompat) findViewById(R.id.linear_fetchedDetails);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.hmr_title_SRO1) + getResources().getString(R.string.hmr_title_SRO2));
    }

    //-----------------------------------------------------------------------------------------
    // this is to go back to MainActivity on mobile backbutton clicking..
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through onBackPressed and is reported as handled. Other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. MainActivity is then started explicitly, so
        // leaving this screen lands there rather than on whatever was below it in the back stack.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow, enabled in onCreate, does the same as back: it starts MainActivity
        // and finishes.
        if (id == android.R.id.home) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }//---------------------------------------------------------------------------------------------

    // this is to update photos related to marriage...
    private class AsyncTask_SRO_HMR_Images extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        /**
         * Stays empty unless the server answers 201 and the body is read. When it is empty,
         * onPostExecute fails to parse it and shows the generic toast.
         */
        private String transNO = "";
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled, so the screen stays blocked until doInBackground
            // dismisses it on either path.
            progressDialog = new ProgressDialog(SRO_HMR.this);
            progressDialog.setMessage("Uploading Details....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            HttpURLConnection conn = null;
            BufferedReader br = null;
            try {
                // The credentials are joined as user:password, Base64-encoded without line breaks
                // and sent as a Basic value in a header named autho rather than the standard
                // Authorization header.
                String userName = "<username>";
                String password = "<password>";
                String authString = userName + ":" + password;
                byte[] authEncBytes = authString.getBytes();
                String authStringEnc = Base64.encodeToString(authEncBytes, Base64.NO_WRAP);

                URL object = new URL(Utility.url_SRO_HMR_Images);
                conn = (HttpURLConnection) object.openConnection();
                conn.setDoInput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                conn.setRequestProperty("autho", "Basic " + authStringEnc);

                // Body keys are srocode, hmNo and image1 to image4, and image4 may be an empty
                // string.
                JSONObject JsonObject = new JSONObject();
                JsonObject.put("srocode", sroCode);
                // reference_no follows the field as typed (valid text only) until details are
                // fetched, so the number sent here is the one that was fetched.
                JsonObject.put("hmNo", reference_no);
                JsonObject.put("image1", image1);
                JsonObject.put("image2", image2);
                JsonObject.put("image3", image3);
                JsonObject.put("image4", image4);
                String input = JsonObject.toString();
                System.out.println("input  :" + input);
                // setDoOutput must be set before getOutputStream is called. writeBytes writes only
                // the low eight bits of each char.
                conn.setDoOutput(true);
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(input);
                os.flush();
                os.close();

                // Only 201 Created counts as success. Any other code throws, the catch below
                // absorbs it and transNO stays empty. Example: a 200 reply ends in the generic
                // toast, not the failure alert.
                responseCode = conn.getResponseCode();
                if (responseCode != HttpURLConnection.HTTP_CREATED) {
                    throw new RuntimeException("Failed : HTTP error code:" + responseCode);
                }
                System.out.println("responseCode Status:" + responseCode);

                // Body lines are joined with no separator, so a reply split over several lines
                // still forms one JSON string.
                br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuffer sb = new StringBuffer();
                String output="";
                while ((output = br.readLine()) != null) {
                    sb.append(output);
                }
                transNO = sb.toString();
                System.out.println("responseCode==1:" + transNO);
                br.close();
                conn.disconnect();
            } catch (Exception e) {
                // On any error the reader and connection are released and the dialog dismissed,
                // and transNO is left as it was.
                Utility.closeQuietly(br);
                if (conn != null) conn.disconnect();
                progressDialog.dismiss();
                return null;
            }

            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // The outcome is read in steps. A statuscode of 201 shows success and returns to
                // MainActivity, and any other statuscode shows a retry alert. With no statuscode,
                // the code falls back to moreinfo, where Access fail is reported as invalid
                // authentication.
                JSONObject reply = new JSONObject(transNO);
                try {
                    String statusCode = reply.getString("statuscode");
                    if (statusCode.equalsIgnoreCase("201")) {
                        Utility.get_New_Alert_Info(SRO_HMR.this, "Your transaction successfully completed", true, MainActivity.class);
                    } else {
                        Utility.getAlert_Info(SRO_HMR.this, "Your transaction failed..Please try again");
                    }
                } catch (JSONException e) {
                    String moreInfo = reply.getString("moreinfo");
                    if (moreInfo.equalsIgnoreCase("Access fail")) {
                        Utility.get_New_Alert_Info(SRO_HMR.this, "Invalid authentication", true, MainActivity.class);
                    } else {
                        Utility.get_New_Alert_Info(SRO_HMR.this, "Transaction Failed", true, MainActivity.class);
                    }

                }
            } catch (Exception e) {
                // Reached when transNO is empty or not JSON, or when neither statuscode nor
                // moreinfo is present.
                Toast.makeText(SRO_HMR.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // this is to get the Details of a SRO and Marriage..which we need to display on our respective screens..
    private class AsyncTask_SRO_HMR extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        /**
         * Raw reply text. onPostExecute treats a reply whose text before the first colon is one of
         * several exception class names as a failure rather than a body.
         */
        private String response_sro_hmr = "";

        @Override
        protected void onPreExecute() {
            // Unlike the upload task, onPostExecute here also dismisses the dialog if it is still
            // showing.
            progressDialog = new ProgressDialog(SRO_HMR.this);
            progressDialog.setMessage("Uploading Details....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String input = "";
                // reference_no, already trimmed and upper-cased, is appended directly to the
                // details URL, and the request is made with GET and empty input.
                String url = Utility.url_SRO_HMR_Details + reference_no;
                response_sro_hmr = WsUtility.executePostHttps(url, input, "GET");

                if (Utility.showFlags == 1)
                    Log.i("response_sro_hmr", "" + response_sro_hmr);
            } catch (Exception e) {
                progressDialog.dismiss();
                return null;
            }
            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismiss the progress dialog
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Example: "java.net.SocketTimeoutException: timeout" gives part1
            // "java.net.SocketTimeoutException" and the network alert. A JSON reply gives part1 up
            // to its first colon, such as {"sroOfficeNm", which matches none of the names and goes
            // on to parsing.
            String arr[] = response_sro_hmr.split(":");
            String part1 = arr[0];
            if (Utility.showFlags == 1)
                Log.i("part1==", "" + part1);
            if (part1.equalsIgnoreCase("java.io.FileNotFoundException") || part1.equalsIgnoreCase("java.net.UnknownHostException") || part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {
                Utility.getAlertMsgEnter_TechnicalIssue(SRO_HMR.this, "Technical Issue..Please try after some time");
            } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                Utility.getAlertMsgEnter_NetworkIssue(SRO_HMR.this, "Your network strength is weak, Please check it..");
            } else {
                try {
                    // An HTML error page is spotted by its text before the first -//. A doctype
                    // line beginning <!DOCTYPE HTML PUBLIC "-// leaves exactly the compared
                    // string.
                    String[] part2 = part1.split("-//");
                    String error = part2[0];

                    if (error.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
                        Toast.makeText(getApplicationContext(), "Something went wrong..Please try again", Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject reader = new JSONObject(response_sro_hmr);
                        try {
                            // The submit button is hidden before any field is read, so each
                            // failure path below shows it again and hides the details. While it is
                            // hidden, the text watcher no longer changes reference_no.
                            btn_submit.setVisibility(View.GONE);
                            linear_fetchedDetails.setVisibility(View.VISIBLE);
                            txt_sub_reg_ofc.setText(reader.getString("sroOfficeNm"));
                            txt_district.setText(reader.getString("distName"));
                            String marriageDate = reader.getString("marriageDate");
                            // Only the text before the first run of whitespace is kept, dropping
                            // any time after the date, and that text is passed to
                            // reverse_dateConversion.
                            String part12[] = marriageDate.split("\\s+");
                            String marr_date = part12[0];
                            txt_date_of_marg.setText(Utility.reverse_dateConversion(marr_date));
                            txt_place_of_marg.setText(reader.getString("marriagePlace"));

                            // this is to split partyInfo response is coming as per requirement..
                            String partyInfo = reader.getString("partyInfo");
                            // sroCode is stored before partyInfo is split. A partyInfo format
                            // error therefore still leaves sroCode set, even though the screen
                            // reverts to the submit button.
                            sroCode = reader.getString("srcode");
                            // partyInfo is expected as two entries split by semicolons, groom then
                            // bride, each in the form label:name-label:age. Example:
                            // G:NameA-A:30;B:NameB-A:27 gives groom NameA, 30 and bride NameB, 27.
                            // A hyphen or colon inside a name shifts the pieces, and a missing
                            // piece throws an index error that reaches the outer catch.
                            String groomEntry = partyInfo.split(";")[0];
                            String groomNamePart = groomEntry.split("-")[0];
                            String groomName = groomNamePart.split(":")[1];
                            String groomAgePart = groomEntry.split("-")[1];
                            String groomAge = groomAgePart.split(":")[1];
                            txt_groom_name.setText(groomName);
                            txt_groom_age.setText(groomAge);

                            String brideEntry = partyInfo.split(";")[1];
                            String brideNamePart = brideEntry.split("-")[0];
                            String brideName = brideNamePart.split(":")[1];
                            String brideAgePart = brideEntry.split("-")[1];
                            String brideAge = brideAgePart.split(":")[1];
                            txt_bride_name.setText(brideName);
                            txt_bride_age.setText(brideAge);
                        } catch (JSONException e) {
                            btn_submit.setVisibility(View.VISIBLE);
                            linear_fetchedDetails.setVisibility(View.GONE);
                            String errorMsg = reader.getString("errormsg");
                            if (errorMsg.equalsIgnoreCase("Invalid marriage registration No.")) {
                                Utility.getAlert_Info(SRO_HMR.this, "Invalid Reference Number");
                            } else if (errorMsg.equalsIgnoreCase("Photos has already available.")) {
                                Utility.getAlert_Info(SRO_HMR.this, "Photos already available.");
                            } else if (reader.getString("errorcode").equalsIgnoreCase("102")) {
                                Utility.getAlert_Info(SRO_HMR.this, "Photos already captured.");
                            } else {
                                Utility.getAlert_Info(SRO_HMR.this, "Invalid Operation");
                            }
                        }
                    }
                } catch (Exception e) {
                    // Covers replies that are not JSON, an empty reply and split index errors. It
                    // restores the submit button so the number can be fetched again.
                    btn_submit.setVisibility(View.VISIBLE);
                    linear_fetchedDetails.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }
}
