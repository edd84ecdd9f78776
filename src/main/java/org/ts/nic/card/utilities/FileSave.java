package org.ts.nic.card.utilities;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes text to a file in the shared Documents folder.
 */
public class FileSave {

    /**
     * Writes content to Documents/fileName on shared storage, replacing an earlier file of that
     * name. A failure (e.g. storage not writable) is only logged.
     */
    public static void saveToFileShared(String fileName, String content) {
        try {
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
                out.write(content.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            if (Utility.showFlags == 1) Log.i("saveToFileShared", e.toString());
        }
    }
}
