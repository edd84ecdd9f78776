/*
 * Stand-in for CameraX (androidx.camera), which is not served here. It holds only the members that
 * property_geo_tagging/PropertyImagesCapture calls; its one "camera" sees a plain placeholder scene.
 * Taking a picture writes a real JPEG of the placeholder scene (a solid circle on a plain
 * background, upright, of a phone camera's size: 4000 px high, 2250 or 3000 px wide for the 16:9
 * or 4:3 asked for) to the given file, then calls back on the given executor.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {

    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;

    // The colours of the placeholder scene; PreviewView shows the same.
    private static final int SCENE_BACKGROUND = Color.rgb(176, 190, 197);
    private static final int SCENE_SHAPE = Color.rgb(46, 125, 50);

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileOptions {

        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {

            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {

        OutputFileResults() {
        }
    }

    private final int captureMode;
    private final int aspectRatio;

    private ImageCapture(int captureMode, int aspectRatio) {
        this.captureMode = captureMode;
        this.aspectRatio = aspectRatio;
    }

    public void takePicture(OutputFileOptions outputFileOptions, Executor executor, OnImageSavedCallback callback) {
        if (!bound) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Not bound to a valid Camera", null)));
            return;
        }
        int height = 4000;
        int width = aspectRatio == AspectRatio.RATIO_16_9 ? 2250 : 3000;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(SCENE_BACKGROUND);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(SCENE_SHAPE);
        canvas.drawCircle(width / 2f, height / 2f, width / 4f, paint);
        try (FileOutputStream out = new FileOutputStream(outputFileOptions.file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, captureMode == CAPTURE_MODE_MAXIMIZE_QUALITY ? 100 : 95, out);
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Failed to write the picture: " + e.getMessage(), e)));
            return;
        } finally {
            bitmap.recycle();
        }
        executor.execute(() -> callback.onImageSaved(new OutputFileResults()));
    }

    public static final class Builder {

        // CameraX's defaults: minimize latency (1), 4:3 (0).
        private int captureMode = 1;
        private int aspectRatio = 0;

        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(captureMode, aspectRatio);
        }
    }
}
