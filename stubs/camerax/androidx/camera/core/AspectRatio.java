/*
 * Stand-in for CameraX (androidx.camera), which is not served here. It holds only the members that
 * property_geo_tagging/PropertyImagesCapture calls; its one "camera" sees a plain placeholder scene.
 * The picture shape an ImageCapture asks for.
 */
package androidx.camera.core;

public final class AspectRatio {

    public static final int RATIO_16_9 = 1;

    private AspectRatio() {
    }
}
