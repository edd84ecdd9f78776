/*
 * Stand-in for CameraX (androidx.camera), which is not served here. It holds only the members that
 * property_geo_tagging/PropertyImagesCapture calls; its one "camera" sees a plain placeholder scene.
 * A View (usable from layout XML) that shows the placeholder scene while a bound Preview streams
 * to it, and black otherwise.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {

    public enum ScaleType {
        FILL_CENTER, FIT_CENTER
    }

    // The same colours as the pictures ImageCapture takes.
    private static final int SCENE_BACKGROUND = Color.rgb(176, 190, 197);
    private static final int SCENE_SHAPE = Color.rgb(46, 125, 50);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScaleType scaleType = ScaleType.FILL_CENTER;
    private boolean streaming;

    public PreviewView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return streaming -> {
            this.streaming = streaming;
            postInvalidate();
        };
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        if (!streaming) {
            return;
        }
        // The scene is upright 9:16: FIT_CENTER shows all of it, FILL_CENTER fills the view.
        float width = getWidth();
        float height = getHeight();
        if (scaleType == ScaleType.FIT_CENTER) {
            width = Math.min(width, height * 9f / 16f);
            height = width * 16f / 9f;
        } else {
            width = Math.max(width, height * 9f / 16f);
            height = width * 16f / 9f;
        }
        float left = (getWidth() - width) / 2f;
        float top = (getHeight() - height) / 2f;
        paint.setColor(SCENE_BACKGROUND);
        canvas.drawRect(left, top, left + width, top + height, paint);
        paint.setColor(SCENE_SHAPE);
        canvas.drawCircle(left + width / 2f, top + height / 2f, width / 4f, paint);
    }
}
