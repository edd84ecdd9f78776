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
import org.ts.nic.card.model.DataModel_SRO;

/**
 * Adapter for the party (claimant) entries of a looked-up document on VideoMenu: number, name, relation and code of
 * each DataModel_SRO. It binds the caller's list directly, without copying it.
 */
public class Executant_RecyclerViewAdapter1 extends RecyclerView.Adapter<Executant_RecyclerViewAdapter1.ViewHolder> {

    protected ItemListener mListener;
    ArrayList<DataModel_SRO> mValues;
    Context mContext;

    public Executant_RecyclerViewAdapter1(Context context, ArrayList<DataModel_SRO> values,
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
                        .inflate(R.layout.custom_recyclerview_executant_item,parent, false);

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
        public TextView txt_ec_no, txt_name, txt_r_name, txt_code;
        public CardView card_bg;
        DataModel_SRO item;

        public ViewHolder(View itemView) {

            super(itemView);
            itemView.setOnClickListener(this);
            this.txt_ec_no = (TextView)itemView.findViewById(R.id.txt_ec_no);
            this.txt_name = (TextView)itemView.findViewById(R.id.txt_name);
            this.txt_r_name = (TextView)itemView.findViewById(R.id.txt_r_name);
            this.txt_code = (TextView)itemView.findViewById(R.id.txt_code);
            this.card_bg = (CardView)itemView.findViewById(R.id.card_bg);
        }
        public void setData(DataModel_SRO item) {
            this.item = item;
            this.txt_ec_no.setText(item.ec_no);
            this.txt_name.setText(item.name);
            // r_code and r_name share one line.
            this.txt_r_name.setText(item.r_code + " " + item.r_name);
            this.txt_code.setText(item.code);
        }

        @Override
        public void onClick(View v)
        {
            if (mListener != null)
            {
                mListener.onItemClick(item);
            }

        }
    }



    public interface ItemListener{
        void onItemClick(DataModel_SRO obj);

    }

}
