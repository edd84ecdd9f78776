/*
 * Stand-in for CameraX (androidx.camera), which is not served here. It holds only the members that
 * property_geo_tagging/PropertyImagesCapture calls; its one "camera" sees a plain placeholder scene.
 * The live picture: while bound, it streams to the SurfaceProvider it was given (a PreviewView).
 */
package androidx.camera.core;

public final class Preview extends UseCase {

    /** Stand-in shape: told when the camera starts (true) or stops (false) streaming to it. */
    public interface SurfaceProvider {
        void onSurfaceRequested(boolean streaming);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (bound) {
            surfaceProvider.onSurfaceRequested(true);
        }
    }

    @Override
    void onBound(boolean bound) {
        if (surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(bound);
        }
    }

    public static final class Builder {

        public Preview build() {
            return new Preview();
        }
    }
}
