/*
 * Stand-in for CameraX (androidx.camera), which is not served here. It holds only the members that
 * property_geo_tagging/PropertyImagesCapture calls; its one "camera" sees a plain placeholder scene.
 * The common type of the use cases that ProcessCameraProvider binds.
 */
package androidx.camera.core;

public abstract class UseCase {

    boolean bound;

    UseCase() {
    }

    /** Called by ProcessCameraProvider when it binds this use case to the camera. */
    public void bindToCamera() {
        bound = true;
        onBound(true);
    }

    /** Called by ProcessCameraProvider when it unbinds this use case. */
    public void unbindFromCamera() {
        bound = false;
        onBound(false);
    }

    void onBound(boolean bound) {
    }
}
