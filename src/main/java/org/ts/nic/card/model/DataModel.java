/*
 * Builds a public-field holder of images, text and numbers in three ways.
 */
package org.ts.nic.card.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Each constructor fills a different subset of fields. The fields it skips stay null, or 0 for
 * tileId.
 */
public class DataModel {

    public String name, bookingType;
    public Drawable drawable;
    public Integer color;
    public Integer position;
    public int tileId;
    public Bitmap bmp, bitmap, bitmap1;

    public DataModel(String name, Bitmap bmp, Integer color, Integer position) {
        this.name = name;
        this.bmp = bmp;
        this.color = color;
        this.position = position;
    }

    public DataModel(Drawable drawable, String bookingType, int tileId) {
        this.bookingType = bookingType;
        this.tileId =tileId;
        this.drawable = drawable;
    }

    /**
     * The int position is boxed into the Integer field, so it is never null here. When the third
     * argument is null, an int fourth argument selects this constructor, while an Integer fourth
     * argument selects the bmp constructor.
     */
    public DataModel(String name, Bitmap bitmap, Bitmap bitmap1, int position) {
        this.name = name;
        this.bitmap = bitmap;
        this.bitmap1 = bitmap1;
        this.position = position;
    }
}
