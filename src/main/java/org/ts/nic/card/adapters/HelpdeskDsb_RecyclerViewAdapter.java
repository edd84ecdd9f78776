package org.ts.nic.card.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.ts.nic.card.R;
import org.ts.nic.card.model.DataModel;

/**
 * Adapter for the help desk tiles: title, icon and tile colour from each DataModel. It binds the
 * caller's list directly, without copying it.
 */
public class HelpdeskDsb_RecyclerViewAdapter extends RecyclerView.Adapter<HelpdeskDsb_RecyclerViewAdapter.ViewHolder> {

    protected ItemListener mListener;
    ArrayList<DataModel> mValues;
    Context mContext;

    public HelpdeskDsb_RecyclerViewAdapter(Context context, ArrayList<DataModel> values,
                                           ItemListener itemListener)
    {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=
                LayoutInflater.from(mContext)
                        .inflate(R.layout.custom_recyclerview_helpdesk_item,parent, false);

        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView txt_title;
        public ImageView img_icon;
        public CardView card_bg;
        DataModel item;

        public ViewHolder(View itemView) {

            super(itemView);
            itemView.setOnClickListener(this);
            this.txt_title = (TextView)itemView.findViewById(R.id.txt_title);
            this.img_icon = (ImageView)itemView.findViewById(R.id.img_icon);
            this.card_bg = (CardView)itemView.findViewById(R.id.card_bg);
        }
        public void setData(DataModel item) {
            this.item = item;
            this.txt_title.setText(item.name);
            this.img_icon.setImageBitmap(item.bmp);
            this.card_bg.setCardBackgroundColor(item.color);
        }

        @Override
        public void onClick(View v)
        {
            if (mListener != null)
            {
                // The listener branches on item.position (1 New, 2 List, 3 Track; in
                // ListOfComplaintsDsb_RecyclerViewAdapter 1 pending, 2 completed).
                mListener.onItemClick(item);
            }

        }
    }



    public interface ItemListener{
        void onItemClick(DataModel item);

    }

}
