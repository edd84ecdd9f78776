package org.ts.nic.card.adapters;

import android.content.Context;

import java.util.ArrayList;

import org.ts.nic.card.model.DataModel_SRO;

/**
 * Adapter for the executant entries of a looked-up document on VideoMenu. The rows are those of
 * Executant_RecyclerViewAdapter1 (number, name, relation and code of each DataModel_SRO); only the
 * listener type is its own.
 */
public class Executant_RecyclerViewAdapter2 extends Executant_RecyclerViewAdapter1 {

    public Executant_RecyclerViewAdapter2(Context context, ArrayList<DataModel_SRO> values,
                                          ItemListener itemListener)
    {
        super(context, values, itemListener);
    }



    public interface ItemListener extends Executant_RecyclerViewAdapter1.ItemListener{

    }

}
