package org.ts.nic.card.hmr_activities;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import org.ts.nic.card.R;
import org.ts.nic.card.utilities.FilePath;
import org.ts.nic.card.utilities.Utility;

/**
 * Activity that collects documents for a Hindu marriage form: two PDFs (one for the groom, one for
 * the bride) and nine images. Each is held as an encoded string, and an empty string in any
 * uploaded_* field means that slot has no accepted file.
 */
public class HinduMarriageForm extends AppCompatActivity {


    /**
     * Request codes 1 and 2 are for the PDF pickers. They must stay distinct from the image codes
     * in onActivityResult (10 to 90 for gallery picks, 100 and 120 to 190 for camera shots), or a
     * result would be routed to the wrong slot.
     */
    private int PICK_PDF_REQUEST_GROOM = 1;

    /**
     * Encoded content of the groom's PDF. It is reset to "" whenever the pick throws or exceeds
     * the size limit.
     */
    private String uploaded_court_order_PDF_groom = "";
    /**
     * File name only, taken from after the last "/" of the resolved path.
     */
    private String uploaded_court_order_PDF_name_groom = "";

    /**
     * Bride PDF request code; it follows the same numbering rule as the groom code.
     */
    private int PICK_PDF_REQUEST_BRIDE = 2;

    private String uploaded_court_order_PDF_bride = "";
    private String uploaded_court_order_PDF_name_bride = "";


    /**
     * Encoded address-proof images of the three witnesses. An empty string means none has been
     * accepted.
     */
    private String uploaded_address_proof_wit1 = "";
    private String uploaded_address_proof_wit2 = "";
    private String uploaded_address_proof_wit3 = "";

    /**
     * Encoded age and address proofs of the groom, and of the bride below. Each is cleared on
     * rejection or error.
     */
    private String uploaded_age_proof_groom = "";
    private String uploaded_address_proof_groom = "";

    private String uploaded_age_proof_bride = "";
    private String uploaded_address_proof_bride = "";

    /**
     * Encoded invitation card and ceremony photo, following the same empty-means-none rule.
     */
    private String uploaded_marriage_invitation_card = "";
    private String uploaded_marriage_ceremony_photo = "";

    private TextView txt_address_proof_wit1_filename, txt_address_proof_wit2_filename, txt_address_proof_wit3_filename,
            txt_age_proof_groom_filename, txt_address_proof_groom_filename, txt_age_proof_bride_filename, txt_address_proof_bride_filename,
            txt_marriage_invitation_card_filename, txt_marriage_ceremony_photo_filename,
            txt_marriage_ceremony_photo_size, txt_marriage_invitation_card_size, txt_age_proof_groom_size, txt_address_proof_groom_size,
            txt_age_proof_bride_size, txt_address_proof_bride_size;


    private TextView  txt_bride_court_order_filename,
            txt_groom_court_order_filename;

    /**
     * Status lines that show the success message. They are cleared on every rejection or error.
     */
    private TextView txt_wit1_file_upload,
            txt_wit2_file_upload,
            txt_wit3_file_upload,
            txt_groom_file_upload,
            txt_bride_file_upload;

    /**
     * Previews for the nine image slots. Each is set to null when its image is rejected.
     */
    private ImageView img_upload_address_proof_wit1, img_upload_address_proof_wit2, img_upload_address_proof_wit3,
            img_upload_age_proof_groom, img_upload_address_proof_groom, img_upload_age_proof_bride, img_upload_address_proof_bride,
            img_upload_marriage_invitation_card, img_upload_marriage_ceremony_photo;



    /**
     * Dispatches each picker result by request code. Every branch requires RESULT_OK, so a
     * cancelled pick leaves the earlier selection untouched. Gallery branches also need a non-null
     * Uri, while camera branches read the thumbnail from the "data" extra instead.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PICK_PDF_REQUEST_GROOM
                && resultCode == RESULT_OK
                && data != null
                && data.getData() != null) {
            try {

                // A null path only shows a toast. The earlier groom PDF fields are kept, not
                // cleared.
                String path = FilePath.getPath(this, data.getData());
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue), Toast.LENGTH_LONG).show();
                } else {

                    // The file is encoded before its size is checked. An oversized file is
                    // therefore still read fully once, and the result is then thrown away below.
                    uploaded_court_order_PDF_groom = Utility.FileConvertToBase64String(getApplicationContext(), data.getData());

                    final long lengthInMB = Utility.calFileSizeMB(path);
                    // The limit is 1 MB. Any computed size above 1 is rejected, and both PDF
                    // fields are reset so that no stale content stays.
                    if (lengthInMB > 1) {
                        Utility.showAlertDialog(HinduMarriageForm.this, "Info", "Select Image Size less than or equal to 1MB", true);
                        txt_groom_court_order_filename.setText("");
                        uploaded_court_order_PDF_groom = "";
                        uploaded_court_order_PDF_name_groom = "";
                        txt_groom_file_upload.setText("");
                    } else {
                        txt_groom_court_order_filename.setTextColor(getResources().getColor(R.color.primary3));

                        // Keeps only the part after the last "/". For
                        // "/storage/emulated/0/Download/order.pdf" this gives "order.pdf". With no
                        // "/", lastIndexOf returns -1, so the whole path is used.
                        uploaded_court_order_PDF_name_groom = path.substring(path.lastIndexOf("/") + 1).trim();
                        txt_groom_court_order_filename.setText(path.substring(path.lastIndexOf("/") + 1).trim());
                        txt_groom_file_upload.setTextColor(getResources().getColor(R.color.light_green));
                        txt_groom_file_upload.setText("File uploaded successfully.");
                    }
                }
            } catch (Exception e) {
                // Any exception, including one from encoding, clears the whole groom PDF state so
                // the name and content never disagree.
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                txt_groom_court_order_filename.setText("");

                uploaded_court_order_PDF_groom = "";
                uploaded_court_order_PDF_name_groom = "";
                txt_groom_file_upload.setText("");
            }
        } else if (requestCode == PICK_PDF_REQUEST_BRIDE
                && resultCode == RESULT_OK
                && data != null
                && data.getData() != null) {
            try {
                String path = FilePath.getPath(this, data.getData());
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue), Toast.LENGTH_LONG).show();
                } else {

                    // Same order as the groom branch: encode first, then check the size and
                    // discard the result when it is over 1 MB.
                    uploaded_court_order_PDF_bride = Utility.FileConvertToBase64String(getApplicationContext(), data.getData());

                    final long lengthInMB = Utility.calFileSizeMB(path);
                    // Logging happens only while showLogs is 0.
                    if (Utility.showLogs == 0)
                        Log.d("lengthInMB==", "fileSize: " + lengthInMB);
                    if (lengthInMB > 1) {
                        Utility.showAlertDialog(HinduMarriageForm.this, "Info", "Select Image Size less than or equal to 1MB", true);
                        txt_bride_court_order_filename.setText("");

                        uploaded_court_order_PDF_bride = "";
                        uploaded_court_order_PDF_name_bride = "";
                        txt_bride_file_upload.setText("");
                    } else {
                        txt_bride_court_order_filename.setTextColor(getResources().getColor(R.color.primary3));

                        uploaded_court_order_PDF_name_bride = path.substring(path.lastIndexOf("/") + 1).trim();
                        txt_bride_court_order_filename.setText(path.substring(path.lastIndexOf("/") + 1).trim());
                        txt_bride_file_upload.setTextColor(getResources().getColor(R.color.light_green));
                        txt_bride_file_upload.setText("File uploaded successfully.");
                    }
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                txt_bride_court_order_filename.setText("");
                uploaded_court_order_PDF_bride = "";
                uploaded_court_order_PDF_name_bride = "";
                txt_bride_file_upload.setText("");
            }
        } else if (requestCode == 10 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Gallery pick for witness 1. The bitmap is decoded before the path is resolved, so a
            // decode error reaches the catch even when a path exists.
            try {
                Uri imageUri = data.getData();
                Bitmap bitmap = Utility.getBitmapFromURI(this, imageUri);
                String path = FilePath.getPath(this, imageUri);
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();
                } else {
                    imageWit1Address(bitmap, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_wit1_filename.setText("");
                uploaded_address_proof_wit1 = "";
                img_upload_address_proof_wit1.setImageBitmap(null);
                txt_wit1_file_upload.setText("");
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // Camera result. The thumbnail comes from the "data" extra and the path is "", so the
            // shown filename stays empty. A missing intent or extra throws and lands in the catch,
            // which clears the witness 1 slot.
            try {
                imageWit1Address((Bitmap) data.getExtras().get("data"), "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_wit1_filename.setText("");
                uploaded_address_proof_wit1 = "";
                img_upload_address_proof_wit1.setImageBitmap(null);
                txt_wit1_file_upload.setText("");
            }
        } else if (requestCode == 20 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri imageUri = data.getData();
                Bitmap bitmap = Utility.getBitmapFromURI(this, imageUri);
                String path = FilePath.getPath(this, imageUri);
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();
                } else {
                    imageWit2Address(bitmap, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_wit2_filename.setText("");
                uploaded_address_proof_wit2 = "";
                img_upload_address_proof_wit2.setImageBitmap(null);
                txt_wit2_file_upload.setText("");
            }
        } else if (requestCode == 120 && resultCode == RESULT_OK) {
            try {
                imageWit2Address((Bitmap) data.getExtras().get("data"), "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_wit2_filename.setText("");
                uploaded_address_proof_wit2 = "";
                img_upload_address_proof_wit2.setImageBitmap(null);
                txt_wit2_file_upload.setText("");
            }
        } else if (requestCode == 30 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri imageUri = data.getData();
                Bitmap bitmap = Utility.getBitmapFromURI(this, imageUri);
                String path = FilePath.getPath(this, imageUri);
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();
                } else {
                    imageWit3Address(bitmap, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_wit3_filename.setText("");
                uploaded_address_proof_wit3 = "";
                img_upload_address_proof_wit3.setImageBitmap(null);
                txt_wit3_file_upload.setText("");
            }
        } else if (requestCode == 130 && resultCode == RESULT_OK) {
            try {
                imageWit3Address((Bitmap) data.getExtras().get("data"), "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_wit3_filename.setText("");
                uploaded_address_proof_wit3 = "";
                img_upload_address_proof_wit3.setImageBitmap(null);
                txt_wit3_file_upload.setText("");
            }
        } else if (requestCode == 40 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri imageUri = data.getData();
                Bitmap bitmap = Utility.getBitmapFromURI(this, imageUri);
                String path = FilePath.getPath(this, imageUri);
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();
                } else {
                    imageGroomAge(bitmap, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                // The age and address proofs of the groom and the bride reset their size label
                // here, where the witness slots reset a status line.
                txt_age_proof_groom_filename.setText("");
                uploaded_age_proof_groom = "";
                img_upload_age_proof_groom.setImageBitmap(null);
                txt_age_proof_groom_size.setText("");
            }
        } else if (requestCode == 140 && resultCode == RESULT_OK) {
            try {
                imageGroomAge((Bitmap) data.getExtras().get("data"), "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_age_proof_groom_filename.setText("");
                uploaded_age_proof_groom = "";
                img_upload_age_proof_groom.setImageBitmap(null);
                txt_age_proof_groom_size.setText("");
            }
        } else if (requestCode == 50 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri imageUri = data.getData();
                Bitmap bitmap = Utility.getBitmapFromURI(this, imageUri);
                String path = FilePath.getPath(this, imageUri);
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();
                } else {
                    imageGroomAddress(bitmap, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_groom_filename.setText("");
                txt_address_proof_groom_size.setText("");
                uploaded_address_proof_groom = "";
                img_upload_address_proof_groom.setImageBitmap(null);
            }
        } else if (requestCode == 150 && resultCode == RESULT_OK) {
            try {
                imageGroomAddress((Bitmap) data.getExtras().get("data"), "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_groom_filename.setText("");
                txt_address_proof_groom_size.setText("");
                uploaded_address_proof_groom = "";
                img_upload_address_proof_groom.setImageBitmap(null);
            }
        } else if (requestCode == 60 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri imageUri = data.getData();
                Bitmap bitmap = Utility.getBitmapFromURI(this, imageUri);
                String path = FilePath.getPath(this, imageUri);
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();
                } else {
                    imageBrideAge(bitmap, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_age_proof_bride_filename.setText("");
                uploaded_age_proof_bride = "";
                img_upload_age_proof_bride.setImageBitmap(null);
                txt_age_proof_bride_size.setText("");
            }
        } else if (requestCode == 160 && resultCode == RESULT_OK) {
            try {
                imageBrideAge((Bitmap) data.getExtras().get("data"), "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_age_proof_bride_filename.setText("");
                uploaded_age_proof_bride = "";
                img_upload_age_proof_bride.setImageBitmap(null);
                txt_age_proof_bride_size.setText("");
            }
        } else if (requestCode == 70 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri imageUri = data.getData();
                Bitmap bitmap = Utility.getBitmapFromURI(this, imageUri);
                String path = FilePath.getPath(this, imageUri);
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();
                } else {
                    imageBrideAddress(bitmap, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_bride_filename.setText("");
                uploaded_address_proof_bride = "";
                img_upload_address_proof_bride.setImageBitmap(null);
                txt_address_proof_bride_size.setText("");
            }
        } else if (requestCode == 170 && resultCode == RESULT_OK) {
            try {
                imageBrideAddress((Bitmap) data.getExtras().get("data"), "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_bride_filename.setText("");
                uploaded_address_proof_bride = "";
                img_upload_address_proof_bride.setImageBitmap(null);
                txt_address_proof_bride_size.setText("");
            }
        } else if (requestCode == 80 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri imageUri = data.getData();
                Bitmap bitmap = Utility.getBitmapFromURI(this, imageUri);
                String path = FilePath.getPath(this, imageUri);
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();
                } else {
                    imageMarriageInvitation(bitmap, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_marriage_invitation_card_filename.setText("");
                uploaded_marriage_invitation_card = "";
                img_upload_marriage_invitation_card.setImageBitmap(null);
                txt_marriage_invitation_card_size.setText("");
            }
        } else if (requestCode == 180 && resultCode == RESULT_OK) {
            try {
                imageMarriageInvitation((Bitmap) data.getExtras().get("data"), "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_marriage_invitation_card_filename.setText("");
                uploaded_marriage_invitation_card = "";
                img_upload_marriage_invitation_card.setImageBitmap(null);
                txt_marriage_invitation_card_size.setText("");
            }
        } else if (requestCode == 90 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri imageUri = data.getData();
                Bitmap bitmap = Utility.getBitmapFromURI(this, imageUri);
                String path = FilePath.getPath(this, imageUri);
                if (path == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();
                } else {
                    imageMarriageCeremony(bitmap, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_marriage_ceremony_photo_filename.setText("");
                uploaded_marriage_ceremony_photo = "";
                img_upload_marriage_ceremony_photo.setImageBitmap(null);
                txt_marriage_ceremony_photo_size.setText("");
            }
        } else if (requestCode == 190 && resultCode == RESULT_OK) {
            try {
                imageMarriageCeremony((Bitmap) data.getExtras().get("data"), "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_marriage_ceremony_photo_filename.setText("");
                uploaded_marriage_ceremony_photo = "";
                img_upload_marriage_ceremony_photo.setImageBitmap(null);
                txt_marriage_ceremony_photo_size.setText("");
            }
        }
    }

    /**
     * Stores and previews a witness 1 image, then rejects it if it is over 200 KB. The encoded
     * value and the preview are set first and undone on rejection, so callers do no cleanup of
     * their own.
     */
    @SuppressLint("SetTextI18n")
    private void imageWit1Address(Bitmap bitmap, String path) {
        // The helper's result is split on "test": index 0 parses as a size number, and index 1 is
        // the encoded image. The helper is called again below for the size, so the bitmap is
        // encoded twice.
        uploaded_address_proof_wit1 = Utility.getBitmapToStr64WithSize(bitmap).split("test")[1];
        img_upload_address_proof_wit1.setImageBitmap(bitmap);

        // Integer division by 1024 truncates. A size value of 205,000 gives 200 and passes;
        // 205,824 gives 201 and is rejected.
        final long lengthInKB = Long.parseLong(Utility.getBitmapToStr64WithSize(bitmap).split("test")[0]) / 1024;
        if (Utility.showLogs == 0)
            Log.d("lengthInKB==", "fileSize: " + lengthInKB);
        // Only values strictly above 200 are rejected, so exactly 200 is accepted.
        if (lengthInKB > 200) {
            Utility.showAlertDialog(HinduMarriageForm.this, "Info", "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_wit1_filename.setText("");
            uploaded_address_proof_wit1 = "";
            img_upload_address_proof_wit1.setImageBitmap(null);
            txt_wit1_file_upload.setText("");
        } else {
            txt_address_proof_wit1_filename.setTextColor(getResources().getColor(R.color.primary3));
            // Camera shots pass "" as the path, which leaves the filename blank.
            txt_address_proof_wit1_filename.setText(path.substring(path.lastIndexOf("/") + 1));
            // The filename is set and then hidden, so on success only the status line is visible.
            txt_address_proof_wit1_filename.setVisibility(View.GONE);
            txt_wit1_file_upload.setTextColor(getResources().getColor(R.color.light_green));
            txt_wit1_file_upload.setText("Image uploaded successfully.");
        }
    }

    /**
     * Same flow as imageWit1Address for witness 2, with the same 200 KB limit and the same double
     * encoding.
     */
    @SuppressLint("SetTextI18n")
    private void imageWit2Address(Bitmap bitmap, String path) {
        uploaded_address_proof_wit2 = Utility.getBitmapToStr64WithSize(bitmap).split("test")[1];
        img_upload_address_proof_wit2.setImageBitmap(bitmap);

        // As for witness 1, a size value of 205,824 gives 201 after truncation and is rejected.
        final long lengthInKB = Long.parseLong(Utility.getBitmapToStr64WithSize(bitmap).split("test")[0]) / 1024;
        if (Utility.showLogs == 0)
            Log.d("lengthInKB==", "fileSize: " + lengthInKB);
        if (lengthInKB > 200) {
            Utility.showAlertDialog(HinduMarriageForm.this, "Info", "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_wit2_filename.setText("");
            uploaded_address_proof_wit2 = "";
            img_upload_address_proof_wit2.setImageBitmap(null);
            txt_wit2_file_upload.setText("");
        } else {
            txt_address_proof_wit2_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_address_proof_wit2_filename.setText(path.substring(path.lastIndexOf("/") + 1));
            txt_address_proof_wit2_filename.setVisibility(View.GONE);
            txt_wit2_file_upload.setTextColor(getResources().getColor(R.color.light_green));
            txt_wit2_file_upload.setText("Image uploaded successfully.");
        }
    }
}
