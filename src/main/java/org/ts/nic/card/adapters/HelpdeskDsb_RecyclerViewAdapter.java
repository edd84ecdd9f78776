package org.ts.nic.card.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import org.ts.nic.card.R;
import org.ts.nic.card.model.DataModel;

/**
 * Adapter for the help desk tiles: title, icon and tile colour of each DataModel. The listener
 * branches on item.position (1 New, 2 List, 3 Track).
 */
public class HelpdeskDsb_RecyclerViewAdapter extends Rows_RecyclerViewAdapter<DataModel> {

    public HelpdeskDsb_RecyclerViewAdapter(Context context, ArrayList<DataModel> values,
                                           ItemListener itemListener)
    {
        super(context, values, itemListener, R.layout.custom_recyclerview_helpdesk_item);
    }

    @Override
    void setData(View row, DataModel item) {
        ((TextView) row.findViewById(R.id.txt_title)).setText(item.name);
        ((ImageView) row.findViewById(R.id.img_icon)).setImageBitmap(item.bmp);
        ((CardView) row.findViewById(R.id.card_bg)).setCardBackgroundColor(item.color);
    }

    public interface ItemListener extends Rows_RecyclerViewAdapter.Listener<DataModel> {
    }
}
