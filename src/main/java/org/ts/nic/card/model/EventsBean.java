package org.ts.nic.card.model;

import android.graphics.Bitmap;

/**
 * One row of the SRO events list. The constructor takes the values in the order SRO_Events passes
 * them; event_no and url_link are kept but not shown.
 */
public class EventsBean {
    private String event_no, title, sub_title, date, url_link;
    private Bitmap image;

    public EventsBean(String event_no, String title, String sub_title, String date, String url_link, Bitmap image) {
        this.event_no = event_no;
        this.title = title;
        this.sub_title = sub_title;
        this.date = date;
        this.url_link = url_link;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getDate() {
        return date;
    }

    /**
     * May be null; setImageBitmap(null) then shows no image.
     */
    public Bitmap getImage() {
        return image;
    }
}
