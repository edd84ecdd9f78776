package org.ts.nic.card.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.ts.nic.card.R;
import org.ts.nic.card.model.DataModel;

/**
 * Adapter for the pending / completed complaint tiles: title and the two pictures of each
 * DataModel. The listener branches on item.position (1 pending, 2 completed).
 */
public class ListOfComplaintsDsb_RecyclerViewAdapter extends Rows_RecyclerViewAdapter<DataModel> {

    public ListOfComplaintsDsb_RecyclerViewAdapter(Context context, ArrayList<DataModel> values,
                                                   ItemListener itemListener)
    {
        super(context, values, itemListener, R.layout.custom_recyclerview_complaints_dsb_item);
    }

    @Override
    void setData(View row, DataModel item) {
        ((TextView) row.findViewById(R.id.txt_title)).setText(item.name);
        ((ImageView) row.findViewById(R.id.img_icon)).setImageBitmap(item.bitmap);
        ((ImageView) row.findViewById(R.id.img_icon2)).setImageBitmap(item.bitmap1);
    }

    public interface ItemListener extends Rows_RecyclerViewAdapter.Listener<DataModel> {
    }
}
