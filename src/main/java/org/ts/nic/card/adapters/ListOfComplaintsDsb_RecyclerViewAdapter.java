package org.ts.nic.card.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import org.ts.nic.card.R;
import org.ts.nic.card.model.DataModel;

/**
 * Adapter for the pending / completed complaint tiles: title and the two pictures of each
 * DataModel. The list and the click are those of HelpdeskDsb_RecyclerViewAdapter.
 */
public class ListOfComplaintsDsb_RecyclerViewAdapter extends HelpdeskDsb_RecyclerViewAdapter {

    public ListOfComplaintsDsb_RecyclerViewAdapter(Context context, ArrayList<DataModel> values,
                                                   ItemListener itemListener)
    {
        super(context, values, itemListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=
                LayoutInflater.from(mContext)
                        .inflate(R.layout.custom_recyclerview_complaints_dsb_item,parent, false);

        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }



    public class ViewHolder extends HelpdeskDsb_RecyclerViewAdapter.ViewHolder
    {
        public ImageView img_icon2;

        public ViewHolder(View itemView) {

            super(itemView);
            this.img_icon2 = (ImageView)itemView.findViewById(R.id.img_icon2);
        }
        @Override
        public void setData(DataModel item) {
            this.item = item;
            this.txt_title.setText(item.name);
            this.img_icon.setImageBitmap(item.bitmap);
            this.img_icon2.setImageBitmap(item.bitmap1);
        }
    }



    public interface ItemListener extends HelpdeskDsb_RecyclerViewAdapter.ItemListener{

    }

}
