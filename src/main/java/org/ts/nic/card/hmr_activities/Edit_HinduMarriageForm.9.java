package org.ts.nic.card.hmr_activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import org.ts.nic.card.R;
import org.ts.nic.card.utilities.FilePath;
import org.ts.nic.card.utilities.Utility;

/**
 * This screen collects the witness, groom, bride and ceremony attachments for the marriage form.
 * Each attachment is kept as a Base64 string in a field and mirrored by a preview, a file name and
 * a status text. All picker and camera results come back through onActivityResult.
 */
public class Edit_HinduMarriageForm extends AppCompatActivity {

    // declare all variables

    // declare ImageViews
    private ImageView img_upload_address_proof_wit1, img_upload_address_proof_wit2,
            img_upload_address_proof_wit3, img_upload_age_proof_groom, img_upload_address_proof_groom,
            img_upload_age_proof_bride, img_upload_address_proof_bride,
            img_upload_marriage_invitation_card, img_upload_marriage_ceremony_photo;

    // declare TextView
    private TextView txt_address_proof_wit1_filename, txt_address_proof_wit2_filename,
            txt_address_proof_wit3_filename, txt_age_proof_groom_filename, txt_address_proof_groom_filename,
            txt_age_proof_bride_filename, txt_address_proof_bride_filename,
            txt_marriage_invitation_card_filename, txt_marriage_ceremony_photo_filename,

    txt_wit1_file_upload, txt_wit2_file_upload, txt_wit3_file_upload,
            txt_groom_court_order_filename,
            txt_bride_court_order_filename, txt_groom_file_upload, txt_bride_file_upload,
            txt_age_proof_groom_size,
            txt_address_proof_groom_size, txt_age_proof_bride_size, txt_address_proof_bride_size,
            txt_marriage_invitation_card_size, txt_marriage_ceremony_photo_size;

    // pdf uploads
    private int PICK_PDF_REQUEST_GROOM = 1;
    /**
     * These hold the groom's court-order PDF as Base64 and its file name. An empty string means
     * nothing is attached, and every failure path resets both to "".
     */
    private String uploaded_court_order_PDF_groom = "", uploaded_court_order_PDF_name_groom = "";
    private int PICK_PDF_REQUEST_BRIDE = 2;
    /**
     * These are the same pair for the bride's court-order PDF. They are always set or cleared
     * together with the groom pair's rules.
     */
    private String uploaded_court_order_PDF_bride = "", uploaded_court_order_PDF_name_bride = "";

    // pass file
    private String uploaded_address_proof_wit1 = "",
            uploaded_address_proof_wit2 = "",
            uploaded_address_proof_wit3 = "";
    /**
     * Each field holds one Base64-encoded image, or "" when none is attached or the last pick
     * failed or was too large.
     */
    private String uploaded_age_proof_groom = "", uploaded_address_proof_groom = "";
    private String uploaded_age_proof_bride = "", uploaded_address_proof_bride = "";
    private String uploaded_marriage_invitation_card = "";

    private String uploaded_marriage_ceremony_photo = "";

    // date dialog
    int date_cur = 0;
    /**
     * These are the seed date for every picker. The month is 0-based, as DatePicker expects, so 0
     * is January. Changing them before a dialog is first created moves both its starting date and
     * the 505/606 limits.
     */
    private int myear = 1985, mmonth = 0, mday = 1;

    /**
     * This builds the date picker for ids 101 to 606. Ids 101 to 404 have no range limit. 505 caps
     * the date near the seed date and 606 floors it at the seed date. Any other id returns null,
     * so no dialog is created.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 101:
                // All six dialogs share mDateSetListenerid, so date_cur is the only thing that
                // tells the listener which field the date belongs to. Activity caches managed
                // dialogs, so this line runs only the first time an id is shown. After that,
                // date_cur and the seed date stay as they were at creation.
                date_cur = id;
                DatePickerDialog dialog12 = new DatePickerDialog(this, mDateSetListenerid,
                        myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(@NonNull DatePicker view, int year, int month, int dayOfMonth) {

                    }
                };
                return dialog12;

            case 202:
                date_cur = id;
                DatePickerDialog dialog7 = new DatePickerDialog(this, mDateSetListenerid,
                        myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(@NonNull DatePicker view, int year, int month, int dayOfMonth) {

                    }
                };

                return dialog7;
            case 303:
                date_cur = id;
                DatePickerDialog dialog3 = new DatePickerDialog(this, mDateSetListenerid,
                        myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(@NonNull DatePicker view, int year, int month, int dayOfMonth) {

                    }
                };
                return dialog3;
            case 404:
                date_cur = id;
                DatePickerDialog dialog4 = new DatePickerDialog(this, mDateSetListenerid,
                        myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(@NonNull DatePicker view, int year, int month, int dayOfMonth) {

                    }
                };
                return dialog4;
            case 505:
                date_cur = id;
                DatePickerDialog dialog5 = new DatePickerDialog(this, mDateSetListenerid,
                        myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                        // This dialog only lets the user step forward a little. Each check snaps
                        // the picker back to the seed date instead of to the nearest allowed date.
                        if (year > myear) {
                            view.updateDate(myear, mmonth, mday);
                        }
                        if (month > mmonth && year == myear) {
                            view.updateDate(myear, mmonth, mday);
                        }
                        // Month is 0-based and the limit is mday + 7, only within the current
                        // month and year. With the defaults (1985, 0, 1) the picker cannot move
                        // past 8 January 1985, and no later month or year is reachable. Any date
                        // on or before that is left alone.
                        if (dayOfMonth > mday + 7 && year == myear && month == mmonth) {
                            view.updateDate(myear, mmonth, mday);
                        }
                    }
                };
                return dialog5;
            case 606:
                date_cur = id;
                DatePickerDialog dialog6 = new DatePickerDialog(this, mDateSetListenerid,
                        myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                        // This is the mirror of the 505 dialog. Any date before the seed date is
                        // reset to it, and there is no upper bound.
                        if (year < myear) {
                            view.updateDate(myear, mmonth, mday);
                        }
                        if (month < mmonth && year == myear) {
                            view.updateDate(myear, mmonth, mday);
                        }
                        if (dayOfMonth < mday && year == myear && month == mmonth) {
                            view.updateDate(myear, mmonth, mday);
                        }
                    }
                };
                return dialog6;
        }
        return null;
    }

    /**
     * Request codes are paired per attachment. Gallery picks use 10 to 90 and check for a content
     * URI. Camera shots use 100 for witness 1 and 120 to 190 for the others. 1 and 2 are the
     * court-order PDFs. A result that matches no branch, or is not RESULT_OK, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both null checks come before the first getData() dereference, so a cancelled or empty
        // pick never reaches the try block.
        if (requestCode == PICK_PDF_REQUEST_GROOM && resultCode == RESULT_OK && null != data && null != data.getData()) {

            try {
                Uri uri = data.getData();

                String filePath = FilePath.getPath(this, uri);
                // If no file path can be resolved, only a toast is shown. Whatever PDF was
                // attached before stays in place.
                if (filePath == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue), Toast.LENGTH_LONG).show();
                } else {

                    // The PDF is encoded before its size is known. If the size check fails, the
                    // encoded string is discarded.
                    uploaded_court_order_PDF_groom = Utility.FileConvertToBase64String(getApplicationContext(), uri);
                    long fileSize = Utility.calFileSizeMB(filePath);

                    // A file is rejected only when the whole-MB value reported by calFileSizeMB
                    // exceeds 1.
                    if (fileSize > 1) {
                        Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 1MB", true);
                        txt_groom_court_order_filename.setText("");
                        uploaded_court_order_PDF_groom = "";
                        uploaded_court_order_PDF_name_groom = "";
                        txt_groom_file_upload.setText("");
                    } else {
                        txt_groom_court_order_filename.setTextColor(getResources().getColor(R.color.primary3));
                        // The display name is everything after the last '/'. For example,
                        // ".../Download/order.pdf" gives "order.pdf".
                        uploaded_court_order_PDF_name_groom = filePath.substring(filePath.lastIndexOf("/") + 1);
                        txt_groom_court_order_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
                        // show upload status
                        txt_groom_file_upload.setTextColor(getResources().getColor(R.color.light_green));
                        txt_groom_file_upload.setText("File uploaded successfully.");
                    }
                }

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                txt_groom_court_order_filename.setText("");
                uploaded_court_order_PDF_groom = "";
                uploaded_court_order_PDF_name_groom = "";
                txt_groom_file_upload.setText("");

            }
        } else if (requestCode == PICK_PDF_REQUEST_BRIDE && resultCode == RESULT_OK && null != data && null != data.getData()) {

            try {
                Uri uri = data.getData();

                String filePath = FilePath.getPath(this, uri);
                if (filePath == null) {
                    Toast.makeText(this, getResources().getString(R.string.path_issue), Toast.LENGTH_LONG).show();
                } else {

                    // The bride PDF follows the same rules as the groom's: it is encoded first,
                    // then rejected above 1 MB, and a resolution failure leaves the earlier PDF in
                    // place.
                    uploaded_court_order_PDF_bride = Utility.FileConvertToBase64String(getApplicationContext(), uri);
                    long fileSize = Utility.calFileSizeMB(filePath);
                    // Debug logs are printed only when showLogs is 0.
                    if (Utility.showLogs == 0)
                        Log.d("lengthInMB==", "fileSize: " + fileSize);
                    if (fileSize > 1) {
                        Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 1MB", true);
                        txt_bride_court_order_filename.setText("");
                        uploaded_court_order_PDF_bride = "";
                        uploaded_court_order_PDF_name_bride = "";
                        txt_bride_file_upload.setText("");
                    } else {
                        txt_bride_court_order_filename.setTextColor(getResources().getColor(R.color.primary3));
                        uploaded_court_order_PDF_name_bride = filePath.substring(filePath.lastIndexOf("/") + 1);
                        txt_bride_court_order_filename.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
                        txt_bride_file_upload.setTextColor(getResources().getColor(R.color.light_green));
                        txt_bride_file_upload.setText("File uploaded successfully.");
                    }
                }

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                txt_bride_court_order_filename.setText("");
                uploaded_court_order_PDF_bride = "";
                uploaded_court_order_PDF_name_bride = "";
                txt_bride_file_upload.setText("");

            }

        } else if (requestCode == 10 && resultCode == RESULT_OK && data != null && data.getData() != null) {

            try {
                Uri uri = data.getData();

                // The bitmap is decoded before the path lookup. A decode failure goes to the catch
                // and clears the earlier selection, while a null path only shows a toast and keeps
                // it.
                Bitmap image = Utility.getBitmapFromURI(this, uri);

                String path = FilePath.getPath(this, uri);

                if (path == null) {

                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();

                } else {
                    imageWit1Address(image, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_wit1_filename.setText("");
                uploaded_address_proof_wit1 = "";
                img_upload_address_proof_wit1.setImageBitmap(null);
                txt_wit1_file_upload.setText("");

            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {

            try {
                // The camera branches do not check data first. A null intent or a missing "data"
                // extra throws, and the catch clears this attachment. The "data" extra is the
                // camera's thumbnail bitmap, not a saved file.
                Bitmap image = (Bitmap) data.getExtras().get("data");
                // An empty path is passed because a camera shot has no file, so the shown file
                // name ends up empty.
                imageWit1Address(image, "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_wit1_filename.setText("");
                uploaded_address_proof_wit1 = "";
                img_upload_address_proof_wit1.setImageBitmap(null);
                txt_wit1_file_upload.setText("");

            }
        } else if (requestCode == 20 && resultCode == RESULT_OK && data != null && data.getData() != null) {

            try {
                Uri uri = data.getData();

                Bitmap image = Utility.getBitmapFromURI(this, uri);

                String path = FilePath.getPath(this, uri);

                if (path == null) {

                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();

                } else {
                    imageWit2Address(image, path);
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
                Bitmap image = (Bitmap) data.getExtras().get("data");
                imageWit2Address(image, "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_wit2_filename.setText("");
                uploaded_address_proof_wit2 = "";
                img_upload_address_proof_wit2.setImageBitmap(null);
                txt_wit2_file_upload.setText("");

            }

        } else if (requestCode == 30 && resultCode == RESULT_OK && data != null && data.getData() != null) {

            try {
                Uri uri = data.getData();

                Bitmap image = Utility.getBitmapFromURI(this, uri);

                String path = FilePath.getPath(this, uri);

                if (path == null) {

                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();

                } else {
                    imageWit3Address(image, path);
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
                Bitmap image = (Bitmap) data.getExtras().get("data");
                imageWit3Address(image, "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_wit3_filename.setText("");
                uploaded_address_proof_wit3 = "";
                img_upload_address_proof_wit3.setImageBitmap(null);
                txt_wit3_file_upload.setText("");

            }

        } else if (requestCode == 40 && resultCode == RESULT_OK && data != null && data.getData() != null) {

            try {
                Uri uri = data.getData();

                Bitmap image = Utility.getBitmapFromURI(this, uri);

                String path = FilePath.getPath(this, uri);

                if (path == null) {

                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();

                } else {
                    imageGroomAge(image, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_age_proof_groom_filename.setText("");
                uploaded_age_proof_groom = "";
                img_upload_age_proof_groom.setImageBitmap(null);
                txt_age_proof_groom_size.setText("");

            }
        } else if (requestCode == 140 && resultCode == RESULT_OK) {

            try {
                Bitmap image = (Bitmap) data.getExtras().get("data");
                imageGroomAge(image, "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_age_proof_groom_filename.setText("");
                uploaded_age_proof_groom = "";
                img_upload_age_proof_groom.setImageBitmap(null);
                txt_age_proof_groom_size.setText("");

            }

        } else if (requestCode == 50 && resultCode == RESULT_OK && data != null && data.getData() != null) {

            try {
                Uri uri = data.getData();

                Bitmap image = Utility.getBitmapFromURI(this, uri);

                String path = FilePath.getPath(this, uri);

                if (path == null) {

                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();

                } else {
                    imageGroomAddress(image, path);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_groom_filename.setText("");
                // The groom address branches clear the size text before the encoded string. The
                // order does not matter, because everything runs on the UI thread in one call.
                txt_address_proof_groom_size.setText("");
                uploaded_address_proof_groom = "";
                img_upload_address_proof_groom.setImageBitmap(null);

            }
        } else if (requestCode == 150 && resultCode == RESULT_OK) {

            try {
                Bitmap image = (Bitmap) data.getExtras().get("data");
                imageGroomAddress(image, "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_groom_filename.setText("");
                txt_address_proof_groom_size.setText("");
                uploaded_address_proof_groom = "";
                img_upload_address_proof_groom.setImageBitmap(null);

            }
        } else if (requestCode == 60 && resultCode == RESULT_OK && data != null && data.getData() != null) {

            try {
                Uri uri = data.getData();

                Bitmap image = Utility.getBitmapFromURI(this, uri);

                String path = FilePath.getPath(this, uri);

                if (path == null) {

                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();

                } else {
                    imageBrideAge(image, path);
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
                Bitmap image = (Bitmap) data.getExtras().get("data");
                imageBrideAge(image, "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_age_proof_bride_filename.setText("");
                uploaded_age_proof_bride = "";
                img_upload_age_proof_bride.setImageBitmap(null);
                txt_age_proof_bride_size.setText("");

            }

        } else if (requestCode == 70 && resultCode == RESULT_OK && data != null && data.getData() != null) {

            try {
                Uri uri = data.getData();

                Bitmap image = Utility.getBitmapFromURI(this, uri);

                String path = FilePath.getPath(this, uri);

                if (path == null) {

                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();

                } else {
                    imageBrideAddress(image, path);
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
                Bitmap image = (Bitmap) data.getExtras().get("data");
                imageBrideAddress(image, "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_address_proof_bride_filename.setText("");
                uploaded_address_proof_bride = "";
                img_upload_address_proof_bride.setImageBitmap(null);
                txt_address_proof_bride_size.setText("");

            }

        } else if (requestCode == 80 && resultCode == RESULT_OK && data != null && data.getData() != null) {

            try {
                Uri uri = data.getData();

                Bitmap image = Utility.getBitmapFromURI(this, uri);

                String path = FilePath.getPath(this, uri);

                if (path == null) {

                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();

                } else {
                    imageMarriageInvitation(image, path);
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
                Bitmap image = (Bitmap) data.getExtras().get("data");
                imageMarriageInvitation(image, "");
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
                txt_marriage_invitation_card_filename.setText("");
                uploaded_marriage_invitation_card = "";
                img_upload_marriage_invitation_card.setImageBitmap(null);
                txt_marriage_invitation_card_size.setText("");

            }
        } else if (requestCode == 90 && resultCode == RESULT_OK && data != null && data.getData() != null) {

            try {
                Uri uri = data.getData();

                Bitmap image = Utility.getBitmapFromURI(this, uri);

                String path = FilePath.getPath(this, uri);

                if (path == null) {

                    Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();

                } else {
                    imageMarriageCeremony(image, path);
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
                Bitmap image = (Bitmap) data.getExtras().get("data");
                imageMarriageCeremony(image, "");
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
     * This stores the Base64 of a witness 1 address proof image, limited to 200 KB. A path of ""
     * (from the camera) makes the file name "", because lastIndexOf returns -1 and substring(0)
     * keeps the empty string.
     */
    private void imageWit1Address(Bitmap image, String path) {

        // The bitmap is encoded and shown before the size check. If the check fails, both are
        // cleared again below.
        uploaded_address_proof_wit1 = Utility.getBitmapToStr64WithSize(image).split("test")[1];
        img_upload_address_proof_wit1.setImageBitmap(image);

        // The helper's string holds a byte count before "test" and the Base64 data after it.
        // Integer division turns the count into whole KB. For example, 205,823 bytes gives 200 and
        // passes, while 205,824 gives 201 and is rejected.
        long fileSize = Long.parseLong(Utility.getBitmapToStr64WithSize(image).split("test")[0]) / 1024;
        if (Utility.showLogs == 0)
            Log.d("lengthInKB==", "fileSize: " + fileSize);

        // On rejection the encoded string, preview and status are all reset together, so no stale
        // image is left attached.
        if (fileSize > 200) {
            Utility.showAlertDialog(this, "Info", "Select Image Size less than or equal to 200KB", true);
            txt_address_proof_wit1_filename.setText("");
            uploaded_address_proof_wit1 = "";
            img_upload_address_proof_wit1.setImageBitmap(null);
            txt_wit1_file_upload.setText("");
        } else {
            txt_address_proof_wit1_filename.setTextColor(getResources().getColor(R.color.primary3));
            txt_address_proof_wit1_filename.setText(path.substring(path.lastIndexOf("/") + 1));
            // The file name is stored in the view but hidden, so only the status line is visible
            // to the user.
            txt_address_proof_wit1_filename.setVisibility(View.GONE);
            txt_wit1_file_upload.setTextColor(getResources().getColor(R.color.light_green));
            txt_wit1_file_upload.setText("Image uploaded successfully.");
        }
    }



}
