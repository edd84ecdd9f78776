package org.ts.nic.card.sro_services;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.ts.nic.card.R;

public class ImageCompression extends AppCompatActivity {

    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_compression);
        imageView = findViewById(R.id.imageView);

        captureImage();
    }

    private void captureImage() {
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

        while (outputStream.size() > maxSize && compressQuality > 10) {
            outputStream.reset();
            compressQuality -= 5;
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, outputStream);
        }

        File file = new File(getExternalFilesDir(null), "compressed_image.jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(outputStream.toByteArray());
            fos.flush();
        }

        return file;
    }
}
