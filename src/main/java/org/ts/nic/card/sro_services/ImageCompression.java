/*
 * Takes a photo with the device camera into an app-specific file, re-encodes it as JPEG at falling
 * quality until it fits within 1 MB or the quality floor is reached, and shows the result.
 * onCreate starts the capture at once. onActivityResult hands the saved path to
 * handleCapturedImage, which calls compressImageToMaxSize and decodes the written file back into
 * the ImageView. photoFile is the state that links the capture request to its result.
 */
package org.ts.nic.card.sro_services;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.ts.nic.card.R;

public class ImageCompression extends AppCompatActivity {

    private ImageView imageView;
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_compression);
        imageView = findViewById(R.id.imageView);

        captureImage();
    }

    private void captureImage() {
        // The path is kept in a field because the camera writes to this file through EXTRA_OUTPUT
        // and onActivityResult reads it back from here rather than from the returned Intent; each
        // capture overwrites the same file.
        photoFile = new File(getExternalFilesDir(null), "captured_image.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app receives a content URI from the FileProvider registered under the package
        // name plus ".fileprovider", and the flag below grants it write access to that URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches captureImage; a cancelled capture leaves the view empty.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            handleCapturedImage(photoFile.getAbsolutePath());
        }
    }

    private void handleCapturedImage(String imagePath) {
        try {
            // Decode the image from the file path
            Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath);

            // Compress the image to less than 1 MB
            File compressedFile = compressImageToMaxSize(originalBitmap, 1024 * 1024); // 1 MB

            // Decode the compressed file into a Bitmap
            Bitmap compressedBitmap = BitmapFactory.decodeFile(compressedFile.getAbsolutePath());

            // Set the compressed image to the ImageView
            imageView.setImageBitmap(compressedBitmap);

        } catch (IOException e) {
            Log.e("CaptureImage", "Error compressing the image", e);
        }
    }

    private File compressImageToMaxSize(Bitmap originalBitmap, long maxSize) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int compressQuality = 100;
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, outputStream);

        // Quality steps down by 5 from 100 and never goes below 10, so the output can still exceed
        // maxSize. For example, a 3 MB encoding at 100 that first drops under 1 MB at 85 runs the
        // loop three times (95, 90, 85). reset() discards each earlier attempt, so only the last
        // encoding is written.
        while (outputStream.size() > maxSize && compressQuality > 10) {
            outputStream.reset();
            compressQuality -= 5;
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, outputStream);
        }

        // Output always goes to compressed_image.jpg, replacing the one from the previous capture.
        File file = new File(getExternalFilesDir(null), "compressed_image.jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(outputStream.toByteArray());
            fos.flush();
        }

        return file;
    }
}
