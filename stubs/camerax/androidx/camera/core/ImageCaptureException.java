/*
 * Stand-in for CameraX (androidx.camera), which is not served here. It holds only the members that
 * property_geo_tagging/PropertyImagesCapture calls; its one "camera" sees a plain placeholder scene.
 * Why a capture failed.
 */
package androidx.camera.core;

public class ImageCaptureException extends Exception {

    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
