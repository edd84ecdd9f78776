/*
 * Runs a screen where a logged-in user looks up a challan with its number and passcode,
 * photographs a property, uploads the photos with the device location and then downloads a PDF for
 * the same challan. Fused location updates keep currentLatitude, currentLongitude and fullAddress
 * current through updateLocationData and getAddressFromLocation; those values gate the fetch
 * button and are stamped onto each photo by drawOnBitmap. The steps run in order: a successful
 * AsyncTask_SRO_getChallanNoDetails reveals the submit button, AsyncTask_SRO_UploadDetails sends
 * the encoded images, and its success starts AsyncTask_DownloadPDF. All three tasks read the reply
 * the same way: HTTP 404 or 500 gives a technical alert, an exception name before the first colon
 * gives a matching alert, and anything else is parsed as JSON with statuscode, statusMessage and
 * result.
 */
package org.ts.nic.card.property_geo_tagging;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.AjaxSqlValidation;
import org.ts.nic.card.utilities.PdfUtils;
import org.ts.nic.card.utilities.Utility;

public class PropertyImagesCapture extends AppCompatActivity {
    TextView toolbar_title;
    //Cursor
    Cursor cur;
    /**
     * Opened in onCreate and used only there to read the stored login row; nothing in this class
     * closes it.
     */
    DataBase db;
    //Strings
    private String challan_no="",sroname="",sroofc="";
    /**
     * Filled from the stored login row in onCreate; mobile is sent as user_id on upload, and imei
     * is copied from mobile on API 26 and above.
     */
    private String db_sroCode="",mobile="",imei="",passcode="";
    private String fullAddress="", plot_no="",sr_code="";
    /**
     * Set together with fullAddress from the same Geocoder result; in this class they are only
     * written.
     */
    private String city="",state="",country="",postalCode="";
    //LinearLayout
    LinearLayoutCompat linear_fetchedDetails;
    //AlertDialog
    AlertDialog.Builder builder;
    //others
    private TextInputLayout ed_challan_no,ed_passcode,ed_plotno;
    /**
     * Show the SRO name and office read from the login row.
     */
    TextView txt_sroname,txt_sroofc;
    /**
     * txt_exit signs out through Utility.callSignOutCustomAlert; txt_refresh clears both image
     * slots.
     */
    TextView txt_exit,txt_refresh;
    //button
    Button btn_groom_image, btn_bride_image,   btn_view_image1,btn_view_image2;
    /**
     * btn_submit stays hidden until a fetch reply carries statuscode 200 and statusMessage
     * SUCCESS, and is hidden again after any upload reply.
     */
    private Button btn_submit, btn_fetch;
    //AppCompatButton
    AppCompatButton btn_close;
    //ImageView
    ImageView img_groom_image, img_bride_image;
    /**
     * Slot 1 must be non-null before submit proceeds, while slot 2 may stay null; the refresh
     * button sets both back to null.
     */
    Bitmap capturedBitmap1 = null, capturedBitmap2 = null;
    /**
     * Base64 text built from the bitmaps at submit time and sent as propert_img and
     * prop_buyer_img; an empty string is sent when a slot has none.
     */
    String image1 ="", image2 ="";
    //Toolbar
    Toolbar mToolbar;
    //TextView
    TextView txt_claimant, txt_claimant_address, txt_executant, txt_executant_address, txt_challan_date, txt_transc_desc, txt_amount, txt_dist_name, txt_sr_name;
    //PreviewView
    private PreviewView previewView;
    //ImageCapture
    private ImageCapture imageCapture;
    //ExecutorService
    private ExecutorService cameraExecutor;
    //FusedLocationProviderClient
    private FusedLocationProviderClient fusedLocationClient;
    // double
    double currentLatitude = 0.0;
    /**
     * Both stay 0.0 until the first location fix, so a photo stamped before then shows 0.0, 0.0.
     */
    double currentLongitude = 0.0;
    /**
     * Static and public, so it keeps its value across instances of this activity; onCreate assigns
     * it from Utility.getFilename.
     */
    public static String imageFilePath;
    /**
     * Request code shared by all three permission requests, and onRequestPermissionsResult matches
     * on it before restarting location work.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    /**
     * Kept in a field so onDestroy can unregister the same callback instance that
     * startLocationUpdates registered.
     */
    private LocationCallback locationCallback;
    //String
       String coordinates = "";


    /**
     * Lint suppression for view ids looked up with findViewById; it has no effect at run time.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opens the database and wires every view; initFormViews must run before the listeners
        // below, because each listener dereferences a field it assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_images_capture);
        db = new DataBase(getApplicationContext());
        db.openDB();

        //initialize form views
        initFormViews();
        // Only shows a prompt; startup continues even when both GPS and network providers are off.
        if (!isLocationEnabled()) {
            showLocationAlert();
        }

        // getLastKnownLocation gives a quick first fix and startLocationUpdates keeps it current;
        // both return early and ask for permission when fine location is not granted.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        getLastKnownLocation();
        startLocationUpdates();

        // Clearing the error on each keystroke lets afterTextChanged decide afresh whether the
        // field is valid.
        ed_challan_no.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_challan_no.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_challan_no.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                AjaxSqlValidation ajaxSqlValidation = new AjaxSqlValidation();
                // When isSafe returns false, the field is flagged and challan_no
                // keeps its previous value.
                if (!ajaxSqlValidation.isSafe(s.toString())) {
                    ed_challan_no.requestFocus();
                    ed_challan_no.setError("Enter valid Challan No.");
                } else {
                    challan_no = ed_challan_no.getEditText().getText().toString().trim();
                    ed_challan_no.setError(null);
                }
            }
        });
        // Same pattern as the challan watcher, with one extra rule: input shorter than 5
        // characters is flagged and passcode keeps its previous value.
        ed_passcode.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_passcode.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ed_passcode.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AjaxSqlValidation ajaxSqlValidation = new AjaxSqlValidation();
                // The isSafe check runs first, so text it rejects gets the error without the
                // length check; for example "1234" passes isSafe and then fails the length rule.
                if (!ajaxSqlValidation.isSafe(editable.toString())) {
                    ed_passcode.requestFocus();
                    ed_passcode.setError("Enter valid Passcode");
                } else {
                    if (ed_passcode.getEditText().getText().length() < 5) {
                        ed_passcode.requestFocus();
                        ed_passcode.setError("Enter valid Passcode");
                    } else {
                        passcode = ed_passcode.getEditText().getText().toString().trim();
                        ed_passcode.setError(null);
                    }
                }
            }
        });
        //setSupportActionBar toolbar
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Turns on the toolbar's up arrow, which onOptionsItemSelected handles as
        // android.R.id.home.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Get data from SQlite DB
        cur = db.getLoginDetails();
        if (Utility.showFlags == 1)Log.i("cursorcount",""+cur.getCount());
        // Every row is visited, so with several stored rows the last row's values are the ones
        // kept.
        if (cur.getCount()>0) {
            if (cur.moveToFirst()){
                do {
                    // Columns are read by position 0, 1, 8 and 12, so a change in the column order
                    // of getLoginDetails changes which values land in these fields.
                    sroname = cur.getString(cur.getColumnIndex(cur.getColumnName(0))).trim();
                    mobile = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                    db_sroCode = cur.getString(cur.getColumnIndex(cur.getColumnName(8))).trim();
                    if (Utility.showFlags == 1) Log.i("db_sroCode==",""+db_sroCode);
                    sroofc = cur.getString(cur.getColumnIndex(cur.getColumnName(12))).trim();
                    } while (cur.moveToNext());
                }
        }
        // Closed once the values are copied into fields; the cursor is not used again.
        cur.close();
        // setText
        txt_sroname.setText(sroname);
        txt_sroofc.setText(sroofc);

        // Applies only on API 26 and above; on older versions imei stays an empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            imei=mobile;
        }

        //Get image filename with stamp
        imageFilePath = Utility.getFilename();

        // on click button view
        btn_fetch.setOnClickListener(view -> {
            // Reads the fields directly and upper-cases the challan, so a value the watcher
            // flagged is still sent if it is non-empty.
            challan_no = ed_challan_no.getEditText().getText().toString().trim().toUpperCase();
            passcode = ed_passcode.getEditText().getText().toString().trim();
            // Checks run in order and stop at the first failure: empty challan, empty passcode,
            // missing address, then network.
            if (challan_no.length() == 0) {
                ed_challan_no.setError("Please enter your Challan No.");
                ed_challan_no.requestFocus();
            }else if (passcode.length() ==0) {
                ed_passcode.setError("Please enter Passcode");
                ed_passcode.requestFocus();
            }
            else if (fullAddress.equals("Unable to get address") || fullAddress.length() ==0) {
                Utility.get_AlertWithoutClass(PropertyImagesCapture.this,"Address not captured. Please try again.", false);
            }else {
                if (Utility.isConnectingToInternet(this)) {
                    new AsyncTask_SRO_getChallanNoDetails().execute();
                } else {
                    Utility.getAlertNetNotConneccted(this, "Internet Connection");
                }
            }
        });

        // on click submit
        btn_submit.setOnClickListener(view -> {
            // The plot number is read only here, at submit time, and sent as property_no.
            plot_no = ed_plotno.getEditText().getText().toString().trim();
            try {
                if (plot_no.length() ==0) {
                    ed_plotno.setError("Please enter Plat No./Flat No./House No.");
                    ed_plotno.requestFocus();
                }else if (Utility.validPattern_Address(plot_no).equalsIgnoreCase("not valid")) {
                    ed_plotno.setError("Please enter valid Plat No./Flat No./House No.");
                    ed_plotno.requestFocus();
                }else {
                    // Slot 1 is required; slot 2 is encoded only when present, and image2
                    // otherwise keeps its earlier value or the empty string.
                    if (capturedBitmap1==null){
                        Utility.getAlertImageCapture(this, "Property Image");
                    }else {
                        if (capturedBitmap1 != null) {
                            image1 = Utility.getBitmapToStr64_Property(capturedBitmap1).trim();
                        }
                        if (capturedBitmap2 != null) image2 = Utility.getBitmapToStr64_Property(capturedBitmap2).trim();
                    if (Utility.isConnectingToInternet(this)) {
                        new AsyncTask_SRO_UploadDetails().execute();
                    } else {
                        Utility.getAlertNetNotConneccted(this, "Internet Connection");
                    }
                }
                }
            } catch (Exception e) {
                // Any exception from validation or encoding ends up here as a toast, and no upload
                // starts.
                Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_LONG).show();
            }
        });

        // On groom image
        btn_groom_image.setOnClickListener(v -> {
            // This button starts the camera only while a location provider is on, so its photo can
            // be stamped with a location.
            if (!isLocationEnabled()) {
                showLocationAlert();
            }else {
                // startCamera's listener runs on the main executor after this handler returns, by
                // which time showCustomDialog has pointed previewView at the dialog's PreviewView
                // that bindPreview uses.
                startCamera();
                showCustomDialog(1);
            }
        });

        // on bride image
        btn_bride_image.setOnClickListener(v -> {
            // Unlike slot 1, this button does not check location services before opening the
            // camera.
            startCamera();
            showCustomDialog(2);
        });

        // Puts both slots back to their first state: capture buttons shown, previews and view
        // buttons hidden, bitmaps and Base64 strings cleared.
        txt_refresh.setOnClickListener(v -> {
            btn_bride_image.setVisibility(View.VISIBLE);
            img_bride_image.setVisibility(View.GONE);
            btn_groom_image.setVisibility(View.VISIBLE);
            img_groom_image.setVisibility(View.GONE);
            btn_view_image1.setVisibility(View.GONE);
            btn_view_image2.setVisibility(View.GONE);
            capturedBitmap1 = null;
            capturedBitmap2 = null;
            image1 = "";
            image2 ="";

        });

        // on click view groom
        btn_view_image1.setOnClickListener(view -> {
            // Inflated against the content root with attachToRoot false, so the dialog layout gets
            // parent layout params without being added to the activity.
            ViewGroup viewGroup = findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.image_layout, viewGroup, false);
            builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            final AlertDialog alertDialog = builder.create();
            ImageView imgListImage = (ImageView) dialogView.findViewById(R.id.imageview_preview);
            Button cancel = (Button) dialogView.findViewById(R.id.cancel);
            // Shows the bitmap that submit would encode, not a copy taken from the ImageView.
            imgListImage.setImageBitmap(capturedBitmap1);
            cancel.setOnClickListener(view1 -> {
                alertDialog.cancel();
            });
            alertDialog.show();
            alertDialog.setCancelable(true);
        });

        // on click view bride
        btn_view_image2.setOnClickListener(view -> {
            // Same dialog as the slot 1 viewer, showing capturedBitmap2.
            ViewGroup viewGroup = findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.image_layout, viewGroup, false);
            builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            final AlertDialog alertDialog = builder.create();
            ImageView imgListImage = (ImageView) dialogView.findViewById(R.id.imageview_preview);
            Button cancel = (Button) dialogView.findViewById(R.id.cancel);
            imgListImage.setImageBitmap(capturedBitmap2);
            cancel.setOnClickListener(view1 -> {
                alertDialog.cancel();
            });
            alertDialog.show();
            alertDialog.setCancelable(true);
        });

        // On exit
        txt_exit.setOnClickListener(v -> Utility.callSignOutCustomAlert(this, Login.class));
    }

    /**
     * Posts the challan number and passcode and, on success, fills the detail views and reveals
     * the submit button. The progress dialog is shown before the request and dismissed in both
     * phases, so it closes on every path.
     */
    private class AsyncTask_SRO_getChallanNoDetails extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private int responseCode=0;
        /**
         * transNO holds the reply body, or "999" when the request failed before a usable status
         * code was parsed; statusCode also feeds the JSON error toast.
         */
        private String transNO="",resultFromServer ="",statusCode ="", statusMessage ="";
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(PropertyImagesCapture.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... strings) {
            String responseNew = "";
            try {
                JSONObject jsonObjectNew = new JSONObject();
                jsonObjectNew.put("challan_no", challan_no.toUpperCase().trim());
                jsonObjectNew.put("passcode", passcode.trim());
                String inputDetails = jsonObjectNew.toString();
                responseNew = Utility.webServiceDoinBackground(Utility.url_SRO_PropLoc_getChallanDetails,"",inputDetails);
                // Utility.webServiceDoinBackground returns the status code and body joined by
                // ">>>>", so part 0 is parsed as an int and part 1 is the body; a reply without
                // the separator throws here and lands in the catch.
                responseCode = Integer.parseInt(responseNew.split(">>>>")[0]);
                transNO =responseNew.split(">>>>")[1];
                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
                // responseCode is still 0 when the parse above failed, so most failures become
                // "999", which onPostExecute reports as a network problem; a parsed 404 or 500 is
                // left for the technical alert.
                if (responseCode != HttpURLConnection.HTTP_NOT_FOUND && responseCode != HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO ="999";
                } else {
                    transNO="";
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Dismisses again in case the background dismissal did not take effect.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // A 404 or 500 goes straight to the technical alert, whatever the body holds.
            if (responseCode != HttpURLConnection.HTTP_NOT_FOUND && responseCode != HttpURLConnection.HTTP_INTERNAL_ERROR) {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(PropertyImagesCapture.this);
                } else {
                    //Parsing data
                    try {
                        // The body may hold an exception's toString text such as
                        // "java.net.ConnectException: ...", so the text before the first colon is
                        // compared with known exception class names.
                        String part1 = transNO.split(":")[0];
                        if (Utility.showFlags == 1)Log.i("part1==",""+part1);
                        if(part1.equalsIgnoreCase("java.io.FileNotFoundException")){
                            Utility.getAlertMsg_Technical(PropertyImagesCapture.this);
                        }else if(part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")){
                            Utility.getAlertMsg_Network(PropertyImagesCapture.this);
                        } else   //Parsing data
                        {
                            try {
                                JSONObject jsonObject1 = new JSONObject(transNO);
                                if (jsonObject1.length() > 0) {
                                    statusCode = jsonObject1.getString("statuscode");
                                    statusMessage = jsonObject1.getString("statusMessage");
                                    resultFromServer = jsonObject1.getString("result");
                                    // result is parsed as a nested object only for statuscode 200;
                                    // otherwise an empty object keeps the loop below from running.
                                    JSONObject jsonObjectResult = statusCode.equalsIgnoreCase("200") ? new JSONObject(resultFromServer) : new JSONObject();
                                    // Each pass writes the same keys to the same views, so the
                                    // loop count only decides whether they are written at all:
                                    // zero passes for an empty object.
                                    for (int i=0;i<jsonObjectResult.length();i++){
                                        txt_claimant.setText(jsonObjectResult.getString("cl_name").trim());
                                        txt_executant.setText(jsonObjectResult.getString("ex_name").trim());
                                        txt_claimant_address.setText(jsonObjectResult.getString("cl_addres").trim());
                                        txt_executant_address.setText(jsonObjectResult.getString("ex_addres").trim());
                                        txt_challan_date.setText(jsonObjectResult.getString("challan_date").trim());
                                        txt_transc_desc.setText(jsonObjectResult.getString("tran_desc").trim());
                                        txt_amount.setText(jsonObjectResult.getString("amount").trim());
                                        txt_dist_name.setText(jsonObjectResult.getString("dist_name").trim());
                                        txt_sr_name.setText(jsonObjectResult.getString("sr_name").trim());
                                        sr_code = jsonObjectResult.getString("sr_code").trim();
                                    }
                                    // Both fields must match; for example statuscode 200 with a
                                    // statusMessage other than SUCCESS still hides the form and
                                    // shows the result text as an alert.
                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")){
                                        btn_submit.setVisibility(View.VISIBLE);
                                        linear_fetchedDetails.setVisibility(View.VISIBLE);
                                    }else {
                                        btn_submit.setVisibility(View.GONE);
                                        linear_fetchedDetails.setVisibility(View.GONE);
                                        Utility.get_AlertWithoutClass(PropertyImagesCapture.this,resultFromServer, true);
                                    }
                                }
                            } catch (JSONException e) {
                                // A missing key or a malformed body ends here; the message comes
                                // from Utility.jsonExceptionMessage for whatever statusCode was
                                // read before the failure.
                                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                            }
                        }
                    }catch (Exception e){
                            // Other failures, such as a null transNO, hide the submit button and
                            // details so no upload can start from a half-filled form.
                            btn_submit.setVisibility(View.GONE);
                            linear_fetchedDetails.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                    }
                }
            }else {
                Utility.getAlertMsg_Technical(PropertyImagesCapture.this);
            }
        }
    }

    /**
     * Posts the challan, location, address, device and image data; on success it hides the form
     * and chains the PDF download, and on failure it shows the server's result text. Network and
     * reply handling follow the fetch task.
     */
    private class AsyncTask_SRO_UploadDetails extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private int responseCode=0;
        private String transNO="",resultFromServer ="",statusCode ="", statusMessage ="";
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(PropertyImagesCapture.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... strings) {
            String responseNew = "";
            try {
                JSONObject jsonObjectNew = new JSONObject();
                jsonObjectNew.put("challan_no", challan_no.toUpperCase().trim());
                jsonObjectNew.put("passcode", passcode.trim());
                // The raw coordinates go through Utility.round with 3 as the second argument
                // before they are sent as lat_code and lang_code.
                jsonObjectNew.put("lat_code", Utility.round( currentLatitude, 3));
                jsonObjectNew.put("lang_code", Utility.round( currentLongitude, 3));
                // The address is sent upper-cased, while the text stamped on the photos keeps its
                // original case.
                jsonObjectNew.put("prop_location", fullAddress.toUpperCase().trim());
                jsonObjectNew.put("user_id", mobile.trim());
                jsonObjectNew.put("mac_address", Utility.getMacAddress());
                // The Base64 strings built in the submit handler; prop_buyer_img is empty when
                // slot 2 was never filled.
                jsonObjectNew.put("propert_img", image1.trim());
                jsonObjectNew.put("prop_buyer_img", image2.trim());
                jsonObjectNew.put("property_no", plot_no);
                jsonObjectNew.put("sr_code", sr_code);
                String inputDetails = jsonObjectNew.toString();
                responseNew = Utility.webServiceDoinBackground(Utility.url_SRO_PropLoc_UploadDetails,"",inputDetails);
                // Same "code>>>>body" split as the fetch task, with the same fallback to "999" in
                // the catch below.
                responseCode = Integer.parseInt(responseNew.split(">>>>")[0]);
                transNO =responseNew.split(">>>>")[1];
                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
                if (responseCode != HttpURLConnection.HTTP_NOT_FOUND && responseCode != HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO ="999";
                } else {
                    transNO="";
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
             if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (responseCode != HttpURLConnection.HTTP_NOT_FOUND && responseCode != HttpURLConnection.HTTP_INTERNAL_ERROR) {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(PropertyImagesCapture.this);
                } else {
                    //Parsing data
                    try {
                        if (Utility.showFlags == 1)Log.i("response_register",transNO);
                        String part1 = transNO.split(":")[0];
                        if (Utility.showFlags == 1)Log.i("part1==",""+part1);
                        if(part1.equalsIgnoreCase("java.io.FileNotFoundException")){
                            Utility.getAlertMsg_Technical(PropertyImagesCapture.this);
                        }else if(part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")){
                            Utility.getAlertMsg_Network(PropertyImagesCapture.this);
                        } else   //Parsing data
                        {
                            try {
                                JSONObject jsonObject1 = new JSONObject(transNO);
                                if (jsonObject1.length() > 0) {
                                    if (Utility.showFlags == 1)Log.i("jsonObject.length()==", "" + jsonObject1.length());
                                        statusCode = jsonObject1.getString("statuscode");
                                        statusMessage = jsonObject1.getString("statusMessage");
                                        resultFromServer = jsonObject1.getString("result");
                                    // On success the form is hidden before the download starts, so
                                    // a second submit cannot be sent from this screen.
                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")){
                                        if (Utility.showFlags == 1) Log.i("jsonObject.length()=2=", "" + jsonObject1.length());
                                        btn_submit.setVisibility(View.GONE);
                                        linear_fetchedDetails.setVisibility(View.GONE);
                                        // download pdf
                                        if (Utility.isConnectingToInternet(PropertyImagesCapture.this)) {
                                            new AsyncTask_DownloadPDF().execute();
                                        } else {
                                            Utility.getAlertNetNotConneccted(PropertyImagesCapture.this, "Internet Connection");
                                        }

                                    } else {
                                        btn_submit.setVisibility(View.GONE);
                                        linear_fetchedDetails.setVisibility(View.GONE);
                                        // Utility.get_New_Alert_Info receives this class, along
                                        // with the server's result text, after the form has been
                                        // hidden.
                                        Utility.get_New_Alert_Info(PropertyImagesCapture.this,resultFromServer, false, PropertyImagesCapture.class);
                                    }
                                }
                            } catch (JSONException e) {
                                // A reply that fails JSON parsing shows the details panel again,
                                // though the submit button keeps its visibility.
                                linear_fetchedDetails.setVisibility(View.VISIBLE);
                                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                            }
                        }
                    }catch (Exception e){
                        Toast.makeText(getApplicationContext(),"Something went wrong" ,Toast.LENGTH_SHORT).show();
                    }
                }
            }else {
                Utility.getAlertMsg_Technical(PropertyImagesCapture.this);
            }
        }
    }

    /**
     * Requests the PDF for the current challan and passcode and hands the server's result string
     * to PdfUtils.savePdfAndOpen. Unlike the other tasks, it opens the connection itself and
     * passes the reply text, or an exception's text, to onPostExecute as its result.
     */
    private class AsyncTask_DownloadPDF extends AsyncTask <String, String, String> {
        private ProgressDialog progressDialog;
        String resultFromServer="",statusCode="",statusMessage="",responseNew = "";
        private int responseCode=0;
        @Override
        protected void onPreExecute() {
            // The dialog is built and its message set on one line; it cannot be cancelled and is
            // dismissed first thing in onPostExecute.
            progressDialog = new ProgressDialog(PropertyImagesCapture.this);        progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            HttpURLConnection conn = null;
            BufferedReader br = null;
            try {
                String username = "<api-username>";
                String password = "<api-password>";
                String authString = username + ":" + password;
                // Basic credentials are Base64 encoded here and sent below in a request header
                // named "autho".
                String authStringEnc = Base64.encodeToString(authString.getBytes(), Base64.NO_CLOSE);
                URL url = new URL(Utility.url_SRO_PropLoc_DownloadPropTagDetails);
                System.out.println("url ::" + url);

                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                conn.setRequestProperty("autho", "Basic " + authStringEnc);
                // Output must be enabled before getOutputStream, or the JSON body cannot be
                // written.
                conn.setDoOutput(true);

                DataOutputStream dos = new DataOutputStream(conn.getOutputStream());

                JSONObject jsonObjectNew = new JSONObject();
                jsonObjectNew.put("challan_no", challan_no.toUpperCase().trim());
                jsonObjectNew.put("passcode", passcode.trim());

                // writeBytes writes only the low byte of each char, so the JSON body stays
                // byte-for-byte correct only for characters up to U+00FF.
                dos.writeBytes(jsonObjectNew.toString());
                dos.flush();
                dos.close();
                // Read before getInputStream, so onPostExecute can see a 404 or 500 even when the
                // body read below throws.
                responseCode = conn.getResponseCode();
                System.out.println("responseCode Status:" + responseCode);
                // HttpURLConnection.getInputStream throws for status 400 and above. responseNew is
                // assigned only after the full read, so the catch below returns the exception text.
                br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuffer response = new StringBuffer();
                String output;
                // Lines are joined without newlines, which is enough for a JSON reply.
                while ((output = br.readLine()) != null) {
                    response.append(output);
                }

                responseNew = response.toString();
                System.out.println("responseCode==1:" + responseNew);
                br.close();
                conn.disconnect();

                return responseNew;
                } catch (Exception e) {
                // The exception text, such as "java.io.FileNotFoundException: <url>", becomes the
                // result, and onPostExecute matches its prefix before the first colon.
                responseNew = e.toString();
                return responseNew;
            } finally {
                // Runs on every path, so the reader and connection are released even when the
                // request throws; the earlier close and disconnect calls make these repeats.
                Utility.closeQuietly(br);
                if (conn != null)
                    conn.disconnect();
            }

        }
        @Override
        protected void onPostExecute(String s) {
            System.out.println("responseCode==2:" + s);
            if(progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
            // A 404 or 500 code is reported as a technical problem before any body text is
            // examined.
            if (responseCode != HttpURLConnection.HTTP_NOT_FOUND && responseCode != HttpURLConnection.HTTP_INTERNAL_ERROR) {
                try {
                    String part1 = s.split(":")[0];
                    if (Utility.showFlags == 1)Log.i("part1==",""+part1);
                    if(part1.equalsIgnoreCase("java.io.FileNotFoundException")){
                        Utility.getAlertMsg_Technical(PropertyImagesCapture.this);
                    }else if(part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")){
                        Utility.getAlertMsg_Network(PropertyImagesCapture.this);
                    } else   //Parsing data
                    {
                        try {
                            JSONObject jsonObject1 = new JSONObject(s);
                            if (jsonObject1.length() > 0) {
                                statusCode = jsonObject1.getString("statuscode");
                                statusMessage = jsonObject1.getString("statusMessage");
                                resultFromServer = jsonObject1.getString("result");
                                if (Utility.showFlags == 1)Log.i("resultFromServer==", "==" + resultFromServer);

                                if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                    // The result string is handed to PdfUtils.savePdfAndOpen only
                                    // when statuscode is 200 and statusMessage is SUCCESS.
                                    PdfUtils.savePdfAndOpen(PropertyImagesCapture.this, resultFromServer);
                                } else {
                                    Utility.get_AlertWithoutClass(PropertyImagesCapture.this,resultFromServer,false);
                                }
                            }
                        } catch (Exception e) {
                            // Shows whatever resultFromServer held when parsing stopped, which is
                            // the empty string if the failure came before the result key was read.
                            Toast.makeText(getApplicationContext(), resultFromServer, Toast.LENGTH_LONG).show();
                        }
                    }
                }catch (Exception e){
                    Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                }
            }else {
                Utility.getAlertMsg_Technical(PropertyImagesCapture.this);
            }
        }
    }

    /**
     * Without fine-location permission it asks for it and returns; onRequestPermissionsResult
     * calls this again once the permission is granted.
     */
    private void getLastKnownLocation() {
        // Check if the location permission is granted
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            return;
        }

        // Get the last known location from the FusedLocationProviderClient
        fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
            // getLastLocation can succeed with a null location when the device has no cached fix,
            // so nothing changes until updates arrive.
            if (location != null) {
                updateLocationData(location);
            }
        });

    }

    /**
     * Asks for high-accuracy fixes about every 25000 ms, but accepts them as often as every 2000
     * ms when another app triggers updates.
     */
    private void startLocationUpdates() {
        LocationRequest request = LocationRequest.create();
        request.setInterval(25000);  // Update interval
        request.setFastestInterval(2000);  // Fastest update interval
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // The callback is created before the permission check, so onDestroy always has a non-null
        // callback to remove.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // A batch may hold several fixes; each is applied in turn, so the last one in the
                // batch is what remains.
                for (Location location : locationResult.getLocations()) {
                    updateLocationData(location);
                }
            }
        };


        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            return;
        }
        // A null looper makes the callbacks arrive on the calling thread's looper, here the main
        // thread.
        fusedLocationClient.requestLocationUpdates(request, locationCallback, null);

    }

    /**
     * Single place where a fix updates the coordinates and starts a geocode, so the stamped text
     * and the uploaded values come from the same fix.
     */
    private void updateLocationData(Location location) {
        currentLatitude = location.getLatitude();
        currentLongitude = location.getLongitude();
        // Builds "lat\nlng", for example "17.385\n78.4867"; within this class the field is only
        // written.
        coordinates = currentLatitude + "\n" + currentLongitude;
        getAddressFromLocation(currentLatitude, currentLongitude);
        Log.d("Location Update", "Lat: " + currentLatitude + ", Lng: " + currentLongitude);
    }

    /**
     * Builds the capture dialog and points the previewView field at its PreviewView, which
     * bindPreview then uses; the flag passed in picks which slot receives the photo.
     */
    private void showCustomDialog(int imageFlag) {
        View dialogView = getLayoutInflater().inflate(R.layout.alert_camera_preview, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        AlertDialog dialog = dialogBuilder.create();
        AppCompatButton captureButton = dialogView.findViewById(R.id.captureButton);
        previewView = dialogView.findViewById(R.id.previewView);
        // btn_close is reassigned for each dialog, so capturePhoto's callback shows the close
        // button of the most recently opened dialog.
        btn_close = dialogView.findViewById(R.id.btn_close);
        captureButton.setOnClickListener(view -> capturePhoto(imageFlag));
        // A new single-thread executor is created on each opening and stored in the field that
        // onDestroy shuts down.
        cameraExecutor = Executors.newSingleThreadExecutor();
        btn_close.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Decodes and stamps the saved photo, stores it in slot 1 or 2 and lets imageProperty or
     * imagePropertyBuyer apply the size rule; an index other than 1 or 2 does nothing.
     */
    private void setCapturedImage(File photoFile, int imageViewIndex) {
        if (imageViewIndex ==1){
            Bitmap compressedBitmap ;
            try {
                // Load the captured photo file as a Bitmap
                compressedBitmap = getCompressedBitmap(photoFile.getAbsolutePath());
                // A null bitmap from getCompressedBitmap makes drawOnBitmap throw, which lands in
                // the catch below and resets this slot.
                compressedBitmap = drawOnBitmap(compressedBitmap);
                img_groom_image.setVisibility(View.VISIBLE);
                btn_groom_image.setVisibility(View.GONE);
                capturedBitmap1 = compressedBitmap;
                // Set the compressed Bitmap into the ImageView
                imageProperty(compressedBitmap);
            }catch (Exception e){
                // On failure the capture button comes back and the encoded string is cleared,
                // while capturedBitmap1 keeps any earlier value.
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.path_issue3), Toast.LENGTH_SHORT).show();
                btn_groom_image.setVisibility(View.VISIBLE);
                btn_view_image1.setVisibility(View.GONE);
                img_groom_image.setVisibility(View.GONE);
                img_groom_image.setImageBitmap(null);
                image1 ="";

            }
        }else if (imageViewIndex == 2){
            Bitmap compressedBitmap ;
            try {
                // Load the captured photo file as a Bitmap
                compressedBitmap = getCompressedBitmap(photoFile.getAbsolutePath());
                compressedBitmap = drawOnBitmap(compressedBitmap);
                img_bride_image.setVisibility(View.VISIBLE);
                btn_bride_image.setVisibility(View.GONE);
                capturedBitmap2= compressedBitmap;
                // Set the compressed Bitmap into the ImageView
                imagePropertyBuyer(compressedBitmap);
            }catch (Exception e){
                // Same reset as slot 1, applied to slot 2's views and image2.
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.path_issue3), Toast.LENGTH_SHORT).show();
                btn_bride_image.setVisibility(View.VISIBLE);
                btn_view_image2.setVisibility(View.GONE);
                img_bride_image.setVisibility(View.GONE);
                img_bride_image.setImageBitmap(null);
                image2 ="";

            }
        }
    }

    /**
     * Decodes the saved photo, re-encodes it as JPEG under 1 MB through compressImageToMaxSize and
     * decodes the result again; it returns null when writing the file fails.
     */
    private Bitmap getCompressedBitmap(String photoPath) {
        Bitmap compressedBitmap = null;

        try {
            // Decode the photo and re-encode it as JPEG under the size limit
            Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
            // The limit is 1 * 1024 * 1024 = 1048576 bytes.
            File compressedImageFile = compressImageToMaxSize(bitmap, 1 * 1024 * 1024); // 1 MB max size
            // Decode the compressed image file to get the Bitmap
            compressedBitmap = BitmapFactory.decodeFile(compressedImageFile.getAbsolutePath());

        } catch (IOException e) {
            // Handle exception
            Log.e("CaptureImage", "Error compressing the image", e);
        }

        return compressedBitmap;
    }

    /**
     * Lowers JPEG quality by 5 from 100 until the encoded size is within maxFileSize or the
     * quality reaches 10, then writes the bytes to a file. For example, 1.4 MB at 100 and 0.9 MB
     * at 95 stops after one step at quality 95.
     */
    private File compressImageToMaxSize(Bitmap originalBitmap, long maxFileSize) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int compressQuality = 100;
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, outputStream);
        // The quality > 10 condition stops the loop at quality 10 even when the output is still
        // over the limit, so the size is not guaranteed.
        while (outputStream.size() > maxFileSize && compressQuality > 10) {
            // Reset is needed because compress appends, and without it each attempt's bytes would
            // be added to the previous ones.
            outputStream.reset();
            compressQuality -= 5;
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, outputStream);
        }
        // The same file name is used for every capture, so each call overwrites the last
        // compressed image.
        File compressedFile = new File(getExternalFilesDir(null), "compressed_image.jpg");
        try (FileOutputStream fos = new FileOutputStream(compressedFile)) {
            fos.write(outputStream.toByteArray());
            fos.flush();
        }
        return compressedFile;
    }

    /**
     * True when either the GPS or the network provider is on; it checks the providers only, not
     * the app's permission.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void showLocationAlert() {
        // The dialog cannot be dismissed by tapping outside it, so the user must choose Settings
        // or Cancel.
        new AlertDialog.Builder(this)
                .setTitle("Location Required")
                .setMessage("Your location services are disabled. Please enable them for the app to work properly.")
                .setPositiveButton("Go to Settings", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setCancelable(false)
                .show();

    }

    /**
     * Gets the CameraX provider asynchronously and binds the preview and capture use cases once it
     * is ready; until then imageCapture may still be null and capturePhoto does nothing.
     */
    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindPreview(cameraProvider);
            } catch (ExecutionException | InterruptedException e) {
                // Failures here are only logged, so the dialog stays open with no live preview.
                Log.e("CameraXApp", "Error initializing CameraX", e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Binds a preview and a 16:9, quality-first capture on the back camera to this activity's
     * lifecycle, which replaces the imageCapture field that capturePhoto uses.
     */
    private void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        // Set up the preview use case
        Preview preview = new Preview.Builder().build();

        // Set up the image capture use case
        imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                .build();
        CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

        // Connect the preview use case to the PreviewView
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        // FIT_CENTER shows the whole camera frame inside the view, with letterboxing where the
        // aspect ratios differ.
        previewView.setScaleType(PreviewView.ScaleType.FIT_CENTER);

        // Unbind any bound use cases before rebinding
        cameraProvider.unbindAll();

        // Bind use cases to the lifecycle of the activity
        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
    }

    /**
     * Returns a copy with the right 100 px cut off and a white 400 px strip drawn over the bottom,
     * holding a 200 x 200 map image and text with challan, address, coordinates and time. For a
     * 1080 x 1920 photo the result is 980 x 1920, the strip starts at y = 1520, the map sits at
     * (50, 1620) and the text block is 780 px wide and starts at (270, 1540).
     */
    private Bitmap drawOnBitmap(Bitmap bitmap) {
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        // The info strip covers the bottom 400 px of the image
        int newWidth = mutableBitmap.getWidth() -100; // Trim the width by 100 px
        // For images shorter than 400 px stripTop is negative, and images narrower than 101 px
        // give a width Bitmap.createBitmap rejects by throwing, which the caller's catch handles.
        int stripTop = mutableBitmap.getHeight() - 400; // Top edge of the info strip
        // Equal to the original height, so the strip covers the lower part of the photo instead of
        // extending it.
        int newHeight = stripTop + 400;
        Bitmap combinedBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combinedBitmap);

        // Draw the original bitmap at the top of the new Bitmap
        canvas.drawBitmap(mutableBitmap, 0, 0, null);


        // Prepare the text for the additional information
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(50); // Larger text size
        textPaint.setAntiAlias(true);
        // Prepare the text for the additional information
        String textToDraw = "\nApplicantID : " + challan_no.trim().toUpperCase();
                textToDraw += "\nLocation : " + fullAddress;
                textToDraw += "\nLatitude : " + currentLatitude + ", Longitude : " + currentLongitude;
                // The text starts with a newline, so its first line is blank and the visible text
                // begins one line below the strip top.
                textToDraw += "\nDate & Time : " + Utility.getCurrentDatePaint();


        // Create a StaticLayout to handle the text wrapping
        int textMargin = 50; // Define margin from the bitmap edges
        StaticLayout staticLayout = new StaticLayout(
                textToDraw,
                textPaint,
                newWidth - 200, // Ensure the text stays within the strip
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                false
        );


        // White background for the info strip
        Paint paintNotification = new Paint();
        paintNotification.setColor(Color.WHITE);
        // Drawn after the photo, so the strip hides the photo's bottom 400 px.
        canvas.drawRect(0, stripTop, newWidth, newHeight,paintNotification);
        // Draw the sample map image on the canvas
        Bitmap sampleMap = BitmapFactory.decodeResource(getResources(), R.drawable.sample_map);
        // Scaled to exactly 200 x 200 without filtering, whatever the resource's own aspect ratio.
        sampleMap = Bitmap.createScaledBitmap(sampleMap, 200, 200, false); // Adjust size as needed
        int mapX = 50; // X coordinate where the map will be drawn
        int mapY = stripTop + 100; // Y coordinate where the map will be drawn
        canvas.drawBitmap(sampleMap, mapX, mapY, null);

        // Draw the additional text inside the info strip, right of the map
        canvas.save();
        // Offset x = 50 + 220 = 270 puts the text to the right of the map, which spans x 50 to
        // 250.
        canvas.translate(textMargin+220, stripTop + 20);
        staticLayout.draw(canvas);
        // Restoring undoes the translation so the canvas is left as it was; nothing is drawn after
        // this.
        canvas.restore();

        return combinedBitmap;

    }


    /**
     * Saves a JPEG to the app's files directory and, once it is written, hands the file and the
     * slot flag to setCapturedImage; the capture dialog stays open.
     */
    private void capturePhoto(int imageFlag) {

        // Guards presses that come before bindPreview has run, which would otherwise find no
        // capture use case.
        if (imageCapture == null) return;

        // Names by second, for example 20240101_093015.jpg, so two captures in the same second
        // write to the same file.
        File photoFile = new File(getOutputDirectory(),
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                        .format(System.currentTimeMillis()) + ".jpg");
        ImageCapture.OutputFileOptions outputOptions =
                new ImageCapture.OutputFileOptions.Builder(photoFile).build();

        // Callbacks run on the main executor, so the view changes in onImageSaved happen on the UI
        // thread.
        imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults output) {
                        runOnUiThread(() -> Toast.makeText(PropertyImagesCapture.this,
                                "Please wait while saving image..", Toast.LENGTH_SHORT).show());
                        // The close button of the current dialog is made visible once a photo has
                        // been saved.
                        btn_close.setVisibility(View.VISIBLE);
                        setCapturedImage(photoFile, imageFlag);
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        runOnUiThread(() -> Toast.makeText(PropertyImagesCapture.this,
                                "Capture failed: " + exception.getMessage(), Toast.LENGTH_SHORT).show());
                        Log.e("CameraXApp", "Photo capture failed", exception);
                    }

                }
        );
    }

    /**
     * Prefers the app's external files directory and falls back to internal storage when that is
     * unavailable.
     */
    private File getOutputDirectory() {
        File mediaDir = getExternalFilesDir(null);
        return mediaDir == null ? getFilesDir() : mediaDir;
    }

    // Initialize form views
    private void initFormViews() {
        //preview_view
        previewView = (PreviewView) findViewById(R.id.previewView);
        //TextView
        txt_sroname = (TextView) findViewById(R.id.txt_sroname);
        txt_sroofc = (TextView) findViewById(R.id.txt_sroofc);
        txt_exit = (TextView) findViewById(R.id.txt_exit);
        txt_exit.setVisibility(View.VISIBLE);
        //button
        btn_groom_image = (Button) findViewById(R.id.btn_groom_image);
        btn_bride_image = (Button) findViewById(R.id.btn_bride_image);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_fetch = (Button) findViewById(R.id.btn_fetch);
        //imageView
        img_groom_image = (ImageView) findViewById(R.id.img_groom_image);
        img_bride_image = (ImageView) findViewById(R.id.img_bride_image);
        txt_refresh = (TextView) findViewById(R.id.txt_refresh);
        //others
        ed_challan_no = (TextInputLayout)findViewById(R.id.ed_challan_no);
        ed_passcode = (TextInputLayout) findViewById(R.id.ed_passcode);
        ed_plotno = (TextInputLayout) findViewById(R.id.ed_plotno);
        //Button
        btn_view_image2 = (Button) findViewById(R.id.btn_view_image2);
        btn_view_image1 = (Button) findViewById(R.id.btn_view_image1);
        //LinearLayoutCompat
        linear_fetchedDetails = (LinearLayoutCompat) findViewById(R.id.linear_fetchedDetails);
        //TextView
        toolbar_title = (TextView)findViewById(R.id.toolbar_title);
        // The toolbar title comes from a string resource, not from the manifest label.
        toolbar_title.setText(getResources().getString(R.string.prop_image_capture));
        //TextView
        txt_claimant = (TextView) findViewById(R.id.txt_claimant);
        txt_claimant_address = (TextView) findViewById(R.id.txt_claimant_address);
        txt_executant = (TextView) findViewById(R.id.txt_executant);
        txt_executant_address = (TextView) findViewById(R.id.txt_executant_address);
        txt_challan_date = (TextView) findViewById(R.id.txt_challan_date);
        txt_transc_desc = (TextView) findViewById(R.id.txt_transc_desc);
        txt_amount = (TextView) findViewById(R.id.txt_amount);
        txt_dist_name = (TextView) findViewById(R.id.txt_dist_name);
        txt_sr_name = (TextView) findViewById(R.id.txt_sr_name);
    }
    //Exit on backPressed
    public boolean onKeyDown(int keycode, KeyEvent e) {
        // The back key is routed to onBackPressed, so both back paths return to PropertyGeoTagDSB.
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
        }
        return super.onKeyDown(keycode, e);
    }
    //Exit on backPressed
    @Override
    public void onBackPressed() {
        // After the default handling the dashboard is started and this activity finished, so it is
        // removed from the back stack.
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), PropertyGeoTagDSB.class);
        startActivity(i);
        finish();
    }
    //Exit on back button
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow opens PropertyGeoTagDSB and finishes this screen, just as the
        // back key does.
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent i = new Intent(getApplicationContext(), PropertyGeoTagDSB.class);
                startActivity(i);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Measures slot 1's bitmap through Utility.getCompressedBitmapSizeInMB at JPEG quality 40,
     * compares it with 1.5 after Utility.round to 2 places, and either rejects the image or shows
     * its view button.
     */
    private void imageProperty(Bitmap bmp) {
        img_groom_image.setImageBitmap(bmp);
        double lengthInMB = Utility.round(Utility.getCompressedBitmapSizeInMB(bmp, Bitmap.CompressFormat.JPEG, 40), 2);
        if(Utility.showLogs == 1){
            Log.d("lengthInMB==", "fileSize: " +lengthInMB);
        }
        // Strictly greater, so a measured size of exactly 1.5 is accepted; on rejection image1 is
        // cleared, but capturedBitmap1 keeps the bitmap.
        if (lengthInMB > 1.5) {
            Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 1.5MB", true);
            btn_groom_image.setVisibility(View.VISIBLE);
            btn_view_image1.setVisibility(View.GONE);
            img_groom_image.setVisibility(View.GONE);
            img_groom_image.setImageBitmap(null);
            image1 ="";
        } else {
            btn_groom_image.setVisibility(View.GONE);
            btn_view_image1.setVisibility(View.VISIBLE);
            img_groom_image.setVisibility(View.VISIBLE);
            // Shows the stored slot 1 bitmap, which setCapturedImage assigned before calling this
            // method.
            img_groom_image.setImageBitmap(capturedBitmap1);
        }

    }

    /**
     * Same size rule as imageProperty, applied to slot 2's views, image2 and capturedBitmap2.
     */
    private void imagePropertyBuyer(Bitmap bmp) {
        img_bride_image.setImageBitmap(bmp);
        double lengthInMB = Utility.round(Utility.getCompressedBitmapSizeInMB(bmp, Bitmap.CompressFormat.JPEG, 40), 2);
        if(Utility.showLogs == 1){
            Log.d("lengthInMB==", "fileSize: " +lengthInMB);
        }
        if (lengthInMB > 1.5) {
            Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 1.5MB", true);
            btn_bride_image.setVisibility(View.VISIBLE);
            btn_view_image2.setVisibility(View.GONE);
            img_bride_image.setVisibility(View.GONE);
            img_bride_image.setImageBitmap(null);
            image2 ="";
        } else {
            btn_bride_image.setVisibility(View.GONE);
            btn_view_image2.setVisibility(View.VISIBLE);
            img_bride_image.setVisibility(View.VISIBLE);
            img_bride_image.setImageBitmap(capturedBitmap2);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the executor from the last capture dialog is held in the field, so it is the one
        // shut down here.
        if (cameraExecutor != null) {
            cameraExecutor.shutdown();
        }

        // Unregisters the callback from startLocationUpdates so fixes stop arriving after the
        // activity is gone.
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked, since each request in this class asks for fine
        // location alone.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLastKnownLocation();  // Permission granted, fetch location
            startLocationUpdates();  // Permission granted, fetch location
        }
    }

    /**
     * Asks for fine location when it is missing and reads the last fix otherwise; nothing in this
     * class calls it.
     */
    private void checkPermissionsAndFetchLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        } else {
            fetchLocation();
        }
    }

    private void fetchLocation() {
        // Goes ahead when either fine or coarse permission is granted, unlike the other location
        // paths, which need fine.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(location -> {
                    if (location != null) {
                        // Get address from latitude and longitude
                        getAddressFromLocation(location.getLatitude(), location.getLongitude());
                        currentLatitude=  location.getLatitude();
                        currentLongitude=  location.getLongitude();
                        @SuppressLint("DefaultLocale") String latitude=  String.format(""+currentLatitude);
                        @SuppressLint("DefaultLocale") String longitude=  String.format(""+currentLongitude);
                        // Adding chars to a String appends them as characters, giving for example
                        // "17.385/n78.4867" rather than a line break.
                        coordinates=latitude + '/' + 'n'+ longitude;

                    }
                });
    }

    /**
     * Looks up at most one address for the coordinates and stores its first address line and parts
     * in fields; an empty or null result leaves the earlier values in place.
     */
    private void getAddressFromLocation(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses;
        try {
            // Geocoder.getFromLocation performs the lookup and may block while it runs; it throws
            // IOException when the lookup cannot be completed.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                fullAddress = address.getAddressLine(0); // Full address
                Log.d("GeoAddress", "Address: " + fullAddress);
                city = address.getLocality();
                state = address.getAdminArea();
                country = address.getCountryName();
                postalCode = address.getPostalCode();
            }
        } catch (IOException e) {
            Log.e("GeoAddress", "Unable to get address: " + e.getMessage());
            // This fixed text is what the fetch button compares against, so a failed lookup blocks
            // fetching until a later fix geocodes.
            fullAddress = "Unable to get address";
        }
    }



}
