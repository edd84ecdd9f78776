package org.ts.nic.card.utilities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saves a PDF received from the server and hands it to a PDF viewer.
 */
public class PdfUtils {

    /**
     * Decodes base64Pdf (the server's Base64 text of the PDF), writes it to the app's Download
     * folder (or its internal files folder when there is no external storage) and opens it with
     * ACTION_VIEW "application/pdf". The viewer reads it through the FileProvider with the
     * authority "<package>.fileprovider" (declared in the manifest with res/xml/utility_file_paths).
     * Toasts say where the file is when no viewer is installed, and when saving fails.
     */
    public static void savePdfAndOpen(Activity activity, String base64Pdf) {
        File file;
        try {
            byte[] pdf = Base64.decode(base64Pdf, Base64.DEFAULT);
            File folder = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (folder == null) {
                folder = activity.getFilesDir();
            }
            if (!folder.exists()) {
                folder.mkdirs();
            }
            String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
            file = new File(folder, "PropertyGeoTag_" + stamp + ".pdf");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(pdf);
            }
        } catch (Exception e) {
            Toast.makeText(activity, "Unable to save the PDF", Toast.LENGTH_LONG).show();
            return;
        }

        try {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No application found to open the PDF. It is saved at " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(activity, "PDF saved at " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }
}
