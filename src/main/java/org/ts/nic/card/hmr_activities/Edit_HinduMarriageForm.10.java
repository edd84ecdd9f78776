package org.ts.nic.card.hmr_activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;

/**
 * Edit screen for a Hindu marriage registration form. It restores earlier selections and file
 * names from the "Spin_Positions" preferences and checks each picked proof image against a 200 KB
 * limit before keeping its encoded payload.
 */
public class Edit_HinduMarriageForm extends AppCompatActivity {

    AutoCompleteTextView spin_rgo_district, spin_wit_1_son, spin_wit_2_son, spin_wit_3_son, spin_rgo_sub_registrar, spin_date_of_reg;
    private AutoCompleteTextView spin_address_proof_wit1, spin_address_proof_wit2, spin_address_proof_wit3, spin_age_proof_groom, spin_address_proof_groom, spin_age_proof_bride, spin_address_proof_bride;
    private ImageView img_upload_address_proof_wit2, img_upload_address_proof_wit3, img_upload_age_proof_groom, img_upload_address_proof_groom,
            img_upload_age_proof_bride, img_upload_address_proof_bride, img_upload_marriage_invitation_card, img_upload_marriage_ceremony_photo;
    /**
     * Witness relation positions as stored strings, read from the same "wit_N_rel_pstn" keys that
     * setSpinPositions1 parses into adapter indexes.
     */
    String wit_1_rel = "", wit_2_rel = "", wit_3_rel = "";
    private TextView txt_address_proof_wit1_filename, txt_address_proof_wit2_filename, txt_address_proof_wit3_filename, txt_wit2_file_upload, txt_wit3_file_upload, txt_age_proof_groom_filename, txt_age_proof_groom_size, txt_address_proof_groom_filename, txt_address_proof_groom_size;
    private TextView txt_age_proof_bride_filename, txt_age_proof_bride_size, txt_address_proof_bride_filename, txt_address_proof_bride_size, txt_marriage_ceremony_photo_filename, txt_marriage_ceremony_photo_size, txt_marriage_invitation_card_filename, txt_marriage_invitation_card_size;
    /**
     * File names shown for each proof slot. They are restored from preferences and are "" when
     * nothing was saved.
     */
    private String
            address_proof_wit1_filename = "", address_proof_wit2_filename = "", address_proof_wit3_filename = "", age_proof_groom_filename = "", address_proof_groom_filename = "", age_proof_bride_filename = "",
            address_proof_bride_filename = "", marriage_invitation_card_filename = "", marriage_ceremony_photo_filename = "";
    /**
     * Document-type values restored from the "*_pstn" preference keys, not the labels shown in the
     * dropdowns.
     */
    private String address_proof_wit1_code = "", address_proof_wit2_code = "", address_proof_wit3_code = "", age_proof_groom_code = "",
            address_proof_groom_code = "", age_proof_bride_code = "", address_proof_bride_code = "";
    /**
     * Encoded image payloads per slot. "" means no accepted image, and every rejection path resets
     * the slot to "".
     */
    private String uploaded_address_proof_wit2 = "", uploaded_address_proof_wit3 = "", uploaded_age_proof_groom = "",
            uploaded_address_proof_groom = "", uploaded_age_proof_bride = "", uploaded_address_proof_bride = "",
            uploaded_marriage_invitation_card = "", uploaded_marriage_ceremony_photo = "";

    /**
     * Handles a picked image for the second witness's address proof. The helper's result is split
     * on "test": the part before is a byte count and the part after is kept as the upload payload.
     * The payload is stored and the preview set before the size check, so the reject branch must
     * undo both.
     */
    private void imageWit2Address(Bitmap bmp, String filePath) {

        //lengthInKB calculation
        uploaded_address_proof_wit2 = Utility.getBitmapToStr64WithSize(bmp).split("test")[1];
        img_upload_address_proof_wit2.setImageBitmap(bmp);

        // Integer division truncates, so 205823 bytes gives 200 and passes, while 205824 bytes
        // gives 201 and is rejected.
        String lengthStr = Long.parseLong(Utility.getBitmapToStr64WithSize(bmp).split("test")[0]) / 1024 + "";
        if (Utility.showLogs == 0)
            Log.d("lengthInKB==", "fileSize: " + lengthStr);

        long lengthInKB = Long.parseLong(lengthStr);
        // The limit is inclusive: 200 KB is accepted and only 201 or more is refused.
        if (lengthInKB > 200) {
            Utility.showAlertDialog(Edit_HinduMarriageForm.this, "Info",
                    "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_wit2_filename.setText("");
            // Clearing the payload here is what keeps an oversized image from being submitted. The
            // preview alone does not decide that.
            uploaded_address_proof_wit2 = "";
            img_upload_address_proof_wit2.setImageBitmap(null);
            txt_wit2_file_upload.setText("");
        } else {
            txt_address_proof_wit2_filename.setTextColor(getResources().getColor(R.color.primary3));
            // Keeps only the part after the last "/", so "/storage/emulated/0/DCIM/a.jpg" shows as
            // "a.jpg". With no "/" the whole path is kept. filePath is only read on this branch
            // and must not be null here.
            txt_address_proof_wit2_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
            // The name is stored but hidden. Success is reported through the separate
            // upload-status text instead.
            txt_address_proof_wit2_filename.setVisibility(View.GONE);
            txt_wit2_file_upload.setTextColor(getResources().getColor(R.color.light_green));
            txt_wit2_file_upload.setText("Image uploaded successfully.");
        }

    }

    /**
     * Same check as imageWit3Address's twin for witness two, applied to the third witness's
     * address-proof slot and its own status text.
     */
    private void imageWit3Address(Bitmap bmp, String filePath) {

        //lengthInKB calculation
        uploaded_address_proof_wit3 = Utility.getBitmapToStr64WithSize(bmp).split("test")[1];
        img_upload_address_proof_wit3.setImageBitmap(bmp);

        String lengthStr = Long.parseLong(Utility.getBitmapToStr64WithSize(bmp).split("test")[0]) / 1024 + "";
        if (Utility.showLogs == 0)
            Log.d("lengthInKB==", "fileSize: " + lengthStr);

        long lengthInKB = Long.parseLong(lengthStr);
        // Same inclusive 200 KB limit, after truncating division by 1024.
        if (lengthInKB > 200) {
            Utility.showAlertDialog(Edit_HinduMarriageForm.this, "Info",
                    "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_wit3_filename.setText("");
            uploaded_address_proof_wit3 = "";
            img_upload_address_proof_wit3.setImageBitmap(null);
            txt_wit3_file_upload.setText("");
        } else {
            txt_address_proof_wit3_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_address_proof_wit3_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
            txt_address_proof_wit3_filename.setVisibility(View.GONE);
            txt_wit3_file_upload.setTextColor(getResources().getColor(R.color.light_green));
            txt_wit3_file_upload.setText("Image uploaded successfully.");
        }

    }

    /**
     * Same size check for the groom's age proof. Here the second TextView holds the status message
     * rather than a size.
     */
    private void imageGroomAge(Bitmap bmp, String filePath) {

        //lengthInKB calculation
        uploaded_age_proof_groom = Utility.getBitmapToStr64WithSize(bmp).split("test")[1];
        img_upload_age_proof_groom.setImageBitmap(bmp);

        String lengthStr = Long.parseLong(Utility.getBitmapToStr64WithSize(bmp).split("test")[0]) / 1024 + "";
        if (Utility.showLogs == 0)
            Log.d("lengthInKB==", "fileSize: " + lengthStr);

        long lengthInKB = Long.parseLong(lengthStr);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(Edit_HinduMarriageForm.this, "Info",
                    "Select Image Size less than or equal to 200KB", true);
            txt_age_proof_groom_filename.setText("");
            txt_age_proof_groom_size.setText("");
            uploaded_age_proof_groom = "";
            img_upload_age_proof_groom.setImageBitmap(null);
            // Puts the upload placeholder back after clearing the bitmap, so the slot reads as
            // empty again.
            img_upload_age_proof_groom.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_age_proof_groom_filename.setTextColor(getResources().getColor(R.color.primary3));
            // Hidden on success. setSpinPositions2 makes this view visible again when saved names
            // are restored.
            txt_age_proof_groom_filename.setVisibility(View.GONE);
            txt_age_proof_groom_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
            txt_age_proof_groom_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_age_proof_groom_size.setText("Image uploaded successfully.");
        }
    }

    /**
     * Same size check for the groom's address proof.
     */
    private void imageGroomAddress(Bitmap bmp, String filePath) {

        //lengthInKB calculation
        uploaded_address_proof_groom = Utility.getBitmapToStr64WithSize(bmp).split("test")[1];
        img_upload_address_proof_groom.setImageBitmap(bmp);

        String lengthStr = Long.parseLong(Utility.getBitmapToStr64WithSize(bmp).split("test")[0]) / 1024 + "";
        if (Utility.showLogs == 0)
            Log.d("lengthInKB==", "fileSize: " + lengthStr);

        long lengthInKB = Long.parseLong(lengthStr);
        // Inclusive 200 KB limit, as in the other slots.
        if (lengthInKB > 200) {
            Utility.showAlertDialog(Edit_HinduMarriageForm.this, "Info",
                    "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_groom_filename.setText("");
            txt_address_proof_groom_size.setText("");
            uploaded_address_proof_groom = "";
            img_upload_address_proof_groom.setImageBitmap(null);
            img_upload_address_proof_groom.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_address_proof_groom_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_address_proof_groom_filename.setVisibility(View.GONE);
            txt_address_proof_groom_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
            txt_address_proof_groom_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_address_proof_groom_size.setText("Image uploaded successfully.");
        }
    }

    /**
     * Same size check for the bride's age proof.
     */
    private void imageBrideAge(Bitmap bmp, String filePath) {

        //lengthInKB calculation
        uploaded_age_proof_bride = Utility.getBitmapToStr64WithSize(bmp).split("test")[1];
        img_upload_age_proof_bride.setImageBitmap(bmp);

        String lengthStr = Long.parseLong(Utility.getBitmapToStr64WithSize(bmp).split("test")[0]) / 1024 + "";
        if (Utility.showLogs == 0)
            Log.d("lengthInKB==", "fileSize: " + lengthStr);

        long lengthInKB = Long.parseLong(lengthStr);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(Edit_HinduMarriageForm.this, "Info",
                    "Select Image Size less than or equal to 200KB", true);
            txt_age_proof_bride_filename.setText("");
            txt_age_proof_bride_size.setText("");
            uploaded_age_proof_bride = "";
            img_upload_age_proof_bride.setImageBitmap(null);
            img_upload_age_proof_bride.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_age_proof_bride_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_age_proof_bride_filename.setVisibility(View.GONE);
            txt_age_proof_bride_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
            txt_age_proof_bride_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_age_proof_bride_size.setText("Image uploaded successfully.");
        }
    }

    /**
     * Same size check for the bride's address proof.
     */
    private void imageBrideAddress(Bitmap bmp, String filePath) {

        //lengthInKB calculation
        uploaded_address_proof_bride = Utility.getBitmapToStr64WithSize(bmp).split("test")[1];
        img_upload_address_proof_bride.setImageBitmap(bmp);

        String lengthStr = Long.parseLong(Utility.getBitmapToStr64WithSize(bmp).split("test")[0]) / 1024 + "";
        if (Utility.showLogs == 0)
            Log.d("lengthInKB==", "fileSize: " + lengthStr);

        long lengthInKB = Long.parseLong(lengthStr);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(Edit_HinduMarriageForm.this, "Info",
                    "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_bride_filename.setText("");
            txt_address_proof_bride_size.setText("");
            uploaded_address_proof_bride = "";
            img_upload_address_proof_bride.setImageBitmap(null);
            img_upload_address_proof_bride.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_address_proof_bride_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_address_proof_bride_filename.setVisibility(View.GONE);
            txt_address_proof_bride_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
            txt_address_proof_bride_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_address_proof_bride_size.setText("Image uploaded successfully.");
        }
    }

    /**
     * Same size check for the marriage invitation card image.
     */
    private void imageMarriageInvitation(Bitmap bmp, String filePath) {

        //lengthInKB calculation
        uploaded_marriage_invitation_card = Utility.getBitmapToStr64WithSize(bmp).split("test")[1];
        img_upload_marriage_invitation_card.setImageBitmap(bmp);

        String lengthStr = Long.parseLong(Utility.getBitmapToStr64WithSize(bmp).split("test")[0]) / 1024 + "";
        if (Utility.showLogs == 0)
            Log.d("lengthInKB==", "fileSize: " + lengthStr);

        long lengthInKB = Long.parseLong(lengthStr);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(Edit_HinduMarriageForm.this, "Info",
                    "Select Image Size less than or equal to 200KB", true);
            txt_marriage_invitation_card_filename.setText("");
            txt_marriage_invitation_card_size.setText("");
            uploaded_marriage_invitation_card = "";
            img_upload_marriage_invitation_card.setImageBitmap(null);
            img_upload_marriage_invitation_card.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_marriage_invitation_card_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_marriage_invitation_card_filename.setVisibility(View.GONE);
            txt_marriage_invitation_card_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
            txt_marriage_invitation_card_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_marriage_invitation_card_size.setText("Image uploaded successfully.");
        }
    }

    /**
     * Same size check for the marriage ceremony photo.
     */
    private void imageMarriageCeremony(Bitmap bmp, String filePath) {

        //lengthInKB calculation
        uploaded_marriage_ceremony_photo = Utility.getBitmapToStr64WithSize(bmp).split("test")[1];
        img_upload_marriage_ceremony_photo.setImageBitmap(bmp);

        String lengthStr = Long.parseLong(Utility.getBitmapToStr64WithSize(bmp).split("test")[0]) / 1024 + "";
        if (Utility.showLogs == 0)
            Log.d("lengthInKB==", "fileSize: " + lengthStr);

        long lengthInKB = Long.parseLong(lengthStr);
        // Inclusive 200 KB limit. Both texts, the payload and the preview are reset when it is
        // exceeded.
        if (lengthInKB > 200) {
            Utility.showAlertDialog(Edit_HinduMarriageForm.this, "Info",
                    "Select Image Size less than or equal to 200KB", true);
            txt_marriage_ceremony_photo_size.setText("");
            txt_marriage_ceremony_photo_filename.setText("");
            uploaded_marriage_ceremony_photo = "";
            img_upload_marriage_ceremony_photo.setImageBitmap(null);
            img_upload_marriage_ceremony_photo.setImageDrawable(getResources().getDrawable(R.drawable.upload));
        } else {
            txt_marriage_ceremony_photo_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_marriage_ceremony_photo_filename.setVisibility(View.GONE);
            txt_marriage_ceremony_photo_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
            txt_marriage_ceremony_photo_size.setTextColor(getResources().getColor(R.color.light_green));
            txt_marriage_ceremony_photo_size.setText("Image uploaded successfully.");
        }
    }

    //function to open the image gallery
    private void openGallery(int REQUEST_CODE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select picture"), REQUEST_CODE);
        } else {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(Intent.createChooser(galleryIntent, "Select picture"), REQUEST_CODE);
        }
    }

    /**
     * Restores the three witness relation dropdowns by position. Each "wit_N_rel_pstn" value must
     * be an integer index within the dropdown's adapter, and the adapter must already be set. A
     * missing key yields "", which Integer.parseInt rejects with NumberFormatException.
     */
    private void setSpinPositions1() {
        //Spinners
        spin_wit_1_son.setText(spin_wit_1_son.getAdapter().getItem(Integer.parseInt(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("wit_1_rel_pstn", ""))).toString(), false);
        spin_wit_2_son.setText(spin_wit_2_son.getAdapter().getItem(Integer.parseInt(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("wit_2_rel_pstn", ""))).toString(), false);
        spin_wit_3_son.setText(spin_wit_3_son.getAdapter().getItem(Integer.parseInt(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("wit_3_rel_pstn", ""))).toString(), false);
    }

    /**
     * Restores district, sub-registrar, date, document types, relation positions and file names
     * from "Spin_Positions". Missing keys fall back to "", which leaves a field blank rather than
     * failing.
     */
    private void setSpinPositions2() {
        // These dropdowns are restored from the stored display text, not from an index, so no
        // parsing is involved.
        spin_rgo_district.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("rgo_dist", ""), false);
        spin_rgo_sub_registrar.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("rgo_Sro", ""), false);
        spin_date_of_reg.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("rgo_date_of_reg_pstn", ""), false);
        if (Utility.showFlags == 1)
            Log.i("address_proof_wit1==", "" + getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit1", ""));
        spin_address_proof_wit1.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit1", ""), false);
        spin_address_proof_wit2.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit2", ""), false);
        spin_address_proof_wit3.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit3", ""), false);
        spin_age_proof_groom.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("age_proof_groom", ""), false);
        spin_address_proof_groom.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_groom", ""), false);
        spin_age_proof_bride.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("age_proof_bride", ""), false);
        spin_address_proof_bride.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_bride", ""), false);

        // Kept as raw strings here. setSpinPositions1 parses the same keys as indexes.
        wit_1_rel = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("wit_1_rel_pstn", "");
        wit_2_rel = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("wit_2_rel_pstn", "");
        wit_3_rel = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("wit_3_rel_pstn", "");

        // The "_pstn" keys hold the values paired with the labels restored above, and both need to
        // stay in step.
        address_proof_wit1_code = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit1_pstn", "");
        address_proof_wit2_code = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit2_pstn", "");
        address_proof_wit3_code = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit3_pstn", "");
        age_proof_groom_code = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("age_proof_groom_pstn", "");
        address_proof_groom_code = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_groom_pstn", "");
        age_proof_bride_code = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("age_proof_bride_pstn", "");
        address_proof_bride_code = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_bride_pstn", "");

        //Filenames
        txt_address_proof_wit1_filename.setTextColor(getResources().getColor(R.color.primary3));
        address_proof_wit1_filename = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit1_filename", "");
        txt_address_proof_wit1_filename.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit1_filename", ""));

        txt_address_proof_wit2_filename.setTextColor(getResources().getColor(R.color.primary3));
        txt_address_proof_wit2_filename.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit2_filename", ""));
        address_proof_wit2_filename = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit2_filename", "");

        txt_address_proof_wit3_filename.setTextColor(getResources().getColor(R.color.primary3));
        txt_address_proof_wit3_filename.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit3_filename", ""));
        address_proof_wit3_filename = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_wit3_filename", "");

        // Undoes the GONE set by a successful image pick, so the restored name is visible. The
        // witness name views are not switched here.
        txt_age_proof_groom_filename.setVisibility(View.VISIBLE);
        txt_age_proof_groom_filename.setTextColor(getResources().getColor(R.color.primary3));
        txt_age_proof_groom_filename.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("age_proof_groom_filename", ""));
        age_proof_groom_filename = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("age_proof_groom_filename", "");

        txt_address_proof_groom_filename.setVisibility(View.VISIBLE);
        txt_address_proof_groom_filename.setTextColor(getResources().getColor(R.color.primary3));
        txt_address_proof_groom_filename.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_groom_filename", ""));
        address_proof_groom_filename = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_groom_filename", "");

        txt_age_proof_bride_filename.setVisibility(View.VISIBLE);
        txt_age_proof_bride_filename.setTextColor(getResources().getColor(R.color.primary3));
        txt_age_proof_bride_filename.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("age_proof_bride_filename", ""));
        age_proof_bride_filename = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("age_proof_bride_filename", "");

        txt_address_proof_bride_filename.setVisibility(View.VISIBLE);
        txt_address_proof_bride_filename.setTextColor(getResources().getColor(R.color.primary3));
        txt_address_proof_bride_filename.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_bride_filename", ""));
        address_proof_bride_filename = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("address_proof_bride_filename", "");


        // The preference keys for these two slots are "marriage_ceremony_filename" and
        // "marriage_invitation_filename", which differ from the field names.
        txt_marriage_ceremony_photo_filename.setVisibility(View.VISIBLE);
        txt_marriage_ceremony_photo_filename.setTextColor(getResources().getColor(R.color.primary3));
        txt_marriage_ceremony_photo_filename.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("marriage_ceremony_filename", ""));
        marriage_ceremony_photo_filename = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("marriage_ceremony_filename", "");

        txt_marriage_invitation_card_filename.setVisibility(View.VISIBLE);
        txt_marriage_invitation_card_filename.setTextColor(getResources().getColor(R.color.primary3));
        txt_marriage_invitation_card_filename.setText(getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("marriage_invitation_filename", ""));
        marriage_invitation_card_filename = getSharedPreferences("Spin_Positions", MODE_PRIVATE).getString("marriage_invitation_filename", "");

    }

}
