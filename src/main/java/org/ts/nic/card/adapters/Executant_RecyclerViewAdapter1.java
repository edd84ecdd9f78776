package org.ts.nic.card.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.ts.nic.card.R;
import org.ts.nic.card.model.DataModel_SRO;

/**
 * Adapter for the party (claimant) entries of a looked-up document on VideoMenu: number, name,
 * relation and code of each DataModel_SRO.
 */
public class Executant_RecyclerViewAdapter1 extends Rows_RecyclerViewAdapter<DataModel_SRO> {

    public Executant_RecyclerViewAdapter1(Context context, ArrayList<DataModel_SRO> values,
                                          ItemListener itemListener)
    {
        super(context, values, itemListener, R.layout.custom_recyclerview_executant_item);
    }

    @Override
    void setData(View row, DataModel_SRO item) {
        ((TextView) row.findViewById(R.id.txt_ec_no)).setText(item.ec_no);
        ((TextView) row.findViewById(R.id.txt_name)).setText(item.name);
        // r_code and r_name share one line.
        ((TextView) row.findViewById(R.id.txt_r_name)).setText(item.r_code + " " + item.r_name);
        ((TextView) row.findViewById(R.id.txt_code)).setText(item.code);
    }

    public interface ItemListener extends Rows_RecyclerViewAdapter.Listener<DataModel_SRO> {
    }
}
