/*
 * Shows booking types as cards in a RecyclerView, one row per DataModel in the list given to the
 * constructor. Each row shows the entry's bookingType text and uses its drawable as the card
 * background. A tap anywhere on the row passes the bound entry to the optional listener.
 */
package org.ts.nic.card.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.ts.nic.card.R;
import org.ts.nic.card.model.DataModel;

public class YourBookings_RecyclerViewAdapter extends RecyclerView.Adapter<YourBookings_RecyclerViewAdapter.ViewHolder> {

    protected ItemListener mListener;
    ArrayList<DataModel> mValues;
    Context mContext;

    public YourBookings_RecyclerViewAdapter(Context context, ArrayList<DataModel> values,
                                            ItemListener itemListener)
    {
        // The caller's list is kept by reference, not copied. Changes the caller makes to it
        // appear once this adapter is notified.
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=
                LayoutInflater.from(mContext)
                        .inflate(R.layout.custom_recyclerview_bookings_item,parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // Rows map one-to-one to list positions; there is no filtering here.
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView txt_count,txt_bookingType;
        public CardView card_bg;
        DataModel item;

        public ViewHolder(View itemView) {

            super(itemView);
            // The whole row is the click target, handled by onClick below.
            itemView.setOnClickListener(this);
            this.txt_count = (TextView)itemView.findViewById(R.id.txt_count);
            this.txt_bookingType = (TextView)itemView.findViewById(R.id.txt_bookingType);
            this.card_bg = (CardView)itemView.findViewById(R.id.card_bg);
        }
        public void setData(DataModel item) {
            // Kept so that onClick reports the entry now bound to this recycled holder.
            this.item = item;
            this.txt_bookingType.setText(item.bookingType);
            // Each entry supplies its own background drawable for the card.
            this.card_bg.setBackground(item.drawable);
        }

        @Override
        public void onClick(View v)
        {
            // With no listener, a tap is ignored.
            if (mListener != null)
            {
                mListener.onItemClick(item);
            }

        }
    }



    /**
     * Callback that receives the DataModel of the tapped row.
     */
    public interface ItemListener{
        void onItemClick(DataModel item);

    }

}
