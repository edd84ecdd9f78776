/*
 * Displays a picture through an image matrix that onMeasure first sets to fit and centre the
 * picture, and that touches then change. A touch listener feeds every event to a
 * ScaleGestureDetector, whose ScaleListener multiplies saveScale within minScale and maxScale, and
 * moves the picture on one-finger drags. Both paths end with fixTranslation, which keeps a larger
 * picture covering the view and a smaller one inside it. mode, saveScale and the fitted size
 * origWidth/origHeight are shared by these paths, and the drag and clamp arithmetic relies on the
 * sizes onMeasure sets.
 */
package org.ts.nic.card.utilities;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView that fits its picture into the view, zooms it with two fingers (up to the
 * maximum set by setMaxZoom) and moves a zoomed picture with one finger.
 */
public class TouchImageView extends ImageView {

    /**
     * Gesture modes: DRAG after a finger goes down, ZOOM once a pinch begins, NONE after any
     * finger lifts; only DRAG moves the picture.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private final Matrix matrix = new Matrix();
    /**
     * Scratch array that fixTranslation fills with the nine matrix values.
     */
    private final float[] values = new float[9];
    private final PointF last = new PointF();
    private int mode = NONE;
    private float minScale = 1f;
    private float maxScale = 3f;
    /**
     * Zoom relative to the fitted picture; a minScale of 1 stops zooming out below the fitted
     * size.
     */
    private float saveScale = 1f;
    /**
     * Fitted picture size before zoom; multiplied by saveScale it gives the size on screen.
     */
    private float origWidth, origHeight;
    private int viewWidth, viewHeight;
    private ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees every event first, so a pinch switches mode to ZOOM before the
                // move handling below runs.
                scaleDetector.onTouchEvent(event);
                PointF current = new PointF(event.getX(), event.getY());
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        last.set(current);
                        mode = DRAG;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == DRAG) {
                            // dragDelta zeroes movement along an axis where the zoomed picture
                            // fits in the view, so the picture only moves along an axis where it
                            // overflows.
                            float dx = dragDelta(current.x - last.x, viewWidth, origWidth * saveScale);
                            float dy = dragDelta(current.y - last.y, viewHeight, origHeight * saveScale);
                            matrix.postTranslate(dx, dy);
                            fixTranslation();
                            last.set(current.x, current.y);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    // Lifting any finger ends dragging, so after a pinch the remaining finger does
                    // not move the picture until a new touch starts.
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = NONE;
                        break;
                }
                setImageMatrix(matrix);
                invalidate();
                return true;
            }
        });
    }

    /** The largest zoom factor, relative to the fitted picture. */
    public void setMaxZoom(float x) {
        maxScale = x;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mode = ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factor = detector.getScaleFactor();
            float origScale = saveScale;
            // Example: at saveScale 2.5 a factor of 1.5 would give 3.75; with maxScale 3,
            // saveScale becomes 3 and the factor applied is 3 / 2.5 = 1.2.
            saveScale *= factor;
            if (saveScale > maxScale) {
                saveScale = maxScale;
                factor = maxScale / origScale;
            } else if (saveScale < minScale) {
                saveScale = minScale;
                factor = minScale / origScale;
            }
            // While the picture fits in either direction it is scaled about the view's centre,
            // otherwise about the point between the fingers.
            if (origWidth * saveScale <= viewWidth || origHeight * saveScale <= viewHeight) {
                matrix.postScale(factor, factor, viewWidth / 2f, viewHeight / 2f);
            } else {
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            }
            fixTranslation();
            return true;
        }
    }

    /** Keeps the picture from being moved away from the view's edges. */
    private void fixTranslation() {
        matrix.getValues(values);
        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];
        float fixX = fixTrans(transX, viewWidth, origWidth * saveScale);
        float fixY = fixTrans(transY, viewHeight, origHeight * saveScale);
        if (fixX != 0 || fixY != 0) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    /**
     * Returns the shift that brings trans back into range, or 0 when it is already in range.
     * Example: view 1000 and content 1500 allow -500 to 0, so trans 100 gives -100 and trans -600
     * gives 100; content 800 allows 0 to 200.
     */
    private float fixTrans(float trans, float viewSize, float contentSize) {
        float minTrans;
        float maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans) {
            return -trans + minTrans;
        }
        if (trans > maxTrans) {
            return -trans + maxTrans;
        }
        return 0;
    }

    private float dragDelta(float delta, float viewSize, float contentSize) {
        return contentSize <= viewSize ? 0 : delta;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Fits only while not zoomed and once the view has a size, so a later layout pass does not
        // undo the user's zoom.
        if (saveScale != 1f || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // Fit the picture into the view and centre it.
        int bmWidth = drawable.getIntrinsicWidth();
        int bmHeight = drawable.getIntrinsicHeight();
        // Example: a 2000x1000 picture in a 1080x1920 view gets scale min(0.54, 1.92) = 0.54,
        // shows at 1080x540 and is moved down by (1920 - 540) / 2 = 690.
        float scale = Math.min((float) viewWidth / bmWidth, (float) viewHeight / bmHeight);
        matrix.setScale(scale, scale);
        float redundantX = viewWidth - scale * bmWidth;
        float redundantY = viewHeight - scale * bmHeight;
        matrix.postTranslate(redundantX / 2f, redundantY / 2f);
        // Subtracting the spare space leaves the fitted size, scale times the picture's intrinsic
        // size.
        origWidth = viewWidth - redundantX;
        origHeight = viewHeight - redundantY;
        setImageMatrix(matrix);
    }
}
