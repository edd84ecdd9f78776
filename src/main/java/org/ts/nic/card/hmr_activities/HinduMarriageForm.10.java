package org.ts.nic.card.hmr_activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.hmr_dashboard.HinduMarriage;
import org.ts.nic.card.utilities.Utility;

public class HinduMarriageForm extends AppCompatActivity {
    private Boolean exit = false;
    private List<String> list_avail_date;


    private String uploaded_address_proof_wit3 = "", uploaded_age_proof_groom = "", uploaded_address_proof_groom = "";
    private String uploaded_age_proof_bride = "", uploaded_address_proof_bride = "", uploaded_marriage_invitation_card = "";
    private String uploaded_marriage_ceremony_photo = "";

    private ImageView img_upload_address_proof_wit3, img_upload_age_proof_groom, img_upload_address_proof_groom;
    private ImageView img_upload_age_proof_bride, img_upload_address_proof_bride, img_upload_marriage_invitation_card;
    private ImageView img_upload_marriage_ceremony_photo;

    private TextView txt_address_proof_wit3_filename, txt_address_proof_groom_filename, txt_address_proof_groom_size, txt_wit3_file_upload;
    private TextView txt_age_proof_groom_filename, txt_age_proof_groom_size, txt_address_proof_bride_filename, txt_address_proof_bride_size;
    private TextView txt_age_proof_bride_filename, txt_age_proof_bride_size, txt_marriage_invitation_card_filename, txt_marriage_invitation_card_size;

    private TextView txt_marriage_ceremony_photo_filename, txt_marriage_ceremony_photo_size;

    /**
     * Witness-3 address proof. Unlike the other image handlers, success and failure are reported
     * through txt_wit3_file_upload, and a rejected image leaves the view empty instead of showing
     * the upload placeholder.
     */
    private void imageWit3Address(Bitmap bitmap, String filePath) {
        // The helper's result is read as "<size>test<encoded image>": the part before "test" is
        // parsed as a byte count and the part after it is kept as the upload payload. Every image
        // method below relies on this same layout.
        uploaded_address_proof_wit3 = Utility.getBitmapToStr64WithSize(bitmap).split("test")[1];
        img_upload_address_proof_wit3.setImageBitmap(bitmap);

        // Integer division rounds down, so the limit is looser than 200 * 1024 bytes. For example,
        // 205,823 bytes gives 200 and is accepted, while 205,824 bytes gives 201 and is rejected.
        long lengthInKB = Long.parseLong(Utility.getBitmapToStr64WithSize(bitmap).split("test")[0]) / 1024;
        if (Utility.showLogs == 0)
            Log.d("lengthInKB==", "fileSize: " + lengthInKB);
        // On rejection the stored payload goes back to "", so an empty string means no accepted
        // image for this field. The bitmap shown a few lines above is cleared again here.
        if (lengthInKB > 200) {
            Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_wit3_filename.setText("");
            uploaded_address_proof_wit3 = "";
            img_upload_address_proof_wit3.setImageBitmap(null);
            txt_wit3_file_upload.setText("");
        } else {
            txt_address_proof_wit3_filename.setTextColor(getResources().getColor(R.color.primary3));
            // Only the text after the last '/' is shown. If there is no '/', lastIndexOf gives -1,
            // so the whole path is kept.
            txt_address_proof_wit3_filename.setText(filePath.substring(filePath.lastIndexOf('/') + 1));
            txt_address_proof_wit3_filename.setVisibility(View.GONE);

            txt_wit3_file_upload.setTextColor(getResources().getColor(R.color.light_green));
            txt_wit3_file_upload.setText("Image uploaded successfully.");
        }
    }

    /**
     * Same flow as the witness handler: encode, preview, then keep or discard based on the 200 KB
     * check. A rejected image puts the upload placeholder back, and an accepted one shows a
     * success message in the size label while hiding the file name.
     */
    private void imageGroomAge(Bitmap bitmap, String filePath) {
        uploaded_age_proof_groom = Utility.getBitmapToStr64WithSize(bitmap).split("test")[1];
        img_upload_age_proof_groom.setImageBitmap(bitmap);

        long lengthInKB = Long.parseLong(Utility.getBitmapToStr64WithSize(bitmap).split("test")[0]) / 1024;
        if (Utility.showLogs == 0)
            Log.d("lengthInKB==", "fileSize: " + lengthInKB);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 200KB", true);

            txt_age_proof_groom_filename.setText("");
            txt_age_proof_groom_size.setText("");
            uploaded_age_proof_groom = "";
            img_upload_age_proof_groom.setImageBitmap(null);
            img_upload_age_proof_groom.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_age_proof_groom_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_age_proof_groom_filename.setVisibility(View.GONE);
            txt_age_proof_groom_filename.setText(filePath.substring(filePath.lastIndexOf('/') + 1));
            txt_age_proof_groom_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_age_proof_groom_size.setText("Image uploaded successfully.");
        }
    }

    private void imageGroomAddress(Bitmap bitmap, String filePath) {
        uploaded_address_proof_groom = Utility.getBitmapToStr64WithSize(bitmap).split("test")[1];
        img_upload_address_proof_groom.setImageBitmap(bitmap);

        long lengthInKB = Long.parseLong(Utility.getBitmapToStr64WithSize(bitmap).split("test")[0]) / 1024;
        if (Utility.showLogs == 0)
            Log.d("lengthInKB==", "fileSize: " + lengthInKB);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_groom_filename.setText("");
            txt_address_proof_groom_size.setText("");
            uploaded_address_proof_groom = "";
            img_upload_address_proof_groom.setImageBitmap(null);
            img_upload_address_proof_groom.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_address_proof_groom_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_address_proof_groom_filename.setVisibility(View.GONE);
            txt_address_proof_groom_filename.setText(filePath.substring(filePath.lastIndexOf('/') + 1));

            txt_address_proof_groom_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_address_proof_groom_size.setText("Image uploaded successfully.");
        }
    }

    private void imageBrideAge(Bitmap bitmap, String filePath) {
        uploaded_age_proof_bride = Utility.getBitmapToStr64WithSize(bitmap).split("test")[1];
        img_upload_age_proof_bride.setImageBitmap(bitmap);

        long lengthInKB = Long.parseLong(Utility.getBitmapToStr64WithSize(bitmap).split("test")[0]) / 1024;
        if (Utility.showLogs == 0)
            Log.d("lengthInKB==", "fileSize: " + lengthInKB);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 200KB", true);
            txt_age_proof_bride_filename.setText("");
            txt_age_proof_bride_size.setText("");
            uploaded_age_proof_bride = "";
            img_upload_age_proof_bride.setImageBitmap(null);
            img_upload_age_proof_bride.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_age_proof_bride_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_age_proof_bride_filename.setVisibility(View.GONE);
            txt_age_proof_bride_filename.setText(filePath.substring(filePath.lastIndexOf('/') + 1));

            txt_age_proof_bride_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_age_proof_bride_size.setText("Image uploaded successfully.");
        }
    }

    private void imageBrideAddress(Bitmap bitmap, String filePath) {
        uploaded_address_proof_bride = Utility.getBitmapToStr64WithSize(bitmap).split("test")[1];
        img_upload_address_proof_bride.setImageBitmap(bitmap);

        long lengthInKB = Long.parseLong(Utility.getBitmapToStr64WithSize(bitmap).split("test")[0]) / 1024;
        if (Utility.showLogs == 0)
            Log.d("lengthInKB==", "fileSize: " + lengthInKB);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_bride_filename.setText("");
            txt_address_proof_bride_size.setText("");
            uploaded_address_proof_bride = "";
            img_upload_address_proof_bride.setImageBitmap(null);
            img_upload_address_proof_bride.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_address_proof_bride_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_address_proof_bride_filename.setVisibility(View.GONE);
            txt_address_proof_bride_filename.setText(filePath.substring(filePath.lastIndexOf('/') + 1));

            txt_address_proof_bride_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_address_proof_bride_size.setText("Image uploaded successfully.");
        }
    }

    private void imageMarriageInvitation(Bitmap bitmap, String filePath) {
        uploaded_marriage_invitation_card = Utility.getBitmapToStr64WithSize(bitmap).split("test")[1];
        img_upload_marriage_invitation_card.setImageBitmap(bitmap);

        long lengthInKB = Long.parseLong(Utility.getBitmapToStr64WithSize(bitmap).split("test")[0]) / 1024;
        if (Utility.showLogs == 0)
            Log.d("lengthInKB==", "fileSize: " + lengthInKB);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 200KB", true);
            txt_marriage_invitation_card_filename.setText("");
            txt_marriage_invitation_card_size.setText("");
            uploaded_marriage_invitation_card = "";
            img_upload_marriage_invitation_card.setImageBitmap(null);
            img_upload_marriage_invitation_card.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_marriage_invitation_card_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_marriage_invitation_card_filename.setVisibility(View.GONE);
            txt_marriage_invitation_card_filename.setText(filePath.substring(filePath.lastIndexOf('/') + 1));
            txt_marriage_invitation_card_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_marriage_invitation_card_size.setText("Image uploaded successfully.");
        }
    }

    private void imageMarriageCeremony(Bitmap bitmap, String filePath) {
        uploaded_marriage_ceremony_photo = Utility.getBitmapToStr64WithSize(bitmap).split("test")[1];
        img_upload_marriage_ceremony_photo.setImageBitmap(bitmap);

        long lengthInKB = Long.parseLong(Utility.getBitmapToStr64WithSize(bitmap).split("test")[0]) / 1024;
        if (Utility.showLogs == 0)
            Log.d("lengthInKB==", "fileSize: " + lengthInKB);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 200KB", true);
            txt_marriage_ceremony_photo_size.setText("");
            txt_marriage_ceremony_photo_filename.setText("");

            uploaded_marriage_ceremony_photo = "";
            img_upload_marriage_ceremony_photo.setImageBitmap(null);
            img_upload_marriage_ceremony_photo.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_marriage_ceremony_photo_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_marriage_ceremony_photo_filename.setVisibility(View.GONE);
            txt_marriage_ceremony_photo_filename.setText(filePath.substring(filePath.lastIndexOf('/') + 1));
            txt_marriage_ceremony_photo_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_marriage_ceremony_photo_size.setText("Image uploaded successfully.");

        }
    }

    /**
     * The request code is returned with the picked image, so the caller can tell which document
     * field the selection is for.
     */
    private void openGallery(int code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select picture"), code);
        } else {
            Intent gintent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(Intent.createChooser(gintent, "Select picture"), code);
        }

    }

    /**
     * Every link is loaded inside the same WebView, and returning true marks the navigation as
     * handled here.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Returning true consumes every key, not only Back. Back is routed through the same
     * confirmation as onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackPressed();
        }

        return true;
    }

    /**
     * Two Back presses within 3 seconds are needed to leave the form. The first press only warns
     * that entered data will be lost and arms the exit flag.
     */
    @Override
    public void onBackPressed() {
        if (exit) {
            // Leaving always opens HinduMarriage and finishes this screen, so the form is not kept
            // on the back stack.
            startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
            finish();
        } else {
            Toast.makeText(HinduMarriageForm.this, "By clicking this your entered data will be lost.", Toast.LENGTH_SHORT).show();
            exit = true;
            // Clears the flag after 3000 ms, so a late second press is treated as a new first
            // press.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit = false;
                }
            }, 3 * 1000);
        }

    }

    /**
     * isForMenuBackground is used as a theme resource for the wrapper context, so it controls how
     * the menu is styled.
     */
    private PopupMenu showPopupMenu(View view, boolean isForIcon, int isForMenuBackground) {
        Context wrapper = new ContextThemeWrapper(this, isForMenuBackground);
        // Creating the instance of PopupMenu
        PopupMenu popupMenu = new PopupMenu(wrapper, view);
        if (isForIcon) {
            try {
                // Finds the private "mPopup" helper by reflection and forces menu icons to show.
                // The loop stops at the first match.
                Field[] fields = popupMenu.getClass().getDeclaredFields();
                for (Field field : fields) {
                    if ("mPopup".equals(field.getName())) {
                        field.setAccessible(true);
                        Object menuPopupHelper = field.get(popupMenu);
                        Class<?> classPopupHelper = Class.forName(menuPopupHelper
                                .getClass().getName());
                        Method setForceIcons = classPopupHelper.getMethod(
                                "setForceShowIcon", boolean.class);
                        setForceIcons.invoke(menuPopupHelper, true);
                        break;
                    }
                }
            } catch (Exception e) {
                // Any reflection failure only shows a toast. The menu is still returned, just
                // without forced icons.
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
        return popupMenu;
    }


    // Back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar Up button leaves right away, without the double-press confirmation used
            // for Back.
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }


    }

    /**
     * Loads the available registration dates into spin_date_of_reg. The progress dialog cannot be
     * cancelled, so the user waits until the request finishes.
     */
    private class AsyncTask_call_AvailDates extends AsyncTask<String, String, String> {
        private ProgressDialog dialog;
        private String transNO = "";
        private String resultFromServer = "";
        private String statusCode = "";
        private String statusMessage = "";
        private int responseCode = 0;

        protected void onPreExecute() {
            this.dialog = new ProgressDialog(HinduMarriageForm.this);
            this.dialog.setMessage("Loading...");
            this.dialog.setProgressStyle(0);
            this.dialog.setCancelable(false);
            this.dialog.show();
        }

        protected String doInBackground(String... f_url) {
            try {

                String result = Utility.webServiceDoinBackground(Utility.url_AvailableSlots, "", "");
                // The response is read as "<http code>>>>><body>". If parsing fails before this
                // assignment, responseCode stays 0.
                responseCode = Integer.parseInt(result.split(">>>>")[0]);
                this.transNO = result.split(">>>>")[1];
                this.dialog.dismiss();
            } catch (Exception e) {
                this.dialog.dismiss();
                // "" marks a server error (404 or 500), and "999" marks any other failure.
                // onPostExecute uses "999" to show the network alert.
                if (responseCode == 404 || responseCode == 500) {
                    transNO = "";
                } else {
                    transNO = "999";
                }
            }
            return null;
        }

        protected void onPostExecute(String file_url) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // This check runs first, so a 404 or 500 shows the technical alert even when a body
            // was received.
            if (responseCode == 404 || responseCode == 500) {
                Utility.getAlertMsg_Technical(HinduMarriageForm.this);
                return;
            }
            if (transNO.equals("999")) {
                Utility.getAlertMsg_Network(HinduMarriageForm.this);
                return;
            } else {
                try {
                    // A body that starts with an exception class name followed by ':' is handled
                    // as failure text, not JSON. A missing file is reported as technical, and
                    // connection, timeout or socket errors as network.
                    String str_trans_Id = transNO.split(":")[0];
                    if (Utility.showFlags == 1)
                        Log.i("part1==", "" + str_trans_Id);
                    if (str_trans_Id.equalsIgnoreCase("java.io.FileNotFoundException")) {
                        Utility.getAlertMsg_Technical(HinduMarriageForm.this);
                    } else if (str_trans_Id.equalsIgnoreCase("java.net.ConnectException") || str_trans_Id.equalsIgnoreCase("java.net.SocketTimeoutException") ||
                            str_trans_Id.equalsIgnoreCase("java.net.SocketException")) {
                        Utility.getAlertMsg_Network(HinduMarriageForm.this);
                    } else {
                        try {
                            // An empty JSON object matches none of the branches below, so nothing
                            // is shown and the date list is left as it was.
                            JSONObject jsonObject = new JSONObject(transNO);

                            if(Utility.showFlags == 1)
                                Log.i("jsonObject length==","" + jsonObject.length());
                            if (jsonObject.length() > 0) {

                                // getString throws if a key is missing, which leads to the
                                // JSONException toast.
                                statusCode = jsonObject.getString("statusCode");
                                statusMessage = jsonObject.getString("statusMessage");
                                resultFromServer = jsonObject.getString("result");

                                if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                    // The list is rebuilt on every successful load. "Select" stays
                                    // at index 0, so real dates start at index 1.
                                    list_avail_date = new ArrayList<>();
                                    list_avail_date.add("Select");
                                    // "result" must hold a JSON array string. Each element is
                                    // added in server order using its string form.
                                    JSONArray jsonarray = new JSONArray(resultFromServer);
                                    for (int i = 0; i < jsonarray.length(); i++) {
                                        if(Utility.showFlags == 1)
                                            Log.i(" jsonarray.len=","" + jsonarray.get(i).toString());
                                        list_avail_date.add(jsonarray.get(i).toString());
                                    }

                                    if(Utility.showFlags == 1)
                                        Log.i("list_avail_date====","" + list_avail_date);
                                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_text, list_avail_date);
                                    // spin_date_of_reg must already be assigned by this point.
                                    // Otherwise the outer catch shows "Something went wrong".
                                    spin_date_of_reg.setAdapter(adapter);
                                } else {
                                    // For a non-success status, the server's result text is shown
                                    // to the user as the alert message.
                                    Utility.get_AlertWithoutClass(HinduMarriageForm.this, resultFromServer, false);
                                }
                            }
                        } catch (JSONException e) {
                            // statusCode may still be "" here if parsing failed before it was
                            // read.
                            Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    AutoCompleteTextView spin_date_of_reg;
}
