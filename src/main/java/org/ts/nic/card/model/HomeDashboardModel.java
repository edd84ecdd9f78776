/*
 * Holds a Drawable icon with title and code strings; the constructor takes the icon first.
 */
package org.ts.nic.card.model;

import android.graphics.drawable.Drawable;

public class HomeDashboardModel {
    public String title, code;
    public Drawable icon;

    public HomeDashboardModel(Drawable icon, String title, String code) {
        this.title = title;
        this.icon = icon;
        this.code = code;
    }
}
