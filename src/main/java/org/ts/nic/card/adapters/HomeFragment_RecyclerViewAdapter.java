/*
 * Binds each HomeDashboardModel to a home tile by setting its title text and icon drawable.
 * Rows_RecyclerViewAdapter does the inflating, holds the list and passes a tapped tile's item to
 * the ItemListener.
 */
package org.ts.nic.card.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.ts.nic.card.R;
import org.ts.nic.card.model.HomeDashboardModel;

/**
 * Adapter for the home tiles: title and icon of each HomeDashboardModel. The listener branches on
 * item.code.
 */
public class HomeFragment_RecyclerViewAdapter extends Rows_RecyclerViewAdapter<HomeDashboardModel> {

    public HomeFragment_RecyclerViewAdapter(Context context, ArrayList<HomeDashboardModel> values,
                                            ItemListener itemListener)
    {
        super(context, values, itemListener, R.layout.custom_recyclerview_home_item);
    }

    /**
     * Runs on every bind, recycled rows included, so both views are overwritten each time; a null
     * icon clears the image.
     */
    @Override
    void setData(View row, HomeDashboardModel item) {
        ((TextView) row.findViewById(R.id.txt_title)).setText(item.title);
        ((ImageView) row.findViewById(R.id.img_icon)).setImageDrawable(item.icon);
    }

    public interface ItemListener extends Rows_RecyclerViewAdapter.Listener<HomeDashboardModel> {
    }
}
