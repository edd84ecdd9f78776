/*
 * Looks up a marriage record on a remote service by its number and year, shows the returned
 * details, then captures photos with the camera and uploads them together with the record's
 * identifiers. onCreate reads the office name, code and mobile number from the local login table.
 * The first submit button validates the two inputs and starts AsyncTask_SRO_SMR, whose success
 * path fills the record fields and swaps the input layout for the details layout. Camera results
 * land in four bitmap slots. The second submit button needs the first three slots, Base64-encodes
 * them and starts AsyncTask_SRO_SMR_Images, which reuses the fetched identifiers and returns to
 * MainActivity on success.
 */
package org.ts.nic.card.hmr_activities;

import android.app.Activity;
import android.app.Dialog;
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
import android.view.Window;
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

/**
 * Both background tasks read this activity's fields directly, so each request sends whatever the
 * fields hold when its doInBackground runs, and each onPostExecute writes its results back into
 * them on the UI thread.
 */
public class SRO_SMR extends AppCompatActivity {
   EditText ed_refrence_no,ed_year;
   Button btn_groom_image,btn_bride_image,btn_marg_image,btn_other_image;
   /**
    * Request codes for the camera intent. Each equals the slot number passed to Takepic, and
    * onActivityResult uses it to pick which bitmap and which button/image pair to update.
    */
   private static final int TAKE_PICTURE_ONE = 1;
   private static final int TAKE_PICTURE_TWO = 2;
   private static final int TAKE_PICTURE_Three = 3;
   private static final int TAKE_PICTURE_Four = 4;

   Button btn_submit,btn_submit2;
   LinearLayoutCompat linear_fetchedDetails,linear_reference;
   ImageView img_groom_image,img_bride_image,img_marg_image,img_other_image;

   TextView txt_smno,txt_year,txt_marriagetype,toolbar_title,txt_sroname,txt_sroofc,
           txt_groom_name,txt_groom_age,txt_bride_name,txt_bride_age,txt_date_of_marg,
           txt_district,txt_place_of_marg,txt_addressOfMarg,txt_exit,txt_refresh;

   Toolbar mToolbar;
    /**
     * reference_no is stored trimmed and upper-cased and year trimmed; the fetch request sends
     * both as entered, and the upload reuses reference_no as its smno.
     */
    String imei="", reference_no="",year="",sroname="",sroofc="";
    /**
     * Camera thumbnails, one per slot, each null until that slot's capture returns RESULT_OK.
     * Slots 1 to 3 must be filled before upload, while slot 4 is optional.
     */
    Bitmap capturedBitmap1 = null, capturedBitmap2 = null,
            capturedBitmap3 = null,capturedBitmap4 = null;
    public static String imageFilePath;
    /**
     * image1 to image4 hold the Base64 text of the bitmaps and stay "" for a slot that was never
     * encoded. db_sroCode comes from column 8 of the login row and is sent as srocode in both
     * requests.
     */
    String image1="", image2="", image3="",image4="", mobile="", db_sroCode="";

   Cursor cur;
   DataBase db;

    /**
     * Filled only by the fetch task's success path and read again by the upload task, so an upload
     * sends the identifiers of the last record that was fetched successfully.
     */
    private String distName, marriagePlace, partyInfo, marriageDate,marriage_type, notice_no,notice_year,refno,regyear,smno;

    private Boolean exit = false;
   @Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.new_sro_smr);
       // The database must be open before getLoginDetails is queried below, and initViews must
       // come after setContentView because it looks up views in that layout.
       db = new DataBase(getApplicationContext());
       db.openDB();
       initViews();
       mToolbar = (Toolbar) findViewById(R.id.toolbar);
       setSupportActionBar(mToolbar);
       getSupportActionBar().setDisplayHomeAsUpEnabled(true);
       getSupportActionBar().setDisplayShowHomeEnabled(true);
       // Columns are read by position (0, 1, 8 and 12), not by name. Every row overwrites the same
       // fields, so with several rows the last one wins, and with no rows the fields stay "".
       cur = db.getLoginDetails();

       if(Utility.showFlags == 1){
           Log.i("cursorcount",""+cur.getCount());
       }
       if (cur.getCount() > 0) {
           if (cur.moveToFirst()) {
               do {
                   sroname = cur.getString(cur.getColumnIndex(
                           cur.getColumnName(0))).trim();
                   mobile = cur.getString(cur.getColumnIndex(
                           cur.getColumnName(1))).trim();
                   db_sroCode = cur.getString(cur.getColumnIndex(
                           cur.getColumnName(8))).trim();
                   if (Utility.showFlags == 1) {
                       Log.i("db_sroCode==", db_sroCode + "");
                   }
                   sroofc =cur.getString(cur.getColumnIndex(
                           cur.getColumnName(12))).trim();
               } while (cur.moveToNext());
           }
       }

       // The cursor is closed once the values have been copied into strings, so nothing later in
       // the activity reads from it.
       cur.close();
       txt_sroname.setText(sroname);
       txt_sroofc.setText(sroofc);

       // On API 26 and above imei takes the mobile number from the login row; on older versions it
       // stays "".
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          imei=mobile;
       }
       imageFilePath= Utility.getFilename();
       ed_refrence_no.addTextChangedListener(new TextWatcher() {

           @Override
           public void beforeTextChanged(CharSequence s, int start,
                                         int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before,
                                     int count) {

           }

           @Override
           public void afterTextChanged(Editable s) {

               // The check runs after every edit. Only text that passes it updates reference_no,
               // so while the field is invalid the last valid value is kept, and the submit
               // handler reads the field again anyway.
               String input_String = Utility.validPattern_ReferenceNo(ed_refrence_no.getText().toString().trim());
               if(input_String.equals("not valid")){
                   ed_refrence_no.setError("Reference No. should not allow special characters.");
               }else{
                   reference_no=ed_refrence_no.getText().toString().trim().toUpperCase();
               }

           }
       });
       txt_exit.setOnClickListener((view)->{
           Utility.callSignOutCustomAlert(this,SRO_SMR.class);
       });
       // Refresh clears only the four photo slots and their encoded strings, bringing back the
       // capture buttons. The fetched record fields and the visible layout are left as they are.
       txt_refresh.setOnClickListener((view)->{
           btn_bride_image.setVisibility(View.VISIBLE);img_bride_image.setVisibility(View.GONE);
           btn_groom_image.setVisibility(View.VISIBLE);img_groom_image.setVisibility(View.GONE);
           btn_marg_image.setVisibility(View.VISIBLE);img_marg_image.setVisibility(View.GONE);
           btn_other_image.setVisibility(View.VISIBLE);img_other_image.setVisibility(View.GONE);
           capturedBitmap1 = null;capturedBitmap2 = null;capturedBitmap3 = null;capturedBitmap4 = null;
           image1="";image2="";image3="";image4="";

       });
       btn_groom_image.setOnClickListener(view->{
           Takepic(TAKE_PICTURE_ONE);

       });
       btn_bride_image.setOnClickListener(view->{
           Takepic(TAKE_PICTURE_TWO);

       });
       btn_marg_image.setOnClickListener(view->{
           Takepic(TAKE_PICTURE_Three);

       });
       btn_other_image.setOnClickListener(view->{
           Takepic(TAKE_PICTURE_Four);

       });
       // Checks run in a fixed order and stop at the first failure: empty number, bad characters
       // in the number, empty year, bad characters in the year, then connectivity. Only when all
       // pass is the fetch task started.
       btn_submit.setOnClickListener((view)->{
           reference_no=ed_refrence_no.getText().toString().trim().toUpperCase();
           year=ed_year.getText().toString().trim();
           // This checks the trimmed length, so input of only spaces is rejected here.
           if(reference_no.length()==0){
               ed_refrence_no.setError("Please enter  SMNo.");

           }else{
               // Utility.validPattern_ReferenceNo signals failure by returning the text "not
               // valid", and that is the only value treated as a failure here.
               String input_String = Utility.validPattern_ReferenceNo(ed_refrence_no.getText().toString().trim());
               if(input_String.equals("not valid")){
                   ed_refrence_no.setError("SMNo. should not allow special characters.");
               }else{
                   if(year.length()==0){
                       ed_year.setError("Please enter Year");

                   }else{
                       // The year goes through the same character check as the number, so its
                       // length or numeric range is never checked here.
                       String input_String1 = Utility.validPattern_ReferenceNo(ed_year.getText().toString().trim());
                       if(input_String1.equals("not valid")){
                           ed_year.setError("Year should not allow special characters.");
                       }else{
                           if(Utility.isConnectingToInternet(this)){
                               new AsyncTask_SRO_SMR().execute();
                           }else{
                               Utility.getAlertNetNotConneccted(this, "Internet Connection");
                           }
                       }
                   }

               }
           }

       });
       btn_submit2.setOnClickListener((view)->{
           try {
               // The three required photos are checked in order, and only the first missing one is
               // reported. For example, with no bride photo the alert names "Bride Photo" even if
               // the marriage photo is also missing.
               if (capturedBitmap1 == null) {
                   Utility.getAlertImageCapture(this, "Bridegroom Photo");

               } else if (capturedBitmap2 == null) {
                   Utility.getAlertImageCapture(this, "Bride Photo");

               } else if (capturedBitmap3 == null) {
                   Utility.getAlertImageCapture(this, "Marriage Photo");

               } else {
                   // The null checks here always pass for slots 1 to 3 because of the branches
                   // above. Slot 4 is encoded only when it was captured; otherwise image4 keeps
                   // its current value, which is "" unless set earlier.
                   if (capturedBitmap1 != null) {
                       image1 = Utility.getBitmapToStr64(capturedBitmap1).trim();
                   }
                   if (capturedBitmap2 != null) {
                       image2 = Utility.getBitmapToStr64(capturedBitmap2).trim();
                   }
                   if (capturedBitmap3 != null) {
                       image3 = Utility.getBitmapToStr64(capturedBitmap3).trim();
                   }
                   if (capturedBitmap4 != null) {
                       image4 = Utility.getBitmapToStr64(capturedBitmap4).trim();
                   }
                   if (Utility.isConnectingToInternet(this)) {
                       new AsyncTask_SRO_SMR_Images().execute();
                   } else {
                       Utility.getAlertNetNotConneccted(this, "Internet Connection");
                   }
               }
           } catch (Exception ex) {
               // An exception from encoding or from starting the task ends up here, so no request
               // is sent and only a generic toast is shown.
               Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_LONG).show();
           }
       });



   }
    /**
     * Starts the camera app with the request code that matches the slot. Any SlotId outside 1 to 4
     * launches nothing.
     */
    public void Takepic(int SlotId) {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (SlotId == 1) {
            startActivityForResult(intent, TAKE_PICTURE_ONE);

        } else if (SlotId == 2) {
            startActivityForResult(intent, TAKE_PICTURE_TWO);

        } else if (SlotId == 3) {
            startActivityForResult(intent, TAKE_PICTURE_Three);

        }else if (SlotId == 4) {
            startActivityForResult(intent, TAKE_PICTURE_Four);

        }

    }

    @Override
    public void onActivityResult(int RequestCode, int ResultCode, Intent data) {
        // Only RESULT_OK results are used. A cancelled capture leaves the slot's bitmap and button
        // unchanged, and a new capture for a filled slot replaces its bitmap.
        if (RequestCode == TAKE_PICTURE_ONE  && ResultCode == Activity.RESULT_OK) {

            // With ACTION_IMAGE_CAPTURE and no output URI, the camera returns a small thumbnail
            // under the "data" extra. That thumbnail is what gets shown and later encoded.
            capturedBitmap1 = (Bitmap) data.getExtras().get("data");
            btn_groom_image.setVisibility(View.GONE);
            img_groom_image.setVisibility(View.VISIBLE);
            img_groom_image.setImageBitmap(capturedBitmap1);

        }else if (RequestCode == TAKE_PICTURE_TWO  && ResultCode == Activity.RESULT_OK) {

            capturedBitmap2 = (Bitmap) data.getExtras().get("data");
            btn_bride_image.setVisibility(View.GONE);
            img_bride_image.setVisibility(View.VISIBLE);
            img_bride_image.setImageBitmap(capturedBitmap2);

        }else if (RequestCode == TAKE_PICTURE_Three  && ResultCode == Activity.RESULT_OK) {

            capturedBitmap3 = (Bitmap) data.getExtras().get("data");
            btn_marg_image.setVisibility(View.GONE);
            img_marg_image.setVisibility(View.VISIBLE);
            img_marg_image.setImageBitmap(capturedBitmap3);

            }else if (RequestCode == TAKE_PICTURE_Four  && ResultCode == Activity.RESULT_OK) {

            capturedBitmap4 = (Bitmap) data.getExtras().get("data");
            btn_other_image.setVisibility(View.GONE);
            img_other_image.setVisibility(View.VISIBLE);
            img_other_image.setImageBitmap(capturedBitmap4);
        }
    }
    /**
     * Fetches one record by number, year and office code. doInBackground only stores the raw body
     * and status in this task's fields and returns null, and onPostExecute decides what to show
     * from those fields.
     */
    private class AsyncTask_SRO_SMR extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        /**
         * transNO holds the raw response body and stays "" when the request fails before the body
         * is read.
         */
        String transNO = "",statusCode="",statusMessage="",resultFromServer="";
        /**
         * Stays 0 when getResponseCode was never reached, for example when the connection or the
         * write throws, and onPostExecute treats 0 as a failure.
         */
        int responseCode=0;
        URL url;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(SRO_SMR.this);
            progressDialog.setMessage("Fetching Details....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... strings) {

            HttpURLConnection urlConnection = null;
            BufferedReader in = null;
            try {
                String credentials = "sample_user" + ":" + "PASSWORD_PLACEHOLDER";
                // The credentials are Base64-encoded and sent in a header named "autho" with a
                // "Basic " prefix, not in the standard Authorization header.
                String authStringEnc = Base64.encodeToString(credentials.getBytes(), Base64.NO_CLOSE);
                url = new URL(Utility.url_SRO_SMR_Reference);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                urlConnection.setRequestProperty("autho", "Basic " + authStringEnc);

                // The request body is a JSON object with the keys smno, regyear and srocode, all
                // sent as strings.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("smno", reference_no);
                jsonObject.put("regyear",year);
                jsonObject.put("srocode",db_sroCode);
                String input = jsonObject.toString();
                System.out.println("url==" + url);

                System.out.println("input  :" + input);

                urlConnection.setDoOutput(true);
                DataOutputStream writer = new DataOutputStream(urlConnection.getOutputStream());
                writer.writeBytes(input);
                writer.flush();
                writer.close();
                // For a status of 400 or above, HttpURLConnection's getInputStream throws, so the
                // catch below runs with responseCode set but transNO still "".
                responseCode = urlConnection.getResponseCode();
                System.out.println("responseCode Status:" + responseCode);

                in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                String inputLine;
                StringBuffer response = new StringBuffer();

                // Lines are joined without separators, so the line breaks in the body are lost
                // before it is parsed as JSON.
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }

                transNO = response.toString();
                System.out.println("responseCode==1:" + transNO);
                in.close();
                urlConnection.disconnect();
            } catch (Exception e) {
                Utility.closeQuietly(in);
                if (urlConnection != null) urlConnection.disconnect();
                // On any failure the dialog is dismissed and the task still moves on to
                // onPostExecute, which then sees an empty transNO.
                progressDialog.dismiss();
                e.printStackTrace();
                return null;
            }
            progressDialog.dismiss();
            return null;
        }

        protected void onPostExecute(String result) {
            try {
                System.out.println("responseCod==2:" + transNO);
                // The body is cut at the first "##". For "NIC201##x" part1 is "NIC201", and for an
                // empty body split returns a single empty string, so part1 is "".
                String part1=transNO.split("##")[0];
                if(Utility.showLogs==1){
                    Log.i("part1==",""+part1);
                }

                // The body prefixes "NIC201", "NIC202" and "NIC203" are checked before the HTTP
                // status, so a matching body wins over any response code.
                if (part1.equals("NIC201")) {
                    Utility.getAlertMsg_not_avail(SRO_SMR.this,part1);

                } else if (part1.equals("NIC202") || part1.equals("NIC203")) {
                    Utility.getAlertMsg_not_avail(SRO_SMR.this,"Technical Issue....");

                } else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_VERSION) {
                    Utility.getAlertMsg_not_avail(SRO_SMR.this,"Something went wrong..Please try again");

                }else if(responseCode == 0){
                    Utility.getAlertMsg_not_avail(SRO_SMR.this,"Something went wrong..Please try again");

                }else if(responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR){
                    Utility.getAlertMsg_not_avail(SRO_SMR.this,"Something went wrong..Please try again");

                } else {
                    try {
                        // Take a 400 response: transNO is "", so this constructor throws
                        // JSONException and the handler below shows the retry toast, because
                        // statusCode is still "".
                        JSONObject jsonObject = new JSONObject(transNO);

                        if(jsonObject.length()>0){
                            // getString throws JSONException when a key is missing, so a body
                            // without "result" reaches the status-code mapping below with
                            // statusCode already set.
                            statusCode = jsonObject.getString("statuscode");
                            statusMessage = jsonObject.getString("statusMessage");
                            resultFromServer = jsonObject.getString("result");
                            if(Utility.showFlags==1){
                                Log.i("jsonObject length=1=", ""+resultFromServer);
                            }
                            // Both conditions must hold and are compared without regard to case,
                            // so "SUCCESS" with "200" counts. Any other pair shows the server's
                            // result text as a toast.
                            if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("success")) {
                                // The "result" value is itself a JSON object encoded as a string,
                                // so it is parsed a second time here. If it is not valid JSON, the
                                // catch below resets the layout.
                                JSONObject jsonObject_details = new JSONObject(resultFromServer);
                                if(Utility.showFlags==1){
                                    Log.i("jsonObject length=2=", jsonObject_details.length()+"");
                                }
                                // Every detail key is required, since a missing one throws and is
                                // handled as a failed fetch. nullToHyphen turns the server's empty
                                // values into a hyphen for display.
                                refno=Utility.nullToHyphen(jsonObject_details.getString("refno"));
                                smno=Utility.nullToHyphen(jsonObject_details.getString("smno"));
                                regyear=Utility.nullToHyphen(jsonObject_details.getString("regyear"));

                                distName=Utility.nullToHyphen(jsonObject_details.getString("distName"));

                                marriagePlace=Utility.nullToHyphen(jsonObject_details.getString("marriagePlace"));//marriage venue name
                                partyInfo=Utility.nullToHyphen(jsonObject_details.getString("partyInfo"));//bride and groom name and age
                                marriageDate=Utility.nullToHyphen(jsonObject_details.getString("marriageDate"));//marriage date
                                marriage_type=Utility.nullToHyphen(jsonObject_details.getString("marriage_type"));//5a or 16 type
                                notice_no=Utility.nullToHyphen(jsonObject_details.getString("notice_no"));
                                notice_year=Utility.nullToHyphen(jsonObject_details.getString("notice_year"));

                                // Success hides the number/year inputs and the first submit button
                                // and shows the details layout, which the JSONException handler
                                // below reverses.
                                btn_submit.setVisibility(View.GONE);
                                linear_reference.setVisibility(View.GONE);
                                linear_fetchedDetails.setVisibility(View.VISIBLE);

                                //reference details show on page
                                txt_smno.setText(reference_no);
                                // The screen shows the number and year as the user entered them,
                                // not the smno and regyear returned by the server.
                                txt_year.setText(year);
                                // Only the types "5A" and "16" change this label, compared without
                                // regard to case. Any other type leaves the label as it was.
                                if(marriage_type.equalsIgnoreCase("5A")){

                                    txt_addressOfMarg.setText("Address Of Venue Details");

                                }else if(marriage_type.equalsIgnoreCase("16")){
                                    txt_addressOfMarg.setText("Address Of Marriage Solemnised");

                                }
                                txt_district.setText(distName);
                                    // The server's date goes through
                                    // Utility.reverse_dateConversion before it is shown.
                                    txt_date_of_marg.setText(Utility.reverse_dateConversion(marriageDate));
                                txt_place_of_marg.setText(marriagePlace);
                                txt_marriagetype.setText(marriage_type);

                                // partyInfo holds the groom first and the bride second, separated
                                // by ";". For "Name:A-Age:30;Name:B-Age:25", parties[0] is
                                // "Name:A-Age:30" and parties[1] is "Name:B-Age:25".
                                String[] parties=partyInfo.split(";");//groom and bride details  split
                                // When partyInfo has fewer than two ";"-separated parts, the name
                                // and age views keep their earlier text.
                                if (parties.length > 1) {
                                // Name is the text after the first ":" in the part before the
                                // first "-", and age is the text after the first ":" in the part
                                // after it. With "Name:A-Age:30" the name is "A" and the age is
                                // "30".
                                String groom_details=parties[0];//Groom name split
                                String bride_details=parties[1];//Bride name split

                                //groom name and age display on page
                                txt_groom_name.setText(groom_details.split("-")[0].split(":")[1]);
                                txt_groom_age.setText(groom_details.split("-")[1].split(":")[1]);
                                //bride name and age display on page
                                txt_bride_name.setText(bride_details.split("-")[0].split(":")[1]);
                                txt_bride_age.setText(bride_details.split("-")[1].split(":")[1]);
                                }



                            }else {
                                Toast.makeText(getApplicationContext(), resultFromServer, Toast.LENGTH_SHORT).show();
                            }

                        }else{
                            Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();

                        }

                        } catch(JSONException ex){
                            // The form comes back for another try, and statusCode picks the
                            // message. For example, a body with statuscode "101" and no "result"
                            // key shows "Input fields related issue", while a body that never
                            // parsed leaves statusCode "" and shows the generic message.
                            btn_submit.setVisibility(View.VISIBLE);
                            linear_reference.setVisibility(View.VISIBLE);
                            linear_fetchedDetails.setVisibility(View.GONE);
                            if (statusCode.equalsIgnoreCase("100")) {
                                Toast.makeText(getApplicationContext(), "Login Fail", Toast.LENGTH_LONG).show();
                            } else if (statusCode.equalsIgnoreCase("101")) {
                                Toast.makeText(getApplicationContext(), "Input fields related issue", Toast.LENGTH_LONG).show();
                            } else if (statusCode.equalsIgnoreCase("500")) {
                                Toast.makeText(getApplicationContext(), "Network Failure", Toast.LENGTH_LONG).show();
                            } else if (statusCode.equalsIgnoreCase("501")) {
                                Toast.makeText(getApplicationContext(), "Database related issue", Toast.LENGTH_LONG).show();
                            } else if (statusCode.equalsIgnoreCase("201")) {
                                Toast.makeText(getApplicationContext(), "Authentication Fail", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), "Something went wrong..Please try again", Toast.LENGTH_LONG).show();
                            }
                        }

                    }
                } catch(Exception ex){
                    // Errors other than JSONException land here. For example, a party part with no
                    // ":" throws an index error after the details layout was already shown, and
                    // only this toast appears.
                    Toast.makeText(getApplicationContext(), "No data found", Toast.LENGTH_SHORT).show();
                }
            }

        }

        /**
         * Uploads the photos for the record fetched earlier. It follows the same request and
         * response handling as the fetch task but sends a larger body and ends in a success
         * dialog.
         */
        private class AsyncTask_SRO_SMR_Images extends AsyncTask<String, String, String> {
            private ProgressDialog progressDialog;
            String transNO = "",statusCode="",statusMessage="",resultFromServer="";
            int responseCode=0;
            URL url;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(SRO_SMR.this);
                progressDialog.setMessage("Uploading Details....");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.show();

            }

            @Override
            protected String doInBackground(String... strings) {

                HttpURLConnection urlConnection = null;
                BufferedReader in = null;
                try {
                    String credentials = "sample_user" + ":" + "PASSWORD_PLACEHOLDER";
                    String authStringEnc = Base64.encodeToString(credentials.getBytes(), Base64.NO_CLOSE);
                    url = new URL(Utility.url_SRO_SMR_UploadImages);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setDoInput(true);
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setRequestProperty("Content-Type", "application/json");
                    urlConnection.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                    urlConnection.setRequestProperty("autho", "Basic " + authStringEnc);

                    // refno, regyear, marriagetype and the notice fields come from the last
                    // successful fetch, while smno is the number the user typed.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("srocode", db_sroCode);
                    jsonObject.put("refno", refno);
                    jsonObject.put("regyear", regyear);
                    jsonObject.put("smno", reference_no);
                    jsonObject.put("marriagetype", marriage_type);
                    jsonObject.put("notice_no",notice_no);
                    jsonObject.put("notice_year", notice_year);
                    // Images are sent as Base64 strings. image4 is "" when no fourth photo was
                    // captured.
                    jsonObject.put("image1", image1);
                    jsonObject.put("image2", image2);
                    jsonObject.put("image3", image3);
                    jsonObject.put("image4", image4);

                    String input = jsonObject.toString();


                    System.out.println("input  :" + input);

                    urlConnection.setDoOutput(true);
                    DataOutputStream writer = new DataOutputStream(urlConnection.getOutputStream());
                    writer.writeBytes(input);
                    writer.flush();
                    writer.close();
                    responseCode = urlConnection.getResponseCode();
                    System.out.println("responseCode Status:" + responseCode);

                    in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    String inputLine;
                    StringBuffer response = new StringBuffer();

                    while ((inputLine = in.readLine()) != null) {
                        response.append(inputLine);
                    }

                    transNO = response.toString();
                    System.out.println("responseCode==1:" + transNO);
                    in.close();
                    urlConnection.disconnect();
                } catch (Exception e) {
                    Utility.closeQuietly(in);
                    if (urlConnection != null) urlConnection.disconnect();
                    progressDialog.dismiss();
                    return null;
                }
                progressDialog.dismiss();
                return null;
            }

            protected void onPostExecute(String result) {
                try {
                    System.out.println("responseCod==2:" + transNO);
                    String part1=transNO.split("##")[0];
                    if(Utility.showLogs==1){
                        Log.i("part1==",""+part1);
                    }

                    if (part1.equals("NIC201")) {
                        Utility.getAlertMsg_not_avail(SRO_SMR.this,part1);

                    } else if (part1.equals("NIC202") || part1.equals("NIC203")) {
                        Utility.getAlertMsg_not_avail(SRO_SMR.this,"Technical Issue....");

                    } else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_VERSION) {
                        Utility.getAlertMsg_not_avail(SRO_SMR.this,"Something went wrong..Please try again");

                    }else if(responseCode == 0){
                        Utility.getAlertMsg_not_avail(SRO_SMR.this,"Something went wrong..Please try again");

                    }else if(responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR){
                        Utility.getAlertMsg_not_avail(SRO_SMR.this,"Something went wrong..Please try again");

                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(transNO);
                            if(Utility.showFlags==1){
                                Log.i("jsonObject length==", ""+jsonObject.length());
                            }

                            if(jsonObject.length()>0){
                                statusCode = jsonObject.getString("statuscode");
                                statusMessage = jsonObject.getString("statusMessage");
                                resultFromServer = jsonObject.getString("result");
                                // As in the fetch, success requires statuscode "200" with
                                // statusMessage "success". The message shown in the dialog is the
                                // server's result text.
                                if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("success")) {

                                    Dialog dialog = new Dialog(SRO_SMR.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.alert_lay_new);
                                    // The dialog cannot be dismissed by back or by touching
                                    // outside it, so OK is the only way out.
                                    dialog.setCancelable(false);
                                    TextView txt_ok = (TextView) dialog.findViewById(R.id.txt_ok);
                                    TextView txt_img = (TextView) dialog.findViewById(R.id.txt_img);
                                    TextView txt_msg = (TextView) dialog.findViewById(R.id.txt_msg);
                                    txt_msg.setText(resultFromServer);
                                    txt_img.setBackground(getResources().getDrawable(R.drawable.success));
                                    // OK closes the dialog, opens MainActivity and finishes this
                                    // screen, so the captured photos and fetched record are
                                    // dropped.
                                    txt_ok.setOnClickListener((view) -> {
                                        dialog.cancel();
                                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                        finish();
                                    });
                                    dialog.show();



                                } else {
                                    Toast.makeText(getApplicationContext(), resultFromServer, Toast.LENGTH_SHORT).show();
                                }

                            }else{
                                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();

                            }

                        } catch(JSONException ex){

                            // Unlike the fetch task, a JSON failure here leaves the layout and the
                            // captured photos as they are, so the user can try the upload again.
                            if (statusCode.equalsIgnoreCase("100")) {
                                Toast.makeText(getApplicationContext(), "Login Fail", Toast.LENGTH_LONG).show();
                            } else if (statusCode.equalsIgnoreCase("101")) {
                                Toast.makeText(getApplicationContext(), "Input fields related issue", Toast.LENGTH_LONG).show();
                            } else if (statusCode.equalsIgnoreCase("500")) {
                                Toast.makeText(getApplicationContext(), "Network Failure", Toast.LENGTH_LONG).show();
                            } else if (statusCode.equalsIgnoreCase("501")) {
                                Toast.makeText(getApplicationContext(), "Database related issue", Toast.LENGTH_LONG).show();
                            } else if (statusCode.equalsIgnoreCase("201")) {
                                Toast.makeText(getApplicationContext(), "Authentication Fail", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), "Something went wrong..Please try again", Toast.LENGTH_LONG).show();
                            }
                        }

                    }
                } catch(Exception ex){
                    // Non-JSON errors, such as a missing view in the dialog layout, end with this
                    // toast and no navigation.
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

        }

   /**
    * Binds every view field. It must run before any listener is set in onCreate, because those
    * listeners use these references.
    */
   private void initViews() {
       linear_fetchedDetails=(LinearLayoutCompat)findViewById(R.id.linear_fetchedDetails);
       linear_reference=(LinearLayoutCompat)findViewById(R.id.linear_reference);
       txt_smno=(TextView)findViewById(R.id.txt_smno);
       txt_year=(TextView)findViewById(R.id.txt_year);
       txt_marriagetype=(TextView)findViewById(R.id.txt_marriagetype);
       txt_sroname=(TextView)findViewById(R.id.txt_sroname);
       txt_sroofc=(TextView)findViewById(R.id.txt_sroofc);

       btn_groom_image=(Button)findViewById(R.id.btn_groom_image);
       btn_bride_image=(Button)findViewById(R.id.btn_bride_image);
       btn_marg_image=(Button)findViewById(R.id.btn_marg_image);
       btn_other_image=(Button)findViewById(R.id.btn_other_image);
       btn_submit2=(Button)findViewById(R.id.btn_submit2);

       img_groom_image=(ImageView)findViewById(R.id.img_groom_image);
       img_bride_image=(ImageView)findViewById(R.id.img_bride_image);
       img_marg_image=(ImageView)findViewById(R.id.img_marg_image);
       img_other_image=(ImageView)findViewById(R.id.img_other_image);

       txt_exit=(TextView)findViewById(R.id.txt_exit);
       txt_refresh=(TextView)findViewById(R.id.txt_refresh);
       ed_refrence_no=(EditText)findViewById(R.id.ed_refrence_no);
       ed_year=(EditText)findViewById(R.id.ed_year);
       btn_submit=(Button)findViewById(R.id.btn_submit);
       txt_groom_name=(TextView)findViewById(R.id.txt_groom_name);
       txt_bride_name=(TextView)findViewById(R.id.txt_bride_name);
       txt_groom_age=(TextView)findViewById(R.id.txt_groom_age);
       txt_bride_age=(TextView)findViewById(R.id.txt_bride_age);
       txt_date_of_marg=(TextView)findViewById(R.id.txt_date_of_marg);
       txt_district=(TextView)findViewById(R.id.txt_district);
       txt_place_of_marg=(TextView)findViewById(R.id.txt_place_of_marg);
       txt_addressOfMarg=(TextView)findViewById(R.id.txt_addressOfMarg);

       toolbar_title=(TextView)findViewById(R.id.toolbar_title);
       // The toolbar title joins two string resources with a line break.
       toolbar_title.setText(getResources().getString(R.string.smr_title_SRO1)+"\n"+getResources().getString(R.string.smr_title_SRO2));


   }

    /**
     * Back is routed to onBackPressed and marked as handled. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Handle the back button
            onBackPressed();
            // Returning true marks the key as handled, so the default back behaviour does not run
            // a second time after onBackPressed.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onBackPressed(){
        // Back always opens MainActivity and finishes this screen, whatever screen was below it,
        // and any record or photos in progress are dropped.
        Intent startIntent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(startIntent);
        finish();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow does the same as back: it opens MainActivity and finishes this
        // screen.
        if (id == android.R.id.home) {
            Intent startIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(startIntent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
